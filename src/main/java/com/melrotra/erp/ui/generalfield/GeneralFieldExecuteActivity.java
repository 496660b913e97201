/*
 * Runs one outing execution record through its screens: the launching bundle supplies an
 * OutExecute, and tag picks approval mode (1) or execution mode (2). Status "DZX" loads the
 * application details; any other status loads execution details, from the server or, when offline,
 * from the local GpsUtils store. Every HTTP call first sets the shared REQUEST_CODE, and
 * onResponse dispatches on it, so the last request sent decides how a reply is handled. Starting
 * an execution launches GPSCollectService and stores a first track point; ending it uploads stored
 * type-8 points and their total distance, taking a fresh fix first when the stored points are
 * missing or stale. Photo changes are written back as JSON through saveOnlyOne, and updateUI
 * rebuilds the grid from server images plus local ones.
 */
package com.melrotra.erp.ui.generalfield;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.melrotra.erp.adapter.generalfield.PhotoShowAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.generalfield.GeneralLegworkDetailsBaen;
import com.melrotra.erp.bean.generalfield.OutExecute;
import com.melrotra.erp.bean.generalfield.OutExecuteDetail;
import com.melrotra.erp.bean.generalfield.PhotoDetail;
import com.melrotra.erp.bean.meeting.PictureInfo;
import com.melrotra.erp.bean.sell.SellGspUpload;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.database.newdatas.GpsInfo;
import com.melrotra.erp.database.newdatas.GpsUtils;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.service.GPSCollectService;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.BigRejectDialog;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.dialog.PictureDialog;
import com.melrotra.erp.ui.dialog.PictureMenuDialog;
import com.melrotra.erp.ui.roadshow.RoadShowGaoDeMapActivity;
import com.melrotra.erp.utils.CameraUtil;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.DataFormatUtil;
import com.melrotra.erp.utils.DateUtil;
import com.melrotra.erp.utils.FileUtils;
import com.melrotra.erp.utils.GPSServiceUtil;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LocationUtils;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.OSUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.DialogMenu;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 外出执行
 */
