// Stand-in for the B4A runtime's CompoundButtonWrapper (not the real library): CheckBox and RadioButton wrappers.
// Radio buttons in one parent exclude each other. A change of the checked state raises "<event>_checkedchange"(checked).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
	public boolean getChecked() {
		return getObject().isChecked();
	}

	public void setChecked(boolean checked) {
		getObject().setChecked(checked);
	}

	@Override
	protected void wireEvents(final BA ba, final String event) {
		super.wireEvents(ba, event);
		if (ba.subExists(event + "_checkedchange"))
			getObject().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton b, boolean checked) {
					ba.raiseEvent(b, event + "_checkedchange", checked);
				}
			});
	}

	public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
		@Override
		protected CheckBox createView(Context context) {
			return new CheckBox(context);
		}
	}

	public static class RadioButtonWrapper extends CompoundButtonWrapper<RadioButton> {
		@Override
		protected RadioButton createView(Context context) {
			// Radio buttons of the same parent exclude each other.
			return new RadioButton(context) {
				@Override
				public void setChecked(boolean checked) {
					super.setChecked(checked);
					if (checked && getParent() instanceof ViewGroup) {
						ViewGroup p = (ViewGroup) getParent();
						for (int i = 0; i < p.getChildCount(); i++)
							if (p.getChildAt(i) != this && p.getChildAt(i) instanceof RadioButton)
								((RadioButton) p.getChildAt(i)).setChecked(false);
					}
				}
			};
		}
	}
}
