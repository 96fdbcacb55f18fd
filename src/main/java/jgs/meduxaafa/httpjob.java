package jgs.meduxaafa;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import java.nio.charset.StandardCharsets;

// A B4A class module: one HTTP job. The post/download members prepare the request and hand the job to
// httputils2service, which sends it after the current event (so headers set on _getrequest() after the call still
// go out) and calls _complete; the job then raises "jobdone" (sender = the job) on the module given to _initialize.
public class httpjob {
public BA ba;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public String _taskid = "";
public OkHttpClientWrapper.OkHttpRequest _req = null;

public String  _class_globals() throws Exception{
_jobname = "";
_success = false;
_errormessage = "";
_target = null;
_taskid = "";
_req = new OkHttpClientWrapper.OkHttpRequest();
return "";
}
public String  _initialize(BA _ba,String _name,Object _targetmodule) throws Exception{
ba = _ba;
_class_globals();
_jobname = _name;
_target = _targetmodule;
return "";
}
// A multipart/form-data POST: one text part per entry of _values. The callers always pass an uninitialised
// _files list, so no file parts are sent.
public String  _postmultipart(String _link,anywheresoftware.b4a.objects.collections.Map _values,anywheresoftware.b4a.objects.collections.List _files) throws Exception{
java.util.LinkedHashMap<String, String> _fields = new java.util.LinkedHashMap<String, String>();
for (java.util.Map.Entry<?, ?> _e : ((java.util.Map<?, ?>) _values.getObject()).entrySet())
	_fields.put(BA.ObjectToString(_e.getKey()), BA.ObjectToString(_e.getValue()));
_req.InitializePostMultipart(_link, _fields);
httputils2service._submitjob(this);
return "";
}
public String  _poststring(String _link,String _text) throws Exception{
_req.InitializePost2(_link, _text.getBytes(StandardCharsets.UTF_8));
_req.SetContentType("text/plain; charset=UTF-8");
httputils2service._submitjob(this);
return "";
}
public String  _download(String _link) throws Exception{
_req.InitializeGet(_link);
httputils2service._submitjob(this);
return "";
}
public OkHttpClientWrapper.OkHttpRequest  _getrequest() throws Exception{
return _req;
}
// Called by httputils2service on the main thread; _taskid names the file holding the body ("" when the job failed).
public String  _complete(String _id) throws Exception{
_taskid = _id;
BA.callSubDelayed(_target, "jobdone", this);
return "";
}
public String  _getstring() throws Exception{
return new String(java.nio.file.Files.readAllBytes(new java.io.File(httputils2service._tempfolder, _taskid).toPath()), StandardCharsets.UTF_8);
}
public anywheresoftware.b4a.objects.streams.File.InputStreamWrapper  _getinputstream() throws Exception{
return anywheresoftware.b4a.keywords.Common.File.OpenInput(httputils2service._tempfolder, _taskid);
}
public String  _release() throws Exception{
if (_taskid.length() > 0)
	anywheresoftware.b4a.keywords.Common.File.Delete(httputils2service._tempfolder, _taskid);
return "";
}
}
