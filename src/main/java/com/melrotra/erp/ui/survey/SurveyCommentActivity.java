/*
 * Loads one customer's survey score record, shows it, and in editing mode lets the user pick an
 * option for each scoring item, type a score per category, and post everything back. onCreate
 * reads status, id and customerId from the "bundle" extra. initView binds the views and calls
 * getData, then either locks the form (status 1) or attaches click listeners. The shared
 * REQUEST_CODE field tells onResponse whether a reply belongs to the load (GETDATA, filled in by
 * setData) or the save (SAVE, toast and finish). saveInfo turns each picked label into points held
 * in int fields, sends them as "label:points" strings, and adds per-category and overall totals
 * built by the small get* sum helpers.
 */
package com.melrotra.erp.ui.survey;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.survey.CustmerScore;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.utils.ToolUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 调查评分
 *
 */
public class SurveyCommentActivity extends BaseActivity {

    // 详情，修改
    public static final int GETDATA = 21250;
    // 保存修改
    public static final int SAVE = 21249;
    // 进入界面的状态
    private int status;
    /**
     * Score record id from the launching bundle; getData and saveInfo send it as "id", and
     * saveInfo refuses to submit while it or customerId is empty.
     */
    private String id;
    // 资产得分
    private LinearLayout linear_assets_score;
    /**
     * Typed asset score; saveInfo accepts 0 to 10, which equals the largest tier sum of 5 for real
     * estate plus 5 for movables.
     */
    private EditText et_asset_score;
    /**
     * Row holding the employee and system asset score labels; initView makes it visible when
     * status is 1, in place of the editable score row.
     */
    private LinearLayout linear_system_score;
    // 员工评分，系统评分，不动产，动产
    private TextView tv_asset_score, tv_system_score, tv_real_estate, tv_chattel;
    // 能力得分
    private LinearLayout linear_ability_score;
    /**
     * Typed ability score; saveInfo accepts 0 to 40, the largest tier sum: age 4 + role 5 +
     * marriage 3 + work years 4 + power 9 + payment ratio 15.
     */
    private EditText et_ability_score;
    /**
     * Employee and system ability score row, made visible in read-only mode (status 1).
     */
    private LinearLayout linear_power_asset;
    // 员工评分，系统评分
    private TextView tv_power_asset_score, tv_power_system_score;
    // 年龄角色婚姻性质能力
    private TextView tv_age, tv_role, tv_marriage, tv_obtain_age, tv_power, tv_payment_ratio;
    // 经营情况
    private LinearLayout linear_management_score, linear_anage_asset;
    /**
     * Typed operation score; saveInfo accepts 0 to 35, the largest tier sum: goods source 10 +
     * contract 10 + vehicle 15.
     */
    private EditText et_management_score;
    // 系统评分
    private TextView tv_manage_asset_score, tv_manage_system_score;
    // 货源加盟合同年限营运证明
    private TextView tv_goods_source, tv_contract_age, tv_car_situation;
    // 拟担保人信息
    private LinearLayout linear_guarantee_score;
    /**
     * Typed guarantor score; saveInfo accepts 0 to 7, the largest tier sum: profession 3 +
     * movables 2 + real estate 2.
     */
    private EditText et_guarantee_score;
    /**
     * Employee and system guarantor score row, shown only in read-only mode.
     */
    private LinearLayout linear_employee_asset;
    // 系统评分
    private TextView tv_employee_asset_score, tv_employee_system_score;
    // 担保人职业，动产值，不动产值
    private TextView tv_occupation, tv_employee_chattel, tv_employee_real_estate;
    // 抵押物情况
    private LinearLayout linear_deduction_score;
    /**
     * Typed collateral score; saveInfo accepts 0 to 8, the largest tier sum: movables 3 + real
     * estate 5.
     */
    private EditText et_deduction_score;
    private LinearLayout linear_deduction_asset;
    // 系统评分
    private TextView tv_deduction_asset_score, tv_deduction_system_score;
    // 抵押物动产，不动产
    private TextView tv_deduction_chattel, tv_deduction_real_estate;
    // 扣分情况
    private LinearLayout linear_points_score;
    /**
     * Typed deduction points; saveInfo accepts 0 to 100 and sends the absolute value as
     * get_deduction_score.
     */
    private EditText et_points_score;
    /**
     * Employee and system deduction score row, shown in read-only mode.
     */
    private LinearLayout linear_points_asset;
    // 员工评分，系统评分
    private TextView tv_points_asset_score, tv_points_system_score;
    // 公司记录，赌博，违法情况，正在诉讼，征信报告，缺供
    private TextView tv_record, tv_gamble, tv_illegal, tv_lawsuit, tv_report, tv_lack;

    /**
     * Customer id from the launching bundle, sent as "customer_id" by both the load and the save
     * request.
     */
    private String customerId;
    // 实际得分
    private int realAssets;
    /**
     * These int fields hold the points for each picked option. saveInfo fills them from the label
     * matching and the get* helpers add them up. Branches without a final else (real estate, age,
     * power), and the movable branch whose else skips the assignment, leave the field at its
     * earlier value when no label matches. That value is 0 before the first save.
     */
    private int movable;
    private int abilityAge;
    private int abilityRoal;
    private int abilityMarriage;
    private int abilityObtain;
    private int abilityPower;
    private int abilityPayment;
    private int operationSource;
    private int operationContract;
    private int operationsSituation;
    private int occupationJob;
    private int occupationEmployee;
    private int occupationEmployeeReal;
    private int mortgageProperty;
    private int mortgageDeductionReal;
    /**
     * Penalty fields hold zero or negative values, such as -30 for a serious breach, so
     * getDeduction lowers the overall total.
     */
    private int reduceRecord;
    private int reduceGamble;
    private int reduceIllegal;
    private int reducelawsuit;
    private int reduceReport;
    private int reducelack;
    /**
     * Summary container with the overall and system scores; initView makes it visible for any
     * status other than 0.
     */
    private LinearLayout lly_socre;
    /**
     * Main content layout; onErrorResponse passes it to showNoDataLly when a request fails.
     */
    private LinearLayout llyMain;
    // 综合评分和系统评分
    private TextView tv_synthesize, tv_synthesize_system_score;

