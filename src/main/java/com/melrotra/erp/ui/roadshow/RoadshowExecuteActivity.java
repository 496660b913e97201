/*
 * Runs one roadshow record through execution: it loads the record from the server (or, when
 * offline and in progress, from the local GpsUtils store), lets the user start it from a located
 * address, attach waypoint photos, end it and submit it. Each network call first stores its kind
 * in REQUEST_CODE, and onResponse switches on that one field, so a reply is handled according to
 * whichever request set it last; a GET_DETAIL reply chains straight into a waypoint request.
 * Starting saves a first GPS point, marks the record as the current one in GpsUtils and starts
 * GPSCollectService. Ending sums the stored points into mileage, uploads them, clears that mark
 * and stops the service. Type 2 tags every GPS record, service start and map request made here.
 */
package com.melrotra.erp.ui.roadshow;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.SettingInfo;
import com.melrotra.erp.bean.meeting.PicBigType;
import com.melrotra.erp.bean.meeting.PictureInfo;
import com.melrotra.erp.bean.prospect.PictureMenu;
import com.melrotra.erp.bean.roadshow.PassBy;
import com.melrotra.erp.bean.roadshow.RoadShowApplyListBean;
import com.melrotra.erp.bean.roadshow.RoadShowLoadDownBean;
import com.melrotra.erp.bean.roadshow.RoadShowPic;
import com.melrotra.erp.bean.roadshow.RoadshowGpsUpload;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.database.newdatas.GpsInfo;
import com.melrotra.erp.database.newdatas.GpsUtils;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.service.GPSCollectService;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.meeting.TakePhotoActivity;
import com.melrotra.erp.utils.ComUtil;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.DataFormatUtil;
import com.melrotra.erp.utils.DateUtil;
import com.melrotra.erp.utils.GPSServiceUtil;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LocationUtils;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.DialogMenu;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 巡展执行后详情
 */
