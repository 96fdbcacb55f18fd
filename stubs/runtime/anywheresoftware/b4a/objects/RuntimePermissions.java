// Stand-in for the B4A runtime's RuntimePermissions (not the real library): checks a permission, or asks the running
// activity for it; the answer arrives as activity_permissionresult(permission, granted).
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class RuntimePermissions {
	public void CheckAndRequest(BA ba, String permission) {
		if (BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
			ba.raiseEventFromUI(null, "activity_permissionresult", permission, true);
			return;
		}
		Activity activity = Common.activityOf(ba);
		if (activity == null)
			ba.raiseEventFromUI(null, "activity_permissionresult", permission, false);
		else
			activity.requestPermissions(new String[] {permission}, 0);
	}
}
