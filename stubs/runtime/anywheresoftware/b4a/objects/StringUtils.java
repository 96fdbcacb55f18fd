// Stand-in for the B4A runtime's StringUtils (not the real library): Base64 and the height of wrapped text in a TextView.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.util.Base64;
import android.widget.TextView;

public class StringUtils {
	public String EncodeBase64(byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}

	/** The height the text takes in the view's width, wrapped with the view's paint. */
	public int MeasureMultilineTextHeight(TextView view, CharSequence text) {
		int width = view.getWidth();
		if (width == 0 && view.getLayoutParams() != null)
			width = view.getLayoutParams().width;
		width = Math.max(0, width - view.getPaddingLeft() - view.getPaddingRight());
		StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), view.getPaint(), width)
				.setLineSpacing(view.getLineSpacingExtra(), view.getLineSpacingMultiplier())
				.setIncludePad(view.getIncludeFontPadding()).build();
		return layout.getHeight();
	}
}
