/*
 * Shows a grid menu with a single inventory-approval entry under the inventory title, but only
 * when the user's permissions contain code 278. initView binds the title and grid and registers
 * this activity as the grid's click listener. initData then uses those views, checks the
 * permission and builds the one-item adapter. Tapping the entry opens PurchaseApproveListActivity
 * with C_FLAG set to 5.
 */
package com.melrotra.erp.ui.fitting;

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

public class AccessoriesInventory extends BaseActivity implements AdapterView.OnItemClickListener {


    private TextView tv_menuname;

    private GridView gv_menu;
    private TwoMenuAdapter mAdapter;
    private List<MenuBean> list = new ArrayList<>();


    @Override
    public void initView() {
        super.initView();
        tv_menuname = getView(R.id.tv_menuname);
        gv_menu = getView(R.id.gv_menu);
        gv_menu.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        tv_menuname.setText(R.string.inventory);

        // A null permissions set is handled the same as one without 278. An error toast is shown
        // and the activity finishes before any menu item is added, so the grid stays without an
        // adapter.
        if (permissions != null && permissions.contains(278)) {//根据权限加载菜单
        } else {
            PromptManager.showErrorToast(this, getStrings(R.string.permission_have_no_two));
            finish();
            return;
        }
        list.add((new MenuBean(R.mipmap.icon_pandianshenpi, getString(R.string.inventory_approval))));
        mAdapter = new TwoMenuAdapter(this, list);
        gv_menu.setAdapter(mAdapter);
    }

    @Override
    public int initLayoutId() {
        return R.layout.act_fitting;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle;
        // Position 0 is the only entry added in initData, so any other position falls through and
        // does nothing.
        switch (position) {
            case 0:
                bundle = new Bundle();
                bundle.putInt("C_FLAG", 5);
                startAct(bundle, PurchaseApproveListActivity.class);
                break;


        }
    }


}
