/*
 * Runs as a foreground Android service that records the route of one business record, chosen by
 * the id and type passed in the start intent. The location client delivers a fix every few seconds
 * to onLocationChanged, which broadcasts it to the UI and stores the latest address. saveGpsPoint
 * then filters the fix on device motion, GPS quality, coordinate precision, a warm-up after
 * switching to GPS and a 25 m minimum step, and saves the survivors through GpsUtils with running
 * distance and time. checkUploadGPS sends pending points at most once per upload interval. A
 * repeating alarm, plus a wake lock taken when the screen goes off, keeps restarting location
 * while the device sleeps.
 */
package com.melrotra.erp.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.GpsUpload;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.database.newdatas.GpsInfo;
import com.melrotra.erp.database.newdatas.GpsUtils;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.MainActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.MelrotraApplication;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.PromptManager;

import java.util.List;

public class GPSCollectService extends Service implements AMapLocationListener, Response.Listener<String>, Response.ErrorListener {
    private AMapLocationClient client;
    private AMapLocationClientOption mLocationOption;
    /**
     * Holds the type of the last non-GPS fix and is written only in the else branch of
     * saveGpsPoint, so its initial 0 already triggers the warm-up for the first GPS fixes.
     */
    private int mLastLocationType = 0;// 上次的定位类型
    /**
     * Counts GPS fixes discarded during the warm-up, while arrdy becomes 1 once the warm-up is
     * over and 0 again after any non-GPS fix.
     */
    private int count = 0;// 状态转换过渡 +1
    private int arrdy = 0;
    /**
     * 1 * 60 * 1000 = 60000 ms between upload attempts.
     */
    private static final long UPLOAD_INTERVAL_TIME = 1 * 60 * 1000;// 上传GPS点时间间隔
    /**
     * Starts at 0, so the first check after a start uploads at once.
     */
    private long lastUploadTime;// 最后一次上传时间
    private static final int UPDATE_INTERVAL = 100;// 间隔时间
    /**
     * The last saved point, used as the base for distance, speed and totals; it is cleared when a
     * new business starts and reloaded lazily from GpsUtils.
     */
    private GpsInfo lastGps;
    private int gpsId;
    private int gpsType;
    /**
     * Absolute change of each gravity component between two sensor events, written by the sensor
     * listener and read by saveGpsPoint to detect a still device.
     */
    private double senseX;
    private double senseY;
    private double senseZ;
    private float last_X;
    private float last_y;
    private float last_Z;
    private long lastTime;
    private SensorManager mSensorManager;
    private Sensor mSensor;
    private NotificationManager notifyManager;
    private static final double SHAKE_SHRESHOLD = 20;
    private boolean isShake = true;// 是否被摇晃
    /**
     * Created in initAlarmManager, reused by the screen-off receiver to reschedule, and cancelled
     * in onDestroy.
     */
    private Intent alarmIntent = null;
    private PendingIntent alarmPi = null;
    private AlarmManager alarm = null;
    /**
     * Not reference-counted, so the single release in onDestroy frees it however many times
     * screen-off acquired it.
     */
    private PowerManager.WakeLock wl = null;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.info(Constants.LOG_TAG, "执行了service的onCreate()方法");
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Devices without a gravity sensor get null here, and saveGpsPoint then skips its motion
        // check because that check requires mSensor != null.
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
        if (mSensor != null) {
            mSensorManager.registerListener(mSensorEventListener, mSensor, SensorManager.SENSOR_DELAY_GAME);
        }
        // The alarm and the screen receivers are set up once per service instance, not on every
        // start command.
        initAlarmManager();
        initBlackScreen();
    }

    /**
     * Keeps its own previous reading; while that is still all zero, the first event only stores
     * values and leaves the sense fields at 0.
     */
    private SensorEventListener mSensorEventListener = new SensorEventListener() {
        float lastX;
        float lastY;
        float lastZ;

        public void onSensorChanged(SensorEvent event) {
            float x = event.values[0]; // 获取手机x轴重力值
            float y = event.values[1]; // 获取手机y轴重力值
            float z = event.values[2]; // 获取手机z轴重力值
            // The magnitude is used only in the log text.
            double value = Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2) + Math.pow(z, 2));// 加速度增加
            String logs = "gravity\n" + "x=" + x + "\ny=" + y + "\nz=" + z + "\nvalue=" + value;
            if (lastX != 0 || lastY != 0 || lastZ != 0) {
                // Absolute values are compared, so y going from 9.70 to 9.81 gives senseY = 0.11,
                // while a sign flip with the same magnitude gives 0.
                senseX = Math.abs(Math.abs(x) - Math.abs(lastX));
                senseY = Math.abs(Math.abs(y) - Math.abs(lastY));
                senseZ = Math.abs(Math.abs(z) - Math.abs(lastZ));
                logs = logs + "\npowX=" + senseX + "\nsenseY=" + senseY + "\nsenseZ=" + senseZ;
                Log.d("mylog", logs);
            }
            lastX = x;
            lastY = y;
            lastZ = z;
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // intent携带业务的id和类型
        if (intent != null) {
            // Missing extras default to 0 and still overwrite the current id and type, so a
            // running client is stopped at its next fix by the id/type check in saveGpsPoint.
            gpsId = intent.getIntExtra("id", 0);
            gpsType = intent.getIntExtra("type", 0);
            LogUtil.info(Constants.LOG_TAG, "正在执行的业务Id=" + gpsId + " 业务类型：" + gpsType);
            // Tracking starts only for positive id and type, and type 7 is excluded as well.
            if (gpsId > 0 && gpsType > 0 && gpsType != 7) {
                GpsUtils.getInstance(getApplicationContext()).setCurSell(gpsId, gpsType);
                // Clears the cached point so saveGpsPoint reloads the last stored point for this
                // business; the local lookup below is used only for logging.
                this.lastGps = null;
                GpsInfo lastGps = GpsUtils.getInstance(getApplicationContext()).getLastGps(gpsId, gpsType);
                if (lastGps == null) {
                    LogUtil.info(Constants.LOG_TAG, "lastGps==null");
                } else {
                    LogUtil.info(Constants.LOG_TAG, "lastGps!=null");
                }
                // Reuses the existing client when present, then tries an upload, which goes out
                // immediately when lastUploadTime is still 0.
                startLoction();
                checkUploadGPS();
            }
        } else {
            LogUtil.info(Constants.LOG_TAG, "intent=null没有开启服务");
        }
        // The notification is posted on every start command, even with a null intent, and is what
        // makes the service foreground.
        Intent mIntent = new Intent(this, MainActivity.class);
        showNotify(this, mIntent, "正在搜索 GPS", "泰象商家");
        return super.onStartCommand(intent, START_STICKY, startId);// START_STICKY
    }

    @Override
    public void onDestroy() {
        LogUtil.info(Constants.LOG_TAG, "后台记录轨迹的服务已经停止!");
        // Tells the UI the service has stopped, before any teardown.
        sendBroadcast(new Intent("com.melrotra.erp.ui.SERVICE_DESDROY"));
        lastUploadTime = 0;
        // Location is stopped first so no fix arrives while the receivers and alarm are being
        // removed.
        stopLocation();
        stopForeground(true);
        if (mSensor != null) {
            mSensorManager.unregisterListener(mSensorEventListener);
        }
        // The receivers are set to null after unregistering so a second pass cannot unregister
        // them twice.
        if (alarmReceiver != null) {
            unregisterReceiver(alarmReceiver);
            alarmReceiver = null;
        }
        if (mreceiver != null) {
            unregisterReceiver(mreceiver);
            mreceiver = null;
        }
        if (alarm != null && alarmPi != null) {
            alarm.cancel(alarmPi);
        }
        if (wl != null && wl.isHeld()) {
            wl.release();
        }
        super.onDestroy();
    }

    private void stopLocation() {
        if (client != null) {
            // The listener is detached before stopping so no late callback reaches the service,
            // and nulling the client makes startLoction build a new one and the alarm receiver do
            // nothing.
            client.setLocationListener(null);
            if (client.isStarted()) {
                client.stopLocation();// 停止定位后，本地定位服务并不会被销毁
            }
            client.onDestroy();// 销毁定位客户端，同时销毁本地定位服务。
            client = null;
        }
    }

    private void startLoction() {
        if (client == null) {
            client = new AMapLocationClient(this);
        }
        client.setLocationListener(this);
        // The option is built once and reused across restarts: continuous mode, GPS first, high
        // accuracy, addresses, no mock locations and a 3000 ms interval.
        if (mLocationOption == null) {
            mLocationOption = new AMapLocationClientOption();
            // gps优先
            mLocationOption.setGpsFirst(true);
            mLocationOption.setOnceLocation(false);
            // 高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setNeedAddress(true);// 需要地址
            mLocationOption.setOnceLocation(false);
            mLocationOption.setWifiActiveScan(true);
            mLocationOption.setMockEnable(false);// 是否允许模拟位置
            mLocationOption.setInterval(3000);// 连续定位时间间隔
        }
        client.setLocationOption(mLocationOption);
        client.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only fixes with error code 0 are used; the UI gets the LatLng as C_FLAG and the address
        // as C_FLAG2.
        if (aMapLocation.getErrorCode() == 0) {
            // 可在其中解析amapLocation获取相应内容。
            Intent intent = new Intent("com.melrotra.erp.ui.GPS_LOCATION");
            intent.putExtra("C_FLAG", new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
            intent.putExtra("C_FLAG2", aMapLocation.getAddress());
            sendBroadcast(intent);
            saveGpsPoint(aMapLocation);
            // The address is stored even when saveGpsPoint rejected the point.
            saveAddressToShare(aMapLocation);
        }
    }

    private int getDecimalDigits(String value) {
        // Counts the characters after the first dot, for example "12.345" gives 3, while an empty
        // value or one without a dot gives 0.
        int result = 0;
        if (HyUtil.isNoEmpty(value) && value.contains(".")) {
            result = value.substring(value.indexOf(".") + 1).length();
        }
        return result;
    }

    private void saveGpsPoint(AMapLocation location) {
        // 业务信息
        if (gpsId < 1 || gpsType < 1) {
            // Without a valid business the client is torn down, and only a new start command with
            // valid extras brings it back.
            stopLocation();
            return;
        }
        // All three gravity changes below 0.001 mean the device is still, so the fix is dropped.
        if (mSensor != null && senseX < 0.001 && senseY < 0.001 && senseZ < 0.001) {
            return;
        }
        // 当前定位结果的3项质量评估
        if (location.getAccuracy() > 40 || !location.getProvider().equals("gps") || location.getSatellites() < 7) {
            LogUtil.info(Constants.LOG_TAG, "定位:" + location.getLatitude() + "," + location.getLongitude() + ",精确度:"
                    + location.getAccuracy() + "定位类型=" + location.getLocationType() + ",定位方式+" + location.getProvider()
                    + "  卫星个数=" + location.getSatellites() + "\t\t\t\t \u4e0d\u4fdd\u5b58");
            return;
        }
        boolean l = isOffsetLocation(location);
        if (l) {
            return;
        }
        // Loaded only when the cache is empty, after a start or before the first save.
        if (lastGps == null) {
            lastGps = GpsUtils.getInstance(getApplicationContext()).getLastGps(gpsId, gpsType);
        }
        GpsInfo info = new GpsInfo();
        // 获取上一次的定位结果 和 当前定位结果的类型 0,代表定位失败
        if (location.getLocationType() == 1) {// 当前定位结果
            if (mLastLocationType == 0 || mLastLocationType == 4 || mLastLocationType == 2) {
                if (count < 20 && arrdy == 0) {
                    LogUtil.info(Constants.LOG_TAG, "状态转换第" + count + "次");
                    count++;
                    return;// 连续20次过渡后才开始保存
                }
            }
            arrdy = 1;
            count = 0;
        } else {
            // Any non-GPS fix is remembered and never saved.
            mLastLocationType = location.getLocationType();
            arrdy = 0;
            return;
        }
        // 连续点间距小于25米视为漂移,不保存
        LogUtil.info(Constants.LOG_TAG, "定位:" + location.getLatitude() + "," + location.getLongitude() + ",精确度:"
                + location.getAccuracy() + ",定位方式+" + location.getProvider() + "  卫星个数=" + location.getSatellites() + "\t\t \u4fdd\u5b58");
        if (lastGps != null) {
            LatLng p1 = new LatLng(lastGps.getDLatitude(), lastGps.getDLongitude());// 前一个定位结果
            LatLng p2 = new LatLng(location.getLatitude(), location.getLongitude());// 当前定位结果
            float distance = AMapUtils.calculateLineDistance(p1, p2);// 单位是米
            long t = System.currentTimeMillis() - lastGps.getCollect_time();
            // Returning here leaves lastGps unchanged, so slow movement adds up from the last
            // saved point until it passes 25 m.
            if (distance < 25) {
                return;
            }
            // Metres per second: 50 m over 10000 ms gives 50 / 10 = 5, truncated to an int.
            float speed = distance / (t / 1000f);
            info.setSpeed((int) speed);
            // Totals carry over from the previous point, and with no previous point the speed and
            // totals are not set here.
            info.setTotal_distance(lastGps.getTotal_distance() + distance);
            info.setTotal_time(lastGps.getTotal_time() + t);
        } else {
            if (location.getAccuracy() > 60) {
                LogUtil.info(Constants.LOG_TAG, "起点定位发生飘移");
            }
        }
        info.setSell_id(gpsId);
        info.setType(gpsType);
        // Wall-clock time, which the next save subtracts to get t.
        info.setCollect_time(System.currentTimeMillis());
        // Marked as needing upload so getUploadGpsList can return it.
        info.setNeedUpload(true);
        info.setLatitude(location.getLatitude());
        info.setLongitude(location.getLongitude());
        info.setBearing(location.getBearing());
        info.setLocation_speed(location.getSpeed());
        LogUtil.info(Constants.LOG_TAG, "插入有效数据：" + info.getSpeed());
        GpsUtils.getInstance(getApplicationContext()).save(info);
        Intent intent = new Intent("com.melrotra.erp.ui.GPS_UPDATE");
        intent.putExtra("C_FLAG", info);
        sendBroadcast(intent);
        // Becomes the base for the next fix, and an upload is then tried if the interval has
        // passed.
        lastGps = info;
        checkUploadGPS();
    }

    private void checkUploadGPS() {
        // The timestamp is set before the query, so an empty list still waits a full interval; for
        // example, 59999 ms after the last attempt nothing happens.
        if (System.currentTimeMillis() - lastUploadTime >= UPLOAD_INTERVAL_TIME) {
            lastUploadTime = System.currentTimeMillis();
            List<GpsInfo> datas = GpsUtils.getInstance(getApplicationContext()).getUploadGpsList(gpsId, gpsType);
            if (HyUtil.isNoEmpty(datas)) {
                GpsUpload bean = new GpsUpload();
                // Integer.parseInt throws NumberFormatException if the stored userId is missing or
                // not numeric.
                int userId = Integer.parseInt(ConfigManager.getStringValue(getApplicationContext(), "userId"));
                bean.setUser_id(userId);
                bean.setSell_id(gpsId);
                bean.setBusiness_id(gpsType);
                bean.setGps_info(datas);
                // The service itself receives both the success and the error callbacks.
                HttpUtils.getInstance(this).uploadSellGps(JSON.toJSONString(bean), this, this);
            }
        }
    }

    /**
     * 检查数据、判断该数据是否为偏移数据（经纬度小数位不足6位）
     */
    private boolean isOffsetLocation(AMapLocation location) {
        // Returning true means the fix is dropped; Double.toString drops trailing zeros, so
        // 30.123400 prints as 30.1234 and fails with 4 digits.
        boolean result = true;
        int l1 = 0;
        int l2 = 0;
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        String l_s1 = Double.toString(latitude);
        String l_s2 = Double.toString(longitude);
        String[] l_ss1 = l_s1.split("\\.");
        String[] l_ss2 = l_s2.split("\\.");
        if (l_ss1.length > 1) {
            l1 = l_ss1[1].length();
            if (l1 < 6) {
                return result;
            }
        }
        if (l_ss2.length > 1) {
            l2 = l_ss2[1].length();
            if (l2 < 6) {
                return result;
            }
        }
        Log.i("zdy", "l1= " + l1 + " l2= " + l2);
        // Reached only when each coordinate has at least six decimal digits after the dot.
        return false;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtil.info(Constants.LOG_TAG, "ERROR:" + error.getMessage());
    }

    @Override
    public void onResponse(String response) {
        LogUtil.info(Constants.LOG_TAG, "response:" + response);
        PromptManager.closeProgressDialog();
        // An empty body is routed to the error handler, which only logs it.
        if (HyUtil.isEmpty(response)) {
            onErrorResponse(new VolleyError("亲，服务器繁忙，请稍后重试!"));
        } else {
            BaseBean bean = JSON.parseObject(response, BaseBean.class);
            // Status 200 passes lastUploadTime, the moment the batch was queried, to GpsUtils to
            // update the upload state; any other status only logs result_info.
            if (bean.getResponse_status() == 200) {
                GpsUtils.getInstance(getApplicationContext()).updateGpsUploadState(gpsId, gpsType, lastUploadTime);
            } else {
                onErrorResponse(new VolleyError(bean.getResult_info()));
            }
        }
    }

    private void showNotify(Context context, Intent intent, String title, String content) {
        // NEW_TASK is needed to start an activity from a service context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder mNotification = new NotificationCompat.Builder(context).setSmallIcon(R.drawable.ic_launcher)
                .setTicker(title + content).setContentTitle(title).setContentText(content).setContentIntent(pendingIntent);
        Notification notification = mNotification.build();
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        notification.flags |= Notification.FLAG_INSISTENT;
        notification.defaults |= Notification.DEFAULT_ALL;
        // The fixed id 1 makes every start command replace the same foreground notification.
        startForeground(1, notification);
    }

    /**
     * Returns the point stored by saveAddressToShare, with only latitude, longitude and address
     * set, or null when nothing is stored.
     */
    public static GpsInfo getLastAMapLocation() {
        GpsInfo ap = null;
        String lastStr = ConfigManager.getStringValue(MelrotraApplication.getInstance(), "LAST_LOCATION_ADDRESS");
        if (HyUtil.isNoEmpty(lastStr)) {
            ap = JSON.parseObject(lastStr, GpsInfo.class);
        }
        return ap;
    }

    private void saveAddressToShare(AMapLocation mapLocation) {
        // Fixes without an address never overwrite the stored one.
        if (!HyUtil.isEmpty(mapLocation.getAddress())) {
            GpsInfo gi = new GpsInfo();
            gi.setLongitude(mapLocation.getLongitude());
            gi.setLatitude(mapLocation.getLatitude());
            gi.setAddress(mapLocation.getAddress());
            ConfigManager.setStringValue(MelrotraApplication.getInstance(), "LAST_LOCATION_ADDRESS", JSON.toJSONString(gi));
        }
    }

    private void initAlarmManager() {
        // 闹钟广播写法
        alarmIntent = new Intent();
        alarmIntent.setAction("com.melrotra.erp.ui.ALARM_UP");//自定义一个广播事件
        alarmPi = PendingIntent.getBroadcast(this, 0, alarmIntent, 0);
        alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        IntentFilter alarmFilter = new IntentFilter();
        alarmFilter.addAction("com.melrotra.erp.ui.ALARM_UP");
        // The receiver is registered before the alarm is set so the first broadcast is not missed.
        registerReceiver(alarmReceiver, alarmFilter);
        if (alarm != null) {
            // First fires 3 s after creation and then every 1000 ms, and since API 19 the system
            // may batch repeating alarms.
            alarm.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime()
                    + 3000, 1000, alarmPi);
        }
    }

    /**
     * Each alarm calls startLocation again on the existing client and does nothing once
     * stopLocation has cleared it.
     */
    private BroadcastReceiver alarmReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.melrotra.erp.ui.ALARM_UP")) {
                if (client != null) {
                    client.startLocation();
                }
            }
        }
    };

    private BroadcastReceiver mreceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                LogUtil.info(Constants.LOG_TAG, "开屏");
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                LogUtil.info(Constants.LOG_TAG, "锁屏");
                // The wake lock is held until onDestroy, and the same PendingIntent is rescheduled
                // as a 3000 ms RTC_WAKEUP alarm, which replaces the 1 s schedule.
                wl.acquire();
                // 锁屏后每3秒唤醒一次
                alarm.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 3000, alarmPi);
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                LogUtil.info(Constants.LOG_TAG, "解锁");
            }
        }
    };

    private void initBlackScreen() {
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The wake lock must exist before mreceiver is registered, since the screen-off branch
        // uses it.
        wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "mywakrlock");
        wl.setReferenceCounted(false);
        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction(Intent.ACTION_SCREEN_ON);//屏幕开
        intentfilter.addAction(Intent.ACTION_SCREEN_OFF);//屏幕关
        intentfilter.addAction(Intent.ACTION_USER_PRESENT);//用户解锁
        registerReceiver(mreceiver, intentfilter);
    }
}
