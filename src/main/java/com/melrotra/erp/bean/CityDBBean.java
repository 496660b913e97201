/*
 * Holds one administrative region row (code, parent code, name, level, abbreviation) and, in the
 * same object, the province, city, district and street picked so far during address selection.
 * getArea joins the picked names up to the current level, so level decides how many of the four
 * picked names count.
 */
package com.melrotra.erp.bean;

import java.io.Serializable;

/**
 * 行政区域：数据库中的一条(id、code、p_code、name、level、abbreviation)，
 * 选择地址时也用来记录已选的省、市、区、街道
 */
public class CityDBBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private int id;
	private int code;
	private int pCode;
	private String name;
	private int level; // 1 省 2 市 3 区县 4 街道
	private String abbreviation;
	/**
	 * The picked-region fields below are filled one level at a time; getArea reads only the names,
	 * in province, city, district, street order.
	 */
	private int provinceCode;
	private String provinceName;
	private int cityCode;
	private String cityName;
	private int zoneCode;
	private String zoneName;
	private int streetCode;
	private String streetName;
	/**
	 * Free-text address; getArea ignores it.
	 */
	private String address;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public int getpCode() {
		return pCode;
	}

	public void setpCode(int pCode) {
		this.pCode = pCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getAbbreviation() {
		return abbreviation;
	}

	public void setAbbreviation(String abbreviation) {
		this.abbreviation = abbreviation;
	}

	public int getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(int provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public int getCityCode() {
		return cityCode;
	}

	public void setCityCode(int cityCode) {
		this.cityCode = cityCode;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public int getZoneCode() {
		return zoneCode;
	}

	public void setZoneCode(int zoneCode) {
		this.zoneCode = zoneCode;
	}

	public String getZoneName() {
		return zoneName;
	}

	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}

	public int getStreetCode() {
		return streetCode;
	}

	public void setStreetCode(int streetCode) {
		this.streetCode = streetCode;
	}

	public String getStreetName() {
		return streetName;
	}

	public void setStreetName(String streetName) {
		this.streetName = streetName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * 已选到当前级别的区域名称连在一起，如"浙江省杭州市西湖区"
	 */
	public String getArea() {
		StringBuilder sb = new StringBuilder();
		// Index i holds the name for level i+1, so this order must match the level numbering.
		String[] names = {provinceName, cityName, zoneName, streetName};
		// Stops at level or at four names, whichever comes first: with level 2, province 浙江省, city
		// 杭州市 and an older district 西湖区 still set, the result is 浙江省杭州市. Level 0 or below gives an
		// empty string, and a null name is skipped rather than printed as null.
		for (int i = 0; i < names.length && i < level; i++) {
			if (names[i] != null) {
				sb.append(names[i]);
			}
		}
		return sb.toString();
	}
}
