/*
 * Serializable record of one prospect run: its id, a check status string, set-off and return
 * times, a locus_distance string and the list of customer entries.
 */
package com.melrotra.erp.bean.prospect;

import java.io.Serializable;
import java.util.List;

public class ProspectExecute implements Serializable {

    private int id;
    /**
     * A String, not a number; no status values are checked here.
     */
    private String check_status;
    private String set_off_time;
    private String return_back_time;
    private String locus_distance;
    /**
     * Its elements are ProspectCustomerFront, which is Serializable, so serializing this object
     * writes the whole list. The list is stored by reference and is null until set.
     */
    private List<ProspectCustomerFront> item_customer;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCheck_status() {
        return check_status;
    }

    public void setCheck_status(String check_status) {
        this.check_status = check_status;
    }

    public String getSet_off_time() {
        return set_off_time;
    }

    public void setSet_off_time(String set_off_time) {
        this.set_off_time = set_off_time;
    }

    public String getReturn_back_time() {
        return return_back_time;
    }

    public void setReturn_back_time(String return_back_time) {
        this.return_back_time = return_back_time;
    }

    public String getLocus_distance() {
        return locus_distance;
    }

    public void setLocus_distance(String locus_distance) {
        this.locus_distance = locus_distance;
    }

    public List<ProspectCustomerFront> getItem_customer() {
        return item_customer;
    }

    public void setItem_customer(List<ProspectCustomerFront> item_customer) {
        this.item_customer = item_customer;
    }
}
