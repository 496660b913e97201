/*
 * Hosts three tabs, all, draft and rejected, each an ApplyFragment for the KCSQ flag, and starts
 * new applications in two steps. The bottom button opens ChooseCustomerActivity with request code
 * 999. When that screen returns RESULT_OK, its C_BUNDLE extra, which holds the chosen customers,
 * is passed on to ApplyActivity.
 */
package com.melrotra.erp.ui.prospect;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.melrotra.erp.bean.RecoveryApplyListBean;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.ui.BaseGroupListActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请列表activity
 * 
 */
public class ApplyListActivity extends BaseGroupListActivity<RecoveryApplyListBean> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void initView() {
        setTitle(getStrings(R.string.prospect_apply));
        showBottomButton(getString(R.string.prospect_apply_prospect));
    }

    /**
     * 点击监听事件
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_applysale:
                startAct(ChooseCustomerActivity.class, 999);
                break;
            default:
                break;
        }
    }

    @Override
    public String[] setTitles() {
        // Titles are listed in the same order as the fragments built in setFragment.
        return getStringArray(R.string.tab_all, R.string.tab_draft, R.string.tab_rejected);
    }

    @Override
    public List<Fragment> setFragment() {
    	// KCSQ maps to step 0 in ApplyFragment, so rows in these tabs open ApplyActivity.
    	String flag = "KCSQ";
        List<Fragment> list = new ArrayList<Fragment>();
        ApplyFragment all = new ApplyFragment();
        all.setParameter(getString(R.string.tab_all),false,flag);
        list.add(all);
        ApplyFragment draft = new ApplyFragment();
        // Only the draft tab passes true as dete.
        draft.setParameter(getString(R.string.tab_draft), true,flag);
        list.add(draft);
        ApplyFragment other = new ApplyFragment();
        other.setParameter(getString(R.string.tab_rejected), false,flag);
        list.add(other);
        return list;
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	// 999 matches the code used to open ChooseCustomerActivity; any other result, including a
    	// cancelled choice, is only logged.
    	if(requestCode == 999 && resultCode == RESULT_OK){
    		changeViewForResult(ApplyActivity.class, data.getBundleExtra("C_BUNDLE"), REQUEST_CODE);
        }else{
        	LogUtil.info(Constants.LOG_TAG, "onActivityResult 申请列表来了");
        }

    }
}
