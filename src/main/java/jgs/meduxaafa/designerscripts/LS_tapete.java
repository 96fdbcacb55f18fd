/*
 * Lays out the views of one layout for both orientations. After the shared scaling pass it picks a
 * portrait or landscape arrangement of imageviewa, a 2x2 grid of square panels (panel1 to panel4)
 * and the panelcal area with labelcal above it. It then runs steps common to both orientations
 * that hang labels and images off those panels. Each statement reads sizes and positions written
 * by earlier statements, so statement order carries the layout, and moving a line can make it read
 * a stale value. Views this script never sizes keep what the scaling pass gave them.
 */
package jgs.meduxaafa.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_tapete {
    /**
     * Width and Height are the layout's dimensions, and Scale multiplies every fixed offset, so
     * 5*Scale at Scale 3 is 15. Every name passed to vwa.get must be present, because a missing
     * one returns null and the call throws.
     */
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map nameTable, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwa, int Width, int Height, float Scale) throws Exception{
// The scaling pass runs first at rate 0.3. Sizes this script reads but never sets, such as
// labelcal's height or imageview1's size, come from it.
LayoutBuilder.setScaleRate((0.3));
LayoutBuilder.scaleAll(vwa);
// isPortrait is turned into a string and back into a boolean; true selects the portrait
// arrangement.
if (BA.ObjectToBoolean(String.valueOf(LayoutBuilder.isPortrait()))) { 
// imageviewa spans the width less 30*Scale on each side, at a 9:1 width-to-height ratio. At Width
// 1080 and Scale 3 it is 900 wide, 100 high and at left 90, and its top stays as scaled.
vwa.get("imageviewa").vw.setWidth((int)((Width)*(1.0)-((60)*(Scale))));

vwa.get("imageviewa").vw.setHeight((int)(((vwa.get("imageviewa").vw.getWidth())/(double)(9))));

vwa.get("imageviewa").vw.setLeft((int)(((Width)*(0.5))-(((vwa.get("imageviewa").vw.getWidth())/2))));

// panelcal keeps a 13*Scale margin on each side, centred.
vwa.get("panelcal").vw.setWidth((int)((Width)*(1.0)-((26)*(Scale))));

vwa.get("panelcal").vw.setLeft((int)(((Width)*(0.5))-(((vwa.get("panelcal").vw.getWidth())/2))));

// panelcal and labelcal together take 45% of Height, and panelcal ends 2*Scale above the bottom.
vwa.get("panelcal").vw.setHeight((int)((Height)*(0.45)-((vwa.get("labelcal").vw.getHeight()))-((2)*(Scale))));

vwa.get("panelcal").vw.setTop((int)((Height)*(1.0)-((2)*(Scale))-((vwa.get("panelcal").vw.getHeight()))));

vwa.get("labelcal").vw.setWidth((int)((vwa.get("panelcal").vw.getWidth())*(0.75)));

// labelcal sits directly on panelcal, which is why panelcal's top has to be known first.
vwa.get("labelcal").vw.setTop((int)((vwa.get("panelcal").vw.getTop())-((vwa.get("labelcal").vw.getHeight()))));

// The two panel rows share the gap between imageviewa's bottom and labelcal's top, less 50*Scale:
// 25*Scale goes between the rows and 25*Scale is left over. A 1200 gap at Scale 3 gives
// (1200-150)/2 = 525 per panel.
vwa.get("panel1").vw.setHeight((int)(((((vwa.get("labelcal").vw.getTop()))-((((vwa.get("imageviewa").vw.getTop()))+((vwa.get("imageviewa").vw.getHeight())))))-((35)*(Scale))-((15)*(Scale)))/(double)(2)));

// Every panel is a square copied from panel1, so panel1's height must be set before these lines.
vwa.get("panel1").vw.setWidth((vwa.get("panel1").vw.getHeight()));

vwa.get("panel2").vw.setWidth((vwa.get("panel1").vw.getWidth()));

vwa.get("panel3").vw.setWidth((vwa.get("panel1").vw.getWidth()));

vwa.get("panel4").vw.setWidth((vwa.get("panel1").vw.getWidth()));

vwa.get("panel2").vw.setHeight((vwa.get("panel1").vw.getHeight()));

vwa.get("panel3").vw.setHeight((vwa.get("panel1").vw.getHeight()));

vwa.get("panel4").vw.setHeight((vwa.get("panel1").vw.getHeight()));

// The first row starts right at imageviewa's bottom, and the second starts 25*Scale below it.
vwa.get("panel1").vw.setTop((((vwa.get("imageviewa").vw.getTop()))+((vwa.get("imageviewa").vw.getHeight()))));

vwa.get("panel2").vw.setTop((vwa.get("panel1").vw.getTop()));

vwa.get("panel3").vw.setTop((int)((((vwa.get("panel1").vw.getTop()))+((vwa.get("panel1").vw.getHeight())))+((25)*(Scale))));

vwa.get("panel4").vw.setTop((vwa.get("panel3").vw.getTop()));

// The columns sit 10*Scale apart, symmetric about Width/2. At Width 1080, Scale 3 and panel width
// 300, panel1's left is 225 and panel2's is 555.
vwa.get("panel1").vw.setLeft((int)(((Width)*(0.5))-((5)*(Scale))-(vwa.get("panel1").vw.getWidth())));

vwa.get("panel2").vw.setLeft((int)(((Width)*(0.5))+((5)*(Scale))));

vwa.get("panel3").vw.setLeft((vwa.get("panel1").vw.getLeft()));

vwa.get("panel4").vw.setLeft((vwa.get("panel2").vw.getLeft()));

}else {
// In landscape the left half holds imageviewa at the top. It is 45% of the width, centred on
// Width/4, with the same 9:1 ratio.
vwa.get("imageviewa").vw.setTop(0);

vwa.get("imageviewa").vw.setWidth((int)((Width)*(0.45)));

vwa.get("imageviewa").vw.setLeft((int)(((Width)*(0.25))-(((vwa.get("imageviewa").vw.getWidth())/2))));

vwa.get("imageviewa").vw.setHeight((int)(((vwa.get("imageviewa").vw.getWidth())/(double)(9))));

// The panels are squares 38% of Height, so Height 1080 gives 410.
vwa.get("panel1").vw.setHeight((int)((Height)*(0.38)));

vwa.get("panel1").vw.setWidth((vwa.get("panel1").vw.getHeight()));

vwa.get("panel2").vw.setWidth((vwa.get("panel1").vw.getWidth()));

vwa.get("panel3").vw.setWidth((vwa.get("panel1").vw.getWidth()));

vwa.get("panel4").vw.setWidth((vwa.get("panel1").vw.getWidth()));

vwa.get("panel2").vw.setHeight((vwa.get("panel1").vw.getHeight()));

vwa.get("panel3").vw.setHeight((vwa.get("panel1").vw.getHeight()));

vwa.get("panel4").vw.setHeight((vwa.get("panel1").vw.getHeight()));

// The rows start 15*Scale under imageviewa and are 5*Scale apart.
vwa.get("panel1").vw.setTop((int)(((((vwa.get("imageviewa").vw.getTop()))+((vwa.get("imageviewa").vw.getHeight())))+((15)*(Scale)))));

vwa.get("panel2").vw.setTop((vwa.get("panel1").vw.getTop()));

vwa.get("panel3").vw.setTop((int)(((((vwa.get("panel1").vw.getTop()))+((vwa.get("panel1").vw.getHeight())))+((5)*(Scale)))));

vwa.get("panel4").vw.setTop((vwa.get("panel3").vw.getTop()));

// The columns sit 4*Scale apart, centred on Width/4.
vwa.get("panel1").vw.setLeft((int)(((Width)*(0.25))-((2)*(Scale))-(vwa.get("panel1").vw.getWidth())));

vwa.get("panel2").vw.setLeft((int)(((Width)*(0.25))+((2)*(Scale))));

vwa.get("panel3").vw.setLeft((vwa.get("panel1").vw.getLeft()));

vwa.get("panel4").vw.setLeft((vwa.get("panel2").vw.getLeft()));

// The right half starts at Width/2, with labelcal at the top and panelcal below it, filling down
// to 2*Scale above the bottom.
vwa.get("labelcal").vw.setTop(0);

vwa.get("labelcal").vw.setWidth((int)((Width)*(0.35)));

vwa.get("panelcal").vw.setTop((((vwa.get("labelcal").vw.getTop()))+((vwa.get("labelcal").vw.getHeight()))));

vwa.get("panelcal").vw.setLeft((int)((Width)*(0.5)));

vwa.get("panelcal").vw.setWidth((int)((Width)*(0.5)));

vwa.get("panelcal").vw.setHeight((int)((Height)*(1.0)-((vwa.get("labelcal").vw.getHeight()))-((2)*(Scale))));

}
;
// The rest runs for both orientations and depends on the panel, labelcal and panelcal positions
// set above. mascara covers the whole layout.
vwa.get("mascara").vw.setTop(0);

vwa.get("mascara").vw.setLeft(0);

vwa.get("mascara").vw.setWidth((int)((Width)*(1.0)));

vwa.get("mascara").vw.setHeight((int)((Height)*(1.0)));

// textcalendas is 80% by 60% of the layout, centred.
vwa.get("textcalendas").vw.setWidth((int)((Width)*(0.8)));

vwa.get("textcalendas").vw.setLeft((int)(((Width)*(0.5))-(((vwa.get("textcalendas").vw.getWidth())/2))));

vwa.get("textcalendas").vw.setHeight((int)((Height)*(0.6)));

vwa.get("textcalendas").vw.setTop((int)(((Height)*(0.5))-(((vwa.get("textcalendas").vw.getHeight())/2))));

// labelcalendas and scrollview1 use zero offsets and textcalendas's own sizes, so they are placed
// from textcalendas's top-left. scrollview1 gets the height left below labelcalendas.
vwa.get("labelcalendas").vw.setTop(0);

vwa.get("labelcalendas").vw.setLeft(0);

vwa.get("labelcalendas").vw.setWidth((vwa.get("textcalendas").vw.getWidth()));

vwa.get("scrollview1").vw.setTop((((vwa.get("labelcalendas").vw.getTop()))+((vwa.get("labelcalendas").vw.getHeight()))));

vwa.get("scrollview1").vw.setLeft(0);

vwa.get("scrollview1").vw.setWidth((vwa.get("textcalendas").vw.getWidth()));

vwa.get("scrollview1").vw.setHeight((((vwa.get("textcalendas").vw.getHeight()))-((vwa.get("scrollview1").vw.getTop()))));

// labelp1a overlaps panel1's bottom by 5*Scale and is centred on it; with equal widths, its left
// equals panel1's left. Panels 2 to 4 repeat this pattern.
vwa.get("labelp1a").vw.setTop((int)((((vwa.get("panel1").vw.getTop()))+((vwa.get("panel1").vw.getHeight())))-((5)*(Scale))));

vwa.get("labelp1a").vw.setWidth((vwa.get("panel1").vw.getWidth()));

vwa.get("labelp1a").vw.setLeft((((vwa.get("panel1").vw.getLeft()))+(((vwa.get("panel1").vw.getWidth())/2))-(((vwa.get("labelp1a").vw.getWidth())/2))));

// imageview1 keeps its scaled size and is pinned to panel1's bottom-right corner.
vwa.get("imageview1").vw.setTop((((vwa.get("panel1").vw.getTop()))+((vwa.get("panel1").vw.getHeight()))-((vwa.get("imageview1").vw.getHeight()))));

vwa.get("imageview1").vw.setLeft((((vwa.get("panel1").vw.getLeft()))+((vwa.get("panel1").vw.getWidth()))-((vwa.get("imageview1").vw.getWidth()))));

// imageview1a is a square 20*Scale smaller than panel1. It is centred using only panel1's size,
// not its left or top, so it is placed in panel1's own coordinates. A 300 panel at Scale 3 gives
// 240, with top and left 30.
vwa.get("imageview1a").vw.setHeight((int)((vwa.get("panel1").vw.getHeight())-((20)*(Scale))));

vwa.get("imageview1a").vw.setWidth((vwa.get("imageview1a").vw.getHeight()));

vwa.get("imageview1a").vw.setTop((int)(((vwa.get("panel1").vw.getHeight())/(double)(2))-(((vwa.get("imageview1a").vw.getHeight())/2))));

vwa.get("imageview1a").vw.setLeft((int)(((vwa.get("panel1").vw.getWidth())/(double)(2))-(((vwa.get("imageview1a").vw.getWidth())/2))));

vwa.get("labelp2a").vw.setTop((int)((((vwa.get("panel2").vw.getTop()))+((vwa.get("panel2").vw.getHeight())))-((5)*(Scale))));

vwa.get("labelp2a").vw.setWidth((vwa.get("panel2").vw.getWidth()));

vwa.get("labelp2a").vw.setLeft((((vwa.get("panel2").vw.getLeft()))+(((vwa.get("panel2").vw.getWidth())/2))-(((vwa.get("labelp2a").vw.getWidth())/2))));

vwa.get("imageview2").vw.setTop((((vwa.get("panel2").vw.getTop()))+((vwa.get("panel2").vw.getHeight()))-((vwa.get("imageview2").vw.getHeight()))));

vwa.get("imageview2").vw.setLeft((((vwa.get("panel2").vw.getLeft()))+((vwa.get("panel2").vw.getWidth()))-((vwa.get("imageview2").vw.getWidth()))));

vwa.get("imageview2a").vw.setHeight((int)((vwa.get("panel2").vw.getHeight())-((20)*(Scale))));

vwa.get("imageview2a").vw.setWidth((vwa.get("imageview2a").vw.getHeight()));

vwa.get("imageview2a").vw.setTop((int)(((vwa.get("panel2").vw.getHeight())/(double)(2))-(((vwa.get("imageview2a").vw.getHeight())/2))));

vwa.get("imageview2a").vw.setLeft((int)(((vwa.get("panel2").vw.getWidth())/(double)(2))-(((vwa.get("imageview2a").vw.getWidth())/2))));

vwa.get("labelp3a").vw.setTop((int)((((vwa.get("panel3").vw.getTop()))+((vwa.get("panel3").vw.getHeight())))-((5)*(Scale))));

vwa.get("labelp3a").vw.setWidth((vwa.get("panel3").vw.getWidth()));

vwa.get("labelp3a").vw.setLeft((((vwa.get("panel3").vw.getLeft()))+(((vwa.get("panel3").vw.getWidth())/2))-(((vwa.get("labelp3a").vw.getWidth())/2))));

vwa.get("imageview3").vw.setTop((((vwa.get("panel3").vw.getTop()))+((vwa.get("panel3").vw.getHeight()))-((vwa.get("imageview3").vw.getHeight()))));

vwa.get("imageview3").vw.setLeft((((vwa.get("panel3").vw.getLeft()))+((vwa.get("panel3").vw.getWidth()))-((vwa.get("imageview3").vw.getWidth()))));

vwa.get("imageview3a").vw.setHeight((int)((vwa.get("panel3").vw.getHeight())-((20)*(Scale))));

vwa.get("imageview3a").vw.setWidth((vwa.get("imageview3a").vw.getHeight()));

vwa.get("imageview3a").vw.setTop((int)(((vwa.get("panel3").vw.getHeight())/(double)(2))-(((vwa.get("imageview3a").vw.getHeight())/2))));

vwa.get("imageview3a").vw.setLeft((int)(((vwa.get("panel3").vw.getWidth())/(double)(2))-(((vwa.get("imageview3a").vw.getWidth())/2))));

vwa.get("labelp4a").vw.setTop((int)((((vwa.get("panel4").vw.getTop()))+((vwa.get("panel4").vw.getHeight())))-((5)*(Scale))));

vwa.get("labelp4a").vw.setWidth((vwa.get("panel4").vw.getWidth()));

vwa.get("labelp4a").vw.setLeft((((vwa.get("panel4").vw.getLeft()))+(((vwa.get("panel4").vw.getWidth())/2))-(((vwa.get("labelp4a").vw.getWidth())/2))));

vwa.get("imageview4").vw.setTop((((vwa.get("panel4").vw.getTop()))+((vwa.get("panel4").vw.getHeight()))-((vwa.get("imageview4").vw.getHeight()))));

vwa.get("imageview4").vw.setLeft((((vwa.get("panel4").vw.getLeft()))+((vwa.get("panel4").vw.getWidth()))-((vwa.get("imageview4").vw.getWidth()))));

vwa.get("imageview4a").vw.setHeight((int)((vwa.get("panel4").vw.getHeight())-((20)*(Scale))));

vwa.get("imageview4a").vw.setWidth((vwa.get("imageview4a").vw.getHeight()));

vwa.get("imageview4a").vw.setTop((int)(((vwa.get("panel4").vw.getHeight())/(double)(2))-(((vwa.get("imageview4a").vw.getHeight())/2))));

vwa.get("imageview4a").vw.setLeft((int)(((vwa.get("panel4").vw.getWidth())/(double)(2))-(((vwa.get("imageview4a").vw.getWidth())/2))));

// cal1 and cal2 share labelcal's final top. cal2 is right-aligned with panelcal's right edge, and
// cal1 sits 7*Scale to its left.
vwa.get("cal1").vw.setTop((vwa.get("labelcal").vw.getTop()));

vwa.get("cal2").vw.setTop((vwa.get("labelcal").vw.getTop()));

vwa.get("cal2").vw.setLeft((((vwa.get("panelcal").vw.getLeft()))+((vwa.get("panelcal").vw.getWidth()))-((vwa.get("cal2").vw.getWidth()))));

vwa.get("cal1").vw.setLeft((int)((vwa.get("cal2").vw.getLeft())-((7)*(Scale))-(vwa.get("cal1").vw.getWidth())));

// labelcal2's left is only set at the end of the script, to panelcal's left, so this width reads
// that left. This also replaces labelcal's width set earlier in either branch.
vwa.get("labelcal").vw.setWidth((int)((vwa.get("cal1").vw.getLeft())-(((vwa.get("panelcal").vw.getLeft())+((vwa.get("labelcal2").vw.getWidth()))))));

// labelcal ends 10*Scale before cal1. With panelcal's left 0, labelcal2's width 100, cal1's left
// 700 and Scale 3, the width is 600 and the left is 70.
vwa.get("labelcal").vw.setLeft((int)((vwa.get("cal1").vw.getLeft())-((10)*(Scale))-(vwa.get("labelcal").vw.getWidth())));

// labelcal2 goes on the same row as labelcal, at panelcal's left edge.
vwa.get("labelcal2").vw.setTop((vwa.get("labelcal").vw.getTop()));

vwa.get("labelcal2").vw.setLeft((vwa.get("panelcal").vw.getLeft()));

		}
}
