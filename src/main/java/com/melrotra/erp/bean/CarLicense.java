/*
 * Holds one car license record as a mutable Java bean whose accessors only read or write their
 * single field, with no validation or derived values. The record names the member, car, VIN, sale
 * advisor, handler and transactor. It carries two Jiesuan money amounts, two approval trios
 * (person id, person name, time) and reject reasons. It also holds two parallel sets of eleven
 * priced items plus a total each, one set for earn and one for expend, with date strings, a plate
 * number and image lists. Unset ints and floats read as 0, and unset strings and lists read as
 * null.
 */
package com.melrotra.erp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so every instance field here is written when an instance is serialized.
 * Writing succeeds only if each non-null List and its ImageBean elements are themselves
 * serializable; otherwise ObjectOutputStream throws NotSerializableException.
 */
public class CarLicense implements Serializable {

    /**
     * Pins the stream version to 1 so that serialized instances still read back after compatible
     * field changes; changing this value makes older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Primitive int with no sentinel: a record whose id was never set reads 0, which callers
     * cannot tell apart from an explicit id of 0.
     */
    private int id;
    private int memberId;
    /**
     * Names are kept beside their ids as separate fields; setting memberId does not change
     * memberName or the reverse, so whoever fills the bean must set both to keep them consistent.
     */
    private String memberName;
    private int carId;
    private String vin;
    /**
     * Money is held as float, which keeps about seven significant digits. For example, 123456.78f
     * is stored as 123456.78125 because floats near that size are spaced 0.0078125 apart, so sums
     * over many records can drift by fractions of a cent.
     */
    private float businessJiesuanMoney;
    private float noJiesuanMoney;
    private int saleAdvisorId;
    private String saleAdvisorName;
    /**
     * licenseTypeId and licenseType are two independent ints with their own accessors; nothing
     * here ties one to the other.
     */
    private int licenseTypeId;
    private int licenseType;
    private int infoPifuPersonId;
    private String infoPifuPersonName;
    /**
     * Approval time is kept as plain text and never parsed, so its format is whatever the caller
     * supplies and comparing two times compares strings.
     */
    private String infoPifuTime;
    private String infoRejectReason;
    /**
     * The bean property names keep the underscore and digit as written, for example
     * rejectReason_5, so any mapping by property name has to use exactly these spellings.
     */
    private String rejectReason_5;
    private String rejectReason_2;
    private String operatePerson_2Name;
    private String announcementModel;
    private String ownerName;
    
    /**
     * The handler and transactor each carry an id, a name and a performance float; performance is
     * stored as given and is not derived from any price field.
     */
    private int handlerId;
    private String handlerName;
    private float handlerPerformance;
    private int transactorId;
    private String transactorName;
    private float transactorPerformance;
    private float wholeCarSalePrice;
    private String carTypes;

    /**
     * Earn items are stored as they are set. earnTotalPrice is a separate field that no method
     * here sums, so setting earnPurchasePrice to 100 and earnServicePrice to 50 still leaves the
     * total at 0 until setEarnTotalPrice is called.
     */
    private float earnPurchasePrice;     //收购价
    private float earnLicensePrice;      //上牌价
    private float earnInspectionPrice;   //验车价
    private float earnEnvironmentalPrice;   //环保登记
    private float earnServicePrice;         //服务费
    private float earnAgencyPrice;          //代办费
    private float earnMemberPrice;          //会员费
    private float earnCostPrice;    //成本
    private float earnDetectionPrice;       //检测费
    private float earnManagementPrice;      //管理费
    private float earnQualityCheckPrice;    //商检
    private float earnTotalPrice;

    /**
     * The expend block mirrors the earn block item for item, eleven items plus a total, and no
     * method in this class nets expend against earn.
     */
    private float expendPurchasePrice;  //收购价
    private float expendLicensePrice;      //上牌价
    private float expendInspectionPrice;   //验车价
    private float expendEnvironmentalPrice; //环保登记
    private float expendServicePrice;       //服务费
    private float expendAgencyPrice;        //代办费
    private float expendMemberPrice;        //会员费
    private float expendCostPrice;    //成本
    private float expendDetectionPrice;     //检测费
    private float expendManagementPrice;    //管理费
    private float expendQualityCheckPrice;  //商检
    private float expendTotalPrice;

