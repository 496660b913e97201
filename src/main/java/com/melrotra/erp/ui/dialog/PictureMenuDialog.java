/*
 * Bottom sheet offering watch, delete and cancel buttons; in initData, showDelete decides whether
 * the delete button is shown. Every click dismisses the sheet before watch or delete is reported
 * to PictureMenuDlgListener.
 */
package com.melrotra.erp.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.melrotra.erp.ui.R;

/**
 * 图片上选择菜单的对话框
 * 
 */
public class PictureMenuDialog extends BaseDialog {
	private Button btnDelete;
	/**
	 * Holds the button with id picture_menu_btnWatch.
	 */
	private Button btnTake;
	private PictureMenuDlgListener listener;
	private boolean showDelete;

	public PictureMenuDialog(Context context, PictureMenuDlgListener listener, boolean showDelete) {
		super(context);
		this.listener = listener;
		this.showDelete = showDelete;
	}

	@Override
	protected int initLayoutId() {
		return R.layout.dlg_picture_menu;
	}

	@Override
	protected void initWindow() {
		windowDeploy(-1, -2, Gravity.BOTTOM);
	}

	@Override
	protected void initView() {
		// Both buttons are kept so initData can hide one and restyle the other; the casts assume
		// the layout uses Button for these ids.
		btnTake = (Button) getViewAndClick(R.id.picture_menu_btnWatch);
		btnDelete = (Button) getViewAndClick(R.id.picture_menu_btnDelete);
		setOnClickListener(R.id.picture_menu_btnCancel);
	}

	@Override
	protected void initData() {
		if (!showDelete) {
			btnDelete.setVisibility(View.GONE);
			// With delete gone, the watch button takes the single-item background drawable in
			// place of its default.
			btnTake.setBackgroundResource(R.drawable.actionsheet_single_selector);
		}
	}

	@Override
	protected void onViewClick(View v) {
		dismiss();
		switch (v.getId()) {
		case R.id.picture_menu_btnWatch:
			if (listener != null) {
				listener.onDlgWatchClick(this);
			}
			break;
		case R.id.picture_menu_btnDelete:
			if (listener != null) {
				listener.onDlgDeleteClick(this);
			}
			break;
		default:
			break;
		}
	}

	public interface PictureMenuDlgListener {
		void onDlgWatchClick(PictureMenuDialog dlg);

		void onDlgDeleteClick(PictureMenuDialog dlg);
	}
}
