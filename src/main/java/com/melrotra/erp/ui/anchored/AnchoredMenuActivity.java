/*
 * Shows a menu grid of the affiliation fee entries that the user's permissions allow and opens the
 * list screen with the chosen list type. In onCreate, initdata fills list before the
 * TwoMenuAdapter is built over it. Permission 177 adds the pending entry (tag 0), and 180 adds the
 * finished entry (tag 1). onItemClick turns the tag into the "C_FLAG" value that
 * AnchoredListActivity reads.
 */
package com.melrotra.erp.ui.anchored;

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
 * 挂靠费用管理
 */
public class AnchoredMenuActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private TextView tv_menuname;
    private GridView gv_sell_menu;
    private List<MenuBean> list = new ArrayList<MenuBean>();
    private TwoMenuAdapter mAdapter;
    /**
     * One bundle is reused for every tap; putInt overwrites "C_FLAG" each time.
     */
    private Bundle bundle = new Bundle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_prospect);
        tv_menuname = (TextView) findViewById(R.id.tv_menuname);
        tv_menuname.setText(getString(R.string.anchored));
        gv_sell_menu = (GridView) findViewById(R.id.gv_menu);
        // This must run before the adapter is created, because the adapter is given this list.
        initdata();
        mAdapter = new TwoMenuAdapter(AnchoredMenuActivity.this, list);
        gv_sell_menu.setAdapter(mAdapter);
        gv_sell_menu.setOnItemClickListener(this);
    }

    private void initdata() {
        // Null permissions, or neither 177 nor 180, shows an error toast and closes the screen.
        if (permissions == null || (!permissions.contains(177) && !permissions.contains(180))) {
            PromptManager.showErrorToast(AnchoredMenuActivity.this, getStrings(R.string.permission_have_no_two));
            finish();
            return;
        }
        if (permissions.contains(177)) {
            list.add(new MenuBean(R.drawable.icon_shenqing, getString(R.string.anchored_approval), 0));
        }
        if (permissions.contains(180)) {
            list.add(new MenuBean(R.mipmap.icon_second_guakao, getString(R.string.anchored_over_approval), 1));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MenuBean menuBean = (MenuBean) parent.getItemAtPosition(position);
        // Tag 0 opens the list with C_FLAG 1 (pending), and tag 1 opens it with C_FLAG 2
        // (finished).
        switch (menuBean.getTag()) {
            case 0:
                bundle.putInt("C_FLAG", 1);
                startAct(bundle, AnchoredListActivity.class);
                break;
            case 1:
                bundle.putInt("C_FLAG", 2);
                startAct(bundle, AnchoredListActivity.class);
                break;
        }
    }
}