public class GeneralFieldExecuteActivity extends BaseActivity implements
        CameraUtil.CameraDealListener, PictureMenuDialog.PictureMenuDlgListener, PictureDialog.PictureDlgListener, AMapLocationListener, RadioGroup.OnCheckedChangeListener, AdapterView.OnItemClickListener, GpsUtils.OnSaveLintner, GpsUtils.OnAddressResultLinstener {

    /**
     * Request codes are stored in REQUEST_CODE before each call so that onResponse can tell which
     * reply arrived. GET_GPS is 304 and END_OUTEXECUTE is 305, so the values do not follow
     * declaration order.
     */
    public static final int GETDTAIL = 301;//执行详情
    public static final int GETAPPLYDTAIL = 302;//申请详情
    public static final int OUTSTART = 303;//外出开始执行
    public static final int END_OUTEXECUTE = 305;//结束外出执行
    public static final int GET_GPS = 304;
    public static final int DELETE = 307;//删除图片
    public static final int SUBMIT = 308;//保存
    public static final int CHECKEEND = 309;//审批结束外出执行
    /**
     * Kilometres used by outEnd. When the stored point list is non-empty but no point has a
     * positive distance, it keeps the value from any earlier outEnd call, because it is a field.
     */
    float total;

    private ScrollView sv_base;

    private TextView tv_gpsdetail;

    private CameraUtil camera;

    /**
     * Filled from OutExecuteDetail in updateUI; tv_endtime is also overwritten with the device
     * time when an END_OUTEXECUTE reply arrives.
     */
    private TextView tv_endtime, tv_general_id, tv_general_exe_start;
    private TextView tv_general_operate;

    private RadioGroup rg_isfinishwork;

    private RadioButton rb_yes;
    private RadioButton rb_no;

    private EditText et_general_note;

    private ImageView iv_disagree;

    private LinearLayout layout_disagree, layout_endtime, layout_alltime, layout_distance;

    private EditText et_generalfield_gooutreason;
    private EditText et_generalfield_except_distance;
    private EditText et_generalfield_except_fee;
    private EditText et_generalfield_carnumber;
    private EditText et_generalfield_destination;
    private EditText et_generalfield_note;

    private TextView tv_generalfield_except_start;
    private TextView tv_generalfield_except_return;
    private TextView tv_generalfield_usecar;

    private LinearLayout linear_general_apply_data;

    private TextView tv_general_totaltime;

    private TextView tvRemind;
    /**
     * Bound in initView to the same view id as tv_general_totalmileage, so the two fields write to
     * one text view.
     */
    private TextView tv_roadshow_totalmileage;
    private TextView tv_general_totalmileage;
    private TextView tv_running;
    private LocationUtils locationUtils;
    private LinearLayout llyMain;
    private LinearLayout llyDZX;
    private LinearLayout llyWrongDZX;
    private LinearLayout lly_cayPai;

    /**
     * The record on screen. It can be replaced by the locally stored copy when offline, is filled
     * from server replies, and is serialized whole into its own curJson before each local save.
     */
    private OutExecute outExecute;
    private GridView gdvData;
    /**
     * Grid items. Existing photos use flag 0 and the add tile uses flag -1. The list is rebuilt on
     * every updateUI, with server images before local ones.
     */
    private List<PictureInfo> datas;
    private PhotoShowAdapter adapter;
    /**
     * Both flags are reset at the start of updateUI. isTake becomes true only for a status
     * containing "ZXZ" and allows the add tile. Its value at that time also goes into
     * PictureMenuDialog when the dialog is first built.
     */
    private boolean isEdit;
    private boolean isTake;
    /**
     * Mode read from the bundle: 1 for approval, 2 for execution. Any value below 1 closes the
     * screen in initView.
     */
    private int tag;
    private LinearLayout llyEndTime;
    private LinearLayout llyOverShow;

    /**
     * Index into the combined server-then-local photo lists, not a grid position. It is set by
     * toListPosition in onItemClick and read by the watch and delete handlers.
     */
    private int postion;
    private PictureMenuDialog pictureMenuDlg;
    private PictureDialog pictureDlg;
    /**
     * Last known location. It starts from GPSCollectService, each successful fix replaces it, and
     * the reverse geocode result fills its address. Adding a photo or starting an execution is
     * refused while it is null.
     */
    private GpsInfo ginfo;
    /**
     * Set in onDlgCameraClick. onActivityResult uses it to rebuild the photo path on devices where
     * OSUtil.checkCameraMODEL returns true.
     */
    private String mFileName;//保存照片的名称
    /**
     * Finished flag sent by submit. It starts at 1 and follows the radio group through
     * onCheckedChanged.
     */
    private int is_finish = 1;

    private HttpUtils utils;
    /**
     * One-shot locator for the end point. It is destroyed after the end point is saved, when the
     * user cancels in checkEndGPS, or in onDestroy.
     */
    private LocationUtils endLocationUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generalfield_execute);
        initView();
    }

    @Override
    public void initView() {
        setTitle(R.string.outExe_exe);
        loadingBottonView();
        // The "bundle" extra must carry the record under "C_FLAG"; without it the screen closes at
        // once.
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        if (!bundle.containsKey("C_FLAG")) {
            finish();
        } else {
            outExecute = (OutExecute) bundle.getSerializable("C_FLAG");
            // The C_FLAG record and a tag of at least 1 are both needed before any view is bound.
            tag = bundle.getInt("tag");

            if (tag < 1) {
                finish();
            } else {// 1.外出审批执行 2执行
                // Created only once and reused by most requests on this screen.
                if (utils == null) {
                    utils = HttpUtils.getInstance(context);
                }
                tv_general_id = (TextView) findViewById(R.id.tv_general_id);
                tv_general_exe_start = (TextView) findViewById(R.id.tv_general_exe_start);
                llyMain = (LinearLayout) getView(R.id.execute_llyMain);
                sv_base = (ScrollView) getView(R.id.sv_base);

                tv_endtime = (TextView) findViewById(R.id.tv_endtime);
                tv_general_totaltime = (TextView) findViewById(R.id.tv_general_totaltime);
                tv_roadshow_totalmileage = (TextView) findViewById(R.id.tv_general_totalmileage);
                tv_running = (TextView) findViewById(R.id.tv_running);

                tv_gpsdetail = (TextView) findViewById(R.id.tv_gpsdetail);

                tv_general_operate = (TextView) findViewById(R.id.tv_general_operate);
                rg_isfinishwork = (RadioGroup) findViewById(R.id.rg_isfinishwork);
                rb_yes = (RadioButton) findViewById(R.id.rb_yes);
                rb_no = (RadioButton) findViewById(R.id.rb_no);
                et_general_note = (EditText) findViewById(R.id.et_general_note);
                iv_disagree = (ImageView) findViewById(R.id.iv_disagree);
                layout_disagree = (LinearLayout) findViewById(R.id.layout_disagree);
                layout_endtime = (LinearLayout) findViewById(R.id.layout_endtime);
                layout_alltime = (LinearLayout) findViewById(R.id.layout_alltime);
                layout_distance = (LinearLayout) findViewById(R.id.layout_distance);

                et_generalfield_gooutreason = (EditText) findViewById(R.id.et_generalfield_gooutreason);
                tv_generalfield_except_start = (TextView) findViewById(R.id.tv_generalfield_except_start);
                tv_generalfield_except_return = (TextView) findViewById(R.id.tv_generalfield_except_return);
                et_generalfield_except_distance = (EditText) findViewById(R.id.et_generalfield_except_distance);
                et_generalfield_except_fee = (EditText) findViewById(R.id.et_generalfield_except_fee);
                lly_cayPai = (LinearLayout) getView(R.id.lly_cayPai);
                et_generalfield_destination = (EditText) findViewById(R.id.et_generalfield_destination);
                tv_generalfield_usecar = (TextView) findViewById(R.id.tv_generalfield_usecar);
                et_generalfield_carnumber = (EditText) findViewById(R.id.et_generalfield_carnumber);
                et_generalfield_note = (EditText) findViewById(R.id.et_generalfield_note);
                linear_general_apply_data = (LinearLayout) findViewById(R.id.linear_general_apply_data);

                llyDZX = (LinearLayout) getView(R.id.execute_llyDZX);
                llyOverShow = (LinearLayout) getView(R.id.execute_llyOverShow);
                llyWrongDZX = (LinearLayout) getView(R.id.execute_llyWrongDZX);
                tvRemind = (TextView) getView(R.id.execute_tvRemind);

                tv_general_totalmileage = (TextView) getView(R.id.tv_general_totalmileage);
                gdvData = (GridView) getView(R.id.execute_gvPics);

                iv_disagree.setImageResource(R.drawable.icon_submit);
                tv_general_operate.setOnClickListener(this);
                layout_disagree.setOnClickListener(this);
                linear_general_apply_data.setOnClickListener(this);
                setOnClickListener(R.id.execute_tvDZXbegin);
                setOnClickListener(R.id.tv_gpsdetail);
                rg_isfinishwork.setOnCheckedChangeListener(this);
                gdvData.setOnItemClickListener(this);


                // Seeds the location from the collector service so that photos and starting work
                // without waiting for a new fix.
                ginfo = GPSCollectService.getLastAMapLocation();

                // getDatas may already call hideBottomBtn for a "DZX" record. The tag branches
                // below run after it and override its button setup until a reply calls updateUI or
                // setDatas.
                getDatas();
                // Approval mode: the bottom buttons become agree and disagree, and the result note
                // and radio buttons are read-only.
                if (tag == 1) {
                    setTitle(R.string.outExe_overApproval_list);
                    hideBottomBtn(false, false, false);
                    setBottonIcon(R.drawable.icon_agree, R.drawable.icon_disagree);
                    setBottonContext(R.string.agree, R.string.disagree);
                    tvRemind.setVisibility(View.GONE);
                    tv_general_operate.setVisibility(View.GONE);
                    et_general_note.setEnabled(false);
                    rb_yes.setEnabled(false);
                    rb_no.setEnabled(false);

                } else if (tag == 2) {
                    // Execution mode starts a location fix so that ginfo gets filled. It also
                    // reverse-geocodes the last stored type-8 point; the address arrives in
                    // onResult(String).
                    locationUtils = new LocationUtils(this, this);
                    locationUtils.startLocation();

                    GpsInfo lastInfo = GpsUtils.getInstance(this).getLastGps(outExecute.getId(), 8);
                    if (lastInfo != null) {
                        LatLonPoint point = new LatLonPoint(lastInfo.getDLatitude(), lastInfo.getDLongitude());
                        GpsUtils.getInstance(this).getAddressByLocation(point, this);
                    }
                    // Only the second bottom button gets a label; onFnTwoClick sends submit(1)
                    // from it in this mode.
                    setBottonContext("", getString(R.string.submit));
                }
                // Offline, only a record whose status equals the R.string.zxz text can be read
                // from the local store by getDatas, so any other status shows the no-data view.
                if (!HyUtil.isNetConect(this) && !TextUtils.equals(outExecute.getCheck_status(), getString(R.string.zxz))) {
                    showNoDataLly(llyMain);
                }
            }
        }
    }

    @Override
    protected void onFnOneClick() {
        // Only approval mode reacts: agreeing sends checkEnd with status 1 and an empty reason.
        switch (tag) {
            case 1:
                checkEnd(1, "");
                break;

            default:
                break;
        }
    }

    @Override
    protected void onFnTwoClick() {
        switch (tag) {

            // Rejecting asks for a reason in BigRejectDialog and sends it with status 0 once
            // entered.
            case 1:
                BigRejectDialog bigRejectDialog = new BigRejectDialog(GeneralFieldExecuteActivity.this);
                bigRejectDialog.show();
                bigRejectDialog.setReject(new BigRejectDialog.IGetReject() {
                                              @Override
                                              public void getString(String s) {
                                                  checkEnd(0, s);
                                              }
                                          }
                );

                break;
            // Execution mode submits the result description with type 1.
            case 2:
                submit(1);
                break;

            default:
                break;
        }
    }


    /**
     * Chooses the detail source from the record's status and sets which layout block is visible.
     */
    private void getDatas() {
        // Does nothing when there is no record. The status must be non-null because it is compared
        // with equals.
        if (outExecute != null) {
            // Any status except "DZX" means execution has begun, so execution details are loaded
            // instead of the application.
            if (!outExecute.getCheck_status().equals("DZX")) {
                // Offline with the R.string.zxz status: the locally saved copy replaces the record
                // when one exists, and updateUI runs directly with no request sent.
                if (!HyUtil.isNetConect(this) && TextUtils.equals(outExecute.getCheck_status(), getString(R.string.zxz))) {
                    OutExecute mOnlyOne = GpsUtils.getInstance(GeneralFieldExecuteActivity.this).getOutExecuteData(outExecute.getId(), true);
                    if (mOnlyOne != null) {
                        outExecute = mOnlyOne;
                    }
                    updateUI();
                } else {
                    getOutExecutDetail();
                }

                // These visibility changes happen as soon as the request is sent, before any
                // reply.
                llyDZX.setVisibility(View.GONE);
                llyWrongDZX.setVisibility(View.VISIBLE);
                tvRemind.setVisibility(View.GONE);
            } else {
                //申请详细
                getDetails(outExecute.getId());
                // The application fields are shown read-only, and setDatas fills them when the
                // GETAPPLYDTAIL reply arrives.
                hideBottomBtn(false, true, true);
                setEnable(false);
                llyDZX.setVisibility(View.VISIBLE);
                llyWrongDZX.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void updateUI() {
        // Resetting both flags here lets each redraw derive them from the current status alone.
        isEdit = false;
        isTake = false;
        // Without execution details nothing is redrawn, and the grid keeps its previous items.
        if (outExecute.getOutExecuteDetail() != null) {

            // Only approval mode copies the stored is_finish into the radios; in execution mode
            // they keep the user's choice.
            if (tag == 1) {
                rb_no.setChecked(outExecute.getOutExecuteDetail().getIs_finish() == 0);
                rb_yes.setChecked(outExecute.getOutExecuteDetail().getIs_finish() == 1);
            }
            tv_general_operate.setText(R.string.outExe_finish);
            tv_general_id.setText(outExecute.getOutExecuteDetail().getSystem_number());

            tv_general_exe_start.setText(outExecute.getOutExecuteDetail().getStart_time());
            et_general_note.setText(outExecute.getOutExecuteDetail().getWork_result_description());
            // A status equal to "YZX", or any status containing "YBH", is shown as finished. Its
            // distance text must parse as a float before floatFormat formats it.
            if (outExecute.getCheck_status().equals("YZX") || outExecute.getCheck_status().contains("YBH")) {
                isEdit = true;
                llyOverShow.setVisibility(View.VISIBLE);
                layout_endtime.setVisibility(View.VISIBLE);
                tv_endtime.setText(outExecute.getOutExecuteDetail().getBack_time());
                layout_distance.setVisibility(View.VISIBLE);
                tvRemind.setVisibility(View.GONE);
                String distance = outExecute.getOutExecuteDetail().getTrue_total_distance();

                if (HyUtil.isNoEmpty(distance)) {
                    float km = Float.valueOf(distance);
                    tv_roadshow_totalmileage.setText(("" + DataFormatUtil.floatFormat(km)));
                }
                tv_general_operate.setVisibility(View.GONE);
                hideBottomBtn(false, true, false);
            } else if (outExecute.getCheck_status().contains("ZXZ")) {
                isEdit = true;
                isTake = true;
                hideBottomBtn(false, true, true);
            } else if (outExecute.getCheck_status().equals("WJ")) {
                layout_endtime.setVisibility(View.VISIBLE);
                tv_endtime.setText(outExecute.getOutExecuteDetail().getBack_time());
                llyOverShow.setVisibility(View.VISIBLE);
                layout_distance.setVisibility(View.VISIBLE);
                tvRemind.setVisibility(View.GONE);
                tv_roadshow_totalmileage.setText(outExecute.getOutExecuteDetail().getTrue_total_distance());
                tv_general_operate.setVisibility(View.GONE);
                hideBottomBtn(false, true, true);
            } else if (outExecute.getCheck_status().equals("DSP")) {
                layout_endtime.setVisibility(View.VISIBLE);
                llyOverShow.setVisibility(View.VISIBLE);
                tv_endtime.setText(outExecute.getOutExecuteDetail().getBack_time());
                layout_distance.setVisibility(View.VISIBLE);
                tvRemind.setVisibility(View.GONE);
                tv_roadshow_totalmileage.setText(outExecute.getOutExecuteDetail().getTrue_total_distance() + "km");
                tv_general_operate.setVisibility(View.GONE);
                hideBottomBtn(false, false, false);
            }
            // The camera helper exists only after the first detail redraw. Until then the camera
            // callbacks in onActivityResult and onDlgCameraClick do nothing.
            if (camera == null) {
                camera = new CameraUtil(this, this);
            }

            // Server images flagged as deleted are skipped, and each image shows only the first
            // URL of its img_url list. toListPosition and the dialog handlers depend on server
            // images coming first.
            datas = new ArrayList<PictureInfo>();
            List<PhotoDetail> picInfos = outExecute.getOutExecuteDetail().getImg_info();
            if (HyUtil.isNoEmpty(picInfos)) {
                for (PhotoDetail pic : picInfos) {
                    if (pic.getDelete() != 1) {
                        PictureInfo pictureInfo = new PictureInfo();
                        pictureInfo.setUrl(pic.getImg_url().get(0));
                        pictureInfo.setFlag(0);
                        datas.add(pictureInfo);
                    }

                }

            }

            // Local photos are added after the server ones, each with the first URL of its
            // pic_save_list.
            List<PhotoDetail> loacalPicInfos = outExecute.getLocalPhotoList();
            if (HyUtil.isNoEmpty(loacalPicInfos)) {
                for (PhotoDetail pic : loacalPicInfos) {
                    PictureInfo pictureInfo = new PictureInfo();
                    pictureInfo.setUrl(pic.getPic_save_list().get(0).getUrl());
                    pictureInfo.setFlag(0);
                    datas.add(pictureInfo);
                }
            }

            showPicSize();
        }
    }


    private void showPicSize() {
        // The add tile is appended only while adding is allowed and there are fewer than 12 items.
        // For example, with 11 photos the tile becomes the 12th item; with 12 photos there is no
        // tile. Checking the last item keeps a second tile from being added.
        if (isTake && datas.size() < 12) {
            if (datas.size() == 0) {
                datas.add(new PictureInfo(-1, null, null));

            } else if (datas.size() > 0 && datas.get(datas.size() - 1).getFlag() != -1) {
                datas.add(new PictureInfo(-1, null, null));
            }
        }
        // The adapter is built once; later calls only refresh it with the new list.
        if (adapter == null) {
            int windowsWidth = getResources().getDisplayMetrics().widthPixels;

            // Item width is the screen width minus four default paddings, 12 px and two normal
            // margins, divided by three columns. For example, 1080 px, 10 px padding and 15 px
            // margin give 82 px extra and (1080-82)/3 = 332 px after integer division.
            int extraSpace = getResources().getDimensionPixelSize(R.dimen.padding_default) * 4 + 12 + getResources().getDimensionPixelSize(R.dimen.margin_normal) * 2;
            int itemWidth = (windowsWidth - extraSpace) / 3;
            adapter = new PhotoShowAdapter(context, datas, itemWidth);
            gdvData.setAdapter(adapter);
        } else {
            adapter.refresh(datas);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_gpsdetail:
                watchGps();
                break;
            // Opens the application screen with "generalfield_check" set to 300 and the record id
            // under "C_FLAG".
            case R.id.linear_general_apply_data:
                Bundle mBundle = new Bundle();
                mBundle.putInt("generalfield_check", 300);
                mBundle.putInt("C_FLAG", outExecute.getId());
                changeView(GeneralFieldApplyActivity.class, mBundle);
                break;
            case R.id.tv_general_operate:
                // Only a status exactly equal to "ZXZ" can be ended. Because the add tile comes
                // after every photo, a tile at index 0 means no site photo exists yet.
                if (outExecute.getCheck_status().equals("ZXZ")) {
                    if (datas.get(0).getFlag() == -1) {
                        PromptManager.showToast(this, "请添加现场照片");
                        return;
                    }
                    DialogMenu dm = new DialogMenu(this);
                    dm.initUI("亲，你确定结束外出吗?", getString(R.string.sure), getString(R.string.cancle));
                    dm.showDialog();
                    dm.setOnClickListener(new DialogMenu.DialogClickListener() {

                        @Override
                        public void define() {
                            outEnd();
                        }

                        @Override
                        public void cancel() {

                        }
                    });


                } else {
                    PromptManager.showToast(getApplicationContext(), "亲，该外出执行已经结束了!");
                }
                break;
            case R.id.execute_tvDZXbegin:
                // Starting needs a known location; when ginfo is null the locator is rebuilt and
                // the user must tap again.
                GpsUtils.getInstance(this).getCurSell();
                if (ginfo == null) {// 确保定位到值
                    PromptManager.showToast(this, "亲,正在定位.....");
                    if (locationUtils != null) {
                        locationUtils.onDestroy();
                    }
                    locationUtils = new LocationUtils(this, this);
                    locationUtils.startLocation();
                } else {
                    if (outExecute.getCheck_status().equals("DZX")) {
                        DialogMenu dm = new DialogMenu(this);
                        dm.initUI("亲，你确定开始外出执行吗?", getString(R.string.sure), getString(R.string.cancle));
                        dm.showDialog();
                        dm.setOnClickListener(new DialogMenu.DialogClickListener() {

                            @Override
                            public void define() {
                                LocationManager alm = (LocationManager) GeneralFieldExecuteActivity.this
                                        .getSystemService(Context.LOCATION_SERVICE);

                                // If the device GPS provider is off, the system location settings
                                // open instead and the user must start again afterwards.
                                if (!alm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                    Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    startActivity(i);
                                } else {
                                    outStart();
                                }
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                    } else {
                        PromptManager.showToast(getApplicationContext(), "亲，外出执行已经开始了...");
                    }
                }

                break;
            default:
                break;
        }
    }


    /**
     * 外出执行详情
     */
    private void getOutExecutDetail() {
        if (outExecute == null) {
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        // The id is sent as a string; REQUEST_CODE must be set before the call so that onResponse
        // treats the reply as execution details.
        params.put("id", String.valueOf(outExecute.getId()));
        PromptManager.showProgressDialog(context, "数据加载中......");
        REQUEST_CODE = GETDTAIL;
        utils.getExecuteDetail(JSON.toJSONString(params), this, this);
    }

    /**
     * 获取申请详情
     */
    private void getDetails(int id) {
        // Unlike the other requests, this id goes as a number. The loading view covers sv_base
        // until restoreView runs in the GETAPPLYDTAIL reply.
        REQUEST_CODE = GETAPPLYDTAIL;
        Map<String, Object> mobject = new HashMap<String, Object>();
        mobject.put("id", id);
        showLoading(sv_base, getString(R.string.dataLoading));
        HttpUtils.getInstance(this).getThisOrder(com.alibaba.fastjson.JSON.toJSONString(mobject), this, this);
    }


    @Override
    protected void onResponse(BaseBean entity) {
        super.onResponse(entity);
        // The progress dialog is closed for every request code before dispatching.
        PromptManager.closeProgressDialog();
        switch (REQUEST_CODE) {
            case GETDTAIL:
                // The details are attached and the whole record is saved locally, so the offline
                // path in getDatas can reload it later.
                if (HyUtil.isNoEmpty(entity.getData())) {
                    OutExecuteDetail outExecuteDetail = JSON.parseObject(entity.getData(), OutExecuteDetail.class);
                    outExecute.setOutExecuteDetail(outExecuteDetail);
                    outExecute.setCurJson(com.alibaba.fastjson.JSON.toJSONString(outExecute));
                    GpsUtils.getInstance(this).saveOnlyOne(outExecute, null);
                }
                // Runs even when the reply has no data; the record then keeps any details it
                // already had.
                updateUI();
                break;
            case GETAPPLYDTAIL:
                // setDatas closes the screen if this parse produced no details.
                GeneralLegworkDetailsBaen baen = JSON.parseObject(entity.getData(), GeneralLegworkDetailsBaen.class);
                outExecute.setDetail(baen);
                restoreView(sv_base);
                setDatas();
                break;
            // After a successful start, the code records the current task as this id with type 8
            // and then starts the collector service with the same id and type.
            case OUTSTART:  //外出执行开始
                PromptManager.showToast(this, "外出执行开启成功");
                GpsUtils.getInstance(this).setCurSell(outExecute.getId(), 8);
                Intent mIntent = new Intent(context, GPSCollectService.class);
                mIntent.putExtra("id", outExecute.getId());
                mIntent.putExtra("type", 8);
                startService(mIntent);
                // Stores the starting point from ginfo, which onClick checked was non-null before
                // allowing the start.
                saveFristGpsInfo();
                llyDZX.setVisibility(View.GONE);
                llyWrongDZX.setVisibility(View.VISIBLE);
                // The status is set locally before updateUI, so the running branch applies to the
                // new details.
                outExecute.setCheck_status("ZXZ");

                OutExecuteDetail outExecuteDetail = JSON.parseObject(entity.getData(), OutExecuteDetail.class);
                outExecute.setOutExecuteDetail(outExecuteDetail);
                outExecute.setCurJson(com.alibaba.fastjson.JSON.toJSONString(outExecute));
                GpsUtils.getInstance(this).saveOnlyOne(outExecute, null);
                updateUI();
                break;
            // After a successful end, the code clears the current task, stops the collector
            // service, marks the stored points as uploaded and sets the status to "YZX" before
            // redrawing.
            case END_OUTEXECUTE:
                GpsUtils.getInstance(this).setCurSell(0, 0);
                PromptManager.showToast(this, "外出执行结束成功");
                stopService(new Intent(this, GPSCollectService.class));
                GpsUtils.getInstance(context).updateGpsUploadState(outExecute.getId(), 8);
                outExecute.setCheck_status("YZX");
                if (locationUtils != null) {
                    locationUtils.onDestroy();
                    locationUtils = null;
                }
                updateUI();
                // The end time shown is the device clock at reply time.
                tv_endtime.setText(DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm:ss"));
                GpsInfo last_distance = GpsUtils.getInstance(context).getLastGps(outExecute.getId(), 8);
                if (last_distance != null) {
                    // Stored distances are in metres. For example, 12345 m becomes 12.345 km
                    // before floatFormatTwo formats it.
                    float km = (float) last_distance.getTotal_distance() / 1000;
                    tv_general_totalmileage.setText(("" + DataFormatUtil.floatFormatTwo(km)));
                } else {
                    tv_general_totalmileage.setText("0");
                }
                break;
            // After a server delete the details are reloaded so the grid drops the photo.
            case DELETE:
                getDatas();
                break;
            // Both a submitted result and an approval decision close the screen.
            case SUBMIT:
                finish();
                break;
            case CHECKEEND:
                finish();
                break;
            case GET_GPS:
                // An empty reply or "[]" opens the map at once. Otherwise the points are stored
                // first, and the map opens from onResult(boolean) when saveGpsAll finishes.
                if (TextUtils.isEmpty(entity.getData()) || entity.getData().equals("[]")) {
                    changeToMapActivity();
                } else {
                    List<GpsInfo> infos = JSONArray.parseArray(entity.getData(),
                            GpsInfo.class);
                    PromptManager.showProgressDialog(this, "数据加载中......");
                    // The progress dialog opened here is closed in onResult(boolean).
                    GpsUtils.getInstance(context).saveGpsAll(infos, outExecute.getId(),
                            8, this);
                }
                break;
            default:

                break;
        }
    }

    // 设置编辑状态
    private void setEnable(boolean flag) {

        // Toggles every application field together; this screen calls it only with false.
        et_generalfield_gooutreason.setEnabled(flag);
        tv_generalfield_except_start.setEnabled(flag);
        tv_generalfield_except_return.setEnabled(flag);
        et_generalfield_except_distance.setEnabled(flag);
        et_generalfield_except_fee.setEnabled(flag);
        et_generalfield_destination.setEnabled(flag);
        et_generalfield_carnumber.setEnabled(flag);
        et_generalfield_note.setEnabled(flag);
        tv_generalfield_usecar.setEnabled(flag);
    }

    public void setDatas() {
        // With no application details the screen closes.
        if (outExecute.getDetail() == null) {
            finish();
            return;
        }
        et_generalfield_gooutreason.setText(outExecute.getDetail().getOut_reason());
        tv_generalfield_except_start.setText(outExecute.getDetail().getPlan_outset_time());
        tv_generalfield_except_return.setText(outExecute.getDetail().getPlan_return_time());
        et_generalfield_except_distance.setText(outExecute.getDetail().getPlan_mileage());
        et_generalfield_except_fee.setText(String.valueOf(outExecute.getDetail().getPlan_cost()));
        et_generalfield_destination.setText(outExecute.getDetail().getDestination());
        // The plate row is made visible first and hidden only for use_car 3. A use_car value other
        // than 1, 2 or 3 leaves the label empty and the row shown.
        lly_cayPai.setVisibility(View.VISIBLE);
        String userCar = "";
        if (outExecute.getDetail().getUse_car() == 1) {
            userCar = "公有";
            et_generalfield_carnumber.setText(outExecute.getDetail().getLicense_plate());
        } else if (outExecute.getDetail().getUse_car() == 2) {
            userCar = "自有";
            et_generalfield_carnumber.setText(outExecute.getDetail().getLicense_plate());
        } else if (outExecute.getDetail().getUse_car() == 3) {
            userCar = "无";
            lly_cayPai.setVisibility(View.GONE);
        }
        tv_generalfield_usecar.setText(userCar);
        et_generalfield_note.setText(outExecute.getDetail().getRemark());

        hideBottomBtn(false, true, true);
    }

    /**
     * 执行外出开启
     */
    private void outStart() {
        // Both id and user_id go as strings. The status becomes "ZXZ" only when the OUTSTART reply
        // arrives.
        Map<String, String> mobject = new HashMap<String, String>();
        mobject.put("id", String.valueOf(outExecute.getId()));
        mobject.put("user_id", ConfigManager.getStringValue(this, "userId"));
        PromptManager.showProgressDialog(this, "外出执行开启中.......");
        REQUEST_CODE = OUTSTART;
        utils.outstart(JSON.toJSONString(mobject), this, this);
    }


    // 执行结束——外出执行
    private void outEnd() {
        // REQUEST_CODE is set before anything else because the deferred path in saveEndGPSInfo
        // sends the end request without setting it again.
        REQUEST_CODE = END_OUTEXECUTE;

        PromptManager.showProgressDialog(this,
                "正在结束外出执行,请稍后...");
        // Points are scanned in the order getReverse returns them, and the first one with a
        // positive distance is taken as the end reference. For example, 5230 m gives total = 5.23
        // km.
        List<GpsInfo> temp = GpsUtils.getInstance(this).getReverse(outExecute.getId(),
                8);
        GpsInfo last = null;
        LogUtil.info(Constants.LOG_TAG, "外出执行结束的时候 获取到的 任务id=" + outExecute.getId());
        SellGspUpload entity = new SellGspUpload();
        entity.setId(outExecute.getId());
        entity.setSell_id(outExecute.getId());
        if (HyUtil.isNoEmpty(temp)) {
            for (GpsInfo gpsInfo : temp) {
                if (gpsInfo.getTotal_distance() > 0) {
                    total = (float) gpsInfo.getTotal_distance() / 1000;
                    last = gpsInfo;
                    break;
                }
            }
        } else {
            total = 0;
        }
        // This entity is used only when a recent point exists; the refix path builds its own in
        // saveEndGPSInfo.
        entity.setTrue_total_distance(DataFormatUtil.floatFormatTwo(total));
        // Points to upload; this local list is separate from the photo field of the same name.
        List<GpsInfo> datas = GpsUtils.getInstance(context)
                .getUploadGpsList(outExecute.getId(),
                        8);

        entity.setGps_info(datas);
        final GpsInfo fLastInfo = last;
        // With no point having a positive distance, a fresh fix is taken and ending continues in
        // checkEndGPS.
        if (fLastInfo == null) {
            LogUtil.info(Constants.LOG_TAG, "有效点不足!!!!!!!重新定位结束坐标点");
            endLocationUtils = new LocationUtils(this,
                    new AMapLocationListener() {
                        @Override
                        public void onLocationChanged(AMapLocation location) {
                            checkEndGPS(fLastInfo, location);

                        }

                    });
            endLocationUtils.startLocation();
            return;
        }
        // A reference point more than 30000 ms old also triggers a fresh fix. For example, a point
        // collected 45 s ago causes a refix, while one collected 20 s ago is uploaded as it
        // stands.
        if (System.currentTimeMillis() - fLastInfo.getCollect_time() > 30000L) {
            LogUtil.info(Constants.LOG_TAG, "结束时差过大!!!!!!!重新定位结束坐标点");
            endLocationUtils = new LocationUtils(this,
                    new AMapLocationListener() {
                        @Override
                        public void onLocationChanged(AMapLocation location) {
                            checkEndGPS(fLastInfo, location);

                        }

                    });
            endLocationUtils.startLocation();
            return;

        }
        // Sent only when a point with positive distance is at most 30 s old.
        HttpUtils.getInstance(context).outEnd(com.alibaba.fastjson.JSON.toJSONString(entity), this, this);
    }

    private void setLocationInfo() {
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only a fix with error code 0 replaces ginfo; a failed fix keeps the previous value.
        if (aMapLocation.getErrorCode() == 0) {
            ginfo = new GpsInfo();
            ginfo.setLongitude(aMapLocation.getLongitude());
            ginfo.setLatitude(aMapLocation.getLatitude());
            ginfo.setAddress(aMapLocation.getAddress());
        }
    }

    /**
     * 实时轨迹
     */
    private void watchGps() {
        // Requests the server track for this id with type 8.
        REQUEST_CODE = GET_GPS;
        PromptManager.showProgressDialog(this, "正在加载GPS路线信息，请稍后...");
        HttpUtils.getInstance(this).getSellGpsList(outExecute.getId(), 8, this, this);
    }

    private void changeToMapActivity() {
        Bundle bundle = new Bundle();
        // The map screen gets the id, the status, the title and type 8.
        bundle.putInt("id", outExecute.getId());
        bundle.putString("check_state", outExecute.getCheck_status());
        bundle.putString("title", "轨迹");
        bundle.putInt("type", 8);
        changeView(RoadShowGaoDeMapActivity.class, bundle);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Keeps is_finish in step with the radios: yes gives 1, no gives 0.
        switch (checkedId) {
            case R.id.rb_yes:
                is_finish = 1;
                break;
            case R.id.rb_no:
                is_finish = 0;
                break;

            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        PictureInfo pctureInfo = (PictureInfo) parent.getItemAtPosition(position);
        // The add tile needs a known location before the photo dialog opens.
        if (pctureInfo.getFlag() == -1) {
            if (ginfo != null) {
                showPictureDlg(position);
            } else {
                PromptManager.showToast(this, "定位失败,请稍等！");
            }
        } else {
            // The grid position is turned into a list index that skips deleted server images. The
            // menu dialog still receives the grid position as its tag.
            postion = toListPosition(position);
            showPictureMenuDlg(position);
        }

    }

    /**
     * 过多图片点击
     */
    private void showPictureMenuDlg(int position) {
        // Built once, with the isTake value at that time; later changes to isTake do not reach an
        // existing dialog.
        if (pictureMenuDlg == null) {
            pictureMenuDlg = new PictureMenuDialog(context, this, isTake);
        }
        pictureMenuDlg.setTag(position);
        pictureMenuDlg.show();
    }

    /**
     * 添加图片
     */
    private void showPictureDlg(int position) {
        // onCameraCutSuccess reads this tag back.
        if (pictureDlg == null) {
            pictureDlg = new PictureDialog(context, this);
        }
        pictureDlg.setTag(position);
        pictureDlg.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // On devices where checkCameraMODEL returns true, the returned intent is replaced by one
        // carrying FileUtils.getMainPath plus mFileName. Nothing is forwarded if no file name was
        // set.
        if (camera != null) {
            if (OSUtil.checkCameraMODEL()) {
                if (mFileName != null) {
                    Intent data = new Intent();
                    data.putExtra("INTENT_FILEPATH", FileUtils.getMainPath() + "/" + mFileName);
                    camera.onActivityResult(requestCode, resultCode, data);
                }
            } else {
                camera.onActivityResult(requestCode, resultCode, intent);
            }
        }
        // Request code 200 comes from GeneralFieldPhotoActivity; an OK result reloads the details
        // even when no intent came back.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                PhotoDetail pd = (PhotoDetail) intent.getSerializableExtra(PhotoDetail.KEY);
                // The returned photo is marked as local so that an offline delete removes it from
                // the list instead of flagging it.
                pd.setLocal(1);

                outExecute.getLocalPhotoList().add(pd);

                outExecute.setCurJson(com.alibaba.fastjson.JSON.toJSONString(outExecute));
                GpsUtils.getInstance(this).saveOnlyOne(outExecute, null);
            }
            // Reloading the details rebuilds the grid with the photo just added.
            getDatas();
        }
    }


    @Override
    public void onDlgCameraClick(PictureDialog dlg) {
        if (camera != null) {
            // The file name comes from the current millisecond time, so each capture gets a new
            // name.
            mFileName = "taixiang" + System.currentTimeMillis();
            camera.onDlgCameraClick(mFileName);
        }
    }

    @Override
    public void onCameraTakeSuccess(String uri) {
        if (camera != null) {
            // Hands the photo to the crop step; its result arrives in onCameraCutSuccess.
            camera.cropImageUri2(uri, 100, 100, 1);
        }
    }

    @Override
    public void onCameraPickSuccess(String uri) {

    }


    @Override
    public void onCameraCutSuccess(String path) {

        // ginfo is refreshed from the service. If it is still null, locating restarts, but this
        // call goes on without waiting, so the address may be left out.
        ginfo = GPSCollectService.getLastAMapLocation();
        if (ginfo == null) {
            if (locationUtils != null) {
                locationUtils.onDestroy();
            }
            locationUtils = new LocationUtils(this, this);
            locationUtils.startLocation();
        }
        // Flag -2 marks the freshly cropped image for the photo screen.
        PictureInfo info = new PictureInfo();
        info.setUrl(path);
        info.setFlag(-2);
        // This local tag hides the field of the same name; it holds the grid position stored in
        // showPictureDlg.
        int tag = (Integer) pictureDlg.getTag();

        Bundle mBundle = new Bundle();
        mBundle.putSerializable("C_FLAG", info);

        // Both branches add the address whenever ginfo is non-null, so "C_FLAG2" is missing only
        // when there is no location.
        if (ginfo != null && HyUtil.isNoEmpty(ginfo.getAddress())) {
            mBundle.putString("C_FLAG2", ginfo.getAddress());
        } else {
            if (ginfo != null) {
                mBundle.putString("C_FLAG2", ginfo.getAddress());
            }
        }

        // "C_FLAG3" is the straight-line distance between the first and last stored points. For
        // example, 2500 m gives 2.5 km before formatting. It is "0.00" when no first point exists,
        // and absent when only the last point is missing.
        GpsInfo firstInfo = GpsUtils.getInstance(this).getFirstGps(outExecute.getId(), 8);
        GpsInfo lastInfo = GpsUtils.getInstance(this).getLastGps(outExecute.getId(), 8);

        mBundle.putInt("id", outExecute.getId());

        if (firstInfo == null) {  //如果第一个坐标是空
            mBundle.putString("C_FLAG3", "0.00");
        } else if (firstInfo != null && lastInfo != null) {
            float distance = AMapUtils.calculateLineDistance(new LatLng(firstInfo.getDLatitude(), firstInfo.getDLongitude()), new LatLng(lastInfo.getDLatitude(), lastInfo.getDLongitude()));
            mBundle.putString("C_FLAG3", "" + DataFormatUtil.floatFormat(distance / 1000));
        }


        // The photo screen also gets the status, the current time as "C_FLAG4" and the whole
        // record; its result returns as request code 200.
        mBundle.putString("check_state", outExecute.getCheck_status());
        mBundle.putString("C_FLAG4", DateUtil.DateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        LogUtil.info(Constants.LOG_TAG, "" + System.currentTimeMillis());
        mBundle.putSerializable(OutExecute.KEY, outExecute);
        changeViewForResult(GeneralFieldPhotoActivity.class, mBundle, 200);
    }

    @Override
    public void onDlgWatchClick(PictureMenuDialog dlg) {
        PhotoDetail phDetail;
        // Indexes below the server image count, deleted ones included, refer to the server list.
        // Higher indexes refer to the local list, offset by that count. For example, 3 server
        // images and postion 4 give local index 1.
        int netPicSize = HyUtil.size(outExecute.getOutExecuteDetail().getImg_info());
        if (postion < netPicSize) {
            phDetail = outExecute.getOutExecuteDetail().getImg_info().get(postion);
        } else {
            int ipos = postion - netPicSize;
            phDetail = outExecute.getLocalPhotoList().get(ipos);
        }
        Bundle mybundle = new Bundle();
        mybundle.putSerializable("PhotoDetail", phDetail);
        mybundle.putString("check_state", outExecute.getCheck_status());
        mybundle.putInt("id", phDetail.getId());
        mybundle.putSerializable(OutExecute.KEY, outExecute);
        changeViewForResult(GeneralFieldPhotoActivity.class, mybundle, 200);

    }

    @Override
    public void onDlgDeleteClick(PictureMenuDialog dlg) {
        PhotoDetail ph;// 代表正在显示的 fhoto

        // 旧图片
        int netPicSize = HyUtil.size(outExecute.getOutExecuteDetail().getImg_info());
        // Uses the same split as onDlgWatchClick to find the photo being shown.
        if (postion < netPicSize) {
            ph = outExecute.getOutExecuteDetail().getImg_info().get(postion);
        } else {// 新图片
            int ipos = postion - netPicSize;
            ph = outExecute.getLocalPhotoList().get(ipos);
        }

        // Online, the photo is deleted on the server by its id, and the DELETE reply reloads the
        // details.
        if (HyUtil.isNetConect(this)) {
            PromptManager.showProgressDialog(this, "删除图片中...");
            REQUEST_CODE = DELETE;
            Map<String, String> mobject = new HashMap<String, String>();
            mobject.put("id", String.valueOf(ph.getId()));
            utils.delpicture(JSON.toJSONString(mobject), this, this);

        } else {

            // Offline, a local photo is removed from its list, while a server photo is only
            // flagged as deleted so that updateUI hides it. The record is then saved and redrawn.
            if (ph.getLocal() == 1) {
                outExecute.getLocalPhotoList().remove(ph);
            } else {
                ph.setDelete(1);
            }

            outExecute.setCurJson(com.alibaba.fastjson.JSON.toJSONString(outExecute));
            GpsUtils.getInstance(this).saveOnlyOne(outExecute, null);
            updateUI();
        }

    }


    private void submit(int result) {
        // A blank result description blocks submitting.
        if (HyUtil.isEmpty(et_general_note.getText().toString().trim())) {
            PromptManager.showErrorToast(GeneralFieldExecuteActivity.this,
                    "请填写结果描述");
        } else {
            Map<String, Object> mip = new HashMap<String, Object>();
            mip.put("user_id", ConfigManager.getStringValue(this, "userId"));
            mip.put("id", String.valueOf(outExecute.getId()));
            mip.put("is_finish", is_finish);
            mip.put("work_result_description", et_general_note.getText().toString()
                    .trim());
            // is_finish comes from the radios, and type is the value passed by the caller; a
            // successful reply closes the screen.
            mip.put("type", result);
            PromptManager.showProgressDialog(this, "正在提交.......");
            REQUEST_CODE = SUBMIT;
            utils.saveexecute(JSON.toJSONString(mip), this, this);
        }
    }


    /**
     * 审批结束
     */
    private void checkEnd(int type, String response) {
        // The approval decision goes with the user, the record id, the status and the reject
        // reason, which is empty when agreeing.
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", ConfigManager.getStringValue(this, "userId"));
        map.put("id", String.valueOf(outExecute.getId()));
        // Status 1 is sent for agree and 0 for reject.
        map.put("status", String.valueOf(type));
        map.put("reject_reason", response);
        REQUEST_CODE = CHECKEEND;
        PromptManager.showProgressDialog(this, "数据提交中......");
        utils.checkEnd(JSON.toJSONString(map), this, this);
    }

    @Override
    protected void onErrorResponse() {
        super.onErrorResponse();
        // Any failed request replaces the main content with the no-data view.
        showNoDataLly(llyMain);
    }

    @Override
    public void onResult(boolean isSuccess) {
        // Called when saveGpsAll finishes; the map opens whether or not saving succeeded.
        PromptManager.closeProgressDialog();
        changeToMapActivity();
    }

    private void saveFristGpsInfo() {
        // The starting point has zero speed, distance and time, is flagged for upload, and takes
        // its coordinates from ginfo, which must be non-null.
        GpsInfo fristGps = new GpsInfo();
        fristGps.setCollect_time(System.currentTimeMillis());
        fristGps.setSell_id(outExecute.getId());
        fristGps.setType(8);
        fristGps.setNeedUpload(true);  // 起点设置upload
        fristGps.setLatitude(ginfo.getLatitude());
        fristGps.setLongitude(ginfo.getLongitude());
        fristGps.setSpeed(0);
        fristGps.setTotal_distance(Float.valueOf(0));
        fristGps.setTotal_time(Long.valueOf(0));
        GpsUtils.getInstance(getApplicationContext()).save(fristGps);
    }


    private void saveEndGPSInfo(GpsInfo last, AMapLocation location) {
        // Builds the end point from the new fix and adds its distance to the running totals.
        GpsInfo fristGps = new GpsInfo();
        fristGps.setCollect_time(System.currentTimeMillis());
        fristGps.setSell_id(outExecute.getId());
        fristGps.setType(8);
        fristGps.setNeedUpload(true);
        fristGps.setLatitude(location.getLatitude());
        fristGps.setLongitude(location.getLongitude());
        // Without a reference point, the last stored point of type 8 is used instead.
        if (last == null) {
            last = GpsUtils.getInstance(getApplicationContext()).getLastGps(outExecute.getId(), 8);
        }
        if (last != null) {
            // A failed fix adds no distance. For example, a last total of 4000 m and a fix 350 m
            // away give 4350 m, sent as 4.35 km.
            float distance = location.getErrorCode() != 0 ? 0 : AMapUtils.calculateLineDistance(new LatLng(last.getDLatitude(), last.getDLongitude()), new LatLng(location.getLatitude(), location.getLongitude()));
            fristGps.setTotal_distance(last.getTotal_distance() + distance);
            // Total time is the last point's total plus the milliseconds since it was collected;
            // with no previous point it is left unset.
            fristGps.setTotal_time(System.currentTimeMillis() - last.getCollect_time() + last.getTotal_time());
        } else {
            fristGps.setTotal_distance(Float.valueOf(0));
        }
        fristGps.setCollect_time(System.currentTimeMillis());
        GpsUtils.getInstance(getApplicationContext()).save(fristGps);
        // The one-shot locator is released once the end point is stored.
        if (endLocationUtils != null) {
            endLocationUtils.onDestroy();
            endLocationUtils = null;
        }
        SellGspUpload entity = new SellGspUpload();
        entity.setSell_id(outExecute.getId());
        entity.setId(outExecute.getId());
        // Distance in metres is converted to km for the upload.
        entity.setTrue_total_distance(DataFormatUtil.floatFormatTwo(fristGps.getTotal_distance() / 1000));


        List<GpsInfo> datas = GpsUtils.getInstance(context)
                .getUploadGpsList(outExecute.getId(),
                        8);
        entity.setGps_info(datas);
        // REQUEST_CODE still holds END_OUTEXECUTE from outEnd, so the reply runs the end handling.
        HttpUtils.getInstance(context).outEnd(JSON.toJSONString(entity), this, this);
    }


    private void checkEndGPS(final GpsInfo last, final AMapLocation location) {
        // A good fix ends the execution directly; a failed one asks the user first.
        if (location.getErrorCode() == 0) {
            saveEndGPSInfo(last, location);
        } else {
            DialogMenu dm = new DialogMenu(this);
            dm.initUI("当前结束坐标定位失败，确定结束行销吗?", getString(R.string.sure), getString(R.string.cancle));
            dm.showDialog();
            dm.setOnClickListener(new DialogMenu.DialogClickListener() {

                // Confirming ends with the failed fix, so no distance is added for the end point.
                @Override
                public void define() {
                    saveEndGPSInfo(last, location);
                }

                @Override
                public void cancel() {
                    // Cancelling only releases the locator, leaving the execution running.
                    if (endLocationUtils != null) {
                        endLocationUtils.onDestroy();
                        endLocationUtils = null;
                    }
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On every start, the collector service is restarted according to the current status, type
        // 8 and the record id; outExecute must be set by then.
        GPSServiceUtil.getInstance().restartService(this, outExecute.getCheck_status(), 8, outExecute.getId());
    }

    @Override
    protected void onDestroy() {
        // Both locators are stopped before the activity is torn down.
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

    private int toListPosition(int position) {
        // Converts a grid position to an index in the combined lists by stepping past deleted
        // server images at or before it. For example, with server images [A, B deleted, C],
        // position 1 becomes 2, which is C.
        List<PhotoDetail> netPics = outExecute.getOutExecuteDetail().getImg_info();
        int index = position;
        // Each deleted image found raises index, which also lets the loop look one step further.
        // Positions past the server list are shifted by the deleted count.
        for (int i = 0; netPics != null && i < netPics.size() && i <= index; i++) {
            if (netPics.get(i).getDelete() == 1) {
                index++;
            }
        }
        return index;
    }

    @Override
    public void onResult(String address) {
        // The reverse-geocoded address is stored only when a location object already exists;
        // otherwise it is dropped.
        if (ginfo != null) {
            ginfo.setAddress(address);
        }
    }

}
