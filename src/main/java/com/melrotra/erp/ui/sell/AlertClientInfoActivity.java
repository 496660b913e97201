package com.melrotra.erp.ui.sell;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;

/**
 * 修改客户信息页
 * 
 */
public class AlertClientInfoActivity extends BaseActivity {

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alert_client_info);
		setTitle("客户信息修改");
		this.loadingBottonView();
		this.hideBottomBtn(false, false, true);
		this.setBottonContext("保存", "");
		// The form itself is AddClientFragment(1), placed in fl_main under the tag "ONE" with this
		// page's extras as its arguments. This page adds the title and the save button, which
		// calls the form's save() (onFnOneClick).
		FragmentManager fm=getSupportFragmentManager();
		if (fm.findFragmentByTag("ONE") == null) {
		FragmentTransaction tx=fm.beginTransaction();
		AddClientFragment fragment=new AddClientFragment(1);
		fragment.setArguments(getIntent().getBundleExtra("bundle"));
		tx.add(R.id.fl_main, fragment,"ONE");
		tx.commit();
		}
	}

	@Override
	protected void onFnOneClick() {
		((AddClientFragment) getSupportFragmentManager().findFragmentByTag("ONE")).save();
	}

}
