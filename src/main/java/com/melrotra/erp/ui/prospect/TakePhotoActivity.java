/*
 * Screen for taking, reviewing and submitting photos for one prospecting task. initData reads the
 * task, customer and report detail from the launch bundle, and the task's check status decides
 * whether the description can be edited and whether the camera and location tracking start.
 * Tapping an empty grid tile opens the picture dialog; a camera shot is cropped and arrives in
 * onCameraCutSuccess, which fills that tile and stamps time, distance and address into the report
 * detail before updateUI redraws the grid from it. onFnOneClick uploads local files through
 * MultiFileManager, whose onResult callback (or submit when nothing needs uploading) posts a
 * ProspectPicUpLoad as JSON, and onResponse closes the screen with RESULT_OK. Location fixes and
 * reverse-geocoding results both write the shared address field.
 */
package com.melrotra.erp.ui.prospect;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.melrotra.erp.adapter.prospect.TakePhotoAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.UploadFileBean;
import com.melrotra.erp.bean.UploadFileResultBean;
import com.melrotra.erp.bean.meeting.PictureInfo;
import com.melrotra.erp.bean.prospect.ProspectCustomerFront;
import com.melrotra.erp.bean.prospect.ProspectExecute;
import com.melrotra.erp.bean.prospect.ProspectPicUpLoad;
import com.melrotra.erp.bean.prospect.ReportInfoDetail;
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
import com.melrotra.erp.utils.DataFormatUtil;
import com.melrotra.erp.utils.DateUtil;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LocationUtils;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.MultiFileManager;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.KeyValueView;
import com.melrotra.merchantmanage.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 摄影Activity
 */
public class TakePhotoActivity extends BaseActivity implements MultiFileManager.IFileUploadListener, AMapLocationListener, AdapterView.OnItemClickListener, CameraUtil.CameraDealListener, PictureDialog.PictureDlgListener, PictureMenuDialog.PictureMenuDlgListener, GpsUtils.OnAddressResultLinstener {

    private TextView txtTitle;
    private KeyValueView kvDate;
    private TextView kvAddress;
    private KeyValueView kvDistance;
    private EditText editDesc;
    private GridView gdvData;
    private TakePhotoAdapter adapter;

    /**
     * Grid contents; while taking is allowed the list ends with a flag -1 placeholder tile, and
     * updateUI replaces it with the report detail's images whenever those are non-empty.
     */
    private List<PictureInfo> datas;
    //标题
    private String title;
    private int detail_id;
    //模块
    private int modle;
    //大类型,
    private int type;
    /**
     * Both flags are set only in initData from the check status; isTake also gates the camera,
     * location, placeholder tile and the picture menu's options.
     */
    private boolean isEdit;
    private boolean isTake;
    private ProspectExecute detail;
    private CameraUtil cameraUtil;
    private ProspectCustomerFront customer;
    private LocationUtils locationUtils;
    /**
     * Last successful location fix, null until one arrives; onCameraCutSuccess restarts location
     * when it is still null.
     */
    private AMapLocation aMapLocation;
    private MultiFileManager manager;
    private PictureDialog pictureDlg;
    private PictureMenuDialog pictureMenuDlg;
    /**
     * Written both by onLocationChanged and by the reverse-geocode onResult, so whichever arrives
     * last wins.
     */
    private String address;
    /**
     * Report detail that updateUI reads back into the labels; created on first crop when the
     * bundle supplied null.
     */
    private ReportInfoDetail infoDetail;
    private String desic;
    private LinearLayout llyContent;

    @Override
    @LayoutRes
    public int initLayoutId() {
        return R.layout.act_prospect_takephoto;
    }

    @Override
    public void initView() {
        txtTitle = (TextView) getView(R.id.prospect_takephoto_txtTitle);
        kvAddress = (TextView) getView(R.id.prospect_takephoto_kvAddress);
        kvDate = (KeyValueView) getView(R.id.prospect_takephoto_kvDate);
        llyContent = (LinearLayout) getView(R.id.takePhoto_llyContent);

        kvDistance = (KeyValueView) getView(R.id.prospect_takephoto_kvDistance);
        editDesc = (EditText) getView(R.id.prospect_takephoto_editDesc);
        gdvData = (GridView) getView(R.id.prospect_takephoto_gdvData);
        gdvData.setOnItemClickListener(this);

    }

