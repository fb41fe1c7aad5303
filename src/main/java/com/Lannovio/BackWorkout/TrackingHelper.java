package com.Lannovio.BackWorkout;

import android.app.Activity;

// Stand-in: no analytics service is set up in this app, so tracking does nothing.
public final class TrackingHelper {
	/**
	 * Does nothing; nothing is recorded for the activity.
	 */
	public static void init(Activity activity) {
	}
}
