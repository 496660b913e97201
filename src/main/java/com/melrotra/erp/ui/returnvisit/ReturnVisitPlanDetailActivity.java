/*
 * Shows a single return-visit plan, either read-only or as an editable new plan that the user
 * fills in and submits. onCreate reads the launching bundle into either a plan header bean (when a
 * "type" extra exists) or a record id plus bean, and initView then picks the mode: TYPE_PLAN makes
 * the fields editable and prefills them from the header bean, while any other type fetches the
 * record from the server. Every network reply arrives in onResponse, which reads the shared
 * REQUEST_CODE field to tell a detail load from a save. The bottom button either hands the edited
 * bean straight back to the caller or saves it to the server first, depending on ordeShow.
 */
package com.melrotra.erp.ui.returnvisit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.returnvisit.ReturnVisitManageBean;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.DateUtil;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.utils.ToolUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 新建回访计划
 */
public class ReturnVisitPlanDetailActivity extends BaseActivity {
    //客户详情
    private static final int DETAIL_CUSTOMER = 0x03;
    //详情
    private static final int DETAIL = 0x01;
    /**
     * Stored in REQUEST_CODE before a save request, so that onResponse finishes the screen with a
     * result.
     */
    private static final int SAVE = 0x04;
    /**
     * Value of the "type" extra that turns on editable new-plan mode; any other value, including
     * the default 0, gives read-only detail mode.
     */
    private static final int TYPE_PLAN = 0x02;
    private EditText et_return_plan_note;
    private TextView tv_return_plan_connector, tv_return_plan_name, tv_return_plan_phone, tv_return_plan_phone2, tv_return_plan_person,
            tv_return_plan_way, tv_return_plan_time, tv_return_operatedate, tv_return_plan_type;
    private LinearLayout layout_disagree, layout_business_type, plan_llyMain;
    /**
     * type_add and ordeShow stay 0 when their extras are missing, and id is set only when no
     * "type" extra is passed.
     */
    private int type_add, id, ordeShow;
    private int user_id;
    private ReturnVisitManageBean returnVisitManageBean, returnPlanBean;
    /**
     * Used as the result code in setResult after a successful save; checkInput sets it to 2, so it
     * is 0 only if no input has passed validation.
     */
    private int operateViewStatus = 0; //操作flag

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_detail_plan);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            // Whether a "type" extra is present decides which pair of extras is read: new-plan
            // callers pass a header bean, and detail callers pass a record id and its bean.
            if (bundle.getSerializable("type") != null) {
//				新建回访计划
                type_add = (int) bundle.getSerializable("type");
//				回访计划报文头
                returnPlanBean = (ReturnVisitManageBean) bundle.getSerializable("returnPlanBean");
            } else {
                id = (int) bundle.getSerializable("returnBean_id");
                returnVisitManageBean = (ReturnVisitManageBean) bundle.getSerializable("returnBean");
            }
            // getInt returns 0 when the key is absent, and 0 sends the submit button down the
            // server-save path in onClick.
            ordeShow = bundle.getInt("ordeShow");
        }
        initView();
    }

    public void initView() {
        // Any positive type gets the new-plan title, but only TYPE_PLAN makes the form editable
        // below.
        if (type_add > 0) {
            setTitle(getString(R.string.returnVisit_newPlans));
        } else {
            setTitle(getString(R.string.returnVisit_plan));
        }
        loadingBottonView();
        tv_return_plan_name = (TextView) findViewById(R.id.tv_return_plan_name);
        tv_return_plan_connector = (TextView) findViewById(R.id.tv_return_plan_connector);
        tv_return_plan_phone = (TextView) findViewById(R.id.tv_return_plan_phone);
        tv_return_plan_phone2 = (TextView) findViewById(R.id.tv_return_plan_phone2);
        tv_return_plan_type = (TextView) findViewById(R.id.tv_return_plan_type);
        tv_return_plan_person = (TextView) findViewById(R.id.tv_return_plan_person);
        tv_return_operatedate = (TextView) findViewById(R.id.tv_return_operatedate);
        tv_return_plan_way = (TextView) findViewById(R.id.tv_return_plan_way);
        tv_return_plan_time = (TextView) findViewById(R.id.tv_return_plan_time);
        et_return_plan_note = (EditText) findViewById(R.id.et_return_plan_note);
        layout_disagree = (LinearLayout) findViewById(R.id.layout_disagree);
        layout_business_type = (LinearLayout) findViewById(R.id.layout_business_type);
        plan_llyMain = (LinearLayout) getView(R.id.plan_llyMain);
        layout_business_type.setVisibility(View.GONE);
        layout_disagree.setOnClickListener(this);
        tv_return_plan_way.setOnClickListener(this);
        tv_return_plan_time.setOnClickListener(this);
        // In read-only mode the note can no longer take focus and the way and time pickers stop
        // reacting to clicks, then the stored record is loaded by id.
        if (type_add != TYPE_PLAN) {
            hideBottomBtn(false, true, true);
            et_return_plan_note.setFocusable(false);
            et_return_plan_note.clearFocus();// 此处指定才真正禁用
            tv_return_plan_way.setClickable(false);
            tv_return_plan_time.setClickable(false);
            getData();
        } else {
            hideBottomBtn(false, true, false);
            et_return_plan_note.setFocusable(true);
            et_return_plan_note.requestFocus();
            // getCustomerData dereferences returnPlanBean, so editable mode needs the
            // "returnPlanBean" extra to be present.
            getCustomerData();
            setBottonContext(R.string.agree, R.string.submit);
        }
        // When there is no connection the empty-data layout covers the main content, whichever
        // mode was chosen.
        if (!HyUtil.isNetConect(this)) {
            showNoDataLly(plan_llyMain);
        }
        setBottonIcon(R.drawable.icon, R.drawable.icon_save);
    }

    private void getData() {
        // Set before the request so that the shared onResponse knows this reply carries plan
        // details.
        REQUEST_CODE = DETAIL;
        PromptManager.showProgressDialog(this,
                "正在加载，请稍等...");
        Map<String, Object> map_param = new HashMap<String, Object>();
        map_param.put("user_id", ConfigManager.getStringValue(
                getApplicationContext(), "userId"));
        map_param.put("id", id);
        HttpUtils.getInstance(this).returnVisitDetail(
                JSON.toJSONString(map_param), this, this);
    }

    private void getCustomerData() {
        tv_return_plan_name.setText(returnPlanBean.getName());// 单位名称
        tv_return_plan_connector.setText(returnPlanBean.getLinkman());// 负责人
        tv_return_plan_phone.setText(returnPlanBean.getPhone1());// 电话1
        tv_return_plan_phone2.setText(returnPlanBean.getPhone2());// 电话2
        // The visiting person defaults to the name stored for the logged-in user, and the operate
        // date is today in yyyy-MM-dd form.
        tv_return_plan_person.setText(ConfigManager.getStringValue(getApplicationContext(), "name"));
        tv_return_operatedate.setText(DateUtil.DateToString(new Date(), "yyyy-MM-dd"));
    }

    protected void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        switch (REQUEST_CODE) {
            case DETAIL:
                // If the parse gives null, every field keeps its current text.
                returnVisitManageBean = JSONObject.parseObject(baseBean.getData(), ReturnVisitManageBean.class);
                if (returnVisitManageBean != null) {
                    tv_return_plan_name.setText(returnVisitManageBean.getCustomer_name());// 单位名称
                    tv_return_plan_connector.setText(returnVisitManageBean.getLinkman());// 负责人
                    tv_return_plan_phone.setText(returnVisitManageBean.getPhone1());// 电话1
                    tv_return_plan_phone2.setText(returnVisitManageBean.getPhone2());// 电话2
                    tv_return_plan_person.setText(returnVisitManageBean.getReturn_person_name());//回访人员
                    tv_return_operatedate.setText(returnVisitManageBean.getOperate_time());// 操作日期
                    tv_return_plan_way.setText(returnVisitManageBean.getReturn_way());//回访方式
                    tv_return_plan_time.setText(returnVisitManageBean.getPredict_return_time());//预计回访时间
                    et_return_plan_note.setText(returnVisitManageBean.getReturn_matters());//回访事项
                }
                break;
            case SAVE:
                Intent intent_data = new Intent();
                // Returns the bean loaded by getData under TCLASSKEY, which is null if no detail
                // was loaded, with operateViewStatus as the result code.
                intent_data.putExtra("TCLASSKEY", returnVisitManageBean);
                setResult(operateViewStatus, intent_data);
                finish();
                break;
        }
    }

    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_return_plan_way:
                ToolUtils.createStrDialog(this, tv_return_plan_way, new String[]{"电话", "短信", "上门"});
                break;
            case R.id.tv_return_plan_time:
                ToolUtils.createDialogDateDay(this, tv_return_plan_time);
                break;
            case R.id.layout_disagree://修改
                // A positive ordeShow returns the plan to the caller without a network call;
                // otherwise the plan is validated and posted to the server.
                if (ordeShow > 0) {
                    toReturn();
                } else {
                   getSave();
                }
                break;
            default:
                break;
        }
    }

    //保存修改信息
    private void getSave() {
        // checkInput has to run first because it creates returnPlanBean when it is null, and the
        // lines below dereference that bean.
        if (checkInput()) {
            REQUEST_CODE = SAVE;
            PromptManager.showProgressDialog(this,
                    "正在保存，请稍等...");
            Map<String, Object> map_param = new HashMap<String, Object>();
            map_param.put("user_id", ConfigManager.getStringValue(
                    getApplicationContext(), "userId"));
            map_param.put("customer_id", returnPlanBean.getId());
            map_param.put("customer_name", returnPlanBean.getName());
            map_param.put("return_person_name", tv_return_plan_person.getText().toString());
            // The sell customer id comes from the header bean when positive, otherwise from the
            // loaded detail bean when that is positive; if neither is, the key is left out.
            if (returnPlanBean.getSell_customer_id() > 0) {
                map_param.put("sell_customer_id", returnPlanBean.getSell_customer_id());
            } else {
                if (returnVisitManageBean != null && returnVisitManageBean.getSell_customer_id() > 0) {
                    map_param.put("sell_customer_id", returnVisitManageBean.getSell_customer_id());
                }
            }
            // Maps the picker labels to server codes: 电话 gives 1, 上门 gives 2 and 短信 gives 3; any
            // other text leaves return_way out of the request.
            if (!TextUtils.isEmpty(tv_return_plan_way.getText().toString())) {
                if (tv_return_plan_way.getText().toString().equals("电话")) {
                    map_param.put("return_way", 1);
                } else if (tv_return_plan_way.getText().toString().equals("短信")) {
                    map_param.put("return_way", 3);
                } else if (tv_return_plan_way.getText().toString().equals("上门")) {
                    map_param.put("return_way", 2);
                }
            }
            map_param.put("predict_return_time", tv_return_plan_time.getText().toString());
            map_param.put("return_matters", et_return_plan_note.getText().toString());
            HttpUtils.getInstance(this).returnVisitPlan(JSON.toJSONString(map_param), this, this);
        }
    }


    /**
     * Checks way, time and note in that order; the first failure shows its own toast and returns
     * false, so only one message appears at a time.
     */
    private boolean checkInput() {
        boolean result = false;
        String planWay = tv_return_plan_way.getText().toString();
        if (TextUtils.isEmpty(planWay)) {
            PromptManager.showToast(this,
                    "请选择回访方式！");
        } else {
            String planTime = tv_return_plan_time.getText().toString();
            if (TextUtils.isEmpty(planTime)) {
                PromptManager.showToast(this, "请选择回访时间！");
            } else {
                // 当前时间
                long nowTime = System.currentTimeMillis();
                // 计划时间
                long time = DateUtil.StringTolongT(planTime);
                LogUtil.info(
                        Constants.LOG_TAG,
                        "当前时间=" + nowTime + "  计划时间time=" + time + "====="
                                + planTime);
                // 如果当前时间大于计划时间 + 1天
                if (nowTime > time + 24 * 60 * 60 * 1000) {
                    PromptManager.showToast(this, "不能小于当前时间");
                } else {
                    String planNote = et_return_plan_note.getText().toString();
                    if (TextUtils.isEmpty(planNote)) {
                        PromptManager.showToast(this, "请输入回访事项！");
                    } else {
                        // Both branches set status 2, so a save always finishes with result code
                        // 2.
                        if (returnPlanBean == null) {
                            returnPlanBean = new ReturnVisitManageBean();
                            operateViewStatus = 2;
                        } else {
                            operateViewStatus = 2;
                        }
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Writes the way code as a string into returnPlanBean, using the same mapping as getSave. It
     * needs returnPlanBean to be non-null and does not check that a way was chosen.
     */
    private void toReturn() {
        if (!TextUtils.isEmpty(tv_return_plan_way.getText().toString())) {
            if (tv_return_plan_way.getText().toString().equals("电话")) {
                returnPlanBean.setReturn_way("1");
            } else if (tv_return_plan_way.getText().toString().equals("短信")) {
                returnPlanBean.setReturn_way("3");
            } else if (tv_return_plan_way.getText().toString().equals("上门")) {
                returnPlanBean.setReturn_way("2");
            }
        }
        String planTime = tv_return_plan_time.getText().toString().trim();
        // 当前时间
        long nowTime = System.currentTimeMillis();
        // 计划时间
        long time = DateUtil.StringTolongMinte(planTime);
        LogUtil.info(
                Constants.LOG_TAG,
                "当前时间=" + nowTime + "  计划时间time=" + time + "====="
                        + planTime);
        // 如果当前时间大于计划时间
        if (nowTime > time) {
            PromptManager.showToast(this,
                    "不能小于当前时间");
        } else {
            // Name and time are written into the bean before the note check, so a rejected empty
            // note still leaves them updated.
            returnPlanBean.setCustomer_name(tv_return_plan_name.getText().toString().trim());
            returnPlanBean.setPredict_return_time(planTime);
            String planNote = et_return_plan_note.getText().toString();
            if (TextUtils.isEmpty(planNote)) {
                PromptManager.showToast(this,
                        "请输入回访内容！");
            } else {
                returnPlanBean.setReturn_matters(planNote);
                Intent intent = new Intent();
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("returnPlanBean", returnPlanBean);
                intent.putExtras(mBundle);
                // The caller receives the edited bean under "returnPlanBean" in the extras with
                // RESULT_OK.
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    protected void onErrorResponse() {
        super.onErrorResponse();
        // Any failed request, whether a load or a save, covers the main layout with the empty-data
        // view.
        showNoDataLly(plan_llyMain);
    }
}
