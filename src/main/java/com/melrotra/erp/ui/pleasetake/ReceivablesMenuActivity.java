/*
 * Shows a grid menu of clearance-business screens, filtered by the user's permission ids, and
 * opens the matching list screen when an entry is tapped. onCreate sets the title and finds the
 * grid, then initdata adds one MenuBean for each granted permission from 462 to 465. Each MenuBean
 * carries a fixed tag from 0 to 3, and onItemClick switches on that tag. If none of the four
 * permissions is held, the screen shows an error toast and closes instead.
 */
package com.melrotra.erp.ui.pleasetake;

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

/**
 * 清欠业务 主菜单--出清业务
 * 
 */
public class ReceivablesMenuActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
	private TextView tv_menuname;
	private GridView gv_sell_menu;
	private List<MenuBean> list = new ArrayList<MenuBean>();
	private TwoMenuAdapter mAdapter;
	/**
	 * Never assigned here, so every target screen is opened with a null bundle.
	 */
	private Bundle bundle = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_prospect);
		// 标题
		tv_menuname = (TextView) findViewById(R.id.tv_menuname);
		tv_menuname.setText(getString(R.string.outClear_business));

		// 菜单
		gv_sell_menu = (GridView) findViewById(R.id.gv_menu);
		// 菜单选项
		initdata();
	}

	private void initdata() {
		// The outer check ensures at least one entry will be added before an adapter is attached;
		// without it the user would see an empty grid instead of the error toast.
		if (permissions != null
				&& (permissions.contains(462)
						|| permissions
								.contains(463)
						|| permissions.contains(464) || permissions
							.contains(465))) {

			// Each permission is checked on its own, so any subset can appear; for example,
			// holding only 463 and 465 gives two cells tagged 1 and 3.
			if (permissions.contains(462)) {
				list.add(new MenuBean(R.mipmap.icon_xingxiaoshenqing,(getStrings(R.string.outClear_apply)), 0));
			}
			if (permissions.contains(463)) {
				list.add(new MenuBean(R.mipmap.icon_xingxiaoshenpi,getString(R.string.outClear_apply_approval), 1));
			}
			if (permissions.contains(464)) {
				list.add(new MenuBean(R.mipmap.icon_xingxiaozhixing,(getString(R.string.outClear_exe)), 2));
			}
			if (permissions.contains(465)) {
				list.add(new MenuBean(R.mipmap.icon_wanjieshenpi,(getString(R.string.outClear_over_approval)), 3));
			}

			mAdapter = new TwoMenuAdapter(ReceivablesMenuActivity.this, list);
			gv_sell_menu.setAdapter(mAdapter);
			gv_sell_menu.setOnItemClickListener(this);
		} else {
			PromptManager.showErrorToast(this,
					getString(R.string.permission_have_no_two));
			finish();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MenuBean menuBean = (MenuBean) parent.getItemAtPosition(position);

		// The switch uses the bean's tag rather than the grid position, because missing
		// permissions shift positions; in the 463/465 example, position 1 has tag 3 and still
		// opens the completion approval list.
		switch (menuBean.getTag()) {
		case 0:
			// 清欠出清申请
			changeView(RecoveryApplyListActivity.class, bundle);
			break;
		case 1:
			// 清欠出清申请审批
			changeView(RecoveryCheckListActivity.class, bundle);
			break;
		case 2:
			// 清欠出清执行
			changeView(RecoveryExecutionListActivity.class, bundle);
			break;
		case 3:
			// 清欠过程完结审批
			changeView(RecoveryResultCheckActivity.class, bundle);
			break;
		}
	}
}
