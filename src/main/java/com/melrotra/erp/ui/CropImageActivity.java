/*
 * Loads the photo at the incoming path into a crop view, downscaled and turned upright first, and
 * on save writes the crop back over that path before returning. initData must run before a save
 * click, because it fills filePath and the crop view that onViewClick reads.
 */
package com.melrotra.erp.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;

import com.edmodo.cropper.CropImageView;
import com.melrotra.erp.utils.BitmapUtils;
import com.melrotra.erp.utils.PromptManager;

import java.io.IOException;

/**
 * 裁剪拍好的照片：读取 intent 的 "filePath"，裁剪后覆盖保存到同一路径，
 * 以结果码 300 返回（intent 中带回 "filePath"）；取消时返回 RESULT_CANCELED。
 * 调用者：PhotoBaseActivity、BasePhotoFragment。
 */
public class CropImageActivity extends BaseActivity {

	/** 裁剪成功的结果码 */
	public static final int RESULT_CROP_OK = 300;
	/**
	 * The same key reads the source path from the starting intent and returns it in the result
	 * intent.
	 */
	public static final String FILE_PATH = "filePath";
	/** 读图时长边的最大像素 */
	private static final int MAX_SIZE = 1024;

	private CropImageView imgCrop;
	private String filePath;

	@Override
	@LayoutRes
	public int initLayoutId() {
		return R.layout.act_crop;
	}

	@Override
	public void initView() {
		imgCrop = (CropImageView) getView(R.id.crop_imgCrop);
		setOnClickListener(R.id.crop_btnSave);
		setOnClickListener(R.id.crop_btnCancel);
	}

	@Override
	public void initData() {
		filePath = getIntent().getStringExtra(FILE_PATH);
		// With no path there is nothing to load, so the screen returns RESULT_CANCELED before any
		// decoding.
		if (TextUtils.isEmpty(filePath)) {
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		Bitmap map = null;
		try {
			// For example, a 4000x3000 photo is read at sample size 4 (1000x750) and then rotated
			// by its EXIF orientation.
			map = BitmapUtils.revitionImage(filePath, MAX_SIZE);
			map = BitmapUtils.rotateBitmapByDegree(map, filePath);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// map stays null when the file is missing (revitionImage throws) or cannot be decoded.
		if (map == null) {
			PromptManager.showToast(this, "剪切失败,请重试!");
			setResult(RESULT_CANCELED);
			finish();
		} else {
			imgCrop.setImageBitmap(map);
		}
	}

	@Override
	public void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.crop_btnCancel:
			setResult(RESULT_CANCELED);
			finish();
			break;
		case R.id.crop_btnSave:
			// 裁剪结果覆盖原图，调用者按原路径读取
			Bitmap bmp = imgCrop.getCroppedImage();
			BitmapUtils.cacheBitmap(filePath, bmp);
			Intent data = new Intent();
			data.putExtra(FILE_PATH, filePath);
			setResult(RESULT_CROP_OK, data);
			finish();
			break;
		default:
			break;
		}
	}
}
