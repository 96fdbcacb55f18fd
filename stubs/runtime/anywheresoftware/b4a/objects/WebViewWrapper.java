// Stand-in for the B4A runtime's WebViewWrapper (not the real library): wraps an android WebView (JavaScript on).
// Raises "<event>_pagefinished"(url) and asks "<event>_overrideurl"(url) -> Boolean before leaving a page.
// A page that names PayPal's checkout script gets the PayPal stand-in (paypal.Checkout) in its place.
package anywheresoftware.b4a.objects;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.BA;

public class WebViewWrapper extends ViewWrapper<WebView> {
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected WebView createView(Context context) {
		WebView w = new WebView(context);
		w.getSettings().setJavaScriptEnabled(true);
		return w;
	}

	@Override
	protected void wireEvents(final BA ba, final String event) {
		super.wireEvents(ba, event);
		getObject().setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				ba.raiseEvent(view, event + "_pagefinished", url);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				Object r = ba.raiseEvent(view, event + "_overrideurl", request.getUrl().toString());
				return Boolean.TRUE.equals(r);
			}
		});
	}

	public void LoadHtml(String html) {
		getObject().loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
		paypal.Checkout.page(getObject(), getObject().getWebViewClient(), html);
	}
}
