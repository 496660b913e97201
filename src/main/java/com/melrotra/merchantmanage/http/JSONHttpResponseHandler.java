/*
 * Turns raw JSON replies from the async HTTP library into typed beans and forwards the outcome,
 * tagged with a request code, to an IResponseListener. parseResponse first reads the common
 * envelope ResponseBaseDataBean. A status of 200 yields either the envelope itself or its data
 * field parsed into the target class. Other statuses, empty bodies and parse failures are pushed
 * onto the failure path with sendFailureMessage, and null is returned. onSuccess and onFailure
 * then hand the bean, or an AppException built from the status and message, to the listener.
 */
package com.melrotra.merchantmanage.http;

import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.melrotra.merchantmanage.base.AppException;
import com.melrotra.merchantmanage.base.BaseBean;
import com.melrotra.merchantmanage.bean.ResponseBaseDataBean;
import com.melrotra.merchantmanage.interfaces.IResponseListener;
import com.melrotra.merchantmanage.utils.LogUtils;

import org.apache.http.Header;

/**
 * 请求数据结果处理类
 */
public class JSONHttpResponseHandler<T> extends BaseJsonHttpResponseHandler<T> {

    private IResponseListener mResponseListener;
    private Class<T> mClazz;
    /**
     * Stays 0 unless the three-argument constructor is used.
     */
    private int mWhat = 0;

    public JSONHttpResponseHandler(Class<T> clazz) {
        this.mClazz = clazz;
    }

    public JSONHttpResponseHandler(IResponseListener responseListener, Class<T> clazz) {
        this(clazz);
        mResponseListener = responseListener;
    }

    public JSONHttpResponseHandler(IResponseListener responseListener, Class<T> clazz, int requestCode) {
        this(responseListener, clazz);
        this.mWhat = requestCode;
    }

    @Override
    protected T parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
        LogUtils.i("HyLog", "http响应返回的原始数据：" + rawJsonData);
        // On the failure path nothing is parsed and null is returned. A successful reply with an
        // empty body is turned into a failure with code 2.
        if (!isFailure && !TextUtils.isEmpty(rawJsonData)) {
            ResponseBaseDataBean baseDataBean = JSON.parseObject(rawJsonData, ResponseBaseDataBean.class);
            if (baseDataBean != null) {
                if (baseDataBean.getResponseStatus() == 200) {
                    String json = baseDataBean.getData();
                    // The envelope is returned when the caller asked for it, or when the data
                    // field is null or empty; in the second case a caller expecting another class
                    // gets a ResponseBaseDataBean.
                    if (mClazz == ResponseBaseDataBean.class || json == null || "".equals(json)) {
                        return (T) baseDataBean;
                    } else {
                        // The data field holds JSON as a string, so it is parsed a second time
                        // into the requested class.
                        T bean = JSON.parseObject(baseDataBean.getData(), mClazz);
                        if (bean != null) {
                            return bean;
                        } else {
                            // 2：JSON解析异常状态码
                            sendFailureMessage(2, null,
                                    rawJsonData.getBytes(), new Throwable("JSON解析异常！"));
                        }
                    }
                } else if (baseDataBean.getResponseStatus() == 2001) {
                    // Status 2001 gets its own fixed message; any other non-200 status carries the
                    // server's result info as the message.
                    sendFailureMessage(baseDataBean.getResponseStatus(), null,
                            rawJsonData.getBytes(), new Throwable("acesstoken过期，或者帐户在其他地方被登陆！"));
                } else {
                    sendFailureMessage(baseDataBean.getResponseStatus(), null,
                            rawJsonData.getBytes(), new Throwable(baseDataBean.getResultInfo()));
                }
            } else {
                sendFailureMessage(2, null,
                        rawJsonData.getBytes(), new Throwable("JSON解析异常！"));
            }
        } else if (!isFailure) {
            sendFailureMessage(2, null, null, new Throwable("返回数据为空！"));
        }

        // Null is also returned after a failure message is sent, and onSuccess ignores null
        // results.
        return null;

    }


    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, String s, T t) {
        if (mResponseListener != null) {
            // The AppException is built from the HTTP or envelope status code together with the
            // throwable's message.
            mResponseListener.onFail(mWhat, statusCode, new AppException(statusCode, throwable.getMessage()));
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String s, T t) {
        if (mResponseListener != null && t != null) {
            // The result is cast to BaseBean, so T has to be a BaseBean subtype for the listener
            // to receive it.
            mResponseListener.onSuccess(mWhat, statusCode, (BaseBean) t);
        }
    }

    @Override
    public void onProgress(long current, long count) {
        if (mResponseListener != null) {
            mResponseListener.onProgress(mWhat, current, count);
        }
    }

    @Override
    public void onRetry(int retryNo) {
        if (mResponseListener != null) {
            mResponseListener.onRetry(mWhat, retryNo);
        }
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
    }

}
