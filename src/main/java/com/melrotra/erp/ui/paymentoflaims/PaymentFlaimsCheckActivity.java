/*
 * Shows one claim's full detail for the closing approval step and sends the approve or reject
 * decision to the server. initData takes the list row passed under "C_FLAG" and calls requestData;
 * the reply reaches onResponse, is parsed into detail and drawn by updateUI. The approve and
 * reject actions call operRate, which passes this activity as the same listener. The shared
 * REQUEST_CODE field is therefore the only thing that tells onResponse and onErrorResponse which
 * request answered, and it must be set before each request is sent. Both requests send
 * order_status 15, the status the list screen uses for its type-6 list, which opens this screen.
 */
package com.melrotra.erp.ui.paymentoflaims;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.cardoor.CarDoorPay;
import com.melrotra.erp.bean.payment.PayMentDetail;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.BigRejectDialog;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.PromptManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 赔案结案-审批
 *
 */
public class PaymentFlaimsCheckActivity extends BaseActivity {
	/**
	 * Request codes stored in REQUEST_CODE just before a call. onResponse and onErrorResponse
	 * switch on them to route the reply, so the two values must stay distinct.
	 */
	public static final int DETAIL = 291;
	public static final int SUBMIT = 22;
	private TextView tv_mortgage_loancustomer;
	private TextView tv_mortgage_loannation;
	private TextView tv_mortgage_loanphone;
	private TextView tv_mortgage_loanaddress;
	private TextView tv_mortgage_loancarbrand;
	private TextView tv_mortgage_loancarstyle;
	private TextView tv_mortgage_loantype;
	private TextView tv_mortgage_loanvin;
	private TextView tv_mortgage_loannumber;
	private TextView tv_mortgage_loancarprice;
	private TextView tv_mortgage_loanapplyname;
	private TextView tv_mortgage_loanapplydate;

	private TextView tv_paymentflaims_insurancecompany;
	private TextView tv_paymentflaims_happendplace;
	private TextView tv_paymentflaims_happenddate;
	private TextView tv_paymentflaims_threedamage;
	private TextView tv_paymentflaims_casetype;
	private TextView tv_paymentflaims_casecharge;
	private TextView tv_paymentflaims_dealway;
	private TextView tv_paymentflaims_dealresult;
	private TextView tv_paymentflaims_dealmoney;
	private TextView tv_paymentflaims_litigationresult;
	private TextView tv_paymentflaims_executelawyer;
	private TextView tv_paymentflaims_dealcourt;
	private TextView tv_paymentflaims_executedate;
	private TextView tv_paymentflaims_litigationfee;
	private TextView tv_paymentflaims_loanreceivable;
	private TextView tv_suSong;

	private TextView tv_owncar_fee;
	private TextView tv_owncar_own_fee;
	private TextView tv_owncar_apply_money;

	private TextView tv_three_fee;
	private TextView tv_three_ownfee;
	private TextView tv_three_applymoney;

	private LinearLayout layout_agree;
	private LinearLayout layout_disagree;

	private LinearLayout linear_car_owner;
	private LinearLayout linear_customer;
	private LinearLayout linear_mortgage_catstyle;
	private LinearLayout linear_susong;

	private LinearLayout llyMain;// 最外层LinearLayout
	private ScrollView sv_base;// 展示详情信息的ScrollView对象

	/**
	 * List row received through the intent. Only its id is used, in both the detail request and
	 * the decision request, so it must be set before either runs.
	 */
	private CarDoorPay bean;
	/**
	 * Parsed server detail. It stays null until a DETAIL response arrives, and updateUI draws
	 * nothing while it is null.
	 */
	private PayMentDetail detail;

	@Override
	public int initLayoutId() {
		return R.layout.activity_paymentflaims_pfcheck;
	}

