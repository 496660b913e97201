/*
 * Shows a grid menu with a single price-change approval entry, guarded by permission code 287.
 * initView binds the title and grid and registers this activity as the click listener. initData
 * relies on those views, checks the permission and builds the one-item adapter. Tapping the entry
 * opens PurchaseApproveListActivity with C_FLAG set to 4.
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

public class FittingDiaojia extends BaseActivity implements AdapterView.OnItemClickListener {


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
        tv_menuname.setText(R.string.modifyPrice);
        // A null permissions set counts as lacking 287. It leads to an error toast and finish, and
        // no menu item or adapter is created.
        if (permissions != null && permissions.contains(287)) {
        } else {
            PromptManager.showErrorToast(this, getStrings(R.string.permission_have_no_two));
            finish();
            return;
        }
        list.add((new MenuBean(R.mipmap.icon_tiaojiashenpi, getString(R.string.modifyPrice_approval))));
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
        // The list built in initData holds one item, so position 0 is the only case that can
        // occur.
        switch (position) {
            case 0://调价审批
                bundle = new Bundle();
                bundle.putInt("C_FLAG", 4);
                startAct(bundle, PurchaseApproveListActivity.class);
                break;

        }
    }
}
