/*
 * Draws a repair's recorded GPS track on an AMap 2D map and extends it with live points. initView
 * reads the repair id and check status from the "bundle" extra and closes the screen when the id
 * is below 1. Otherwise it starts an Asynchronous load, whose result callback draws a dotted
 * polyline and a start marker, plus an end marker unless the status is "ZXZ". Between onStart and
 * onStop, a broadcast receiver appends GPS_UPDATE points for this repair to that line and moves a
 * current-location marker on each GPS_LOCATION. Each lifecycle callback is forwarded to the
 * MapView.
 */
package com.melrotra.erp.ui.outsiderepairs;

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
import com.melrotra.erp.bean.roadshow.RoadShowApplyListBean;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.database.newdatas.GpsInfo;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.Asynchronous;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.MyLog;

import java.util.ArrayList;
import java.util.List;

public class RepairGaoDeMapActivity extends BaseActivity implements Asynchronous.OnAsynchronousLintener {
    private MapView mMapView;
    private AMap mAMap;
    private RoadShowApplyListBean detail ;
    private int id ;
    private String cheke_state;

    private BroadcastReceiver receiver;
    private IntentFilter filter;

    /**
     * Raised before each start or end marker placement, so the most recently placed one draws on
     * top.
     */
    private int zIndex=100;
    private Marker startMarker,endMarker,locMarker;
    private Polyline polyline;
    private PolylineOptions lineOptions;

