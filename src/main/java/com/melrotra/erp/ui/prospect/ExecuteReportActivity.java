/*
 * Lets the user view and enter a five-part site report for one survey customer. initData reads the
 * survey detail and customer from the bundle, enables the fields only for check status ZXZ or YZX,
 * then loads any saved report; onResponse fills the fields from it. Saving, from either the bottom
 * button or the agree layout, checks that every field is filled and sends them all; a successful
 * save closes the screen. The inherited REQUEST_CODE tells onResponse whether a reply is a load or
 * a save.
 */
package com.melrotra.erp.ui.prospect;

import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.prospect.ProspectCustomerFront;
import com.melrotra.erp.bean.prospect.ProspectExecute;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.PromptManager;

/**
 * 现场报告-录入页面
 */
public class ExecuteReportActivity extends BaseActivity {
    private final static int REQUESTCODE_SAVE = 1;
    private final static int REQUESTCODE_DETAIL = 2;

    private EditText editCar, editThree, editPeople, editGoods, editSynthesize;

    private ProspectExecute detail;  // 带看详情
    private ProspectCustomerFront customer;  // 客户基本信息
    private ReportInfo report;

    @Override
    @LayoutRes
    public int initLayoutId() {
        return R.layout.act_prospect_execute_report;
    }

    @Override
    public void initView() {
        editCar = (EditText) getView(R.id.prospect_execute_report_editCar);
        editThree = (EditText) getView(R.id.prospect_execute_report_editThree);
        editPeople = (EditText) getView(R.id.prospect_execute_report_editPeople);
        editGoods = (EditText) getView(R.id.prospect_execute_report_editGoods);
        editSynthesize = (EditText) getView(R.id.prospect_execute_report_editSynthesize);
    }

    @Override
    public void initData() {
        setTitle("现场报告");
        loadingBottonView();
        setBottonContext("保存", "");
        // Both keys are needed, because detail and customer are read below without null checks.
        if (getBundle() == null || !getBundle().containsKey("C_FLAG")
                || !getBundle().containsKey("C_FLAG2")) {
            finish();
            return;
        }
        detail = (ProspectExecute) getBundle().getSerializable("C_FLAG");
        customer = (ProspectCustomerFront) getBundle().getSerializable("C_FLAG2");
        boolean b = false;
        // For every other status, including a null one, the fields stay read-only.
        if (TextUtils.equals(detail.getCheck_status(), "ZXZ") || TextUtils.equals(detail.getCheck_status(), "YZX")) {
            b = true;
        }
        editCar.setEnabled(b);
        editThree.setEnabled(b);
        editPeople.setEnabled(b);
        editGoods.setEnabled(b);
        editSynthesize.setEnabled(b);
        // The second flag is the inverse of b, so the bottom bar's state follows whether the
        // fields can be edited.
        hideBottomBtn(false, !b, true);
        requestData();
    }

    @Override
    public void requestData() {
        PromptManager.showProgressDialog(this, "加载中……");
        REQUEST_CODE = REQUESTCODE_DETAIL;
        // The load sends both the record id and the customer id, whereas the save sends only the
        // record id.
        HttpUtils.getInstance(this).getProspectExecuteReport(customer.getId(), customer.getCustomer_id(), this, this);
    }

    @Override
    public void updateUI() {
        // report is null until the load reply arrives. A key missing from that reply leaves its
        // field's text null, which shows as empty.
        if (report != null) {
            editCar.setText(report.getCar_loss_situation());
            editThree.setText(report.getOther_loss_situation());
            editPeople.setText(report.getPeople_hurt_situation());
            editGoods.setText(report.getGoods_loss_situation());

            editSynthesize.setText(report.getComplex_describe());
        }
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.layout_agree:
                submit();
                break;
        }
    }

    @Override
    protected void onFnOneClick() {
        submit();
    }

    /**
     * 提交内容到后台
     */
    private void submit() {
        String car = editCar.getText().toString();

        // Checks run in screen order and stop at the first empty field with that field's own
        // prompt, so only one message shows per attempt.
        if (HyUtil.isEmpty(car)) {
            PromptManager.showToast(context, "请输入车损情况");
            return;
        }
        String three = editThree.getText().toString();

        if (HyUtil.isEmpty(three)) {
            PromptManager.showToast(context, "请输入三者损失");
            return;
        }
        String people = editPeople.getText().toString();

        if (HyUtil.isEmpty(people)) {
            PromptManager.showToast(context, "请输入人伤情况");
            return;
        }
        String goods = editGoods.getText().toString();

        if (HyUtil.isEmpty(goods)) {
            PromptManager.showToast(context, "请输入货损情况");
            return;
        }
        String synthesize = editSynthesize.getText().toString();

        if (HyUtil.isEmpty(synthesize)) {
            PromptManager.showToast(context, "请输入综合描述");
            return;
        }
        PromptManager.showProgressDialog(this, "加载中……");
        // Set before the call so that onResponse treats the reply as a save and closes the screen.
        REQUEST_CODE = REQUESTCODE_SAVE;
        HttpUtils.getInstance(this).submitProspectExecuteReport(customer.getId(), car, three, people, goods, synthesize, this, this);
    }

    @Override
    protected void onResponse(BaseBean bean) {
        switch (REQUEST_CODE) {
            case REQUESTCODE_SAVE:
                PromptManager.showToast(context, "保存成功");
                finish();
                break;
            case REQUESTCODE_DETAIL:
                // Only a load reply replaces report; the save path finishes without parsing
                // anything.
                report = new Gson().fromJson(bean.getData(), ReportInfo.class);
                updateUI();
                break;
        }
    }

    /**
     * Gson fills these fields by name, so each field name must equal its JSON key in the load
     * reply. Renaming a field leaves its edit box empty.
     */
    private class ReportInfo {
        private String car_loss_situation;
        private String other_loss_situation;
        private String people_hurt_situation;
        private String goods_loss_situation;
        private String complex_describe;

        public String getCar_loss_situation() {
            return car_loss_situation;
        }

        public void setCar_loss_situation(String car_loss_situation) {
            this.car_loss_situation = car_loss_situation;
        }

        public String getOther_loss_situation() {
            return other_loss_situation;
        }

        public void setOther_loss_situation(String other_loss_situation) {
            this.other_loss_situation = other_loss_situation;
        }

        public String getPeople_hurt_situation() {
            return people_hurt_situation;
        }

        public void setPeople_hurt_situation(String people_hurt_situation) {
            this.people_hurt_situation = people_hurt_situation;
        }

        public String getGoods_loss_situation() {
            return goods_loss_situation;
        }

        public void setGoods_loss_situation(String goods_loss_situation) {
            this.goods_loss_situation = goods_loss_situation;
        }

        public String getComplex_describe() {
            return complex_describe;
        }

        public void setComplex_describe(String complex_describe) {
            this.complex_describe = complex_describe;
        }
    }
}
