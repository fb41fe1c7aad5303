/*
 * Builds the About dialog, with the app name as its title, the installed package's versionName as
 * its message and one OK button that only closes it. If looking up the app's own package fails,
 * the error is rethrown as an unchecked IllegalStateException.
 */
package com.Lannovio.BackWorkout;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;

public final class DialogFactory {
	// The About dialog: the app's name and version
	public static Dialog createDialog(Activity activity) {
		String version;
		try {
			version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
		return new AlertDialog.Builder(activity)
				.setTitle(R.string.app_name)
				.setMessage(version)
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}
}
