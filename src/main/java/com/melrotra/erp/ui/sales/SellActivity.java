/*
 * Builds the car-sale menu grid from the car sale center permissions held by the application
 * object. A tile is made only for a permission whose mobile method name matches an entry in
 * methods. addSecMenu fills three structures in step: the tile list, the ordered key list, and the
 * key-to-activity map. A grid position picks a key, and the key picks the activity that
 * onItemClick opens.
 */
package com.melrotra.erp.ui.sales;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.melrotra.erp.adapter.TwoMenuAdapter;
import com.melrotra.erp.bean.AuthBean;
import com.melrotra.erp.bean.MenuBean;
import com.melrotra.erp.bean.entity.ModuleEntity;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.MelrotraApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SellActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private GridView gv_sellMenu;

	private TwoMenuAdapter mSecMenuAdapter;
	private ModuleEntity mModuleEntity;

	/**
	 * Maps a method name to an activity class. A repeated permission overwrites the same entry but
	 * still adds another tile and key.
	 */
	private Map<String, Class> mCacheCls = new HashMap<String, Class>();
	private List<MenuBean> mListMenus = new ArrayList<MenuBean>();
	/**
	 * Kept in the same order and length as mListMenus, so grid index i resolves to its key.
	 */
	private List<String> mMenuKeys = new ArrayList<String>();

	/**
	 * Only these two names produce tiles; any other method name is skipped.
	 */
	String[] methods = { "showContractUploadList", // 合同上传
			"showCarConnectList" // 车交接
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_prospect);

		mModuleEntity = ((MelrotraApplication) getApplication())
				.getModuleEntity();

		gv_sellMenu = (GridView) findViewById(R.id.gv_menu);

		// getPurview() and getCarSaleCenter() must not return null here, or the loop throws.
		List<AuthBean> mAuthBeans = mModuleEntity.getPurview().getCarSaleCenter();
		for (AuthBean bean : mAuthBeans) {
			addSecMenu(bean);
		}

		mSecMenuAdapter = new TwoMenuAdapter(this, mListMenus);
		gv_sellMenu.setAdapter(mSecMenuAdapter);
		gv_sellMenu.setOnItemClickListener(this);
	}

	private void addSecMenu(AuthBean bean) {
		String methodName = bean.getMobileMethodName();
		String title = bean.getMobileTitle();

		// This throws if a permission has no method name.
		if (methodName.equals(methods[0])) {
			mListMenus.add(new MenuBean(R.drawable.icon_menu_contract, title));
			mCacheCls.put(methods[0], CompactUploadListActivity.class);
			mMenuKeys.add(methods[0]);
		} else if (methodName.equals(methods[1])) {
			mListMenus.add(new MenuBean(R.drawable.icon_menu_carjiaojie,
					title));
			mCacheCls.put(methods[1], CarHandoverListActivity.class);
			mMenuKeys.add(methods[1]);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The grid position is used as an index into the method names of the menu items shown.
		String key = mMenuKeys.get(position);

		Class cls = mCacheCls.get(key);
		// Opens the activity with no extras.
		changeView(cls, null);
	}

}
