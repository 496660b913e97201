/*
 * Builds a one-entry menu for factory-direct sales, gated by the inherited permissions collection.
 * onCreate fills list through initdata before the adapter is created, and choosing the entry opens
 * FactoryDirectListActivity with type 1.
 */
package com.melrotra.erp.ui.car.factorydirect;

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
 * 现车出售 - 厂家直销
 */
public class FactoryMenuActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private TextView tv_menuname;
    private GridView gv_sell_menu;
    private TwoMenuAdapter mAdapter;
    private List<MenuBean> list = new ArrayList<MenuBean>();
    private Bundle bundle = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_prospect);
        tv_menuname = (TextView) findViewById(R.id.tv_menuname);
        tv_menuname.setText(R.string.manufacturerSales);
        gv_sell_menu = (GridView) findViewById(R.id.gv_menu);
        // initdata must run before the adapter is built so that the grid starts with the filled
        // list.
        initdata();

        mAdapter = new TwoMenuAdapter(FactoryMenuActivity.this, list);
        gv_sell_menu.setAdapter(mAdapter);
        gv_sell_menu.setOnItemClickListener(FactoryMenuActivity.this);
    }

    private void initdata() {
        // The approval entry is added only when permissions contains 123. Otherwise the list stays
        // empty, an error toast is shown, and the grid has nothing to tap.
        if (permissions != null && permissions.contains(123)) {
            list.add(new MenuBean(R.mipmap.icon_shixiaoshenpi, getString(R.string.manufacturerSales_approval)));
        } else {
            PromptManager.showErrorToast(FactoryMenuActivity.this, getString(R.string.permission_have_no_two));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        changeView(FactoryDirectListActivity.class, bundle);
    }
}
