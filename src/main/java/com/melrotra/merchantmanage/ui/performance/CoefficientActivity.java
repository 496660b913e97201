/*
 * Lists four fixed performance coefficient rows in a ListView through CoefficientAdapter; no data
 * is loaded from anywhere else.
 */
package com.melrotra.merchantmanage.ui.performance;

import android.os.Bundle;
import android.widget.ListView;

import com.melrotra.merchantmanage.R;
import com.melrotra.merchantmanage.adapter.CoefficientAdapter;
import com.melrotra.merchantmanage.base.BaseMcActivity;
import com.melrotra.merchantmanage.bean.CoefficientBean;

import java.util.ArrayList;
import java.util.List;

public class CoefficientActivity extends BaseMcActivity {

    private ListView lv_data;
    private List<CoefficientBean> mList = new ArrayList<>();
    private CoefficientAdapter mAdapter;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_coefficient);
        setTitle("绩效系数");
        lv_data = (ListView) findViewById(R.id.lv_data);
        // getdata runs before the adapter is built, so the adapter starts with all four rows and
        // needs no change notification.
        getdata();
        mAdapter = new CoefficientAdapter(this, mList);
        lv_data.setAdapter(mAdapter);
    }

    private void getdata() {
        // Each row takes a label, an integer, the unit text 分 and a float factor, all hard-coded.
        mList.add(new CoefficientBean("考试系数", 100, "分", 1.0f));
        mList.add(new CoefficientBean("操作系数", 100, "分", 1.0f));
        mList.add(new CoefficientBean("销售业绩系数", 50, "分", 1.5f));
        mList.add(new CoefficientBean("利润系数", 20, "分", 0.9f));
    }
}
