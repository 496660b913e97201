/*
 * Carries five text values for one vehicle in a borrow record (brand, type, VIN and two person
 * names) through plain getters and setters. Unlike the other beans here it does not implement
 * Serializable, and it is the element type of BorrowTruckBean's detail list.
 */
package com.melrotra.erp.bean.car;

public class BorrowCar {
    private String brand_name;
    private String type_name;
    private String vin;
    private String pilot_name;
    private String storeroom_person_name;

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

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getPilot_name() {
        return pilot_name;
    }

    public void setPilot_name(String pilot_name) {
        this.pilot_name = pilot_name;
    }

    public String getStoreroom_person_name() {
        return storeroom_person_name;
    }

    public void setStoreroom_person_name(String storeroom_person_name) {
        this.storeroom_person_name = storeroom_person_name;
    }
}
