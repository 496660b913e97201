/*
 * Centered message dialog with a single acknowledge button; outside touches are ignored.
 */
package com.melrotra.erp.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.melrotra.erp.ui.R;

public class WarnDialog extends BaseDialog {
	private String warinString;
	public WarnDialog(Context context,String warinString) {
		super(context);
		this.warinString=warinString;
	}

	@Override
	protected int initLayoutId() {
		return R.layout.dlg_warin;
	}

	@Override
	protected void initWindow() {
		windowDeploy(-2, -2,Gravity.CENTER_VERTICAL);
		setCanceledOnTouchOutside(false);
	}

	@Override
	protected void initView() {
		TextView tvWarinContent=getView(R.id.dlg_tvWarinContent);
		getViewAndClick(R.id.dlg_btnKonw);
		tvWarinContent.setText(warinString);
	}

	@Override
	protected void initData() {

	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		dismiss();
	}

	@Override
	protected void onViewClick(View v) {
		switch (v.getId()) {
			default:
			break;
	}		
	}

}
