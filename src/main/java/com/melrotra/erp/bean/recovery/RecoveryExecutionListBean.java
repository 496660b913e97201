/*
 * One row of an execution list, with names and dates kept as Strings and status as an int code.
 * Nothing here checks that status is one of the two documented codes, so any other int, including
 * the default 0, passes through unchanged.
 */
package com.melrotra.erp.bean.recovery;

import java.io.Serializable;

/**
 * 执行列表的一行：申请人、开始/结束日期、审批人、审批日期和状态（1007 待审批，1008 已完结）
 */
public class RecoveryExecutionListBean implements Serializable {

    private String applyName;
    /**
     * Start and end dates are plain text; comparing or ordering them needs parsing by the caller.
     */
    private String startDate;
    private String endDate;
    private String approvalName;
    private String approvalDate;
    private int status;

    public String getApplyName() {
        return applyName;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getApprovalName() {
        return approvalName;
    }

    public void setApprovalName(String approvalName) {
        this.approvalName = approvalName;
    }

    public String getApprovalDate() {
        return approvalDate;
    }

    public void setApprovalDate(String approvalDate) {
        this.approvalDate = approvalDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
