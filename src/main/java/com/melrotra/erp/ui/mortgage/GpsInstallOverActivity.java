/*
 * Shows a GPS-installation completion approval screen: it binds customer, vehicle, installer, GPS
 * device, cost and approval text views plus a reject-reason box, and labels the two bottom buttons
 * approve and reject. This class loads no data and attaches no listener.
 */
package com.melrotra.erp.ui.mortgage;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;

public class GpsInstallOverActivity extends BaseActivity {

    /**
     * Display-only fields, each bound by id in initView and given no text here.
     */
    private TextView tv_member, tv_phone, tv_vin,tv_adress,tv_carbrand, tv_cartype,
            tv_installer,tv_gpsbrand,tv_terminalnum,tv_devicenum,tv_validtime,tv_version,tv_cost, tv_pay,
            tv_operator, tv_operator_time, tv_approver, tv_approve_time;
    private EditText et_reject_reason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the layout before initView so that each finId lookup finds its view.
        setContentView(R.layout.activity_gpsinstallover);
        initView();
    }

    @Override
    public void initView() {

        setTitle("GPS安装完结审批");
        loadingBottonView();
        setBottonContext("批准", "驳回");

        tv_member = (TextView) finId(R.id.tv_member);
        tv_phone = (TextView) finId(R.id.tv_phone);
        tv_vin = (TextView) finId(R.id.tv_vin);
        tv_adress = (TextView) finId(R.id.tv_adress);
        tv_carbrand = (TextView) finId(R.id.tv_carbrand);
        tv_cartype = (TextView) finId(R.id.tv_cartype);
        tv_installer = (TextView) finId(R.id.tv_installer);
        tv_gpsbrand = (TextView) finId(R.id.tv_gpsbrand);
        tv_terminalnum = (TextView) finId(R.id.tv_terminalnum);
        tv_devicenum = (TextView) finId(R.id.tv_devicenum);
        tv_validtime = (TextView) finId(R.id.tv_validtime);
        tv_version = (TextView) finId(R.id.tv_version);
        tv_cost = (TextView) finId(R.id.tv_cost);
        tv_pay = (TextView) finId(R.id.tv_pay);
        tv_operator = (TextView) finId(R.id.tv_operator);
        tv_operator_time = (TextView) finId(R.id.tv_operator_time);
        tv_approver = (TextView) finId(R.id.tv_approver);
        tv_approve_time = (TextView) finId(R.id.tv_approve_time);
        et_reject_reason = (EditText) finId(R.id.et_reject_reason);

    }
}
