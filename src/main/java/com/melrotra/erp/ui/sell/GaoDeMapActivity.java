/*
 * Shows the GPS track of one sell record on an AMap 2D map and keeps it current while the screen
 * is visible. initView reads a SellBean, an optional CustomerEntity and a type from the intent's
 * bundle. updateData then starts an Asynchronous load, and its callback, result, thins the points
 * with effectivePoint, draws the polyline with start and end markers and places customer markers.
 * Between onStart and onStop a broadcast receiver extends the line with points for the same sell
 * id and moves a current-location marker. The MapView must get each lifecycle call forwarded, and
 * the shared zIndex makes later markers draw above earlier ones.
 */
package com.melrotra.erp.ui.sell;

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
import com.melrotra.erp.bean.CustomerBean;
import com.melrotra.erp.bean.entity.CustomerEntity;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.database.newdatas.GpsInfo;
import com.melrotra.erp.newly.bean.SellBean;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.Asynchronous;
import com.melrotra.erp.utils.GPSServiceUtil;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.MyLog;
import com.melrotra.erp.utils.PromptManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnAsynchronousLintener so that Asynchronous can hand the loaded points back through
 * result.
 */
public class GaoDeMapActivity extends BaseActivity implements Asynchronous.OnAsynchronousLintener {

