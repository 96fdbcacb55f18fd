// Stand-in for the B4A runtime's text view base (not the real library): the text members shared by
// Label, Button, EditText, CheckBox and RadioButton. Text sizes are in sp.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
	public void setText(CharSequence text) {
		getObject().setText(text);
	}

	public String getText() {
		return getObject().getText().toString();
	}

	public void setTextSize(float sp) {
		getObject().setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
	}

	public float getTextSize() {
		T v = getObject();
		return TypedValue.deriveDimension(TypedValue.COMPLEX_UNIT_SP, v.getTextSize(), v.getResources().getDisplayMetrics());
	}

	public void setTextColor(int color) {
		getObject().setTextColor(color);
	}

	public int getTextColor() {
		return getObject().getCurrentTextColor();
	}

	public void setGravity(int gravity) {
		getObject().setGravity(gravity);
	}

	public void setTypeface(Typeface typeface) {
		getObject().setTypeface(typeface);
	}

	public void setSingleLine(boolean singleLine) {
		getObject().setSingleLine(singleLine);
	}
}
