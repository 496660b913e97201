/*
 * Hosts the main screen. Three fragments, in the order index, report form and personal center, go
 * to FragmentTabAdapter together with the rg_menu radio group and the fl_main container, and the
 * adapter switches between them. On creation the screen also starts an update check and logs the
 * device model and Android versions. The back key does not close the screen; it brings the
 * launcher's home activity to the front.
 */
package com.melrotra.erp.ui;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import com.melrotra.erp.adapter.FragmentTabAdapter;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.ui.reportform.ReportFormActivity;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.UpdateCenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面Activity
 */
public class MainActivity extends BaseActivity {
	// 主界面View
	private List<Fragment> list_fragments = new ArrayList<Fragment>();
	private IndexFragment mIndexFragment;
		private PersonalCenterFragment mPersonalCenterFragment;
	private PersonnelFragment mPersonnelFragment;
	private ReportFormActivity mReports;
	private RadioGroup rg_menu;
	private FragmentTabAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		rg_menu = (RadioGroup) findViewById(R.id.rg_menu);
		mIndexFragment = new IndexFragment();
			mPersonalCenterFragment = new PersonalCenterFragment();
				mPersonnelFragment = new PersonnelFragment();
		mReports = new ReportFormActivity();
		list_fragments.add(mIndexFragment);
		list_fragments.add(mReports);
		list_fragments.add(mPersonalCenterFragment);
			mAdapter = new FragmentTabAdapter(this, list_fragments, R.id.fl_main, rg_menu);

			UpdateCenter.checkUpdate(MelrotraApplication.getInstance());
			LogUtil.info(Constants.LOG_TAG, "手机型号: " + Build.MODEL
					+ ",\nSDK版本:" + Build.VERSION.SDK
					+ ",\n系统版本:" + Build.VERSION.RELEASE);
	}

	/**
	 * Does not call the superclass, so no view or fragment state is written to the bundle.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

	// 返回回到家
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The home activity is resolved on every key press, though only the back key uses it.
		PackageManager pm = getPackageManager();
		ResolveInfo homeInfo = pm.resolveActivity(new Intent(Intent.ACTION_MAIN)
				.addCategory(Intent.CATEGORY_HOME), 0);
		boolean res;
		// Back launches the resolved home activity explicitly and returns true, so the key is
		// consumed and this activity is not finished.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ActivityInfo ai = homeInfo.activityInfo;
			Intent startIntent = new Intent(Intent.ACTION_MAIN);
			startIntent.addCategory(Intent.CATEGORY_HOME);
			startIntent.setComponent(new ComponentName(ai.packageName, ai.name));
			startActivitySafely(startIntent);
			res = true;
		} else {
			res = super.onKeyDown(keyCode, event);
		}
		return res;
	}

	/**
	 * Adds FLAG_ACTIVITY_NEW_TASK and swallows missing-activity and permission failures, so a
	 * failed launch does nothing and back still counts as handled.
	 */
	private void startActivitySafely(Intent intent) {
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException | SecurityException e) {
		}
	}
}
