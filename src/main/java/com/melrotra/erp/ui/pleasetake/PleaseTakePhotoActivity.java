/*
 * Shows and saves the on-site photo record for one collection task. It loads the stored record
 * from the server and shows its photos in a grid, with an add tile at the end while there are
 * fewer than six entries. The user can capture new photos, and the screen records place, time,
 * distance and a note with them. The check_stats value from the launching bundle decides whether
 * photos can be taken and the note edited. Every network reply lands in onResponse, which picks
 * its branch from REQUEST_CODE, so each request sets that field just before it is sent. Saving
 * first uploads local images through MultiFileManager, whose onResult callback posts the record;
 * when the manager reports nothing to upload, submit posts it directly.
 */
package com.melrotra.erp.ui.pleasetake;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.melrotra.erp.bean.liquidate.ClearPhotoInfo;
import com.melrotra.erp.bean.meeting.PictureInfo;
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
import com.melrotra.erp.utils.MultiFileManager;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.MyGridView;
import com.melrotra.merchantmanage.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PleaseTakePhotoActivity extends BaseActivity implements
        GpsUtils.OnAddressResultLinstener, AMapLocationListener,
        MultiFileManager.IFileUploadListener, PictureMenuDialog.PictureMenuDlgListener,
        PictureDialog.PictureDlgListener, AdapterView.OnItemClickListener, CameraUtil.CameraDealListener {

    /**
     * Request codes stored in REQUEST_CODE so that onResponse can tell the load reply from the
     * save reply.
     */
    public final static int GETCLEARIMG = 1, SAVECLEARIMG = 2;

    private EditText et_note;
    private MyGridView gv_photo;
    private TextView tv_address;
    private TextView tv_time;
    private TextView tv_distance;

    /**
     * Record loaded from the server and sent back on save; it stays null if the load fails and no
     * photo has been captured yet.
     */
    private ClearPhotoInfo bigType;
    /**
     * Grid entries: flag -1 is the add tile, -2 an image captured and cropped on this device, and
     * 0 an image already kept on the server.
     */
    private List<PictureInfo> datas;

    private PictureDialog pictureDlg;
    private PictureMenuDialog pictureMenuDlg;

    private TakePhotoAdapter mAdapter;
    private CameraUtil camera;
    private boolean isTake;
    private boolean isEdit;
    private int customerId;
    /**
     * Key for the locally stored GPS fixes, used for the address lookup and the distance;
     * customerId is what goes to the server.
     */
    private int id;

    private String check_stats;

    /**
     * Zero marks a new record, for which updateUI shows the live address instead of the stored
     * place.
     */
    private int status;

    private LinearLayout llyMain;

    private MultiFileManager manager;

    private LocationUtils locationUtils;
    /**
     * Set only by a successful location callback; a capture can start once this or address is
     * present.
     */
    private AMapLocation aMapLocation;
    private String address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pleasetake_photo);
        // Without the bundle all these keep their defaults, check_stats stays null, and initView
        // stops before loading anything.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            status = bundle.getInt("status");
            customerId = bundle.getInt("C_FLAG");
            id = bundle.getInt("C_FLAG2");
            check_stats = bundle.getString("C_FLAG3");
        }
        setTitle("清收现场照片");
        loadingBottonView();
        hideBottomBtn(false, false, true);
        setBottonContext("保存", "");
        initView();
    }

    @Override
    public void initView() {
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_distance = (TextView) getView(R.id.tv_distance);
        et_note = (EditText) findViewById(R.id.et_note);
        gv_photo = (MyGridView) findViewById(R.id.gv_photo);
        llyMain = (LinearLayout) getView(R.id.photo_llyMain);

        gv_photo.setOnItemClickListener(this);

        // An empty check_stats returns here, before the camera setup and the data load, so the
        // grid is never filled.
        if (HyUtil.isEmpty(check_stats)) {
            return;
        }
        // Both flags start false, so DZX and any unrecognized code leave the screen read-only; ZXZ
        // and YBH allow taking photos and editing, and YZX allows editing only.
        isEdit = false;
        isTake = false;
        if (TextUtils.equals(check_stats, "DZX")) { // 待执行

        } else if (TextUtils.equals(check_stats, "ZXZ")) { // 执行中
            isEdit = true;
            isTake = true;
        } else if (TextUtils.equals(check_stats, "YZX")) { // 已执行
            isEdit = true;
        } else if (TextUtils.equals(check_stats, "YBH")) { // 已驳回
            isEdit = true;
            isTake = true;
        }

        // 如果能拍照
        if (isTake) {
            camera = new CameraUtil(this, this);
            // 获取定位信息
            locationUtils = new LocationUtils(this, this);
            locationUtils.startLocation();
            // 根据最近一次定位获取地址
            if (id > 0) {
                GpsInfo lastGps = GpsUtils.getInstance(this).getLastGps(id, 3);
                if (lastGps != null) {
                    LatLonPoint point = new LatLonPoint(
                            lastGps.getDLatitude(), lastGps.getDLongitude());
                    GpsUtils.getInstance(this).getAddressByLocation(point, this);
                }
            }

        }
        hideBottomBtn(false, !isEdit, true);// 底部按钮是否显示
        et_note.setEnabled(isEdit);
        // Offline shows the no-data layout, but the load request below is still sent.
        if (!HyUtil.isNetConect(this)) {
            showNoDataLly(llyMain);
        }
        getClearimg();
    }

    @Override
    public void updateUI() {
        super.updateUI();
        if (bigType != null) {
            // The server list replaces datas only when it is non-empty, so an empty list keeps the
            // entries already held.
            if (HyUtil.isNoEmpty(bigType.getScene_img_names())) {
                datas = bigType.getScene_img_names();
            }
            et_note.setText(bigType.getScene_img_description());
            tv_time.setText(bigType.getScene_img_create_time());
            tv_address.setText(bigType.getScene_img_create_place());
            // 如果是0，新建的
            if (status == 0) {
                //新建的时候获取定位信息
                if (aMapLocation != null) {
                    tv_address.setText(address);
                } else {
                    LocationUtil.getInstance(context, this).startLocation();
                }
            } else {
                tv_address.setText(bigType.getScene_img_create_place());
            }
            tv_distance.setText(bigType.getScene_img_line_distance());
        }

        if (datas == null) {
            datas = new ArrayList<PictureInfo>();
        }

        // With five photos an add tile is appended, giving six tiles; once a capture fills it,
        // size is six and no tile is added. The last-item check stops repeated calls from adding a
        // second tile.
        if (isTake && datas.size() < 6) {
            if (datas.size() == 0) {
                datas.add(new PictureInfo(-1, null, null));
            } else if (datas.size() > 0) {
                if (datas.get(datas.size() - 1).getFlag() != -1) {
                    datas.add(new PictureInfo(-1, null, null));
                }
            }
        }

        // The adapter is built once; later calls only refresh it, because datas may now be a
        // different list taken from bigType.
        if (mAdapter == null) {
            int width = getResources().getDisplayMetrics().widthPixels;
            int gvPadding = getResources().getDimensionPixelSize(
                    R.dimen.padding_default);
            int gvSpace = getResources().getDimensionPixelSize(
                    R.dimen.margin_normal);
            // Three columns share the screen width. Example: width 1080, padding 16, space 8 gives
            // 64 + 12 + 16 = 92, so each cell is (1080 - 92) / 3 = 329 pixels.
            int gvWidth = 4 * gvPadding + 12 + 2 * gvSpace;
            width = (width - gvWidth) / 3;
            mAdapter = new TakePhotoAdapter(context, datas, width);
            gv_photo.setAdapter(mAdapter);
        } else {
            mAdapter.refresh(datas);
        }
    }

    private void getClearimg() {
        // The reply is handled in onResponse under GETCLEARIMG, which fills bigType and redraws
        // the grid.
        REQUEST_CODE = GETCLEARIMG;
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("user_id", ConfigManager.getStringValue(this, "userId"));
        params.put("customer_id", customerId);
        params.put("id", customerId);
        PromptManager.showProgressDialog(this, "数据获取中.....");
        HttpUtils.getInstance(this).getClearimg(JSON.toJSONString(params), this,
                this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_agree:
                // The add tile is always appended last, so a -1 flag at index 0 means there is no
                // real photo.
                if (!HyUtil.isEmpty(datas)
                        && datas.get(0).getFlag() != -1) {
                    savePic();
                } else {
                    PromptManager.showToast(this, "请至少拍一张照片");
                }
                break;

            default:
                break;
        }
    }

    /**
     * 保存图片
     */
    private void savePic() {
        // A new manager is built over the whole grid list for each save; pending uploads continue
        // in onResult, otherwise the record is posted straight away.
        manager = new MultiFileManager(this, datas, this);
        if (manager.getNeedUploadSize() > 0) {
            PromptManager.showProgressDialog(this, "正在上传数据，请稍等...");
            manager.startUploadFiles();
        } else {
            submit();
        }
    }

    private void submit() {
        // Only flag 0 entries are posted as photos. The time is the current moment, and the place
        // and distance are read back from the displayed text.
        List<PictureInfo> photos = new ArrayList<PictureInfo>();
        for (PictureInfo pic : datas) {
            if (pic.getFlag() == 0) {
                photos.add(pic);
            }
        }
        REQUEST_CODE = SAVECLEARIMG;
        LogUtils.i(" != TYPE_ADD", photos.size() + "");

        PromptManager.showProgressDialog(this, "正在上传数据，请稍等...");
        bigType.setScene_img_create_place(tv_address.getText().toString());
        bigType.setScene_img_create_time(DateUtil.DateToString(new Date(),
                "yyyy-MM-dd HH:mm:ss"));
        bigType.setScene_img_description(et_note.getText().toString().trim());
        bigType.setPhotos(photos);
        bigType.setId(customerId);
        bigType.setScene_img_line_distance(tv_distance.getText().toString());
        PromptManager.showProgressDialog(this, "图片上传中......");
        HttpUtils.getInstance(context).saveClearimg(JSON.toJSONString(bigType),
                this, this);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // AMap reports success as error code 0; only then are the location and address stored, and
        // a failure keeps the previous values.
        if (amapLocation.getErrorCode() == 0) {
            address = amapLocation.getAddress();
            aMapLocation = amapLocation;
        } else {
            PromptManager.showToast(this, "定位失败," + amapLocation.getErrorInfo());
        }
    }

	@Override
	public void onCameraTakeSuccess(String url) {
		// camera exists only when isTake is true; the captured image is handed to CameraUtil for
		// cropping.
		if (camera != null) {
			camera.cropImageUri2(url, 100, 100, 1);
		}
	}

	@Override
	public void onCameraPickSuccess(String url) {
	}

	@Override
	public void onCameraCutSuccess(String url) {
		// The position is the tag set in showPictureDlg, i.e. the add tile that was tapped; that
		// entry becomes the local image in place, and updateUI appends a new add tile if there is
		// room.
		int position = (Integer) pictureDlg.getTag();
		PictureInfo picture = datas.get(position);

		picture.setUrl("file://" + url);
		picture.setFlag(-2);

		// Without a live fix this only restarts location: the image stays in the grid, but
		// bigType's place, time and distance are not updated.
		if (aMapLocation == null) {
			LocationUtil.getInstance(context, this).startLocation();
		} else {
			if (bigType == null) {
				bigType = new ClearPhotoInfo();
			}

			datas.set(position, picture);

			// bigType holds the grid list itself, so updateUI reads back the same list.
			bigType.setScene_img_names(datas);
			bigType.setScene_img_description(et_note.getText().toString().trim());
			bigType.setScene_img_create_place(address);
			bigType.setScene_img_create_time(DateUtil.DateToString(new Date(),
					"yyyy-MM-dd HH:mm:ss"));

			// The straight-line distance between the first and last stored fixes for id is given
			// in kilometres. Example: 2500 m becomes 2.5 before floatFormat. It stays "0.0" if
			// either fix is missing.
			GpsInfo fristGps = GpsUtils.getInstance(this).getFirstGps(id, 3);
			GpsInfo lastGps = GpsUtils.getInstance(this).getLastGps(id, 3);

			String distance = "0.0";

			if (fristGps != null && lastGps != null) {
				float tDis = AMapUtils.calculateLineDistance(new LatLng(
						fristGps.getDLatitude(), fristGps.getDLongitude()),
						new LatLng(lastGps.getDLatitude(), lastGps
								.getDLongitude()));
				distance = "" + DataFormatUtil.floatFormat(tDis / 1000);
			}

			bigType.setScene_img_line_distance(distance);
		}

		updateUI();

	}

    @Override
    protected void onResponse(BaseBean bean) {
        super.onResponse(bean);
        switch (REQUEST_CODE) {
            case GETCLEARIMG:
                // Replaces any record built locally, then redraws the grid and fields from the
                // server data.
                bigType = JSON.parseObject(bean.getData(), ClearPhotoInfo.class);
                updateUI();
                break;
            case SAVECLEARIMG:
                PromptManager.showToast(this, "上传成功");
                finish();
                break;
        }
    }

    @Override
    protected void status500() {
        super.status500();
        // Redraws even after a server error, so an editable screen still gets its add tile.
        updateUI();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the results so CameraUtil receives the capture and crop results it started.
        if (camera != null) {
            camera.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        PictureInfo info = (PictureInfo) parent.getItemAtPosition(position);
        // The add tile needs a fix or an address first, because the capture handler records the
        // place.
        if (info.getFlag() == -1) {
            // 定位信息
            if (aMapLocation == null && HyUtil.isEmpty(address)) {
                PromptManager.showToast(this, "定位失败,请稍等！");
            } else {
                showPictureDlg(position);
            }
        } else {
            showPictureMenuDlg(position);
        }
    }

    private void showPictureDlg(int position) {
        // The dialogs are created lazily and reused; the tag carries the grid position to the
        // later callback.
        if (pictureDlg == null) {
            pictureDlg = new PictureDialog(context, this);
        }
        pictureDlg.setTag(position);
        pictureDlg.show();
    }

    private void showPictureMenuDlg(int position) {
        if (pictureMenuDlg == null) {
            // isTake is passed only when the menu dialog is first created.
            pictureMenuDlg = new PictureMenuDialog(context, this, isTake);
        }
        pictureMenuDlg.setTag(position);
        pictureMenuDlg.show();
    }

    @Override
    public void onDlgCameraClick(PictureDialog dlg) {
        if (camera != null) {
            camera.onDlgCameraClick();
        }
    }

    @Override
    public void onDlgWatchClick(PictureMenuDialog dlg) {
        int position = (Integer) dlg.getTag();
        Bundle bundle = new Bundle();
        // Passes the whole grid list, including any add tile, with the tapped position.
        bundle.putSerializable("C_FLAG", (Serializable) datas);
        bundle.putInt("C_FLAG2", position);
        startAct(bundle, ImageActivity.class);
    }

    @Override
    public void onDlgDeleteClick(PictureMenuDialog dlg) {
        int position = (Integer) dlg.getTag();
        datas.remove(position);
        // The typed note is copied first because updateUI rewrites et_note from the record's
        // description.
        if (bigType != null) {
            bigType.setScene_img_description(et_note.getText().toString().trim());
        }
        updateUI();
    }

    @Override
    public void onResult(List<UploadFileResultBean> mUploadedFile,
                         List<UploadFileBean> mFailUploadFile) {
        // Photos already on the server (flag 0) are kept. Each uploaded file is inserted at the
        // front, so the last upload ends up first. If any upload failed, nothing is saved.
        if (mFailUploadFile != null && !mFailUploadFile.isEmpty()) {
            // Nothing is posted; the grid keeps its entries, so pressing save again retries the
            // uploads.
            PromptManager.closeProgressDialog();
            PromptManager.showToast(this, "部分图片上传失败，请重试");
            return;
        }
        List<PictureInfo> photos = new ArrayList<PictureInfo>();
        for (PictureInfo pic : datas) {
            if (pic.getFlag() == 0) {
                photos.add(pic);
            }
        }
        PictureInfo info;
        for (UploadFileResultBean k : mUploadedFile) {
            // Uploaded entries carry only bucket, key and hash, not a local URL.
            info = new PictureInfo();
            info.setBucket(k.getBucket());
            info.setKey(k.getKey());
            info.setHash(k.getHash());
            photos.add(0, info);
        }
        LogUtils.i(" != TYPE_ADD", photos.size() + "");
        if (bigType == null) {
            bigType = new ClearPhotoInfo();
        }
        bigType.setScene_img_create_place(tv_address.getText().toString());
        bigType.setScene_img_create_time(DateUtil.DateToString(new Date(),
                "yyyy-MM-dd HH:mm:ss"));
        bigType.setScene_img_description(et_note.getText().toString().trim());
        bigType.setPhotos(photos);
        bigType.setId(customerId);
        // Set before posting so the reply is handled as a save and closes the screen.
        REQUEST_CODE = SAVECLEARIMG;
        bigType.setScene_img_line_distance(tv_distance.getText().toString());
        HttpUtils.getInstance(context).saveClearimg(JSON.toJSONString(bigType),
                this, this);
    }

    @Override
    protected void onErrorResponse() {
        super.onErrorResponse();
        showNoDataLly(llyMain);
    }

    @Override
    public void onResult(String data) {
        // Both this lookup and the live fix write address, so whichever arrives last is the one
        // shown and saved.
        address = data;
    }
}
