/*
 * Groups a list of Direct records under a brand name with a sale count. The count is a separately
 * set string and is not derived from the list, so the two can differ.
 */
package com.melrotra.erp.bean.vehicle;

import java.util.List;

public class FactoryDirectDetail {
    private String brand_name;
    private String true_sale_count;
    private List<Direct> list;

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getTrue_sale_count() {
        return true_sale_count;
    }

    public void setTrue_sale_count(String true_sale_count) {
        this.true_sale_count = true_sale_count;
    }

    public List<Direct> getList() {
        return list;
    }

    public void setList(List<Direct> list) {
        this.list = list;
    }
}
