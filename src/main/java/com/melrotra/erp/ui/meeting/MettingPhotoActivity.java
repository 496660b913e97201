/*
 * Collects a geotagged meeting photo record (address, time, note and photos), uploads the photos
 * and then posts the record. onCreate reads the launch bundle, and initView fills the form from an
 * existing record if one was passed, then starts location. onLocationChanged supplies the address,
 * and setImage appends each new photo to mlist_image. A tap on layout_disagree runs checkInput and
 * starts MultiFileUploadManager. onResult posts meetingUploadBean as JSON only when no file
 * failed, and onResponse hands the bean back to the caller with result code 100.
 */
package com.melrotra.erp.ui.meeting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.melrotra.erp.adapter.GvListImageAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.ImageBean;
import com.melrotra.erp.bean.UploadFileBean;
import com.melrotra.erp.bean.UploadFileResultBean;
import com.melrotra.erp.bean.meeting.MeetingLoadDownImageBean;
import com.melrotra.erp.bean.meeting.MeetingUploadBean;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.PhotoBaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.DateUtil;
import com.melrotra.erp.utils.LocationUtil;
import com.melrotra.erp.utils.MultiFileUploadManager;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.MyGridView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MettingPhotoActivity extends PhotoBaseActivity implements View.OnClickListener, AMapLocationListener, MultiFileUploadManager.IFileUploadListener {
    private TextView tv_address;
    private TextView tv_time;
    private EditText et_note;
    private ImageView iv_disagree;
    private MyGridView gv_photo;
    private LinearLayout layout_disagree;

    private GvListImageAdapter mAdapter;
    /**
     * Backs the grid adapter. It holds photos from an existing record plus those added by
     * setImage, and the whole list is both uploaded and stored in meetingUploadBean.
     */
    private List<ImageBean> mlist_image;
    /**
     * Created once per screen. checkInput fills it, onResult adds the uploaded file results, and
     * onResponse returns it to the caller.
     */
    private MeetingUploadBean meetingUploadBean = new MeetingUploadBean();
    private String title;
    private int img_type;

    private MeetingLoadDownImageBean meetingLoadDownImageBean;
    /**
     * When 1, the note becomes read-only and the adapter gets no photo listener, so only the
     * existing record is shown.
     */
    private int isEdit;
    private int itemId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_metting_photo);
        // With no bundle, isEdit and itemId stay 0 and no record is preloaded, giving a blank
        // form.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            isEdit = bundle.getInt("isEdit");
            itemId = bundle.getInt("itemId");
            meetingLoadDownImageBean = (MeetingLoadDownImageBean) bundle.getSerializable("com.melrotra.erp.bean.meeting.MeetingLoadDownImageBean");
            img_type = bundle.getInt("picType");
            title = (String) bundle.getSerializable("title");
        }
        initView();
    }

    @Override
    public void initView() {
        if (title != null) {
            setTitle(title);
        }
        loadingBottonView();
        setBottonContext("", "保存");

        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_time = (TextView) findViewById(R.id.tv_time);
        et_note = (EditText) findViewById(R.id.et_note);
        iv_disagree = (ImageView) findViewById(R.id.iv_disagree);
        gv_photo = (MyGridView) findViewById(R.id.gv_photo);
        layout_disagree = (LinearLayout) findViewById(R.id.layout_disagree);

        // Only a hint, so getText stays empty until a location arrives, and checkInput rejects the
        // save until then.
        tv_address.setHint("正在定位中，请稍等...");
        tv_time.setText(DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm:ss"));
        iv_disagree.setImageResource(R.drawable.icon_save);
        layout_disagree.setOnClickListener(this);

        mlist_image = new ArrayList<>();
        // An existing record overwrites the current time and the address, and its saved pictures
        // are wrapped with the flag true, unlike new photos, which setImage marks false.
        if (meetingLoadDownImageBean != null) {
            tv_address.setText(meetingLoadDownImageBean.getPic_address());
            tv_time.setText(meetingLoadDownImageBean.getPic_time());
            et_note.setText(meetingLoadDownImageBean.getDescription());
            if (meetingLoadDownImageBean.getPic_save_list() != null) {
                for (int i = 0; i < meetingLoadDownImageBean.getPic_save_list().size(); i++) {
                    ImageBean image = new ImageBean(meetingLoadDownImageBean.getPic_save_list().get(i), true);
                    mlist_image.add(image);
                }
            }
        }

        // 设置适配器
        mAdapter = new GvListImageAdapter(this, mlist_image);
        if (isEdit==1){
            et_note.clearFocus();
            et_note.setFocusable(false);
            hideBottomBtn(false, true, true);
        }else{
            hideBottomBtn(false, true, false);
            mAdapter.getItemViewType(7);
            mAdapter.setiPhotoListener(this);
        }
        gv_photo.setAdapter(mAdapter);

        // Location starts last, after tv_address is bound, because onLocationChanged writes into
        // it.
        LocationUtil.getInstance(context, this).startLocation();
    }

    /**
     * Starts the upload only after checkInput has filled meetingUploadBean. Completion arrives in
     * onResult, which sends the JSON request.
     */
    private void uploadFileSet(List<ImageBean> listImages) {
        if (checkInput(img_type)) {
            PromptManager.showProgressDialog(this, "正在上传数据，请稍等...");
            MultiFileUploadManager multiFileUploadManager = new MultiFileUploadManager(MettingPhotoActivity.this, this, listImages);
            multiFileUploadManager.startUploadFiles();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.layout_disagree:
                uploadFileSet(mlist_image);
                break;
        }
    }


    /**
     * Address is checked before photos, so with neither present only the location toast is shown.
     * On success every form value is copied into meetingUploadBean before the upload starts.
     */
    private boolean checkInput(int type) {
        boolean isInputSuccess = false;
        String address = tv_address.getText().toString();
        String time = tv_time.getText().toString();
        String describel = et_note.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            PromptManager.showToast(MettingPhotoActivity.this, "定位未成功，请稍等！");
        } else if (mlist_image.isEmpty()) {
            PromptManager.showToast(MettingPhotoActivity.this, "没有拍照，请拍照后上传！");
        } else {
            // A blank or whitespace-only note leaves the bean's description unset instead of
            // storing an empty string.
            if (!TextUtils.isEmpty(describel)) {
                meetingUploadBean.setDescription(describel);
            }
            meetingUploadBean.setPic_type(type);
            meetingUploadBean.setPic_time(time);
            meetingUploadBean.setPic_address(address);
            meetingUploadBean.setId(itemId);
            meetingUploadBean.setList_image(mlist_image);
            isInputSuccess = true;
        }
        return isInputSuccess;
    }


    /***
     * 添加图片请求成功
     *
     * @param baseBean
     */
    @Override
    protected void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        Intent mIntent = new Intent();
        mIntent.putExtra("meetingPhoto", meetingUploadBean);
        // The caller receives the same bean that was posted, under the key "meetingPhoto".
        setResult(100, mIntent);
        finish();
    }

    /**
     * 在请求图片成功的情况下显示图片到页面中
     *
     * @param bitmap
     */
    @Override
    protected void setImage(Bitmap bitmap) {
        ImageBean imageBean = new ImageBean();
        // imagePath is supplied by PhotoBaseActivity. The photo is marked not yet uploaded so it
        // goes through MultiFileUploadManager.
        imageBean.setImgUrl(imagePath);
        imageBean.setUpLoad(false);
        mlist_image.add(imageBean);
        mAdapter.notifyDataSetChanged();
    }


    /***
     * 上传
     * @param mUploadedFile
     * @param mFailUploadFile
     */
    @Override
    public void onResult(List<UploadFileResultBean> mUploadedFile, List<UploadFileBean> mFailUploadFile) {
        // Any single failed file blocks the whole request. For example, 3 photos with 1 failure
        // shows the retry toast and posts nothing.
        if (mFailUploadFile.size() <= 0) {
            meetingUploadBean.setPic_save_list(mUploadedFile);//上传成功
            PromptManager.showProgressDialog(this, "正在上传数据,请稍等...");
            HttpUtils.getInstance(this).addMeetingPhoto(JSON.toJSONString(meetingUploadBean), this, this);
            PromptManager.closeProgressDialog();
        } else {
            PromptManager.showToast(this, "图片上传失败，请重试");
            PromptManager.closeProgressDialog();
        }
    }


    /***
     * 定位
     *
     * @param aMapLocation
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // An AMap error code of 0 means success. Each successful fix replaces the address,
        // including one preloaded from an existing record.
        if (aMapLocation.getErrorCode() == 0) {
            tv_address.setText(aMapLocation.getAddress());
        } else {
            PromptManager.showToast(this, "定位失败," + aMapLocation.getErrorInfo());
        }
    }
}
