/*
 * Loads and edits one survey report made of seven free-text sections. onCreate reads status, id
 * and customerId from the "bundle" extra. initView binds the fields, makes them editable with a
 * save button when status is 0 or disables them otherwise, and then calls getData. getData and
 * savaInfo each set REQUEST_CODE before their request, so onResponse either fills the fields or
 * confirms the save and closes.
 */
package com.melrotra.erp.ui.survey;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.survey.SurveyReprot;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.PromptManager;

import java.util.HashMap;
import java.util.Map;

public class InvestigationReportActivity extends BaseActivity {
    /**
     * Request codes stored in the shared REQUEST_CODE field to route replies in onResponse.
     */
    public static final int GET = 22151;
    public static final int SAVE = 22153;
    private EditText et_income, et_engage, et_property, et_family, et_guarantor, et_collateral, et_complex;
    /**
     * id and customerId are kept as strings and sent as they are in both requests.
     */
    private String id, customerId;
    private int status;
    private LinearLayout report_llyMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investigation_report);

        Bundle bundle = getIntent().getBundleExtra("bundle");

        if (bundle != null) {
            // Without a bundle, status stays 0 and the form is editable, but id and customerId
            // stay null, so getData only shows an error toast.
            status = bundle.getInt("status");
            id = bundle.getString("id");
            customerId = bundle.getString("customerId");
        }
        initView();
    }

    @Override
    public void initView() {
        setTitle("调查报告");
        loadingBottonView();
        report_llyMain = (LinearLayout) getView(R.id.report_llyMain);
        et_income = (EditText) findViewById(R.id.et_income);
        et_engage = (EditText) findViewById(R.id.et_engage);
        et_property = (EditText) findViewById(R.id.et_property);
        et_family = (EditText) findViewById(R.id.et_family);
        et_guarantor = (EditText) findViewById(R.id.et_guarantor);
        et_collateral = (EditText) findViewById(R.id.et_collateral);
        et_complex = (EditText) findViewById(R.id.et_complex);
        // Status 0 is the only editable state; any other value gives a view-only form with the
        // bottom buttons hidden.
        if (status == 0) {
            hideBottomBtn(false, false, true);
            setBottonContext("保存", "");
        } else {
            hideBottomBtn(false, true, true);
            et_income.setEnabled(false);
            et_engage.setEnabled(false);
            et_property.setEnabled(false);
            et_family.setEnabled(false);
            et_guarantor.setEnabled(false);
            et_collateral.setEnabled(false);
            et_complex.setEnabled(false);
        }
        getData();
    }

    private void setData(SurveyReprot reprot) {
        // A null report, for example when the response data is empty or unparsable, leaves the
        // fields blank and shows a failure toast.
        if (reprot == null) {
            PromptManager.showErrorToast(context, "获取数据失败！");
            return;
        }
        et_income.setText(reprot.getIncome());
        et_engage.setText(reprot.getBusiness_conditions());
        et_property.setText(reprot.getProperty_conditions());
        et_family.setText(reprot.getFamily_situation());
        et_guarantor.setText(reprot.getGuarantor_case());
        et_collateral.setText(reprot.getCollateral_situation());
        et_complex.setText(reprot.getComplex_evaluation());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // layout_agree acts as the save button here; the base class still sees every click
            // first.
            case R.id.layout_agree:
                savaInfo();
                break;
        }

    }

    private void savaInfo() {
        // Same guard as getData: without both ids nothing is sent.
        if (HyUtil.isEmpty(id) || HyUtil.isEmpty(customerId)) {
            PromptManager.showErrorToast(context, "所调查数据信息有误！");
            return;
        }
        REQUEST_CODE = SAVE;
        // Each field is trimmed; empty text is still sent, as an empty string.
        String income = et_income.getText().toString().trim();
        String engage = et_engage.getText().toString().trim();
        String property = et_property.getText().toString().trim();
        String family = et_family.getText().toString().trim();
        String guarantor = et_guarantor.getText().toString().trim();
        String collateral = et_collateral.getText().toString().trim();
        String complex = et_complex.getText().toString().trim();
        HttpUtils httpUtils = HttpUtils.getInstance(context);
        // The keys use the same names as the report bean getters read in setData, so a saved
        // report loads back into the same fields.
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", ConfigManager.getStringValue(context, "userId"));
        map.put("id", id);
        map.put("customer_id", customerId);
        map.put("income", income);
        map.put("business_conditions", engage);
        map.put("property_conditions", property);
        map.put("family_situation", family);
        map.put("guarantor_case", guarantor);
        map.put("collateral_situation", collateral);
        map.put("complex_evaluation", complex);
        httpUtils.saveSurveyReport(JSON.toJSONString(map), this, this);

    }

    private void getData() {
        if (HyUtil.isEmpty(id) || HyUtil.isEmpty(customerId)) {
            PromptManager.showErrorToast(context, "所调查数据信息有误！");
            return;
        }
        REQUEST_CODE = GET;
        HttpUtils httpUtils = HttpUtils.getInstance(context);
        // The progress dialog here has an empty message.
        PromptManager.showProgressDialog(context, "");
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", ConfigManager.getStringValue(context, "userId"));
        map.put("id", id);
        map.put("customer_id", customerId);
        httpUtils.getSurveyReport(JSON.toJSONString(map), this, this);
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        // The branch is chosen by the code set when the most recent request was sent.
        switch (REQUEST_CODE) {
            case GET:
                SurveyReprot reprot = JSON.parseObject(baseBean.getData(), SurveyReprot.class);
                setData(reprot);
                break;
            case SAVE:
                PromptManager.showToast(getApplicationContext(), "保存成功!");
                finish();
                break;
        }
    }

    @Override
    protected void onErrorResponse() {
        // On a failed request the main layout is swapped for the no-data view.
        super.onErrorResponse();
        showNoDataLly(report_llyMain);
    }
}
