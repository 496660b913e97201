/*
 * Describes one request kept for later sending: a type code, the URL, the parameters flattened
 * into one string, a local path, and links to a parent record and to a data row named by table and
 * ID. It only stores values, and every getter returns exactly what its setter stored.
 */
package com.melrotra.erp.bean.entity;

/**
 * 离线缓存的请求
 */
public class HttpRequestCacheEntity {
	/**
	 * Record key; this and the other int fields (requestType, parentID, dataID) read 0 until set,
	 * so 0 cannot be told apart from a real zero.
	 */
	private int _id;
	private String activityName;
	private int requestType;
	private String requestUrl;
	/**
	 * Kept as a single String, so structured parameters must be encoded before setRequestParams
	 * and decoded after reading.
	 */
	private String requestParams;
	private String locPath;
	private int parentID;
	private String dataTableName;
	private int dataID;
	private String time;
	private String remark;

	public int get_id() {
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public int getRequestType() {
		return requestType;
	}

	public void setRequestType(int requestType) {
		this.requestType = requestType;
	}

	public String getRequestUrl() {
		return requestUrl;
	}

	public void setRequestUrl(String requestUrl) {
		this.requestUrl = requestUrl;
	}

	public String getRequestParams() {
		return requestParams;
	}

	public void setRequestParams(String requestParams) {
		this.requestParams = requestParams;
	}

	public String getLocPath() {
		return locPath;
	}

	public void setLocPath(String locPath) {
		this.locPath = locPath;
	}

	public int getParentID() {
		return parentID;
	}

	public void setParentID(int parentID) {
		this.parentID = parentID;
	}

	public String getDataTableName() {
		return dataTableName;
	}

	public void setDataTableName(String dataTableName) {
		this.dataTableName = dataTableName;
	}

	public int getDataID() {
		return dataID;
	}

	public void setDataID(int dataID) {
		this.dataID = dataID;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
