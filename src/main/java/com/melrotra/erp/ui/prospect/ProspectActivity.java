/*
 * Survey home menu that shows up to four entries: apply, approval, execute and completion
 * approval. Each entry appears only when the user holds permission 517, 518, 519 or 520
 * respectively. Tapping an entry opens the matching list screen, chosen by the tag stored on its
 * MenuBean.
 */
package com.melrotra.erp.ui.prospect;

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
 * 实勘首页中心
 */
@Deprecated
public class ProspectActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private TwoMenuAdapter mAdapter;
    private GridView gv_sell_menu;

    private List<MenuBean> list = new ArrayList<MenuBean>();

    private TextView tv_menuname;

    /**
     * Never assigned, so every screen is opened with a null bundle.
     */
    private Bundle bundle = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_prospect);

        tv_menuname = (TextView) findViewById(R.id.tv_menuname);
        tv_menuname.setText(getString(R.string.outSurvey_center));
        gv_sell_menu = (GridView) findViewById(R.id.gv_menu);

        // The list must be filled here, because the adapter built below is created over it.
        initdata();

        mAdapter = new TwoMenuAdapter(this, list);

        gv_sell_menu.setAdapter(mAdapter);

        gv_sell_menu.setOnItemClickListener(this);

    }

    private void initdata() {
        // If there are no permissions, or none of the four, the screen shows an error and
        // finishes. onCreate still goes on to set an adapter over the empty list.
        if (permissions == null
                || (!permissions.contains(517)
                && !permissions.contains(518)
                && !permissions.contains(519)
                && !permissions.contains(520))) {
            PromptManager.showErrorToast(this, getString(R.string.permission_have_no_two));
            this.finish();
            return;
        }

        // Each permission has a fixed tag from 0 to 3, so an entry left out does not shift the
        // tags of the others.
        if (permissions.contains(517))
            list.add(new MenuBean(R.mipmap.icon_xingxiaoshenqing, getString(R.string.outSurvey_apply), 0));
        if (permissions.contains(518))
            list.add(new MenuBean(R.mipmap.icon_xingxiaoshenpi, getString(R.string.outSurvey_approval), 1));
        if (permissions.contains(519))
            list.add(new MenuBean(R.mipmap.icon_xingxiaozhixing, getString(R.string.outSurvey_exe), 2));
        if (permissions.contains(520))
            list.add(new MenuBean(R.mipmap.icon_wanjieshenpi, getString(R.string.outSurvey_over_approval), 3));
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        MenuBean menuBean = (MenuBean) parent.getItemAtPosition(position);
        // Routing uses the tag rather than the position, because entries the user lacks permission
        // for are missing from the grid.
        switch (menuBean.getTag()) {
            case 0:
                changeView(ApplyListActivity.class, bundle);
                break;

            case 1:
                changeView(ApprovalListActivity.class, bundle);

                break;
            case 2:
                changeView(ExecuteListActivity.class, bundle);

                break;
            case 3:
                changeView(OverApprovalListActivity.class, bundle);

                break;
        }
    }
}
