/*
 * Aggregates a list of FittingSellBean report rows into totals for cost, quantity sold, contract
 * amount, amount paid and gross profit. Each total getter resets its field to 0, sums the matching
 * value over the list and stores the result. The field therefore holds the last computed total,
 * and a value passed to a total setter is overwritten on the next get. A null list gives totals of
 * 0. toString shows the stored fields without recomputing, so it reflects only totals that a
 * getter has already computed.
 */
package com.melrotra.erp.bean;

import com.melrotra.erp.bean.report.FittingSellBean;

import java.util.List;

public class FittingSellEntity {

	/**
	 * 成本合计
	 */
	float costsTotal;
	/**
	 * 销售数量合计
	 */
	int salesNumTotal;
	/**
	 * 合同金额合计
	 */
	float accountAmountTotal;
	/**
	 * 已付合计
	 */
	float paidAmountTotal;
	/**
	 * 毛利合计
	 */
	float grossProfitTotal;
	/**
	 * 配件业绩提成报表 列表
	 */
	List<FittingSellBean> fittingSellBeans;

	/**
	 * Recomputes on every call. For example, rows with costs 10.5 and 4.25 give 14.75, and a null
	 * or empty list gives 0. Float accumulation can drift by small amounts over many rows.
	 */
	public float getCostsTotal() {
		costsTotal = 0;
		if (fittingSellBeans != null) {
			for (FittingSellBean fittingSellBean : fittingSellBeans) {
				costsTotal += fittingSellBean.getCosts();
			}
		}
		return costsTotal;
	}

	/**
	 * The value set here is kept only until getCostsTotal next runs, because that call recomputes
	 * and overwrites it.
	 */
	public void setCostsTotal(float costsTotal) {
		this.costsTotal = costsTotal;
	}

	/**
	 * Sums sales counts as ints; a total beyond Integer.MAX_VALUE wraps to a negative number.
	 */
	public int getSalesNumTotal() {
		salesNumTotal = 0;
		if (fittingSellBeans != null) {
			for (FittingSellBean fittingSellBean : fittingSellBeans) {
				salesNumTotal += fittingSellBean.getSalesNum();
			}
		}
		return salesNumTotal;
	}

	public void setSalesNumTotal(int salesNumTotal) {
		this.salesNumTotal = salesNumTotal;
	}

	/**
	 * Recomputed from the rows each time, like the other totals, and overwritten on every call.
	 */
	public float getAccountAmountTotal() {
		accountAmountTotal = 0;
		if (fittingSellBeans != null) {
			for (FittingSellBean fittingSellBean : fittingSellBeans) {
				accountAmountTotal += fittingSellBean.getAccountAmount();
			}
		}
		return accountAmountTotal;
	}

	public void setAccountAmountTotal(float accountAmountTotal) {
		this.accountAmountTotal = accountAmountTotal;
	}

	public float getPaidAmountTotal() {
		paidAmountTotal = 0;
		if (fittingSellBeans != null) {
			for (FittingSellBean fittingSellBean : fittingSellBeans) {
				paidAmountTotal += fittingSellBean.getPaidAmount();
			}
		}
		return paidAmountTotal;
	}

	public void setPaidAmountTotal(float paidAmountTotal) {
		this.paidAmountTotal = paidAmountTotal;
	}

	/**
	 * Sums each row's gross profit as reported by the row itself; the total is not computed as
	 * contract amount minus cost.
	 */
	public float getGrossProfitTotal() {
		grossProfitTotal = 0;
		if (fittingSellBeans != null) {
			for (FittingSellBean fittingSellBean : fittingSellBeans) {
				grossProfitTotal += fittingSellBean.getGrossProfit();
			}
		}
		return grossProfitTotal;
	}

	public void setGrossProfitTotal(float grossProfitTotal) {
		this.grossProfitTotal = grossProfitTotal;
	}

	public List<FittingSellBean> getFittingSellBeans() {
		return fittingSellBeans;
	}

	public void setFittingSellBeans(List<FittingSellBean> fittingSellBeans) {
		this.fittingSellBeans = fittingSellBeans;
	}

	/**
	 * Prints the stored totals as they stand, so it shows 0 or a set value until a total getter
	 * has been called.
	 */
	@Override
	public String toString() {
		return "FittingSellEntity [costsTotal=" + costsTotal
				+ ", salesNumTotal=" + salesNumTotal + ", accountAmountTotal="
				+ accountAmountTotal + ", paidAmountTotal=" + paidAmountTotal
				+ ", grossProfitTotal=" + grossProfitTotal
				+ ", fittingSellBeans=" + fittingSellBeans + "]";
	}

}
