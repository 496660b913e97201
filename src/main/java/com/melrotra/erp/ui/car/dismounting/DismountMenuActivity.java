/*
 * Builds a grid menu of dismantling approvals from the user's permission codes and opens the check
 * list for the chosen entry. initdata adds an entry only for each granted code (110 and 113), and
 * onItemClick turns the entry's tag into the "type" value that DismountingCheckListActivity reads
 * from the bundle.
 */
package com.melrotra.erp.ui.car.dismounting;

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

public class DismountMenuActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private TextView tv_menuname;
    private GridView gv_sell_menu;
    private TwoMenuAdapter mAdapter;
    /**
     * Menu entries; initdata fills this list once, in onCreate, before the adapter is built on it.
     */
    private List<MenuBean> list = new ArrayList<MenuBean>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_prospect);
        tv_menuname = (TextView) findViewById(R.id.tv_menuname);
        tv_menuname.setText(R.string.dismount_vehicle);
        gv_sell_menu = (GridView) findViewById(R.id.gv_menu);
        initdata();
        mAdapter = new TwoMenuAdapter(this, list);
        gv_sell_menu.setAdapter(mAdapter);
        gv_sell_menu.setOnItemClickListener(this);
    }
    private void initdata() {
        // With no permission set, or with neither code present, an error toast is shown and the
        // grid stays empty.
        if(null == permissions || (!permissions.contains(110) && !permissions.contains(113))) {
            PromptManager.showErrorToast(this, getStrings(R.string.permission_have_no_two));
            return;
        }
        // Tags 0 and 1 identify the entries in onItemClick, whatever their position in the grid.
        if (permissions.contains(110)) {//拆解审批
            list.add(new MenuBean(R.mipmap.icon_chaizhuangshenpi,getString(R.string.dismount_approval),0));
        }
        if (permissions.contains(113)) {//拆解恢复审批
            list.add(new MenuBean(R.mipmap.icon_huifushenpi,getString(R.string.dismount_recovery_approval),1));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MenuBean menuBean = (MenuBean) parent.getItemAtPosition(position);
        Bundle bundle = new Bundle();
        // Tag 0 becomes type 1 and tag 1 becomes type 4; the list screen treats 1 as dismantling
        // approval and any other value, including 4, as restore approval with order_status 5.
        switch (menuBean.getTag()) {
            case 0://拆解审批
                bundle.putInt("type",1);break;
            case 1://拆解恢复审批
                bundle.putInt("type",4);break;
        }
        changeView(DismountingCheckListActivity.class, bundle);
    }
}
