/*
 * Scales all views at rate 0.3, then puts a banner image across the top and a scroll view filling
 * the rest of the screen below it, with both centered horizontally.
 */
package jgs.meduxaafa.designerscripts;

public class LS_paneltextes
{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel,anywheresoftware.b4a.keywords.LayoutValues LV,
        java.util.Map actvs,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
        int Width, int Height,float Scale) throws Exception
{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.300);
// The image takes 90% of Width at a 9:1 ratio: with Width 480 and Scale 1 it is 432 wide, 48 high
// and starts at left 24. The scroll view is then 470 wide at left 5, starts at 58 and runs to
// Height-2. The image is sized first because the scroll view's top reads its height.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
(views.get("imageview1").vw).setTop((int)(5.0*Scale));
(views.get("imageview1").vw).setWidth((int)(0.9*Width));
(views.get("imageview1").vw).setHeight((int)((views.get("imageview1").vw).getWidth()/9.0));
(views.get("imageview1").vw).setLeft((int)((0.5*Width)-((double)((views.get("imageview1").vw).getWidth()/2))));
(views.get("scrollview1").vw).setWidth((int)(1.0*Width-10.0*Scale));
(views.get("scrollview1").vw).setLeft((int)(((0.5*Width)-((double)((views.get("scrollview1").vw).getWidth()/2)))));
(views.get("scrollview1").vw).setTop((int)((views.get("imageview1").vw).getTop()+(views.get("imageview1").vw).getHeight()+5.0*Scale));
(views.get("scrollview1").vw).setHeight((int)((Height*1.0)-(views.get("scrollview1").vw).getTop()-(2*Scale)));
}}
