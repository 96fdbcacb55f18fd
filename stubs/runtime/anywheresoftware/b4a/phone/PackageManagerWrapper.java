// Stand-in for the B4A Phone library's PackageManagerWrapper (not the real library): queries android's PackageManager.
package anywheresoftware.b4a.phone;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class PackageManagerWrapper {
	/** The activities that can handle the intent, as "package/class" component names. */
	public List QueryIntentActivities(Intent intent) {
		List result = new List();
		result.Initialize();
		for (ResolveInfo ri : BA.applicationContext.getPackageManager().queryIntentActivities(intent, 0))
			result.Add(new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name).flattenToShortString());
		return result;
	}
}
