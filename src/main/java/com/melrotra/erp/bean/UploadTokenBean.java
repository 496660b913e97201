/*
 * Upload-token response with two strings, data and uptoken; the bean only stores them and extracts
 * nothing.
 */
package com.melrotra.erp.bean;

/**
 * 上传凭证应答：data中含token
 */
public class UploadTokenBean {
	private String data;
	private String uptoken;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getUptoken() {
		return uptoken;
	}

	public void setUptoken(String uptoken) {
		this.uptoken = uptoken;
	}
}
