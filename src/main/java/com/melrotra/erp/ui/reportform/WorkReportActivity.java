/*
 * Builds a repair-worker report made of a list of per-person records, an extra summary row, a
 * grouped column chart and a pie chart. onCreate runs four steps in a fixed order. getTestData
 * creates the HoursEntity, getbarItems turns its beans into bar items, initView wires the list,
 * summary row and charts to that data, and showData fills the summary texts and pie slices. Each
 * step reads fields set by an earlier one, so reordering them leads to null references.
 */
package com.melrotra.erp.ui.reportform;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.adapter.WorkReportAdapter;
import com.melrotra.erp.bean.report.HoursBean;
import com.melrotra.erp.bean.report.HoursEntity;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.view.MyListView;
import com.melrotra.erp.view.chart.BarItem;
import com.melrotra.erp.view.chart.ColumnarView;
import com.melrotra.erp.view.chart.PieChart;
import com.melrotra.erp.view.chart.TitleValueColorEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 维修工报表
 */
public class WorkReportActivity extends BaseActivity {
	private PieChart pieChartMoney;
	private ColumnarView columnarview;

	/**
	 * getbarItems builds one item per bean of entity, and initView then hands the list to the
	 * column chart.
	 */
	private List<BarItem> barItems;
	private HoursEntity entity;
	private MyListView mylist;
	private WorkReportAdapter adapter;
	private LinearLayout line_content;
	private TextView tv_total_expense, tv_three_bags_total, total, tv_name;

	private List<TitleValueColorEntity> datas;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_workreport);
		getTestData();
		getbarItems();
		initView();
		showData();

	}

	@Override
	public void initView() {
		loadingBottonView();
		hideBottomBtn(false, true, true);
		setTitle("维修工报表");

		// This reads entity, so getTestData must already have run.
		adapter = new WorkReportAdapter(this, entity.getBeans());
		mylist = (MyListView) finId(R.id.mylist);
		mylist.setAdapter(adapter);

		line_content = (LinearLayout) findViewById(R.id.line_content);

		// Summary row appended below the list
		View view = View.inflate(this, R.layout.workreport_item, null);
		// The grey background marks this extra row, which reuses the item layout workreport_item.
		view.setBackgroundColor(Color.parseColor("#d9d9d9"));
		line_content.addView(view);

		tv_total_expense = (TextView) view.findViewById(R.id.tv_total_expense);
		tv_three_bags_total = (TextView) view
				.findViewById(R.id.tv_three_bags_total);
		total = (TextView) view.findViewById(R.id.tv_total);
		tv_name = (TextView) view.findViewById(R.id.tv_name);

		columnarview = (ColumnarView) finId(R.id.columnarview);
		// Each bar item holds three values, matching the three values getbarItems puts in every
		// item and the three colours set below.
		columnarview.setGroupNum(3);
		columnarview.setBarItems(barItems);
		columnarview.setColors(new int[] { Color.parseColor("#1198de"),
				Color.parseColor("#ffc000"), Color.parseColor("#798bf9") });

		pieChartMoney = (PieChart) findViewById(R.id.pieChartMoney);
	}

	public void getbarItems() {
		barItems = new ArrayList<>();
		List<HoursBean> beans = entity.getBeans();
		for (int i = 0; i < beans.size(); i++) {
			HoursBean bean = beans.get(i);
			BarItem barItem = new BarItem();
			barItem.setName(bean.getName());
			List<Integer> integers = new ArrayList<Integer>();
			// The loop with its switch adds the values in a fixed order: fee, then the three-bag
			// amount, then the total. If the getters return a fractional type, the (int) casts
			// truncate, so 10500.9 becomes 10500.
			for (int j = 0; j < 3; j++) {
				switch (j) {
				case 0:
					integers.add((int) bean.getFee());
					break;
				case 1:
					integers.add((int) bean.getThreebag());
					break;
				case 2:
					integers.add((int) bean.getTotal());
					break;
				}
			}
			barItem.setValues(integers);
			barItems.add(barItem);
		}
	}

	public void getTestData() {
		entity = new HoursEntity();
		List<HoursBean> beans = new ArrayList<>();
		HoursBean hoursBean = new HoursBean(10500, 8250, 18750, "张三");
		beans.add(hoursBean);
		HoursBean hoursBean1 = new HoursBean(4680, 5150, 9830, "赵六");
		beans.add(hoursBean1);
		HoursBean hoursBean2 = new HoursBean(6600, 3930, 10530, "周七");
		beans.add(hoursBean2);
		entity.setBeans(beans);
	}

	public void showData() {
		// The totals come from the entity. Appending "" turns each number into a String, so
		// setText does not treat it as a resource id.
		tv_total_expense.setText(entity.getFeeTotal() + "");
		tv_three_bags_total.setText(entity.getThreebagTotal() + "");
		total.setText(entity.getTotal() + "");
		// The name cell of the summary row is left blank.
		tv_name.setText("");

		// Each slice uses one bean's total. The fixed indices 0 to 2 need at least three beans,
		// and any bean after the third is left out of the pie.
		datas = new ArrayList<>();
		datas.add(new TitleValueColorEntity("", (float) entity.getBeans()
				.get(0).getTotal(), Color.parseColor("#1198de")));
		datas.add(new TitleValueColorEntity("", (float) entity.getBeans()
				.get(1).getTotal(), Color.parseColor("#ffc000")));
		datas.add(new TitleValueColorEntity("", (float) entity.getBeans()
				.get(2).getTotal(), Color.parseColor("#798bf9")));
		pieChartMoney.setData(datas);
	}
}
