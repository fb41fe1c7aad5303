package com.Lannovio.BackWorkout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The app's start in Robolectric, its host here: opens the launcher activity as a device does
// and prints what its screen shows. It asserts nothing; run it with mvn -q test -Dtest=StartApp.
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class is read from the manifest, so a change of launcher is followed without editing
		// this.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity home = Robolectric.buildActivity(launcher, launch).setup().get();

		System.out.println(home.getTitle());
		// Each child is cast to TextView, which buttons are. Another view type would throw
		// ClassCastException.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
		for (int i = 0; i < buttons.getChildCount(); i++) {
			System.out.println("[" + ((TextView) buttons.getChildAt(i)).getText() + "]");
		}
	}
}
