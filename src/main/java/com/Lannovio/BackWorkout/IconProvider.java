package com.Lannovio.BackWorkout;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class IconProvider {
	// Returns the app's drawable of that name
	public Drawable getIcon(Context context, String name) {
		// An unknown name yields id 0, which getDrawable cannot resolve.
		int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
		return context.getResources().getDrawable(id);
	}
}
