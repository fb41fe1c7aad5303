/*
 * Banner positions accepted by ActivityHooks.setupBanner; NONE is the only one.
 */
package com.Lannovio.BackWorkout;

public enum BannerPlacement {
	NONE
}
