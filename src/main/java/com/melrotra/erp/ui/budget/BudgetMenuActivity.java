/*
 * Budget module menu that shows a grid of entries built from the user's permissions. With
 * permission 206 the grid holds a single budget-approval entry, and tapping it opens
 * BudgetListActivity. Without that permission the screen shows an error toast and closes at once.
 */
package com.melrotra.erp.ui.budget;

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

public class BudgetMenuActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private GridView gv_sell_menu;
	private TwoMenuAdapter mAdapter;
	private List<MenuBean> list = new ArrayList<MenuBean>();
	private TextView tv_menuname;
	/**
	 * Never assigned, so the list screen opens with no bundle extras.
	 */
	private Bundle bundle = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_prospect);
		tv_menuname = (TextView) findViewById(R.id.tv_menuname);
		tv_menuname.setText(R.string.budget);
		gv_sell_menu = (GridView) findViewById(R.id.gv_menu);
		initdata();
		mAdapter = new TwoMenuAdapter(this, list);
		gv_sell_menu.setAdapter(mAdapter);
		gv_sell_menu.setOnItemClickListener(this);
	}

	/*
	 * 初始化数据
	 */

	private void initdata() {
		
		// A null permission set counts the same as one lacking 206: error toast and close.
		if (permissions != null && permissions.contains(206)) {
			list.add(new MenuBean(R.mipmap.icon_yusuanshenpi, getString(R.string.budget_approval)));
		} else {
			PromptManager.showErrorToast(this, getString(R.string.permission_have_no_two));
			finish();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions follow the order entries were added in initdata; only position 0 exists today.
		switch (position) {
		case 0:// 预算审批
			changeView(BudgetListActivity.class,bundle);
			break;
		default:
			break;
		}
	}
}
