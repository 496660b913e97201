/*
 * Shows one field-work scene photo with its time, place, distance and note, and lets it be saved
 * or deleted. initView unpacks the bundle into fields and calls updateUI. updateUI shows either a
 * new photo (info with flag -2, locating the address if none was passed) or an existing record
 * (item), with delete enabled only when check_state is ZXZ. Saving either hands a PhotoDetail back
 * to the caller while offline, or uploads pending files through MultiFileManager and then posts
 * the record with addpicture. Any successful server reply sets RESULT_OK and closes the screen.
 */
package com.melrotra.erp.ui.generalfield;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.UploadFileBean;
import com.melrotra.erp.bean.UploadFileResultBean;
import com.melrotra.erp.bean.generalfield.OutExecute;
import com.melrotra.erp.bean.generalfield.PhotoDetail;
import com.melrotra.erp.bean.meeting.PictureInfo;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.service.GPSCollectService;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ComUtil;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LocationUtil;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.MultiFileManager;
import com.melrotra.erp.utils.PromptManager;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 外勤执行照片详情
 */
public class GeneralFieldPhotoActivity extends BaseActivity implements AMapLocationListener, MultiFileManager.IFileUploadListener {
    private EditText et_note;
    private TextView tv_address, tv_time, tv_distance;
    private ImageView imgSrc;
    private PictureInfo info;
    private String address;
    private String pic_time;
    private String line_distance;
    private PhotoDetail item;
    private List<PictureInfo> datas = new ArrayList<>();
    private TextView tv_confirm;
    private MultiFileManager manager;
    private OutExecute outExecute;
    /**
     * Record id from the bundle, 0 when absent; submit and onResult only post when it is at least
     * 1.
     */
    private int id;
    /**
     * Status code of an existing record; updateUI compares it with ZXZ, so it must be present
     * whenever a PhotoDetail is passed.
     */
    private String check_state;

    /**
     * REQUEST_CODE value set while the delete request is in flight.
     */
    public static final int DELETE = 167;

    @Override
    public int initLayoutId() {
        return R.layout.activity_outexecute_photo;
    }

