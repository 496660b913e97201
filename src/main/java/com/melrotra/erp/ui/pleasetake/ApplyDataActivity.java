/*
 * Shows the apply-information layout, with its title and bottom bar set in initView; it loads no
 * data and handles no input.
 */
package com.melrotra.erp.ui.pleasetake;

import android.os.Bundle;

import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;

/**
 * 申请信息
 */
public class ApplyDataActivity extends BaseActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recovery_applydata);
		initView();
	}

	@Override
	public void initView() {
		setTitle("申请信息");
		loadingBottonView();
		hideBottomBtn(false, true, true);
	}
}
