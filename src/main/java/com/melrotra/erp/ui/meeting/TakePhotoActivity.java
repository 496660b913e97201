/*
 * Shows a grid of photos for one photo category of a meeting or roadshow form, lets the user
 * shoot, crop, view and delete them, and saves them with time, address, coordinates and a
 * description. initData reads the category, menu and state from the bundle and decides whether
 * shooting and editing are allowed. updateUI then rebuilds the grid from bigType, which the
 * camera, delete and location callbacks update first. Saving either uploads new files through
 * MultiFileManager and then posts the category as JSON, or, when offline during capture, hands a
 * RoadShowPic back to the caller.
 */
package com.melrotra.erp.ui.meeting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.melrotra.erp.adapter.meeting.TakePhotoAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.UploadFileBean;
import com.melrotra.erp.bean.UploadFileResultBean;
import com.melrotra.erp.bean.meeting.PicBigType;
import com.melrotra.erp.bean.meeting.PictureInfo;
import com.melrotra.erp.bean.prospect.PictureMenu;
import com.melrotra.erp.bean.roadshow.RoadShowApplyListBean;
import com.melrotra.erp.bean.roadshow.RoadShowPic;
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
import com.melrotra.erp.utils.DateUtil;
import com.melrotra.erp.utils.FileUtils;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LocationUtils;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.MultiFileManager;
import com.melrotra.erp.utils.OSUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.KeyValueView;
import com.melrotra.merchantmanage.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TakePhotoActivity extends BaseActivity implements AdapterView.OnItemClickListener, CameraUtil.CameraDealListener, PictureDialog.PictureDlgListener, PictureMenuDialog.PictureMenuDlgListener, AMapLocationListener, MultiFileManager.IFileUploadListener {


    private LinearLayout llyMain;
    private GridView gdvData;
    private TextView kvAddress;
    private KeyValueView kvDate;
    private EditText editDesc;

    private PictureDialog pictureDlg;
    private PictureMenuDialog pictureMenuDlg;
    private TakePhotoAdapter adapter;
    /**
     * Photo category being edited; its picture list, time, address and description are what
     * updateUI displays and what submit posts.
     */
    private PicBigType bigType;
    /**
     * Grid items: flag -1 marks the add placeholder, -2 a freshly cropped local file, and 0 an
     * entry that submit and onResult pass through unchanged.
     */
    private List<PictureInfo> datas;
    private PictureMenu menu;
    private CameraUtil camera;
    private int id;

    private LocationUtils locationUtils;
    private AMapLocation aMapLocation;
    /**
     * Form state string from C_FLAG, compared with resource strings to set isTake and isEdit.
     */
    private String state;
    /**
     * True only in the zxz state; it enables the camera, location updates and the add placeholder.
     */
    private boolean isTake;
    private boolean isEdit;
    private String from;
    private TextView tvtitle;
    /**
     * Offline record passed in under RoadShowPic.KEY; it is reused on an offline save so its
     * LocaleID is kept, and it is removed from bean's local list after a successful post.
     */
    private RoadShowPic lastPic;
    private RoadShowApplyListBean bean;
    /**
     * Location used for the address; it starts as the last stored GPS record for this category and
     * is replaced by each successful fix.
     */
    private GpsInfo ginfo;
    private int businesss;
    /**
     * Name of the pending camera file, needed to rebuild its path on devices where
     * OSUtil.checkCameraMODEL() is true.
     */
    private String mFileName;

    @Override
    @LayoutRes
    public int initLayoutId() {
        return R.layout.act_meeting_takephoto;
    }

    @Override
    public void initView() {

        llyMain = (LinearLayout) getView(R.id.takephoto_llyMain);
        gdvData = (GridView) getView(R.id.meeting_takephoto_gdvData);
        kvAddress = (TextView) getView(R.id.meeting_takephoto_kvAddress);
        kvDate = (KeyValueView) getView(R.id.meeting_takephoto_kvDate);
        editDesc = (EditText) getView(R.id.meeting_takephoto_editDesc);
        tvtitle = (TextView) getView(R.id.takePhoto_tvtitle);
        gdvData.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        loadingBottonView();
        setBottonContext(getString(R.string.save), "");
        setBottonIcon(R.drawable.icon_save, R.drawable.icon_disagree);
        Bundle bundle = getBundle();
        // All three flags are required; without them the screen finishes at once, since menu and
        // bigType would be missing.
        if (bundle != null && bundle.containsKey("C_FLAG") && bundle.containsKey("C_FLAG2") && bundle.containsKey("C_FLAG3")) {
            String str = bundle.getString(RoadShowPic.KEY);
            String strBean = bundle.getString("roadShowApplyListBean");
            if (HyUtil.isNoEmpty(str)) {
                lastPic = JSON.parseObject(str, RoadShowPic.class);
            }
            if (HyUtil.isNoEmpty(strBean)) {
                bean = JSON.parseObject(strBean, RoadShowApplyListBean.class);
            }
            String title = bundle.getString("C_FLAG4");
            tvtitle.setText(title);
            state = bundle.getString("C_FLAG");
            isEdit = false;
            isTake = false;
            // dzx leaves both flags false, zxz allows shooting and editing, yzx and ybh allow
            // editing without shooting, and any other state leaves both false.
            if (!TextUtils.equals(state, getString(R.string.dzx))) {
                if (TextUtils.equals(state, getString(R.string.zxz))) {
                    isEdit = true;
                    isTake = true;
                } else if (TextUtils.equals(state, getString(R.string.yzx))) {
                    isEdit = true;
                } else if (TextUtils.equals(state, getString(R.string.ybh))) {
                    isEdit = true;
                }
            }
            menu = (PictureMenu) bundle.getSerializable("C_FLAG2");
            bigType = (PicBigType) bundle.getSerializable("C_FLAG3");
            businesss = bundle.getInt("C_FLAG5");
            LogUtil.info(Constants.LOG_TAG, "isTake= " + isTake);
            // Camera and location objects exist only while shooting is allowed, so later callbacks
            // check them for null.
            if (isTake) {
                camera = new CameraUtil(this, this);
                locationUtils = new LocationUtils(this, this);
                locationUtils.startLocation();
            }
            // Loads the last GPS record for this category with the business argument 2, so an
            // address is known before a new fix arrives.
            ginfo = GpsUtils.getInstance(this).getLastGps(bigType.getId(), 2);
            hideBottomBtn(false, !isEdit, true);
            editDesc.setEnabled(isEdit);
            setTitle(menu.getTitle());
            updateUI();

        } else {
            finish();
        }
    }

    @Override
    public void updateUI() {
        Log.i(Constants.ZDY, "updateUI() ");
        // Text fields are overwritten from bigType on every call, so callers store the current
        // description into bigType before calling this.
        if (bigType != null) {
            if (HyUtil.isNoEmpty(bigType.getPic_save_list())) {
                datas = bigType.getPic_save_list();
            }
            kvDate.setValue(bigType.getPic_time());
            kvAddress.setText(bigType.getPic_address());
            editDesc.setText(bigType.getDescription());
        }
        if (datas == null) {
            datas = new ArrayList<PictureInfo>();
        }
        // Appends the add placeholder while shooting is allowed, the list has under six items and
        // its last item is not already a placeholder. Example: 2 photos become 2 photos plus a
        // placeholder, while 5 photos plus a placeholder (6 items) get nothing more, so at most
        // six photos can be shot.
        if (isTake && datas.size() < 6) {
            if (datas.size() == 0) {
                datas.add(new PictureInfo(-1, null, null));
            } else if (datas.size() > 0) {
                if (datas.get(datas.size() - 1).getFlag() != -1) {
                    datas.add(new PictureInfo(-1, null, null));
                }
            }
        }
        if (adapter == null) {
            // Three columns: screen width minus four default paddings, 12 pixels and two normal
            // margins, divided by 3 with integer division. Example: width 1080, padding 20 and
            // margin 30 give a split of 152 and an item width of (1080 - 152) / 3 = 309.
            int itemWidth = getResources().getDisplayMetrics().widthPixels;
            int split = getResources().getDimensionPixelSize(R.dimen.padding_default) * 4 + 12 + 2 * getResources().getDimensionPixelSize(R.dimen.margin_normal);
            itemWidth = (itemWidth - split) / 3;
            adapter = new TakePhotoAdapter(context, datas, itemWidth);
            gdvData.setAdapter(adapter);
        } else {
            adapter.refresh(datas);
        }
    }

    /**
     * The dialog is created once and reused; its tag carries the grid position so the callbacks
     * know which item to act on.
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
            pictureMenuDlg = new PictureMenuDialog(context, this, isTake);
        }
        pictureMenuDlg.setTag(position);
        pictureMenuDlg.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PictureInfo item = (PictureInfo) parent.getItemAtPosition(position);
        // The placeholder opens the camera dialog, and any real photo opens the view/delete menu.
        if (item.getFlag() == -1) {
            LogUtil.info(Constants.LOG_TAG, "TakePhotoActivity " + position);
            showPictureDlg(position);
        } else {
            showPictureMenuDlg(position);
        }
    }

    @Override
    public void onDlgWatchClick(PictureMenuDialog dlg) {
        // Passes the whole list, placeholder included, and the tapped index to the image viewer.
        int position = (Integer) dlg.getTag();
        Bundle bundle = new Bundle();
        bundle.putSerializable("C_FLAG", (Serializable) datas);
        bundle.putInt("C_FLAG2", position);
        startAct(bundle, ImageActivity.class);
    }

    @Override
    public void onDlgDeleteClick(PictureMenuDialog dlg) {
        int position = (Integer) dlg.getTag();
        // The description is stored first because updateUI resets the text box from bigType.
        // updateUI also appends a placeholder if the removal left none at the end, for example
        // after deleting one of six photos.
        bigType.setDescription(editDesc.getText().toString());
        datas.remove(position);
        updateUI();
    }

    @Override
    public void onDlgCameraClick(PictureDialog dlg) {
        if (camera != null) {
            // Time-based name for the shot, kept so onActivityResult can rebuild the file path.
            mFileName = "taixiang" + System.currentTimeMillis();
            camera.onDlgCameraClick(mFileName);
        }
    }

    @Override
    public void onCameraTakeSuccess(String path) {
        if (camera != null) {
            // Passes the captured file on to cropping; onCameraCutSuccess receives the result.
            camera.cropImageUri2(path, 1, 1, 100);
        }
    }

    @Override
    public void onCameraPickSuccess(String path) {

    }

    @Override
    public void onCameraCutSuccess(String path) {
        // The camera dialog's tag is the placeholder's position, so the cropped file replaces the
        // placeholder in place and is marked -2.
        int position = (Integer) pictureDlg.getTag();
        PictureInfo item = datas.get(position);
        item.setUrl("file://" + path);
        item.setFlag(-2);
        datas.set(position, item);
        kvDate.setValue(DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm:ss"));

        // Three cases, each writing the description, time and list into bigType before updateUI
        // rereads it. Offline, the address stays empty. Online with no location, a new fix is
        // started and the address is left for onLocationChanged to fill. Otherwise the known
        // address is used.
        if (!HyUtil.isNetConect(this)) {
            kvAddress.setText("");
            bigType.setDescription(editDesc.getText().toString());
            bigType.setPic_address("");
            bigType.setPic_time(DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm:ss"));
            bigType.setPic_save_list(datas);
        } else if (ginfo == null) {
            if (locationUtils != null) {
                locationUtils.onDestroy();
            }
            locationUtils = new LocationUtils(this, this);
            locationUtils.startLocation();
            kvAddress.setText("");
            bigType.setDescription(editDesc.getText().toString());
            bigType.setPic_address("");
            bigType.setPic_time(DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm:ss"));
            bigType.setPic_save_list(datas);
        } else {
            kvAddress.setText(ginfo.getAddress());
            bigType.setDescription(editDesc.getText().toString());
            bigType.setPic_address(ginfo.getAddress());
            bigType.setPic_time(DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm:ss"));
            bigType.setPic_save_list(datas);
        }
        updateUI();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded only when the camera exists. On models matched by
        // OSUtil.checkCameraMODEL(), the returned intent is replaced by one carrying the file path
        // under FileUtils.getMainPath(), and nothing is forwarded if no shot name was set.
        super.onActivityResult(requestCode, resultCode, data);
        if (camera != null) {
            if (OSUtil.checkCameraMODEL()) {
                if (mFileName != null) {
                    Intent i = new Intent();
                    i.putExtra("INTENT_FILEPATH", FileUtils.getMainPath() + "/" + mFileName);
                    camera.onActivityResult(requestCode, resultCode, i);
                }

            } else {
                camera.onActivityResult(requestCode, resultCode, data);
            }
        }

    }

    /**
     * 高德定位的结果
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 means a valid fix; a failed fix leaves ginfo unchanged.
        if (aMapLocation.getErrorCode() == 0) {
            this.aMapLocation = aMapLocation;
            ginfo = new GpsInfo();
            ginfo.setLongitude(aMapLocation.getLongitude());
            ginfo.setLatitude(aMapLocation.getLatitude());
            ginfo.setAddress(aMapLocation.getAddress());
            // Fills the address only when the category has none yet, so an address already shown
            // is not replaced by later fixes.
            if (bigType != null && HyUtil.isEmpty(bigType.getPic_address()) && HyUtil.isNoEmpty(ginfo.getAddress())) {
                kvAddress.setText(ginfo.getAddress());
                bigType.setPic_address(ginfo.getAddress());
            }
        }

    }

    /**
     * 保存 tollbar
     */
    @Override
    protected void onFnOneClick() {
        // The placeholder is always appended at the end, so a placeholder in first place means no
        // photo has been taken.
        if (HyUtil.isEmpty(datas) || datas.get(0).getFlag() == -1) {
            PromptManager.showToast(this, "请至少拍一张照片");
            return;
        }

        // Online, a location without an address is first reverse-geocoded and upload follows from
        // that callback; otherwise upload runs at once, even with no location.
        if (HyUtil.isNetConect(this)) {
            if (ginfo != null && HyUtil.isEmpty(ginfo.getAddress())) {
                searchAddress(businesss);
            } else {
                upload();
            }

        } else {
            // Offline saving works only in the zxz state; in any other state the button does
            // nothing without a network.
            if (TextUtils.equals(state, getString(R.string.zxz))) {
                //去掉末尾的添加占位项
                if (HyUtil.isNoEmpty(datas) && HyUtil.isEmpty(datas.get(datas.size() - 1).getUrl())) {
                    datas.remove(datas.size() - 1);
                }
                RoadShowPic rp = null;
                // Reusing lastPic keeps its LocaleID, which onResponse later uses to drop the
                // local copy; a new record gets the current time in milliseconds as its id.
                if (lastPic != null) {
                    rp = lastPic;
                } else {
                    rp = new RoadShowPic();
                    rp.setLocaleID(System.currentTimeMillis());
                }
                rp.setPic_save_list(datas);//照片
                rp.setPic_list_id(bigType.getPic_list_id());//大类
                rp.setPic_time(kvDate.getValue().toString());
                rp.setDescription(editDesc.getText().toString());
                // Sets the need-search flag to 1 and leaves the address empty; coordinates come
                // from the last stored GPS record when one exists.
                rp.setNeedserch(1);
                rp.setPic_address("");
                GpsInfo lastInfo = GpsUtils.getInstance(this).getLastGps(bigType.getId(), 2);
                if (lastInfo != null) {
                    rp.setLatitude(Double.parseDouble(lastInfo.getLatitude()));
                    rp.setLongitude(Double.parseDouble(lastInfo.getLongitude()));
                }
                // The record is returned to the caller as JSON with RESULT_OK, and location
                // updates are stopped before finishing.
                Intent it = new Intent();
                it.putExtra(RoadShowPic.KEY, JSON.toJSONString(rp));
                setResult(RESULT_OK, it);
                if (locationUtils != null) {
                    locationUtils.onDestroy();
                    locationUtils = null;
                }
                finish();
            }
        }

    }

    private MultiFileManager manager;

    private void upload() {
        // A new manager is built from the current list each time; when it reports nothing to
        // upload, the category is posted directly.
        manager = new MultiFileManager(this, datas, this);
        if (manager.getNeedUploadSize() > 0) {
            PromptManager.showProgressDialog(TakePhotoActivity.this, "正在上传数据，请稍等...");
            manager.startUploadFiles();
        } else {
            submit();
        }

    }

    /**
     * 提价数据
     */
    private void submit() {
        // Only flag-0 entries are sent here; placeholders and entries with other flags are
        // dropped.
        List<PictureInfo> items = new ArrayList<>();
        for (PictureInfo item : this.datas) {
            if (item.getFlag() == 0) {
                items.add(item);
            }
        }
        LogUtils.i(" != TYPE_ADD", items.size() + "");
        PromptManager.showProgressDialog(TakePhotoActivity.this, "正在上传数据，请稍等...");
        bigType.setPic_address(kvAddress.getText().toString());
        // Coordinates are copied only when a location is known.
        if (ginfo != null) {
            bigType.setLongitude(ginfo.getLongitude());
            bigType.setLatitude(ginfo.getLatitude());
        }
        bigType.setPic_time(kvDate.getValue().toString());
        bigType.setDescription(editDesc.getText().toString().trim());
        bigType.setPic_save_list(items);

        // Form type 50 posts to the meeting endpoint and 51 to the roadshow endpoint; for any
        // other type no request is made. Replies arrive in onResponse.
        switch (bigType.getFormType()) {
            case 50:
                HttpUtils.getInstance(context).addMeetingPhoto(JSON.toJSONString(bigType), this, this);
                break;
            case 51:
                HttpUtils.getInstance(context).getAddRoadshowPhoto(JSON.toJSONString(bigType), this, this);
                break;
            default:
                break;
        }

    }


    /**
     * 上传图片返回结果
     *
     * @param mUploadedFile
     * @param mFailUploadFile
     */
    @Override
    public void onResult(List<UploadFileResultBean> mUploadedFile, List<UploadFileBean> mFailUploadFile) {
        // Any failed file stops the save with a prompt, so nothing is posted until every file has
        // uploaded.
        if (HyUtil.isNoEmpty(mFailUploadFile)) {
            PromptManager.closeProgressDialog();
            PromptManager.showToast(this, "部分图片上传失败，请重试");
            return;
        }
        // Flag-0 entries are kept and each uploaded file is inserted at the front. Example: 2 kept
        // entries plus uploads A, B, C give the list C, B, A, then the 2 kept entries.
        List<PictureInfo> items = new ArrayList<>();
        for (PictureInfo item : this.datas) {
            if (item.getFlag() == 0) {
                items.add(item);
            }
        }
        for (UploadFileResultBean item : mUploadedFile) {
            PictureInfo bean = new PictureInfo();
            bean.setBucket(item.getBucket());
            bean.setKey(item.getKey());
            bean.setHash(item.getHash());
            items.add(0, bean);
        }
        LogUtils.i(" != TYPE_ADD", items.size() + "");
        bigType.setPic_address(kvAddress.getText().toString());
        bigType.setPic_time(kvDate.getValue().toString());
        bigType.setDescription(editDesc.getText().toString().trim());
        bigType.setPic_save_list(items);

        // Only for form type 51 are the coordinates copied, as strings; the meeting post carries
        // whatever coordinates bigType already holds.
        switch (bigType.getFormType()) {
            case 50:
                HttpUtils.getInstance(context).addMeetingPhoto(JSON.toJSONString(bigType), this, this);
                break;
            case 51:
                if (ginfo != null) {
                    bigType.setLatitude(String.valueOf(ginfo.getLatitude()));
                    bigType.setLongitude(String.valueOf(ginfo.getLongitude()));
                }
                HttpUtils.getInstance(TakePhotoActivity.this).getAddRoadshowPhoto(JSON.toJSONString(bigType), this, this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        // Runs after a successful post: it confirms, stops location updates and removes the
        // matching offline record before returning RESULT_OK.
        PromptManager.showToast(this, "保存成功");
        if (locationUtils != null) {
            locationUtils.onDestroy();
            locationUtils = null;
        }
        //如果拍照集合里面存在这张照片 就删除然后保存
        if (bean != null && lastPic != null) {
            // Records are matched by LocaleID. The loop breaks right after removing, because
            // continuing a for-each loop over a list just changed this way can throw a
            // ConcurrentModificationException.
            for (RoadShowPic roadShowPic : bean.getLocalPicList()) {
                if (roadShowPic.getLocaleID() == lastPic.getLocaleID()) {
                    bean.getLocalPicList().remove(roadShowPic);
                    break;
                }

            }

            // The bean's JSON is regenerated after the removal and saved through GpsUtils.
            bean.setCurJson(JSON.toJSONString(bean));
            GpsUtils.getInstance(TakePhotoActivity.this).saveOnlyOne(bean, null);
        }
        setResult(RESULT_OK);
        finish();
    }

    private void getRepairPics() {
        HttpUtils utils = HttpUtils.getInstance(this);
        // Requests repair images only for a positive id, sending the id, the menu type and the
        // stored user id as JSON.
        if (id >= 1) {
            Map<String, String> map = new HashMap<>();
            map.put("id", id + "");
            map.put("type", menu.getType() + "");
            map.put("user_id", ConfigManager.getStringValue(this, "userId"));
            utils.getrepairimg(JSON.toJSONString(map), this, this);
        }

    }

    @Override
    public void onResponse(String response) {
        super.onResponse(response);
    }


    //根据记录的经纬度检索地址，然后上传
    private void searchAddress(int businesss) {
        LatLonPoint point = null;
        // Runs only when both the category id and the business code are positive; the stored GPS
        // record for that pair is preferred over the fresh fix in ginfo.
        if (bigType.getId() > 0 && businesss > 0) {
            GpsInfo gpsInfo = GpsUtils.getInstance(this).getLastGps(bigType.getId(), businesss);
            if (gpsInfo != null) {
                point = new LatLonPoint(Double.valueOf(gpsInfo.getLatitude()), Double.valueOf(gpsInfo.getLongitude()));
            } else if (ginfo != null) {
                //刚定位的
                point = new LatLonPoint(Double.parseDouble(ginfo.getLatitude()), Double.parseDouble(ginfo.getLongitude()));
            }
            LogUtil.info(Constants.LOG_TAG, "检索的经纬度=" + point.getLatitude() + "," + point.getLongitude());
            if (point != null) {
                // The callback shows the address found, resets the time to now and then starts
                // upload, so saving continues only once the lookup answers.
                GpsUtils.getInstance(this).getAddressByLocation(point, new GpsUtils.OnAddressResultLinstener() {
                    @Override
                    public void onResult(String address) {
                        kvAddress.setText(address);
                        kvDate.setValue(DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm:ss"));
                        upload();
                    }
                });
            }
        }

    }

    @Override
    protected void onBack() {
        // Location updates are stopped before the screen is left through the back action.
        if (locationUtils != null) {
            locationUtils.onDestroy();
            locationUtils = null;
        }
        super.onBack();
    }
}
