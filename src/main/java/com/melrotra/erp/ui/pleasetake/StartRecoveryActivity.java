/*
 * Drives one outing record: it loads the record's detail and customer list, lets the user start
 * and finish the outing with GPS tracking, and, when opened with flag 1, lets the user agree to or
 * reject the finished record. Every request sets the shared REQUEST_CODE before it is sent, and
 * onResponse, onErrorResponse and status500 branch on that value to decide what the reply means.
 * Starting needs a stored location fix, saves a zero-distance first point and launches
 * GPSCollectService. Finishing picks the newest stored point with distance, takes a fresh fix when
 * that point is stale or missing, and uploads the points and the total distance. After a
 * successful start or finish, the local status on both mPleasetakeBean and clearDetail is updated
 * so that later taps behave correctly without a reload.
 */
package com.melrotra.erp.ui.pleasetake;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.android.volley.Response;
import com.melrotra.erp.adapter.outclear.ClearCustomerAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.liquidate.ClearCustomer;
import com.melrotra.erp.bean.liquidate.StartClearDtail;
import com.melrotra.erp.bean.outrepair.RepairGpsUpLoad;
import com.melrotra.erp.bean.pleasetake.PleasetakeBean;
import com.melrotra.erp.bean.recovery.CustomerBaseDataBean;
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
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Rows of the customer list report taps through onItemClick, the location client created at
 * startup reports to onLocationChanged, and GpsUtils.saveGpsAll reports back through onResult once
 * downloaded track points are stored.
 */
public class StartRecoveryActivity extends BaseActivity implements AdapterView.OnItemClickListener, AMapLocationListener, GpsUtils.OnSaveLintner {
    /**
     * Record passed in by the opening screen. Its id keys every request and every GPS record here,
     * so it must be present: getCustomerList dereferences it during initView.
     */
    private PleasetakeBean mPleasetakeBean;
    private LinearLayout llyMain, llyCustomer;
    /**
     * 请求  客户列表数据
     */
    public static final int CUSTOMERLIST = 18;
    /**
     * 请求 开始清收
     */
    public static final int STARTCLEAR = 19;
    /**
     * 请求 结束清收
     */
    public static final int FINISHCLEAR = 20;
    /**
     * Request code for fetching the stored track. It and OPERATINGCLEAR only need to differ from
     * the other codes compared against REQUEST_CODE.
     */
    public static final int GET_GPS = 6408;
    /**
     * Parsed from the CUSTOMERLIST reply and null until that reply arrives. watchGps,
     * hideOrVisible, onItemClick, clearRunSubmit and operatingClear all read it, so they rely on
     * the list having loaded.
     */
    private StartClearDtail clearDetail;
    /**
     * Replaced on every list reload. It is also the source of the names and ids handed to the
     * customer picker.
     */
    private List<ClearCustomer> customers;
    /**
     * Read from the bundle and 0 when absent. A value of 1 switches the bottom buttons to
     * agree/disagree and routes them to operatingClear.
     */
    private int flag;
    /**
     * 清收提交
     */
    public static final int CLEARRUNSUBMIT = 21;
    private TextView tv_start_time, tv_gpsdetail, tv_star_marketing, tv_endtime, tv_recovery_complaying, tv_distance, tv_apply_data;
    /**
     * 行销定位
     */
    private LocationUtils locationUtils;
    //结束定位客户端
    private LocationUtils endLocationUtils;
    /**
     * 当前定位
     */
    private AMapLocation aMapLocation;
    /**
     * 客户 listView
     */
    private MyListView lv_recovery_customer;

    /**
     * 区域
     */
    private LinearLayout linear_recovery, layout_distance, linear_recovery_starttime, linear_recovery_endtime, layout_recovery_add;
    private ClearCustomerAdapter customerAdapter;
    //清收完结后的统一审批提交
    public static final int OPERATINGCLEAR = 6409;

