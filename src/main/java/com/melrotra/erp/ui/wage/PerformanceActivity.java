/*
 * Shows a fixed list of performance records, each holding a name, a date, a premium and a money
 * amount as strings. onCreate sets the layout and title, then initView sets up the bottom bar,
 * fills the list through initData and binds it to the adapter.
 */
package com.melrotra.erp.ui.wage;

import android.os.Bundle;

import com.melrotra.erp.adapter.PerformanceAdapter;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.view.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 业绩界面
 * 
 */
public class PerformanceActivity extends BaseActivity {
	private List<Performance> list = new ArrayList<Performance>();
	private PerformanceAdapter adapter;
	private MyListView lv_list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_performance);
		setTitle("绩效");
		initView();
     }

	@Override
	public void initView() {
		loadingBottonView();
		hideBottomBtn(false, true, true);
		// Fills the list before the adapter is built, so the list view opens with every row.
		initData();
		adapter = new PerformanceAdapter(this, list);
		lv_list = (MyListView) finId(R.id.lv_performance);
		lv_list.setAdapter(adapter);
	}

	@Override
	public void initData() {
		Performance data = new Performance();
		data.setVip("张三");
		data.setDate("4月8日");
		data.setPremium("3000");
		data.setMoney("600");
		list.add(data);
		
		data = new Performance();
		data.setVip("李四");
		data.setDate("4月10日");
		data.setPremium("2000");
		data.setMoney("400");
		list.add(data);
		
		data = new Performance();
		data.setVip("王五");
		data.setDate("4月22日");
		data.setPremium("5000");
		data.setMoney("1000");
		list.add(data);
		
		data = new Performance();
		data.setVip("合计");
		data.setDate("");
		// The totals are typed in: premiums 3000+2000+5000 = 10000 and money 600+400+1000 = 2000.
		data.setPremium("10000");
		data.setMoney("2000");
		list.add(data);	
	}
}