	@Override
	public void initView() {
		setTitle(getString(R.string.payMent_approval));
		loadingBottonView();
		// The bottom bar is configured before any data exists; updateUI calls hideBottomBtn again
		// with different flags once a detail loads.
		hideBottomBtn(false, true, true);
		tv_mortgage_loancustomer = (TextView) findViewById(R.id.tv_mortgage_loancustomer);
		tv_mortgage_loannation = (TextView) findViewById(R.id.tv_mortgage_loannation);
		tv_mortgage_loanphone = (TextView) findViewById(R.id.tv_mortgage_loanphone);
		tv_mortgage_loanaddress = (TextView) findViewById(R.id.tv_mortgage_loanaddress);
		tv_mortgage_loancarbrand = (TextView) findViewById(R.id.tv_mortgage_loancarbrand);
		tv_mortgage_loancarstyle = (TextView) findViewById(R.id.tv_mortgage_loancarstyle);
		tv_mortgage_loantype = (TextView) findViewById(R.id.tv_mortgage_loantype);
		tv_mortgage_loanvin = (TextView) findViewById(R.id.tv_mortgage_loanvin);
		tv_mortgage_loanapplyname = (TextView) findViewById(R.id.tv_mortgage_loanapplyname);
		tv_mortgage_loanapplydate = (TextView) findViewById(R.id.tv_mortgage_loanapplydate);
		tv_paymentflaims_insurancecompany = (TextView) findViewById(R.id.tv_paymentflaims_insurancecompany);
		tv_paymentflaims_happendplace = (TextView) findViewById(R.id.tv_paymentflaims_happendplace);
		tv_paymentflaims_happenddate = (TextView) findViewById(R.id.tv_paymentflaims_happenddate);
		tv_paymentflaims_threedamage = (TextView) findViewById(R.id.tv_paymentflaims_threedamage);
		tv_paymentflaims_casetype = (TextView) findViewById(R.id.tv_paymentflaims_casetype);
		tv_paymentflaims_casecharge = (TextView) findViewById(R.id.tv_paymentflaims_casecharge);
		tv_paymentflaims_dealway = (TextView) findViewById(R.id.tv_paymentflaims_dealway);
		tv_paymentflaims_dealresult = (TextView) findViewById(R.id.tv_paymentflaims_dealresult);
		tv_paymentflaims_dealmoney = (TextView) findViewById(R.id.tv_paymentflaims_dealmoney);
		tv_paymentflaims_litigationresult = (TextView) findViewById(R.id.tv_paymentflaims_litigationresult);
		tv_paymentflaims_executelawyer = (TextView) findViewById(R.id.tv_paymentflaims_executelawyer);
		tv_paymentflaims_dealcourt = (TextView) findViewById(R.id.tv_paymentflaims_dealcourt);
		tv_paymentflaims_executedate = (TextView) findViewById(R.id.tv_paymentflaims_executedate);
		tv_paymentflaims_litigationfee = (TextView) findViewById(R.id.tv_paymentflaims_litigationfee);
		tv_paymentflaims_loanreceivable = (TextView) findViewById(R.id.tv_paymentflaims_loanreceivable);
		tv_owncar_fee = (TextView) findViewById(R.id.tv_owncar_fee);
		tv_owncar_own_fee = (TextView) findViewById(R.id.tv_owncar_own_fee);
		tv_owncar_apply_money = (TextView) findViewById(R.id.tv_owncar_apply_money);

		tv_three_fee = getView(R.id.tv_three_fee);
		tv_mortgage_loannumber = getView(R.id.tv_mortgage_loannumber);
		// On this screen the plate row and the lawsuit row are shown, the car-style and car-owner
		// rows are hidden, and the customer row is shown.
		getView(R.id.linear_car_number).setVisibility(View.VISIBLE);

		tv_mortgage_loancarprice = getView(R.id.tv_mortgage_loancarprice);
		tv_three_ownfee = getView(R.id.tv_three_ownfee);
		tv_three_applymoney = getView(R.id.tv_three_applymoney);
		linear_car_owner = (LinearLayout) findViewById(R.id.linear_car_owner);
		linear_customer = (LinearLayout) findViewById(R.id.linear_customer);
		linear_mortgage_catstyle = (LinearLayout) findViewById(R.id.linear_mortgage_catstyle);
		layout_agree = (LinearLayout) findViewById(R.id.layout_agree);
		layout_disagree = (LinearLayout) findViewById(R.id.layout_disagree);
		llyMain = getView(R.id.pfCheck_llyMain);
		sv_base = getView(R.id.sv_base);
		tv_suSong = getView(R.id.tv_suSong);
		getView(R.id.linear_susong).setVisibility(View.VISIBLE);
		linear_mortgage_catstyle.setVisibility(View.GONE);
		linear_customer.setVisibility(View.VISIBLE);
		linear_car_owner.setVisibility(View.GONE);
		layout_agree.setOnClickListener(this);
		layout_disagree.setOnClickListener(this);
		// With no connection detected, the main layout is put into the no-data state.
		if (!HyUtil.isNetConect(this)) {
			showNoDataLly(llyMain);
		}
	}

	@Override
	public void initData() {
		// Without a "C_FLAG" row there is no id to query, so the screen closes instead of sending
		// a request.
		Bundle bundle = getIntent().getBundleExtra("bundle");
		if (bundle != null && bundle.containsKey("C_FLAG")) {
			bean = (CarDoorPay) bundle.getSerializable("C_FLAG");
			requestData();
		} else {
			finish();
		}
	}

	@Override
	public void requestData() {
		// Set before the call so that the reply takes the DETAIL branch. The loading view covers
		// sv_base until onResponse restores it or onErrorResponse replaces it with a retry view.
		REQUEST_CODE = DETAIL;
		Map<String, Object> parmas = new HashMap<String, Object>();
		parmas.put("id", bean.getId());
		parmas.put("order_status", 15);
		showLoading(sv_base, getString(R.string.dataLoading));
		HttpUtils.getInstance(this).getClaimsDetail(JSON.toJSONString(parmas),
				this, this);
	}

