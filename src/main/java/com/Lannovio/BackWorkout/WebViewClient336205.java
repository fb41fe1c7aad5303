package com.Lannovio.BackWorkout;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewClient336205 extends WebViewClient {
	private final Website336205 activity;

	public WebViewClient336205(Website336205 activity) {
		this.activity = activity;
	}

	// Web and file links stay in the WebView; any other scheme goes to the system
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// False lets the WebView load the URL itself. The prefix match is case-sensitive, so
		// "HTTP:" goes to the system.
		if (url.startsWith("http:") || url.startsWith("https:") || url.startsWith("file:")) {
			return false;
		}
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (ActivityNotFoundException e) {
			// No installed app handles the scheme: the page stays as it is
		}
		// True even when nothing opened, so the WebView never tries to load an unknown scheme
		// itself.
		return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// The flag outlives the menu, so a menu rebuilt mid-load shows progress again.
		activity.showRefreshProgress = true;
		activity.showProgress();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.showRefreshProgress = false;
		activity.hideProgress();
	}
}
