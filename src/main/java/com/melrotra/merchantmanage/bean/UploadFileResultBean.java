/*
 * A mutable upload result holding the stored key and the returned hash, both of which stay null
 * until their setters run.
 */
package com.melrotra.merchantmanage.bean;

import com.melrotra.merchantmanage.base.BaseBean;

/**
 * 七牛上传结果：{"hash": ..., "key": ...}
 */
public class UploadFileResultBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	private String key;
	private String hash;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getHash() {
		return hash;
	}

	public void setHash(String hash) {
		this.hash = hash;
	}
}
