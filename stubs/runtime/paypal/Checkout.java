// PayPal stand-in (billing, not rebuilt; not PayPal's code): takes the place of PayPal's checkout script, which a page
// loaded into a WebView names, so nothing is fetched. It renders no button and answers as a payer who does not pay:
// the page's own onCancel address loads. Only a test's own call to approveNext(token) makes the next checkout approve:
// PayPal's return address carrying the token, then the page's onAuthorize address.
package paypal;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Collections;
import java.util.Map;

public final class Checkout {
	/** The script a page names to show PayPal's checkout. */
	public static final String SCRIPT = "paypalobjects.com/api/checkout.js";
	private static String approvedToken;

	private Checkout() {
	}

	/** For tests only: the next checkout is approved, with this token. */
	public static void approveNext(String token) {
		approvedToken = token;
	}

	/** Runs in place of the checkout script when `html`, loaded into `view`, names it. */
	public static void page(final WebView view, final WebViewClient client, String html) {
		if (client == null || !html.contains(SCRIPT))
			return;
		final String token = approvedToken;
		approvedToken = null;
		final String cancel = address(html, "onCancel"), authorize = address(html, "onAuthorize");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (token == null) {
					go(view, client, cancel);
				} else {
					go(view, client, "https://www.paypal.com/checkoutnow?token=" + token + "&useraction=commit");
					go(view, client, authorize);
				}
			}
		});
	}

	/** The address the page's handler `name` sends the window to (window.location.href = '...'). */
	private static String address(String html, String name) {
		int h = html.indexOf(name + ":");
		int at = h < 0 ? -1 : html.indexOf("window.location.href", h);
		int from = at < 0 ? -1 : html.indexOf('\'', at);
		return from < 0 ? null : html.substring(from + 1, html.indexOf('\'', from + 1));
	}

	/** A navigation of the page: the client may take it over; otherwise the address loads and finishes. */
	private static void go(WebView view, WebViewClient client, final String url) {
		if (url == null)
			return;
		WebResourceRequest request = new WebResourceRequest() {
			public Uri getUrl() { return Uri.parse(url); }
			public boolean isForMainFrame() { return true; }
			public boolean isRedirect() { return false; }
			public boolean hasGesture() { return false; }
			public String getMethod() { return "GET"; }
			public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
		};
		if (!client.shouldOverrideUrlLoading(view, request))
			client.onPageFinished(view, url);
	}
}
