/*
 * Bundles GPS points for upload with the ids of the user, sale and business they belong to; the
 * ids are ints defaulting to 0, and the point list is stored by reference.
 */
package com.melrotra.erp.bean;

import com.melrotra.erp.database.newdatas.GpsInfo;
import java.util.List;

/**
 * 上传GPS点
 */
public class GpsUpload {
	private int user_id;
	private int sell_id;
	private int business_id;
	private List<GpsInfo> gps_info;

	public int getUser_id() {
		return user_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public int getSell_id() {
		return sell_id;
	}

	public void setSell_id(int sell_id) {
		this.sell_id = sell_id;
	}

	public int getBusiness_id() {
		return business_id;
	}

	public void setBusiness_id(int business_id) {
		this.business_id = business_id;
	}

	public List<GpsInfo> getGps_info() {
		return gps_info;
	}

	public void setGps_info(List<GpsInfo> gps_info) {
		this.gps_info = gps_info;
	}
}
