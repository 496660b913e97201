/*
 * Describes one HTTP request: its headers, URL, parameters and a method code.
 */
package com.melrotra.merchantmanage.interfaces;

import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

/**
 * 请求接口
 */
public interface IRequestPackage {

    /**
     * WTHttpClient switches on these four codes; any other value makes it send nothing.
     */
    public static final int TYPE_GET = 0x001;
    public static final int TYPE_POST = 0x002;
    public static final int TYPE_PUT = 0x003;
    public static final int TYPE_DELETE = 0x004;

    public Header[] getUserRequestHeaders();

    public String getUrl();

    public RequestParams getRequestParams();

    public int getRequestType();
}
