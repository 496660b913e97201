/*
 * Wraps a server reply as an int status, a result message and a raw data string that callers such
 * as the upload manager parse further as JSON.
 */
package com.melrotra.merchantmanage.bean;

import com.melrotra.merchantmanage.base.BaseBean;

public class ResponseBaseDataBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	private int response_status;
	private String result_info;
	private String data;

	public int getResponseStatus() {
		return response_status;
	}

	public void setResponseStatus(int responseStatus) {
		response_status = responseStatus;
	}

	public String getResultInfo() {
		return result_info;
	}

	public void setResultInfo(String resultInfo) {
		result_info = resultInfo;
	}

	/**
	 * Overrides BaseBean's data accessors, so the raw payload is kept in this class's own field.
	 */
	@Override
	public String getData() {
		return data;
	}

	@Override
	public void setData(String data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "BaseBean [response_status="
				+ response_status + ", result_info=" + result_info + ", data="
				+ data + "]";
	}
}
