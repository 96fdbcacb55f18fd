// Stand-in for the B4A runtime's ViewWrapper (not the real library): the shared base of the view wrappers.
// Position and size live in the view's layout params (BALayout.LayoutParams: left, top, width, height in pixels).
package anywheresoftware.b4a.objects;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Wraps an android View for module code. Initialize asks the subclass's createView for the view,
 * using the activity found through contextOf, then wireEvents attaches click, long-click and focus
 * listeners just for the event subs the module defines, each raising "<event>_<name>" through the
 * BA. Position and size are read from BALayout.LayoutParams when the view has them, else from the
 * laid-out view, and the setters write back into the layout params (margins for other
 * MarginLayoutParams). SetLayoutAnimated moves all four values by the animated fraction, so a left
 * going from 0 to 100 sits at 25 at fraction 0.25.
 */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	/** Creates the android view (each wrapper type its own) and wires the events the module has subs for. */
	public void Initialize(BA ba, String eventName) {
		setObject(createView(contextOf(ba)));
		wireEvents(ba, eventName.toLowerCase(BA.cul));
	}

	protected T createView(Context context) {
		throw new UnsupportedOperationException(getClass().getSimpleName() + " can't create its view");
	}

	/** The activity the views belong to (a process BA has only the application context). */
	static Context contextOf(BA ba) {
		if (ba.activity != null)
			return ba.activity;
		BA act = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		return act != null && act.activity != null ? act.activity : ba.context;
	}

	/** A listener is set only when the module has the sub, so a view without one stays inert. */
	protected void wireEvents(final BA ba, final String event) {
		View v = getObject();
		if (ba.subExists(event + "_click"))
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					ba.raiseEvent(view, event + "_click");
				}
			});
		if (ba.subExists(event + "_longclick"))
			v.setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View view) {
					ba.raiseEvent(view, event + "_longclick");
					return true;
				}
			});
		if (ba.subExists(event + "_focuschanged"))
			v.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				public void onFocusChange(View view, boolean hasFocus) {
					ba.raiseEvent(view, event + "_focuschanged", hasFocus);
				}
			});
	}

	@SuppressLint("ClickableViewAccessibility")
	void wireTouch(final BA ba, final String event) {
		if (ba.subExists(event + "_touch"))
			getObject().setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View view, MotionEvent e) {
					ba.raiseEvent(view, event + "_touch", e.getActionMasked(), e.getX(), e.getY());
					return true;
				}
			});
	}

	// ---- position and size ----

	private ViewGroup.LayoutParams params() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp != null ? lp : new BALayout.LayoutParams(0, 0, 0, 0);
	}

	public int getLeft() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).left : getObject().getLeft();
	}

	public int getTop() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).top : getObject().getTop();
	}

	public int getWidth() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp != null && lp.width >= 0 ? lp.width : getObject().getWidth();
	}

	public int getHeight() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp != null && lp.height >= 0 ? lp.height : getObject().getHeight();
	}

	public void setLeft(int left) {
		ViewGroup.LayoutParams lp = params();
		if (lp instanceof BALayout.LayoutParams)
			((BALayout.LayoutParams) lp).left = left;
		else if (lp instanceof ViewGroup.MarginLayoutParams)
			((ViewGroup.MarginLayoutParams) lp).leftMargin = left;
		getObject().setLayoutParams(lp);
	}

	public void setTop(int top) {
		ViewGroup.LayoutParams lp = params();
		if (lp instanceof BALayout.LayoutParams)
			((BALayout.LayoutParams) lp).top = top;
		else if (lp instanceof ViewGroup.MarginLayoutParams)
			((ViewGroup.MarginLayoutParams) lp).topMargin = top;
		getObject().setLayoutParams(lp);
	}

	public void setWidth(int width) {
		ViewGroup.LayoutParams lp = params();
		lp.width = width;
		getObject().setLayoutParams(lp);
	}

	public void setHeight(int height) {
		ViewGroup.LayoutParams lp = params();
		lp.height = height;
		getObject().setLayoutParams(lp);
	}

	/** Moves and resizes the view, gliding there over `duration` ms (at once when 0). */
	public void SetLayoutAnimated(int duration, final int left, final int top, final int width, final int height) {
		if (duration <= 0) {
			setLayout(left, top, width, height);
			return;
		}
		final int l0 = getLeft(), t0 = getTop(), w0 = getWidth(), h0 = getHeight();
		ValueAnimator a = ValueAnimator.ofFloat(0, 1).setDuration(duration);
		a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			public void onAnimationUpdate(ValueAnimator an) {
				float f = an.getAnimatedFraction();
				setLayout(Math.round(l0 + (left - l0) * f), Math.round(t0 + (top - t0) * f),
						Math.round(w0 + (width - w0) * f), Math.round(h0 + (height - h0) * f));
			}
		});
		a.start();
	}

	private void setLayout(int left, int top, int width, int height) {
		setLeft(left);
		setTop(top);
		setWidth(width);
		setHeight(height);
	}

	public void SetVisibleAnimated(int duration, boolean visible) {
		final View v = getObject();
		if (visible) {
			v.setAlpha(0);
			v.setVisibility(View.VISIBLE);
			v.animate().alpha(1).setDuration(duration).start();
		} else {
			v.animate().alpha(0).setDuration(duration).withEndAction(new Runnable() {
				public void run() {
					v.setVisibility(View.GONE);
					v.setAlpha(1);
				}
			}).start();
		}
	}

	// ---- state ----

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public boolean RequestFocus() {
		return getObject().requestFocus();
	}

	public void Invalidate() {
		getObject().invalidate();
	}

	public Object getParent() {
		return getObject().getParent();
	}

	/** Every view under `group`, depth first (the views of panels and scroll views included). */
	static BA.IterableList allViews(ViewGroup group) {
		final ArrayList<View> list = new ArrayList<View>();
		collect(group, list);
		return new BA.IterableList() {
			public int getSize() {
				return list.size();
			}

			public Object Get(int index) {
				return list.get(index);
			}
		};
	}

	private static void collect(ViewGroup group, ArrayList<View> list) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View c = group.getChildAt(i);
			list.add(c);
			if (c instanceof ViewGroup)
				collect((ViewGroup) c, list);
		}
	}
}
