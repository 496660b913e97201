/*
 * Shows two pie charts for a period chosen from a time spinner. onCreate inflates the layout,
 * initView finds the spinner and both charts, and testData gives each chart its own list of values
 * and colours. The selection handler checks the spinner id and then switches on the selected
 * position.
 */
package com.melrotra.erp.ui.reportform;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.view.SelectTimeSpinner;
import com.melrotra.erp.view.chart.PieChart;
import com.melrotra.erp.view.chart.TitleValueColorEntity;

import java.util.ArrayList;
import java.util.List;

public class CertificateRatioActivity extends BaseActivity implements OnItemSelectedListener {

    private SelectTimeSpinner select_time_certificate_type_ratio;

    private PieChart certificate_type_ratio;
    private PieChart certificate_business_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate_ratio_reports);
        initView();
        testData();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        if (parent.getId() == R.id.select_time_certificate_type_ratio) {
            // position is the zero-based index of the chosen entry. Only index 0 has a case, so
            // any other position matches no case and does nothing.
            switch (position) {
                case 0:

                    break;

            }

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void initView() {
        loadingBottonView();
        hideBottomBtn(false, true, true);
        setTitle("牌证占比");

        select_time_certificate_type_ratio = (SelectTimeSpinner) findViewById(R.id.select_time_certificate_type_ratio);
        select_time_certificate_type_ratio.setOnItemSelectedListener(this);

        certificate_type_ratio = (PieChart) findViewById(R.id.certificate_type_ratio);
        certificate_business_type = (PieChart) findViewById(R.id.certificate_business_type);

    }

    private void testData() {
        // The four entries have empty titles, and their values 10, 20, 30 and 40 sum to 100, so
        // each value is its percent of the whole.
        List<TitleValueColorEntity> datas = new ArrayList<TitleValueColorEntity>();
        datas.add(new TitleValueColorEntity("", 10, Color.parseColor("#fcb35b")));
        datas.add(new TitleValueColorEntity("", 20, Color.parseColor("#5386fa")));
        datas.add(new TitleValueColorEntity("", 30, Color.parseColor("#fd5e54")));
        datas.add(new TitleValueColorEntity("", 40, Color.parseColor("#4c9c24")));
        certificate_type_ratio.setData(datas);

        // The second chart gets its own two-entry list. The values 10 and 20 total 30, so their
        // shares are one third and two thirds.
        List<TitleValueColorEntity> datas1 = new ArrayList<TitleValueColorEntity>();
        datas1.add(new TitleValueColorEntity("", 10, Color.parseColor("#fcb35b")));
        datas1.add(new TitleValueColorEntity("", 20, Color.parseColor("#5386fa")));
        certificate_business_type.setData(datas1);
    }

}
