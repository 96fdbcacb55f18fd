// Stand-in for the B4A runtime's ServiceHelper and StarterHelper (not the real library): written from starter.java and the
// activities' onCreate. Activities wait until the starter service has been created, then run their layout code.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	private final Service service;

	public ServiceHelper(Service service) {
		this.service = service;
	}

	/** Once per process, when the starter service is first created: nothing to prepare in this stand-in. */
	public static void init() {
	}

	public static class StarterHelper {
		private static boolean starterCreated;
		private static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();
		private static Runnable startWaiting;

		/**
		 * Called from an activity's onCreate: true when the starter service already exists (the caller then posts its
		 * runnable itself); otherwise queues the runnable until the starter is created, starts it and returns false.
		 */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable afterStarter, boolean isService) {
			if (starterCreated)
				return true;
			waiting.add(afterStarter);
			Intent in = new Intent();
			in.setClassName(activity, activity.getPackageName() + ".starter");
			activity.startService(in);
			return false;
		}

		/** Called from starter.onCreate: the starter now exists, so every queued runnable is posted. */
		public static boolean runWaitForLayouts() {
			starterCreated = true;
			for (Runnable r : waiting)
				BA.handler.post(r);
			waiting.clear();
			return true;
		}

		/** Called from starter.onStartCommand: the start is handled now. */
		public static boolean onStartCommand(BA processBA, Runnable handleStart) {
			handleStart.run();
			return true;
		}

		public static void addWaitForLayout(Runnable r) {
			startWaiting = r;
			if (starterCreated)
				BA.handler.post(r);
			else
				waiting.add(r);
		}

		public static void removeWaitForLayout() {
			waiting.remove(startWaiting);
			startWaiting = null;
		}

		/** The intent the service was started with: the broadcast a receiver forwarded in "b4a_internal_intent", if any. */
		@SuppressWarnings("deprecation")
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
			IntentWrapper iw = new IntentWrapper();
			if (intent != null && intent.hasExtra("b4a_internal_intent"))
				iw.setObject((Intent) intent.getParcelableExtra("b4a_internal_intent"));
			else
				iw.setObject(intent);
			return iw;
		}

		public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> cls) {
			context.startService(intent);
		}

		/** Forgets that the starter was created and any queued runnable (a new process, in tests). */
		public static void reset() {
			starterCreated = false;
			waiting.clear();
			startWaiting = null;
		}
	}
}
