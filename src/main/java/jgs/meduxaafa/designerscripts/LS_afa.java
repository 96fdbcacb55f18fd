/*
 * Lays out a screen of six square image tiles in two columns and three rows under a full-width
 * banner, with a caption under each tile and a companion image at each tile's top. Every view is
 * first scaled at rate 0.3. Then, only in portrait, the banner, the tile size and the grid
 * positions are computed from the screen width and height. The caption and companion steps run in
 * every orientation and read the tiles' positions, so in landscape they follow wherever scaling
 * left the tiles. Many statements read values set by earlier ones, so their order matters.
 */
package jgs.meduxaafa.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_afa {
public static void LS_general(BA ba, View view, LayoutValues _values, Map _duration, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);
if (BA.ObjectToBoolean(String.valueOf(LayoutBuilder.isPortrait()))) { 
// The banner spans the width less 30*scale on each side and is nine times wider than tall; for
// width 1080 and scale 3 it is 900 by 100, with left 540-450 = 90.
views.get("imageviewa").vw.setWidth((int)(width*1d-60d*scale));
views.get("imageviewa").vw.setHeight((int)(views.get("imageviewa").vw.getWidth()/9d));
views.get("imageviewa").vw.setLeft((int)(width*.5d-(views.get("imageviewa").vw.getWidth())/2));
// The tile side is the width less 50*scale, divided by 2.5, and every other tile copies tile one's
// size; width 1080 and scale 3 give (1080-150)/2.5 = 372.
views.get("imageview1a").vw.setWidth((int)((width*1d-50d*scale)/2.5d));
views.get("imageview1a").vw.setHeight(views.get("imageview1a").vw.getWidth());
views.get("imageview2a").vw.setWidth(views.get("imageview1a").vw.getWidth());
views.get("imageview2a").vw.setHeight(views.get("imageview1a").vw.getHeight());
views.get("imageview3a").vw.setWidth(views.get("imageview1a").vw.getWidth());
views.get("imageview3a").vw.setHeight(views.get("imageview1a").vw.getHeight());
views.get("imageview4a").vw.setWidth(views.get("imageview1a").vw.getWidth());
views.get("imageview4a").vw.setHeight(views.get("imageview1a").vw.getHeight());
views.get("imageview5a").vw.setWidth(views.get("imageview1a").vw.getWidth());
views.get("imageview5a").vw.setHeight(views.get("imageview1a").vw.getHeight());
views.get("imageview6a").vw.setWidth(views.get("imageview1a").vw.getWidth());
views.get("imageview6a").vw.setHeight(views.get("imageview1a").vw.getHeight());
// The middle row is centred vertically and must be placed first, because the top and bottom rows
// are derived from its top and bottom; height 1920 gives 960-186 = 774.
views.get("imageview3a").vw.setTop((int)(height*.5d-(views.get("imageview3a").vw.getHeight())/2));
views.get("imageview4a").vw.setTop(views.get("imageview3a").vw.getTop());
// Puts the top row's centre halfway through the gap between the banner and the middle row, offset
// by the banner bottom.
views.get("imageview1a").vw.setTop((int)((views.get("imageview3a").vw.getTop()-(views.get("imageviewa").vw.getTop()+views.get("imageviewa").vw.getHeight()))/2d+(views.get("imageviewa").vw.getTop()+views.get("imageviewa").vw.getHeight())-(views.get("imageview1a").vw.getHeight())/2));
views.get("imageview2a").vw.setTop(views.get("imageview1a").vw.getTop());
// Columns sit 10*scale either side of the centre line, leaving a 20*scale gutter; with the numbers
// above, the left column starts at 540-30-372 = 138 and the right one at 570, so the right column
// ends 138 from the edge.
views.get("imageview1a").vw.setLeft((int)(width*.5d-10d*scale-views.get("imageview1a").vw.getWidth()));
views.get("imageview2a").vw.setLeft((int)(width*.5d+10d*scale));
views.get("imageview3a").vw.setLeft(views.get("imageview1a").vw.getLeft());
views.get("imageview4a").vw.setLeft(views.get("imageview2a").vw.getLeft());
views.get("imageview5a").vw.setLeft(views.get("imageview1a").vw.getLeft());
views.get("imageview6a").vw.setLeft(views.get("imageview2a").vw.getLeft());
// The bottom row is centred in the space between the middle row's bottom and the screen bottom;
// continuing the example, (1920-1146)/2 + 1146 - 186 = 1347.
views.get("imageview5a").vw.setTop((int)((height*1d-(views.get("imageview3a").vw.getTop()+views.get("imageview3a").vw.getHeight()))/2d+(views.get("imageview3a").vw.getTop()+views.get("imageview3a").vw.getHeight())-(views.get("imageview5a").vw.getHeight())/2));
views.get("imageview6a").vw.setTop(views.get("imageview5a").vw.getTop());
}; 
// Each caption takes its tile's width, so the centring formula leaves it flush with the tile's
// left edge; its top is the tile's bottom edge.
views.get("labelp1a").vw.setWidth(views.get("imageview1a").vw.getWidth());
views.get("labelp1a").vw.setLeft((int)(views.get("imageview1a").vw.getLeft()+(views.get("imageview1a").vw.getWidth())/2-(views.get("labelp1a").vw.getWidth())/2));
views.get("labelp1a").vw.setTop(views.get("imageview1a").vw.getTop()+views.get("imageview1a").vw.getHeight());
// The companion image shares the tile's top, and its right edge lands 10*scale past the tile's
// right edge, whatever its own scaled width; with tile left 138, side 372 and scale 3, that edge
// is at 540.
views.get("imageview1").vw.setTop(views.get("imageview1a").vw.getTop());
views.get("imageview1").vw.setLeft((int)(views.get("imageview1a").vw.getLeft()+views.get("imageview1a").vw.getWidth()+10d*scale-views.get("imageview1").vw.getWidth()));
// The same caption and companion pattern repeats for tiles two to six.
views.get("labelp2a").vw.setWidth(views.get("imageview2a").vw.getWidth());
views.get("labelp2a").vw.setLeft((int)(views.get("imageview2a").vw.getLeft()+(views.get("imageview2a").vw.getWidth())/2-(views.get("labelp2a").vw.getWidth())/2));
views.get("labelp2a").vw.setTop(views.get("imageview2a").vw.getTop()+views.get("imageview2a").vw.getHeight());
views.get("imageview2").vw.setTop(views.get("imageview2a").vw.getTop());
views.get("imageview2").vw.setLeft((int)(views.get("imageview2a").vw.getLeft()+views.get("imageview2a").vw.getWidth()+10d*scale-views.get("imageview2").vw.getWidth()));
views.get("labelp3a").vw.setWidth(views.get("imageview3a").vw.getWidth());
views.get("labelp3a").vw.setLeft((int)(views.get("imageview3a").vw.getLeft()+(views.get("imageview3a").vw.getWidth())/2-(views.get("labelp3a").vw.getWidth())/2));
views.get("labelp3a").vw.setTop(views.get("imageview3a").vw.getTop()+views.get("imageview3a").vw.getHeight());
views.get("imageview3").vw.setTop(views.get("imageview3a").vw.getTop());
views.get("imageview3").vw.setLeft((int)(views.get("imageview3a").vw.getLeft()+views.get("imageview3a").vw.getWidth()+10d*scale-views.get("imageview3").vw.getWidth()));
views.get("labelp4a").vw.setWidth(views.get("imageview4a").vw.getWidth());
views.get("labelp4a").vw.setLeft((int)(views.get("imageview4a").vw.getLeft()+(views.get("imageview4a").vw.getWidth())/2-(views.get("labelp4a").vw.getWidth())/2));
views.get("labelp4a").vw.setTop(views.get("imageview4a").vw.getTop()+views.get("imageview4a").vw.getHeight());
views.get("imageview4").vw.setTop(views.get("imageview4a").vw.getTop());
views.get("imageview4").vw.setLeft((int)(views.get("imageview4a").vw.getLeft()+views.get("imageview4a").vw.getWidth()+10d*scale-views.get("imageview4").vw.getWidth()));
views.get("labelp5a").vw.setWidth(views.get("imageview5a").vw.getWidth());
views.get("labelp5a").vw.setLeft((int)(views.get("imageview5a").vw.getLeft()+(views.get("imageview5a").vw.getWidth())/2-(views.get("labelp5a").vw.getWidth())/2));
views.get("labelp5a").vw.setTop(views.get("imageview5a").vw.getTop()+views.get("imageview5a").vw.getHeight());
views.get("imageview5").vw.setTop(views.get("imageview5a").vw.getTop());
views.get("imageview5").vw.setLeft((int)(views.get("imageview5a").vw.getLeft()+views.get("imageview5a").vw.getWidth()+10d*scale-views.get("imageview5").vw.getWidth()));
views.get("labelp6a").vw.setWidth(views.get("imageview6a").vw.getWidth());
views.get("labelp6a").vw.setLeft((int)(views.get("imageview6a").vw.getLeft()+(views.get("imageview6a").vw.getWidth())/2-(views.get("labelp6a").vw.getWidth())/2));
views.get("labelp6a").vw.setTop(views.get("imageview6a").vw.getTop()+views.get("imageview6a").vw.getHeight());
views.get("imageview6").vw.setTop(views.get("imageview6a").vw.getTop());
views.get("imageview6").vw.setLeft((int)(views.get("imageview6a").vw.getLeft()+views.get("imageview6a").vw.getWidth()+10d*scale-views.get("imageview6").vw.getWidth()));
}
}
