/*
 * Builds a grid menu of licence functions for one licence kind, chosen by the integer "type"
 * passed in the "bundle" extra. onCreate reads the type, checkPurview picks the matching
 * permission list from the application's ModuleEntity and turns each recognised AuthBean into a
 * menu entry, and initView then binds those entries to the grid. Tapping an entry finds its
 * method-name key at the same position and opens LicenseInfoListActivity with the type and a
 * status code tied to that key.
 */
package com.melrotra.erp.ui.licensemanage;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.melrotra.erp.adapter.TwoMenuAdapter;
import com.melrotra.erp.bean.AuthBean;
import com.melrotra.erp.bean.MenuBean;
import com.melrotra.erp.bean.entity.ModuleEntity;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.MelrotraApplication;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.PromptManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoadTransportCertificateActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
	private GridView gv_sell_menu;
	private ModuleEntity mModuleEntity;
	/**
	 * Maps each recognised method name to the screen it opens; all three names currently map to
	 * LicenseInfoListActivity.
	 */
	private Map<String, Class> mCacheCls = new HashMap<String, Class>();

	private List<MenuBean> mList = new ArrayList<MenuBean>();
	private TwoMenuAdapter mAdapter;
	private TextView tv_menuname;

	private int mType;
	private List<AuthBean> mLicenses;
	/**
	 * Kept in step with mList: both are appended together in putActivityByKey, so the grid
	 * position of an entry is also its index here.
	 */
	private List<String> mKeys = new ArrayList<String>();
	/**
	 * Exactly three method names are recognised; AuthBeans with any other method name get no menu
	 * entry.
	 */
	private String[] licenseStr = { "showJiaokuanOrderCheckList",
			"showLicenseInfoUploadList", "showLicenseInfoCheckList", };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_prospect);

		mType = getIntent().getBundleExtra("bundle").getInt("type");
		mModuleEntity = ((MelrotraApplication) getApplication()).getModuleEntity();
		// Runs before initView so that mList is already filled when the adapter is built around
		// it; it also needs setContentView done because it looks up tv_menuname.
		checkPurview();
		initView();
	}

	@Override
	public void initView() {
		gv_sell_menu = (GridView) findViewById(R.id.gv_menu);
		mAdapter = new TwoMenuAdapter(this, mList);
		gv_sell_menu.setAdapter(mAdapter);
		gv_sell_menu.setOnItemClickListener(this);
	}

	private void checkPurview() {
		tv_menuname = (TextView) findViewById(R.id.tv_menuname);
		if (mModuleEntity == null) {
			PromptManager.showToast(getApplicationContext(), "亲,您的权限不够！");
		} else if (mModuleEntity.getPurview() == null) {
			PromptManager.showToast(getApplicationContext(), "亲,您的权限不够！");
		} else {
			// Any type other than 1 to 4 leaves mLicenses null, which falls into the "not enough
			// permission" toast below.
			switch (mType) {
			case 1:
				tv_menuname.setText("行驶证");
				mLicenses = mModuleEntity.getPurview().getCarLicenseDriving();
				break;
			case 2:
				tv_menuname.setText("道路运输证");
				mLicenses = mModuleEntity.getPurview().getCarLicenseTransport();
				break;
			case 3:
				tv_menuname.setText("危化证");
				mLicenses = mModuleEntity.getPurview().getCarLicenseDanger();
				break;
			case 4:
				tv_menuname.setText("二级维护证");
				mLicenses = mModuleEntity.getPurview().getCarLicenseMaintain();
				break;
			default:
				break;
			}

			// With no permitted entries the grid stays empty, but initView still runs after this
			// return.
			if (mLicenses == null || mLicenses.size() == 0) {
				PromptManager.showToast(getApplicationContext(), "亲,您的权限不够！");
				return;
			}

			for (int i = 0; i < mLicenses.size(); i++) {
				AuthBean authBean = mLicenses.get(i);
				putActivityByKey(authBean, licenseStr);
			}
		}

	}

	/**
	 * Each of the three branches adds an icon and title to mList, the target class to mCacheCls
	 * and the key to mKeys, so all three stay aligned.
	 */
	private void putActivityByKey(AuthBean authBean, String[] methods) {
		String methodName = authBean.getMobileMethodName();
		String title = authBean.getMobileTitle();
		if (methodName.equals(methods[0])) {
			mList.add(new MenuBean(R.drawable.icon_menu_kajiaokuandan, title));
			mCacheCls.put(methods[0], LicenseInfoListActivity.class);
			mKeys.add(methodName);
		} else if (methodName.equals(methods[1])) {
			mList.add(new MenuBean(R.drawable.icon_menu_xinxishangchuang, title));
			mCacheCls.put(methods[1], LicenseInfoListActivity.class);
			mKeys.add(methodName);
		} else if (methodName.equals(methods[2])) {
			mList.add(new MenuBean(R.drawable.icon_menu_xinxishenpi, title));
			mCacheCls.put(methods[2], LicenseInfoListActivity.class);
			mKeys.add(methodName);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Works only because mKeys and mList were filled in the same order; position 1 is the
		// second recognised AuthBean.
		String key = mKeys.get(position);
		Class c = mCacheCls.get(key);
		changViewByKey(key, c, licenseStr);
	}

	/**
	 * 跳转页面
	 */
	private void changViewByKey(String key, Class c, String[] methods) {
		Bundle bundle = new Bundle();
		bundle.putInt("type", mType);
		// The status code depends on the key: for example "showLicenseInfoUploadList" sends status
		// 4 along with the current type, and the other two keys send 2 and 5.
		if (key.equals(methods[0])) {
			bundle.putInt("status", 2);
			changeView(c, bundle);
		} else if (key.equals(methods[1])) {
			bundle.putInt("status", 4);
			changeView(c, bundle);
		} else if (key.equals(methods[2])) {
			bundle.putInt("status", 5);
			changeView(c, bundle);
		}
	}
}