    /**
     * Lifecycle entry point: reads the launch parameters before building the screen, because
     * initView branches on status and getData sends id and customerId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_comment);
        // Parameters arrive inside a nested Bundle under the key "bundle". If it is absent, status
        // stays 0 (editing mode) and id and customerId stay null, so saveInfo shows its data error
        // toast instead of submitting.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            status = bundle.getInt("status");
            id = bundle.getString("id");
            customerId = bundle.getString("customerId");
        }
        initView();
    }

    /**
     * Binds every view, starts the data load, then sets up read-only or editable behaviour based
     * on status.
     */
    @Override
    public void initView() {
        setTitle(getString(R.string.survey_score));
        // Bottom buttons are set up first so the hideBottomBtn and setBottonContext calls below
        // have views to act on.
        loadingBottonView();
        lly_socre = (LinearLayout) findViewById(R.id.lly_socre);
        llyMain = (LinearLayout) getView(R.id.comment_llyMain);
        // Status 0 is plain editing: the bottom button gets the save label. Any other value also
        // shows the lly_socre summary block.
        if (status == 0) {
            hideBottomBtn(false, false, true);
            setBottonContext(R.string.save, 0);
        } else {
            hideBottomBtn(false, true, true);
            lly_socre.setVisibility(View.VISIBLE);
        }
        linear_assets_score = (LinearLayout) findViewById(R.id.linear_assets_score);
        et_asset_score = (EditText) findViewById(R.id.et_assets_score);
        linear_system_score = (LinearLayout) findViewById(R.id.linear_system_score);
        tv_asset_score = (TextView) findViewById(R.id.tv_asset_score);
        tv_system_score = (TextView) findViewById(R.id.tv_system_score);
        tv_real_estate = (TextView) findViewById(R.id.tv_real_estate);
        tv_chattel = (TextView) findViewById(R.id.tv_chattel);
        linear_ability_score = (LinearLayout) findViewById(R.id.linear_ability_score);
        et_ability_score = (EditText) findViewById(R.id.et_ability_score);
        linear_power_asset = (LinearLayout) findViewById(R.id.linear_power_asset);
        tv_power_asset_score = (TextView) findViewById(R.id.tv_power_asset_score);
        tv_power_system_score = (TextView) findViewById(R.id.tv_power_system_score);
        tv_age = (TextView) findViewById(R.id.tv_age);
        tv_role = (TextView) findViewById(R.id.tv_role);
        tv_marriage = (TextView) findViewById(R.id.tv_marriage);
        tv_obtain_age = (TextView) findViewById(R.id.tv_obtain_age);
        tv_power = (TextView) findViewById(R.id.tv_power);
        tv_payment_ratio = (TextView) findViewById(R.id.tv_payment_ratio);
        linear_management_score = (LinearLayout) findViewById(R.id.linear_management_score);
        et_management_score = (EditText) findViewById(R.id.et_management_score);
        linear_anage_asset = (LinearLayout) findViewById(R.id.linear_anage_asset);
        tv_manage_asset_score = (TextView) findViewById(R.id.tv_manage_asset_score);
        tv_manage_system_score = (TextView) findViewById(R.id.tv_manage_system_score);
        tv_goods_source = (TextView) findViewById(R.id.tv_goods_source);
        tv_contract_age = (TextView) findViewById(R.id.tv_contract_age);
        tv_car_situation = (TextView) findViewById(R.id.tv_car_situation);
        linear_guarantee_score = (LinearLayout) findViewById(R.id.linear_guarantee_score);
        et_guarantee_score = (EditText) findViewById(R.id.et_guarantee_score);
        linear_employee_asset = (LinearLayout) findViewById(R.id.linear_employee_asset);
        tv_employee_asset_score = (TextView) findViewById(R.id.tv_employee_asset_score);
        tv_employee_system_score = (TextView) findViewById(R.id.tv_employee_system_score);
        tv_occupation = (TextView) findViewById(R.id.tv_occupation);
        tv_employee_chattel = (TextView) findViewById(R.id.tv_employee_chattel);
        tv_employee_real_estate = (TextView) findViewById(R.id.tv_employee_real_estate);
        linear_deduction_score = (LinearLayout) findViewById(R.id.linear_deduction_score);
        et_deduction_score = (EditText) findViewById(R.id.et_deduction_score);
        linear_deduction_asset = (LinearLayout) findViewById(R.id.linear_deduction_asset);
        tv_deduction_asset_score = (TextView) findViewById(R.id.tv_deduction_asset_score);
        tv_deduction_system_score = (TextView) findViewById(R.id.tv_deduction_system_score);
        tv_deduction_chattel = (TextView) findViewById(R.id.tv_deduction_chattel);
        tv_deduction_real_estate = (TextView) findViewById(R.id.tv_deduction_real_estate);
        linear_points_asset = (LinearLayout) findViewById(R.id.linear_points_asset);
        et_points_score = (EditText) findViewById(R.id.et_points_score);
        linear_points_score = (LinearLayout) findViewById(R.id.linear_points_score);
        tv_points_asset_score = (TextView) findViewById(R.id.tv_points_asset_score);
        tv_points_system_score = (TextView) findViewById(R.id.tv_points_system_score);
        tv_record = (TextView) findViewById(R.id.tv_record);
        tv_gamble = (TextView) findViewById(R.id.tv_gamble);
        tv_illegal = (TextView) findViewById(R.id.tv_illegal);
        tv_lawsuit = (TextView) findViewById(R.id.tv_lawsuit);
        tv_report = (TextView) findViewById(R.id.tv_report);
        tv_lack = (TextView) findViewById(R.id.tv_lack);
        tv_synthesize = (TextView) findViewById(R.id.tv_synthesize);
        tv_synthesize_system_score = (TextView) findViewById(R.id.tv_synthesize_system_score);
        // The load request starts before the listeners are attached. Its result is handled later
        // in onResponse under GETDATA, which fills both the editable and the read-only views.
        getData();
        // Read-only mode: each option TextView loses its click listener and hint so unanswered
        // items show blank. The typed score rows are hidden and the employee/system comparison
        // rows are shown.
        if (status == 1) {
            hideBottomBtn(false, true, true);
            tv_real_estate.setOnClickListener(null);
            tv_real_estate.setHint("");
            tv_chattel.setOnClickListener(null);
            tv_chattel.setHint("");
            tv_age.setOnClickListener(null);
            tv_age.setHint("");
            tv_role.setOnClickListener(null);
            tv_role.setHint("");
            tv_marriage.setOnClickListener(null);
            tv_marriage.setHint("");
            tv_obtain_age.setOnClickListener(null);
            tv_obtain_age.setHint("");
            tv_power.setOnClickListener(null);
            tv_power.setHint("");
            tv_payment_ratio.setOnClickListener(null);
            tv_payment_ratio.setHint("");
            tv_goods_source.setOnClickListener(null);
            tv_goods_source.setHint("");
            tv_contract_age.setOnClickListener(null);
            tv_contract_age.setHint("");
            tv_car_situation.setOnClickListener(null);
            tv_car_situation.setHint("");
            tv_occupation.setOnClickListener(null);
            tv_occupation.setHint("");
            tv_employee_chattel.setOnClickListener(null);
            tv_employee_chattel.setHint("");
            tv_employee_real_estate.setOnClickListener(null);
            tv_employee_real_estate.setHint("");
            tv_deduction_chattel.setOnClickListener(null);
            tv_deduction_chattel.setHint("");
            tv_deduction_real_estate.setOnClickListener(null);
            tv_deduction_real_estate.setHint("");
            tv_record.setOnClickListener(null);
            tv_record.setHint("");
            tv_gamble.setOnClickListener(null);
            tv_gamble.setHint("");
            tv_illegal.setOnClickListener(null);
            tv_illegal.setHint("");
            tv_lawsuit.setOnClickListener(null);
            tv_lawsuit.setHint("");
            tv_report.setOnClickListener(null);
            tv_report.setHint("");
            tv_lack.setOnClickListener(null);
            tv_lack.setHint("");
            linear_assets_score.setVisibility(View.GONE);
            linear_ability_score.setVisibility(View.GONE);
            linear_management_score.setVisibility(View.GONE);
            linear_guarantee_score.setVisibility(View.GONE);
            linear_deduction_score.setVisibility(View.GONE);
            linear_points_score.setVisibility(View.GONE);
            linear_system_score.setVisibility(View.VISIBLE);
            linear_power_asset.setVisibility(View.VISIBLE);
            linear_anage_asset.setVisibility(View.VISIBLE);
            linear_employee_asset.setVisibility(View.VISIBLE);
            linear_deduction_asset.setVisibility(View.VISIBLE);
            linear_points_asset.setVisibility(View.VISIBLE);
        } else {
            tv_real_estate.setOnClickListener(this);
            tv_chattel.setOnClickListener(this);
            tv_age.setOnClickListener(this);
            tv_role.setOnClickListener(this);
            tv_marriage.setOnClickListener(this);
            tv_obtain_age.setOnClickListener(this);
            tv_power.setOnClickListener(this);
            tv_payment_ratio.setOnClickListener(this);
            tv_goods_source.setOnClickListener(this);
            tv_contract_age.setOnClickListener(this);
            tv_car_situation.setOnClickListener(this);
            tv_occupation.setOnClickListener(this);
            tv_employee_chattel.setOnClickListener(this);
            tv_employee_real_estate.setOnClickListener(this);
            tv_deduction_chattel.setOnClickListener(this);
            tv_deduction_real_estate.setOnClickListener(this);
            tv_record.setOnClickListener(this);
            tv_gamble.setOnClickListener(this);
            tv_illegal.setOnClickListener(this);
            tv_lawsuit.setOnClickListener(this);
            tv_report.setOnClickListener(this);
            tv_lack.setOnClickListener(this);

        }

    }

