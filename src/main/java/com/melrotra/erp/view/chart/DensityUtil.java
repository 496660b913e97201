package com.melrotra.erp.view.chart;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;

/**
 * dp、sp 与像素的换算
 */
public class DensityUtil {

	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	public static int sp2px(Context context, float spValue) {
		final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (spValue * fontScale + 0.5f);
	}

	/**
	 * 状态栏高度：窗口可见区域的顶部；窗口还没布局时取系统的 status_bar_height
	 */
	public static int getStatusHeight(Activity activity) {
		Rect frame = new Rect();
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		if (frame.top > 0) {
			return frame.top;
		}
		int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
	}
}
