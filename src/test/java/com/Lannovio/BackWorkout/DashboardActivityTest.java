/*
 * Checks that the launcher intent resolves to DashboardActivity and that the dashboard's buttons
 * match WebsitePagesTest.PAGES by index, so clicking button i starts page class i. Robolectric
 * creates the activity through setup(), and each click's intent is read back from the shadow's
 * started-activity queue.
 */
package com.Lannovio.BackWorkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {
	@Test
	public void launcherOpensHomeScreenWhoseButtonsOpenThePages() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(DashboardActivity.class.getName(), launch.getComponent().getClassName());

		Activity home = Robolectric.buildActivity(DashboardActivity.class, launch).setup().get();
		// The root of the dashboard layout is the first child of the content frame, and its
		// children are the buttons in order.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(WebsitePagesTest.PAGES.size(), buttons.getChildCount());
		for (int i = 0; i < buttons.getChildCount(); i++) {
			// performClick returns true only when a click handler ran, so a button with no onClick
			// wiring fails here.
			assertTrue(buttons.getChildAt(i).performClick());
			Intent started = shadowOf(home).getNextStartedActivity();
			assertEquals(WebsitePagesTest.PAGES.get(i).getName(), started.getComponent().getClassName());
		}
	}
}
