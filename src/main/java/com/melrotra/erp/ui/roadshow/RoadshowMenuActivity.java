/*
 * Builds the roadshow center menu grid from the user's permissions and routes taps to the matching
 * list screen. onCreate adds one MenuBean for each granted permission id among 66, 67, 70 and 71,
 * each with a fixed tag from 0 to 3. onItemClick switches on that tag rather than the grid
 * position, so missing permissions don't shift the routing. With none of the four ids, or with
 * null permissions, the screen shows an error toast and finishes.
 */
package com.melrotra.erp.ui.roadshow;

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
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.bank.ContractResultActivity;
import com.melrotra.erp.utils.PromptManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 行销中心菜单页面
 */
public class RoadshowMenuActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
		private List<MenuBean> list_menu = new ArrayList<MenuBean>();
		private TwoMenuAdapter mAdapter;
		private GridView gv_sell_menu;
		private ModuleEntity moduleEntity;
		private TextView tv_menuname;// 标题名字
		private Bundle bundle = null;
		private List<String> test = new ArrayList<String>();
		String[] methods = new String[] { "showContractUploadList",
				"showCarConnectList" };

		private Map<String, Class> map = new HashMap<String, Class>();

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.act_prospect);
			gv_sell_menu = (GridView) findViewById(R.id.gv_menu);
			tv_menuname = (TextView) findViewById(R.id.tv_menuname);
			tv_menuname.setText(getString(R.string.roadShow_center));
			// 动态加载菜单
			if (null != permissions
					&& (permissions
							.contains(66)
							|| permissions
									.contains(67)
							|| permissions
									.contains(70) || permissions
								.contains(71))) {
				// The checks are independent, so the grid keeps the order apply, approval,
				// execute, over-approval with only the granted entries. For example, ids {67, 71}
				// give two cells with tags 1 and 3.
				if (permissions.contains(66)) {
					list_menu.add(new MenuBean(R.mipmap.icon_xingxiaoshenqing,
							getString(R.string.roadShow_apply), 0));
					map.put("a", RoadshowApplyActivity.class);
					test.add("a");
				}
				if (permissions.contains(67)) {
					list_menu.add(new MenuBean(R.mipmap.icon_xingxiaoshenpi,
							getString(R.string.roadShow_approval), 1));
					map.put("b", RoadshowApproveActivity.class);
					test.add("b");
				}
				if (permissions.contains(70)) {
					list_menu.add(new MenuBean(R.mipmap.icon_xingxiaozhixing,
							getString(R.string.roadShow_exe), 2));
					map.put("c", RoadshowExecuteActivity.class);
					test.add("c");
				}
				if (permissions
						.contains(71)) {
					list_menu.add(new MenuBean(R.mipmap.icon_wanjieshenpi,
							getString(R.string.roadShow_over_approval), 3));
					map.put("d", ContractResultActivity.class);
					test.add("d");
				}
				mAdapter = new TwoMenuAdapter(this, list_menu);
				gv_sell_menu.setAdapter(mAdapter);
				gv_sell_menu.setOnItemClickListener(this);
			} else {
				PromptManager.showErrorToast(this,
						getString(R.string.permission_have_no_two));
				finish();
			}
		}

		/**
		 * Adds a cell only for the two method names in methods, labelled with the AuthBean's
		 * mobile title, and ignores any other name. These cells use the MenuBean constructor
		 * without a tag. A null method name throws NullPointerException at equals.
		 */
		public void addMethod(AuthBean authBean) {
			String methodName = authBean.getMobileMethodName();
			String title = authBean.getMobileTitle();
			if (methodName.equals(methods[0])) {
				list_menu.add(new MenuBean(R.drawable.icon_menu_contract, title));
			} else if (methodName.equals(methods[1])) {
				list_menu.add(new MenuBean(R.drawable.icon_menu_carjiaojie, title));
			}
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The tag comes from the bean at the tapped position. With ids {67, 71}, tapping
			// position 1 yields tag 3 and opens RoadshowOverListActivity.
			MenuBean menuBean = (MenuBean) parent.getItemAtPosition(position);
			switch (menuBean.getTag()) {
			case 0:
				changeView(RoadshowApplyListActivity.class, null);// 申请列表
				break;
			case 1:
				changeView(RoadshowCheckListActivity.class, null);// 审批列表
				break;
			case 2:
				changeView(RoadshowExecuteListActivity.class, null);// 执行列表
				break;
			case 3:
				changeView(RoadshowOverListActivity.class, null);// 完结审批列表
				break;
			default:
				break;
			}
		}
}
