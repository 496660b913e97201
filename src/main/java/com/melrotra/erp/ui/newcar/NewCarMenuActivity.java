/*
 * Builds a grid menu with up to two car-door approval entries, chosen by the user's permission
 * codes 304 and 307, and opens the same list screen with different flags for each entry. onCreate
 * fills the entry list through initdata before creating the adapter, so the grid shows the entries
 * that initdata added. A click reads the entry's tag, writes matching C_FLAG and list_type values
 * into one shared bundle and passes it to changeView. A user with neither permission gets an error
 * toast and the screen finishes.
 */
package com.melrotra.erp.ui.newcar;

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
 * 车门的二级菜单（支付审批，资料审批）
 */
public class NewCarMenuActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private TextView tv_menuname;
    private GridView gv_sell_menu;
    private List<MenuBean> list = new ArrayList<>();
    /**
     * Reused on every click, but each case overwrites both keys, so values from an earlier click
     * never carry over.
     */
    private Bundle bundle = new Bundle();
    private TwoMenuAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_prospect);
        tv_menuname = (TextView) findViewById(R.id.tv_menuname);
        tv_menuname.setText(R.string.carDoor);
        gv_sell_menu = (GridView) findViewById(R.id.gv_menu);
        // Must run before the adapter is built; if it calls finish, the rest of onCreate still
        // runs with an empty list.
        initdata();
        mAdapter = new TwoMenuAdapter(this, list);
        gv_sell_menu.setAdapter(mAdapter);
        gv_sell_menu.setOnItemClickListener(this);

    }

    private void initdata() {
        // Both checks need non-null permissions; with only 307 granted, the list holds one entry
        // tagged 1.
        if (permissions != null && (permissions.contains(304) || permissions.contains(307))) {
            if (permissions.contains(304)) {
                list.add(new MenuBean(R.mipmap.icon_jiaokuanshenpi, getString(R.string.carDoor_payMent_approval), 0));
            }
            if (permissions.contains(307)) {
                list.add(new MenuBean(R.mipmap.icon_xinxishenpi, getString(R.string.carDoor_info_approval), 1));
            }
        } else {
            PromptManager.showErrorToast(this, getString(R.string.permission_have_no_two));
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MenuBean menuBean = (MenuBean) parent.getItemAtPosition(position);
        // Switches on the entry's tag, not its position: with only 307 granted, position 0 has tag
        // 1 and opens the list with C_FLAG 5 and list_type 3.
        switch (menuBean.getTag()) {
            case 0:
                bundle.putInt("C_FLAG", 2);
                bundle.putInt("list_type", 2);
                changeView(NewCarListActivity.class, bundle);
                break;
            case 1:
                bundle.putInt("C_FLAG", 5);
                bundle.putInt("list_type", 3);
                changeView(NewCarListActivity.class, bundle);
                break;
            default:
                break;
        }
    }
}
