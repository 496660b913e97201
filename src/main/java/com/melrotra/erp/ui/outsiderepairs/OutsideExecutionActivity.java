/*
 * Shows one outside-repair record, lets the user start and end the repair with GPS tracking,
 * manage four groups of repair photos, play the fault recording, and approve, reject or submit the
 * record. initData reads the record and a mode tag from the launching bundle, then getDetail
 * either loads the detail from the server or, offline with the in-progress status, reloads a
 * locally cached copy; both paths end in updateUI, which picks the visible views from checkState.
 * Every HTTP call first stores its request code in the shared REQUEST_CODE field, and onResponse
 * and onErrorResponse switch on that field. So only the most recently issued request can be
 * routed, and a second request sent before the first answers takes over the routing. Starting a
 * repair saves a first GPS point and starts GPSCollectService. Ending it checks the photos, takes
 * the stored points and, if the newest usable point is missing or stale, gets a fresh fix before
 * uploading the distance and point list.
 */
package com.melrotra.erp.ui.outsiderepairs;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.melrotra.erp.adapter.outrepair.RepairPicAdapter;
import com.melrotra.erp.adapter.outrepair.RepairPictureAdapter;
import com.melrotra.erp.adapter.outrepair.RepairProjectAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.SettingInfo;
import com.melrotra.erp.bean.meeting.PictureInfo;
import com.melrotra.erp.bean.outrepair.Outrepair;
import com.melrotra.erp.bean.outrepair.PicRepair;
import com.melrotra.erp.bean.outrepair.RepairDetail;
import com.melrotra.erp.bean.outrepair.RepairGpsUpLoad;
import com.melrotra.erp.bean.outrepair.RepairProject;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.database.newdatas.GpsInfo;
import com.melrotra.erp.database.newdatas.GpsUtils;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.service.GPSCollectService;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.BigRejectDialog;
import com.melrotra.erp.ui.ImageActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.roadshow.RoadShowGaoDeMapActivity;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.DateUtil;
import com.melrotra.erp.utils.GPSServiceUtil;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LocationUtils;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.DialogMenu;
import com.melrotra.erp.view.KeyValueView;
import com.melrotra.erp.view.MyGridView;
import com.melrotra.erp.view.MyListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements three callbacks: item clicks on the repair-photo grid, AMap location updates that
 * feed the start fix, and the GpsUtils save callback (onResult) that fires after a server route
 * has been cached locally.
 */
public class OutsideExecutionActivity extends BaseActivity implements AdapterView.OnItemClickListener, AMapLocationListener, GpsUtils.OnSaveLintner {

    /**
     * Request code for approve/reject. It is stored in REQUEST_CODE and matched in onResponse.
     */
    public final static int APPROVAL = 0x6901;

    /**
     * Request codes for the detail load, the start and the end of a repair. onResponse switches on
     * REQUEST_CODE, so these must stay distinct from each other, from APPROVAL, from REPAIRSUBMIT
     * and from GET_GPS (20).
     */
    public final static int GETREPAIRDETAIL = 0x9087;
    public final static int STARTREPAIR = 0x9088;
    public final static int ENDREPAIR = 0x9089;
    public final static int REPAIRSUBMIT = 0x6089;//提交状态改变
    /**
     * Delivers fixes to this activity's onLocationChanged for the start point. endLocationUtils is
     * a separate locator whose listener feeds checkEndGPS when the repair ends. onDestroy releases
     * both.
     */
    private LocationUtils locationUtils;
    private LocationUtils endLocationUtils;
    /**
     * Assigned on the background thread in playVoice just before the MediaPlayer is created from
     * it.
     */
    private Uri uri;

    private View llyDZX;
    private TextView tv_outside_gps;//查看GPS路线按钮
    private TextView tv_outside_marketing;//底部Button文本

    private KeyValueView kvOrderCode;
    private KeyValueView kvStartTime;
    private KeyValueView kvPlace;
    private KeyValueView kvName;
    private KeyValueView kvPhone;
    private MyListView lvProject;
    private KeyValueView kvEndTime;
    private KeyValueView kvGpsDistance;
    private EditText edtDiscription;
    private RelativeLayout rly_LoadFail;

    private LinearLayout llyRepairInfo;//维修信息
    private LinearLayout layout_outside_customer;
    private LinearLayout layout_outside_repair;
    private LinearLayout layout_outside_complaying;//维修电子单据
    private LinearLayout linear_repair_photo;//维修图片
    private MyGridView gv_outside_execution_photo;
    private MyGridView gv_outside_photo;//故障图片
    private TextView tvPlayVoice;//故障录音
    private ScrollView sc_outside_content;

    /**
     * Last successful fix from locationUtils. It is null until the first error-free callback. It
     * must be non-null before a repair may start, because saveFristGpsInfo reads its coordinates,
     * and that method clears it again after saving.
     */
    private AMapLocation aMapLocation;
    private MediaPlayer player;
    /**
     * Volatile because the worker thread in playVoice resets it while the UI thread reads it. It
     * blocks a second creation thread while the first is still building the player.
     */
    private volatile boolean preparing;
    private RepairProjectAdapter adapter;
    /**
     * One list instance is kept and refilled in place by getTroublePic, so the trouble-photo
     * adapter can be refreshed with the same reference.
     */
    private List<PictureInfo> troubleDatas;
    private List<PicRepair> picDatas;
    private RepairPicAdapter troubleAdapter;
    private RepairPictureAdapter picAdapter;
    /**
     * Detail parsed from the server, or taken from the cached record offline. approve,
     * onFnOneClick, playVoice, endRepair and the repair-data click all dereference it, so they
     * rely on the detail having been loaded.
     */
    private RepairDetail repairDetail;

