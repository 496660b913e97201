/*
 * Shows a grid menu for the refit approval screens with one entry per granted permission. Tapping
 * an entry opens the list screen with a type matching that entry. initdata fills the menu list
 * from the inherited permissions before the adapter is created, so the adapter sees every entry
 * from the start.
 */
package com.melrotra.erp.ui.car.refit;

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

public class RefitMenuActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private TextView tv_menuname;
    private GridView gv_sell_menu;
    private List<MenuBean> list = new ArrayList<>();
    private TwoMenuAdapter mAdapter;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_prospect);
        tv_menuname = (TextView) findViewById(R.id.tv_menuname);
        tv_menuname.setText(R.string.modify_all);
        gv_sell_menu = (GridView) findViewById(R.id.gv_menu);
        initdata();
        mAdapter = new TwoMenuAdapter(this, list);
        gv_sell_menu.setAdapter(mAdapter);
        gv_sell_menu.setOnItemClickListener(this);
    }

    private void initdata() {
        // If permissions is null, or it holds neither 88 nor 91, the grid stays empty and only an
        // error toast appears.
        if (permissions == null || !(permissions.contains(88) || permissions.contains(91))) {
            PromptManager.showErrorToast(this, getString(R.string.permission_have_no_two));
        } else {
            // Entries are added in the order 88 then 91, and the click routing relies on that
            // order; for example, with only 91 granted, its entry sits at position 0.
            if (permissions.contains(88)) {
                list.add(new MenuBean(R.mipmap.icon_gaizhuangshenpi, getString(R.string.modify_approval)));
            }
            if (permissions.contains(91)) {
                list.add(new MenuBean(R.mipmap.icon_hegewanjieshenpi, getString(R.string.modify_over_approval)));
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // Routing goes by position, shifted by one when 88 is absent: 0 opens the list with type 1,
        // and 1 opens it with type 4.
        // Any other position sends a bundle without "type", which the list reads as 0.
        switch (permissions.contains(88) ? position : position + 1) {
            case 0:
                //审核列表
                bundle.putInt("type", 1);
                break;
            case 1:
                //完成审核
                bundle.putInt("type", 4);
                break;
            default:
                break;
        }
        changeView(RefitCheckListActivity.class, bundle);
    }

}
