// Stand-in for the B4A runtime's ScrollViewWrapper (not the real library): a vertical android ScrollView
// holding one panel (a BALayout) whose height, once set, is the scrolled height.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	@Override
	protected ScrollView createView(Context context) {
		ScrollView sv = new ScrollView(context);
		sv.addView(new InnerPanel(context), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		return sv;
	}

	/** The inner panel is as high as its layout params say (as high as the scroll view until set). */
	static class InnerPanel extends BALayout {
		InnerPanel(Context context) {
			super(context);
		}

		@Override
		protected void onMeasure(int widthSpec, int heightSpec) {
			ViewGroup.LayoutParams lp = getLayoutParams();
			int h = lp != null && lp.height >= 0 ? lp.height : MeasureSpec.getSize(heightSpec);
			super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
		}
	}

	public PanelWrapper getPanel() {
		return (PanelWrapper) ConvertToWrapper(new PanelWrapper(), getObject().getChildAt(0));
	}

	public void ScrollToNow(int y) {
		getObject().scrollTo(0, y);
	}

	public void FullScroll(boolean bottom) {
		getObject().fullScroll(bottom ? View.FOCUS_DOWN : View.FOCUS_UP);
	}
}
