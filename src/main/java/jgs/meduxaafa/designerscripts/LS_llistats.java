package jgs.meduxaafa.designerscripts;

public class LS_llistats
{

 public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel,anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map deviceBase,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception
{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Centring below uses imageview3's scaled width, so scaling must come first. E.g. width 480, image
// 100: left 190.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// centre imageview3 horizontally
views.get("imageview3").vw.setLeft((int) (width*0.5-views.get("imageview3").vw.getWidth()/2));
}
}
