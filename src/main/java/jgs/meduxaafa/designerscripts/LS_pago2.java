/*
 * Scales all of the layout's views at rate 0.3 and does nothing else; positions stay as scaled.
 */
package jgs.meduxaafa.designerscripts;

public class LS_pago2
{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel,anywheresoftware.b4a.keywords.LayoutValues LV,
        java.util.Map actvs,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
        int Width, int Height,float Scale) throws Exception
{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.300);
// The rate call precedes scaleAll so that scaling uses 0.3 rather than a rate left by another
// layout.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
}}
