/*
 * Maps one GPS sample to the SQLite table DB_GPSList1 through the afinal annotations, with id as
 * the key column. Coordinates are kept as strings. The setDLatitude and setDLongitude setters turn
 * a double into a string cut to at most six decimal places, while the plain String setters store
 * text unchanged.
 */
package com.melrotra.erp.bean;

import java.io.Serializable;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

@Table(name = "DB_GPSList1")
public class SellDetailGPSBean implements Serializable{
	private static final long serialVersionUID = 1L;
	@Id(column = "id")
	private int id;
	private int business_id;
	private int business_type;
	private String latitude;
	private String longitude;
	
	private long total_time;
	private float total_distance;
	private int isaccident_stop;
	private String address;
	
	/**
	 * upload is also read through isUpload, which maps 0 to true.
	 */
	private int upload;
	private int is_customer_point;
	private long collect_time;					//收集时间
	
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getBusiness_id() {
		return business_id;
	}
	public void setBusiness_id(int business_id) {
		this.business_id = business_id;
	}
	
	public int getBusiness_type() {
		return business_type;
	}
	public void setBusiness_type(int business_type) {
		this.business_type = business_type;
	}
	public String getLatitude() {
		return latitude;
	}
	
	// 保留最多 6 位小数
	public void setDLatitude(double latitude) {
		// The cut is textual truncation, not rounding. 39.12345678 becomes the string 39.12345678,
		// splits into 39 and 12345678, and is stored as 39.123456. Likewise, -33.87654321 is
		// stored as -33.876543, and 116.4 has only one decimal, so it is stored as 116.4.
		String str = String.valueOf(latitude);
		if(str.contains(".")){
			String[] msg = str.split("\\.");
			if(msg[1].length()>6){
				this.latitude = msg[0]+"."+msg[1].substring(0, 6);
				return;
			}
		}
		this.latitude = str;
	}
	/**
	 * Stores the text unchanged, so a string with more than six decimals keeps them all.
	 */
	public void setLatitude(String latitude){
		this.latitude = latitude;
	}
	public String getLongitude() {
		return longitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	/**
	 * Applies the same truncation as setDLatitude to the longitude; for example, 116.3974289 is
	 * stored as 116.397428.
	 */
	public void setDLongitude(double longitude) {
		String str = String.valueOf(longitude);
		if(str.contains(".")){
			String[] msg = str.split("\\.");
			if(msg[1].length()>6){
				this.longitude = msg[0]+"."+msg[1].substring(0, 6);
				return;
			}
		}
		this.longitude = str;
	}
	public long getTotal_time() {
		return total_time;
	}
	public void setTotal_time(long total_time) {
		this.total_time = total_time;
	}
	public float getTotal_distance() {
		return total_distance;
	}
	public void setTotal_distance(float total_distance) {
		this.total_distance = total_distance;
	}
	public int getIsaccident_stop() {
		return isaccident_stop;
	}
	public void setIsaccident_stop(int isaccident_stop) {
		this.isaccident_stop = isaccident_stop;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	/**
	 * Returns true exactly when upload is 0; every other value, including 1 or a negative number,
	 * returns false.
	 */
	public boolean isUpload() {
		if(upload == 0) {
			return true;
		}else {
			return false;
		}
	}
	public int getUpload() {
		return upload;
	}
	public void setUpload(int upload) {
		this.upload = upload;
	}
	
	public int getIs_customer_point() {
		return is_customer_point;
	}
	public void setIs_customer_point(int is_customer_point) {
		this.is_customer_point = is_customer_point;
	}
	
	public long getCollect_time() {
		return collect_time;
	}
	public void setCollect_time(long collect_time) {
	
		this.collect_time = collect_time;
	}
	
}
