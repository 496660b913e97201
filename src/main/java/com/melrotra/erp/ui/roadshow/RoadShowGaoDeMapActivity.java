/*
 * Shows a road show's recorded GPS track on an AMap 2D map and keeps it updated while the screen
 * is visible. initView reads the id, check state, title and type from the intent bundle.
 * updateData then starts an Asynchronous load whose points come back to result; effectivePoint
 * thins them and drawLine draws a dotted polyline with start, end and pass-by markers. While
 * started, a broadcast receiver extends the line with new points for the same id and moves a
 * current-location marker. The MapView needs each lifecycle call forwarded, and zIndex is a shared
 * counter raised per marker so later ones sit on top.
 */
package com.melrotra.erp.ui.roadshow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.PolylineOptions;
import com.melrotra.erp.bean.roadshow.PassBy;
import com.melrotra.erp.bean.roadshow.RoadShowApplyListBean;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.database.newdatas.GpsInfo;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.Asynchronous;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.MyLog;
import com.melrotra.erp.utils.PromptManager;

import java.util.ArrayList;
import java.util.List;

public class RoadShowGaoDeMapActivity extends BaseActivity implements
		Asynchronous.OnAsynchronousLintener {
	private MapView mMapView;
	private AMap mAMap;

	private String title;
	/**
	 * Built in initView from the bundle; only its id and check status are set.
	 */
	private RoadShowApplyListBean detail;
	private int type;
	private int id;
	private String cheke_state;

	private PolylineOptions lineOptions;
	private Polyline polyline;

	private Marker startMarker;
	private Marker endMarker;

	private Marker locMarker;
	/**
	 * Counts camera moves; showCurLocation recentres only while it is 0.
	 */
	private int moveCount;

	private BroadcastReceiver receiver;
	private IntentFilter filter;

	/**
	 * Rising counter that sets marker draw order.
	 */
	private int zIndex = 100;

	private List<Marker> markers;
	/**
	 * Pass-by points, read only when type is 2.
	 */
	private List<PassBy> newDatas;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gaode);
		mMapView = (MapView) findViewById(R.id.map);
		mMapView.onCreate(savedInstanceState);// 此方法必须重写

		initView();
	}

	@Override
	public void initView() {
		loadingBottonView();
		hideBottomBtn(false, true, true);
		// getMap is read after mMapView.onCreate has run in onCreate.
		mAMap = mMapView.getMap();

		if (mAMap != null) {
			mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
				@Override
				public boolean onMarkerClick(Marker marker) {
					// Returning true consumes the click after the marker's info window is shown.
					marker.showInfoWindow();
					return true;
				}
			});
		}

		Bundle bundle = getIntent().getBundleExtra("bundle");
		if (bundle != null) {
			id = bundle.getInt("id");
			cheke_state = bundle.getString("check_state");
			title = bundle.getString("title");
			type = bundle.getInt("type");

			detail = new RoadShowApplyListBean();
			if (type == 2) {
				newDatas = (List<PassBy>) bundle.getSerializable("C_FLAG4");
			}
			detail.setCheck_status(cheke_state);
			detail.setId(id);
		}
		setTitle(title);
		// Without a bundle id stays 0, so a missing id or one below 1 closes the screen before any
		// load.
		if (id < 1) {
			finish();
		} else {
			updateData();
		}
	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onResume() {
		super.onResume();
		mMapView.onResume();
	}

	@SuppressWarnings("unchecked")
	private void updateData() {
		Asynchronous asynchronou = new Asynchronous(this, this);
		// Types 2, 3, 4, 5, 6 and 8 start a load with the id and the type; any other type leaves
		// the map empty.
		switch (type) {
		case 2:
			asynchronou.execute(detail.getId(), 2);
			break;
		case 3:
			asynchronou.execute(detail.getId(), 3);
			break;
		case 4:
			asynchronou.execute(detail.getId(), 4);
			break;
		case 5:
			asynchronou.execute(detail.getId(), 5);
			break;
		case 6:
			asynchronou.execute(detail.getId(), 6);
			break;
		case 8:
			asynchronou.execute(detail.getId(), 8);
			break;
		default:
			break;
		}
	}

	private void drawLine(List<GpsInfo> gpsList) {
		List<LatLng> datas = new ArrayList<LatLng>();

		List<GpsInfo> gpsDatas = new ArrayList<GpsInfo>();
		int size = gpsList.size();
		int newSize = 0;
		// Each pass filters the original gpsList, so passes give the same result: with 20 points
		// thinned to 15, pass one sets size 0 and newSize 15, and pass two sets both to 15 and
		// ends the loop. An empty input never enters the loop.
		while (size != newSize) {
			size = gpsDatas.size();
			gpsDatas = effectivePoint(gpsList);
			newSize = gpsDatas.size();
			LogUtil.info(Constants.LOG_TAG,
					"size=" + size + "  newSize= " + newSize);
		}

		if (HyUtil.isNoEmpty(gpsDatas)) {
			int index = 0;
			for (GpsInfo i : gpsDatas) {
				datas.add(new LatLng(i.getDLatitude(), i.getDLongitude()));
				if (index > 0) {
					GpsInfo lastGps = gpsDatas.get(index - 1);
					float distance = AMapUtils.calculateLineDistance(new LatLng(
							lastGps.getDLatitude(), lastGps.getDLongitude()),
							new LatLng(i.getDLatitude(), i.getDLongitude()));

					// Collect times are taken as milliseconds, so 50 m over 10000 ms gives 5 m/s;
					// these figures are only logged.
					long interval = i.getCollect_time()
							- lastGps.getCollect_time();
					float speed = distance / (interval / 1000f);

					LogUtil.info(Constants.LOG_TAG, "distance="
							+ i.getTotal_distance() + " 直线距离= " + distance
							+ ",interval=" + interval + ",speed=" + speed);
				}

				index++;
			}
		}

		if (HyUtil.isNoEmpty(datas)) {
			// The polyline is created once and its options are kept for addGpsLine; later calls
			// only replace its points.
			if (polyline == null) {
				lineOptions = new PolylineOptions();

				lineOptions.width(10);
				lineOptions.color(Color.parseColor("#1365b1"));
				lineOptions.addAll(datas);
				lineOptions.setDottedLine(true);
				polyline = mAMap.addPolyline(lineOptions);
			} else {
				polyline.setPoints(datas);
			}
			addStartMarker(datas.get(0));
			moveCount++;
			// The camera centres on the last point at zoom 15, tilt 30 and bearing 0; raising
			// moveCount stops showCurLocation from recentring later.
			mAMap.moveCamera(CameraUpdateFactory
					.newCameraPosition(new CameraPosition(datas.get(datas.size() - 1), 15, 30, 0)));
            // detail is set here because updateData runs only after the bundle gave an id of at
            // least 1; no end marker is drawn while the status is ZXZ.
            if(!detail.getCheck_status().equals("ZXZ")){
                addEndMarker(datas.get(datas.size() - 1));
            }
			if (HyUtil.isNoEmpty(newDatas)) {
				for (int i = 0; i < newDatas.size(); i++) {
					PassBy pic = newDatas.get(i);
					// Pass-by points with a zero latitude or longitude are skipped.
					if (pic.getLongitude() != 0 && pic.getLatitude() != 0) {
						LatLng location = new LatLng(pic.getLatitude(),
								pic.getLongitude());
						addPassByMarker(location, pic.getPic_time(),
								pic.getPic_address());
					}

				}

			}
		}

	}

	private void addPassByMarker(LatLng latlng, String title, String address) {
		if (markers == null) {
			markers = new ArrayList<Marker>();
		}

		zIndex++;
		MarkerOptions options = new MarkerOptions();
		options.anchor(0.5f, 0.5f);
		options.icon(BitmapDescriptorFactory
				.fromResource(R.drawable.ico_passbys));
		options.position(latlng);
		options.zIndex(zIndex);
		options.title(getString(R.string.pic_time_sign) + title);
		options.snippet(getString(R.string.pic_place) + address);
		Marker marker = mAMap.addMarker(options);
		markers.add(marker);
		// The info window opens as soon as the marker is added.
		marker.showInfoWindow();
	}

	/**
	 * Marks point i+1 for removal when points i and i+2 are under 60 m apart, then clears that
	 * mark when points i-1 and i+3 are under 80 m apart, so a middle point survives when the wider
	 * window is also tight. The bounds keep the last point out of both comparisons, and the first
	 * point is never marked. For six points, i = 1 compares P1 with P3 for P2, then P0 with P4.
	 * Kept points return in input order; a list HyUtil.isNoEmpty rejects yields the empty marks
	 * list.
	 */
	private List<GpsInfo> effectivePoint(List<GpsInfo> gpsList) {
		List<GpsInfo> losePoiont = new ArrayList<GpsInfo>();
		if (HyUtil.isNoEmpty(gpsList)) {
			for (int i = 0; i < gpsList.size(); i++) {
				GpsInfo dicOne = gpsList.get(i);
				if (i + 2 < gpsList.size() - 1) {
					GpsInfo dicTwo = gpsList.get(i + 2);
					float s = AMapUtils.calculateLineDistance(new LatLng(
							dicOne.getDLatitude(), dicOne.getDLongitude()),
							new LatLng(dicTwo.getDLatitude(), dicTwo
									.getDLongitude()));

					if (s < 60) {
						losePoiont.add(gpsList.get(i + 1));
					}
				}
				if (i - 1 >= 0 && i + 3 < gpsList.size() - 1) {
					GpsInfo firstGpsInfo = gpsList.get(i - 1);
					GpsInfo secondGpsInfo = gpsList.get(i + 3);
					float s2 = AMapUtils.calculateLineDistance(new LatLng(
							firstGpsInfo.getDLatitude(),
							firstGpsInfo.getDLongitude()), new LatLng(
							secondGpsInfo.getDLatitude(),
							secondGpsInfo.getDLongitude()));
					if (s2 < 80) {
						// remove(Object) drops the first equal entry, which clears the mark just
						// added for i+1.
						losePoiont.remove(gpsList.get(i + 1));
					}
				}
			}
			List<GpsInfo> list = new ArrayList<GpsInfo>();
			for (int j = 0; j < gpsList.size(); j++) {
				if (!losePoiont.contains(gpsList.get(j))) {
					list.add(gpsList.get(j));
				}
			}
			return list;
		}
		return losePoiont;
	}

	private void addStartMarker(LatLng latlng) {
		zIndex++;
		// The start marker is created once and moved on later calls.
		if (startMarker == null) {
			MarkerOptions options = new MarkerOptions();// 添加开始地址标识
			options.anchor(0.5f, 0.5f);
			options.icon(BitmapDescriptorFactory
					.fromResource(R.drawable.icon_gpstrack_start2x));
			startMarker = mAMap.addMarker(options);
		}
		startMarker.setPosition(latlng);
		startMarker.setZIndex(zIndex);
		startMarker.showInfoWindow();
	}

	private void addEndMarker(LatLng latlng) {
		zIndex++;
		if (endMarker == null) {
			MarkerOptions options = new MarkerOptions();// 添加结束地址标识
			options.anchor(0.5f, 0.5f);
			options.icon(BitmapDescriptorFactory
					.fromResource(R.drawable.icon_gpstrack_end2x));

			endMarker = mAMap.addMarker(options);
		}
		endMarker.setPosition(latlng);
		endMarker.setZIndex(zIndex);
		endMarker.showInfoWindow();
	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onPause() {
		super.onPause();
		mMapView.onPause();
	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mMapView.onSaveInstanceState(outState);
	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mMapView.onDestroy();
		// onStop already unregisters and nulls the receiver, so this runs only if onStop did not.
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
	}

	public void registerReceiver() {
		if (filter == null) {
			filter = new IntentFilter();
			filter.addAction("com.melrotra.erp.ui.GPS_UPDATE");
			filter.addAction("com.melrotra.erp.ui.GPS_LOCATION");
			// Priority affects only ordered broadcasts.
			filter.setPriority(1000);
		}

		if (receiver == null) {
			receiver = new BroadcastReceiver() {

				@Override
				public void onReceive(Context context, Intent intent) {
					String action = intent.getAction();
					if (TextUtils.equals(action,
							"com.melrotra.erp.ui.GPS_UPDATE")) {
						GpsInfo lastGps = (GpsInfo) intent
								.getSerializableExtra("C_FLAG");
						if (detail != null && lastGps != null
								&& lastGps.getSell_id() == detail.getId()) {
							LatLng latlng = new LatLng(
									lastGps.getDLatitude(),
									lastGps.getDLongitude());
							addGpsLine(latlng);
						}

					} else if (TextUtils.equals(action,
							"com.melrotra.erp.ui.GPS_LOCATION")) {
						LatLng latlng = intent
								.getParcelableExtra("C_FLAG");
						showCurLocation(latlng);
					}
				}
			};
		}

		// Calls Context.registerReceiver with two arguments, not this no-argument method, so there
		// is no recursion.
		registerReceiver(receiver, filter);
	}

	private void showCurLocation(LatLng latlng) {
		zIndex++;
		// Only the first fix recentres the camera, and only when drawLine has not already moved
		// it.
		if (moveCount == 0) {
			moveCount++;
			mAMap.moveCamera(CameraUpdateFactory
					.newCameraPosition(new CameraPosition(latlng, 15, 30, 0)));
		}

		if (locMarker == null) {
			MarkerOptions options = new MarkerOptions();// 添加当前位置标识
			options.anchor(0.5f, 0.5f);
			options.icon(BitmapDescriptorFactory
					.fromResource(R.drawable.ico_location_cur));
			locMarker = mAMap.addMarker(options);
		}
		locMarker.setPosition(latlng);
		// Fixed at 999 so it stays above other markers while the counter is below that value.
		locMarker.setZIndex(999);
		locMarker.showInfoWindow();
	}

	private void addGpsLine(LatLng latlng) {
		// New points are dropped until drawLine has made the polyline; removing and re-adding
		// rebuilds the line from lineOptions, which holds the first drawn points plus every point
		// appended here.
		if (polyline != null) {
			MyLog.d("draw new line");
			polyline.remove();
			lineOptions.add(latlng);
			polyline = mAMap.addPolyline(lineOptions);
		}
	}

	@Override
	protected void onStart() {
		// The receiver registered here is unregistered in onStop.
		super.onStart();
		registerReceiver();
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (receiver != null) {
			unregisterReceiver(receiver);
			// Nulled so onStart builds a fresh receiver.
			receiver = null;
		}
	}

	@Override
	public void result(List<GpsInfo> infos) {
		// Listener callback for the task started in updateData; an empty result shows a toast and
		// finishes the screen.
		if (HyUtil.isEmpty(infos)) {
			PromptManager.showToast(RoadShowGaoDeMapActivity.this, "无GPS信息");
			finish();
		}
		drawLine(infos);
	}
}
