/*
 * Bottom sheet with a take-picture button and a cancel button; only the take button reports to
 * PictureDlgListener.
 */
package com.melrotra.erp.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.melrotra.erp.ui.R;

/**
 * 获取图片的对话框
 * 
 */
public class PictureDialog extends BaseDialog {
	private PictureDlgListener listener;

	public PictureDialog(Context context, PictureDlgListener listener) {
		super(context);
		this.listener = listener;
	}

	@Override
	protected int initLayoutId() {
		return R.layout.dlg_picture;
	}

	@Override
	protected void initWindow() {
		windowDeploy(-1, -2, Gravity.BOTTOM);
	}

	@Override
	protected void initView() {
		setOnClickListener(R.id.picture_btnTake);
		setOnClickListener(R.id.picture_btnCancel);
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void onViewClick(View v) {
		// Dismissing before the switch means every click closes the sheet, so cancel needs no case
		// of its own, and the camera callback runs with the dialog already dismissed.
		dismiss();
		switch (v.getId()) {
		case R.id.picture_btnTake:
			if (listener != null) {
				listener.onDlgCameraClick(this);
			}
			break;
		default:
			break;
		}
	}

	public interface PictureDlgListener {
		void onDlgCameraClick(PictureDialog dlg);
	}
}
