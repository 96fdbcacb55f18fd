package jgs.meduxaafa.designerscripts;

public class LS_missatges
{

 public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel,anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map deviceBase,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception
{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// stretch each view to the right edge, keeping a margin of 5*scale
views.get("edittext1").vw.setWidth((int) (width*1.0-views.get("edittext1").vw.getLeft()-5.0*scale));
// Example: width 720, left 100, scale 2 gives width 720-100-10 = 610.
views.get("c1").vw.setWidth((int) (width*1.0-views.get("c1").vw.getLeft()-5.0*scale));
views.get("c2").vw.setWidth((int) (width*1.0-views.get("c2").vw.getLeft()-5.0*scale));
views.get("c3").vw.setWidth((int) (width*1.0-views.get("c3").vw.getLeft()-5.0*scale));
}
}
