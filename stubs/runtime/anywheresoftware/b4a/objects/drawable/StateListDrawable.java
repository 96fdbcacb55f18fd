// Stand-in for the B4A runtime's StateListDrawable (not the real library): wraps an android StateListDrawable.
package anywheresoftware.b4a.objects.drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class StateListDrawable extends AbsObjectWrapper<android.graphics.drawable.StateListDrawable> {
	public StateListDrawable() {
		setObject(new android.graphics.drawable.StateListDrawable());
	}
}
