/*
 * Records one waypoint stop of a roadshow: photos, address, time and description, then uploads the
 * image files and posts the record. initView fills the form from a saved RoadShowLoadDownBean if
 * one was passed, then starts location. A successful fix writes the address and coordinates. The
 * save button runs uploadFileSet, where checkInput validates and fills roadShowUploadBean before
 * MultiFileUploadManager uploads mlist_image. onResult adds the uploaded file list and posts the
 * JSON, and onResponse returns the bean with result code 300. roadShowUploadBean is the payload
 * built up across these callbacks.
 */
package com.melrotra.erp.ui.roadshow;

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
import com.melrotra.erp.bean.roadshow.RoadShowApplyListBean;
import com.melrotra.erp.bean.roadshow.RoadShowLoadDownBean;
import com.melrotra.erp.bean.roadshow.RoadShowUploadBean;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.PhotoBaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.DateUtil;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LocationUtil;
import com.melrotra.erp.utils.MultiFileUploadManager;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.MyGridView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * 路演申请-途经地点拍照
 */

public class WaypointActivity extends PhotoBaseActivity implements View.OnClickListener, AMapLocationListener, MultiFileUploadManager.IFileUploadListener {
	public static final int PHOTOOPTERATOR = 1;

	/**
	 * Set only by a successful location fix; onResponse checks it, not the text in the address
	 * field, to decide whether to warn.
	 */
	private String address;

	private EditText et_photograph_address, et_description;
	private EditText tv_photograph_datetime;
	private TextView tv_picmore;
	private GvListImageAdapter mAdapter;
	private List<ImageBean> mlist_image;
	private RoadShowApplyListBean roadShowApplyListBean;
	private RoadShowLoadDownBean roadShowLoadDownBean;
	private MyGridView mgv_roadshow_photos;
	private int itemId;
	private int roadshowId;
	private LinearLayout layout_disagree;
	// 是否审批 1 审批 ，0 未审批
	private int overCheck;
	private ImageView iv_disagree;

