/*
 * Keeps GPS collection going when its service is not running. On each tick or service-destroyed
 * broadcast it checks the running services and starts GPSCollectService from a locally stored
 * current order if there is one; otherwise it asks the server for the user's open order at spaced
 * intervals. The receiver is its own Volley listener, so onResponse relies on the context saved by
 * the onReceive that sent the request. A 200 response records the returned order and starts or
 * stops the service; a 2000 response logs the user out and opens the login screen.
 */
package com.melrotra.erp.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.OutOrder;
import com.melrotra.erp.bean.SettingInfo;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.database.newdatas.GpsUtils;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.service.GPSCollectService;
import com.melrotra.erp.ui.LoginActivity;
import com.melrotra.erp.ui.MelrotraApplication;
import com.melrotra.erp.utils.ComUtil;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.MyLog;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.DialogMenu;

import java.util.HashMap;
import java.util.Map;

/**
 * 后台服务监听
 * 若服务不存在而又没有外勤单时则每隔五分钟尝试请求数据
 */
public class ServiceReceiver extends BroadcastReceiver implements Response.Listener<String>, Response.ErrorListener {

    private static final int COUNT_HTTP_TIME = 5;//请求网络间隔次数
    private Context mContext;
    /**
     * Starts equal to COUNT_HTTP_TIME, so the first check without a local order sends a request at
     * once. After a request it is reset to 0 and each later check adds 1: checks one to five raise
     * it to 5, and the sixth requests again. With TIME_TICK arriving every minute that is about
     * six minutes apart, and the spacing holds only while the same receiver instance handles the
     * checks.
     */
    private int mCount = 5;

    @Override
    public void onReceive(Context context, Intent intent) {
        // TIME_TICK is sent by the system every minute, and the custom action lets the service
        // trigger the same check; the context is kept because the asynchronous response handlers
        // need it later.
        if (intent.getAction().equals("com.melrotra.erp.ui.SERVICE_DESDROY") || intent.getAction().equals("android.intent.action.TIME_TICK")) {
            mContext = context;
            LogUtil.info(Constants.LOG_TAG, "进入ServiceReceiver里面");
            checkServie(mContext);
        }
    }

    /**
     * 1.检查服务是否开启了,若没有,查找数据查询是否含有销售信息
     * 2.订单信息不为0,开启服务
     * 3.订单信息为0,请求网络,每隔五分钟请求一次,(如果服务kill了,则最多需要5分钟会开启服务)
     *
     * @param context
     */
    private void checkServie(Context context) {
        //判断定位的服务是否启动了,没有的话去查询是否有销售信息了启动服务
        boolean isServiceRunning = false;
        ActivityManager manager = (ActivityManager) MelrotraApplication.getInstance().getSystemService(android.content.Context.ACTIVITY_SERVICE);
        // Every running service is scanned by class name without stopping early; one match is
        // enough to skip all further work.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if ("com.melrotra.erp.service.GPSCollectService".equals(service.service.getClassName())) {
                isServiceRunning = true;
            }
        }
        //服务已经在运行,不用判断
        if (!isServiceRunning) {
            SettingInfo settingInfo = GpsUtils.getInstance(context).getCurSell();
            // A stored order counts only when both its key id and its type are non-zero.
            if (settingInfo != null && settingInfo.getKeyId() != 0 && settingInfo.getType() != 0) {
                Intent intent = new Intent(context, GPSCollectService.class);
                intent.putExtra("id", settingInfo.getKeyId());
                intent.putExtra("type", settingInfo.getType());
                LogUtil.info(Constants.LOG_TAG, "ServiceReceiver里面settingInfo！=null");
                context.startService(intent);
            } else {//查看本地没有订单信息,每隔5分钟请求网络数据
                if (mCount >= COUNT_HTTP_TIME) {//进行网络请求
                    // Without a stored userId no request is sent and mCount is not reset, so the
                    // next check tries again at once.
                    if (!HyUtil.isEmpty(ConfigManager.getStringValue(context, "userId"))) {
                        Map<String, String> params = new HashMap<>();
                        params.put("user_id", ConfigManager.getStringValue(context, "userId"));
                        HttpUtils.getInstance(context).checkOutOrder(com.alibaba.fastjson.JSON.toJSONString(params), this, this);
                        mCount = 0;
                    }
                } else {//延迟等待
                    mCount++;
                    LogUtil.info(Constants.LOG_TAG, "延迟第" + mCount + "次");
                }
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        LogUtil.info(Constants.LOG_TAG, "网络请求出错");
    }

    @Override
    public void onResponse(String result) {
        LogUtil.info(Constants.LOG_TAG, "response=" + result);
        if (HyUtil.isNoEmpty(result)) {
            BaseBean baseBean = JSON.parseObject(result, BaseBean.class);
            if (baseBean != null) {
                // Statuses other than 200 and 2000 are ignored, and a 200 with empty data changes
                // nothing.
                switch (baseBean.getResponse_status()) {
                    case 200: {
                        if (!HyUtil.isEmpty(baseBean.getData())) {
                            OutOrder outOrder = JSON.parseObject(baseBean.getData(), OutOrder.class);
                            if (outOrder != null) {
                                setBusinessId(outOrder.getId(), outOrder.getType());
                            }
                        }
                    }
                    break;
                    case 2000://显示另一个端登录,退出系统
                        toLogin(baseBean.getResult_info());
                        break;
                }
            }
        }
    }

    /**
     * 设置订单信息,写入数据据
     *
     * @param id
     * @param legwork_type
     */
    private void setBusinessId(int id, int legwork_type) {
        MyLog.e(getClass(), "id=" + id + " type=" + legwork_type);
        GpsUtils utils;
        int type = legwork_type;
        // The order is recorded and the service (re)started with it only when both id and type are
        // positive; otherwise the stored order is cleared to 0,0 and the service is stopped.
        if (id > 0 && type > 0) {
            SettingInfo bean = GpsUtils.getInstance(mContext).getCurSell();
            int id2 = 0;
            int type2 = 0;
            if (bean != null) {
                id2 = bean.getKeyId();
                type2 = bean.getType();
            }
            // Same business type but a different order id: a DialogMenu is created with flag 2003,
            // and setBtnVisible is called with GONE then VISIBLE.
            if (type2 == type && id != id2) {
                //同样的业务,不同的订单
                DialogMenu dialog = new DialogMenu(mContext);
                dialog.setFlag(2003);
                dialog.setBtnVisible(View.GONE, View.VISIBLE);
            }
            utils = GpsUtils.getInstance(mContext);
            utils.setCurSell(id, type);
            Intent intent = new Intent(mContext, GPSCollectService.class);
            intent.putExtra("id", id);
            intent.putExtra("type", type);
            mContext.startService(intent);
        } else {
            utils = GpsUtils.getInstance(mContext);
            utils.setCurSell(0, 0);
            mContext.stopService(new Intent(mContext, GPSCollectService.class));
        }
    }

    /**
     * Ends the session in this order: show the server's message, log out, stop GPS collection,
     * clear the stored order, and call the application's exit. It then opens LoginActivity in a
     * new task, since the context belongs to a receiver.
     */
    private void toLogin(String info) {
        PromptManager.showToast(mContext, info);
        ComUtil.loginOut(mContext);
        mContext.stopService(new Intent(mContext, GPSCollectService.class));
        GpsUtils.getInstance(mContext).setCurSell(0, 0);
        MelrotraApplication.getInstance().exit();
        //去登录页面
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
