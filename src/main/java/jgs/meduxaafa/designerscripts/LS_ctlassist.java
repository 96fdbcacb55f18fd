/*
 * Scales every view at rate 0.3, then widens scrollview1 to nearly the full width, centered, and
 * fits it vertically between label1 and label2. The label positions come from the scaling step, so
 * that step must run first.
 */
package jgs.meduxaafa.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_ctlassist {
public static void LS_general (BA ba, View _view, LayoutValues _lv, Map _props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int _width, int _height, float _scale) throws Exception{
LayoutBuilder.setScaleRate(0.30);
LayoutBuilder.scaleAll(views);
// scroll view centered horizontally, filling the space between label1 and label2
views.get("scrollview1").vw.setWidth((int) (_width-10.0*_scale));
views.get("scrollview1").vw.setLeft((int) (_width*0.5-views.get("scrollview1").vw.getWidth()/2));
// The view starts 3*scale below label1's bottom and ends 2*scale above label2's top. For width,
// 720 at scale 2 gives a 700-wide view at left 10.
views.get("scrollview1").vw.setTop((int) (views.get("label1").vw.getTop()+views.get("label1").vw.getHeight()+3.0*_scale));
views.get("scrollview1").vw.setHeight((int) (views.get("label2").vw.getTop()-views.get("scrollview1").vw.getTop()-2.0*_scale));
}
}