    @Override
    public void initData() {
        loadingBottonView();
        //设置底部
        setBottonContext("保存", "");
        // All three serialized entries are required; the return stops the code below from
        // dereferencing a missing task.
        if (getBundle() == null || !getBundle().containsKey("C_FLAG") || !getBundle().containsKey("C_FLAG2") || !getBundle().containsKey("C_FLAG3")) {
            finish();
            return;
        }
        detail = (ProspectExecute) getBundle().getSerializable("C_FLAG");
        customer = (ProspectCustomerFront) getBundle().getSerializable("C_FLAG2");
        infoDetail = (ReportInfoDetail) getBundle().getSerializable("C_FLAG3");
        title = getBundle().getString("C_FLAG4");
        modle = getBundle().getInt("C_FLAG_TITLE");
        detail_id = getBundle().getInt("detail_id");
        final String checkStatus = detail.getCheck_status();

        type = getBundle().getInt("C_FLAG_ID");
        // hideBottom ends true for ZXZ, YZX and YBH and false for every other status, and its
        // negation is what hideBottomBtn receives.
        boolean hideBottom = TextUtils.equals(checkStatus, "ZXZ");
        setTitle(title);
        txtTitle.setText(title);

        isEdit = false;
        isTake = false;
        // Status table: ZXZ and YBH allow editing and taking, YZX allows editing only, DZX or any
        // unknown status allows neither.
        if (!TextUtils.equals(checkStatus, "DZX")) {
            if (TextUtils.equals(checkStatus, "ZXZ")) {
                isEdit = true;
                isTake = true;
            } else if (TextUtils.equals(checkStatus, "YZX")) {
                isEdit = true;
                hideBottom = true;
            } else if (TextUtils.equals(checkStatus, "YBH")) {
                isTake = true;
                isEdit = true;
                hideBottom = true;
            }
        }
        // Camera and location helpers exist only when taking is allowed, which is why camera
        // callbacks check cameraUtil for null.
        if (isTake) {
            cameraUtil = new CameraUtil(this, this);
            locationUtils = new LocationUtils(this, this);
            locationUtils.startLocation();
        }
        hideBottomBtn(false, !hideBottom, true);
        editDesc.setEnabled(isEdit);
        updateUI();
        // For type 2 the content section is hidden.
        if (type == 2) {
            llyContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.layout_agree:
                PromptManager.showToast(context, "保存成功");
                finish();
                break;
            default:
                break;

        }
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        setResult(RESULT_OK);
        PromptManager.showToast(context, "保存成功");
        finish();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PictureInfo item = (PictureInfo) parent.getItemAtPosition(position);
        // A flag -1 entry is the placeholder tile, so it opens the picker; any real photo opens
        // the preview/delete menu.
        if (item.getFlag() == -1) {
            showPictureDlg(position);
        } else {
            showPictureMenuDlg(position);
        }
    }

    //显示选择图片的Dlg
    private void showPictureDlg(int position) {

        // The dialog is created once and reused; its tag holds the tapped position, which
        // onCameraCutSuccess reads back to know which tile to fill.
        if (pictureDlg == null) {
            pictureDlg = new PictureDialog(context, this);
        }
        pictureDlg.setTag(position);
        pictureDlg.show();
    }

    //显示图片操作的Dialog
    private void showPictureMenuDlg(int position) {
        if (pictureMenuDlg == null) {
            // isTake is captured when the menu is first created and is not updated afterwards.
            pictureMenuDlg = new PictureMenuDialog(context, this, isTake);
        }
        pictureMenuDlg.setTag(position);
        pictureMenuDlg.show();
    }

