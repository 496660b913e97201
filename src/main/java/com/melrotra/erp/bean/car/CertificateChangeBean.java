/*
 * Immutable certificate change row: a project name with its before and after values, all set once
 * by the constructor and only read afterwards.
 */
package com.melrotra.erp.bean.car;

/**
 * 合格证变更项：项目名称、变更前、变更后
 */
public class CertificateChangeBean {

	private String projectName;// 项目名称
	private String beforeChange;// 变更前
	private String afterChange;// 变更后

	public CertificateChangeBean(String projectName, String beforeChange, String afterChange) {
		this.projectName = projectName;
		this.beforeChange = beforeChange;
		this.afterChange = afterChange;
	}

	public String getProjectName() {
		return projectName;
	}

	public String getBeforeChange() {
		return beforeChange;
	}

	public String getAfterChange() {
		return afterChange;
	}
}
