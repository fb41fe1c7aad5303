/*
 * Robolectric tests that put every page activity in PAGES through the same checks. These cover the
 * title and start page, state restore, refresh, the back key, the shared menu items, link and
 * download handling, the progress shown on the refresh item, and location requests. Each page is
 * built from an intent that carries the navigation-page extra. The WebView's shadow then reports
 * what was loaded, reloaded or started.
 */
package com.Lannovio.BackWorkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

// Each test goes over the four pages, as the app joins them
@RunWith(RobolectricTestRunner.class)
public class WebsitePagesTest {
	/**
	 * Order matters: DashboardActivityTest matches buttons to this list by index, and page i here
	 * is expected to be titled Page i+1.
	 */
	static final List<Class<? extends SherlockActivity>> PAGES = Arrays.asList(
			Website336204.class, Website336205.class, Website336206.class, Website336207.class);

	/**
	 * Only builds the controller, without creating the activity. The extra is a path inside the
	 * page's asset folder, and null leaves the page on /index.html.
	 */
	private static ActivityController<? extends SherlockActivity> build(Class<? extends SherlockActivity> page, String navigationPage) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), page)
				.putExtra("com.Lannovio.BackWorkout.NAVIGATION_PAGE", navigationPage);
		return Robolectric.buildActivity(page, intent);
	}

	/**
	 * Created, started and resumed with no navigation page, so the WebView should hold
	 * /index.html.
	 */
	private static SherlockActivity open(Class<? extends SherlockActivity> page) {
		return build(page, null).setup().get();
	}

	private static WebView webView(SherlockActivity activity) {
		return (WebView) activity.findViewById(R.id.webView1);
	}

	private static String asset(Class<?> page, String file) {
		return "file:///android_asset/" + page.getSimpleName() + file;
	}

	@Test
	public void pageShowsItsTitleAndLoadsItsPage() {
		for (int i = 0; i < PAGES.size(); i++) {
			Class<? extends SherlockActivity> page = PAGES.get(i);
			SherlockActivity activity = open(page);
			assertEquals("Page " + (i + 1), activity.getSupportActionBar().getTitle());
			assertEquals(asset(page, "/index.html"), shadowOf(webView(activity)).getLastLoadedUrl());

			// A second instance with the extra set shows that the path replaces index.html instead
			// of being ignored.
			WebView other = webView(build(page, "/other.html").setup().get());
			assertEquals(asset(page, "/other.html"), shadowOf(other).getLastLoadedUrl());
		}
	}

	@Test
	public void recreatedPageRestoresInsteadOfLoading() {
		for (Class<? extends SherlockActivity> page : PAGES) {
			ActivityController<? extends SherlockActivity> first = build(page, null).setup();
			// The pushed entry makes the saved state differ from a fresh load, so seeing
			// /other.html afterwards proves a restore rather than a reload.
			shadowOf(webView(first.get())).pushEntryToHistory(asset(page, "/other.html"));
			Bundle state = new Bundle();
			first.saveInstanceState(state);

			// setup(state) hands the Bundle to onCreate, where the page must restore its WebView
			// instead of loading its start page.
			WebView restored = webView(build(page, null).setup(state).get());
			assertEquals(asset(page, "/other.html"), restored.getUrl());
		}
	}

	@Test
	public void refreshReloadsThePage() {
		for (Class<? extends SherlockActivity> page : PAGES) {
			SherlockActivity activity = open(page);
			// clickMenuItem passes on the activity's handled flag, so true means the refresh item
			// was consumed.
			assertTrue(shadowOf(activity).clickMenuItem(R.id.refresh));
			assertEquals(1, shadowOf(webView(activity)).getReloadInvocations());
		}
	}

	@Test
	public void backGoesBackInTheWebViewElseFinishes() {
		for (Class<? extends SherlockActivity> page : PAGES) {
			SherlockActivity activity = open(page);
			// With history available, back must step the WebView back and leave the activity open.
			shadowOf(webView(activity)).setCanGoBack(true);
			pressBack(activity);
			assertEquals(1, shadowOf(webView(activity)).getGoBackInvocations());
			assertFalse(activity.isFinishing());

			shadowOf(webView(activity)).setCanGoBack(false);
			pressBack(activity);
			// The count stays at 1: with no history, the press finishes the activity instead of
			// calling goBack again.
			assertEquals(1, shadowOf(webView(activity)).getGoBackInvocations());
			assertTrue(activity.isFinishing());
		}
	}

	private static void pressBack(SherlockActivity activity) {
		// Down and up are both sent, as in a real press; the down event alone does not complete a
		// back press.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void homeItemReturnsToTheHomeScreen() {
		for (Class<? extends SherlockActivity> page : PAGES) {
			SherlockActivity activity = open(page);
			assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(DashboardActivity.class.getName(), started.getComponent().getClassName());
			// Masking checks only that the clear-top flag is set and still allows other flags
			// alongside it.
			assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	@Test
	public void aboutItemShowsNameAndVersionAndOtherItemsAreLeftToTheActivity() {
		for (Class<? extends SherlockActivity> page : PAGES) {
			SherlockActivity activity = open(page);
			assertTrue(shadowOf(activity).clickMenuItem(R.id.about));
			AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(about.isShowing());
			// These values depend on this build's app_name string and versionName.
			assertEquals("Back Workout", shadowOf(about).getTitle().toString());
			assertEquals("1.0", shadowOf(about).getMessage().toString());
			about.dismiss();

			// contentLayout is an id that no shared handler knows, so it must fall through to
			// false without reopening the dialog or starting an activity.
			assertFalse(shadowOf(activity).clickMenuItem(R.id.contentLayout));
			assertFalse(about.isShowing());
			assertNull(shadowOf(activity).getNextStartedActivity());
		}
	}

	@Test
	public void otherSchemesGoToTheSystemAndWebLinksStay() {
		for (Class<? extends SherlockActivity> page : PAGES) {
			SherlockActivity activity = open(page);
			WebViewClient client = shadowOf(webView(activity)).getWebViewClient();
			assertTrue(client.shouldOverrideUrlLoading(webView(activity), "mailto:coach@example.com"));
			assertViewStarted(activity, "mailto:coach@example.com");

			assertFalse(client.shouldOverrideUrlLoading(webView(activity), "https://example.com/"));
			assertNull(shadowOf(activity).getNextStartedActivity());

			// With activity checking on, nothing resolves market:, so startActivity throws
			// ActivityNotFoundException; the client must still return true.
			shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
			assertTrue(client.shouldOverrideUrlLoading(webView(activity), "market://details?id=none"));
			// Switched back off so that later pages' mailto checks are not matched against
			// installed apps.
			shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
		}
	}

	@Test
	public void loadingPageShowsProgressOnTheRefreshItem() {
		for (Class<? extends SherlockActivity> page : PAGES) {
			SherlockActivity activity = open(page);
			WebViewClient client = shadowOf(webView(activity)).getWebViewClient();
			// The item is fetched before loading starts, so its action view has to change in
			// place.
			MenuItem refresh = createOptionsMenu(activity).findItem(R.id.refresh);

			client.onPageStarted(webView(activity), asset(page, "/index.html"), null);
			assertTrue(refresh.getActionView() instanceof ProgressBar);
			client.onPageFinished(webView(activity), asset(page, "/index.html"));
			assertNull(refresh.getActionView());

			// A menu built while a load is running must show the spinner at once, because the page
			// keeps its loading state between menu builds.
			client.onPageStarted(webView(activity), asset(page, "/index.html"), null);
			assertTrue(createOptionsMenu(activity).findItem(R.id.refresh).getActionView() instanceof ProgressBar);
		}
	}

	// Makes the options menu as the system does
	private static Menu createOptionsMenu(SherlockActivity activity) {
		Menu menu = new RoboMenu(activity);
		// The return value is ignored, so the menu comes back even if the activity declines to
		// show it.
		activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		return menu;
	}

	@Test
	public void locationRequestIsRefused() {
		for (Class<? extends SherlockActivity> page : PAGES) {
			// Boxed Booleans start as null, so a callback that never runs fails the comparison
			// instead of passing as false.
			final Boolean[] answer = new Boolean[2];
			shadowOf(webView(open(page))).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://example.com",
					(origin, allow, retain) -> {
						answer[0] = allow;
						answer[1] = retain;
					});
			// Both false: the location request is refused, and the answer is not kept for that
			// origin.
			assertEquals(Arrays.asList(false, false), Arrays.asList(answer));
		}
	}

	@Test
	public void downloadGoesToTheSystem() {
		for (Class<? extends SherlockActivity> page : PAGES) {
			SherlockActivity activity = open(page);
			shadowOf(webView(activity)).getDownloadListener()
					.onDownloadStart("https://example.com/plan.pdf", "agent", "attachment", "application/pdf", 100);
			assertViewStarted(activity, "https://example.com/plan.pdf");
		}
	}

	/**
	 * getNextStartedActivity also removes the intent from the queue, so each call checks a fresh
	 * start.
	 */
	private static void assertViewStarted(SherlockActivity activity, String url) {
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse(url), started.getData());
	}
}
