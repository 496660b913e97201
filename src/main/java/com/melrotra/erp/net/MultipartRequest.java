/*
 * Volley POST request whose body is a MultipartEntity. Callers fill the entity through
 * getMultiPartEntity and add headers before queuing it, and Volley then reads getBodyContentType
 * and getBody from it. The reply is decoded as UTF-8 and handed to the listener.
 */
package com.melrotra.erp.net;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * 以multipart/form-data上传的POST请求，请求体由getMultiPartEntity()填写
 */
public class MultipartRequest extends Request<String> {
    private final Response.Listener<String> mListener;
    private final MultipartEntity mEntity = new MultipartEntity();
    private final Map<String, String> mHeaders = new HashMap<String, String>();

    public MultipartRequest(String url, Response.Listener<String> listener) {
        // Passing null as the error listener means failures reach no callback here.
        super(Method.POST, url, null);
        mListener = listener;
    }

    public void addHeader(String key, String value) {
        mHeaders.put(key, value);
    }

    public MultipartEntity getMultiPartEntity() {
        return mEntity;
    }

    @Override
    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    @Override
    public String getBodyContentType() {
        return mEntity.getContentType();
    }

    @Override
    public byte[] getBody() {
        // The body is built afresh from the entity each time Volley asks for it.
        return mEntity.toByteArray();
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        return Response.success(new String(response.data, StandardCharsets.UTF_8),
                HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        // With a null listener the response is simply dropped.
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }
}
