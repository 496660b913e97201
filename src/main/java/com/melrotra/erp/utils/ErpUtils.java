/*
 * Turns approval-status text into the server's status codes and into list icons, looks up
 * meeting-type names in paired string arrays, makes input views read-only, and reads one category
 * of cached sales base data. getBitmapByStatus runs its input through getCheckStatusStr first, so
 * it accepts either a display name or a code. getSellBaseInfo depends on a JSON object already
 * stored under "sellbasedata" in ConfigManager.
 */
package com.melrotra.erp.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melrotra.erp.newly.bean.BaseDataBean;
import com.melrotra.erp.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务相关的公共方法：审批状态、状态图标、会议类型、销售基础数据
 */
public class ErpUtils {

	/**
	 * 状态名称转成接口的状态码；已经是状态码的原样返回，"全部"为""
	 * 草稿CG 待审批DSP 待执行DZX 执行中ZXZ 已执行YZX 已驳回YBH 完结WJ
	 */
	public static String getCheckStatusStr(String status) {
		// Null gives "" just like "全部", so a missing status means no status filter.
		if (status == null) {
			return "";
		}
		switch (status.trim()) {
			case "全部":
				return "";
			case "草稿":
				return "CG";
			case "待审批":
				return "DSP";
			case "待执行":
				return "DZX";
			case "执行中":
				return "ZXZ";
			case "已执行":
				return "YZX";
			case "驳回":
			case "已驳回":
				return "YBH";
			case "完结":
			case "已完结":
				return "WJ";
			default:
				// Unmatched input comes back trimmed, so a code such as " DSP " passes through as
				// "DSP".
				return status.trim();
		}
	}

	/**
	 * 列表中表示状态的图标
	 */
	public static int getBitmapByStatus(String status) {
		// "已驳回" and "YBH" both give icon_disagree; "待执行" (DZX), null and unknown values fall to
		// the default icon.
		switch (getCheckStatusStr(status)) {
			case "CG":
				return R.drawable.icon_shenqing;
			case "DSP":
				return R.drawable.icon_daishenp;
			case "ZXZ":
				return R.drawable.icon_salerunning;
			case "YZX":
				return R.drawable.icon_endsale;
			case "YBH":
				return R.drawable.icon_disagree;
			case "WJ":
				return R.drawable.icon_yiwanjie;
			default:
				return R.drawable.icon_unstart_sale;
		}
	}

	/**
	 * 会议类型值(metting_theme_value)转成名称(metting_theme)，找不到时原样返回
	 */
	public static String getMeetingTypeFlag(Context context, String type) {
		String[] values = context.getResources().getStringArray(R.array.metting_theme_value);
		String[] names = context.getResources().getStringArray(R.array.metting_theme);
		// The two arrays pair up by index, and stopping at the shorter one avoids an out-of-bounds
		// read.
		for (int i = 0; i < values.length && i < names.length; i++) {
			if (TextUtils.equals(values[i], type)) {
				return names[i];
			}
		}
		return type;
	}

	/**
	 * 查看模式下把输入控件改成只读的样式
	 */
	public static void changeEditextStyle(View view) {
		view.setEnabled(false);
		view.setClickable(false);
		view.setFocusable(false);
		view.setBackgroundColor(Color.TRANSPARENT);
	}

	/**
	 * 从缓存的销售基础数据("sellbasedata")中取出一类，没有缓存或没有该类时返回空列表
	 */
	public static List<BaseDataBean> getSellBaseInfo(Context context, String key) {
		// The cached value is one JSON object whose keys are categories and whose values are
		// arrays of BaseDataBean.
		String json = ConfigManager.getStringValue(context, "sellbasedata");
		if (!HyUtil.isEmpty(json)) {
			JSONObject data = JSON.parseObject(json);
			if (data != null && data.containsKey(key)) {
				return JSON.parseArray(data.getString(key), BaseDataBean.class);
			}
		}
		return new ArrayList<BaseDataBean>();
	}
}
