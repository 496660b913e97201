/*
 * Runs one-shot location requests that race the AMap client against the platform GPS provider and
 * hand the first current result to one listener. startLocation resets the round state and starts
 * both sources. Every result goes through deliver, which takes only the first one per round and
 * stops both sources. Stale AMap fixes, and AMap errors while GPS is still pending, are held back
 * by SYSTEM_WAIT through mHandler so the GPS fix can arrive first. After onDestroy the client is
 * null, so neither startLocation nor deliver does anything.
 */
package com.melrotra.erp.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 单次定位：startLocation 后把一次定位结果交给监听者。
 * 以高德定位为主(带地址)；同时向系统的GPS定位要一次位置，哪个的当前位置先到用哪个，
 * 这样高德定位不可用的环境里也能拿到位置(系统定位的结果在后台线程由Geocoder补地址)。
 */
public class LocationUtils {
	private Context mContext;
	private AMapLocationListener mListener;
	private AMapLocationClient mLocationClient;
	private LocationManager mLocationManager;
	private LocationListener mSystemListener;
	/** 本次定位是否已交出结果 */
	private boolean mDelivered;
	/** 本次定位开始的时间，早于它的定位不是当前的 */
	private long mStartTime;
	/** 系统定位还没有位置时，高德的失败或旧的定位最多等这么久(毫秒)再交出 */
	private static final long SYSTEM_WAIT = 30000;
	/**
	 * Bound to the main looper, so delayed and geocoded deliveries run on the main thread, where
	 * mDelivered is read and written.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper());

	public LocationUtils(Context context, AMapLocationListener listener) {
		mContext = context.getApplicationContext();
		mListener = listener;
		mLocationClient = new AMapLocationClient(mContext);
		AMapLocationClientOption option = new AMapLocationClientOption();
		option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		option.setOnceLocation(true);
		option.setNeedAddress(true);
		mLocationClient.setLocationOption(option);
		mLocationClient.setLocationListener(new AMapLocationListener() {
			@Override
			public void onLocationChanged(final AMapLocation location) {
				// 高德对随后的请求会立刻交回它缓存的上一次定位(不带地址)，那不是当前的位置：先不交出；
				// 系统定位还在等时，高德的失败也先不交出。等SYSTEM_WAIT后系统定位仍没有位置，才交出它
				if (location.getErrorCode() == 0 ? location.getTime() < mStartTime : mSystemListener != null) {
					// Example: a cached fix stamped 10 s before startLocation waits 30 s and is
					// dropped in deliver if a GPS fix was delivered meanwhile.
					mHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							deliver(location);
						}
					}, SYSTEM_WAIT);
					return;
				}
				deliver(location);
			}
		});
	}

	public void startLocation() {
		if (mLocationClient == null) {
			return;
		}
		// Dropping the old listener and pending callbacks first keeps a delayed result from an
		// earlier round out of this one.
		stopSystemLocation();
		mHandler.removeCallbacksAndMessages(null);
		mDelivered = false;
		mStartTime = System.currentTimeMillis();
		mLocationClient.startLocation();
		mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
		mSystemListener = new LocationListener() {
			@Override
			public void onLocationChanged(final Location location) {
				// 只要这一个位置；查地址(Geocoder)要联网，在后台线程查，再回主线程交出
				mLocationManager.removeUpdates(this);
				new Thread(new Runnable() {
					@Override
					public void run() {
						// The platform Location is wrapped as an AMapLocation with error code 0,
						// so the listener gets one type from both sources; the address is null
						// when the lookup fails.
						final AMapLocation aMapLocation = new AMapLocation(location);
						aMapLocation.setErrorCode(0);
						aMapLocation.setAddress(getAddress(location));
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								deliver(aMapLocation);
							}
						});
					}
				}).start();
			}

			@Override
			public void onStatusChanged(String provider, int status, Bundle extras) {
			}

			@Override
			public void onProviderEnabled(String provider) {
			}

			@Override
			public void onProviderDisabled(String provider) {
			}
		};
		try {
			mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, mSystemListener,
					Looper.getMainLooper());
		} catch (RuntimeException e) {
			// 没有定位权限或没有GPS时只用高德定位
			LogUtil.info("LocationUtils", "system location unavailable: " + e);
			// With no system listener, a later AMap error no longer waits and is delivered at
			// once.
			mSystemListener = null;
		}
	}

	/**
	 * 每次定位只交出第一个当前的结果，随后停止定位(可再次startLocation)
	 */
	private void deliver(AMapLocation location) {
		// A second result in the same round, such as a GPS fix arriving after AMap's, is dropped
		// here.
		if (mLocationClient == null || mDelivered) {
			return;
		}
		mDelivered = true;
		stopSystemLocation();
		mLocationClient.stopLocation();
		if (mListener != null) {
			mListener.onLocationChanged(location);
		}
	}

	private void stopSystemLocation() {
		if (mLocationManager != null && mSystemListener != null) {
			mLocationManager.removeUpdates(mSystemListener);
		}
		mSystemListener = null;
	}

	private String getAddress(Location location) {
		try {
			// Asks for at most one match; an empty list, an address with no lines, or a lookup
			// error all yield null.
			List<Address> list = new Geocoder(mContext, Locale.CHINA)
					.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
			if (list != null && !list.isEmpty() && list.get(0).getMaxAddressLineIndex() >= 0) {
				return list.get(0).getAddressLine(0);
			}
		} catch (IOException | RuntimeException e) {
			LogUtil.info("LocationUtils", "geocoder: " + e);
		}
		return null;
	}

	/**
	 * 停止定位并释放，之后不能再用
	 */
	public void onDestroy() {
		stopSystemLocation();
		// Cancels delayed deliveries so none fire after release.
		mHandler.removeCallbacksAndMessages(null);
		if (mLocationClient != null) {
			mLocationClient.stopLocation();
			mLocationClient.onDestroy();
			mLocationClient = null;
		}
	}
}
