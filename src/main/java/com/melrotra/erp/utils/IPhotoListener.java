package com.melrotra.erp.utils;

/**
 * 拍照相关回调，由照片页面(PhotoBaseActivity、BasePhotoFragment)实现，图片适配器调用
 */
public interface IPhotoListener {

	/**
	 * 设置这次拍照保存的文件名
	 */
	void getPhotoFileName(String name);

	/**
	 * 弹出拍照选择框
	 */
	void createPickPhotoDialog(String title, int what);
}
