/*
 * Shows a repair profit report. onCreate builds a ProfitBean from fixed figures, turns six of its
 * values into bars, binds the views, then writes eight figures as text and two as pie slices. The
 * call order matters: getbarItems reads bean, and initView hands barItems to the chart. If either
 * step ran earlier than it does, it would dereference a null bean or pass a null list.
 */
package com.melrotra.erp.ui.reportform;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.melrotra.erp.bean.report.ProfitBean;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.DensityUtil;
import com.melrotra.erp.view.chart.BarItem;
import com.melrotra.erp.view.chart.ColumnarView;
import com.melrotra.erp.view.chart.PieChart;
import com.melrotra.erp.view.chart.TitleValueColorEntity;

import java.util.ArrayList;
import java.util.List;

public class RepairProfitActivity extends BaseActivity {
	
	private TextView tv_feetotal, tv_feecosts, tv_threetotal, tv_threecosts, tv_fee_maoli, tv_three_maoli, tv_total, tv_total_maoli;
	private ColumnarView columnarview;
	/**
	 * Filled by getbarItems and required before initView runs, because initView passes it straight
	 * to columnarview.
	 */
	private List<BarItem> barItems; 
	private ProfitBean bean;
	private PieChart pieChartMoney;
	private List<TitleValueColorEntity> datas;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_repairprofit);
		testData();
		getbarItems();
		initView();
		showData();
	}
	
	@Override
	public void initView() {
		loadingBottonView();
		hideBottomBtn(false, true, true);
		setTitle("利润报表");
		tv_feetotal = (TextView) findViewById(R.id.tv_feetotal);
		tv_threetotal = (TextView) findViewById(R.id.tv_threetotal);
		tv_feecosts = (TextView) findViewById(R.id.tv_feecosts);
		tv_threecosts = (TextView) findViewById(R.id.tv_threecosts);
		tv_fee_maoli = (TextView) findViewById(R.id.tv_fee_maoli);
		tv_three_maoli = (TextView) findViewById(R.id.tv_three_maoli);
		tv_total = (TextView) findViewById(R.id.tv_total);
		tv_total_maoli = (TextView) findViewById(R.id.tv_total_maoli);
		columnarview = finId(R.id.columnarview);
		// Bar spacing is 45 dp converted to pixels for the screen density. A group count of 1
		// matches the single value each BarItem carries.
		columnarview.setSpacing(DensityUtil.dip2px(this, 45));
		columnarview.setGroupNum(1);
		// The six colours are in the same order getbarItems assigns them, so bar j and colour j
		// line up. Changing one list without the other makes the chart and legend disagree.
		columnarview.setColors(new int[] 
				{Color.parseColor("#1198de"), Color.parseColor("#ffc000"), Color.parseColor("#798bf9"), 
				 Color.parseColor("#93cf3c"), Color.parseColor("#e5e719"), Color.parseColor("#bc79ea")});
		columnarview.setBarItems(barItems);
		pieChartMoney = finId(R.id.pieChartMoney);
	}
	
	/**
	 * Builds one bar per index 0–5, each holding a one-element list of integers. The (int) cast
	 * drops any fraction, so 16294.75 would plot as 16294. The default branch cannot run, because
	 * j never leaves 0–5.
	 */
	public void getbarItems(){
		barItems = new ArrayList<BarItem>();
		for (int j = 0; j < 6; j++) {
			BarItem barItem = new BarItem();
			List<Integer> integers = new ArrayList<>();
			switch (j) {
			case 0:
				integers.add((int)bean.getFeeTotal());
				barItem.setColor(Color.parseColor("#1198de"));
				barItem.setName("自费总额");
				break;
			case 1:
				integers.add((int)bean.getFeeMaoli());
				barItem.setColor(Color.parseColor("#ffc000"));
				barItem.setName("自费毛利");
				break;
			case 2:
				integers.add((int)bean.getThreeTotal());
				barItem.setColor(Color.parseColor("#798bf9"));
				barItem.setName("三包总额");
				break;
			case 3:
				integers.add((int)bean.getThreeMaoli());
				barItem.setColor(Color.parseColor("#93cf3c"));
				barItem.setName("三包毛利");
				break;
			case 4:
				integers.add((int)bean.getTotal());
				barItem.setColor(Color.parseColor("#e5e719"));
				barItem.setName("总额");
				break;
			case 5:
				integers.add((int)bean.getTotalMaoli());
				barItem.setColor(Color.parseColor("#bc79ea"));
				barItem.setName("总毛利");
				break;

			default:
				break;
			}
			barItem.setValues(integers);
			barItems.add(barItem);
		}
	}
	
	/**
	 * Concatenating with "" prints each double in Java's default form, so 37923.00 shows as
	 * "37923.0" rather than "37923.00".
	 */
	public void showData() {
		tv_feetotal.setText(bean.getFeeTotal() + "");
		tv_threetotal.setText(bean.getThreeTotal() + "");
		tv_feecosts.setText(bean.getFeeCosts() + "");
		tv_threecosts.setText(bean.getThreeCosts() + "");
		tv_fee_maoli.setText(bean.getFeeMaoli() + "");
		tv_three_maoli.setText(bean.getThreeMaoli() + "");
		tv_total.setText(bean.getTotal() + "");
		tv_total_maoli.setText(bean.getTotalMaoli() + "");
		
		datas = new ArrayList<>();
		// The pie gets two untitled slices, sized by the total and the total gross margin; its
		// colours reuse the first and third bar colours.
		datas.add(new TitleValueColorEntity("", (float)bean.getTotal(), Color.parseColor("#1198de")));
		datas.add(new TitleValueColorEntity("", (float)bean.getTotalMaoli(), Color.parseColor("#798bf9")));
		pieChartMoney.setData(datas);
	}
	
	/**
	 * Fixed figures. The meaning of each constructor argument is set by ProfitBean's parameter
	 * order.
	 */
	public void testData() {
		bean = new ProfitBean(37923.00, 16294.00, 29171.00, 15346.00, 8752.00, 948.00);
	}

}
