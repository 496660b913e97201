/*
 * Shows one customer's return-visit plan or record, either as a new editable entry or as a
 * read-only view, depending on what the caller put in the "bundle" extra. onCreate reads the mode
 * values and the bean, then sets up the bottom button and the title. initView binds the views and
 * fills them from the bean. When the C_FLAG value is positive, setData then overwrites those
 * values with the stored ones and locks the fields. A click on layout_agree runs toReturn, which
 * checks the way, time and note, writes them into the same bean and hands it back with RESULT_OK.
 * If no bean arrives, the page shows a prompt and finishes.
 */
package com.melrotra.erp.ui.sell;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.bean.returnvisit.ReturnVisitManageBean;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.DateUtil;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.utils.ToolUtils;

import java.util.Date;

/**
 * 回访计划：新建/查看回访计划页
 * 
 * 
 */
public class NewVisitingPlanActivity extends BaseActivity {
    private TextView tv_client_name;
    private TextView tv_contacts, tv_returning_members, tv_operate_time, tv_returning_way, tv_returning_time, tv_note_lable;
    private TextView tv_contact_number, tv_contact_number2;
    private EditText et_note2;
    private TextView tv_business_type;
    private LinearLayout layout_business_type;

    /**
     * Bundle key for the plan/record switch. ReturnVisitHistoryListActivity writes it and onCreate
     * reads it, defaulting to 0 (plan).
     */
    public static final String TYPE = "TYPE";

    /**
     * Only whether this is empty is ever tested, in onCreate and initView; its content is never
     * used.
     */
    private String returnTypeStr;// 为空:新增回访计划页（可编辑）
    // 非空:查看回访计划页（不可编辑）
    private int type;// 0:跳转到回访计划页；1：跳转到回访记录页
    private ReturnVisitManageBean bean;
    private LinearLayout layout_time;

