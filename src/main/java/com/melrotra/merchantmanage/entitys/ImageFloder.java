/*
 * A mutable image-folder record. setDir stores the path and derives the display name from it,
 * while the first image path, image count and selection flag are set separately.
 */
package com.melrotra.merchantmanage.entitys;

/**
 * 图片文件夹：路径、名称、第一张图片路径、图片数量，以及是否选中
 */
public class ImageFloder {
	private String dir;
	private String name;
	private String firstImagePath;
	private int count;
	private boolean selected;

	public String getDir() {
		return dir;
	}

	/**
	 * 设置文件夹路径，名称取路径最后一段
	 */
	public void setDir(String dir) {
		this.dir = dir;
		// The name is the text after the last slash, so "/sdcard/DCIM/Camera" gives "Camera". With
		// no slash, lastIndexOf returns -1 and the whole path is used.
		int lastIndexOf = dir.lastIndexOf("/");
		this.name = dir.substring(lastIndexOf + 1);
	}

	public String getName() {
		return name;
	}

	public String getFirstImagePath() {
		return firstImagePath;
	}

	public void setFirstImagePath(String firstImagePath) {
		this.firstImagePath = firstImagePath;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