    /**
     * Record id read from the bundle. It is used for the detail request, the start request, the
     * GPS service extras and the first GPS point.
     */
    private int id;//外修ID
    private Outrepair item;
    /**
     * Status code that drives updateUI's branches. It is set from the record, and changed locally
     * to "ZXZ" after a successful start and to "YZX" after a successful end.
     */
    private String checkState;
    private int count = 0;
    /**
     * Passed to RepairPictureAdapter. updateUI resets it to false and only the "ZXZ" branch sets
     * it true.
     */
    private boolean isTake;//是否能拍照
    private float total;

    /**
     * Screen mode from the bundle. Values below 1 close the screen, 1 is the approval flow and 2
     * is the execution flow, as onFnOneClick and updateUI branch on it.
     */
    private int tag;
    /**
     * Request code for the route fetch in watchGps.
     */
    private final int GET_GPS = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outside_execution);
        // Views must be bound before initData, because the offline path of getDetail calls
        // updateUI synchronously.
        initView();
        initData();
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.out_repair_execution));
        loadingBottonView();
        hideBottomBtn(false, true, true);

        kvOrderCode = (KeyValueView) getView(R.id.outstide_kvOrderCode);
        kvStartTime = (KeyValueView) getView(R.id.outstide_kvStartTime);
        kvPlace = (KeyValueView) getView(R.id.outstide_kvPlace);
        kvName = (KeyValueView) getView(R.id.outstide_kvName);
        kvPhone = (KeyValueView) getView(R.id.outstide_kvPhone);
        lvProject = (MyListView) getView(R.id.lv_outside_project);
        kvEndTime = (KeyValueView) getView(R.id.outstide_kvEndTime);
        kvGpsDistance = (KeyValueView) getView(R.id.outstide_kvGpsDistance);
        edtDiscription = (EditText) getView(R.id.repair_edtDiscription);
        rly_LoadFail = (RelativeLayout) getView(R.id.rly_LoadFail);

        tv_outside_marketing = (TextView) findViewById(R.id.tv_outside_marketing);
        tv_outside_gps = (TextView) getViewAndClick(R.id.tv_outside_gps);
        llyRepairInfo = (LinearLayout) getViewAndClick(R.id.repair_llyRepairInfo);
        layout_outside_customer = (LinearLayout) findViewById(R.id.layout_outside_customer);
        layout_outside_repair = (LinearLayout) findViewById(R.id.layout_outside_repair);
        layout_outside_complaying = (LinearLayout) findViewById(R.id.layout_outside_complaying);
        linear_repair_photo = (LinearLayout) findViewById(R.id.linear_repair_photo);
        gv_outside_execution_photo = (MyGridView) findViewById(R.id.gv_outside_execution_photo);
        gv_outside_photo = (MyGridView) findViewById(R.id.gv_outside_photo);
        sc_outside_content = (ScrollView) findViewById(R.id.sc_outside_content);
        llyDZX = findViewById(R.id.layout_content);
        // Keeps the content at the top when the screen opens.
        sc_outside_content.smoothScrollTo(0, 0);

        tvPlayVoice = (TextView) getViewAndClick(R.id.repiar_tvPlayVoice);

        // Only the repair-photo grid routes to this activity's onItemClick. The trouble-photo grid
        // gets its own listener in updateUI.
        gv_outside_execution_photo.setOnItemClickListener(this);
        tv_outside_marketing.setOnClickListener(this);
        layout_outside_customer.setOnClickListener(this);
        layout_outside_repair.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Begins locating as soon as the screen opens, so a fix is usually ready when the user
        // presses start. On a fresh creation aMapLocation is still null, so this always runs.
        if (aMapLocation == null) {
            locationUtils = new LocationUtils(this, this);
            locationUtils.startLocation();
        }
        // Expects a Bundle extra named "bundle" holding the Outrepair under "C_FLAG" and an int
        // "tag".
        Bundle mBundle = this.getIntent().getBundleExtra("bundle");
        if (!mBundle.containsKey("C_FLAG")) {
            PromptManager.showErrorToast(this, "获取相关数据失败");
        } else {
            item = (Outrepair) mBundle.get("C_FLAG");
            if (item != null) {
                checkState = item.getCheck_status();
                id = item.getId();
                tag = mBundle.getInt("tag", 0);
                // getInt falls back to 0, so a bundle without "tag" closes the screen without
                // loading anything.
                if (tag < 1) {
                    finish();
                } else {
                    getDetail();
                }
            }
        }
    }

    @Override
    public void updateUI() {
        // Also reached after an empty detail response, in which case the record may carry no
        // detail and only the toast is shown.
        if (item.getRepairDetail() == null) {
            PromptManager.showErrorToast(this, "没有相关数据");
        } else {
            // Tag 1 uses the approval title and bottom-button setting and hides the start/end
            // button. Tag 2 keeps the execution title.
            if (tag == 1) {
                setTitle(getString(R.string.outRepair_approval));
                hideBottomBtn(false, false, false);
                tv_outside_marketing.setVisibility(View.GONE);
            } else if (tag == 2) {
                setTitle(getString(R.string.out_repair_execution));
                hideBottomBtn(false, true, true);
            }
            showText(kvOrderCode, item.getRepairDetail().getSystem_number());
            // The start time is shown here only outside "DZX". The later setValue on kvStartTime
            // fills it in every state, but its visibility is decided here and in the status
            // branches.
            if (HyUtil.isNoEmpty(checkState) && !checkState.equals("DZX")) {
                showText(kvStartTime, item.getRepairDetail().getStart_time());
            }
            showText(kvPlace, item.getRepairDetail().getServe_place());
            kvPlace.setvalueLines(3);
            showText(kvName, item.getRepairDetail().getRepair_linkman_name());
            showText(kvPhone, item.getRepairDetail().getRepair_linkman_phone());
            // Reset on every refresh so that leaving "ZXZ" makes the photo grid read-only again.
            isTake = false;
            // "DZX" shows the editable description block with the start-work label. Photos, route,
            // repair info and distance are hidden.
            if (checkState.equals("DZX")) {
                llyDZX.setVisibility(View.VISIBLE);
                tv_outside_marketing.setText(getString(R.string.out_repair_startwork));
                linear_repair_photo.setVisibility(View.GONE);
                tv_outside_gps.setVisibility(View.GONE);
                layout_outside_complaying.setVisibility(View.GONE);
                llyRepairInfo.setVisibility(View.GONE);
                kvGpsDistance.setVisibility(View.GONE);
                edtDiscription.setText(item.getRepairDetail().getProblem_description());
            } else if (checkState.equals("YZX") || checkState.equals("YBH")) {
                hideBottomBtn(false, false, true);
                setBottonContext(R.string.submit, 0);
                linear_repair_photo.setVisibility(View.VISIBLE);
                llyDZX.setVisibility(View.GONE);
                kvStartTime.setVisibility(View.VISIBLE);
                tv_outside_marketing.setVisibility(View.GONE);
                tv_outside_gps.setVisibility(View.VISIBLE);
                layout_outside_complaying.setVisibility(View.GONE);
                llyRepairInfo.setVisibility(View.VISIBLE);
                kvEndTime.setVisibility(View.VISIBLE);
                kvGpsDistance.setVisibility(View.VISIBLE);

            } else if (checkState.equals("ZXZ")) {
                isTake = true;
                llyDZX.setVisibility(View.GONE);
                layout_outside_complaying.setVisibility(View.VISIBLE);
                tv_outside_marketing.setText(getString(R.string.out_repair_endwork));
                tv_outside_gps.setVisibility(View.VISIBLE);
                tv_outside_marketing.setVisibility(View.VISIBLE);
                linear_repair_photo.setVisibility(View.VISIBLE);
                kvStartTime.setVisibility(View.VISIBLE);
                llyRepairInfo.setVisibility(View.VISIBLE);
            } else if (checkState.equals("DSP")) {
                llyDZX.setVisibility(View.GONE);
                llyRepairInfo.setVisibility(View.VISIBLE);
                tv_outside_gps.setVisibility(View.VISIBLE);
                tv_outside_marketing.setVisibility(View.GONE);
                kvEndTime.setVisibility(View.VISIBLE);
                kvGpsDistance.setVisibility(View.VISIBLE);
                kvStartTime.setVisibility(View.VISIBLE);
                hideBottomBtn(false, false, false);
            } else if (checkState.equals("WJ")) {
                llyDZX.setVisibility(View.GONE);
                llyRepairInfo.setVisibility(View.VISIBLE);
                tv_outside_gps.setVisibility(View.VISIBLE);
                tv_outside_marketing.setVisibility(View.GONE);
                kvEndTime.setVisibility(View.VISIBLE);
                kvGpsDistance.setVisibility(View.VISIBLE);
                kvStartTime.setVisibility(View.VISIBLE);
                hideBottomBtn(false, true, true);
            }
            // Values are written for every state. Whether they appear depends on the visibility
            // set above.
            kvStartTime.setValue(item.getRepairDetail().getStart_time());
            kvEndTime.setValue(item.getRepairDetail().getEnd_time());
            kvGpsDistance.setValue(item.getRepairDetail().getOut_kilometers());
            // Refills troubleDatas in place. If there are no URLs, it keeps the previous contents.
            getTroublePic();
            // Adapters are created on the first call only. Later calls, such as after a start or a
            // reload, just refresh the data.
            if (troubleAdapter == null) {
                troubleAdapter = new RepairPicAdapter(this, troubleDatas);
                gv_outside_photo.setAdapter(troubleAdapter);
                gv_outside_photo.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle = new Bundle();
                        // Hands the whole picture list and the tapped index to ImageActivity under
                        // "C_FLAG" and "C_FLAG2".
                        bundle.putSerializable("C_FLAG", (Serializable) troubleDatas);
                        bundle.putInt("C_FLAG2", position);
                        startAct(bundle, ImageActivity.class);
                    }
                });
            } else {
                troubleAdapter.refresh(troubleDatas);
            }
            List<RepairProject> datas = item.getRepairDetail().getProject();
            if (adapter == null) {
                adapter = new RepairProjectAdapter(this, datas);
                lvProject.setAdapter(adapter);
            } else {
                adapter.refresh(datas);
            }
            // Runs last because the photo adapter needs the isTake value chosen above.
            showRepairPics();
        }
    }

    /**
     * Rebuilds the four photo slots and sizes each cell for a three-column grid.
     */
    private void showRepairPics() {
        getRepairPics();
        if (picAdapter == null) {
            int itemWidth = getResources().getDisplayMetrics().widthPixels;
            // Subtracts four default paddings, a fixed 12 px and two normal margins from the
            // screen width, then divides by three. For example, 1080 px with padding 10 and margin
            // 8 gives 1080 − 40 − 12 − 16 = 1012, so each cell is 337 px.
            int split = itemWidth - getResources().getDimensionPixelSize(R.dimen.padding_default) * 4 - 12 - getResources().getDimensionPixelSize(R.dimen.margin_normal) * 2;
            itemWidth = split / 3;
            picAdapter = new RepairPictureAdapter(context, picDatas, itemWidth, isTake);
            gv_outside_execution_photo.setAdapter(picAdapter);
        } else {
            // The refresh also passes isTake, so a status change toggles whether the slots can
            // take photos.
            picAdapter.refresh(picDatas, isTake);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_outside_gps:
                watchGps();//查看GPS
                break;
            case R.id.layout_outside_customer: {
                Bundle mBundle = new Bundle();
                // The customer screen gets the record id, while the repair-data screens below get
                // the detail's own id.
                mBundle.putInt("C_FLAG", id);
                this.startAct(mBundle, OutsideCustomerDataActivity.class);
                break;
            }
            case R.id.layout_outside_repair: {
                Bundle bundle = new Bundle();
                // Depends on repairDetail, so this works only once the detail has loaded.
                bundle.putInt("C_FLAG", repairDetail.getId());
                changeView(OutsideRepairDataActivity.class, bundle);
                break;
            }
            case R.id.tv_outside_marketing:
                // startOrend decides between starting and ending by the button's current label
                // text.
                startOrend();//开启或结束外修
                break;
            case R.id.repair_llyRepairInfo:
                Bundle showBundle = new Bundle();
                showBundle.putInt("C_FLAG", item.getRepairDetail().getId());
                changeView(OutsideRepairDataActivity.class, showBundle);
                break;
            case R.id.repiar_tvPlayVoice:
                playVoice();
                break;
        }
    }

    @Override
    protected void onFnOneClick() {
        // In tag 1 this button approves (status 1). In tag 2 it submits the record, and the
        // REPAIRSUBMIT response closes the screen with result 2.
        if (tag == 1) {
            approve(1, "");
        } else if (tag == 2) {
            Map<String, Object> map = new HashMap<String, Object>();
            // Set before the request so that onResponse routes the answer to the submit case.
            REQUEST_CODE = REPAIRSUBMIT;
            map.put("user_id", ConfigManager.getStringValue(this, "userId"));
            map.put("id", repairDetail.getId());
            PromptManager.showProgressDialog(this, "数据提交中......");
            HttpUtils.getInstance(this).repairSubmit(JSON.toJSONString(map), this, this);
        }
    }

    @Override
    protected void onFnTwoClick() {
        // Rejection asks for a reason in BigRejectDialog and sends it with status 0 through
        // approve.
        BigRejectDialog bigRejectDialog = new BigRejectDialog(this);
        bigRejectDialog.show();
        bigRejectDialog.setReject(new BigRejectDialog.IGetReject() {
            @Override
            public void getString(String rejectString) {
                approve(0, rejectString);
            }
        });
    }

    private void playVoice() {
        // Three cases: no recording path shows a toast, no player yet builds one on a worker
        // thread, and an existing player is started again.
        final String path = repairDetail.getTrouble_record();
        if (HyUtil.isEmpty(path)) {
            PromptManager.showToast(context, "没有录音信息");
        } else if (player == null) {
            // Ignores repeated taps while the worker thread is still creating the player.
            if (preparing) {
                return;
            }
            preparing = true;
            // MediaPlayer.create prepares the source synchronously, and the path may be remote, so
            // creation runs off the UI thread.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    uri = Uri.parse(path);
                    LogUtil.info(Constants.LOG_TAG, "path=" + path);
                    player = MediaPlayer.create(OutsideExecutionActivity.this, uri);
                    // create returns null when the source cannot be prepared. Clearing the flag
                    // lets the user tap again to retry.
                    if (player == null) {
                        preparing = false;
                        return;
                    }
                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // Puts the play label back when playback finishes, so the next tap
                            // goes through the existing-player branch.
                            tvPlayVoice.setText(getString(R.string.outRepair_playVoice));
                        }
                    });
                    // A newly created player is not yet playing, so in practice the start branch
                    // is taken.
                    if (player.isPlaying()) {
                        player.stop();
                    } else {
                        // The label change is posted to the UI thread because this code runs on
                        // the worker thread.
                        changeText();
                        player.start();
                    }
                }
            }.start();
        } else {
            // Replays with the same player. After playback has completed, start() plays again from
            // the beginning.
            changeText();
            player.start();
        }
    }

    private void changeText() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                tvPlayVoice.setText("正在播放");
            }
        });
    }

    /**
     * Wraps each URL in a PictureInfo. An empty or null input returns null, not an empty list, so
     * the photo screen may receive null photos.
     */
    private List<PictureInfo> getPicInfo(List<String> datas) {
        List<PictureInfo> picDatas = new ArrayList<PictureInfo>();
        if (HyUtil.isNoEmpty(datas)) {
            for (String url : datas) {
                PictureInfo item = new PictureInfo();
                item.setUrl(url);
                picDatas.add(item);
            }
        } else {
            picDatas = null;
        }
        return picDatas;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Grid items are the PicRepair slots built in getRepairPics. A null item only shows a
        // toast.
        PicRepair itemPic = (PicRepair) parent.getItemAtPosition(position);
        if (itemPic == null) {
            PromptManager.showToast(context, "点击无效数据");
        } else {
            PicRepair bigType = new PicRepair();
            List<PictureInfo> mList;
            // Types 1–4 select the same four image groups, in the same order, as getRepairPics and
            // onActivityResult. Any other type leaves the photo list unset.
            switch (itemPic.getType()) {
                case 1:
                    mList = getPicInfo(item.getRepairDetail().getError_parts_img().getImg());
                    bigType.setPhotos(mList);
                    break;
                case 2:
                    mList = getPicInfo(item.getRepairDetail().getRepair_scene_img().getImg());
                    bigType.setPhotos(mList);
                    break;
                case 3:
                    mList = getPicInfo(item.getRepairDetail().getCustomer_and_car_img().getImg());
                    bigType.setPhotos(mList);
                    break;
                case 4:
                    mList = getPicInfo(item.getRepairDetail().getNew_and_old_img().getImg());
                    bigType.setPhotos(mList);
                    break;
            }
            Bundle bundle = new Bundle();
            // "C_FLAG" carries the record's check status and "id" the record id. Both go to
            // RepairTakePhotoActivity together with the prepared slot.
            bundle.putString("C_FLAG", item.getCheck_status());
            bigType.setTitle(itemPic.getTitle());
            bigType.setInfo(itemPic.getInfo());
            bigType.setType(itemPic.getType());
            // Integer.valueOf throws NumberFormatException unless the stored userId is numeric.
            bigType.setUser_id(Integer.valueOf(ConfigManager.getStringValue(
                    OutsideExecutionActivity.this, "userId")));
            bigType.setType(itemPic.getType());
            bigType.setLine_distance("");
            bundle.putSerializable("C_FLAG3", bigType);
            bundle.putString("C_FLAG4", "OutsideExecutionActivity");
            bundle.putInt("id", item.getId());
            // The tapped slot and the whole record also travel as JSON strings. The result comes
            // back through onActivityResult, which checks only the result code, not the request
            // code 999.
            bundle.putString(PicRepair.KEY, JSON.toJSONString(itemPic));
            bundle.putString(Outrepair.KEY, JSON.toJSONString(item));
            startAct(RepairTakePhotoActivity.class, bundle, 999);
        }
    }


    @Override
    protected void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        // Closes any progress dialog for every response before routing on REQUEST_CODE.
        PromptManager.closeProgressDialog();
        switch (REQUEST_CODE) {
            case GET_GPS:
                // An empty body or "[]" means the server holds no route, so the map opens
                // directly. Otherwise the points are cached locally first, and onResult opens the
                // map once saving finishes.
                if (TextUtils.isEmpty(baseBean.getData()) || baseBean.getData().equals("[]")) {
                    changeToMapActivity();
                } else {//有以前存储数据，直接显示
                    List<GpsInfo> list = JSONArray.parseArray(baseBean.getData(), GpsInfo.class);
                    // Type 5 is the same value used for every GPS call in this screen.
                    GpsUtils.getInstance(context).saveGpsAll(list, repairDetail.getId(), 5, this);
                }
                break;
            case REPAIRSUBMIT:
                PromptManager.showToast(this, "提交成功");
                // Result code 2 is the value this screen reports after any successful submit,
                // approval, start or end.
                setResult(2);
                finish();
                break;
            case APPROVAL:
                PromptManager.showToast(this, "操作成功");
                setResult(2);
                finish();
                break;
            case GETREPAIRDETAIL:
                // When data is present, the record carries the new detail and is cached as JSON
                // through saveOnlyOne. getDetail can reload that cache offline through
                // getOutRepairById.
                if (HyUtil.isNoEmpty(baseBean.getData())) {
                    repairDetail = JSON.parseObject(baseBean.getData(), RepairDetail.class);
                    item.setRepairDetail(repairDetail);
                    item.setCurJson(JSON.toJSONString(item));
                    GpsUtils.getInstance(this).saveOnlyOne(item, null);
                    // The in-memory detail takes the list status, because startOrend's end check
                    // reads the detail's status.
                    repairDetail.setCheck_status(checkState);
                    restoreView(sc_outside_content);
                }
                // Runs even for an empty body, where updateUI only shows the no-data toast if the
                // record has no detail.
                updateUI();
                break;
            case STARTREPAIR:
                PromptManager.showToast(this, "外修执行成功....");
                // Switches to end-work right away, then saves the start point while aMapLocation
                // still holds the fix that allowed the start.
                layout_outside_complaying.setVisibility(View.VISIBLE);
                tv_outside_gps.setVisibility(View.VISIBLE);
                tv_outside_marketing.setText(getString(R.string.out_repair_endwork));
                saveFristGpsInfo();
                //设置当前执行维修ID
                GpsUtils.getInstance(this).setCurSell(id, 5);
                //开启GPS上传服务
                Intent mIntent = new Intent(this, GPSCollectService.class);
                // The service receives the record id and type 5. The same pair was just stored as
                // the current job, and startOrend checks that job before allowing another start.
                mIntent.putExtra("id", id);
                mIntent.putExtra("type", 5);
                startService(mIntent);
                checkState = "ZXZ";
                repairDetail.setCheck_status("ZXZ");
                // The start time is stamped locally from the device clock in "yyyy-MM-dd HH:mm"
                // form, without waiting for the server value. updateUI then redraws the screen in
                // its "ZXZ" layout.
                repairDetail.setStart_time(DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm"));
                updateUI();
                setResult(2);
                break;
            case ENDREPAIR:
                // Marks the record "YZX", clears the current job with id 0 and type 0 and stops
                // the collector. getDetail then reloads the finished record from the server.
                checkState = "YZX";
                repairDetail.setCheck_status("YZX");
                PromptManager.showToast(getApplicationContext(), "外修执行结束成功!");
                //清除当前执行维修ID
                GpsUtils.getInstance(context).setCurSell(0, 0);
                stopService(new Intent(context, GPSCollectService.class));
                getDetail();
                setResult(2);
                break;
        }
    }

    /**
     * Makes the row visible as well as setting its value.
     */
    private void showText(KeyValueView kv, String value) {
        kv.setVisibility(View.VISIBLE);
        kv.setValue(value);
    }

    private void startRepair() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("user_id", ConfigManager.getStringValue(this, "userId"));
        map.put("id", id);
        // Set before the call so that a successful reply runs the STARTREPAIR branch.
        REQUEST_CODE = STARTREPAIR;
        PromptManager.showProgressDialog(context, "数据加载中.....");
        HttpUtils.getInstance(this).startRepair(JSON.toJSONString(map), this, this);
    }

    /**
     * The four photo groups are checked in a fixed order: fault part, repair scene, customer with
     * car, and new versus old. The first empty group shows its toast and stops the end.
     */
    private void endRepair() {
        if (HyUtil.isEmpty(repairDetail.getError_parts_img().getImg())) {//故障
            PromptManager.showToast(this, "请拍故障部位照片");
            return;
        } else if (HyUtil.isEmpty(repairDetail.getRepair_scene_img().getImg())) {//现场
            PromptManager.showToast(this, "请拍维修现场照片");
            return;
        } else if (HyUtil.isEmpty(repairDetail.getCustomer_and_car_img().getImg())) {//客户
            PromptManager.showToast(this, "请拍客户与车合影照片");
            return;
        } else if (HyUtil.isEmpty(repairDetail.getNew_and_old_img().getImg())) {//新旧
            PromptManager.showToast(this, "请拍新旧对比照片");
            return;
        }
        // Set now even though the request may be sent later from saveEndGPSInfo after a fresh fix.
        // Any request issued in between would take over the routing.
        REQUEST_CODE = ENDREPAIR;
        RepairGpsUpLoad bean = new RepairGpsUpLoad();
        bean.setId(repairDetail.getId());
        bean.setUser_id(Integer.valueOf(ConfigManager.getStringValue(this, "userId")));
        // The first point, in the order getReverse returns, with a positive total distance is
        // used. Its total is in metres and is sent as kilometres: 12345 becomes 12.345.
        List<GpsInfo> gpsInfos = GpsUtils.getInstance(context).getReverse(repairDetail.getId(),
                5);
        LogUtil.info(Constants.LOG_TAG, "外修结束的时候 获取到的 外修id=" + repairDetail.getId());
        PromptManager.showProgressDialog(this,
                "数据提交中....");
        GpsInfo lastInfo = null;
        if (HyUtil.isNoEmpty(gpsInfos)) {
            for (GpsInfo info : gpsInfos) {
                if (info.getTotal_distance() > 0) {
                    lastInfo = info;
                    bean.setOut_kilometers((float) info.getTotal_distance() / 1000);
                    break;
                }
            }
        } else {
            // With no stored points at all the distance is 0. lastInfo stays null, which forces a
            // fresh end fix below.
            bean.setOut_kilometers(0.0f);
        }
        List<GpsInfo> datas = GpsUtils.getInstance(context).getUploadGpsList(repairDetail.getId(), 5);
        bean.setGps_info(datas);
        // No usable point: a new fix is requested, and saveEndGPSInfo then falls back to the
        // newest stored point. The progress dialog stays open until the upload answers or the user
        // cancels.
        if (lastInfo == null) {
            LogUtil.info(Constants.LOG_TAG, "有效点不足!!!!!!!重新定位结束坐标点");
            final GpsInfo fLastInfo = lastInfo;
            endLocationUtils = new LocationUtils(this, new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    checkEndGPS(fLastInfo, aMapLocation);
                }
            });
            endLocationUtils.startLocation();
        } else {
            // The usable point must be at most 30 000 ms old. For example, one collected 45 000 ms
            // ago triggers a fresh fix, while one collected 20 000 ms ago is uploaded directly
            // with its distance.
            if (System.currentTimeMillis() - lastInfo.getCollect_time() > 30 * 1000) {
                LogUtil.info(Constants.LOG_TAG, "结束时差过大!!!!!!!重新定位结束坐标点");
                final GpsInfo fLastInfo = lastInfo;
                endLocationUtils = new LocationUtils(this, new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation aMapLocation) {
                        checkEndGPS(fLastInfo, aMapLocation);
                    }
                });
                endLocationUtils.startLocation();
            } else {
                HttpUtils.getInstance(this).endRepair(JSON.toJSONString(bean), this, this);
            }
        }
    }

    /**
     * 开启或者结束外修
     */
    private void startOrend() {
        // The action is chosen by comparing the button text with the string resources for the
        // start label and the end-work label.
        String content = tv_outside_marketing.getText().toString().trim();
        if (content.equals(getString(R.string.outRepair_start))) {
            SettingInfo setting = GpsUtils.getInstance(this).getCurSell();
            // A stored current job with a positive key id means another tracked job is still
            // running, so starting is refused with that job's name.
            if (setting != null && setting.getKeyId() > 0) {
                PromptManager.showToast(this, "亲，有正在执行的" + setting.getName() + "，请先结束！");
            } else if (aMapLocation == null) {
                if (locationUtils != null) {
                    locationUtils.onDestroy();
                }
                locationUtils = new LocationUtils(this, this);
                locationUtils.startLocation();
            } else {
                // Only a record whose status is "DZX" can start, and only after the user confirms.
                if (item.getCheck_status().equals("DZX")) {
                    DialogMenu dialogMenu = new DialogMenu(this);
                    dialogMenu.initUI("请确定开启维修？", getString(R.string.sure), getString(R.string.cancle));
                    dialogMenu.showDialog();
                    dialogMenu.setOnClickListener(new DialogMenu.DialogClickListener() {
                        @Override
                        public void define() {
                            startRepair();
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                } else {
                    PromptManager.showErrorToast(this, "外修已开始");
                }
            }
        } else if (content.equals(getString(R.string.out_repair_endwork))) {
            // Ending needs the detail status to be "ZXZ". The status is copied from checkState
            // when the detail loads and set directly after a successful start.
            if (item.getRepairDetail().getCheck_status().equals("ZXZ")) {
                DialogMenu dm = new DialogMenu(this);
                dm.initUI("亲,确定结束外修吗？", getString(R.string.sure), getString(R.string.cancle));
                dm.showDialog();
                dm.setOnClickListener(new DialogMenu.DialogClickListener() {

                    @Override
                    public void define() {
                        endRepair();
                    }

                    @Override
                    public void cancel() {
                    }
                });
            } else {
                PromptManager.showToast(getApplicationContext(), "亲，该外修已经结束了!");
            }
        }
    }

    /**
     * 获取详情
     */
    private void getDetail() {
        // Offline, and only when the status equals the zxz string resource, the locally cached
        // record replaces item if one exists. Every other case requests the detail from the
        // server.
        if(!HyUtil.isNetConect(this) && TextUtils.equals(item.getCheck_status(),getString(R.string.zxz))){
            Outrepair offOut = GpsUtils.getInstance(this).getOutRepairById(item.getId(),true);
            if(offOut!=null){
                item = offOut;
            }
            // Offline, the detail comes from the cached or original record, and updateUI runs at
            // once without a loading view.
            repairDetail = item.getRepairDetail();
            updateUI();
        }else{
            REQUEST_CODE = GETREPAIRDETAIL;
            // The loading view covers the content until onResponse restores it. On failure,
            // onErrorResponse replaces it with a retry view.
            showLoading(sc_outside_content, getString(R.string.dataLoading));
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("id", id);
            HttpUtils.getInstance(this).getRepairDetail(JSON.toJSONString(map), this, this);
        }
    }

    @Override
    public void onLocationChanged(AMapLocation ama) {
        // Error code 0 marks a valid fix. A failed fix keeps any earlier good fix and only warns
        // the user.
        if (ama.getErrorCode() == 0) {
            aMapLocation = ama;
        } else {
            PromptManager.showErrorToast(this, getString(R.string.warning_no_location));
        }
    }

    private List<PictureInfo> getTroublePic() {
        if (troubleDatas == null) {
            troubleDatas = new ArrayList<PictureInfo>();
        }
        // If the detail is missing or has no trouble URLs, the list is returned unchanged, so it
        // keeps what it held before.
        if (repairDetail == null || HyUtil.isEmpty(item.getRepairDetail().getTrouble_picurl())) {
            return troubleDatas;
        } else {
            troubleDatas.clear();
            List<String> picStrs = item.getRepairDetail().getTrouble_picurl();
            for (String str : picStrs) {
                PictureInfo info = new PictureInfo();
                info.setUrl(str);
                troubleDatas.add(info);
            }
            return troubleDatas;
        }
    }


    /**
     * 查看GPS
     */
    private void watchGps() {
        // The route fetch answers in onResponse under GET_GPS. Both of its outcomes end in
        // changeToMapActivity.
        REQUEST_CODE = GET_GPS;
        PromptManager.showProgressDialog(this, "正在加载GPS路线信息，请稍后...");
        HttpUtils.getInstance(this).getSellGpsList(item.getRepairDetail().getId(), 5, this, this);

    }

    private void changeToMapActivity() {
        Bundle bundle = new Bundle();
        // The map screen gets the detail id, the detail's status and type 5.
        bundle.putInt("id", item.getRepairDetail().getId());
        bundle.putString("check_state", item.getRepairDetail().getCheck_status());
        bundle.putInt("type", 5);
        changeView(RoadShowGaoDeMapActivity.class, bundle);
    }

    /**
     * 获取维修的相关图片
     */
    private void getRepairPics() {
        // A new list is built on each call. With a detail present it always holds exactly four
        // slots, types 1 to 4, each using its first image as cover or an empty placeholder with no
        // images. Without a detail it stays empty.
        picDatas = new ArrayList<PicRepair>();
        if (item.getRepairDetail() != null) {
            if (HyUtil.isNoEmpty(item.getRepairDetail().getError_parts_img().getImg())) {
                picDatas.add(new PicRepair("故障部位照片", item.getRepairDetail().getError_parts_img().getImg().get(0),
                        1, 1, item.getRepairDetail().getError_parts_img().getImg(), item.getRepairDetail().getError_parts_img().getInfo()));
            } else {
                picDatas.add(new PicRepair("故障部位照片", "", 1, 1, null, null));
            }
            if (HyUtil.isNoEmpty(item.getRepairDetail().getRepair_scene_img().getImg())) {
                picDatas.add(new PicRepair("维修现场图片", item.getRepairDetail().getRepair_scene_img().getImg().get(0),
                        2, 2, item.getRepairDetail().getRepair_scene_img().getImg(), item.getRepairDetail().getRepair_scene_img().getInfo()));
            } else {
                picDatas.add(new PicRepair("维修现场图片", "", 2, 2, null, null));
            }
            if (HyUtil.isNoEmpty(item.getRepairDetail().getCustomer_and_car_img().getImg())) {
                picDatas.add(new PicRepair("客户与车合影\t(车牌必照)", item.getRepairDetail().getCustomer_and_car_img().getImg().get(0),
                        3, 3, item.getRepairDetail().getCustomer_and_car_img().getImg(), item.getRepairDetail().getCustomer_and_car_img().getInfo()));
            } else {
                picDatas.add(new PicRepair("客户与车合影\t(车牌必照)", "", 3, 3, null, null));
            }
            if (HyUtil.isNoEmpty(item.getRepairDetail().getNew_and_old_img().getImg())) {
                picDatas.add(new PicRepair("新旧件对比照", item.getRepairDetail().getNew_and_old_img().getImg().get(0),
                        4, 4, item.getRepairDetail().getNew_and_old_img().getImg(), item.getRepairDetail().getNew_and_old_img().getInfo()));
            } else {
                picDatas.add(new PicRepair("新旧件对比照", "", 4, 4, null, null));
            }
        }

    }


    /**
     * 审批
     *
     * @param status   1：同意 0:拒绝
     * @param rejecten 驳回原因
     */
    private void approve(int status, String rejecten) {
        // The request carries the user, the detail id and the status. Only a rejection (status 0)
        // adds the reason.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("user_id", ConfigManager.getStringValue(this, "userId"));
        map.put("id", repairDetail.getId());
        map.put("status", status);
        if (status == 0) {
            PromptManager.showProgressDialog(this, "正在驳回...");
            map.put("reject_reason", rejecten);
        } else if (status == 1) {
            PromptManager.showProgressDialog(this, "正在审批...");
        }
        // Routes the reply to APPROVAL, which closes the screen with result 2.
        REQUEST_CODE = APPROVAL;
        HttpUtils.getInstance(this).operatingrepair(JSON.toJSONString(map), this, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the photo screen returns OK: online, the whole detail is reloaded from the server.
        // Offline, the returned slot is applied locally.
        if (resultCode == RESULT_OK) {
            if (HyUtil.isNetConect(this)) {
                getDetail();
            } else {
                if (data != null) {
                    String str = data.getStringExtra(PicRepair.KEY);
                    PicRepair picRepair = JSON.parseObject(str, PicRepair.class);
                    // Types 1–4 map to the same four image groups as getRepairPics. Any other type
                    // is only appended to the local list.
                    switch (picRepair.getType()) {
                        case 1:
                            item.getRepairDetail().setError_parts_img(picRepair);
                            break;
                        case 2:
                            item.getRepairDetail().setRepair_scene_img(picRepair);
                            break;
                        case 3:
                            item.getRepairDetail().setCustomer_and_car_img(picRepair);
                            break;
                        case 4:
                            item.getRepairDetail().setNew_and_old_img(picRepair);
                            break;
                    }
                    // Offline photo changes collect in the record's local picture list. The record
                    // is then cached again so a later offline reload sees them.
                    item.getLocalPicList().add(picRepair);
                    item.setCurJson(JSON.toJSONString(item));
                    GpsUtils.getInstance(this).saveOnlyOne(item, null);
                    showRepairPics();
                }
            }
        }
    }

    @Override
    protected void onErrorResponse() {
        super.onErrorResponse();
        // Only a failed detail load shows the retry view. Other failed requests get just the base
        // handling.
        switch (REQUEST_CODE) {
            case GETREPAIRDETAIL:
                showEmptyView(sc_outside_content,
                        getString(R.string.data_err),
                        getString(R.string.onceAgin),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getDetail();
                            }
                        });
                break;
        }
    }

    /**
     * 保存启动外修开始的GPS信息
     */
    private void saveFristGpsInfo() {
        //存储第一次GPS信息
        GpsInfo fristGps = new GpsInfo();
        // The start point records the current time, zero speed, zero distance and zero time, and
        // is flagged for upload. Later distance and time totals are summed from it.
        fristGps.setCollect_time(System.currentTimeMillis());
        fristGps.setSell_id(id);
        fristGps.setType(5);
        fristGps.setNeedUpload(true);
        fristGps.setLatitude(aMapLocation.getLatitude());
        fristGps.setLongitude(aMapLocation.getLongitude());
        fristGps.setSpeed(0);
        fristGps.setTotal_distance(0.0f);
        fristGps.setTotal_time(0l);
        GpsUtils.getInstance(getApplicationContext()).save(fristGps);
        //关闭定位
        if (locationUtils != null) {
            // Clears the fix and stops the start locator, so the next start needs a new fix.
            aMapLocation = null;
            locationUtils.onDestroy();
            locationUtils = null;
        }

    }


    /**
     * 拉取GPS数据结果
     */
    @Override
    public void onResult(boolean isSuccess) {
        // Called by saveGpsAll once the server route is cached. The map opens only when saving
        // succeeded.
        PromptManager.closeProgressDialog();
        if (isSuccess) {
            changeToMapActivity();
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Lets GPSServiceUtil restart the collector if needed, based on the record's status, with
        // type 5 and the record id.
        if (item != null) {
            GPSServiceUtil.getInstance().restartService(this, item.getCheck_status(), 5, item.getId());
        } else {
            LogUtil.info(Constants.LOG_TAG, "item==null");
        }
    }

    @Override
    protected void onDestroy() {
        // Releases both locators and the media player before the base teardown.
        if (locationUtils != null) {
            locationUtils.onDestroy();
            locationUtils = null;
        }
        if (endLocationUtils != null) {
            endLocationUtils.onDestroy();
            endLocationUtils = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    /**
     * Builds the final point. Its distance is the previous total plus the straight line to the new
     * fix, and its time is the previous total plus the time since that point. For example, 5000 m
     * and 600 000 ms, a fix 250 m away and 40 000 ms later, give 5250 m and 640 000 ms, uploaded
     * as 5.25 km.
     */
    private void saveEndGPSInfo(GpsInfo last, AMapLocation am) {
        //结束进行存储点 计算距离
        GpsInfo fristGps = new GpsInfo();
        fristGps.setCollect_time(System.currentTimeMillis());
        fristGps.setSell_id(repairDetail.getId());
        fristGps.setType(5);
        fristGps.setNeedUpload(true);
        fristGps.setLatitude(am.getLatitude());
        fristGps.setLongitude(am.getLongitude());
        if (last == null) {
            // Without a usable point from endRepair, the newest stored point for this detail and
            // type 5 is used.
            last = GpsUtils.getInstance(getApplicationContext()).getLastGps(repairDetail.getId(), 5);
        }
        if (last != null) {
            // When the fix failed (only reachable after the user confirmed), no distance is added,
            // so the previous total is sent.
            float distance = am.getErrorCode() != 0 ? 0 : AMapUtils.calculateLineDistance(new LatLng(last.getDLatitude(), last.getDLongitude()),
                    new LatLng(am.getLatitude(), am.getLongitude()));
            fristGps.setTotal_distance(last.getTotal_distance() + distance);
            fristGps.setTotal_time(System.currentTimeMillis() - last.getCollect_time() + last.getTotal_time());
        }
        fristGps.setCollect_time(System.currentTimeMillis());
        // Only a valid fix is stored. On failure the upload still uses the distance computed in
        // memory.
        if (am.getErrorCode() == 0) {
            GpsUtils.getInstance(getApplicationContext()).save(fristGps);
        }
        //关闭定位
        if (endLocationUtils != null) {
            endLocationUtils.onDestroy();
            endLocationUtils = null;
        }
        //上传GPS
        RepairGpsUpLoad entity = new RepairGpsUpLoad();
        // Upload payload of detail id, kilometres and user id. It goes out with the request code
        // ENDREPAIR that endRepair already set.
        entity.setId(repairDetail.getId());
        entity.setOut_kilometers((float) fristGps.getTotal_distance() / 1000);
        entity.setUser_id(Integer.valueOf(ConfigManager.getStringValue(this, "userId")));
        // The upload list is read after saving, so a valid end point is included.
        List<GpsInfo> datas = GpsUtils.getInstance(context).getUploadGpsList(repairDetail.getId(), 5);
        entity.setGps_info(datas);
        HttpUtils.getInstance(this).endRepair(JSON.toJSONString(entity), this, this);
    }

    private void checkEndGPS(final GpsInfo last, final AMapLocation am) {
        // Only error code 0 counts as a valid fix. On failure the user can still confirm, and the
        // end is then uploaded without a new point.
        if (am.getErrorCode() == 0) {
            saveEndGPSInfo(last, am);
        } else {
            // The locator is released before the dialog, so no further fixes arrive while the user
            // decides.
            if (endLocationUtils != null) {
                endLocationUtils.onDestroy();
                endLocationUtils = null;
            }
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
                    // Cancelling closes the dialog that endRepair opened. Nothing is uploaded, and
                    // the record stays in progress.
                    PromptManager.closeProgressDialog();
                }
            });
        }
    }

}
