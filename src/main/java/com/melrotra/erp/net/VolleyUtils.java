/*
 * Keeps one Volley RequestQueue for the whole app behind a lazily created singleton, and loads
 * network images through ComUtil.display with a placeholder.
 */
package com.melrotra.erp.net;

import android.content.Context;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.melrotra.erp.utils.ComUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 全局共用的Volley请求队列，以及网络图片加载
 */
public class VolleyUtils {
    private static VolleyUtils mInstance;
    private RequestQueue mRequestQueue;

    private VolleyUtils(Context context) {
        // Uses the application context, so the queue does not hold the caller's activity.
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * synchronized so two threads cannot create two instances; the context of the first call is
     * the one kept.
     */
    public static synchronized VolleyUtils getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new VolleyUtils(context);
        }
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        mRequestQueue.add(request);
    }

    /**
     * 加载图片；加载中、地址为空和失败时显示defaultRes
     */
    public void loadImage(String url, ImageView view, int defaultRes, DisplayImageOptions options) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        if (options != null) {
            // The caller's options are copied first, then all three placeholders are set to
            // defaultRes, overriding any set in options.
            builder.cloneFrom(options);
        }
        ComUtil.display(view, url, builder.showImageOnLoading(defaultRes)
                .showImageForEmptyUri(defaultRes).showImageOnFail(defaultRes).build());
    }
}
