/*
 * Uploads one file, described by an UploadFileBean, through the Qiniu UploadManager and reports
 * the outcome to a Volley success or error listener. startUploadFile either uploads at once with
 * the token already in the bean, or asks the base class for a token first. The overridden setToken
 * stores a non-empty token in the bean and then starts the upload, or reports failure when the
 * token is empty. A volatile flag set by cancelUpload is polled through the upload's cancellation
 * signal.
 */
package com.melrotra.erp.bean;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.melrotra.erp.utils.ComUtil;

import org.json.JSONObject;

public class FileUploadManager extends BaseUploadManager {

	private UploadFileBean mUploadFileInfo;
	private Response.Listener<String> response;
	private Response.ErrorListener error;

	public FileUploadManager(Context context, UploadFileBean uploadFileInfo,
			Response.Listener<String> response, Response.ErrorListener error)

	{
		super(context);
		mUploadFileInfo = uploadFileInfo;
		this.response = response;
		this.error = error;

	}

	/**
	 * An empty or null token in the bean means a token must be requested for the bean's space
	 * first, and the upload then goes through setToken.
	 */
	public void startUploadFile() {
		if (TextUtils.isEmpty(mUploadFileInfo.getToken())) {
			requestUploadnToken(mUploadFileInfo.getSpace());
		} else {
			uploadFile();
		}

	}

	/**
	 * The flag is volatile because the upload library reads it through isCancelled while
	 * cancelUpload may set it from another thread. It is never reset, so a cancelled instance
	 * stays cancelled.
	 */
	private volatile boolean isCancel = false;

	public void cancelUpload() {
		isCancel = true;
	}

	/**
	 * 
	 * 功能描述：上传文件
	 */
	private void uploadFile() {
		UploadManager mUploadManager = ComUtil.getUploadManager(mContext);
		mUploadManager.put(mUploadFileInfo.getFile(),
				mUploadFileInfo.getFileName(), mUploadFileInfo.getToken(),
				new UpCompletionHandler() {
					@Override
					public void complete(String key, ResponseInfo info,
							JSONObject jsonData) {
						// The outcome is delivered only when a success listener was given; a
						// response that is not OK is turned into a VolleyError.
						if (response != null) {
							if (info.isOK()) {
								response.onResponse(jsonData.toString());
							} else {
								error.onErrorResponse(new VolleyError("上传失败"));
							}
						}
					}
				}, new UploadOptions(null, null, true,
						new UpProgressHandler() {
							// Progress reports are received but ignored.
							@Override
							public void progress(String key, double precent) {

							}
						}, new UpCancellationSignal() {

							@Override
							public boolean isCancelled() {

								return isCancel;
							}
						}));

	}

	/**
	 * Receives the upload token; only a non-empty token starts the upload, and an empty one is
	 * reported to the error listener if there is one.
	 */
	@Override
	protected void setToken(String uploadToken) {
		if (!TextUtils.isEmpty(uploadToken)) {
			mUploadFileInfo.setToken(uploadToken);
			uploadFile();
		} else {
			if (error != null) {
				error.onErrorResponse(new VolleyError("上传失败"));
			}
		}
	}

}
