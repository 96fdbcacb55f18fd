// Stand-in for the B4A runtime's PanelWrapper (not the real library): wraps a ViewGroup (a BALayout when it
// creates one). A panel also raises "<event>_touch"(action, x, y).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	@Override
	protected ViewGroup createView(Context context) {
		return new BALayout(context);
	}

	@Override
	protected void wireEvents(BA ba, String event) {
		super.wireEvents(ba, event);
		wireTouch(ba, event);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}

	public ConcreteViewWrapper GetView(int index) {
		return (ConcreteViewWrapper) ConvertToWrapper(new ConcreteViewWrapper(), getObject().getChildAt(index));
	}

	public BA.IterableList GetAllViewsRecursive() {
		return allViews(getObject());
	}

	public void LoadLayout(String layout, BA ba) {
		LayoutBuilder.loadLayout(layout, ba, getObject());
	}
}
