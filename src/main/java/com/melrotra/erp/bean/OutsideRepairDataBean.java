/*
 * Holds three text values for an outside repair entry, set together through the only constructor
 * and changeable later through setters.
 */
package com.melrotra.erp.bean;

public class OutsideRepairDataBean extends BaseBean {
	private String serial;
	private String three;
	private String projectName;

	/**
	 * Declaring this constructor removes Java's implicit no-argument one, so code that creates the
	 * bean reflectively without arguments cannot build it.
	 */
	public OutsideRepairDataBean(String serial, String three, String projectName) {
		super();
		this.serial = serial;
		this.three = three;
		this.projectName = projectName;
	}

	public String getSerial() {
		return serial;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public String getThree() {
		return three;
	}

	public void setThree(String three) {
		this.three = three;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

}