	/**
	 * Built up in steps: coordinates from onLocationChanged, form fields from checkInput,
	 * pic_save_list from onResult. It is then serialized for the request and returned to the
	 * caller.
	 */
	private RoadShowUploadBean roadShowUploadBean = new RoadShowUploadBean();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_waypoint);
		Bundle bundle = getIntent().getBundleExtra("bundle");
		if (bundle != null) {
			// getInt yields 0 for a missing key, and a roadshowId of 0 makes checkInput take the
			// id from roadShowApplyListBean instead.
			itemId = bundle.getInt("itemId");
			roadshowId = bundle.getInt("roadshowId");
			overCheck = bundle.getInt("overCheck");
			// 检查途经地图
			roadShowApplyListBean = (RoadShowApplyListBean) bundle.getSerializable("bundle_roadapply");
			// 检查已填写的途经地图
			roadShowLoadDownBean = (RoadShowLoadDownBean) bundle.getSerializable("roadShowLoadDownBean");
		}
		initView();
	}

	@Override
	public void initView() {
		setTitle("途经地照片");
		loadingBottonView();
		// 隐藏对号
		setBottonContext("", "保存");
		tv_picmore = (TextView) findViewById(R.id.tv_picmore);
		et_photograph_address = (EditText) findViewById(R.id.et_photograph_address);
		tv_photograph_datetime = (EditText) findViewById(R.id.tv_photograph_datetime);
		et_description = (EditText) findViewById(R.id.et_description);
		mgv_roadshow_photos = (MyGridView) findViewById(R.id.mgv_roadshow_photos);
		layout_disagree = (LinearLayout) findViewById(R.id.layout_disagree);
		iv_disagree = (ImageView) findViewById(R.id.iv_disagree);
		mlist_image = new ArrayList<ImageBean>();
		iv_disagree.setImageResource(R.drawable.icon_save);
		// The default time is the moment the screen opens; a saved record's pic_time replaces it
		// below.
		tv_photograph_datetime.setText(DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm:ss"));
		layout_disagree.setOnClickListener(this);
		tv_picmore.setOnClickListener(this);

		mlist_image = new ArrayList<ImageBean>();
		// 途经图片(服务器上面的图片)
		if (roadShowLoadDownBean != null) {
			et_photograph_address.setText(roadShowLoadDownBean.getPic_address());
			tv_photograph_datetime.setText(roadShowLoadDownBean.getPic_time());
			et_description.setText(roadShowLoadDownBean.getDescription());

			if (HyUtil.isNoEmpty(roadShowLoadDownBean.getPic_save_list())) {
				for (int i = 0; i < roadShowLoadDownBean.getPic_save_list().size(); i++) {
					// Saved server images are wrapped with a true second argument, while new
					// photos in setImage get setUpLoad(false).
					ImageBean image = new ImageBean(roadShowLoadDownBean.getPic_save_list().get(i), true);
					mlist_image.add(image);
				}
			}
		}
		mAdapter = new GvListImageAdapter(this, mlist_image);
		// Once approved, address and time cannot take focus and the description is disabled. The
		// adapter's photo listener is only attached in the not-approved branch.
		if (overCheck == 1) {// 审批了

			et_photograph_address.clearFocus();
			et_photograph_address.setFocusable(false);

			tv_photograph_datetime.clearFocus();
			tv_photograph_datetime.setFocusable(false);

			et_description.setEnabled(false);

			hideBottomBtn(false, true, true);
		} else {
			hideBottomBtn(false, true, false);
			// ”+”号图标style
			mAdapter.getItemViewType(7);
			mAdapter.setiPhotoListener(this);
		}

		mgv_roadshow_photos.setAdapter(mAdapter);

		// Location starts after the saved values are filled in, so a successful fix overwrites any
		// saved pic_address in the address field.
		LocationUtil.getInstance(this, this).startLocation();

	}

	@Override
	public void onLocationChanged(AMapLocation aMapLocation) {
		// On failure only a toast appears; the address field keeps its previous text and no
		// coordinates are stored.
		if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
			address = aMapLocation.getAddress();
			et_photograph_address.setText(address);
			roadShowUploadBean.setLatitude(aMapLocation.getLatitude());
			roadShowUploadBean.setLongitude(aMapLocation.getLongitude());
		} else {
			PromptManager.showToast(this, "定位失败," + aMapLocation.getErrorInfo());
		}
	}

	private void uploadFileSet(List<ImageBean> listImages) {
		// checkInput both validates and fills roadShowUploadBean, so it must pass before the
		// progress dialog and upload start.
		if (checkInput()) {
			PromptManager.showProgressDialog(this, "正在上传数据，清稍等...");
			// This activity is both the context and the upload listener, so the outcome arrives in
			// onResult.
			MultiFileUploadManager multiFileUploadManager = new MultiFileUploadManager(this, this, listImages);
			multiFileUploadManager.startUploadFiles();
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_picmore:
			// With no saved record there is nothing more to show, so only a toast appears;
			// otherwise the screen closes.
			if (roadShowLoadDownBean == null) {
				PromptManager.showToast(this, "没有更多图片");
			} else {
				finish();
			}
			break;
		case R.id.layout_disagree:
			uploadFileSet(mlist_image);
			break;
		default:
			break;
		}
	}

	private boolean checkInput() {
		boolean isCheck = false;

		String address = et_photograph_address.getText().toString().trim();
		String date = tv_photograph_datetime.getText().toString().trim();
		String description = et_description.getText().toString().trim();

		// An empty address is replaced by a fallback text only in the value stored as pic_address;
		// the input field is not changed.
		if (TextUtils.isEmpty(address)) {
			address = "拍照时,获取当前地址失败....";
		}

		// No photos is reported before a missing description; the payload is only filled when both
		// checks pass.
		if (mlist_image.size() == 0) {
			PromptManager.showToast(this, "没有拍照，请拍照后上传！");
		} else if (HyUtil.isEmpty(description)) {
			PromptManager.showToast(this, "亲,请填写描述信息");
		} else {
			isCheck = true;
			if (!TextUtils.isEmpty(description)) {
				roadShowUploadBean.setDescription(description);
			}
			// A new record gets pic_list_id 0, while an edited one keeps the saved record's id.
			if (roadShowLoadDownBean == null) {
				roadShowUploadBean.setPic_list_id(0);
			} else {
				roadShowUploadBean.setPic_list_id(roadShowLoadDownBean.getPic_list_id());
			}

			// With roadshowId 0, the id comes from roadShowApplyListBean, which then has to have
			// been passed in the bundle.
			if (roadshowId == 0) {
				roadShowUploadBean.setId(roadShowApplyListBean.getId());
			} else {
				roadShowUploadBean.setId(roadshowId);
			}
			roadShowUploadBean.setPic_time(date);
			roadShowUploadBean.setPic_address(address);
			// list_image holds every image in the grid, both saved ones and new ones.
			roadShowUploadBean.setList_image(mlist_image);
		}
		return isCheck;
	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		// setResult is called before finish so the caller receives the payload with code 300. The
		// warning appears when no location fix was received, even if an address was typed by hand.
		super.onResponse(baseBean);
		Intent mIntent = new Intent();
		mIntent.putExtra("waypointPhoto", roadShowUploadBean);
		setResult(300, mIntent);
		if (HyUtil.isEmpty(address)) {
			PromptManager.showErrorToast(this, "添加图片成功，但是拍照地点获取失败！");
		}
		finish();
	}

	@Override
	protected void setImage(Bitmap bitmap) {
		// Uses the inherited imagePath instead of the bitmap argument, and marks the image as not
		// yet uploaded.
		ImageBean imageBean = new ImageBean();
		imageBean.setImgUrl(imagePath);
		imageBean.setUpLoad(false);
		mlist_image.add(imageBean);
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onResult(List<UploadFileResultBean> mUploadedFile, List<UploadFileBean> mFailUploadFile) {
		// The record is posted only when no file failed; pic_save_list is then set from the upload
		// results. After a failure the payload keeps its earlier state, so pressing save again
		// repeats the whole upload.
		if (mFailUploadFile.size() <= 0) {
			roadShowUploadBean.setPic_save_list(mUploadedFile);
			PromptManager.showProgressDialog(WaypointActivity.this, "正在上传数据,请稍等...");
			HttpUtils.getInstance(this).getAddRoadshowPhoto(JSON.toJSONString(roadShowUploadBean), this, this);
			PromptManager.closeProgressDialog();
		} else {
			PromptManager.showToast(WaypointActivity.this, "图片上传失败，请重试");
			PromptManager.closeProgressDialog();
		}
	}
}