	@Override
	public void updateUI() {
		// If detail is null nothing changes, so the bottom bar keeps the flags set in initView.
		if (detail != null) {

			// Passes all three flags false, where initView passed false, true, true, so the bottom
			// bar changes only after a detail has loaded.
			hideBottomBtn(false, false, false);

			tv_mortgage_loancustomer.setText(detail.getCustomer_name());
			tv_mortgage_loannation.setText(detail.getNation());
			tv_mortgage_loanphone.setText(detail.getPhone());

			tv_mortgage_loanaddress.setText(detail.getAddress());
			tv_mortgage_loancarbrand.setText(detail.getBrand_name());
			tv_mortgage_loantype.setText(detail.getCategory_name());

			tv_mortgage_loanapplyname.setText(detail.getOperate_person_name_14());
			tv_mortgage_loanapplydate.setText(detail.getOperate_time_14());

			tv_mortgage_loancarprice.setText(detail.getVin());
			tv_mortgage_loannumber.setText(detail.getLicense_plate());

			tv_paymentflaims_insurancecompany.setText(detail.getInsurese_company());

			tv_paymentflaims_happendplace.setText(detail.getAccident_location());

			tv_paymentflaims_happenddate.setText(detail.getAccident_time());

			tv_paymentflaims_threedamage.setText(detail.getThree_hurt());

			tv_paymentflaims_casetype.setText(detail.getCase_type());

			tv_paymentflaims_casecharge.setText(detail.getCase_pic_name());

			tv_paymentflaims_dealway.setText(detail.getBig_deal_way());

			tv_paymentflaims_dealresult.setText(detail.getConsult_deal_result());

			tv_paymentflaims_dealmoney.setText(detail.getConsult_money());

			tv_paymentflaims_litigationresult.setText(detail.getLawsuit_result());

			tv_paymentflaims_executelawyer.setText(detail.getLawsuit_lawyer_name());

			tv_paymentflaims_dealcourt.setText(detail.getLawsuit_court());

			tv_paymentflaims_executedate.setText(detail.getLawsuit_date());

			tv_paymentflaims_litigationfee.setText(detail.getLawsuit_fee());

			tv_suSong.setText(detail.getLawsuit_money());
			// The money row under the lawsuit result is made visible only here, once data is
			// shown.
			getView(R.id.dealresult_llyMony).setVisibility(View.VISIBLE);

			tv_paymentflaims_loanreceivable.setText(detail.getReplace_income_money());

			tv_owncar_fee.setText(detail.getCar_create_money());
			tv_owncar_own_fee.setText(detail.getCar_own_money());
			tv_owncar_apply_money.setText(detail.getCar_apply_money());

			tv_three_fee.setText(detail.getThree_create_money());

			tv_three_ownfee.setText(detail.getThree_own_money());
			tv_three_applymoney.setText(detail.getThree_apply_money());

		}
	}

	@Override
	protected void onFnOneClick() {
		// Approval sends type 1 with an empty reject reason.
		operRate(1, "");
	}

	@Override
	protected void onFnTwoClick() {
		// The reject request is sent only from the dialog's callback, with type 2 and the reason
		// the dialog supplies.
		BigRejectDialog bigRejectDialog = new BigRejectDialog(this);
		bigRejectDialog.show();
		bigRejectDialog.setReject(new BigRejectDialog.IGetReject() {

			public void getString(String reason) {
				operRate(2, reason);
			}

		});

	}

	/**
	 * Posts the decision, where type 1 means approve and type 2 means reject, as the two callers
	 * show. REQUEST_CODE is switched to SUBMIT first so that the reply takes the SUBMIT branch.
	 * The progress dialog shown here is not dismissed anywhere in this class.
	 */
	private void operRate(int type, String reason) {
		REQUEST_CODE = SUBMIT;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("id", bean.getId());
		map.put("reject_reason", reason);
		map.put("order_status", 15);
		map.put("type", type);
		PromptManager.showProgressDialog(this, getString(R.string.uploading));
		HttpUtils.getInstance(this).claimsApprove(JSON.toJSONString(map), this,
				this);
	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		// The parent handles the reply first, and then REQUEST_CODE picks the branch. SUBMIT calls
		// BaseListActivity.returnToActivity with 4 and finishes this screen. DETAIL restores the
		// scroll view, parses the data into detail and redraws.
		super.onResponse(baseBean);
		switch (REQUEST_CODE) {
		case SUBMIT:
			BaseListActivity.returnToActivity(this, 4, null, true);
			finish();
			break;
		case DETAIL:
			restoreView(sv_base);
			detail = JSON.parseObject(baseBean.getData(), PayMentDetail.class);
			updateUI();
			break;
		}
	}

	@Override
	protected void onErrorResponse() {
		super.onErrorResponse();
		// Only a failed detail load gets a retry view, whose button calls requestData again. A
		// failed SUBMIT falls to default, and the screen is left as it is.
		switch (REQUEST_CODE) {
		case DETAIL:
			showEmptyView(sv_base, getString(R.string.data_err),
					getString(R.string.onceAgin), new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							requestData();

						}
					});
			break;

		default:
			break;
		}
	}
}
