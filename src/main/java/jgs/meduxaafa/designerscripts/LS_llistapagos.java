/*
 * Splits the screen like a two-list layout after scaling at rate 0.3. label1 sits at the top and
 * label2 at half height. panel1 and panel2 fill the space above and below label2, and each holds a
 * custom list view inset by 2*scale. panel3 is centred on the half-height line last. Later lines
 * depend on sizes written by earlier ones, so the statements must keep this order.
 */
package jgs.meduxaafa.designerscripts;

public class LS_llistapagos
{

 public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel,anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map deviceBase,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception
{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// label2 splits the screen at half height: panel1 above it, panel2 below it
views.get("label1").vw.setTop((int) (scale*1.0));
views.get("label2").vw.setTop((int) (height*0.5));
views.get("panel2").vw.setTop((int) (views.get("label2").vw.getTop()+views.get("label2").vw.getHeight()));
// panel2 runs from label2's bottom edge to 2*scale above the bottom of the screen; for example,
// height 800, label2 height 30 and scale 1 give top 430 and height 368.
views.get("panel2").vw.setHeight((int) (height*1.0-views.get("label2").vw.getTop()-views.get("label2").vw.getHeight()-2.0*scale));
views.get("panel1").vw.setTop((int) (views.get("label1").vw.getTop()+views.get("label1").vw.getHeight()));
// panel1 spans from label1's bottom to 3*scale above label2's top, so both panels must be sized
// before the list views read their dimensions.
views.get("panel1").vw.setHeight((int) (views.get("label2").vw.getTop()-(views.get("label1").vw.getTop()+views.get("label1").vw.getHeight())-3.0*scale));
views.get("customlistview1").vw.setLeft((int) (2.0*scale));
views.get("customlistview1").vw.setTop((int) (2.0*scale));
views.get("customlistview1").vw.setWidth((int) (views.get("panel1").vw.getWidth()-4.0*scale));
// The list view matches panel1 minus 4*scale in each dimension, which leaves a 2*scale border
// around it.
views.get("customlistview1").vw.setHeight((int) (views.get("panel1").vw.getHeight()-4.0*scale));
views.get("customlistview2").vw.setLeft((int) (2.0*scale));
views.get("customlistview2").vw.setTop((int) (2.0*scale));
views.get("customlistview2").vw.setWidth((int) (views.get("panel2").vw.getWidth()-4.0*scale));
views.get("customlistview2").vw.setHeight((int) (views.get("panel2").vw.getHeight()-4.0*scale));
// centre panel3 vertically on the half-height line
views.get("panel3").vw.setTop((int) (height*0.5-views.get("panel3").vw.getHeight()/2));
}
}
