/*
 * Shows a line chart of one series of twelve points over twelve x labels, with a time spinner and
 * a truck-category spinner that both report to one onItemSelected. initView looks up the views,
 * fills the category spinner from a string-array resource and sets the line colour. testData then
 * gives the chart its x labels and its series. onItemSelected tells the two spinners apart by the
 * id of the parent adapter view.
 */
package com.melrotra.erp.ui.reportform;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.view.SelectTimeSpinner;
import com.melrotra.erp.view.chart.LineGraph;

import java.util.ArrayList;
import java.util.List;

public class AnchoredTrendActivity extends BaseActivity implements OnItemSelectedListener {
    private LineGraph line_anchored_trend_chart;

    private SelectTimeSpinner select_time_anchored_trend;
    private Spinner truck_category_anchored;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anchored_trend_reports);
        initView();
        testData();
    }

    @Override
    public void initView() {
        loadingBottonView();
        hideBottomBtn(false, true, true);
        setTitle("挂靠趋势");
        select_time_anchored_trend = (SelectTimeSpinner) findViewById(R.id.select_time_anchored_trend);
        select_time_anchored_trend.setOnItemSelectedListener(this);

        truck_category_anchored = (Spinner) findViewById(R.id.truck_category_anchored);
        // createFromResource builds the adapter from the car_category string array.
        // simple_spinner_item draws the closed spinner, and the dropdown layout set on the next
        // line draws the open list.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, R.array.car_category, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        truck_category_anchored.setAdapter(adapter);
        // Both spinners share this listener. A Spinner with an adapter reports its initial
        // position 0 through onItemSelected after layout, so the handler runs on start as well as
        // on a user's choice.
        truck_category_anchored.setOnItemSelectedListener(this);


        line_anchored_trend_chart = (LineGraph) findViewById(R.id.line_anchored_trend_chart);
        // A single colour is set because this chart gets only one series.
        line_anchored_trend_chart.setChartLineColor(Color.parseColor("#2c86d3"));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // The parent's id decides which spinner changed, because both spinners call this same
        // method.
        if (parent.getId() == R.id.select_time_anchored_trend) {

        } else if (parent.getId() == R.id.truck_category_anchored) {

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    private void testData() {
        List<String> titleXList = new ArrayList<String>();
        titleXList.add("01");
        titleXList.add("02");
        titleXList.add("03");
        titleXList.add("04");
        titleXList.add("05");
        titleXList.add("06");
        titleXList.add("07");
        titleXList.add("08");
        titleXList.add("09");
        titleXList.add("10");
        titleXList.add("11");
        titleXList.add("12");
        // The twelve labels "01" to "12" match the twelve values of the series below by index; for
        // example, index 0 is labelled "01" and index 11 is labelled "12".
        line_anchored_trend_chart.setTitleXList(titleXList);

        // pointLists holds one inner list per line. Here there is a single line: twelve values
        // rising from 220 to 1000.
        List<List<Float>> pointLists = new ArrayList<List<Float>>();
        List<Float> pointInList = new ArrayList<Float>();
        pointInList.add(220f);
        pointInList.add(350f);
        pointInList.add(480f);
        pointInList.add(500f);
        pointInList.add(540f);
        pointInList.add(590f);
        pointInList.add(770f);
        pointInList.add(800f);
        pointInList.add(850f);
        pointInList.add(880f);
        pointInList.add(990f);
        pointInList.add(1000f);
        pointLists.add(pointInList);
        line_anchored_trend_chart.setPointList(pointLists);
    }

}
