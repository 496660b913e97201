/*
 * Shows an image from IMAGE_PATH in a crop view with a fixed frame ratio and, on save, writes the
 * cropped bitmap to SAVE_PATH. The ratio comes from the optional ASPECT_RATIO_X and ASPECT_RATIO_Y
 * extras. Cancel and any load failure close the screen without setting a result.
 */
package com.melrotra.erp.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.View;

import com.edmodo.cropper.CropImageView;
import com.melrotra.erp.utils.BitmapUtils;
import com.melrotra.erp.utils.PromptManager;

public class CropActivity extends BaseActivity {

	public static final String IMAGE_PATH = "IMAGE_PATH";
	public static final String SAVE_PATH = "SAVE_PATH";

	/**
	 * 裁剪框比例参数
	 */
	public static final String ASPECT_RATIO_X = "ASPECT_RATIO_X";
	public static final String ASPECT_RATIO_Y = "ASPECT_RATIO_Y";
	private static final int DEFAULT_ASPECT_RATIO_VALUES = 200;
	private int aspectX;
	private int aspectY;

	private CropImageView imgCrop;
	private String imgPath;
	private String savePath;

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
		Bundle bundle = getBundle();
		// Both paths are required; if either is missing, the screen closes at once.
		if (bundle != null && bundle.containsKey(IMAGE_PATH) && bundle.containsKey(SAVE_PATH)) {
			imgPath = bundle.getString(IMAGE_PATH);
			savePath = bundle.getString(SAVE_PATH);
			// Each side defaults to 200, so with no ratio extras the frame is square; passing only
			// ASPECT_RATIO_X as 400 gives 400:200, a 2:1 frame.
			aspectX = DEFAULT_ASPECT_RATIO_VALUES;
			aspectY = DEFAULT_ASPECT_RATIO_VALUES;
			if (bundle.containsKey(ASPECT_RATIO_X))
				aspectX = bundle.getInt(ASPECT_RATIO_X, DEFAULT_ASPECT_RATIO_VALUES);
			if (bundle.containsKey(ASPECT_RATIO_Y))
				aspectY = bundle.getInt(ASPECT_RATIO_Y, DEFAULT_ASPECT_RATIO_VALUES);
			imgCrop.setAspectRatio(aspectX, aspectY);
			try {
				Bitmap map = BitmapUtils.decodeFile(imgPath);
				map = BitmapUtils.rotateBitmapByDegree(map, imgPath);
				// A null bitmap after decoding or rotating, or any exception, shows a retry toast
				// and closes the screen.
				if (map == null) {
					PromptManager.showToast(this, "剪切失败,请重试!");
					finish();
				} else {
					imgCrop.setImageBitmap(map);
				}
			} catch (Exception e) {
				PromptManager.showToast(this, "剪切失败,请重试!");
				finish();
			}
		} else {
			finish();
		}
	}

	@Override
	public void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.crop_btnCancel:
			// Cancel finishes without calling setResult, so the caller gets the default canceled
			// result.
			finish();
			break;
		case R.id.crop_btnSave:
			Bitmap bmp = imgCrop.getCroppedImage();
			// The crop is written to savePath and RESULT_OK is set with no Intent, so the caller
			// reads the file at the path it passed.
			BitmapUtils.cacheBitmap(savePath, bmp);
			setResult(RESULT_OK);
			finish();
			break;
		default:
			break;
		}
	}
}
