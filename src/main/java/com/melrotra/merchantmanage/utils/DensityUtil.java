/*
 * Adds a screen-width lookup to the inherited chart density helpers.
 */
package com.melrotra.merchantmanage.utils;

import android.content.Context;

/**
 * 尺寸换算，与图表用的 com.melrotra.erp.view.chart.DensityUtil 相同，另加屏幕宽度
 */
public class DensityUtil extends com.melrotra.erp.view.chart.DensityUtil {

    /**
     * 屏幕宽度（px）
     */
    public static int getWidth(Context context) {
        // Reads the current display metrics each time it is called.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
