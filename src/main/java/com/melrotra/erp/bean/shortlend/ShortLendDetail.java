/*
 * Groups the data for one short-loan approval detail: the applicant as a CustomerInfo, repayment
 * info, the list of signed contracts and budget info. It has no logic; each part is null until
 * set, and the getters return what was stored.
 */
package com.melrotra.erp.bean.shortlend;

import com.melrotra.erp.bean.bank.CustomerInfo;

import java.util.List;

/**
 * 短借放贷审批详情：申请人信息、还款信息、已签合同、预算信息
 */
public class ShortLendDetail {
    private CustomerInfo baseInfo;// 申请人信息
    private ReturnInfo returnInfo;// 还款信息
    /**
     * Several signed contracts can be held, in the order the list was given.
     */
    private List<ContractInfo> contractInfo;// 已签合同
    private BudgetInfo budgetInfo;// 预算信息

    public CustomerInfo getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(CustomerInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    public ReturnInfo getReturnInfo() {
        return returnInfo;
    }

    public void setReturnInfo(ReturnInfo returnInfo) {
        this.returnInfo = returnInfo;
    }

    public List<ContractInfo> getContractInfo() {
        return contractInfo;
    }

    public void setContractInfo(List<ContractInfo> contractInfo) {
        this.contractInfo = contractInfo;
    }

    public BudgetInfo getBudgetInfo() {
        return budgetInfo;
    }

    public void setBudgetInfo(BudgetInfo budgetInfo) {
        this.budgetInfo = budgetInfo;
    }
}
