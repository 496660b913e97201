/*
 * Shows one survey customer's name, contact, two phones and nationality, taken from the Customer
 * passed in the intent's "bundle" extra, and sends each tappable section to its own screen.
 * onCreate copies the extras into fields, then initView binds views and listeners and calls
 * showData, so every field the click handlers read is set before any tap. onClick packs the
 * customer ids, status, check_status and survey id into a new Bundle for each target screen.
 * onActivityResult closes this screen with RESULT_OK when a child returns RESULT_OK under request
 * code 5631.
 */
package com.melrotra.erp.ui.survey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.bean.recovery.Customer;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.LogUtil;

/**
 * 客户信息
 */
public class SurveyCustomerActivity extends BaseActivity {

    // survey_info->SurveyInfoActivity
    // guarantee_info->SurveyInfoActivity
    // survey_commit->SurveyCommentActivity

    private TextView tv_name, tv_concats, tv_phone, tv_nation, tv_phone2;// 姓名、联系人，电话，国籍
    private Button btn_lookinfo, btn_end;// 查看详细信息、结束

    /**
     * Both request codes are 5631, so a result returned for the end-reason screen and one returned
     * for the collateral screen reach the same case in onActivityResult.
     */
    public static final int TOSHOWINFO = 5631;// 查看详细信息
    public static final int TOENDREASON = 5631;// 结束原因

