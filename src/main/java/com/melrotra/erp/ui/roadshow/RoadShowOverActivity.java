/*
 * Shows the detail of one finished roadshow and lets the user approve or reject it. The bean
 * passed in the launching bundle only supplies the id; onCreate and initView then request the full
 * record, and onResponse replaces the bean and fills the views through showData. The GPS link and
 * the agree/disagree buttons start further requests. Every request sets the inherited REQUEST_CODE
 * first, and onResponse uses that value to decide how to read the reply. detailLoading blocks the
 * GPS request while the detail request is still pending.
 */
package com.melrotra.erp.ui.roadshow;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.meeting.PictureInfo;
import com.melrotra.erp.bean.roadshow.PassBy;
import com.melrotra.erp.bean.roadshow.RoadShowApplyListBean;
import com.melrotra.erp.bean.roadshow.RoadShowPic;
import com.melrotra.erp.bean.roadshow.RoadShowWayPointPicBean;
import com.melrotra.erp.database.newdatas.GpsInfo;
import com.melrotra.erp.database.newdatas.GpsUtils;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.BigRejectDialog;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ComUtil;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.DataFormatUtil;
import com.melrotra.erp.utils.DateUtil;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.MyListView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoadShowOverActivity extends BaseActivity {

	/**
	 * Count of pictures in the last loaded detail. It is static, so it is shared by all instances
	 * and keeps its old value when a detail has no pictures.
	 */
	public static int size;
	/**
	 * REQUEST_CODE value for the approve/reject call; a successful reply finishes the screen with
	 * result 2.
	 */
	public static final int CHECK=100;
	/**
	 * Set to 2 by removeOrNot before an approval is sent.
	 */
	private int operateViewStatus = 0;
	/**
	 * REQUEST_CODE value for the detail request, whose reply is parsed into detail and shown.
	 */
	public static final int DETAIL = 1;
	public static final int APPROVE = 2;
	public static final int DISAPPROVE = 3;
	/**
	 * REQUEST_CODE value for the GPS track download, whose reply is cached and then opens the map.
	 */
	public static final int GET_GPS = 4;//获取路径,跳转到地图

	/**
	 * Starts as the list item passed in the intent and is replaced by the full record once the
	 * detail reply arrives.
	 */
	private RoadShowApplyListBean detail;

	private LinearLayout linear_roadshow_over_apply_data;

	private TextView tv_overpathway_more;//路演更多轨迹

	private ImageView iv_image;
	private TextView tv_roadshow_over_id, tv_over_start_place;//路演单号,开始位置
	private TextView tv_roadshow_over_start, tv_over_endtime;//路演开始时间,路演结束时间
	private LinearLayout linear_over_waypoint;//路演拍照资料
	private RoadShowPic roadShowLoadDownBean;
	private TextView tv_roadshow_over_totaltime, tv_roadshow_over_totalmileage,
			tv_roadshow_pic_local, tv_roadshow_pic_date, tv_roadshow_describle;//一共用时,总里程,照片地址,拍照日期,描述
	private LinearLayout layout_agree, layout_disagree;

	private MyListView mlv_over_waypoints;//路径点列表
	private TextView tv_over_gpsdetail;//查看路演GPS详情
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_roadshow_over_detail);
		// The fragment that opens this screen passes the bean under "roadshow_over" and the status
		// under "status" inside the "bundle" extra.
		Bundle bundle=getIntent().getBundleExtra("bundle");
		if(bundle!=null){
			detail=(RoadShowApplyListBean) bundle.getSerializable("roadshow_over");
			road_status=(Integer) bundle.getSerializable("status");
		}
		initView();
		
	}

	private List<RoadShowWayPointPicBean> mList_waypoint = new ArrayList<RoadShowWayPointPicBean>();
	
	private LinearLayout roadOver_llyMain;
	@Override
	public void initView() {
		loadingBottonView();
		// Chooses the title and bottom-button setup by comparing the check status with the wj
		// string resource; the two branches call hideBottomBtn with different flags.
		if (getStrings(R.string.wj).equals(detail.getCheck_status())) {
			setTitle(getString(R.string.roadShow_over_info));
			hideBottomBtn(false, true, true);
		} else {
			setTitle(getString(R.string.roadShow_over_approval));
			hideBottomBtn(false, false, false);
		}
		setBottonContext(R.string.agree, R.string.disagree);
		
		roadOver_llyMain = (LinearLayout) getView(R.id.roadOver_llyMain);
		
		
		
		tv_roadshow_over_id = (TextView) findViewById(R.id.tv_roadshow_over_id);
		tv_roadshow_over_start = (TextView) findViewById(R.id.tv_roadshow_over_start);
		tv_over_endtime=(TextView) findViewById(R.id.tv_over_endtime);
		tv_over_start_place=(TextView) findViewById(R.id.tv_over_start_place);
		tv_over_gpsdetail = (TextView) findViewById(R.id.tv_over_gpsdetail);
		
		tv_roadshow_over_totaltime = (TextView) findViewById(R.id.tv_roadshow_over_totaltime);
		tv_roadshow_over_totalmileage = (TextView) findViewById(R.id.tv_roadshow_over_totalmileage);
		tv_overpathway_more = (TextView) findViewById(R.id.tv_overpathway_more);
		tv_roadshow_pic_local = (TextView) findViewById(R.id.tv_roadshow_pic_local);
		tv_roadshow_pic_date = (TextView) findViewById(R.id.tv_roadshow_pic_date);
		tv_roadshow_describle = (TextView) findViewById(R.id.tv_roadshow_describle);
		iv_image = (ImageView) findViewById(R.id.iv_image);
		linear_roadshow_over_apply_data = (LinearLayout) findViewById(R.id.linear_roadshow_over_apply_data);
		layout_agree = (LinearLayout) findViewById(R.id.layout_agree);
		layout_disagree = (LinearLayout) findViewById(R.id.layout_disagree);
		linear_over_waypoint=(LinearLayout) findViewById(R.id.linear_over_waypoint);

		// Without a network connection the no-data layout is shown, but the detail request below
		// is still issued.
		if(!HyUtil.isNetConect(this)){
			showNoDataLly(roadOver_llyMain);
		}
		// 设置监听
		tv_overpathway_more.setOnClickListener(this);
		tv_over_gpsdetail.setOnClickListener(this);
		linear_roadshow_over_apply_data.setOnClickListener(this);
		layout_agree.setOnClickListener(this);
		layout_disagree.setOnClickListener(this);

		// Only the id of the passed bean is used here; the displayed fields come from the detail
		// reply.
		if (detail != null) {
			getDetail(detail.getId());
		}
	}
 
	
	private int road_status;
	/**
	 * True from getDetail until onResponse handles DETAIL or onErrorResponse runs.
	 */
	private boolean detailLoading = false;
	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {

		case R.id.layout_add_waypoint:
			Bundle bundle_waypoint = new Bundle();
			bundle_waypoint.putSerializable("waypoint", detail);

			changeViewForResult(WaypointActivity.class, bundle_waypoint, 300);
			break;
		case R.id.linear_roadshow_apply_data:
			Bundle bundle = new Bundle();
			bundle.putSerializable("roadshow_check", detail);
			changeView(RoadshowApproveActivity.class, bundle);
			break;
		// Opens the apply-detail screen, passing only the id and a title rather than the bean.
		case R.id.linear_roadshow_over_apply_data:

			Bundle bundle_applydata = new Bundle();
			bundle_applydata.putInt("id", detail.getId());
			bundle_applydata.putSerializable("title",
					getString(R.string.roadShow_apply_detail));
			changeView(RoadshowApproveActivity.class, bundle_applydata);
			break;

		case R.id.tv_overpathway_more:
			if (detail != null) {
				// With no pictures the user gets a toast and nothing is opened. Otherwise the
				// roadshow id is passed under both "roadshowId" and "id".
				if (HyUtil.isEmpty(detail.getPic_list())) {
					PromptManager.showToast(context, "没有更多照片");
					break;
				}
				Bundle toBundle = new Bundle();
				if (detail != null) {
					toBundle.putInt("roadshowId", detail.getId());
					toBundle.putString("checke_state", detail.getCheck_status());
					toBundle.putInt("id", detail.getId());
				}
				changeView(WaypointListActivity.class, toBundle);
			}
			break;
			
		case R.id.tv_over_gpsdetail:
			watchGps();
			break;
			
		case R.id.layout_agree:// 通过
			approve(1,"");
			break;
		case R.id.layout_disagree:// 驳回
			
			// Rejection waits for the dialog callback: approve(0, reason) runs only when the
			// dialog returns the entered reason.
			final BigRejectDialog bigRejectDialog=new BigRejectDialog(this);
			bigRejectDialog.show();
			bigRejectDialog.setReject(new BigRejectDialog.IGetReject() {
				
				@Override
				public void getString(String sugge) {
					approve(0, sugge);
				}
			});
			break;
		}
	}
	
	
	/**
	 * 查看路演GPS详情
	 */
	private void watchGps(){
		// The local database is checked first for a GPS record of this roadshow with type 2. If
		// one exists, the map opens without a network call.
		GpsInfo gps = GpsUtils.getInstance(context).getLastGps(detail.getId(),
				2);
		if (gps == null) {
			// While the detail request is pending, no GPS request is sent. Sending it now would
			// overwrite REQUEST_CODE, and the detail reply would then be handled as a GPS reply.
			if (detailLoading) {
				PromptManager.showToast(context, "正在加载，请稍后...");
				return;
			}
			REQUEST_CODE = GET_GPS;
			PromptManager.showProgressDialog(this, "正在加载GPS路线信息，请稍后...");
			HttpUtils.getInstance(this).getSellGpsList(detail.getId(), 2, this,
					this);
		} else {
			// 跳转到高德地图的activity
			changeToMapActivity();
		}
	}
	
	
	/**
	 * 跳转到高德地图
	 */
	private void changeToMapActivity() {
		// The map screen gets the id, check state, title and type 2, plus each picture's address,
		// time and coordinates copied into a PassBy list.
		Bundle bundle = new Bundle();
		bundle.putInt("id", detail.getId());
		bundle.putString("check_state", detail.getCheck_status());
		bundle.putString("title", "巡展GPS轨迹");
		bundle.putInt("type", 2);
		
		 List<RoadShowPic> datas = detail.getPic_list();
		    List<PassBy> newDatas=new ArrayList<PassBy>();
		if (datas != null) {
			for (int i = 0; i < datas.size(); i++) {
				RoadShowPic item=datas.get(i);
				PassBy by=new PassBy();
				by.setPic_address(item.getPic_address());
				by.setPic_time(item.getPic_time());
				by.setLatitude(item.getLatitude());
				by.setLongitude(item.getLongitude());
				newDatas.add(by);
				// The list is stored once per picture, under the same key and as the same
				// reference. If pic_list is null or empty, the bundle has no "C_FLAG4" entry at
				// all.
				bundle.putSerializable("C_FLAG4",(Serializable) newDatas);
			}
		}
		changeView(RoadShowGaoDeMapActivity.class, bundle);
	}
	
	
	/**
	 * 获取路演的详细信息
	 * 
	 * @param sellId
	 */
	private void getDetail(int sellId) {
		REQUEST_CODE = DETAIL;
		// Set before the request is sent so that watchGps waits until onResponse or
		// onErrorResponse clears it.
		detailLoading = true;
		HttpUtils httpUtils = HttpUtils.getInstance(this);
		Map<String, Object> map_param = new HashMap<String, Object>();
		map_param.put("user_id",
				ConfigManager.getStringValue(getApplicationContext(), "userId"));
		map_param.put("id", sellId);
		// Sends a JSON body holding the current user id from ConfigManager and the roadshow id.
		JSONObject object = new JSONObject(map_param);
		httpUtils.getRoadShowPicDetail(object.toString(), this, this);
	}

	/**
	 * 审批路演回执单
	 * 
	 * @param status
	 *            0：驳回，1：通过
	 */
	private void approve(int status,String str) {
		// Marks the local bean and the view state before the request. Its boolean result is not
		// used.
		removeOrNot(status);
		REQUEST_CODE = CHECK;
		HttpUtils httpUtils = HttpUtils.getInstance(this);
		Map<String, Object> map = new HashMap<String, Object>();

		map.put("id", detail.getId());
		map.put("user_id",
				ConfigManager.getStringValue(getApplicationContext(), "userId"));
		map.put("status", status);

		// The order status is fixed for both outcomes. Only the reject branch adds
		// "reject_reason"; approval sends status 1 with no reason.
		map.put("order_status", "XZWJSP");

		if (status == 0) {// 0：驳回
			PromptManager.showProgressDialog(this, "正在驳回...");
			map.put("reject_reason", str);
		} else if (status == 1) {// 1：通过
			PromptManager.showProgressDialog(this, "正在审批...");

		}
		JSONObject object = new JSONObject(map);
		httpUtils.getRoadShowApprove(object.toString(), this, this);
	}

	/**
	 * Sets operateViewStatus to 2 when detail is null (an empty bean is created first) or when the
	 * status is 0 or 1; any other status leaves it unchanged. In every case the bean's type is set
	 * to 0 and true is returned.
	 */
	private boolean removeOrNot(int check_status) {
		if (detail == null) {
			detail = new RoadShowApplyListBean();
			operateViewStatus = 2;
		} else {
			if (check_status == 0) {
				operateViewStatus = 2;
			} else if (check_status == 1) {
				operateViewStatus = 2;
			}
		}
		detail.setType(0);
		return true;
	}

	private void showData() {
		if (detail != null) {
			// size is updated only when there are pictures, so an empty list keeps the count from
			// an earlier detail.
			if (HyUtil.isNoEmpty(detail.getPic_list())) {
				size = detail.getPic_list().size();
			}
			LogUtil.info("加载页面size=" + size);
			
			String total=detail.getTotal_cost_time()==null?"":detail.getTotal_cost_time().trim();
			if (!TextUtils.isEmpty(total)) {
				SimpleDateFormat formatter = new SimpleDateFormat ("HH:mm:ss");
				double time=Double.parseDouble(total);
				long m_time=(long) time;
				formatter.format(m_time);
			}
			/** 路演单号 **/
			tv_roadshow_over_id.setText(detail.getSystem_number());
			/** 路演开始时间 **/
			tv_roadshow_over_start.setText(detail.getSet_off_time());
			/**路演开始位置**/
			tv_over_start_place.setText(detail.getStart_position());
			
			tv_over_endtime.setText(detail.getSet_end_time());
			/** 一共用时 **/
			if (HyUtil.isNoEmpty(detail.getSet_end_time())) {
				long startTime = DateUtil.StringTolong(detail.getSet_off_time());
				long endTime = DateUtil.StringTolong(detail.getSet_end_time());
				tv_roadshow_over_totaltime.setText(DateUtil.formatDuring(endTime
						- startTime));
			}
			
			// Mileage comes first from the cached GPS record's total_distance divided by 1000; for
			// example, 12345 becomes 12.345 before floatFormat and the km string are applied.
			GpsInfo info = GpsUtils
					.getInstance(this).getLastGps(detail.getId(), 2);
			if(info!=null){
				float km = Float.parseFloat(String.valueOf(info
						.getTotal_distance())) / 1000;

				tv_roadshow_over_totalmileage.setText(DataFormatUtil
						.floatFormat(km) + getString(R.string.km));
			}else{//数据库中没有数据时使用详情里的里程
				// Without a cached GPS record the detail's total_mileage is used with a "KM"
				// suffix, and "0KM" is shown when that is empty as well.
				if (HyUtil.isNoEmpty(detail.getTotal_mileage())) {
					float km = Float.parseFloat(detail.getTotal_mileage());
					tv_roadshow_over_totalmileage.setText(DataFormatUtil
							.floatFormat(km) + "KM");
				}else{
					tv_roadshow_over_totalmileage.setText("0KM");
				}
			}
			// 显示路演资料
			if (HyUtil.isNoEmpty(detail.getPic_list())) {
				linear_over_waypoint.setVisibility(View.VISIBLE);
				// Every picture writes to the same single set of views, so after the loop they
				// show the last picture in the list, and roadShowLoadDownBean holds it. The image
				// changes only for pictures that have saved files, and then the first file's URL
				// is used.
				for (RoadShowPic imageBean : detail.getPic_list()) {
					roadShowLoadDownBean = imageBean;
					tv_roadshow_pic_local.setText(imageBean.getPic_address());
					tv_roadshow_pic_date.setText(imageBean.getPic_time());
					tv_roadshow_describle.setText(imageBean.getDescription());
					if (HyUtil.isNoEmpty(imageBean.getPic_save_list())) {
						ComUtil.displayImage(
								iv_image,
								((PictureInfo) imageBean.getPic_save_list().get(0)).getUrl());
					}
					
				}
			}
		}
	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		super.onResponse(baseBean);

		switch (REQUEST_CODE) {
		case DETAIL:
			detailLoading = false;
			// The reply replaces the bean passed in by the list, so later clicks use the full
			// server record.
			detail = JSON.parseObject(baseBean.getData(),
					RoadShowApplyListBean.class);
			showData();
			break;
			
		case GET_GPS:
			// An empty GPS reply opens the map without saving anything. A non-empty one is saved
			// under this id with type 2 first, so the next watchGps finds it locally.
			if(TextUtils.isEmpty(baseBean.getData())){
				changeToMapActivity();
			}else {
				List<GpsInfo> list = JSONArray.parseArray(baseBean.getData(),
						GpsInfo.class);
				
				// 将GPS路线点保存在数据库中
				GpsUtils.getInstance(context).saveGpsAll(list,
						detail.getId(), 2);
				// 跳转到高德地图的activity
				changeToMapActivity();
			}
			break;
		case CHECK:
			// After approving or rejecting, the screen closes and result code 2 goes back to the
			// caller.
			setResult(2);
			finish();
			break;
		}

	}

	
	@Override
	protected void onErrorResponse() {
		super.onErrorResponse();
		// Clearing the flag lets watchGps send its own request after a failed detail load.
		detailLoading = false;
		showNoDataLly(roadOver_llyMain);
	}
}
