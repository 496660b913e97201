/*
 * Builds the claims second-level menu as a grid of entries, one for each claims permission the
 * user holds, and opens PaymentFlaimsListActivity with a list_type chosen by the tapped entry.
 * onCreate fills the list through initdata before the adapter is created. A user with none of
 * these permissions gets an error toast and the screen finishes.
 */
package com.melrotra.erp.ui.paymentoflaims;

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
 * 理赔二级菜单
 *
 */

public class PaymentFlaimsMenuActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	private GridView gv_sell_menu;
	private TwoMenuAdapter mAdapter;
	private List<MenuBean> list = new ArrayList<MenuBean>();
	private TextView tv_menuname;
    /**
     * One Bundle is reused for every click; each branch overwrites "list_type" before changeView,
     * so no earlier value is carried over.
     */
    private Bundle bundle = new Bundle();

    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.act_prospect);
		tv_menuname = (TextView) findViewById(R.id.tv_menuname);
		tv_menuname.setText(getString(R.string.payMent));
		gv_sell_menu = (GridView) findViewById(R.id.gv_menu);
		// Must run before the adapter is built, because the adapter is given the list that this
		// fills.
		initdata();
		mAdapter = new TwoMenuAdapter(this, list);
		gv_sell_menu.setAdapter(mAdapter);
		gv_sell_menu.setOnItemClickListener(this);
	}

	/**
	 * Permission ids 212, 224, 218, 221 and 226 each add one entry, tagged 0 to 4 in that order;
	 * for example, permissions holding only 218 and 226 give two entries tagged 2 and 4.
	 */
	private void initdata() {
		if(permissions!=null&&(permissions.contains(212)||permissions.contains(224)||permissions.contains(218)||permissions.contains(221)||permissions.contains(226))) {
            if (permissions.contains(212)) {
                list.add(new MenuBean(R.mipmap.icon_lipei_chulishenpi, getString(R.string.payMent_treatment_measures_approval), 0));
            }
            if (permissions.contains(224)) {
                list.add(new MenuBean(R.mipmap.icon_lipei_jieanshenpi, getString(R.string.payMent_littleCase_approval), 1));
            }
            if (permissions.contains(218)) {
                list.add(new MenuBean(R.mipmap.icon_susongshenpi, getString(R.string.payMent_litigation_approval), 2));
            }
            if (permissions.contains(221)) {
                list.add(new MenuBean(R.mipmap.icon_jieguoshenpi, getString(R.string.payMent_result_approval), 3));
            }
            if (permissions.contains(226)) {
                list.add(new MenuBean(R.mipmap.icon_lipeishenpi, getString(R.string.payMent_approval), 4));
            }
        }else {
            PromptManager.showErrorToast(this,getStrings(R.string.permission_have_no_two));
			// finish() does not stop onCreate, which goes on to attach an adapter over the empty
			// list.
			finish();
        }
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MenuBean menuBean = (MenuBean) parent.getItemAtPosition(position);

		// The switch uses the entry's tag, not its grid position, so skipped entries do not shift
		// the mapping; tag n gives list_type n + 2, e.g. litigation (tag 2) gives 4.
		switch (menuBean.getTag()) {

                case 0:
                    bundle.putInt("list_type", 2);
                    changeView(PaymentFlaimsListActivity.class,bundle);
                    break;

                case 1:
                    bundle.putInt("list_type", 3);
                    changeView(PaymentFlaimsListActivity.class,bundle);
                    break;

                case 2:
                    bundle.putInt("list_type", 4);
                    changeView(PaymentFlaimsListActivity.class,bundle);
                    break;

                case 3:
                    bundle.putInt("list_type", 5);
                    changeView(PaymentFlaimsListActivity.class,bundle);
                    break;

                case 4:
                    bundle.putInt("list_type", 6);
                    changeView(PaymentFlaimsListActivity.class,bundle);
                    break;
        }

	}

}
