/*
 * Contract-result screen that works in one of two modes, chosen by the "view" string in the
 * intent's "bundle" extra. When that string is missing or empty, the screen is for entry: it shows
 * an add button that opens ContractHandleActivity and uses save/submit labels. Otherwise it is for
 * review, with approve/reject labels and no add button. initView binds the loan and investigation
 * fields, attaches a BankLoanCheckAdapter over bankContractBeans and then calls showData, which
 * fills the fields from carLoanBankEntity only when that entity is non-null.
 */
package com.melrotra.erp.ui.bank;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.adapter.BankLoanCheckAdapter;
import com.melrotra.erp.bean.CarLoanBank;
import com.melrotra.erp.bean.CarLoanBankContractBean;
import com.melrotra.erp.bean.entity.CarLoanBankEntity;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.DateUtil;
import com.melrotra.erp.view.MyListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ContractResultActivity extends BaseActivity {
    private MyListView mylistview;
    private BankLoanCheckAdapter loanAdapter;
    private LinearLayout line_isresearch, layout_add;
    private TextView tv_approver, tv_loaner, tv_phone, tv_member, tv_nation, tv_vin, tv_adress,
            tv_salesman, tv_loanmoney, tv_researcher, tv_escort, tv_researchtime, tv_isresearch, tv_approve_time,
            tv_mortgageorder, tv_operator, tv_operator_time;
    /**
     * Source of everything showData displays; while it is null, showData changes no view.
     */
    private CarLoanBankEntity carLoanBankEntity;
    /**
     * Mode switch: null or empty means entry mode, any other text means review mode.
     */
    private String check;
    private EditText et_reject_reason;
    private TextView btn_voucherphoto, btn_processphoto;
    private List<CarLoanBankContractBean> bankContractBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contractresult);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Without the bundle, check stays null, and TextUtils.isEmpty treats null as empty, so the
        // screen opens in entry mode.
        if (bundle != null) {
            check = bundle.getString("view");
        }
        initView();
    }

    @Override
    public void initView() {
        loadingBottonView();
        layout_add = (LinearLayout) finId(R.id.layout_add);
        if (TextUtils.isEmpty(check)) {
            layout_add.setVisibility(View.VISIBLE);
            layout_add.setOnClickListener(this);
            setBottonContext("保存", "提交");
            setBottonIcon(R.drawable.icon_save, R.drawable.icon_agree);
            setTitle("合同结果");
        } else {
            layout_add.setVisibility(View.GONE);
            setBottonContext("批准", "驳回");
            setTitle("合同结果审核");
        }

        tv_loaner = (TextView) finId(R.id.tv_loaner);
        tv_phone = (TextView) finId(R.id.tv_phone);
        tv_member = (TextView) finId(R.id.tv_member);
        tv_nation = (TextView) finId(R.id.tv_nation);
        tv_mortgageorder = (TextView) finId(R.id.tv_mortgageorder);
        tv_vin = (TextView) finId(R.id.tv_vin);
        tv_adress = (TextView) finId(R.id.tv_adress);
        tv_researcher = (TextView) finId(R.id.tv_researcher);
        tv_escort = (TextView) finId(R.id.tv_escort);
        tv_researchtime = (TextView) finId(R.id.tv_researchtime);
        tv_salesman = (TextView) finId(R.id.tv_salesman);
        tv_loanmoney = (TextView) finId(R.id.tv_loanmoney);
        line_isresearch = (LinearLayout) finId(R.id.line_isresearch);
        // The research row is hidden in both modes.
        line_isresearch.setVisibility(View.GONE);
        tv_operator = (TextView) finId(R.id.tv_operator);
        tv_operator_time = (TextView) finId(R.id.tv_operator_time);
        tv_approver = (TextView) finId(R.id.tv_approver);
        tv_approve_time = (TextView) finId(R.id.tv_approve_time);
        et_reject_reason = (EditText) finId(R.id.et_reject_reason);

        // The adapter is built over the bankContractBeans list that this activity holds.
        loanAdapter = new BankLoanCheckAdapter(this, bankContractBeans);
        mylistview = (MyListView) finId(R.id.mylistview);
        mylistview.setAdapter(loanAdapter);
        showData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_add:
                // Opens the contract-handling screen with no bundle.
                changeView(ContractHandleActivity.class, null);
                break;
        }
    }

    public void showData() {
        if (carLoanBankEntity != null) {
            CarLoanBank carLoanBank = carLoanBankEntity.getCarLoanBank();

            // These fields and the reject reason are filled straight from the loan record, with no
            // fallback.
            tv_researcher.setText(carLoanBank.getOrgDiaochaPersonName());
            tv_escort.setText(carLoanBank.getDiaochaAaccompanyPersonName());
            tv_researchtime.setText(carLoanBank.getOrgDiaochaTime());
            et_reject_reason.setText(carLoanBank.getRejectReason());
            // When the record has no checker name yet, the name stored under "name" in
            // ConfigManager is shown instead.
            if (!TextUtils.isEmpty(carLoanBank.getContractCheckPersonName())) {
                tv_approver.setText(carLoanBank.getContractCheckPersonName());
            } else {
                String name = ConfigManager.getStringValue(getApplicationContext(), "name");
                tv_approver.setText(name);
            }
            // When the record has no check time, the current time is shown, formatted as a
            // 16-character "yyyy-MM-dd HH:mm" string.
            if (!TextUtils.isEmpty(carLoanBank.getContractCheckTime())) {
                tv_approve_time.setText(carLoanBank.getContractCheckTime());
            } else {
                tv_approve_time.setText(DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm"));
            }
        }
    }
}
