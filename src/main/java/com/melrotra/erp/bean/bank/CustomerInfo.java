/*
 * Holds a customer's details as eleven String fields, each with a plain getter and setter and
 * nothing else. Even the price and payment fields are text, so no parsing, rounding or format
 * check happens here; whatever string is set, including null or empty, comes back unchanged.
 */
package com.melrotra.erp.bean.bank;

public class CustomerInfo {
    
    /**
     * The snake_case field names carry into the accessor names, so bean-based tools that read
     * getCustomer_name see a property called customer_name.
     */
    private String customer_name;
    private String nation;
    private String customer_phone;
    private String vin;
    /**
     * Kept as a String, so any arithmetic on it needs a parse by the caller, which fails if the
     * text is empty or not numeric.
     */
    private String car_price;
    private String first_pay_money;
    /**
     * The _1 and _2 operator name and time pairs are independent fields; nothing here requires
     * them to be set together or in any order.
     */
    private String operate_person_name_2;
    /**
     * Time held as plain text with no format enforced.
     */
    private String operate_time_2;
    private String address;
    private String operate_person_name_1;
    private String operate_time_1;
    
    
    public String getCustomer_name() {
        return customer_name;
    }
    
    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }
    
    public String getNation() {
        return nation;
    }
    
    public void setNation(String nation) {
        this.nation = nation;
    }
    
    public String getCustomer_phone() {
        return customer_phone;
    }
    
    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }
    
    public String getVin() {
        return vin;
    }
    
    public void setVin(String vin) {
        this.vin = vin;
    }
    
    public String getCar_price() {
        return car_price;
    }
    
    public void setCar_price(String car_price) {
        this.car_price = car_price;
    }
    
    public String getFirst_pay_money() {
        return first_pay_money;
    }
    
    public void setFirst_pay_money(String first_pay_money) {
        this.first_pay_money = first_pay_money;
    }
    
    public String getOperate_person_name_2() {
        return operate_person_name_2;
    }
    
    public void setOperate_person_name_2(String operate_person_name_2) {
        this.operate_person_name_2 = operate_person_name_2;
    }
    
    public String getOperate_time_2() {
        return operate_time_2;
    }
    
    public void setOperate_time_2(String operate_time_2) {
        this.operate_time_2 = operate_time_2;
    }
    
    public String getAddress() {
        return address;
    }
    
    public void setAddress(String address) {
        this.address = address;
    }
    
    public String getOperate_person_name_1() {
        return operate_person_name_1;
    }
    
    public void setOperate_person_name_1(String operate_person_name_1) {
        this.operate_person_name_1 = operate_person_name_1;
    }
    
    public String getOperate_time_1() {
        return operate_time_1;
    }
    
    public void setOperate_time_1(String operate_time_1) {
        this.operate_time_1 = operate_time_1;
    }
    
    
}
