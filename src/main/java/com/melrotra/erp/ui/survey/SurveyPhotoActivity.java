/*
 * Shows and saves the photo set for one survey item. The bundle supplies the item, its ids and a
 * review status, and the status decides whether the note can be edited and whether photos can be
 * taken. The address comes from the item, then from location fixes and reverse geocoding, and all
 * three write the shared address field. Each grid entry carries a flag: -1 is the add tile, -2 is
 * a cropped local file, and 0 entries are sent unchanged. Saving uploads any pending files through
 * MultiFileManager, then posts a SurveryUploadPic as JSON and finishes with RESULT_OK on response.
 */
package com.melrotra.erp.ui.survey;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.melrotra.erp.adapter.meeting.TakePhotoAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.UploadFileBean;
import com.melrotra.erp.bean.UploadFileResultBean;
import com.melrotra.erp.bean.meeting.PictureInfo;
import com.melrotra.erp.bean.survey.GuaranteePeople;
import com.melrotra.erp.bean.survey.SurveryUploadPic;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.database.newdatas.GpsInfo;
import com.melrotra.erp.database.newdatas.GpsUtils;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.ImageActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.dialog.PictureDialog;
import com.melrotra.erp.ui.dialog.PictureMenuDialog;
import com.melrotra.erp.utils.CameraUtil;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.DataFormatUtil;
import com.melrotra.erp.utils.DateUtil;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LocationUtil;
import com.melrotra.erp.utils.LocationUtils;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.MultiFileManager;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.MyGridView;
import com.melrotra.merchantmanage.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 拍照界面
 */
public class SurveyPhotoActivity extends BaseActivity implements GpsUtils.OnAddressResultLinstener,AdapterView.OnItemClickListener, AMapLocationListener, CameraUtil.CameraDealListener, PictureDialog.PictureDlgListener, MultiFileManager.IFileUploadListener, PictureMenuDialog.PictureMenuDlgListener {
    private TextView tv_distance, tv_address, tv_time;
    private MyGridView gv_photo;
    private TakePhotoAdapter adapter;
    private CameraUtil camera;
    private Bundle bundle;
    private int status;
    private GuaranteePeople item;
    private String id;
    private List<PictureInfo> datas;
    private PictureDialog pictureDlg;
    private PictureMenuDialog pictureMenuDlg;
    private String check_status;
    private LocationUtils locationUtils;
    private TextView txtTitle;
    private boolean isEdit, isTake;
    private String address;
    private String flag;
    private EditText et_note;
    private String noteStr;
    private MultiFileManager manager;
    private String survey_customer_detail_id;
    private String surveryId;
    /**
     * Sent as the distance when no first/last GPS pair exists for the survey and the item holds no
     * distance.
     */
    private String line_distance = "0.0";
    private AMapLocation aMapLocation;

