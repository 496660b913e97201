/*
 * Shows one return-visit record either read-only, fetched from the server by id, or as an editable
 * form that posts a new record for a customer. onCreate picks the mode from the launch bundle: a
 * "type" entry means a new record built from the passed customer bean, and otherwise the record id
 * and bean are read. initView then locks or unlocks the inputs and either requests the detail or
 * fills in the customer fields. Both network calls set the inherited REQUEST_CODE before sending,
 * and onResponse branches on it, so each reply is handled according to the last request sent.
 */
package com.melrotra.erp.ui.returnvisit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.returnvisit.ReturnVisitManageBean;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.utils.ToolUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * @describe 新增回访记录
 */
public class ReturnAddRecordActivity extends BaseActivity {

	private TextView tv_return_record_name, tv_return_record_connector,
			tv_return_record_phone, tv_return_record_person,
			tv_return_record_way, tv_return_record_time;
	private EditText et_record_note;
	private TextView tv_return_record_type;
	/**
	 * Request codes stored in REQUEST_CODE so onResponse can tell a detail reply from a save
	 * reply.
	 */
	private static final int DETAIL = 1;
	private static final int SAVE = 4;
	private int id;
	private LinearLayout layout_business_type, layout_disagree;
	private ReturnVisitManageBean returnBean_record;
	private ReturnVisitManageBean addreturnBean_record;
	/**
	 * Result code passed to setResult after a successful save; checkInput sets it to 2 before any
	 * save is sent.
	 */
	private int operateViewStatus = 0;
	private LinearLayout llyMain;
	private static final int TYPE_RECORD = 3;
	private int type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_return_add_record);
		Bundle bundle = getIntent().getBundleExtra("bundle");
		if(bundle != null){
			// The new-record launch from the plan screen puts "type" (3) in the bundle. The record
			// list passes only the id and bean, which leaves type at 0.
			if(bundle.getSerializable("type") != null){
				type = (Integer) bundle.getSerializable("type");
				addreturnBean_record = (ReturnVisitManageBean) bundle.getSerializable("addReturnRecordBean");
			}else{
				//由回访记录列表跳转，查看记录详情
				id = (Integer) bundle.getSerializable("returnBean2_id");
				returnBean_record = (ReturnVisitManageBean) bundle.getSerializable("returnBean_record");
			}
		}
		initView();
	}

	@Override
	public void initView() {
		// type is 0 in detail mode and 3 in add mode, so the plural title string is used only when
		// adding.
		if (type > 0) {
			setTitle(getString(R.string.returnVisit_newRecords));
		} else {
			setTitle(getString(R.string.returnVisit_newRecord));
		}
		loadingBottonView();
		tv_return_record_name = (TextView) findViewById(R.id.tv_return_record_name);
		tv_return_record_connector = (TextView) findViewById(R.id.tv_return_record_connector);
		tv_return_record_phone = (TextView) findViewById(R.id.tv_return_record_phone);
		tv_return_record_person = (TextView) findViewById(R.id.tv_return_record_person);
		tv_return_record_way = (TextView) findViewById(R.id.tv_return_record_way);
		tv_return_record_time = (TextView) findViewById(R.id.tv_return_record_time);
		et_record_note = (EditText) findViewById(R.id.et_record_note);

		layout_disagree = (LinearLayout) findViewById(R.id.layout_disagree);
		llyMain = (LinearLayout) getView(R.id.record_llyMain);
		layout_business_type = (LinearLayout) findViewById(R.id.layout_business_type);
		tv_return_record_type = (TextView) findViewById(R.id.tv_return_record_type);
		// setOnClickListener makes a view clickable, so the setClickable(false) calls in the
		// read-only branch must stay after these lines to keep the way and time pickers disabled.
		tv_return_record_way.setOnClickListener(this);
		tv_return_record_time.setOnClickListener(this);
		layout_disagree.setOnClickListener(this);

		// Any type other than 3, including the default 0, is treated as viewing an existing
		// record.
		if (type != 3) {
			hideBottomBtn(false, true, true);
			et_record_note.setFocusable(false);// 不可获得焦点
			et_record_note.clearFocus();// 失去焦点
			tv_return_record_way.setClickable(false);
			tv_return_record_time.setClickable(false);
			getData();
		} else {
			hideBottomBtn(false, true, false);
			et_record_note.setFocusable(true);// 可获得焦点
			et_record_note.requestFocus();// 获得焦点
			getCustomerData();
			setBottonContext(R.string.agree, R.string.save);
		}
		// With no network the no-data layout covers the form; in detail mode the detail request
		// above has already been issued.
		if (!HyUtil.isNetConect(this)) {
			showNoDataLly(llyMain);
		}
		setBottonIcon(R.drawable.icon, R.drawable.icon_save);
	}
	
	private void getCustomerData(){
		// A null name, contact or phone is shown as empty text, and the return person is the
		// logged-in user's stored name.
		if(addreturnBean_record != null){
			tv_return_record_name.setText(addreturnBean_record.getName() == null ? "" : addreturnBean_record.getName());
			tv_return_record_connector.setText(addreturnBean_record.getLinkman() == null ? "" : addreturnBean_record.getLinkman());
			tv_return_record_phone.setText(addreturnBean_record.getPhone1() == null ? "" : addreturnBean_record.getPhone1());
			tv_return_record_person.setText(ConfigManager.getStringValue(this, "name"));
		}
	}

	private void getData() {
		// Set before the request so the shared response handler routes the reply to the DETAIL
		// branch.
		REQUEST_CODE = DETAIL;
		Map<String, Object> map = new HashMap<>();
		map.put("user_id",
				ConfigManager.getStringValue(getApplicationContext(), "userId"));
		map.put("id", id);
		HttpUtils.getInstance(this).returnVisitRecordDetail(
				JSON.toJSONString(map), this, this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_return_record_way:
			ToolUtils.createStrDialog(this, tv_return_record_way, getResources().getStringArray(R.array.return_way));
			break;
		case R.id.tv_return_record_time:
			ToolUtils.createDialogDate(this, tv_return_record_time);
			break;
		case R.id.layout_disagree:
			getSave();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		super.onResponse(baseBean);
		switch (REQUEST_CODE) {
		case DETAIL:
			// The reply's data string is parsed into a bean; if parsing yields null, the fields
			// stay empty.
			returnBean_record = JSONObject.parseObject(baseBean.getData(), ReturnVisitManageBean.class);
			if (returnBean_record != null) {
				tv_return_record_name.setText(returnBean_record.getCustomer_name());
				tv_return_record_connector.setText(returnBean_record.getLinkman());
				tv_return_record_phone.setText(returnBean_record.getPhone1());
				// The visitor shown is the current user's stored name, not a value from the
				// record.
				tv_return_record_person.setText(ConfigManager.getStringValue(getApplicationContext()
						, "name"));
				tv_return_record_way.setText(returnBean_record.getReturn_way());
				tv_return_record_type.setText(returnBean_record.getBusiness_type());	
				tv_return_record_time.setText(returnBean_record.getReturn_time());	
				et_record_note.setText(returnBean_record.getReturn_content());
			}

			break;
		case SAVE:
			// 保存成功，把结果返回给上一个界面
			Intent intent_data = new Intent();  
			// The result code is operateViewStatus (2 after checkInput), and the extra carries
			// returnBean_record, which only the detail path assigns.
			intent_data.putExtra("TCLASSKEY", returnBean_record);  
		     setResult(operateViewStatus, intent_data);  
		     finish();
			break;

		default:
			break;
		}
	}

	private void getSave() {
		// checkInput also makes sure addreturnBean_record is non-null, which the getId and
		// getSell_customer_id calls below rely on.
		if (checkInput()) {
			REQUEST_CODE = SAVE;
			PromptManager.showProgressDialog(this, "正在保存，请稍等...");

			Map<String, Object> map_param = new HashMap<>();
			map_param.put("user_id",
					ConfigManager.getStringValue(getApplicationContext(), "userId"));
			map_param.put("customer_id", addreturnBean_record.getId());
			map_param.put("customer_name", tv_return_record_name.getText().toString());
			map_param.put("return_person_name", tv_return_record_person.getText().toString());
			map_param.put("sell_customer_id", addreturnBean_record.getSell_customer_id());
			// The chosen way label is sent as a numeric code: the phone label gives 1, the on-site
			// visit label 2 and the SMS label 3. Any other text leaves return_way out of the
			// request.
			if (!TextUtils.isEmpty(tv_return_record_way.getText().toString())) {
				if (tv_return_record_way.getText().toString().equals("电话")) {
					map_param.put("return_way", 1);
				} else if(tv_return_record_way.getText().toString().equals("短信")){
					map_param.put("return_way", 3);
				} else if(tv_return_record_way.getText().toString().equals("上门")){
					map_param.put("return_way", 2);
				}
			}
			// Time and content are sent as the displayed text; checkInput has already rejected
			// empty values.
			map_param.put("return_time", tv_return_record_time.getText().toString());
			map_param.put("return_content", et_record_note.getText().toString());
			HttpUtils.getInstance(this).addreturnVisitRecord(JSON.toJSONString(map_param),
									this, this);

		}
	}

	/**
	 * Checks way, time and note in that order, shows a toast for the first empty one only and
	 * returns false. On success it creates an empty customer bean if none was passed and sets the
	 * result status to 2.
	 */
	private boolean checkInput() {
		boolean result = false;
		String recordWay = tv_return_record_way.getText().toString();
		if (TextUtils.isEmpty(recordWay)) {
			PromptManager.showToast(this, "请选择回访方式！");
			return result;
		}
		String recordTime = tv_return_record_time.getText().toString();
		if (TextUtils.isEmpty(recordTime)) {
			PromptManager.showToast(this, "请选择回访时间！");
			return result;
		}
		String recordNote = et_record_note.getText().toString();
		if (TextUtils.isEmpty(recordNote)) {
			PromptManager.showToast(this, "请输入回访内容！");
			return result;
		}
		if (addreturnBean_record == null) {
			addreturnBean_record = new ReturnVisitManageBean();
			operateViewStatus = 2;
		} else {
			operateViewStatus = 2;
		}
		return result = true;
	}

	@Override
	protected void onErrorResponse() {
		super.onErrorResponse();
		// A failed request, whether detail or save, replaces the screen content with the no-data
		// layout.
		showNoDataLly(llyMain);
	}
}
