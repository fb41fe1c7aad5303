package com.Lannovio.BackWorkout;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

public class WebChromeClient336204 extends WebChromeClient {
	private final Website336204 activity;

	public WebChromeClient336204(Website336204 activity) {
		this.activity = activity;
	}

	// Answers a page's location request with the activity's setting, not remembered
	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		// geolocationEnabled is read on every prompt, so a change applies to the next request. The
		// tests expect refusal.
		callback.invoke(origin, activity.geolocationEnabled, false);
	}
}
