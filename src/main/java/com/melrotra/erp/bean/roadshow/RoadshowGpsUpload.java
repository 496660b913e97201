/*
 * Upload payload that pairs a record id with a running mileage total and its GPS points. The list
 * is held by reference, a null list stays null, and an unset id or mileage reads as 0.
 */
package com.melrotra.erp.bean.roadshow;

import com.melrotra.erp.database.newdatas.GpsInfo;

import java.util.List;

public class RoadshowGpsUpload {

	private int id;
	private float total_mileage;// 累计公里
	private List<GpsInfo> gps_info;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public float getTotal_mileage() {
		return total_mileage;
	}

	public void setTotal_mileage(float total_mileage) {
		this.total_mileage = total_mileage;
	}

	public List<GpsInfo> getGps_info() {
		return gps_info;
	}

	public void setGps_info(List<GpsInfo> gps_info) {
		this.gps_info = gps_info;
	}

}
