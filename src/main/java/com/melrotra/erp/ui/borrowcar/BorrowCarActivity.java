/*
 * Shows a grid of the borrow-car approval entries allowed by the logged-in user's permissions.
 * onCreate walks the BorrowCarCenter auth list from the application's ModuleEntity. For each entry
 * it knows, addMethod appends an icon and title to list and the method name to keys, in the same
 * order, and maps the name to the screen to open. A tap looks up the name by grid position and
 * opens CarBorrwListActivity with list_type 2 for borrow approvals or 5 for return approvals.
 */
package com.melrotra.erp.ui.borrowcar;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BorrowCarActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	/**
	 * list feeds the adapter and keys stays in step with it; map only turns a method name into an
	 * activity class.
	 */
	private List<MenuBean> list = new ArrayList<MenuBean>();
	private Map<String, Class> map = new HashMap<String, Class>();
	private List<String> keys = new ArrayList<String>();

	private Bundle bundle;
	private GridView gv_sell_menu;
	private TextView tv_menuname;
	private ModuleEntity moduleEntity;

	private TwoMenuAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_prospect);
		tv_menuname = (TextView) findViewById(R.id.tv_menuname);
		tv_menuname.setText("整车借车");
		gv_sell_menu = (GridView) findViewById(R.id.gv_menu);
		moduleEntity = ((MelrotraApplication) getApplication()).getModuleEntity();
		// Auth entries with other method names are skipped, so the grid may be empty.
		for (AuthBean authBean : moduleEntity.getPurview().getBorrowCarCenter()) {
			addMethod(authBean);
		}
		mAdapter = new TwoMenuAdapter(this, list);
		gv_sell_menu.setAdapter(mAdapter);
		gv_sell_menu.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position is used as an index into keys, which holds the method name of each grid item in
		// the same order as the grid.
		String key = keys.get(position);
		Class c = map.get(key);

		// The list_type values 2 and 5 are the ones CarBorrwListActivity uses to choose its title,
		// adapter and detail screen.
		if (key.equals("showApprovalBorrowCarList")) {
			bundle=new Bundle();
			bundle.putInt("list_type", 2);
			changeView(c, bundle);
		}else if(key.equals("showApprovalReturnCarList")){
			bundle=new Bundle();
			bundle.putInt("list_type", 5);
			changeView(c, bundle);
		}
	}

	private void addMethod(AuthBean authBean) {
		String methodName = authBean.getMobileMethodName();
		String title = authBean.getMobileTitle();
		// Both known names open the same list activity; only the icon and the later list_type
		// differ.
		if (methodName.equals("showApprovalBorrowCarList")) {
			list.add(new MenuBean(R.drawable.icon_menu_jiecheshenpi, title));
			map.put("showApprovalBorrowCarList", CarBorrwListActivity.class);
			keys.add(methodName);
		}else if(methodName.equals("showApprovalReturnCarList")){
			list.add(new MenuBean(R.drawable.icon_menu_guifanshenpi, title));
			map.put("showApprovalReturnCarList", CarBorrwListActivity.class);
			keys.add(methodName);
		}
	}
}
