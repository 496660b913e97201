/*
 * Holds one part entry as six String properties with plain getters and setters, and
 * DismountingBean keeps a list of these. It implements Serializable, and since every field is a
 * String, each instance serializes with no further work.
 */
package com.melrotra.erp.bean.car;

import java.io.Serializable;

/**
 * 拆集申请车型配件信息
 */
public class FittingBean implements Serializable {

	private String id;
	private String fitting_name;
	private String drawing_number;
	/**
	 * The quantity is text, so "2" and "two" are both stored; the class does no parsing.
	 */
	private String fitting_quantity;
	private String dismantle_reason;
	private String dismantle_time;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFitting_name() {
		return fitting_name;
	}

	public void setFitting_name(String fitting_name) {
		this.fitting_name = fitting_name;
	}

	public String getDrawing_number() {
		return drawing_number;
	}

	public void setDrawing_number(String drawing_number) {
		this.drawing_number = drawing_number;
	}

	public String getFitting_quantity() {
		return fitting_quantity;
	}

	public void setFitting_quantity(String fitting_quantity) {
		this.fitting_quantity = fitting_quantity;
	}

	public String getDismantle_reason() {
		return dismantle_reason;
	}

	public void setDismantle_reason(String dismantle_reason) {
		this.dismantle_reason = dismantle_reason;
	}

	public String getDismantle_time() {
		return dismantle_time;
	}

	public void setDismantle_time(String dismantle_time) {
		this.dismantle_time = dismantle_time;
	}


}
