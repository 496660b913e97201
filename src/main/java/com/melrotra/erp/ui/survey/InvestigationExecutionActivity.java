/*
 * Runs one survey's execution screen. It loads the survey's customers and figures from the server,
 * lets the user start and end the survey, add customers and view the GPS track, and then submit or
 * approve the result. Each server call first sets the inherited REQUEST_CODE and passes this
 * activity as the callback, and onResponse switches on that code to decide what the reply means.
 * Starting records a first GPS point from the fix held in aMapLocation and starts
 * GPSCollectService under the survey id and type 6. Ending gathers the stored points, makes sure
 * there is a recent end point (relocating when needed) and posts them. The check_status string of
 * mSurveyBean and the "status" extra, where 1 means approval, decide which controls are shown.
 */
package com.melrotra.erp.ui.survey;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.melrotra.erp.adapter.StartRecoveryCustomerAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.SettingInfo;
import com.melrotra.erp.bean.recovery.Customer;
import com.melrotra.erp.bean.recovery.InvestigationExe;
import com.melrotra.erp.bean.survey.SurveyBean;
import com.melrotra.erp.bean.survey.SurveyGpsUpload;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.database.newdatas.GpsInfo;
import com.melrotra.erp.database.newdatas.GpsUtils;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.service.GPSCollectService;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.BigRejectDialog;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.roadshow.RoadShowGaoDeMapActivity;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.DataFormatUtil;
import com.melrotra.erp.utils.DateUtil;
import com.melrotra.erp.utils.GPSServiceUtil;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LocationUtils;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.DialogMenu;
import com.melrotra.erp.view.MyListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 调查执行主页面
 */
public class InvestigationExecutionActivity extends BaseActivity implements AdapterView.OnItemClickListener, AMapLocationListener {

	private TextView tv_start_time, tv_endtime, tv_distance, tv_survey_complaying, tv_start_survey, tv_gpsdetail,
			tv_apply_data;
	private LinearLayout linear_investigation_starttime, linear_investigation_endtime, layout_distance,
			layout_investigation_add;
	private MyListView lv_investigation_customer;
	/**
	 * Rebuilt with a new instance on every showData call, so it always wraps the list from the
	 * latest GETINFO reply.
	 */
	private StartRecoveryCustomerAdapter startRecoveryCustomerAdapter;
	private ScrollView sc_content;
	// 执行详情
	private List<Customer> recoveryCustomerList;
	private RelativeLayout rly_LoadFail;
	/**
	 * Comes from the "surveyBean" bundle extra. Its id is parsed with Integer.valueOf in many
	 * places, so it must be numeric text.
	 */
	private SurveyBean mSurveyBean;

