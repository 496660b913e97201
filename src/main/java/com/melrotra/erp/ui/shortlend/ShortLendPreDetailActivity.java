/*
 * Loads one budget record by id and shows its customer, car and fee totals plus four collapsible
 * sections (short loan, mortgage, insurance and license), then lets the user approve or reject it.
 * initData takes the passed CarDoorPay and calls requestData, which sends the detail request.
 * onResponse parses the reply into detail, and updateUI fills the views from it. Approve and
 * reject go through operRate. Both requests share the inherited REQUEST_CODE field, set just
 * before each call, so the response and error callbacks can only tell which kind of request
 * answered last. The section headers only toggle once detail has been loaded.
 */
package com.melrotra.erp.ui.shortlend;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.budget.BudgetAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.budget.BudgetDetail;
import com.melrotra.erp.bean.budget.FeeInfo;
import com.melrotra.erp.bean.budget.InsuranceInfo;
import com.melrotra.erp.bean.budget.LicenseInfo;
import com.melrotra.erp.bean.budget.LoanInfo;
import com.melrotra.erp.bean.budget.ShortInfo;
import com.melrotra.erp.bean.cardoor.CarDoorPay;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.BigRejectDialog;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.KeyValueView;
import com.melrotra.erp.view.MyListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 短借预算详情
 */
public class ShortLendPreDetailActivity extends BaseActivity {

	/**
	 * Request tags written into REQUEST_CODE before each call, so onResponse and onErrorResponse
	 * can choose their branch; the two values must stay distinct.
	 */
	public static final int DETAIL = 291;
	public static final int SUBMIT = 22;
	/**
	 * Container that showLoading and showEmptyView act on; restoreView puts the real content back
	 * after a successful detail reply.
	 */
	private ScrollView sv_base;

	private TextView tv_anjie, tv_baoXian, tv_shortlend_slprofit, tv_paiZheng;
	/**
	 * 客户信息
	 */
	private TextView tv_shortlend_loancustomer;
	private LinearLayout llyMain;
	// 客户基本信息
	private TextView tv_shortlend_loannation, tv_shortlend_loanphone,
			tv_shortlend_loanaddress;
	// 车辆信息
	private TextView tv_shortlend_loancarbrand, tv_shortlend_carstyle,
			tv_shortlend_cartype, tv_shortlend_loancarprice;
	// 客户交费合计
	private TextView tv_shortlend_searchfee, tv_shortlend_handoverfee,
			tv_shortlend_firstpay, tv_shortlend_businessfee,
			tv_shortlend_profit;
	private TextView tv_shortlend_licensemoney, tv_shortlend_licensecost,
			tv_shortlend_licenseprofit;
	private TextView tv_shortlend_insurancecost, tv_shortlend_insuranceprofit;
	private TextView tv_shortlend_mortgagemoney,
			tv_mortgage_insurancemoney, tv_shortlend_mortgagecost,
			tv_shortlend_mortgageincome, tv_shortlend_mortgageprofit;
	private TextView tv_shortlend_loanmoney, tv_shortlend_loancost,
			tv_shortlend_insurancereturn;
	// 经办人基本信息
	private TextView tv_shortlend_loanapplyname, tv_shortlend_loanapplydate;
	// 预算单详情
	private TextView tv_participant;
	/** 短借 */
	private LinearLayout llyShortBorrow;
	/** 借款金额 */
	private KeyValueView kvBorrowCoat;
	/** 偿还方式 */
	private KeyValueView kvReturnMothed;
	/** 还款期数 */
	private KeyValueView kvReturnTimes;
	/** 利率 */
	private KeyValueView kvYearRate;
	/** 借款利息 */
	private KeyValueView kvInterest;
	/** 月息还款 */
	private KeyValueView kvMonthPay;
	/** 手续费 */
	private KeyValueView kvCountFee;
	/** 调查费 */
	private KeyValueView kvSurveyFee;
	/** 首次还款日期 */
	private KeyValueView kvFristPayDate;
	/** 借款期限 */
	private KeyValueView kvBorrowDate;
	/** 本息首次还款期数 */
	private KeyValueView kvBorrowFristPay;
	/** 按揭 */
	private LinearLayout llyAnJie;
	/** 汽车价格（万元） */
	private KeyValueView kvCarPrice;
	/** 首付比例 */
	private KeyValueView kvPayRatoi;
	/** 融资金额（万元） */
	private KeyValueView kvDaiMony;
	/** 首付款（万元） */
	private KeyValueView kvPayMony;
	/** 还款期限 */
	private KeyValueView kvReturnTime;
	/** 月供 */
	private KeyValueView kvPayMonth;
	/** 月利率 */
	private KeyValueView kvRateYear;
	/** 利息 */
	private KeyValueView kvLixi;
	/** 续保金额 */
	private KeyValueView kvContineMoney;
	/** 保证金 */
	private KeyValueView kvBond;
	/** 风险金 */
	private KeyValueView kvRiskFee;
	/** 手续费 */
	private KeyValueView kvhandFee;
	/** GPS安装费 */
	private KeyValueView kvGPSFEE;
	/** 调查费 */
	private KeyValueView kvDiaoFee;
	/** 档管费 */
	private KeyValueView kvDangFee;
	/** 公证费 */
	private KeyValueView kvFairFee;
	/** 其他费 */
	private KeyValueView kvOtherFee;
	/** 按揭首次还款期数 */
	private KeyValueView kvCount;