    private LinearLayout layout_survey_info, layout_person_survey_info,
            layout_goods_survey_info, layout_comment;
    private LinearLayout layout_report;// 调查报告
    private Bundle bundle;
    private Customer customer;
    /**
     * Read from "status"; a value of 1 hides the end button, and the value is passed on to every
     * child screen except the detail and end-reason screens.
     */
    private int status;
    private String check_status;
    /**
     * Received under C_FLAG and C_FLAG2 and sent on under other keys: surveryId goes out as
     * C_FLAG3 and order_soure goes out as C_FLAG.
     */
    private String surveryId;// 调查申请id
    private int order_soure;//订单来源
    private int budget_order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_customer);
        // The caller nests all extras in a Bundle under "bundle"; when it is absent every field
        // keeps its default of 0 or null, and the null customer then makes showData close the
        // screen.
        bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            status = bundle.getInt("status");
            customer = (Customer) bundle.getSerializable("bean");
            check_status = bundle.getString("check_status");
            surveryId = bundle.getString("C_FLAG");
            order_soure = bundle.getInt("C_FLAG2");
            budget_order_id = bundle.getInt("budget_order_id");
        }
        initView();
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.survey_customer));
        loadingBottonView();
        hideBottomBtn(false, true, true);
        setBottonContext(R.string.save, 0);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_concats = (TextView) findViewById(R.id.tv_concats);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_phone2 = (TextView) findViewById(R.id.tv_phone2);
        btn_lookinfo = (Button) findViewById(R.id.btn_lookinfo);
        tv_nation = (TextView) findViewById(R.id.tv_nation);
        btn_end = (Button) findViewById(R.id.btn_end);

        layout_survey_info = (LinearLayout) findViewById(R.id.layout_survey_info);
        layout_person_survey_info = (LinearLayout) findViewById(R.id.layout_person_survey_info);
        layout_goods_survey_info = (LinearLayout) findViewById(R.id.layout_goods_survey_info);
        layout_comment = (LinearLayout) findViewById(R.id.layout_comment);
        layout_report = (LinearLayout) findViewById(R.id.layout_report);

        btn_end.setOnClickListener(this);
        btn_lookinfo.setOnClickListener(this);
        layout_survey_info.setOnClickListener(this);
        layout_person_survey_info.setOnClickListener(this);
        layout_goods_survey_info.setOnClickListener(this);
        layout_comment.setOnClickListener(this);
        layout_report.setOnClickListener(this);

        // Only status decides visibility here; showData can still hide the button afterwards based
        // on check_status, so that call has to stay after this block.
        if (status == 1) {
            btn_end.setVisibility(View.GONE);
        } else {
            btn_end.setVisibility(View.VISIBLE);
        }

        showData();
    }

    private void showData() {
        // With no customer the screen is closed, after initView has already bound the views; no
        // text is set.
        if (customer == null) {
            finish();
        } else {
            // 显示客户信息
            tv_name.setText(customer.getCustomer_name());
            tv_concats.setText(customer.getLink_man());
            tv_phone.setText(customer.getPhone1());
            tv_phone2.setText(customer.getPhone2());
            tv_nation.setText(customer.getNation());
            LogUtil.info(Constants.LOG_TAG, "check_status=" + check_status);
            // A check_status of "YZX" or "YBH" hides the end button even when status left it
            // visible.
            if (check_status.equals("YZX") || check_status.equals("YBH")) {
                btn_end.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_lookinfo: {
                Bundle mBundle = new Bundle();
                // The detail screen gets getCustomer_id() as an int, whereas the survey screens
                // below get getId() converted to a String under C_FLAG.
                mBundle.putInt("customerId", customer.getCustomer_id());
                mBundle.putInt("C_FLAG", order_soure);
                mBundle.putInt("budget_order_id", budget_order_id);
                changeView(InvestigationCustomerBaseDataActivity.class, mBundle);
                break;
            }
            case R.id.btn_end: {
                Bundle mBundle = new Bundle();
                mBundle.putInt("infoId", customer.getId());
                changeViewForResult(EndReasonActivity.class, mBundle, TOENDREASON);
                break;
            }
            case R.id.layout_survey_info: {
                Bundle mBundle = new Bundle();
                // This case and the next send the same keys and differ only in flag: 1 opens
                // SurveyInfoActivity in survey mode and 2 in guarantor mode.
                mBundle.putString("C_FLAG", String.valueOf(customer.getId()));
                mBundle.putInt("C_FLAG2", status);
                mBundle.putInt("flag", 1);
                mBundle.putString("check_status", check_status);
                mBundle.putString("C_FLAG3", surveryId);
                changeView(SurveyInfoActivity.class, mBundle);
                break;
            }
            case R.id.layout_person_survey_info: {
                Bundle mBundle = new Bundle();
                mBundle.putString("C_FLAG", String.valueOf(customer.getId()));
                mBundle.putInt("C_FLAG2", status);
                mBundle.putInt("flag", 2);
                mBundle.putString("check_status", check_status);
                mBundle.putString("C_FLAG3", surveryId);
                changeView(SurveyInfoActivity.class, mBundle);
                break;
            }

            case R.id.layout_goods_survey_info: {
                Bundle mBundle = new Bundle();
                mBundle.putString("C_FLAG", String.valueOf(customer.getId()));
                mBundle.putInt("C_FLAG2", status);
                mBundle.putString("check_status", check_status);
                // Started with TOSHOWINFO, so a RESULT_OK coming back from this screen also closes
                // the customer screen.
                startAct(InvestigationCollateralActivity.class, mBundle, TOSHOWINFO);
                break;
            }
            case R.id.layout_comment:
                // Replaces the field that held the incoming extras; those values were already
                // copied into fields in onCreate, so nothing read later depends on the old Bundle.
                bundle = new Bundle();
                bundle.putInt("status", status);
                bundle.putString("id", String.valueOf(customer.getId()));
                bundle.putString("customerId",
                        String.valueOf(customer.getCustomer_id()));
                changeView(SurveyCommentActivity.class, bundle);
                break;
            case R.id.layout_report:
                bundle = new Bundle();
                bundle.putInt("status", status);
                bundle.putString("id", String.valueOf(customer.getId()));
                bundle.putString("customerId",
                        String.valueOf(customer.getCustomer_id()));
                changeView(InvestigationReportActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent itent) {
        // Results other than RESULT_OK, and any request code other than 5631, leave the screen
        // open.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case TOSHOWINFO:
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
}