    /**
     * Fills the form from a loaded record. Option fields come from the server as "label:points".
     * getShowStr keeps only the label, and any label containing the 请选择 prompt is shown as empty
     * so the hint or blank appears instead. For example "30-80万:3" shows as "30-80万".
     */
    private void setData(CustmerScore custmerScore) {
        // Typed category scores are written straight into the EditTexts, so a later save starts
        // from the stored values.
        et_asset_score.setText(custmerScore.getGet_assets_score());
        if (!getShowStr(custmerScore.getAssets_immovables()).contains("请选择")) {
            tv_real_estate.setText(getShowStr(custmerScore.getAssets_immovables()));
        } else {
            tv_real_estate.setText("");
        }
        if (!getShowStr(custmerScore.getAssets_movables()).contains("请选择")) {
            tv_chattel.setText(getShowStr(custmerScore.getAssets_movables()));
        } else {
            tv_chattel.setText("");
        }
        et_ability_score.setText(custmerScore.getGet_ability_score());
        if (!getShowStr(custmerScore.getAbility_age()).contains("请选择")) {
            tv_age.setText(getShowStr(custmerScore.getAbility_age()));
        } else {
            tv_age.setText("");
        }
        if (!getShowStr(custmerScore.getAbility_role()).contains("请选择")) {
            tv_role.setText(getShowStr(custmerScore.getAbility_role()));
        } else {
            tv_role.setText("");
        }
        if (!getShowStr(custmerScore.getAbility_marry()).contains("请选择")) {
            tv_marriage.setText(getShowStr(custmerScore.getAbility_marry()));
        } else {
            tv_marriage.setText("");
        }

        if (!getShowStr(custmerScore.getAbility_work_years()).contains("请选择")) {
            tv_obtain_age.setText(getShowStr(custmerScore.getAbility_work_years()));
        } else {
            tv_obtain_age.setText("");
        }
        if (!getShowStr(custmerScore.getAbility_pr()).contains("请选择")) {
            tv_power.setText(getShowStr(custmerScore.getAbility_pr()));
        } else {
            tv_power.setText("");
        }
        if (!getShowStr(custmerScore.getAbility_payment_ratio()).contains("请选择")) {
            tv_payment_ratio.setText(getShowStr(custmerScore.getAbility_payment_ratio()));
        } else {
            tv_payment_ratio.setText("");
        }
        et_management_score.setText(custmerScore.getGet_manage_score());
        if (!getShowStr(custmerScore.getManage_source()).contains("请选择")) {
            tv_goods_source.setText(getShowStr(custmerScore.getManage_source()));
        } else {

            tv_goods_source.setText("");
        }
        if (!getShowStr(custmerScore.getManage_contract_stable()).contains("请选择")) {
            tv_contract_age.setText(getShowStr(custmerScore.getManage_contract_stable()));
        } else {
            tv_contract_age.setText("");
        }
        if (!getShowStr(custmerScore.getManage_car_situation()).contains("请选择")) {
            tv_car_situation.setText(getShowStr(custmerScore.getManage_car_situation()));
        } else {
            tv_car_situation.setText("");
        }
        et_guarantee_score.setText(custmerScore.getGet_guarantor_score());
        if (!getShowStr(custmerScore.getGuarantor_profession()).contains("请选择")) {
            tv_occupation.setText(getShowStr(custmerScore.getGuarantor_profession()));
        } else {
            tv_occupation.setText("");
        }

        if (!getShowStr(custmerScore.getGuarantor_movables()).contains("请选择")) {
            tv_employee_chattel.setText(getShowStr(custmerScore.getGuarantor_movables()));
        } else {
            tv_employee_chattel.setText("");
        }
        if (!getShowStr(custmerScore.getGuarantor_immovables()).contains("请选择")) {
            tv_employee_real_estate.setText(getShowStr(custmerScore.getGuarantor_immovables()));
        } else {
            tv_employee_real_estate.setText("");
        }
        et_deduction_score.setText(custmerScore.getGet_pawn_score());
        if (!getShowStr(custmerScore.getPawn_movables()).contains("请选择")) {
            tv_deduction_chattel.setText(getShowStr(custmerScore.getPawn_movables()));
        } else {
            tv_deduction_chattel.setText("");
        }
        if (!getShowStr(custmerScore.getPawn_immovables()).contains("请选择")) {
            tv_deduction_real_estate.setText(getShowStr(custmerScore.getPawn_immovables()));
        } else {
            tv_deduction_real_estate.setText("");
        }
        et_points_score.setText(custmerScore.getGet_deduction_score());
        if (!getShowStr(custmerScore.getDeduction_company_records()).contains("请选择")) {
            tv_record.setText(getShowStr(custmerScore.getDeduction_company_records()));
        } else {
            tv_record.setText("");
        }
        if (!getShowStr(custmerScore.getDeduction_gambling()).contains("请选择")) {
            tv_gamble.setText(getShowStr(custmerScore.getDeduction_gambling()));
        } else {
            tv_gamble.setText("");
        }
        if (!getShowStr(custmerScore.getDecuction_law()).contains("请选择")) {
            tv_illegal.setText(getShowStr(custmerScore.getDecuction_law()));
        } else {
            tv_illegal.setText("");
        }
        if (!getShowStr(custmerScore.getDeduction_lawsuit()).contains("请选择")) {
            tv_lawsuit.setText(getShowStr(custmerScore.getDeduction_lawsuit()));
        } else {

            tv_lawsuit.setText("");
        }
        if (!getShowStr(custmerScore.getDeduction_credit_reports()).contains("请选择")) {
            tv_report.setText(getShowStr(custmerScore.getDeduction_credit_reports()));
        } else {
            tv_report.setText("");
        }
        if (!getShowStr(custmerScore.getDeduction_down_paymen()).contains("请选择")) {
            tv_lack.setText(getShowStr(custmerScore.getDeduction_down_paymen()));
        } else {
            tv_lack.setText("");
        }

        // Each category gets two labels. "员工评分" shows the typed Get_* score, and "系统评分" shows the
        // server's computed category score for side-by-side comparison.
        tv_asset_score.setText("员工评分:\t" + custmerScore.getGet_assets_score());
        tv_system_score.setText("系统评分:\t" + custmerScore.getAssets_score());

        tv_power_asset_score.setText("员工评分:\t" + custmerScore.getGet_ability_score());
        tv_power_system_score.setText("系统评分:\t" + custmerScore.getAbility_score());

        tv_manage_asset_score.setText("员工评分:\t" + custmerScore.getGet_manage_score());
        tv_manage_system_score.setText("系统评分:\t" + custmerScore.getManage_score());

        tv_employee_asset_score.setText("员工评分:\t" + custmerScore.getGet_guarantor_score());
        tv_employee_system_score.setText("系统评分:\t" + custmerScore.getGuarantor_score());

        tv_deduction_asset_score.setText("员工评分:\t" + custmerScore.getGet_pawn_score());
        tv_deduction_system_score.setText("系统评分:\t" + custmerScore.getPawn_score());

        tv_points_asset_score.setText("员工评分:\t" + custmerScore.getGet_deduction_score());
        // The deduction system score is shown as a positive number. An empty value becomes 0,
        // otherwise the absolute value is taken, so a stored -40 displays as 40.
        tv_points_system_score.setText("系统评分:\t" + (HyUtil.isEmpty(custmerScore.getDeduction_score()) ? 0 : Math.abs(Integer.valueOf(custmerScore.getDeduction_score()))));

        // The overall employee score comes from getSystem, which combines the typed category
        // scores. The system overall comes straight from overall_rating.
        tv_synthesize.setText("综合评分:\t" + getSystem(custmerScore));
        tv_synthesize_system_score.setText("系统评分:\t" + custmerScore.getOverall_rating());

    }

