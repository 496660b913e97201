/*
 * Builds a grid menu of up to four clearing approval entries and opens the shared list screen for
 * the one tapped. Each entry is added only if the inherited permissions set contains its code:
 * 552, 556, 558 or 559. The MenuBean tag stored on each entry (0 to 3) is mapped in the click
 * handler to a C_FLAG value of 1 to 4, which the list screen reads to pick its stage. If none of
 * the four codes is present, an error toast is shown and the screen closes.
 */
package com.melrotra.erp.ui.clearingreceiving;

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
 * 清收审批
 */
public class ClearingReceivingActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private GridView gv_menu;
    private TextView tv_menuname;

    /**
     * Filled only in initData, and the adapter is built over this same list object, so adding to
     * it twice would show duplicate entries.
     */
    private List<MenuBean> list = new ArrayList<MenuBean>();
    private TwoMenuAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void initView() {
        super.initView();
        // initData writes to tv_menuname and gv_menu, so it depends on initView having assigned
        // them first.
        tv_menuname = (TextView) getView(R.id.tv_menuname);
        gv_menu = (GridView) getView(R.id.gv_menu);

        gv_menu.setOnItemClickListener(this);
    }

    public void initData() {
        super.initData();
        tv_menuname.setText(getString(R.string.clearing));
        // A null permissions set is handled like having none of the codes. For example, a set
        // holding {552, 559} passes this check and yields two entries, with tags 0 and 3.
        if(permissions!=null&&(permissions.contains(552)||permissions.contains(556)||permissions.contains(558)||permissions.contains(559))) {
        	if(permissions.contains(552)) {
                list.add(new MenuBean(R.mipmap.icon_qingshoushenpi, getString(R.string.clearing_approval), 0));
        	}
        	if(permissions.contains(556)) {
                list.add(new MenuBean(R.mipmap.icon_chulishenpi, getString(R.string.clearing_handle_approval), 1));
        	}
        	if(permissions.contains(558)) {
                list.add(new MenuBean(R.mipmap.icon_jieguoshenpi, getString(R.string.clearing_handle_result_approval), 2));
        	}
        	if(permissions.contains(559)) {
                list.add(new MenuBean(R.mipmap.icon_wanjieshenpi, getString(R.string.clearing_result_approval), 3));
        	}
        	// The adapter is created only in the permitted branch. The other branch leaves the
        	// grid without an adapter and closes the screen.
        	mAdapter = new TwoMenuAdapter(this, list);
            gv_menu.setAdapter(mAdapter);
        }else {
        	PromptManager.showErrorToast(this,getString(R.string.permission_have_no_two));
        	finish();
        }
    }

    @Override
    public int initLayoutId() {
        return R.layout.act_fitting;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The item's tag is used rather than the grid position, because skipped entries shift
        // positions. For example, with only 556 and 559 granted, position 1 holds tag 3 and opens
        // C_FLAG 4.
        MenuBean menuBean = (MenuBean) parent.getItemAtPosition(position);
        Bundle bundle = new Bundle();
        // There is no default branch, so an unexpected tag does nothing.
        switch (menuBean.getTag()) {
            case 0://清收申请审批
                bundle.putInt("C_FLAG", 1);
                changeView(ClearingReceivingListActivity.class, bundle);
                break;
            case 1://打款完成处理审批
                bundle.putInt("C_FLAG", 2);
                changeView(ClearingReceivingListActivity.class, bundle);
                break;
            case 2://打款完成处理结果审批
                bundle.putInt("C_FLAG", 3);
                changeView(ClearingReceivingListActivity.class, bundle);
                break;
            case 3://清收完结审批
                bundle.putInt("C_FLAG", 4);
                changeView(ClearingReceivingListActivity.class, bundle);
                break;
        }
    }
}
