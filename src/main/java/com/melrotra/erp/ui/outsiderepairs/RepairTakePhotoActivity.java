/*
 * Lets the user take up to six photos for one category of an outside repair, showing the capture
 * time, address and distance, and then saves them to the server or hands them back to the calling
 * screen. initData reads the bundle and sets the edit and camera permissions from the execution
 * state. It then either fetches the existing photos from the server (GETPIC) or draws straight
 * from the bundle through updateUI. A photo passes from PictureDialog through CameraUtil and the
 * crop step into onCameraCutSuccess, which fills the grid's "add" placeholder. Saving while online
 * uploads new files through MultiFileManager and then posts bigType (SAVE); offline, it packs a
 * PicRepair as JSON into the result intent, and REQUEST_CODE tells onResponse and onErrorResponse
 * which request answered.
 */
package com.melrotra.erp.ui.outsiderepairs;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ScrollView;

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
import com.melrotra.erp.bean.outrepair.ItemPic;
import com.melrotra.erp.bean.outrepair.Outrepair;
import com.melrotra.erp.bean.outrepair.PicRepair;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.database.newdatas.GpsInfo;
import com.melrotra.erp.database.newdatas.GpsUtils;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.service.GPSCollectService;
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
import com.melrotra.erp.utils.LocationUtils;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.MultiFileManager;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.KeyValueView;
import com.melrotra.merchantmanage.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拍照
 */
