/*
 * Screen that sets a fixed title and fills a text view with the version name that the package
 * manager reports for this app's own package.
 */
package com.melrotra.erp.ui.personal;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.LayoutRes;
import android.widget.TextView;

import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;

/**
 * 关于我们：显示应用名称和版本号
 */
public class AboutUsActivity extends BaseActivity {

	@Override
	@LayoutRes
	public int initLayoutId() {
		return R.layout.act_about;
	}

	@Override
	public void initView() {
		setTitle("关于我们");
		loadingBottonView();
		hideBottomBtn(false, true, true);
	}

	@Override
	public void initData() {
		TextView tvVersion = (TextView) getView(R.id.tv_version);
		try {
			// Flags 0 ask for basic package info only, which already includes versionName.
			PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
			tvVersion.setText("版本号：" + pi.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			// If the package cannot be found, the text is left empty instead of failing.
			tvVersion.setText("");
		}
	}
}