    @Override
    public void onCameraTakeSuccess(String path) {
        if (cameraUtil != null) {
            // The captured file is sent for cropping at 150 by 150; the cropped result comes back
            // through onCameraCutSuccess.
            cameraUtil.cropImageUri2(path, 150, 150, 1);
        }
    }

    @Override
    public void onCameraPickSuccess(String path) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (cameraUtil != null) {
            // Camera and crop intents return here, and cameraUtil turns them into the camera
            // callbacks.
            cameraUtil.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCameraCutSuccess(String path) {
        // Relies on pictureDlg having been shown, because the camera is only reached from that
        // dialog.
        int position = (int) pictureDlg.getTag();
        PictureInfo item = datas.get(position);
        item.setUrl("file://" + path);
        // Flag -2 marks a local, not yet uploaded file; since the last tile is no longer -1,
        // updateUI appends a fresh placeholder.
        item.setFlag(-2);
        datas.set(position, item);

        GpsInfo lastGps = GpsUtils.getInstance(context).getLastGps(detail.getId(), 4);
        desic = getDistance();
        // Without a fix, location is restarted and the last stored GPS point is reverse-geocoded;
        // that answer arrives later in onResult(String), so the address stored below may still be
        // the previous one.
        if (aMapLocation == null) {
            locationUtils = new LocationUtils(this, this);
            locationUtils.startLocation();
            if (lastGps!= null) {
                serchAddress(lastGps);
            }
        }
        if (infoDetail == null) {
            infoDetail = new ReportInfoDetail();
        }
        // Values are pushed into infoDetail because updateUI rebuilds the labels and description
        // from it.
        infoDetail.setImg(datas);
        infoDetail.setImg_describe(editDesc.getText().toString());
        infoDetail.setImg_line_distance(desic);
        infoDetail.setImg_place(address);
        infoDetail.setImg_time(DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm:ss"));
        updateUI();

    }

    private void serchAddress(GpsInfo lastGps) {
        // Coordinates are stored as strings and parsed with Double.valueOf, which throws
        // NumberFormatException on non-numeric text.
        LatLonPoint latLonPoint = new LatLonPoint(Double.valueOf(lastGps.getLatitude()), Double.valueOf(lastGps.getLongitude()));
        LogUtil.info(Constants.LOG_TAG, "检索的经纬度=" + latLonPoint.getLatitude() + "," + latLonPoint.getLongitude());
        GpsUtils.getInstance(this).getAddressByLocation(latLonPoint, this);
    }

    /**
     * 刷新UI
     */
    @Override
    public void updateUI() {
        //如果没有图片信息,默认添加一张图片Tile
        if (infoDetail != null) {
            // An empty image list in infoDetail leaves the current datas untouched.
            if (HyUtil.isNoEmpty(infoDetail.getImg())) {
                datas = infoDetail.getImg();
            }
            kvAddress.setText(infoDetail.getImg_place());
            kvDate.setValue(infoDetail.getImg_time());
            editDesc.setText(infoDetail.getImg_describe());
            kvDistance.setValue(infoDetail.getImg_line_distance());
        }
        if (datas == null) {
            datas = new ArrayList<>();
        }
        if (isTake) {
            // A placeholder is added only below 6 entries and only if the last entry is not one
            // already; with 5 photos the placeholder makes 6 tiles, and once it is filled no new
            // placeholder appears, capping photos at 6.
            if (datas.size() < 6) {
                if (datas.size() == 0) {
                    datas.add(new PictureInfo(-1, null, null));
                } else if (datas.size() > 0) {
                    if (datas.get(datas.size() - 1).getFlag() != -1) {
                        datas.add(new PictureInfo(-1, null, null));
                    }
                }
            }
        }
        if (adapter == null) {
            int screen_width = getResources().getDisplayMetrics().widthPixels;
            // Tile width is the screen minus four default paddings plus 12 px, minus two normal
            // margins, split over three columns; e.g. 1080 px with padding 30 and margin 24 gives
            // 1080 - 132 - 48 = 900, so 300 px.
            int width = screen_width
                    - (getResources().getDimensionPixelSize(
                    R.dimen.padding_default) * 4 + 12);
            width = width - 2 * getResources().getDimensionPixelSize(R.dimen.margin_normal);
            width = width / 3;
            adapter = new TakePhotoAdapter(context, datas, width);
            gdvData.setAdapter(adapter);
        } else {
            adapter.refresh(datas);
        }
    }


    /**
     * 图片选择Dlg的相机点击事件
     *
     * @param dlg
     */
    @Override
    public void onDlgCameraClick(PictureDialog dlg) {
        if (cameraUtil != null) {
            cameraUtil.onDlgCameraClick();
        }

    }

    /**
     * 图片操作Dlg的预览点击事件
     *
     * @param dlg
     */
    @Override
    public void onDlgWatchClick(PictureMenuDialog dlg) {
        int position = (int) dlg.getTag();
        Bundle bundle = new Bundle();
        // The whole list, placeholder included, goes to the viewer with the tapped index.
        bundle.putSerializable("C_FLAG", (Serializable) datas);
        bundle.putInt("C_FLAG2", position);
        startAct(bundle, ImageActivity.class);

    }

    /**
     * 图片操作Dlg的删除事件
     *
     * @param dlg
     */
    @Override
    public void onDlgDeleteClick(PictureMenuDialog dlg) {
        int position = (int) dlg.getTag();
        // The description is saved into infoDetail before redrawing, because updateUI overwrites
        // editDesc from infoDetail.
        datas.remove(position);
        if (infoDetail != null) {
            infoDetail.setImg_describe(editDesc.getText().toString());
        }
        updateUI();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only a successful fix replaces the stored location and address; a failure shows the
        // error and keeps the earlier values.
        if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            this.aMapLocation = aMapLocation;
            address = aMapLocation.getAddress();
        } else {
            PromptManager.showToast(TakePhotoActivity.this, "定位失败," + aMapLocation.getErrorInfo());
        }
    }

    @Override
    protected void onFnOneClick() {
        // The placeholder is always last, so a placeholder at index 0 means no photo has been
        // taken.
        if (HyUtil.isEmpty(datas) || datas.get(0).getFlag() == -1) {
            PromptManager.showToast(TakePhotoActivity.this, "请至少拍一张照片");
            return;
        }

        upload();
    }

    /**
     * 上传数据
     */
    private void upload() {
        // A new manager is built on every attempt, so a retry after a failed upload sends the
        // pending files again.
        manager = new MultiFileManager(TakePhotoActivity.this, datas, this);
        if (manager.getNeedUploadSize() > 0) {
            PromptManager.showProgressDialog(TakePhotoActivity.this, "正在上传数据，请稍等...");
            manager.startUploadFiles();
        } else {
            submit();
        }
    }

    private void submit() {
        List<PictureInfo> add = new ArrayList<PictureInfo>();
        for (PictureInfo item : datas) {
            // Only entries with flag 0 go into the payload.
            if (item.getFlag() == 0) {
                add.add(item);
            }
        }
        LogUtils.i(" != TYPE_ADD", "" + add.size());

        PromptManager.showProgressDialog(TakePhotoActivity.this, "正在上传数据，请稍等...");
        ProspectPicUpLoad data = new ProspectPicUpLoad();
        data.setId(customer.getId());
        data.setDetail_id(customer.getId());
        data.setImg_place(kvAddress.getText().toString());
        data.setImg_time(kvDate.getValue().toString());
        GpsInfo lastGps = GpsUtils.getInstance(context).getLastGps(detail.getId(), 4);
        String distance;
        if (lastGps != null) {
            // Total recorded distance in metres is converted to kilometres before formatting, e.g.
            // 2350 becomes 2.35 with a "  km" suffix; this differs from the straight-line value
            // shown in kvDistance.
            distance = String.valueOf(DataFormatUtil.floatFormat(lastGps.getTotal_distance() / 1000f));
            distance = distance + "  km";

        } else {
            distance = "0.0  km";
        }
        data.setType(modle + "");
        data.setInfo_type(type + "");
        data.setImg_line_distance(distance);
        data.setImg_describe(editDesc.getText().toString());
        data.setImg_names(add);
        data.setCheck_address(kvAddress.getText().toString());
        data.setCheck_time(kvDate.getValue().toString());

        // The activity is passed as both callback targets, so success lands in onResponse.
        HttpUtils.getInstance(this).submitProspectPhoto(JSON.toJSONString(data), this, this);
    }

    //上传文件回调
    @Override
    public void onResult(List<UploadFileResultBean> mUploadedFile, List<UploadFileBean> mFailUploadFile) {
        // Any failed file aborts the whole submission and closes the progress dialog so the user
        // can retry.
        if (HyUtil.isNoEmpty(mFailUploadFile)) {
            PromptManager.closeProgressDialog();
            PromptManager.showToast(this, "部分图片上传失败，请重试");
            return;
        }
        List<PictureInfo> pics = new ArrayList<PictureInfo>();
        for (PictureInfo item : datas) {
            if (item.getFlag() == 0)
                pics.add(item);
        }

        // Each uploaded file becomes an entry holding only bucket, key and hash, inserted at index
        // 0, so uploaded files precede flag 0 entries in reverse callback order.
        for (UploadFileResultBean item : mUploadedFile) {
            PictureInfo bean = new PictureInfo();
            bean.setBucket(item.getBucket());
            bean.setKey(item.getKey());
            bean.setHash(item.getHash());

            pics.add(0, bean);

        }
        LogUtils.i(" != TYPE_ADD", "" + pics.size());
        ProspectPicUpLoad data = new ProspectPicUpLoad();
        data.setId(customer.getId());
        data.setDetail_id(customer.getId());
        data.setImg_place(kvAddress.getText().toString());
        data.setImg_time(kvDate.getValue().toString());
        GpsInfo lastGps = GpsUtils.getInstance(context).getLastGps(detail.getId(), 4);
        String distance;
        if (lastGps != null) {
            distance = String.valueOf(DataFormatUtil.floatFormat(lastGps.getTotal_distance() / 1000f));
            distance = distance + "  km";

        } else {
            distance = "0.0  km";
        }
        data.setType(modle + "");
        data.setInfo_type(type + "");
        data.setImg_line_distance(distance);
        data.setImg_describe(editDesc.getText().toString());
        data.setImg_names(pics);
        data.setCheck_address(kvAddress.getText().toString());
        data.setCheck_time(kvDate.getValue().toString());

        HttpUtils.getInstance(this).submitProspectPhoto(JSON.toJSONString(data), this, this);
    }

    @Override
    protected void status500() {
        // Closes the screen after the base handling of a server error.
        super.status500();
        finish();
    }


    @Override
    public void onResult(String address) {
        // Reverse-geocode result: refreshes the address, stamps the current time and recomputes
        // the distance label.
        this.address = address;
        kvAddress.setText(address);
        kvDate.setValue(DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm:ss"));
        kvDistance.setValue(getDistance());
    }

    private String getDistance() {
        // Stays "0" unless taking is allowed and both a first and a last GPS record exist for this
        // task.
        String diteance = "0";
        if (isTake) {
            GpsInfo fristGPSInfo = GpsUtils.getInstance(this).getFirstGps(detail.getId(), 4);
            if (fristGPSInfo == null) {
                diteance = "0";
            }
            GpsInfo lastGpS = GpsUtils.getInstance(this).getLastGps(detail.getId(), 4);

            if (lastGpS!= null && fristGPSInfo != null) {
                // Straight-line metres between the first and last points are divided by 1000 with
                // no unit, e.g. 1500 m gives 1.5.
                diteance = String.valueOf(DataFormatUtil.floatFormat(AMapUtils.calculateLineDistance(
                        new LatLng(fristGPSInfo.getDLatitude(), fristGPSInfo.getDLongitude()),
                        new LatLng(lastGpS.getDLatitude(), lastGpS.getDLongitude())) / 1000f));
            }
        }

        // Besides returning the value, this also overwrites the date and distance labels.
        kvDate.setValue(DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm:ss"));
        kvDistance.setValue(diteance);
        return diteance;
    }
}
