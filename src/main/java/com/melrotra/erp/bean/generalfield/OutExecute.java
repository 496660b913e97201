/*
 * Represents one outing execution record that can be snapshotted as JSON text and restored from
 * it. It holds list-level fields, an OutExecuteDetail, a GeneralLegworkDetailsBaen and a list of
 * local photos. setCurJson stores the snapshot and also copies the current id into localID, so id
 * must be set first for localID to match. restoreCurJson parses the snapshot with fastjson into a
 * new OutExecute and leaves this object unchanged.
 */
package com.melrotra.erp.bean.generalfield;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OutExecute implements Serializable {
	private int id;
	private String operate_person_name_1;
	private String start_time;
	private String back_time;
	private String operate_person_name_4;
	private String operate_time_4;
	private String reject_reason_4;
	private String check_status;
	private int total;

	private OutExecuteDetail outExecuteDetail;

	private GeneralLegworkDetailsBaen detail;

	/**
	 * Snapshot text that restoreCurJson reads back; it is never rebuilt from the other fields
	 * automatically.
	 */
	private String curJson;

	/**
	 * Set only through setLocalID or as a side effect of setCurJson. For example, id 42 followed
	 * by setCurJson gives localID 42, but a later setId(7) leaves localID at 42.
	 */
	private int localID;
	/**
	 * 本地图片
	 */
	private List<PhotoDetail> localPhotoList = new ArrayList<PhotoDetail>();

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getOperate_person_name_1() {
		return operate_person_name_1;
	}

	public void setOperate_person_name_1(String operate_person_name_1) {
		this.operate_person_name_1 = operate_person_name_1;
	}

	public String getStart_time() {
		return start_time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public String getBack_time() {
		return back_time;
	}

	public void setBack_time(String back_time) {
		this.back_time = back_time;
	}

	public String getOperate_person_name_4() {
		return operate_person_name_4;
	}

	public void setOperate_person_name_4(String operate_person_name_4) {
		this.operate_person_name_4 = operate_person_name_4;
	}

	public String getOperate_time_4() {
		return operate_time_4;
	}

	public void setOperate_time_4(String operate_time_4) {
		this.operate_time_4 = operate_time_4;
	}

	public String getCheck_status() {
		return check_status;
	}

	public void setCheck_status(String check_status) {
		this.check_status = check_status;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public String getReject_reason_4() {
		return reject_reason_4;
	}

	public void setReject_reason_4(String reject_reason_4) {
		this.reject_reason_4 = reject_reason_4;
	}

	public String getCurJson() {
		return curJson;
	}

	public void setCurJson(String curJson) {
		this.curJson = curJson;
		// Copies id as it is at call time, which is why setId must come before this call for the
		// two to agree.
		setLocalID(id);
	}

	public OutExecute restoreCurJson() {
		// Builds a separate object from the stored text; no fields of this instance are read
		// besides curJson, and none are changed or merged.
		OutExecute bean = JSON.parseObject(curJson, OutExecute.class);
		return bean;
	}

	public OutExecuteDetail getOutExecuteDetail() {
		return outExecuteDetail;
	}

	public void setOutExecuteDetail(OutExecuteDetail outExecuteDetail) {
		this.outExecuteDetail = outExecuteDetail;
	}

	public GeneralLegworkDetailsBaen getDetail() {
		return detail;
	}

	public void setDetail(GeneralLegworkDetailsBaen detail) {
		this.detail = detail;
	}

	/**
	 * Returns the stored list itself, so callers that add to it change this object; it starts
	 * empty rather than null unless setLocalPhotoList replaces it.
	 */
	public List<PhotoDetail> getLocalPhotoList() {
		return localPhotoList;
	}

	public void setLocalPhotoList(List<PhotoDetail> localPhotoList) {
		this.localPhotoList = localPhotoList;
	}

	public int getLocalID() {
		return localID;
	}

	public void setLocalID(int localID) {
		this.localID = localID;
	}

	/**
	 * The class's fully qualified name, usable as a fixed key; being static, it is not part of any
	 * instance's serialized state.
	 */
	public static final String KEY = OutExecute.class.getName();
}
