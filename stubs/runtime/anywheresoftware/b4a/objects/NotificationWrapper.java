// Stand-in for the B4A runtime's NotificationWrapper (not the real library): builds an android Notification and posts it
// through NotificationManager (on a channel of the chosen importance on Android 8+).
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationWrapper extends AbsObjectWrapper<Notification.Builder> {
	private int importance;

	public void Initialize() {
		Initialize2(NotificationManager.IMPORTANCE_DEFAULT);
	}

	@SuppressWarnings("deprecation")
	public void Initialize2(int importance) {
		this.importance = importance;
		Context ctx = BA.applicationContext;
		setObject(Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(ctx, channelId()) : new Notification.Builder(ctx));
	}

	private String channelId() {
		return "channel_" + importance;
	}

	/** The small icon: the app's drawable resource of that name. */
	public void setIcon(String drawableName) {
		Context ctx = BA.applicationContext;
		getObject().setSmallIcon(ctx.getResources().getIdentifier(drawableName, "drawable", ctx.getPackageName()));
	}

	/** Title and text; a tap opens the given activity class ("" = none). */
	public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) {
		Notification.Builder b = getObject().setContentTitle(title).setContentText(body);
		if (activity instanceof Class) {
			Context ctx = BA.applicationContext;
			Intent in = new Intent(ctx, (Class<?>) activity);
			b.setContentIntent(PendingIntent.getActivity(ctx, 0, in, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
			b.setAutoCancel(true);
		}
	}

	public void Notify(int id) {
		NotificationManager nm = manager();
		if (Build.VERSION.SDK_INT >= 26) {
			Context ctx = BA.applicationContext;
			CharSequence name = ctx.getPackageManager().getApplicationLabel(ctx.getApplicationInfo());
			nm.createNotificationChannel(new NotificationChannel(channelId(), name, importance));
		}
		nm.notify(id, getObject().build());
	}

	public void Cancel(int id) {
		manager().cancel(id);
	}

	private static NotificationManager manager() {
		return (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
	}
}
