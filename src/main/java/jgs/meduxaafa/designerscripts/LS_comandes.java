/*
 * Stacks two titled panels with scroll views sized to them, placed at 2*scale and 4*scale smaller.
 * The lower title sits at 55% of the height, and the lower panel ends 2*scale above button2, whose
 * scaled position is left as is.
 */
package jgs.meduxaafa.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_comandes {
public static void LS_general(BA ba, View view, LayoutValues _values, Map _duration, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);
views.get("label1").vw.setTop((int)(1d*scale));
views.get("label2").vw.setTop((int)(height*.55d));
views.get("panel2").vw.setTop(views.get("label2").vw.getTop()+views.get("label2").vw.getHeight());
views.get("panel2").vw.setHeight((int)(views.get("button2").vw.getTop()-(views.get("label2").vw.getTop()+views.get("label2").vw.getHeight())-2d*scale));
// Re-anchoring from button2 fixes the panel's bottom 2*scale above the button, so any pixel lost
// when the height was truncated to int comes off the top gap instead.
views.get("panel2").vw.setTop((int)(views.get("button2").vw.getTop()-2d*scale-views.get("panel2").vw.getHeight()));
views.get("panel1").vw.setTop(views.get("label1").vw.getTop()+views.get("label1").vw.getHeight());
// The upper panel fills from label1's bottom to 2*scale above label2; label2 must already be
// placed.
views.get("panel1").vw.setHeight((int)(views.get("label2").vw.getTop()-(views.get("label1").vw.getTop()+views.get("label1").vw.getHeight())-2d*scale));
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
