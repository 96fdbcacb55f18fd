// Stand-in for the AHLocale library (not the real library): the device's default java.util.Locale.
package de.amberhome.locale;

import java.util.Locale;

import anywheresoftware.b4a.AbsObjectWrapper;

public class AHLocale extends AbsObjectWrapper<Locale> {
	public void Initialize() {
		setObject(Locale.getDefault());
	}

	public String getLanguage() {
		return getObject().getLanguage();
	}
}
