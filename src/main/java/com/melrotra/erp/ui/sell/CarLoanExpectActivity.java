/*
 * Shows the truck a customer expects to buy and its loan terms, and returns the edited record to
 * the opening screen. onCreate reads the bean under "expectTruckBean" and the mode under "type"
 * from the "bundle" extra. It fills the form, then either labels the bottom button "保存" (type 0)
 * or restyles all text views. Picking a vehicle type in a dialog also preselects that type's first
 * category; the category dialog then offers that type's category list. save builds a new bean,
 * reports bad numbers itself, and returns the bean with RESULT_OK.
 */
package com.melrotra.erp.ui.sell;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melrotra.erp.bean.CarLoanExpectTruckBean;
import com.melrotra.erp.newly.bean.BaseDataBean;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.SellBaseDataDialog;
import com.melrotra.erp.utils.ErpUtils;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.utils.ToolUtils;

public class CarLoanExpectActivity extends BaseActivity {
    private EditText et_car_brand, et_car_num, et_carloanbad, et_carloangood, et_interest_rate,
            et_startpay, et_monthpay, et_loan_year, et_note;
    private TextView tv_car_type, tv_car_category;
    /**
     * Loaded from the bundle for display. save swaps in a fresh bean filled only from the form.
     */
    private CarLoanExpectTruckBean mExpectTruckBean;
    /**
     * Set only when a type is picked in the dialog. A type loaded by showData leaves it null, so
     * the category tap asks for a type first.
     */
    private BaseDataBean mBaseDataBean;
    private int sellType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carloanexpect);
        // A missing "type" key reads as 0, which gives the editable form.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        mExpectTruckBean = (CarLoanExpectTruckBean) bundle.getSerializable("expectTruckBean");
        sellType = bundle.getInt("type");
        initView();
        showData();
        setTitle("期望车辆信息");
        loadingBottonView();
        if (sellType == 0) {
            hideBottomBtn(false, false, true);
            setBottonContext("保存", "");
        } else {
            hideBottomBtn(false, true, true);
        }
        showSellOver((ViewGroup) findViewById(R.id.layout_content));
    }

    /**
     * 修改控件显示样式
     */
    private void showSellOver(ViewGroup vg) {
        // Same depth-first restyling as the existing-truck screen: every TextView, EditText
        // included, is passed to ErpUtils.changeEditextStyle, and only when sellType is not 0.
        if (sellType != 0) {
            int childCount = vg.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = vg.getChildAt(i);
                if (view instanceof EditText || view instanceof TextView) {
                    ErpUtils.changeEditextStyle(view);
                } else if (view instanceof ViewGroup) {
                    showSellOver((ViewGroup) view);
                }
            }
        }
    }

    @Override
    public void initView() {
        et_car_brand = (EditText) findViewById(R.id.et_car_brand);
        tv_car_type = (TextView) findViewById(R.id.tv_car_type);
        et_car_num = (EditText) findViewById(R.id.et_car_num);
        tv_car_category = (TextView) findViewById(R.id.tv_car_category);
        et_carloangood = (EditText) findViewById(R.id.et_carloan_good);
        et_carloanbad = (EditText) findViewById(R.id.et_carloanbad);
        et_interest_rate = (EditText) findViewById(R.id.et_interest_rate);
        et_startpay = (EditText) findViewById(R.id.et_startpay);
        et_monthpay = (EditText) findViewById(R.id.et_monthpay);
        et_loan_year = (EditText) findViewById(R.id.et_loan_year);
        et_note = (EditText) findViewById(R.id.et_note);

        // Only two pickers here; this form has no road-condition field.
        tv_car_type.setOnClickListener(this);
        tv_car_category.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_car_type:
                // Choosing a type fills the category at once. For a type whose categories are [A,
                // B], the view shows A's name with A's id as its tag. A type with no categories
                // clears the text but sets the tag to 0, so save then writes category id 0 instead
                // of skipping it.
                ToolUtils.createBaseDataDialog(this, tv_car_type, ErpUtils.getSellBaseInfo(this, "type"), new SellBaseDataDialog.ImpData() {
                    @Override
                    public void getBaseData(BaseDataBean base) {
                        mBaseDataBean = base;
                        if (base.getCategory() != null && base.getCategory().size() > 0) {
                            tv_car_category.setText(((BaseDataBean) base.getCategory().get(0)).getName());
                            tv_car_category.setTag(((BaseDataBean) base.getCategory().get(0)).getId());
                        } else {
                            tv_car_category.setText("");
                            tv_car_category.setTag(0);
                        }
                    }
                });
                break;
            case R.id.tv_car_category:
                // Both a type chosen in this session and a non-empty category list are needed;
                // otherwise a toast names the gap.
                if (mBaseDataBean != null) {
                    if (mBaseDataBean.getCategory() != null && mBaseDataBean.getCategory().size() > 0) {
                        ToolUtils.createBaseDataDialog(this, tv_car_category, mBaseDataBean.getCategory(), null);
                    } else {
                        PromptManager.showToast(getApplicationContext(), "车辆类别数据为空");
                    }
                } else {
                    PromptManager.showToast(getApplicationContext(), "请选择车辆类型");
                }
                break;
            // Unlike the existing-truck screen, save catches its own number errors, so no try
            // block is needed here.
            case R.id.layout_agree:
                save();
                break;

            default:
                break;
        }
    }

    /**
     * The interest rate is shown as the stored text, without conversion. The other numeric fields
     * go through String.valueOf or concatenation, so zeros appear as "0".
     */
    private void showData() {
        if (mExpectTruckBean != null) {
            et_car_brand.setText(mExpectTruckBean.getH_car_band());
            tv_car_type.setText(mExpectTruckBean.getH_car_type_name());
            tv_car_type.setTag(mExpectTruckBean.getH_car_type_id());
            et_car_num.setText(mExpectTruckBean.getH_car_quantity() + "");
            tv_car_category.setText(mExpectTruckBean.getH_car_category_name());
            tv_car_category.setTag(mExpectTruckBean.getH_car_category_id());
            et_carloangood.setText(mExpectTruckBean.getH_car_loan_odds());
            et_carloanbad.setText(mExpectTruckBean.getH_car_loan_inferior());
            et_interest_rate.setText(mExpectTruckBean.getH_car_loan_rate());
            et_startpay.setText(String.valueOf(mExpectTruckBean.getH_car_down_payment()));
            et_monthpay.setText(String.valueOf(mExpectTruckBean.getH_month_repayment()));
            et_loan_year.setText(mExpectTruckBean.getH_car_loan_limit() + "");
            et_note.setText(mExpectTruckBean.getH_car_remark());
        }
    }

    /**
     * 保存
     */
    private void save() {
        // The quantity and interest rate are kept as text, so only the down payment, monthly
        // payment and loan years can fail to parse.
        mExpectTruckBean = new CarLoanExpectTruckBean();
        mExpectTruckBean.setH_car_band(et_car_brand.getText().toString());
        if (TextUtils.isEmpty(tv_car_type.getText().toString())) {
        }
        if (null != tv_car_type.getTag()) {
            mExpectTruckBean.setH_car_type_id((int) tv_car_type.getTag());
        }
        mExpectTruckBean.setH_car_type_name(tv_car_type.getText().toString().trim());
        if (!TextUtils.isEmpty(et_car_num.getText().toString())) {
            // The quantity is copied as typed, with no numeric check.
            mExpectTruckBean.setH_car_quantity(et_car_num.getText().toString());
        }
        if (TextUtils.isEmpty(tv_car_type.getText().toString())) {
        }
        if (null != tv_car_category.getTag()) {
            mExpectTruckBean.setH_car_category_id((int) tv_car_category.getTag());
        }
        mExpectTruckBean.setH_car_category_name(tv_car_category.getText().toString().trim());
        mExpectTruckBean.setH_car_category_name(tv_car_category.getText().toString());
        mExpectTruckBean.setH_car_loan_odds(et_carloangood.getText().toString());
        mExpectTruckBean.setH_car_loan_inferior(et_carloanbad.getText().toString());
        mExpectTruckBean.setH_car_loan_rate(et_interest_rate.getText().toString());
        // A bad number shows a toast and returns before setResult, so the screen stays open. For
        // example, "12.5" years fails Integer.parseInt.
        try {
            if (!TextUtils.isEmpty(et_startpay.getText().toString())) {
                mExpectTruckBean.setH_car_down_payment(Double.parseDouble(et_startpay.getText().toString()));
            }
            if (!TextUtils.isEmpty(et_monthpay.getText().toString())) {
                mExpectTruckBean.setH_month_repayment(Double.parseDouble(et_monthpay.getText().toString()));
            }
            if (!TextUtils.isEmpty(et_loan_year.getText().toString())) {
                mExpectTruckBean.setH_car_loan_limit(Integer.parseInt(et_loan_year.getText().toString()));
            }
        } catch (NumberFormatException e) {
            PromptManager.showToast(getApplicationContext(), "请输入正确的数字");
            return;
        }
        mExpectTruckBean.setH_car_remark(et_note.getText().toString());
        // Uses the "expectTruckBean" key that onCreate reads, then finishes back to the caller.
        Intent intent = new Intent();
        intent.putExtra("expectTruckBean", mExpectTruckBean);
        setResult(RESULT_OK, intent);
        finish();
    }
}
