/*
 * Describes one file to upload to Qiniu: the local File, the name to store it under and the target
 * bucket, plus an upload token filled in later.
 */
package com.melrotra.erp.bean;

import com.melrotra.erp.utils.QiniuBucketEnum;
import java.io.File;

/**
 * 待上传到七牛的文件
 */
public class UploadFileBean {
	private File file;
	private String fileName;
	private QiniuBucketEnum space;
	private String token;

	/**
	 * The token is not a constructor argument, so it stays null until setToken is called.
	 */
	public UploadFileBean(File file, String fileName, QiniuBucketEnum space) {
		this.file = file;
		this.fileName = fileName;
		this.space = space;
	}

	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public QiniuBucketEnum getSpace() {
		return space;
	}

	public void setSpace(QiniuBucketEnum space) {
		this.space = space;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
