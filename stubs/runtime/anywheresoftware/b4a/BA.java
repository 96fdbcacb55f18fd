// Stand-in for the B4A runtime's BA class (not the real library): written from this app's callers.
// A module's subs are its `_name` methods; events are raised by lower-cased name through reflection.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
	public static Handler handler = new Handler(Looper.getMainLooper());
	public static Context applicationContext;
	public static String packageName;
	public static final Locale cul = Locale.US;

	public final Context context;
	public Activity activity;
	public Service service;
	public final BALayout vg;
	public final String className;
	public SharedProcessBA sharedProcessBA;
	public HashMap<String, Method> htSubs;
	private Exception lastException;

	/**
	 * A WaitFor that is still waiting: resumed when its module raises its event (from the given sender, if any);
	 * dropped once the activity that was running the module when it began is closed.
	 */
	private static class Waiter {
		final String event; final Object sender; final BA ba; final ResumableSub rsub; final Activity activity;
		Waiter(String event, Object sender, BA ba, ResumableSub rsub) {
			this.event = event; this.sender = sender; this.ba = ba; this.rsub = rsub;
			this.activity = anywheresoftware.b4a.keywords.Common.activityOf(ba);
		}
	}
	private static final ArrayList<Waiter> waiters = new ArrayList<Waiter>();

	public static class SharedProcessBA {
		public enum ModuleType { ACTIVITY, SERVICE, RECEIVER, CLASS }
		public WeakReference<BA> activityBA;
		public boolean isActivityPaused = true;
		public Class<?> moduleClass;
		public Object sender;
		final HashMap<String, Method> subs = new HashMap<String, Method>();
		/** Subs of a paused activity whose Sleep ended: they go on when it resumes (never, once it is finished). */
		final ArrayList<Runnable> whenResumed = new ArrayList<Runnable>();
	}

	public interface IterableList {
		int getSize();
		Object Get(int index);
	}

	/** A sub that can wait (Sleep, WaitFor): generated code keeps its place in `state`. */
	public abstract static class ResumableSub {
		public int state;
		public int catchState;
		public boolean completed;
		public Object returnValue;
		BA waiterBA;
		ResumableSub waiter;
		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
		this(context, vg, processBA, className);
	}

	public BA(Context context, BALayout vg, BA processBA, SharedProcessBA.ModuleType type, String className) {
		this(context, vg, processBA, className);
	}

	private BA(Context context, BALayout vg, BA processBA, String className) {
		this.context = context;
		this.vg = vg;
		this.className = className;
		if (applicationContext == null && context != null) {
			applicationContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
			packageName = applicationContext.getPackageName();
		}
		if (context instanceof Activity)
			activity = (Activity) context;
		if (context instanceof Service)
			service = (Service) context;
		if (processBA != null) {
			sharedProcessBA = processBA.sharedProcessBA;
		} else {
			sharedProcessBA = new SharedProcessBA();
		}
		htSubs = sharedProcessBA.subs;
	}

	/** Registers the module's subs (its `_name` methods) under their lower-cased names. */
	public void loadHtSubs(Class<?> cls) {
		sharedProcessBA.moduleClass = cls;
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_") && Modifier.isStatic(m.getModifiers())) {
				m.setAccessible(true);
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
			}
		}
	}

	public void setActivityPaused(boolean value) {
		sharedProcessBA.isActivityPaused = value;
		if (!value) {
			for (Runnable r : sharedProcessBA.whenResumed)
				handler.post(r);
			sharedProcessBA.whenResumed.clear();
		}
	}

	public boolean isActivityPaused() {
		return sharedProcessBA.isActivityPaused;
	}

	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}

	public boolean subExists(String sub) {
		return htSubs.containsKey(sub.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** Resumes a WaitFor on this event, else calls the module's sub of that name. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		event = event.toLowerCase(cul);
		if (resumeWaiter(event, sender, params))
			return null;
		Method m = htSubs.get(event);
		if (m == null) {
			if (throwErrorIfMissingSub)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		if (!allowDuringPause && sharedProcessBA.isActivityPaused && activity != null)
			return null;
		Object previous = sharedProcessBA.sender;
		sharedProcessBA.sender = sender;
		try {
			return m.invoke(null, fitArguments(m, params));
		} catch (InvocationTargetException e) {
			throw asRuntime(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} finally {
			sharedProcessBA.sender = previous;
		}
	}

	private static Object[] fitArguments(Method m, Object[] params) {
		Class<?>[] types = m.getParameterTypes();
		if (params == null)
			params = new Object[0];
		if (params.length == types.length)
			return params;
		Object[] args = new Object[types.length];
		for (int i = 0; i < args.length; i++) {
			if (i < params.length)
				args[i] = params[i];
			else if (types[i] == boolean.class)
				args[i] = false;
			else if (types[i].isPrimitive())
				args[i] = 0;
		}
		return args;
	}

	static RuntimeException asRuntime(Throwable t) {
		return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, false, params);
			}
		});
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
			final boolean throwErrorIfMissingSub, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, throwErrorIfMissingSub, params);
			}
		});
	}

	/** The view or object that raised the event now running in this module. */
	public Object getSender() {
		return sharedProcessBA.sender;
	}

	/**
	 * The body is empty in this stub, so the result of an activity started for a result goes
	 * nowhere, whereas the B4A runtime passes it on to the object that started that activity.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void setLastException(Exception e) {
		lastException = e;
	}

	// ---- Sleep / WaitFor / CallSubDelayed ----

	/** WaitFor(event, ba, rsub, sender): `rsub` resumes when `event` is raised (by `sender` when it isn't null). */
	public static void waitFor(String event, BA ba, ResumableSub rsub, Object sender) {
		event = event.toLowerCase(cul);
		if (event.equals("complete") && sender instanceof AbsObjectWrapper) {
			ResumableSub inner = (ResumableSub) ((AbsObjectWrapper<?>) sender).getObject();
			if (inner != null) {
				if (inner.completed)
					resumeLater(ba, rsub, new Object[] {inner.returnValue}, 0);
				else {
					inner.waiter = rsub;
					inner.waiterBA = ba;
				}
				return;
			}
		}
		synchronized (waiters) {
			waiters.add(new Waiter(event, sender, ba, rsub));
		}
	}

	/** ReturnFromResumableSub: hands the value to the sub that waits for this one's "complete". */
	public static void returnFrom(ResumableSub rsub, Object value) {
		rsub.completed = true;
		rsub.returnValue = value;
		if (rsub.waiter != null) {
			ResumableSub w = rsub.waiter;
			rsub.waiter = null;
			resumeLater(rsub.waiterBA, w, new Object[] {value}, 0);
		}
	}

	private boolean resumeWaiter(String event, Object sender, Object[] params) {
		Waiter found = null;
		synchronized (waiters) {
			for (Iterator<Waiter> it = waiters.iterator(); it.hasNext();) {
				Waiter w = it.next();
				if (w.activity != null && w.activity.isFinishing())
					it.remove();
				else if (w.ba.sharedProcessBA == sharedProcessBA && w.event.equals(event) && (w.sender == null || w.sender == sender || w.sender.equals(sender))) {
					found = w;
					it.remove();
					break;
				}
			}
		}
		if (found == null)
			return false;
		resume(found.ba, found.rsub, params);
		return true;
	}

	public static void resume(BA ba, ResumableSub rsub, Object[] result) {
		try {
			rsub.resume(ba, result);
		} catch (Exception e) {
			throw asRuntime(e);
		}
	}

	public static void resumeLater(final BA ba, final ResumableSub rsub, final Object[] result, long delay) {
		handler.postDelayed(new Runnable() {
			public void run() {
				if (ba.activity != null && ba.activity.isFinishing())
					return;
				if (ba.activity != null && ba.isActivityPaused())
					ba.sharedProcessBA.whenResumed.add(this);
				else
					resume(ba, rsub, result);
			}
		}, delay);
	}

	/** Forgets every pending WaitFor (a new process, in tests). */
	public static void clearWaiters() {
		synchronized (waiters) {
			waiters.clear();
		}
	}

	/**
	 * CallSubDelayed: runs the named sub of a module (given by its class) after the current event.
	 * A receiver module gets a broadcast first, as Android would deliver it; an activity that isn't
	 * running is started and the call waits until it runs.
	 */
	public static void callSubDelayed(final Object component, final String sub, final Object... params) {
		handler.post(new Runnable() {
			int tries;
			public void run() {
				try {
					Class<?> cls = component instanceof Class ? (Class<?>) component : component.getClass();
					if (android.content.BroadcastReceiver.class.isAssignableFrom(cls)) {
						android.content.BroadcastReceiver r = (android.content.BroadcastReceiver) cls.getDeclaredConstructor().newInstance();
						r.onReceive(applicationContext, new Intent(applicationContext, cls));
					}
					java.lang.reflect.Field f = cls.getField("processBA");
					BA target = (BA) f.get(null);
					// In this stub, a module whose processBA is still null and that is not an
					// activity, such as a service, is never started: the call is only tried again
					// every 50 ms, up to 100 tries, and is then dropped. The B4A runtime starts a
					// service module that isn't running before it calls the sub.
					if (target == null || (Activity.class.isAssignableFrom(cls) && target.isActivityPaused())) {
						if (tries++ == 0 && Activity.class.isAssignableFrom(cls)) {
							Intent in = new Intent(applicationContext, cls);
							in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							applicationContext.startActivity(in);
						}
						if (tries < 100)
							handler.postDelayed(this, 50);
						return;
					}
					target.raiseEvent2(params.length > 0 ? params[0] : null, true, sub, false, params);
				} catch (RuntimeException e) {
					throw e;
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
	}

	// ---- conversions used by the generated code ----

	public static void LogInfo(String s) {
		Log.i("B4A", s);
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static String ObjectToString(Object o) {
		if (o instanceof Double || o instanceof Float)
			return NumberToString(((Number) o).doubleValue());
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		if (o instanceof CharSequence)
			return (CharSequence) o;
		return ObjectToString(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		if (o instanceof Character)
			return (Character) o;
		if (o instanceof Boolean)
			throw new NumberFormatException("boolean is not a number");
		return Double.parseDouble(String.valueOf(o).trim());
	}

	public static boolean ObjectToBoolean(Object o) {
		if (o instanceof Boolean)
			return (Boolean) o;
		return "true".equalsIgnoreCase(String.valueOf(o));
	}

	public static char ObjectToChar(Object o) {
		if (o instanceof Character)
			return (Character) o;
		return String.valueOf(o).charAt(0);
	}

	public static String NumberToString(double value) {
		if (value == Math.rint(value) && Math.abs(value) < 1e15)
			return Long.toString((long) value);
		String s = java.math.BigDecimal.valueOf(value).round(new java.math.MathContext(15)).stripTrailingZeros().toPlainString();
		return s;
	}

	public static String NumberToString(float value) {
		return NumberToString(Double.parseDouble(Float.toString(value)));
	}

	public static String NumberToString(int value) {
		return Integer.toString(value);
	}

	public static String NumberToString(long value) {
		return Long.toString(value);
	}

	/** The index of the first value equal to `o` (numbers by value, text by content), or -1. */
	public static int switchObjectToInt(Object o, Object... values) {
		for (int i = 0; i < values.length; i++) {
			Object v = values[i];
			if (o instanceof Number && v instanceof Number) {
				if (((Number) o).doubleValue() == ((Number) v).doubleValue())
					return i;
			} else if (o != null && v != null && String.valueOf(o).equals(String.valueOf(v))) {
				return i;
			}
		}
		return -1;
	}

	public static String TypeToString(Object o, boolean clazz) {
		if (o == null)
			return "null";
		return "[" + o.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(o)) + "]";
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
		return Enum.valueOf(cls, name);
	}
}
