/*
 * Shows one car-return record for approval and sends the approver's decision to the server. The
 * record comes either as a serialized bean in the launching intent or, when a push payload is
 * present, from a request made in onCreate before the views are bound. initView binds the views
 * and calls showData, which runs again when the fetched record arrives. The shared REQUEST_CODE
 * tells onResponse whether a reply answers the fetch (1) or the approve/reject call (2), so each
 * request sets it just before sending.
 */
package com.melrotra.erp.ui.borrowcar;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.GvImageAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.CarBorrowBean;
import com.melrotra.erp.bean.ImageBean;
import com.melrotra.erp.bean.JpushBean;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.ViewPagerActivity;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.DateUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.utils.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/* 还车审批
 *
 */
public class CarReturnCheckActivity extends BaseActivity implements AdapterView.OnItemClickListener{

	/**
	 * Record being approved; it starts from the intent extra and is replaced by the parsed server
	 * reply when opened from a push.
	 */
	private CarBorrowBean carBorrowBean;
	private EditText et_jcrejectreasons; //驳回理由
	/**
	 * Non-null only when the screen was opened from a push notification; its id and status
	 * identify the record to fetch.
	 */
	private JpushBean jpushBean;
	private TextView tv_name;//借车人
	private TextView tv_vin;//2、车辆vin
	private TextView tv_driver;//3、司机
	private TextView tv_storeroom;//4、项目部仓库管理员
	private TextView tv_lend_date;//5、借出时间
	private TextView tv_return_car_date;//6、归还时间
	private TextView et_apply;//还车备注
	private TextView tv_returnlable;
	private TextView tv_appove;
	private TextView tv_appovedate;
	private TextView tv_operator;//操作人
	private TextView tv_operator_time;//操作人时间
	private TextView tv_lenddate;
	private TextView tv_returndate;
	private GvImageAdapter adapter;
	private GridView mygridview;
	
