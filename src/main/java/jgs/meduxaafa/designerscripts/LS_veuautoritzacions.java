/*
 * After the scaling pass, scrollview1's height is set so it reaches from label1's bottom edge to
 * the layout's bottom; its top is left as scaled.
 */
package jgs.meduxaafa.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_veuautoritzacions {
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map nameTable, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwa, int Width, int Height, float Scale) throws Exception{
LayoutBuilder.setScaleRate((0.3));
LayoutBuilder.scaleAll(vwa);
vwa.get("scrollview1").vw.setHeight((int)((Height)*(1.0)-((((vwa.get("label1").vw.getTop()))+((vwa.get("label1").vw.getHeight()))))));
		
}
}
