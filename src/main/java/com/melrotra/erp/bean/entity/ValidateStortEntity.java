/*
 * Serializable record for one vehicle stock-in request. It holds the request id, a count, the
 * nameplate number, checkRuku user and performance fields, a type flag, a system number, an array
 * of storeroom names, nested car and body-type beans, and a photo list. Each accessor passes
 * values or references straight in and out with no checks. Times are Strings, and the checkRuku
 * user id is an int kept apart from its String name.
 */
package com.melrotra.erp.bean.entity;

import com.melrotra.erp.bean.CarBean;
import com.melrotra.erp.bean.FlatbedTruckBean;
import com.melrotra.erp.bean.MyPhotos;
import com.melrotra.erp.bean.OiltankBean;
import com.melrotra.erp.bean.StirMixBean;

import java.io.Serializable;
import java.util.List;

/**
 *
 * @类名: ValidateStortEntity
 * @包名: com.melrotra.erp.bean.entity
 * @描述: TODO(车辆入库申请 实体类)
 *
 */
public class ValidateStortEntity implements Serializable {

	/**
	 * Fixed at 1, so serialized instances still load after compatible field changes, and any new
	 * fields read their defaults.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Returns 0 until setTotalNum is called.
	 */
	private int totalNum; // 新增：车辆入库数量

	/**
	 * The name and time of the _10 step are set separately, so either one may be null on its own.
	 */
	private String operatePerson_10Name; // 车辆入库人姓名

	private String operateTime_10; // 车辆入库时间

	public String getOperateTime_10() {
		return operateTime_10;
	}

	public void setOperateTime_10(String operateTime_10) {
		this.operateTime_10 = operateTime_10;
	}

	public String getOperatePerson_10Name() {
		return operatePerson_10Name;
	}

	public void setOperatePerson_10Name(String operatePerson_10Name) {
		this.operatePerson_10Name = operatePerson_10Name;
	}

	private String manufacturerNum; // 车辆制造铭牌号(唯一)

	public String getManufacturerNum() {
		return manufacturerNum;
	}

	public void setManufacturerNum(String manufacturerNum) {
		this.manufacturerNum = manufacturerNum;
	}

	/**
	 * Three independent body-type beans; setting one does not clear the others.
	 */
	private FlatbedTruckBean carPurchaseUprefitDump;
	private StirMixBean carPurchaseUprefitTractor;
	private OiltankBean carPurchaseUprefitSpecial;

	public FlatbedTruckBean getCarPurchaseUprefitDump() {
		return carPurchaseUprefitDump;
	}

	public void setCarPurchaseUprefitDump(FlatbedTruckBean carPurchaseUprefitDump) {
		this.carPurchaseUprefitDump = carPurchaseUprefitDump;
	}

	public StirMixBean getCarPurchaseUprefitTractor() {
		return carPurchaseUprefitTractor;
	}

	public void setCarPurchaseUprefitTractor(StirMixBean carPurchaseUprefitTractor) {
		this.carPurchaseUprefitTractor = carPurchaseUprefitTractor;
	}

	public OiltankBean getCarPurchaseUprefitSpecial() {
		return carPurchaseUprefitSpecial;
	}

	public void setCarPurchaseUprefitSpecial(OiltankBean carPurchaseUprefitSpecial) {
		this.carPurchaseUprefitSpecial = carPurchaseUprefitSpecial;
	}

	private int id;// 车辆入库申请表ID

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Starts at 0, so an unset id looks the same as id 0.
	 */
	private int checkRukuUserId;

	public int getCheckRukuUserId() {
		return checkRukuUserId;
	}

	public void setCheckRukuUserId(int checkRukuUserId) {
		this.checkRukuUserId = checkRukuUserId;
	}

	// 所属仓库名称
	private String storeRoomNames[];

	/**
	 * Returns the array itself rather than a copy, so writing an element, as in
	 * getStoreRoomNames()[0] = "x", changes this entity. If the array was never set, the getter
	 * returns null and indexing it throws.
	 */
	public String[] getStoreRoomNames() {
		return storeRoomNames;
	}

	public void setStoreRoomNames(String[] storeRoomNames) {
		this.storeRoomNames = storeRoomNames;
	}

	private String operater;

	public String getOperater() {
		return operater;
	}

	public void setOperater(String operater) {
		this.operater = operater;
	}

	private String createTime;

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	/**
	 * 1 and 2 are the documented values, but nothing enforces them, and an unset entity reads 0.
	 */
	private int uprefitType; // 改装形式：1：上线订单 2：下线订单

	public int getUprefitType() {
		return uprefitType;
	}

	public void setUprefitType(int uprefitType) {
		this.uprefitType = uprefitType;
	}

	/**
	 * checkRukuPerformance and systemNumber are free-form Strings with no format rule here.
	 */
	private String checkRukuPerformance;

	public String getCheckRukuPerformance() {
		return checkRukuPerformance;
	}

	public void setCheckRukuPerformance(String checkRukuPerformance) {
		this.checkRukuPerformance = checkRukuPerformance;
	}

	private String systemNumber;

	public String getSystemNumber() {
		return systemNumber;
	}

	public void setSystemNumber(String systemNumber) {
		this.systemNumber = systemNumber;
	}

	// 车辆信息
	private CarBean carInfo;

	public CarBean getCarInfo() {
		return carInfo;
	}

	public void setCarInfo(CarBean carInfo) {
		this.carInfo = carInfo;
	}

	// 图片信息
	private List<MyPhotos> photos;

	/**
	 * The photo list is shared by reference with whoever sets it or reads it.
	 */
	public List<MyPhotos> getPhotos() {
		return photos;
	}

	public void setPhotos(List<MyPhotos> photos) {
		this.photos = photos;
	}

	public int getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}

	public String getCheckRukuUserName() {
		return checkRukuUserName;
	}

	public void setCheckRukuUserName(String checkRukuUserName) {
		this.checkRukuUserName = checkRukuUserName;
	}

	/**
	 * Declared after its accessors. The name is stored apart from checkRukuUserId, and nothing
	 * keeps the two matching.
	 */
	private String checkRukuUserName; // 车辆入库申请人姓名

}
