/*
 * Shows a summary screen with four text fields and two tappable rows, which open the certificate
 * trend screen and the certificate ratio screen. This screen has no spinner and loads no sample
 * data: onCreate only inflates the layout and calls initView, which must come after setContentView
 * so the view lookups succeed.
 */
package com.melrotra.erp.ui.reportform;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;

public class CertificateBusinessReportsActivity extends BaseActivity {

    private TextView certificate_amount;
    private TextView certificate_gross;
    private TextView certificate_cost;
    private TextView certificate_list;
    private LinearLayout line_certificate_trend;
    private LinearLayout line_certificate_pie;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificatebusiness_reports);
        initView();

    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first. The view id then chooses the trend screen or the
        // ratio screen, and other ids match neither branch.
        super.onClick(v);

        if (v.getId() == R.id.line_certificate_trend) {
            changeView(CertificateTrendActivity.class, null);
        } else if (v.getId() == R.id.line_certificate_pie) {
            changeView(CertificateRatioActivity.class, null);
        }
    }

    @Override
    public void initView() {
        loadingBottonView();
        hideBottomBtn(false, true, true);
        setTitle("牌证业务报表");

        certificate_amount = (TextView) findViewById(R.id.certificate_amount);
        certificate_gross = (TextView) findViewById(R.id.certificate_gross);
        certificate_cost = (TextView) findViewById(R.id.certificate_cost);
        certificate_list = (TextView) findViewById(R.id.certificate_list);

        line_certificate_trend = (LinearLayout) findViewById(R.id.line_certificate_trend);
        // Both rows use this activity as their click listener, so onClick has to tell them apart
        // by id.
        line_certificate_trend.setOnClickListener(this);

        line_certificate_pie = (LinearLayout) findViewById(R.id.line_certificate_pie);
        line_certificate_pie.setOnClickListener(this);
    }

}
