/*
 * A static, non-instantiable access point that returns the erp package's shared VolleyUtils
 * request-queue instance.
 */
package com.melrotra.merchantmanage.http;

import android.content.Context;

/**
 * Volley 请求队列：与 ERP 共用同一个 com.melrotra.erp.net.VolleyUtils 单例
 */
public class VolleyUtils {

    private VolleyUtils() {
    }

    public static com.melrotra.erp.net.VolleyUtils getInstance(Context context) {
        return com.melrotra.erp.net.VolleyUtils.getInstance(context);
    }
}
