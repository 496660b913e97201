/*
 * Passes file-download callbacks from the async HTTP library on to an IResponseListener, while the
 * base class writes the response body into the file given at construction. Each forwarded call
 * carries the request code mWhat, so one listener can tell several requests apart. Every callback
 * does nothing when the listener is null.
 */
package com.melrotra.merchantmanage.http;

import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.melrotra.merchantmanage.base.AppException;
import com.melrotra.merchantmanage.interfaces.IResponseListener;

import java.io.File;

import org.apache.http.Header;

/**
 * 文件请求结果处理
 *
 *
 */
public class FileHttpResponseHandler extends FileAsyncHttpResponseHandler {

    /**
     * Request code echoed back in every listener call.
     */
    private int mWhat;

    private IResponseListener mListener;

    public FileHttpResponseHandler(int what, File filePath, IResponseListener listener) {
        super(filePath);
        mWhat = what;
        mListener = listener;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                          File file) {
        if (mListener != null) {
            // The throwable is wrapped in an AppException, and the target file is passed along as
            // well.
            mListener.onFail(mWhat, statusCode, new AppException(throwable), file);
        }

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, File file) {
        if (mListener != null) {
            mListener.onSuccess(mWhat, statusCode, file);
        }

    }
    
    @Override
    public void onProgress(long bytesWritten, long totalSize) {
    	if(mListener != null){
    		mListener.onProgress(mWhat, bytesWritten, totalSize);
    	}
    }
    

    @Override
    public void onRetry(int retryNo) {
    	if(mListener != null){
    		mListener.onRetry(mWhat, retryNo);
    	}
    }


}
