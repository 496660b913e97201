/*
 * Describes one guarantor-related photo record. It holds an int type with its display name, an id,
 * a list of pictures, and the image creation time, place, line distance and description. It also
 * holds an outdoor image time and the survey detail id it belongs to. Fields are set and read
 * through plain accessors with no checks.
 */
package com.melrotra.erp.bean.survey;

import com.melrotra.erp.bean.meeting.PictureInfo;

import java.io.Serializable;
import java.util.List;

/**
 * As with the other Serializable beans, no serialVersionUID is declared, so changing the fields
 * invalidates copies serialized earlier.
 */
public class GuaranteePeople implements Serializable {
	private int type;
	private String type_name;

	private String id;
	private String img_create_time;
	private String img_create_place;
	private String img_line_distance;
	private String img_description;

	private String outdoor_img_create_time;
	private List<PictureInfo> img_names;

	private String survey_customer_detail_id;

	public String getSurvey_customer_detail_id() {
		return survey_customer_detail_id;
	}

	public void setSurvey_customer_detail_id(String survey_customer_detail_id) {
		this.survey_customer_detail_id = survey_customer_detail_id;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public List<PictureInfo> getImg_names() {
		return img_names;
	}

	public void setImg_names(List<PictureInfo> img_names) {
		this.img_names = img_names;
	}

	public String getImg_create_place() {
		return img_create_place;
	}

	public void setImg_create_place(String img_create_place) {
		this.img_create_place = img_create_place;
	}

	public String getImg_create_time() {
		return img_create_time;
	}

	public void setImg_create_time(String img_create_time) {
		this.img_create_time = img_create_time;
	}

	public String getImg_line_distance() {
		return img_line_distance;
	}

	public void setImg_line_distance(String img_line_distance) {
		this.img_line_distance = img_line_distance;
	}

	public String getImg_description() {
		return img_description;
	}

	public void setImg_description(String img_description) {
		this.img_description = img_description;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getType_name() {
		return type_name;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

	public String getOutdoor_img_create_time() {
		return outdoor_img_create_time;
	}

	public void setOutdoor_img_create_time(String outdoor_img_create_time) {
		this.outdoor_img_create_time = outdoor_img_create_time;
	}

	/**
	 * Sets only type and type_name. A record built this way has a null id, a null picture list and
	 * null image fields until setters fill them.
	 */
	public GuaranteePeople(int type, String type_name) {
		super();
		this.type = type;
		this.type_name = type_name;
	}

	/**
	 * This constructor is needed because declaring the two-argument constructor removes Java's
	 * implicit default. It leaves type at 0 and every other field null.
	 */
	public GuaranteePeople() {
		super();
	}
}
