/*
 * Groups one customer record, one loan record and a list of contract details into a single object.
 * Each setter stores the reference it receives, so the getter returns that same object or list,
 * and changes made to it elsewhere show through here.
 */
package com.melrotra.erp.bean.bank;

import com.melrotra.erp.bean.purchase.ContractDetail;

import java.util.List;

public class BankDetail {
    
    private CustomerInfo baseInfo;
    private LoanInfo loanInfo;
    private List<ContractDetail> contractInfo;
    
    public CustomerInfo getBaseInfo() {
        return baseInfo;
    }
    
    public void setBaseInfo(CustomerInfo baseInfo) {
        this.baseInfo = baseInfo;
    }
    
    public LoanInfo getLoanInfo() {
        return loanInfo;
    }
    
    public void setLoanInfo(LoanInfo loanInfo) {
        this.loanInfo = loanInfo;
    }
    
    public List<ContractDetail> getContractInfo() {
        return contractInfo;
    }
    
    public void setContractInfo(List<ContractDetail> contractInfo) {
        this.contractInfo = contractInfo;
    }
    
}
