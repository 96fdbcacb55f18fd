/*
 * Lays out a settings screen of eight rows, panel1 to panel8, each holding a square image and a
 * label, plus a centered password panel. After every view is scaled, panel1 is sized from the
 * screen height and orientation, and the other panels copy that size. Each panel's top then
 * follows on from the panel before it. In portrait all eight panels form one full-width column; in
 * landscape panels 1 to 4 fill the left half and panels 5 to 8 start again at the top of the right
 * half. The image and label inside each row are placed from that row's final size, so the panel
 * steps must run first.
 */
package jgs.meduxaafa.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_configurar {
/**
 * Takes the layout's views by lower-case name, with the available width and height and the scale
 * used for every margin. Each name looked up must be present in views, since a missing one returns
 * null and the following .vw access throws.
 */
public static void LS_general (BA ba, View _view, LayoutValues _lv, Map _props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int _width, int _height, float _scale) throws Exception{
// The rate is set before scaleAll so that the automatic scaling of every view uses 0.3. The
// explicit sizes below then overwrite what scaleAll produced for the properties they set.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// row height: seven rows in portrait, four rows in landscape
if (BA.ObjectToBoolean(String.valueOf(LayoutBuilder.isPortrait()))) { 
// For example, a height of 1400 with scale 2 gives 1400/7 - 2 = 198 per row; the cast truncates
// toward zero.
views.get("panel1").vw.setHeight((int) (_height*1.0/7.0-1.0*_scale));
 }else {
// In landscape a height of 800 gives 800/4 = 200, so four rows per column fill the height exactly.
views.get("panel1").vw.setHeight((int) (_height*1/4d));
 };
// Every other panel copies panel1's height, so panel1 must be sized first.
views.get("panel2").vw.setHeight(views.get("panel1").vw.getHeight());
views.get("panel3").vw.setHeight(views.get("panel1").vw.getHeight());
views.get("panel4").vw.setHeight(views.get("panel1").vw.getHeight());
views.get("panel5").vw.setHeight(views.get("panel1").vw.getHeight());
views.get("panel6").vw.setHeight(views.get("panel1").vw.getHeight());
views.get("panel7").vw.setHeight(views.get("panel1").vw.getHeight());
views.get("panel8").vw.setHeight(views.get("panel1").vw.getHeight());
// The width set for panel1 is copied to panels 2 to 4, and in portrait to panels 5 to 8 through
// panel5.
views.get("panel1").vw.setLeft((int) (0));
if (BA.ObjectToBoolean(String.valueOf(LayoutBuilder.isPortrait()))) { 
views.get("panel1").vw.setWidth((int) (_width*1d));
 }else {
// In landscape the width is halved, e.g. 1280 gives 640, which leaves the right half for the
// second column.
views.get("panel1").vw.setWidth((int) (_width*0.5d));
 };
views.get("panel2").vw.setLeft(views.get("panel1").vw.getLeft());
views.get("panel2").vw.setWidth(views.get("panel1").vw.getWidth());
views.get("panel3").vw.setLeft(views.get("panel1").vw.getLeft());
views.get("panel3").vw.setWidth(views.get("panel1").vw.getWidth());
views.get("panel4").vw.setLeft(views.get("panel1").vw.getLeft());
views.get("panel4").vw.setWidth(views.get("panel1").vw.getWidth());
// in landscape, panels 5 to 8 form a second column on the right half
if (BA.ObjectToBoolean(String.valueOf(LayoutBuilder.isPortrait()))) { 
views.get("panel5").vw.setLeft(views.get("panel1").vw.getLeft());
views.get("panel5").vw.setWidth(views.get("panel1").vw.getWidth());
 }else {
// On a 1280-wide screen panel5 gets left 640 and width 640, so the second column sits right beside
// the first.
views.get("panel5").vw.setLeft((int) (_width*0.5d));
views.get("panel5").vw.setWidth((int) (_width*0.5d));
 };
// Panels 6 to 8 take their column from panel5 (7 and 8 by way of panel6), so they follow panel5 in
// either orientation.
views.get("panel6").vw.setLeft(views.get("panel5").vw.getLeft());
views.get("panel6").vw.setWidth(views.get("panel5").vw.getWidth());
views.get("panel7").vw.setLeft(views.get("panel6").vw.getLeft());
views.get("panel7").vw.setWidth(views.get("panel6").vw.getWidth());
views.get("panel8").vw.setLeft(views.get("panel6").vw.getLeft());
views.get("panel8").vw.setWidth(views.get("panel6").vw.getWidth());
// Each panel starts where the previous one ends, so panel heights must be final by this point.
// With rows of 198 the tops are 0, 198, 396 and 594.
views.get("panel1").vw.setTop((int) (0));
views.get("panel2").vw.setTop((int) (views.get("panel1").vw.getTop()+views.get("panel1").vw.getHeight()));
views.get("panel3").vw.setTop((int) (views.get("panel2").vw.getTop()+views.get("panel2").vw.getHeight()));
views.get("panel4").vw.setTop((int) (views.get("panel3").vw.getTop()+views.get("panel3").vw.getHeight()));
if (BA.ObjectToBoolean(String.valueOf(LayoutBuilder.isPortrait()))) { 
views.get("panel5").vw.setTop((int) (views.get("panel4").vw.getTop()+views.get("panel4").vw.getHeight()));
 }else {
// Resetting panel5 to 0 in landscape starts the second column at the top, so panels 6 to 8 land at
// 200, 400 and 600 for rows of 200.
views.get("panel5").vw.setTop((int) (0));
 };
views.get("panel6").vw.setTop((int) (views.get("panel5").vw.getTop()+views.get("panel5").vw.getHeight()));
views.get("panel7").vw.setTop((int) (views.get("panel6").vw.getTop()+views.get("panel6").vw.getHeight()));
views.get("panel8").vw.setTop((int) (views.get("panel7").vw.getTop()+views.get("panel7").vw.getHeight()));
// A label's height is the panel height less 5*scale above and below, e.g. 198 - 20 = 178 with
// scale 2.
views.get("label1").vw.setHeight((int) (views.get("panel1").vw.getHeight()-10.0*_scale));
views.get("label2").vw.setHeight(views.get("label1").vw.getHeight());
views.get("label3").vw.setHeight(views.get("label1").vw.getHeight());
views.get("label4").vw.setHeight(views.get("label1").vw.getHeight());
views.get("label5").vw.setHeight(views.get("label1").vw.getHeight());
views.get("label6").vw.setHeight(views.get("label1").vw.getHeight());
views.get("label7").vw.setHeight(views.get("label1").vw.getHeight());
views.get("label8").vw.setHeight(views.get("label1").vw.getHeight());
// each row: square icon on the left, label filling the rest of the panel
views.get("imageview1").vw.setLeft((int) (10.0*_scale));
views.get("imageview1").vw.setTop((int) (15.0*_scale));
// The image is 15*scale from the top, and its height leaves the same margin below, so it is
// centered in the row: 198 - 60 = 138 at scale 2.
views.get("imageview1").vw.setHeight((int) (views.get("panel1").vw.getHeight()-30.0*_scale));
// The width copies the height, so the image is square.
views.get("imageview1").vw.setWidth(views.get("imageview1").vw.getHeight());
// The label starts 10*scale past the image's right edge; with left 20 and width 138 at scale 2
// that is 20 + 138 + 20 = 178.
views.get("label1").vw.setLeft((int) (views.get("imageview1").vw.getLeft()+views.get("imageview1").vw.getWidth()+10.0*_scale));
// The label fills the panel up to a 10*scale right margin, so its left must be set first; a
// 720-wide panel gives 720 - 178 - 20 = 522.
views.get("label1").vw.setWidth((int) (views.get("panel1").vw.getWidth()-views.get("label1").vw.getLeft()-10.0*_scale));
views.get("label1").vw.setTop((int) (5.0*_scale));
views.get("label1").vw.setHeight((int) (views.get("panel1").vw.getHeight()-10.0*_scale));
views.get("imageview2").vw.setLeft((int) (10.0*_scale));
views.get("imageview2").vw.setTop((int) (15.0*_scale));
views.get("imageview2").vw.setHeight((int) (views.get("panel2").vw.getHeight()-30.0*_scale));
views.get("imageview2").vw.setWidth(views.get("imageview2").vw.getHeight());
views.get("label2").vw.setLeft((int) (views.get("imageview2").vw.getLeft()+views.get("imageview2").vw.getWidth()+10.0*_scale));
views.get("label2").vw.setWidth((int) (views.get("panel2").vw.getWidth()-views.get("label2").vw.getLeft()-10.0*_scale));
views.get("label2").vw.setTop((int) (5.0*_scale));
views.get("label2").vw.setHeight((int) (views.get("panel2").vw.getHeight()-10.0*_scale));
views.get("imageview3").vw.setLeft((int) (10.0*_scale));
views.get("imageview3").vw.setTop((int) (15.0*_scale));
views.get("imageview3").vw.setHeight((int) (views.get("panel3").vw.getHeight()-30.0*_scale));
views.get("imageview3").vw.setWidth(views.get("imageview3").vw.getHeight());
views.get("label3").vw.setLeft((int) (views.get("imageview3").vw.getLeft()+views.get("imageview3").vw.getWidth()+10.0*_scale));
views.get("label3").vw.setWidth((int) (views.get("panel3").vw.getWidth()-views.get("label3").vw.getLeft()-10.0*_scale));
views.get("label3").vw.setTop((int) (5.0*_scale));
views.get("label3").vw.setHeight((int) (views.get("panel3").vw.getHeight()-10.0*_scale));
views.get("imageview4").vw.setLeft((int) (10.0*_scale));
views.get("imageview4").vw.setTop((int) (15.0*_scale));
views.get("imageview4").vw.setHeight((int) (views.get("panel4").vw.getHeight()-30.0*_scale));
views.get("imageview4").vw.setWidth(views.get("imageview4").vw.getHeight());
views.get("label4").vw.setLeft((int) (views.get("imageview4").vw.getLeft()+views.get("imageview4").vw.getWidth()+10.0*_scale));
views.get("label4").vw.setWidth((int) (views.get("panel4").vw.getWidth()-views.get("label4").vw.getLeft()-10.0*_scale));
views.get("label4").vw.setTop((int) (5.0*_scale));
views.get("label4").vw.setHeight((int) (views.get("panel4").vw.getHeight()-10.0*_scale));
views.get("imageview5").vw.setLeft((int) (10.0*_scale));
views.get("imageview5").vw.setTop((int) (15.0*_scale));
views.get("imageview5").vw.setHeight((int) (views.get("panel5").vw.getHeight()-30.0*_scale));
views.get("imageview5").vw.setWidth(views.get("imageview5").vw.getHeight());
views.get("label5").vw.setLeft((int) (views.get("imageview5").vw.getLeft()+views.get("imageview5").vw.getWidth()+10.0*_scale));
views.get("label5").vw.setWidth((int) (views.get("panel5").vw.getWidth()-views.get("label5").vw.getLeft()-10.0*_scale));
views.get("label5").vw.setTop((int) (5.0*_scale));
views.get("label5").vw.setHeight((int) (views.get("panel5").vw.getHeight()-10.0*_scale));
views.get("imageview6").vw.setLeft((int) (10.0*_scale));
views.get("imageview6").vw.setTop((int) (15.0*_scale));
views.get("imageview6").vw.setHeight((int) (views.get("panel6").vw.getHeight()-30.0*_scale));
views.get("imageview6").vw.setWidth(views.get("imageview6").vw.getHeight());
views.get("label6").vw.setLeft((int) (views.get("imageview6").vw.getLeft()+views.get("imageview6").vw.getWidth()+10.0*_scale));
views.get("label6").vw.setWidth((int) (views.get("panel6").vw.getWidth()-views.get("label6").vw.getLeft()-10.0*_scale));
views.get("label6").vw.setTop((int) (5.0*_scale));
views.get("label6").vw.setHeight((int) (views.get("panel6").vw.getHeight()-10.0*_scale));
views.get("imageview7").vw.setLeft((int) (10.0*_scale));
views.get("imageview7").vw.setTop((int) (15.0*_scale));
views.get("imageview7").vw.setHeight((int) (views.get("panel7").vw.getHeight()-30.0*_scale));
views.get("imageview7").vw.setWidth(views.get("imageview7").vw.getHeight());
views.get("label7").vw.setLeft((int) (views.get("imageview7").vw.getLeft()+views.get("imageview7").vw.getWidth()+10.0*_scale));
views.get("label7").vw.setWidth((int) (views.get("panel7").vw.getWidth()-views.get("label7").vw.getLeft()-10.0*_scale));
views.get("label7").vw.setTop((int) (5.0*_scale));
views.get("label7").vw.setHeight((int) (views.get("panel7").vw.getHeight()-10.0*_scale));
views.get("imageview8").vw.setLeft((int) (10.0*_scale));
views.get("imageview8").vw.setTop((int) (15.0*_scale));
views.get("imageview8").vw.setHeight((int) (views.get("panel8").vw.getHeight()-30.0*_scale));
views.get("imageview8").vw.setWidth(views.get("imageview8").vw.getHeight());
views.get("label8").vw.setLeft((int) (views.get("imageview8").vw.getLeft()+views.get("imageview8").vw.getWidth()+10.0*_scale));
views.get("label8").vw.setWidth((int) (views.get("panel8").vw.getWidth()-views.get("label8").vw.getLeft()-10.0*_scale));
views.get("label8").vw.setTop((int) (5.0*_scale));
views.get("label8").vw.setHeight((int) (views.get("panel8").vw.getHeight()-10.0*_scale));
// center the password panel on screen
views.get("panelpass").vw.setLeft((int) (_width*0.5d-views.get("panelpass").vw.getWidth()/2));
views.get("panelpass").vw.setTop((int) (_height*0.5d-views.get("panelpass").vw.getHeight()/2));
}
}
