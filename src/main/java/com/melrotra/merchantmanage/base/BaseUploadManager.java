/*
 * Fetches an upload token for a Qiniu bucket and hands it to a subclass. requestUploadnToken sends
 * the bucket name as a JSON string through HttpUtils, with this object as the response listener.
 * The success callback parses the token out of the response data and the failure callback passes
 * null, both through the abstract setToken. Callers start with requestUploadnToken and then get
 * the result, token or null, through setToken.
 */
package com.melrotra.merchantmanage.base;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melrotra.merchantmanage.bean.ResponseBaseDataBean;
import com.melrotra.merchantmanage.http.HttpUtils;
import com.melrotra.merchantmanage.http.JSONHttpResponseHandler;
import com.melrotra.merchantmanage.interfaces.IResponseListener;
import com.melrotra.merchantmanage.utils.QiniuBucketEnum;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseUploadManager implements IResponseListener {
	protected Context mContext;
	public BaseUploadManager(Context context)
	{
		mContext = context;
	}

	protected void requestUploadnToken(QiniuBucketEnum bucket)
	{
		Map<String, String> map = new HashMap<String, String>();
		map.put("bucket", bucket.getBucket());
		// The handler is given ResponseBaseDataBean.class, the same type that onSuccess casts the
		// returned entity to.
		HttpUtils.getInstance(mContext).getUploadToken(JSON.toJSONString(map), new JSONHttpResponseHandler<ResponseBaseDataBean>(this, ResponseBaseDataBean.class));
	}

	@Override
	public void onSuccess(int what, int statusCode, File file) {

	}

	@Override
	public void onSuccess(int what, int statusCode, BaseBean entity) {
		ResponseBaseDataBean responseBean = (ResponseBaseDataBean)entity;
		// Stays null when data is empty, and fastjson's getString gives null when the "uptoken"
		// key is missing, so an empty reply reaches setToken the same way a failure does.
		String uptToken = null;
		if(!TextUtils.isEmpty(responseBean.getData())){
			JSONObject json = JSONObject.parseObject(responseBean.getData());
			uptToken = json.getString("uptoken");
		}
		setToken(uptToken);
	}

	/**
	 * Receives the parsed token on success, or null on failure or on an empty reply.
	 */
	protected abstract void setToken(String token);
	@Override
	public void onFail(int what, int statusCode, AppException error) {
		setToken(null);
	}

	@Override
	public void onFail(int what, int statusCode, AppException error, File file) {

	}

	@Override
	public void onProgress(int what, long curSize, long totalSize)
	{

	}

	@Override
	public void onRetry(int what, int retryNo) {

	}
}
