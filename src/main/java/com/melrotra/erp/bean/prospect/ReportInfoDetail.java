/*
 * Carries one prospect report picture entry: a list of PictureInfo objects with time, place,
 * description and line-distance text, exposed through plain getters and setters that compute,
 * parse and validate nothing.
 */
package com.melrotra.erp.bean.prospect;

import com.melrotra.erp.bean.meeting.PictureInfo;

import java.io.Serializable;
import java.util.List;

public class ReportInfoDetail implements Serializable {

	private String img_line_distance;
	/**
	 * The setter stores the caller's list reference and the getter hands that same list back, so
	 * edits made through either side show up in this object.
	 */
	private List<PictureInfo> img;
	private String img_time;
	private String img_place;
	private String img_describe;


	public String getImg_line_distance() {
		return img_line_distance;
	}

	public void setImg_line_distance(String img_line_distance) {
		this.img_line_distance = img_line_distance;
	}

	public List<PictureInfo> getImg() {
		return img;
	}

	public void setImg(List<PictureInfo> img) {
		this.img = img;
	}

	public String getImg_time() {
		return img_time;
	}

	public void setImg_time(String img_time) {
		this.img_time = img_time;
	}

	public String getImg_place() {
		return img_place;
	}

	public void setImg_place(String img_place) {
		this.img_place = img_place;
	}

	public String getImg_describe() {
		return img_describe;
	}

	public void setImg_describe(String img_describe) {
		this.img_describe = img_describe;
	}
}
