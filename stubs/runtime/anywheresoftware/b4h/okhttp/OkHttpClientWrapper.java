// Stand-in for the B4A OkHttp library's OkHttpClientWrapper (not the real library): hands the HTTP work to okhttp3.
// A request whose host has the system property `redirect.<host>` (e.g. -Dredirect.www.example.org=http://127.0.0.1:8089)
// goes to that scheme, host and port instead, path and query kept.
package anywheresoftware.b4h.okhttp;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.Map;

import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class OkHttpClientWrapper extends AbsObjectWrapper<OkHttpClient> {

	public void Initialize() {
		setObject(new OkHttpClient());
	}

	/** Sends the request on OkHttp's own threads; `callback` gets the response or the failure. */
	public void ExecuteAsync(OkHttpRequest request, Callback callback) {
		getObject().newCall(request.build()).enqueue(callback);
	}

	/** A request being prepared: headers and content type may still change until it is executed. */
	public static class OkHttpRequest extends AbsObjectWrapper<Request.Builder> {
		private String url;
		private byte[] data;
		private RequestBody body;
		private String contentType = "application/octet-stream";

		public void InitializeGet(String url) {
			start(url);
		}

		/** A POST of raw bytes, sent with the content type set by SetContentType. */
		public void InitializePost2(String url, byte[] data) {
			start(url);
			this.data = data;
		}

		/** A multipart/form-data POST with one text part per entry. */
		public void InitializePostMultipart(String url, Map<String, String> fields) {
			MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
			for (Map.Entry<String, String> e : fields.entrySet())
				mb.addFormDataPart(e.getKey(), e.getValue());
			start(url);
			body = mb.build();
		}

		private void start(String url) {
			setObject(new Request.Builder());
			this.url = url;
			data = null;
			body = null;
		}

		public void SetHeader(String name, String value) {
			getObject().header(name, value);
		}

		public void SetContentType(String contentType) {
			this.contentType = contentType;
		}

		/** The request as it stands now; an address OkHttp can't parse throws IllegalArgumentException. */
		Request build() {
			getObject().url(redirect(url));
			if (data != null)
				getObject().post(RequestBody.create(data, MediaType.get(contentType)));
			else if (body != null)
				getObject().post(body);
			return getObject().build();
		}

		private static HttpUrl redirect(String url) {
			HttpUrl u = HttpUrl.get(url);
			String base = System.getProperty("redirect." + u.host());
			if (base == null)
				return u;
			HttpUrl b = HttpUrl.get(base);
			return u.newBuilder().scheme(b.scheme()).host(b.host()).port(b.port()).build();
		}
	}
}
