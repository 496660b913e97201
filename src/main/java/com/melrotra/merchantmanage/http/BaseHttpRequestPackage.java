/*
 * Holds the parts of one HTTP request (request type, URL, params and headers) and hands them out
 * through the IRequestPackage getters. The shorter constructors all chain into the four-argument
 * one and pass null for whatever they leave out, so each getter may return null. No constructor
 * sets the response handler; it comes from setmHttpResponseHandler or from a subclass writing the
 * field directly.
 */
package com.melrotra.merchantmanage.http;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.melrotra.merchantmanage.interfaces.IRequestPackage;

import org.apache.http.Header;

/**
 * 这是一个实现IRequestPackage接口请求数据封装基类
 */
public class BaseHttpRequestPackage implements IRequestPackage{
	//请求数据
	protected RequestParams mRequestParams;
	//请求链接
	protected String mUrl;
	//请求头部
	protected Header[] mHeaders;
	//请求响应
	protected AsyncHttpResponseHandler mHttpResponseHandler;
	//请求类型
	protected int mRequestType;
	/**
	 * Only the type is known here; URL, params and headers stay null until a subclass fills them.
	 */
	public BaseHttpRequestPackage(int requestType){
		this(requestType, null, null, null);
	}
	public BaseHttpRequestPackage(int requestType,String url){
		this(requestType, url, null, null);
	} 
	public BaseHttpRequestPackage(int requestType,String url,RequestParams params){
		this(requestType, url, params, null);
	}
	public BaseHttpRequestPackage(int requestType,String url,RequestParams requestParams,Header[] headers){
		this.mRequestType = requestType;
		this.mUrl = url;
		this.mRequestParams = requestParams;
		this.mHeaders = headers;
	}
	@Override
	public Header[] getUserRequestHeaders() {
		return mHeaders;
	}

	@Override
	public RequestParams getRequestParams() {
		return mRequestParams;
	}

	@Override
	public String getUrl() {
		return mUrl;
	}
	@Override
	public int getRequestType() {
		return mRequestType;
	}
	/**
	 * @return the mHttpResponseHandler
	 */
	public AsyncHttpResponseHandler getmHttpResponseHandler() {
		return mHttpResponseHandler;
	}
	/**
	 * @param mHttpResponseHandler the mHttpResponseHandler to set
	 */
	public void setmHttpResponseHandler(
			AsyncHttpResponseHandler mHttpResponseHandler) {
		this.mHttpResponseHandler = mHttpResponseHandler;
	}

}
