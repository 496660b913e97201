/*
 * Data holder for one member entry, with name, sort letters, department and an int image field,
 * each read and written through plain getters and setters.
 */
package com.melrotra.merchantmanage.base;

/**
 * 成员bean
 *
 */
public class SortBean extends BaseBean{
	private String name;
	private String sortLetters;
	private String department;
	private int img;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getSortLetters() {
		return sortLetters;
	}
	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}
	public String getDepartment() {
		return department;
	}
	public void setDepartment(String department) {
		this.department = department;
	}
	public int getImg() {
		return img;
	}
	public void setImg(int img) {
		this.img = img;
	}
	
}
