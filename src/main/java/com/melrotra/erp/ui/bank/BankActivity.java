/*
 * Shows a bank menu as a grid built from one entry. Tapping that entry opens
 * LoanCheckListActivity.
 */
package com.melrotra.erp.ui.bank;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.melrotra.erp.adapter.TwoMenuAdapter;
import com.melrotra.erp.bean.MenuBean;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行列表
 */

public class BankActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private TextView tv_menuname;
    /**
     * Filled by initdata before the adapter is created, so the grid is built over a list that
     * already holds its entry.
     */
    private List<MenuBean> list = new ArrayList<>();
    private GridView gv_sell_menu;
    private TwoMenuAdapter mAdapter;
    /**
     * Never assigned, so LoanCheckListActivity is opened with a null bundle.
     */
    private Bundle bundle = null;

    public BankActivity() {
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_prospect);
        this.tv_menuname = (TextView) this.findViewById(R.id.tv_menuname);
        this.tv_menuname.setText(this.getString(R.string.bank));
        this.gv_sell_menu = (GridView) this.findViewById(R.id.gv_menu);
        this.initdata();
        this.mAdapter = new TwoMenuAdapter(this, this.list);
        this.gv_sell_menu.setAdapter(this.mAdapter);
        this.gv_sell_menu.setOnItemClickListener(this);
    }

    private void initdata() {
        this.list.add(new MenuBean(R.mipmap.icon_fangdaishenpi, this.getString(R.string.bank_lending_approval)));
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions follow the order in which initdata adds items; position 0, the only entry,
        // opens the loan check list.
        switch (position) {
            case 0:
                this.changeView(LoanCheckListActivity.class, this.bundle);
            default:
        }
    }
}
