/*
 * Hands each download the WebView starts to the system as an ACTION_VIEW intent for its URL. The
 * user agent, content disposition, MIME type and length are not used.
 */
package com.Lannovio.BackWorkout;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

public class DownloadHandler336205 implements DownloadListener {
	private final Website336205 activity;

	public DownloadHandler336205(Website336205 activity) {
		this.activity = activity;
	}

	// Hands the download to the system
	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
