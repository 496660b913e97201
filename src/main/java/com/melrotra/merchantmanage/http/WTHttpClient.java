/*
 * Sends HTTP requests described by BaseHttpRequestPackage objects through one shared
 * AsyncHttpClient. getInstance returns a single process-wide WTHttpClient bound to its first
 * caller's Context. request rewrites the package URL's host, then dispatches on the package's
 * request type, passing along its URL, parameters and response handler.
 */
package com.melrotra.merchantmanage.http;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.melrotra.merchantmanage.R;
import com.melrotra.merchantmanage.interfaces.IRequestPackage;

public class WTHttpClient {
    private static final int TIMEOUT_SOCKET = 20000;
    private static final int TIMEOUT_CONNECTION = 20000;
    private static WTHttpClient mWtHttpClient;
    private Context mContext;
    private AsyncHttpClient mHttpClient;

    private WTHttpClient(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 懒汉式
     */
    public static WTHttpClient getInstance(Context context) {
        // Only the first call creates the instance; the Context passed on later calls is ignored.
        if (mWtHttpClient == null) {
            mWtHttpClient = new WTHttpClient(context);
        }
        return mWtHttpClient;
    }

    private AsyncHttpClient getHttpClient() {
        if (this.mHttpClient == null) {
            // The client is built on the first request and then reused; both timeouts are 20000
            // ms, that is 20 seconds.
            this.mHttpClient = new AsyncHttpClient();
            this.mHttpClient.setTimeout(TIMEOUT_SOCKET);
            this.mHttpClient.setConnectTimeout(TIMEOUT_CONNECTION);
        }
        return this.mHttpClient;
    }

    public void request(BaseHttpRequestPackage requestPackage) {
        // 请求地址的主机部分换成 MM_API_HOST（本机的 ERP 服务），路径不变
        requestPackage.mUrl = requestPackage.getUrl().replaceFirst("^\\w+://[^/]+/", mContext.getString(R.string.MM_API_HOST));
        // A type code other than the four handled here sends nothing and triggers no callback.
        switch (requestPackage.getRequestType()) {

            case IRequestPackage.TYPE_GET:
                getHttpClient().get(requestPackage.getUrl(), requestPackage.getRequestParams(), requestPackage.getmHttpResponseHandler());
                break;

            case IRequestPackage.TYPE_POST:
                getHttpClient().post(requestPackage.getUrl(), requestPackage.getRequestParams(), requestPackage.getmHttpResponseHandler());
                break;

            case IRequestPackage.TYPE_PUT:
                getHttpClient().put(requestPackage.getUrl(), requestPackage.getRequestParams(), requestPackage.getmHttpResponseHandler());
                break;

            case IRequestPackage.TYPE_DELETE:
                getHttpClient().delete(requestPackage.getUrl(), requestPackage.getRequestParams(), requestPackage.getmHttpResponseHandler());
                break;
        }
    }
}