public class RepairTakePhotoActivity extends BaseActivity implements
        AdapterView.OnItemClickListener, CameraUtil.CameraDealListener,
        PictureDialog.PictureDlgListener, PictureMenuDialog.PictureMenuDlgListener,
        AMapLocationListener, MultiFileManager.IFileUploadListener {

    private GridView gdvData;
    private KeyValueView kvDate, kvAddress;
    private EditText editDesc;
    private KeyValueView kvDistance;// 距离

    private boolean isEdit = false;// 是否可编辑
    private boolean isTake = false;// 是否可拍照
    private int type;// 类型根据这个来唯一标识
    private int id;//点击订单的id

    private CameraUtil camera;
    private PictureDialog pictureDlg;
    private PictureMenuDialog pictureMenuDlg;
    private TakePhotoAdapter adapter;
    private List<PictureInfo> datas;// 图片数据

    private LocationUtils locationUtils;
    /**
     * Last successful location fix, read by setKvDistance. onLocationChanged clears it again once
     * the fix carries an address, so a later distance calculation only runs if a fresh fix has
     * arrived since.
     */
    private AMapLocation aMapLocation;

    private MultiFileManager manager;// 多图上传管理者
    /**
     * Record parsed from the bundle JSON. An offline save reuses this object, so it keeps its
     * existing local id instead of getting a new one.
     */
    private PicRepair lastPic;

    /**
     * Request codes stored in the base class's REQUEST_CODE before each HTTP call, so onResponse
     * and onErrorResponse can tell which call answered.
     */
    public final static int GETPIC = 7442;
    public static final int SAVE = 7443;
    /**
     * 执行状态
     */
    private String state;
    private String description;
    private String from;
    /**
     * 修改传过来的类型(大类)
     */
    private PicRepair bigType;
    /**
     * 总消息实体
     */
    private Outrepair bean;
    /**
     * Cached location from GPSCollectService, read only in initData when taking photos is allowed.
     * When it is null, onCameraCutSuccess restarts location instead of writing capture data into
     * bigType.
     */
    private GpsInfo ginfo;
    private ScrollView sv_base;

    @Override
    @LayoutRes
    public int initLayoutId() {
        return R.layout.act_repair_takephoto;
    }

    @Override
    public void initView() {
        gdvData = (GridView) getView(R.id.meeting_takephoto_gdvData);
        kvAddress = (KeyValueView) getView(R.id.meeting_takephoto_kvAddress);
        sv_base = (ScrollView) getView(R.id.sv_base);
        kvDate = (KeyValueView) getView(R.id.meeting_takephoto_kvDate);
        editDesc = (EditText) getView(R.id.meeting_takephoto_editDesc);
        kvDistance = (KeyValueView) getView(R.id.meeting_takephoto_kvDistance);
        // Every grid tap goes to onItemClick, which chooses between the add dialog and the photo
        // menu.
        gdvData.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        loadingBottonView();
        setBottonContext(R.string.save, 0);
        hideBottomBtn(false, true, true);
        setBottonIcon(R.drawable.icon_save, R.drawable.icon_disagree);
        Bundle bundle = getBundle();
        // Both C_FLAG (execution state) and C_FLAG3 (the category record) are required; without
        // them the screen closes at once.
        if (bundle != null && bundle.containsKey("C_FLAG")
                && bundle.containsKey("C_FLAG3")) {
            String beanjson = bundle.getString(PicRepair.KEY);
            String picjason = bundle.getString(PicRepair.KEY);
            if (HyUtil.isNoEmpty(picjason)) {
                bean = JSON.parseObject(beanjson, Outrepair.class);
            }
            if (HyUtil.isNoEmpty(beanjson)) {
                lastPic = JSON.parseObject(beanjson, PicRepair.class);
            }
            state = bundle.getString("C_FLAG");
            // Both permissions start off, and the state comparisons below can only grant them.
            // Only the zxz state turns on editing and the camera; every other state leaves the
            // screen read-only.
            isEdit = false;
            isTake = false;
            if (TextUtils.equals(state, getString(R.string.dzx))) {

            } else if (TextUtils.equals(state, getString(R.string.zxz))) {
                isEdit = true;
                isTake = true;
            } else if (TextUtils.equals(state, getString(R.string.yzx))) {
                isEdit = false;
            } else if (TextUtils.equals(state, getString(R.string.ybh))) {
                isEdit = false;
            }

            // The serialized PicRepair category supplies the type and, later, the photos, the
            // title and the recorded place, time and distance.
            bigType = (PicRepair) bundle.getSerializable("C_FLAG3");
            type = bigType.getType();

            // Online values sit on the record itself, while offline values are read from its
            // nested info object. That is where an offline save in onFnOneClick also stores them.
            if (HyUtil.isNetConect(this)) {
                description = bigType.getDescription();
            } else {
                if (bigType.getInfo() != null) {
                    description = bigType.getInfo().getDescription();
                }
            }

            // The camera and the location client exist only when photos may be taken, so any null
            // checks on camera or locationUtils later also cover read-only mode.
            if (isTake) {
                camera = new CameraUtil(this, this);
                locationUtils = new LocationUtils(this, this);
                locationUtils.startLocation();
                ginfo = GPSCollectService.getLastAMapLocation();
                if (ginfo != null && HyUtil.isNoEmpty(ginfo.getAddress())) {
                    kvDate.setValue(DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm:ss"));
                    kvAddress.setValue(ginfo.getAddress());
                }
            }
            // With C_FLAG4 present and a network connection, only the "OutsideExecutionActivity"
            // origin triggers the server fetch, whose response calls updateUI. For any other
            // origin, neither the fetch nor updateUI runs here.
            if (bundle.containsKey("C_FLAG4") && HyUtil.isNetConect(this)) {
                from = bundle.getString("C_FLAG4");
                LogUtil.info(Constants.LOG_TAG, "FLAG4=" + from);
                if (from.equals("OutsideExecutionActivity")) {
                    id = bundle.getInt("id");
                    getRepairPics();
                }
            } else {
                // Offline, or without C_FLAG4, the screen draws straight from the bundle data.
                updateUI();
            }
        } else {
            finish();
        }
    }

    @Override
    public void updateUI() {
        LogUtil.info(Constants.LOG_TAG, bigType.getId() + "");
        kvAddress.setvalueLines(3);
        // The text box is rewritten from the description field on every call, so callers save the
        // typed text into that field first.
        editDesc.setText(description);

        // Online, datas is the very list held by bigType, so adding or removing grid items also
        // changes bigType's photos. Offline, an existing non-empty datas is kept, so redraws after
        // a delete or a capture don't reload it from the record.
        if (HyUtil.isNetConect(this)) {
            if (bigType.getPhotos() == null) {
                bigType.setPhotos(new ArrayList<PictureInfo>());
            }
            datas = bigType.getPhotos();
        } else {
            if (HyUtil.isEmpty(datas)) {
                datas = new ArrayList<>();
                datas = bigType.getPhotos();
            }
        }
        if (HyUtil.isNetConect(this)) {
            // Online, the server's create time is shown unless it is empty while taking photos, in
            // which case the current time is shown. Offline in take mode, the current time is
            // always shown.
            if (HyUtil.isEmpty(bigType.getCreate_time()) && isTake) {
                kvDate.setValue(DateUtil.DateToString(new Date(),
                        "yyyy-MM-dd HH:mm:ss"));
            } else {
                kvDate.setValue(bigType.getCreate_time());
            }
        } else {
            if (isTake) {
                kvDate.setValue(DateUtil.DateToString(new Date(),
                        "yyyy-MM-dd HH:mm:ss"));
            } else {
                if (bigType.getInfo() != null) {
                    kvDate.setValue(bigType.getInfo().getCreate_time());
                }
            }
        }
        // With no recorded place and the camera allowed, any running location client is destroyed
        // first, so that only one is active before a new one starts.
        if (HyUtil.isEmpty(bigType.getCreate_place()) && isTake) {
            if (locationUtils != null) {
                locationUtils.onDestroy();
            }
            locationUtils = new LocationUtils(this, this);
            locationUtils.startLocation();
        }
        if (HyUtil.isNetConect(this)) {
            kvAddress.setValue(HyUtil.isEmpty(bigType.getCreate_place()) ? "" : bigType.getCreate_place());
        } else {
            if (bigType.getInfo() != null) {
                kvAddress.setValue(HyUtil.isEmpty(bigType.getInfo().getCreate_place()) ? "" : bigType.getInfo().getCreate_place());
            }
        }
        if (HyUtil.isNetConect(this)) {
            kvDistance.setValue(HyUtil.isEmpty(bigType.getLine_distance()) ? "0" : bigType.getLine_distance());
        } else {
            if (bigType.getInfo() != null) {
                kvDistance.setValue(HyUtil.isEmpty(bigType.getInfo().getLine_distance()) ? "0" : bigType.getInfo().getLine_distance());
            }
        }

        hideBottomBtn(false, !isEdit, true);
        editDesc.setEnabled(isEdit);
        setTitle(bigType.getTitle());
        if (datas == null) {
            datas = new ArrayList<>();
        }
        // 可拍照且未满6张时，末尾补一个“添加”项
        if (isTake && datas.size() < 6) {
            // A placeholder (flag -1) is added only when the last item is not one already, so
            // repeated redraws never stack placeholders. Two photos become three items; five
            // photos plus a placeholder make six, so nothing more is added. Once that placeholder
            // is filled, six photos leave no add slot.
            if (datas.size() == 0) {
                datas.add(new PictureInfo(-1, null, null));
            } else if (datas.size() > 0
                    && datas.get(datas.size() - 1).getFlag() != -1) {
                datas.add(new PictureInfo(-1, null, null));
            }
        }
        if (adapter == null) {
            // The cell width is the screen width minus four default paddings, 12 px and two normal
            // margins, split over three columns. For example, a width of 1080 with padding 30 and
            // margin 20 gives (1080 - 172) / 3 = 302.
            int itemWidth = getResources().getDisplayMetrics().widthPixels;
            int split = 4 * getResources().getDimensionPixelSize(R.dimen.padding_default)
                    + 12 + 2 * getResources().getDimensionPixelSize(R.dimen.margin_normal);
            itemWidth = (itemWidth - split) / 3;
            adapter = new TakePhotoAdapter(context, datas, itemWidth);
            gdvData.setAdapter(adapter);
        } else {
            // Later redraws reuse the adapter and only refresh its list.
            adapter.refresh(datas);
        }
    }

    private void showPictureDlg(int position) {
        if (pictureDlg == null) {
            pictureDlg = new PictureDialog(context, this);
        }
        // The tag holds the grid position of the placeholder that was tapped; onCameraCutSuccess
        // reads it back to know which item to fill.
        pictureDlg.setTag(position);
        pictureDlg.show();
    }

    private void showPictureMenuDlg(int position) {
        if (pictureMenuDlg == null) {
            // The camera flag is passed only when the menu is first created, and the dialog is
            // reused after that.
            pictureMenuDlg = new PictureMenuDialog(context, this, isTake);
        }
        pictureMenuDlg.setTag(position);
        pictureMenuDlg.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        PictureInfo item = (PictureInfo) parent.getItemAtPosition(position);
        // Flag -1 marks the add placeholder. The description is saved first because the redraw
        // after a capture resets the text box from it.
        if (item.getFlag() == -1) {
            description = editDesc.getText().toString().trim();
            showPictureDlg(position);
        } else {
            showPictureMenuDlg(position);
        }
    }

    @Override
    public void onDlgWatchClick(PictureMenuDialog dlg) {
        int position = (Integer) dlg.getTag();
        Bundle bundle = new Bundle();
        // The full list, including any placeholder, goes to the image viewer together with the
        // tapped position.
        bundle.putSerializable("C_FLAG", (Serializable) datas);
        bundle.putInt("C_FLAG2", position);
        startAct(bundle, ImageActivity.class);
    }

    @Override
    public void onDlgDeleteClick(PictureMenuDialog dlg) {
        int position = (Integer) dlg.getTag();
        // Removal is by index. The following updateUI puts back a placeholder if the list has
        // dropped under six items.
        datas.remove(position);
        description = editDesc.getText().toString().trim();
        updateUI();
    }

    @Override
    public void onDlgCameraClick(PictureDialog dlg) {
        if (camera != null) {
            camera.onDlgCameraClick();
        }
    }

    @Override
    public void onCameraTakeSuccess(String path) {
        if (camera != null) {
            // CameraUtil crops the captured file and reports the result through
            // onCameraCutSuccess.
            camera.cropImageUri2(path, 100, 100, 1);
        }
    }

    @Override
    public void onCameraPickSuccess(String path) {

    }

    @Override
    public void onCameraCutSuccess(String path) {
        // 增加一个
        int position = (Integer) pictureDlg.getTag();
        PictureInfo item = datas.get(position);
        item.setUrl("file://" + path);
        item.setFlag(-2);
        datas.set(position, item);
        updateUI();
        if (ginfo == null) {
            if (locationUtils != null) {
                locationUtils.onDestroy();
            }
            locationUtils = new LocationUtils(this, this);
            locationUtils.startLocation();
        } else {
            bigType.setDescription(editDesc.getText().toString());
            bigType.setCreate_place(ginfo.getAddress());
            bigType.setCreate_time(DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm:ss"));
            // The image URL list is rebuilt from the grid, skipping the placeholder because its
            // URL is null.
            bigType.getImg().clear();
            for (PictureInfo info : datas) {
                if (info.getUrl() != null) {
                    bigType.getImg().add(info.getUrl());
                }
            }
            bigType.setPhotos(datas);
        }

        if (isTake && ginfo != null && HyUtil.isNoEmpty(ginfo.getAddress())) {
            kvDate.setValue(DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm:ss"));
            kvAddress.setValue(ginfo.getAddress());
        }
        // Recomputes the distance only if a location fix is still held in aMapLocation.
        setKvDistance();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and crop results are forwarded to CameraUtil, which calls back into
        // onCameraTakeSuccess or onCameraCutSuccess.
        if (camera != null) {
            camera.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // An error code of 0 means the fix succeeded; any other code only shows a toast, and
        // location keeps running.
        if (aMapLocation.getErrorCode() == 0) {// 定位成功
            this.aMapLocation = aMapLocation;
            if (HyUtil.isNoEmpty(aMapLocation.getAddress())) {
                kvDate.setValue(DateUtil.DateToString(new Date(),
                        "yyyy-MM-dd HH:mm:ss"));
                kvAddress.setValue(aMapLocation.getAddress());
                // Once a fix with an address arrives, the location client is stopped and the fix
                // is dropped. After that, setKvDistance leaves the distance unchanged until a new
                // client reports again.
                if (locationUtils != null) {
                    locationUtils.onDestroy();
                    locationUtils = null;
                    this.aMapLocation = null;
                }
            }
        } else {
            PromptManager.showToast(this, "定位失败," + aMapLocation.getErrorInfo());
        }
    }

    @Override
    protected void onFnOneClick() {
        // The placeholder is always last, so a placeholder in the first slot means no photo has
        // been taken.
        if (HyUtil.isEmpty(datas) || datas.get(0).getFlag() == -1) {
            PromptManager.showToast(this, "请至少拍一张照片");
        } else {
            if (HyUtil.isNetConect(this)) {
                upload();
            } else {
                // The trailing placeholder, recognised by its empty URL, is removed so that only
                // real photos are packed into the result.
                if (HyUtil.isNoEmpty(datas) && HyUtil.isEmpty(datas.get(datas.size() - 1).getUrl())) {
                    datas.remove(datas.size() - 1);
                }
                PicRepair rp;
                if (lastPic != null) {
                    rp = lastPic;
                } else {
                    rp = new PicRepair();
                    // A new offline record is given the current time in milliseconds as its local
                    // id.
                    rp.setLocaleID(System.currentTimeMillis());
                }
                rp.setType(type);
                rp.setPhotos(datas);
                List<String> arrStr = new ArrayList<>();
                for (PictureInfo item : datas) {
                    arrStr.add(item.getUrl());
                }
                rp.setImg(arrStr);
                // The shown values are written both into the nested info object and onto the
                // record itself, because offline reads in initData and updateUI look at info.
                ItemPic infos = new ItemPic();
                infos.setCreate_time(kvDate.getValue().toString());
                infos.setCreate_place(kvAddress.getValue().toString());
                infos.setDescription(editDesc.getText().toString());
                infos.setLine_distance(kvDistance.getValue().toString());
                rp.setInfo(infos);
                rp.setCreate_place(kvAddress.getValue().toString());
                rp.setCreate_time(kvDate.getValue().toString());
                rp.setDescription(editDesc.getText().toString());
                rp.setLine_distance(kvDistance.getValue().toString());
                if (locationUtils != null) {
                    locationUtils.onDestroy();
                    locationUtils = null;
                }
                Intent it = new Intent();
                // The caller receives the record as JSON under PicRepair.KEY.
                it.putExtra(PicRepair.KEY, JSON.toJSONString(rp));
                setResult(RESULT_OK, it);
                finish();
            }
        }
    }

    /**
     * 上传图图机制实现
     */
    private void upload() {
        // The manager works out how many items still need uploading. If there are none, the record
        // is posted straight away; otherwise the save continues in onResult.
        manager = new MultiFileManager(this, datas, this);
        if (manager.getNeedUploadSize() > 0) {
            PromptManager.showProgressDialog(this, "正在上传数据，请稍等...");
            manager.startUploadFiles();
        } else {
            submit();
        }
    }

    /**
     * 服务器提交
     */
    private void submit() {
        // Only flag-0 photos are sent, which leaves out both the placeholder (-1) and local
        // captures (-2).
        List<PictureInfo> items = new ArrayList<>();
        for (PictureInfo item : datas) {
            if (item.getFlag() == 0) {
                items.add(item);
            }
        }
        LogUtils.i(" != TYPE_ADD", items.size() + "");
        PromptManager.showProgressDialog(this, "正在上传数据，请稍等...");
        bigType.setType(type);
        bigType.setId(id);
        bigType.setUser_id(Integer.valueOf(ConfigManager.getStringValue(this, "userId")));
        bigType.setCreate_place(kvAddress.getValue().toString());
        bigType.setCreate_time(kvDate.getValue().toString());
        bigType.setDescription(editDesc.getText().toString().trim());
        bigType.setLine_distance(kvDistance.getValue().toString().trim());
        bigType.setPhotos(items);
        // Setting SAVE lets onResponse close the screen when the post succeeds.
        REQUEST_CODE = SAVE;
        HttpUtils.getInstance(context).saverepairimg(JSON.toJSONString(bigType), this, this);
    }

    @Override
    public void onResult(List<UploadFileResultBean> mUploadedFile,
                         List<UploadFileBean> mFailUploadFile) {
        // If any file fails, the whole save stops and nothing is posted, so the user can retry
        // from the same list.
        if (HyUtil.isNoEmpty(mFailUploadFile)) {
            PromptManager.closeProgressDialog();
            PromptManager.showToast(this, "部分图片上传失败，请重试");
            return;
        }
        List<PictureInfo> items = new ArrayList<>();
        for (PictureInfo item : datas) {
            if (item.getFlag() == 0) {
                items.add(item);
            }
        }
        // Uploaded results are each inserted at the front, which reverses their order. Uploads A
        // then B give [B, A, existing photos...].
        for (UploadFileResultBean item : mUploadedFile) {
            PictureInfo bean = new PictureInfo();
            bean.setBucket(item.getBucket());
            bean.setKey(item.getKey());
            bean.setHash(item.getHash());
            items.add(0, bean);
        }
        LogUtils.i(" != TYPE_ADD", items.size() + "");
        bigType.setType(type);
        bigType.setId(id);
        bigType.setUser_id(Integer.valueOf(ConfigManager.getStringValue(this, "userId")));
        bigType.setCreate_place(kvAddress.getValue().toString());
        bigType.setCreate_time(kvDate.getValue().toString());
        bigType.setDescription(editDesc.getText().toString().trim());
        bigType.setPhotos(items);
        // With no first GPS point stored for this order, the distance sent is forced to 0;
        // otherwise the value already shown is used.
        GpsInfo fristGPSInfo = GpsUtils.getInstance(this).getFirstGps(id, 5);
        if (fristGPSInfo == null) {
            kvDistance.setValue("0");
        }

        bigType.setLine_distance(kvDistance.getValue().toString());
        REQUEST_CODE = SAVE;
        HttpUtils.getInstance(context).saverepairimg(JSON.toJSONString(bigType), this, this);
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        // Removes the loading view shown by getRepairPics before handling the reply.
        restoreView(sv_base);
        switch (REQUEST_CODE) {
            case GETPIC:
                // The server's record replaces the bundle's category, and its description is
                // copied so the redraw fills the text box.
                bigType = JSON.parseObject(baseBean.getData(), PicRepair.class);
                description = bigType.getDescription();
                updateUI();
                break;
            case SAVE:
                if (locationUtils != null) {
                    locationUtils.onDestroy();
                    locationUtils = null;
                }
                // The result carries no data; the caller only learns that the save succeeded.
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

    private void getRepairPics() {
        // For ids below 1 no request is made, so neither the loading view nor a redraw happens.
        if (id >= 1) {
            REQUEST_CODE = GETPIC;
            Map<String, Object> map = new HashMap<>();
            map.put("id", id);
            map.put("type", bigType.getType());
            map.put("user_id", ConfigManager.getStringValue(this, "userId"));
            showLoading(sv_base, getString(R.string.dataLoading));
            HttpUtils.getInstance(context).getrepairimg(JSON.toJSONString(map), this, this);
        }
    }

    @Override
    protected void onErrorResponse() {
        super.onErrorResponse();
        switch (REQUEST_CODE) {
            case GETPIC:
                // A failed fetch shows an error view whose button runs the same request again.
                showEmptyView(sv_base, getString(R.string.data_err), getString(R.string.onceAgin), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getRepairPics();
                    }
                });
                break;
            default:
                break;
        }
    }

    private void setKvDistance() {
        //计算得到距离
        if (isTake) {
            //得到第一个点
            GpsInfo fristGPSInfo = GpsUtils.getInstance(this).getFirstGps(id, 5);
            if (fristGPSInfo == null) {
                kvDistance.setValue("0");
            } else if (aMapLocation != null) {
                LatLng latLng1 = new LatLng(fristGPSInfo.getDLatitude(), fristGPSInfo.getDLongitude());
                LatLng latLng2 = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                // The straight-line distance in metres is shown in kilometres, so 2500 m becomes
                // 2.5 before formatting.
                float lineDistance = AMapUtils.calculateLineDistance(latLng1, latLng2);
                kvDistance.setValue("" + DataFormatUtil.floatFormat(lineDistance / 1000));
                // A fix without an address is reverse-geocoded, and the label is filled in
                // asynchronously when the result arrives.
                if (aMapLocation.getAddress() == null || aMapLocation.getAddress().equals("")) {
                    LatLonPoint p = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    GpsUtils.getInstance(this).getAddressByLocation(p, new GpsUtils.OnAddressResultLinstener() {
                        @Override
                        public void onResult(String addr) {
                            kvAddress.setValue(addr);
                        }
                    });
                }
            }

        }

    }


    @Override
    protected void onBack() {
        // Stops location updates before leaving, as the save paths also do.
        if (locationUtils != null) {
            locationUtils.onDestroy();
            locationUtils = null;
        }
        super.onBack();
    }
}
