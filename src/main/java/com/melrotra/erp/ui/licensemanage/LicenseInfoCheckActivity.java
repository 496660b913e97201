/*
 * Shows a license-information approval screen with license photos and sends the approver's
 * decision. onCreate reads a CarLicenseEntity and a JpushBean from the "bundle" extra, and
 * initView binds the views and renders the entity. A JpushBean triggers a server fetch, and its
 * reply is rendered again. showDate builds the license layout, the photo list and the text fields
 * in that order, since initImageData and showFee both depend on the type that addLicense stores.
 * REQUEST_CODE tells the shared response callbacks whether a reply answers the fetch (1) or the
 * decision (2).
 */
package com.melrotra.erp.ui.licensemanage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.melrotra.erp.adapter.MyListGvImageAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.CarLicense;
import com.melrotra.erp.bean.JpushBean;
import com.melrotra.erp.bean.MyPhotos;
import com.melrotra.erp.bean.entity.CarLicenseEntity;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.DateUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.MyListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LicenseInfoCheckActivity extends BaseLicenseActivity {
	private TextView tv_vin;
	private TextView tv_totalfee;
	private TextView tv_name;
	private TextView tv_businessJiesuanMoney;
	private TextView tv_noJiesuanMoney;
	private TextView tv_saleAdvisorName;
	private TextView tv_registdate;
	private TextView tv_validtime;
	private TextView tv_licensePlate;
	private TextView tv_infoPifuPersonName;
	private TextView tv_infopifutime;
	private EditText et_note;
	private JpushBean mJpushBean;

	private MyListView mylist;
	/**
	 * Backing list for mylist; initImageData appends to it, and each entry pairs a number, a
	 * caption and an image value from the record.
	 */
	private List<MyPhotos> mBeans = new ArrayList<MyPhotos>();
	private MyListGvImageAdapter myListGvImageAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_licenseinfocheck);
		setTitle("牌证信息审批");
		Bundle bundle = getIntent().getBundleExtra("bundle");
		mCarLicenseEntity = (CarLicenseEntity) bundle.getSerializable("CarLicenseEntity");
		mJpushBean = (JpushBean) bundle.getSerializable("jpushBean");
		initView();
	}

	@Override
	public void initView() {
		loadingBottonView();
		tv_totalfee = (TextView) findViewById(R.id.tv_totalfee);
		mylist = (MyListView) findViewById(R.id.mylist);
		line_content = (LinearLayout) findViewById(R.id.line_content);
		tv_vin = (TextView) findViewById(R.id.tv_vin);
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_businessJiesuanMoney = (TextView) findViewById(R.id.tv_businessJiesuanMoney);
		tv_noJiesuanMoney = (TextView) findViewById(R.id.tv_noJiesuanMoney);
		tv_saleAdvisorName = (TextView) findViewById(R.id.tv_saleAdvisorName);
		tv_registdate = (TextView) findViewById(R.id.tv_registdate);
		tv_validtime = (TextView) findViewById(R.id.tv_validtime);
		tv_licensePlate = (TextView) findViewById(R.id.tv_licensePlate);
		tv_infoPifuPersonName = (TextView) findViewById(R.id.tv_infoPifuPersonName);
		tv_infopifutime = (TextView) findViewById(R.id.tv_infopifutime);
		et_note = (EditText) findViewById(R.id.et_note);
		// showDate does nothing when no entity came with the intent; the fetch below can then
		// supply one.
		showDate();
		getLicenseInfoData();
	}

	/**
	 * Sends the push payload's id, orderStatus and licenseType through getContrbutionsData;
	 * without a JpushBean no request is made.
	 */
	private void getLicenseInfoData() {
		if (mJpushBean != null) {
			// Marks the pending request as the fetch, so onResponse parses and renders the reply.
			REQUEST_CODE = 1;
			HttpUtils httpUtils = HttpUtils.getInstance(this);
			Map<String, String> maps = new HashMap<String, String>();
			maps.put("id", mJpushBean.getId() + "");
			maps.put("orderStatus", mJpushBean.getOrderStatus() + "");
			maps.put("licenseType", mJpushBean.getLicenseType());
			JSONObject jsonObject = new JSONObject(maps);
			PromptManager.showProgressDialog(this, "正在努力获取牌证信息，请稍后...");
			httpUtils.getContrbutionsData(jsonObject.toString(), this, this);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// super.onClick runs first for every click; agree sends decision 1 and disagree sends
		// decision 0.
		switch (v.getId()) {
		case R.id.layout_agree: {
			approve(1);
		}
			break;
		case R.id.layout_disagree: {
			approve(0);
		}
			break;
		}
	}

	/**
	 * Order matters: addLicense sets type, which initImageData uses to choose photos and showFee
	 * uses to choose the layout.
	 */
	private void showDate() {
		if (mCarLicenseEntity != null) {
			addLicense();
			initImageData();
			CarLicense carLicense = mCarLicenseEntity.getCarLicense();
			if (carLicense != null) {
				// Money fields are shown as the raw value with a currency suffix appended.
				tv_totalfee.setText(carLicense.getEarnTotalPrice() + "元");
				tv_vin.setText(carLicense.getVin());
				tv_name.setText(carLicense.getMemberName());
				tv_businessJiesuanMoney.setText(carLicense.getBusinessJiesuanMoney() + "元");
				tv_noJiesuanMoney.setText(carLicense.getNoJiesuanMoney() + "元");
				tv_saleAdvisorName.setText(carLicense.getSaleAdvisorName());
				tv_registdate.setText(carLicense.getRegisteTime());
				tv_validtime.setText(carLicense.getValidTime());
				tv_licensePlate.setText(carLicense.getLicensePlate());
				// Approver and time come from the record when it has them; otherwise the stored
				// user name and the current minute are shown.
				if (!TextUtils.isEmpty(carLicense.getInfoPifuPersonName())) {
					tv_infoPifuPersonName.setText(carLicense.getInfoPifuPersonName());
				} else {
					String name = ConfigManager.getStringValue(getApplicationContext(), "name");
					tv_infoPifuPersonName.setText(name);
				}
				if (!TextUtils.isEmpty(carLicense.getInfoPifuTime())) {
					tv_infopifutime.setText(carLicense.getInfoPifuTime());
				} else {
					tv_infopifutime.setText(DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm"));
				}
				// Shows any earlier rejection reason, the same field approve fills when rejecting.
				et_note.setText(carLicense.getRejectReason_5());
				showFee();
			}
		}
	}

	/**
	 * Adds the photos for the current type, then always adds entry 1 last. For example, type 1
	 * gives three entries numbered 2, 3 and 1, the other known types give two, and an unmatched
	 * type gives only entry 1.
	 */
	private void initImageData() {
		switch (type) {
		case DRIVINGLICENSE:
			mBeans.add(new MyPhotos(2, "登记图片", mCarLicenseEntity.getCarLicense().getRegisterImg()));
			mBeans.add(new MyPhotos(3, "行驶图片", mCarLicenseEntity.getCarLicense().getDriveLicenseImg()));
			break;
		case ROADTRANSPORTLICENSE:
			mBeans.add(new MyPhotos(4, "道路运输图片", mCarLicenseEntity.getCarLicense().getTransportLicenseImg()));
			break;
		case WEIHUALICENSE:
			mBeans.add(new MyPhotos(5, "危化证图片", mCarLicenseEntity.getCarLicense().getDangerousLicenseImg()));
			break;
		case TWOMAINTAINLICENSE:
			mBeans.add(new MyPhotos(6, "二级维护证图片", mCarLicenseEntity.getCarLicense().getMaintainLicenseImg()));
			break;
		}
		mBeans.add(new MyPhotos(1, "客户领条图片", mCarLicenseEntity.getCarLicense().getLingtiaoImg()));
		// A new adapter over the whole list is built on each call, and setShow(true) is applied
		// before it is attached.
		myListGvImageAdapter = new MyListGvImageAdapter(this, mBeans);
		myListGvImageAdapter.setShow(true);
		mylist.setAdapter(myListGvImageAdapter);
	}

	/**
	 * The parameter type shadows the license-type field and holds the decision: 1 approves, 0
	 * rejects. It reads the id from mCarLicenseEntity, so a record must already be loaded.
	 */
	private void approve(int type) {
		REQUEST_CODE = 2;
		HttpUtils httpUtils = HttpUtils.getInstance(this);
		Map<String, String> maps = new HashMap<String, String>();
		maps.put("id", mCarLicenseEntity.getCarLicense().getId() + "");
		// orderStatus is fixed at "5" on this screen, and the time, person and reject-reason keys
		// carry the matching _5 suffix.
		maps.put("orderStatus", "5");
		maps.put("status", type + "");
		maps.put("operateTime_5", DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm"));
		// The approver is the int stored under "userId", sent as text; the time uses the same
		// minute format as the display.
		maps.put("operatePerson_5", ConfigManager.getIntValue(getApplicationContext(), "userId") + "");
		if (type == 1) {
			PromptManager.showProgressDialog(this, "批准中,请稍等...");
		} else {
			PromptManager.showProgressDialog(this, "驳回中,请稍等...");
			// Only a rejection sends the note as its reason; an approval leaves it out.
			maps.put("rejectReason_5", et_note.getText().toString());
		}
		JSONObject jsonObject = new JSONObject(maps);
		httpUtils.checkLicense(jsonObject.toString(), this, this);
	}

	@Override
	protected void onResponse(BaseBean bean) {
		super.onResponse(bean);
		// Branches on REQUEST_CODE because the fetch and the decision share this callback.
		if (REQUEST_CODE == 1) {
			PromptManager.closeProgressDialog();
			// A 200 status with empty data, or any other status, shows the server's message and
			// closes the screen.
			if (bean.getResponse_status() == 200) {
				if (!TextUtils.isEmpty(bean.getData())) {
					// The parsed entity replaces any entity from the intent; showDate runs its own
					// null check, so a null parse result renders nothing.
					mCarLicenseEntity = JSON.parseObject(bean.getData(), CarLicenseEntity.class);
					showDate();
				} else {
					PromptManager.showToast(getApplicationContext(), bean.getResult_info());
					finish();
				}
			} else {
				PromptManager.showToast(getApplicationContext(), bean.getResult_info());
				finish();
			}
		} else if (REQUEST_CODE == 2) {
			// Any reply to the decision shows its message and closes the screen with result code
			// 4; this branch does not check the response status.
			PromptManager.showToast(getApplicationContext(), bean.getResult_info());
			PromptManager.closeProgressDialog();
			setResult(4);
			finish();
		}

	}

	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
		// A failed fetch closes the screen; a failed decision leaves it open.
		if (REQUEST_CODE == 1) {
			finish();
		}
	}

}
