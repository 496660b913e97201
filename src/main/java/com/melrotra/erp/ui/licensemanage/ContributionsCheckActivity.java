/*
 * Shows a payment-order approval screen for one car license and sends the approver's decision.
 * onCreate reads a CarLicenseEntity and a JpushBean from the intent's "bundle" extra. initView
 * binds the views, renders the entity if one came in, and fetches the record from the server when
 * a JpushBean is present. Both requests share onResponse and onErrorResponse; REQUEST_CODE, set
 * just before each request, tells them whether a reply answers the fetch (1) or the decision (2).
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
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.CarLicense;
import com.melrotra.erp.bean.JpushBean;
import com.melrotra.erp.bean.entity.CarLicenseEntity;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.DateUtil;
import com.melrotra.erp.utils.PromptManager;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ContributionsCheckActivity extends BaseLicenseActivity {
	private TextView tv_vip;
	private TextView tv_name;
	private TextView tv_carprice;// 整车售价
	private TextView tv_carvin;
	private TextView tv_announcementmodel;
	private TextView tv_cartype;
	private TextView tv_totalfee;// 合计
	private TextView tv_sale_adviser;// 销售顾问
	private TextView tv_transactor;// 经办人
	private TextView tv_checker;// 审批人
	private TextView tv_check_time;// 审批时间
	private EditText et_remark;

	private JpushBean mJpushBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contributionscheck);
		// The launching intent must carry a "bundle" extra; either entry in it may be absent, and
		// the null checks in initView and getContrbutionsData decide which path runs.
		Bundle bundle = getIntent().getBundleExtra("bundle");
		mCarLicenseEntity = (CarLicenseEntity) bundle.getSerializable("CarLicenseEntity");
		mJpushBean = (JpushBean) bundle.getSerializable("jpushBean");
		initView();
	}

	@Override
	public void initView() {
		setTitle("开缴款单审批");
		loadingBottonView();
		tv_vip = (TextView) findViewById(R.id.tv_vip);
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_carprice = (TextView) findViewById(R.id.tv_carprice);
		tv_carvin = (TextView) findViewById(R.id.tv_carvin);
		tv_announcementmodel = (TextView) findViewById(R.id.tv_announcementmodel);
		tv_cartype = (TextView) findViewById(R.id.tv_cartype);
		line_content = (LinearLayout) findViewById(R.id.line_content);
		tv_totalfee = (TextView) findViewById(R.id.tv_totalfee);
		tv_sale_adviser = (TextView) findViewById(R.id.tv_sale_adviser);// 销售顾问
		tv_transactor = (TextView) findViewById(R.id.tv_transactor);// 经办人
		tv_checker = (TextView) findViewById(R.id.tv_checker);// 审批人
		tv_check_time = (TextView) findViewById(R.id.tv_check_time);// 审批时间
		et_remark = (EditText) findViewById(R.id.et_remark);// 审批事由
		// An entity from the intent is shown at once; the fetch below may still run and render the
		// server's copy.
		if (mCarLicenseEntity != null) {
			addLicense();
			showDate();
		}
		getContrbutionsData();
	}

	private void getContrbutionsData() {
		// Only a push payload triggers a fetch. id and orderStatus become text by appending an
		// empty string, e.g. id 12 is sent as "12", while licenseType is put as returned.
		if (mJpushBean != null) {
			// Marks the pending request as the fetch, so onResponse parses the reply into
			// mCarLicenseEntity.
			REQUEST_CODE = 1;
			HttpUtils httpUtils = HttpUtils.getInstance(this);
			Map<String, String> maps = new HashMap<String, String>();
			maps.put("id", mJpushBean.getId() + "");
			maps.put("orderStatus", mJpushBean.getOrderStatus() + "");
			maps.put("licenseType", mJpushBean.getLicenseType());
			JSONObject jsonObject = new JSONObject(maps);
			PromptManager.showProgressDialog(this, "正在努力获取开缴款单信息，请稍后...");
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
	 * The parameter type shadows the license-type field and holds the decision: 1 approves, 0
	 * rejects. It reads the id from mCarLicenseEntity, so a record must already be loaded.
	 */
	private void approve(int type) {
		REQUEST_CODE = 2;
		HttpUtils httpUtils = HttpUtils.getInstance(this);
		Map<String, String> maps = new HashMap<String, String>();
		maps.put("id", mCarLicenseEntity.getCarLicense().getId() + "");
		// orderStatus is fixed at "2" here, and the time, person and reject-reason keys carry the
		// same _2 suffix.
		maps.put("orderStatus", "2");
		maps.put("status", type + "");
		// Formatted to the minute with "yyyy-MM-dd HH:mm", e.g. 2:05 pm gives a time part of
		// 14:05.
		maps.put("operateTime_2", DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm"));
		// The approver is the int stored under "userId", sent as text.
		maps.put("operatePerson_2", ConfigManager.getIntValue(getApplicationContext(), "userId") + "");
		if (type == 1) {
			PromptManager.showProgressDialog(this, "批准中,请稍等...");
		} else {
			PromptManager.showProgressDialog(this, "驳回中,请稍等...");
			// Only a rejection sends the remark as its reason; an approval leaves it out even when
			// the field has text.
			maps.put("rejectReason_2", et_remark.getText().toString());
		}
		JSONObject jsonObject = new JSONObject(maps);
		httpUtils.checkLicense(jsonObject.toString(), this, this);
	}

	/**
	 * Fills the text views from the entity's CarLicense and ends with showFee, so addLicense must
	 * already have set type and created the fee layout.
	 */
	private void showDate() {
		CarLicense car = mCarLicenseEntity.getCarLicense();
		if (car != null) {
			tv_vip.setText(car.getMemberName());
			tv_carvin.setText(car.getVin());
			tv_totalfee.setText(car.getEarnTotalPrice() + "元");
			tv_sale_adviser.setText(car.getSaleAdvisorName());
			tv_transactor.setText(car.getHandlerName());
			tv_name.setText(car.getOwnerName());
			tv_carprice.setText(car.getWholeCarSalePrice() + "元");
			tv_announcementmodel.setText(car.getAnnouncementModel());
			tv_cartype.setText(car.getCarTypes());
			// Approver and time come from the record when it has them; otherwise the stored user
			// name and the current minute are shown.
			if (!TextUtils.isEmpty(car.getJiaokuanPifuPersonName())) {
				tv_checker.setText(car.getJiaokuanPifuPersonName());
			} else {
				String name = ConfigManager.getStringValue(getApplicationContext(), "name");
				tv_checker.setText(name);
			}
			if (!TextUtils.isEmpty(car.getJiaokuanPifuTime())) {
				tv_check_time.setText(car.getJiaokuanPifuTime());
			} else {
				tv_check_time.setText(DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm"));
			}
			et_remark.setText(car.getRejectReason_2());
			showFee();
		}
	}

	@Override
	protected void onResponse(BaseBean bean) {
		super.onResponse(bean);
		// Branches on REQUEST_CODE because both requests share this callback.
		if (REQUEST_CODE == 1) {
			PromptManager.closeProgressDialog();
			// A 200 status with empty data, or any other status, shows the server's message and
			// closes the screen.
			if (bean.getResponse_status() == 200) {
				if (!TextUtils.isEmpty(bean.getData())) {
					// The parsed entity replaces any entity passed in the intent, and addLicense
					// adds a layout for its type.
					mCarLicenseEntity = JSON.parseObject(bean.getData(), CarLicenseEntity.class);
					if (mCarLicenseEntity != null) {
						addLicense();
						showDate();
					}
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