    @Override
    @LayoutRes
    public int initLayoutId() {
        return R.layout.activity_survey_photo;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.survey_picInfo));
        loadingBottonView();
        setBottonContext(R.string.save, 0);
        setBottonIcon(R.drawable.icon_save, R.drawable.icon_disagree);

        tv_distance = (TextView) findViewById(R.id.tv_distance);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_time = (TextView) findViewById(R.id.tv_time);
        et_note = (EditText) findViewById(R.id.et_note);
        txtTitle = (TextView) getView(R.id.photo_txtTitle);
        gv_photo = (MyGridView) findViewById(R.id.gv_photo);
        gv_photo.setOnItemClickListener(this);
        bundle = getIntent().getBundleExtra("bundle");
        if (bundle == null) {
            finish();
            return;
        }
        status = bundle.getInt("status");
        id = bundle.getString("id");
        item = (GuaranteePeople) bundle.getSerializable("item");
        check_status = bundle.getString("check_status");//审核状态
        survey_customer_detail_id = bundle.getString("detail_id");
        // Bundle.getInt returns 0 when the key is absent, so flag is "0" in that case and never
        // null.
        flag = bundle.getInt("flag") + "";
        surveryId = bundle.getString("C_FLAG");
        LogUtil.info(Constants.LOG_TAG, "detail_id=" + survey_customer_detail_id + "    surveryId=" + surveryId);
        // Starts a location request with this activity passed as the listener. A successful fix
        // fills address through onLocationChanged.
        LocationUtil.getInstance(context, this).startLocation();
        // Status 1 prefills the views from the values saved on the item, including its stored
        // place as the address.
        if (status == 1) {
            hideBottomBtn(false, true, true);
            tv_time.setText(item.getImg_create_time());
            et_note.setText(item.getImg_description());
            address = item.getImg_create_place();
            tv_address.setText(address);
            tv_distance.setText(item.getImg_line_distance());
        }
        txtTitle.setText("\t\t" + item.getType_name() + ":");
        isEdit = false;
        isTake = false;
        //审核状态判断
        if (check_status.equals("DZX")) {
            isEdit = false;//文本是否可以编辑
            isTake = false;//是否可以拍照
        } else if ("ZXZ".equals(check_status)) {
            isEdit = true;
            isTake = true;
        } else if (TextUtils.equals(check_status, "YZX")) {
            isEdit = true;
        } else if (TextUtils.equals(check_status, "YBH")) {
            isEdit = true;
        }
        // Only a photo-taking screen gets a CameraUtil. Every camera path checks it for null.
        if (isTake) {
            camera = new CameraUtil(SurveyPhotoActivity.this, SurveyPhotoActivity.this);
            locationUtils = new LocationUtils(this, this);
            locationUtils.startLocation();
            if (HyUtil.isNoEmpty(surveryId)) {
                // Reverse-geocodes the last stored GPS point for this survey. The result arrives
                // in onResult(String) and overwrites address.
                GpsInfo lastGps = GpsUtils.getInstance(this).getLastGps(Integer.valueOf(surveryId), 6);
                if (lastGps != null) {
                    LatLonPoint lastPoint = new LatLonPoint(lastGps.getDLatitude(), lastGps.getDLongitude());
                    GpsUtils.getInstance(this).getAddressByLocation(lastPoint, this);
                }

            }
        }
        hideBottomBtn(false, !isEdit, true);
        et_note.setEnabled(isEdit);
        updateUI();
    }

    /**
     * Copies the item's values into the views and keeps a single add tile at the end of the list
     * while photos may be taken.
     */
    @Override
    public void updateUI() {
        if (item != null) {
            // When the item already has a list, datas and the item share it, so later edits to
            // datas also change the item.
            if (HyUtil.isNoEmpty(item.getImg_names())) {
                datas = item.getImg_names();
            }
            tv_time.setText(item.getImg_create_time());
            // Shows the field address, which a location or geocoding callback may have changed
            // since the item was saved.
            tv_address.setText(address);
            tv_distance.setText(item.getImg_line_distance());
            if (item.getImg_line_distance() != null) {
                line_distance = item.getImg_line_distance();
            }
            et_note.setText(item.getImg_description());
        }
        if (datas == null) {
            datas = new ArrayList<PictureInfo>();
        }
        // The add tile is appended only while fewer than six entries exist, and never twice. For
        // example, two photos plus the tile is size 3. Filling the tile keeps size 3 with a -2
        // entry last, so a new tile makes size 4. Six photos get no tile.
        if (isTake && datas.size() < 6) {
            if (datas.size() == 0) {
                datas.add(new PictureInfo(-1, null, null));


            } else if (datas.size() > 0 && datas.get(datas.size() - 1).getFlag() != -1) {
                datas.add(new PictureInfo(-1, null, null));
            }
        }
        if (adapter == null) {
            // Fits three columns. With a 1080 px screen, 10 px padding and 15 px margin: split =
            // 40 + 12 = 52, margin = 30, and (1080 - 52 - 30) / 3 = 332 px per item.
            int itemWidth = getResources().getDisplayMetrics().widthPixels;
            int split = getResources().getDimensionPixelSize(R.dimen.padding_default) * 4 + 3 * 4;
            int margin = getResources().getDimensionPixelSize(R.dimen.margin_normal) * 2;
            itemWidth = (itemWidth - split - margin) / 3;
            adapter = new TakePhotoAdapter(context, datas, itemWidth);
            gv_photo.setAdapter(adapter);
        } else {
            adapter.refresh(datas);
        }
    }

    /**
     * Creates the dialog once. The tag keeps the tapped position, which onCameraCutSuccess reads
     * back.
     */
    private void showPictureDlg(int position) {
        if (pictureDlg == null) {
            pictureDlg = new PictureDialog(context, this);
        }
        pictureDlg.setTag(position);
        pictureDlg.show();
    }

    private void showPictureMenuDlg(int position) {
        if (pictureMenuDlg == null) {
            // isTake is captured when the dialog is first built.
            pictureMenuDlg = new PictureMenuDialog(context, this, isTake);
        }
        pictureMenuDlg.setTag(position);
        pictureMenuDlg.show();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only a successful fix replaces the stored location and address. A failure keeps the
        // previous values.
        if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            this.aMapLocation = aMapLocation;
            address = aMapLocation.getAddress();
        } else {
            PromptManager.showToast(SurveyPhotoActivity.this, "定位失败," + aMapLocation.getErrorInfo());
        }
    }

    @Override
    public void onCameraTakeSuccess(String path) {
        if (camera != null) {
            // Asks the camera helper to crop the captured file instead of using it directly.
            camera.cropImageUri2(path, 100, 100, 1);
        }

    }

    @Override
    public void onCameraPickSuccess(String uri) {
    }

    /**
     * Turns the add tile chosen in the picture dialog into a local photo entry, then stamps the
     * item with place, current time, note and distance.
     */
    @Override
    public void onCameraCutSuccess(String uri) {
        // Depends on showPictureDlg having run, which happens only from a tap on the add tile.
        int position = (Integer) pictureDlg.getTag();
        PictureInfo itemInfo = datas.get(position);
        itemInfo.setUrl("file://" + uri);
        itemInfo.setFlag(-2);
        datas.set(position, itemInfo);
        // With neither a fix nor an address, location is started again so a later fix can fill the
        // address.
        if (aMapLocation == null && HyUtil.isEmpty(address)) {
            locationUtils = new LocationUtils(this, this);
            locationUtils.startLocation();
        }
        GpsInfo firstGps = null;
        GpsInfo lastGps = null;
        if (HyUtil.isNoEmpty(surveryId)) {
            firstGps = GpsUtils.getInstance(this).getFirstGps(Integer.valueOf(surveryId), 6);
            lastGps = GpsUtils.getInstance(this).getLastGps(Integer.valueOf(surveryId), 6);
        }
        item.setImg_names(datas);
        item.setImg_create_place(address);
        item.setImg_create_time(DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm:ss"));
        // updateUI rewrites the note from the item, so the typed text is stored first to avoid
        // losing it.
        item.setImg_description(et_note.getText().toString());
        if (firstGps != null && lastGps != null) {
            LatLng latLng_firstGps = new LatLng(firstGps.getDLatitude(), firstGps.getDLongitude());
            LatLng latLng_lastGps = new LatLng(lastGps.getDLatitude(), lastGps.getDLongitude());
            float caculate = AMapUtils.calculateLineDistance(latLng_firstGps, latLng_lastGps);
            // The straight-line distance in metres is turned into kilometres, so 2345 m becomes
            // 2.345 before DataFormatUtil formats it.
            line_distance = DataFormatUtil.floatFormat(caculate / 1000) + "";
            item.setImg_line_distance(line_distance);
        } else {
            item.setImg_line_distance(line_distance);
        }
        updateUI();
    }

    @Override
    public void onDlgWatchClick(PictureMenuDialog dlg) {
        int position = (Integer) dlg.getTag();
        Bundle bundle = new Bundle();
        // Passes the whole list to the viewer, including any add tile, together with the tapped
        // index.
        bundle.putSerializable("C_FLAG", (Serializable) datas);
        bundle.putInt("C_FLAG2", position);
        startAct(bundle, ImageActivity.class);
    }

    @Override
    public void onDlgDeleteClick(PictureMenuDialog dlg) {
        int position = (Integer) dlg.getTag();
        // The note is saved before refreshing, as in onCameraCutSuccess. updateUI then restores
        // the add tile, so deleting from six photos leaves five plus the tile.
        datas.remove(position);
        item.setImg_description(et_note.getText().toString());
        updateUI();
    }

    @Override
    public void onDlgCameraClick(PictureDialog dlg) {
        if (camera != null) {
            camera.onDlgCameraClick();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This local shadows the item field and holds the tapped grid entry.
        PictureInfo item = (PictureInfo) parent.getItemAtPosition(position);
        if (item.getFlag() == -1) {
            // A photo may be added only once a fix or an address exists, because the capture step
            // records the address.
            if (aMapLocation == null && HyUtil.isEmpty(address)) {
                PromptManager.showToast(SurveyPhotoActivity.this, "定位失败,请稍等！");
            } else {
                showPictureDlg(position);
            }
        } else {
            showPictureMenuDlg(position);
        }
    }

    @Override
    public void onResult(List<UploadFileResultBean> mUploadedFile, List<UploadFileBean> mFailUploadFile) {
        if (HyUtil.isNoEmpty(mFailUploadFile)) {
            PromptManager.closeProgressDialog();
            PromptManager.showToast(this, "部分图片上传失败，请重试");
            return;
        }
        // Keeps only flag 0 entries. Local -2 files are replaced by their upload results.
        List<PictureInfo> items = new ArrayList<>();
        for (PictureInfo item : datas) {
            if (item.getFlag() == 0) {
                items.add(item);
            }
        }
        for (UploadFileResultBean item : mUploadedFile) {
            PictureInfo bean = new PictureInfo();
            bean.setBucket(item.getBucket());
            bean.setKey(item.getKey());
            bean.setHash(item.getHash());
            // Each result is inserted at index 0, so uploaded files end up ahead of the kept
            // entries and in reverse order of mUploadedFile.
            items.add(0, bean);
        }
        LogUtils.i(" != TYPE_ADD", items.size() + "");
        SurveryUploadPic uplaodInfo = new SurveryUploadPic();
        uplaodInfo.setUser_id(ConfigManager.getStringValue(context, "userId"));
        // Outside the loops, item refers again to the GuaranteePeople field. Its type string must
        // parse as an integer.
        uplaodInfo.setType(Integer.valueOf(item.getType()));
        uplaodInfo.setImg_create_place(address);
        // Unlike submit, this path also fills survey_address and survey_time.
        uplaodInfo.setSurvey_address(address);
        uplaodInfo.setSurvey_time(tv_time.getText().toString().trim());
        uplaodInfo.setImg_create_time(tv_time.getText().toString().trim());
        uplaodInfo.setOutdoor_img_create_time(tv_time.getText().toString().trim());
        uplaodInfo.setImg_description(noteStr);
        uplaodInfo.setImg_line_distance(line_distance);
        uplaodInfo.setImg_names(items);
        uplaodInfo.setInfo_type(flag);
        uplaodInfo.setSurvey_customer_detail_id(survey_customer_detail_id);
        HttpUtils.getInstance(context).saveSurveyImg(JSON.toJSONString(uplaodInfo), this, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the camera helper, which handles the capture and crop
        // results.
        if (camera != null) {
            camera.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onFnOneClick() {
        // The add tile is always last, so a tile at index 0 means no photo has been taken.
        if (HyUtil.isEmpty(datas) || datas.get(0).getFlag() == -1) {
            PromptManager.showToast(context, "请至少拍一张照片");
            return;
        }
        // The trimmed note is kept in noteStr because the request is built later, possibly in the
        // upload callback.
        noteStr = et_note.getText().toString().trim();
        if (HyUtil.isEmpty(address)) {
            PromptManager.showErrorToast(context, "定位失败...");
        } else {
            upload();
        }
    }

    private void upload() {
        // When files need uploading, the request is sent later from onResult. Otherwise it is sent
        // at once.
        manager = new MultiFileManager(this, datas, this);
        if (manager.getNeedUploadSize() > 0) {
            PromptManager.showProgressDialog(this, "正在上传数据，请稍等...");
            manager.startUploadFiles();
        } else {
            submit();
        }
    }

    /**
     * Sends only flag 0 entries and shows the progress dialog itself, since upload() did not open
     * one on this path.
     */
    private void submit() {
        List<PictureInfo> items = new ArrayList<>();
        for (PictureInfo item : datas) {
            if (item.getFlag() == 0) {
                items.add(item);
            }
        }
        LogUtils.i(" != TYPE_ADD", items.size() + "");
        PromptManager.showProgressDialog(this, "正在上传数据，请稍等...");
        SurveryUploadPic uplaodInfo = new SurveryUploadPic();
        uplaodInfo.setUser_id(ConfigManager.getStringValue(context, "userId"));
        uplaodInfo.setType(Integer.valueOf(item.getType()));
        uplaodInfo.setImg_create_place(address);
        uplaodInfo.setImg_create_time(tv_time.getText().toString().trim());
        uplaodInfo.setOutdoor_img_create_time(tv_time.getText().toString().trim());
        uplaodInfo.setImg_description(noteStr);
        uplaodInfo.setImg_line_distance(line_distance);
        uplaodInfo.setImg_names(items);
        uplaodInfo.setInfo_type(flag);
        uplaodInfo.setSurvey_customer_detail_id(survey_customer_detail_id);
        HttpUtils.getInstance(context).saveSurveyImg(JSON.toJSONString(uplaodInfo), this, this);
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        PromptManager.showToast(this, "保存成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onResult(String newAddress) {
        address = newAddress;
    }
}
