// Device stand-in (not a real device): runs the app under Robolectric the way Android starts it (starter service first,
// then the launcher activity `main`), with the backend stand-in on loopback, and plays a script of user actions.
// Run: mvn -q test -Dtest=Device -Dscript=FILE   (one action a line; see README). Tests use the same commands.
package device;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;
import backend.Backend;
import backend.Ftp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Device {
	static final String PKG = "jgs.meduxaafa";
	public Backend backend;
	public Ftp ftp;
	private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
	/** Every intent the app started (activities, browser, email), in order. */
	public final java.util.List<android.content.Intent> started = new java.util.ArrayList<>();
	private final StringBuilder out = new StringBuilder();
	private int shots, toasts, shownIntents;

	/** Plays the script named by -Dscript and prints every `show`. */
	@Test
	public void run() throws Exception {
		Device d = boot();
		try {
			for (String line : Files.readAllLines(Paths.get(System.getProperty("script"))))
				if (!line.isBlank() && !line.startsWith("#"))
					System.out.print(d.exec(line.trim()));
		} finally {
			d.stop();
		}
	}

	/** A new process: fresh statics, backend on loopback, the starter service, then main. */
	public static Device boot() throws Exception {
		return boot(true);
	}

	public static Device boot(boolean launchMain) throws Exception {
		Device d = new Device();
		freshProcess();
		d.backend = Backend.start(0);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
		Robolectric.buildService(Class.forName(PKG + ".starter").asSubclass(android.app.Service.class)).create().startCommand(0, 1);
		String dbf = (String) Class.forName(PKG + ".starter").getField("_c_dbf").get(null);
		java.net.URI uri = java.net.URI.create(dbf);
		System.setProperty("redirect." + uri.getHost(), d.backend.base());
		System.setProperty("redirect.fcm.googleapis.com", d.backend.base());   // the push service's send endpoint
		d.ftp = Ftp.forSchool(d.backend, 1, new File("stubs/backend/ftp"));
		d.settle(200);
		if (launchMain)
			d.start("main");
		return d;
	}

	public void stop() {
		backend.stop();
		ftp.stop();
	}

	/** Forgets what a previous run left in static fields, as a new process would. */
	static void freshProcess() throws Exception {
		File dir = new File(Device.class.getClassLoader().getResource(PKG.replace('.', '/') + "/main.class").toURI()).getParentFile();
		for (String f : dir.list()) {
			if (!f.endsWith(".class") || f.contains("$"))
				continue;
			Class<?> c = Class.forName(PKG + "." + f.substring(0, f.length() - 6));
			if (!android.content.Context.class.isAssignableFrom(c) && !android.content.BroadcastReceiver.class.isAssignableFrom(c))
				continue;
			for (Field fd : c.getDeclaredFields()) {
				if (!Modifier.isStatic(fd.getModifiers()) || Modifier.isFinal(fd.getModifiers()))
					continue;
				fd.setAccessible(true);
				switch (fd.getName()) {
				case "processBA": case "mostCurrent": case "previousOne": fd.set(null, null); break;
				case "isFirst": case "firstTime": fd.set(null, true); break;
				case "processGlobalsRun": case "afterFirstLayout": fd.set(null, false); break;
				}
			}
		}
		BA.applicationContext = null;
		// the file provider keeps its roots (the data folder, new for each run) for the life of the process
		Field roots = Class.forName("androidx.core.content.FileProvider").getDeclaredField("sCache");
		roots.setAccessible(true);
		((java.util.Map<?, ?>) roots.get(null)).clear();
		BA.clearWaiters();
		ServiceHelper.StarterHelper.reset();
		ShadowToast.reset();
		ShadowDialog.reset();
	}

	public Activity current() {
		return stack.isEmpty() ? null : stack.peek().get();
	}

	/** Starts an activity as StartActivity would. */
	public void start(String activity) throws Exception {
		launch(new android.content.Intent(RuntimeEnvironment.getApplication(), Class.forName(PKG + "." + activity)));
	}

	private void launch(android.content.Intent in) throws Exception {
		if (!stack.isEmpty())
			stack.peek().pause().stop();
		Class<? extends Activity> cls = Class.forName(in.getComponent().getClassName()).asSubclass(Activity.class);
		stack.push(Robolectric.buildActivity(cls, in).setup());
		settle(300);
	}

	/** Runs the main looper for `ms` of app time, letting background work (HTTP) finish in real time too. */
	public void settle(long ms) throws Exception {
		for (long t = 0; t < ms; t += 20) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			android.content.Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null)
				started.add(next);
			if (next != null && next.getComponent() != null && !next.getComponent().getClassName().endsWith("starter"))
				launch(next);
			while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
				stack.pop().pause().stop().destroy();
				if (!stack.isEmpty())
					stack.peek().restart().resume();
			}
			Thread.sleep(2);
		}
	}

	/** Waits (app and real time) until the condition holds; false when it never did within `ms`. */
	public boolean until(BooleanSupplier condition, long ms) throws Exception {
		for (long t = 0; t < ms; t += 50) {
			if (condition.getAsBoolean())
				return true;
			settle(50);
			Thread.sleep(10);
		}
		return condition.getAsBoolean();
	}

	/** The view bound to the current activity's field `_<name>`. */
	public View view(String name) throws Exception {
		Activity a = current();
		Field f = a.getClass().getField("_" + name);
		Object w = Modifier.isStatic(f.getModifiers()) ? f.get(null) : f.get(a);
		return (View) ((AbsObjectWrapper<?>) w).getObject();
	}

	private View find(String nameOrText) throws Exception {
		try {
			return view(nameOrText);
		} catch (NoSuchFieldException e) {
			View v = byText(current().getWindow().getDecorView(), nameOrText);
			if (v == null)
				throw new IllegalArgumentException("no view named or showing: " + nameOrText);
			return v;
		}
	}

	/** A finger on `v`: the (long) click of `v`, or of the nearest parent that takes it, as a touch goes; a disabled view takes it and does nothing. */
	private static void tap(View v, boolean longClick) {
		for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null)
			if (longClick ? p.isLongClickable() : p.isClickable()) {
				if (p.isEnabled() && longClick)
					p.performLongClick();
				else if (p.isEnabled())
					p.performClick();
				return;
			}
	}

	/** The texts of the visible text views under `v`, in order (what a person reads there). */
	public static java.util.List<String> texts(View v) {
		java.util.List<String> l = new java.util.ArrayList<>();
		if (v.getVisibility() != View.VISIBLE)
			return l;
		if (v instanceof TextView)
			l.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				l.addAll(texts(((ViewGroup) v).getChildAt(i)));
		return l;
	}

	private static View byText(View v, String text) {
		if (v.getVisibility() != View.VISIBLE)
			return null;
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString()))
			return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View r = byText(((ViewGroup) v).getChildAt(i), text);
				if (r != null)
					return r;
			}
		return null;
	}

	/** A finger on a list's row gives the list's item (long) click; false when `v` is in no list's row. */
	private static boolean itemTap(View v, boolean longTap) {
		for (View row = v; row.getParent() instanceof View; row = (View) row.getParent())
			if (row.getParent() instanceof android.widget.AdapterView) {
				android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
				int at = list.getPositionForView(row);
				if (longTap && list.getOnItemLongClickListener() != null)
					list.getOnItemLongClickListener().onItemLongClick(list, row, at, list.getItemIdAtPosition(at));
				else if (!longTap)
					list.performItemClick(row, at, list.getItemIdAtPosition(at));
				return true;
			}
		return false;
	}

	/** Runs one script line and returns what it printed. */
	public String exec(String line) throws Exception {
		out.setLength(0);
		String[] w = line.split(" ", 3);
		String arg = w.length > 1 ? line.substring(w[0].length() + 1) : "";
		switch (w[0]) {
		case "start": start(arg); break;
		case "type": ((EditText) find(w[1])).setText(w.length > 2 ? w[2] : ""); break;
		case "click": if (!itemTap(find(arg), false)) tap(find(arg), false); break;
		case "longclick": if (!itemTap(find(arg), true)) tap(find(arg), true); break;
		case "tap": {   // a finger down and up at x y, in pixels of the screen PNG that `show` saves
			long t = android.os.SystemClock.uptimeMillis();
			for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP})
				current().getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, Float.parseFloat(w[1]), Float.parseFloat(w[2]), 0));
			break;
		}
		case "key":
			current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			break;
		case "menu": {
			RoboMenu menu = new RoboMenu(current());
			current().onCreateOptionsMenu(menu);
			RoboMenuItem item = menu.findMenuItem(arg);
			if (item == null)
				throw new IllegalArgumentException("no menu item " + arg);
			item.click();
			break;
		}
		case "choose": {
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			CharSequence[] items = shadowOf(d).getItems();
			for (int i = 0; i < items.length; i++)
				if (items[i].toString().equals(arg))
					shadowOf(d).clickOnItem(i);
			break;
		}
		case "answer":
			ShadowAlertDialog.getLatestAlertDialog().getButton(arg.equals("yes") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
			break;
		case "push": {
			File to = new File(RuntimeEnvironment.getApplication().getFilesDir(), w[2]);
			to.getParentFile().mkdirs();
			Files.copy(Paths.get(w[1]), to.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
			break;
		}
		case "set": set(w[1], w.length > 2 ? w[2] : ""); break;
		case "drag": {
			// drag <view> x1 y1 x2 y2: a finger moved over the view from (x1,y1) to (x2,y2), in pixels.
			String[] a = arg.split(" ");
			View v = find(a[0]);
			float x1 = Float.parseFloat(a[1]), y1 = Float.parseFloat(a[2]), x2 = Float.parseFloat(a[3]), y2 = Float.parseFloat(a[4]);
			for (int i = 0; i <= 6; i++)
				v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, i, i == 0 ? 0 : i == 6 ? 1 : 2, x1 + (x2 - x1) * Math.min(i, 5) / 5,
						y1 + (y2 - y1) * Math.min(i, 5) / 5, 0));
			break;
		}
		case "message": {
			// A push message (title|body) delivered as the push stand-in hands it on: a broadcast to the receiver.
			String[] tb = arg.split("\\|", 2);
			android.content.Intent in = new android.content.Intent(RuntimeEnvironment.getApplication(), Class.forName(PKG + ".firebasemessaging"));
			in.putExtra("title", tb[0]).putExtra("body", tb.length > 1 ? tb[1] : "");
			RuntimeEnvironment.getApplication().sendBroadcast(in);
			break;
		}
		case "wait": settle(Long.parseLong(arg)); break;
		case "show": show(); break;
		default: throw new IllegalArgumentException("unknown action: " + line);
		}
		settle(1500);
		return out.toString();
	}

	public static void set(String target, String value) throws Exception {
		int dot = target.indexOf('.');
		Field f = Class.forName(PKG + "." + target.substring(0, dot)).getField(target.substring(dot + 1));
		Class<?> t = f.getType();
		if (t == anywheresoftware.b4a.objects.collections.List.class) {
			anywheresoftware.b4a.objects.collections.JSONParser p = new anywheresoftware.b4a.objects.collections.JSONParser();
			p.Initialize(value);
			f.set(null, p.NextArray());
			return;
		}
		f.set(null, t == int.class ? Integer.valueOf(value) : t == long.class ? Long.valueOf(value)
				: t == float.class ? Float.valueOf(value) : t == double.class ? Double.valueOf(value)
				: t == boolean.class ? Boolean.valueOf(value) : value);
	}

	/** Prints the screen as text (each visible view: name, type, text), new toasts and the open dialog; saves a PNG. */
	public String show() throws Exception {
		Activity a = current();
		out.append("== ").append(a.getClass().getSimpleName()).append(" \"").append(a.getTitle()).append("\"\n");
		java.util.Map<View, String> names = new java.util.HashMap<>();
		for (Field f : a.getClass().getFields())
			if (AbsObjectWrapper.class.isAssignableFrom(f.getType())) {
				Object w = Modifier.isStatic(f.getModifiers()) ? f.get(null) : f.get(a);
				if (w != null && ((AbsObjectWrapper<?>) w).getObjectOrNull() instanceof View)
					names.put((View) ((AbsObjectWrapper<?>) w).getObject(), f.getName().substring(1));
			}
		View root = a.getWindow().getDecorView().findViewById(android.R.id.content);
		print(root, names, 0);
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
		}
		for (; shownIntents < started.size(); shownIntents++) {
			android.content.Intent in = started.get(shownIntents);
			String[] to = in.getStringArrayExtra(android.content.Intent.EXTRA_EMAIL);
			if (in.getComponent() == null)
				out.append("opened: ").append(in.getAction()).append(' ').append(in.getData()).append(' ').append(in.getType())
						.append(to == null ? "" : " to " + String.join(",", to)).append('\n');
		}
		Dialog dlg = ShadowDialog.getLatestDialog();
		if (dlg != null && dlg.isShowing() && dlg instanceof AlertDialog) {
			ShadowAlertDialog s = shadowOf((AlertDialog) dlg);
			out.append("dialog: ").append(s.getTitle()).append(" | ").append(s.getMessage());
			if (!(dlg instanceof android.app.ProgressDialog) && ((AlertDialog) dlg).getListView() != null && s.getItems() != null)
				out.append(" | items: ").append(String.join(", ", s.getItems()));
			out.append('\n');
		}
		File dir = new File("target/screens");
		dir.mkdirs();
		View decor = a.getWindow().getDecorView();
		if (decor.getWidth() > 0) {
			Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
			decor.draw(new Canvas(b));
			File png = new File(dir, String.format("%02d-%s.png", ++shots, a.getClass().getSimpleName()));
			try (FileOutputStream o = new FileOutputStream(png)) {
				b.compress(Bitmap.CompressFormat.PNG, 100, o);
			}
			out.append("screen: ").append(png.getPath()).append('\n');
		}
		return out.toString();
	}

	private void print(View v, java.util.Map<View, String> names, int depth) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		String name = names.get(v);
		if (name != null || v instanceof TextView) {
			out.append("  ".repeat(depth)).append(name == null ? "-" : name).append(' ').append(v.getClass().getSimpleName());
			if (v instanceof TextView)
				out.append(" \"").append(((TextView) v).getText()).append('"');
			if (v instanceof CompoundButton)
				out.append(((CompoundButton) v).isChecked() ? " [x]" : " [ ]");
			out.append('\n');
			depth++;
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i), names, depth);
	}
}
