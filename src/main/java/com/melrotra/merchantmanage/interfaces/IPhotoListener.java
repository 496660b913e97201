/*
 * Callbacks for picking a photo, given either the new or the current file name.
 */
package com.melrotra.merchantmanage.interfaces;

/**
 * 头像选择监听
 */
public interface IPhotoListener {

	public void getPhotoFileName(String newPhotoFileName);

	public void createPickPhotoDialog(String currentPhotoFileName);
}
