/*
 * Holds one int per settlement method and is referenced from ClearHasResult as its types field.
 * Each value reads 0 until set, and nothing here checks ranges or stops several values from being
 * non-zero at once.
 */
package com.melrotra.erp.bean.liquidate;

import java.io.Serializable;

public class ClearTypes implements Serializable {
    private int iou;//欠款
    private int cash;//现金
    private int deductible;//抵扣车辆
    private int transfers;//转移出账

    public int getIou() {
        return iou;
    }

    public void setIou(int iou) {
        this.iou = iou;
    }

    public int getCash() {
        return cash;
    }

    public void setCash(int cash) {
        this.cash = cash;
    }

    public int getDeductible() {
        return deductible;
    }

    public void setDeductible(int deductible) {
        this.deductible = deductible;
    }

    public int getTransfers() {
        return transfers;
    }

    public void setTransfers(int transfers) {
        this.transfers = transfers;
    }
}
