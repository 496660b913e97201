/*
 * Holds what a Qiniu upload returns: the stored key, the file hash, the bucket, a type and a uuid,
 * all as strings in a serializable object.
 */
package com.melrotra.erp.bean;

import java.io.Serializable;

/**
 * 七牛上传结果
 */
public class UploadFileResultBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String key;
	private String hash;
	private String bucket;
	private String type;
	/**
	 * uuid is a separate field from key, and the bean does not link the two.
	 */
	private String uuid;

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

	public String getBucket() {
		return bucket;
	}

	public void setBucket(String bucket) {
		this.bucket = bucket;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
}
