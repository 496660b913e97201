/*
 * Holds one sales GPS point, with coordinates as strings and the running total distance and time,
 * through plain getters and setters.
 */
package com.melrotra.erp.bean.sell;

/**
 * 行销GPS点
 */
public class SellGspInfo {
	private String latitude;
	private String longitude;
	/**
	 * Distance is a float and time a long; no units are stated in this class.
	 */
	private float total_distance;
	private long total_time;

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public float getTotal_distance() {
		return total_distance;
	}

	public void setTotal_distance(float total_distance) {
		this.total_distance = total_distance;
	}

	public long getTotal_time() {
		return total_time;
	}

	public void setTotal_time(long total_time) {
		this.total_time = total_time;
	}
}