    @Override
    public void initView() {
        setTitle("现场图片");
        loadingBottonView();
        hideBottomBtn(false, true, false);
        setBottonIcon(0, R.drawable.icon_save);
        setBottonContext("", "保存");
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            outExecute = (OutExecute) bundle.getSerializable(OutExecute.KEY);
            info = (PictureInfo) bundle.getSerializable("C_FLAG");
            address = bundle.getString("C_FLAG2");
            line_distance = bundle.getString("C_FLAG3");
            pic_time = bundle.getString("C_FLAG4");
            item = (PhotoDetail) bundle.getSerializable("PhotoDetail");
            // When a bundle is present, datas gets one picture: either the passed PictureInfo, or
            // one built from the first image URL of the PhotoDetail. In the second case the
            // PhotoDetail must be non-null with a non-empty URL list.
            if (info != null) {
                datas.add(0, info);
            } else {
                PictureInfo pictureInfo = new PictureInfo();
                pictureInfo.setUrl(item.getImg_url().get(0));
                datas.add(0, pictureInfo);
            }
            id = bundle.getInt("id", 0);
            check_state = bundle.getString("check_state");
        }
        imgSrc = (ImageView) getView(R.id.phote_imgSrc);
        tv_address = (TextView) getView(R.id.tv_address);
        tv_time = (TextView) getView(R.id.tv_time);
        tv_distance = (TextView) getView(R.id.tv_distance);
        et_note = (EditText) getView(R.id.et_note);
        updateUI();
    }

    @Override
    public void updateUI() {
        // Flag -2 marks a newly taken photo passed in with its own time, address and distance.
        // Without an address, the location service is started and onLocationChanged fills it in.
        if (info != null && info.getFlag() == -2) {
            LogUtil.info(Constants.LOG_TAG, info.getUrl() + "图片地址");
            ComUtil.displayImage(imgSrc, info.getUrl());
            tv_time.setText(pic_time);
            if (address != null && !address.equals("")) {
                tv_address.setText(address);
            } else {
                LocationUtil.getInstance(this, this).startLocation();
            }
            tv_distance.setText(line_distance);
        }
        if (item != null) {
            // Image URLs take precedence, and the first saved picture entry is the fallback; with
            // neither, no image is loaded.
            if (HyUtil.isNoEmpty(item.getImg_url())) {
                ComUtil.displayImage(imgSrc, item.getImg_url().get(0));
            } else if (HyUtil.isNoEmpty(item.getPic_save_list())) {
                ComUtil.displayImage(imgSrc, item.getPic_save_list().get(0).getUrl());
            }
            tv_time.setText(item.getImg_time());
            tv_address.setText(item.getImg_place());
            // address and line_distance are copied into fields because the save paths read them
            // from these fields, not from the labels.
            address = item.getImg_place();
            tv_distance.setText(item.getLine_distance());
            line_distance=item.getLine_distance();
            et_note.setText(item.getDescription());
            // Only ZXZ records get a visible delete button. Any other status hides the bottom
            // buttons and makes the note read-only.
            if (check_state.equals("ZXZ")) {
                tv_confirm = (TextView) getViewAndClick(R.id.tv_confirm);
                tv_confirm.setVisibility(View.VISIBLE);
                tv_confirm.setText(" 删除 ");
            } else {
                hideBottomBtn(false, true, true);
                et_note.setFocusable(false);
                et_note.setFocusableInTouchMode(false);
            }

        }
    }

    @Override
    protected void onFnTwoClick() {
        super.onFnTwoClick();
        // When offline and the order's status equals the zxz string, the edited record goes back
        // to the caller in the result intent under PhotoDetail.KEY, with the not-yet-uploaded
        // pictures in datas. In every other case, including when online, upload runs.
        if (outExecute != null && !HyUtil.isNetConect(this) && TextUtils.equals(outExecute.getCheck_status(), getString(R.string.zxz))) {
            PhotoDetail upload = new PhotoDetail();
            upload.setId(id);
            upload.setImg_place(address);
            upload.setImg_time(tv_time.getText().toString().trim());
            upload.setLine_distance(line_distance);
            upload.setPic_save_list(datas);
            upload.setDescription(et_note.getText().toString().trim());
            Intent it = new Intent();
            it.putExtra(PhotoDetail.KEY, upload);
            setResult(RESULT_OK, it);
            finish();
        } else {
            upload();
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_confirm:
                delPic();
                break;
            default:
                break;
        }
    }

    private void delPic() {
        if (item != null) {
            // Deleting sends only the record id, and REQUEST_CODE is set to DELETE; the reply
            // arrives in onResponse, which closes the screen.
            final Map<String, Object> params = new HashMap();
            params.put("id", item.getId());
            PromptManager.showProgressDialog(this, "删除图片中...");
            REQUEST_CODE = DELETE;
            HttpUtils.getInstance(this).delpicture(JSON.toJSONString(params), GeneralFieldPhotoActivity.this, GeneralFieldPhotoActivity.this);
        }
    }

    /**
     * Decodes the image file at a local path. A missing file or undecodable data gives null, and
     * the stream is closed in every case.
     */
    public static Bitmap getLoacalBitmap(String url) {
        FileInputStream fis = null;
        Bitmap bitmap = null;
        try {
            fis = new FileInputStream(url);
            bitmap = BitmapFactory.decodeStream(fis);
        } catch (FileNotFoundException e) {

            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 is a successful fix; the address both updates the label and is kept in the
        // field used when saving.
        if (aMapLocation.getErrorCode() == 0) {
            GPSCollectService.getLastAMapLocation();
            address = aMapLocation.getAddress();
            if (tv_address != null) {
                tv_address.setText(address);
            }
        } else {
            PromptManager.showErrorToast(GeneralFieldPhotoActivity.this, "定位地址信息失败....");
        }
    }

    private void upload() {
        manager = new MultiFileManager(this, datas, this);
        // Only pictures the manager reports as needing upload are sent. When none do, the record
        // is posted at once with the existing datas.
        if (manager.getNeedUploadSize() > 0) {
            PromptManager.showProgressDialog(this, "正在上传数据，请稍等...");
            manager.startUploadFiles();
        } else {
            submit();
        }

    }

    private void submit() {
        // With an id below 1, no request is sent and the screen stays open.
        if (id >= 1) {
            PhotoDetail upload = new PhotoDetail();
            upload.setId(id);
            upload.setImg_place(address);
            upload.setImg_time(tv_time.getText().toString().trim());
            upload.setLine_distance(line_distance);
            upload.setPic_save_list(datas);
            upload.setDescription(et_note.getText().toString().trim());
            HttpUtils.getInstance(this).addpicture(JSON.toJSONString(upload), GeneralFieldPhotoActivity.this, GeneralFieldPhotoActivity.this);
        }
    }

    @Override
    public void onResult(List<UploadFileResultBean> mUploadedFile, List<UploadFileBean> mFailUploadFile) {
        PromptManager.closeProgressDialog();
        // A single failed file stops the save: only a toast is shown and no record is posted, so
        // the user can press save again.
        if (HyUtil.isNoEmpty(mFailUploadFile)) {
            PromptManager.showErrorToast(GeneralFieldPhotoActivity.this, "图片上传失败");
        } else {
            List<PictureInfo> pictureInfos = new ArrayList<PictureInfo>();
            PictureInfo bean;
            // Each upload result becomes a PictureInfo carrying its bucket, key, hash, uuid and
            // type. This new list, not datas, is what the posted record contains.
            for (UploadFileResultBean item : mUploadedFile) {
                bean = new PictureInfo();
                bean.setBucket(item.getBucket());
                bean.setKey(item.getKey());
                bean.setHash(item.getHash());
                bean.setUuid(item.getUuid());
                bean.setType(item.getType());
                LogUtil.info(Constants.LOG_TAG, "url=" + bean.getUrl() + "Key=" + bean.getKey());
                pictureInfos.add(bean);
            }
            //组装成业务能看懂的格式并进行业务操作
            if (id >= 1) {
                PhotoDetail upload = new PhotoDetail();
                upload.setId(id);
                upload.setImg_place(address);
                upload.setImg_time(tv_time.getText().toString().trim());
                upload.setLine_distance(line_distance);
                upload.setPic_save_list(pictureInfos);
                upload.setDescription(et_note.getText().toString().trim());
                HttpUtils.getInstance(this).addpicture(JSON.toJSONString(upload), GeneralFieldPhotoActivity.this, GeneralFieldPhotoActivity.this);
            }
        }
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        // Replies to both addpicture and delpicture end here, so either success returns RESULT_OK
        // to the caller.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onErrorResponse() {
        super.onErrorResponse();
        // After the base error handling, a delete-failed toast is shown and the screen stays open.
        PromptManager.showToast(this, "删除失败");
    }
}
