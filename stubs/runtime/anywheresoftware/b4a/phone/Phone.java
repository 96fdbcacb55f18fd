// Stand-in for the B4A Phone library (not the real library): keyboard, SDK version, keeping the screen on and e-mail intents.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class Phone {
	public static void HideKeyboard(ActivityWrapper activity) {
		InputMethodManager imm = (InputMethodManager) BA.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.getObject().getWindowToken(), 0);
	}

	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	/** Keeps the screen of the running activity on (FLAG_KEEP_SCREEN_ON) until released. */
	public static class PhoneWakeState {
		private WeakReference<Activity> kept;

		public void KeepAlive(BA ba, boolean brightScreen) {
			Activity activity = Common.activityOf(ba);
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			kept = new WeakReference<Activity>(activity);
		}

		public void ReleaseKeepAlive() {
			Activity activity = kept == null ? null : kept.get();
			if (activity != null)
				activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			kept = null;
		}
	}

	/** An e-mail to hand to the user's mail app. */
	public static class Email {
		public final List To = new List();

		public Email() {
			To.Initialize();
		}

		public Intent GetIntent() {
			String[] to = new String[To.getSize()];
			for (int i = 0; i < to.length; i++)
				to[i] = String.valueOf(To.Get(i));
			Intent in = new Intent(Intent.ACTION_SEND);
			in.setType("message/rfc822");
			in.putExtra(Intent.EXTRA_EMAIL, to);
			return in;
		}
	}
}
