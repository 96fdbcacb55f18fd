/*
 * Scales all views at rate 0.3, then stacks the screen vertically: label1 near the top, label2 at
 * 55% of Height, panel1 filling the gap between the labels and panel2 filling the gap between
 * label2 and button2, each panel ending 2*Scale short of the view below it. Each scroll view is
 * inset 2*Scale on every side of its panel. Later lines read positions set by earlier ones, so
 * their order matters.
 */
package jgs.meduxaafa.designerscripts;

public class LS_novacomanda
{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel,anywheresoftware.b4a.keywords.LayoutValues LV,
        java.util.Map actvs,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
        int Width, int Height,float Scale) throws Exception
{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.300);
// Panel2's top is set twice but lands at label2's bottom both times: Height 800, label2 top 440
// and height 40, button2 top 700 and Scale 1 give panel2 top 480 and height 218, ending 2 above
// button2.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
(views.get("label1").vw).setTop((int)(1*Scale));
(views.get("label2").vw).setTop((int)(0.55*Height));
(views.get("panel2").vw).setTop((int)(((views.get("label2").vw).getTop())+(views.get("label2").vw).getHeight()));
(views.get("panel2").vw).setHeight((int)(((views.get("button2").vw).getTop()-((views.get("label2").vw).getTop()+(views.get("label2").vw).getHeight()))-(2.0*Scale)));
(views.get("panel2").vw).setTop((int)(((views.get("button2").vw).getTop()-((views.get("panel2").vw).getHeight())-(2.0*Scale))));
(views.get("panel1").vw).setTop((int)(((views.get("label1").vw).getTop())+(views.get("label1").vw).getHeight()));
(views.get("panel1").vw).setHeight((int)(((views.get("label2").vw).getTop())-((views.get("label1").vw).getTop()+(views.get("label1").vw).getHeight())-(2.0*Scale)));
(views.get("scrollview1").vw).setLeft((int)(2.0*Scale));
(views.get("scrollview1").vw).setTop((int)(2.0*Scale));
(views.get("scrollview1").vw).setWidth((int)(((views.get("panel1").vw).getWidth())-(4.0*Scale)));
(views.get("scrollview1").vw).setHeight((int)(((views.get("panel1").vw).getHeight())-(4.0*Scale)));
(views.get("scrollview2").vw).setLeft((int)(2.0*Scale));
(views.get("scrollview2").vw).setTop((int)(2.0*Scale));
(views.get("scrollview2").vw).setWidth((int)(((views.get("panel2").vw).getWidth())-(4.0*Scale)));
(views.get("scrollview2").vw).setHeight((int)(((views.get("panel2").vw).getHeight())-(4.0*Scale)));
}}
