/*
 * Read-only message entry: type, time text and title are fixed by the constructor and only read
 * afterwards.
 */
package com.melrotra.erp.bean;

/**
 * 消息
 */
public class MyMessage {
	private int type; // 1 未读 2 已读
	private String time;
	private String title;

	public MyMessage(int type, String time, String title) {
		this.type = type;
		this.time = time;
		this.title = title;
	}

	public int getType() {
		return type;
	}

	public String getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}
}
