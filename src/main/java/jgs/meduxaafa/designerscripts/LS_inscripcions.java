/*
 * Lays out two stacked areas after LayoutBuilder has scaled every view at rate 0.3. label1 sits at
 * the top and label2 at half height. panel1 fills the gap between the labels, panel2 fills the
 * space below label2, and each holds a scroll view inset by 2*scale. Each placement reads sizes
 * set by earlier lines, so the statements must keep this order.
 */
package jgs.meduxaafa.designerscripts;

public class LS_inscripcions
{

 public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel,anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map deviceBase,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception
{
// The scale rate is set before scaleAll, and every explicit placement below overrides what
// scaleAll produced for that view.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// label2 splits the screen at half height: panel1 above it, panel2 below it
views.get("label1").vw.setTop((int) (scale*1.0));
views.get("label2").vw.setTop((int) (height*0.5));
views.get("panel2").vw.setTop((int) (views.get("label2").vw.getTop()+views.get("label2").vw.getHeight()));
// Example: height 1000, scale 1, label2 height 40 gives panel2 top 540 and height 1000-500-40-2 =
// 458.
views.get("panel2").vw.setHeight((int) (height*1.0-views.get("label2").vw.getTop()-views.get("label2").vw.getHeight()-2.0*scale));
views.get("panel1").vw.setTop((int) (views.get("label1").vw.getTop()+views.get("label1").vw.getHeight()));
views.get("panel1").vw.setHeight((int) (views.get("label2").vw.getTop()-(views.get("label1").vw.getTop()+views.get("label1").vw.getHeight())-3.0*scale));
views.get("scrollview1").vw.setLeft((int) (2.0*scale));
views.get("scrollview1").vw.setTop((int) (2.0*scale));
// The width and height are taken from panel1 minus 4*scale, so with left and top of 2*scale the
// scroll view keeps a 2*scale margin on every side.
views.get("scrollview1").vw.setWidth((int) (views.get("panel1").vw.getWidth()-4.0*scale));
views.get("scrollview1").vw.setHeight((int) (views.get("panel1").vw.getHeight()-4.0*scale));
views.get("scrollview2").vw.setLeft((int) (2.0*scale));
views.get("scrollview2").vw.setTop((int) (2.0*scale));
views.get("scrollview2").vw.setWidth((int) (views.get("panel2").vw.getWidth()-4.0*scale));
views.get("scrollview2").vw.setHeight((int) (views.get("panel2").vw.getHeight()-4.0*scale));
}
}
