/*
 * Shows a fixed list of four post bonus items in a ListView. getdata fills mList first, and the
 * ProjectItemAdapter is then built over that filled list. The list is filled in code rather than
 * loaded.
 */
package com.melrotra.merchantmanage.ui.performance;

import android.os.Bundle;
import android.widget.ListView;

import com.melrotra.merchantmanage.R;
import com.melrotra.merchantmanage.adapter.ProjectItemAdapter;
import com.melrotra.merchantmanage.base.BaseMcActivity;
import com.melrotra.merchantmanage.bean.ProjectItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 岗位奖金  所属项目奖金
 */
public class PostProjectActivity extends BaseMcActivity {
    private ListView lv_data;
    private ProjectItemAdapter mAdapter;
    private List<ProjectItemBean> mList = new ArrayList<ProjectItemBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_project);
        setTitle("岗位奖金");

        lv_data = (ListView) findViewById(R.id.lv_data);

        // mList must be filled before the adapter is created and attached, so the list shows the
        // four items as soon as it appears.
        getdata();
        mAdapter = new ProjectItemAdapter(this, mList);
        lv_data.setAdapter(mAdapter);

    }

    private void getdata() {
        mList.add(new ProjectItemBean("全勤奖", 100F, "元／月", 1, 100F));
        mList.add(new ProjectItemBean("设计奖", 100F, "元／次", 2, 200F));
        mList.add(new ProjectItemBean("优秀员工", 100F, "元／月", 1, 100F));
        mList.add(new ProjectItemBean("管理奖", 100F, "元／月", 1, 100F));
    }
}
