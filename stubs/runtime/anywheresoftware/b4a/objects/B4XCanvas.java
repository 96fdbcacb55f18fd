// Stand-in for the B4A XUI library's B4XCanvas (not the real library): its rectangle and path types.
package anywheresoftware.b4a.objects;

import android.graphics.Path;
import android.graphics.RectF;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4XCanvas {
	public static class B4XRect extends AbsObjectWrapper<RectF> {
		public void Initialize(float left, float top, float right, float bottom) {
			setObject(new RectF(left, top, right, bottom));
		}
	}

	public static class B4XPath extends AbsObjectWrapper<Path> {
		public void InitializeRoundedRect(B4XRect rect, float cornersRadius) {
			Path p = new Path();
			p.addRoundRect(rect.getObject(), cornersRadius, cornersRadius, Path.Direction.CW);
			setObject(p);
		}
	}
}
