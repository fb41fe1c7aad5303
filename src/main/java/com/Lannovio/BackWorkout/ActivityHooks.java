package com.Lannovio.BackWorkout;

import android.app.Activity;
import android.widget.LinearLayout;

// Stand-in: the activities' hooks into ad and analytics services. This app has none,
// so the lifecycle hooks do nothing and no banner is added.
public final class ActivityHooks {
	public static void onStart(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
	}

	/**
	 * Neither consumes the key nor finishes the activity; back handling stays with the caller.
	 */
	public static void onBackPressed(Activity activity) {
	}

	/**
	 * The layout is left untouched, whatever the placement.
	 */
	public static void setupBanner(Activity activity, LinearLayout layout, BannerPlacement placement) {
	}
}
