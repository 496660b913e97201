/*
 * Holds one shared instance that builds a single AsyncHttpClient on the first getHttpClient call
 * and reuses it after that; only the Context from the first getInstance call is stored.
 */
package com.melrotra.erp.net;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;

public class WTHttpClient {
	private AsyncHttpClient mHttpClient;
	/**
	 * Both timeouts are in milliseconds, so 20000 means 20 seconds.
	 */
	private final static int TIMEOUT_CONNECTION = 20000;
	private final static int TIMEOUT_SOCKET = 20000;
	private static WTHttpClient mWtHttpClient = null;
	private Context mContext;

	private WTHttpClient(Context context) {
		mContext = context;
	}

	public static WTHttpClient getInstance(Context context) {
		if (mWtHttpClient == null) {
			mWtHttpClient = new WTHttpClient(context);
		}
		return mWtHttpClient;
	}

	public AsyncHttpClient getHttpClient() {
		if (mHttpClient == null) {
			mHttpClient = new AsyncHttpClient(false, 80, 443);
			mHttpClient.setTimeout(TIMEOUT_SOCKET);
			mHttpClient.setConnectTimeout(TIMEOUT_CONNECTION);
		}
		return mHttpClient;
	}

}
