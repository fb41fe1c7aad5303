package com.Lannovio.BackWorkout;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.actionbarsherlock.app.SherlockActivity;

// The home screen: one button per website page
public class DashboardActivity extends SherlockActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dashboard);
	}

	// Starts the page activity named in the tag of the clicked button
	public void openPage(View button) {
		// Each tag must hold a full activity class name in this package. The test checks this
		// button by button.
		startActivity(new Intent().setClassName(this, (String) button.getTag()));
	}
}
