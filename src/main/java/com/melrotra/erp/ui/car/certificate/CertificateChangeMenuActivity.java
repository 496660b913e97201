/*
 * Builds a menu of certificate change tasks from the user's permissions and opens the list screen
 * for the chosen task. initdata adds an entry tagged 0 for permission 105 and one tagged 1 for
 * permission 107. It runs before the adapter is created, so the grid starts with those entries and
 * no notify call is needed. onItemClick maps tag 0 to type 1 and tag 1 to type 3 and passes the
 * type in the "bundle" extra to CertificateChangeListActivity.
 */
package com.melrotra.erp.ui.car.certificate;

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

public class CertificateChangeMenuActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	private GridView gv_sell_menu;

	private TwoMenuAdapter mAdapter;

	private List<MenuBean> list = new ArrayList<MenuBean>();

	private TextView tv_menuname;
	private Bundle bundle = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_prospect);
		tv_menuname = (TextView) findViewById(R.id.tv_menuname);
		tv_menuname.setText(R.string.change);
		gv_sell_menu = (GridView) findViewById(R.id.gv_menu);
		initdata();

		mAdapter = new TwoMenuAdapter(this, list);
		gv_sell_menu.setAdapter(mAdapter);
		gv_sell_menu.setOnItemClickListener(this);
	}

	private void initdata() {
		// 105: change approval, 107: change completion approval
		if (permissions!=null&&(permissions.contains(105)
				|| permissions.contains(107))) {
			if (permissions.contains(105)) {
				list.add(new MenuBean(R.mipmap.icon_biangengshenpi,
						getString(R.string.change_approval), 0));
			}
			if (permissions.contains(107)) {
				list.add(new MenuBean(R.mipmap.icon_hegewanjieshenpi,
						getString(R.string.change_over_approval), 1));
			}
		} else {
			PromptManager.showErrorToast(this,
					getString(R.string.permission_have_no_two));
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MenuBean menuBean = (MenuBean) parent.getItemAtPosition(position);
		Bundle bundle=new Bundle();
		// Any other tag leaves "type" unset in the bundle.
		switch (menuBean.getTag()) {
		case 0:
			bundle.putInt("type", 1);
			break;
		case 1:
			bundle.putInt("type", 3);
			break;
		default:
			break;
		}
		changeView(CertificateChangeListActivity.class, bundle);
	}
}
