/*
 * Shows a fixed list of penalty records: onCreate sets up the screen, then initView fills the
 * shared list through initData and binds it to the adapter. The last row is a typed-in total.
 */
package com.melrotra.erp.ui.wage;

import android.os.Bundle;

import com.melrotra.erp.adapter.PenaltyPointsAdapter;
import com.melrotra.erp.bean.Event;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.view.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 扣分惩罚界面
 * 
 */
public class PenaltyPointsActivity extends BaseActivity {

	private MyListView lv_list;
	private List<Event> list = new ArrayList<Event>();
	private PenaltyPointsAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_penaltypoints);
		setTitle("扣分惩罚");
		loadingBottonView();
		hideBottomBtn(false, true, true);
		initView();
	}

	@Override
	public void initView() {
		// Runs before the adapter is built, so the adapter wraps an already filled list.
		initData();
		adapter = new PenaltyPointsAdapter(this, list);
		lv_list = (MyListView) finId(R.id.lv_list);
		lv_list.setAdapter(adapter);
	}

	@Override
	public void initData() {
		Event data=new Event();
		data.setMatter("迟到");
		data.setTime("4月6日");
		data.setMarking("10");
		data.setPunishMoney("20");
		list.add(data);
		
		data=new Event();
		data.setMatter("桌面不整洁");
		data.setTime("4月13日");
		data.setMarking("10");
		data.setPunishMoney("20");
		list.add(data);
		
		data=new Event();
		data.setMatter("安装电话未按时完成");
		data.setTime("4月14日");
		data.setMarking("20");
		data.setPunishMoney("30");
		list.add(data);
		
		data=new Event();
		data.setMatter("系数扣款");
		data.setTime("4月30日");
		// This is a fine-only row with no points, so it adds nothing to the point total.
		data.setMarking("");
		data.setPunishMoney("500");
		list.add(data);
		
		data=new Event();
		data.setMatter("合计");
		data.setTime("");
		// The totals are typed in, not computed: points 10+10+20 = 40 and fines 20+20+30+500 =
		// 570, so change them whenever a row above changes.
		data.setMarking("40");
		data.setPunishMoney("570");
		list.add(data);
		
	}

}
