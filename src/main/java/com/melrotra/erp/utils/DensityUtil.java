/*
 * Converts dp to pixels using the display density and reports the screen width in pixels.
 */
package com.melrotra.erp.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DensityUtil {

	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds to the nearest pixel; for example, 3 dp at density 1.5 gives 5 rather
		// than 4.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 屏幕宽度(px)
	 */
	public static int getWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
