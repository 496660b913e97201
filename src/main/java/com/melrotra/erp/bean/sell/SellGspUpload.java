/*
 * Has the same shape as the roadshow GPS payload, but is keyed by sell_id and also carries a
 * separate id. Both ints default to 0 when unset, which cannot be told apart from a real 0. The
 * gps_info list is stored by reference.
 */
package com.melrotra.erp.bean.sell;

import com.melrotra.erp.database.newdatas.GpsInfo;

import java.util.List;

public class SellGspUpload {

	private int sell_id;
	private float true_total_distance;// 累计公里
	private List<GpsInfo> gps_info;
	private int id;

	public int getSell_id() {
		return sell_id;
	}

	public void setSell_id(int sell_id) {
		this.sell_id = sell_id;
	}

	public float getTrue_total_distance() {
		return true_total_distance;
	}

	public void setTrue_total_distance(float true_total_distance) {
		this.true_total_distance = true_total_distance;
	}

	public List<GpsInfo> getGps_info() {
		return gps_info;
	}

	public void setGps_info(List<GpsInfo> gps_info) {
		this.gps_info = gps_info;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

}
