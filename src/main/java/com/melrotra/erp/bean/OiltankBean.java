/*
 * Holds one tank specification linked to a modification record by uprefitId. Brand, model and
 * capacity details are stored as plain values behind simple accessors, with no validation.
 */
package com.melrotra.erp.bean;

import java.io.Serializable;

public class OiltankBean implements Serializable{
	private int id;
	/**
	 * Only an int key is kept, not the modification record itself, so loading the related record
	 * is up to the caller; 0 means the id was never set.
	 */
	private int uprefitId;//改装id
	private String  mixerAirbrand;  //罐体类型：品牌
	private String mixerAirstandard;//罐体类型：规格
	/**
	 * An int that defaults to 0, so an unset count and an actual count of zero cannot be told
	 * apart.
	 */
	private int mixerFillerquantity;//罐体类型：加料孔数量
	/**
	 * The text fields from here down are null until set; nothing trims, checks or defaults them.
	 */
	private String  mixerReducer ; //罐体类型：减速器
	private String  mixerHydname  ;//罐体类型：加强液压泵
	/**
	 * Model and displacement share one String, so any split between them depends on how callers
	 * wrote the text.
	 */
	private String  mixerHydstandard;//加强液压泵型号/排量
	private String  jsMd   ;//加速马达
	private String  tankerBrand;//油罐车发动机品牌
	private String tankerStandard;//油罐车发动机排量/功率
	private String  tankerRefuelname;//供油泵：品牌/型号
	private String tankerRefuelstandard;//供油泵：排量/扭矩
	/**
	 * A float like the money fields elsewhere, exact only to about seven significant digits, and 0
	 * until set.
	 */
	private float rl;//容量
	
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getUprefitId() {
		return uprefitId;
	}
	public void setUprefitId(int uprefitId) {
		this.uprefitId = uprefitId;
	}
	public String getMixerAirbrand() {
		return mixerAirbrand;
	}
	public void setMixerAirbrand(String mixerAirbrand) {
		this.mixerAirbrand = mixerAirbrand;
	}
	public String getMixerAirstandard() {
		return mixerAirstandard;
	}
	public void setMixerAirstandard(String mixerAirstandard) {
		this.mixerAirstandard = mixerAirstandard;
	}
	public int getMixerFillerquantity() {
		return mixerFillerquantity;
	}
	public void setMixerFillerquantity(int mixerFillerquantity) {
		this.mixerFillerquantity = mixerFillerquantity;
	}
	public String getMixerReducer() {
		return mixerReducer;
	}
	public void setMixerReducer(String mixerReducer) {
		this.mixerReducer = mixerReducer;
	}
	public String getMixerHydname() {
		return mixerHydname;
	}
	public void setMixerHydname(String mixerHydname) {
		this.mixerHydname = mixerHydname;
	}
	public String getMixerHydstandard() {
		return mixerHydstandard;
	}
	public void setMixerHydstandard(String mixerHydstandard) {
		this.mixerHydstandard = mixerHydstandard;
	}
	public String getJsMd() {
		return jsMd;
	}
	public void setJsMd(String jsMd) {
		this.jsMd = jsMd;
	}
	public String getTankerBrand() {
		return tankerBrand;
	}
	public void setTankerBrand(String tankerBrand) {
		this.tankerBrand = tankerBrand;
	}
	public String getTankerStandard() {
		return tankerStandard;
	}
	public void setTankerStandard(String tankerStandard) {
		this.tankerStandard = tankerStandard;
	}
	public String getTankerRefuelname() {
		return tankerRefuelname;
	}
	public void setTankerRefuelname(String tankerRefuelname) {
		this.tankerRefuelname = tankerRefuelname;
	}
	public String getTankerRefuelstandard() {
		return tankerRefuelstandard;
	}
	public void setTankerRefuelstandard(String tankerRefuelstandard) {
		this.tankerRefuelstandard = tankerRefuelstandard;
	}

	public float getRl() {
		return rl;
	}
	public void setRl(float rl) {
		this.rl = rl;
	}
	
}
