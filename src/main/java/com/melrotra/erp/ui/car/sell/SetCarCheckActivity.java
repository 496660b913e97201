/*
 * Loads one sale order's full detail, fills the approval screen from it and sends an approve or
 * reject decision. initData takes the order passed under C_FLAG and calls requestData. Detail and
 * decision requests both use this activity as listener, and REQUEST_CODE records which one was
 * sent last so that onResponse can route the reply. A detail reply fills the views through
 * updateUI, while a decision reply returns to the list screen and finishes. Failures replace the
 * content with a retry view that reloads the detail.
 */
package com.melrotra.erp.ui.car.sell;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.car.OrderTruckBean;
import com.melrotra.erp.bean.cardoor.CarDoorPay;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.BigRejectDialog;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.PromptManager;

import java.util.HashMap;
import java.util.Map;

public class SetCarCheckActivity extends BaseActivity{

	private ScrollView sv_base;
	private TextView tv_name;
	private TextView tv_type,tvSeller,tvSellNumber,tvSellTime;
	private TextView tv_time;
	private LinearLayout llyMain;
	private LinearLayout llyVin;
	private TextView tvVin;
	private TextView tv_brand;
	private TextView tv_publicmodle;
	private TextView tv_series;
	private TextView tv_vtype;
	private TextView tv_cab_type;
	private TextView tv_color;
	private TextView tv_engin_modle;
	private TextView tv_horsepower;
	private TextView tv_transmission_type;
	private TextView tv_rear_axle;
	private TextView tv_drive;
	private TextView tv_wheelbase;
	private TextView tv_special;

	private TextView tv_get_money;
	private TextView tv_get_detail;
	
	private TextView tv_prices;
	private TextView tv_total;
	private TextView tv_payment;
	private TextView tv_maoli;
	private TextView tv_applicant;
	private TextView tv_applicant_time;
	private OrderTruckBean detail;
	/**
	 * Order passed in from the list; only its id is used, as the key for both the detail and the
	 * decision requests.
	 */
	private CarDoorPay bean;
	
	/**
	 * Values written to REQUEST_CODE to tag the request in flight; they must differ so that
	 * onResponse can tell the replies apart.
	 */
	public final static int SUBMIT = 22;
	public final static int DETAIL = 291;
	private BigRejectDialog bigRejectDialog;

	@Override
	public int initLayoutId() {
		return R.layout.activity_setcarcheck;
	}

	@Override
	public void initView() {
		setTitle(R.string.carsell_sellAll);
		loadingBottonView();
		// updateUI calls hideBottomBtn again with different flags, so the bottom buttons change
		// only once the detail has loaded.
		hideBottomBtn(false, true, true);

		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_type = (TextView) findViewById(R.id.tv_type);
		tv_time = (TextView) findViewById(R.id.tv_time);
		tv_brand = (TextView) findViewById(R.id.tv_brand);
		tv_publicmodle = (TextView) findViewById(R.id.tv_publicmodle);
		tv_series = (TextView) findViewById(R.id.tv_series);
		tv_vtype = (TextView) findViewById(R.id.tv_vtype);
		tv_cab_type = (TextView) findViewById(R.id.tv_cab_type);
		tv_color = (TextView) findViewById(R.id.tv_color);
		tv_engin_modle = (TextView) findViewById(R.id.tv_engin_modle);
		tv_horsepower = (TextView) findViewById(R.id.tv_horsepower);
		tv_transmission_type = (TextView) findViewById(R.id.tv_transmission_type);
		tv_rear_axle = (TextView) findViewById(R.id.tv_rear_axle);
		tv_drive = (TextView) findViewById(R.id.tv_drive);
		tv_wheelbase = (TextView) findViewById(R.id.tv_wheelbase);
		tv_special = (TextView) findViewById(R.id.tv_special);

		tv_get_money = (TextView) findViewById(R.id.tv_get_money);
		tv_get_detail = (TextView) findViewById(R.id.tv_get_detail);
		
		tv_prices = (TextView) findViewById(R.id.tv_prices);
		tv_total = (TextView) findViewById(R.id.tv_total);
		tv_payment = (TextView) findViewById(R.id.tv_payment);
		tv_maoli = (TextView) findViewById(R.id.tv_maoli);
		tv_applicant = (TextView) findViewById(R.id.tv_applicant);
		llyMain=(LinearLayout) getView(R.id.setcarcheck_llyMain);
		tv_applicant_time = (TextView) findViewById(R.id.tv_applicant_time);
		tvVin=(TextView) getView(R.id.check_tvVin);
		tvSellNumber=(TextView) getView(R.id.check_tvSellNumber);
		tvSeller=(TextView) getView(R.id.check_tvSeller);
		tvSellTime=(TextView) getView(R.id.check_tvSellTime);
		llyVin=(LinearLayout) getView(R.id.check_llyVin);
		sv_base = (ScrollView) getView(R.id.sv_base);
	}

	@Override
	public void initData() {
		Bundle mBundle=getIntent().getBundleExtra("bundle");
		// Without the order there is no id to request, so the screen closes instead of loading.
		if(null!=mBundle&&mBundle.containsKey("C_FLAG")){
			bean=(CarDoorPay) mBundle.getSerializable("C_FLAG");
			requestData();
			return;
		}
		finish();
	}

