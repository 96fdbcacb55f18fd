/*
 * Scales every view at rate 0.3, then centers button1 horizontally; its width is halved in integer
 * math first, so Width 480 and width 201 give left 240-100=140.
 */
package jgs.meduxaafa.designerscripts;

public class LS_noualumne
{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel,anywheresoftware.b4a.keywords.LayoutValues LV, 
        java.util.Map actvs,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
        int Width, int Height,float Scale) throws Exception

{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.300);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
(views.get("button1").vw).setLeft((int)(((double)Width)*0.5-((double)((views.get("button1").vw).getWidth()/2))));
}}
