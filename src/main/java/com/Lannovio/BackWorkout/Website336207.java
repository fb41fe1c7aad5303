/*
 * Shows one WebView page under an action bar, loading an asset path from the launching intent,
 * else saved WebView state, else a page named by a string resource. onCreate wires the view to
 * WebChromeClient336207, WebViewClient336207 and DownloadHandler336207, and the lifecycle
 * callbacks forward to ActivityHooks while pausing or resuming the WebView and cookie syncing. The
 * refresh menu item is kept in a field so showProgress and hideProgress can swap a spinner onto it
 * once the options menu exists.
 */
package com.Lannovio.BackWorkout;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Website336207 extends SherlockActivity {
	private static IconProvider iconProvider = new IconProvider();

	// Calls a no-argument WebView method by name, ignoring it if unavailable
	private void invokeWebViewMethod(String methodName) {
		if (webView != null) {
			try {
				// getMethod finds public methods only, and failures thrown inside the called
				// method arrive as InvocationTargetException and are dropped as well.
				WebView.class.getMethod(methodName).invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}
	}

	/**
	 * Set in onCreate; onKeyDown and onSaveInstanceState use it without a null check, so they rely
	 * on onCreate having run first.
	 */
	WebView webView;
	int actionBarMode = -1;
	private int dialogId = -1;
    boolean hideTitle = false;
	boolean showRefreshProgress = false;
	boolean geolocationEnabled = false;
    /**
     * Drives all four zoom and viewport settings in onCreate, so false leaves no zoom controls, no
     * zoom support and no wide viewport or overview mode.
     */
    private boolean zoomEnabled = false;

    /**
     * Null until onCreateOptionsMenu runs, or if the menu has no refresh entry, and showProgress
     * and hideProgress then do nothing.
     */
    private MenuItem refreshItem;

    protected final void showProgress() {
        if(null != refreshItem) refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
    }

    protected final void hideProgress() {
        if(null != refreshItem) refreshItem.setActionView(null);
    }

    @Override
	public void onBackPressed() {
		ActivityHooks.onBackPressed(this);
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.website336207);
		
		final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ActionBarHelper.configureHome(actionBar, true, iconProvider.getIcon(this, "button_grid"));
            ActionBarHelper.setTitle(actionBar, R.string.Website336207_activity_title);
        }
		
		// Must run before onPause and onResume call getInstance, which throws
		// IllegalStateException when no instance has been created.
		CookieSyncManager.createInstance(this);

		webView = (WebView) findViewById(R.id.webView1);
		
		webView.setWebChromeClient(new WebChromeClient336207(this));
		if(geolocationEnabled)
		webView.getSettings().setGeolocationEnabled(true);
		webView.setWebViewClient(new WebViewClient336207(this));
		 webView.getSettings().setJavaScriptEnabled(true);
		 webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		 webView.getSettings().setLightTouchEnabled(true);
		 webView.getSettings().setDatabaseEnabled(true);
		 // For a package name p this yields /data/data/p/databases/.
		 String databasePath = "/data/data/" + getPackageName() + "/databases/";
		 webView.getSettings().setDatabasePath(databasePath);
		 webView.getSettings().setDomStorageEnabled(true);
		 // ECLAIR_MR1 is API level 7, so plugins are turned on from level 8, where setPluginState
		 // first exists.
		 if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			 webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		 }

        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

		webView.setDownloadListener(new DownloadHandler336207(this));

		String urlToLoad = "";
		Intent intent = getIntent();
		if(intent != null) {
			urlToLoad = intent.getStringExtra("com.Lannovio.BackWorkout.NAVIGATION_PAGE");
		}
		
		if(urlToLoad != null && !urlToLoad.equals("")) {
			urlToLoad = "file:///android_asset/Website336207" + urlToLoad;
            webView.loadUrl(urlToLoad);
		} else {
            if (savedInstanceState != null) {
                // Brings back the history stored by onSaveInstanceState, so a recreated activity
                // shows its last page instead of the start page.
                webView.restoreState(savedInstanceState);
            } else {
                webView.loadUrl(getString(R.string.Website336207_webview_content));
            }
        }

        ActivityHooks.setupBanner(this, (LinearLayout) findViewById(R.id.contentLayout), BannerPlacement.NONE);

        TrackingHelper.init(this);
	}

    @Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 0:
			dialog = DialogFactory.createDialog(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		ActionBarHelper.addCommonMenuItems(inflater, menu);

        refreshItem = menu.findItem(R.id.refresh);
        if(showRefreshProgress) showProgress();

		return super.onCreateOptionsMenu(menu);
	}

    @Override
	protected void onDestroy() {
		ActivityHooks.onDestroy(this);

		super.onDestroy();
	}

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back with WebView history goes one page back and consumes the key; without history the
		// default handling runs.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;

		switch (item.getItemId()) {
        case R.id.refresh:
            if(webView != null)
                webView.reload();
            break;
        default:
			// Only items the helper leaves unhandled reach super, whose result is then returned.
			if (!ActionBarHelper.handleMenuItem(this, item)) {
				result = super.onOptionsItemSelected(item);
			}
			break;
		}
		return result;
	}

	@Override
	protected void onPause() {
		// Hooks run first on pause and last in onResume, which repeats these steps in reverse
		// order.
		ActivityHooks.onPause(this);

		super.onPause();

		invokeWebViewMethod("onPause");

		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onResume() {
		super.onResume();

		invokeWebViewMethod("onResume");

		CookieSyncManager.getInstance().startSync();
		ActivityHooks.onResume(this);
	}

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // onCreate reads this state back only when the intent carries no navigation page.
        webView.saveState(outState);
    }

    @Override
	protected void onStart() {
		super.onStart();

		ActivityHooks.onStart(this);
		ActionBarHelper.applyMode(getSupportActionBar(), actionBarMode);
	}

	@Override
	protected void onStop() {
		super.onStop();

		ActivityHooks.onStop(this);
	}
}
