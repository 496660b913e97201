/*
 * Carries basic figures for one loan: last repayment time, repayment cycle, interest, balance, and
 * the expected overdue count, amount and late fee. Every value except the cycle is a String passed
 * through unchanged, so no arithmetic, parsing or format checks happen here.
 */
package com.melrotra.erp.bean.pleasetake;

/**
 * 贷款基础信息
 */
public class LoanInfo {


    private String lastRepaymentTime;  //上次还款时间
    /**
     * loanType is a plain int holding the codes listed beside it; nothing limits it to those
     * codes, and an instance whose setter was never called holds 0, which matches none of them.
     */
    private int loanType;//1月2季度3年
    private String loanInterest;//贷款利息
    private String loanBalance;//贷款余额
    private String expectedNumber;//预计逾期期数
    private String expectedMoney;//预计逾期金额
    private String lateFee;//滞纳金

    public String getLastRepaymentTime() {
        return lastRepaymentTime;
    }

    public void setLastRepaymentTime(String lastRepaymentTime) {
        this.lastRepaymentTime = lastRepaymentTime;
    }

    public int getLoanType() {
        return loanType;
    }

    public void setLoanType(int loanType) {
        this.loanType = loanType;
    }

    public String getLoanInterest() {
        return loanInterest;
    }

    public void setLoanInterest(String loanInterest) {
        this.loanInterest = loanInterest;
    }

    public String getLoanBalance() {
        return loanBalance;
    }

    public void setLoanBalance(String loanBalance) {
        this.loanBalance = loanBalance;
    }

    public String getExpectedNumber() {
        return expectedNumber;
    }

    public void setExpectedNumber(String expectedNumber) {
        this.expectedNumber = expectedNumber;
    }

    public String getExpectedMoney() {
        return expectedMoney;
    }

    public void setExpectedMoney(String expectedMoney) {
        this.expectedMoney = expectedMoney;
    }

    public String getLateFee() {
        return lateFee;
    }

    public void setLateFee(String lateFee) {
        this.lateFee = lateFee;
    }
}
