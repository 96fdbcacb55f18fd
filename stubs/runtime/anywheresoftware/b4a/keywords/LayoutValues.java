// Stand-in for the B4A runtime's LayoutValues (not the real library): the size and scale a layout is loaded at.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
	public final int width, height;
	public final float scale;

	public LayoutValues(int width, int height, float scale) {
		this.width = width;
		this.height = height;
		this.scale = scale;
	}
}
