/*
 * Keeps one shared LocationUtils. Each getInstance call destroys the previous instance, so its
 * listener gets no further results, and returns a new instance bound to the given listener.
 */
package com.melrotra.erp.utils;

import android.content.Context;

import com.amap.api.location.AMapLocationListener;

/**
 * 全局共用一个定位器：每次取用都换成新的监听者，之前的定位器被释放
 */
public class LocationUtil {
	private static LocationUtils instance;

	public static synchronized LocationUtils getInstance(Context context, AMapLocationListener listener) {
		if (instance != null) {
			instance.onDestroy();
		}
		instance = new LocationUtils(context, listener);
		return instance;
	}
}
