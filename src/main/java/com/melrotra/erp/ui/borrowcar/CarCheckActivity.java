/*
 * Shows one borrow-car request and sends an approval or a rejection for it. The request comes
 * either as a "carBorrow" bean from the list, or as a "jpushBean", in which case getBorrowCarInfo
 * first loads the record from the server. REQUEST_CODE records which request is outstanding: 1
 * makes onResponse fill the form, and 2 makes it handle the approval result, set result code 4,
 * and close the screen on success.
 */
package com.melrotra.erp.ui.borrowcar;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.CarBorrowBean;
import com.melrotra.erp.bean.JpushBean;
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

/**
 * 借车审批界面，用于查看借车信息并批准或驳回
 */
public class CarCheckActivity extends BaseActivity {

	private CarBorrowBean carBorrowBean;
	private JpushBean jpushBean;
	
	private TextView tv_name;// 借车人
	private TextView tv_vin;// vin码
	private TextView tv_driver;// 司机
	private TextView tv_storeroom;// 库管
	private TextView tv_lend_date;//借车日期
	private EditText et_apply;//申请理由
	private TextView tv_return_car_date;//归还日期
	private TextView tv_approved;//审批人
	private TextView tv_approved_date;//审批时间
	//不同意的理由
	private EditText et_reject_reasons;
	private TextView tv_operator;
	private TextView tv_operator_time;
	/**
	 * Sent as the "status" field by agreeOrNot: 1 approves, 0 rejects.
	 */
	public static final int AGREE=1;
	public static final int DISAGREE=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_carchek);
		// The "bundle" extra must exist; either of the two entries may be missing.
		Bundle bundle=getIntent().getBundleExtra("bundle");
		carBorrowBean=(CarBorrowBean) bundle.getSerializable("carBorrow");
		jpushBean=(JpushBean) bundle.getSerializable("jpushBean");
		
		if (jpushBean!= null) {
			//获取借车信息
			getBorrowCarInfo();
		}
		initView();
	}
	
	@Override
	public void initView() {
		setTitle("借车审批");
		loadingBottonView();
		setBottonContext("批准", "驳回");
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_vin = (TextView) findViewById(R.id.tv_vin);
		tv_driver = (TextView) findViewById(R.id.tv_driver);
		tv_storeroom = (TextView) findViewById(R.id.tv_storeroom);
		tv_lend_date = (TextView) findViewById(R.id.tv_lend_date);
		et_apply = (EditText) findViewById(R.id.et_apply);
		// Not focusable, so the borrower's reason is shown read-only while the reject-reason field
		// stays editable.
		et_apply.setFocusable(false);
		tv_return_car_date = (TextView) findViewById(R.id.tv_return_car_date);
		tv_approved = (TextView) findViewById(R.id.tv_approved);
		tv_approved_date = (TextView) findViewById(R.id.tv_approve_date);
		
		et_reject_reasons = (EditText) finId(R.id.et_reject_reasons);
		tv_operator = (TextView) findViewById(R.id.tv_operator);
		tv_operator_time = (TextView) findViewById(R.id.tv_operator_time);
		// On the push path carBorrowBean is still null here, so setData does nothing until the
		// fetched record arrives.
		setData();
	}


	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		//批准
		case R.id.layout_agree:
			agreeOrNot(AGREE);
			break;
		case R.id.layout_disagree://驳回
			agreeOrNot(DISAGREE);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 获取借车信息
	 */
	private void getBorrowCarInfo() {
		// Marks the outstanding request so onResponse treats the reply as record data.
		REQUEST_CODE=1;
		HttpUtils httpUtils = HttpUtils.getInstance(this);
		Map<String, String> map = new HashMap<String, String>();
		map.put("id", jpushBean.getId()+"");
		map.put("status", jpushBean.getStatus()+"");
		map.put("userId", ""+ConfigManager.getIntValue(getApplicationContext(), "userId"));
		JSONObject object = new JSONObject(map);
		PromptManager.showProgressDialog(this, "正在努力获取借车信息， 请稍后...");
		httpUtils.getBorrowCarInfoById(object.toString(), this, this);
	}
	
	@SuppressLint("NewApi") private void setData() {
		// When the record has no approver or approval time yet, the stored login name and the
		// current time (for example "2024-03-05 14:30" in yyyy-MM-dd HH:mm form) are shown in
		// their place.
		if(carBorrowBean!=null){
			tv_name.setText(carBorrowBean.getBorrowCarPersonName());
			tv_vin.setText(carBorrowBean.getVin());
			tv_driver.setText(carBorrowBean.getDriverName());
			tv_storeroom.setText(carBorrowBean.getStoreroomMangerName());
			tv_lend_date.setText(carBorrowBean.getLendCarDate());
			et_apply.setText(carBorrowBean.getJcResaon());
			tv_return_car_date.setText(carBorrowBean.getReturnCarDate());
			
			et_reject_reasons.setText(carBorrowBean.getRejectReason_2());
			tv_operator.setText(carBorrowBean.getOperatePerson_1Name());
			tv_operator_time.setText(carBorrowBean.getOperateTime_1());
			if (TextUtils.isEmpty(carBorrowBean.getOperatePerson_2Name())) {
				tv_approved.setText(ConfigManager.getStringValue(getApplicationContext(), "name"));
			}else{
				tv_approved.setText(carBorrowBean.getOperatePerson_2Name());
			}
			if (TextUtils.isEmpty(carBorrowBean.getOperateTime_2())) {
				tv_approved_date.setText(DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm"));
			} else {
				tv_approved_date.setText(carBorrowBean.getOperateTime_2());
			}
		}
	}
	
	/**
	 * 同意或者驳回
	 * @param status 1通过 0驳回
	 */
	private void agreeOrNot(int status){
		// Marks the outstanding request so onResponse treats the reply as an approval result.
		REQUEST_CODE=2;
		HttpUtils httpUtils=HttpUtils.getInstance(this);
		Map<String, String> map=new HashMap<String, String>();
		map.put("id", carBorrowBean.getId()+"");
		// orderStatus is always "2" from this screen; only status changes between approve and
		// reject.
		map.put("orderStatus", "2");
		map.put("status",""+status);
		if (status==0) {
			PromptManager.showProgressDialog(this, "驳回中,请稍等...");
			// The reject reason is sent only with a rejection; an approval sends no
			// rejectReason_2.
			map.put("rejectReason_2", et_reject_reasons.getText().toString());
		} else {
			PromptManager.showProgressDialog(this, "批准中,请稍等...");
		}
		
		//操作人为登录帐号,操作时间为当前时间
		map.put("operatePerson_2", ConfigManager.getIntValue(getApplicationContext(), "userId")+"");
		map.put("operateTime_2", DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm"));
		JSONObject jsonObject=new JSONObject(map);
		httpUtils.approveCarCheck(jsonObject.toString(),this,this);
	}
	
	@Override
	protected void onResponse(BaseBean baseBean) {
		super.onResponse(baseBean);
		// An empty record or a non-200 status closes the screen, since there is nothing to
		// approve.
		if(REQUEST_CODE==1){//获取借车信息的返回
			if(baseBean.getResponse_status()==200){
				if(!TextUtils.isEmpty(baseBean.getData())){
					carBorrowBean= JSON.parseObject(baseBean.getData(), CarBorrowBean.class);
					setData();
				}else{
					finish();
				}
			}else{
				PromptManager.showToast(getApplicationContext(), baseBean.getResult_info());
				finish();
			}
			PromptManager.closeProgressDialog();
		}else if(REQUEST_CODE==2){//审批的返回
			// The message is shown and result code 4 is set whatever the status, but the screen
			// closes only on 200, so a failed approval can be sent again.
			PromptManager.showToast(getApplicationContext(), baseBean.getResult_info());
			PromptManager.closeProgressDialog();
			setResult(4);
			if(baseBean.getResponse_status()==200){
				finish();
			}
		}
	}

}
