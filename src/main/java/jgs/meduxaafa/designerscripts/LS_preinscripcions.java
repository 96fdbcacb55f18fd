/*
 * Scales all views at rate 0.3, then centers five check boxes horizontally and places two buttons
 * side by side around the screen's center line.
 */
package jgs.meduxaafa.designerscripts;

public class LS_preinscripcions
{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel,anywheresoftware.b4a.keywords.LayoutValues LV,
        java.util.Map actvs,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
        int Width, int Height,float Scale) throws Exception
{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.300);
// Each check box gets a left of Width/2 minus half its width, with the halving done in integer
// math. Button1 starts 5*Scale right of center and button2 ends 5*Scale left of it, leaving a
// 10*Scale gap. For example, Width 480, Scale 2 and a button2 width of 100 give button1 left 250
// and button2 left 130.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
(views.get("checkbox1").vw).setLeft((int)((0.5*Width)-((double)((views.get("checkbox1").vw).getWidth()/2))));
(views.get("checkbox2").vw).setLeft((int)((0.5*Width)-((double)((views.get("checkbox2").vw).getWidth()/2))));
(views.get("checkbox3").vw).setLeft((int)((0.5*Width)-((double)((views.get("checkbox3").vw).getWidth()/2))));
(views.get("checkbox4").vw).setLeft((int)((0.5*Width)-((double)((views.get("checkbox4").vw).getWidth()/2))));
(views.get("checkbox5").vw).setLeft((int)((0.5*Width)-((double)((views.get("checkbox5").vw).getWidth()/2))));
(views.get("button1").vw).setLeft((int)((0.5*Width)+5.0*Scale));
(views.get("button2").vw).setLeft((int)((0.5*Width)-5.0*Scale-(views.get("button2").vw).getWidth()));
}}
