/*
 * Collects photos of one guarantee item for a survey, lets the user take, view and delete them in
 * a grid, and posts the photo list with place and time to the server. initView reads the launch
 * bundle and uses check_status to decide whether editing and photo taking are allowed. When photos
 * may be taken, it starts location and may reverse-geocode the last stored GPS fix. Saving goes
 * from onFnOneClick to upload: local files go through MultiFileManager, whose onResult posts the
 * list, or else submit posts at once. Both paths set REQUEST_CODE to SAVE, and onResponse then
 * closes the activity with RESULT_OK. In datas, flag -1 marks the add cell, -2 a cropped local
 * photo and 0 an image already on the server.
 */
package com.melrotra.erp.ui.survey;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.melrotra.erp.adapter.meeting.TakePhotoAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.UploadFileBean;
import com.melrotra.erp.bean.UploadFileResultBean;
import com.melrotra.erp.bean.meeting.PictureInfo;
import com.melrotra.erp.bean.survey.GuaranteePeople;
import com.melrotra.erp.bean.survey.SurveryUploadPic;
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
import com.melrotra.erp.utils.DateUtil;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LocationUtils;
import com.melrotra.erp.utils.MultiFileManager;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.MyGridView;
import com.melrotra.merchantmanage.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//调查抵押品
public class SurveyCollateralActivity extends BaseActivity implements GpsUtils
        .OnAddressResultLinstener, AMapLocationListener, AdapterView.OnItemClickListener,
        MultiFileManager.IFileUploadListener, PictureMenuDialog.PictureMenuDlgListener,
        CameraUtil.CameraDealListener, PictureDialog.PictureDlgListener {

    /**
     * Request code checked in onResponse to recognise the save reply.
     */
    public static final int SAVE = 410136;
    private GridView gv_photo;
    private TextView tv_title_name;
    private TakePhotoAdapter adapter;
    private CameraUtil camera;
    private LocationUtils locationUtils;
    private PictureDialog pictureDlg;
    private PictureMenuDialog pictureMenuDlg;
    private String address;
    private MultiFileManager manager;
    private int status;
    private String id, check_status, survey_customer_detail_id, flag;
    private GuaranteePeople item;
    private List<PictureInfo> datas;
    private boolean isEdit, isTake;
    private AMapLocation aMapLocation;

    @Override
    @LayoutRes
    public int initLayoutId() {
        return R.layout.activity_investigation_collateral;
    }

    @Override
    public void initView() {

        setTitle(getString(R.string.survey_pic));
        loadingBottonView();
        tv_title_name = (TextView) findViewById(R.id.tv_title_name);
        gv_photo = (MyGridView) findViewById(R.id.gv_photo);
        if (status == 1)
            hideBottomBtn(false, true, true);
        else {
            hideBottomBtn(false, false, true);
            setBottonContext(R.string.save, 0);
        }
        Bundle bundle = getIntent().getBundleExtra("bundle");
        id = bundle.getString("id");
        status = bundle.getInt("status");
        item = (GuaranteePeople) bundle.getSerializable("item");
        check_status = bundle.getString("check_status");
        survey_customer_detail_id = bundle.getString("detail_id");//查询图片使用的id
        // The int flag is kept as a string because it is sent as info_type.
        flag = bundle.getInt("flag") + "";
        String surveryId = bundle.getString("C_FLAG");
        //----------------判断配置权限
        datas = item.getImg_names();
        isEdit = false;
        isTake = false;
        // DZX allows neither action. ZXZ allows editing and taking photos. YZX and YBH allow
        // editing only. Any other code leaves both false.
        if (check_status.equals("DZX"))
        {
            isEdit = false;
            isTake = false;
        }
        else if ("ZXZ".equals(check_status))
        {
            isEdit = true;
            isTake = true;
        }
        else if (TextUtils.equals(check_status, "YZX"))
        {
            isEdit = true;
        }
        else if (TextUtils.equals(check_status, "YBH")) {
            isEdit = true;
        }
        // The camera and location helpers exist only when photos may be taken; the callbacks check
        // camera for null.
        if (isTake) {
            camera = new CameraUtil(this, this);
            locationUtils = new LocationUtils(this, this);
            locationUtils.startLocation();
            if (HyUtil.isNoEmpty(surveryId)) {
                // Looks up the last stored fix for this survey id and reverse-geocodes it; the
                // address arrives later in onResult(String).
                GpsInfo lastGps = GpsUtils.getInstance(this).getLastGps(Integer
                        .valueOf(surveryId), 6);
                if (lastGps != null) {
                    LatLonPoint latLonPoint = new LatLonPoint(lastGps.getDLatitude(), lastGps
                            .getDLongitude());
                    GpsUtils.getInstance(this).getAddressByLocation(latLonPoint, this);
                }
            }
        }
        // Called again once check_status has been read, with !isEdit as the second argument.
        hideBottomBtn(false, !isEdit, true);
        updateUI();
    }

    @Override
    public void updateUI() {
        tv_title_name.setText(item.getType_name() + "照片");
        if (datas == null)
            datas = new ArrayList<>();
        if (isTake) {
            // An add cell is appended only while there are fewer than six entries and the last one
            // is not already an add cell. Example: five photos plus an add cell make six; when a
            // sixth photo replaces that cell, no new one is added, so the grid caps at six photos.
            if (datas.size() < 6) {
                if (datas.size() == 0)
                    datas.add(new PictureInfo(-1, null, null));//添加按钮
                else if (datas.size() > 0 && datas.get(datas.size() - 1).getFlag() !=
                        -1)//添加按钮
                    datas.add(new PictureInfo(-1, null, null));
            }
        }
        if (adapter == null) {
            // Screen width minus 12 px, four default paddings and two normal margins, split into
            // three columns. Example: 1080 px with a split of 120 gives 320 px per cell.
            int itemWidth = getResources().getDisplayMetrics().widthPixels;
            int split = 12 + getResources().getDimensionPixelSize(R.dimen.padding_default) *
                    4 + getResources().getDimensionPixelSize(R.dimen.margin_normal) * 2;
            itemWidth = (itemWidth - split) / 3;
            adapter = new TakePhotoAdapter(context, datas, itemWidth);
            gv_photo.setAdapter(adapter);
            gv_photo.setOnItemClickListener(this);
        } else {
            // After the first call the adapter is only refreshed with the current datas.
            adapter.refresh(datas);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PictureInfo item = (PictureInfo) parent.getItemAtPosition(position);
        // The add cell opens the camera/album dialog; a photo opens the view/delete menu.
        if (item.getFlag() == -1) {//添加按钮
            showPictureDlg(position);
        } else {
            showPictureMenuDlg(position);
        }
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        switch (REQUEST_CODE) {
            case SAVE:
                PromptManager.showToast(context, "提交成功");
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * 操作相册和拍照的对话框
     *
     * @param position
     */
    private void showPictureDlg(int position) {
        if (pictureDlg == null) {
            pictureDlg = new PictureDialog(context, this);
        }
        // The grid position is stored as the tag so the dialog callbacks know which entry to
        // change.
        pictureDlg.setTag(position);
        pictureDlg.show();
    }

    /**
     * 查看图片的对话框
     *
     * @param position
     */
    private void showPictureMenuDlg(int position) {
        if (pictureMenuDlg == null) {
            // Built once, so it keeps the isTake value from its first use.
            pictureMenuDlg = new PictureMenuDialog(context, this, isTake);
        }
        pictureMenuDlg.setTag(position);
        pictureMenuDlg.show();
    }

    /**
     * 调用相机
     *
     * @param dlg
     */
    @Override
    public void onDlgCameraClick(PictureDialog dlg) {
        if (camera != null) {
            camera.onDlgCameraClick();
        }
    }

    /**
     * 拍照成功的回调
     */
    @Override
    public void onCameraTakeSuccess(String path) {
        if (camera != null) {
            // Cropping hands the result to onCameraCutSuccess.
            camera.cropImageUri2(path, 100, 100, 1);
        }
    }

    @Override
    public void onCameraPickSuccess(String path) {

    }

    /**
     * 拍照裁剪成功的回调
     *
     * @param path
     */
    @Override
    public void onCameraCutSuccess(String path) {
        // The position comes from the add-cell dialog, so the add cell itself becomes a local
        // photo (flag -2). updateUI then appends a new add cell if there is room.
        int position = (int) pictureDlg.getTag();
        PictureInfo item = datas.get(position);
        item.setUrl("file://" + path);
        item.setFlag(-2);

        datas.set(position, item);
        //对图片进行重新添加经纬度，
        if (aMapLocation == null && HyUtil.isEmpty(address)) {
            //当图片的经纬度为空的时候重新添加经纬度
            if (locationUtils == null)
                locationUtils = new LocationUtils(this, this);
            locationUtils.startLocation();
        }
        updateUI();
    }

    /**
     * 对话框里查看图片的监听
     *
     * @param dlg
     */
    @Override
    public void onDlgWatchClick(PictureMenuDialog dlg) {

        int position = (int) dlg.getTag();

        Bundle bundle = new Bundle();
        // The whole datas list is passed, which may still contain the add cell.
        bundle.putSerializable("C_FLAG", (Serializable) datas);
        bundle.putInt("C_FLAG2", position);

        startAct(bundle, ImageActivity.class);
    }

    /**
     * 对话框里删除图片的监听
     *
     * @param dlg
     */
    @Override
    public void onDlgDeleteClick(PictureMenuDialog dlg) {
        int position = (int) dlg.getTag();
        // After a removal, updateUI re-adds an add cell if needed. Example: six photos, delete
        // one, and five remain with an add cell appended.
        datas.remove(position);
        updateUI();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // AMap reports success with error code 0; the fix and its detailed address are kept.
        if (aMapLocation.getErrorCode() == 0) {
            this.aMapLocation = aMapLocation;
            address = aMapLocation.getAddress();//详细地址
        } else {
            PromptManager.showToast(this, "定位失败," + aMapLocation.getErrorInfo());

        }
    }

    @Override
    public void onResult(String address) {
        // A geocoded address overwrites the field, so whichever of the two sources answers last is
        // sent.
        this.address = address;
    }

    @Override
    public void onResult(List<UploadFileResultBean> mUploadedFile, List<UploadFileBean>
            mFailUploadFile) {
        // Any failed file stops the submission; nothing is posted until a retry succeeds.
        if (HyUtil.isNoEmpty(mFailUploadFile)) {
            PromptManager.closeProgressDialog();
            PromptManager.showToast(this, "部分图片上传失败，请重试");
            return;
        }
        // Sends the images that were already uploaded (flag 0) plus the results of this upload;
        // the add cell and local photos are not sent.
        List<PictureInfo> items = new ArrayList<>();
        for (PictureInfo item : datas) {
            if (item.getFlag() == 0) {//进来的数据，以及全部都是已经上传了的数据，但是有的是被删除的
                //把之前上传了的，并且没有被删除的才能拿出来，添加到新的集合里
                items.add(item);
            }
        }
        //把上传后生成的图片，bucket,key,hash加到集合，提交请求
        for (UploadFileResultBean item : mUploadedFile) {
            PictureInfo bean = new PictureInfo();
            bean.setBucket(item.getBucket());
            bean.setKey(item.getKey());
            bean.setHash(item.getHash());
            // Each new result is inserted at the front, so the new images come before older ones
            // in reverse upload order. Example: uploads A then B give [B, A, older...].
            items.add(0, bean);
        }
        LogUtils.i(" != TYPE_ADD", items.size() + "");
        REQUEST_CODE = SAVE;
        SurveryUploadPic uplaodInfo = new SurveryUploadPic();
        uplaodInfo.setUser_id(ConfigManager.getStringValue(context, "userId"));
        // Here item is the GuaranteePeople field, because the loop variables are out of scope; its
        // type string must parse as an int.
        uplaodInfo.setType(Integer.valueOf(item.getType()));
        // address is null if neither location nor geocoding has answered yet.
        uplaodInfo.setImg_create_place(address);
        uplaodInfo.setSurvey_address(address);
        uplaodInfo.setImg_create_time(DateUtil.DateToString(new Date(), "yyyy-MM-dd " +
                "HH:mm:ss"));
        uplaodInfo.setSurvey_time(DateUtil.DateToString(new Date(), "yyyy-MM-dd " +
                "HH:mm:ss"));
        uplaodInfo.setSurvey_address(address);
        uplaodInfo.setImg_names(items);
        uplaodInfo.setInfo_type(flag);
        uplaodInfo.setSurvey_customer_detail_id(survey_customer_detail_id);
        HttpUtils.getInstance(context).saveSurveyImg(JSON.toJSONString(uplaodInfo), this, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards camera and crop results so the helper can fire onCameraTakeSuccess and
        // onCameraCutSuccess.
        if (camera != null) {
            camera.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onFnOneClick() {
        // The add cell is always last, so an add cell in the first slot means no photo has been
        // taken.
        if (HyUtil.isEmpty(datas)) {//没有图片
            PromptManager.showToast(this, "请至少拍一张照片");
        } else if (datas.get(0).getFlag() == -1) {//只有一张添加按钮的图片（datas只有一个对象，并且对象的flag是等于添加按钮的）
            PromptManager.showToast(this, "请至少拍一张照片");

        } else {//有图片，需要上传
            upload();
        }
    }

    /**
     * 上传图片
     */
    private void upload() {
        manager = new MultiFileManager(this, datas, this);
        // When there are files to upload, the reply comes through onResult(List, List); otherwise
        // the list is posted straight away.
        if (manager.getNeedUploadSize() > 0) {
            PromptManager.showProgressDialog(this, "正在上传数据，请稍等...");
            manager.startUploadFiles();
        } else {
            submit();
        }
    }

    /**
     * 提交返回结果的请求
     */
    private void submit() {

        // Only entries already on the server (flag 0) are sent. Unlike the upload path,
        // survey_address is not set here.
        List<PictureInfo> items = new ArrayList<>();
        for (PictureInfo item : datas) {
            if (item.getFlag() == 0) {//进来的数据，以及全部都是已经上传了的数据，但是有的是被删除的
                //把之前上传了的，并且没有被删除的才能拿出来，添加到新的集合里
                items.add(item);
            }
        }
        LogUtils.i(" != TYPE_ADD", items.size() + "");
        PromptManager.showProgressDialog(this, "正在上传数据，请稍等...");
        REQUEST_CODE = SAVE;
        SurveryUploadPic uplaodInfo = new SurveryUploadPic();
        uplaodInfo.setUser_id(ConfigManager.getStringValue(context, "userId"));
        uplaodInfo.setType(Integer.valueOf(item.getType()));
        uplaodInfo.setImg_create_place(address);
        uplaodInfo.setImg_create_time(DateUtil.DateToString(new Date(), "yyyy-MM-dd " +
                "HH:mm:ss"));
        uplaodInfo.setSurvey_time(DateUtil.DateToString(new Date(), "yyyy-MM-dd " +
                "HH:mm:ss"));
        uplaodInfo.setImg_names(items);
        uplaodInfo.setInfo_type(flag);

        uplaodInfo.setSurvey_customer_detail_id(survey_customer_detail_id);

        HttpUtils.getInstance(context).saveSurveyImg(JSON.toJSONString(uplaodInfo), this, this);
    }

    @Override
    protected void onDestroy() {
        // Stops location updates so no callback reaches this activity after it is destroyed.
        if (locationUtils != null) {
            locationUtils.onDestroy();
            locationUtils = null;
        }
        super.onDestroy();
    }

}
