/*
 * Shows one sales trip record from the launching bundle and moves it through start, end, final
 * submission and approval or rejection, with sellType choosing between the execution screen and
 * the review screen. Requests go through HttpUtils with this activity as the listener, and the
 * inherited REQUEST_CODE field records which request was sent last so that onResponse and
 * onErrorResponse can branch on it. GpsUtils keeps the trip's GPS points and, while the status
 * equals the zxz resource, a JSON copy of the record that showData reloads when offline. Ending a
 * trip gathers the stored points, may take a fresh location fix for the end point, and uploads
 * them through endSell.
 */
package com.melrotra.erp.ui.sales;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.android.volley.Response;
import com.melrotra.erp.adapter.ComplyCustomerAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.CustomerBean;
import com.melrotra.erp.bean.entity.CustomerEntity;
import com.melrotra.erp.bean.sell.SellGspUpload;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.database.newdatas.GpsInfo;
import com.melrotra.erp.database.newdatas.GpsUtils;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.newly.bean.SellBean;
import com.melrotra.erp.service.GPSCollectService;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.BigRejectDialog;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.sell.ClientInfoActivity;
import com.melrotra.erp.ui.sell.GaoDeMapActivity;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.DataFormatUtil;
import com.melrotra.erp.utils.DateUtil;
import com.melrotra.erp.utils.GPSServiceUtil;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LocationUtils;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.utils.SavePointAsyn;
import com.melrotra.erp.view.DialogMenu;
import com.melrotra.erp.view.MyListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 执行行销/行销结束审批
 */
public class ComplyActivity extends BaseActivity implements AdapterView.OnItemClickListener, AMapLocationListener, GpsUtils.OnSaveLintner, SavePointAsyn.OnPonitSaveLintener {

	/**
	 * Set by onItemClick and read when ClientInfoActivity returns result 3 offline, so the edited
	 * customer replaces the entry at the same index.
	 */
	private int curSelectedCustomerPosition;

	/**
	 * Last successful fix from onLocationChanged; saveFristGpsInfo turns it into the trip's first
	 * GPS point, and it is cleared whenever locationUtils is released.
	 */
	private AMapLocation aMapLocation; // 当前位置信息
	/**
	 * Start-place client reporting to this activity's onLocationChanged; the end client below uses
	 * its own listener that routes to checkEndGPS, so an end fix never overwrites the start place
	 * text.
	 */
	private LocationUtils locationUtils;
	private LocationUtils endLocationUtils;
	/**
	 * Bundle key set to 1 before ApproveActivity is opened from the detail link.
	 */
	public static final String SELLCOMLY = "sellcomply";

	private LinearLayout comply_llyMain;
	private LinearLayout layout_complaying, layout_endtime;

	private BigRejectDialog bigRejectDialog; // 驳回理由对话框

	/**
	 * Request codes stored in REQUEST_CODE before each request; one shared field means each new
	 * request replaces the code of the one before it.
	 */
	private final int GET_CUSTOMER = 17;
	private final int START_SALE = 18;
	private final int END_SALE = 19;
	private final int GET_GPS = 20;
	private final int SELL_APPROVE = 21;
	private final int CHECK = 22;

	private boolean isStart; // 是否点了开始执行行销
	/**
	 * Read from bundle key "type" with default 0; setBottom and onClick treat every value other
	 * than 0 as review mode, while showData and showCustomer test for 1 exactly.
	 */
	private int sellType; // 0 执行行销 1审批
	private TextView tv_sellid, tv_starttime, tv_endtime, tv_complaying, tv_selloperate, tv_gpsdetail;

	private LinearLayout layout_customer;
	private TextView tv_look_detail;
	private TextView et_start_place; // 起点
	private SellBean mSellBean; // 数据实体
	private MyListView mlv_customerinfo; // 客户列表
	private ComplyCustomerAdapter mCustomerAdapter;

	/**
	 * Holds the own_old_customer_id of every customer shown so far; showCustomer adds each id once
	 * and never removes any, and the list is handed to ClientInfoActivity on both customer clicks.
	 */
	private ArrayList<Integer> customerIds = new ArrayList<>();// 已经转过已有客户的 新增客户的id

	private ScrollView sv_base;

	private boolean isFirstStart; // 是否点了开始结束执行行销

