/*
 * Volley string request that sends its body as UTF-8 JSON and decodes the reply with the charset
 * from the response headers, defaulting to UTF-8.
 */
package com.melrotra.erp.net;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

/**
 * 以JSON为请求体的字符串请求；应答未注明编码时按UTF-8读取
 */
public class StringRequest extends com.android.volley.toolbox.StringRequest {
    /**
     * Body text given at construction, held unchanged.
     */
    private final String mBody;

    public StringRequest(int method, String url, String body, Response.Listener<String> listener,
                         Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        mBody = body;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        // A null body sends no content.
        return mBody == null ? null : mBody.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String text;
        try {
            // parseCharset returns the header's charset, or "UTF-8" when none is given; an unknown
            // charset name falls back to UTF-8 below.
            text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            text = new String(response.data, StandardCharsets.UTF_8);
        }
        return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
    }
}
