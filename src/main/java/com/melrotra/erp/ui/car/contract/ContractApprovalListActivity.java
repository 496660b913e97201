/*
 * Shows a pull-to-refresh list of approval entries built locally from two fixed entries, each
 * holding a name and a time. onCreate sets the layout and calls initView, which fills the list
 * through setData and binds it to a RecoveryCheckListAdapter. Tapping any row opens
 * ContractApprovalActivity with no bundle.
 */
package com.melrotra.erp.ui.car.contract;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melrotra.erp.adapter.RecoveryCheckListAdapter;
import com.melrotra.erp.bean.recovery.RecoveryCheckListBean;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;

import java.util.ArrayList;
import java.util.List;

/*
上装合同审批列表
 */

public class ContractApprovalListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private PullToRefreshListView lv_factory_checklist;
    private List<RecoveryCheckListBean> mRecoveryApplyListList;
    private RecoveryCheckListAdapter mRecoveryCheckListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set here and initView is called directly, before the list view is looked
        // up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_factory_list);
        initView();
    }

    @Override
    public void initView() {
        setTitle("上装合同审批列表");

        loadingBottonView();
        hideBottomBtn(false, true, true);
        lv_factory_checklist = (PullToRefreshListView) findViewById(R.id.lv_factory_checklist);

        mRecoveryCheckListAdapter = new RecoveryCheckListAdapter(ContractApprovalListActivity.this, mRecoveryApplyListList);
        lv_factory_checklist.setOnItemClickListener(this);
        // BOTH enables pulling from the top and from the bottom.
        lv_factory_checklist.setMode(PullToRefreshBase.Mode.BOTH);
        mRecoveryApplyListList = new ArrayList<>();
        // setData assigns the field itself and also returns it, so this assignment keeps the same
        // list.
        mRecoveryApplyListList = setData();
        // This adapter, built on the filled list, is the one bound to the view.
        mRecoveryCheckListAdapter = new RecoveryCheckListAdapter(ContractApprovalListActivity.this, mRecoveryApplyListList);
        lv_factory_checklist.setAdapter(mRecoveryCheckListAdapter);
        lv_factory_checklist.getRefreshableView().setBackgroundResource(R.drawable.icon_rounded_rectanglebg2);

    }

    /**
     * Builds a new list of exactly two entries, stores it in mRecoveryApplyListList and returns
     * that same list.
     */
    private List<RecoveryCheckListBean> setData() {

        mRecoveryApplyListList = new ArrayList<>();
        mRecoveryApplyListList.add(new RecoveryCheckListBean("张三", "2015-10-15 14:34"));

        mRecoveryApplyListList.add(new RecoveryCheckListBean("李四", "2015-09-10 10:10"));

        return mRecoveryApplyListList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position and id are ignored; every row opens the same screen with a null bundle.
        changeView(ContractApprovalActivity.class, null);
    }
}