	/** 车船税 */
	private KeyValueView kvCarShip;
	/** 保险 */
	private LinearLayout llyBaoXian;
	/** 交强险（含车船税（元）） */
	private KeyValueView kvMust;
	/** 牌证 */
	private LinearLayout llyPaiZheng;
	private MyListView lvBaoxian;
	private KeyValueView kvMian, kvJiaoQiang, kvShangYe;
	private KeyValueView kvType;

	private KeyValueView kvDriveFee, kvDaoLufee, kvWeiFee, kvHopeFee,
			kvOtherFeePai;
	/**
	 * Record handed in by the caller; its id is the only key sent in both the detail and the
	 * operate requests, so it must be set in initData before any request runs.
	 */
	private CarDoorPay bean;
	/**
	 * One flag per section, recording whether onClick last showed or hid it; each starts false, so
	 * the first accepted tap shows the section.
	 */
	private boolean isBorrowShow, isAnJieShow, isBaoXianShow, isPaiZhengShow;
	/**
	 * Null until a detail reply is parsed; while null, onClick ignores every section header tap
	 * and updateUI fills nothing.
	 */
	private BudgetDetail detail;
	@Override
	public int initLayoutId() {
		return R.layout.activity_shortlend_predetail;
	}

	@Override
	public void initView() {
		setTitle(R.string.shortBorrow_budgetDetail);
		// Bottom buttons are set up here before any data arrives; updateUI calls hideBottomBtn
		// again with all false once a detail exists.
		loadingBottonView();
		hideBottomBtn(false,true,true);
		tv_shortlend_loancustomer = getView(R.id.tv_shortlend_loancustomer);
		llyMain = getView(R.id.predetail_llyMain);
		sv_base = getView(R.id.sv_base);
		tv_shortlend_loannation = getView(R.id.tv_shortlend_loannation);
		tv_shortlend_loanphone = getView(R.id.tv_shortlend_loanphone);
		tv_shortlend_loanaddress = getView(R.id.tv_shortlend_loanaddress);
		tv_shortlend_loancarbrand = getView(R.id.tv_shortlend_loancarbrand);
		tv_shortlend_carstyle = getView(R.id.tv_shortlend_carstyle);
		tv_shortlend_cartype = getView(R.id.tv_shortlend_cartype);
		tv_shortlend_loancarprice = getView(R.id.tv_shortlend_loancarprice);
		tv_shortlend_searchfee = getView(R.id.tv_shortlend_searchfee);
		tv_shortlend_handoverfee = getView(R.id.tv_shortlend_handoverfee);
		tv_shortlend_firstpay = getView(R.id.tv_shortlend_firstpay);
		tv_shortlend_businessfee = getView(R.id.tv_shortlend_businessfee);
		tv_shortlend_profit = getView(R.id.tv_shortlend_profit);
		tv_shortlend_loanapplyname = getView(R.id.tv_shortlend_loanapplyname);
		tv_shortlend_loanapplydate = getView(R.id.tv_shortlend_loanapplydate);
		// The four section headers are fetched with getViewAndClick, and their ids are exactly the
		// ones onClick switches on.
		tv_participant = getViewAndClick(R.id.tv_participant);
		llyShortBorrow = getView(R.id.predetail_llyShortBorrow);
		kvBorrowCoat = getView(R.id.predetail_kvBorrowCoat);
		kvReturnMothed = getView(R.id.predetail_kvReturnMothed);
		kvReturnTimes = getView(R.id.predetail_kvReturnTimes);
		kvYearRate = getView(R.id.predetail_kvYearRate);
		kvInterest = getView(R.id.predetail_kvInterest);
		kvMonthPay = getView(R.id.predetail_kvMonthPay);
		kvCountFee = getView(R.id.predetail_kvCountFee);
		kvSurveyFee = getView(R.id.predetail_kvSurveyFee);
		kvFristPayDate = getView(R.id.predetail_kvFristPayDate);
		kvBorrowDate = getView(R.id.predetail_kvBorrowDate);
		kvBorrowFristPay = getView(R.id.predetail_kvBorrowFristPay);
		tv_anjie = getViewAndClick(R.id.tv_anjie);
		llyAnJie = getView(R.id.predetail_llyAnJie);
		kvCarPrice = getView(R.id.perdetail_kvCarPrice);
		kvPayRatoi = getView(R.id.perdetail_kvPayRatoi);
		kvDaiMony = getView(R.id.perdetail_kvDaiMony);
		kvPayMony = getView(R.id.perdetail_kvPayMony);
		kvReturnTime = getView(R.id.perdetail_kvReturnTime);
		kvPayMonth = getView(R.id.perdetail_kvPayMonth);
		kvRateYear = getView(R.id.perdetail_kvRateYear);
		kvLixi = getView(R.id.perdetail_kvLixi);
		kvContineMoney = getView(R.id.perdetail_kvContineMoney);
		kvBond = getView(R.id.perdetail_kvBond);
		kvRiskFee = getView(R.id.perdetail_kvRiskFee);
		kvhandFee = getView(R.id.perdetail_kvhandFee);
		kvGPSFEE = getView(R.id.perdetail_kvGPSFEE);
		kvDiaoFee = getView(R.id.perdetail_kvDiaoFee);
		kvDangFee = getView(R.id.perdetail_kvDangFee);
		kvFairFee = getView(R.id.perdetail_kvFairFee);
		kvOtherFee = getView(R.id.perdetail_kvOtherFee);
		kvCount = getView(R.id.perdetail_kvCount);

		kvCarShip = getView(R.id.perdetail_kvCarShip);
		llyBaoXian = getView(R.id.predetail_llyBaoXian);
		tv_baoXian = getViewAndClick(R.id.tv_baoXian);
		kvMust = getView(R.id.perdetail_kvMust);
		lvBaoxian = getView(R.id.predetail_lvBaoxian);
		kvMian = getView(R.id.predetail_kvMian);
		kvMian.setvalueLines(3);
		kvJiaoQiang = getView(R.id.predetail_kvJiaoQiang);
		kvShangYe = getView(R.id.predetail_kvShangYe);
		tv_paiZheng = getViewAndClick(R.id.tv_paiZheng);
		llyPaiZheng = getView(R.id.predetail_llyPaiZheng);
		kvType = getView(R.id.predetail_kvType);
		kvDriveFee = getView(R.id.predetail_kvDriveFee);
		kvDaoLufee = getView(R.id.predetail_kvDaoLufee);
		kvWeiFee = getView(R.id.predetail_kvWeiFee);
		kvHopeFee = getView(R.id.predetail_kvHopeFee);
		kvOtherFeePai = getView(R.id.predetail_kvOtherFeePai);
	}

