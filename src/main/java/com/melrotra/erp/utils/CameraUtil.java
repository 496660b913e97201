/*
 * Starts the system camera to write into a file chosen in advance and turns the camera result into
 * a path for the listener; cropImageUri2 later makes an upright, downscaled copy for upload.
 * onDlgCameraClick must come before onActivityResult, because the fallback path is the file it
 * remembers. Works from either an Activity or a Fragment, depending on the constructor used.
 */
package com.melrotra.erp.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.melrotra.erp.constant.Constants;

import java.io.File;
import java.io.IOException;

/**
 * 拍照：用系统相机(MediaStore.ACTION_IMAGE_CAPTURE)拍到指定文件，再整理成上传用的照片
 */
public class CameraUtil {
	/** 照片长边最大像素 */
	private static final int MAX_SIZE = 1280;

	private Activity mActivity;
	private Fragment mFragment;
	private CameraDealListener mListener;
	/** 本次拍照的文件 */
	private File mPhotoFile;

	public interface CameraDealListener {
		/** 拍照完成，path为照片文件 */
		void onCameraTakeSuccess(String path);

		/** 从相册选取完成 */
		void onCameraPickSuccess(String path);

		/** 照片整理完成，path为可上传的照片文件 */
		void onCameraCutSuccess(String path);
	}

	public CameraUtil(Activity activity, CameraDealListener listener) {
		mActivity = activity;
		mListener = listener;
	}

	public CameraUtil(Fragment fragment, CameraDealListener listener) {
		mFragment = fragment;
		mListener = listener;
	}

	/**
	 * 拍照，文件名按时间生成
	 */
	public void onDlgCameraClick() {
		// The name comes from the current time in milliseconds, such as "IMG_<millis>.jpg", so
		// repeated shots do not overwrite each other.
		onDlgCameraClick("IMG_" + System.currentTimeMillis() + ".jpg");
	}

	/**
	 * 拍照并存为指定文件名；个别机型相机只能存到系统相册目录
	 */
	public void onDlgCameraClick(String fileName) {
		// When OSUtil.checkCameraMODEL() is true the file goes under FileUtils.getMainPath(),
		// otherwise under FileUtils.SDPATH; the directory is created first.
		String dir = OSUtil.checkCameraMODEL() ? FileUtils.getMainPath() + "/" : FileUtils.SDPATH;
		new File(dir).mkdirs();
		// The file is remembered because the camera, given EXTRA_OUTPUT, may return no data, which
		// leaves this as the only record of the path.
		mPhotoFile = new File(dir + fileName);
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mPhotoFile));
		// A Fragment, when given, is used so that the result comes back to its own
		// onActivityResult.
		if (mFragment != null) {
			mFragment.startActivityForResult(intent, Constants.FLAG_UPLOAD_TAKE_PICTURE);
		} else {
			mActivity.startActivityForResult(intent, Constants.FLAG_UPLOAD_TAKE_PICTURE);
		}
	}

	/**
	 * 拍照返回：照片文件取自返回数据的"INTENT_FILEPATH"，没有时取拍照前定好的文件
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results for other request codes, and cancelled shots, are ignored.
		if (requestCode != Constants.FLAG_UPLOAD_TAKE_PICTURE || resultCode != Activity.RESULT_OK) {
			return;
		}
		String path = data == null ? null : data.getStringExtra("INTENT_FILEPATH");
		if (HyUtil.isEmpty(path) && mPhotoFile != null) {
			path = mPhotoFile.getPath();
		}
		// No callback is made when no path is known or when FileUtils.isEmptyFile reports the file
		// empty.
		if (!HyUtil.isEmpty(path) && !FileUtils.isEmptyFile(path) && mListener != null) {
			mListener.onCameraTakeSuccess(path);
		}
	}

	/**
	 * 整理照片：转正、缩到长边不超过1280像素，另存为"cut_"开头的文件后回调onCameraCutSuccess。
	 * 照片保留全图不裁切，宽高参数(系统裁剪界面的参数)不使用；无法解码时直接交回原文件。
	 */
	public void cropImageUri2(String path, int outputX, int outputY, int requestCode) {
		String result = path;
		try {
			// A 4000x3000 shot is read at sample size 4 (1000x750), which fits under 1280, and is
			// then rotated upright.
			Bitmap bitmap = BitmapUtils.rotateBitmapByDegree(BitmapUtils.revitionImage(path, MAX_SIZE), path);
			if (bitmap != null) {
				File src = new File(path);
				// The copy sits beside the source; for example, IMG_1.jpg becomes cut_IMG_1.jpg in
				// the same folder.
				File cut = new File(src.getParentFile(), "cut_" + src.getName());
				BitmapUtils.cacheBitmap(cut.getPath(), bitmap);
				if (!FileUtils.isEmptyFile(cut.getPath())) {
					result = cut.getPath();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The listener is called whether or not the copy was made; result stays the original path
		// when decoding, writing or the file check fails.
		if (mListener != null) {
			mListener.onCameraCutSuccess(result);
		}
	}
}
