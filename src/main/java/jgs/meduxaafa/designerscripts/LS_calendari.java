/*
 * Applies only the library's uniform scaling at rate 0.3 to every view of the layout, with no
 * explicit positions or sizes.
 */
package jgs.meduxaafa.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_calendari {
public static void LS_general(BA ba, View view, LayoutValues _values, Map _duration, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);
}
}
