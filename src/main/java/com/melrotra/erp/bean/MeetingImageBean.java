/*
 * Describes one photo record with its type, place, time, description and image list. The fields
 * are public, so they can be read and written directly as well as through the accessors.
 */
package com.melrotra.erp.bean;

import java.util.ArrayList;
import java.util.List;

public class MeetingImageBean extends BaseBean {

	public int id;
	public int pic_type;// *类型:1招聘2会议
	public String pic_address;// *照片地点
	public String pic_time;// *照片时间
	public String description;// *描述

	public List<ImageBean> list_image;

	public List<ImageBean> getList_image() {
		// Returns a fresh empty list when the field is null, without storing it, so anything added
		// to that result is lost. For example, getList_image().add(img) followed by
		// getList_image() still yields an empty list.
		return list_image == null ? new ArrayList<ImageBean>() : list_image;
	}

	public void setList_image(List<ImageBean> list_image) {
		this.list_image = list_image;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getPic_type() {
		return pic_type;
	}

	public void setPic_type(int pic_type) {
		this.pic_type = pic_type;
	}

	public String getPic_address() {
		return pic_address;
	}

	public void setPic_address(String pic_address) {
		this.pic_address = pic_address;
	}

	public String getPic_time() {
		return pic_time;
	}

	public void setPic_time(String pic_time) {
		this.pic_time = pic_time;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setResources(List<UploadFileResultBean> mUploadedFile) {
	}
}
