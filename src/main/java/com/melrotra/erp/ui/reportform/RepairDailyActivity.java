/*
 * Shows a per-name report made of a list of rows, a grey summary row, a grouped bar chart and a
 * pie chart, all built from one hardcoded entity. onCreate runs testData, getbarItems, initView
 * and showData in that order, because each step reads fields the step before it set: first the
 * entity, then the bar items, then the summary text views and the pie. The bar chart gets four
 * values per name, and the pie gets one slice for each of the first three rows.
 */
package com.melrotra.erp.ui.reportform;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.adapter.RepairDailyAdapter;
import com.melrotra.erp.bean.report.BusinessDailEntity;
import com.melrotra.erp.bean.report.BusinessDailyBean;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.view.MyListView;
import com.melrotra.erp.view.chart.BarItem;
import com.melrotra.erp.view.chart.ColumnarView;
import com.melrotra.erp.view.chart.PieChart;
import com.melrotra.erp.view.chart.TitleValueColorEntity;

import java.util.ArrayList;
import java.util.List;

public class RepairDailyActivity extends BaseActivity {

    /**
     * These text views belong to the summary row inflated in initView, not to the list rows.
     */
    private TextView tv_total,tv_fee,tv_threbag,tv_preferential,tv_name;
    private LinearLayout line_content;
    private ColumnarView columnarview;
    private PieChart pieChartMoney;
    private BusinessDailEntity entity;
    private RepairDailyAdapter adapter;
    private MyListView mylist;
    private List<TitleValueColorEntity> datas;
    private List<BarItem> barItems;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repairdaily);
        testData();
        getbarItems();
        initView();
        showData();
    }

    @Override
    public void initView() {
        loadingBottonView();
        hideBottomBtn(false, true, true);
        setTitle("接待员报表");
        mylist = (MyListView) finId(R.id.mylist);
        // The adapter receives the list returned by entity.getDailyBeans(), so testData must
        // already have run.
        adapter = new RepairDailyAdapter(RepairDailyActivity.this,entity.getDailyBeans());
        line_content = (LinearLayout) finId(R.id.line_content);
        mylist.setAdapter(adapter);
        // The summary row is inflated by hand and added to line_content with a grey background;
        // its text views are looked up inside this view, not in the activity.
        View view = View.inflate(this, R.layout.repairdaily_item, null);
        view.setBackgroundColor(Color.parseColor("#d9d9d9"));
        line_content.addView(view);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_total = (TextView) view.findViewById(R.id.tv_total);
        tv_fee = (TextView) view.findViewById(R.id.tv_fee);
        tv_threbag = (TextView) view.findViewById(R.id.tv_threbag);
        tv_preferential = (TextView) view.findViewById(R.id.tv_preferential);
        columnarview = (ColumnarView) finId(R.id.columnarview);
        // Four groups matches the four values getbarItems puts into each BarItem and the four
        // colors set below.
        columnarview.setGroupNum(4);
        columnarview.setBarItems(barItems);

        columnarview.setColors(new int[]{Color.parseColor("#1198de"),Color.parseColor("#ffc000"),
                Color.parseColor("#798bf9"),Color.parseColor("#93cf3c")});

        pieChartMoney = (PieChart) findViewById(R.id.pieChartMoney);//各产值图

    }

    /**
     * Turns each bean into one BarItem named after the bean, with its values in the fixed order
     * total, fee, threeBag, preferential. The int cast drops any fractional part, so 900.9 would
     * become 900.
     */
    public  void getbarItems() {
        barItems = new ArrayList<>();
        List<BusinessDailyBean> dailyBeans = entity.getDailyBeans();
        for(int i=0;i<dailyBeans.size();i++) {
            BusinessDailyBean bean = dailyBeans.get(i);
            BarItem barItem = new BarItem();
            barItem.setName(bean.getName());
            List<Integer> values = new ArrayList<>();
            // The switch over j only fixes the order of the four values; the default branch is
            // never reached because j stays between 0 and 3.
            for(int j = 0;j<4;j++) {
                switch (j) {
                    case 0:
                        values.add((int)bean.getTotal());
                        break;
                    case 1:
                        values.add((int)bean.getFee());
                        break;
                    case 2:
                        values.add((int)bean.getThreeBag());
                        break;
                    case 3:
                        values.add((int)bean.getPreferential());
                        break;
                    default:
                        break;
                }
            }
            barItem.setValues(values);
            barItems.add(barItem);
        }
    }
    /**
     * Builds three beans and stores them on the field; the local variable named entity shadows the
     * field, which is why the last line writes through this.entity.
     */
    public  void testData() {
        entity = new BusinessDailEntity();
        List<BusinessDailyBean> dailyBeans = new ArrayList<>();

        BusinessDailyBean entity = new BusinessDailyBean("张三",50000,31000,900,19000);
        dailyBeans.add(entity);
        entity = new BusinessDailyBean("赵六",45000,37000,600,8000);
        dailyBeans.add(entity);
        entity = new BusinessDailyBean("孙七",47000,39000,600,8000);
        dailyBeans.add(entity);
        this.entity.setDailyBeans(dailyBeans);
    }
    /**
     * The summary row shows the entity's aggregate totals, turned into text by string
     * concatenation. The pie reads rows 0, 1 and 2 directly, so fewer than three beans would make
     * get throw IndexOutOfBoundsException, and a fourth bean would get no slice.
     */
    public void showData() {
        tv_name.setText("合计");
        tv_total.setText(entity.getTotal()+"");
        tv_fee.setText(entity.getFeeTotal()+"");
        tv_threbag.setText(entity.getThreeBagTotal()+"");
        tv_preferential.setText(entity.getPreferentialTotal()+"");
        datas = new ArrayList<>();
        // Slice labels are empty; each slice takes one bean's total and uses one of the first
        // three of the four column colors.
        TitleValueColorEntity entity1 = new TitleValueColorEntity("",
                (float) entity.getDailyBeans().get(0).getTotal(),
                Color.parseColor("#1198de"));
        datas.add(entity1);
        TitleValueColorEntity entity2 = new TitleValueColorEntity("",
                (float) entity.getDailyBeans().get(1).getTotal(),
                Color.parseColor("#ffc000"));
        datas.add(entity2);
        TitleValueColorEntity entity3 = new TitleValueColorEntity("",
                (float) entity.getDailyBeans().get(2).getTotal(),
                Color.parseColor("#798bf9"));
        datas.add(entity3);
        pieChartMoney.setData(datas);
    }

}
