/*
 * Base activity for taking a photo and cropping it. A subclass sets fileName through
 * getPhotoFileName, then calls createPickPhotoDialog; choosing its single 拍照 entry launches the
 * system camera, writing to FileUtils.SDPATH plus fileName. A successful capture starts
 * CropImageActivity on that same path. A successful crop loads the bitmap from it and hands it to
 * the subclass's setImage. Backing out of the dialog or any cancelled result calls the photoCancel
 * hook, and fileName is kept across instance-state saves.
 */
package com.melrotra.erp.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

import com.melrotra.erp.utils.BitmapUtils;
import com.melrotra.erp.utils.FileUtils;
import com.melrotra.erp.utils.IPhotoListener;
import com.melrotra.erp.utils.PromptManager;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 拍照并裁剪图片的基类
 *
 */
public abstract class PhotoBaseActivity extends BaseActivity implements
		View.OnClickListener, IPhotoListener {

	/**
	 * 添加图片的占位文字
	 */
	public static final String ADDIMGESTR = "添加";
	protected String imagePath;
	protected String fileName;
	protected Uri photoUri;
	/**
	 * 默认的Tag
	 */
	protected final int NETTYPE_GETDATA = 1;
	/**
	 * 保存数据网络请求
	 */
	protected final int NETTYPE_SAVEDATA = NETTYPE_GETDATA + 1;

	/**
	 * 最终提交网络请求
	 */
	protected final int NETTYPE_COMMITDATA = NETTYPE_GETDATA + 2;

	/**
	 * 删除附件图片
	 */
	protected final int NETTYPE_DELETEPIC = NETTYPE_GETDATA + 3;

	/**
	 * 默认网络请求类型
	 */
	protected int mNetType = NETTYPE_GETDATA;

	/**
	 * 设置服务请求的类型
	 * 
	 * @param mNetType
	 */
	protected void setNetType(int mNetType) {
		this.mNetType = mNetType;
	}


	/**
	 * 获取拍照的图片名称
	 */
	@Override
	public void getPhotoFileName(String mCarduserid) {
		// Name is mCarduserid + timestamp + .jpg; the pattern ends in sss, so seconds are padded
		// to three digits (7 seconds gives 007). This must run before Photograph and cropImage,
		// which both build their path from fileName.
		Date date = new Date();
		System.out.println("date" + date.toString());
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmsss");
		fileName = mCarduserid + dateFormat.format(date) + ".jpg";
	}
	/**
	 * 调用拍照窗
	 */
	@Override
	public void createPickPhotoDialog(String title, int what) {

		Context dialogContext = new ContextThemeWrapper(PhotoBaseActivity.this,
				android.R.style.Theme_Light);

		String[] choiceItems = { "拍照" };
		ListAdapter adapter = new ArrayAdapter<String>(dialogContext,
				android.R.layout.simple_list_item_1, choiceItems);
		AlertDialog.Builder mBuilder = new AlertDialog.Builder(dialogContext);
		mBuilder.setTitle(title);

		// No item is preselected (-1); picking index 0 dismisses the dialog and opens the camera.
		mBuilder.setSingleChoiceItems(adapter, -1, new DialogInterface.OnClickListener() {


			@Override
			public void onClick(DialogInterface dialog, int which) {

				dialog.dismiss();

				switch (which) {
				// 拍照
				case 0:
					Photograph();
					break;

				default:
					break;
				}

			}
		});

		// Backing out of the dialog triggers the same photoCancel hook as a cancelled activity
		// result.
		mBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {

				photoCancel();

			}
		});

		AlertDialog dialog = mBuilder.create();

		dialog.show();
	}

	/**
	 * Empty hook; subclasses may override it to react to a cancelled pick, capture or crop.
	 */
	protected void photoCancel() {
		
		
	}

	/**
	 * 拍照调用系统相机
	 */

	private void Photograph() {

		try {
			Intent openCameraIntent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);

			// 判断内存卡是否可用，可用的话就进行储存
			String sdcardState = Environment.getExternalStorageState();
			File file = null;
			String sdcardPathDir = FileUtils.SDPATH;
			// A target file is set only when external storage is mounted; otherwise file stays
			// null and the camera is never launched.
			if (android.os.Environment.MEDIA_MOUNTED.equals(sdcardState)) {
				File fileDir = new File(sdcardPathDir);
				if (!fileDir.exists())
					fileDir.mkdirs();
				file = new File(sdcardPathDir + fileName);
			}
			if (file != null) {
				// EXTRA_OUTPUT makes the camera write the full-size image to this file; the result
				// comes back under TAKE_PICTURE.
				photoUri = Uri.fromFile(file);
				openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
				startActivityForResult(openCameraIntent, TAKE_PICTURE);
			}
		} catch (Exception e) {
			// Any failure while preparing the camera is only printed; the user gets no message.
			e.printStackTrace();
		}
	}

	/*
	 * 拍照回调结果返回
	 */
	/** 拍照 */
	private static final int TAKE_PICTURE = 0;
	/** 截取图片 */
	private static final int CUT_PHOTO_REQUEST_CODE = 2;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// RESULT_CANCELED from either request goes to photoCancel before the request code is
		// looked at.
		if (resultCode == RESULT_CANCELED) {
			photoCancel();
		} else {
			switch (requestCode) {
			case TAKE_PICTURE:
				if (resultCode == RESULT_OK) {
					// Only a RESULT_OK capture goes on to cropping.
					cropImage();
				}

				break;
			case CUT_PHOTO_REQUEST_CODE:
				// The crop screen reports success with RESULT_CROP_OK (300), not RESULT_OK. Any other
				// code is ignored.
				if (resultCode == CropImageActivity.RESULT_CROP_OK) {
					// 从本地取得截取后的图片
					Bitmap photobmp = BitmapUtils.getLoacalBitmap(imagePath);

					if (photobmp != null) {
						// A null bitmap means the cropped file could not be read, so the user is
						// told and the file at imagePath is deleted.
						setImage(photobmp);
					} else {
						PromptManager.showToast(this, "剪切失败,请重试!");
						FileUtils.delFile(imagePath);
					}
				}

				break;
			}

		}

	}

	/**
	 * 裁剪图片
	 */
	private void cropImage() {

		if (!FileUtils.isFileExist("")) {
			try {
				// A failure to create the directory is only printed; cropping still starts.
				FileUtils.createSDDir("");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// imagePath is the same path the camera wrote to; it is passed as filePath and read back
		// once the crop succeeds.
		imagePath = FileUtils.SDPATH + fileName;
		Intent intent = new Intent();
		intent.putExtra("filePath", imagePath);
		intent.setClass(this, CropImageActivity.class);
		startActivityForResult(intent, CUT_PHOTO_REQUEST_CODE);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Android may recreate the activity while the camera is in front, and without this the
		// name used to build imagePath would be lost.
		outState.putString("photoFileName", fileName);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Restores only when the key was saved, so a bundle without it leaves fileName as it is.
		if (savedInstanceState.containsKey("photoFileName")) {
			fileName = savedInstanceState.getString("photoFileName");
		}
	}

	/**
	 * 设置图片显示
	 * 
	 * @param bm
	 */
	protected abstract void setImage(Bitmap bm);




}