	@Override
	public void requestData() {
		// Set before sending so that onResponse treats the reply as detail data; a later operRate
		// overwrites it.
		REQUEST_CODE = DETAIL;
		showLoading(sv_base, getString(R.string.dataLoading));
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("id", bean.getId());
		HttpUtils.getInstance(SetCarCheckActivity.this).getSellTruckDetail(JSON.toJSONString(map), this, this);
	}

	@Override
	protected void onResponse(BaseBean mBean) {
		super.onResponse(mBean);
		// Routing reads the tag of the most recent request, so each reply is taken to belong to
		// the last call made.
		switch (REQUEST_CODE) {
		case SUBMIT:
			// Hands control back through BaseListActivity.returnToActivity with code 4, then
			// closes this screen.
			BaseListActivity.returnToActivity(SetCarCheckActivity.this,4, null, true);
			this.finish();
			break;
		case DETAIL:
			restoreView(sv_base);
			detail = JSON.parseObject(mBean.getData(), OrderTruckBean.class);
			updateUI();
			break;

		default:
			break;
		}
	}

	@Override
	public void updateUI() {
		// A null parse result leaves nothing to show, so the screen closes.
		if(null==detail){finish();return;}
		hideBottomBtn(false, false, false);
		tv_name.setText(detail.getCustomer_name());
		tv_type.setText(detail.getOrder_type());
		// VIN row is only shown for in-stock vehicles
		if(detail.getOrder_type().equals("现车")){
			llyVin.setVisibility(View.VISIBLE);
			// Several VINs arrive joined by colons and each goes on its own line, so "A:B" shows
			// as "A", a newline, then "B". The emptiness check keeps contains from running on a
			// missing value.
			if(HyUtil.isNoEmpty(detail.getVin())&&detail.getVin().contains(":")){
				tvVin.setText(detail.getVin().replace(":", "\n"));
			}else{
				tvVin.setText(detail.getVin());
			}
		}
		tv_time.setText(detail.getSale_time());
		tv_brand.setText(detail.getBrand_name());
		tv_publicmodle.setText(detail.getAnnouncement_model());
		tv_series.setText(detail.getSeries_name());
		tv_vtype.setText(detail.getCategory_name());
		tv_cab_type.setText(detail.getCab_model());
		tv_color.setText(detail.getColor());
		tv_engin_modle.setText(detail.getEngine_model());
		// The unit suffix P is appended to the raw horsepower value.
		tv_horsepower.setText(detail.getMax_horsepower()+"P");
		tv_transmission_type.setText(detail.getGear_box_model());
		tv_rear_axle.setText(detail.getAllow_model());
		tv_drive.setText(detail.getTruck_drive());
		tv_wheelbase.setText(detail.getWheel_dase());
		tv_special.setText(detail.getSpecial_demand());

		tv_get_money.setText(detail.getGift_money());
		tv_get_detail.setText(detail.getGift_detail());
		
		tv_prices.setText(detail.getSale_price());
		tv_total.setText(detail.getSale_total_price());
		tv_payment.setText(detail.getEarnest());
		tv_maoli.setText(detail.getMaoli_price());
		tv_applicant.setText(detail.getOperate_person_name_1());
		tv_applicant_time.setText(detail.getOperate_time_1());
		
		tvSeller.setText(detail.getSale_person_name());
		tvSellNumber.setText(detail.getSale_count());
		tvSellTime.setText(detail.getSale_time());
	}

	@Override
	protected void onFnOneClick() {
		// Type 1 is sent with an empty reject reason; only the reject path in onFnTwoClick
		// supplies text.
		operRate(1, "");
	}
	
	@Override
	protected void onFnTwoClick() {
		BigRejectDialog bigRejectDialog = new BigRejectDialog(SetCarCheckActivity.this);
		bigRejectDialog.show();
		// Nothing is sent until the dialog returns a reason, which is then submitted as type 2.
		bigRejectDialog.setReject(new BigRejectDialog.IGetReject() {
			
			@Override
			public void getString(String string) {
				operRate(2, string);
			}
		});
	}
	
	private void operRate(int type,String remarks){
		// Tagging the request as SUBMIT makes onResponse leave the screen instead of parsing
		// detail.
		REQUEST_CODE = SUBMIT;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("id", bean.getId());
		map.put("reject_reason", remarks);
		map.put("type", type);
		// Every decision reports now_status 2, the same order_status that the list screen queries.
		map.put("now_status", 2);
		PromptManager.showProgressDialog(SetCarCheckActivity.this, getString(R.string.uploading));
		HttpUtils.getInstance(SetCarCheckActivity.this).approvalOrder(JSON.toJSONString(map), this, this);
	}
	
	@Override
	protected void onErrorResponse() {
		super.onErrorResponse();
		// The retry always calls requestData, which reloads the detail even when the failed call
		// was a decision.
		showEmptyView(sv_base, getString(R.string.data_err), getString(R.string.onceAgin),new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				requestData();
			}
		});
	}

	
}
