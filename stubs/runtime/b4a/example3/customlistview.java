// Stand-in for the B4A xCustomListView class (not the real library): a vertical list of panels inside a scroll
// view that fills its base panel. The layout loader attaches it to the base panel the designer places.
package b4a.example3;

import android.view.ViewGroup;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

public class customlistview {
	private ViewGroup base;
	private final ScrollViewWrapper sv = new ScrollViewWrapper();
	private final ArrayList<Object> values = new ArrayList<Object>();
	private int contentHeight;

	/** Puts the list's scroll view in `base` (a panel of the layout). */
	public void attach(BA ba, String eventName, ViewGroup base) {
		this.base = base;
		sv.Initialize(ba, "");
		base.addView(sv.getObject(), new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		_clear();
	}

	public void _clear() {
		sv.getPanel().RemoveAllViews();
		values.clear();
		contentHeight = 0;
		sv.getPanel().setHeight(0);
	}

	/** Adds the item panel under the others, as high as it is, as wide as the list. */
	public void _add(B4XViewWrapper item, Object value) {
		PanelWrapper panel = sv.getPanel();
		int h = item.getHeight();
		panel.AddView(item.getObject(), 0, contentHeight, ViewGroup.LayoutParams.MATCH_PARENT, h);
		contentHeight += h;
		panel.setHeight(contentHeight);
		values.add(value);
	}

	public int _getsize() {
		return values.size();
	}

	public B4XViewWrapper _asview() {
		return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
	}
}
