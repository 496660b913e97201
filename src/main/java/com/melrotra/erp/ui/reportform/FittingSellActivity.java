/*
 * Shows sales by fittings category. testData builds five category records, initView attaches them
 * to a ListView through FittingSellAdapter and adds a grey totals row, and showData fills that row
 * and two pie charts, one by sales count and one by gross profit. The category at each index gets
 * the same colour in both charts, so slices correspond between them. onCreate runs these three in
 * that order because each step reads what the previous one set.
 */
package com.melrotra.erp.ui.reportform;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melrotra.erp.adapter.FittingSellAdapter;
import com.melrotra.erp.bean.FittingSellEntity;
import com.melrotra.erp.bean.report.FittingSellBean;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.view.chart.PieChart;
import com.melrotra.erp.view.chart.TitleValueColorEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 配件分类销量报表
 *
 */
public class FittingSellActivity extends BaseActivity {

	private ListView mylist;
	private FittingSellAdapter adapter;
	private FittingSellEntity entity;
	private LinearLayout line_total;
	private TextView tv_type, tv_cost, tv_num, tv_real_amount, tv_maoli;
	private PieChart pieChart;
	private PieChart pieChartMoney;
	/**
	 * Reused for both charts. showData assigns a fresh list before building the second chart, so
	 * the list already handed to the first chart is left untouched.
	 */
	List<TitleValueColorEntity> datas;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fittingsell);
		// testData must set entity before initView builds the adapter from
		// entity.getFittingSellBeans().
		testData();
		initView();
		showData();
	}

	@Override
	public void initView() {
		loadingBottonView();
		hideBottomBtn(false, true, true);
		setTitle("分类销量报表");
		mylist = (ListView) finId(R.id.mylist);
		adapter = new FittingSellAdapter(this, entity.getFittingSellBeans());
		mylist.setAdapter(adapter);
		line_total = (LinearLayout) finId(R.id.line_total);
		// The totals row reuses the category item layout with a grey background so its columns
		// line up with the list rows. Its text views are found inside this inflated view.
		View view = View.inflate(this, R.layout.fittingsell_item, null);
		view.setBackgroundColor(Color.parseColor("#d9d9d9"));
		line_total.addView(view);
		tv_type = (TextView) view.findViewById(R.id.tv_type);
		tv_cost = (TextView) view.findViewById(R.id.tv_cost);
		tv_num = (TextView) view.findViewById(R.id.tv_num);
		tv_real_amount = (TextView) view.findViewById(R.id.tv_real_amount);
		tv_maoli = (TextView) view.findViewById(R.id.tv_maoli);

		pieChart = (PieChart) finId(R.id.pieChart);
		pieChartMoney = (PieChart) finId(R.id.pieChartMoney);

	}

	public void showData() {
		tv_type.setText("合计");
		// The totals come from the entity's own getters, and concatenation with an empty string
		// turns them into text.
		tv_cost.setText(entity.getCostsTotal() + "");
		tv_num.setText(entity.getSalesNumTotal() + "");
		tv_real_amount.setText(entity.getPaidAmountTotal() + "");
		tv_maoli.setText(entity.getGrossProfitTotal() + "");

		// Indexes 0 through 4 are read directly, so this needs at least five beans. A shorter list
		// throws IndexOutOfBoundsException, and any beans past the fifth are left out of both
		// charts.
		List<FittingSellBean> fittingSellBeans = entity.getFittingSellBeans();
		datas = new ArrayList<TitleValueColorEntity>();
		datas.add(new TitleValueColorEntity("", fittingSellBeans.get(0).getSalesNum(), Color.parseColor("#5386fa")));
		datas.add(new TitleValueColorEntity("", fittingSellBeans.get(1).getSalesNum(), Color.parseColor("#fcb35b")));
		datas.add(new TitleValueColorEntity("", fittingSellBeans.get(2).getSalesNum(), Color.parseColor("#2188f3")));
		datas.add(new TitleValueColorEntity("", fittingSellBeans.get(3).getSalesNum(), Color.parseColor("#4c9c24")));
		datas.add(new TitleValueColorEntity("", fittingSellBeans.get(4).getSalesNum(), Color.parseColor("#fd5e54")));
		pieChart.setData(datas);

		// Gross profit values are narrowed to float for the chart, using the same colour per index
		// as the sales-count chart above.
		datas = new ArrayList<TitleValueColorEntity>();
		datas.add(new TitleValueColorEntity("", (float) fittingSellBeans.get(0).getGrossProfit(),
				Color.parseColor("#5386fa")));
		datas.add(new TitleValueColorEntity("", (float) fittingSellBeans.get(1).getGrossProfit(),
				Color.parseColor("#fcb35b")));
		datas.add(new TitleValueColorEntity("", (float) fittingSellBeans.get(2).getGrossProfit(),
				Color.parseColor("#2188f3")));
		datas.add(new TitleValueColorEntity("", (float) fittingSellBeans.get(3).getGrossProfit(),
				Color.parseColor("#4c9c24")));
		datas.add(new TitleValueColorEntity("", (float) fittingSellBeans.get(4).getGrossProfit(),
				Color.parseColor("#fd5e54")));
		pieChartMoney.setData(datas);
	}

	public void testData() {
		List<FittingSellBean> fittingSellBeans = new ArrayList<FittingSellBean>();
		// A local entity is filled and only then stored in the field, so the field is assigned
		// once, with its list already attached.
		FittingSellEntity entity = new FittingSellEntity();
		FittingSellBean bean = new FittingSellBean("车身电器类", 8843.72, 342, 14047.20, 13709.00, 4865.28);
		fittingSellBeans.add(bean);
		bean = new FittingSellBean("发动机类", 46464.60, 198, 66378.00, 66378.00, 19913.40);
		fittingSellBeans.add(bean);
		bean = new FittingSellBean("底盘类", 99248.80, 1042, 141784.00, 141784.00, 42535.20);
		fittingSellBeans.add(bean);
		bean = new FittingSellBean("车桥类", 43216.60, 683, 61738.00, 61738.00, 18521.40);
		fittingSellBeans.add(bean);
		bean = new FittingSellBean("变速箱类", 119695.80, 233, 170994.00, 170994.00, 51298.20);
		fittingSellBeans.add(bean);
		entity.setFittingSellBeans(fittingSellBeans);
		this.entity = entity;
	}
}
