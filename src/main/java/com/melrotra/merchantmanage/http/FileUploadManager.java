/*
 * Uploads one file to Qiniu storage and reports the outcome to an IResponseListener under the
 * request code given at construction. startUploadFile uploads at once when the UploadFileBean
 * already has a token. Otherwise it calls requestUploadnToken for the file's space and leaves the
 * rest to setToken, which stores a non-empty token and then starts the same upload. The SDK's
 * completion, progress and cancellation hooks all read this object's fields, so cancelUpload only
 * takes effect when the SDK polls isCancelled.
 */
package com.melrotra.merchantmanage.http;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.melrotra.merchantmanage.base.AppException;
import com.melrotra.merchantmanage.base.BaseUploadManager;
import com.melrotra.merchantmanage.bean.UploadFileBean;
import com.melrotra.merchantmanage.bean.UploadFileResultBean;
import com.melrotra.merchantmanage.interfaces.IResponseListener;
import com.melrotra.erp.utils.ComUtil;

import org.json.JSONObject;

/**
 * android sdk 文件上传组件
 *
 *
 */
public class FileUploadManager extends BaseUploadManager {

    private UploadFileBean mUploadFileInfo;

    private IResponseListener mResponseListener;

    /**
     * volatile because the SDK reads it through isCancelled; nothing here resets it, so after a
     * cancel this instance stays cancelled.
     */
    private volatile boolean isCancel = false;
    
    private int mWhat = 0;

    public FileUploadManager(Context context, UploadFileBean uploadFileInfo, int what,
                             IResponseListener responseListener) {
        super(context);
        mUploadFileInfo = uploadFileInfo;
        mResponseListener = responseListener;
        mWhat = what;
    }

    public void startUploadFile() {

        if (TextUtils.isEmpty(mUploadFileInfo.getToken())) {

            // No token yet, so the upload continues from setToken once one arrives.
            requestUploadnToken(mUploadFileInfo.getSpace());
        } else {

            uploadFile();
        }
    }
    
    public void cancelUpload(){
    	isCancel = true;
    }

    private void uploadFile() {
        UploadManager mUploadManager = ComUtil.getUploadManager(mContext);
        // The file name is used as the storage key, so the key in the upload result matches
        // getFileName().
        mUploadManager.put(mUploadFileInfo.getFile(), mUploadFileInfo.getFileName(),
                mUploadFileInfo.getToken(), new UpCompletionHandler() {
                    @Override
                    public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                        if (mResponseListener != null) {
                             // On success the JSON reply becomes an UploadFileResultBean and the
                             // status is reported as a fixed 200. On failure the SDK's status code
                             // and error text are reported instead.
                             if (responseInfo.isOK()) {
                                 UploadFileResultBean uploadResult = JSON.parseObject(jsonObject.toString(),
                                         UploadFileResultBean.class);
                                 mResponseListener.onSuccess(mWhat, 200, uploadResult);
                             }else {
                            	 mResponseListener.onFail(mWhat, responseInfo.statusCode, new AppException(responseInfo.error));
                             }
                        }
                    }

                }, new UploadOptions(null, null, true, new UpProgressHandler() {
					
					@Override
					public void progress(String key, double percent) {
						if(mResponseListener != null){
							// The SDK gives a fraction from 0 to 1, which is scaled to a whole
							// percent out of 100 by truncation; for example 0.375 becomes 37 of
							// 100.
							mResponseListener.onProgress(mWhat, (long)(percent * 100), 100);
						}
						
					}
				}, new UpCancellationSignal() {
					
					@Override
					public boolean isCancelled() {
						return isCancel;
					}
				}));
    }

    @Override
    protected void setToken(String uploadToken) {

        // A null or empty token ends the attempt with a 500 failure, and nothing is uploaded.
        if (!TextUtils.isEmpty(uploadToken)) {

            mUploadFileInfo.setToken(uploadToken);
            uploadFile();
        } else {
            if (mResponseListener != null) {
                mResponseListener.onFail(mWhat, 500, new AppException("获取token失败！"));
            }
        }
    }
}