	/**
	 * The intent's bundle is kept and changed in place by onClick, so later screens receive the
	 * record and type together with any keys added here.
	 */
	private Bundle bundle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comply);
		// initView reads mSellBean right away, so the record and type must be taken from the
		// bundle first, and showData must come after initView because it writes into the views.
		bundle = getIntent().getBundleExtra("bundle");
		if (bundle != null) {
			mSellBean = (SellBean) bundle.getSerializable("sellBean");
			sellType = bundle.getInt("type", 0);
			LogUtil.info(Constants.LOG_TAG, "ComplyActivity_type=" + sellType);
		}
		initView();
		showData();
	}

	@Override
	public void initView() {
		loadingBottonView();
		tv_sellid = (TextView) findViewById(R.id.tv_sellid);
		tv_starttime = (TextView) findViewById(R.id.tv_gooff_time);
		tv_endtime = (TextView) findViewById(R.id.tv_endtime);
		layout_endtime = (LinearLayout) findViewById(R.id.layout_endtime);
		layout_endtime.setVisibility(View.GONE);
		layout_complaying = (LinearLayout) findViewById(R.id.layout_complaying);
		tv_complaying = (TextView) findViewById(R.id.tv_complaying);
		et_start_place = (TextView) getView(R.id.et_start_place);
		tv_selloperate = (TextView) findViewById(R.id.tv_selloperate);
		tv_gpsdetail = (TextView) findViewById(R.id.tv_gpsdetail);
		mlv_customerinfo = (MyListView) findViewById(R.id.mlv_customerinfo);
		layout_customer = (LinearLayout) findViewById(R.id.layout_customer);
		tv_look_detail = (TextView) findViewById(R.id.tv_look_detail);
		comply_llyMain = (LinearLayout) getView(R.id.comply_llyMain);
		sv_base = (ScrollView) getView(R.id.sv_base);

		tv_look_detail.setOnClickListener(this);
		tv_gpsdetail.setOnClickListener(this);
		tv_selloperate.setOnClickListener(this);
		layout_customer.setOnClickListener(this);

		mlv_customerinfo.setOnItemClickListener(this);

		// The adapter starts on the record's own customer list; showCustomer later refreshes it
		// with the deduplicated copy.
		mCustomerAdapter = new ComplyCustomerAdapter(this, mSellBean.getCustomerBeansList());
		mlv_customerinfo.setAdapter(mCustomerAdapter);

		// Uses sellType and check_status, which onCreate has already loaded.
		setBottom();

	}

	/**
	 * Picks the title and which bottom buttons show from sellType and check_status; showCustomer
	 * calls it again, so the button state is recomputed after every customer refresh.
	 */
	private void setBottom() {
		if (sellType == 0) { // 显示为执行行销
			setTitle(getString(R.string.carSell_exe));
			hideBottomBtn(false, true, true);
			setBottonContext(R.string.submit, 0);
			setBottonIcon(R.drawable.icon_submit, R.drawable.icon_agree);

			// Only a trip whose status equals the dzx resource keeps the start place editable.
			if (!mSellBean.getCheck_status().equals(getString(R.string.dzx))) {
				et_start_place.setEnabled(false);
			} else {
				hideBottomBtn(false, true, true);
			}

			// This test runs after the dzx branch and overrides its button state; for these two
			// statuses the submit button leads to approve() in onClick.
			if (mSellBean.getCheck_status().equals("YZX") || mSellBean.getCheck_status().equals("YBH")) {
				hideBottomBtn(false, false, true);
			}
		} else {
			et_start_place.setEnabled(false);
			// In review mode, the wj status gives a read-only view with the customer area hidden;
			// every other status gives the approve and reject view.
			if (mSellBean.getCheck_status().equals(getString(R.string.wj))) { // 显示为行销结束查阅
				layout_customer.setVisibility(View.GONE);
				setTitle(getString(R.string.carSell_overInfo));
				hideBottomBtn(false, true, true);
			} else { // 显示为行销结束审批
				setTitle(getString(R.string.carSell_overApproval));
				hideBottomBtn(false, false, false);
			}
		}

	}

	/**
	 * Fills the header, then picks one of three layouts from the status and mode, then decides
	 * whether customers come from the server or from the local copy.
	 */
	private void showData() {
		// 行销表单号
		tv_sellid.setText(mSellBean.getSystem_number());
		// 出发时间
		if (!TextUtils.isEmpty(mSellBean.getStart_time())) {
			tv_starttime.setText(mSellBean.getStart_time());
		} else {
			// A trip with no start time shows the moment the screen opened, for example an
			// unstarted trip opened at 09:15 shows that time.
			tv_starttime.setText(DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm"));
		}
		// 起点
		if (!TextUtils.isEmpty(mSellBean.getStart_place())) {
			et_start_place.setText(mSellBean.getStart_place());
		}

		tv_gpsdetail.setVisibility(View.VISIBLE);
		// Finished layout: duration is back_time minus start_time in milliseconds, so a start at
		// 08:00 and a return at 10:30 give 9,000,000 ms for formatDuring; layout_complaying ends
		// up visible.
		if (mSellBean.getCheck_status().equals(getString(R.string.yzx)) || (sellType == 1) || mSellBean.getCheck_status().equals(getString(R.string.ybh))) {
			tv_selloperate.setVisibility(View.GONE);
			layout_customer.setVisibility(View.GONE);
			layout_complaying.setVisibility(View.GONE);

			// 已执行行销显示到达时间和总耗时
			layout_complaying.setVisibility(View.VISIBLE);
			long startTime = DateUtil.StringTolong(mSellBean.getStart_time(), "yyyy-MM-dd HH:mm");
			long backTime = DateUtil.StringTolong(mSellBean.getBack_time(), "yyyy-MM-dd HH:mm");
			long timeUse = backTime - startTime;
			tv_complaying.setText("总耗时:" + DateUtil.formatDuring(timeUse) + "      总路程(Km):" + DataFormatUtil.floatFormat(mSellBean.getTrue_total_distance()));
			layout_endtime.setVisibility(View.VISIBLE);
			tv_endtime.setText(mSellBean.getBack_time());

		} else {
			// A trip still waiting to start begins locating at once so onLocationChanged can fill
			// the start place before the user presses start; the null check keeps a second client
			// from being created.
			if (mSellBean.getCheck_status().equals(getString(R.string.dzx))) { // 待执行行销需要开始和取消
																				// 按钮
				tv_gpsdetail.setVisibility(View.GONE);
				tv_selloperate.setVisibility(View.VISIBLE);
				layout_customer.setVisibility(View.GONE);
				if (locationUtils == null) {
					locationUtils = new LocationUtils(this, this);
					locationUtils.startLocation(); // 开始定位
				}
				tv_selloperate.setText(getString(R.string.carSell_start));
				layout_complaying.setVisibility(View.GONE); // 最开始是不行销的
			} else if (mSellBean.getCheck_status().equals(getString(R.string.zxz))) { // 执行行销中显示
																						// 结束
				// 行销按钮
				isStart = true;
				tv_selloperate.setVisibility(View.VISIBLE);
				tv_selloperate.setText(getString(R.string.carSell_end));
				layout_customer.setVisibility(View.VISIBLE);
				layout_complaying.setVisibility(View.VISIBLE);
			}
		}

		// Only the case of no network with status zxz uses the locally saved record; every other
		// case takes the server path.
		if (HyUtil.isNetConect(this) || !TextUtils.equals(mSellBean.getCheck_status(), getString(R.string.zxz))) {
			// Customers are fetched for every status except dzx, and the cached full customer list
			// only when online with status zxz.
			if (!TextUtils.equals(mSellBean.getCheck_status(), getString(R.string.dzx))) {
				getCustomerInfo();
			}

			if (HyUtil.isNetConect(this) && TextUtils.equals(mSellBean.getCheck_status(), getString(R.string.zxz))) {
				getAllCustomerInfo();
			}

		} else {
			// The saved copy replaces mSellBean only when one is found; showCustomer(null) then
			// redraws from the record's own list without adding anything.
			SellBean newSell = GpsUtils.getInstance(this).getSellData(mSellBean.getSystem_number(), true);
			if (newSell != null) {
				mSellBean = newSell;
			}
			hideBottomBtn(false, false, true);

			showCustomer(null);
		}

	}

	/**
	 * 获取行销的客户信息
	 */
	private void getCustomerInfo() {
		// Posts user_id and sell_id; the reply arrives in onResponse under GET_CUSTOMER, which
		// rebuilds the list, and a failure shows a retry view that calls this method again. The
		// customer area stays hidden until showCustomer decides its visibility.
		Map<String, Object> map = new HashMap<>();
		map.put("user_id", ConfigManager.getStringValue(getApplicationContext(), "userId"));
		map.put("sell_id", mSellBean.getId());
		showLoading(sv_base, getString(R.string.dataLoading));
		REQUEST_CODE = GET_CUSTOMER;
		layout_customer.setVisibility(View.GONE);
		hideBottomBtn(false, true, true);
		HttpUtils.getInstance(this).getCustomerNewInfoBySellId(JSON.toJSONString(map), ComplyActivity.this, this);

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs each time the screen becomes visible and passes type 1, the same type used for
		// every GPS request and GpsUtils call in this activity.
		GPSServiceUtil.getInstance().restartService(this, mSellBean, 1);
	}

	@Override
	protected void onDestroy() {
		// Both location clients are released and nulled before the base class is destroyed.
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
	public void onClick(View v) {
		// The base class handles shared clicks first; the switch covers only this screen's views.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.layout_customer: // 添加客户信息
			// The shown customer ids travel to ClientInfoActivity under request 100, whose result
			// onActivityResult handles.
			bundle.putIntegerArrayList("customerIds", customerIds);
			changeViewForResult(ClientInfoActivity.class, bundle, 100);
			break;
		case R.id.tv_look_detail: // 查看详情
			bundle.putInt(SELLCOMLY, 1);
			changeView(ApproveActivity.class, bundle);
			break;
		case R.id.tv_gpsdetail: // GPS详情
			watchGps();
			break;
		case R.id.tv_selloperate: // 执行行销
			sellOperate();
			break;
		case R.id.layout_return: // 返回
			Intent data = new Intent();
			// Result code 3 carries the record as it is now, including any status change made on
			// this screen.
			data.putExtra("TCLASSKEY", mSellBean);
			setResult(3, data);
			finish();
			break;
		case R.id.layout_agree: // 提交
			if (sellType == 0) { // 执行行销
				// In execution mode submission is only allowed once the trip has one of these two
				// statuses; otherwise a toast is shown and nothing is sent.
				if (mSellBean.getCheck_status().equals("YZX") || mSellBean.getCheck_status().equals("YBH")) {
					approve();
				} else {
					PromptManager.showToast(this, "行销结束后才能提交哦！");
				}
			} else {
				approve(1, null);
			}
			break;
		case R.id.layout_disagree: // 驳回
			bigRejectDialog = new BigRejectDialog(ComplyActivity.this);
			bigRejectDialog.show();
			bigRejectDialog.setReject(new BigRejectDialog.IGetReject() {

				@Override
				public void getString(String reason) {
					// An empty reason only shows a toast and leaves the dialog open; a reason
					// sends a rejection, and the dialog is dismissed in onResponse under CHECK.
					if (TextUtils.isEmpty(reason)) {
						PromptManager.showToast(getApplicationContext(), "请输入驳回原因");
					} else {
						approve(0, reason);
					}
				}
			});
			break;
		}

	}

	/**
	 * Submits the ended trip; onResponse under SELL_APPROVE closes the progress dialog, sets
	 * result 4 and finishes without checking the response status.
	 */
	private void approve() {
		REQUEST_CODE = SELL_APPROVE;
		Map<String, Object> map = new HashMap<>();
		map.put("user_id", ConfigManager.getStringValue(getApplicationContext(), "userId"));
		map.put("sell_id", mSellBean.getId());
		PromptManager.showProgressDialog(ComplyActivity.this, "提交中,请稍等...");
		HttpUtils.getInstance(ComplyActivity.this).sellEndApprove(JSON.toJSONString(map), ComplyActivity.this, this);
	}

	private void addCustomerInfo() {
		Bundle bundle = new Bundle();
		bundle.putSerializable("sellBean", mSellBean);
		changeViewForResult(CustomerInfoActivity.class, bundle, 100);

	}

	/**
	 * Branches on the button text, which showData and onResponse set to either carSell_start or
	 * carSell_end.
	 */
	private void sellOperate() {
		String content = tv_selloperate.getText().toString().trim();
		if (content.equals(getString(R.string.carSell_start))) {// 执行行销
			GpsUtils.getInstance(context).getCurSell();
			// With no start place yet, a fresh location request is made and the user must press
			// again once the address has arrived.
			if (TextUtils.isEmpty(et_start_place.getText().toString().trim())) { // 起点
																					// 判断
				PromptManager.showToast(getApplicationContext(), "亲，正在定位，请稍后...");
				if (locationUtils != null) {
					// The old client is released before being replaced, so only one client updates
					// the start place.
					locationUtils.onDestroy();
				}
				locationUtils = new LocationUtils(this, this);
				locationUtils.startLocation(); // 开始定位
			} else if (mSellBean.getCheck_status().equals(getString(R.string.dzx))) { // 待执行显示开始行销
				DialogMenu dm = new DialogMenu(this);
				dm.initUI("亲，你确定开始行销吗?", getString(R.string.sure), getString(R.string.cancle));
				dm.showDialog();
				dm.setOnClickListener(new DialogMenu.DialogClickListener() {
					@Override
					public void define() {
						LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
						// If GPS is off, the location settings screen opens and the trip is not
						// started; the user has to press start again after enabling it.
						boolean ok = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
						if (!ok) { // 如果GPS没打开
							Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
							startActivity(intent);
							return;
						} else {
							complySell();
						}
					}

					@Override
					public void cancel() {

					}
				});
			} else {
				PromptManager.showToast(getApplicationContext(), "亲，行销已经开始了...");
			}
		} else if (content.equals(getString(R.string.carSell_end))) { // 点击结束行销
			// Ending needs status zxz and a network connection; without a network only an error
			// toast is shown and nothing is sent.
			if (mSellBean.getCheck_status().equals(getString(R.string.zxz))) { // 执行中的行销才能结束
				DialogMenu dm = new DialogMenu(this);
				dm.initUI("亲，你确定结束行销吗?", getString(R.string.sure), getString(R.string.cancle));
				dm.showDialog();
				dm.setOnClickListener(new DialogMenu.DialogClickListener() {
					@Override
					public void define() {

						if (HyUtil.isNetConect(ComplyActivity.this)) {
							endSell();
						} else {
							PromptManager.showErrorToast(ComplyActivity.this, "暂无网络");
						}

					}

					@Override
					public void cancel() {

					}
				});

			} else {
				PromptManager.showToast(getApplicationContext(), "亲，该行销已经结束了!");
			}
		}

	}

	/**
	 * 执行行销
	 */
	private void complySell() {
		// Start time and place are set on the record before the request; getAllCustomerInfo is
		// sent right after without changing REQUEST_CODE, so the startSell reply still reaches the
		// START_SALE branch.
		mSellBean.setStart_time(DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm"));
		mSellBean.setStart_place(et_start_place.getText().toString().trim());
		PromptManager.showProgressDialog(ComplyActivity.this, "开始执行行销,请稍后...");
		REQUEST_CODE = START_SALE;
		HttpUtils.getInstance(ComplyActivity.this).startSell(ConfigManager.getStringValue(context, "userId"), mSellBean.getId(),
				et_start_place.getText().toString().trim(), ComplyActivity.this, ComplyActivity.this);

		getAllCustomerInfo();
	}

	/**
	 * Posts sell_id, user_id, company_id and company_code; the reply goes to its own listener, not
	 * onResponse, and no error listener is given.
	 */
	private void getAllCustomerInfo() {
		PromptManager.showProgressDialog(ComplyActivity.this, "获取客户信息...");

		HttpUtils httpUtils = HttpUtils.getInstance(this);

		Map<String, String> mapParam = new HashMap<>();
		mapParam.put("sell_id", String.valueOf(mSellBean.getId()));
		mapParam.put("user_id", ConfigManager.getStringValue(this, "userId"));
		mapParam.put("company_id", ConfigManager.getStringValue(this, "companyId"));
		mapParam.put("company_code", ConfigManager.getStringValue(this, "companycode"));

		httpUtils.geteCustomerDetailInfolist(JSON.toJSONString(mapParam), new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				PromptManager.closeProgressDialog();
				if (HyUtil.isNoEmpty(response)) {
					BaseBean baseBean = getObj(response, BaseBean.class);
					// The raw data string is cached under OLD_CUSTOMER; an empty response, empty
					// data or the literal "[]" store null instead.
					if (!TextUtils.isEmpty(baseBean.getData()) && !baseBean.getData().equals("[]")) {// 有老客户
						ConfigManager.setStringValue(ComplyActivity.this, "OLD_CUSTOMER", baseBean.getData());
					} else {
						ConfigManager.setStringValue(ComplyActivity.this, "OLD_CUSTOMER", null);
					}

				} else {
					ConfigManager.setStringValue(ComplyActivity.this, "OLD_CUSTOMER", null);
				}

			}
		}, null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 100 is handled. Result 2 refetches unless the trip has not started; results
		// 3 and 4 refetch when online and otherwise patch the local list.
		switch (requestCode) {
		case 100:
			switch (resultCode) {
			case 2: // 添加客户
				if (mSellBean == null) {
					break;
				}
				if (!mSellBean.getCheck_status().equals(getString(R.string.dzx))) {
					getCustomerInfo();
				}
				break;
			case 3:// 修改
				if (HyUtil.isNetConect(ComplyActivity.this)) {
					getCustomerInfo();
				} else {
					CustomerBean customerSet = (CustomerBean) data.getSerializableExtra("CustomerBean");
					// Relies on curSelectedCustomerPosition from the item click that opened the
					// editor; the record's list is changed in place.
					mSellBean.getCustomerBeansList().set(curSelectedCustomerPosition, customerSet);
					showCustomer(mSellBean.getCustomerBeansList());

					if (TextUtils.equals(mSellBean.getCheck_status(), getString(R.string.zxz))) {
						// The record serializes itself, current customer list included, into
						// curJson before saving, so showData's offline path can later reload this
						// state.
						mSellBean.setCurJson(JSON.toJSONString(mSellBean));
						GpsUtils.getInstance(ComplyActivity.this).saveOnlyOne(mSellBean, null);
					}
				}

				break;
			case 4:// 直接保存客户信息
				if (HyUtil.isNetConect(ComplyActivity.this)) {
					getCustomerInfo();
				} else {
					CustomerBean customerAdd = (CustomerBean) data.getSerializableExtra("CustomerBean");
					List<CustomerBean> customerBeansList = new ArrayList<>();
					customerBeansList.add(customerAdd);
					// The one-element list is appended by showCustomer to the customers already
					// held, not substituted for them.
					showCustomer(customerBeansList);

					if (TextUtils.equals(mSellBean.getCheck_status(), getString(R.string.zxz))) {
						mSellBean.setCurJson(JSON.toJSONString(mSellBean));
						GpsUtils.getInstance(ComplyActivity.this).saveOnlyOne(mSellBean, null);
					}
				}

				break;
			default:
				break;
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Stored so an offline edit can be written back to the same index when the editor returns.
		curSelectedCustomerPosition = position;
		CustomerBean customerBean = mSellBean.getCustomerBeansList().get(position);
		Bundle bundle = new Bundle();
		bundle.putInt("type", sellType);
		bundle.putSerializable("CustomerBean", customerBean);
		bundle.putSerializable("sellBean", mSellBean);
		bundle.putIntegerArrayList("customerIds", customerIds);
		changeViewForResult(ClientInfoActivity.class, bundle, 100);
	}

	/**
	 * 审批或驳回
	 * 
	 * @param status
	 */
	private void approve(int status, String rejectReason) {
		REQUEST_CODE = CHECK;
		Map<String, Object> map = new HashMap<>();
		map.put("user_id", ConfigManager.getStringValue(this, "userId"));
		map.put("id", mSellBean.getId());
		map.put("status", status);
		map.put("order_status", "XXWJSP");

		if (status == 0) {
			PromptManager.showProgressDialog(this, "正在驳回...");
			map.put("reject_reason", rejectReason);
		} else {
			PromptManager.showProgressDialog(this, "正在审批...");
		}
		HttpUtils.getInstance(this).sellOperate(JSON.toJSONString(map), this, this);
	}

	private void watchGps() {
		// A locally stored point means the route is already on the device and the map opens
		// directly; otherwise, when online, the server points are fetched under GET_GPS, stored by
		// SavePointAsyn, and onSuc opens the map.
		GpsInfo gps = GpsUtils.getInstance(context).getLastGps(mSellBean.getId(), 1);
		if (gps == null && HyUtil.isNetConect(this)) {
			REQUEST_CODE = GET_GPS;
			PromptManager.showProgressDialog(this, "正在加载GPS路线信息，请稍后...");
			HttpUtils.getInstance(this).getSellGpsList(mSellBean.getId(), 1, ComplyActivity.this, ComplyActivity.this);
		} else {
			changeToMapActivity();
		}
	}

	/**
	 * 提交行销结束
	 */
	private void endSell() {
		REQUEST_CODE = END_SALE;
		PromptManager.showProgressDialog(ComplyActivity.this, "正在结束行销执行,请稍后...");
		// 最后一个总距离大于0的GPS点 才能作为最后点
		List<GpsInfo> infos = GpsUtils.getInstance(context).getReverse(mSellBean.getId(), 1); // 获取定位点

		LogUtil.info(Constants.LOG_TAG, "行销结束的时候 获取到的 行销id=" + mSellBean.getId());

		SellGspUpload entity = new SellGspUpload();
		entity.setSell_id(mSellBean.getId());
		GpsInfo lastInfo = null;
		// A non-empty list whose points all have zero distance leaves lastInfo null, and that case
		// goes to the relocation branch, which builds a new upload instead of this entity.
		if (HyUtil.isNoEmpty(infos)) {
			for (GpsInfo item : infos) {

				if (item.getTotal_distance() > 0) {// 跳过距离为零的点
					entity.setTrue_total_distance(DataFormatUtil.floatFormatTwo(item.getTotal_distance() / 1000f));
					lastInfo = item;
					break;
				}
			}
		} else {
			entity.setTrue_total_distance(0f);
		}

		List<GpsInfo> datas = GpsUtils.getInstance(context).getUploadGpsList(mSellBean.getId(), 1);
		entity.setGps_info(datas);
		final GpsInfo fLastInfo = lastInfo; // 最后一个有效的点
		if (fLastInfo != null) {

			// A last valid point older than COMPAER_TO_END_TIME triggers a fresh fix for the end
			// point: collected 45 s ago gives 45,000 > 30,000 and relocates, 10 s ago uploads the
			// stored points at once.
			if (System.currentTimeMillis() - fLastInfo.getCollect_time() > COMPAER_TO_END_TIME) { // 离上一个点
																									// 结束超过
																									// 30秒
																									// 重新定位结束点
				LogUtil.info(Constants.LOG_TAG, "结束时差过大!!!!!!!重新定位结束坐标点");
				endLocationUtils = new LocationUtils(this, new AMapLocationListener() {
					@Override
					public void onLocationChanged(AMapLocation amapLocation) {
						checkEndGPS(fLastInfo, amapLocation);
					}
				});
				endLocationUtils.startLocation(); // 开始定位
			} else {
				HttpUtils.getInstance(context).endSell(entity, ComplyActivity.this, this);
			}

		} else {
			// With no valid point, checkEndGPS receives null, and saveEndGPSInfo then looks up the
			// last stored point itself.
			LogUtil.info(Constants.LOG_TAG, "有效点不足!!!!!!!重新定位结束坐标点");
			endLocationUtils = new LocationUtils(this, new AMapLocationListener() {
				@Override
				public void onLocationChanged(AMapLocation amapLocation) {
					checkEndGPS(fLastInfo, amapLocation);
				}
			});
			endLocationUtils.startLocation(); // 开始定位

		}

	}

	/**
	 * Milliseconds, so 30 seconds.
	 */
	public static final int COMPAER_TO_END_TIME = 30000;

	/**
	 * Listener for the start-place client only. On failure the start place stays empty, so the
	 * next press of start requests a location again.
	 */
	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		if (amapLocation.getErrorCode() == 0) {
			LogUtil.info(TAG, "位置：" + amapLocation.getAddress());
			aMapLocation = amapLocation;
			et_start_place.setText(amapLocation.getAddress());

		} else {
			PromptManager.showToast(this, getString(R.string.warning_no_location));
		}

	}

	/**
	 * Shows the customer area except for statuses yzx and ybh or sellType 1, reapplies the
	 * buttons, appends custList, removes duplicates in place, records ids and refreshes the
	 * adapter.
	 */
	private void showCustomer(List<CustomerBean> custList) {
		if (!TextUtils.equals(mSellBean.getCheck_status(), getString(R.string.yzx)) && sellType != 1 && !TextUtils.equals(mSellBean.getCheck_status(), getString(R.string.ybh))) {
			layout_customer.setVisibility(View.VISIBLE); // 客户信息
		} else {
			layout_customer.setVisibility(View.GONE);
		}
		setBottom();
		// Null or empty input leaves the record's list unchanged, which is how the offline path
		// redraws from local data only.
		if (HyUtil.isNoEmpty(custList)) { // 判断有没有后台取得的数据 形成集合 没有则只从本地取
			mSellBean.getCustomerBeansList().addAll(custList);
		}

		List<CustomerBean> listTemp = new ArrayList<>();
		Iterator<CustomerBean> it = mSellBean.getCustomerBeansList().iterator();
		while (it.hasNext()) {
			CustomerBean bean = it.next();

			// Duplicates are found through contains, so CustomerBean equality decides; the first
			// copy is kept, so [A, B, A] becomes [A, B] in both the record and listTemp.
			if (listTemp.contains(bean)) {
				it.remove();
			} else {
				listTemp.add(bean);
			}
		}

		for (CustomerBean bean : mSellBean.getCustomerBeansList()) {
			boolean noExist = true;
			for (Integer customerId : customerIds) {
				// Each id is added once even when several customers share it; ids from earlier
				// refreshes stay in the list.
				if (customerId == bean.getOwn_old_customer_id()) {
					noExist = false;
					break;
				}
			}
			if (noExist) {
				customerIds.add(bean.getOwn_old_customer_id());
			}
		}

		mCustomerAdapter.refresh(listTemp);
	}

	/**
	 * 请求成功数据回调 如果DATA不为NULL 直接调用getData()
	 * 
	 * @param baseBean
	 *            请求成功后 返回的数据
	 */
	@Override
	protected void onResponse(final BaseBean baseBean) {
		// Dispatches on REQUEST_CODE, so the reply is read as belonging to the last request whose
		// code was set.
		super.onResponse(baseBean);
		if (REQUEST_CODE == GET_CUSTOMER) {// 获取客户信息成功

			restoreView(sv_base);
			hideBottomBtn(false, false, true);

			// Each array element's customer_detail.data string is parsed as a CustomerBean and
			// empty ones are skipped; clearing the list before showCustomer makes the server list
			// replace the local one rather than merge with it.
			if (baseBean != null && baseBean.getResponse_status() == 200) {
				List<CustomerBean> custList = new ArrayList<>();
				if (!TextUtils.isEmpty(baseBean.getData())) {
					JSONArray jarray = JSON.parseArray(baseBean.getData());
					for (Object obj : jarray) {
						JSONObject jo = (JSONObject) obj;
						String customer = jo.getJSONObject("customer_detail").getString("data");
						if (HyUtil.isNoEmpty(customer)) {
							CustomerBean cbean = JSON.parseObject(customer, CustomerBean.class);
							custList.add(cbean);
						}

					}
				}

				mSellBean.getCustomerBeansList().clear();
				showCustomer(custList);

				// While the trip runs, the refreshed record is saved so the offline path sees the
				// same customers.
				if (TextUtils.equals(mSellBean.getCheck_status(), getString(R.string.zxz))) {
					mSellBean.setCurJson(JSON.toJSONString(mSellBean));
					GpsUtils.getInstance(ComplyActivity.this).saveOnlyOne(mSellBean, null);
				}
			} else {
				PromptManager.showToast(getApplicationContext(), baseBean.getResult_info());
			}

		} else if (REQUEST_CODE == START_SALE) { // 开始行销
			isStart = true;
			// A start_time returned by the server replaces the shown time, and the first GPS point
			// is saved from the start fix.
			if (baseBean != null && baseBean.getResponse_status() == 200) {
				try {
					if (!TextUtils.isEmpty(baseBean.getData())) {
						org.json.JSONObject object = new org.json.JSONObject(baseBean.getData());
						String startTime = object.getString("start_time");
						tv_starttime.setText(startTime);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				saveFristGpsInfo();
				PromptManager.showToast(getApplicationContext(), "行销执行成功!");

				// Marks this trip as current with type 1 and starts GPSCollectService with the
				// same id and type.
				GpsUtils.getInstance(context).setCurSell(mSellBean.getId(), 1);

				// 开启定位服务
				Intent mIntent = new Intent(context, GPSCollectService.class);
				mIntent.putExtra("id", mSellBean.getId());
				mIntent.putExtra("type", 1);
				startService(mIntent); // 开启定位服务

				layout_customer.setVisibility(View.VISIBLE); // 客户信息
				layout_complaying.setVisibility(View.VISIBLE);
				tv_selloperate.setVisibility(View.VISIBLE);
				tv_gpsdetail.setVisibility(View.VISIBLE);
				tv_selloperate.setText(getString(R.string.carSell_end));
				// Status becomes zxz before curJson is built, so the saved copy and the result
				// passed back both carry the running state.
				mSellBean.setCheck_status(getString(R.string.zxz));
				mSellBean.setStart_place(et_start_place.getText().toString().trim());
				// Takes the server start_time if one was returned, otherwise the value showData
				// put in the view.
				mSellBean.setStart_time(tv_starttime.getText().toString());
				Intent data = new Intent();
				data.putExtra("TCLASSKEY", mSellBean);
				setResult(3, data);

				mSellBean.setCurJson(JSON.toJSONString(mSellBean));
				GpsUtils.getInstance(ComplyActivity.this).saveOnlyOne(mSellBean, null);
			} else {
				PromptManager.showToast(getApplicationContext(), baseBean.getResult_info());
			}
			PromptManager.closeProgressDialog();
		} else if (REQUEST_CODE == END_SALE) { // 结束行销执行
			if (baseBean.getResponse_status() == 200) {
				// On success the current trip is cleared, its points are marked uploaded and the
				// collection service is stopped.
				GpsUtils.getInstance(context).setCurSell(0, 0);
				PromptManager.showToast(getApplicationContext(), "结束执行成功!");
				GpsUtils.getInstance(context).updateGpsUploadState(mSellBean.getId(), 1);
				// 关闭定位服务
				stopService(new Intent(context, GPSCollectService.class));
				layout_customer.setVisibility(View.GONE);
				layout_complaying.setVisibility(View.GONE);
				tv_selloperate.setVisibility(View.GONE);
				GpsInfo lastGps = GpsUtils.getInstance(context).getLastGps(mSellBean.getId(), 1);
				// 显示总路程和总耗时
				layout_complaying.setVisibility(View.VISIBLE);

				layout_endtime.setVisibility(View.VISIBLE);

				try {
					if (!TextUtils.isEmpty(baseBean.getData())) {
						org.json.JSONObject object = new org.json.JSONObject(baseBean.getData());
						tv_endtime.setText(object.getString("back_time")); // 回厂时间
						long time = object.getLong("true_total_time");
						// A value with more than ten digits is read as a millisecond timestamp and
						// the start time is subtracted; 1,700,000,000,000 has 13 digits and is
						// reduced, while 5,400,000 has 7 and is used as a duration directly.
						if (String.valueOf(time).length() > 10) {
							time = time - DateUtil.StringTolong(mSellBean.getStart_time());
						} else {
							time = object.getLong("true_total_time");
						}
						// Distance comes from the last stored point, in metres divided by 1000;
						// the record's time, back_time and distance fields are updated only in
						// this branch.
						if (lastGps != null) {
							float km = lastGps.getTotal_distance() / 1000f; // 转化为KM
							tv_complaying
									.setText("总耗时:" + DateUtil.formatDuring(time) + "      总路程:" + DataFormatUtil.floatFormatTwo(km) + "KM");

							mSellBean.setTrue_total_time(time);
							mSellBean.setBack_time(object.getString("back_time"));
							mSellBean.setTrue_total_distance(km);
						} else {

							tv_complaying.setText("总耗时:" + DateUtil.formatDuring(time) + "      总路程:" + DataFormatUtil.floatFormatTwo(0) + "KM");

						}
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

				hideBottomBtn(false, false, true);
				// The status becomes yzx, the start client is released, and GpsUtils is asked to
				// delete SellBean rows with a null argument.
				mSellBean.setCheck_status(getString(R.string.yzx));

				if (locationUtils != null) {
					aMapLocation = null;
					locationUtils.onDestroy();
					locationUtils = null;
				}

				GpsUtils.getInstance(ComplyActivity.this).delete(SellBean.class, null);
			} else {
				PromptManager.showToast(getApplicationContext(), baseBean.getResult_info());

			}
			PromptManager.closeProgressDialog();
			// The record is passed back with result 3 whether or not ending succeeded.
			Intent data = new Intent();
			data.putExtra("TCLASSKEY", mSellBean);
			setResult(3, data);
		} else if (REQUEST_CODE == GET_GPS) {
			// Server points are stored through SavePointAsyn, whose onSuc opens the map; an empty
			// reply or "[]" opens the map directly.
			if (!TextUtils.isEmpty(baseBean.getData()) && !baseBean.getData().equals("[]")) {
				List<GpsInfo> list = JSONArray.parseArray(baseBean.getData(), GpsInfo.class);
				if (HyUtil.isNoEmpty(list)) {
					SavePointAsyn pointAsyn = new SavePointAsyn(this, list, this);
					pointAsyn.execute(mSellBean.getId(), 1);
				}

			} else {
				changeToMapActivity();
			}

		} else if (REQUEST_CODE == SELL_APPROVE) { // 提交结束列表
			// Closes the progress dialog, returns result 4 and finishes.
			PromptManager.closeProgressDialog();
			setResult(4);
			finish();
		} else if (REQUEST_CODE == CHECK) {
			if (bigRejectDialog != null) {
				bigRejectDialog.dismiss();
			}
			PromptManager.showToast(getApplicationContext(), baseBean.getResult_info());
			BaseListActivity.returnToActivity(this, 4, null, true);
		}
	}

	@Override
	protected void onErrorResponse() {
		super.onErrorResponse();
		// Only a failed customer load gets a retry view; other failures are left to the base
		// class.
		switch (REQUEST_CODE) {
		case GET_CUSTOMER:// 获取客户信息
			layout_customer.setVisibility(View.GONE);
			showEmptyView(sv_base, getString(R.string.data_err), getString(R.string.onceAgin), new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					getCustomerInfo();
				}
			});
			break;
		default:
			break;
		}

	}

	@Override
	public void onResult(boolean isSuccess) {
		PromptManager.closeProgressDialog();
		if (isSuccess) {
			changeToMapActivity();
		}

	}

	/**
	 * The map receives the record, its customer list wrapped in a CustomerEntity, and type 1.
	 */
	private void changeToMapActivity() {
		Bundle bundle = new Bundle();
		bundle.putSerializable("sellBean", mSellBean);
		CustomerEntity entity = new CustomerEntity();
		entity.setList_customer(mSellBean.getCustomerBeansList());
		bundle.putSerializable("customerEntity", entity);
		bundle.putInt("type", 1);
		changeView(GaoDeMapActivity.class, bundle);
	}

	/**
	 * 保存最初点的坐标
	 */
	private void saveFristGpsInfo() {
		// 行销出发点
		if (aMapLocation != null) {
			// Only a successful start fix gives a first point; its zero speed, distance and time
			// are the base that later cumulative totals build on.
			GpsInfo fristGps = new GpsInfo();
			fristGps.setCollect_time(System.currentTimeMillis());
			fristGps.setSell_id(mSellBean.getId());
			fristGps.setType(1);
			fristGps.setNeedUpload(true);
			fristGps.setLatitude(aMapLocation.getLatitude());
			fristGps.setLongitude(aMapLocation.getLongitude());
			fristGps.setSpeed(0);
			fristGps.setTotal_distance(0f);
			fristGps.setTotal_time(0L);
			GpsUtils.getInstance(getApplicationContext()).save(fristGps);
		}
		// The start client is released so no further address updates arrive once the trip has
		// started.
		if (locationUtils != null) {
			aMapLocation = null;
			locationUtils.onDestroy();
			locationUtils = null;
		}
	}

	/**
	 * 保存结束点的坐标并提交行销结束
	 * 
	 * @param last
	 * @param am
	 */
	private void saveEndGPSInfo(GpsInfo last, AMapLocation am) {
		// 行销结束点数据
		GpsInfo fristGps = new GpsInfo();
		fristGps.setCollect_time(System.currentTimeMillis());
		fristGps.setSell_id(mSellBean.getId());
		fristGps.setType(1);
		fristGps.setNeedUpload(true);
		fristGps.setLatitude(am.getLatitude());
		fristGps.setLongitude(am.getLongitude());

		// With no point handed in, the last stored point for this trip is used instead.
		if (last == null) {
			last = GpsUtils.getInstance(getApplicationContext()).getLastGps(mSellBean.getId(), 1);
		}

		if (last != null) {
			// Straight-line metres from the last point to the new fix are added to its total, and
			// elapsed time since that point is added to its total time: last total 3,600,000 ms
			// collected 40 s ago gives 3,640,000 ms.
			float distance = AMapUtils.calculateLineDistance(new LatLng(last.getDLatitude(), last.getDLongitude()),
					new LatLng(am.getLatitude(), am.getLongitude()));

			fristGps.setTotal_distance(last.getTotal_distance() + distance);
			fristGps.setTotal_time((System.currentTimeMillis() - last.getCollect_time()) + last.getTotal_time());

		}
		fristGps.setCollect_time(System.currentTimeMillis());

		// The end point is saved before the upload list is read, so it is included in the upload.
		GpsUtils.getInstance(getApplicationContext()).save(fristGps);
		if (endLocationUtils != null) {
			endLocationUtils.onDestroy();
			endLocationUtils = null;
		}

		SellGspUpload entity = new SellGspUpload();
		entity.setSell_id(mSellBean.getId());
		// The uploaded distance comes from the end point's total in kilometres; when no earlier
		// point existed, no total was set on the end point.
		entity.setTrue_total_distance(DataFormatUtil.floatFormatTwo(fristGps.getTotal_distance() / 1000f));

		List<GpsInfo> datas = GpsUtils.getInstance(context).getUploadGpsList(mSellBean.getId(), 1);
		entity.setGps_info(datas);
		HttpUtils.getInstance(context).endSell(entity, ComplyActivity.this, this);
	}

	/**
	 * 结束行销的时候 校验结束点的定位结果
	 * 
	 * @param am
	 */
	private void checkEndGPS(final GpsInfo last, final AMapLocation am) {
		// When the fix fails, the user may still confirm. The stored points are then uploaded
		// without an end point.
		if (am.getErrorCode() == 0) {
			// A successful fix saves an end point and uploads; the failure branch asks before
			// uploading the stored points as they are.
			saveEndGPSInfo(last, am);
		} else {
			DialogMenu dm = new DialogMenu(this);
			dm.initUI("当前结束坐标定位失败，确定结束行销吗?", getString(R.string.sure), getString(R.string.cancle));
			dm.showDialog();

			dm.setOnClickListener(new DialogMenu.DialogClickListener() {

				@Override
				public void define() {
					if (endLocationUtils != null) {
						endLocationUtils.onDestroy();
						endLocationUtils = null;
					}
					SellGspUpload entity = new SellGspUpload();
					entity.setSell_id(mSellBean.getId());
					// Without a last point the distance sent is 0.
					entity.setTrue_total_distance(last != null ? DataFormatUtil.floatFormatTwo(last.getTotal_distance() / 1000f) : 0f);
					entity.setGps_info(GpsUtils.getInstance(context).getUploadGpsList(mSellBean.getId(), 1));
					HttpUtils.getInstance(context).endSell(entity, ComplyActivity.this, ComplyActivity.this);
				}

				@Override
				public void cancel() {

				}
			});
		}
	}

	@Override
	public void onSuc(boolean isSuc) {
		if (isSuc) {
			changeToMapActivity();
		}

	}

}
