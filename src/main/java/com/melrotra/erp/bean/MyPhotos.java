/*
 * Serializable group of photos: an int type, a label and a list of ImageBean, set together by the
 * constructor and changeable through setters.
 */
package com.melrotra.erp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一组照片：类型、名称和图片列表
 */
public class MyPhotos implements Serializable {
	private static final long serialVersionUID = 1L;
	private int imgType;
	private String label;
	private List<ImageBean> imgUrls;

	public MyPhotos(int imgType, String label, List<ImageBean> imgUrls) {
		this.imgType = imgType;
		this.label = label;
		// Stores the caller's list reference, so later edits to that list show up here.
		this.imgUrls = imgUrls;
	}

	public int getImgType() {
		return imgType;
	}

	public void setImgType(int imgType) {
		this.imgType = imgType;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public List<ImageBean> getImgUrls() {
		return imgUrls;
	}

	public void setImgUrls(List<ImageBean> imgUrls) {
		this.imgUrls = imgUrls;
	}
}
