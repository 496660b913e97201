/*
 * Holds one mortgage customer's row in a repayment-target list: customer and order ids, name,
 * contact phone, number of periods, call status, loan amount and a selection flag. Every accessor
 * reads or writes one field directly, with no checks and no derived values, so a caller gets back
 * exactly what it stored.
 */
package com.melrotra.erp.bean.recovery;

import com.melrotra.erp.bean.BaseBean;

/**
 * 回款指标：按揭客户资料类
 *
 */
public class TargetCustomer extends BaseBean {

	/**
	 * Same text as the customer_id field name, so code can use it as the key for that value
	 * instead of repeating the literal.
	 */
	public static final String CUSTOMERID = "customer_id";

    private int id;						// 主键id
	private int customer_id;			// 客户id
	private String customer_name;		// 客户姓名
	private String link_man;			// 联系电话
	private int periods;				// 几期
	private int survey_status; 			// 是否通话
	/**
	 * A plain count set by the caller; nothing in this class derives it from the other fields.
	 */
	private int total;
    private int order_source; // 订单来源
    private int order_id; // 保险/保证金订单id（此处为了跳转合同，无实际意义）
    private int budget_order_id; //订单id
    /**
     * Kept as text, so any sum or comparison of loan amounts must parse it first.
     */
    private String loan_money;//按揭金额
    private boolean select;//是否被选择
    
    /**
     * Selection flag for the row; setting it changes no other field.
     */
    public boolean isSelect() {
    	return select;
    }

    public void setSelect(boolean select) {
    	this.select = select;
    }

    public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getCustomer_id() {
		return customer_id;
	}
	public void setCustomer_id(int customer_id) {
		this.customer_id = customer_id;
	}
	public String getCustomer_name() {
		return customer_name;
	}
	public void setCustomer_name(String customer_name) {
		this.customer_name = customer_name;
	}
	public String getLink_man() {
		return link_man;
	}
	public void setLink_man(String link_man) {
		this.link_man = link_man;
	}
	public int getPeriods() {
		return periods;
	}
	public void setPeriods(int periods) {
		this.periods = periods;
	}
	public int getSurvey_status() {
		return survey_status;
	}
	public void setSurvey_status(int survey_status) {
		this.survey_status = survey_status;
	}
	public int getTotal() {
		return total;
	}
	public void setTotal(int total) {
		this.total = total;
	}

    public int getOrder_source() {
        return order_source;
    }

    public void setOrder_source(int order_source) {
        this.order_source = order_source;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getBudget_order_id() {
        return budget_order_id;
    }

    public void setBudget_order_id(int budget_order_id) {
        this.budget_order_id = budget_order_id;
    }

    public String getLoan_money() {
        return loan_money;
    }

    public void setLoan_money(String loan_money) {
        this.loan_money = loan_money;
    }
}