    private EditText et_note;
    /**
     * Read from "C_FLAG", which defaults to 0 when absent. Any positive value makes initView call
     * setData; the list page passes 52.
     */
    private int sellTyle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_visiting_plan);

        // Without the bundle, every field keeps its default: type 0, returnTypeStr null (new-plan
        // mode) and bean null. A null bean makes initView finish the page.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            type = bundle.getInt(TYPE, 0);
            returnTypeStr = bundle.getString(ReturnVisitHistoryListActivity.RETURNVISITTYPE);
            bean = (ReturnVisitManageBean) bundle.getSerializable("ReturnVisitManageBean");
            sellTyle = bundle.getInt("C_FLAG");
        }

        loadingBottonView();
        // The button text is set in both modes; the two modes differ only in the second
        // hideBottomBtn flag and the title.
        setBottonContext(R.string.save, 0);
        if (TextUtils.isEmpty(returnTypeStr)) {
            this.hideBottomBtn(false, false, true);
            setTitle("新增回访计划");
            setBottonIcon(R.drawable.icon_save, 0);
        } else {
            this.hideBottomBtn(false, true, true);
            setTitle("查看回访计划");
        }
        // Runs after the title is set, so for records initView replaces the plan title with the
        // record wording.
        this.initView();
    }

    @Override
    public void initView() {
        tv_client_name = (TextView) findViewById(R.id.tv_client_name);
        tv_contacts = (TextView) findViewById(R.id.tv_contacts);
        tv_contact_number = (TextView) findViewById(R.id.tv_contact_number);
        tv_contact_number2 = (TextView) findViewById(R.id.tv_contact_number2);
        tv_returning_members = (TextView) findViewById(R.id.tv_returning_members);
        tv_operate_time = (TextView) findViewById(R.id.tv_operate_time);
        tv_returning_way = (TextView) findViewById(R.id.tv_returning_way);
        tv_returning_time = (TextView) findViewById(R.id.tv_returning_time);
        et_note = (EditText) findViewById(R.id.et_note);
        et_note2 = (EditText) findViewById(R.id.et_note2);
        tv_business_type = (TextView) getView(R.id.tv_business_type);
        layout_time = (LinearLayout) findViewById(R.id.layout_time);
        layout_business_type = (LinearLayout) findViewById(R.id.layout_business_type);
        tv_note_lable = (TextView) findViewById(R.id.tv_note_lable);

        tv_operate_time.setOnClickListener(this);
        tv_returning_time.setOnClickListener(this);
        tv_returning_way.setOnClickListener(this);

        // For records, the planned-time row is hidden, the business type is shown and the note
        // label changes. In view mode, the editable et_note is swapped for et_note2, which cannot
        // take focus.
        if (type == 1) {
            if (TextUtils.isEmpty(returnTypeStr)) {
                setTitle("新增回访记录");
            } else {
                setTitle("查看回访记录");
                et_note.setVisibility(View.GONE);
                et_note2.setVisibility(View.VISIBLE);

                et_note2.setFocusable(false);
                et_note2.setFocusableInTouchMode(false);
            }
            layout_time.setVisibility(View.GONE);
            layout_business_type.setVisibility(View.VISIBLE);

            tv_note_lable.setText("回访内容:");
        }

        if (bean != null) {
            tv_client_name.setText(bean.getCustomer_name());
            tv_contacts.setText(bean.getLinkman());
            tv_contact_number.setText(bean.getPhone1());
            tv_contact_number2.setText(bean.getPhone2());
            // The returning member defaults to the logged-in user's stored name and the operate
            // time to now, formatted to the minute. setData replaces both with the stored values.
            tv_returning_members.setText(ConfigManager.getStringValue(this.getApplicationContext(), "name"));
            tv_operate_time.setText(DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm"));

            // The actual return time wins over the predicted one when it is non-empty; setData
            // repeats the same choice.
            if (HyUtil.isNoEmpty(bean.getReturn_time())) {
                tv_returning_time.setText(bean.getReturn_time());
            } else {
                tv_returning_time.setText(bean.getPredict_return_time());
            }

            tv_business_type.setText(bean.getBusiness_name());

            et_note.setText(bean.getReturn_content());
            et_note2.setText(bean.getReturn_content());
        } else {
            PromptManager.showToast(context, "请先添加客户信息");
            this.finish();
        }

        if (sellTyle > 0) {
            setData();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.tv_operate_time:// 操作时间
            ToolUtils.createDialogDate(this, tv_operate_time);
            break;

        case R.id.tv_returning_way:
            ToolUtils.createStrDialog(this, tv_returning_way, this.getResources().getStringArray(R.array.return_way));
            break;

        // Same date dialog as the operate time, filling the returning-time field that toReturn
        // later parses.
        case R.id.tv_returning_time://预计回访时间
            ToolUtils.createDialogDate(this,tv_returning_time);
            
            break;

        // The only path that saves; every other click only opens a picker dialog.
        case R.id.layout_agree:
            toReturn();
            break;

        default:
            break;
        }

    }

    /**
     * Order of checks: way selected, then time not too far in the past, then non-empty note. Each
     * failure shows a toast and keeps the page open.
     */
    private void toReturn() {
        if (!TextUtils.isEmpty(tv_returning_way.getText().toString())) {
            // The labels map to codes 1 (phone), 3 (SMS) and 2 (visit), the reverse of setData.
            // Any other text leaves the bean's previous way unchanged.
            if (tv_returning_way.getText().toString().equals("电话")) {
                bean.setReturn_way("1");
            } else if (tv_returning_way.getText().toString().equals("短信")) {
                bean.setReturn_way("3");
            } else if (tv_returning_way.getText().toString().equals("上门")) {
                bean.setReturn_way("2");
            }

            String planTime = tv_returning_time.getText().toString().trim();
            long nowTime = System.currentTimeMillis();
            long time = DateUtil.StringTolongT(planTime);

            LogUtil.info(Constants.LOG_TAG, "当前时间=" + nowTime + "  计划时间time=" + time + "=====" + planTime);
            // A time is rejected only once now is more than 24 hours past it, so a date picked for
            // today still passes. For example, if the parsed time is T, now = T+23h is accepted
            // and now = T+25h is refused.
            if(nowTime>time+24*60*60*1000){//值可能可能只精确到天
                PromptManager.showToast(this, "不能小于当前时间");
            }else {
                // These fields are written before the note check, so a failed note check leaves
                // the bean changed but not returned.
                bean.setCustomer_name(tv_client_name.getText().toString().trim());
                bean.setPredict_return_time(planTime);
                bean.setReturn_time(planTime);

                // The text is always read from et_note.
                String planNote = et_note.getText().toString();
                if (TextUtils.isEmpty(planNote)) {
                    PromptManager.showToast(this, "请输入回访内容！");
                } else {
                    // Records keep the text as return content and plans keep it as return matters;
                    // setData reads the content first and falls back to the matters.
                    if (type == 1) {
                        bean.setReturn_content(planNote);
                    } else {
                        bean.setReturn_matters(planNote);
                    }

                    // The caller receives the bean under "returnPlanBean" and the mode under
                    // "type".
                    Intent intent = new Intent();
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("returnPlanBean", bean);
                    mBundle.putInt("type", type);
                    intent.putExtras(mBundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        } else {
            PromptManager.showToast(this, "请选择回访方式！");
        }
    }

    /**
     * Fills the views with the stored values in place of initView's defaults, then disables clicks
     * on the operate time, the way and the returning time, and disables et_note, so the page
     * becomes read-only.
     */
    private void setData() {
        if (bean == null) {
            LogUtil.info(Constants.LOG_TAG, "bean为空");
        } else {

            tv_client_name.setText(bean.getCustomer_name());
            tv_contacts.setText(bean.getLinkman());
            tv_contact_number.setText(bean.getPhone1());
            tv_contact_number2.setText(bean.getPhone2());
            tv_returning_members.setText(bean.getReturn_person_name());
            tv_operate_time.setText(bean.getOperate_time());
            tv_operate_time.setClickable(false);
            String mode = bean.getReturn_way();
            // Code "2" shows the home-visit label; "3", null and any other code show the SMS
            // label.
            if ("1".equals(mode)) {
                tv_returning_way.setText("电话");
            } else if ("2".equals(mode)) {
                tv_returning_way.setText("上门");
            } else {
                tv_returning_way.setText("短信");
            }
            tv_returning_way.setClickable(false);
            if(HyUtil.isNoEmpty(bean.getReturn_time())){
                tv_returning_time.setText(bean.getReturn_time());
            }else {
                tv_returning_time.setText(bean.getPredict_return_time());
            }
            tv_returning_time.setClickable(false);
            if (HyUtil.isNoEmpty(bean.getReturn_content())) {
                et_note.setText(bean.getReturn_content());
            } else {
                et_note.setText(bean.getReturn_matters());
            }
            et_note.setEnabled(false);
        }
    }


}
