// Stand-in for the B4A runtime's ActivityWrapper (not the real library): wraps the activity's BALayout (ba.vg).
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/**
 * Wraps ba.vg as the activity's layout and forwards title, finish and menu calls to ba.activity,
 * both set by reinitializeForShell.
 */
public class ActivityWrapper extends ViewWrapper<BALayout> {
	private BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		reinitializeForShell(ba, eventName);
	}

	public void reinitializeForShell(BA ba, String eventName) {
		this.ba = ba;
		setObject(ba.vg);
		wireEvents(ba, eventName.toLowerCase(BA.cul));
	}

	public void LoadLayout(String layout, BA ba) {
		LayoutBuilder.loadLayout(layout, ba, getObject());
	}

	/** An options-menu entry without an icon. */
	public void AddMenuItem(CharSequence title, String eventName) {
		AddMenuItem3(title, eventName, null, false);
	}

	/** An options-menu entry; choosing it raises "<event>_click". */
	public void AddMenuItem3(CharSequence title, String eventName, Bitmap bitmap, boolean addToBar) {
		((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title,
				bitmap == null ? null : new BitmapDrawable(ba.activity.getResources(), bitmap), eventName, addToBar));
	}

	public void setTitle(CharSequence title) {
		ba.activity.setTitle(title);
	}

	public void Finish() {
		ba.activity.finish();
	}

	public BA.IterableList GetAllViewsRecursive() {
		return allViews(getObject());
	}
}
