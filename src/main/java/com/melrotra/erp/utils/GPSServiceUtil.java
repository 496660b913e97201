/*
 * Keeps the GPS collection service working for the field task that is currently executing. For a
 * task in status ZXZ with a positive id, it records that task in GpsUtils when it differs from the
 * stored one and sends the service a start intent carrying id and type.
 */
package com.melrotra.erp.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melrotra.erp.bean.SettingInfo;
import com.melrotra.erp.database.newdatas.GpsUtils;
import com.melrotra.erp.newly.bean.SellBean;
import com.melrotra.erp.service.GPSCollectService;

/**
 * 执行中的外勤任务回到前台时，保证GPS采集服务在为它采集
 */
public class GPSServiceUtil {
	/** 执行中 */
	private static final String EXECUTING = "ZXZ";
	private static GPSServiceUtil instance;

	public static synchronized GPSServiceUtil getInstance() {
		if (instance == null) {
			instance = new GPSServiceUtil();
		}
		return instance;
	}

	public void restartService(Context context, SellBean sellBean, int type) {
		if (sellBean != null) {
			restartService(context, sellBean.getCheck_status(), type, sellBean.getId());
		}
	}

	/**
	 * 任务状态为执行中时，把它记为当前任务并(重新)启动采集服务；其它状态不做处理
	 */
	public void restartService(Context context, String checkStatus, int type, int id) {
		if (!TextUtils.equals(checkStatus, EXECUTING) || id <= 0) {
			return;
		}
		GpsUtils gpsUtils = GpsUtils.getInstance(context);
		SettingInfo cur = gpsUtils.getCurSell();
		// Only a changed id or type rewrites the current task, so repeated calls for the same task
		// keep the stored record.
		if (cur == null || cur.getKeyId() != id || cur.getType() != type) {
			gpsUtils.setCurSell(id, type);
		}
		Intent intent = new Intent(context, GPSCollectService.class);
		intent.putExtra("id", id);
		intent.putExtra("type", type);
		context.startService(intent);
	}
}
