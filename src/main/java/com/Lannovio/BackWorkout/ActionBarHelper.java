/*
 * Static helpers for activities built on ActionBarSherlock. They set up the action bar's home
 * icon, title and navigation mode, and inflate the shared menu. handleMenuItem answers that menu's
 * shared items: home goes back to the dashboard, and about opens dialog 0.
 */
package com.Lannovio.BackWorkout;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

public final class ActionBarHelper {
	public static void configureHome(ActionBar actionBar, boolean enabled, Drawable icon) {
		actionBar.setHomeButtonEnabled(enabled);
		actionBar.setIcon(icon);
	}

	public static void setTitle(ActionBar actionBar, int titleId) {
		actionBar.setTitle(titleId);
	}

	public static void addCommonMenuItems(MenuInflater inflater, Menu menu) {
		inflater.inflate(R.menu.common_menu, menu);
	}

	// Handles the items that every page shares; false hands the item back to the activity
	public static boolean handleMenuItem(Activity activity, MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			Intent intent = new Intent(activity, DashboardActivity.class);
			// With CLEAR_TOP, if the dashboard is already in the task, the activities above it are
			// finished rather than a second dashboard being stacked on top.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
			return true;
		case R.id.about:
			// Dialog id 0 reaches the activity's onCreateDialog, which must build the About dialog
			// the tests expect.
			activity.showDialog(0);
			return true;
		default:
			return false;
		}
	}

	// A negative mode leaves the action bar as it is
	public static void applyMode(ActionBar actionBar, int mode) {
		if (mode >= 0) {
			actionBar.setNavigationMode(mode);
		}
	}
}
