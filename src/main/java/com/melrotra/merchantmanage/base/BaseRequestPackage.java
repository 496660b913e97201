/*
 * Supplies default request settings for subclasses to override as needed: no parameters, request
 * type 2 and an empty URL.
 */
package com.melrotra.merchantmanage.base;

import com.loopj.android.http.RequestParams;
import com.melrotra.merchantmanage.interfaces.IRequestPackage;

public abstract class BaseRequestPackage implements IRequestPackage {

	@Override
	public RequestParams getRequestParams()
	{
		return null;
	}

	@Override
	public int getRequestType()
	{
		return 2;
	}

	@Override
	public String getUrl()
	{
		return "";
	}
}