    private ScrollView sc_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recovery_start);
        // With no bundle, mPleasetakeBean stays null and the list request in initView throws
        // NullPointerException, so callers must always supply "bundle".
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            mPleasetakeBean = (PleasetakeBean) bundle.getSerializable("pleasetakeItemBean");
            flag = bundle.getInt("flag");
        }
        initView();
        // Location starts at creation so a fix is usually stored by the time the user taps start;
        // startOrStop refuses to start without one.
        locationUtils = new LocationUtils(this, this);
        locationUtils.startLocation();
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.outClear_start));
        loadingBottonView();
        hideBottomBtn(false, true, true);
        setBottonIcon(R.drawable.icon_save, R.drawable.icon_submit);
        setBottonContext(R.string.save, R.string.submit);
        sc_content = (ScrollView) findViewById(R.id.sc_content);
        sc_content.smoothScrollTo(0, 0);
        linear_recovery = (LinearLayout) findViewById(R.id.linear_recovery);
        llyMain = (LinearLayout) getView(R.id.recovery_llyMain);
        llyCustomer = (LinearLayout) getView(R.id.start_llyCustomer);
        tv_apply_data = (TextView) getViewAndClick(R.id.tv_applay_data);
        linear_recovery_starttime = (LinearLayout) findViewById(R.id.linear_recovery_starttime);
        tv_start_time = (TextView) findViewById(R.id.tv_start_time);
        linear_recovery_endtime = (LinearLayout) findViewById(R.id.linear_recovery_endtime);
        tv_endtime = (TextView) findViewById(R.id.tv_endtime);
        layout_distance = (LinearLayout) findViewById(R.id.layout_distance);
        tv_distance = (TextView) findViewById(R.id.tv_distance);
        tv_recovery_complaying = (TextView) findViewById(R.id.tv_recovery_complaying);
        tv_gpsdetail = (TextView) findViewById(R.id.tv_gpsdetail);
        tv_star_marketing = (TextView) findViewById(R.id.tv_star_marketing);
        lv_recovery_customer = (MyListView) findViewById(R.id.lv_recovery_customer);
        layout_recovery_add = (LinearLayout) findViewById(R.id.layout_recovery_add);
        tv_gpsdetail.setOnClickListener(this);
        tv_star_marketing.setOnClickListener(this);
        layout_recovery_add.setOnClickListener(this);
        lv_recovery_customer.setOnItemClickListener(this);
        // The list request is sent even without a network; the no-data view is then laid over the
        // main layout.
        getCustomerList();
        if (!HyUtil.isNetConect(this)) {
            showNoDataLly(llyMain);
        }
    }

    private void getCustomerList() {
        // Set before sending so the reply is routed to the CUSTOMERLIST branch of onResponse.
        REQUEST_CODE = CUSTOMERLIST;
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", ConfigManager.getStringValue(this, "userId"));
        params.put("id", mPleasetakeBean.getId());
        params.put("page", "1");
        // Only the first page of up to 60 customers is requested; any beyond that are not shown.
        params.put("rows", 60);
        showLoading(sc_content, getString(R.string.dataLoading));
        HttpUtils.getInstance(this).clearCustomerList(JSON.toJSONString(params), this, this);
    }


    @Override
    public void updateUI() {
        customers = clearDetail.getCustomer_info();
        // Flag 1 shows agree/disagree. Only a status equal to R.string.wj hides the buttons again
        // and uses the approval title.
        if (flag == 1) {
            setBottonIcon(R.drawable.icon_agree, R.drawable.icon_disagree);
            if (clearDetail != null && clearDetail.getCheck_status().equals(getString(R.string.wj))) {
                setTitle(getString(R.string.outClear_over_approval));
                hideBottomBtn(false, true, true);
            } else {
                setTitle("清收完结待审批");
                setBottonContext(R.string.agree, R.string.disagree);
            }
            hideOrVisible();
        } else {
            if (clearDetail != null) {
                // For flag other than 1, the status decides between the in-progress layout and the
                // read-only layout from hideOrVisible.
                if (clearDetail.getCheck_status().equals(getString(R.string.zxz))) {
                    tv_gpsdetail.setVisibility(View.VISIBLE);
                    tv_star_marketing.setText(getString(R.string.outClear_finsh));
                    linear_recovery_starttime.setVisibility(View.VISIBLE);
                    tv_recovery_complaying.setVisibility(View.VISIBLE);
                    tv_start_time.setText(DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm:ss"));
                } else if (clearDetail.getCheck_status().equals("YZX") || clearDetail.getCheck_status().equals("YBH")) {
                    hideOrVisible();
                }
            }
        }
        // An empty or null list leaves the adapter, and so any rows already shown, unchanged. The
        // adapter is created once and later reloads only pass it the new list.
        if (HyUtil.isNoEmpty(customers)) {
            if (customerAdapter == null) {
                customerAdapter = new ClearCustomerAdapter(this, customers);
                lv_recovery_customer.setAdapter(customerAdapter);
            } else {
                customerAdapter.upDataList(customers);
            }
        }
        // This second check runs for both flag values on the literal codes. For "ZXZ" it shows the
        // start time sent by the server, not the current time.
        if (clearDetail.getCheck_status().equals("ZXZ")) {
            tv_gpsdetail.setVisibility(View.VISIBLE);
            tv_star_marketing.setText(getString(R.string.outClear_finsh));
            linear_recovery_starttime.setVisibility(View.VISIBLE);
            tv_recovery_complaying.setVisibility(View.VISIBLE);
            tv_start_time.setText(clearDetail.getStart_time());
        } else if (clearDetail.getCheck_status().equals("YZX") || clearDetail.getCheck_status().equals("YBH")) {
            hideOrVisible();
        }
    }

    /**
     * Uses its own listener, so REQUEST_CODE is left alone and the STARTCLEAR reply sent just
     * before is still routed correctly. The raw data string is stored under "HARVEST_CUSTOMER";
     * with a null error listener, failures are not reported here.
     */
    private void getAllCustomer() {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", ConfigManager.getStringValue(this, "userId"));
        map.put("customer_name", "");
        map.put("page", 1);
        map.put("rows", 200);
        HttpUtils.getInstance(this).getRecoveryChoosePersonList(JSON.toJSONString(map), new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                if (HyUtil.isNoEmpty(result)) {
                    BaseBean baseBean1 = getObj(result, BaseBean.class);
                    ConfigManager.setStringValue(getApplicationContext(), "HARVEST_CUSTOMER", baseBean1.getData());
                }
            }
        }, null);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_gpsdetail:
                watchGps();
                break;
            case R.id.tv_applay_data:
                Bundle bundle6 = new Bundle();
                bundle6.putInt("status", 3);
                bundle6.putInt("C_FLAG2", 2);
                // Each count and amount is parsed from a string with Integer.valueOf or
                // Double.valueOf. A null or non-numeric value throws NumberFormatException, which
                // aborts the navigation.
                List<CustomerBaseDataBean> customerInfos = mPleasetakeBean.getCustomer_infos();
                if (HyUtil.isNoEmpty(customerInfos)) {
                    List<PleasetakeBean> chooseCustomer = new ArrayList<>();
                    for (CustomerBaseDataBean customerBaseDataBean : customerInfos) {
                        PleasetakeBean pleasetakeBean = new PleasetakeBean();
                        pleasetakeBean.setCustomer_name(customerBaseDataBean.getCustomer_name());
                        pleasetakeBean.setCustomer_id(customerBaseDataBean.getCustomer_id());
                        pleasetakeBean.setOverdue_number(Integer.valueOf(customerBaseDataBean.getOverdue_number()));
                        pleasetakeBean.setOverdue_money(Double.valueOf(customerBaseDataBean.getOverMoney()));
                        pleasetakeBean.setPenalty(Double.valueOf(customerBaseDataBean.getPenalty()));
                        chooseCustomer.add(pleasetakeBean);
                    }
                    bundle6.putSerializable("C_FLAG", (Serializable) chooseCustomer);
                } else {
                    LogUtil.info(Constants.LOG_TAG, "customerInfos==null");
                }
                // The full record goes along even when the converted customer list is empty and
                // only the log line was written.
                bundle6.putSerializable("pleasetakeItemBean", mPleasetakeBean);
                changeView(RecoveryApplyActivity.class, bundle6);
                break;
            case R.id.tv_star_marketing:
                startOrStop();
                break;
            case R.id.layout_recovery_add:
                // Taps before the detail has loaded are ignored, because the picker needs the
                // detail id.
                if (clearDetail == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("status", 2);
                bundle.putInt("C_FLAG2", clearDetail.getId());
                List<PleasetakeBean> datas = new ArrayList<PleasetakeBean>();
                // Passes the customers already on the list (names and ids only) to the picker; a
                // null list sends an empty one.
                for (ClearCustomer bean : customers != null ? customers : new ArrayList<ClearCustomer>()) {
                    PleasetakeBean pleasetakeBean = new PleasetakeBean();
                    pleasetakeBean.setCustomer_name(bean.getCustomer_name());
                    pleasetakeBean.setCustomer_id(bean.getCustomer_id());
                    datas.add(pleasetakeBean);
                }
                bundle.putSerializable("C_FLAG", (Serializable) datas);
                // The request code passed is whatever REQUEST_CODE currently holds.
                // onActivityResult ignores it and reloads the list on RESULT_OK.
                changeViewForResult(ChooseTargetCustomerActivity.class, bundle, REQUEST_CODE);
                break;
            case R.id.layout_agree:
                // The left bottom button acts here only with flag 1, sending an agree decision
                // with an empty reason.
                if (flag == 1) {
                    operatingClear(1, "");
                }
                break;
            case R.id.layout_disagree:
                // The right bottom button has two roles: with flag 1 it collects a rejection
                // reason and sends decision 0; otherwise it submits the record through
                // clearRunSubmit.
                if (flag == 1) {
                    BigRejectDialog bigRejectDialog = new BigRejectDialog(this);
                    bigRejectDialog.show();
                    bigRejectDialog.setReject(new BigRejectDialog.IGetReject() {
                        @Override
                        public void getString(String s) {
                            operatingClear(0, s);
                        }
                    });
                } else {
                    clearRunSubmit();
                }
                break;
        }
    }


    /**
     * Track points are downloaded with type 3, the track category every GpsUtils call here uses.
     * The progress dialog is closed in onResult after the points are stored locally.
     */
    private void watchGps() {
        REQUEST_CODE = GET_GPS;
        PromptManager.showProgressDialog(this, "正在加载GPS路线信息，请稍后...");
        HttpUtils.getInstance(this).getSellGpsList(clearDetail.getId(), 3, this, this);
    }

    /**
     * The map screen receives the detail id, its status and type 3 so it can read the matching
     * stored track.
     */
    private void changeToMapActivity() {
        Bundle bundle5 = new Bundle();
        bundle5.putInt("id", clearDetail.getId());
        bundle5.putString("check_state", clearDetail.getCheck_status());
        bundle5.putString("title", "轨迹");
        bundle5.putInt("type", 3);
        changeView(RoadShowGaoDeMapActivity.class, bundle5);
    }

    /**
     * Read-only layout for a finished record: times and distance are shown, and the start/finish
     * button and add-customer row are removed.
     */
    private void hideOrVisible() {
        linear_recovery_starttime.setVisibility(View.VISIBLE);
        linear_recovery_endtime.setVisibility(View.VISIBLE);
        layout_distance.setVisibility(View.VISIBLE);
        tv_gpsdetail.setVisibility(View.VISIBLE);
        tv_recovery_complaying.setVisibility(View.GONE);
        tv_star_marketing.setVisibility(View.GONE);
        layout_recovery_add.setVisibility(View.GONE);
        // An empty distance shows "0". Otherwise the string is parsed with Float.valueOf, which
        // throws on non-numeric text, and formatted to two decimals by floatFormatTwo.
        if (HyUtil.isEmpty(clearDetail.getLine_distance())) {
            tv_distance.setText("0");
        } else {
            tv_distance.setText(String.valueOf(DataFormatUtil.floatFormatTwo(Float.valueOf(clearDetail.getLine_distance()))));
        }
        tv_start_time.setText(clearDetail.getStart_time());
        tv_endtime.setText(clearDetail.getBack_time());

        // The bottom buttons depend on status: "DSP" hides all of them, "WJ" uses the same call as
        // the approval title in updateUI, and any other status uses the third form.
        if (clearDetail != null && clearDetail.getCheck_status().equals("DSP")) {
            hideBottomBtn(false, false, false);  //待审批 没有任何操作
        } else if (clearDetail != null && clearDetail.getCheck_status().equals("WJ")) {
            hideBottomBtn(false, true, true);
        } else {
            hideBottomBtn(false, true, false);  //隐藏左侧按钮
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ClearCustomer bean = (ClearCustomer) parent.getItemAtPosition(position);
        Bundle bundle19 = new Bundle();
        // The button text is compared with a literal string, not with R.string.outClear_start.
        // Only a "DZX" record that has not started, and is not opened with flag 1, goes to the
        // customer base-data screen with the customer and order ids.
        if (mPleasetakeBean.getCheck_status().equals("DZX") && tv_star_marketing.getText().toString().trim().equals("开始清收") && flag != 1) {
            PleasetakeBean pleasetakeBean=new PleasetakeBean();
            pleasetakeBean.setCustomer_id(bean.getCustomer_id());
            pleasetakeBean.setOrder_source(bean.getOrder_source());
            pleasetakeBean.setOrder_id(bean.getOrder_id());
            pleasetakeBean.setClear_order_id(bean.getClear_order_id());
            bundle19.putSerializable("pleasetakeItemBean", pleasetakeBean);
            changeView(ClearCustomerBaseDataActivity.class, bundle19);
        } else {
            // All other cases open the customer detail screen with the flag, the detail id and
            // status, and the row's order fields under the keys that screen reads.
            bundle19.putInt("status", flag);
            bundle19.putSerializable("C_FLAG2", bean);
            bundle19.putInt("C_FLAG", clearDetail.getId());
            bundle19.putString("C_FLAG3", clearDetail.getCheck_status());
            bundle19.putInt("C_FLAG4", bean.getOrder_source());
            bundle19.putInt("order_id",bean.getOrder_id());
            bundle19.putInt("clear_order_id",bean.getClear_order_id());
            changeView(PleaseTakeCustomerActivity.class, bundle19);
        }
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        switch (REQUEST_CODE) {
            case CUSTOMERLIST:
                // restoreView removes the loading view shown by getCustomerList. A null parse
                // result leaves the screen without updateUI.
                clearDetail = JSON.parseObject(baseBean.getData(), StartClearDtail.class);
                restoreView(sc_content);
                if (clearDetail != null) {
                    updateUI();
                }
                break;
            case GET_GPS:
                // An empty body or "[]" means no stored points, so the map opens straight away.
                if (TextUtils.isEmpty(baseBean.getData()) || baseBean.getData().equals("[]")) {
                    changeToMapActivity();  //没有路线 直接跳转地图界面
                } else {
                    List<GpsInfo> gpsInfos = JSONArray.parseArray(baseBean.getData(), GpsInfo.class);
                    // Points are saved locally first; the map opens from onResult only after
                    // saveGpsAll reports success.
                    GpsUtils.getInstance(context).saveGpsAll(gpsInfos, Integer.valueOf(clearDetail.getId()), 3, this);
                    PromptManager.showToast(this, "数据加载中....");
                }
                break;
            case STARTCLEAR:
                // Order matters here: the first point uses the fix in aMapLocation before
                // saveFristGpsInfo clears it, and the record is marked current in GpsUtils before
                // the collection service starts with the same id and type 3.
                saveFristGpsInfo();
                GpsUtils.getInstance(this).setCurSell(mPleasetakeBean.getId(), 3);
                Intent mIntent = new Intent(this, GPSCollectService.class);
                mIntent.putExtra("id", mPleasetakeBean.getId());
                mIntent.putExtra("type", 3);
                startService(mIntent);
                tv_gpsdetail.setVisibility(View.VISIBLE);
                // Both local copies take "ZXZ" so that startOrStop allows finishing and
                // onItemClick stops using the pre-start path, without a reload.
                mPleasetakeBean.setCheck_status("ZXZ");
                clearDetail.setCheck_status("ZXZ");
                tv_star_marketing.setText(getString(R.string.outClear_finsh));
                linear_recovery_starttime.setVisibility(View.VISIBLE);
                tv_recovery_complaying.setVisibility(View.VISIBLE);
                tv_start_time.setText(DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm"));
                // Result code 2 is set on each state-changing success for the screen that opened
                // this one.
                setResult(2);
                break;
            case FINISHCLEAR:
                PromptManager.showToast(this, "清收结束成功");
                linear_recovery_endtime.setVisibility(View.VISIBLE); //结束时间
                layout_distance.setVisibility(View.VISIBLE);
                tv_recovery_complaying.setVisibility(View.GONE);
                tv_star_marketing.setVisibility(View.GONE);
                layout_recovery_add.setVisibility(View.GONE);
                GpsInfo lastGps = GpsUtils.getInstance(this).getLastGps(mPleasetakeBean.getId(), 3);
                if (lastGps != null) {
                    // Total distance is stored in metres and divided by 1000, e.g. 2150 m gives
                    // 2.15. If no point is stored, "0.00" is shown and clearDetail's distance is
                    // left as it was.
                    String distance = String.valueOf(DataFormatUtil.floatFormatTwo(lastGps.getTotal_distance() / 1000));
                    tv_distance.setText(distance);
                    clearDetail.setLine_distance(distance);
                } else {
                    tv_distance.setText("0.00");
                }
                tv_endtime.setText(DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm"));
                mPleasetakeBean.setCheck_status("YZX");
                clearDetail.setCheck_status("YZX");
                // The current-record marker is cleared and collection stops. The list reload then
                // overwrites REQUEST_CODE with CUSTOMERLIST.
                GpsUtils.getInstance(context).setCurSell(0, 0);
                stopService(new Intent(context,GPSCollectService.class));
                getCustomerList();
                setResult(2);
                break;
            case CLEARRUNSUBMIT:
                PromptManager.showToast(this, "提交成功.....");
                setResult(2);
                finish();
                break;
            // The existing comment notes that agree and reject both land here; either way the
            // screen closes with result 2.
            case OPERATINGCLEAR:     //通过 或者 不通过  终审提交
                setResult(2);
                PromptManager.showToast(context, "审批成功.....");
                finish();
                break;
        }
    }

    @Override
    protected void onErrorResponse() {
        super.onErrorResponse();
        // A failed start leaves the screen unchanged so the user can tap start again. Any other
        // failure, including finish and track requests, replaces the content with a retry view
        // that reloads the list.
        switch (REQUEST_CODE) {
            case STARTCLEAR:
                break;
            default:
                showEmptyView(sc_content, getString(R.string.data_err), getString(R.string.onceAgin), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getCustomerList();
                    }
                });
                break;
        }
    }

    @Override
    protected void status500() {
        // Unlike onErrorResponse, a server error on finish is also left without the retry view, so
        // the in-progress layout stays and finishing can be retried.
        switch (REQUEST_CODE) {
            case FINISHCLEAR:
            case STARTCLEAR:
                break;
            default:
                showEmptyView(sc_content, getString(R.string.data_err), getString(R.string.onceAgin), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getCustomerList();
                    }
                });
                break;
        }
    }

    private void startClear() {
        if (mPleasetakeBean == null) {
            PromptManager.showErrorToast(this, "开始清收失败");
        } else {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("user_id", ConfigManager.getStringValue(this, "userId"));
            params.put("id", mPleasetakeBean.getId());
            PromptManager.showProgressDialog(this, "开启清收中.....");
            // Set before sending, and the base-data request that follows uses its own listener, so
            // the reply still reaches the STARTCLEAR branch.
            REQUEST_CODE = STARTCLEAR;
            HttpUtils.getInstance(this).startclear(JSON.toJSONString(params), this, this);
            getAllCustomer();
        }
    }

    //确认结束清收
    private void stopClear() {
        REQUEST_CODE = FINISHCLEAR;
        RepairGpsUpLoad bean = new RepairGpsUpLoad();
        bean.setId(mPleasetakeBean.getId());
        bean.setUser_id(Integer.valueOf(ConfigManager.getStringValue(this, "userId")));
        // The upload list is sent as the track, while the reversed list (largest first, per its
        // comment) is only searched for the newest point with distance.
        List<GpsInfo> gpsinfos = GpsUtils.getInstance(this).getUploadGpsList(mPleasetakeBean.getId(), 3);
        List<GpsInfo> infos = GpsUtils.getInstance(this).getReverse(mPleasetakeBean.getId(), 3); //有序的 从大到小的
        bean.setGps_info(gpsinfos); //用于数据上传
        GpsInfo lastInfo = null;
        if (HyUtil.isNoEmpty(infos)) {
            // The first positive total wins, e.g. reversed totals 0, 1800, 1500 pick 1800 and send
            // 1.8 km. Zero-distance points, such as the first point saved at start, are skipped.
            for (GpsInfo info : infos) {
                if (info.getTotal_distance() > 0) {
                    lastInfo = info;
                    bean.setLine_distance(DataFormatUtil.floatFormatTwo(info.getTotal_distance() / 1000));
                    break;
                } else {
                    continue;
                }
            }
        } else {
            // An empty store sends distance 0, and lastInfo stays null, so a fresh end fix is
            // taken.
            bean.setLine_distance(0);
        }
        final GpsInfo fLastInfo = lastInfo;
        if (fLastInfo != null) {
            // The age of that point is checked: collected 45 000 ms ago gives 45 000 > 30 000, so
            // a fresh end fix is taken; 12 000 ms uploads the stored points at once.
            long abs = System.currentTimeMillis() - fLastInfo.getCollect_time();
            if (abs > 30000L) {
                LogUtil.info(com.melrotra.erp.constant.Constants.LOG_TAG, "结束时差过大!!!!!!!重新定位结束坐标点");
                // A separate client is used for the end fix. Its callback goes to checkEndGPS, and
                // saveEndGPSInfo destroys the client after the first result.
                endLocationUtils = new LocationUtils(this, new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation aMapLocations) {
                        checkEndGPS(fLastInfo, aMapLocations);
                    }
                });
                endLocationUtils.startLocation();
            } else {
                PromptManager.showProgressDialog(this, "数据提交中......");
                HttpUtils.getInstance(context).finishclear(JSON.toJSONString(bean), this, this);
            }
        } else {
            // No stored point has distance, so lastInfo is null and saveEndGPSInfo falls back to
            // the last stored point for the totals.
            LogUtil.info(com.melrotra.erp.constant.Constants.LOG_TAG, "有效点不足!!!!!!!重新定位结束坐标点");
            endLocationUtils = new LocationUtils(this, new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocations) {
                    checkEndGPS(fLastInfo, aMapLocations);
                }
            });
            endLocationUtils.startLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocations) {
        // Only successful fixes replace the stored one; a failed fix keeps any earlier fix and
        // shows a warning.
        if (aMapLocations.getErrorCode() == 0) {
            aMapLocation = aMapLocations;
        } else {
            PromptManager.showToast(this, getString(R.string.warning_no_location));
        }
    }


    /**
     * 点击 开始/结束清收
     */
    private void startOrStop() {
        // The current phase is read from the button text: a match with the start string starts,
        // and text containing the finish string finishes.
        String content = tv_star_marketing.getText().toString().trim();
        if (content.equals(getString(R.string.outClear_start))) {
            // Without a fix, the location client is rebuilt and restarted, and the tap does
            // nothing else; the user must tap again after a fix arrives.
            if (aMapLocation == null) {
                PromptManager.showToast(getApplicationContext(), "亲，正在定位，请稍后...");
                if (locationUtils != null) {
                    locationUtils.onDestroy();
                }
                locationUtils = new LocationUtils(this, this);
                locationUtils.startLocation();
            } else {
                //开始清收 只能是待执行的
                if (mPleasetakeBean.getCheck_status().equals("DZX")) {
                    DialogMenu dialogMenu = new DialogMenu(this);
                    dialogMenu.initUI("是否开启外出清收？", getString(R.string.sure), getString(R.string.cancle));
                    dialogMenu.showDialog();
                    dialogMenu.setOnClickListener(new DialogMenu.DialogClickListener() {
                        @Override
                        public void define() {
                            startClear();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {
                    PromptManager.showErrorToast(this, "清收已开始");
                }
            }
        } else if (content.contains(getString(R.string.outClear_finsh))) {
            // Finishing is offered only while the local status is "ZXZ", which the STARTCLEAR
            // reply or the loaded record sets.
            if (mPleasetakeBean.getCheck_status().equals("ZXZ")) {
                DialogMenu dm = new DialogMenu(this);
                dm.initUI("亲,确定结束外出清收吗？", getString(R.string.sure),
                        getString(R.string.cancle));
                dm.showDialog();
                dm.setOnClickListener(new DialogMenu.DialogClickListener() {
                    @Override
                    public void define() {
                        stopClear();
                    }

                    @Override
                    public void cancel() {
                    }
                });
            } else {
                PromptManager.showToast(getApplicationContext(),
                        "亲，该外出清收已经结束了!");
            }

        }
    }

    /**
     * 清收提交
     */
    private void clearRunSubmit() {
        // Only the detail id is sent; the reply closes the screen with result 2.
        REQUEST_CODE = CLEARRUNSUBMIT;
        Map<String, Object> paramse = new HashMap<String, Object>();
        paramse.put("id", clearDetail.getId());
        PromptManager.showProgressDialog(this, "清收提交中.....");
        HttpUtils.getInstance(this).clearRunSubmit(JSON.toJSONString(paramse), this, this);
    }

    //清收统一审批提交
    private void operatingClear(int type, String reject_reason) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("user_id", ConfigManager.getStringValue(this, "userId"));
        params.put("id", clearDetail.getId());
        // The decision value goes into both "status" and "extra", with the order status fixed to
        // "QSWJSP".
        params.put("status", type);
        params.put("order_status", "QSWJSP");
        params.put("extra", type);//0 不通过，1 通过
        params.put("reject_reason", reject_reason);
        PromptManager.showProgressDialog(this, "审批提交数据中.....");
        REQUEST_CODE = OPERATINGCLEAR;
        HttpUtils.getInstance(this).operatingClear(JSON.toJSONString(params), this, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK leaves the list unchanged.
        if (resultCode == RESULT_OK) {
            getCustomerList();
        }
    }

    @Override
    public void onResult(boolean isSuccess) {
        // Called when saveGpsAll finishes, closing the dialog opened by watchGps. On failure the
        // map is not opened.
        PromptManager.closeProgressDialog();
        if (isSuccess) {
            changeToMapActivity();
        }
    }

    /**
     * 保存初始定位点
     */
    private void saveFristGpsInfo() {
        // The baseline point has zero distance and time so later points accumulate from it. It is
        // marked for upload and reads aMapLocation, which startOrStop ensures is set.
        GpsInfo fristGps = new GpsInfo();
        fristGps.setCollect_time(System.currentTimeMillis());
        fristGps.setSell_id(mPleasetakeBean.getId());
        fristGps.setType(3);
        fristGps.setNeedUpload(true);
        fristGps.setLatitude(aMapLocation.getLatitude());
        fristGps.setLongitude(aMapLocation.getLongitude());
        fristGps.setSpeed(0);
        fristGps.setTotal_distance(Float.valueOf(0.0F));
        fristGps.setTotal_time(Long.valueOf(0L));
        GpsUtils.getInstance(getApplicationContext()).save(fristGps);
        // The fix and its client are released after use; the end fix later uses endLocationUtils
        // instead.
        if (locationUtils != null) {
            aMapLocation = null;
            locationUtils.onDestroy();
            locationUtils = null;
        }
    }

    /**
     * 保存结束定位点数据
     */
    private void saveEndGPSInfo(GpsInfo last, AMapLocation am) {
        //重新定位数据
        GpsInfo lastInfo = new GpsInfo();
        lastInfo.setCollect_time(System.currentTimeMillis());
        lastInfo.setSell_id(mPleasetakeBean.getId());
        lastInfo.setType(3);
        lastInfo.setNeedUpload(true);
        lastInfo.setLatitude(am.getLatitude());
        lastInfo.setLongitude(am.getLongitude());
        // When stopClear found no point with distance, the newest stored point supplies the
        // running totals instead.
        if (last == null) {
            last = GpsUtils.getInstance(getApplicationContext()).getLastGps(mPleasetakeBean.getId(), 3);
        }
        if (last != null) {
            // For a successful fix, the straight-line distance in metres is added to the running
            // total. Time adds the gap since that point, e.g. 2000 m + 150 m = 2150 m, uploaded as 2.15 km.
            float distance = am.getErrorCode() == 0 ? AMapUtils.calculateLineDistance(new LatLng(last.getDLatitude(), last.getDLongitude()), new LatLng(am.getLatitude(), am.getLongitude())) : 0;
            lastInfo.setTotal_distance(last.getTotal_distance() + distance);
            lastInfo.setTotal_time(System.currentTimeMillis() - last.getCollect_time() + last.getTotal_time());
        }
        lastInfo.setCollect_time(System.currentTimeMillis());
        // A failed fix is not stored, yet the upload below still runs with the previous total, or
        // 0 when no point exists, as the user confirmed in checkEndGPS.
        if (am.getErrorCode() == 0) {
            GpsUtils.getInstance(this).save(lastInfo);
        }
        // Releasing the end client stops further callbacks from starting a second upload.
        if (endLocationUtils != null) {
            endLocationUtils.onDestroy();
            endLocationUtils = null;
        }
        RepairGpsUpLoad entity = new RepairGpsUpLoad();
        entity.setId(mPleasetakeBean.getId());
        // Metres are converted to kilometres, e.g. 2150 gives 2.15.
        entity.setLine_distance(lastInfo.getTotal_distance() / 1000);
        // The upload list is read after the save, so it includes the new end point whenever that
        // point was stored.
        List<GpsInfo> datas = GpsUtils.getInstance(context).getUploadGpsList(mPleasetakeBean.getId(), 3);
        entity.setGps_info(datas);
        PromptManager.showProgressDialog(this, "数据提交中......");
        HttpUtils.getInstance(context).finishclear(JSON.toJSONString(entity), this, this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including returns from child screens. It passes the current status,
        // type 3 and the record id to GPSServiceUtil.
        if (mPleasetakeBean != null)
            GPSServiceUtil.getInstance().restartService(this, mPleasetakeBean.getCheck_status(), 3, mPleasetakeBean.getId());
    }

    @Override
    protected void onDestroy() {
        // Both location clients are released so no callback reaches a destroyed screen.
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

    private void checkEndGPS(final GpsInfo last, final AMapLocation am) {
        // A good fix uploads directly. A failed fix asks for confirmation; cancelling leaves the
        // status "ZXZ" so finishing can be tried again.
        if (am.getErrorCode() == 0) {
            saveEndGPSInfo(last, am);
        } else {
            DialogMenu dm = new DialogMenu(this);
            dm.initUI("当前结束坐标定位失败，确定结束行销吗?", getString(R.string.sure),
                    getString(R.string.cancle));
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
