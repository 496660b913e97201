/*
 * Shows a bonus screen listing four hard-coded rows through WageRewardsPunishmentsDetailAdapter;
 * nothing is fetched or edited.
 */
package com.melrotra.merchantmanage.ui.performance;

import android.os.Bundle;
import android.widget.ListView;

import com.melrotra.merchantmanage.R;
import com.melrotra.merchantmanage.adapter.WageRewardsPunishmentsDetailAdapter;
import com.melrotra.merchantmanage.base.BaseMcActivity;
import com.melrotra.merchantmanage.bean.WageRewardsPunishmentsDetailBean;

import java.util.ArrayList;
import java.util.List;

public class MoneyDetailActivity extends BaseMcActivity {
	private ListView lv_data;
	private List<WageRewardsPunishmentsDetailBean> mList = new ArrayList<>();
	private WageRewardsPunishmentsDetailAdapter mAdapter;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_moneydetail);
		setTitle("奖金");
		lv_data = (ListView) findViewById(R.id.lv_data);
		// The list is filled before the adapter is created, so the first layout already holds
		// every row and no change notification is needed.
		getdata();
		mAdapter = new WageRewardsPunishmentsDetailAdapter(this, mList);
		lv_data.setAdapter(mAdapter);
	}

	private void getdata() {
		// Each row is a label, a float and a date string in yyyy-MM-dd form.
		mList.add(new WageRewardsPunishmentsDetailBean("考试系数", 200.0f, "2015-11-12"));
        mList.add(new WageRewardsPunishmentsDetailBean("操作系数",300.0f,"2015-11-15"));
        mList.add(new WageRewardsPunishmentsDetailBean("销售业绩系数",150.0f,"2015-11-18"));
        mList.add(new WageRewardsPunishmentsDetailBean("利润系数",150.0f,"2015-11-21"));
	}

}
