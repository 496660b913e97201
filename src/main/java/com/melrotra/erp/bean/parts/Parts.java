/*
 * One page of approval list results with CarDoorPay rows; total counts all matches, so it can
 * exceed rows.size() when more pages remain.
 */
package com.melrotra.erp.bean.parts;

import com.melrotra.erp.bean.cardoor.CarDoorPay;

import java.util.List;

/**
 * 审批列表分页数据（total 总条数，rows 当前页）
 */
public class Parts {
    private int total;// 总条数

    private List<CarDoorPay> rows;// 当前页数据

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<CarDoorPay> getRows() {
        return rows;
    }

    public void setRows(List<CarDoorPay> rows) {
        this.rows = rows;
    }
}
