/*
 * Meeting-center menu: permission ids 127 to 130 each add one grid entry, whose tag picks the
 * screen opened on tap. A user holding none of the four gets an error toast and the screen closes
 * without building the grid.
 */
package com.melrotra.erp.ui.meeting;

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
import com.melrotra.erp.ui.sell.SellOverApprovalListActivity;
import com.melrotra.erp.utils.PromptManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The grid uses the shared prospect layout with its title replaced by the meeting-center name.
 */
public class MettingModuleActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private GridView gv_sell_menu;
	private TextView tv_menuname;
	private List<MenuBean> list = new ArrayList<>();
	private TwoMenuAdapter mAdapter;
	private Bundle bundle = null;
	private ModuleEntity moduleEntity;

	private Map<String, Class> mCacheCls = new HashMap<String, Class>();
	/**
	 * Only the last entry, showoverlist, is mapped to a class in mCacheCls.
	 */
	String[] methods = {"showOutWorkApplyList", "showOutWorkApplyApproveList", "showOutWorkExecuteList", "showoverlist"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_prospect);
		gv_sell_menu = (GridView) findViewById(R.id.gv_menu);
		tv_menuname = (TextView) findViewById(R.id.tv_menuname);
		tv_menuname.setText(getString(R.string.meeting_center));

		// permissions comes from the base class; a null value counts the same as holding none of
		// the four ids.
		if (permissions != null
				&& (permissions.contains(127) || permissions.contains(128) || permissions.contains(129)
				|| permissions.contains(130))) {

			// Tags 0 to 3 follow permissions 127 to 130 in order and are what onItemClick switches
			// on, not the grid position, which shifts when an entry is missing.
			if (permissions.contains(127))
				list.add(new MenuBean(R.mipmap.icon_xingxiaoshenqing,
						getString(R.string.meeting_apply), 0));

			if (permissions.contains(128))
				list.add(new MenuBean(R.mipmap.icon_xingxiaoshenpi,
						getString(R.string.meeting_approval), 1));

			if (permissions.contains(129))
				list.add(new MenuBean(R.mipmap.icon_xingxiaozhixing,
						getString(R.string.meeting_exe), 2));

			if (permissions.contains(130))
				list.add(new MenuBean(R.mipmap.icon_wanjieshenpi,
						getString(R.string.meeting_over_approval), 3));

			mCacheCls.put(methods[3], SellOverApprovalListActivity.class);
			mAdapter = new TwoMenuAdapter(this, list);
			gv_sell_menu.setAdapter(mAdapter);
			gv_sell_menu.setOnItemClickListener(this);
		} else {
			PromptManager.showErrorToast(this, getString(R.string.permission_have_no_two));
			finish();
		}
	}

	public void addMethod(AuthBean authBean) {
		String methodName = authBean.getMobileMethodName();
		String mobileTitle = authBean.getMobileTitle();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MenuBean menuBean = (MenuBean) parent.getItemAtPosition(position);
		// Tag 0 opens the apply list, 1 the approval list, 2 the execution list, 3 the completion
		// list, all without a bundle.
		switch (menuBean.getTag()) {
			case 0:
				changeView(MettingApplyListActivity.class, null);
				break;
			case 1:
				changeView(ApprovalListActivity.class, null);
				break;
			case 2:
				changeView(MeetingExecuteListActivity.class, null);
				break;
			case 3:
				changeView(MeetingOverListActivity.class, null);
				break;
		}
	}
}
