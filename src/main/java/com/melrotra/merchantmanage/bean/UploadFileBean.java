/*
 * Describes a file to upload. The local File, the name it is stored under and the QiniuBucketEnum
 * target space are fixed at construction, while the token is supplied afterwards.
 */
package com.melrotra.merchantmanage.bean;

import com.melrotra.merchantmanage.utils.QiniuBucketEnum;

import java.io.File;

/**
 * 待上传文件：本地文件、上传后的文件名（key）、空间，以及上传 token
 */
public class UploadFileBean {
	private File file;
	private String fileName;
	private QiniuBucketEnum space;
	/**
	 * This is null until setToken is called, because the constructor does not take it.
	 */
	private String token;

	public UploadFileBean(File file, String fileName, QiniuBucketEnum space) {
		this.file = file;
		this.fileName = fileName;
		this.space = space;
	}

	public File getFile() {
		return file;
	}

	public String getFileName() {
		return fileName;
	}

	public QiniuBucketEnum getSpace() {
		return space;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
