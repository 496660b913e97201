/*
 * Reacts to two system broadcasts: after boot it restarts GPS collection for the locally stored
 * current order, and on a connectivity change it starts the offline request service once a network
 * is connected.
 */
package com.melrotra.erp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.melrotra.erp.bean.SettingInfo;
import com.melrotra.erp.database.newdatas.GpsUtils;
import com.melrotra.erp.service.GPSCollectService;
import com.melrotra.erp.service.HttpOffLineRequestService;
import com.melrotra.erp.utils.ConfigManager;

public class SystemReceiver extends BroadcastReceiver {
    public static final String ACTION_BOOT_COMPLETED = "android.intent.action.BOOT_COMPLETED";
    public static final String ACTION_NETWORK_STATUS_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_BOOT_COMPLETED.equals(action)) {//检查GPS服务是否需要开启
            checkGPSServiceAndStart(context);
        } else if (ACTION_NETWORK_STATUS_CHANGE.equals(action)) {//网络状态变化时开启离线数据服务
            startHttpCacheService(context);
        }
    }

    /**
     * 检查GPS服务是否需要开启
     *
     * @param context
     */
    private void checkGPSServiceAndStart(Context context) {
        GpsUtils utils = GpsUtils.getInstance(context);
        SettingInfo bean = utils.getCurSell();
        int userID = ConfigManager.getIntValue(context, "userId");
        // Only a null stored record blocks the start; its key id and type are passed on as stored,
        // and the userId read must be 0 or more.
        if (userID >= 0 && bean != null) {
            Intent intent_gpsCollecterService = new Intent(context, GPSCollectService.class);
            intent_gpsCollecterService.putExtra("id", bean.getKeyId());
            intent_gpsCollecterService.putExtra("type", bean.getType());
            context.startService(intent_gpsCollecterService);
        }
    }

    /**
     * 开启离线数据服务
     *
     * @param context
     */
    private void startHttpCacheService(Context context) {
        //获取网络状态
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = mConnectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active. The service starts only
        // when the network is both available and CONNECTED, which can happen again on each
        // connectivity broadcast.
        if (netInfo != null && netInfo.isAvailable()) {
            // 当前网络是连接的
            if (netInfo.getState() == NetworkInfo.State.CONNECTED) {
                //开启离线数据监听
                Intent intent_httpcache = new Intent(context,
                        HttpOffLineRequestService.class);
                context.startService(intent_httpcache);
            }
        }
    }

}
