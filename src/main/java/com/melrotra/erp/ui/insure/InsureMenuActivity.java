/*
 * Builds the insurance business menu from the user's permissions and opens InsureListActivity in
 * the chosen mode. initdata runs before the adapter is created, so the grid shows only the entries
 * added there. Permission 194 adds the entry tagged 0, and 197 adds the one tagged 1. onItemClick
 * maps tag 0 to list_type 1 and tag 1 to list_type 2.
 */
package com.melrotra.erp.ui.insure;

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

public class InsureMenuActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
	private GridView gv_sell_menu;
	private TwoMenuAdapter mAdapter;
	private TextView tv_menuname;
	private List<MenuBean> list = new ArrayList<MenuBean>();
	/**
	 * One bundle is reused for every click; putInt replaces list_type each time, so only the
	 * latest choice is passed.
	 */
	private Bundle bundle = new Bundle();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_prospect);
		tv_menuname = (TextView) findViewById(R.id.tv_menuname);
		tv_menuname.setText(getString(R.string.insure_business));
		gv_sell_menu = (GridView) findViewById(R.id.gv_menu);
		initdata();
		mAdapter = new TwoMenuAdapter(this, list);
		gv_sell_menu.setAdapter(mAdapter);
		gv_sell_menu.setOnItemClickListener(this);
	}

	private void initdata() { // adapter加入数据
		 // With null permissions, or neither id present, an error toast is shown and the activity
		 // finishes; onCreate still attaches an adapter over the empty list afterwards.
		 if (permissions != null
		 && (permissions.contains(194)
		 || permissions.contains(197))) {
		
		 if (permissions.contains(194)) {
				list.add(new MenuBean(R.mipmap.icon_toubaoshenpi, getString(R.string.insure_approval),
							0));
			}

		 if (permissions.contains(197)) {
				list.add(new MenuBean(R.mipmap.icon_wanjieshenpi, getString(R.string.insure_over_approval),
					1));
			}

		} else {
			PromptManager.showErrorToast(this, getStrings(R.string.permission_have_no_two));
			finish();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MenuBean menuBean = (MenuBean) parent.getItemAtPosition(position);
		// The tag was set when the entry was added, so the mode follows the permission behind the
		// tapped entry, not its grid position.
		switch (menuBean.getTag()) {
		case 0:
			bundle.putInt("list_type", 1);
			changeView(InsureListActivity.class,bundle);
			break;
		case 1:
			bundle.putInt("list_type", 2);
			changeView(InsureListActivity.class,bundle);
			break;
		}
	}
}
