/*
 * Builds the annual-review submenu from the user's permissions and opens the order list for the
 * chosen entry. Permission 311 adds the tag-0 entry and 314 adds the tag-1 entry; with neither, an
 * error toast shows and the screen finishes. A tap puts list_type and the order status C_FLAG into
 * the shared bundle before starting AnnuallyListActivity.
 */
package com.melrotra.erp.ui.annually;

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
 * [年审二层菜单] 
 * 1.年审——付款审批；
 * 2.年审——信息审批
 */
public class AnnuallyMenuActivity extends BaseActivity implements AdapterView.OnItemClickListener{

	private GridView gv_sell_menu;
	private TwoMenuAdapter mAdapter;
	private List<MenuBean> list = new ArrayList<MenuBean>();
	private TextView tv_menuname;
	
	/**
	 * Reused on every tap; both keys are overwritten each time, so no value carries over from an
	 * earlier choice.
	 */
	private Bundle bundle=new Bundle();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_prospect);
		tv_menuname=(TextView) findViewById(R.id.tv_menuname);
		tv_menuname.setText(R.string.carYear_approval);
		gv_sell_menu = (GridView) findViewById(R.id.gv_menu);
		initdata();
		mAdapter = new TwoMenuAdapter(this,list);
		gv_sell_menu.setAdapter(mAdapter);
		gv_sell_menu.setOnItemClickListener(this);
	}

	private void initdata() {
		// A null permission set counts as having neither code.
		if ((null == permissions || (!permissions
						.contains(311) && !permissions
				.contains(314)))) {
			PromptManager.showErrorToast(this,
					getString(R.string.permission_have_no_two));
			finish();
		} else {
			if (permissions.contains(311)) {
				list.add(new MenuBean(R.mipmap.icon_jiaokuanshenpi,
						getString(R.string.carYear_approval_outMoney), 0));
			}
			if (permissions.contains(314)) {
				list.add(new MenuBean(R.mipmap.icon_xinxishenpi,
						getString(R.string.carYear_info_approval), 1));
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MenuBean menuBean = (MenuBean) parent.getItemAtPosition(position);
		// Tag 0 gives list_type 1 with status 2; tag 1 gives list_type 2 with status 5.
		switch (menuBean.getTag()) {
		case 0:
			bundle.putInt("list_type", 1);
			bundle.putInt("C_FLAG",2);
			changeView(AnnuallyListActivity.class,bundle);
			break;
		case 1:
			bundle.putInt("list_type", 2);
			bundle.putInt("C_FLAG",5);
			changeView(AnnuallyListActivity.class,bundle);
			break;
		default:
			break;
		}
	}

}
