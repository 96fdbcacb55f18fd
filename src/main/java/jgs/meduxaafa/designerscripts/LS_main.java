package jgs.meduxaafa.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_main
{

 public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel,anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map deviceBase,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception
{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// isPortrait's boolean is turned into a string and back through BA.ObjectToBoolean, so the test is
// simply portrait versus landscape.
if (BA.ObjectToBoolean(String.valueOf(anywheresoftware.b4a.keywords.LayoutBuilder.isPortrait()))) { 
// portrait: logo on top, panelpass fills the lower half
views.get("logo").vw.setTop((int) (0));
views.get("logo").vw.setWidth((int) (width*0.8));
// Copying the width into the height makes the logo square, at 80% of the screen width.
views.get("logo").vw.setHeight(views.get("logo").vw.getWidth());
views.get("logo").vw.setLeft((int) (0.5*width-views.get("logo").vw.getWidth()/2));
views.get("panelpass").vw.setLeft((int) (0));
views.get("panelpass").vw.setWidth((int) (width*1.0));
views.get("panelpass").vw.setHeight((int) (height*0.5));
// Setting the top to height minus its own height bottom-aligns panelpass; with height 1000 it
// spans 500 to 1000.
views.get("panelpass").vw.setTop((int) (height*1-views.get("panelpass").vw.getHeight()));
views.get("imageview1").vw.setHeight((int) (height*0.45));
views.get("imageview1").vw.setWidth(views.get("imageview1").vw.getHeight());
views.get("imageview2").vw.setHeight((int) (height*0.4));
views.get("imageview2").vw.setWidth(views.get("imageview2").vw.getHeight());
// With height 1000, imageview1 is 450 square with its bottom at 550, so its top is 100.
views.get("imageview1").vw.setTop((int) (height*0.55-views.get("imageview1").vw.getHeight()));
views.get("imageview1").vw.setLeft((int) (0.5*width-views.get("imageview1").vw.getWidth()/2));
// imageview2 is 400 square and starts at 480 for height 1000, so it reaches 880.
views.get("imageview2").vw.setTop((int) (height*0.48));
views.get("imageview2").vw.setLeft((int) (0.5*width-views.get("imageview2").vw.getWidth()/2));
} else {
// landscape: logo on the left half, panelpass on the right half
views.get("logo").vw.setTop((int) (0));
views.get("logo").vw.setLeft((int) (0));
views.get("logo").vw.setWidth((int) (width*0.5));
views.get("logo").vw.setHeight((int) (height*1.0));
views.get("panelpass").vw.setLeft((int) (width*0.5));
views.get("panelpass").vw.setWidth((int) (width*0.5));
views.get("panelpass").vw.setHeight((int) (height*1.0));
// Because panelpass height equals the screen height here, this top works out to 0.
views.get("panelpass").vw.setTop((int) (height*1-views.get("panelpass").vw.getHeight()));
views.get("imageview1").vw.setWidth((int) (width*0.4));
views.get("imageview1").vw.setHeight(views.get("imageview1").vw.getWidth());
views.get("imageview2").vw.setWidth((int) (width*0.3));
views.get("imageview2").vw.setHeight(views.get("imageview2").vw.getWidth());
views.get("imageview1").vw.setTop((int) (height*0.5-views.get("imageview1").vw.getHeight()/2));
// Each image is centred on a quarter mark. For width 1200, imageview1 is 480 wide at left 300-240
// = 60, and imageview2 is 360 wide at left 900-180 = 720.
views.get("imageview1").vw.setLeft((int) (0.25*width-views.get("imageview1").vw.getWidth()/2));
views.get("imageview2").vw.setTop((int) (height*0.5-views.get("imageview2").vw.getHeight()/2));
views.get("imageview2").vw.setLeft((int) (0.75*width-views.get("imageview2").vw.getWidth()/2));
}
// panel1 starts 10*scale from the top, is 80% of the width and is centred, for example width 1000
// gives left 100.
views.get("panel1").vw.setTop((int) (scale*10.0));
views.get("panel1").vw.setWidth((int) (width*0.8));
views.get("panel1").vw.setLeft((int) (width*0.5-views.get("panel1").vw.getWidth()/2));
// panel2 goes 3*scale below panel1's bottom and copies its width, so both panels line up in one
// centred column.
views.get("panel2").vw.setTop((int) (views.get("panel1").vw.getTop()+views.get("panel1").vw.getHeight()+3.0*scale));
views.get("panel2").vw.setWidth(views.get("panel1").vw.getWidth());
views.get("panel2").vw.setLeft((int) (width*0.5-views.get("panel2").vw.getWidth()/2));
views.get("edittext1").vw.setWidth((int) (views.get("panel1").vw.getWidth()*0.9));
views.get("edittext1").vw.setWidth((int) (views.get("panel1").vw.getWidth()*0.9));
views.get("edittext2").vw.setWidth((int) (views.get("panel2").vw.getWidth()*0.9));
views.get("edittext1").vw.setTop((int) (5.0*scale));
views.get("edittext2").vw.setTop((int) (5.0*scale));
// The left comes from the panel's width only, which centres the field inside a panel of that
// width; a panel 800 wide gives a field 720 wide at left 40.
views.get("edittext1").vw.setLeft((int) (views.get("panel1").vw.getWidth()/2.0-views.get("edittext1").vw.getWidth()/2));
views.get("edittext2").vw.setLeft((int) (views.get("panel2").vw.getWidth()/2.0-views.get("edittext2").vw.getWidth()/2));
views.get("checkbox1").vw.setWidth(views.get("panel2").vw.getWidth());
views.get("checkbox1").vw.setLeft(views.get("panel2").vw.getLeft());
// The checkbox is placed 5*scale below panel2's bottom edge and given panel2's width.
views.get("checkbox1").vw.setTop((int) (views.get("panel2").vw.getTop()+views.get("panel2").vw.getHeight()+5.0*scale));
// The final left centres the checkbox within panelpass's width.
views.get("checkbox1").vw.setLeft((int) (views.get("panelpass").vw.getWidth()/2.0-views.get("checkbox1").vw.getWidth()/2));
// square button filling the space left below checkbox1
views.get("acceptar").vw.setHeight((int) (views.get("panelpass").vw.getHeight()-(views.get("checkbox1").vw.getTop()+views.get("checkbox1").vw.getHeight())-6.0*scale));
// The height is whatever remains in panelpass below the checkbox minus 6*scale, and the width
// copies it. For example, panelpass height 500, checkbox bottom 300 and scale 1 give a 194 square.
views.get("acceptar").vw.setWidth(views.get("acceptar").vw.getHeight());
views.get("acceptar").vw.setLeft((int) (views.get("panelpass").vw.getWidth()/2.0-views.get("acceptar").vw.getWidth()/2));
// Placing the button 4*scale above panelpass's bottom leaves a 2*scale gap under the checkbox; in
// the example the top is 500-4-194 = 302.
views.get("acceptar").vw.setTop((int) (views.get("panelpass").vw.getHeight()-scale*4.0-views.get("acceptar").vw.getHeight()));
views.get("label1").vw.setWidth(views.get("acceptar").vw.getWidth());
// label1 takes the button's width and left and is centred vertically on it, so it overlays the
// button.
views.get("label1").vw.setTop((int) (views.get("acceptar").vw.getTop()+views.get("acceptar").vw.getHeight()/2-views.get("label1").vw.getHeight()/2));
views.get("label1").vw.setLeft(views.get("acceptar").vw.getLeft());
}
}
