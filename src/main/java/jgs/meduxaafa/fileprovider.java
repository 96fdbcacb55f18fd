package jgs.meduxaafa;

import android.content.Intent;

import anywheresoftware.b4a.BA;

// A B4A class module: files in _sharedfolder (the "shared" folder of the app's files dir) are handed to other apps
// through the manifest's androidx FileProvider (authority <package>.provider, res/xml/provider_paths.xml).
public class fileprovider {
public BA ba;
public String _sharedfolder = "";

public String  _class_globals() throws Exception{
_sharedfolder = "";
return "";
}
public String  _initialize(BA _ba) throws Exception{
ba = _ba;
_class_globals();
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "shared");
_sharedfolder = anywheresoftware.b4a.keywords.Common.File.getDirInternal() + "/shared";
return "";
}
// Sets the intent's data to a content:// uri of the file and lets the receiving app read it.
public String  _setfileuriasintentdata(anywheresoftware.b4a.objects.IntentWrapper _intent,String _filename) throws Exception{
_intent.getObject().setData(androidx.core.content.FileProvider.getUriForFile(BA.applicationContext,
		BA.packageName + ".provider", new java.io.File(_sharedfolder, _filename)));
_intent.getObject().addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
return "";
}
}
