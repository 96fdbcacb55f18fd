// Stand-in for the B4A runtime's LayoutBuilder (not the real library): loads a layout from the asset
// "<name>.json", runs its designer script (designerscripts.LS_<name>) and binds the views to the module.
//
// Layout file: {"views":[{"name":"logo","type":"ImageView","parent":"","left":10,"top":10,"width":100,"height":100,
//   ...}]} with positions in dip (width/height -1 = fill the parent). Types: Panel, Label, Button, EditText,
//   ImageView, CheckBox, RadioButton, ScrollView, ListView, WebView, CustomListView. Optional keys: text,
//   textSize (sp), textColor / color (background) as "#AARRGGBB", image (asset file), visible, gravity
//   ("center", "left|center_vertical", "fill", ...), bold, singleLine, password, hint, event (the designer's event
//   name, when it is not the view's name), elevation (dip; a panel laid over buttons needs more than theirs).
//   A view's parent is "" (the loading container) or a view listed before it.
package anywheresoftware.b4a.keywords;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import b4a.example3.customlistview;

public class LayoutBuilder {
	/** The layout being loaded: its container's size in pixels and the display density. */
	private static int width, height;
	private static float density = 1;
	private static double scaleRate;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/**
	 * Grows or shrinks the designed positions and sizes with the screen, by `rate` of the difference between the
	 * container and a 320 x 480 dip screen (the size the layouts are designed for).
	 */
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
		double f = 1 + scaleRate * ((width + height) / (density * (320 + 480)) - 1);
		for (ViewWrapperAndAnchor a : views.values()) {
			ViewGroup.LayoutParams lp = a.vw.getObject().getLayoutParams();
			if (!(lp instanceof BALayout.LayoutParams))
				continue;
			BALayout.LayoutParams p = (BALayout.LayoutParams) lp;
			p.left = (int) Math.round(p.left * f);
			p.top = (int) Math.round(p.top * f);
			if (p.width > 0)
				p.width = (int) Math.round(p.width * f);
			if (p.height > 0)
				p.height = (int) Math.round(p.height * f);
			a.vw.getObject().setLayoutParams(p);
		}
	}

	public static boolean isPortrait() {
		return height >= width;
	}

	/** LoadLayout: creates the layout's views in `container`, runs its script and binds the module's fields. */
	public static void loadLayout(String name, BA ba, ViewGroup container) {
		name = name.toLowerCase(BA.cul);
		JSONArray list;
		try {
			// This stub reads the layout as JSON from "<name>.json", while the B4A runtime loads
			// the designer's binary .bal layout files.
			list = new JSONObject(asset(name + ".json")).getJSONArray("views");
		} catch (Exception e) {
			throw new RuntimeException("Layout " + name + " can't be read: " + e, e);
		}
		ViewGroup.LayoutParams clp = container.getLayoutParams();
		int w = clp != null && clp.width >= 0 ? clp.width : container.getWidth();
		int h = clp != null && clp.height >= 0 ? clp.height : container.getHeight();
		float scale = container.getResources().getDisplayMetrics().density;

		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		for (int i = 0; i < list.length(); i++) {
			JSONObject o = list.optJSONObject(i);
			String vname = o.optString("name").toLowerCase(BA.cul);
			String type = o.optString("type");
			ViewWrapper<?> vw = newWrapper(type);
			vw.Initialize(ba, type.equals("CustomListView") ? "" : o.optString("event", vname));
			apply(vw, o, scale);
			String parent = o.optString("parent").toLowerCase(BA.cul);
			ViewGroup p = parent.length() == 0 ? container : (ViewGroup) views.get(parent).vw.getObject();
			if (p instanceof ScrollView)
				p = (ViewGroup) p.getChildAt(0);
			p.addView(vw.getObject(), new BALayout.LayoutParams(dip(o, "left", scale), dip(o, "top", scale),
					dip(o, "width", scale), dip(o, "height", scale)));
			views.put(vname, new ViewWrapperAndAnchor(vw));
		}

		width = w;
		height = h;
		density = scale;
		runScript(name, ba, container, views, w, h, scale);
		bind(ba, views);
	}

	private static String asset(String file) throws java.io.IOException {
		InputStream in = BA.applicationContext.getAssets().open(file);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;)
				out.write(buf, 0, n);
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}

	private static ViewWrapper<?> newWrapper(String type) {
		switch (type) {
			case "Panel":
			case "CustomListView":
				return new PanelWrapper();
			case "Label":
				return new LabelWrapper();
			case "Button":
				return new ButtonWrapper();
			case "EditText":
				return new EditTextWrapper();
			case "ImageView":
				return new ImageViewWrapper();
			case "CheckBox":
				return new CompoundButtonWrapper.CheckBoxWrapper();
			case "RadioButton":
				return new CompoundButtonWrapper.RadioButtonWrapper();
			case "ScrollView":
				return new ScrollViewWrapper();
			case "ListView":
				return new ListViewWrapper();
			case "WebView":
				return new WebViewWrapper();
			default:
				throw new RuntimeException("Unknown view type in a layout: " + type);
		}
	}

	private static int dip(JSONObject o, String key, float scale) {
		double v = o.optDouble(key, 0);
		return v == -1 ? ViewGroup.LayoutParams.MATCH_PARENT : (int) Math.round(v * scale);
	}

	private static void apply(ViewWrapper<?> vw, JSONObject o, float scale) {
		View v = vw.getObject();
		if (o.has("color"))
			v.setBackgroundColor(Color.parseColor(o.optString("color")));
		if (!o.optBoolean("visible", true))
			v.setVisibility(View.GONE);
		if (o.has("elevation"))
			v.setElevation((float) o.optDouble("elevation") * scale);
		if (v instanceof TextView) {
			TextView t = (TextView) v;
			if (o.has("text"))
				t.setText(o.optString("text"));
			if (o.has("textSize"))
				t.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) o.optDouble("textSize"));
			if (o.has("textColor"))
				t.setTextColor(Color.parseColor(o.optString("textColor")));
			if (o.has("gravity"))
				t.setGravity(gravity(o.optString("gravity")));
			if (o.optBoolean("bold"))
				t.setTypeface(Typeface.DEFAULT_BOLD);
			if (o.has("singleLine"))
				t.setSingleLine(o.optBoolean("singleLine"));
		}
		if (v instanceof EditText) {
			if (o.has("hint"))
				((EditText) v).setHint(o.optString("hint"));
			if (o.optBoolean("password"))
				((EditTextWrapper) vw).setPasswordMode(true);
		}
		if (v instanceof ImageView) {
			if (o.has("gravity"))
				((ImageViewWrapper) vw).setGravity(gravity(o.optString("gravity")));
			if (o.has("image")) {
				try {
					InputStream in = BA.applicationContext.getAssets().open(o.optString("image"));
					((ImageView) v).setImageBitmap(BitmapFactory.decodeStream(in));
					in.close();
				} catch (java.io.IOException e) {
					throw new RuntimeException("Layout image missing: " + o.optString("image"), e);
				}
			}
		}
	}

	private static int gravity(String names) {
		int g = 0;
		for (String n : names.toLowerCase(BA.cul).split("\\|")) {
			switch (n.trim()) {
				case "center": g |= Gravity.CENTER; break;
				case "center_horizontal": g |= Gravity.CENTER_HORIZONTAL; break;
				case "center_vertical": g |= Gravity.CENTER_VERTICAL; break;
				case "left": g |= Gravity.LEFT; break;
				case "right": g |= Gravity.RIGHT; break;
				case "top": g |= Gravity.TOP; break;
				case "bottom": g |= Gravity.BOTTOM; break;
				case "fill": g |= Gravity.FILL; break;
				default: throw new RuntimeException("Unknown gravity in a layout: " + n);
			}
		}
		return g;
	}

	/** Runs designerscripts.LS_<name>.LS_general when the layout has a script. */
	private static void runScript(String name, BA ba, ViewGroup container, Map<String, ViewWrapperAndAnchor> views,
			int w, int h, float scale) {
		Class<?> script;
		try {
			script = Class.forName(BA.packageName + ".designerscripts.LS_" + name);
		} catch (ClassNotFoundException e) {
			return;
		}
		try {
			Method m = script.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class,
					int.class, int.class, float.class);
			m.invoke(null, ba, container, new LayoutValues(w, h, scale), new HashMap<String, Object>(), views, w, h, scale);
		} catch (InvocationTargetException e) {
			Throwable c = e.getCause();
			throw c instanceof RuntimeException ? (RuntimeException) c : new RuntimeException(c);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** Sets each view on the module's field `_<name>` (instance field of the activity, or static field). */
	private static void bind(BA ba, Map<String, ViewWrapperAndAnchor> views) {
		Object module = ba.activity;
		Class<?> cls = module != null ? module.getClass() : ba.sharedProcessBA.moduleClass;
		if (cls == null)
			return;
		for (Map.Entry<String, ViewWrapperAndAnchor> e : views.entrySet()) {
			Field f;
			try {
				f = cls.getField("_" + e.getKey());
			} catch (NoSuchFieldException x) {
				continue;
			}
			Object owner = Modifier.isStatic(f.getModifiers()) ? null : module;
			if (owner == null && !Modifier.isStatic(f.getModifiers()))
				continue;
			View view = e.getValue().vw.getObject();
			try {
				Object value = f.get(owner);
				if (value == null) {
					value = f.getType().getDeclaredConstructor().newInstance();
					f.set(owner, value);
				}
				if (value instanceof customlistview)
					((customlistview) value).attach(ba, e.getKey(), (ViewGroup) view);
				else if (value instanceof AbsObjectWrapper)
					AbsObjectWrapper.ConvertToWrapper((AbsObjectWrapper<?>) value, view);
			} catch (ReflectiveOperationException x) {
				throw new RuntimeException("Can't bind view " + e.getKey(), x);
			}
		}
	}
}
