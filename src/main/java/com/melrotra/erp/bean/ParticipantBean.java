/*
 * Serializable person record holding an int id, a name, and the department's id and name.
 */
package com.melrotra.erp.bean;

import java.io.Serializable;

/**
 * 参与人(人员)
 */
public class ParticipantBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private int id;
	private String name;
	/**
	 * depart_id is a long while id is an int, so code moving values between them must allow for
	 * the wider type.
	 */
	private long depart_id;
	private String depart_name;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getDepart_id() {
		return depart_id;
	}

	public void setDepart_id(long depart_id) {
		this.depart_id = depart_id;
	}

	public String getDepart_name() {
		return depart_name;
	}

	public void setDepart_name(String depart_name) {
		this.depart_name = depart_name;
	}
}
