/*
 * Builds the mortgage business menu grid from the user's permission ids and opens the loan list
 * for the chosen step. initdata adds one MenuBean for each granted step, tagged 0 to 4, and
 * onItemClick turns the tag into list_type (tag + 1) for MortgageLoanListActivity. When
 * permissions is null or holds none of 410, 413, 415 or 417, an error toast is shown and the
 * screen finishes.
 */
package com.melrotra.erp.ui.mortgage;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.melrotra.erp.adapter.TwoMenuAdapter;
import com.melrotra.erp.bean.MenuBean;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.PromptManager;

import java.util.ArrayList;
import java.util.List;

public class MortgageMenuActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private TextView tv_menuname;
	private GridView gv_sell_menu;
	private List<MenuBean> list = new ArrayList<MenuBean>();
	private TwoMenuAdapter mAdapter;
	private Bundle bundle = new Bundle();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_prospect);
		tv_menuname = (TextView) findViewById(R.id.tv_menuname);
		tv_menuname.setText(getString(R.string.mortgage_business));
		gv_sell_menu = (GridView) findViewById(R.id.gv_menu);
		// Must run before the adapter is made, since TwoMenuAdapter receives the list as initdata
		// filled it.
		initdata();
		mAdapter = new TwoMenuAdapter(this, list);
		gv_sell_menu.setAdapter(mAdapter);
		gv_sell_menu.setOnItemClickListener(this);
	}

	private void initdata() {
		// The outer check only decides between building entries and showing the no-permission
		// error; the inner checks add each entry on its own.
		if (permissions != null
				&& (permissions.contains(410)
						|| permissions.contains(413)
						|| permissions.contains(415)
						|| permissions.contains(417))) {

			if (permissions.contains(410)) {
				list.add(new MenuBean(R.mipmap.icon_fangdaishenpi, getString(R.string.bank_lending_approval), 0));
			}

			// Permission 413 adds two entries here, tags 1 and 2, which lead to list types 2 and
			// 3.
			if (permissions.contains(413)) {
				list.add(new MenuBean(R.mipmap.icon_diyashenpi, getString(R.string.mortgage_getCar_approvals), 1));
			}

			if (permissions.contains(413)) {
				list.add(new MenuBean(R.mipmap.icon_ticheshenpi, getString(R.string.mortgage_getCar_approval), 2));
			}

			if (permissions.contains(415)) {
				list.add(new MenuBean(R.mipmap.icon_gpsshenpi, getString(R.string.mortgage_GPS_install), 3));
			}

			if (permissions.contains(417)) {
				list.add(new MenuBean(R.mipmap.icon_shouxushenpi, getString(R.string.mortgage_handing_approval), 4));
			}
		} else {
			PromptManager.showErrorToast(this, getString(R.string.permission_have_no_two));
			finish();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tag, not the grid position, picks the action, so missing entries do not shift the
		// mapping.
		MenuBean menuBean = (MenuBean) parent.getItemAtPosition(position);
		bundle = new Bundle();
		// Each tag becomes list_type tag + 1; the GPS entry, tag 3, sends list_type 4, which the
		// list screen turns into order_status 10.
		switch (menuBean.getTag()) {
			case 0:
				bundle.putInt("list_type", 1);
				changeView(MortgageLoanListActivity.class, bundle);
				break;
			case 1:
				bundle.putInt("list_type", 2);
				changeView(MortgageLoanListActivity.class, bundle);
				break;
			case 2:
				bundle.putInt("list_type", 3);
				changeView(MortgageLoanListActivity.class, bundle);
				break;
			case 3:
				bundle.putInt("list_type", 4);
				changeView(MortgageLoanListActivity.class, bundle);
				break;
			case 4:
				bundle.putInt("list_type", 5);
				changeView(MortgageLoanListActivity.class, bundle);
				break;
			default:
				break;
		}
	}

}
