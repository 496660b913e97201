/*
 * Shows the detail of one collections customer. onCreate reads a PleasetakeBean from the intent
 * bundle, and initView binds the key-value rows and starts getCustomerInfo, which posts the
 * customer, order and clear-order ids through HttpUtils. The HTTP result comes back to this
 * activity's onResponse, which parses the data into baseData and calls updateUI to fill the rows
 * and the car list. A request failure instead shows a retry view that calls the same request
 * again. The record icon opens RecoveryRecordActivity with the loaded baseData, so that screen
 * depends on the request having finished first.
 */
package com.melrotra.erp.ui.pleasetake;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.pleasetake.CarInfoAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.pleasetake.LoanInfoDetail;
import com.melrotra.erp.bean.pleasetake.PleasetakeBean;
import com.melrotra.erp.bean.recovery.PleasetakeSurveyCustomerBean;
import com.melrotra.erp.bean.roadshow.UseCarBean;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.view.KeyValueView;
import com.melrotra.erp.view.MyListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 催收客户基本信息
 */
public class ClearCustomerBaseDataActivity extends BaseActivity{
	//views
	private RelativeLayout rly_LoadFail;
	private ScrollView svMain;
	private LinearLayout llyMain;
	private KeyValueView kvCustomerName;// 客户名字
	private KeyValueView kvContectPeople;//联系人
	private KeyValueView kvNative;// 国籍
	private KeyValueView kvPhoneOne;// 电话一
	private KeyValueView baseData_kvPhoneTwo; //电话二

	private TextView tv_confirm;/*催收记录*/

	private KeyValueView kvReturnDay;// 最近还款日
	private KeyValueView kvType;// 用车类型
	private KeyValueView kvPrincipal;// 本金
	private KeyValueView kvBalance;// 余额
	private KeyValueView kvMoreDate;// 逾期天数
	private KeyValueView kvAconut;// 逾期金额
	private KeyValueView kvTimes;//逾期次数
	private KeyValueView kvLateFee;// 违约金
	private LinearLayout llyCarInfo;//车辆信息
	private MyListView lvCarInfo;//车辆信息

	private CarInfoAdapter adapter;
	/**
	 * Ids passed in by the launching screen; getCustomerInfo reads four of them, so this must be
	 * set before initView runs.
	 */
	private PleasetakeBean mCustomerBean;
	/**
	 * Parsed server reply; it stays null until the first successful DETAIL response and is the
	 * only source updateUI reads.
	 */
	private PleasetakeBean baseData;
	private int customer_id;

