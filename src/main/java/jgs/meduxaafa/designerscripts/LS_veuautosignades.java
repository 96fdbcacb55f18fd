/*
 * After the scaling pass, listview2 is placed directly under label1 and sized to fill the rest of
 * the layout.
 */
package jgs.meduxaafa.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_veuautosignades {
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map nameTable, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwa, int Width, int Height, float Scale) throws Exception{
LayoutBuilder.setScaleRate((0.3));
LayoutBuilder.scaleAll(vwa);
vwa.get("listview2").vw.setTop((((vwa.get("label1").vw.getTop()))+((vwa.get("label1").vw.getHeight()))));
// The height stops 5*Scale short of the bottom. Height 1000, label1 bottom 100 and Scale 2 give
// 890.
vwa.get("listview2").vw.setHeight((int)((Height)*(1.0)-(((vwa.get("label1").vw.getTop()))+((vwa.get("label1").vw.getHeight())))-((5)*(Scale))));
		
}
}
