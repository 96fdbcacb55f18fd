/*
 * Splits the screen into two titled, stacked panels, each paired with a scroll view placed at
 * 2*scale and sized 4*scale smaller than the panel. The lower title sits at 65% of the height, the
 * lower panel runs to 4*scale above the bottom, and the upper panel fills the space between the
 * two titles.
 */
package jgs.meduxaafa.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_autoritzacions {
public static void LS_general(BA ba, View view, LayoutValues _values, Map _duration, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);
views.get("label1").vw.setTop((int)(3d*scale));
views.get("label2").vw.setTop((int)(height*.65d));
views.get("panel2").vw.setTop(views.get("label2").vw.getTop()+views.get("label2").vw.getHeight());
views.get("panel2").vw.setHeight((int)(height*1d-(views.get("label2").vw.getTop()+views.get("label2").vw.getHeight())-4d*scale));
// The upper panel ends 3*scale above label2, so label2 must be placed first; with label1 at 6 and
// 40 tall, and label2 at 650 for height 1000 and scale 2, its height is 650-46-6 = 598.
views.get("panel1").vw.setTop(views.get("label1").vw.getTop()+views.get("label1").vw.getHeight());
views.get("panel1").vw.setHeight((int)(views.get("label2").vw.getTop()-(views.get("label1").vw.getTop()+views.get("label1").vw.getHeight())-3d*scale));
views.get("scrollview1").vw.setLeft((int)(2d*scale));
views.get("scrollview1").vw.setTop((int)(2d*scale));
views.get("scrollview1").vw.setWidth((int)(views.get("panel1").vw.getWidth()-4d*scale));
views.get("scrollview1").vw.setHeight((int)(views.get("panel1").vw.getHeight()-4d*scale));
views.get("scrollview2").vw.setLeft((int)(2d*scale));
views.get("scrollview2").vw.setTop((int)(2d*scale));
views.get("scrollview2").vw.setWidth((int)(views.get("panel2").vw.getWidth()-4d*scale));
views.get("scrollview2").vw.setHeight((int)(views.get("panel2").vw.getHeight()-4d*scale));
}
}
