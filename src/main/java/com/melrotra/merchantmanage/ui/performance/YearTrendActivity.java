/*
 * Shows a yearly line chart of twelve monthly values and lets the user switch its data by picking
 * a department from a popup list. onCreate fills the fixed department list, then initView loads
 * the first data set into the chart. Tapping the department label opens the popup. Choosing an
 * entry sets the label text, closes the popup and swaps in the matching data set. The data sets
 * are built in code by getData, getData1 and getData2, and getYearTrend only assembles a parameter
 * map.
 */
package com.melrotra.merchantmanage.ui.performance;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.melrotra.merchantmanage.R;
import com.melrotra.merchantmanage.adapter.SearchAdapter;
import com.melrotra.merchantmanage.base.BaseMcActivity;
import com.melrotra.merchantmanage.bean.BarLineItem;
import com.melrotra.merchantmanage.ui.SearchPopWindow;
import com.melrotra.merchantmanage.widgets.LineView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YearTrendActivity extends BaseMcActivity implements AdapterView.OnItemClickListener {

    public static final int YEARTREND=1;

    private TextView tv_department;
    private LineView lineview;


    private SearchPopWindow popupWindow;
    /**
     * Department names shown in the popup; a list index is the position that onItemClick maps to a
     * data set, and Arrays.asList makes the list fixed-size.
     */
    private List<String> mlist;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_year_trend);
        setTitle("一年内工资趋势图");

        String [] strings = {"全部","维修事业部","卡车事业部","车贷事业部"};
        mlist = Arrays.asList(strings);
        // Binds the views and loads the first data set into the chart, so the chart has data
        // before any department is chosen.
        initView();

        getYearTrend();

    }

    /**
     * Builds a new list of twelve red points, one per month, labeled 1 to 12 by the third
     * constructor argument; for example the fifth entry has value 59238 and label 5. Each call
     * returns a fresh list, so it can be handed straight to the chart.
     */
    public List<BarLineItem> getData(){
        List<BarLineItem> list = new ArrayList<BarLineItem>();

        BarLineItem i = new BarLineItem(17500,Color.RED,"1");
        list.add(i);
        BarLineItem i1 = new BarLineItem(12010,Color.RED,"2");
        list.add(i1);

        BarLineItem i2 = new BarLineItem(18410,Color.RED,"3");
        list.add(i2);

         i = new BarLineItem(35584,Color.RED,"4");
        list.add(i);
        i = new BarLineItem(59238,Color.RED,"5");
        list.add(i);
        i = new BarLineItem(30510,Color.RED,"6");
        list.add(i);
        i = new BarLineItem(14669,Color.RED,"7");
        list.add(i);
        i = new BarLineItem(17820,Color.RED,"8");
        list.add(i);
        i = new BarLineItem(23082,Color.RED,"9");
        list.add(i);
        i = new BarLineItem(25993,Color.RED,"10");
        list.add(i);
        i = new BarLineItem(13968,Color.RED,"11");
        list.add(i);
        i = new BarLineItem(19272,Color.RED,"12");
        list.add(i);

        return list;
    }

    public void initView() {

        tv_department = (TextView) findViewById(R.id.tv_department);
        lineview = (LineView) findViewById(R.id.lineview);
        lineview.setBarItems(getData());

        // The activity itself is the listener, and onClick routes each tap by view id.
        tv_department.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_department){
            showPop();
        }else if(v.getId() == R.id.merchant_layout_back){
            finish();
        }
    }

    /**
     * Creates the popup on the first tap and reuses it afterwards; its width is read from the
     * label at that moment, so it matches the label as laid out when the popup is first opened.
     */
    private void showPop() {
        if(popupWindow==null){
            popupWindow = new SearchPopWindow(this);
            popupWindow.setAdapter(new SearchAdapter(this,mlist));
            popupWindow.setWidth(tv_department.getWidth());
            popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_popwindow_bg));
            popupWindow.setOnItemClickListener(this);
        }
        popupWindow.showPopupWindow(tv_department);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mlist, so it must be below the list's size of four.
        String str = mlist.get(position);

        tv_department.setText(str);
        popupWindow.dismiss();

        // Positions 0, 1 and 2 pick getData, getData1 and getData2; for example choosing the
        // second entry loads getData1, whose point for month 2 is 14010.
        if(position == 0){
            lineview.setBarItems(getData());
        }else if(1 == position){
            lineview.setBarItems(getData1());
        }else if(2 == position){
            lineview.setBarItems(getData2());
        }else if(3 == id){
            lineview.setBarItems(getData());
        }
    }

    /**
     * Builds a local map holding a date and a department name; the map goes out of scope when the
     * method returns.
     */
    private void getYearTrend() {
        Map<String,String> params = new HashMap<String,String>();
        params.put("date","2016-01-26");
        params.put("department","技术部");

    }


    /**
     * Second data set, with the same shape as getData (twelve red points labeled 1 to 12) but
     * different values; it is loaded when position 1 is chosen.
     */
    public  List<BarLineItem> getData1(){

        List<BarLineItem> list = new ArrayList<BarLineItem>();

        BarLineItem i = new BarLineItem(17500,Color.RED,"1");
        list.add(i);
        BarLineItem i1 = new BarLineItem(14010,Color.RED,"2");
        list.add(i1);
        BarLineItem i2 = new BarLineItem(10410,Color.RED,"3");
        list.add(i2);
        i = new BarLineItem(25584,Color.RED,"4");
        list.add(i);
        i = new BarLineItem(19238,Color.RED,"5");
        list.add(i);
        i = new BarLineItem(30510,Color.RED,"6");
        list.add(i);
        i = new BarLineItem(24669,Color.RED,"7");
        list.add(i);
        i = new BarLineItem(27820,Color.RED,"8");
        list.add(i);
        i = new BarLineItem(13082,Color.RED,"9");
        list.add(i);
        i = new BarLineItem(25993,Color.RED,"10");
        list.add(i);
        i = new BarLineItem(16968,Color.RED,"11");
        list.add(i);
        i = new BarLineItem(19272,Color.RED,"12");
        list.add(i);

        return list;

    }

    /**
     * Third data set, loaded for position 2; for example its point for month 10 is 35993.
     */
    public  List<BarLineItem> getData2(){

        List<BarLineItem> list = new ArrayList<BarLineItem>();

        BarLineItem i = new BarLineItem(17500,Color.RED,"1");
        list.add(i);
        BarLineItem i1 = new BarLineItem(24010,Color.RED,"2");
        list.add(i1);
        BarLineItem i2 = new BarLineItem(30410,Color.RED,"3");
        list.add(i2);
        i = new BarLineItem(35584,Color.RED,"4");
        list.add(i);
        i = new BarLineItem(19238,Color.RED,"5");
        list.add(i);
        i = new BarLineItem(20510,Color.RED,"6");
        list.add(i);
        i = new BarLineItem(34669,Color.RED,"7");
        list.add(i);
        i = new BarLineItem(27820,Color.RED,"8");
        list.add(i);
        i = new BarLineItem(23082,Color.RED,"9");
        list.add(i);
        i = new BarLineItem(35993,Color.RED,"10");
        list.add(i);
        i = new BarLineItem(26968,Color.RED,"11");
        list.add(i);
        i = new BarLineItem(25272,Color.RED,"12");
        list.add(i);

        return list;

    }
}