    /**
     * validTime and registeTime are plain strings, like the approval times, with no format
     * enforced here.
     */
    private String validTime;
    private String registeTime;
    /**
     * Each image list stays null until its setter is called, so callers reading one should be
     * ready for null as well as an empty list.
     */
    private List<ImageBean> lingtiaoImg;
    private String licensePlate;
    private List<ImageBean> registerImg;
    private List<ImageBean> driveLicenseImg;
    private List<ImageBean> transportLicenseImg;
    private List<ImageBean> dangerousLicenseImg;
    /**
     * The property here is maintainLicenseImg, while CarLicenseType names its counterpart
     * maintenanceLicenseImg, so copying between the two beans by property name treats these as
     * different properties.
     */
    private List<ImageBean> maintainLicenseImg;



    /**
     * A second approval trio with the same shape as the infoPifu fields: an int person id
     * defaulting to 0, a name and a time string.
     */
    private int jiaokuanPifuPersonId;
    private String jiaokuanPifuPersonName;
    private String jiaokuanPifuTime;
    
    /**
     * The accessor names follow the underscored field name, so the bean property is
     * operatePerson_2Name.
     */
    public String getOperatePerson_2Name() {
        return operatePerson_2Name;
    }

    public void setOperatePerson_2Name(String operatePerson_2Name) {
        this.operatePerson_2Name = operatePerson_2Name;
    }

    public String getRejectReason_5() {
        return rejectReason_5;
    }

    public void setRejectReason_5(String rejectReason_5) {
        this.rejectReason_5 = rejectReason_5;
    }

    public String getRejectReason_2() {
        return rejectReason_2;
    }

    public void setRejectReason_2(String rejectReason_2) {
        this.rejectReason_2 = rejectReason_2;
    }

    public String getCarTypes() {
        return carTypes;
    }

    public void setCarTypes(String carTypes) {
        this.carTypes = carTypes;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getJiaokuanPifuPersonName() {
        return jiaokuanPifuPersonName;
    }

    public float getWholeCarSalePrice() {
        return wholeCarSalePrice;
    }

    public void setWholeCarSalePrice(float wholeCarSalePrice) {
        this.wholeCarSalePrice = wholeCarSalePrice;
    }

    public void setJiaokuanPifuPersonName(String jiaokuanPifuPersonName) {
        this.jiaokuanPifuPersonName = jiaokuanPifuPersonName;
    }

    public String getAnnouncementModel() {
        return announcementModel;
    }

    public void setAnnouncementModel(String announcementModel) {
        this.announcementModel = announcementModel;
    }

    public int getHandlerId() {
        return handlerId;
    }

    public void setHandlerId(int handlerId) {
        this.handlerId = handlerId;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public float getHandlerPerformance() {
        return handlerPerformance;
    }

    public void setHandlerPerformance(float handlerPerformance) {
        this.handlerPerformance = handlerPerformance;
    }

    public int getTransactorId() {
        return transactorId;
    }

    public void setTransactorId(int transactorId) {
        this.transactorId = transactorId;
    }

    public String getTransactorName() {
        return transactorName;
    }

    public void setTransactorName(String transactorName) {
        this.transactorName = transactorName;
    }

    public float getTransactorPerformance() {
        return transactorPerformance;
    }

    public void setTransactorPerformance(float transactorPerformance) {
        this.transactorPerformance = transactorPerformance;
    }

    public int getJiaokuanPifuPersonId() {
        return jiaokuanPifuPersonId;
    }

    public void setJiaokuanPifuPersonId(int jiaokuanPifuPersonId) {
        this.jiaokuanPifuPersonId = jiaokuanPifuPersonId;
    }

    public String getJiaokuanPifuTime() {
        return jiaokuanPifuTime;
    }

    public void setJiaokuanPifuTime(String jiaokuanPifuTime) {
        this.jiaokuanPifuTime = jiaokuanPifuTime;
    }

    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public int getMemberId() {
        return memberId;
    }
    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }
    public String getMemberName() {
        return memberName;
    }
    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }
    public int getCarId() {
        return carId;
    }
    public void setCarId(int carId) {
        this.carId = carId;
    }
    public String getVin() {
        return vin;
    }
    public void setVin(String vin) {
        this.vin = vin;
    }
    public float getBusinessJiesuanMoney() {
        return businessJiesuanMoney;
    }
    public void setBusinessJiesuanMoney(float businessJiesuanMoney) {
        this.businessJiesuanMoney = businessJiesuanMoney;
    }
    public float getNoJiesuanMoney() {
        return noJiesuanMoney;
    }
    public void setNoJiesuanMoney(float noJiesuanMoney) {
        this.noJiesuanMoney = noJiesuanMoney;
    }
    public int getSaleAdvisorId() {
        return saleAdvisorId;
    }
    public void setSaleAdvisorId(int saleAdvisorId) {
        this.saleAdvisorId = saleAdvisorId;
    }
    public String getSaleAdvisorName() {
        return saleAdvisorName;
    }
    public void setSaleAdvisorName(String saleAdvisorName) {
        this.saleAdvisorName = saleAdvisorName;
    }
    public int getLicenseTypeId() {
        return licenseTypeId;
    }
    public void setLicenseTypeId(int licenseTypeId) {
        this.licenseTypeId = licenseTypeId;
    }
    public int getLicenseType() {
        return licenseType;
    }
    public void setLicenseType(int licenseType) {
        this.licenseType = licenseType;
    }
    public int getInfoPifuPersonId() {
        return infoPifuPersonId;
    }
    public void setInfoPifuPersonId(int infoPifuPersonId) {
        this.infoPifuPersonId = infoPifuPersonId;
    }
    public String getInfoPifuPersonName() {
        return infoPifuPersonName;
    }
    public void setInfoPifuPersonName(String infoPifuPersonName) {
        this.infoPifuPersonName = infoPifuPersonName;
    }
    public String getInfoPifuTime() {
        return infoPifuTime;
    }
    public void setInfoPifuTime(String infoPifuTime) {
        this.infoPifuTime = infoPifuTime;
    }
    public String getInfoRejectReason() {
        return infoRejectReason;
    }
    public void setInfoRejectReason(String infoRejectReason) {
        this.infoRejectReason = infoRejectReason;
    }
    
    
    public float getEarnPurchasePrice() {
        return earnPurchasePrice;
    }

