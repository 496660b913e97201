/*
 * Serializable record for one refit entry. It holds ids, a nameplate number, String times,
 * supplier and operator fields and a KEY constant, plus nested beans for the car, the refit
 * factory, the contract, three body types and the contract images. Each getter returns the stored
 * value or reference as is, and no setter checks its input. The three body-type beans are
 * independent fields, so any mix of them may be set or null.
 */
package com.melrotra.erp.bean.entity;

import com.melrotra.erp.bean.CarBean;
import com.melrotra.erp.bean.ContractBean;
import com.melrotra.erp.bean.FlatbedTruckBean;
import com.melrotra.erp.bean.ImageBean;
import com.melrotra.erp.bean.OiltankBean;
import com.melrotra.erp.bean.RefitFactoryBean;
import com.melrotra.erp.bean.StirMixBean;

import java.io.Serializable;
import java.util.List;

public class RefitOnlineEntity implements Serializable {
	/**
	 * Holds the class's simple name; nothing in this class reads it.
	 */
	public static final String KEY = "RefitOnlineEntity";
	/**
	 * Fixed at 1, so serialized instances still load after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Both counters return 0 until they are set, because int fields default to zero.
	 */
	private int totalNum; // 新增：改装新增的数量

	private int refitOnlineUserId; // 新增：改装新增人ID

	public int getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}

	public int getRefitOnlineUserId() {
		return refitOnlineUserId;
	}

	public void setRefitOnlineUserId(int refitOnlineUserId) {
		this.refitOnlineUserId = refitOnlineUserId;
	}

	/**
	 * Only 1 and 2 carry meaning, but no setter checks the value. An unset entity reads 0, which
	 * matches neither, and setUprefitType(3) is stored as is.
	 */
	private int uprefitType; // 改装形式：1：上线订单 2：下线订单
	private int orderId; // 订单ID
	/**
	 * id and orderId are separate ints that both start at 0, so an unset one cannot be told apart
	 * from a real zero.
	 */
	private int id;// 改装上线单号
	private String manufacturerNum; // 车辆制造铭牌号(唯一标识)
	/**
	 * refitOnlineTime, createTime, preRefitoutlineTime and operateTime_4 are Strings with no
	 * format check, so they compare only as text; for example, "9:00" sorts after "10:00".
	 */
	private String refitOnlineTime;//改装上线时间
	private String createTime;
	private RefitFactoryBean refitFactoryBean;//发动机底盘号实体类
	private CarBean carInfo; // 车辆信息
	private ContractBean carPurchaseUprefit;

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

	/**
	 * Each body type has its own bean class, so setting one leaves the other two unchanged.
	 */
	private FlatbedTruckBean carPurchaseUprefitDump;
	private StirMixBean carPurchaseUprefitTractor;
	private OiltankBean carPurchaseUprefitSpecial;

	public ContractBean getCarPurchaseUprefit() {
		return carPurchaseUprefit;
	}

	public void setCarPurchaseUprefit(ContractBean carPurchaseUprefit) {
		this.carPurchaseUprefit = carPurchaseUprefit;
	}

	public RefitFactoryBean getRefitFactoryBean() {
		return refitFactoryBean;
	}

	public void setRefitFactoryBean(RefitFactoryBean refitFactoryBean) {
		this.refitFactoryBean = refitFactoryBean;
	}

	public List<ImageBean> getRefitOnlineContractpic() {
		return refitOnlineContractpic;
	}

	public void setRefitOnlineContractpic(List<ImageBean> refitOnlineContractpic) {
		this.refitOnlineContractpic = refitOnlineContractpic;
	}

	/**
	 * The image list is stored by reference, so adding to the returned list adds to this entity's
	 * list.
	 */
	private List<ImageBean> refitOnlineContractpic;//订金合同图片

	private String preRefitoutlineTime;//预改装下线时间

	/**
	 * operatePerson_4 is a String while refitOnlineUserId is an int, so the two cannot be compared
	 * directly.
	 */
	private String operatePerson_4;  //操作人
	private String operatePerson_4Name;//改装上线人
	private String operateTime_4; //改装上线时间

	public int getUprefitType() {
		return uprefitType;
	}

	public void setUprefitType(int uprefitType) {
		this.uprefitType = uprefitType;
	}

	public int getRefitOnlineSupplierId() {
		return refitOnlineSupplierId;
	}

	public void setRefitOnlineSupplierId(int refitOnlineSupplierId) {
		this.refitOnlineSupplierId = refitOnlineSupplierId;
	}

	public String getRefitOnlineSupplierName() {
		return refitOnlineSupplierName;
	}

	public void setRefitOnlineSupplierName(String refitOnlineSupplierName) {
		this.refitOnlineSupplierName = refitOnlineSupplierName;
	}

	/**
	 * The supplier name and id are set separately, and nothing keeps them in step.
	 */
	private String refitOnlineSupplierName; // 改装供应商
	private int refitOnlineSupplierId;//改装供应商ID

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getManufacturerNum() {
		return manufacturerNum;
	}

	public void setManufacturerNum(String manufacturerNum) {
		this.manufacturerNum = manufacturerNum;
	}

	public String getPreRefitoutlineTime() {
		return preRefitoutlineTime;
	}

	public void setPreRefitoutlineTime(String preRefitoutlineTime) {
		this.preRefitoutlineTime = preRefitoutlineTime;
	}

	public String getRefitOnlineTime() {
		return refitOnlineTime;
	}

	public void setRefitOnlineTime(String refitOnlineTime) {
		this.refitOnlineTime = refitOnlineTime;
	}

	public String getOperatePerson_4() {
		return operatePerson_4;
	}

	public void setOperatePerson_4(String operatePerson_4) {
		this.operatePerson_4 = operatePerson_4;
	}

	public String getOperatePerson_4Name() {
		return operatePerson_4Name;
	}

	public void setOperatePerson_4Name(String operatePerson_4Name) {
		this.operatePerson_4Name = operatePerson_4Name;
	}

	public String getOperateTime_4() {
		return operateTime_4;
	}

	public void setOperateTime_4(String operateTime_4) {
		this.operateTime_4 = operateTime_4;
	}


	public CarBean getCarInfo() {
		return carInfo;
	}

	public void setCarInfo(CarBean carInfo) {
		this.carInfo = carInfo;
	}

	public int getOrderId() {
		return orderId;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}
}