    /**
     * Totals the typed (Get_*) category scores. A field that HyUtil.isNumber rejects counts as 0.
     * Deduction is subtracted by its absolute value. Example: assets 8, ability 30, manage 25,
     * guarantor 5, pawn 6, deduction 10 gives 8+30+25+5+6-10 = 64.
     */
    private int getSystem(CustmerScore custmerScore) {
        int asets = 0, ability = 0, manage = 0, guarantor = 0, pawn = 0, deduction = 0;
        if (HyUtil.isNumber(custmerScore.getGet_assets_score())) {
            asets = Integer.valueOf(custmerScore.getGet_assets_score());
        }
        if (HyUtil.isNumber(custmerScore.getGet_ability_score())) {
            ability = Integer.valueOf(custmerScore.getGet_ability_score());
        }
        if (HyUtil.isNumber(custmerScore.getGet_manage_score())) {
            manage = Integer.valueOf(custmerScore.getGet_manage_score());
        }
        if (HyUtil.isNumber(custmerScore.getGet_guarantor_score())) {
            guarantor = Integer.valueOf(custmerScore.getGet_guarantor_score());
        }
        if (HyUtil.isNumber(custmerScore.getGet_pawn_score())) {
            pawn = Integer.valueOf(custmerScore.getGet_pawn_score());
        }
        if (HyUtil.isNumber(custmerScore.getGet_deduction_score())) {
            deduction = Integer.valueOf(custmerScore.getGet_deduction_score());
        }

        // Logs the six parsed parts so a mismatch between the shown overall and the inputs can be
        // traced in the log.
        LogUtil.info(Constants.LOG_TAG, "系统评分:" + asets + ":" + ability + ":" + manage + ":" + guarantor + ":" + pawn + ":" + deduction);
        // Math.abs makes the result the same whether the stored deduction is positive or negative.
        return asets + ability + manage + guarantor + pawn - Math.abs(deduction);
    }

    /**
     * Totals the server-computed category scores in the same way. Unlike getSystem, the deduction
     * score is added as stored, so a negative value lowers the sum and a positive one raises it.
     */
    private int getemployeeRatings(CustmerScore custmerScore) {
        int asets = 0, ability = 0, manage = 0, guarantor = 0, pawn = 0, deduction = 0;
        if (HyUtil.isNumber(custmerScore.getAssets_score())) {
            asets = Integer.valueOf(custmerScore.getAssets_score());
        }
        if (HyUtil.isNumber(custmerScore.getAbility_score())) {
            ability = Integer.valueOf(custmerScore.getAbility_score());
        }
        if (HyUtil.isNumber(custmerScore.getManage_score())) {
            manage = Integer.valueOf(custmerScore.getManage_score());
        }
        if (HyUtil.isNumber(custmerScore.getGuarantor_score())) {
            guarantor = Integer.valueOf(custmerScore.getGuarantor_score());
        }
        if (HyUtil.isNumber(custmerScore.getPawn_score())) {
            pawn = Integer.valueOf(custmerScore.getPawn_score());
        }
        if (HyUtil.isNumber(custmerScore.getDeduction_score())) {
            deduction = Integer.valueOf(custmerScore.getDeduction_score());
        }
        return asets + ability + manage + guarantor + pawn + deduction;
    }

