package jgs.meduxaafa;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

// A B4A service module in shape (process globals and subs), kept a plain class with static members: nothing
// starts it as an android Service, so the manifest does not name it. It sends each job's request on OkHttp's
// threads, writes the body to a file in the app's cache dir and completes the job on the main thread.
public class httputils2service {
public static OkHttpClientWrapper _hc = null;
public static String _tempfolder = "";
public static int _taskcounter = 0;

public static String  _process_globals() throws Exception{
_hc = new OkHttpClientWrapper();
_tempfolder = "";
_taskcounter = 0;
return "";
}
// Sends the job after the current event has returned, so the caller can still set headers on its request.
public static String  _submitjob(final httpjob _job) throws Exception{
BA.handler.post(new Runnable() {
	public void run() {
		if (!_hc.IsInitialized()) {
			_hc.Initialize();
			_tempfolder = BA.applicationContext.getCacheDir().getAbsolutePath();
		}
		final String id = String.valueOf(++_taskcounter);
		try {
			_hc.ExecuteAsync(_job._req, new Callback() {
				public void onResponse(Call call, Response response) {
					try (Response r = response) {
						if (!r.isSuccessful()) {
							String body = r.body().string();
							finish(_job, "", body.length() > 0 ? body : r.code() + " " + r.message());
							return;
						}
						java.nio.file.Files.copy(r.body().byteStream(), new java.io.File(_tempfolder, id).toPath(),
								java.nio.file.StandardCopyOption.REPLACE_EXISTING);
						finish(_job, id, "");
					} catch (IOException e) {
						finish(_job, "", e.toString());
					}
				}
				public void onFailure(Call call, IOException e) {
					finish(_job, "", e.toString());
				}
			});
		} catch (IllegalArgumentException e) {
			finish(_job, "", e.getMessage());
		}
	}
});
return "";
}
private static void finish(final httpjob _job, final String _id, final String _error) {
BA.handler.post(new Runnable() {
	public void run() {
		_job._success = _id.length() > 0;
		_job._errormessage = _error;
		try {
			_job._complete(_id);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
});
}
}