    public void setEarnPurchasePrice(float earnPurchasePrice) {
        this.earnPurchasePrice = earnPurchasePrice;
    }

    public float getEarnLicensePrice() {
        return earnLicensePrice;
    }

    public void setEarnLicensePrice(float earnLicensePrice) {
        this.earnLicensePrice = earnLicensePrice;
    }

    public float getEarnInspectionPrice() {
        return earnInspectionPrice;
    }

    public void setEarnInspectionPrice(float earnInspectionPrice) {
        this.earnInspectionPrice = earnInspectionPrice;
    }

    public float getEarnEnvironmentalPrice() {
        return earnEnvironmentalPrice;
    }

    public void setEarnEnvironmentalPrice(float earnEnvironmentalPrice) {
        this.earnEnvironmentalPrice = earnEnvironmentalPrice;
    }

    public float getEarnServicePrice() {
        return earnServicePrice;
    }

    public void setEarnServicePrice(float earnServicePrice) {
        this.earnServicePrice = earnServicePrice;
    }

    public float getEarnAgencyPrice() {
        return earnAgencyPrice;
    }

    public void setEarnAgencyPrice(float earnAgencyPrice) {
        this.earnAgencyPrice = earnAgencyPrice;
    }

    public float getEarnMemberPrice() {
        return earnMemberPrice;
    }

    public void setEarnMemberPrice(float earnMemberPrice) {
        this.earnMemberPrice = earnMemberPrice;
    }

    public float getEarnCostPrice() {
        return earnCostPrice;
    }

    public void setEarnCostPrice(float earnCostPrice) {
        this.earnCostPrice = earnCostPrice;
    }

    public float getEarnDetectionPrice() {
        return earnDetectionPrice;
    }

    public void setEarnDetectionPrice(float earnDetectionPrice) {
        this.earnDetectionPrice = earnDetectionPrice;
    }

    public float getEarnManagementPrice() {
        return earnManagementPrice;
    }

    public void setEarnManagementPrice(float earnManagementPrice) {
        this.earnManagementPrice = earnManagementPrice;
    }

    public float getEarnQualityCheckPrice() {
        return earnQualityCheckPrice;
    }

    public void setEarnQualityCheckPrice(float earnQualityCheckPrice) {
        this.earnQualityCheckPrice = earnQualityCheckPrice;
    }

    public float getEarnTotalPrice() {
        return earnTotalPrice;
    }

    /**
     * Overwrites the stored total directly and does not recompute it from the earn items, so
     * changing an item afterwards leaves this value stale until it is set again.
     */
    public void setEarnTotalPrice(float earnTotalPrice) {
        this.earnTotalPrice = earnTotalPrice;
    }

