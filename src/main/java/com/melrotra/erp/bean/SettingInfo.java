/*
 * getName is the only method with logic; the other accessors just read or write fields.
 */
package com.melrotra.erp.bean;

/**
 * 本地设置(FinalDb表)：flag为1的一行记录当前执行的外勤任务(keyId任务id，type业务类型)
 */
public class SettingInfo {
	/**
	 * id has no getter or setter in this class.
	 */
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

	/** 任务名称；没有保存名称时按业务类型(1行销 2巡展 3清收 4勘查 5维修 6调查 7会议 8外勤)给出 */
	public String getName() {
		if (name == null || name.isEmpty()) {
			String[] names = {"", "行销", "巡展", "清收", "勘查", "维修", "调查", "会议", "外勤"};
			// Type 3 with no saved name gives 清收; type 0, a negative type or type 9 gives 任务,
			// since index 0 is empty and only 1 to 8 are listed.
			return type > 0 && type < names.length ? names[type] : "任务";
		}
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