    /**
     * Dispatches taps: super.onClick runs first for base-class views. Each option field then opens
     * ToolUtils.createStrDialog with its own string array. saveInfo later reads the TextView text
     * and compares it with fixed labels, so the array entries must match those labels exactly to
     * earn points.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_power:
                ToolUtils.createStrDialog(this, tv_power, getResources().getStringArray(R.array.power));
                break;
            case R.id.tv_real_estate:
                ToolUtils.createStrDialog(this, tv_real_estate, getResources().getStringArray(R.array.real_estate));
                break;
            case R.id.tv_chattel:
                ToolUtils.createStrDialog(this, tv_chattel, getResources().getStringArray(R.array.chattel));
                break;
            case R.id.tv_age:
                ToolUtils.createStrDialog(this, tv_age, getResources().getStringArray(R.array.age));
                break;
            case R.id.tv_role:
                ToolUtils.createStrDialog(this, tv_role, getResources().getStringArray(R.array.role));
                break;
            case R.id.tv_marriage:
                ToolUtils.createStrDialog(this, tv_marriage, getResources().getStringArray(R.array.marry));
                break;
            case R.id.tv_obtain_age:
                ToolUtils.createStrDialog(this, tv_obtain_age, getResources().getStringArray(R.array.obtain));
                break;
            case R.id.tv_payment_ratio:
                ToolUtils.createStrDialog(this, tv_payment_ratio, getResources().getStringArray(R.array.payment_ratio));
                break;
            case R.id.tv_goods_source:
                ToolUtils.createStrDialog(this, tv_goods_source, getResources().getStringArray(R.array.goods_source));
                break;
            case R.id.tv_contract_age:
                ToolUtils.createStrDialog(this, tv_contract_age, getResources().getStringArray(R.array.contract_age));
                break;
            case R.id.tv_car_situation:
                ToolUtils.createStrDialog(this, tv_car_situation, getResources().getStringArray(R.array.car_situation));
                break;
            case R.id.tv_occupation:
                // The guarantor profession picker uses the car_occupation array. Its entries must
                // include the three labels saveInfo scores: 个体老板, 公务员及事业单位 and 企业主.
                ToolUtils.createStrDialog(this, tv_occupation, getResources().getStringArray(R.array.car_occupation));
                break;
            case R.id.tv_employee_chattel:
                // Guarantor and collateral movables share chattel_new, and the two real estate
                // pickers share estate. So saveInfo's matching of 20-50万, 50万以上 and 10-50万 relies
                // on the same two arrays.
                ToolUtils.createStrDialog(this, tv_employee_chattel, getResources().getStringArray(R.array.chattel_new));
                break;
            case R.id.tv_employee_real_estate:
                ToolUtils.createStrDialog(this, tv_employee_real_estate, getResources().getStringArray(R.array.estate));
                break;
            case R.id.tv_deduction_chattel:
                ToolUtils.createStrDialog(this, tv_deduction_chattel, getResources().getStringArray(R.array.chattel_new));
                break;
            case R.id.tv_deduction_real_estate:
                ToolUtils.createStrDialog(this, tv_deduction_real_estate, getResources().getStringArray(R.array.estate));
                break;
            case R.id.tv_record:
                ToolUtils.createStrDialog(this, tv_record, getResources().getStringArray(R.array.record));
                break;
            case R.id.tv_gamble:
                ToolUtils.createStrDialog(this, tv_gamble, getResources().getStringArray(R.array.gamble));
                break;
            case R.id.tv_illegal:
                ToolUtils.createStrDialog(this, tv_illegal, getResources().getStringArray(R.array.illegal));
                break;
            case R.id.tv_lawsuit:
                ToolUtils.createStrDialog(this, tv_lawsuit, getResources().getStringArray(R.array.lawsuit));
                break;
            case R.id.tv_report:
                ToolUtils.createStrDialog(this, tv_report, getResources().getStringArray(R.array.report));
                break;
            case R.id.tv_lack:
                ToolUtils.createStrDialog(this, tv_lack, getResources().getStringArray(R.array.lack));
                break;
            // The agree/save button triggers validation and submission.
            case R.id.layout_agree:
                saveInfo();
                break;
            default:
                break;
        }
    }

    /**
     * Checks and submits the edited record. Each category's typed score is range-checked before
     * its options are converted, and any failed check shows a toast and returns before a request
     * is sent. REQUEST_CODE is set to SAVE before the checks, and onResponse reads it to take the
     * save branch.
     */
    private void saveInfo() {
        if (HyUtil.isEmpty(id) || HyUtil.isEmpty(customerId)) {
            PromptManager.showErrorToast(context, "所调查数据信息有误！");
            return;
        }
        REQUEST_CODE = SAVE;
        Map<String, Object> map = new HashMap<>();
        // The current user's id comes from ConfigManager under "userId" and is sent as user_id on
        // both load and save.
        map.put("user_id", ConfigManager.getStringValue(context, "userId"));
        map.put("id", id);
        map.put("customer_id", customerId);
        // The typed score is trimmed and parsed with Integer.valueOf, then range-checked. The map
        // gets the trimmed string, not the parsed number.
        String assetsScore = et_asset_score.getText().toString().trim();
        if (HyUtil.isEmpty(assetsScore)) {
            PromptManager.showErrorToast(context, "请输入资产得分");
            return;
        } else {
            int score = Integer.valueOf(assetsScore);
            if (score > 10 || score < 0) {
                PromptManager.showErrorToast(context, "资产得分应该在0-10分");
                return;
            }
        }
        map.put("get_assets_score", assetsScore);
        String real = tv_real_estate.getText().toString().trim();
        // Real estate tiers: 无 0, 10-30万 1, 30-80万 3, 80万以上 5. For example "30-80万" sets
        // realAssets to 3 and sends "30-80万:3". With no match, realStr stays as created and
        // realAssets keeps its earlier value.
        String realStr = new String();
        if (real.equals("无")) {
            realAssets = 0;
            realStr = real + ":" + "0";
        } else if (real.equals("10-30万")) {
            realAssets = 1;
            realStr = real + ":" + "1";
        } else if (real.equals("30-80万")) {
            realAssets = 3;
            realStr = real + ":" + "3";
        } else if (real.equals("80万以上")) {
            realAssets = 5;
            realStr = real + ":" + "5";
        }
        LogUtil.info(Constants.LOG_TAG, realStr);
        map.put("assets_immovables", realStr);
        String chattel = tv_chattel.getText().toString().trim();
        String chattelStr = new String();
        // Movable tiers: 无 0, 20万以内 1, 20-50万 3, 50万以上 5. An unmatched label is sent with ":0",
        // but movable itself is not reset.
        if (chattel.equals("无")) {
            movable = 0;
            chattelStr = chattel + ":" + "0";
        } else if (chattel.equals("20万以内")) {
            movable = 1;
            chattelStr = chattel + ":" + "1";
        } else if (chattel.equals("20-50万")) {
            movable = 3;
            chattelStr = chattel + ":" + "3";
        } else if (chattel.equals("50万以上")) {
            movable = 5;
            chattelStr = chattel + ":" + "5";
        } else {
            chattelStr = chattel + ":" + "0";
        }
        LogUtil.info(Constants.LOG_TAG, chattelStr);
        map.put("assets_movables", chattelStr);
        String ability = et_ability_score.getText().toString().trim();
        // The ability score must be non-empty and within 0 to 40. The first test already returns
        // for negative input, before the range check.
        if (HyUtil.isEmpty(ability) || Integer.valueOf(ability) < 0) {
            PromptManager.showErrorToast(context, "请输入能力得分！");
            return;
        } else {
            int abili = Integer.valueOf(ability);
            if (abili > 40 || abili < 0) {
                PromptManager.showErrorToast(context, "能力得分范围0-40");
                return;
            }
        }
        map.put("get_ability_score", ability);
        String age = tv_age.getText().toString().trim();
        String ageStr = new String();
        // Age tiers run from 0 (under 20) to 4 (over 40). There is no else branch, so unmatched
        // text leaves ageStr as created and abilityAge unchanged.
        if (age.equals("20岁以下")) {
            abilityAge = 0;
            ageStr = age + ":" + "0";
        } else if (age.equals("20-25岁")) {
            abilityAge = 1;
            ageStr = age + ":" + "1";
        } else if (age.equals("26-30岁")) {
            abilityAge = 2;
            ageStr = age + ":" + "2";
        } else if (age.equals("31-40岁")) {
            abilityAge = 3;
            ageStr = age + ":" + "3";
        } else if (age.equals("40岁以上")) {
            abilityAge = 4;
            ageStr = age + ":" + "4";
        }
        LogUtil.info(Constants.LOG_TAG, ageStr);
        map.put("ability_age", ageStr);
        String role = tv_role.getText().toString().trim();
        String roleStr = new String();
        // Role tiers: 企业车主 1, 车主 3, 车主兼司机 5. Anything else, including a blank field, scores 0 and
        // is sent as "label:0".
        if (role.equals("企业车主")) {
            abilityRoal = 1;
            roleStr = role + ":" + "1";
        } else if (role.equals("车主")) {
            abilityRoal = 3;
            roleStr = role + ":" + "3";
        } else if (role.equals("车主兼司机")) {
            abilityRoal = 5;
            roleStr = role + ":" + "5";
        } else {
            abilityRoal = 0;
            roleStr = role + ":" + "0";
        }
        LogUtil.info(Constants.LOG_TAG, roleStr);
        map.put("ability_role", roleStr);
        String marriage = tv_marriage.getText().toString().trim();
        String marriageStr = new String();
        // Marriage scores are not ordered by list position: 已婚 3, 单身 2, 离异 1, anything else 0.
        if (marriage.equals("单身")) {
            abilityMarriage = 2;
            marriageStr = marriage + ":" + "2";
        } else if (marriage.equals("已婚")) {
            abilityMarriage = 3;
            marriageStr = marriage + ":" + "3";
        } else if (marriage.equals("离异")) {
            abilityMarriage = 1;
            marriageStr = marriage + ":" + "1";
        } else {
            abilityMarriage = 0;
            marriageStr = marriage + ":" + "0";
        }
        LogUtil.info(Constants.LOG_TAG, marriageStr);
        map.put("ability_marry", marriageStr);
        String obtain = tv_obtain_age.getText().toString().trim();
        String obtainStr = new String();
        // Work-year tiers: 1-3年 1, 3-5年 3, 5年以上 4, otherwise 0.
        if (obtain.equals("1-3年")) {
            abilityObtain = 1;
            obtainStr = obtain + ":" + "1";
        } else if (obtain.equals("3-5年")) {
            abilityObtain = 3;
            obtainStr = obtain + ":" + "3";
        } else if (obtain.equals("5年以上")) {
            abilityObtain = 4;
            obtainStr = obtain + ":" + "4";
        } else {
            abilityObtain = 0;
            obtainStr = obtain + ":" + "0";
        }
        LogUtil.info(Constants.LOG_TAG, obtainStr);
        map.put("ability_work_years", obtainStr);
        String power = tv_power.getText().toString().trim();
        String powerString = new String();
        // Power tiers are 3, 6 and 9 for 一般, 中等 and 优异. Like age, there is no else branch.
        if (power.equals("一般")) {
            abilityPower = 3;
            powerString = power + ":" + "3";
        } else if (power.equals("中等")) {
            abilityPower = 6;
            powerString = power + ":" + "6";
        } else if (power.equals("优异")) {
            abilityPower = 9;
            powerString = power + ":" + "9";
        }
        LogUtil.info(Constants.LOG_TAG, powerString);
        map.put("ability_pr", powerString);
        String payment = tv_payment_ratio.getText().toString().trim();
        String paymentStr = new String();
        // Payment ratio: 30%-40% earns 10 and 40%以上 earns 15. Any other label earns 0.
        if (payment.equals("30%-40%")) {
            abilityPayment = 10;
            paymentStr = payment + ":" + "10";
        } else if (payment.equals("40%以上")) {
            abilityPayment = 15;
            paymentStr = payment + ":" + "15";
        } else {
            abilityPayment = 0;
            paymentStr = payment + ":" + "0";
        }
        LogUtil.info(Constants.LOG_TAG, paymentStr);
        map.put("ability_payment_ratio", paymentStr);
        String management = et_management_score.getText().toString().trim();
        // The operation score must be non-empty and within 0 to 35, checked before the operation
        // options are converted.
        if (HyUtil.isEmpty(management)) {
            PromptManager.showErrorToast(context, "请输入经营情况得分！");
            return;
        } else {
            int manage = Integer.valueOf(management);
            if (manage < 0 || manage > 35) {
                PromptManager.showErrorToast(context, "经营情况得分范围 0-35分");
                return;
            }
        }

        map.put("get_manage_score", management);
        String goods = tv_goods_source.getText().toString().trim();
        String goodsStr = new String();
        // Goods source: a relative supplying local goods earns the most (10), a non-relative local
        // source 8, and a relative supplying goods from elsewhere 5. Here the points are ints
        // joined into the string, giving the same "label:points" form.
        if (goods.equals("亲属提供外地货源")) {
            operationSource = 5;
            goodsStr = goods + ":" + 5;
        } else if (goods.equals("非亲属提供本地货源")) {
            operationSource = 8;
            goodsStr = goods + ":" + 8;
        } else if (goods.equals("亲属提供本地货源")) {
            operationSource = 10;
            goodsStr = goods + ":" + 10;
        } else {
            operationSource = 0;
            goodsStr = goods + ":" + 0;
        }
        LogUtil.info(Constants.LOG_TAG, goodsStr);
        map.put("manage_source", goodsStr);
        String contract = tv_contract_age.getText().toString().trim();
        String contractStr = new String();
        // Contract tiers: 1-2年 3, 2-3年 6, 3年以上 10, otherwise 0.
        if (contract.equals("1-2年合同期")) {
            operationContract = 3;
            contractStr = contract + ":" + "3";
        } else if (contract.equals("2-3年合同期")) {
            operationContract = 6;
            contractStr = contract + ":" + "6";
        } else if (contract.equals("3年以上")) {
            operationContract = 10;
            contractStr = contract + ":" + "10";
        } else {
            operationContract = 0;
            contractStr = contract + ":" + "0";
        }
        LogUtil.info(Constants.LOG_TAG, contractStr);
        map.put("manage_contract_stable", contractStr);
        String car = tv_car_situation.getText().toString().trim();
        String carStr = new String();
        // Vehicle type: 通用类 (general) earns 15 and 专用类 (special) earns 10.
        if (car.equals("专用类")) {
            operationsSituation = 10;
            carStr = car + ":" + "10";
        } else if (car.equals("通用类")) {
            operationsSituation = 15;
            carStr = car + ":" + "15";
        } else {
            operationsSituation = 0;
            carStr = car + ":" + "0";
        }
        LogUtil.info(Constants.LOG_TAG, carStr);
        map.put("manage_car_situation", carStr);
        String guarantee = et_guarantee_score.getText().toString().trim();
        // The guarantor score must be non-empty and within 0 to 7.
        if (HyUtil.isEmpty(guarantee)) {
            PromptManager.showErrorToast(context, "请输入担保人得分！");
            return;
        } else {
            int guar = Integer.valueOf(guarantee);
            if (guar > 7 || guar < 0) {
                PromptManager.showErrorToast(context, "担保人得分范围 0-7");
                return;
            }
        }

        map.put("get_guarantor_score", guarantee);
        String occupation = tv_occupation.getText().toString().trim();
        String occupationStr = new String();
        // Guarantor profession: 企业主 3, 公务员及事业单位 2, 个体老板 1, otherwise 0.
        if (occupation.equals("个体老板")) {
            occupationJob = 1;
            occupationStr = occupation + ":" + "1";
        } else if (occupation.equals("公务员及事业单位")) {
            occupationJob = 2;
            occupationStr = occupation + ":" + "2";
        } else if (occupation.equals("企业主")) {
            occupationJob = 3;
            occupationStr = occupation + ":" + "3";
        } else {
            occupationJob = 0;
            occupationStr = occupation + ":" + "0";
        }
        LogUtil.info(Constants.LOG_TAG, occupationStr);
        map.put("guarantor_profession", occupationStr);
        String employeeChattel = tv_employee_chattel.getText().toString().trim();
        String employeeChattelStr = new String();
        // Guarantor movables earn 1 for 20-50万 and 2 for 50万以上. The real estate below earns 1 for
        // 10-50万 and 2 for 50万以上.
        if (employeeChattel.equals("20-50万")) {
            occupationEmployee = 1;
            employeeChattelStr = employeeChattel + ":" + "1";
        } else if (employeeChattel.equals("50万以上")) {
            occupationEmployee = 2;
            employeeChattelStr = employeeChattel + ":" + "2";
        } else {
            occupationEmployee = 0;
            employeeChattelStr = employeeChattel + ":" + "0";
        }
        LogUtil.info(Constants.LOG_TAG, employeeChattelStr);
        map.put("guarantor_movables", employeeChattelStr);
        String employeeReal = tv_employee_real_estate.getText().toString().trim();
        String employeeRealStr = new String();
        if (employeeReal.equals("10-50万")) {
            occupationEmployeeReal = 1;
            employeeRealStr = employeeReal + ":" + "1";
        } else if (employeeReal.equals("50万以上")) {
            occupationEmployeeReal = 2;
            employeeRealStr = employeeReal + ":" + "2";
        } else {
            occupationEmployeeReal = 0;
            employeeRealStr = employeeReal + ":" + "0";
        }
        LogUtil.info(Constants.LOG_TAG, employeeRealStr);
        map.put("guarantor_immovables", employeeRealStr);
        String deduction = et_deduction_score.getText().toString().trim();
        // The collateral score must be non-empty and within 0 to 8.
        if (HyUtil.isEmpty(deduction)) {
            PromptManager.showErrorToast(context, "请输入抵押物得分！");
            return;
        } else {
            int pawn = Integer.valueOf(deduction);
            if (pawn > 8 || pawn < 0) {
                PromptManager.showErrorToast(context, "抵押物得分范围 0-8");
                return;
            }
        }

        map.put("get_pawn_score", deduction);
        String deductionChattel = tv_deduction_chattel.getText().toString().trim();
        String deductionChattelStr = new String();
        // Collateral movables earn 1 or 3, and collateral real estate below earns 3 or 5, so the
        // best pair totals the 8-point cap.
        if (deductionChattel.equals("20-50万")) {
            mortgageProperty = 1;
            deductionChattelStr = deductionChattel + ":" + "1";
        } else if (deductionChattel.equals("50万以上")) {
            mortgageProperty = 3;
            deductionChattelStr = deductionChattel + ":" + "3";
        } else {
            mortgageProperty = 0;
            deductionChattelStr = deductionChattel + ":" + "0";
        }
        LogUtil.info(Constants.LOG_TAG, deductionChattelStr);
        map.put("pawn_movables", deductionChattelStr);
        String deductionReal = tv_deduction_real_estate.getText().toString().trim();
        String deductionRealStr = new String();
        if (deductionReal.equals("10-50万")) {
            mortgageDeductionReal = 3;
            deductionRealStr = deductionReal + ":" + "3";
        } else if (deductionReal.equals("50万以上")) {
            mortgageDeductionReal = 5;
            deductionRealStr = deductionReal + ":" + "5";
        } else {
            mortgageDeductionReal = 0;
            deductionRealStr = deductionReal + ":" + "0";
        }
        LogUtil.info(Constants.LOG_TAG, deductionRealStr);
        map.put("pawn_immovables", deductionRealStr);

        String pointsc = et_points_score.getText().toString().trim();
        // The deduction points must be non-empty and within 0 to 100.
        if (HyUtil.isEmpty(pointsc)) {
            PromptManager.showErrorToast(context, "请输入扣分！");
            return;
        } else {
            int deducton = Integer.valueOf(pointsc);
            if (deducton > 100 || deducton < 0) {
                PromptManager.showErrorToast(context, "扣分范围 0-100");
                return;
            }
        }
        LogUtil.info(Constants.LOG_TAG, pointsc);
        // After the range check the value is already non-negative. The abs call stores it as a
        // positive number, which getSystem later subtracts.
        map.put("get_deduction_score", Math.abs(Integer.valueOf(pointsc)));
        String record = tv_record.getText().toString().trim();
        String recordStr = new String();
        // Company record penalties: 严重违约 -30, 轻度违约 -10, otherwise 0. The credit report item below
        // uses the same labels and penalties.
        if (record.equals("严重违约")) {
            reduceRecord = -30;
            recordStr = record + ":" + "-30";
        } else if (record.equals("轻度违约")) {
            reduceRecord = -10;
            recordStr = record + ":" + "-10";
        } else {
            reduceRecord = 0;
            recordStr = record + ":" + "0";
        }
        LogUtil.info(Constants.LOG_TAG, recordStr);
        map.put("deduction_company_records", recordStr);
        String gamble = tv_gamble.getText().toString().trim();
        String gambleStr = new String();
        if (gamble.equals("大赌")) {
            reduceGamble = -30;
            gambleStr = gamble + ":" + "-30";
        } else if (gamble.equals("小赌")) {
            reduceGamble = -5;
            gambleStr = gamble + ":" + "-5";
        } else {
            reduceGamble = 0;
            gambleStr = gamble + ":" + "0";
        }
        LogUtil.info(Constants.LOG_TAG, gambleStr);
        map.put("deduction_gambling", gambleStr);
        String illegal = tv_illegal.getText().toString().trim();
        String illegalStr = new String();
        // Illegal-conduct penalties are the largest: 吸毒 -60, 严重违法 -30, 轻度违法 -10.
        if (illegal.equals("吸毒")) {
            reduceIllegal = -60;
            illegalStr = illegal + ":" + "-60";
        } else if (illegal.equals("严重违法")) {
            reduceIllegal = -30;
            illegalStr = illegal + ":" + "-30";
        } else if (illegal.equals("轻度违法")) {
            reduceIllegal = -10;
            illegalStr = illegal + ":" + "-10";
        } else {
            reduceIllegal = 0;
            illegalStr = illegal + ":" + "0";
        }
        LogUtil.info(Constants.LOG_TAG, illegalStr);
        map.put("decuction_law", illegalStr);
        String lawsuit = tv_lawsuit.getText().toString().trim();
        String lawsuitStr = new String();
        // Lawsuit penalties: 正在诉讼 -10, 有记录 -5.
        if (lawsuit.equals("正在诉讼")) {
            reducelawsuit = -10;
            lawsuitStr = lawsuit + ":" + "-10";
        } else if (lawsuit.equals("有记录")) {
            reducelawsuit = -5;
            lawsuitStr = lawsuit + ":" + "-5";
        } else {
            reducelawsuit = 0;
            lawsuitStr = lawsuit + ":" + "0";
        }
        LogUtil.info(Constants.LOG_TAG, lawsuitStr);
        map.put("deduction_lawsuit", lawsuitStr);
        String report = tv_report.getText().toString().trim();
        String reportStr = new String();
        if (report.equals("严重违约")) {
            reduceReport = -30;
            reportStr = report + ":" + "-30";
        } else if (report.equals("轻度违约")) {
            reduceReport = -10;
            reportStr = report + ":" + "-10";
        } else {
            reduceReport = 0;
            reportStr = report + ":" + "0";
        }
        LogUtil.info(Constants.LOG_TAG, reportStr);
        map.put("deduction_credit_reports", reportStr);
        String lack = tv_lack.getText().toString().trim();
        String lackStr = new String();
        // Down-payment shortfall: a smaller ratio costs more, so 10%以下 is -15, 10%-20% is -10,
        // 20%-30% is -5.
        if (lack.equals("10%以下")) {
            reducelack = -15;
            lackStr = lack + ":" + "-15";
        } else if (lack.equals("10%-20%")) {
            reducelack = -10;
            lackStr = lack + ":" + "-10";
        } else if (lack.equals("20%-30%")) {
            reducelack = -5;
            lackStr = lack + ":" + "-5";
        } else {
            reducelack = 0;
            lackStr = lack + ":" + "0";
        }
        LogUtil.info(Constants.LOG_TAG, lackStr);
        map.put("deduction_down_paymen", lackStr);
        // The progress dialog appears only after every check has passed, just before the totals
        // are added and the request is sent.
        PromptManager.showProgressDialog(context, "数据提交中....");
        // Category totals are rebuilt from the tier fields set above. For example 无 and 20-50万
        // give assets_score 0+3 = 3.
        map.put("assets_score", getAssetsScrod());
        map.put("ability_score", getability());
        map.put("manage_score", getmanage());
        map.put("guarantor_score", getGuarantor());
        map.put("pawn_score", getPawn());
        map.put("deduction_score", getDeduction());
        // The overall includes the negative deduction total. For example assets 8, ability 30,
        // manage 25, guarantor 5, pawn 6 and deductions -40 give 34.
        map.put("overall_rating", getOverall());
        // The map is sent as a JSON string. This activity is passed as the callback, so the reply
        // reaches onResponse or onErrorResponse.
        HttpUtils.getInstance(context).saveCustomerScore(JSON.toJSONString(map), this, this);
    }

