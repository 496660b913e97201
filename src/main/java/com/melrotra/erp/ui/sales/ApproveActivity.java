/*
 * Shows one sell record passed in through the launching intent and, in approval mode, lets the
 * user agree to it or reject it with a reason. onCreate reads the record and a mode flag from the
 * bundle, initView binds the views and a locked right-hand drawer that lists the joiners, and
 * showData fills every field from the record. Clicks go through onClick: agree and reject both
 * call approve, which sends a sellOperate request. The shared REQUEST_CODE field tells onResponse
 * whether the reply is an approval result or a detail fetch, so it must be set before each request
 * goes out.
 */
package com.melrotra.erp.ui.sales;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.ParticipantShowAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.JpushBean;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.newly.bean.SellBean;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.BigRejectDialog;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.DateUtil;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.PromptManager;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ApproveActivity extends BaseActivity {

	private LinearLayout llyMain;// 大布局
	/**
	 * A value of 0, which is also the default when the bundle lacks the key, selects approval mode
	 * with agree and disagree buttons; any other value shows a read-only detail screen.
	 */
	private int sellType;// 进入订单的状态

	/**
	 * Stored in REQUEST_CODE by approve so onResponse can tell the approval reply apart from the
	 * detail fetch, which uses 1.
	 */
	public static final int CHECK = 100;
	private SellBean mSellBean;
	private JpushBean mJpushBean;
	private ParticipantShowAdapter mPSAdapter;
	private BigRejectDialog bigRejectDialog;
	
	private DrawerLayout dl_drawerlayout;
	private LinearLayout ll_right;
	
	private ListView lv_participant;
	
	private TextView tv_name; // 申请人
	private TextView tv_participant; // 随从人员
	private TextView tv_cartype; // 出车方式
	private TextView tv_careplate; // 车牌
	private TextView tv_destination; // 目的地
	private TextView tv_start_time; // 预计出发时间
	private TextView tv_back_time; // 预计返回时间
	private TextView tv_distance; // 预计公里数
	private TextView tv_fee; // 预计费用
	private TextView tv_note; // 备注
	
	private View tv_join_back2; // 随从人员列表返回
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_approve);
		// The record and push data travel under the keys "sellBean" and "mJpushBean" inside an
		// extra named "bundle".
		Bundle bundle = getIntent().getBundleExtra("bundle");
		if (bundle != null) {
			mSellBean = (SellBean) bundle.getSerializable("sellBean");
			LogUtil.info(Constants.LOG_TAG, "mSellBean.getJoiners().size() " + mSellBean.getJoiners().size());
			mJpushBean = (JpushBean) bundle.getSerializable("mJpushBean");
			sellType = bundle.getInt("sellcomply", 0);
		}
		if (mJpushBean != null) {
		}
		initView();
	}

	@Override
	public void initView() {
		loadingBottonView();
		tv_name = (TextView)findViewById(R.id.tv_name);
		llyMain = (LinearLayout) getView(R.id.approve_llyMain);
		
		tv_participant = (TextView)findViewById(R.id.tv_participant);
		tv_cartype = (TextView)findViewById(R.id.tv_cartype);
		tv_careplate = (TextView)findViewById(R.id.tv_careplate);
		tv_destination = (TextView)findViewById(R.id.tv_destination);
		tv_start_time = (TextView)findViewById(R.id.tv_start_time);
		tv_back_time = (TextView)findViewById(R.id.tv_back_time);
		tv_fee = (TextView)findViewById(R.id.tv_fee);
		tv_distance = (TextView)findViewById(R.id.tv_distance);
		tv_note = (TextView)findViewById(R.id.tv_note);
		
		// 获取控件
		ll_right = (LinearLayout) findViewById(R.id.right);
		dl_drawerlayout = (DrawerLayout) findViewById(R.id.drawerlayout);
		// The drawer stays locked closed so a swipe cannot open it; only a tap on tv_participant
		// opens it, through openRightLayout.
		dl_drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED); // 关闭手势滑动
		
		lv_participant = (ListView)ll_right.findViewById(R.id.lv_participant);
		// The adapter starts with the joiners from the intent record, and showData refreshes it
		// whenever the record is replaced.
		mPSAdapter = new ParticipantShowAdapter(ApproveActivity.this, mSellBean.getJoiners());
		lv_participant.setAdapter(mPSAdapter);
		tv_participant.setOnClickListener(this);
		
		tv_join_back2 = ll_right.findViewById(R.id.join_back2);
		tv_join_back2.setOnClickListener(this);
		
		
		if (sellType == 0) {
			setTitle(getString(R.string.carSell_apply_approvals));
			setBottonContext(R.string.agree, R.string.disagree); // 审批界面的功能按钮
		} else {
			hideBottomBtn(false, true, true);
			setTitle(getString(R.string.carSell_apply_detail)); // 订单详情
		}
		showData();
	}
	
	private void showData(){
		if(mSellBean != null){
			tv_name.setText(mSellBean.getOperate_person_name_1());
			
			// An empty name for the third operator shows "无" instead of a blank field.
			if (TextUtils.isEmpty(mSellBean.getOperate_person_name_3())) {
				tv_participant.setText("无");
			} else {
				tv_participant.setText(mSellBean.getOperate_person_name_3());
			}
			
			tv_destination.setText(mSellBean.getDestination());
			
			// Maps the car type code to a label: 0 becomes none, 1 public and 2 private; any other
			// value leaves the text as it was.
			switch (mSellBean.getUse_car_type()) {
			case 0:
				tv_cartype.setText("无");
				break;

			case 1:
				tv_cartype.setText("公有");
				break;

			case 2:
				tv_cartype.setText("私有");
				break;

			default:
				break;
			}
			
			// The plate is blanked when the type is 0 even if a plate is stored, so type 0 with a
			// plate set still shows "".
			if (TextUtils.isEmpty(mSellBean.getLicense_plate()) || mSellBean.getUse_car_type() ==0) {
				tv_careplate.setText("");
			} else {
				tv_careplate.setText(mSellBean.getLicense_plate());
			}
			
			tv_start_time.setText(mSellBean.getForecast_etd_time());
			tv_fee.setText(mSellBean.getForecast_cost());
			tv_note.setText(mSellBean.getRemark());
			tv_distance.setText(mSellBean.getForecast_mileage());
			tv_back_time.setText(mSellBean.getForecast_eta_time());
			mPSAdapter.refresh(mSellBean.getJoiners());
		}
	}
	@Override
	public void onClick(final View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_participant:
			openRightLayout();
			break;
		case R.id.layout_return:
			LogUtil.info(Constants.LOG_TAG, "点击返回");
			this.finish();
			break;
		case R.id.layout_agree: // 同意
			approve(1, "");
			break;
		case R.id.layout_disagree:
			// The dialog hands back the typed reason; an empty reason only shows a toast and sends
			// nothing, while a non-empty one becomes a rejection with status 0.
			bigRejectDialog = new BigRejectDialog(this);
			bigRejectDialog.show();
			bigRejectDialog.setReject(new BigRejectDialog.IGetReject() {

				@Override
				public void getString(String string) {
					if (TextUtils.isEmpty(string)) {
						PromptManager.showToast(getApplicationContext(),"请输入驳回原因");
					} else {
						approve(0, string);
					}
				}
			});
			break;
		case R.id.join_back2:
			// Re-locks the drawer before closing it, so it cannot be swiped open again afterwards.
			dl_drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
			dl_drawerlayout.closeDrawer(ll_right);
			break;
		default:
			break;
		}
	}

	/**
	 * 获取行销详情
	 */
	private void getSaleInfoById() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userId", "" + ConfigManager.getIntValue(getApplicationContext(), "userId"));
		map.put("id", mJpushBean.getId());
		map.put("status", mJpushBean.getOrderStatus());
		PromptManager.showProgressDialog(this, "正在努力获取行销信息，请稍后...");
		// Marks the pending request as a detail fetch, so onResponse parses the reply into a new
		// record.
		REQUEST_CODE = 1;
		HttpUtils.getInstance(this).getSaleInfoById(JSON.toJSONString(map), this, this);
	}

	/**
	 * 审批(同意、不同意)
	 */
	private void approve(int status, String string) {
		// Set before the request is sent, so the reply is routed to the approval branch of
		// onResponse.
		REQUEST_CODE = CHECK;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("user_id", ConfigManager.getStringValue(getApplicationContext(), "userId"));
		map.put("id", mSellBean.getId());
		// Status 1 means agree and 0 means reject; only a rejection adds reject_reason to the
		// request.
		map.put("status", status);
		map.put("order_status", "XXSP");
		// Stamps the operation time to the minute, using the pattern "yyyy-MM-dd HH:mm".
		map.put("operate_time_2", DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm"));
		if (status == 0) { // 驳回
			PromptManager.showProgressDialog(this, "正在驳回...");
			map.put("reject_reason", string);
		} else { // 同意
			PromptManager.showProgressDialog(this, "正在审批...");
		}
		HttpUtils.getInstance(this).sellOperate(JSON.toJSONString(map), this, this);
	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		super.onResponse(baseBean);
		// A detail fetch shows the new record only when the status is 200 and data is present; in
		// every other case the screen finishes. The server message is shown as a toast in all
		// cases.
		if (REQUEST_CODE == 1) {
			if (baseBean.getResponse_status() == 200) {
				if(!TextUtils.isEmpty(baseBean.getData())){
					mSellBean = JSON.parseObject(baseBean.getData(), SellBean.class);
					showData();
				} else{
					finish();
				}
			} else {
				finish();
			}
			PromptManager.showToast(getApplicationContext(), baseBean.getResult_info());
			PromptManager.closeProgressDialog();
		} else if (REQUEST_CODE == CHECK) {
			// The dialog exists only after the reject path has been used, so an approval reply
			// skips the dismiss.
			if (bigRejectDialog != null) {
				bigRejectDialog.dismiss();
			}
			PromptManager.showToast(getApplicationContext(), baseBean.getResult_info());

			// After any approval reply, whatever its status, the screen leaves for the list
			// activity.
			BaseListActivity.returnToActivity(ApproveActivity.this, 4, null, true);
		}
	}

	@Override
	protected void onErrorResponse() {
		// Adds no handling beyond the base class.
		super.onErrorResponse();
	}
	
	/**
	 * 打开、隐藏右边的subDrawer
	 */
	public void openRightLayout() {
		// Toggles the joiner drawer: it unlocks before opening and locks again on closing, which
		// keeps swiping off whenever the drawer is shut.
		if (dl_drawerlayout.isDrawerOpen(ll_right)) {
			dl_drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
			dl_drawerlayout.closeDrawer(ll_right);
		} else {
			dl_drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
			dl_drawerlayout.openDrawer(ll_right);
		}
	}
}
