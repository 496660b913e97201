/*
 * Centered dialog that only displays the given name as the text of a Button; it registers no click
 * handlers and closes on an outside touch.
 */
package com.melrotra.erp.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.melrotra.erp.ui.R;

public class NameDialog extends BaseDialog {
	private String name;

	public NameDialog(Context context,String name) {
		super(context);
		this.name=name;
	}

	@Override
	protected int initLayoutId() {
		return R.layout.dlg_name;
	}

	@Override
	protected void initWindow() {
		windowDeploy(-2, -2,Gravity.CENTER_VERTICAL);
		setCanceledOnTouchOutside(true);
	}

	@Override
	protected void initView() {
		Button tvTitle=getView(R.id.dlg_tvTitle);
		tvTitle.setText(name);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void onViewClick(View v) {
		// Has no cases, so any click routed here does nothing.
		switch (v.getId()) {
			default:
			break;
	}		
	}

}
