/*
 * Shows a grid menu for short borrowing whose entries depend on the user's permission set.
 * onCreate binds the title and the grid, initdata fills the menu list from the inherited
 * permissions, and tapping the first cell opens ShortLendListActivity. Without permission code 231
 * the screen shows an error toast and finishes.
 */
package com.melrotra.erp.ui.shortlend;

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

public class BorrowShortMenuActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private TextView tv_menuname;

	private GridView gv_sell_menu;
	/**
	 * Filled by initdata before the adapter is created, and left empty when the permission is
	 * missing.
	 */
	private List<MenuBean> list = new ArrayList<MenuBean>();
	private Bundle bundle = new Bundle();
	private TwoMenuAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_prospect);
		tv_menuname = (TextView) findViewById(R.id.tv_menuname);
		tv_menuname.setText(getString(R.string.shortBorrow));
		gv_sell_menu = (GridView) findViewById(R.id.gv_menu);
		initdata();
		mAdapter = new TwoMenuAdapter(this, list);
		gv_sell_menu.setAdapter(mAdapter);
		gv_sell_menu.setOnItemClickListener(this);
	}


	private void initdata() {
		// finish() does not return from onCreate, so without the permission the adapter is still
		// built, over an empty list.
		if (permissions == null || !(permissions.contains(231))) {
			PromptManager.showErrorToast(this,
					getString(R.string.permission_have_no_two));
			finish();
		} else {
			if (permissions.contains(231)) {
				list.add(new MenuBean(R.mipmap.icon_fangdaishenpi,
						getString(R.string.bank_lending_approval)));
			}
		}

	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (position) {
		case 0:
			// list_type 1 is written into the reused bundle field before ShortLendListActivity
			// opens; position 0 is the only cell that does anything.
			bundle.putInt("list_type", 1);
			changeView(ShortLendListActivity.class, bundle);
			break;

		default:
			break;
		}

	}

}
