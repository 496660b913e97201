/*
 * A mutable, serializable holder for one vehicle's specification, identity, pricing and storage
 * location, with no behavior of its own. Every field is read and written only through its plain
 * getter and setter, with no validation, so callers own any checks on format or range. Fields
 * never set keep Java defaults: null for the String fields, 0 for the int IDs and types, and 0.0f
 * for the prices.
 */
package com.melrotra.erp.bean;

import java.io.Serializable;

public class CarBean implements Serializable {
    /**
     * Pinned to 1 so Java serialization still accepts streams written before fields were added or
     * removed; fields absent from such a stream are left at their defaults after reading.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Defaults to 0 until setId is called, so a record that was never given an id reads the same
     * as one whose id is 0.
     */
    private int id;
    private String brand;
    private String carColor;
    /**
     * Held as text like the other specification fields here, including rearAxleRatio; nothing in
     * this class parses them, so any numeric comparison must parse at the caller.
     */
    private String wheelbase;
    private String carDrive;
    private String announcementModel;
    private String rearAxle;
    private String rearAxleRatio;
    private String cabModel;
    private String gearBoxModel;
    private String engineModel;
    private String carSeries; // 车系
    private int categoryId; // 分类ID
    private String vin; // VIN码
    private String carTypes; // 车型
    private int orderType; // 订单类型
    /**
     * Float keeps about seven significant digits, so larger amounts lose cents: 123456.78f is
     * stored as 123456.78125, and sums over many such values can drift. The same holds for
     * carBuyPrice and carriageBuyPrice.
     */
    private float carYunfei;//运费
    private float carBuyPrice;//采购单价

    private float carriageBuyPrice;//车厢采购单价
    /**
     * Kept beside storeRoomName with no link between them; setting one never updates the other, so
     * callers must set both to keep them consistent.
     */
    private int storeRoomId;//仓库ID
    private String storeRoomName;//仓库名称

    /**
     * Free text rather than a fixed set of values; this class accepts any string, including null.
     */
    private String saleStatus;//出售状态


    private String parkAddress;//停车位置
    
    private String cabType;//车厢型号
    
    
    

    public float getCarYunfei() {
		return carYunfei;
	}

	public void setCarYunfei(float carYunfei) {
		this.carYunfei = carYunfei;
	}

	public String getCabType() {
		return cabType;
	}

	public void setCabType(String cabType) {
		this.cabType = cabType;
	}

	public float getCarBuyPrice() {
		return carBuyPrice;
	}

	public void setCarBuyPrice(float carBuyPrice) {
		this.carBuyPrice = carBuyPrice;
	}

	public float getCarriageBuyPrice() {
		return carriageBuyPrice;
	}

	public void setCarriageBuyPrice(float carriageBuyPrice) {
		this.carriageBuyPrice = carriageBuyPrice;
	}
	/**
	 * Int overload of the setter above; the value widens to float, which is exact only up to
	 * 16777216, so 16777217 is stored as 16777216. An int argument selects this overload and a
	 * float argument selects the other.
	 */
	public void setCarriageBuyPrice(int carriageBuyPrice) {
		this.carriageBuyPrice = carriageBuyPrice;
	}

	public int getStoreRoomId() {
		return storeRoomId;
	}

	public void setStoreRoomId(int storeRoomId) {
		this.storeRoomId = storeRoomId;
	}

	public String getStoreRoomName() {
		return storeRoomName;
	}

	public void setStoreRoomName(String storeRoomName) {
		this.storeRoomName = storeRoomName;
	}

	public String getParkAddress() {
		return parkAddress;
	}

	public void setParkAddress(String parkAddress) {
		this.parkAddress = parkAddress;
	}

	public String getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(String saleStatus) {
        this.saleStatus = saleStatus;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public String getWheelbase() {
        return wheelbase;
    }

    public void setWheelbase(String wheelbase) {
        this.wheelbase = wheelbase;
    }

    public String getCarDrive() {
        return carDrive;
    }

    public void setCarDrive(String carDrive) {
        this.carDrive = carDrive;
    }

    public String getAnnouncementModel() {
        return announcementModel;
    }

    public void setAnnouncementModel(String announcementModel) {
        this.announcementModel = announcementModel;
    }

    public String getRearAxle() {
        return rearAxle;
    }

    public void setRearAxle(String rearAxle) {
        this.rearAxle = rearAxle;
    }

    public String getRearAxleRatio() {
        return rearAxleRatio;
    }

    public void setRearAxleRatio(String rearAxleRatio) {
        this.rearAxleRatio = rearAxleRatio;
    }

    public String getCabModel() {
        return cabModel;
    }

    public void setCabModel(String cabModel) {
        this.cabModel = cabModel;
    }

    public String getGearBoxModel() {
        return gearBoxModel;
    }

    public void setGearBoxModel(String gearBoxModel) {
        this.gearBoxModel = gearBoxModel;
    }

    public String getEngineModel() {
        return engineModel;
    }

    public void setEngineModel(String engineModel) {
        this.engineModel = engineModel;
    }

    public String getCarSeries() {
        return carSeries;
    }

    public void setCarSeries(String carSeries) {
        this.carSeries = carSeries;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getCarTypes() {
        return carTypes;
    }

    public void setCarTypes(String carTypes) {
        this.carTypes = carTypes;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

}
