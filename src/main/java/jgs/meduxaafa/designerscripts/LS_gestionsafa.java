/*
 * Spaces three labels down the screen and centers an image on each. label2 is centered on the full
 * height, label1 in the space above it and label3 in the space below it. Each image's top is then
 * set so its middle lines up with its label's middle. Only tops change; sizes and left positions
 * come from scaling.
 */
package jgs.meduxaafa.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_gestionsafa {
public static void LS_general (BA ba, View _view, LayoutValues _lv, Map _props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int _width, int _height, float _scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// label2 centered vertically; label1 and label3 centered in the space above and below it
views.get("label2").vw.setTop((int) (_height*0.5-views.get("label2").vw.getHeight()/2));
// With height 1000 and labels 100 high, label2's top is 450 and label1's top is 450/2 - 50 = 175.
views.get("label1").vw.setTop((int) (views.get("label2").vw.getTop()*0.5-views.get("label1").vw.getHeight()/2));
// label2 ends at 550, so the gap below it is 450, and label3's top is 225 + 550 - 50 = 725.
views.get("label3").vw.setTop((int) (((_height*1.0)-(views.get("label2").vw.getTop()+views.get("label2").vw.getHeight()))*0.5+(views.get("label2").vw.getTop()+views.get("label2").vw.getHeight())-views.get("label3").vw.getHeight()/2));
// each image vertically centered on its label
views.get("imageview1").vw.setTop((int) (views.get("label1").vw.getTop()+views.get("label1").vw.getHeight()/2-views.get("imageview1").vw.getHeight()/2));
views.get("imageview2").vw.setTop((int) (views.get("label2").vw.getTop()+views.get("label2").vw.getHeight()/2-views.get("imageview2").vw.getHeight()/2));
views.get("imageview3").vw.setTop((int) (views.get("label3").vw.getTop()+views.get("label3").vw.getHeight()/2-views.get("imageview3").vw.getHeight()/2));
}
}
