/*
 * Shows one purchase order with its vehicle and stock figures and lets the user approve or reject
 * it. The order either arrives as a PurchaseEntity in the launching bundle or is fetched by id
 * when a JpushBean is present. The fetch and the approve or reject request both answer through the
 * same onResponse, so mNetType is set before each request to tell them apart. A finished approval
 * or rejection ends the screen with result code 4.
 */
package com.melrotra.erp.ui.purchase;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.CarBean;
import com.melrotra.erp.bean.JpushBean;
import com.melrotra.erp.bean.StockBean;
import com.melrotra.erp.bean.entity.PurchaseEntity;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.DateUtil;
import com.melrotra.erp.utils.PromptManager;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PurchaseOrderActivity extends BaseActivity {
	private PurchaseEntity mPurchaseBean;
	private TextView tv_orderApproval;
	private TextView tv_refitting;
	private TextView tv_refitStayOnline;
	private TextView tv_refitOffline;
	private TextView tv_paichanStayOnline;
	private TextView tv_chassisOffline;
	private TextView tv_chassisOnline;
	private TextView tv_refitOnline;
	private TextView tv_zhongzhuanStoreHouse;
	private TextView tv_zhongzhuanStoreHouseStay;
	private TextView tv_dealer;
	private TextView tv_nowStoreHouse;
	private TextView tv_storeHouseTotal;
	private TextView tv_brand;
	private TextView tv_carColor;
	private TextView tv_wheelBase;
	private TextView tv_carDrive;
	private TextView tv_announcementModel;
	private TextView tv_rearaxle;
	private TextView tv_rearaxleRatio;
	private TextView tv_cabModel;
	private TextView tv_cabType;
	private TextView tv_gearboxModel;
	private TextView tv_engineModel;
	private TextView tv_carSeries;
	private TextView tv_supplierName;
	private TextView tv_purchaseNumber;
	private TextView tv_operaTime;
	private TextView tv_operator;
	private TextView tv_approve_name;
	private TextView tv_approveTime;
	private EditText et_returnBack;
	private JpushBean mJpushBean;
	/**
	 * These are the request kinds stored in mNetType; the value current when a callback runs
	 * decides how the response is treated.
	 */
	private final int NETTYPE_GETDATA = 1;
	private final int NETTYPE_RATIFICATION = 2;
	private int mNetType = NETTYPE_GETDATA;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_purchase_order);
		// Both extras are optional; with neither, showData shows nothing and no request is made.
		Bundle bundle=getIntent().getBundleExtra("bundle");
		if(bundle!=null){
			mPurchaseBean = (PurchaseEntity)bundle.getSerializable("purchaseEntity");
			mJpushBean = (JpushBean)bundle.getSerializable("jpushBean");
		}
		initView();
	}

	@Override
	public void initView() {
		setTitle("定单审批");
		loadingBottonView();
		setBottonContext("批准","驳回");
		tv_supplierName = (TextView) findViewById(R.id.tv_supplier_name);
		tv_brand = (TextView) findViewById(R.id.tv_brand);
		tv_carColor = (TextView) findViewById(R.id.tv_carcolor);
		tv_wheelBase = (TextView) findViewById(R.id.tv_wheelbase);
		tv_carDrive = (TextView) findViewById(R.id.tv_car_drive);
		tv_announcementModel = (TextView) findViewById(R.id.tv_announcement_model);
		tv_rearaxle = (TextView) findViewById(R.id.tv_rearaxle);
		tv_rearaxleRatio = (TextView) findViewById(R.id.tv_rearaxle_ratio);
		tv_cabType = (TextView) findViewById(R.id.tv_cabtype);
		tv_cabModel = (TextView) findViewById(R.id.tv_cabmodel);
		tv_gearboxModel = (TextView) findViewById(R.id.tv_gearbox_model);
		tv_engineModel = (TextView) findViewById(R.id.tv_engine_model);
		tv_carSeries = (TextView) findViewById(R.id.tv_car_series);
		tv_orderApproval = (TextView) findViewById(R.id.tv_order_approval);
		tv_refitting = (TextView) findViewById(R.id.tv_refitting);
		tv_refitStayOnline = (TextView) findViewById(R.id.tv_refit_stay_online);
		tv_refitOffline = (TextView) findViewById(R.id.tv_refit_offline);
		tv_paichanStayOnline = (TextView) findViewById(R.id.tv_paichan_stay_online);
		tv_chassisOffline = (TextView) findViewById(R.id.tv_chassis_offline);
		tv_chassisOnline = (TextView) findViewById(R.id.tv_chassis_online);
		tv_refitOnline = (TextView) findViewById(R.id.tv_refit_online);
		tv_zhongzhuanStoreHouse = (TextView) findViewById(R.id.tv_zhongzhuan_storehouse);
		tv_zhongzhuanStoreHouseStay = (TextView) findViewById(R.id.tv_zhongzhuan_storehouse_stay);
		tv_dealer = (TextView) findViewById(R.id.tv_dealer);
		tv_nowStoreHouse = (TextView) findViewById(R.id.tv_now_storehouse);
		tv_storeHouseTotal = (TextView) findViewById(R.id.tv_storehouse_total);
		tv_purchaseNumber = (TextView) findViewById(R.id.tv_purchase_number);
		tv_operaTime = (TextView) findViewById(R.id.tv_operatime);
		tv_operator = (TextView) findViewById(R.id.tv_operator);
		tv_approve_name = (TextView) findViewById(R.id.tv_approve_name);
		tv_approveTime = (TextView) findViewById(R.id.tv_approve_time);
		et_returnBack = (EditText) findViewById(R.id.et_returnback);
		// Passed-in data is shown first, and when a push bean exists the fetched order redraws the
		// same views.
		showData(mPurchaseBean);
		if(mJpushBean!=null){
			setNetType(NETTYPE_GETDATA);
			getPurchaseOrderData();
		}
	}

	private void setNetType(int mNetTypeCode) {
		mNetType=mNetTypeCode;
	}

    private void getPurchaseOrderData() {
		HttpUtils httpUtils = HttpUtils.getInstance(this);
		Map<String, String> map = new HashMap<String, String>();
		map.put("userId", ConfigManager.getIntValue(getApplicationContext(), "userId") + "");
		// The fetch identifies the order by the push bean's id and status, not by mPurchaseBean.
		map.put("id", mJpushBean.getId() + "");
		map.put("orderStatus", mJpushBean.getStatus() + "");
		JSONObject object = new JSONObject(map);
		PromptManager.showProgressDialog(this,"正在努力获取订单信息，请稍后...");
		httpUtils.getPurchaseOrderData(object.toString(), this, this);
	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		// The dialog is closed before branching because both request kinds open one.
		PromptManager.closeProgressDialog();
		switch (mNetType){
			case NETTYPE_GETDATA:
				if (baseBean.getResponse_status() == 200) {
					if (!TextUtils.isEmpty(baseBean.getData())) {
						// A successful fetch replaces mPurchaseBean, so a later approval or
						// rejection uses the fetched order's id.
						mPurchaseBean = JSON.parseObject(baseBean.getData(), PurchaseEntity.class);
						showData(mPurchaseBean);
					} else {
						finish();
					}
				} else {
					finish();
				}
				// The server message is toasted on every fetch outcome, even after finish has been
				// requested.
				PromptManager.showToast(getApplicationContext(),baseBean.getResult_info());
				break;
			case NETTYPE_RATIFICATION:
				if (baseBean != null) {
					PromptManager.showToast(getApplicationContext(), baseBean.getResult_info());
				}
				// Result code 4 is set whatever status the server returned, so the caller learns
				// only that a decision was sent.
				setResult(4);
				finish();
				break;
			default:
				break;
		}
	}

    @Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
		// Only a failed fetch closes the screen; a failed approval or rejection leaves the order
		// open so the buttons can be pressed again.
		if(mNetType==NETTYPE_GETDATA)
		 finish();
	}

	/**
	 * 批准或否决订单的方法
	 */
	private void ratificationOrder(int code) {
		// Sends the decision with the current user as second operator and the current time in
		// yyyy-MM-dd HH:mm. Code 1 approves; any other code rejects and adds the trimmed text of
		// et_returnBack as rejectReason, e.g. "  wrong color " becomes "wrong color".
		// mPurchaseBean must be set, since its id names the order.
		HttpUtils httpUtils = HttpUtils.getInstance(this);
		Map<String, String> map = new HashMap<String, String>();
		map.put("id", mPurchaseBean.getId() + "");
		map.put("operatePerson_2", ConfigManager.getIntValue(getApplicationContext(), "userId") + "");
        map.put("operateTime_2", DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm"));
		map.put("orderStatus", code + "");
		if (code == 1)
			PromptManager.showProgressDialog(this, "正在批准中， 请稍后...");
		else {
			map.put("rejectReason", et_returnBack.getText().toString().trim());
			PromptManager.showProgressDialog(this, "正在驳回中， 请稍后...");
		}
		httpUtils.ratificationPurchaseOrder(new JSONObject(map).toString(), this, this);
	}

	/**
	 * 将订单信息显示到界面
	 */
	private void showData(PurchaseEntity bean) {
		// The guard tests mPurchaseBean rather than bean; every call here passes mPurchaseBean, so
		// the two agree.
		if (mPurchaseBean != null) {
			CarBean carBean=bean.getCarInfo();
			if(carBean!=null){
				tv_brand.setText(carBean.getBrand());
				tv_carColor.setText(carBean.getCarColor());
				// Concatenating with "" hands setText a String whatever the getter returns,
				// because a bare int would be taken as a string resource id.
				tv_wheelBase.setText("" + carBean.getWheelbase());
				tv_carDrive.setText(carBean.getCarDrive());
				tv_announcementModel.setText(carBean.getAnnouncementModel());
				tv_rearaxle.setText(carBean.getRearAxle());
				tv_rearaxleRatio.setText(carBean.getRearAxleRatio());
				tv_cabType.setText("" + carBean.getCabType());
				tv_cabModel.setText(carBean.getCabModel());
				tv_gearboxModel.setText(carBean.getGearBoxModel());
				tv_engineModel.setText(carBean.getEngineModel());
				tv_carSeries.setText(carBean.getCarSeries());
			}
			StockBean stockBean=bean.getStockInfo();
			if(stockBean!=null){
				// Stock counts are shown even when zero; when the order has no stock info the
				// whole block is skipped and those views keep whatever they held.
				tv_orderApproval.setText(""+stockBean.getOrderApproval());
				tv_refitting.setText(""+stockBean.getRefitting());
				tv_refitStayOnline.setText(""+stockBean.getRefitStayOnline());
				tv_refitOffline.setText(""+stockBean.getRefitOffline());
				tv_paichanStayOnline.setText(""+stockBean.getPaichanStayOnline());
				tv_chassisOffline.setText(""+stockBean.getChassisOffline());
				tv_chassisOnline.setText(""+stockBean.getChassisOnline());
				tv_refitOnline.setText(""+stockBean.getRefitOnelie());
				tv_zhongzhuanStoreHouse.setText(""+stockBean.getZhongzhuanStorehouse());
				tv_zhongzhuanStoreHouseStay.setText(""+stockBean.getZhongzhuanStorehouseStay());
				tv_dealer.setText(""+stockBean.getDealerNum());
				tv_nowStoreHouse.setText(""+stockBean.getNowStorehouse());
				tv_storeHouseTotal.setText(""+stockBean.getStorehouseTotal());
			}
			tv_supplierName.setText(bean.getSupplierName());
			tv_purchaseNumber.setText(bean.getPurchaseCount()+"");
			tv_operaTime.setText(bean.getOperateTime_1());
			tv_operator.setText(bean.getOperatePerson_1Name());
			// Any stored reject reason is preloaded into the editable field, so a rejection sends
			// it again unless the user edits it.
			et_returnBack.setText(bean.getRejectReason());
            // Before a decision exists, the approver fields show a preview: the current time in
            // the same format ratificationOrder sends, and the signed-in user's name from
            // ConfigManager.
            if(!TextUtils.isEmpty(mPurchaseBean.getOperateTime_2())){
				tv_approveTime.setText(mPurchaseBean.getOperateTime_2());
			}else{
                tv_approveTime.setText(DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm"));
			}
			if(!TextUtils.isEmpty(mPurchaseBean.getOperatePerson_2Name())){
				tv_approve_name.setText(mPurchaseBean.getOperatePerson_2Name());
			}else{
				tv_approve_name.setText(ConfigManager.getStringValue(getApplicationContext(), "name"));
			}
		}
	}

	@Override
	public void onClick(View v) {
		// super.onClick runs first; then agree sends code 1 and disagree sends code 0, with
		// mNetType switched beforehand so the response is handled as a decision.
		super.onClick(v);
		switch (v.getId()){
			case R.id.layout_agree:
				setNetType(NETTYPE_RATIFICATION);
				ratificationOrder(1);
				break;
			case R.id.layout_disagree:
				setNetType(NETTYPE_RATIFICATION);
				ratificationOrder(0);
				break;
			default:

				break;
		}
	}
}
