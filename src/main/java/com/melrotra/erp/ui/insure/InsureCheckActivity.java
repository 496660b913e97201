/*
 * Loads one insurance order's details from the server, shows them, and lets the user submit one of
 * two decisions on it. initData reads the order from the intent bundle, then requestData sends the
 * detail request. When the response arrives, updateUI fills the views bound in initView. The first
 * bottom button submits type 1 straight away; the second submits type 2 after a reason is entered.
 * Both requests share the REQUEST_CODE field, which onResponse and onErrorResponse switch on to
 * decide how to handle each reply.
 */
package com.melrotra.erp.ui.insure;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.InsureCheckAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.cardoor.CarDoorPay;
import com.melrotra.erp.bean.insure.InsuranceDetail;
import com.melrotra.erp.bean.insure.InsureCheckBean;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.BigRejectDialog;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.MyListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InsureCheckActivity extends BaseActivity {

	private LinearLayout llyMain;
	/**
	 * Order picked on the list screen, read from the intent in initData; its id is the order value
	 * sent in both the detail and the submit request.
	 */
	private CarDoorPay bean;
	private TextView tv_mortgage_loancustomer, tv_mortgage_loannation,
			tv_mortgage_loanphone, tv_mortgage_loanaddress,
			tv_mortgage_loancarbrand, tv_mortgage_loancarstyle,
			tv_mortgage_loantype, tv_mortgage_loanvin,
			tv_mortgage_loanapplyname, tv_mortgage_loannumber,
			tv_mortgage_loanapplydate, tv_mortgage_loancarprice,
			tv_mortgage_loanvin1;

	private LinearLayout linear_mortgage_carprice, linear_mortgage_insurepre,
			linear_mortgage_vin, linear_address;
	private TextView tv_profit, tv_mechanism, tv_cost;
	private TextView jiao_tvname, jiao_tvPrice, jiao_tvChengBen, jiao_tvMaoli;
	private TextView che_tvCost, che_tvPrice, _tvChengBen, che_tvMaoli;
	private TextView _tvCost, shang_tvChengBen, chang_tvMaoli, shang_tvPrice;
	private TextView he_tvPrice, he_tvChengBen, he_tvMaoli;
	private TextView tvTitle;
	private List<InsureCheckBean> list;
	private InsureCheckAdapter insureCheckAdapter;
	private MyListView lv_insure_checkdetail;
	private ScrollView sv_base;
	/**
	 * Stays null until a detail response is parsed; while it is null, updateUI writes nothing to
	 * the views.
	 */
	private InsuranceDetail detail;
	/**
	 * Values written to REQUEST_CODE before each request, so the shared response handlers can tell
	 * a submit reply from a detail reply.
	 */
	public static final int SUBMIT = 22;
	public static final int DETAIL = 291;

	@Override
	public int initLayoutId() {
		return R.layout.activity_bugovercheck;
	}

	@Override
	public void initView() {
		setTitle(getString(R.string.to_insure_approval));
		loadingBottonView();
		// The bottom buttons keep this state until updateUI receives a non-null detail, so the
		// action buttons change only after the data is on screen.
		hideBottomBtn(false, true, true);
		tv_mortgage_loancustomer = (TextView) findViewById(R.id.tv_mortgage_loancustomer);
		llyMain = (LinearLayout) getView(R.id.bugOver_llyMain);
		sv_base = (ScrollView) getView(R.id.sv_base);
		tvTitle = (TextView) getView(R.id.detail_tvTitle);
		tv_profit = (TextView) getView(R.id.tv_profit);
		tv_mortgage_loanvin1 = (TextView) getView(R.id.tv_mortgage_loanvin1);
		tv_mortgage_loancarprice = (TextView) getView(R.id.tv_mortgage_loancarprice);
		tv_mortgage_loannation = (TextView) findViewById(R.id.tv_mortgage_loannation);
		tv_mortgage_loanphone = (TextView) findViewById(R.id.tv_mortgage_loanphone);
		tv_mortgage_loanaddress = (TextView) findViewById(R.id.tv_mortgage_loanaddress);
		tv_mortgage_loancarbrand = (TextView) findViewById(R.id.tv_mortgage_loancarbrand);
		tv_mortgage_loancarstyle = (TextView) findViewById(R.id.tv_mortgage_loancarstyle);
		tv_mortgage_loantype = (TextView) findViewById(R.id.tv_mortgage_loantype);
		tv_mortgage_loanvin = (TextView) findViewById(R.id.tv_mortgage_loanvin);
		tv_mortgage_loanapplyname = (TextView) findViewById(R.id.tv_mortgage_loanapplyname);
		tv_mortgage_loanapplydate = (TextView) findViewById(R.id.tv_mortgage_loanapplydate);
		linear_mortgage_carprice = (LinearLayout) findViewById(R.id.linear_mortgage_carprice);
		linear_mortgage_insurepre = (LinearLayout) findViewById(R.id.linear_mortgage_insurepre);
		lv_insure_checkdetail = (MyListView) findViewById(R.id.lv_insure_checkdetail);
		linear_address = (LinearLayout) findViewById(R.id.linear_address);
		linear_mortgage_vin = (LinearLayout) findViewById(R.id.linear_mortgage_vin);
		// The car-number row is made visible because updateUI writes the licence plate into
		// tv_mortgage_loannumber.
		getView(R.id.linear_car_number).setVisibility(View.VISIBLE);
		tv_mortgage_loannumber = (TextView) getView(R.id.tv_mortgage_loannumber);
		tv_mechanism = (TextView) getView(R.id.tv_mechanism);
		tv_cost = (TextView) getView(R.id.tv_cost);
		tv_mechanism = (TextView) getView(R.id.tv_mechanism);

		jiao_tvPrice = (TextView) getView(R.id.jiao_tvPrice);// 交强险 售价金额
		jiao_tvChengBen = (TextView) getView(R.id.jiao_tvChengBen);// 交强险
																	// 成本
		jiao_tvMaoli = (TextView) getView(R.id.jiao_tvMaoli);// 交强险
																// 毛利

		che_tvCost = (TextView) getView(R.id.che_tvCost);// 车船税 投保机构
		che_tvPrice = (TextView) getView(R.id.che_tvPrice);// 车船税 售价金额
		_tvChengBen = (TextView) getView(R.id._tvChengBen);// 车船税 成本
		che_tvMaoli = (TextView) getView(R.id.che_tvMaoli);// 车船税 毛利
		_tvCost = (TextView) getView(R.id._tvCost);
		shang_tvChengBen = (TextView) getView(R.id.shang_tvChengBen);
		chang_tvMaoli = (TextView) getView(R.id.chang_tvMaoli);
		shang_tvPrice = (TextView) getView(R.id.shang_tvPrice);
		he_tvPrice = (TextView) getView(R.id.he_tvPrice);
		he_tvChengBen = (TextView) getView(R.id.he_tvChengBen);
		he_tvMaoli = (TextView) getView(R.id.he_tvMaoli);
		jiao_tvname = (TextView) getView(R.id.jiao_tvname);
		insureCheckAdapter = new InsureCheckAdapter(this, list);
		lv_insure_checkdetail.setAdapter(insureCheckAdapter);
		// Row visibility is fixed here and does not depend on the response: the price and pre rows
		// are hidden, and the address and VIN rows are shown.
		linear_mortgage_carprice.setVisibility(View.GONE);
		linear_mortgage_insurepre.setVisibility(View.GONE);
		linear_address.setVisibility(View.VISIBLE);
		linear_mortgage_vin.setVisibility(View.VISIBLE);
		// Without a network connection, the no-data view is shown over the main layout.
		if (!HyUtil.isNetConect(this)) {
			showNoDataLly(llyMain);
		}

	}

	@Override
	public void initData() {
		Bundle mbundle = getIntent().getBundleExtra("bundle");
		// Without the bundle there is no order to load, so the screen closes and requestData is
		// never called; requestData would otherwise read a null bean.
		if (mbundle == null) {
			finish();
		} else {
			bean = (CarDoorPay) mbundle.getSerializable("C_FLAG");
			requestData();
		}
	}

	@Override
	public void requestData() {

		// Set before sending because the shared handlers switch on it; a later operRate call
		// overwrites it with SUBMIT.
		REQUEST_CODE = DETAIL;
		Map<String, Object> parmas = new HashMap<String, Object>();
		parmas.put("id", bean.getId());// 订单Id
		parmas.put("order_status", 2);// 订单状态
		// This loading view is cleared by restoreView on success or replaced by the retry view on
		// failure.
		showLoading(sv_base, getString(R.string.dataLoading));
		HttpUtils.getInstance(this).insuranceDetail(
				JSON.toJSONString(parmas), this, this);
	}

	@Override
	protected void onFnOneClick() {
		// The first button submits type 1 with an empty reason and shows no dialog.
		operRate(1, "");
	}

	@Override
	protected void onFnTwoClick() {
		// The second button submits only from the dialog's reason callback, as type 2; if that
		// callback never fires, nothing is sent.
		final BigRejectDialog bigRejectDialog = new BigRejectDialog(this);
		bigRejectDialog.show();
		bigRejectDialog.setReject(new BigRejectDialog.IGetReject() {

			@Override
			public void getString(String reason) {
				operRate(2, reason);
			}
		});
	}

	/**
	 * Sends the same order id and order_status as the detail request, so type and reject_reason
	 * are the only fields that differ between the two buttons.
	 */
	private void operRate(int type, String reason) {
		REQUEST_CODE = SUBMIT;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("id", bean.getId());// 订单Id
		map.put("reject_reason", reason);// 原因
		map.put("order_status", 2);// 订单状态
		map.put("type", type);
		PromptManager.showProgressDialog(this, getString(R.string.uploading));
		HttpUtils.getInstance(this).insuranceApprove(
				JSON.toJSONString(map), this, this);

	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		super.onResponse(baseBean);
		switch (REQUEST_CODE) {
		case SUBMIT:
			// After a successful submit, the list screen is signalled through returnToActivity and
			// this screen closes.
			BaseListActivity.returnToActivity(this, 4, null, true);
			finish();
			break;
		case DETAIL:
			restoreView(sv_base);
			// The data string is parsed into InsuranceDetail; if parsing yields null, updateUI
			// leaves every view unchanged.
			detail = JSON.parseObject(baseBean.getData(),
					InsuranceDetail.class);
			updateUI();
			break;

		}

	}

	@Override
	public void updateUI() {
		if (detail != null) {
			hideBottomBtn(false, false, false);
			tv_mortgage_loancustomer.setText(detail.getCustomer_name());
			tv_mortgage_loannation.setText(detail.getNation());
			tv_mortgage_loanphone.setText(detail.getPhone());
			tv_mortgage_loanphone.setText(detail.getPhone());
			tv_mortgage_loancarbrand.setText(detail.getCar_brand());
			// Fixed label texts here and below are set in code, not taken from the response.
			tvTitle.setText("\u4fdd\u9669\u9884\u7b97\u5458:");
			tv_mortgage_loannumber.setText(detail.getCar_license_plate());
			// The address text view shows the budget person value from the detail.
			tv_mortgage_loanaddress.setText(detail.getBudget_person());
			tv_mortgage_loancarstyle.setText(detail.getCar_type());
			tv_mortgage_loantype.setText(detail.getCar_category());
			tv_mortgage_loanvin1.setText("\u8f66     \u4ef7:");
			tv_mortgage_loancarprice.setText(detail.getCar_price());
			tv_mortgage_loanapplyname.setText(detail.getOperate_person_name_1());
			tv_mortgage_loanapplydate.setText(detail.getOperate_time_1());

			tv_mechanism.setText("\u6295\u4fdd\u673a\u6784");
			tv_cost.setText("\u6210\u672c(\u5143)");
			tv_profit.setText("\u6bdb\u5229(\u5143)");
			jiao_tvname.setText(detail.getJQX_agency_name());

			// Each insurance group (JQX, CCS, SYX) shows its agency name, sale fee, cost and
			// margin exactly as returned; the total row is also read from the response, not summed
			// here.
			jiao_tvPrice.setText(detail.getJQX_fee_in());
			jiao_tvChengBen.setText(detail.getJQX_fee_cost());// 交强险 成本
			jiao_tvMaoli.setText(detail.getJQX_fee_maori());// 交强险
			// 毛利

			che_tvCost.setText(detail.getCCS_agency_name());// 车船税 投保机构
			che_tvPrice.setText(detail.getCCS_fee_in());// 车船税 售价金额
			_tvChengBen.setText(detail.getCCS_fee_cost());// 车船税 成本
			che_tvMaoli.setText(detail.getCCS_fee_maori());// 车船税 毛利

			_tvCost.setText(detail.getSYX_agency_name());
			shang_tvPrice.setText(detail.getSYX_fee_in());
			shang_tvChengBen.setText(detail.getSYX_fee_cost());
			chang_tvMaoli.setText(detail.getSYX_fee_maori());

			he_tvPrice.setText(detail.getTotal_fee_in());
			he_tvChengBen.setText(detail.getTotal_fee_cost());
			he_tvMaoli.setText(detail.getTotal_fee_maori());
		}

	}

	@Override
	protected void onErrorResponse() {
		super.onErrorResponse();
		// Only a failed detail request gets the retry view; a failed submit is left to the base
		// handler and the screen stays open.
		switch (REQUEST_CODE) {
		case DETAIL:
			showEmptyView(sv_base, getString(R.string.data_err), getString(R.string.onceAgin), new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Retry relies on bean, which initData set before the first request.
					requestData();
				}
			});
			break;
		}

	}

}
