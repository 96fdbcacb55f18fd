/*
 * Scales all views at rate 0.3, then fits panelb into the gap between panel2's bottom and the top
 * of btnclear, with panel2's left and width. panel1 is then inset by 2*scale on each side of
 * panelb.
 */
package jgs.meduxaafa.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_fitxaautoritza {
public static void LS_general (BA ba, View _view, LayoutValues _lv, Map _props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int _width, int _height, float _scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// panelb fills the space between panel2 and the clear button
views.get("panelb").vw.setTop((int) (views.get("panel2").vw.getTop()+views.get("panel2").vw.getHeight()+4.0*_scale));
views.get("panelb").vw.setWidth(views.get("panel2").vw.getWidth());
views.get("panelb").vw.setLeft(views.get("panel2").vw.getLeft());
// The height leaves 4*scale above panelb and 5*scale below it. With panel2 ending at 300, btnclear
// at 900 and scale 2, the top is 308 and the height is 900 - 300 - 10 = 590.
views.get("panelb").vw.setHeight((int) (views.get("btnclear").vw.getTop()-views.get("panel2").vw.getTop()-views.get("panel2").vw.getHeight()-5.0*_scale));
// panel1 sits inside panelb with a small margin
views.get("panel1").vw.setLeft((int) (2.0*_scale));
// panel1 is sized from panelb, so panelb's final width and height must be set before these lines.
views.get("panel1").vw.setWidth((int) (views.get("panelb").vw.getWidth()-4.0*_scale));
views.get("panel1").vw.setTop((int) (2.0*_scale));
views.get("panel1").vw.setHeight((int) (views.get("panelb").vw.getHeight()-4.0*_scale));
}
}
