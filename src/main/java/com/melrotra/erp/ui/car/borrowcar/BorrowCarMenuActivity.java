/*
 * Builds a grid menu of borrow-car screens from the user's permissions and opens the matching
 * list. initdata adds an approval item for permission 94 and a return-approval item for permission
 * 97, before the adapter is made from the list. A click maps the item's tag to the "type" that
 * BorrowCarListActivity reads.
 */
package com.melrotra.erp.ui.car.borrowcar;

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

public class BorrowCarMenuActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	private TextView tv_menuname;
	private GridView gv_sell_menu;
	private List<MenuBean> list = new ArrayList<MenuBean>();
	private TwoMenuAdapter mAdapter;
	private Bundle bundle = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_prospect);
		tv_menuname = (TextView) findViewById(R.id.tv_menuname);
		tv_menuname.setText(R.string.carBorrow_all);
		gv_sell_menu = (GridView) findViewById(R.id.gv_menu);
		initdata();
		mAdapter = new TwoMenuAdapter(this, list);
		gv_sell_menu.setAdapter(mAdapter);
		gv_sell_menu.setOnItemClickListener(this);
	}

	private void initdata() {
		// With neither permission an error toast is shown and the grid stays empty.
		if (permissions != null && (permissions.contains(94) || permissions.contains(97))) {
			if (permissions.contains(94))
				list.add(new MenuBean(R.mipmap.icon_jiecheshenpi, getString(R.string.carBorrow_approval), 0));
			if (permissions.contains(97))
				list.add(new MenuBean(R.mipmap.icon_huancheshenpi, getString(R.string.carBorrow_return_approval), 1));
		} else {
			PromptManager.showErrorToast(this, getStrings(R.string.permission_have_no_two));
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MenuBean menuBean = (MenuBean) parent.getItemAtPosition(position);
		Bundle bundle = new Bundle();
		// Tag 0 becomes type 1, the borrow approval list. Tag 1 becomes type 4, which
		// BorrowCarListActivity handles in its non-1 branch, the return approval list.
		switch (menuBean.getTag()) {
		case 0:
			bundle.putInt("type", 1);
			break;
		case 1:
			bundle.putInt("type", 4);
			break;
		}
		changeView(BorrowCarListActivity.class, bundle);
	}

}
