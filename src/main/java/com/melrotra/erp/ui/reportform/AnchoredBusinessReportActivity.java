/*
 * Shows a summary screen: it finds four text fields and two tappable rows in the inflated layout,
 * and tapping a row opens either the trend screen or the ratio screen through changeView. onCreate
 * must inflate the layout before initView looks up views, and initView runs before testData. The
 * time spinner reports its selections back to this activity, which checks the spinner's id before
 * acting.
 */
package com.melrotra.erp.ui.reportform;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.view.SelectTimeSpinner;

public class AnchoredBusinessReportActivity extends BaseActivity implements OnItemSelectedListener {

    private SelectTimeSpinner select_time_anchored;

    private TextView anchored_amount;
    private TextView anchored_gross;
    private TextView anchored_number;
    private TextView anchored_list;
    private LinearLayout line_anchored_trend;
    private LinearLayout line_anchored_pie;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated first. Before it, every findViewById in initView would
        // return null, and the casts and setOnClickListener calls there would fail.
        setContentView(R.layout.activity_anchored_business_reports);
        initView();
        testData();
    }

    @Override
    public void initView() {
        loadingBottonView();
        hideBottomBtn(false, true, true);
        setTitle("挂靠业务报表");

        select_time_anchored = (SelectTimeSpinner) findViewById(R.id.select_time_anchored);
        select_time_anchored.setOnItemSelectedListener(this);

        anchored_amount = (TextView) findViewById(R.id.anchored_amount);
        anchored_gross = (TextView) findViewById(R.id.anchored_gross);
        anchored_number = (TextView) findViewById(R.id.anchored_number);
        anchored_list = (TextView) findViewById(R.id.anchored_list);


        line_anchored_trend = (LinearLayout) findViewById(R.id.line_anchored_trend);
        // Registering this activity as the click listener sends taps on both rows to onClick
        // below, which tells them apart by view id.
        line_anchored_trend.setOnClickListener(this);
        line_anchored_pie = (LinearLayout) findViewById(R.id.line_anchored_pie);
        line_anchored_pie.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first. The id checks then pick the destination, and
        // clicks from any other view match neither branch.
        super.onClick(v);
        if (v.getId() == R.id.line_anchored_trend) {
            changeView(AnchoredTrendActivity.class, null);
        } else if (v.getId() == R.id.line_anchored_pie) {
            changeView(AnchoredRatioActivity.class, null);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // The id check ties this handler to this one spinner, even if other adapter views register
        // the same listener.
        if (parent.getId() == R.id.select_time_anchored) {

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    private void testData() {

    }

}
