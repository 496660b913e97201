/*
 * Shows the details of one short-lend budget as read-only text through BaseActivity's hooks.
 * initLayoutId supplies the layout, initView sets the title and bottom buttons and looks up the
 * views, initData reads the BudgetInfo from the intent, and updateUI copies it into the views.
 * Because updateUI is reached from initData, the views must already be bound when initData runs. A
 * missing bundle or key closes the screen instead.
 */
package com.melrotra.erp.ui.shortlend;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melrotra.erp.bean.shortlend.BudgetInfo;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.view.KeyValueView;

public class BudgetDetailActivity extends BaseActivity {
	public static final int SUBMIT = 0x16;
	public static final int DETAIL = 0x123;
	/**
	 * Set only by initData, from the "C_FLAG" entry of the intent's "bundle" extra.
	 */
	private BudgetInfo bean;
	private TextView tv_shortlend_loancustomer;
	private TextView tv_shortlend_loannation;
	private TextView tv_shortlend_loanphone;
	private TextView tv_shortlend_loanaddress;
	private TextView tv_shortlend_loancarbrand;
	private TextView tv_shortlend_carstyle;
	private TextView tv_shortlend_cartype;
	private TextView tv_shortlend_loancarprice;
	private TextView tv_shortlend_profit;
	private TextView tv_shortlend_searchfee;
	private TextView tv_shortlend_handoverfee;
	private TextView tv_shortlend_firstpay;
	private TextView tv_shortlend_businessfee;
	private TextView tv_shortlend_loanapplyname;
	private TextView tv_shortlend_loanapplydate;

	/**
	 * Key/value rows whose values come from the bean's money, cost_total_money and
	 * maori_total_money, in that order.
	 */
	private KeyValueView kvBorrowCoat;
	private KeyValueView kvReturnMothed;
	private KeyValueView kvReturnTimes;
	
	@Override
	public int initLayoutId() {
		return R.layout.act_budgetdetail;
	}

	@Override
	public void initView() {
		this.setTitle(R.string.shortBorrow_budgetDetail);
		this.loadingBottonView();
		this.hideBottomBtn(false, true, true);
		tv_shortlend_loancustomer = (TextView) this
				.getView(R.id.tv_shortlend_loancustomer);
		tv_shortlend_loannation = (TextView) this
				.getView(R.id.tv_shortlend_loannation);
		tv_shortlend_loanphone = (TextView) this
				.getView(R.id.tv_shortlend_loanphone);
		tv_shortlend_loanaddress = (TextView) this
				.getView(R.id.tv_shortlend_loanaddress);
		tv_shortlend_loancarbrand = (TextView) this
				.getView(R.id.tv_shortlend_loancarbrand);
		tv_shortlend_carstyle = (TextView) this
				.getView(R.id.tv_shortlend_carstyle);
		tv_shortlend_cartype = (TextView) this
				.getView(R.id.tv_shortlend_cartype);
		tv_shortlend_loancarprice = (TextView) this
				.getView(R.id.tv_shortlend_loancarprice);
		tv_shortlend_searchfee = (TextView) this
				.getView(R.id.tv_shortlend_searchfee);
		tv_shortlend_handoverfee = (TextView) this
				.getView(R.id.tv_shortlend_handoverfee);
		tv_shortlend_firstpay = (TextView) this
				.getView(R.id.tv_shortlend_firstpay);
		tv_shortlend_businessfee = (TextView) this
				.getView(R.id.tv_shortlend_businessfee);
		tv_shortlend_profit = (TextView) this.getView(R.id.tv_shortlend_profit);
		tv_shortlend_loanapplyname = (TextView) this
				.getView(R.id.tv_shortlend_loanapplyname);
		tv_shortlend_loanapplydate = (TextView) this
				.getView(R.id.tv_shortlend_loanapplydate);
        kvBorrowCoat = (KeyValueView) this.getView(R.id.predetail_kvBorrowCoat);
        kvReturnMothed = (KeyValueView) this.getView(R.id.predetail_kvReturnMothed);
        kvReturnTimes= (KeyValueView) this.getView(R.id.predetail_kvReturnTimes);
        // The three linear_mortgage_vin rows are made visible explicitly, whatever visibility the
        // layout gives them.
        this.getView(R.id.linear_mortgage_vin1).setVisibility(View.VISIBLE);
        this.getView(R.id.linear_mortgage_vin2).setVisibility(View.VISIBLE);
        this.getView(R.id.linear_mortgage_vin3).setVisibility(View.VISIBLE);
	}

	@Override
	public void initData() {

		Bundle mBundle = getIntent().getBundleExtra("bundle");
		// Both checks are needed, because a bundle without the C_FLAG key would otherwise leave a
		// null bean. Either miss closes the activity rather than showing empty fields.
		if (mBundle != null && mBundle.containsKey("C_FLAG")) {
			this.bean = (BudgetInfo) mBundle.getSerializable("C_FLAG");
			this.updateUI();
		} else {
			this.finish();
		}

	}

	@Override
	public void updateUI() {
		// Guards against a null result, for example a C_FLAG entry stored as null, in which case
		// the views keep their layout text.
		if (bean != null) {
			tv_shortlend_loancustomer.setText(bean.getCustomer_name());
			tv_shortlend_loannation.setText(bean.getNation());
			tv_shortlend_loanphone.setText(bean.getCustomer_phone());
			tv_shortlend_loanaddress.setText(bean.getAddress());
			tv_shortlend_loancarbrand.setText(bean.getCar_brand());
			// Note the pairing: the carstyle view takes car_type and the cartype view takes
			// car_category, so match by getter when editing.
			tv_shortlend_carstyle.setText(bean.getCar_type());
			tv_shortlend_cartype.setText(bean.getCar_category());
			tv_shortlend_loancarprice.setText(bean.getCar_price());
			tv_shortlend_profit.setText(bean.getMaori_total_fee());
			tv_shortlend_loanapplyname.setText(bean.getOperate_person_name_1());
			tv_shortlend_loanapplydate.setText(bean.getOperate_time_1());
			kvBorrowCoat.setValue(bean.getMoney());
			kvReturnMothed.setValue(bean.getCost_total_money());
			kvReturnTimes.setValue(bean.getMaori_total_money());
			tv_shortlend_searchfee.setText(bean.getTotal_survey_fee());
			tv_shortlend_handoverfee.setText(bean.getTotal_formalities_fee());
			tv_shortlend_firstpay.setText(bean.getFirst_pay_total());
		}
	}

}