	/**
	 * Stored into the shared REQUEST_CODE before the request so onResponse can pick the matching
	 * branch.
	 */
	private final int DETAIL = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_outclear_customerbasedase);
		// Extras arrive nested under the key "bundle"; if that bundle is absent, mCustomerBean is
		// left null.
		Bundle b = getIntent().getBundleExtra("bundle");
		if (null != b) {
			mCustomerBean = (PleasetakeBean) b.getSerializable("pleasetakeItemBean");
		}
		// Called after mCustomerBean is assigned because initView ends by sending the request that
		// reads it.
		initView();
	}

	@Override
	public void initView() {
		setTitle(R.string.customer_detail);
		loadingBottonView();
		hideBottomBtn(false,true,true);
		svMain = (ScrollView) getView(R.id.basedata_svMain);
		rly_LoadFail = (RelativeLayout) getView(R.id.rly_LoadFail);
		llyMain = (LinearLayout) getView(R.id.basedata_llyMain);
		kvCustomerName = (KeyValueView) getView(R.id.baseData_kvCustomerName);
		kvContectPeople = (KeyValueView)getView(R.id.baseData_kvContectPeople);
		kvNative = (KeyValueView)getView(R.id.baseData_kvNative);
		kvPhoneOne = (KeyValueView) getView(R.id.baseData_kvPhoneOne);
		baseData_kvPhoneTwo = (KeyValueView) getView(R.id.baseData_kvPhoneTwo);
		kvReturnDay = (KeyValueView) getView(R.id.baseData_kvReturnDay);
		kvType = (KeyValueView) getView(R.id.baseData_kvType);
		kvPrincipal = (KeyValueView) getView(R.id.baseData_kvPrincipal);
		kvBalance =(KeyValueView) getView(R.id.baseData_kvBalance);
		kvMoreDate = (KeyValueView) getView(R.id.baseData_kvMoreDate);
		kvAconut = (KeyValueView) getView(R.id.baseData_kvAconut);
		kvTimes = (KeyValueView) getView(R.id.baseData_kvTimes);
		kvLateFee = (KeyValueView) getView(R.id.baseData_kvLateFee);
		llyCarInfo = (LinearLayout) getView(R.id.baseData_llyCarInfo);
		lvCarInfo = (MyListView) getView(R.id.baseData_lvCarInfo);

		// getViewAndClick also registers this activity as the click listener, so taps reach
		// onClick; the text is cleared so only the record icon shows.
		tv_confirm= (TextView) getViewAndClick(R.id.tv_confirm);
		tv_confirm.setVisibility(View.VISIBLE);
		tv_confirm.setCompoundDrawablesWithIntrinsicBounds(null, null,getResources().getDrawable(R.drawable.icon_jilu), null);
		tv_confirm.setText("");
		getCustomerInfo();
	}

	@Override
	public void initData() {

	}

	@Override
	public void updateUI() {
		// Requires baseData to be non-null; the only caller, onResponse, returns early when
		// parsing gives null.
		PleasetakeSurveyCustomerBean customer=baseData.getCustomer_info();

		if (customer!=null){

			// The nested customer name wins; otherwise the top-level customer_name is used, and if
			// both are empty the row keeps whatever it showed before.
			if (HyUtil.isNoEmpty(customer.getName())){
				kvCustomerName.setValue(customer.getName());
			}else if (HyUtil.isNoEmpty(baseData.getCustomer_name())){
				kvCustomerName.setValue(baseData.getCustomer_name());
			}
			kvContectPeople.setValue(customer.getLinkman());
			kvNative.setValue(customer.getNation());
			kvPhoneOne.setValue(customer.getPhone1());
			baseData_kvPhoneTwo.setValue(customer.getPhone2());
			// Concatenating with "" turns the numeric getters into text, so a penalty of 0 is
			// shown as "0".
			kvLateFee.setValue(""+baseData.getPenalty());
			kvAconut.setValue(""+baseData.getOverdue_money());
			kvTimes.setValue(""+ baseData.getOverdue_number());


			// When urge_data is present, its overdue count, amount and penalty overwrite the three
			// values set just above, so the loan detail takes precedence over the top-level
			// fields.
			LoanInfoDetail loanInfoDetail = baseData.getUrge_data();
			if (loanInfoDetail!=null){
				kvReturnDay.setValue(loanInfoDetail.getRecent_return_date());//最近还款日
				kvType.setValue(loanInfoDetail.getType_name());
				kvPrincipal.setValue(loanInfoDetail.getLoan_principal());
				kvBalance.setValue(loanInfoDetail.getLoan_balance());

				kvMoreDate.setValue(loanInfoDetail.getY_y_y());
				kvTimes.setValue(loanInfoDetail.getOverdue_number());
				kvAconut.setValue(loanInfoDetail.getOverdue_money());
				kvLateFee.setValue(loanInfoDetail.getPenalty());

			}
		}else {
			kvCustomerName.setValue(baseData.getCustomer_name());//客户

		}
		// The adapter is built on the first response only; a later response, such as after a
		// retry, refreshes the same adapter with the new list.
		List<UseCarBean> carInfos = baseData.getCar_info();

		if (adapter == null) {
			adapter = new CarInfoAdapter(this, carInfos);
			lvCarInfo.setAdapter(adapter);
		} else
			adapter.refresh(carInfos);

	}
	/**
	 * Both listener arguments are this activity, so the reply lands in onResponse or
	 * onErrorResponse; user_id comes from the stored login config, not from the bundle.
	 */
	private void getCustomerInfo() {
		REQUEST_CODE = DETAIL;
		Map<String,Object> map = new HashMap<>();
		map.put("user_id", ConfigManager.getStringValue(this,"userId"));
		map.put("customer_id",mCustomerBean.getCustomer_id());
		map.put("order_source",mCustomerBean.getOrder_source());
		map.put("order_id",mCustomerBean.getOrder_id());
		map.put("clear_order_id",mCustomerBean.getClear_order_id());
		showLoading(svMain, getString(R.string.dataLoading));
		HttpUtils.getInstance(this).getTargetCustomerDetail(JSON.toJSONString(map),this,this);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()){
            /*催收记录*/
			case R.id.tv_confirm:
				Bundle bundle = new Bundle();
				// Hands over the loaded detail plus the customer id under "C_FLAG", the key
				// RecoveryRecordActivity reads.
				bundle.putSerializable("pleasetakeItemBean",baseData);
				bundle.putInt("C_FLAG", mCustomerBean.getCustomer_id());
				startAct(bundle, RecoveryRecordActivity.class);
				break;
			default:
				break;
		}

	}
	@Override
	protected void onResponse(BaseBean baseBean) {
		super.onResponse(baseBean);
		// Removes the loading overlay from showLoading before the data is examined.
		restoreView(svMain);
		switch (REQUEST_CODE) {
			case DETAIL:
				// An empty payload or the literal "[]" counts as no record and closes the screen;
				// for example a reply of "[]" goes straight to finish().
				if (!HyUtil.isEmpty(baseBean.getData()) && !baseBean.getData().equals("[]")) {
					// A payload that getObj cannot turn into a PleasetakeBean also closes the
					// screen instead of showing empty rows.
					baseData = getObj(baseBean.getData(), PleasetakeBean.class);
					if (baseData == null) {
						finish();
						return;
					}
					if (baseBean != null) {
						updateUI();
					}
				} else {
					finish();
				}
				break;
		}
	}
	@Override
	protected void onErrorResponse(){
		super.onErrorResponse();
		// The retry button reruns getCustomerInfo, which resets REQUEST_CODE and shows the loading
		// view again.
		showEmptyView(svMain, getString(R.string.data_err), getString(R.string.onceAgin),
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						getCustomerInfo();
					}
				});
	}
}
