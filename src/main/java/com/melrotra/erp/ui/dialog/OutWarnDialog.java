/*
 * Centered warning dialog that shows a message with cancel and confirm buttons, which report to
 * OnOutWarnLintener; an outside touch does not close it.
 */
package com.melrotra.erp.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.melrotra.erp.ui.R;

public class OutWarnDialog extends BaseDialog {
	private String warinString;
	/**
	 * Public, so callers may replace or clear it after construction; when it is null, both buttons
	 * only close the dialog.
	 */
	public OnOutWarnLintener lintener;

	public OutWarnDialog(Context context,String warinString,OnOutWarnLintener lintener) {
		super(context);
		this.warinString=warinString;
		this.lintener=lintener;
	}

	@Override
	protected int initLayoutId() {
		return R.layout.dlg_out_warin;
	}

	@Override
	protected void initWindow() {
		windowDeploy(-2, -2,Gravity.CENTER_VERTICAL);
		setCanceledOnTouchOutside(false);
	}

	@Override
	protected void initView() {
		TextView tvWarinContent=getView(R.id.dlg_tvWarinContent);
		getViewAndClick(R.id.btn_cancel);
		getViewAndClick(R.id.btn_sure);
		tvWarinContent.setText(warinString);
	}

	@Override
	protected void initData() {

	}
	
	@Override
	public void onClick(View v) {
		// Dismisses after the base handling for every click this dialog receives, so the listener
		// callbacks do not need to close it.
		super.onClick(v);
		dismiss();
	}

	@Override
	protected void onViewClick(View v) {
		switch (v.getId()) {
			case R.id.btn_cancel:
				if(lintener!=null){
					lintener.cancle();
				}
				break;
			case R.id.btn_sure:
				if(lintener!=null){
					lintener.sure();
				}
				break;
			default:
				break;
		}	
	}
	
	public interface OnOutWarnLintener{
		void sure();
		void cancle();
	}

}