	/**
	 * Same list instance the grid adapter holds, so adding to it and then calling
	 * notifyDataSetChanged refreshes the grid.
	 */
	private List<ImageBean> bitmaps = new ArrayList<ImageBean>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_carreturncheck);
		Bundle b = getIntent().getBundleExtra("bundle");
		carBorrowBean = (CarBorrowBean) b.getSerializable("carBorrow");
		jpushBean = (JpushBean) b.getSerializable("jpushBean");
		// The fetch goes out before initView, but its reply calls showData, which needs the views
		// that initView binds.
		if(jpushBean != null)
			getBorrowCarInfo();
			
		initView();
	}

	@Override
	public void initView() {
		setTitle("还车审批");
		loadingBottonView();
		//编辑框初始化
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_vin = (TextView) findViewById(R.id.tv_vin);
		tv_driver = (TextView) findViewById(R.id.tv_driver);
		tv_storeroom = (TextView) findViewById(R.id.tv_storeroom);
		tv_lend_date = (TextView) findViewById(R.id.tv_lend_date);
		tv_return_car_date = (TextView) findViewById(R.id.tv_return_car_date);
		et_apply = (TextView) findViewById(R.id.et_apply);
		// The return remark is display-only here; only the reject-reason field stays editable.
		et_apply.setFocusable(false);
		tv_returnlable = (TextView) findViewById(R.id.tv_returnlable);
		et_jcrejectreasons = (EditText) findViewById(R.id.et_jcrejectreasons);
		tv_appove = (TextView) findViewById(R.id.tv_appove);
		tv_appovedate = (TextView) findViewById(R.id.tv_appovedate);
		mygridview = (GridView)findViewById(R.id.mgv_pics); 
		tv_operator = (TextView) findViewById(R.id.tv_operator);
		tv_operator_time = (TextView) findViewById(R.id.tv_operator_time);
		
		adapter = new GvImageAdapter(this, bitmaps);
		mygridview.setAdapter(adapter);
		mygridview.setOnItemClickListener(this);
		
		tv_lenddate = (TextView) findViewById(R.id.tv_lenddate);
		tv_lenddate.setText("借出时间:");
		tv_returndate = (TextView) findViewById(R.id.tv_returndate);
		tv_returndate.setText("归还时间:");
		//数据显示
		showData();
	}
	
	private void showData() {
		// In the push case this first call sees a null bean and only sets the no-image label; the
		// real values arrive on the second call from onResponse.
		if(carBorrowBean != null) {
			bitmaps.addAll(carBorrowBean.getImgJcHc());
			adapter.notifyDataSetChanged();
			if(bitmaps.size() > 0) {
				tv_returnlable.setText("还车图片");
			} else {
				tv_returnlable.setText("无图片");
			}
			
			tv_name.setText(carBorrowBean.getBorrowCarPersonName()); //借车人
			tv_vin.setText(carBorrowBean.getVin());//2、车辆vin
			tv_driver.setText(carBorrowBean.getDriverName());//3、司机
			tv_storeroom.setText(carBorrowBean.getStoreroomMangerName());//4、项目部仓库管理员
			tv_lend_date.setText(carBorrowBean.getTrueLendDate());//5、借出时间
			tv_return_car_date.setText(carBorrowBean.getTrueReturnDate());//6、归还时间
			et_apply.setText(carBorrowBean.getJcResaon());//检车申请理由
			et_jcrejectreasons.setText(carBorrowBean.getRejectReason_5());//检车驳回理由
			
			// An empty operate time means the step is still pending, so the current time is shown
			// as the approval time.
			if(!TextUtils.isEmpty(carBorrowBean.getOperateTime_5())){
				tv_appovedate.setText(carBorrowBean.getOperateTime_5());
			}else{
				tv_appovedate.setText(DateUtil.DateToString(new Date(),"yyyy-MM-dd HH:mm"));
			}
			
			// Falls back to the logged-in user's stored name when no approver is recorded yet.
			if(!TextUtils.isEmpty(carBorrowBean.getOperatePerson_5Name())){
				tv_appove.setText(carBorrowBean.getOperatePerson_5Name());
			}else{
				tv_appove.setText(ConfigManager.getStringValue(getApplicationContext(), "name"));
			}
			
			tv_operator.setText(carBorrowBean.getOperatePerson_1Name());
			tv_operator_time.setText(carBorrowBean.getOperateTime_1());
		} else {
			tv_returnlable.setText("无图片");
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.layout_agree:
			// Agree sends status 1 and disagree sends status 0; other clicks are left to the base
			// class.
			agreeOrNot(1);
			break;
		case R.id.layout_disagree:
			agreeOrNot(0);
			break;

		default:
			break;
		}
	}

	/**
	 * 接收还车通知推送的消息之后,跳转至此页面,需要网络请求获取单据信息
	 */
	private void getBorrowCarInfo() {
		// Marks the next response as the record fetch; onResponse branches on this value.
		REQUEST_CODE = 1;
		HttpUtils httpUtils = HttpUtils.getInstance(this);
		Map<String, String> map = new HashMap<String, String>();
		map.put("id", "" + jpushBean.getId());
		map.put("status", "" + jpushBean.getStatus());
		map.put("userId", "" + ConfigManager.getIntValue(getApplicationContext(), "userId"));
		JSONObject param = new JSONObject(map);
		PromptManager.showProgressDialog(this, "正在努力获取借车信息， 请稍后...");
		// 第二个参数传入监听
		httpUtils.getBorrowCarInfoById(param.toString(), this, this);
	}

	/*
	 * 同意 或者 拒绝
	 */
	private void agreeOrNot(int status) {
		// Marks the next response as the decision reply, so onResponse sets the result and closes
		// on success.
		REQUEST_CODE = 2;
		HttpUtils httpUtils = HttpUtils.getInstance(this);
		Map<String, String> map = new HashMap<String, String>();
		map.put("id", "" + carBorrowBean.getId());
		// Fixed stage 5; the approver and time keys below carry the same _5 suffix.
		map.put("orderStatus","5");
		map.put("status",""+status);
		// Only a rejection sends the typed reason, e.g.
		// {"id":"12","orderStatus":"5","status":"0","rejectReason_5":"...",...}; an approval omits
		// that key.
		if (status == 0) {
			PromptManager.showProgressDialog(this, "驳回中,请稍等...");
			map.put("rejectReason_5", et_jcrejectreasons.getText().toString()); //驳回理由
		} else{
			PromptManager.showProgressDialog(this, "批准中,请稍等...");
		} 
		map.put("operatePerson_5", "" + ConfigManager.getIntValue(this, "userId"));
		map.put("operateTime_5",DateUtil.DateToString(new Date(),"yyyy-MM-dd HH:mm"));//检车时间
		JSONObject param = new JSONObject(map);
		httpUtils.approveCarCheck(param.toString(), this, this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ImageBean bean = bitmaps.get(position);
		Bundle b = new Bundle();
		// Passes the file name derived from the image URL, not the full URL, to the pager screen.
		b.putString("filePath", StringUtil.getRemoteFileName(bean.getImgUrl()));
		changeView(ViewPagerActivity.class,b);
	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		super.onResponse(baseBean);
		if (REQUEST_CODE == 1) {
			PromptManager.closeProgressDialog();
			if (baseBean.getResponse_status() == 200) {
				// A 200 reply with empty data closes the screen without a message; a non-200 reply
				// shows the server text first, then closes.
				if (!TextUtils.isEmpty(baseBean.getData())) {
					carBorrowBean = JSON.parseObject(baseBean.getData(),
							CarBorrowBean.class);
					showData();
					System.out.println("还车审批返回数据=" + baseBean.getResponse_status() + baseBean.getData() + baseBean.getResult_info());
				} else {
					finish();
				}

			} else {
				PromptManager.showToast(getApplicationContext(), baseBean.getResult_info());
				finish();
			}
		} else if (REQUEST_CODE == 2) {
			PromptManager.closeProgressDialog();
			PromptManager.showToast(getApplicationContext(), baseBean.getResult_info());
			// The server message is shown in both cases, but only success returns result 4 and
			// closes; on failure the screen stays open so the user can try again.
			if (baseBean.getResponse_status() == 200) {
				setResult(4);
				finish();
			}
		}
	}

}
