/*
 * Shows one borrow-car order for approval and sends the approver's decision. initData takes the
 * CarDoorPay passed under "C_FLAG", and requestData fetches its detail with order_status 2.
 * onResponse parses that detail into borrowDetail, and updateUI fills the text fields and the car
 * list. Approve sends type 1; reject first opens a reason dialog, then sends type 2. REQUEST_CODE
 * is set before each request so that onResponse can tell a detail reply from a submit reply.
 */
package com.melrotra.erp.ui.car.borrowcar;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.borrowcar.BorrowCarAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.car.BorrowTruckBean;
import com.melrotra.erp.bean.cardoor.CarDoorPay;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.BigRejectDialog;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.MyListView;

import java.util.HashMap;
import java.util.Map;

/**
 * 借车审批
 */
public class BorrowCarCheckActivity extends BaseActivity {
	/**
	 * Request codes stored in REQUEST_CODE before each call; onResponse switches on them, so the
	 * two values only need to differ.
	 */
	public final static int SUBMIT = 22;
	public final static int DETAIL = 291;
	private LinearLayout llyMain;
	private MyListView lvData;
	private CarDoorPay bean;
	private BigRejectDialog bigRejectDialog;
	private BorrowCarAdapter adapter;
	private ScrollView sv_base;
	private BorrowTruckBean borrowDetail;
	private TextView tv_use, tv_loan_time, tv_return_time, tv_applicant, tv_applicant_time;

	@Override
	public int initLayoutId() {
		return R.layout.activity_borrowcar_check;
	}

	@Override
	public void initView() {
		setTitle(R.string.carBorrow_approval);
		loadingBottonView();
		hideBottomBtn(false, true, true);
		tv_use = (TextView) findViewById(R.id.tv_use);
		llyMain = (LinearLayout) getView(R.id.borrowCar_llyMain);
		sv_base = (ScrollView) getView(R.id.sv_base);
		lvData = (MyListView) getView(R.id.borrowCar_lvData);
		tv_loan_time = (TextView) findViewById(R.id.tv_loan_time);
		tv_return_time = (TextView) findViewById(R.id.tv_return_time);
		tv_applicant = (TextView) findViewById(R.id.tv_applicant);
		tv_applicant_time = (TextView) findViewById(R.id.tv_applicant_time);

		if (!HyUtil.isNetConect(this)) {
			showNoDataLly(llyMain);
		}
	}

	@Override
	public void initData() {
		Bundle mBundle = getIntent().getBundleExtra("bundle");
		// Without the bundle or its "C_FLAG" entry there is no order id to load, so the screen
		// closes at once.
		if (mBundle == null || !mBundle.containsKey("C_FLAG")) {
			finish();
		} else {
			bean = (CarDoorPay) mBundle.getSerializable("C_FLAG");
			requestData();
		}
	}

	@Override
	public void requestData() {
		REQUEST_CODE = DETAIL;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("id", bean.getId());
		map.put("order_status", 2);
		showLoading(sv_base, getString(R.string.dataLoading));
		HttpUtils.getInstance(this).getBorrowTruckDetail(JSON.toJSONString(map), this, this);
	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		super.onResponse(baseBean);
		switch (REQUEST_CODE) {
		case SUBMIT:
			// A submit reply calls BaseListActivity.returnToActivity with code 4, then finishes
			// this screen.
			BaseListActivity.returnToActivity(this, 4, null, true);
			finish();
			break;
		case DETAIL:
			borrowDetail = JSON.parseObject(baseBean.getData(), BorrowTruckBean.class);
			restoreView(sv_base);
			updateUI();
			break;

		default:
			break;
		}
	}

	@Override
	public void updateUI() {
		// A null parse result closes the screen instead of leaving the fields blank.
		if (borrowDetail == null) {
			finish();
		} else {
			// initView called hideBottomBtn with true flags; here all flags are false, once there
			// is detail to decide on.
			hideBottomBtn(false, false, false);
			tv_use.setText(borrowDetail.getCar_use());
			tv_loan_time.setText(borrowDetail.getBorrow_car_time());
			tv_return_time.setText(borrowDetail.getPlan_return_time());
			tv_applicant.setText(borrowDetail.getOperate_person_name_1());
			tv_applicant_time.setText(borrowDetail.getOperate_time_1());

			if (HyUtil.isNoEmpty(borrowDetail.getDetail())) {
				// The adapter is built on the first load and refreshed on later ones. An empty
				// detail list leaves the previous rows untouched.
				if (adapter == null) {
					adapter = new BorrowCarAdapter(this, borrowDetail.getDetail());
					lvData.setAdapter(adapter);
				} else {
					adapter.refresh(borrowDetail.getDetail());
				}
			}
		}
	}

	@Override
	protected void onFnOneClick() {
		// Approval sends type 1 with an empty reject reason.
		operRate(1, "");
	};

	@Override
	protected void onFnTwoClick() {
		// Rejection waits for the dialog callback, which passes the typed reason to operRate as
		// type 2.
		bigRejectDialog = new BigRejectDialog(BorrowCarCheckActivity.this);
		bigRejectDialog.show();
		bigRejectDialog.setReject(new BigRejectDialog.IGetReject() {

			@Override
			public void getString(String str) {
				operRate(2, str);
			}
		});
	};

	/**
	 * order_status and now_status are both 2 on this screen; ReturnCarCheckActivity sends 5
	 * instead.
	 */
	private void operRate(int type, String reason) {
		REQUEST_CODE = SUBMIT;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("id", bean.getId());
		map.put("reject_reason", reason);
		map.put("order_status", 2);
		map.put("type", type);
		map.put("now_status", 2);
		PromptManager.showProgressDialog(this, getString(R.string.uploading));
		HttpUtils.getInstance(this).operateBorrowTruck(JSON.toJSONString(map), this, this);
	}

	@Override
	protected void onErrorResponse() {
		super.onErrorResponse();
		// Retry calls requestData, which resets REQUEST_CODE to DETAIL, so it reloads the detail
		// rather than resending a decision.
		showEmptyView(sv_base, getString(R.string.data_err), getString(R.string.onceAgin), new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				requestData();
			}
		});
	}
}