    /**
     * The camera jumps to a live location only while this is 0. result also raises it, so once the
     * track has loaded, location fixes no longer recenter the view.
     */
    private int moveCount;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gaode);
        mMapView = (MapView)findViewById(R.id.map);
        // The MapView needs its own onCreate with the saved state before getMap is called in
        // initView.
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
        initView();
    }

    @Override
    public void initView() {
        setTitle("维修GPS轨迹");
        loadingBottonView();
        hideBottomBtn(false, true,true);
        mAMap = mMapView.getMap();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if(bundle!=null){
            id =bundle.getInt("id");
            cheke_state=bundle.getString("check_state");
            detail=new RoadShowApplyListBean();
            detail.setCheck_status(cheke_state);
            detail.setId(id);
        }

        // getInt returns 0 when the key is missing, and id also stays 0 without a bundle, so those
        // cases close the screen. This also ensures detail is set whenever the load runs.
        if(id<1){
            finish();
        }else{
            updateData();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }




    private void updateData() {
        Asynchronous asyn = new Asynchronous(this, this);
        // The background load reports back through result(List<GpsInfo>) below, because this
        // activity is passed as the listener.
        asyn.execute(detail.getId(),5);
    }

    private void addStartMarker(LatLng latlng) {
        zIndex++;
        // Each marker is created once and only moved on later calls.
        if(startMarker == null){
            MarkerOptions options = new MarkerOptions();
            options.anchor(0.5f, 0.5f);
            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_gps_start));
            startMarker = mAMap.addMarker(options);
        }
        startMarker.setPosition(latlng);
        startMarker.setZIndex(zIndex);
        startMarker.showInfoWindow();
    }

    private void addEndMarker(LatLng latlng) {
        zIndex++;
        if(endMarker == null){
            MarkerOptions options = new MarkerOptions();
            options.anchor(0.5f, 0.5f);
            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_gps_end));
            endMarker = mAMap.addMarker(options);
        }
        endMarker.setPosition(latlng);
        endMarker.setZIndex(zIndex);
        endMarker.showInfoWindow();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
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

    public void registerReceiver(){
        if(filter == null){
            filter = new IntentFilter();
            filter.addAction("com.melrotra.erp.ui.GPS_UPDATE");
            filter.addAction("com.melrotra.erp.ui.GPS_LOCATION");
            // Priority only affects ordered broadcasts, where it lets this receiver run early.
            filter.setPriority(1000);


        }
        // The receiver is built once and reused: onStart registers it each time and onStop
        // unregisters it, so registrations stay paired.
        if(receiver == null){
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    MyLog.d("GaoDeMapActivity : 接收到消息");
                    String action = intent.getAction();
                    if(TextUtils.equals(action, "com.melrotra.erp.ui.GPS_UPDATE")){
                        GpsInfo lastGps = (GpsInfo) intent.getSerializableExtra("C_FLAG");
                        // Only points whose sell_id equals this repair's id are added to the line.
                        if(detail!=null&&lastGps!=null&&lastGps.getSell_id()==detail.getId()){
                            LatLng latlng = new LatLng(lastGps.getDLatitude(), lastGps.getDLongitude());
                            addGpsLine(latlng);
                        }
                    }else if(TextUtils.equals(action, "com.melrotra.erp.ui.GPS_LOCATION")){
                        LatLng latlng = (LatLng) intent.getParcelableExtra("C_FLAG");
                        showCurLocation(latlng);
                    }
                }
            };

        }
        registerReceiver(receiver, filter);
    }

    private void showCurLocation(LatLng latlng) {
        zIndex++;
        if(moveCount == 0){
            moveCount++;
            // Centres on the first fix at zoom 15, tilt 30 and bearing 0.
            mAMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latlng, 15, 30,0)));
        }

        if(locMarker == null){
            MarkerOptions options = new MarkerOptions();
            options.anchor(0.5f, 0.5f);
            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ico_location_cur));
            locMarker = mAMap.addMarker(options);
        }
        locMarker.setPosition(latlng);
        // A fixed 999 keeps the location marker above the start and end markers, whose zIndex
        // counts up from 100.
        locMarker.setZIndex(999);
        locMarker.showInfoWindow();

    }

    private void addGpsLine(LatLng latlng) {
        // The line is extended only after result has built it. Until then lineOptions is null and
        // incoming points are dropped. The old overlay is removed and a new one is added from the
        // accumulated options, which now include the new point.
        if(polyline != null){
            MyLog.d("draw new line");
            polyline.remove();
            lineOptions.add(latlng);
            polyline = mAMap.addPolyline(lineOptions);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerReceiver();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(receiver != null){
            unregisterReceiver(receiver);
        }
    }


    @Override
    public void result(List<GpsInfo> gpsList) {
        List<LatLng> datas = new  ArrayList<LatLng>();
        if(HyUtil.isNoEmpty(gpsList)){
            // index pairs each point with the one before it, to log the step between them.
            int index = 0;
            for(GpsInfo i : gpsList){
                datas.add(new LatLng(i.getDLatitude(), i.getDLongitude()));
                if(index >0){
                    GpsInfo lastGps = gpsList.get(index-1);
                    float distance = AMapUtils.calculateLineDistance(new LatLng(lastGps.getDLatitude(), lastGps.getDLongitude()), new LatLng(i.getDLatitude(), i.getDLongitude()));
                    long interval = i.getCollect_time() - lastGps.getCollect_time();
                    // Metres per second, since the distance is in metres and the interval in
                    // milliseconds. For example, 50 m over 10000 ms gives 50 / 10 = 5. The value
                    // is only logged.
                    float speed = distance / (interval/1000f);
                    LogUtil.info(Constants.LOG_TAG,"distance="+i.getTotal_distance()+"|"+distance+",interval="+interval+",speed="+speed);
                }
                index++;
            }
        }

        if(HyUtil.isNoEmpty(datas)){
            // The first result builds the styled options and overlay. Later results keep them and
            // replace the points through setPoints.
            if(polyline == null){
                lineOptions = new PolylineOptions();
                lineOptions.width(10f);
                int color = Color.parseColor("#1365b1");
                lineOptions.color(color);
                lineOptions.setDottedLine(true);
                lineOptions.addAll(datas);
                polyline = mAMap.addPolyline(lineOptions);
            }else{
                polyline.setPoints(datas);
            }
            addStartMarker(datas.get(0));

            // Counting this move stops showCurLocation from recentring on later location fixes.
            moveCount++;
            mAMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(datas.get(datas.size()-1), 15, 30,0)));
            // The end marker is skipped when the status is "ZXZ". In every other case it sits on
            // the last recorded point.
            if(!detail.getCheck_status().equals("ZXZ")){
                addEndMarker(datas.get(datas.size()-1));
            }
        }
    }


}
