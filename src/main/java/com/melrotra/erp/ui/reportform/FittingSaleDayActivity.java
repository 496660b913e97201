/*
 * Builds a daily report screen from three in-memory day records. testData fills the entity,
 * getbarItems turns each day into a bar item, initView wires the list adapter and a grey totals
 * row, and showData writes the totals and a three-slice pie chart. onCreate fixes this order
 * because each later step reads the entity or the views set up by an earlier one.
 */
package com.melrotra.erp.ui.reportform;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.adapter.RepairDayAdapter;
import com.melrotra.erp.bean.report.BusinessDailEntity;
import com.melrotra.erp.bean.report.BusinessDailyBean;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.view.MyListView;
import com.melrotra.erp.view.chart.BarItem;
import com.melrotra.erp.view.chart.PieChart;
import com.melrotra.erp.view.chart.TitleValueColorEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易日报表
 *
 */
public class FittingSaleDayActivity extends BaseActivity {

	/**
	 * List of per-day rows, backed by the entity's daily beans through RepairDayAdapter.
	 */
	private MyListView mylist;
	private RepairDayAdapter adapter;
	private BusinessDailEntity entity;
	private LinearLayout line_content;
	private TextView tv_date, tv_total, tv_fee, tv_threbag, tv_preferential;
	/**
	 * One bar item per day, rebuilt from scratch each time getbarItems runs.
	 */
	private List<BarItem> barItems;
	private PieChart pieChartMoney;
	private List<TitleValueColorEntity> datas;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_repairday);
		// testData must run before getbarItems and initView, since both call
		// entity.getDailyBeans(). initView must run before showData, which writes into the views
		// that initView binds.
		testData();
		getbarItems();
		initView();
		showData();
	}

	@Override
	public void initView() {
		loadingBottonView();
		hideBottomBtn(false, true, true);
		setTitle("维修日报表");
		mylist = (MyListView) finId(R.id.mylist);
		adapter = new RepairDayAdapter(this, entity.getDailyBeans());
		line_content = (LinearLayout) finId(R.id.line_content);
		mylist.setAdapter(adapter);
		// The totals row reuses the day-row item layout with a grey background so its columns line
		// up with the list. Its text views are looked up inside this inflated view, not in the
		// activity layout.
		View view = View.inflate(this, R.layout.repairday_item, null);
		view.setBackgroundColor(Color.parseColor("#d9d9d9"));
		line_content.addView(view);
		tv_date = (TextView) view.findViewById(R.id.tv_date);
		tv_total = (TextView) view.findViewById(R.id.tv_total);
		tv_fee = (TextView) view.findViewById(R.id.tv_fee);
		tv_threbag = (TextView) view.findViewById(R.id.tv_threbag);
		tv_preferential = (TextView) view.findViewById(R.id.tv_preferential);
		pieChartMoney = (PieChart) findViewById(R.id.pieChartMoney);
	}

	public void getbarItems() {
		barItems = new ArrayList<BarItem>();
		List<BusinessDailyBean> beans = entity.getDailyBeans();
		for (int i = 0; i < beans.size(); i++) {
			BusinessDailyBean bean = beans.get(i);
			BarItem barItem = new BarItem();
			barItem.setName(bean.getName());
			List<Integer> integers = new ArrayList<Integer>();
			// Each bar receives exactly four values in a fixed order: total, fee, three-bag,
			// preferential. The int cast truncates, so a value of 1900.75 would become 1900.
			for (int j = 0; j < 4; j++) {
				switch (j) {
				case 0:
					integers.add((int) bean.getTotal());
					break;
				case 1:
					integers.add((int) bean.getFee());
					break;
				case 2:
					integers.add((int) bean.getThreeBag());
					break;
				case 3:
					integers.add((int) bean.getPreferential());
					break;
				}
			}
			barItem.setValues(integers);
			barItems.add(barItem);
		}
	}

	public void testData() {
		entity = new BusinessDailEntity();
		List<BusinessDailyBean> beans = new ArrayList<BusinessDailyBean>();
		BusinessDailyBean bean = new BusinessDailyBean("06-11", 31900.00, 30000.00, 1900.00, 19000.00);
		beans.add(bean);
		bean = new BusinessDailyBean("06-12", 37600.00, 36000.00, 1600.00, 8000.00);
		beans.add(bean);
		bean = new BusinessDailyBean("06-13", 39600.00, 38000.00, 1600.00, 8000.00);
		beans.add(bean);
		entity.setDailyBeans(beans);
	}

	/**
	 * The pie uses the fee, preferential and three-bag totals in that order, with empty titles.
	 * The overall total appears only in the text row. Values become text by concatenation with an
	 * empty string, so they show in the getters' default string form.
	 */
	public void showData() {
		tv_date.setText("合计");
		tv_total.setText(entity.getTotal() + "");
		tv_fee.setText(entity.getFeeTotal() + "");
		tv_threbag.setText(entity.getThreeBagTotal() + "");
		tv_preferential.setText(entity.getPreferentialTotal() + "");
		datas = new ArrayList<TitleValueColorEntity>();
		datas.add(new TitleValueColorEntity("", (float) entity.getFeeTotal(), Color.parseColor("#ffc000")));
		datas.add(new TitleValueColorEntity("", (float) entity.getPreferentialTotal(), Color.parseColor("#798bf9")));
		datas.add(new TitleValueColorEntity("", (float) entity.getThreeBagTotal(), Color.parseColor("#93cf3c")));
		pieChartMoney.setData(datas);
	}
}
