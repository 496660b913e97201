/*
 * One insurance line: a name, a fee and an amount, each an unparsed string that is null until set,
 * with plain get/set pairs and Serializable so it can be carried inside InsuranceInfo's list.
 */
package com.melrotra.erp.bean.budget;

import java.io.Serializable;

public class FeeInfo implements Serializable {

    private String insurance_name;
    private String insurance_fee;
    private String insurance_amount;

    public String getInsurance_amount() {
        return insurance_amount;
    }

    public void setInsurance_amount(String insurance_amount) {
        this.insurance_amount = insurance_amount;
    }

    public String getInsurance_fee() {
        return insurance_fee;
    }

    public void setInsurance_fee(String insurance_fee) {
        this.insurance_fee = insurance_fee;
    }

    public String getInsurance_name() {
        return insurance_name;
    }

    public void setInsurance_name(String insurance_name) {
        this.insurance_name = insurance_name;
    }
}
