package com.melrotra.erp.bean;

/**
 * 本地设置(FinalDb表)：flag为1的一行记录当前执行的外勤任务(keyId任务id，type业务类型)
 */
public class SettingInfo {
	private int id;
	private int flag;
	private int keyId;
	private int type;
	private String name;

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public int getKeyId() {
		return keyId;
	}

	public void setKeyId(int keyId) {
		this.keyId = keyId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
