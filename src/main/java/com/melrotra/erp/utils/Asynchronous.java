/*
 * Loads all GPS points for an id and a type off the main thread, shows a progress dialog from
 * start to finish, and hands the loaded points to the listener.
 */
package com.melrotra.erp.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.database.newdatas.GpsInfo;
import com.melrotra.erp.database.newdatas.GpsUtils;

import java.util.List;

/**
 * 异步 根据id 获取数据
 * 
 */
public class Asynchronous extends AsyncTask<Integer, Integer, String> {

	private Context mContext;

	private OnAsynchronousLintener lintener;

	private List<GpsInfo> infos;

	public Asynchronous(Context mContext, OnAsynchronousLintener lintener) {
		this.mContext = mContext;
		this.lintener = lintener;
	}

	@Override
	protected void onPreExecute() {
		PromptManager.showProgressDialog(mContext, "gps信息加载。。。。");
		super.onPreExecute();
	}

	@Override
	protected String doInBackground(Integer... params) {
		// Expects the id and then the type as the two params.
		LogUtil.info(Constants.LOG_TAG, params[0] + "=id   type=" + params[1]);
		// Both values must be at least 1; otherwise infos stays null and the listener later
		// receives null.
		if (params[0] >= 1 && params[1] >= 1) {
			infos = GpsUtils.getInstance(mContext).getGpsAllPoint(params[0],
					params[1]);
		} else {
			return "加载数据失败";
		}
		return "";
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		PromptManager.closeProgressDialog();
		LogUtil.info(Constants.LOG_TAG, (infos == null ? 0 : infos.size()) + "获取到的条数");
		if (null != lintener) {
			// Runs on the main thread after loading, so the listener may touch the UI.
			lintener.result(infos);
		}
	}

	public interface OnAsynchronousLintener {
		public void result(List<GpsInfo> upgrade);
	};

}
