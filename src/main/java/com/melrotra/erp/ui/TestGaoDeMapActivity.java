/*
 * Displays one location on a 2D AMap map. The latitude, longitude and screen title arrive in a
 * Bundle extra named bundle. onResume centres the camera on that point, drops a start marker and
 * adds two polylines: a wide white solid line built from list_gps and a narrower blue dotted line
 * with no points. The MapView's own lifecycle calls are forwarded from the matching activity
 * callbacks, which the map view needs in order to draw and release its resources.
 */
package com.melrotra.erp.ui;

import android.graphics.Color;
import android.os.Bundle;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.PolylineOptions;

import java.util.List;

public class TestGaoDeMapActivity extends BaseActivity{

	public static final String LATITUDE = "latitude";

	public static final String LONGITUDE = "longitude";

	public static final String TITLE = "title";

	/**
	 * gps定位广播
	 */
	public static final String RECEIVE_GPS_ACTION = "com.melrotra.erp.receive_gps";


	public static final String FIRST_LOCATION_ACTION = "com.melrotra.erp.first_location";

	private AMap mAMap; 

	private MapView mMapView;

	private double mLatitude;

	private double mLongitude;


	private PolylineOptions mPolyLineOptions;

	private PolylineOptions mPolyLineOptions2;

	private List<LatLng> list_gps;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gaode);
		mMapView = (MapView) findViewById(R.id.map);
		// The map view is created with the saved state before initView asks it for its map.
		mMapView.onCreate(savedInstanceState);
		initView();
	}


	@Override
	public void initView() {
		loadingBottonView();
		hideBottomBtn(false, true,true);
		if (mAMap == null) {
			mAMap = mMapView.getMap();
		}
		Bundle bundle = getIntent().getBundleExtra("bundle");
		// Without the bundle extra, latitude and longitude stay 0.0 and the title is left unset.
		if(bundle != null){
			mLatitude = bundle.getDouble(LATITUDE);
			mLongitude = bundle.getDouble(LONGITUDE);
			setTitle(bundle.getString(TITLE));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		mMapView.onResume();
		mPolyLineOptions = new PolylineOptions();
		mPolyLineOptions.width(22);
		mPolyLineOptions.color(Color.parseColor("#ffffff"));
		mPolyLineOptions.setDottedLine(false);
		// The white line is filled only when list_gps holds points, but it is added to the map
		// either way.
		if(list_gps!=null&&list_gps.size()>0){
			mPolyLineOptions.addAll(list_gps);
		}
		mAMap.addPolyline(mPolyLineOptions);

		mPolyLineOptions2 = new PolylineOptions();
		mPolyLineOptions2.width(15);
		mPolyLineOptions2.color(Color.parseColor("#1365b1"));
		mPolyLineOptions2.setDottedLine(true);

		// The marker is placed before the dotted line is added, and setMarker also moves the
		// camera to the point.
		setMarker(new LatLng(mLatitude, mLongitude), R.drawable.icon_gps_start, "开始位置");
		mAMap.addPolyline(mPolyLineOptions2);
	}

	private void setMarker(LatLng mLatLng,int resid,String title){
		// The camera targets the point at zoom 15, tilted 30 degrees, with bearing 0.
		CameraPosition cameraPosition = new CameraPosition(mLatLng,15f,30f,0f);
		mAMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
		MarkerOptions mMarkerOptions = new MarkerOptions();
		// Anchor 0.5, 0.5 puts the icon's centre on the coordinate.
		mMarkerOptions.anchor(0.5f, 0.5f);
		mMarkerOptions.icon(BitmapDescriptorFactory.fromResource(resid));
		mMarkerOptions.position(mLatLng);
		mMarkerOptions.title(title);
		mMarkerOptions.snippet("");
		mAMap.addMarker(mMarkerOptions);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mMapView.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mMapView.onSaveInstanceState(outState);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mMapView.onDestroy();
	}
}
