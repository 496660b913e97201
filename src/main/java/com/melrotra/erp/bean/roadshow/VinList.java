/*
 * Holds one page of a VIN search: total counts all matching vehicles, while rows holds only the
 * current page, so total can exceed rows.size().
 */
package com.melrotra.erp.bean.roadshow;

import java.util.List;

/**
 * 按VIN查询车辆的分页结果
 */
public class VinList {

    private int total;//总条数
    private List<VIN> rows;//当前页车辆

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<VIN> getRows() {
        return rows;
    }

    public void setRows(List<VIN> rows) {
        this.rows = rows;
    }
}
