/*
 * Centered confirm dialog with delete and cancel buttons that report to OnDeleteLintener; tapping
 * outside it also closes it.
 */
package com.melrotra.erp.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.melrotra.erp.ui.R;

public class DeleteDialog extends BaseDialog {
	private OnDeleteLintener lintener;

	public DeleteDialog(Context context,OnDeleteLintener lintener){
		super(context);
		this.lintener = lintener;
		
	}
	
	@Override
	protected int initLayoutId() {
		return R.layout.dlg_delete;
	}
	
	@Override
	protected void initWindow() {
		windowDeploy(-2, -2,Gravity.CENTER_VERTICAL);
		setCanceledOnTouchOutside(true);
	}

	@Override
	protected void initView() {
		setOnClickListener(R.id.delete_btnDo);
		setOnClickListener(R.id.delete_btnCancel);
	}

	@Override
	protected void initData() {
		
	}

	@Override
	protected void onViewClick(View v) {
		// Neither branch dismisses; both pass this dialog so the listener can close it, and a null
		// listener leaves both buttons inert.
		switch (v.getId()) {
			case R.id.delete_btnDo:
				if(lintener!=null){
					lintener.delete(this);
				}
				break;
			case R.id.delete_btnCancel:
				if(lintener!=null){
					lintener.cancle(this);
				}
				break;
	
			default:
				break;
		}
	}
	
	/**
	 * cancle is called only from the cancel button branch.
	 */
	public interface OnDeleteLintener{
		void delete(DeleteDialog dlg);
		void cancle(DeleteDialog dlg);
	}

	
}
