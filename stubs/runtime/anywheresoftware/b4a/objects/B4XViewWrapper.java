// Stand-in for the B4A XUI library's B4XView (not the real library): wraps any android View; XUI makes panels.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class B4XViewWrapper extends ViewWrapper<View> {
	public void LoadLayout(String layout, BA ba) {
		LayoutBuilder.loadLayout(layout, ba, (ViewGroup) getObject());
	}

	public void setText(CharSequence text) {
		((TextView) getObject()).setText(text);
	}

	public void setTextColor(int color) {
		((TextView) getObject()).setTextColor(color);
	}

	/** The view drawn into a new bitmap of its size (a view without a parent is laid out at that size first). */
	public B4XBitmapWrapper Snapshot() {
		View v = getObject();
		int w = Math.max(1, getWidth()), h = Math.max(1, getHeight());
		if (v.getParent() == null) {
			v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
			v.layout(0, 0, w, h);
		}
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		return (B4XBitmapWrapper) ConvertToWrapper(new B4XBitmapWrapper(), b);
	}

	public static class XUI {
		/** A new panel (a BALayout) whose events go to the subs "<event>_click", ... */
		public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
			PanelWrapper p = new PanelWrapper();
			p.Initialize(ba, eventName);
			return (B4XViewWrapper) ConvertToWrapper(new B4XViewWrapper(), p.getObject());
		}
	}

	public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
	}
}
