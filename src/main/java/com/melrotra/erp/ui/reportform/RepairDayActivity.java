/*
 * Shows a date-labelled report made of a list of rows, a grey summary row and a pie chart, all
 * from one hardcoded entity. onCreate runs testData, getbarItems, initView and showData in that
 * order: initView needs the entity for its adapter, and showData writes into text views that
 * initView looks up. The summary row's totals come from the entity as a whole. The pie splits the
 * three aggregate totals for fee, preferential and three-bag rather than splitting by row.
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

public class RepairDayActivity extends BaseActivity {

    /**
     * tv_date is the label column of the summary row; showData writes a fixed label there instead
     * of a date.
     */
    private TextView tv_total,tv_fee,tv_threbag,tv_preferential,tv_date;
    private LinearLayout line_content;
    private PieChart pieChartMoney;
    private BusinessDailEntity entity;
    private RepairDayAdapter adapter;
    private MyListView mylist;
    private List<TitleValueColorEntity> datas;
    private List<BarItem> barItems;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repairday);
        testData();
        getbarItems();
        initView();
        showData();
    }

    @Override
    public void initView() {
        loadingBottonView();
        hideBottomBtn(false, true, true);
        setTitle("产值日报表");
        mylist = (MyListView) finId(R.id.mylist);
        // The adapter gets the entity's bean list, so testData must run first; moving it later in
        // onCreate would dereference a null entity.
        adapter = new RepairDayAdapter(RepairDayActivity.this,entity.getDailyBeans());
        line_content = (LinearLayout) finId(R.id.line_content);
        mylist.setAdapter(adapter);
        // The summary row is added under line_content with a grey background; its text views are
        // looked up inside this inflated view.
        View view = View.inflate(this, R.layout.repairday_item, null);
        view.setBackgroundColor(Color.parseColor("#d9d9d9"));
        line_content.addView(view);
        tv_date = (TextView) view.findViewById(R.id.tv_date);
        tv_total = (TextView) view.findViewById(R.id.tv_total);
        tv_fee = (TextView) view.findViewById(R.id.tv_fee);
        tv_threbag = (TextView) view.findViewById(R.id.tv_threbag);
        tv_preferential = (TextView) view.findViewById(R.id.tv_preferential);
        pieChartMoney = (PieChart) findViewById(R.id.pieChartMoney);//各产值图

    }

    /**
     * Builds one BarItem per bean, named by the bean's name (a date string here), holding four
     * int-cast values in the order total, fee, threeBag, preferential.
     */
    public  void getbarItems() {
        barItems = new ArrayList<>();
        List<BusinessDailyBean> dailyBeans = entity.getDailyBeans();
        for(int i=0;i<dailyBeans.size();i++) {
            BusinessDailyBean bean = dailyBeans.get(i);
            BarItem barItem = new BarItem();
            barItem.setName(bean.getName());
            List<Integer> values = new ArrayList<>();
            // j runs from 0 to 3, so each case fires once and default never does, which keeps the
            // value order fixed.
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
     * Stores three dated beans on the field; the local entity shadows the field, so the final
     * assignment goes through this.entity.
     */
    public  void testData() {
        entity = new BusinessDailEntity();
        List<BusinessDailyBean> dailyBeans = new ArrayList<>();

        BusinessDailyBean entity = new BusinessDailyBean("06-11",31900,31000,900,19000);
        dailyBeans.add(entity);
        entity = new BusinessDailyBean("06-12",37600,37000,600,8000);
        dailyBeans.add(entity);
        entity = new BusinessDailyBean("06-13",39600,39000,600,8000);
        dailyBeans.add(entity);
        this.entity.setDailyBeans(dailyBeans);
    }
    /**
     * The pie here uses the entity's aggregate totals, so it always has three slices whatever the
     * number of beans. Summary values are turned into text by string concatenation.
     */
    public void showData() {
        tv_date.setText("合计");
        tv_total.setText(entity.getTotal()+"");
        tv_fee.setText(entity.getFeeTotal()+"");
        tv_threbag.setText(entity.getThreeBagTotal()+"");
        tv_preferential.setText(entity.getPreferentialTotal()+"");
        datas = new ArrayList<>();
        TitleValueColorEntity entity1 = new TitleValueColorEntity("",
                (float) entity.getFeeTotal(),
                Color.parseColor("#ffc000"));
        datas.add(entity1);
        TitleValueColorEntity entity2 = new TitleValueColorEntity("",
                (float) entity.getPreferentialTotal(),
                Color.parseColor("#798bf9"));
        datas.add(entity2);
        TitleValueColorEntity entity3 = new TitleValueColorEntity("",
                (float) entity.getThreeBagTotal(),
                Color.parseColor("#93cf3c"));
        datas.add(entity3);
        pieChartMoney.setData(datas);
    }
}
