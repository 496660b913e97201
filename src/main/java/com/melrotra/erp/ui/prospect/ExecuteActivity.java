/*
 * Drives the execution screen for one prospect survey. It loads the record by id and shows or
 * hides controls by its check status, or by the approval entry mode. It starts and ends GPS
 * tracking, adds customers, shows the recorded track, and submits, approves or rejects the survey.
 * Every server call first sets REQUEST_CODE, and onResponse uses that single shared value to
 * decide how to read the reply, so only the latest request is interpreted correctly. Starting
 * needs a stored location fix; ending totals the locally stored GPS points and may take a fresh
 * end fix through checkEndGPS and saveEndGPSInfo before it sends the end request.
 */
package com.melrotra.erp.ui.prospect;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.google.gson.Gson;
import com.melrotra.erp.adapter.prospect.CustomerFrontAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.SettingInfo;
import com.melrotra.erp.bean.prospect.ProspectCustomer;
import com.melrotra.erp.bean.prospect.ProspectCustomerFront;
import com.melrotra.erp.bean.prospect.ProspectExecute;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.database.newdatas.GpsInfo;
import com.melrotra.erp.database.newdatas.GpsUtils;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.service.GPSCollectService;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.BigRejectDialog;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.pleasetake.ChooseTargetCustomerActivity;
import com.melrotra.erp.ui.pleasetake.RecoveryExecutionListActivity;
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
import com.melrotra.erp.view.KeyValueView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExecuteActivity extends BaseActivity implements AdapterView.OnItemClickListener, AMapLocationListener, GpsUtils.OnSaveLintner {

    /**
     * Request codes stored in REQUEST_CODE just before each HttpUtils call; onResponse switches on
     * them to choose how to handle the reply.
     */
    private static final int REQUESTCODE_SAVE = 0x01;
    private static final int REQUESTCODE_SUBMIT = 0x02;
    private static final int REQUESTCODE_DETAIL = 0x03;
    private static final int REQUESTCODE_AGREE = 0x04;
    private static final int REQUESTCODE_REJECT = 0x05;
    private static final int REQUESTCODE_ADD = 0x06;
    private static final int REQUESTCODE_START = 0x07;
    private static final int REQUESTCODE_END = 0x08;
    private static final int REQUESTCODE_WATCH = 0x08;
    /**
     * Request code for fetching the server's GPS track. The same value routes the reply in
     * onResponse.
     */
    public static final int GET_GPS = 0x1909;

    private TextView txtApplyDetail, txtDoing;
    private KeyValueView kvStartDate, kvEndDate, kvTrackDistance;
    private Button btnTrackWatch, btnOver;
    private LinearLayout llyExecute, llyTrackDistance, llyAdd;
    private ListView lvData;

    /**
     * id is the execution record id taken from bundle key C_FLAG_ID; it stays 0 when absent, and
     * then no detail is loaded. flag comes from C_FLAG and is passed on unchanged to
     * ApplyActivity.
     */
    private int id, flag;

    /**
     * Null until the detail reply arrives; onViewClick ignores every click while it is null.
     */
    private ProspectExecute detail;
    private List<ProspectCustomerFront> datas;
    private CustomerFrontAdapter adapter;
    /**
     * Last successful location fix, stored by onLocationChanged. Null means a start request cannot
     * be sent yet, and saveFristGpsInfo clears it again after use.
     */
    private AMapLocation aMapLocation;
    /**
     * locationUtils supplies the start fix and endLocationUtils the end-point fix; both are
     * released in onDestroy or once their fix has been used.
     */
    private LocationUtils locationUtils, endLocationUtils;
    /**
     * Track distance in kilometres, sent as locus_distance when the survey is ended with already
     * stored points.
     */
    private float total;
    private int count = 0;

    @Override
    @LayoutRes
    public int initLayoutId() {
        return R.layout.act_prospect_execute;
    }

    @Override
    public void initView() {
        // The four views fetched with getViewAndClick are the ones onViewClick switches on; list
        // rows go through onItemClick instead.
        txtApplyDetail = (TextView) getViewAndClick(R.id.prospect_execute_txtApplyDetail);
        txtDoing = (TextView) getView(R.id.prospect_execute_txtDoing);
        kvStartDate = (KeyValueView) getView(R.id.prospect_execute_kvStartDate);
        kvEndDate = (KeyValueView) getView(R.id.prospect_execute_kvEndDate);
        kvTrackDistance = (KeyValueView) getView(R.id.prospect_execute_kvTrackDistance);
        llyExecute = (LinearLayout) getView(R.id.prospect_execute_llyExecute);
        llyTrackDistance = (LinearLayout) getView(R.id.prospect_execute_llyTrackDistance);
        llyAdd = (LinearLayout) getViewAndClick(R.id.prospect_execute_llyAdd);
        btnTrackWatch = (Button) getViewAndClick(R.id.prospect_execute_btnTrackWatch);
        btnOver = (Button) getViewAndClick(R.id.prospect_execute_btnOver);
        lvData = (ListView) getView(R.id.prospect_execute_lvData);
        lvData.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Locating starts at once, so a fix is usually stored by the time the user presses start;
        // startOrStop asks for a new fix if none has arrived.
        if (aMapLocation == null) {
            locationUtils = new LocationUtils(this, this);
            locationUtils.startLocation();
        }
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            if (bundle.containsKey("C_FLAG_ID")) {
                id = bundle.getInt("C_FLAG_ID", 0);
            }
            if (bundle.containsKey("C_FLAG")) {
                flag = bundle.getInt("C_FLAG", 0);
            }
        }
        // Default layout shown before the detail loads; updateUI later overrides all of these
        // visibilities based on the status.
        setTitle(getString(R.string.outSurvey_exe));
        loadingBottonView();
        setBottonContext(R.string.save, R.string.submit);
        hideBottomBtn(false, true, true);
        llyAdd.setVisibility(View.GONE);
        llyExecute.setVisibility(View.GONE);
        txtDoing.setVisibility(View.GONE);
        btnTrackWatch.setVisibility(View.GONE);
        btnOver.setText(getString(R.string.outSurvey_start));
        // With id 0 nothing is requested, detail stays null and the screen stays inert.
        if (id > 0) {
            requestData();
        }
    }

    @Override
    public void requestData() {
        PromptManager.showProgressDialog(this, "数据加载中……");
        // Set before the call so onResponse parses the reply as a ProspectExecute and redraws.
        REQUEST_CODE = REQUESTCODE_DETAIL;
        HttpUtils.getInstance(this).getProspectExecuteDetail(id, this, this);
    }

    @Override
    public void updateUI() {
        if (detail != null) {
            // Everything is hidden first and then only the status-specific views are revealed, so
            // views from an earlier status do not stay visible after a reload.
            llyAdd.setVisibility(View.GONE);
            llyExecute.setVisibility(View.GONE);
            txtDoing.setVisibility(View.GONE);
            btnTrackWatch.setVisibility(View.GONE);
            btnOver.setVisibility(View.GONE);
            kvEndDate.setVisibility(View.GONE);
            llyTrackDistance.setVisibility(View.GONE);
            if (TextUtils.equals(detail.getCheck_status(), "DZX")) {//待执行
                // Pending status: only the start button is shown.
                btnOver.setVisibility(View.VISIBLE);
                btnOver.setText(getString(R.string.outSurvey_start));
                hideBottomBtn(false, true, true);
            } else if (TextUtils.equals(detail.getCheck_status(), "ZXZ")) {//执行中
                // In-progress status: adding customers, the track button and the finish label are
                // shown, together with the start time.
                llyAdd.setVisibility(View.VISIBLE);
                llyExecute.setVisibility(View.VISIBLE);
                txtDoing.setVisibility(View.VISIBLE);
                btnTrackWatch.setVisibility(View.VISIBLE);
                btnOver.setVisibility(View.VISIBLE);
                btnOver.setText(getString(R.string.outSurvey_finsh));
                kvStartDate.setValue(detail.getSet_off_time());//开始日期
                hideBottomBtn(false, true, true);
            } else if (TextUtils.equals(detail.getCheck_status(), "YZX") || TextUtils.equals(detail.getCheck_status(), "YBH")) {
                llyExecute.setVisibility(View.VISIBLE);
                btnTrackWatch.setVisibility(View.VISIBLE);
                btnOver.setVisibility(View.GONE);
                kvEndDate.setVisibility(View.VISIBLE);
                llyTrackDistance.setVisibility(View.VISIBLE);
                kvStartDate.setValue(detail.getSet_off_time());//开始日期
                kvEndDate.setValue(detail.getReturn_back_time());//结束日期
                kvTrackDistance.setValue("" + DataFormatUtil.floatFormatTwo(Float.valueOf(detail.getLocus_distance())));
                hideBottomBtn(false, false, true);
                setBottonContext(R.string.submit, 0);
            }
            //待审批进来
            if (flag == 3) {
                // The approval mode runs after the status branches and overrides them with the
                // summary plus agree and disagree buttons.
                llyExecute.setVisibility(View.VISIBLE);
                btnTrackWatch.setVisibility(View.VISIBLE);
                btnOver.setVisibility(View.GONE);
                kvEndDate.setVisibility(View.VISIBLE);
                llyTrackDistance.setVisibility(View.VISIBLE);
                kvStartDate.setValue(detail.getSet_off_time());//开始日期
                kvEndDate.setValue(detail.getReturn_back_time());//结束日期
                kvTrackDistance.setValue("" + DataFormatUtil.floatFormatTwo(Float.valueOf(detail.getLocus_distance())));
                hideBottomBtn(false, false, false);
                setBottonContext(R.string.agree, R.string.disagree);

                // For status WJ the bottom buttons are hidden again, so no approval action is
                // offered.
                if (detail.getCheck_status().equals("WJ")) {
                    hideBottomBtn(false, true, true);
                }
            }
            // The customer list always comes from the latest detail; the adapter is built once and
            // only refreshed on later loads.
            datas = detail.getItem_customer();
            if (adapter == null) {
                adapter = new CustomerFrontAdapter(context, datas);
                lvData.setAdapter(adapter);
            } else {
                adapter.refresh(datas);
            }
        }
    }

    @Override
    public void onViewClick(View v) {
        if (detail != null) {
            switch (v.getId()) {
                case R.id.prospect_execute_txtApplyDetail:
                    Bundle bundle = new Bundle();
                    bundle.putInt("C_FLAG", flag);
                    bundle.putInt("C_FLAG_ID", id);
                    changeView(ApplyActivity.class, bundle);
                    break;
                case R.id.prospect_execute_btnTrackWatch:
                    watchGps();
                    break;
                case R.id.prospect_execute_btnOver:
                    startOrStop();
                    break;
                case R.id.prospect_execute_llyAdd:
                    // Request code 999 is matched in onActivityResult to read the chosen
                    // customers.
                    startAct(ChooseCustomerActivity.class, 999);
                    break;

                case R.id.layout_recovery_add:
                    // These branches only show a toast and navigate; none of them sends a request.
                    bundle = new Bundle();
                    bundle.putSerializable("startRecoveryTo", 202);
                    changeView(ChooseTargetCustomerActivity.class, bundle);
                    break;

                case R.id.layout_agree:
                    PromptManager.showToast(this, "提交成功！");
                    changeView(RecoveryExecutionListActivity.class, null);
                    break;

                case R.id.layout_disagree:
                    PromptManager.showToast(this, "保存成功！");
                    changeView(RecoveryExecutionListActivity.class, null);
                    break;
            }
        }
    }

    //开始或结束勘查
    private void startOrStop() {
        // The action is chosen from the button text that updateUI set: the start label starts, and
        // any text containing the finish label ends.
        String content = btnOver.getText().toString().trim();
        if (content.equals(getString(R.string.outSurvey_start))) {
            // Only one GPS-tracked job may run at a time. A positive key id from getCurSell means
            // another job is still open, and its name appears in the toast.
            SettingInfo info = GpsUtils.getInstance(this).getCurSell();
            if (info != null && info.getKeyId() > 0) {
                PromptManager.showToast(getApplicationContext(), "亲，有正在执行的" + info.getName() + "，请先结束！");
            } else {
                // With no fix yet, the locator is rebuilt and a progress dialog is shown.
                // onLocationChanged closes it, and the user must then press start again, because
                // this call returns without starting.
                if (aMapLocation == null) {
                    if (locationUtils != null) {
                        locationUtils.onDestroy();
                    }
                    locationUtils = new LocationUtils(this, this);
                    locationUtils.startLocation();
                    PromptManager.showProgressDialog(this, "正在定位,请稍等！");
                    return;
                }
                // Only a pending survey may start; any other status just shows an error toast.
                if (detail.getCheck_status().equals("DZX")) {
                    DialogMenu dialogMenu = new DialogMenu(this);
                    dialogMenu.initUI("是否开启勘查？", "确定", "取消");
                    dialogMenu.showDialog();
                    dialogMenu.setOnClickListener(new DialogMenu.DialogClickListener() {
                        @Override
                        public void define() {
                            startProspect();
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                } else {
                    PromptManager.showErrorToast(this, "勘查已开始");
                }

            }
        } else if (content.contains(getStrings(R.string.outSurvey_finsh))) {
            // Only an in-progress survey may be ended.
            if (detail.getCheck_status().equals("ZXZ")) {
                //请求服务器结束
                final DialogMenu dm = new DialogMenu(this);
                dm.initUI("亲,确定结束勘查吗？", "确定", "取消");
                dm.showDialog();
                dm.setOnClickListener(new DialogMenu.DialogClickListener() {
                    @Override
                    public void define() {
                        endProspect();
                    }

                    @Override
                    public void cancel() {

                    }
                });
            } else {
                PromptManager.showToast(getApplicationContext(), "亲，该勘查已经结束了!");
            }
        }
    }

    private void startProspect() {
        REQUEST_CODE = REQUESTCODE_START;
        PromptManager.showProgressDialog(context, "勘查开启中……");
        // Sends the start fix's address as the start location. startOrStop only reaches this after
        // checking that aMapLocation is non-null.
        HttpUtils.getInstance(context).startProspectExecute(id, aMapLocation.getAddress(), this, this);
    }

    private void endProspect() {
        PromptManager.showProgressDialog(context, "加载中……");
        REQUEST_CODE = REQUESTCODE_END;
        ProspectEnd end = new ProspectEnd();
        end.setId(id);
        // 4 is the type code this screen uses for every GPS record, service start and current-job
        // marker. The upload list becomes gps_info, and the reversed list is scanned for the
        // newest point with a positive distance.
        List<GpsInfo> gpsinfos = GpsUtils.getInstance(this).getUploadGpsList(detail.getId(), 4);
        List<GpsInfo> infos = GpsUtils.getInstance(this).getReverse(detail.getId(), 4);
        end.setGps_info(gpsinfos);
        GpsInfo lastGps = GpsUtils.getInstance(this).getLastGps(detail.getId(), 4);
        GpsInfo lastInfo = null;
        if (HyUtil.isNoEmpty(infos)) {
            for (GpsInfo info : infos) {
                if (info.getTotal_distance() > 0) {
                    // Stored distances are metres, so dividing by 1000 gives kilometres: a last
                    // point at 2500 m sends "2.5". The value comes from getLastGps, while lastInfo
                    // is the first reversed entry with distance above zero.
                    total = lastGps.getTotal_distance() / 1000f;
                    lastInfo = info;
                    break;
                }
            }
        } else {
            total = 0;
        }
        end.setLocus_distance(String.valueOf(total));
        // Final copy so the anonymous location listeners below can capture it.
        final GpsInfo fLastInfo = lastInfo;
        if (fLastInfo != null) {
            // If the newest valid point is more than 30 seconds (30 * 1000 ms) old, a fresh end
            // fix is taken and appended before ending; otherwise the end request goes out at once
            // with the stored points.
            if (System.currentTimeMillis() - fLastInfo.getCollect_time() > 30 * 1000) {
                LogUtil.info(Constants.LOG_TAG, "结束时差过大!!!!!!!重新定位结束坐标点");
                endLocationUtils = new LocationUtils(this, new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation aMapLocation) {
                        checkEndGPS(fLastInfo, aMapLocation);
                    }
                });
                endLocationUtils.startLocation();
            } else {
                HttpUtils.getInstance(context).endProspectExecute(new Gson().toJson(end, ProspectEnd.class), this, this);
            }
        } else {
            // No point has moved any distance, so an end fix is taken. checkEndGPS receives a null
            // last point, and saveEndGPSInfo then falls back to getLastGps.
            LogUtil.info(Constants.LOG_TAG, "有效点不足!!!!!!!重新定位结束坐标点");
            endLocationUtils = new LocationUtils(this, new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    checkEndGPS(fLastInfo, aMapLocation);
                }
            });
            endLocationUtils.startLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 means success. On failure the previous fix, possibly null, is kept and a
        // warning is shown; the progress dialog is closed in both cases.
        if (aMapLocation.getErrorCode() == 0) {
            this.aMapLocation = aMapLocation;
            PromptManager.closeProgressDialog();
        } else {
            PromptManager.showToast(context, getString(R.string.warning_no_location));
            PromptManager.closeProgressDialog();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A pending survey opens the customer detail by ids. Any other status opens the execution
        // screen with the whole detail and the row serialized. The parameter id shadows the record
        // id field here.
        ProspectCustomerFront item = (ProspectCustomerFront) parent.getItemAtPosition(position);
        Bundle bundle = new Bundle();
        //调查-点击某条客户进入详情
        if (detail != null && detail.getCheck_status().equals("DZX")) {
            bundle = new Bundle();
            bundle.putInt("C_FLAG_ID", item.getCustomer_id());
            bundle.putLong("Exploration_customer_id", item.getExploration_customer_id());
            startAct(bundle, CustomerDetailActivity.class);

        } else {
            bundle.putSerializable("C_FLAG", detail);
            bundle.putSerializable("C_FLAG2", item);
            LogUtil.info(Constants.LOG_TAG, "onItemClick " + item.getExploration_customer_id());
            startAct(bundle, CustomerExecuteActivity.class);
        }
    }

    @Override
    protected void onFnOneClick() {
        super.onFnOneClick();
        //提交
        if (flag != 3) {
            PromptManager.showProgressDialog(this, "勘查提交中......");
            REQUEST_CODE = REQUESTCODE_SUBMIT;
            HttpUtils.getInstance(this).submitProspectExecute(detail.getId(), this, this);
        } else {
            sureProspectApply(1, "");
        }


    }

    @Override
    protected void onFnTwoClick() {
        //驳回
        BigRejectDialog bigRejectDialog = new BigRejectDialog(this);
        bigRejectDialog.show();
        bigRejectDialog.setReject(new BigRejectDialog.IGetReject() {
            @Override
            public void getString(String str) {
                sureProspectApply(0, str);
            }
        });

    }

    /**
     * Approve and reject both use REQUESTCODE_AGREE, so either reply closes the screen with result
     * 2. The map is serialized with fastjson, and user_id is read from the stored config.
     */
    private void sureProspectApply(int status, String reject_reason) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", ConfigManager.getStringValue(this, "userId"));
        params.put("id", detail.getId());
        params.put("order_status", "KCWJSP");//勘查完结审批
        params.put("status", status);//状态 1审核通过 0驳回
        params.put("reject_reason", reject_reason);
        PromptManager.showProgressDialog(this, "正在审批....");
        REQUEST_CODE = REQUESTCODE_AGREE;
        HttpUtils.getInstance(this).sureProspectApply(JSON.toJSONString(params), this, this);
    }

    @Override
    protected void onResponse(BaseBean b) {
        // b.getData() holds the reply payload as a JSON string, read according to the request code
        // set by the last call.
        switch (REQUEST_CODE) {
            case REQUESTCODE_DETAIL:
                detail = JSON.parseObject(b.getData(), ProspectExecute.class);
                updateUI();
                break;
            case REQUESTCODE_SUBMIT:
                PromptManager.showToast(this, "提交成功");
                setResult(2);
                finish();
                break;
            case REQUESTCODE_AGREE:
                setResult(2);
                finish();
                break;
            case REQUESTCODE_ADD:
                PromptManager.showToast(this, "新增成功");
                requestData();
                break;

            case GET_GPS:
                // An empty reply or "[]" opens the map straight away. Otherwise the server points
                // are stored locally first, and onResult opens the map once saveGpsAll reports
                // success.
                if (TextUtils.isEmpty(b.getData()) || b.getData().equals("[]")) {
                    changeToMapActivity();
                } else {
                    List<GpsInfo> list = JSONArray.parseArray(b.getData(), GpsInfo.class);
                    PromptManager.showProgressDialog(this, "数据加载中......");
                    GpsUtils.getInstance(context).saveGpsAll(list, detail.getId(), 4, this);
                }
                break;

            case REQUESTCODE_START:
                PromptManager.showToast(this, "开始成功");
                // Order matters here. Marking this job as current blocks other starts, then the
                // collection service is started for id and type 4, then the first point is saved
                // from the start fix, which needs aMapLocation before saveFristGpsInfo clears it.
                // The final reload moves the layout to in progress.
                GpsUtils.getInstance(this).setCurSell(detail.getId(), 4);
                Intent mIntent = new Intent(this, GPSCollectService.class);
                mIntent.putExtra("id", detail.getId());
                mIntent.putExtra("type", 4);
                startService(mIntent);
                saveFristGpsInfo();
                setResult(2);
                requestData();
                break;

            case REQUESTCODE_END:
                // The shown distance is the last local point's metres over 1000, or "0.00" with no
                // points, and the end time is the current time.
                GpsInfo lastGps = GpsUtils.getInstance(this).getLastGps(detail.getId(), 4);
                if (lastGps != null) {
                    //总行驶距离
                    kvTrackDistance.setValue(String.valueOf(DataFormatUtil.floatFormatTwo(lastGps.getTotal_distance() / 1000f)));
                } else {
                    kvTrackDistance.setValue("0.00");
                }
                //结束时间
                kvEndDate.setValue(DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm"));
                PromptManager.showToast(this, "结束成功");
                // setCurSell(0, 0) clears the current-job marker, so getCurSell no longer blocks
                // starting another job.
                GpsUtils.getInstance(this).setCurSell(0, 0);
                Intent endIntent = new Intent(context, GPSCollectService.class);
                stopService(new Intent(endIntent));
                requestData();
                setResult(2);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        switch (requestCode) {
            case 999:
                // -1 is Activity.RESULT_OK. Customers already on the list are skipped by
                // customer_id: with 5 and 7 listed and 5 and 8 chosen, only 8 is sent. If every
                // choice is a duplicate, ids is empty and addCustomer sends nothing.
                if (responseCode == -1) {
                    Bundle bundle = data.getBundleExtra("C_BUNDLE");
                    if (bundle != null && bundle.containsKey("CUSTOMERS")) {
                        List<ProspectCustomer> items = (List<ProspectCustomer>) bundle.getSerializable("CUSTOMERS");
                        if (HyUtil.isNoEmpty(items)) {
                            List<CustomerId> ids = new ArrayList<>();
                            if (HyUtil.isEmpty(datas)) {
                                for (ProspectCustomer item : items) {
                                    ids.add(new CustomerId(item.getWait_id(), item.getCustomer_id()));
                                }
                            } else {
                                Set<Integer> set = new HashSet<>();
                                for (ProspectCustomerFront item : datas) {
                                    set.add(item.getCustomer_id());
                                }
                                for (ProspectCustomer item : items) {
                                    if (!set.contains(item.getCustomer_id())) {
                                        ids.add(new CustomerId(item.getWait_id(), item.getCustomer_id()));
                                    }
                                }
                            }
                            addCustomer(ids);
                        }
                    }
                }
                break;
        }
    }

    /**
     * The reply to this request makes onResponse show a toast and reload the detail, so the new
     * customers appear in the list.
     */
    private void addCustomer(List<CustomerId> ids) {
        if (!HyUtil.isEmpty(ids)) {
            CustomerAdd bean = new CustomerAdd();
            bean.setId(id);
            bean.setCustomer_two(ids);
            PromptManager.showProgressDialog(this, "加载中……");
            REQUEST_CODE = REQUESTCODE_ADD;
            HttpUtils.getInstance(context).addProspectExecuteCustomer(JSON.toJSONString(bean), this, this);
        }
    }

    private void watchGps() {
        //发送请求gps列表
        REQUEST_CODE = GET_GPS;
        PromptManager.showProgressDialog(this, "正在加载GPS路线信息，请稍后...");
        HttpUtils.getInstance(this).getSellGpsList(detail.getId(), 4, this, this);
    }

    private void changeToMapActivity() {
        Bundle bundle = new Bundle();
        // The map screen gets the record id, its status, a title and type 4, so it can read the
        // matching local GPS records.
        bundle.putInt("id", detail.getId());
        bundle.putString("check_state", detail.getCheck_status());
        bundle.putString("title", "轨迹");
        bundle.putInt("type", 4);
        changeView(RoadShowGaoDeMapActivity.class, bundle);
    }

    /*************************** 定位相关 ***************************/
    @Override
    public void onResult(boolean isSuccess) {
        // Completion callback of saveGpsAll. It closes the loading dialog and opens the map only
        // if saving succeeded.
        PromptManager.closeProgressDialog();
        if (isSuccess) {
            changeToMapActivity();
        }
    }

    private void saveFristGpsInfo() {
        // The first point starts every running total at zero and is flagged for upload. Its
        // coordinates come from the start fix.
        GpsInfo fristGps = new GpsInfo();
        fristGps.setCollect_time(System.currentTimeMillis());
        fristGps.setSell_id(detail.getId());
        fristGps.setType(4);
        fristGps.setNeedUpload(true);
        fristGps.setLatitude(aMapLocation.getLatitude());
        fristGps.setLongitude(aMapLocation.getLongitude());
        fristGps.setSpeed(0);
        fristGps.setTotal_distance(0f);
        fristGps.setTotal_time(0L);
        GpsUtils.getInstance(getApplicationContext()).save(fristGps);
        // Releasing the locator and clearing aMapLocation means a later start must wait for a
        // fresh fix.
        if (locationUtils != null) {
            locationUtils.onDestroy();
            aMapLocation = null;
            locationUtils = null;
        }
    }

    private void saveEndGPSInfo(GpsInfo last, AMapLocation am) {
        // Builds the closing point. It reuses the name fristGps but holds the end fix coordinates.
        GpsInfo fristGps = new GpsInfo();
        fristGps.setCollect_time(System.currentTimeMillis());
        fristGps.setSell_id(detail.getId());
        fristGps.setType(4);
        fristGps.setNeedUpload(true);
        fristGps.setLatitude(am.getLatitude());
        fristGps.setLongitude(am.getLongitude());
        if (last == null) {
            last = GpsUtils.getInstance(getApplicationContext()).getLastGps(detail.getId(), 4);
        }
        if (last != null) {
            // The straight-line metres from the last point's D-coordinates to the end fix are
            // added to its running totals. For example, 1200 m so far plus 300 m gives 1500 m,
            // sent below as "1.5". Elapsed time is added to total_time the same way.
            float distace = AMapUtils.calculateLineDistance(new LatLng(last.getDLatitude(), last.getDLongitude()), new LatLng(am.getLatitude(), am.getLongitude()));
            fristGps.setTotal_distance(last.getTotal_distance() + distace);
            fristGps.setTotal_time(System.currentTimeMillis() - last.getCollect_time() + last.getTotal_time());
        }
        fristGps.setCollect_time(System.currentTimeMillis());
        GpsUtils.getInstance(getApplicationContext()).save(fristGps);
        // The end locator has served its purpose and is released before the request is sent.
        if (endLocationUtils != null) {
            endLocationUtils.onDestroy();
            endLocationUtils = null;
        }
        //发送结束请求
        ProspectEnd entity = new ProspectEnd();
        // REQUEST_CODE is still REQUESTCODE_END from endProspect, so this reply runs the end
        // branch of onResponse.
        entity.setId(id);
        entity.setLocus_distance("" + fristGps.getTotal_distance() / 1000f);
        List<GpsInfo> datas = GpsUtils.getInstance(context).getUploadGpsList(detail.getId(), 4);
        entity.setGps_info(datas);
        HttpUtils.getInstance(context).endProspectExecute(new Gson().toJson(entity, ProspectEnd.class), this, this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (detail != null) {
            // Each time the screen becomes visible with a loaded detail, the GPS service is
            // restarted according to the current status. On the first start detail is still null,
            // so this is skipped.
            GPSServiceUtil.getInstance().restartService(this, detail.getCheck_status(), 4, detail.getId());
        }
    }

    @Override
    protected void onDestroy() {
        // Both locators are released so no location callback reaches a destroyed screen.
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
     * Body of the end request, serialized with Gson; the field names become the JSON keys id,
     * locus_distance and gps_info.
     */
    private class ProspectEnd {
        private int id;
        private String locus_distance;
        private List<GpsInfo> gps_info;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLocus_distance() {
            return locus_distance;
        }

        public void setLocus_distance(String locus_distance) {
            this.locus_distance = locus_distance;
        }

        public List<GpsInfo> getGps_info() {
            return gps_info;
        }

        public void setGps_info(List<GpsInfo> gps_info) {
            this.gps_info = gps_info;
        }
    }


    /**
     * Body of the add-customer request, serialized with fastjson: the survey id plus the list of
     * new customer pairs.
     */
    private class CustomerAdd {
        private int id;
        private List<CustomerId> customer_two;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<CustomerId> getCustomer_two() {
            return customer_two;
        }

        public void setCustomer_two(List<CustomerId> customer_two) {
            this.customer_two = customer_two;
        }

    }

    /**
     * Pairs a customer's wait_id with its customer_id, built from each selected ProspectCustomer.
     */
    private class CustomerId {
        private int wait_id;
        private int customer_id;

        public int getWait_id() {
            return wait_id;
        }

        public void setWait_id(int wait_id) {
            this.wait_id = wait_id;
        }

        public int getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(int customer_id) {
            this.customer_id = customer_id;
        }

        public CustomerId(int wait_id, int customer_id) {
            this.wait_id = wait_id;
            this.customer_id = customer_id;
        }

        public CustomerId() {
        }
    }

    private void checkEndGPS(final GpsInfo last, final AMapLocation am) {
        // A good fix ends the survey with that point. On failure the user confirms whether to end
        // anyway: confirming still saves a point from the failed result, and cancelling only
        // releases the locator, so the survey stays in progress and can be finished again.
        if (am.getErrorCode() == 0) {
            saveEndGPSInfo(last, am);
        } else {
            DialogMenu dm = new DialogMenu(this);
            dm.initUI("当前结束坐标定位失败，确定结束行销吗?", getString(R.string.sure), getString(R.string.cancle));
            dm.showDialog();
            dm.setOnClickListener(new DialogMenu.DialogClickListener() {
                @Override
                public void define() {
                    saveEndGPSInfo(last, am);
                }

                @Override
                public void cancel() {
                    if (endLocationUtils != null) {
                        endLocationUtils.onDestroy();
                        endLocationUtils = null;
                    }
                }
            });
        }


    }
}