public class RoadshowExecuteActivity extends BaseActivity implements AMapLocationListener {
	/**
	 * Values stored in REQUEST_CODE before a request is sent; onResponse uses them to tell replies
	 * apart.
	 */
	public static final int START = 301;
	public static final int SUMBIT = 302;
	public static final int GET_DETAIL = 202;
	public static final int END_ROADSHOW = 303;
	public static final int VIAPLACE_DATA = 304;
	/**
	 * Request kind for loading the stored track before the map is opened.
	 */
	private final int GET_GPS = 20;
	private LinearLayout linear_roadshow_apply_data, layout_add_waypoint, layout_complaying, layout_alltime, layout_distance,
			layout_endtime;
	private TextView tv_roadshow_id, tv_roadshow_exe_start, tv_roadshow_operate, tv_roadshow_describle,
			tv_pathway_more, tv_gpsdetail, tv_endtime;
	private TextView tv_roadshow_totaltime, tv_roadshow_totalmileage, tv_roadshow_pic_local, tv_roadshow_pic_date,tv_running;
	private TextView et_start_place;
	private LinearLayout linear_waypoint;// 是否显示途径地
	private ImageView iv_image;
	private ScrollView llyMain;
	/**
	 * Replaced wholesale by each parsed detail or waypoint reply and by the offline copy, so no
	 * view state should be kept only inside the old object.
	 */
	private RoadShowApplyListBean detail = new RoadShowApplyListBean();// 传递的值
	private String address, start_date;
	/**
	 * Latest successful fix from onLocationChanged; a start is only sent while this is non-null,
	 * and saveFristGpsInfo clears it after use.
	 */
	private AMapLocation location;
	private LocationUtils locationUtils;
	/**
	 * Gates both ending and submitting. It is assigned only in showData, only to true, and only
	 * when the server picture list is non-empty.
	 */
	private boolean hasPic;
	/**
	 * Set when a start succeeds, so the next GET_DETAIL reply also writes a local copy of the
	 * record and then clears the flag.
	 */
	private boolean isFirsSave;
	private List<RoadShowLoadDownBean> mListLoadPicBeans;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_roadshow_execute);
		// The caller passes the record inside a nested bundle; without it the empty default bean
		// stays in place.
		Bundle bundle = getIntent().getBundleExtra("bundle");
		if (bundle != null) {
			detail = (RoadShowApplyListBean) bundle.getSerializable("roadshowallBean");
		}
		initView();
	}

	@Override
	public void initView() {
		setTitle(getString(R.string.roadShow_exe));
		loadingBottonView();
		// The three flags and the icons set up the bottom bar before any status is known; setView
		// adjusts it again once data arrives.
		hideBottomBtn(false, true, true);
		setBottonIcon(R.drawable.icon_submit, R.drawable.icon_save);
		tv_roadshow_id = (TextView) findViewById(R.id.tv_roadshow_id);
		llyMain = (ScrollView) getView(R.id.execute_svMian);
		tv_roadshow_exe_start = (TextView) findViewById(R.id.tv_roadshow_exe_start);
		tv_endtime = (TextView) findViewById(R.id.tv_endtime);
		et_start_place = (TextView) findViewById(R.id.et_start_place);
		layout_complaying = (LinearLayout) findViewById(R.id.layout_complaying);
		tv_running = (TextView) findViewById(R.id.tv_running);
		tv_gpsdetail = (TextView) findViewById(R.id.tv_gpsdetail);
		tv_roadshow_operate = (TextView) findViewById(R.id.tv_roadshow_operate);
		tv_roadshow_totaltime = (TextView) findViewById(R.id.tv_roadshow_totaltime);
		tv_roadshow_totalmileage = (TextView) findViewById(R.id.tv_roadshow_totalmileage);
		tv_roadshow_pic_local = (TextView) findViewById(R.id.tv_roadshow_pic_local);
		tv_roadshow_pic_date = (TextView) findViewById(R.id.tv_roadshow_pic_date);
		tv_roadshow_describle = (TextView) findViewById(R.id.tv_roadshow_describle);
		tv_pathway_more = (TextView) findViewById(R.id.tv_pathway_more);
		iv_image = (ImageView) findViewById(R.id.iv_image);
		layout_add_waypoint = (LinearLayout) findViewById(R.id.layout_add_waypoint);
		linear_roadshow_apply_data = (LinearLayout) findViewById(R.id.linear_roadshow_apply_data);
		layout_alltime = (LinearLayout) findViewById(R.id.layout_alltime);
		layout_distance = (LinearLayout) findViewById(R.id.layout_distance);
		layout_endtime = (LinearLayout) findViewById(R.id.layout_endtime);
		linear_waypoint = (LinearLayout) findViewById(R.id.linear_waypoint);

		tv_pathway_more.setOnClickListener(this);
		layout_add_waypoint.setOnClickListener(this);
		tv_gpsdetail.setOnClickListener(this);
		tv_roadshow_operate.setOnClickListener(this);
		linear_roadshow_apply_data.setOnClickListener(this);
		// An in-progress record opened offline is rebuilt from the copy saved under its system
		// number. If no copy exists, the passed bean is shown as it is. Every other case goes to
		// the server.
		if (detail != null) {
			// 如果网络未连接且为执行中执行离线操作
			if (!HyUtil.isNetConect(this) && TextUtils.equals(detail.getCheck_status(), getString(R.string.zxz))) {
				RoadShowApplyListBean detailUse = GpsUtils.getInstance(this).getRoadShowData(detail.getSystem_number(), false);
				if (detailUse != null) {
					detail = detailUse;
				}
				showData();
			} else {
				getDetail(detail.getId());
			}
		}
		// Result code 2 is also set after a start and after a submit, so the caller receives the
		// same code whatever happened here.
		setResult(2);
	}

	/**
	 * 根据不同的审核状态设置界面，执行逻辑
	 * 
	 * @param status 审核状态
	 */
	private void setView(String status) {
		// In the waiting state, location starts at once so that the start address is already
		// filled in when the user presses start. The locator is created only once and reused.
		if (TextUtils.equals(status, getString(R.string.dzx))) {// 待执行，开始执行
			tv_gpsdetail.setVisibility(View.GONE);
			tv_roadshow_operate.setText(getString(R.string.roadShow_start));
			hideBottomBtn(false, true, true);
			setBottonContext(getString(R.string.submit), "");
			if (locationUtils == null) {
				locationUtils = new LocationUtils(RoadshowExecuteActivity.this, this);
			}
			locationUtils.startLocation();
		} else if (TextUtils.equals(status, getString(R.string.zxz))) {// 执行中，结束执行
			hideBottomBtn(false, true, true);
			setBottonContext(getString(R.string.submit), "");
			tv_roadshow_operate.setText(getString(R.string.roadShow_finsh));
			tv_gpsdetail.setVisibility(View.VISIBLE);
			layout_add_waypoint.setVisibility(View.VISIBLE);
			hideBottomBtn(false, true, true);
			setBottonContext(R.string.submit, 0);
		} else if (TextUtils.equals(status, getString(R.string.wj))
				|| TextUtils.equals(status, getString(R.string.yzx))) {
			tv_roadshow_operate.setVisibility(View.GONE);
			tv_gpsdetail.setVisibility(View.VISIBLE);
			layout_add_waypoint.setVisibility(View.GONE);
			layout_endtime.setVisibility(View.VISIBLE);
			layout_alltime.setVisibility(View.VISIBLE);
			layout_distance.setVisibility(View.VISIBLE);
			hideBottomBtn(false, false, true);
			setBottonContext(R.string.submit, 0);
		} else if (TextUtils.equals(status, getString(R.string.ybh))) {
			tv_roadshow_operate.setVisibility(View.GONE);
			tv_gpsdetail.setVisibility(View.VISIBLE);
			layout_add_waypoint.setVisibility(View.GONE);
			layout_endtime.setVisibility(View.VISIBLE);
			layout_alltime.setVisibility(View.VISIBLE);
			layout_distance.setVisibility(View.VISIBLE);
			hideBottomBtn(false, false, true);
			setBottonContext(R.string.submit, 0);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.tv_gpsdetail:// 查看轨迹
				watchGps();
				break;
			// Opens the photo screen with request code 999, which onActivityResult matches. Form
			// type 51 and flag 2 are passed through unchanged.
			case R.id.layout_add_waypoint: {// 添加途径地
				Bundle mbundle = new Bundle();
				PictureMenu pictureMenu = new PictureMenu();
				pictureMenu.setTitle(getString(R.string.roadShow_channel_pic_nosgin));
				mbundle.putSerializable("C_FLAG2", pictureMenu);
				mbundle.putString("C_FLAG", detail.getCheck_status());
				PicBigType picBigType = new PicBigType();
				picBigType.setId(detail.getId());
				picBigType.setFormType(51);
				mbundle.putSerializable("C_FLAG3", picBigType);
				mbundle.putString("C_FLAG4", getString(R.string.roadShow_channel_pic_nosgin));
				mbundle.putInt("C_FLAG5", 2);
				startAct(TakePhotoActivity.class, mbundle, 999);
			}
			break;
			case R.id.linear_roadshow_apply_data: {// 查看该将申请数据
				Bundle mbundle = new Bundle();
				mbundle.putInt("id", detail.getId());
				mbundle.putSerializable("title", getString(R.string.roadShow_apply_detail));
				changeView(RoadshowApproveActivity.class, mbundle);
			}
			break;
			case R.id.tv_roadshow_operate:// 开始执行，结束执行，请检查tv_roadshow_operate状态
				// The button text is the only record of which action is pending; setView and
				// saveStartInfo switch it between start and finish.
				if (tv_roadshow_operate.getText().equals(getString(R.string.roadShow_start))) {// 开始执行
					operate();
					layout_alltime.setVisibility(View.GONE);
					layout_distance.setVisibility(View.GONE);
				} else if (tv_roadshow_operate.getText().equals(getString(R.string.roadShow_finsh))) {// 离开巡展地
					// Ending is refused until at least one server waypoint picture exists
					// (hasPic).
					if (!hasPic) {
						PromptManager.showErrorToast(context, "亲,巡展途径地照片没有添加,不能结束");
					} else {
						operate();
						tv_roadshow_operate.setVisibility(View.GONE);
						layout_complaying.setVisibility(View.GONE);
						layout_alltime.setVisibility(View.GONE);
						layout_distance.setVisibility(View.VISIBLE);
					}
				}
				break;
			case R.id.tv_pathway_more:// 查看更多途径地
				Bundle mbundle = new Bundle();
				if (detail != null) {
					mbundle.putInt("roadshowId", detail.getId());
					mbundle.putString("checke_state", detail.getCheck_status());
					mbundle.putInt("id", detail.getId());
					// The whole record is also sent as JSON, so the waypoint list can work from it
					// without refetching.
					mbundle.putString("roadShowApplyListBean", JSON.toJSONString(detail));
				}
				changeView(WaypointListActivity.class, mbundle);
				break;
			// The agree button on the bottom bar is handled here, next to this screen's own views.
			case R.id.layout_agree:// 提交
				submitInfo(1);// 1是同意
				break;
			default:
				break;
		}
	}

	/**
	 * The server track is fetched and stored locally first; the GET_GPS reply then opens the map.
	 */
	private void watchGps() {
		REQUEST_CODE = GET_GPS;
		PromptManager.showProgressDialog(this, "正在加载轨迹信息，请稍后...");
		HttpUtils.getInstance(this).getSellGpsList(detail.getId(), 2, this, this);
	}

	private void changeToMapActivity() {
		if (detail != null) {
			Bundle bundle = new Bundle();
			bundle.putInt("id", detail.getId());
			bundle.putString("check_state", detail.getCheck_status());
			bundle.putString("title", "轨迹");
			bundle.putInt("type", 2);
			// Server waypoint pictures are copied into PassBy items that carry only address, time
			// and coordinates. These go to the map under the same C_FLAG4 key.
			List<RoadShowPic> datas = detail.getPic_list();
			if (HyUtil.isNoEmpty(datas)) {
				List<PassBy> newDatas = new ArrayList<>();
				for (int i = 0; i < datas.size(); i++) {
					RoadShowPic item = datas.get(i);
					PassBy by = new PassBy();
					by.setPic_address(item.getPic_address());
					by.setPic_time(item.getPic_time());
					by.setLatitude(item.getLatitude());
					by.setLongitude(item.getLongitude());
					newDatas.add(by);
					bundle.putSerializable("C_FLAG4", (Serializable) newDatas);
				}
			}
			changeView(RoadShowGaoDeMapActivity.class, bundle);
		}
	}

	/**
	 * 结束巡展
	 */
	private void endRoadshow(int sellId) {
		REQUEST_CODE = END_ROADSHOW;
		PromptManager.showProgressDialog(this, "结束巡展中.....");
		HttpUtils httpUtils = HttpUtils.getInstance(this);
		RoadshowGpsUpload bean = new RoadshowGpsUpload();
		bean.setId(sellId);
		// The loop below takes the first point in this list whose total distance is positive.
		List<GpsInfo> infos = GpsUtils.getInstance(this).getReverse(detail.getId(), 2);
		GpsInfo lastGps = GpsUtils.getInstance(this).getLastGps(detail.getId(), 2);
		// The total cost time comes from the point returned by getLastGps, or "0" when no point is
		// stored.
		if (lastGps != null) {
			detail.setTotal_cost_time(lastGps.getTotal_time() + "");
		} else {
			detail.setTotal_cost_time("0");
		}
		// 最近一个有里程的坐标点
		GpsInfo lastInfo = null;
		if (HyUtil.isNoEmpty(infos)) {
			for (GpsInfo item : infos) {
				if (item.getTotal_distance() > 0) {
					// Stored distances are in metres, and the upload is in kilometres: 2500
					// becomes 2.5.
					bean.setTotal_mileage(item.getTotal_distance() / 1000);
					lastInfo = item;
					break;
				}
			}
		} else {
			bean.setTotal_mileage(0);
		}
		LogUtil.info(Constants.LOG_TAG, "巡展结束对应的单子id=" + detail.getId());
		List<GpsInfo> datas = GpsUtils.getInstance(context).getUploadGpsList(detail.getId(), 2);
		bean.setGps_info(datas);
		if (lastInfo != null) {
			final GpsInfo finalLastInfo = lastInfo;
			// For example, a point collected 45000 ms ago exceeds the 30000 ms limit, so a new end
			// fix is requested instead of uploading at once.
			if (System.currentTimeMillis() - lastInfo.getCollect_time() > 30000) {
				LogUtil.info(Constants.LOG_TAG, "结束时差过大!!!!!!!重新定位结束坐标点");
				endLocationUtils = new LocationUtils(this, new AMapLocationListener() {
					@Override
					public void onLocationChanged(AMapLocation aMapLocation) {
						checkEndGPS(finalLastInfo, aMapLocation);
					}
				});
				endLocationUtils.startLocation();
			} else {
				httpUtils.getRoadShowEnd(JSON.toJSONString(bean), this, this);
			}
		} else {
			LogUtil.info(Constants.LOG_TAG, "有效点不足!!!!!!!重新定位结束坐标点");
			final GpsInfo finalLastInfo1 = lastInfo;
			endLocationUtils = new LocationUtils(this, new AMapLocationListener() {
				@Override
				public void onLocationChanged(AMapLocation aMapLocation) {
					checkEndGPS(finalLastInfo1, aMapLocation);
				}
			});
			endLocationUtils.startLocation();
		}
	}


	/**
	 * 获得了详情
	 */
	private void getDetail(int sellId) {
		// The loading view covers the scroll view until restoreView runs in the GET_DETAIL reply.
		showLoading(llyMain, getString(R.string.dataLoading));
		REQUEST_CODE = GET_DETAIL;
		Map<String, Object> map_param = new HashMap<>();
		// The detail request sends the stored user id together with the record id.
		map_param.put("user_id", ConfigManager.getStringValue(getApplicationContext(), "userId"));
		map_param.put("id", sellId);
		HttpUtils.getInstance(this).getRoadShowDetail(JSON.toJSONString(map_param), this, this);
	}

	/**
	 * 开始巡展
	 */
	private void startRoadShow(int id) {
		REQUEST_CODE = START;
		Map<String, Object> map_param = new HashMap<>();
		String startPlace = et_start_place.getText().toString();
		// The start place is filled from the fix in onLocationChanged. When it is still empty,
		// nothing is sent, but REQUEST_CODE has already been changed to START.
		if (HyUtil.isEmpty(startPlace)) {
			PromptManager.showErrorToast(this, "定位失败,请稍后再试!");
		} else {
			map_param.put("start_position", et_start_place.getText().toString());
			map_param.put("id", id);
			HttpUtils.getInstance(this).getRoadShowStart(JSON.toJSONString(map_param), this, this);
		}
	}

	/**
	 * 提交：未添加途径地照片时提示，否则提交数据
	 * 
	 * @param check_status 审核结果
	 */
	private void submitInfo(final int check_status) {
		Map<String, Object> map_param = new HashMap<>();
		// Only the record id is sent. The check_status argument is not part of the request.
		map_param.put("id", detail.getId());
		// REQUEST_CODE is set only when the submission is sent.
		if (!hasPic) {
			PromptManager.showErrorToast(context, "亲,巡展途径地图片没有添加");
		} else {
			REQUEST_CODE = SUMBIT;
			PromptManager.showProgressDialog(this, "正在努力提交中,请稍等...");
			HttpUtils.getInstance(this).getRoadShowSubmit(JSON.toJSONString(map_param), this, this);
		}
	}

	/**
	 * Acts on the current button text. A start is refused while GpsUtils reports another record as
	 * current (a key id above 0). Without a fix yet, the press only starts locating, and the user
	 * must press again once onLocationChanged has filled the location.
	 */
	private void operate() {
		String operate = tv_roadshow_operate.getText().toString().trim();
		if (operate.equals(getString(R.string.roadShow_start))) {// 开始巡展
			SettingInfo setting = GpsUtils.getInstance(context).getCurSell();
			if (setting != null && setting.getKeyId() > 0) {
				PromptManager.showToast(getApplicationContext(), "亲，有正在执行的" + setting.getName() + "，请先结束！");
			} else {
				if (location == null) {
					if (locationUtils == null) {
						locationUtils = new LocationUtils(RoadshowExecuteActivity.this, this);
					}
					locationUtils.startLocation();
				} else {
					startRoadShow(detail.getId());
				}
			}
		} else if (operate.equals(getString(R.string.roadShow_finsh))) {// 结束巡展
			// The finish layout is applied immediately, before the end upload has a reply.
			endRoadshow(detail.getId());
			tv_gpsdetail.setVisibility(View.VISIBLE);
			layout_alltime.setVisibility(View.GONE);
			layout_distance.setVisibility(View.GONE);
			layout_add_waypoint.setVisibility(View.VISIBLE);
			layout_complaying.setVisibility(View.VISIBLE);
			layout_endtime.setVisibility(View.VISIBLE);
			hideBottomBtn(false, false, true);
			setBottonContext(R.string.submit, 0);
		} else {
			tv_roadshow_operate.setVisibility(View.GONE);
			tv_gpsdetail.setVisibility(View.VISIBLE);
			layout_add_waypoint.setVisibility(View.GONE);
			layout_complaying.setVisibility(View.GONE);
			tv_endtime.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A returned photo is kept locally only while the record is in progress: it is added to
		// the local list, the record is saved as its own JSON snapshot, and the screen is redrawn.
		// With no data but a connection, the record is reloaded instead.
		if (requestCode == 999 && resultCode == RESULT_OK) {
			if (data != null) {
				String picJson = data.getStringExtra(RoadShowPic.KEY);
				if (!HyUtil.isEmpty(picJson)) {
					if (TextUtils.equals(detail.getCheck_status(), getString(R.string.zxz))) {
						RoadShowPic roadPic = JSON.parseObject(picJson, RoadShowPic.class);
						detail.getLocalPicList().add(roadPic);
						detail.setCurJson(JSON.toJSONString(detail));
						GpsUtils.getInstance(this).saveOnlyOne(detail, null);
						showData();
					}
				}
			} else if (HyUtil.isNetConect(this)) {
				getDetail(detail.getId());
			}

		}
	}

	@Override
	public void onLocationChanged(AMapLocation aMapLocation) {
		// Error code 0 marks a successful fix. On any other code the previous location and address
		// are kept, and a warning is shown.
		if (aMapLocation.getErrorCode() == 0) {
			address = aMapLocation.getAddress();
			location = aMapLocation;// 定位信息
			et_start_place.setText(aMapLocation.getAddress());
		} else {
			PromptManager.showToast(this, getString(R.string.warning_no_location));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Right after creation this runs after initView, so an online start sends the detail
		// request twice. On later resumes it picks up changes made by the photo, waypoint or
		// approval screens.
		if (HyUtil.isNetConect(this)) {
			getDetail(detail.getId());
		} else if (TextUtils.equals(detail.getCheck_status(), getString(R.string.zxz))) {// 刷新就数据
			RoadShowApplyListBean detailUse = GpsUtils.getInstance(this).getRoadShowData(detail.getSystem_number(), false);
			if (detailUse != null) {
				detail = detailUse;
				showData();
			}
		}
	}

	/**
	 * Each piece of the record is shown in one place here: layout by status, start place, times,
	 * mileage and the latest waypoint.
	 */
	private void showData() {
		if (detail != null) {
			if (HyUtil.isNetConect(this)) {
				tv_roadshow_operate.setVisibility(View.VISIBLE);
			}
			setView(detail.getCheck_status()); // 审核状态
			// hasPic follows only the server picture list; local photos added offline do not set
			// it.
			if (HyUtil.isNoEmpty(detail.getPic_list())) {
				hasPic = true;
			}
			String startPlace = detail.getStart_position();// 巡展地址
			// These literal codes are compared directly with the status text, while setView
			// compares with string resources.
			if ("YZX".equals(detail.getCheck_status())) {// 已执行
				layout_add_waypoint.setVisibility(View.GONE);
				setPlace(startPlace);
			} else if ("ZXZ".equals(detail.getCheck_status())) {// 执行中
				setPlace(startPlace);
			} else if ("YBH".equals(detail.getCheck_status())) {// 已驳回
				layout_add_waypoint.setVisibility(View.GONE);
				setPlace(startPlace);
			}
			if (HyUtil.isNoEmpty(detail.getSet_end_time())) {
				tv_endtime.setVisibility(View.VISIBLE);
				tv_endtime.setText(detail.getSet_end_time());
			} else {
				tv_endtime.setVisibility(View.GONE);
			}
			if (HyUtil.isNoEmpty(detail.getSet_off_time())) {
				tv_roadshow_exe_start.setVisibility(View.VISIBLE);
				tv_roadshow_exe_start.setText(detail.getSet_off_time());
			} else {
				tv_roadshow_exe_start.setVisibility(View.GONE);
			}
			tv_roadshow_id.setText(detail.getSystem_number());// 流水号
			// 总里程
			GpsInfo info = GpsUtils.getInstance(this).getLastGps(detail.getId(), 2);
			if (info != null) {
				LogUtil.info(Constants.LOG_TAG, info.getTotal_distance() + "M");
				float km = Float.parseFloat(String.valueOf(info.getTotal_distance() / 1000));
				tv_roadshow_totalmileage.setText(DataFormatUtil.floatFormat(km) + getString(R.string.km));
			} else if (HyUtil.isNoEmpty(detail.getTotal_mileage())) {
				float km = Float.parseFloat(detail.getTotal_mileage());
				tv_roadshow_totalmileage.setText(DataFormatUtil.floatFormat(km) + getString(R.string.km));
			} else {
				tv_roadshow_totalmileage.setText(0 + getString(R.string.km));
			}
			// 总用时
			if (!TextUtils.isEmpty(detail.getTotal_cost_time())) {
				tv_roadshow_totaltime.setVisibility(View.VISIBLE);
				long startTime = DateUtil.StringTolong(tv_roadshow_exe_start.getText().toString());
				long endTime = DateUtil.StringTolong(tv_endtime.getText().toString());
				tv_roadshow_totaltime.setText(DateUtil.formatDuring(endTime - startTime));
			}
			// The most recently added local photo is preferred. Otherwise the first server picture
			// is shown; only the first saved image of either is loaded.
			if (HyUtil.isNoEmpty(detail.getLocalPicList())) {
				linear_waypoint.setVisibility(View.VISIBLE);
				// 途径点图片
				RoadShowPic rpic = detail.getLocalPicList().get(detail.getLocalPicList().size() - 1);
				tv_roadshow_pic_local.setText(rpic.getPic_address());
				tv_roadshow_pic_date.setText(rpic.getPic_time());
				tv_roadshow_describle.setText(rpic.getDescription());
				if (HyUtil.isNoEmpty(rpic.getPic_save_list())) {
					ComUtil.displayImage(iv_image, ((PictureInfo) rpic.getPic_save_list().get(0)).getUrl());
				}
			} else if (HyUtil.isNoEmpty(detail.getPic_list())) {
				linear_waypoint.setVisibility(View.VISIBLE);
				// 途径点图片
				RoadShowPic rsPic = detail.getPic_list().get(0);
				tv_roadshow_pic_local.setText(rsPic.getPic_address());
				tv_roadshow_pic_date.setText(rsPic.getPic_time());
				tv_roadshow_describle.setText(rsPic.getDescription());
				if (HyUtil.isNoEmpty(rsPic.getPic_save_list())) {
					ComUtil.displayImage(iv_image, ((PictureInfo) rsPic.getPic_save_list().get(0)).getUrl());
				}
			}
		}
	}

	/**
	 * 根据时间格式将&lt;String&gt;类型转换为&lt;Long&gt;类型
	 * 
	 * @param strDate 时间字符串
	 * @param pattern 时间格式
	 * @return 毫秒数，解析失败返回0
	 */
	public static long StringTolong(String strDate, String pattern) {
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		Date date;
		long time = 0;
		try {
			date = sdf.parse(strDate);
			time = date.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return time;
	}

	private void setPlace(String place) {
		// An empty place never overwrites an address already filled in by location.
		if (!TextUtils.isEmpty(place)) {
			et_start_place.setText(place);
		}
	}

	/**
	 * Runs after the server accepts the start. The start time shown is the device clock, in the
	 * form yyyy-MM-dd HH:mm:ss. The first point must be saved while the location is still set,
	 * because saveFristGpsInfo clears it. Only then does the service start collecting for this id
	 * and type.
	 */
	private void saveStartInfo() {
		setResult(2);
		start_date = DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm:ss");
		tv_roadshow_exe_start.setText(start_date);
		tv_roadshow_operate.setText(getString(R.string.roadShow_finsh));
		tv_gpsdetail.setVisibility(View.VISIBLE);
		layout_add_waypoint.setVisibility(View.VISIBLE);
		layout_complaying.setVisibility(View.VISIBLE);
		PromptManager.showToast(getApplicationContext(), "巡展执行成功!");
		saveFristGpsInfo();
		GpsUtils.getInstance(context).setCurSell(detail.getId(), 2);// 保存执行状态
		Intent gpsIntent = new Intent(context,GPSCollectService.class);
		gpsIntent.putExtra("id",detail.getId());
		gpsIntent.putExtra("type",2);
		startService(gpsIntent);
	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		super.onResponse(baseBean);
		// REQUEST_CODE decides the branch, not the shape of the reply; a request sent later
		// overwrites it before an earlier reply arrives.
		switch (REQUEST_CODE) {
			case GET_DETAIL:
				restoreView(llyMain);
				PromptManager.closeProgressDialog();
				if (HyUtil.isNoEmpty(baseBean.getData())) {
					// The detail is replaced and the waypoint request is sent at once, which
					// switches REQUEST_CODE to VIAPLACE_DATA. That reply is the one that redraws
					// the screen.
					detail = JSON.parseObject(baseBean.getData(), RoadShowApplyListBean.class);
					viaPlaceData();
					if (isFirsSave) {
						isFirsSave = false;
						detail.setCurJson(JSON.toJSONString(detail));
						GpsUtils.getInstance(this).saveOnlyOne(detail, null);
					}
				}
				break;
			case START://开始
				isFirsSave = true;
				saveStartInfo();
				// The detail is reloaded after a start so that the server status and times replace
				// the local ones. isFirsSave makes that reply also save a local copy.
				getDetail(detail.getId());
				break;
			case SUMBIT: // 提交修改了流程状态
				Intent intent = new Intent();
				intent.putExtra("TCLASSKEY", detail);
				setResult(2);
				finish();
				break;
			case END_ROADSHOW://结束巡展
				// Passing null appears to clear the saved record copies, so offline reopening no
				// longer finds this record. setCurSell(0, 0) also clears the current-record mark,
				// which lets another start go through.
				GpsUtils.getInstance(this).delete(RoadShowApplyListBean.class, null);
				tv_roadshow_totaltime.setVisibility(View.GONE);
				GpsUtils.getInstance(context).setCurSell(0, 0);// 保存执行状态
				stopService(new Intent(context, GPSCollectService.class));
				getDetail(detail.getId());
				break;
			case GET_GPS: {
				// An empty or "[]" reply opens the map with whatever track is already stored.
				// Otherwise the fetched points are saved under this id and type first.
				if (TextUtils.isEmpty(baseBean.getData()) || baseBean.getData().equals("[]")) {
					changeToMapActivity();
				} else {
					List<GpsInfo> list = JSONArray.parseArray(baseBean.getData(), GpsInfo.class);
					GpsUtils.getInstance(context).saveGpsAll(list, detail.getId(), 2);
					changeToMapActivity();
				}
			}
			break;
			case VIAPLACE_DATA://获取途径点数据
				if (HyUtil.isNoEmpty(baseBean.getData())) {
					detail = JSON.parseObject(baseBean.getData(), RoadShowApplyListBean.class);
					// The fresh record is stored locally only while it is in progress, so the
					// offline path in initView and onResume can rebuild it.
					if (TextUtils.equals(detail.getCheck_status(), getString(R.string.zxz))) {
						detail.setCurJson(JSON.toJSONString(detail));
						GpsUtils.getInstance(this).saveOnlyOne(detail, null);
					}
					showData();
				}
				break;
			default:
				break;
		}
	}
	/**
	 * 获取途径点数据
	 */
	private void viaPlaceData() {
		REQUEST_CODE = VIAPLACE_DATA;
		HttpUtils httpUtils = HttpUtils.getInstance(this);
		Map<String, Object> map_param = new HashMap<>();
		map_param.put("id", detail.getId());
		map_param.put("user_id", ConfigManager.getStringValue(getApplicationContext(), "userId"));
		httpUtils.viaPlaceData(JSON.toJSONString(map_param), this, this);
	}
	@Override
	protected void onErrorResponse() {
		super.onErrorResponse();
		// Any failed request, whatever its kind, hides the waypoint entry and shows a retry view
		// that reloads the detail.
		layout_add_waypoint.setVisibility(View.GONE);
		showEmptyView(llyMain, getString(R.string.data_err), getString(R.string.onceAgin), new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				getDetail(detail.getId());
			}
		});
	}

	/**
	 * Stores the start position as the first uploadable point, with zero speed, distance and time,
	 * so later totals build on it. location must be non-null here; it is then cleared, and the
	 * start locator is released.
	 */
	private void saveFristGpsInfo() {
		GpsInfo fristGps = new GpsInfo();
		fristGps.setCollect_time(System.currentTimeMillis());
		fristGps.setSell_id(detail.getId());
		fristGps.setType(2);
		fristGps.setNeedUpload(true);
		fristGps.setLatitude(location.getLatitude());
		fristGps.setLongitude(location.getLongitude());
		fristGps.setSpeed(0);
		fristGps.setTotal_distance(0f);
		fristGps.setTotal_time(0L);
		GpsUtils.getInstance(getApplicationContext()).save(fristGps);
		if (locationUtils != null) {
			location = null;
			locationUtils.onDestroy();
			locationUtils = null;
		}
	}
	/**
	 * Locator used only for the one-off end fix; it is released in saveEndGPSInfo or onDestroy.
	 */
	private LocationUtils endLocationUtils;

	/**
	 * Builds the closing point from the end fix and sends every uploadable point. Distance is
	 * added only when the fix succeeded. For example, a last point at 5000 m with 600000 ms of
	 * total time, collected 20000 ms ago, plus a 300 m step gives 5300 m and 620000 ms.
	 */
	private void saveEndGPSInfo(GpsInfo last, AMapLocation am) {
		GpsInfo fristGps = new GpsInfo();
		fristGps.setCollect_time(System.currentTimeMillis());
		fristGps.setSell_id(detail.getId());
		fristGps.setType(2);
		fristGps.setNeedUpload(true);
		fristGps.setLatitude(am.getLatitude());
		fristGps.setLongitude(am.getLongitude());
		// When endRoadshow found no point with mileage, the last stored point is used as the base
		// instead. If there is none at all, the new point keeps no totals.
		if (last == null) {
			last = GpsUtils.getInstance(getApplicationContext()).getLastGps(detail.getId(), 2);
		}
		if (last != null) {
			float distance = am.getErrorCode() != 0 ? 0f : AMapUtils.calculateLineDistance(
					new LatLng(last.getDLatitude(), last.getDLongitude()),
					new LatLng(am.getLatitude(), am.getLongitude()));
			fristGps.setTotal_distance(last.getTotal_distance() + distance);
			fristGps.setTotal_time(System.currentTimeMillis() - last.getCollect_time() + last.getTotal_time());
		}
		fristGps.setCollect_time(System.currentTimeMillis());
		GpsUtils.getInstance(getApplicationContext()).save(fristGps);
		if (endLocationUtils != null) {
			endLocationUtils.onDestroy();
			endLocationUtils = null;
		}
		RoadshowGpsUpload entity = new RoadshowGpsUpload();
		entity.setId(detail.getId());
		// The mileage is sent in kilometres: 5300 m is sent as 5.3.
		entity.setTotal_mileage(fristGps.getTotal_distance() / 1000);
		List<GpsInfo> datas = GpsUtils.getInstance(context).getUploadGpsList(detail.getId(), 2);
		entity.setGps_info(datas);
		HttpUtils.getInstance(context).getRoadShowEnd(JSON.toJSONString(entity), this, this);
	}

	@Override
	protected void onDestroy() {
		// Both locators are released so they stop reporting to a destroyed activity.
		if (locationUtils != null) {
			locationUtils.onDestroy();
			locationUtils = null;
		}
		if (endLocationUtils != null) {
			endLocationUtils.onDestroy();
			endLocationUtils = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// On every start, the current status, type 2 and record id are handed to
		// GPSServiceUtil.restartService.
		if (detail != null) {
			GPSServiceUtil.getInstance().restartService(this, detail.getCheck_status(), 2, detail.getId());
		}
	}

	/**
	 * A failed end fix is not silently accepted: the user must confirm, and then the failed fix is
	 * saved with no added distance. Cancelling sends nothing.
	 */
	private void checkEndGPS(final GpsInfo last,final AMapLocation am) {
		if (am.getErrorCode() == 0) {
			saveEndGPSInfo(last, am);
		} else {
			final DialogMenu dm = new DialogMenu(this);
			dm.initUI("当前结束坐标定位失败，确定结束行销吗?", getString(R.string.sure), getString(R.string.cancle));
			dm.showDialog();
			dm.setOnClickListener(new DialogMenu.DialogClickListener() {
				@Override
				public void define() {
					saveEndGPSInfo(last, am);
				}

				@Override
				public void cancel() {

				}
			});
		}
	}
}
