/*
 * Shows the field-work module menu as a grid whose entries depend on the user's permission codes.
 * initdata fills the list before the adapter is built, and each entry carries a tag from 0 to 3.
 * onItemClick switches on that tag to open the matching list screen for applications, approvals,
 * execution or completion approval. A user with none of the four codes gets an error toast and the
 * screen closes.
 */
package com.melrotra.erp.ui.generalfield;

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

public class GeneralFieldMenuActivity extends BaseActivity implements
        AdapterView.OnItemClickListener {

    private TextView tv_menuname;
    private GridView gv_sell_menu;
    private TwoMenuAdapter mAdapter;
    private List<MenuBean> list = new ArrayList<MenuBean>();
    /**
     * Never assigned in this class, so every menu entry opens its screen with null passed as the
     * bundle.
     */
    private Bundle bundle = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_prospect);
        tv_menuname = (TextView) findViewById(R.id.tv_menuname);
        tv_menuname.setText(getString(R.string.generalField));

        gv_sell_menu = (GridView) findViewById(R.id.gv_menu);
        initdata();
        mAdapter = new TwoMenuAdapter(this, list);
        gv_sell_menu.setAdapter(mAdapter);
        gv_sell_menu.setOnItemClickListener(this);
    }

    private void initdata() {
        // permissions comes from BaseActivity; if it is null or holds none of 511 to 514, the
        // activity finishes rather than showing an empty grid.
        if (permissions != null && (permissions.contains(511) || permissions.contains(512) || permissions.contains(513) || permissions.contains(514))) {
            // Each code adds one entry independently, so a user with 511 and 513 sees two entries,
            // tagged 0 and 2, in that order.
            if (permissions.contains(511)) {
                list.add(new MenuBean(R.mipmap.icon_xingxiaoshenqing, getString(R.string.generalField_outApply), 0));
            }
            if (permissions.contains(512)) {
                list.add(new MenuBean(R.mipmap.icon_xingxiaoshenpi, getString(R.string.generalField_outApply_approval), 1));
            }
            if (permissions.contains(513)) {
                list.add(new MenuBean(R.mipmap.icon_xingxiaozhixing, getString(R.string.generalField_exe), 2));
            }
            if (permissions.contains(514)) {
                list.add(new MenuBean(R.mipmap.icon_wanjieshenpi, getString(R.string.generalField_overApproval), 3));
            }
        } else {
            PromptManager.showErrorToast(this, getString(R.string.permission_have_no_two));
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int postion, long id) {
        MenuBean menuBean = (MenuBean) parent.getItemAtPosition(postion); // 获取选中的item
        // Switching on the tag rather than the position keeps the mapping right when some entries
        // are missing; for example, the second cell may carry tag 2.
        switch (menuBean.getTag()) {
            case 0:
                changeView(GeneralFieldListActivity.class, bundle);
                break;
            case 1:
                changeView(GeneralFieldCheckListActivity.class, bundle);
                break;
            case 2:
                changeView(GeneralFieldExecuteListActivity.class, bundle);
                break;
            case 3:
                changeView(GeneralFieldEndCheckListActivity.class, bundle);
                break;
            default:
                break;
        }
    }
}
