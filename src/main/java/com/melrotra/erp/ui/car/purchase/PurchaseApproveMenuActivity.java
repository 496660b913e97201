/*
 * Builds the truck purchase sub-menu from the inherited permission ids. Id 69 adds the
 * order-approval entry and 79 adds the second entry. With neither, an error toast is shown and the
 * grid stays empty. Tapping an entry opens PurchaseApproveListActivity with "type" 1 for order
 * approval or 9 for the second queue.
 */
package com.melrotra.erp.ui.car.purchase;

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

public class PurchaseApproveMenuActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private TextView tv_menuname;
    private GridView gv_sell_menu;
    private List<MenuBean> list = new ArrayList<>();
    private TwoMenuAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_prospect);
        tv_menuname = (TextView) findViewById(R.id.tv_menuname);
        tv_menuname.setText(R.string.Truckpurchase);
        gv_sell_menu = (GridView) findViewById(R.id.gv_menu);
        // The menu list is filled before it is handed to the adapter.
        initdata();
        mAdapter = new TwoMenuAdapter(this, list);
        gv_sell_menu.setAdapter(mAdapter);
        gv_sell_menu.setOnItemClickListener(this);
    }

    private void initdata() {
        // A null permissions collection is treated the same as holding neither id.
        if (permissions != null && (permissions.contains(69) || permissions.contains(79))) {
            if (permissions.contains(69))
                list.add(new MenuBean(R.mipmap.icon_ordercheck, getString(R.string.Truckpurchase_orderApproval)));
            if (permissions.contains(79))
                list.add(new MenuBean(R.mipmap.icon_uppretend, getString(R.string.Truckpurchase_upApproval)));
        } else {
            PromptManager.showErrorToast(PurchaseApproveMenuActivity.this, "亲,你没有子菜单权限,请联系管理员");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // Position depends on which entries were added: with both ids, 0 is type 1 and 1 is type
        // 9; with only 79, position 0 is type 9.
        switch (position) {
            case 0:
                // without permission 69 the first item is the second menu entry
                bundle.putInt("type", permissions.contains(69) ? 1 : 9);
                break;
            case 1:
                bundle.putInt("type", 9);
                break;
        }
        changeView(PurchaseApproveListActivity.class, bundle);
    }
}