	@Override
	public void initData() {
		// With no "bundle" extra or no C_FLAG entry the screen finishes without a request, so bean
		// is never null when requestData or operRate read it.
		Bundle mBundle = getIntent().getBundleExtra("bundle");
		if (mBundle != null && mBundle.containsKey("C_FLAG")) {
			bean = (CarDoorPay) mBundle.getSerializable("C_FLAG");
			requestData();
		} else {
			finish();
		}
	}

	@Override
	public void requestData() {
		// Must be set before sending, because the callbacks read it; a submit started while the
		// detail is still loading would overwrite it and the detail reply would be handled as a
		// submit.
		REQUEST_CODE = DETAIL;
		Map<String, Object> parmas = new HashMap<>();
		parmas.put("id", bean.getId());
		// The loading view covers sv_base until the reply arrives; success restores it in
		// onResponse, and failure replaces it with a retry view in onErrorResponse.
		showLoading(sv_base, getString(R.string.dataLoading));
		HttpUtils.getInstance(this).budgetMangeDetail(
				JSON.toJSONString(parmas), this, this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Header taps before the detail has loaded do nothing, because every branch reads the
		// sub-objects of detail.
		if(detail!=null){
			switch (v.getId()) {
			case R.id.tv_participant:
				// An absent section shows a toast and returns early, leaving its flag and arrow
				// untouched; the same guard opens each of the four cases.
				if(detail.getShort_info()==null){
					PromptManager.showToast(this, "短借预算无数据");
					return;
				}
				// Toggle: a tap while false shows the body and points the arrow up, and the next
				// tap hides it and points it down again. For example, three taps leave the section
				// shown.
				if (!isBorrowShow) {
					isBorrowShow = true;
					llyShortBorrow.setVisibility(View.VISIBLE);
					setRightDrawable(tv_participant, R.drawable.ico_jiantou_up);
				} else {
					isBorrowShow = false;
					llyShortBorrow.setVisibility(View.GONE);
					setRightDrawable(tv_participant, R.drawable.ico_jiantou_down);
				}
				break;
			case R.id.tv_anjie:
					if(detail.getLoan()==null){
						PromptManager.showToast(this, "按揭预算无数据");
						return;
					}
					if (!isAnJieShow) {
						isAnJieShow = true;
						llyAnJie.setVisibility(View.VISIBLE);
						setRightDrawable(tv_anjie, R.drawable.ico_jiantou_up);
					} else {
						isAnJieShow = false;
						llyAnJie.setVisibility(View.GONE);
						setRightDrawable(tv_anjie, R.drawable.ico_jiantou_down);
					}
				break;
			case R.id.tv_baoXian:
				if(detail.getInsurance()==null){
					PromptManager.showToast(this, "保险预算无数据");
					return;
				}
				if (!isBaoXianShow) {
					isBaoXianShow = true;
					llyBaoXian.setVisibility(View.VISIBLE);
					setRightDrawable(tv_baoXian, R.drawable.ico_jiantou_up);
				} else {
					isBaoXianShow = false;
					llyBaoXian.setVisibility(View.GONE);
					setRightDrawable(tv_baoXian, R.drawable.ico_jiantou_down);
				}
				break;
			case R.id.tv_paiZheng:
				if(detail.getLicense()==null){
					PromptManager.showToast(this, "牌证预算无数据");
					return;
				}
				if (!isPaiZhengShow) {
					isPaiZhengShow = true;
					llyPaiZheng.setVisibility(View.VISIBLE);
					setRightDrawable(tv_paiZheng, R.drawable.ico_jiantou_up);
				} else {
					isPaiZhengShow = false;
					llyPaiZheng.setVisibility(View.GONE);
					setRightDrawable(tv_paiZheng, R.drawable.ico_jiantou_down);
				}
				break;
			// Other ids fall through here; the super.onClick call above is the only handling they
			// get in this method.
			default:
	
				break;
			}
		}
	}

	@Override
	protected void onFnOneClick() {
		// Approve sends operate type 1 with an empty reject reason.
		operRate(1, "");
	}

	@Override
	protected void onFnTwoClick() {
		// Reject opens the dialog first and then registers the callback; operRate runs only when
		// the dialog returns a reason, sending type 2 together with that text.
		BigRejectDialog bigRejectDialog = new BigRejectDialog(this);
		bigRejectDialog.show();
		bigRejectDialog.setReject(new BigRejectDialog.IGetReject() {

			@Override
			public void getString(String reject) {
				operRate(2, reject);
			}
		});
	}

	/**
	 * 操作审核
	 * 
	 * @param operate
	 * @param rejectReason
	 */
	private void operRate(int operate, String rejectReason) {
		// Tags the call as SUBMIT, then posts JSON holding id, reject_reason and type, for example
		// {"id":…, "reject_reason":"", "type":1} for an approval, while a progress dialog shows.
		REQUEST_CODE = SUBMIT;
		Map<String, Object> map = new HashMap<>();
		map.put("id", bean.getId());
		map.put("reject_reason", rejectReason);
		map.put("type", operate);
		PromptManager.showProgressDialog(this,
				getString(R.string.uploading));
		HttpUtils.getInstance(this).budgetMangeOperate(JSON.toJSONString(map),
				this, this);
	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		super.onResponse(baseBean);
		switch (REQUEST_CODE) {
		// A successful approve or reject calls BaseListActivity.returnToActivity with 4, null and
		// true, then closes this screen.
		case SUBMIT:
			BaseListActivity.returnToActivity(
					this,
					4, null,true);
			finish();
			break;
		case DETAIL:
			restoreView(sv_base);
			// The data payload is parsed as a BudgetDetail; if parsing yields null, updateUI skips
			// every view and the bottom buttons keep their initial state.
			detail = JSON.parseObject(baseBean.getData(), BudgetDetail.class);
			updateUI();
			break;
		default:
			break;
		}
	}

	@Override
	public void updateUI() {
		if (detail != null) {
			// Once a detail exists, all three flags passed to hideBottomBtn are false.
			hideBottomBtn(false, false, false);
			tv_shortlend_loancustomer.setText(detail.getCustomer_name());
			tv_shortlend_loannation.setText(detail.getCustomer_nation());
			tv_shortlend_loanphone.setText(detail.getCustomer_phone());
			tv_shortlend_loanaddress.setText(detail.getCustomer_address());
			tv_shortlend_loancarbrand.setText(detail.getCar_brand());
			tv_shortlend_carstyle.setText(detail.getCar_type());
			tv_shortlend_cartype.setText(detail.getCar_category());
			// An empty car price hides the whole linear_mortgage_vin row instead of writing an
			// empty value into it.
			if (HyUtil.isEmpty(detail.getCar_price())) {
				getView(R.id.linear_mortgage_vin).setVisibility(View.GONE);
			} else {
				tv_shortlend_loancarprice
						.setText(detail.getCar_price());
			}
			tv_shortlend_businessfee
					.setText(detail.getTotal_business_fee());
			tv_shortlend_profit.setText(detail.getMaori_total_fee());
			tv_shortlend_loanapplyname.setText(detail
					.getOperate_person_name_1());
			tv_shortlend_loanapplydate.setText(detail.getOperate_time_1());
			
			
			// Each of the four sub-objects follows one pattern: fill its key-value rows when
			// present, otherwise make its body layout neither clickable nor enabled. The header
			// stays tappable and, through onClick, shows the matching "no data" toast.
			ShortInfo shortInfo = detail.getShort_info();
			if(shortInfo!=null){
				kvBorrowCoat.setValue(shortInfo.getMoney());
				kvReturnMothed.setValue(shortInfo.getReturn_way());
				kvReturnTimes.setValue(shortInfo.getPeriods());
				kvYearRate.setValue(shortInfo.getInterest_rate());
				kvInterest.setValue(shortInfo.getInterest());
				kvMonthPay.setValue(shortInfo.getMonthly());
				kvCountFee.setValue(shortInfo.getFeeformalities_fee());
				kvSurveyFee.setValue(shortInfo.getSurvey_free());
				kvFristPayDate.setValue(shortInfo.getFirst_return_date());
				kvBorrowDate.setValue(shortInfo.getTerm());
				kvBorrowFristPay.setValue(shortInfo.getShort_first_free());
			}else{
				llyShortBorrow.setClickable(false);
				llyShortBorrow.setEnabled(false);
			}
			// The mortgage rows are filled in layout order rather than field order; for example,
			// the financed amount from getMoney lands in kvDaiMony after the down payment has been
			// set.
			LoanInfo loanInfo = detail.getLoan();
			if(loanInfo!=null){
			kvCarPrice.setValue(loanInfo.getCar_price());
			kvPayRatoi.setValue(loanInfo.getFirst_pay_ratio());
			kvPayMony.setValue(loanInfo.getFirst_pay_money());
			kvDaiMony.setValue(loanInfo.getMoney());
			kvReturnTime.setValue(loanInfo.getReturn_periods());
			kvPayMonth.setValue(loanInfo.getMonthly());
			kvRateYear.setValue(loanInfo.getMonth_rate());
			kvLixi.setValue(loanInfo.getTotal_interest());
			 kvContineMoney.setValue(loanInfo.getRenewal_free());
			 kvBond.setValue(loanInfo.getEnsure_money());
			 kvRiskFee.setValue(loanInfo.getRask_fee());
			 kvhandFee.setValue(loanInfo.getFormalities_fee());
			 kvGPSFEE.setValue(loanInfo.getGps_fee());
			 kvDiaoFee.setValue(loanInfo.getSurvey_fee());
			 kvDangFee.setValue(loanInfo.getRecord_fee());
			 kvFairFee.setValue(loanInfo.getNotary_fee());
			 kvOtherFee.setValue(loanInfo.getOther_fee());
			kvCount.setValue(loanInfo.getLoan_first_free());
			}else{
				llyAnJie.setClickable(false);
				llyAnJie.setEnabled(false);
			}
			InsuranceInfo baoXian = detail.getInsurance();
			if(baoXian!=null){
				kvCarShip.setValue(baoXian.getCcs_fee());
			kvMust.setValue(baoXian.getJqx_fee());
			kvMian.setValue(baoXian.getNocount_fee());
			kvJiaoQiang.setValue(baoXian.getJqx_agency());
			kvShangYe.setValue(baoXian.getSyx_agency());
			// The insurance fee list gets an adapter only when the list is non-empty; for a null
			// or empty list, lvBaoxian keeps whatever adapter it already had.
			List<FeeInfo> feeInfos=baoXian.getFeeList();
			if(HyUtil.isNoEmpty(feeInfos)){
				BudgetAdapter adapter=new BudgetAdapter(this, feeInfos);
				lvBaoxian.setAdapter(adapter);
			}
			}else{
				llyBaoXian.setClickable(false);
				llyBaoXian.setEnabled(false);
			}
			// The license section's rows come from the license check value and the driving, road,
			// hazardous, total and other fee fields.
			LicenseInfo license = detail.getLicense();
			if(license!=null){
			kvType.setValue(license.getLicense_check());
			kvDriveFee.setValue(license.getTotal_driving());
			kvDaoLufee.setValue(license.getTotal_road());
			kvWeiFee.setValue(license.getTotal_hazardous());
			kvHopeFee.setValue(license.getAll_price());
			kvOtherFeePai.setValue(license.getOther_fee());
			}else{
				llyPaiZheng.setClickable(false);
				llyPaiZheng.setEnabled(false);
			}
		}
	}

	@Override
	protected void onErrorResponse() {
		super.onErrorResponse();
		// Only a failed detail load shows the empty view, and its button runs requestData again
		// with the same bean id. A failed submit is handled only by super.onErrorResponse, and the
		// screen stays open.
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

	/**
	 * Places the drawable on the right with its intrinsic size and clears the left, top and bottom
	 * drawables. Ids below 1 are skipped, so the text view keeps its current icon. The deprecated
	 * single-argument getDrawable is used, hence the suppressed warning.
	 */
	@SuppressWarnings("deprecation")
	private void setRightDrawable(TextView tvView, int soure) {
		if (soure >= 1) {
			tvView.setCompoundDrawablesWithIntrinsicBounds(null, null,
					getResources().getDrawable(soure), null);
		}
	}
}