    public float getExpendPurchasePrice() {
        return expendPurchasePrice;
    }

    public void setExpendPurchasePrice(float expendPurchasePrice) {
        this.expendPurchasePrice = expendPurchasePrice;
    }

    public float getExpendLicensePrice() {
        return expendLicensePrice;
    }

    public void setExpendLicensePrice(float expendLicensePrice) {
        this.expendLicensePrice = expendLicensePrice;
    }

    public float getExpendInspectionPrice() {
        return expendInspectionPrice;
    }

    public void setExpendInspectionPrice(float expendInspectionPrice) {
        this.expendInspectionPrice = expendInspectionPrice;
    }

    public float getExpendEnvironmentalPrice() {
        return expendEnvironmentalPrice;
    }

    public void setExpendEnvironmentalPrice(float expendEnvironmentalPrice) {
        this.expendEnvironmentalPrice = expendEnvironmentalPrice;
    }

    public float getExpendServicePrice() {
        return expendServicePrice;
    }

    public void setExpendServicePrice(float expendServicePrice) {
        this.expendServicePrice = expendServicePrice;
    }

    public float getExpendAgencyPrice() {
        return expendAgencyPrice;
    }

    public void setExpendAgencyPrice(float expendAgencyPrice) {
        this.expendAgencyPrice = expendAgencyPrice;
    }

    public float getExpendMemberPrice() {
        return expendMemberPrice;
    }

    public void setExpendMemberPrice(float expendMemberPrice) {
        this.expendMemberPrice = expendMemberPrice;
    }

    public float getExpendCostPrice() {
        return expendCostPrice;
    }

    public void setExpendCostPrice(float expendCostPrice) {
        this.expendCostPrice = expendCostPrice;
    }

    public float getExpendDetectionPrice() {
        return expendDetectionPrice;
    }

    public void setExpendDetectionPrice(float expendDetectionPrice) {
        this.expendDetectionPrice = expendDetectionPrice;
    }

    public float getExpendManagementPrice() {
        return expendManagementPrice;
    }

    public void setExpendManagementPrice(float expendManagementPrice) {
        this.expendManagementPrice = expendManagementPrice;
    }

    public float getExpendQualityCheckPrice() {
        return expendQualityCheckPrice;
    }

    public void setExpendQualityCheckPrice(float expendQualityCheckPrice) {
        this.expendQualityCheckPrice = expendQualityCheckPrice;
    }

    public float getExpendTotalPrice() {
        return expendTotalPrice;
    }

    public void setExpendTotalPrice(float expendTotalPrice) {
        this.expendTotalPrice = expendTotalPrice;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public String getRegisteTime() {
        return registeTime;
    }

    public void setRegisteTime(String registeTime) {
        this.registeTime = registeTime;
    }

    public List<ImageBean> getLingtiaoImg() {
        return lingtiaoImg;
    }

    /**
     * Stores the caller's list reference itself rather than a copy, so later adds or removes on
     * that list show through getLingtiaoImg and are serialized with this bean.
     */
    public void setLingtiaoImg(List<ImageBean> lingtiaoImg) {
        this.lingtiaoImg = lingtiaoImg;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public List<ImageBean> getRegisterImg() {
        return registerImg;
    }

    public void setRegisterImg(List<ImageBean> registerImg) {
        this.registerImg = registerImg;
    }

    public List<ImageBean> getDriveLicenseImg() {
        return driveLicenseImg;
    }

    public void setDriveLicenseImg(List<ImageBean> driveLicenseImg) {
        this.driveLicenseImg = driveLicenseImg;
    }

    public List<ImageBean> getTransportLicenseImg() {
        return transportLicenseImg;
    }

    public void setTransportLicenseImg(List<ImageBean> transportLicenseImg) {
        this.transportLicenseImg = transportLicenseImg;
    }

    public List<ImageBean> getDangerousLicenseImg() {
        return dangerousLicenseImg;
    }

    public void setDangerousLicenseImg(List<ImageBean> dangerousLicenseImg) {
        this.dangerousLicenseImg = dangerousLicenseImg;
    }

    public List<ImageBean> getMaintainLicenseImg() {
        return maintainLicenseImg;
    }

    /**
     * Stores the given reference as is, and passing null clears the images; later changes to the
     * caller's list show through the getter.
     */
    public void setMaintainLicenseImg(List<ImageBean> maintainLicenseImg) {
        this.maintainLicenseImg = maintainLicenseImg;
    }
}