    /**
     * The sum of the six category totals. The deduction total is zero or negative, so it subtracts
     * from the positive categories.
     */
    private int getOverall() {
        return getAssetsScrod() + getability() + getmanage() + getGuarantor() + getPawn() + getDeduction();

    }

    /**
     * Adds the six penalties. The result ranges from 0 down to -175 (-30-30-60-10-30-15).
     */
    private int getDeduction() {
        return reduceRecord + reduceGamble + reduceIllegal + reducelawsuit + reduceReport + reducelack;
    }

    /**
     * Collateral total from the two collateral tiers, 0 to 8.
     */
    private int getPawn() {
        return mortgageProperty + mortgageDeductionReal;
    }

    /**
     * Asset total from real estate and movables, 0 to 10.
     */
    private int getAssetsScrod() {
        return realAssets + movable;
    }

    /**
     * Guarantor total from profession, movables and real estate, 0 to 7.
     */
    private int getGuarantor() {
        return occupationJob + occupationEmployee + occupationEmployeeReal;
    }

    /**
     * Operation total from goods source, contract and vehicle type, 0 to 35.
     */
    private int getmanage() {
        return operationSource + operationContract + operationsSituation;
    }

    /**
     * Ability total from the six ability tiers, 0 to 40.
     */
    private int getability() {
        return abilityAge + abilityRoal + abilityMarriage + abilityObtain + abilityPower + abilityPayment;
    }

