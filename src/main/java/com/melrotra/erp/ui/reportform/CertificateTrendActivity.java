/*
 * Shows a multi-line chart of three series over twelve x labels, with a time spinner and a
 * certificate-type spinner that are both handled by one onItemSelected. initView looks up the
 * views, fills the type spinner from a string-array resource and gives the chart a list of three
 * line colours. testData then sets the x labels and three series of twelve values each. There are
 * three colours and three series, and both lists are built in the same order.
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

public class CertificateTrendActivity extends BaseActivity implements OnItemSelectedListener {

    private Spinner certificate_type;
    private SelectTimeSpinner select_time_certificate_trend;

    private LineGraph line_certificate_trend_chart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate_trend_reports);
        initView();
        testData();
    }

    @Override
    public void initView() {
        loadingBottonView();
        hideBottomBtn(false, true, true);
        setTitle("牌证业务趋势");

        select_time_certificate_trend = (SelectTimeSpinner) findViewById(R.id.select_time_certificate_trend);
        select_time_certificate_trend.setOnItemSelectedListener(this);

        certificate_type = (Spinner) findViewById(R.id.certificate_type);
        // The adapter's entries come from the certificate_type string array. simple_spinner_item
        // draws the closed spinner, and the dropdown layout set on the next line draws the open
        // list.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, R.array.certificate_type, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        certificate_type.setAdapter(adapter);
        certificate_type.setOnItemSelectedListener(this);

        line_certificate_trend_chart = (LineGraph) findViewById(R.id.line_certificate_trend_chart);

        // One colour for each of the three series added in testData, listed in the same order the
        // series are added.
        List<Integer> lineColorList = new ArrayList<Integer>();
        lineColorList.add(Color.parseColor("#fcb35b"));
        lineColorList.add(Color.parseColor("#5386fa"));
        lineColorList.add(Color.parseColor("#fd5e54"));
        line_certificate_trend_chart.setLineColorList(lineColorList);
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
        // Twelve labels, one for each index of every series; for example, index 9 is labelled
        // "10".
        line_certificate_trend_chart.setTitleXList(titleXList);

        // pointLists holds three inner lists of twelve values each. The first peaks at 1110 at
        // index 9, which is label "10". The second rises steadily from 220 to 890, and the third
        // from 220 to 1000.
        List<List<Float>> pointLists = new ArrayList<List<Float>>();
        List<Float> pointInList = new ArrayList<Float>();
        pointInList.add(300f);
        pointInList.add(350f);
        pointInList.add(480f);
        pointInList.add(590f);
        pointInList.add(810f);
        pointInList.add(730f);
        pointInList.add(950f);
        pointInList.add(980f);
        pointInList.add(890f);
        pointInList.add(1110f);
        pointInList.add(920f);
        pointInList.add(941f);
        pointLists.add(pointInList);

        // Each series is a new list. Reusing pointInList would append these values to the first
        // line and make it twenty-four points long.
        List<Float> pointInList1 = new ArrayList<Float>();
        pointInList1.add(220f);
        pointInList1.add(250f);
        pointInList1.add(380f);
        pointInList1.add(490f);
        pointInList1.add(510f);
        pointInList1.add(530f);
        pointInList1.add(750f);
        pointInList1.add(780f);
        pointInList1.add(790f);
        pointInList1.add(810f);
        pointInList1.add(850f);
        pointInList1.add(890f);
        pointLists.add(pointInList1);

        List<Float> pointInList2 = new ArrayList<Float>();
        pointInList2.add(220f);
        pointInList2.add(350f);
        pointInList2.add(480f);
        pointInList2.add(500f);
        pointInList2.add(540f);
        pointInList2.add(590f);
        pointInList2.add(770f);
        pointInList2.add(800f);
        pointInList2.add(850f);
        pointInList2.add(880f);
        pointInList2.add(990f);
        pointInList2.add(1000f);
        pointLists.add(pointInList2);
        line_certificate_trend_chart.setPointList(pointLists);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // The parent's id tells the two spinners apart, and each then switches on the zero-based
        // position of the chosen entry.
        if (parent.getId() == R.id.select_time_certificate_trend) {
            switch (position) {
                case 0:

                    break;

            }
        } else if (parent.getId() == R.id.certificate_type) {
            // Only position 0 has a case, so any other type index matches nothing and the method
            // returns without action.
            switch (position) {
                case 0:

                    break;

            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
