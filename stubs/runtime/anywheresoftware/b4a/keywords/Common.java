// Stand-in for the B4A runtime's Common keywords (not the real library): written from this app's callers. All members are
// static (the generated code also reaches them through null `__c` fields); dialogs, toasts and activities are real Android ones.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Random;
import java.util.regex.Pattern;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final float Density = density();

	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	public static final DateTime DateTime = new DateTime();
	public static final Bit Bit = new Bit();
	public static final anywheresoftware.b4a.keywords.constants.Colors Colors = new anywheresoftware.b4a.keywords.constants.Colors();
	public static final anywheresoftware.b4a.keywords.constants.Gravity Gravity = new anywheresoftware.b4a.keywords.constants.Gravity();
	public static final anywheresoftware.b4a.keywords.constants.KeyCodes KeyCodes = new anywheresoftware.b4a.keywords.constants.KeyCodes();
	public static final anywheresoftware.b4a.keywords.constants.DialogResponse DialogResponse = new anywheresoftware.b4a.keywords.constants.DialogResponse();
	public static final ApplicationWrapper Application = new ApplicationWrapper();

	private static final Random random = new Random();
	private static final Pattern NUMBER = Pattern.compile("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");
	private static ProgressDialog progressDialog;

	/** What a resumable sub returns to its caller: the sub itself, for WaitFor("complete", ...). */
	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	/** The installed app's own package data. */
	public static class ApplicationWrapper {
		private PackageInfo info() {
			try {
				return BA.applicationContext.getPackageManager().getPackageInfo(BA.applicationContext.getPackageName(), 0);
			} catch (PackageManager.NameNotFoundException e) {
				throw new RuntimeException(e);
			}
		}

		@SuppressWarnings("deprecation")
		public int getVersionCode() {
			return info().versionCode;
		}

		public String getVersionName() {
			return info().versionName;
		}

		public String getPackageName() {
			return BA.applicationContext.getPackageName();
		}
	}

	private static float density() {
		Resources r = BA.applicationContext != null ? BA.applicationContext.getResources() : Resources.getSystem();
		return r.getDisplayMetrics().density;
	}

	public static int DipToCurrent(int length) {
		return (int) (length * density());
	}

	/** The activity the BA belongs to: its own, or the running activity of its module. */
	public static Activity activityOf(BA ba) {
		if (ba.activity != null)
			return ba.activity;
		WeakReference<BA> ref = ba.sharedProcessBA == null ? null : ba.sharedProcessBA.activityBA;
		BA a = ref == null ? null : ref.get();
		return a == null ? null : a.activity;
	}

	private static Context contextOf(BA ba) {
		return ba.context != null ? ba.context : BA.applicationContext;
	}

	// ---- resumable subs and delayed calls ----

	public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object sender) {
		BA.waitFor(event, ba, rsub, sender);
	}

	public static void Sleep(BA ba, BA.ResumableSub rsub, int milliseconds) {
		BA.resumeLater(ba, rsub, new Object[0], milliseconds);
	}

	public static void ReturnFromResumableSub(BA.ResumableSub rsub, Object value) {
		BA.returnFrom(rsub, value);
	}

	public static void CallSubDelayed(BA ba, Object component, String sub) {
		BA.callSubDelayed(component, sub);
	}

	public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
		BA.callSubDelayed(component, sub, arg);
	}

	public static void CallSubDelayed3(BA ba, Object component, String sub, Object arg1, Object arg2) {
		BA.callSubDelayed(component, sub, arg1, arg2);
	}

	public static Object Sender(BA ba) {
		return ba.getSender();
	}

	// ---- activities and services ----

	/** Starts an activity given by its module class, or an Intent (or IntentWrapper). */
	public static void StartActivity(BA ba, Object activity) {
		Context ctx = contextOf(ba);
		Intent intent;
		if (activity instanceof Class)
			intent = new Intent(ctx, (Class<?>) activity);
		else if (activity instanceof IntentWrapper)
			intent = ((IntentWrapper) activity).getObject();
		else
			intent = (Intent) activity;
		if (!(ctx instanceof Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(intent);
	}

	public static void StopService(BA ba, Object service) {
		Context ctx = contextOf(ba);
		ctx.stopService(new Intent(ctx, (Class<?>) service));
	}

	/** True when the module (an activity class) is not running in front: no process BA yet, or paused. */
	public static boolean IsPaused(BA ba, Object module) {
		try {
			Field f = ((Class<?>) module).getDeclaredField("processBA");
			f.setAccessible(true);
			BA target = (BA) f.get(null);
			return target == null || target.isActivityPaused();
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	// ---- messages and dialogs ----

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		Msgbox2Async(message, title, "OK", "", "", null, ba, true);
	}

	/** A dialog with up to three buttons (empty text = no button); the choice is raised as msgbox_result(DialogResponse). */
	public static void Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
			CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
		Activity act = activityOf(ba);
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				ba.raiseEvent(null, "msgbox_result", which);
			}
		};
		AlertDialog.Builder b = new AlertDialog.Builder(act).setTitle(title).setMessage(message).setCancelable(cancelable);
		if (positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			b.setNegativeButton(negative, click);
		if (icon != null && icon.IsInitialized())
			b.setIcon(new BitmapDrawable(act.getResources(), icon.getObject()));
		show(b, ba, "msgbox_result");
	}

	/** A list to pick one item from; the chosen index is raised as inputlist_result (DialogResponse.CANCEL when cancelled). */
	public static void InputListAsync(List items, CharSequence title, int checkedItem, final BA ba, boolean cancelable) {
		CharSequence[] texts = new CharSequence[items.getSize()];
		for (int i = 0; i < texts.length; i++)
			texts[i] = BA.ObjectToCharSequence(items.Get(i));
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				ba.raiseEvent(null, "inputlist_result", which);
			}
		};
		AlertDialog.Builder b = new AlertDialog.Builder(activityOf(ba)).setTitle(title).setCancelable(cancelable);
		if (checkedItem < 0)
			b.setItems(texts, click);
		else
			b.setSingleChoiceItems(texts, checkedItem, click);
		show(b, ba, "inputlist_result");
	}

	private static void show(AlertDialog.Builder b, final BA ba, final String event) {
		b.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				ba.raiseEvent(null, event, DialogInterface.BUTTON_NEUTRAL);
			}
		});
		AlertDialog d = b.create();
		Msgbox.register(d);
		d.show();
	}

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogShow2(ba, text, true);
	}

	@SuppressWarnings("deprecation")
	public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
		ProgressDialogHide();
		progressDialog = new ProgressDialog(activityOf(ba));
		progressDialog.setMessage(text);
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(cancelable);
		Msgbox.register(progressDialog);
		progressDialog.show();
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	// ---- bitmaps ----

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
		bw.Initialize(dir, fileName);
		return bw;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height, boolean keepAspectRatio)
			throws java.io.IOException {
		CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
		bw.InitializeResize(dir, fileName, width, height, keepAspectRatio);
		return bw;
	}

	// ---- strings, numbers, logs ----

	public static boolean IsNumber(String text) {
		return NUMBER.matcher(text.trim()).matches();
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static int Asc(char c) {
		return c;
	}

	/** A random int from min (inclusive) to max (exclusive). */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static void LogImpl(String id, String message, int color) {
		Log.i("B4A", message);
	}

	/** A Map from alternating keys and values. */
	public static Map createMap(Object[] keysAndValues) {
		Map m = new Map();
		m.Initialize();
		for (int i = 0; i + 1 < keysAndValues.length; i += 2)
			m.Put(keysAndValues[i], keysAndValues[i + 1]);
		return m;
	}

	/** A smart-string value: with no format, the value as text (numbers without a useless ".0"). */
	public static String SmartStringFormatter(String format, Object value) {
		// The format argument is ignored in this stub, whereas the B4A runtime applies it, for
		// example a number format such as "1.2" or "date" and "time" for ticks.
		return BA.ObjectToString(value);
	}
}
