package com.melrotra.merchantmanage.bean;

/**
 * 图片实体，与 ERP 的 com.melrotra.erp.bean.ImageBean 相同（getImgUrl 为本地路径）
 */
public class ImageBean extends com.melrotra.erp.bean.ImageBean {
	private static final long serialVersionUID = 1L;

}
