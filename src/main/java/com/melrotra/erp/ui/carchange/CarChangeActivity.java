/*
 * Builds a grid menu for the car change area from the car certificate center permissions held by
 * the application's module entity. onCreate passes each permission to addMethod, which adds a tile
 * to list and records the tile's target activity in map. It then hands list to a TwoMenuAdapter on
 * the grid, and onItemClick looks up map to pick the screen that a tap opens.
 */
package com.melrotra.erp.ui.carchange;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.melrotra.erp.adapter.TwoMenuAdapter;
import com.melrotra.erp.bean.AuthBean;
import com.melrotra.erp.bean.MenuBean;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.MelrotraApplication;
import com.melrotra.erp.ui.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarChangeActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
	private TextView tv_menuname;
	private GridView gv_sell_menu;
	private Map<String, Class> map = new HashMap<>();
	private List<MenuBean> list = new ArrayList<>();
	private TwoMenuAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_prospect);
		tv_menuname = (TextView) findViewById(R.id.tv_menuname);
		tv_menuname.setText("整车变更");
		gv_sell_menu = (GridView) findViewById(R.id.gv_menu);
		for (AuthBean authBean : ((MelrotraApplication) getApplication()).getModuleEntity().getPurview().getCarCertificateCenter()) {
			addMethod(authBean);
		}
		mAdapter = new TwoMenuAdapter(this, list); // 创建适配器
		gv_sell_menu.setAdapter(mAdapter);
		gv_sell_menu.setOnItemClickListener(this);
	}

	/**
	 * Only the permission named showNewCertificateDeliverList yields a tile, labelled with the
	 * permission's mobile title; any other name is skipped. Two such permissions would give two
	 * tiles but a single map entry.
	 */
	private void addMethod(AuthBean authBean) {
		String mobileMethodName = authBean.getMobileMethodName();
		String mobileTitle = authBean.getMobileTitle();
		if (mobileMethodName.equals("showNewCertificateDeliverList")) {
			list.add(new MenuBean(R.drawable.icon_menu_hegezhengjiaofu,
					mobileTitle));
			map.put("showNewCertificateDeliverList", CertificateListActivity.class);
		}
	}

	/**
	 * The tapped position is not consulted: every tile opens the class stored under
	 * showNewCertificateDeliverList, CertificateListActivity, with no bundle.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		changeView(map.get("showNewCertificateDeliverList"), null); // 唯一的菜单项
	}
}
