/*
 * Pairs a department name with the list of ParticipantBean people in it; the list is stored and
 * returned by reference and is null until set.
 */
package com.melrotra.erp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 部门及其人员
 */
public class PartBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String depart_name;
	private List<ParticipantBean> person;

	public String getDepart_name() {
		return depart_name;
	}

	public void setDepart_name(String depart_name) {
		this.depart_name = depart_name;
	}

	public List<ParticipantBean> getPerson() {
		return person;
	}

	public void setPerson(List<ParticipantBean> person) {
		this.person = person;
	}
}
