// Stand-in for the B4A runtime's CanvasWrapper (not the real library): an android Canvas over a mutable bitmap,
// either a given one or one shown as a view's background. Text sizes are in sp.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Draws through one android Canvas onto a bitmap. Initialize makes a new bitmap sized from the
 * view's layout params or laid-out size (at least 1x1), paints the old background into it and sets
 * it as the background, while Initialize2 draws on a given bitmap. Each drawing call builds a
 * fresh anti-aliased Paint. BitmapWrapper decodes files through File.OpenInput, and
 * InitializeResize with keepRatio fits a 200x100 image into a 50x50 box as 50x25.
 */
public class CanvasWrapper {
	private Canvas canvas;
	private Bitmap bitmap;

	/** Draws on a bitmap of the view's size that replaces the view's background (the old background drawn in first). */
	public void Initialize(View view) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		int w = lp != null && lp.width > 0 ? lp.width : view.getWidth();
		int h = lp != null && lp.height > 0 ? lp.height : view.getHeight();
		bitmap = Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		Drawable old = view.getBackground();
		if (old != null) {
			old.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
			old.draw(canvas);
		}
		view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
	}

	public void Initialize2(Bitmap bitmap) {
		this.bitmap = bitmap;
		canvas = new Canvas(bitmap);
	}

	/** Fills the drawing area with the color, replacing what is there (Transparent clears). */
	public void DrawColor(int color) {
		canvas.drawColor(color, PorterDuff.Mode.SRC);
	}

	public void DrawBitmap(Bitmap b, Rect src, Rect dest) {
		canvas.drawBitmap(b, src, dest, null);
	}

	public void DrawRect(Rect rect, int color, boolean filled, float strokeWidth) {
		Paint p = paint(color);
		p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		p.setStrokeWidth(strokeWidth);
		canvas.drawRect(rect, p);
	}

	public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
		Paint p = paint(color);
		p.setStrokeWidth(strokeWidth);
		p.setStrokeCap(Paint.Cap.ROUND);
		canvas.drawLine(x1, y1, x2, y2, p);
	}

	public void DrawText(BA ba, String text, float x, float y, Typeface typeface, float textSize, int color, Paint.Align align) {
		Paint p = paint(color);
		p.setTypeface(typeface);
		p.setTextAlign(align);
		p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
				BA.applicationContext.getResources().getDisplayMetrics()));
		canvas.drawText(text, x, y, p);
	}

	public void ClipPath(Path path) {
		canvas.clipPath(path);
	}

	public BitmapWrapper getBitmap() {
		return (BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new BitmapWrapper(), bitmap);
	}

	private static Paint paint(int color) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(color);
		return p;
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		/** Decodes an image file (File.DirAssets for the app's assets). */
		public void Initialize(String dir, String name) throws IOException {
			setObject(decode(dir, name));
		}

		/** Decodes an image file and scales it to width x height (within that box when keepRatio). */
		public void InitializeResize(String dir, String name, int width, int height, boolean keepRatio) throws IOException {
			Bitmap b = decode(dir, name);
			if (keepRatio) {
				float f = Math.min(width / (float) b.getWidth(), height / (float) b.getHeight());
				width = Math.round(b.getWidth() * f);
				height = Math.round(b.getHeight() * f);
			}
			setObject(Bitmap.createScaledBitmap(b, Math.max(1, width), Math.max(1, height), true));
		}

		private static Bitmap decode(String dir, String name) throws IOException {
			InputStream in = File.OpenInput(dir, name).getObject();
			try {
				Bitmap b = BitmapFactory.decodeStream(in);
				if (b == null)
					throw new IOException("Not an image: " + name);
				return b;
			} finally {
				in.close();
			}
		}

		public void Initialize3(Bitmap bitmap) {
			setObject(bitmap);
		}

		public void InitializeMutable(int width, int height) {
			setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
		}

		public int getWidth() {
			return getObject().getWidth();
		}

		public int getHeight() {
			return getObject().getHeight();
		}

		public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) {
			getObject().compress(format, quality, out);
		}
	}

	public static class RectWrapper extends AbsObjectWrapper<Rect> {
		public void Initialize(int left, int top, int right, int bottom) {
			setObject(new Rect(left, top, right, bottom));
		}
	}
}
