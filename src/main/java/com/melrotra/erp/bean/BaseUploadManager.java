/*
 * Gets an upload token for a Qiniu bucket and passes it to subclasses through setToken.
 * requestUploadnToken sets CODE to REQUEST_TOKEN and sends the bucket name as JSON through
 * HttpUtils, registering this object as both the success and the error listener. onResponse reads
 * the token from the reply's data object, while an error reports null.
 */
package com.melrotra.erp.bean;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.QiniuBucketEnum;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseUploadManager implements Response.Listener<String>, Response.ErrorListener {

    protected Context mContext;
    protected int REQUEST_TOKEN = 200;
    /**
     * Marks which request is in flight. Both callbacks act only when it equals REQUEST_TOKEN, and
     * it is 0 until requestUploadnToken runs.
     */
    protected int CODE;


    public BaseUploadManager(Context context) {
        this.mContext = context;
    }

    protected void requestUploadnToken(QiniuBucketEnum bucket) {
        this.CODE = REQUEST_TOKEN;
        Map<String, String> params = new HashMap<String, String>();
        params.put("bucket", bucket.getBucket());

        HttpUtils httpUtils = HttpUtils.getInstance(mContext);
        httpUtils.getToken(JSON.toJSONString(params), this, this);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (CODE == REQUEST_TOKEN) {
            setToken(null);
        }
    }

    @Override
    public void onResponse(String response) {
        LogUtil.info("HyLog", "token response received");
        // An empty response skips this block entirely, so setToken is not called at all in that
        // case.
        if (CODE == REQUEST_TOKEN && !TextUtils.isEmpty(response)) {
            UploadTokenBean bean = JSON.parseObject(response, UploadTokenBean.class);
            // When the data string parses to null, the token is null and the subclass receives
            // null through the else branch.
            JSONObject data = JSON.parseObject(bean.getData());
            String token = data == null ? null : data.getString("token");
            bean.setUptoken(token);
            if (!TextUtils.isEmpty(bean.getUptoken())) {
                setToken(bean.getUptoken());
            } else {
                setToken(null);
            }

        }

    }

    /**
     * Receives either a non-empty token or null; null comes from a network error or from a reply
     * with no usable token.
     */
    protected abstract void setToken(String token);
}