    /**
     * Handles a successful reply after the base class's handling, choosing the branch from
     * REQUEST_CODE as set by the last getData or saveInfo. Other codes are ignored.
     */
    @Override
    protected void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        switch (REQUEST_CODE) {
            case GETDATA:
                // The data payload is parsed by fastjson into a CustmerScore and shown through
                // setData.
                CustmerScore custmerScore = JSON.parseObject(baseBean.getData(), CustmerScore.class);
                setData(custmerScore);
                break;
            case SAVE:
                PromptManager.showToast(context, "保存成功....");
                // After a successful save the screen closes.
                finish();
                break;
        }
    }

    /**
     * Requests the stored record. REQUEST_CODE must be set to GETDATA before the call so the reply
     * is routed to setData and not treated as a save.
     */
    private void getData() {
        REQUEST_CODE = GETDATA;
        PromptManager.showProgressDialog(context, "加载数据中....");
        // Uses the same three keys as saveInfo, sent as a JSON string.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", ConfigManager.getStringValue(context, "userId"));
        map.put("id", id);
        map.put("customer_id", customerId);
        HttpUtils.getInstance(context).getCustomerScore(JSON.toJSONString(map), this, this);
    }

    /**
     * Keeps the label part of a "label:points" value. For example "已婚:3" becomes "已婚" and "小赌:-5"
     * becomes "小赌". Values without a colon, or that HyUtil.isEmpty treats as empty, are returned
     * unchanged.
     */
    private String getShowStr(String data) {
        if (!HyUtil.isEmpty(data) && data.contains(":")) {
            return data.split(":")[0];
        } else {
            return data;
        }
    }

    /**
     * Any failed request, load or save, shows the no-data state over the main layout after the
     * base class's error handling.
     */
    @Override
    protected void onErrorResponse() {
        super.onErrorResponse();
        showNoDataLly(llyMain);
    }
}