	/** 开始调查 **/
	private String startTime = "";
	/** 结束调查 **/
	private String endTime = "";
	/**
	 * Kilometre text that hideOrVisible shows. The END branch replaces it with the distance of the
	 * last stored GPS point.
	 */
	private String distance = "0.2";
	/** 获取调查列表 **/
	public final static int GETINFO = 0x1256;
	/**
	 * Only overwritten when a GETINFO reply carries non-empty data, so an empty reply leaves the
	 * previous value and showData displays it again.
	 */
	private InvestigationExe mExe;
	/** 启动调查 **/
	public final static int STARTINVESTIGATION = 0x1257;
	/**
	 * 状态 1 审批
	 */
	private int status;
	/** 跳到客户 **/
	public static final int TOCUSTMER = 0x41FC;
	/** 跳到客户 **/
	public static final int TOSURVEYCUSTOMER = 0x41FB;
	/** 结束调查 **/
	public final static int END = 0x41FE;
	/** 提交 **/
	public final static int SUBMIT = 0x41FF;
	/** 审批调查 **/
	public final static int SURVEY = 0x4200;
	/**
	 * Request code for fetching the track from the server when no point is stored locally.
	 */
	public final static int GET_GPS = 0x1908;
	/**
	 * Latest successful fix from locationUtils; null until the first fix arrives. The start dialog
	 * only opens when it is non-null, and saveFristGpsInfo clears it after writing the start
	 * point.
	 */
	private AMapLocation aMapLocation;
	/**
	 * Feeds this activity's onLocationChanged during the start phase.
	 */
	private LocationUtils locationUtils;
	/**
	 * Separate client used only when ending; its fixes go to checkEndGPS instead of
	 * onLocationChanged.
	 */
	private LocationUtils endLocationUtils;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_investigatio_execution);
		Bundle b = getIntent().getBundleExtra("bundle");
		initView();
		// Location starts before the bundle is read, so a fix may already exist by the time the
		// user taps start.
		locationUtils = new LocationUtils(this, this);
		locationUtils.startLocation();
		// Without the bundle no request is made and the screen stays unfilled.
		if (b != null) {
			mSurveyBean = (SurveyBean) b.getSerializable("surveyBean");
			status = b.getInt("status");
			getCustomerList();
		}
	}

	@Override
	public void initView() {
		setTitle(getString(R.string.survey_exe));
		loadingBottonView();
		hideBottomBtn(false, true, true);
		rly_LoadFail = (RelativeLayout) getView(R.id.rly_LoadFail);
		sc_content = (ScrollView) findViewById(R.id.sc_content);
		tv_apply_data = (TextView) findViewById(R.id.tv_applay_data);
		linear_investigation_starttime = (LinearLayout) findViewById(R.id.linear_investigation_starttime);
		tv_start_time = (TextView) findViewById(R.id.tv_start_time);
		linear_investigation_endtime = (LinearLayout) findViewById(R.id.linear_investigation_endtime);
		tv_endtime = (TextView) findViewById(R.id.tv_endtime);
		layout_distance = (LinearLayout) findViewById(R.id.layout_distance);
		tv_distance = (TextView) findViewById(R.id.tv_distance);
		tv_survey_complaying = (TextView) findViewById(R.id.tv_survey_complaying);
		tv_gpsdetail = (TextView) findViewById(R.id.tv_gpsdetail);
		tv_start_survey = (TextView) findViewById(R.id.tv_start_survey);
		lv_investigation_customer = (MyListView) findViewById(R.id.lv_investigation_customer);
		layout_investigation_add = (LinearLayout) findViewById(R.id.layout_investigation_add);
		// Keeps the scroll view at the top, since the list inside it could otherwise pull it down.
		sc_content.smoothScrollTo(0, 0);
		tv_apply_data.setOnClickListener(this);
		tv_gpsdetail.setOnClickListener(this);
		tv_start_survey.setOnClickListener(this);
		layout_investigation_add.setOnClickListener(this);
		lv_investigation_customer.setOnItemClickListener(this);
	}

	/**
	 * 获取调查的客户列表
	 */
	private void getCustomerList() {
		// Without a survey there is nothing to load, so the screen closes.
		if (mSurveyBean != null) {
			// Must be set before the request so that onResponse routes the reply to the GETINFO
			// branch.
			REQUEST_CODE = GETINFO;
			showLoading(sc_content, "数据获取中.....");
			Map<String, Object> par = new HashMap<String, Object>();
			par.put("user_id", ConfigManager.getStringValue(this, "userId"));
			par.put("id", mSurveyBean.getId());
			HttpUtils.getInstance(context).getCustomerList(JSON.toJSONString(par), this, this);
		} else {
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		// 查看GPS
		case R.id.tv_gpsdetail:
			watchGps();
			break;
		// 跳转到申请页面
		case R.id.tv_applay_data:
			Bundle b1 = new Bundle();
			// The apply page gets a fixed status 3 here, not this screen's own status.
			b1.putInt("status", 3);
			b1.putString("surverId", mSurveyBean.getId());
			changeView(InvestigationApplyActivity.class, b1);
			break;
		// 开启调查
		case R.id.tv_start_survey:
			// The button label picks the action. It reads the start text until STARTINVESTIGATION
			// or showData switches it to the finish text; any other label ends the survey.
			if (tv_start_survey.getText().toString().trim().equals(getString(R.string.survey_start))) {
				// saveFristGpsInfo needs a fix to write the start point, so without one the
				// location client is rebuilt and the user is asked to try again.
				if (aMapLocation == null) {
					PromptManager.showToast(this, "亲，正在定位，请稍后...");
					if (locationUtils != null) {
						locationUtils.onDestroy();
					}
					locationUtils = new LocationUtils(this, this);
					locationUtils.startLocation();
					return;
				}
				final DialogMenu dialogMenu = new DialogMenu(this);
				dialogMenu.initUI("是否开启调查？", getString(R.string.sure), getString(R.string.cancle));
				dialogMenu.showDialog();
				dialogMenu.setOnClickListener(new DialogMenu.DialogClickListener() {
					@Override
					public void define() {
						startInvestigation();
					}

					@Override
					public void cancel() {
					}
				});
			} else {
				final DialogMenu dialogMenu = new DialogMenu(this);
				dialogMenu.initUI("是否结束调查？", getString(R.string.sure), getString(R.string.cancle));
				dialogMenu.showDialog();
				dialogMenu.setOnClickListener(new DialogMenu.DialogClickListener() {
					@Override
					public void define() {
						finshInvestigation();
					}

					@Override
					public void cancel() {
					}
				});
			}

			break;
		// 添加客户
		case R.id.layout_investigation_add:
			Bundle b = new Bundle();
			b.putInt("status", 3);
			b.putString("id", mSurveyBean.getId());
			// The current customers go to the chooser. A RESULT_OK return arrives as TOCUSTMER in
			// onActivityResult, which reloads the list. The cast needs the list held here to be
			// serializable.
			b.putSerializable("choose", (Serializable) recoveryCustomerList);
			changeViewForResult(ChooseSurveyCustomerActivity.class, b, TOCUSTMER);
			break;
		case R.id.layout_agree:
			// In approval mode (status 1) agree approves with tag "1"; otherwise the button
			// submits the finished survey.
			if (status == 1) {
				// 通过审批
				operatingSurvey("1", "");
			} else {
				// 提交审批
				submitInfo();
			}
			break;
		case R.id.layout_disagree:
			// Reject only works in approval mode; the reason typed in the dialog is sent with tag
			// "0".
			if (status == 1) {
				BigRejectDialog rejectDialog = new BigRejectDialog(this);
				rejectDialog.show();
				rejectDialog.setReject(new BigRejectDialog.IGetReject() {
					@Override
					public void getString(String reason) {
						operatingSurvey("0", reason);
					}
				});
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 控制界面显示
	 */
	private void hideOrVisible() {
		// Builds the read-only layout for a finished survey or approval view: times and distance
		// shown, start/end and add controls hidden.
		layout_investigation_add.setVisibility(View.GONE);
		linear_investigation_starttime.setVisibility(View.VISIBLE);
		linear_investigation_endtime.setVisibility(View.VISIBLE);
		layout_distance.setVisibility(View.VISIBLE);
		tv_gpsdetail.setVisibility(View.VISIBLE);
		tv_survey_complaying.setVisibility(View.GONE);
		tv_start_survey.setVisibility(View.GONE);
		layout_investigation_add.setVisibility(View.GONE);

		// showData calls this first and then overwrites the end time, and also the distance when
		// the server sent one.
		tv_distance.setText(distance);
		tv_start_time.setText(mSurveyBean.getStart_time());
		tv_endtime.setText(mSurveyBean.getBack_time());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Customer c = (Customer) parent.getItemAtPosition(position);
		Bundle b = new Bundle();
		// Before the survey starts (check status "DZX", label still on start, not approval), a tap
		// opens the customer base-data page. Otherwise the customer page opens for a result. Note
		// that "C_FLAG" carries the order source in the first case and the survey id in the
		// second.
		if (mSurveyBean.getCheck_status().equals("DZX")
				&& tv_start_survey.getText().toString().trim().equals(getString(R.string.survey_start))
				&& status != 1) {
			b.putInt("status", status);
			if (c != null) {
				b.putInt("customerId", c.getCustomer_id());
				b.putInt("C_FLAG", c.getOrder_source());
				b.putInt("budget_order_id", c.getBudget_order_id());
				changeView(InvestigationCustomerBaseDataActivity.class, b);
			}
		} else {
			// Customers with is_stop equal to 1 do not respond to taps.
			if (c.getIs_stop() != 1) {
				b.putInt("status", status);
				b.putSerializable("bean", c);
				b.putString("check_status", mSurveyBean.getCheck_status());
				b.putString("C_FLAG", mSurveyBean.getId());
				b.putInt("C_FLAG2", c.getOrder_source());
				b.putInt("budget_order_id", c.getBudget_order_id());
				changeViewForResult(SurveyCustomerActivity.class, b, TOSURVEYCUSTOMER);
			}
		}
	}

	@Override
	public void onLocationChanged(AMapLocation aMapLocation) {
		// Only fixes with error code 0 are kept. A failed fix leaves the previous value and shows
		// a warning toast.
		if (aMapLocation.getErrorCode() == 0) {
			this.aMapLocation = aMapLocation;
		} else {
			PromptManager.showToast(this, getString(R.string.warning_no_location));
		}
	}

	@Override
	protected void onResponse(BaseBean response) {
		// Restores the content view that showLoading replaced before the reply is handled.
		restoreView(sc_content);
		super.onResponse(response);
		switch (REQUEST_CODE) {
		case GETINFO:
			// 获取执行的数据
			if (HyUtil.isNoEmpty(response.getData())) {
				mExe = JSON.parseObject(response.getData(), InvestigationExe.class);
			}
			if (mExe != null) {
				showData();
			}
			break;
		case STARTINVESTIGATION:
			// 启动调查
			tv_gpsdetail.setVisibility(View.VISIBLE);
			// The status is updated locally, so onItemClick and submitInfo see a started survey
			// without reloading.
			mSurveyBean.setCheck_status("ZXZ");
			tv_start_survey.setText(getString(R.string.survey_finsh));
			linear_investigation_starttime.setVisibility(View.VISIBLE);
			tv_survey_complaying.setVisibility(View.VISIBLE);
			// The start time shown is the device clock at the moment the reply arrives.
			startTime = DateUtil.DateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
			tv_start_time.setText(startTime);
			layout_investigation_add.setVisibility(View.VISIBLE);
			PromptManager.showToast(this, "调查开启成功....");

			// 开始采集调查gps
			GpsUtils.getInstance(this).setCurSell(Integer.valueOf(mSurveyBean.getId()), 6);
			Intent intent = new Intent(this, GPSCollectService.class);
			intent.putExtra("id", Integer.valueOf(mSurveyBean.getId()));
			intent.putExtra("type", 6);
			startService(intent);
			// Must run after the fix check in onClick; it reads aMapLocation and then shuts down
			// the start-phase location client.
			saveFristGpsInfo();
			break;
		case END:
			// 结束调查
			linear_investigation_endtime.setVisibility(View.VISIBLE);
			layout_distance.setVisibility(View.VISIBLE);
			tv_survey_complaying.setVisibility(View.GONE);
			tv_start_survey.setVisibility(View.GONE);
			layout_investigation_add.setVisibility(View.GONE);
			endTime = DateUtil.DateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
			tv_endtime.setText(endTime);
			mSurveyBean.setCheck_status("YZX");
			PromptManager.showToast(context, "结束调查成功");

			// 调查行程停止更新
			GpsUtils.getInstance(this).setCurSell(0, 0);
			stopService(new Intent(context, GPSCollectService.class));
			GpsUtils.getInstance(context).updateGpsUploadState(Integer.valueOf(mSurveyBean.getId()), 6);

			GpsInfo last = GpsUtils.getInstance(context).getLastGps(Integer.valueOf(mSurveyBean.getId()), 6);
			if (last != null) {
				// 单位千米
				float distance = last.getTotal_distance() / 1000;
				this.distance = "" + DataFormatUtil.floatFormatTwo(distance);
				tv_distance.setText(this.distance);
			} else {
				// With no stored point, the field is set to "0.0".
				distance = "0.0";
				tv_distance.setText(distance);
			}
			// The result code 2 is set for the caller, while this screen stays open in its
			// finished layout.
			setResult(2);
			break;
		case SUBMIT:
			setResult(2);
			PromptManager.showToast(context, "提交成功.....");
			// Submit and approve both report result 2 and close the screen.
			finish();
			break;
		case SURVEY:
			setResult(2);
			PromptManager.showToast(context, "提交成功.....");
			finish();
			break;
		case GET_GPS:
			// An empty track from the server still opens the map page.
			if (TextUtils.isEmpty(response.getData())) {
				changeToMapActivity();
				return;
			}
			List<GpsInfo> list = JSONArray.parseArray(response.getData(), GpsInfo.class);
			// Saving the points locally lets the next watchGps find a stored point and skip the
			// request.
			GpsUtils.getInstance(context).saveGpsAll(list, Integer.valueOf(mSurveyBean.getId()), 6);
			changeToMapActivity();
			break;
		default:
			break;
		}
	}

	/**
	 * 显示相关数据
	 */
	private void showData() {
		if (mSurveyBean != null) {
			// A started survey ("ZXZ") shows the finish label, the start time and the add-customer
			// control.
			if (mSurveyBean.getCheck_status().equals("ZXZ")) {
				tv_gpsdetail.setVisibility(View.VISIBLE);
				// 开启调查
				tv_start_survey.setText(getString(R.string.survey_finsh));

				linear_investigation_starttime.setVisibility(View.VISIBLE);
				tv_survey_complaying.setVisibility(View.VISIBLE);
				tv_start_time.setText(mSurveyBean.getStart_time());
				tv_endtime.setText(mSurveyBean.getBack_time());
				layout_investigation_add.setVisibility(View.VISIBLE);
			} else if (mSurveyBean.getCheck_status().equals("YZX") || mSurveyBean.getCheck_status().equals("YBH")
					|| status == 1) {
				hideOrVisible();
			}
		}

		if (status == 1) {
			// 审批
			if (mSurveyBean.getCheck_status().equals("DSP")) {
				setTitle(getString(R.string.survey_over_apprvoal));
				hideBottomBtn(false, false, false);
				setBottonContext(R.string.agree, R.string.disagree);
			} else {
				setTitle(getString(R.string.survey_over_info));
				hideBottomBtn(false, true, true);
			}
		} else {
			// 非审批
			hideBottomBtn(false, false, true);
			setBottonContext(R.string.submit, 0);
		}
		if (recoveryCustomerList == null) {
			recoveryCustomerList = new ArrayList<Customer>();
		}
		// The end time from the server replaces what hideOrVisible set.
		tv_endtime.setText(mExe.getBack_time());
		if (HyUtil.isNoEmpty(mExe.getLocus_distance())) {
			// The locus distance must be numeric text for Float.valueOf to parse it.
			tv_distance.setText("" + DataFormatUtil.floatFormatTwo(Float.valueOf(mExe.getLocus_distance())));
		}
		recoveryCustomerList = mExe.getCustomer_info();
		if (HyUtil.isNoEmpty(recoveryCustomerList)) {
			// Marks every customer as selected. Removing and re-adding at the same index keeps the
			// order and size, so i stays valid.
			for (int i = 0; i < recoveryCustomerList.size(); i++) {
				Customer customer = recoveryCustomerList.get(i);
				recoveryCustomerList.remove(i);
				customer.setSelect(true);
				recoveryCustomerList.add(i, customer);
			}
		}

		startRecoveryCustomerAdapter = new StartRecoveryCustomerAdapter(this, recoveryCustomerList);
		lv_investigation_customer.setAdapter(startRecoveryCustomerAdapter);

	}

	/**
	 * 开始调查
	 */

	private void startInvestigation() {
		// Only one tracking job may run at a time. A stored setting with a key id above 0 blocks
		// the start, and its name is shown.
		SettingInfo curSetting = GpsUtils.getInstance(context).getCurSell();
		if (curSetting != null && curSetting.getKeyId() > 0) {
			PromptManager.showToast(getApplicationContext(),
					"亲，有正在执行的" + curSetting.getName() + "，请先结束！");
		} else {
			REQUEST_CODE = STARTINVESTIGATION;
			PromptManager.showProgressDialog(context, "正在加载数据.....");
			Map<String, Object> pars = new HashMap<String, Object>();
			pars.put("user_id", ConfigManager.getStringValue(context, "userId"));
			pars.put("id", mSurveyBean.getId());
			// Only the start request carries the company code.
			pars.put("company_code", ConfigManager.getStringValue(context, "companycode"));
			HttpUtils.getInstance(context).startInvestigtion(JSON.toJSONString(pars), this, this);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent itent) {
		// Only a RESULT_OK return from either child page reloads the list; other results change
		// nothing.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case TOSURVEYCUSTOMER:
				getCustomerList();
				break;
			case TOCUSTMER:
				getCustomerList();
				break;
			default:
				break;
			}
		}
	}

	private void finshInvestigation() {
		// Without an id no request or relocation happens.
		if (HyUtil.isEmpty(mSurveyBean.getId())) {
			PromptManager.showErrorToast(context, "提交失败...");
		} else {
			REQUEST_CODE = END;
			PromptManager.showProgressDialog(context, "数据提交中.....");
			// Scanned in the order getReverse returns. The first point with a positive total
			// distance supplies the distance and is the reference for the 30-second freshness
			// check.
			List<GpsInfo> gpsInfos = GpsUtils.getInstance(context).getReverse(
					Integer.valueOf(mSurveyBean.getId()), 6);
			LogUtil.info(Constants.LOG_TAG, "调查结束的时候 获取到的id="+mSurveyBean.getId());
			// These are the points the upload sends as gps_info.
			List<GpsInfo> datas = GpsUtils.getInstance(context).getUploadGpsList(
					Integer.valueOf(mSurveyBean.getId()), 6);

			final SurveyGpsUpload item = new SurveyGpsUpload();
			item.setId(Integer.valueOf(mSurveyBean.getId()));
			item.setUser_id(Integer.valueOf(ConfigManager.getStringValue(context, "userId")));

			GpsInfo tempLast = null;
			if (HyUtil.isNoEmpty(gpsInfos)) {
				for (GpsInfo gpsInfo : gpsInfos) {
					if (gpsInfo.getTotal_distance() > 0) {
						item.setLocus_distance("" + DataFormatUtil.floatFormatTwo(gpsInfo.getTotal_distance() / 1000));
						tempLast = gpsInfo;
						break;
					}
				}
			} else {
				// The direct post below only happens when a positive-distance point was found.
				// Otherwise the relocation path builds its own upload in saveEndGPSInfo.
				item.setLocus_distance("0");
			}
			item.setGps_info(datas);
			final GpsInfo fLastInfo = tempLast;
			// 如果记录的最后一个点位距现在超过30s或没有有效点，重新定位并记录本次结束定位点
			if (fLastInfo != null) {
				// For example, a point collected 45000 ms ago exceeds 30000, so a fresh end fix is
				// taken. A point from 20000 ms ago lets the upload go straight out.
				if (System.currentTimeMillis() - fLastInfo.getCollect_time() > 30000) {
					LogUtil.info(Constants.LOG_TAG, "结束时差过大!!!!!!!重新定位结束坐标点");
					endLocationUtils = new LocationUtils(this, new AMapLocationListener() {
						@Override
						public void onLocationChanged(AMapLocation aMapLocation) {
							checkEndGPS(fLastInfo, aMapLocation);
						}
					});
					endLocationUtils.startLocation();
				} else {
					// The reply lands in the END branch because REQUEST_CODE was set above.
					HttpUtils.getInstance(context).finishSurvey(JSON.toJSONString(item), this, this);
				}
			} else {
				LogUtil.info(Constants.LOG_TAG, "有效点不足!!!!!!!重新定位结束坐标点");
				// With no reference point, checkEndGPS receives null, and saveEndGPSInfo then
				// looks up the last stored point itself.
				endLocationUtils = new LocationUtils(InvestigationExecutionActivity.this, new AMapLocationListener() {
					@Override
					public void onLocationChanged(AMapLocation aMapLocation) {
						checkEndGPS(fLastInfo, aMapLocation);
					}
				});
				endLocationUtils.startLocation();
			}
		}
	}

	/**
	 * 提交信息到审批
	 */
	private void submitInfo() {
		// Submitting is allowed only after the survey has ended ("YZX") or in the "YBH" state;
		// otherwise the user is told to end it first.
		if (mSurveyBean.getCheck_status().equals("YZX") || mSurveyBean.getCheck_status().equals("YBH")) {
			REQUEST_CODE = SUBMIT;
			if (HyUtil.isEmpty(mSurveyBean.getId())) {
				PromptManager.showErrorToast(context, "提交失败...");
				return;
			}
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("user_id", ConfigManager.getStringValue(context, "userId"));
			map.put("id", mSurveyBean.getId());
			HttpUtils.getInstance(context).surveyRunSubmit(JSON.toJSONString(map), this, this);
		} else {
			PromptManager.showErrorToast(context, "请先结束调查...");
		}
	}

	/**
	 * 审批调查
	 */
	private void operatingSurvey(String tag, String msg) {
		REQUEST_CODE = SURVEY;
		PromptManager.showProgressDialog(context, "数据提交中。。。");
		Map<String, String> par = new HashMap<String, String>();
		par.put("user_id", ConfigManager.getStringValue(context, "userId"));
		par.put("id", mSurveyBean.getId());
		par.put("status", tag);
		// Approval always sends the fixed order status "DCWJSP", and an empty reason when
		// agreeing.
		par.put("order_status", "DCWJSP");
		par.put("reject_reason", msg);
		HttpUtils.getInstance(context).surveyEndApproveCheck(JSON.toJSONString(par), this, this);
	}

	/**
	 * 查看GPS
	 */
	private void watchGps() {
		// The locally stored track is used first; the server is asked only when no point is
		// stored.
		GpsInfo gpsInfo = GpsUtils.getInstance(context).getLastGps(Integer.valueOf(mSurveyBean.getId()), 6);
		if (gpsInfo == null) {
			REQUEST_CODE = GET_GPS;
			PromptManager.showProgressDialog(this, "正在加载GPS路线信息，请稍后...");
			HttpUtils.getInstance(this).getSellGpsList(Integer.valueOf(mSurveyBean.getId()), 6, this,
					this);
		} else {
			changeToMapActivity();
		}
	}

	private void changeToMapActivity() {
		Bundle b = new Bundle();
		// The map page gets the id, check state, title and type 6, matching how the points were
		// saved.
		b.putInt("id", Integer.valueOf(mSurveyBean.getId()));
		b.putString("check_state", mSurveyBean.getCheck_status());
		b.putString("title", "轨迹");
		b.putInt("type", 6);
		changeView(RoadShowGaoDeMapActivity.class, b);
	}

	@Override
	protected void onErrorResponse() {
		super.onErrorResponse();
		// On failure the bottom buttons are reset, and the retry button repeats the GETINFO
		// request.
		hideBottomBtn(false, true, true);
		showEmptyView(sc_content, "数据加载失败", "再来一次", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getCustomerList();
			}
		});
	}

	/**
	 * 调查开始时保存定位点
	 */
	private void saveFristGpsInfo() {
		// The start point has zero distance and time, so later points accumulate their totals from
		// it.
		if (mSurveyBean != null && !HyUtil.isEmpty(mSurveyBean.getId())) {
			GpsInfo fristGps = new GpsInfo();
			fristGps.setCollect_time(System.currentTimeMillis());
			fristGps.setSell_id(Integer.valueOf(mSurveyBean.getId()));
			fristGps.setType(6);
			fristGps.setNeedUpload(true);
			// onClick only opens the start dialog once a fix exists, and onLocationChanged never
			// sets a null value.
			fristGps.setLatitude(aMapLocation.getLatitude());
			fristGps.setLongitude(aMapLocation.getLongitude());
			fristGps.setSpeed(0);
			fristGps.setTotal_distance(0.0f);
			fristGps.setTotal_time(0l);
			GpsUtils.getInstance(getApplicationContext()).save(fristGps);
			// The start listener is no longer needed once the point is saved; ending uses
			// endLocationUtils.
			if (locationUtils != null) {
				aMapLocation = null;
				locationUtils.onDestroy();
				locationUtils = null;
			}
		}
	}

	private void saveEndGPSInfo(GpsInfo last, AMapLocation am) {
		GpsInfo fristGps = new GpsInfo();
		fristGps.setCollect_time(System.currentTimeMillis());
		fristGps.setSell_id(Integer.valueOf(mSurveyBean.getId()));
		fristGps.setType(6);
		// 结束调查点 是必须上传的点
		fristGps.setNeedUpload(true);
		fristGps.setLatitude(am.getLatitude());
		fristGps.setLongitude(am.getLongitude());
		// 结束点 定位完成后通知 保存的时候就不处理有效点过滤了
		// 1：获取上一个点位信息 计算距离
		if (last == null) {
			// Covers the relocation path, where no positive-distance point was found.
			last = GpsUtils.getInstance(getApplicationContext()).getLastGps(
					Integer.valueOf(mSurveyBean.getId()), 6);
		}
		if (last != null) {
			// 获取上个点距离这个点的距离 单位也是米
			float distance = AMapUtils.calculateLineDistance(new LatLng(last.getDLatitude(), last
					.getDLongitude()), new LatLng(am.getLatitude(), am.getLongitude()));
			fristGps.setTotal_distance(last.getTotal_distance() + distance);
			// 累加上次时间点到目前点的毫秒数
			fristGps.setTotal_time(System.currentTimeMillis() - last.getCollect_time()
					+ last.getTotal_time());
		}
		fristGps.setCollect_time(System.currentTimeMillis());
		GpsUtils.getInstance(getApplicationContext()).save(fristGps);

		// Releasing the end client stops further fixes from saving more end points.
		if (endLocationUtils != null) {
			endLocationUtils.onDestroy();
			endLocationUtils = null;
		}
		SurveyGpsUpload entity = new SurveyGpsUpload();
		entity.setId(Integer.valueOf(mSurveyBean.getId()));
		// Unformatted, so 1500 m is sent as "1.5".
		entity.setLocus_distance("" + fristGps.getTotal_distance() / 1000);
		entity.setUser_id(Integer.valueOf(ConfigManager.getStringValue(context, "userId")));

		List<GpsInfo> datas = GpsUtils.getInstance(context).getUploadGpsList(
				Integer.valueOf(mSurveyBean.getId()), 6);
		entity.setGps_info(datas);
		HttpUtils.getInstance(context).finishSurvey(JSON.toJSONString(entity), this, this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// 界面显示时,看下是否是该单在定位，如果不是，重启定位
		if (mSurveyBean != null) {
			GPSServiceUtil.getInstance().restartService(this, mSurveyBean.getCheck_status(),
					6, Integer.valueOf(mSurveyBean.getId()));
		}
	}

	@Override
	protected void onDestroy() {
		// Both location clients are released so no fix reaches this activity after it is gone.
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

	/**
	 * 检查定位结束信息
	 * 
	 * @param last
	 * @param am
	 */
	private void checkEndGPS(final GpsInfo last, final AMapLocation am) {
		// A good fix is saved right away. A failed one asks whether to end anyway, and cancelling
		// leaves the survey running.
		if (am.getErrorCode() == 0) {
			saveEndGPSInfo(last, am);
		} else {
			DialogMenu dm = new DialogMenu(this);
			dm.initUI("当前结束坐标定位失败，确定结束行销吗?", getString(R.string.sure), getString(R.string.cancle));
			dm.showDialog();
			dm.setOnClickListener(new DialogMenu.DialogClickListener() {

				@Override
				public void define() {
					// A failed fix has no usable coordinates, so the last stored point is repeated.
					GpsInfo prev = last != null ? last : GpsUtils.getInstance(getApplicationContext()).getLastGps(
							Integer.valueOf(mSurveyBean.getId()), 6);
					// If no point is stored at all, the failed fix's own coordinates are saved as
					// they are.
					if (prev != null) {
						am.setLatitude(prev.getDLatitude());
						am.setLongitude(prev.getDLongitude());
					}
					saveEndGPSInfo(last, am);
				}

				@Override
				public void cancel() {
				}
			});
		}
	}
}