    private MapView mMapView;
    private AMap mAMap;
    private SellBean detail;
    private Polyline polyline;
    private Marker startMarker;
    private Marker endMarker;
    private Marker locMarker;
    private BroadcastReceiver receiver;
    private IntentFilter filter;
    /**
     * Raised before each marker is placed so the newest start, end or customer marker draws on
     * top; it starts at 100, while the location marker uses a fixed 999.
     */
    private int zIndex = 100;
    /**
     * Kept after the first draw because addGpsLine rebuilds the polyline from these options plus
     * each new point.
     */
    private PolylineOptions lineOptions;
    private CustomerEntity mCustomerEntity;
    /**
     * Null until the first customer marker is added; result relies on that null to add customer
     * markers only once.
     */
    private List<Marker> markers;
    /**
     * Read from the bundle and passed on to GPSServiceUtil.restartService in onStart.
     */
    private int mType;
    /**
     * Counts camera moves; showCurLocation moves the camera only while it is 0, so once result has
     * centred on the track a location update no longer recentres it.
     */
    private int moveCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gaode);

        mMapView = (MapView) findViewById(R.id.map);
        // The MapView needs the saved state here and each later lifecycle call (resume, pause,
        // save, destroy) forwarded, as the overrides below do.
        mMapView.onCreate(savedInstanceState);// 此方法必须重写

        initView();
    }

    @Override
    public void initView() {
        setTitle("轨迹");
        loadingBottonView();
        hideBottomBtn(false, true, true);

        mAMap = mMapView.getMap();
        if (null != mAMap) {
            mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    marker.showInfoWindow();//显示信息窗口
                    return true;
                }
            });
        }

        // All three extras are optional; detail stays null when the bundle or its sellBean entry
        // is missing.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            detail = (SellBean) bundle.getSerializable("sellBean");
            mCustomerEntity = (CustomerEntity) bundle.getSerializable("customerEntity");
            mType = bundle.getInt("type");
        }
        // Without a sell record there is no id to load points for, so the screen closes.
        if (detail == null) {
            finish();
        } else {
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
        // Passes the sell id and 1 to Asynchronous; the points come back through result on this
        // listener.
        asyn.execute(new Integer[]{detail.getId(), 1});
    }

    @Override
    public void result(final List<GpsInfo> infos) {
        // An empty or null list closes the screen after a toast, so the drawing code below can
        // assume at least one raw point.
        if (HyUtil.isEmpty(infos)) {
            PromptManager.showToast(GaoDeMapActivity.this, "暂无有效GPS点,请稍等再试。");
            this.finish();
            return;
        }
        List<LatLng> datas = new ArrayList<>();
        LogUtil.info(Constants.LOG_TAG, "GaoDeMapActivity-updateData= " + infos.size());
        // Filtering works on a copy, so infos itself is left untouched.
        List<GpsInfo> gpsDatas = new ArrayList<GpsInfo>(infos);

        int size = infos.size();
        int newSize = 0;
        // Each pass runs effectivePoint on the points left by the previous pass, starting from
        // infos. The loop ends when a pass returns as many points as it was given.
        while (size != newSize) {
            size = gpsDatas.size();
            gpsDatas = effectivePoint(gpsDatas);
            newSize = gpsDatas.size();
            LogUtil.info(Constants.LOG_TAG, "size=" + size + "  newSize= " + newSize);
        }

        if (HyUtil.isNoEmpty(gpsDatas)) {
            int index = 0;
            // Converts each kept point to LatLng in order; from the second point on it also
            // measures the step from the previous point, only for logging.
            for (GpsInfo i : gpsDatas) {
                datas.add(new LatLng(i.getDLatitude(), i.getDLongitude()));
                if (index > 0) {
                    GpsInfo lastGps = gpsDatas.get(index - 1);
                    float distance = AMapUtils.calculateLineDistance(new LatLng(lastGps.getDLatitude(), lastGps.getDLongitude()),
                            new LatLng(i.getDLatitude(), i.getDLongitude()));
                    long interval = i.getCollect_time() - lastGps.getCollect_time();
                    // Example: 50 m between points collected 10000 ms apart gives 50 / 10 = 5 m/s;
                    // equal timestamps give a float division by zero, which yields Infinity or NaN
                    // rather than an exception.
                    float speed = distance / (interval / 1000f);
                    LogUtil.info(Constants.LOG_TAG, "distance=" + i.getTotal_distance() + "|" + distance + ",interval=" + interval + ",speed=" + speed);
                }
                index++;
            }

        }

        if (HyUtil.isNoEmpty(datas)) {
            // The first draw creates a dotted 10 px blue line from the options; a later call only
            // replaces the points of the existing line.
            if (polyline == null) {
                lineOptions = new PolylineOptions();
                lineOptions.width(10).color(Color.parseColor("#1365b1"));
                lineOptions.addAll(datas);
                lineOptions.setDottedLine(true);
                polyline = mAMap.addPolyline(lineOptions);
            } else {
                lineOptions.setDottedLine(false);
                polyline.setPoints(datas);
            }
            // The start marker sits on the first kept point, and the camera then centres on the
            // last one at zoom 15, tilt 30, bearing 0.
            addStartMarker(datas.get(0));
            // Counting this move stops the first location broadcast from recentring the camera.
            moveCount++;
            mAMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(datas.get(datas.size() - 1), 15, 30, 0)));
            // The end marker is left off while the check status is ZXZ, so the last point then has
            // only the camera on it.
            if (!(detail.getCheck_status().equals("ZXZ"))) {
                addEndMarker(datas.get(datas.size() - 1));
            }
        }

        // Runs only while markers is still null, so customers are added once even if result runs
        // again.
        if (markers == null && mCustomerEntity != null && mCustomerEntity.getList_customer().size() > 0) {
            for (int i = 0; i < mCustomerEntity.getList_customer().size(); i++) {
                CustomerBean bean = mCustomerEntity.getList_customer().get(i);
                LogUtil.info(Constants.LOG_TAG, "Customer_name()= " + bean.getCustomer_name() + " " + bean.getLatitude() + " " + bean.getLongitude());
                // A latitude of exactly 0 is treated as no location, and that customer gets no
                // marker.
                if (bean.getLatitude() == 0) {
                    continue;
                }
                LatLng location = new LatLng(bean.getLatitude(), bean.getLongitude());
                addCustomerMarker(location, bean.getCustomer_name(), bean.getPhone1());
            }
        }
    }

    /**
     * Marks as noise each middle point i+1 whose neighbours i and i+2 lie under 60 m apart, but
     * keeps it again when the wider pair i-1 and i+3 is also under 80 m apart. Example with 6
     * points: at i=1, p2 is marked if p1–p3 is under 60 m and unmarked if p0–p4 is under 80 m. The
     * first point and the last two are never dropped. Removal and the final contains test rely on
     * GpsInfo equality. Empty or null input returns an empty list.
     */
    private List<GpsInfo> effectivePoint(List<GpsInfo> gpsList) {
        List<GpsInfo> losePoiont = new ArrayList<>();
        if (HyUtil.isNoEmpty(gpsList)) {
            GpsInfo dicOne;
            GpsInfo dicTwo;
            GpsInfo firstGpsInfo;
            GpsInfo secondGpsInfo;
            for (int i = 0; i < gpsList.size(); i++) {
                dicOne = gpsList.get(i);
                // Needs i+3 < size, so the last index that can be marked as a middle point is
                // size-3.
                if ((i + 2) < gpsList.size() - 1) {
                    dicTwo = gpsList.get(i + 2);
                    float distance = AMapUtils.calculateLineDistance(new LatLng(dicOne.getDLatitude(), dicOne.getDLongitude()), new LatLng(dicTwo.getDLatitude(), dicTwo.getDLongitude()));
                    if (distance < 60) {
                        losePoiont.add(gpsList.get(i + 1));
                    }

                }
                if (i - 1 >= 0) {
                    // Needs i+4 < size; it runs after the first check for the same i, so it can
                    // only undo the mark just made for i+1.
                    if ((i + 3) < gpsList.size() - 1) {
                        firstGpsInfo = gpsList.get(i - 1);
                        secondGpsInfo = gpsList.get(i + 3);
                        float distance = AMapUtils.calculateLineDistance(new LatLng(firstGpsInfo.getDLatitude(), firstGpsInfo.getDLongitude()), new LatLng(secondGpsInfo.getDLatitude(), secondGpsInfo.getDLongitude()));
                        if (distance < 80) {
                            losePoiont.remove(gpsList.get(i + 1));
                        }
                    }
                }
            }
            //清除不准的点
            List<GpsInfo> effectiveList = new ArrayList<GpsInfo>();
            // Rebuilds the list in its original order, leaving out every marked point.
            for (int i = 0; i < gpsList.size(); i++) {
                if (!losePoiont.contains(gpsList.get(i))) {
                    effectiveList.add(gpsList.get(i));
                }
            }
            gpsList = effectiveList;
        } else {
            gpsList = losePoiont;
        }
        return gpsList;
    }


    /**
     * Creates the marker once and then moves it, giving it a fresh zIndex so it draws above
     * markers placed earlier.
     */
    private void addStartMarker(LatLng latlng) {
        zIndex++;
        if (startMarker == null) {
            MarkerOptions options = new MarkerOptions();
            options.anchor(0.5f, 0.5f);
            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_gpstrack_start2x));
            startMarker = mAMap.addMarker(options);
        }
        startMarker.setPosition(latlng);
        startMarker.setZIndex(zIndex);
        startMarker.showInfoWindow();
    }


    /**
     * Same create-once-then-move pattern as addStartMarker, with the end icon.
     */
    private void addEndMarker(LatLng latlng) {
        zIndex++;
        if (endMarker == null) {
            MarkerOptions options = new MarkerOptions();
            options.anchor(0.5f, 0.5f);
            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_gpstrack_end2x));
            endMarker = mAMap.addMarker(options);
        }
        endMarker.setPosition(latlng);
        endMarker.setZIndex(zIndex);
        endMarker.showInfoWindow();
    }

    /**
     * Unlike the start and end markers, each call adds a new marker with a title and a phone
     * snippet and keeps it in markers.
     */
    private void addCustomerMarker(LatLng latlng, String customer_name, String phone) {
        if (markers == null) {
            markers = new ArrayList<>();
        }
        zIndex++;
        MarkerOptions options = new MarkerOptions();
        options.anchor(0.5f, 0.5f);
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_customer_marker));
        options.position(latlng);
        options.zIndex(zIndex);
        options.title("客户:" + customer_name);
        options.snippet("电话:" + phone);
        Marker marker = mAMap.addMarker(options);
        markers.add(marker);
        marker.showInfoWindow();
    }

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
        // onStop normally clears receiver, so this unregisters only when a receiver is still held.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * 广播监听注册
     */
    public void registerReceiver() {
        // Filter is built once and reused, and the receiver is built whenever none is held,
        // because onStart calls this on every start.
        if (filter == null) {
            filter = new IntentFilter();
            filter.addAction("com.melrotra.erp.ui.GPS_UPDATE");
            filter.addAction("com.melrotra.erp.ui.GPS_LOCATION");
            filter.setPriority(1000);
        }
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    MyLog.d("GaoDeMapActivity : 接收到消息");
                    String action = intent.getAction();
                    if (TextUtils.equals(action, "com.melrotra.erp.ui.GPS_UPDATE")) {
                        GpsInfo lastGps = (GpsInfo) intent.getSerializableExtra("C_FLAG");
                        // Broadcasts without a GpsInfo, or with a point for another sell record,
                        // are ignored.
                        if (detail == null || lastGps == null || lastGps.getSell_id() != detail.getId()) {
                            return;
                        }
                        LatLng latlng = new LatLng(lastGps.getDLatitude(), lastGps.getDLongitude());
                        addGpsLine(latlng);
                    } else if (TextUtils.equals(action, "com.melrotra.erp.ui.GPS_LOCATION")) {
                        // GPS_LOCATION carries a LatLng parcel instead of a GpsInfo under the same
                        // C_FLAG key.
                        LatLng latlng = intent.getParcelableExtra("C_FLAG");
                        showCurLocation(latlng);
                    }
                }
            };
        }
        registerReceiver(receiver, filter);
    }

    /**
     * Creates the location marker on first use and moves it afterwards, using a fixed z-index of
     * 999 instead of zIndex.
     */
    private void showCurLocation(LatLng latlng) {
        zIndex++;
        // Only the first centring happens here; after result or an earlier location has moved the
        // camera, updates move just the marker.
        if (moveCount == 0) {
            moveCount++;
            mAMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latlng, 15, 30, 0)));
        }
        if (locMarker == null) {
            MarkerOptions options = new MarkerOptions();
            options.anchor(0.5f, 0.5f);
            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ico_location_cur));
            locMarker = mAMap.addMarker(options);
        }
        locMarker.setPosition(latlng);
        locMarker.setZIndex(999f);
        locMarker.showInfoWindow();
    }

    /**
     * Does nothing until result has drawn the first polyline; the line is removed and redrawn from
     * lineOptions, which keeps growing with each received point.
     */
    private void addGpsLine(LatLng latlng) {
        if (polyline != null) {
            LogUtil.info(Constants.LOG_TAG, "draw new line");
            polyline.remove();
            lineOptions.add(latlng);
            polyline = mAMap.addPolyline(lineOptions);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerReceiver();
        // Sends detail and mType from the bundle to GPSServiceUtil each time the screen starts.
        GPSServiceUtil.getInstance().restartService(this, detail, mType);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing the field makes the next onStart build and register a new receiver, and keeps
        // onDestroy from unregistering it a second time.
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

}
