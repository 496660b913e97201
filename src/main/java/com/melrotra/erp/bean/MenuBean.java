/*
 * Immutable menu entry built once through a constructor; there are no setters.
 */
package com.melrotra.erp.bean;

/**
 * 菜单项：图标、名称和标记(点击时据此区分菜单)
 */
public class MenuBean {
	private int icon;
	private String name;
	private int tag;

	/**
	 * Leaves tag at 0, so every menu built this way shares tag 0.
	 */
	public MenuBean(int icon, String name) {
		this.icon = icon;
		this.name = name;
	}

	public MenuBean(int icon, String name, int tag) {
		this(icon, name);
		this.tag = tag;
	}

	public int getIcon() {
		return icon;
	}

	public String getName() {
		return name;
	}

	public int getTag() {
		return tag;
	}
}
