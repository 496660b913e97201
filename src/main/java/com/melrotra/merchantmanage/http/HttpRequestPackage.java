/*
 * Request package whose body is a single form field named "params" that carries a preformatted
 * string, paired with the response handler given at construction.
 */
package com.melrotra.merchantmanage.http;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * 接口请求信息输出
 *
 *
 */
public class HttpRequestPackage extends BaseHttpRequestPackage {

    private String mParams;

    public HttpRequestPackage(int requestType, String url, String params,
                              AsyncHttpResponseHandler httpResponseHandler) {
        super(requestType, url);
        this.mParams = params;
        this.mHttpResponseHandler = httpResponseHandler;
    }

    @Override
    public RequestParams getRequestParams() {
        // A new RequestParams is built on every call, so a value set through setmParams appears on
        // the next call and replaces any earlier params object.
        mRequestParams = new RequestParams();
        mRequestParams.add("params", mParams);
        return super.getRequestParams();
    }

    /**
     * @return the mParams
     */
    public String getmParams() {
        return mParams;
    }

    /**
     * @param mParams the mParams to set
     */
    public void setmParams(String mParams) {
        this.mParams = mParams;
    }

}
