/*
 * Takes a photo with the system camera and sends it through a crop screen before passing the
 * bitmap to a subclass. A caller sets fileName with getPhotoFileName, then calls
 * createPickPhotoDialog with a tag; choosing the camera entry runs Photograph, which starts the
 * camera writing to that file. A successful camera result leads to cropImage, which rebuilds the
 * same path and starts CropImageActivity. A successful crop result is decoded, rotated and given
 * to setImage with the tag, and cancels along the way go to photoCancel with the same tag.
 */
package com.melrotra.erp.ui;

import android.app.Activity;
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

import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.utils.BitmapUtils;
import com.melrotra.erp.utils.FileUtils;
import com.melrotra.erp.utils.IPhotoListener;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.OSUtil;
import com.melrotra.erp.utils.PromptManager;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class BasePhotoFragment extends BaseFragment implements View.OnClickListener,
		IPhotoListener {

	protected Uri photoUri;
	protected String imagePath;
	protected String fileName;
	public static final String ADDIMGESTR = "添加";
	/**
	 * Tag from createPickPhotoDialog that is handed back to photoCancel and setImage, so a
	 * subclass can tell which target the photo is for.
	 */
	private int what;
	/** 照相的时候使用的requestcode */
	protected static final int TAKE_PICTURE = 0;
	/** 剪切图片 */
	protected static final int CUT_PHOTO_REQUEST_CODE = 2;
	/**
	 * 因为有些请求需要复用该请求的回调方法。某些情况需要针对性处理。1为get请求 2为save请求 3为commit请求 4为删除图片请求
	 */
	protected final int NETTYPE_GETDATA = 1;
	protected final int NETTYPE_SAVEDATA = 2;
	protected final int NETTYPE_COMMITDATA = 3;
	protected final int NETTYPE_DELETEPIC = 4;
	/**
	 * Stays the get request until a subclass calls setNetType before reusing a callback.
	 */
	protected int mNetType = NETTYPE_GETDATA;

	protected void setNetType(int mNetType) {
		this.mNetType = mNetType;
	}

	@Override
	public void getPhotoFileName(String what) {
		Date date = new Date();
		System.out.println("date" + date.toString());
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmsss");
		// The name is the caller's prefix, then the current time, then .jpg. It must be set before
		// Photograph, which builds the output file from it.
		fileName = what + dateFormat.format(date) + ".jpg";
	}

	/**
	 * 弹出dialog选择拍照
	 */
	@Override
	public void createPickPhotoDialog(final String title, int what) {
		this.what = what;
		final String[] pics = { "拍照" };
		Context context = new ContextThemeWrapper(getActivity(), android.R.style.Theme_Light);
		ListAdapter adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1,
				pics);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		// -1 leaves no row checked at the start; the list holds only the camera entry, so a tap on
		// it gives which 0.
		builder.setSingleChoiceItems(adapter, -1, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				switch (which) {
				case 0:
					Photograph();
					break;
				default:
					break;
				}
			}
		});
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				// Closing the dialog without a choice reports a cancel for the same tag.
				photoCancel(what);
			}
		});
		builder.create().show();
	}

	/**
	 * 调用系统相机拍照
	 */
	public void Photograph() {
		try {
			Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// 获取SDCard状态
			String state = Environment.getExternalStorageState();
			// 如果SdCard可用，则将拍摄的照片存放到SD卡
			String path = FileUtils.SDPATH;
			// cropImage checks the same condition to choose the folder, so both methods resolve to
			// the same file.
			if (OSUtil.checkCameraMODEL()) {
				path = FileUtils.getMainPath() + "/";
			}
			File photoFile = null;
			// When external storage is not mounted, photoFile stays null: the camera is not
			// started and no cancel is reported.
			if (Environment.MEDIA_MOUNTED.equals(state)) {
				File fileChild = new File(path);// 创建文件夹实例
				if (!fileChild.exists()) {
					fileChild.mkdirs();
				}
				photoFile = new File(path + fileName);
				LogUtil.info(Constants.LOG_TAG, "file= " + photoFile.getAbsolutePath());
			}
			if (photoFile != null) {
				photoUri = Uri.fromFile(photoFile);
				LogUtil.info(Constants.LOG_TAG, "file!=null photoUri=" + photoUri);
				// EXTRA_OUTPUT makes the camera write the full image to photoFile rather than
				// return a small preview in the result Intent.
				openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
				startActivityForResult(openCameraIntent, TAKE_PICTURE);
			}
		} catch (Exception e) {
			e.printStackTrace();
			photoCancel(what);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// fileName is saved with the instance state so cropImage can rebuild the path if the
		// fragment is recreated while the camera is open.
		outState.putString("photoFileName", fileName);
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		if (savedInstanceState != null && savedInstanceState.containsKey("photoFileName")) {
			fileName = savedInstanceState.getString("photoFileName");
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Bitmap bitmap = null;
		switch (requestCode) {
		case TAKE_PICTURE:
			if (resultCode == Activity.RESULT_CANCELED) {
				photoCancel(what);
			} else if (resultCode == Activity.RESULT_OK) {
				cropImage();
			}
			break;
		case CUT_PHOTO_REQUEST_CODE:
			if (resultCode == Activity.RESULT_CANCELED) {
				photoCancel(what);
			} else if (resultCode == CropImageActivity.RESULT_CROP_OK) {// 裁剪页面返回的成功结果码
				LogUtil.info(Constants.LOG_TAG, "imagePath= " + imagePath);
				try {
					// The image is loaded through BitmapUtils.revitionImage and turned by
					// rotateBitmapByDegree; an IOException leaves bitmap null, which leads to the
					// error branch below.
					bitmap = BitmapUtils.revitionImage(imagePath, 1024);
					bitmap = BitmapUtils.rotateBitmapByDegree(bitmap, imagePath);
				} catch (IOException e) {
					e.printStackTrace();
				}
				LogUtil.info(Constants.LOG_TAG, imagePath);
				if (bitmap != null) {
					setImage(what, bitmap, imagePath);
				} else {
					PromptManager.showToast(getActivity(), "剪切失败,请重试!");
					// On failure the user is asked to retry and the file at imagePath is deleted.
					FileUtils.delFile(imagePath);
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 进入图片裁剪工程
	 */
	private void cropImage() {
		// If FileUtils reports the folder missing, it is created; an IOException is only printed,
		// and the crop screen is still opened.
		if (!FileUtils.isFileExist("")) {
			try {
				FileUtils.createSDDir("");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (OSUtil.checkCameraMODEL()) {
			imagePath = FileUtils.getMainPath() + "/" + fileName;
		} else {
			imagePath = FileUtils.SDPATH + fileName;
		}
		Intent cropintent = new Intent();
		// The crop screen gets the photo path under the filePath key, and its success code
		// RESULT_CROP_OK comes back under CUT_PHOTO_REQUEST_CODE.
		cropintent.putExtra("filePath", imagePath);
		cropintent.setClass(getActivity(), CropImageActivity.class);
		startActivityForResult(cropintent, CUT_PHOTO_REQUEST_CODE);
	}

	/**
	 * 照相取消的时候回调方法,具体交给子类去实现
	 * 
	 * @param what
	 *            调用方传入的标识
	 */
	protected void photoCancel(int what) {

	}

	/**
	 * 取得图片并且显示//由子类去实现,要考虑到是哪个ImageView
	 * 
	 * @param what
	 *            调用方传入的标识
	 * @param bitmap
	 *            照相返回的一个图片对象
	 * @param path
	 *            图片保存的路径
	 */
	protected abstract void setImage(int what, Bitmap bitmap, String path);
}
