// Stand-in for the B4A runtime's Msgbox (not the real library): dismisses the dialogs that Common opens.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	static final ArrayList<Dialog> open = new ArrayList<Dialog>();

	public static void register(Dialog d) {
		open.add(d);
	}

	public static void dismiss(boolean onlyIfOpen) {
		isDismissing = true;
		for (Dialog d : open)
			d.dismiss();
		open.clear();
	}
}
