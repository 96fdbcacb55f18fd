/*
 * Builds a screen with a fixed-height header across the top and a scroll view filling everything
 * below it, plus a wait message and a panel both centred on the screen, after scaling every view
 * at rate 0.3.
 */
package jgs.meduxaafa.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_assistencia {
public static void LS_general(BA ba, View view, LayoutValues _values, Map _duration, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);
views.get("label1").vw.setTop(0);
views.get("label1").vw.setLeft(0);
views.get("label1").vw.setWidth((int)(width*1d));
views.get("label1").vw.setHeight((int)(50d*scale));
// The scroll view starts at the header's bottom and takes the remaining height, so the header must
// be sized first; height 1000 and scale 2 leave 1000-100 = 900.
views.get("scrollview1").vw.setTop(views.get("label1").vw.getTop()+views.get("label1").vw.getHeight());
views.get("scrollview1").vw.setLeft(0);
views.get("scrollview1").vw.setWidth((int)(width*1d));
views.get("scrollview1").vw.setHeight((int)(height*1d-(views.get("label1").vw.getTop()+views.get("label1").vw.getHeight())));
views.get("labelwait").vw.setWidth((int)(width*.9d));
views.get("labelwait").vw.setHeight((int)(height*.15d));
views.get("labelwait").vw.setLeft((int)(width*.5d-(views.get("labelwait").vw.getWidth())/2));
views.get("labelwait").vw.setTop((int)(height*.5d-(views.get("labelwait").vw.getHeight())/2));
// panelnom keeps its scaled size and is only recentred.
views.get("panelnom").vw.setLeft((int)(width*.5d-(views.get("panelnom").vw.getWidth())/2));
views.get("panelnom").vw.setTop((int)(height*.5d-(views.get("panelnom").vw.getHeight())/2));
}
}
