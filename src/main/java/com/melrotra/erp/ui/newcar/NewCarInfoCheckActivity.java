/*
 * Sets up a new-car registration approval screen with borrower, loan, application, amount and
 * vehicle sections, all taken from the layout. initView binds the text views and photo grids,
 * hides the car style, nationality, address, application date and applicant rows, shows the
 * handover row, and registers this activity as click listener for the agree and disagree buttons.
 * No data is requested or written into the views here, and onClick passes every click to the base
 * class, as its switch has no cases.
 */
package com.melrotra.erp.ui.newcar;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.view.MyGridView;

public class NewCarInfoCheckActivity extends BaseActivity {
    private LinearLayout layout_agree,layout_disagree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newcar_infocheck);
        initView();
    }

    @Override
    public void initView() {
        setTitle("新车上户信息审批");
        loadingBottonView();
        /*借款人*/
        tv_mortgage_loancustomer = (TextView) findViewById(R.id.tv_mortgage_loancustomer);
        tv_mortgage_loannation = (TextView) findViewById(R.id.tv_mortgage_loannation);
        tv_mortgage_loanphone = (TextView) findViewById(R.id.tv_mortgage_loanphone);
        tv_mortgage_loanaddress = (TextView) findViewById(R.id.tv_mortgage_loanaddress);
        /*借款单*/
        tv_mortgage_loancarbrand = (TextView) findViewById(R.id.tv_mortgage_loancarbrand);
        tv_mortgage_loancarstyle = (TextView) findViewById(R.id.tv_mortgage_loancarstyle);
        tv_mortgage_loantype = (TextView) findViewById(R.id.tv_mortgage_loantype);
        tv_mortgage_loanvin = (TextView) findViewById(R.id.tv_mortgage_loanvin);
        /*申请信息*/
        tv_mortgage_loanapplyname = (TextView) findViewById(R.id.tv_mortgage_loanapplyname);
        tv_mortgage_loanapplydate = (TextView) findViewById(R.id.tv_mortgage_loanapplydate);
        /*金额*/
        tv_newcar_roadamount = (TextView) findViewById(R.id.tv_newcar_roadamount);
        tv_newcar_dangerousamount = (TextView) findViewById(R.id.tv_newcar_dangerousamount);
        tv_newcar_account = (TextView) findViewById(R.id.tv_newcar_account);
        //车辆信息
        tv_annually_carnumber = (TextView) findViewById(R.id.tv_annually_carnumber);//车牌号码
        tv_annually_driveregist = (TextView) findViewById(R.id.tv_annually_driveregist);//准驾证登记日期
        tv_annually_drivedeadline = (TextView) findViewById(R.id.tv_annually_drivedeadline);
        tv_annuanlly_roadregist = (TextView) findViewById(R.id.tv_annuanlly_roadregist);
        tv_annually_roaddeadline = (TextView) findViewById(R.id.tv_annually_roaddeadline);
        tv_annually_dangerousregist = (TextView) findViewById(R.id.tv_annually_dangerousregist);
        tv_annually_dangerousdeadline = (TextView) findViewById(R.id.tv_annually_dangerousdeadline);

        gv_annually_drive_photo = (MyGridView) findViewById(R.id.gv_annually_drive_photo);
        gv_annually_road_photo = (MyGridView) findViewById(R.id.gv_annually_road_photo);
        gv_annually_dangerous_photo = (MyGridView) findViewById(R.id.gv_annually_dangerous_photo);
        gv_annually_customer_photo = (MyGridView) findViewById(R.id.gv_annually_customer_photo);


        layout_agree = (LinearLayout) findViewById(R.id.layout_agree);
        layout_disagree = (LinearLayout) findViewById(R.id.layout_disagree);
        //交接
        linear_apply_date = (LinearLayout) findViewById(R.id.linear_apply_date); // 申请时间
        linear_apply_name = (LinearLayout) findViewById(R.id.linear_apply_name); // 申请人
        linear_handover = (LinearLayout) findViewById(R.id.linear_handover);// 交接

        linear_mortgage_catstyle = (LinearLayout) findViewById(R.id.linear_mortgage_catstyle);
        linear_nation = (LinearLayout) findViewById(R.id.linear_nation);
        linear_address = (LinearLayout) findViewById(R.id.linear_address);
        // These rows are hidden on every open, regardless of data, since nothing in this class
        // fills them.
        linear_mortgage_catstyle.setVisibility(View.GONE);
        linear_nation.setVisibility(View.GONE);
        linear_address.setVisibility(View.GONE);

        // The application date and applicant rows are swapped out for the handover row.
        linear_apply_date.setVisibility(View.GONE);
        linear_apply_name.setVisibility(View.GONE);
        linear_handover.setVisibility(View.VISIBLE);

        // This activity is the listener, so taps on both buttons reach onClick below.
        layout_agree.setOnClickListener(this);
        layout_disagree.setOnClickListener(this);
    }

    /**
     * Text fields bound in initView; none of them are given text in this class.
     */
    private TextView tv_mortgage_loancustomer, tv_mortgage_loannation, tv_mortgage_loanphone, tv_mortgage_loanaddress;//借款人信息

    private TextView tv_mortgage_loancarbrand, tv_mortgage_loancarstyle, tv_mortgage_loantype, tv_mortgage_loanvin;//借款单信息

    private TextView tv_mortgage_loanapplyname, tv_mortgage_loanapplydate;// 申请信息

    private LinearLayout linear_mortgage_catstyle, linear_nation, linear_address;//车辆类型, 国籍, 借款人地址

    private LinearLayout linear_apply_name, linear_apply_date, linear_handover;//申请人, 申请日期, 交接

    private TextView tv_newcar_roadamount, tv_newcar_dangerousamount, tv_newcar_account;// 路桥保证金 金额  危险品保证金金额  帐户
    private TextView tv_annually_carnumber,tv_annually_driveregist,tv_annually_drivedeadline,tv_annuanlly_roadregist,tv_annually_roaddeadline,
            tv_annually_dangerousregist,tv_annually_dangerousdeadline;  // 驾驶证、营运、危化品 登记日期、到期日期
    private MyGridView gv_annually_drive_photo,gv_annually_road_photo,gv_annually_dangerous_photo,gv_annually_customer_photo;  // 驾驶证，营运，危化品证 图片

    @Override
    public void onClick(View view) {
        // The base implementation runs first and, with an empty switch, is the only handling a tap
        // gets.
        super.onClick(view);
        switch (view.getId()) {

        }
    }
}
