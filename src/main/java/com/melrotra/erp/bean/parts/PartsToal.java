/*
 * Same page shape as Parts but with PartsInfos rows; rows is null until set, so check it before
 * reading its size.
 */
package com.melrotra.erp.bean.parts;

import java.util.List;

/**
 * 配件明细分页数据（total 总条数，rows 当前页配件）
 */
public class PartsToal {
    private int total;// 总条数

    private List<PartsInfos> rows;// 当前页配件

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<PartsInfos> getRows() {
        return rows;
    }

    public void setRows(List<PartsInfos> rows) {
        this.rows = rows;
    }
}
