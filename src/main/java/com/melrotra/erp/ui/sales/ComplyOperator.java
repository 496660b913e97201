/*
 * Keeps one shared instance that forwards a customer lookup for a sell record to the shared
 * HttpUtils client, passing the caller's Volley listeners through unchanged.
 */
package com.melrotra.erp.ui.sales;

import android.content.Context;

import com.android.volley.Response;
import com.melrotra.erp.net.HttpUtils;

public class ComplyOperator {

	private Context mContext;
	private static ComplyOperator mComplyOpoerator = null;

	private ComplyOperator(Context mContext) {
		this.mContext = mContext;

	}

	/**
	 * Only the first caller's Context is stored; contexts passed on later calls are ignored.
	 */
	public static ComplyOperator getInstance(Context mContext) {
		if (mComplyOpoerator == null)
			mComplyOpoerator = new ComplyOperator(mContext);

		return mComplyOpoerator;
	}

	public void getCustomerInfo(String params,
			Response.Listener<String> successListener, Response.ErrorListener errorListener) {
		HttpUtils mHttpUtils = HttpUtils.getInstance(mContext);

		mHttpUtils.getCustomerInfoBySellId(params, successListener, errorListener);
	}
}
