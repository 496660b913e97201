/*
 * Builds the top-level menu grid for the outside-repair section. onCreate sets the heading, calls
 * initdata to fill the menu list from the user's permission codes, then binds that list to the
 * grid through TwoMenuAdapter, with this activity handling taps. initdata closes the screen when
 * neither code 582 nor 583 is held, and a tap on the first cell opens the execution list.
 */
package com.melrotra.erp.ui.outsiderepairs;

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
 * 外修管理
 */
public class OutSideRepairMenuActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private TwoMenuAdapter mAdapter;
    /**
     * Must be filled by initdata before the adapter is built, because TwoMenuAdapter receives this
     * list at construction.
     */
    private List<MenuBean> list = new ArrayList<>();// 菜单列表
    private Bundle bundle = null;
    private TextView tv_menuname;
    private GridView gv_sell_menu;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_prospect);
        tv_menuname = (TextView) findViewById(R.id.tv_menuname);
        tv_menuname.setText(getString(R.string.outRepair_center));
        gv_sell_menu = (GridView) findViewById(R.id.gv_menu);
        // Runs before the adapter is created so the grid starts with the entries; if initdata
        // calls finish, onCreate still goes on and binds an empty list.
        initdata();
        mAdapter = new TwoMenuAdapter(this, list);
        gv_sell_menu.setAdapter(mAdapter);
        gv_sell_menu.setOnItemClickListener(this);
    }

    /**
     * 初始化模块数据
     */
    private void initdata() {
        // permissions comes from BaseActivity; a null set, or one holding neither 582 nor 583,
        // shows an error toast and ends the activity.
        if (permissions == null
                || !(permissions.contains(582) || permissions.contains(583))) {
            PromptManager.showErrorToast(this,
                    getString(R.string.permission_have_no_two));
            finish();
            return;
        }

        // 外修管理-外修执行
        if (permissions.contains(582)) {
            list.add(new MenuBean(R.mipmap.icon_xingxiaozhixing,
                    getString(R.string.outRepair_exe)));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // Position 0 is the only mapped cell and matches the single entry added for code 582.
        switch (position) {
            case 0:
                changeView(OutsideExecutionListActivity.class, bundle);
                break;

            default:
                break;
        }
    }

}
