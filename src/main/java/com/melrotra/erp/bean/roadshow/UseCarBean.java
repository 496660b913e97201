/*
 * Describes the vehicle used on a roadshow, meeting or collection trip: a type code plus plate,
 * driver, VIN, brand, model and category. getCarType turns the code into the text shown to users.
 */
package com.melrotra.erp.bean.roadshow;

import java.io.Serializable;

/**
 * 巡展/会议/清收使用车辆
 *
 */
public class UseCarBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * type is a string code rather than an int, so getTypes compares it with "0", "1" and "2" by
     * equals.
     */
    private String type;//使用车辆：1 公有 2 私有 0 无
    private String license_plate;//车牌号
    private String driver;//驾驶员
    private String remark;//备注
    private String vin;//车架号
    private String brand_name;//品牌
    private String type_name;//车型
    private String category_name;//类别

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLicense_plate() {
        return license_plate;
    }

    public void setLicense_plate(String license_plate) {
        this.license_plate = license_plate;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    /**
     * 使用车辆显示文字
     */
    public String getCarType() {
        // For example, type "1" gives 公有 and an unset type gives 无.
        return getTypes(type);
    }

    /**
     * 使用车辆类型转显示文字："1" 公有，"2" 私有，"0"/空 无；已是文字的原样返回
     */
    public String getTypes(String type) {
        // Null, the empty string and "0" all map to 无, so an unset field and an explicit none look
        // the same.
        if (type == null || type.length() == 0 || "0".equals(type)) {
            return "无";
        } else if ("1".equals(type)) {
            return "公有";
        } else if ("2".equals(type)) {
            return "私有";
        }
        // Any other value comes back unchanged; for example "3" returns "3", and a value that is
        // already text is shown as is.
        return type;
    }
}
