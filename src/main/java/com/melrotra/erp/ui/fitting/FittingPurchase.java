/*
 * Shows a grid menu with a single purchase-approval entry, guarded by permission code 247.
 * initView binds the title and grid and registers this activity as the click listener. initData
 * calls the base initData first, then sets the title, checks the permission and builds the
 * one-item adapter from the views bound earlier. Tapping the entry opens
 * PurchaseApproveListActivity with C_FLAG set to 1.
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

/**
 * 修改采购
 */
public class FittingPurchase extends BaseActivity implements AdapterView.OnItemClickListener {


    private TextView tv_menuname;

    private GridView gv_menu;
    private TwoMenuAdapter mAdapter;
    private List<MenuBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        tv_menuname = getView(R.id.tv_menuname);
        gv_menu = getView(R.id.gv_menu);
        gv_menu.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        tv_menuname.setText(R.string.modify_Purchase);
        // A null permissions set counts as lacking 247. The user sees an error toast and the
        // activity finishes before any menu item is added.
        if (permissions != null && permissions.contains(247)) {
        } else {
            PromptManager.showErrorToast(this, getStrings(R.string.permission_have_no_two));
            finish();
            return;
        }
        list.add((new MenuBean(R.mipmap.icon_caigoushenpi, getString(R.string.modify_PurchaseApproval))));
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
        // Position 0 is the only item in the list, so other positions do nothing.
        switch (position) {
            case 0://采购审批
                bundle = new Bundle();
                bundle.putInt("C_FLAG", 1);
                startAct(bundle, PurchaseApproveListActivity.class);
                break;

        }
    }
}
