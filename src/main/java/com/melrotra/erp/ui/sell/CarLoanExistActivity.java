/*
 * Shows an existing truck's details and loan terms in a form and returns the edited record to the
 * screen that opened it. onCreate reads a Bundle extra named "bundle", which holds the bean under
 * "existingTruckBean" and an int under "type". It builds the views, fills them through showData,
 * then either labels the bottom button "保存" (type 0) or restyles every text view. The vehicle
 * type, category and road condition are chosen in dialogs opened from onClick, and the category
 * dialog draws on the type picked in this session. save builds a fresh bean from the form and
 * returns it with RESULT_OK under the same key.
 */
package com.melrotra.erp.ui.sell;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.melrotra.erp.bean.CarLoanExistTruckBean;
import com.melrotra.erp.newly.bean.BaseDataBean;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.SellBaseDataDialog;
import com.melrotra.erp.utils.ErpUtils;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.utils.ToolUtils;

public class CarLoanExistActivity extends BaseActivity {
    private RadioGroup rg_is_fiex;
    private EditText et_car_brand, et_car_num, et_length, et_width, et_height, et_supply_goods,
            et_route, et_load, et_carloangood, et_carloanbad, et_interest_rate,
            et_startpay, et_monthpay, et_loan_year;
    /**
     * et_road_condition is a TextView, not an EditText: its value comes from the road-condition
     * dialog rather than typing.
     */
    private TextView tv_car_type, tv_car_category, et_road_condition;
    /**
     * Holds the record passed in for display. save replaces it with a new bean built only from the
     * form, so any field the form does not show is not carried into the result.
     */
    private CarLoanExistTruckBean carLoanExistBean;
    /**
     * Set only by the type dialog's callback. It stays null when the type was merely loaded by
     * showData, so tapping the category before picking a type in this session shows the "请选择车辆类型"
     * toast.
     */
    private BaseDataBean mBaseDataBean;
    /**
     * 1 while rb_yes is checked and 2 for any other button. It stays at 1 if the group never
     * changes, and save writes it to car_sources_is_fixed.
     */
    private int isFiex = 1;
    /**
     * Comes from the "type" int in the bundle, and a missing key reads as 0. A value of 0 gives
     * the editable form with a save button; any other value sends the views through showSellOver.
     */
    private int sellType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carloanexist);
        // The launching intent must carry a Bundle under "bundle". The bean inside may be absent,
        // in which case showData leaves every field empty.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        carLoanExistBean = (CarLoanExistTruckBean) bundle.getSerializable("existingTruckBean");
        sellType = bundle.getInt("type");
        initView();
        showData();
        setTitle("现有车辆信息");
        loadingBottonView();
        // Only sellType 0 sets a label, "保存", on the bottom bar; other values use a different
        // hideBottomBtn arrangement and set no text.
        if (sellType == 0) {
            hideBottomBtn(false, false, true);
            setBottonContext("保存", "");
        } else {
            hideBottomBtn(false, true, true);
        }
        // Runs after showData, so the views are restyled with their loaded text already in place.
        showSellOver((ViewGroup) findViewById(R.id.layout_content));
    }

    /**
     * 修改控件显示样式
     */
    private void showSellOver(ViewGroup vg) {
        // Walks the whole view tree depth-first, recursing into each nested ViewGroup. When
        // sellType is 0 nothing is touched.
        if (sellType != 0) {
            int childCount = vg.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = vg.getChildAt(i);
                // EditText extends TextView, so this test matches every TextView, buttons
                // included. Only views that are not text views but are ViewGroups are descended
                // into.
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
        rg_is_fiex = (RadioGroup) findViewById(R.id.rg_is_fiex);
        et_car_brand = (EditText) findViewById(R.id.et_car_brand);
        tv_car_type = (TextView) findViewById(R.id.tv_car_type);
        et_car_num = (EditText) findViewById(R.id.et_car_num);
        tv_car_category = (TextView) findViewById(R.id.tv_car_category);
        et_length = (EditText) findViewById(R.id.et_length);
        et_width = (EditText) findViewById(R.id.et_width);
        et_height = (EditText) findViewById(R.id.et_height);
        et_supply_goods = (EditText) findViewById(R.id.et_supply_goods);
        et_route = (EditText) findViewById(R.id.et_route);
        et_road_condition = (TextView) findViewById(R.id.et_road_condition);
        et_load = (EditText) findViewById(R.id.et_load);
        et_carloangood = (EditText) findViewById(R.id.et_carloan_good);
        et_carloanbad = (EditText) findViewById(R.id.et_carloanbad);
        et_interest_rate = (EditText) findViewById(R.id.et_interest_rate);
        et_startpay = (EditText) findViewById(R.id.et_startpay);
        et_monthpay = (EditText) findViewById(R.id.et_monthpay);
        et_loan_year = (EditText) findViewById(R.id.et_loan_year);

        // Registered before showData runs, so the setChecked call there fires this listener and
        // isFiex follows the loaded value.
        rg_is_fiex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_yes) {
                    isFiex = 1;
                } else {
                    isFiex = 2;
                }
            }
        });
        // These three views are pickers: a tap opens a selection dialog in onClick instead of
        // keyboard input.
        et_road_condition.setOnClickListener(this);
        tv_car_type.setOnClickListener(this);
        tv_car_category.setOnClickListener(this);

    }

    /**
     * Numbers become text by concatenation or String.valueOf, so a stored zero shows as "0" rather
     * than blank. The radio index is car_sources_is_fixed minus 1, with 0 also mapped to index 0.
     * For example, a stored 2 checks the second button, while 0 or 1 checks the first.
     */
    private void showData() {
        if (carLoanExistBean != null) {
            et_car_brand.setText(carLoanExistBean.getCar_band());
            tv_car_type.setText(carLoanExistBean.getCar_type_name());
            // The id travels as the view's tag; save reads it back with an (int) cast, so the tag
            // must hold an Integer.
            tv_car_type.setTag(carLoanExistBean.getCar_type_id());
            tv_car_category.setText(carLoanExistBean.getCar_category_name());
            tv_car_category.setTag(carLoanExistBean.getCar_category_id());
            et_car_num.setText(carLoanExistBean.getCar_quantity() + "");
            et_length.setText(carLoanExistBean.getCar_carton_size_length() + "");
            et_width.setText(carLoanExistBean.getCar_carton_size_width() + "");
            et_height.setText(carLoanExistBean.getCar_carton_size_height() + "");
            et_supply_goods.setText(carLoanExistBean.getCar_sources());
            et_route.setText(carLoanExistBean.getCar_transport_routes());
            et_road_condition.setText(carLoanExistBean.getCar_road_transport());
            et_load.setText(carLoanExistBean.getCar_carry_weight() + "");
            et_carloangood.setText(carLoanExistBean.getCar_loan_odds());
            et_carloanbad.setText(carLoanExistBean.getCar_loan_inferior());
            et_interest_rate.setText(String.valueOf(carLoanExistBean.getCar_loan_rate()));
            et_startpay.setText(String.valueOf(carLoanExistBean.getCar_down_payment()));
            et_monthpay.setText(String.valueOf(carLoanExistBean.getMonth_repayment()));
            et_loan_year.setText(carLoanExistBean.getCar_loan_limit() + "");
            ((RadioButton) rg_is_fiex.getChildAt(carLoanExistBean.getCar_sources_is_fixed() == 0 ? 0 : carLoanExistBean.getCar_sources_is_fixed() - 1)).setChecked(true);
        }
    }

    @Override
    public void onClick(View v) {
        // The base class sees every click first, before this switch handles the form's own views.
        super.onClick(v);
        switch (v.getId()) {
            // The chosen type is kept so its category list can feed the category dialog. The
            // category text and tag already shown are cleared so they are picked again.
            case R.id.tv_car_type:
                ToolUtils.createBaseDataDialog(this, tv_car_type, ErpUtils.getSellBaseInfo(this, "type"), new SellBaseDataDialog.ImpData() {
                    @Override
                    public void getBaseData(BaseDataBean base) {
                        mBaseDataBean = base;
                        tv_car_category.setText("");
                        tv_car_category.setTag(null);
                    }
                });
                break;
            case R.id.tv_car_category:
                // Requires a type chosen in this session and a non-empty category list on it;
                // otherwise a toast explains which is missing and no dialog opens.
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
            case R.id.et_road_condition:
                // The dialog is handed et_road_condition, and save later reads that view's text as
                // car_road_transport.
                ToolUtils.createBaseDataDialog(this, et_road_condition, ErpUtils.getSellBaseInfo(this, "roadCondition"), null);
                break;
            // Any NumberFormatException raised while parsing in save lands here. The user gets a
            // toast, and the screen stays open with no result set.
            case R.id.layout_agree:
                //保存
                try {
                    save();
                } catch (NumberFormatException e) {
                    PromptManager.showToast(getApplicationContext(), "请输入正确的数字");
                }
                break;
        }
    }

    /**
     * 保存
     */
    private void save() {
        // Fields are read top to bottom. A failed parse throws out of this method before
        // setResult, so nothing partial is returned.
        carLoanExistBean = new CarLoanExistTruckBean();
        carLoanExistBean.setCar_band(et_car_brand.getText().toString());
        if (TextUtils.isEmpty(tv_car_type.getText().toString())) {
        }
        // The tag is null when no type was ever loaded or chosen, and the id is then left at the
        // bean's default.
        if (null != tv_car_type.getTag()) {
            carLoanExistBean.setCar_type_id((int) tv_car_type.getTag());
        }
        carLoanExistBean.setCar_type_name(tv_car_type.getText().toString());
        // Blank numeric fields are skipped and keep the bean's default. For example, "3" stores 3,
        // while "3.5" throws and leads to the toast in onClick.
        if (!TextUtils.isEmpty(et_car_num.getText().toString())) {
            carLoanExistBean.setCar_quantity(Integer.parseInt(et_car_num.getText().toString()));
        }
        if (TextUtils.isEmpty(tv_car_type.getText().toString())) {
        }
        carLoanExistBean.setCar_category_name(tv_car_category.getText().toString());
        // After a new type is picked the tag is null until a category is chosen, so no category id
        // is written.
        if (null != tv_car_category.getTag()) {
            carLoanExistBean.setCar_category_id((int) tv_car_category.getTag());
        }
        // The box dimensions parse as float; "4.2" becomes 4.2f.
        if (!TextUtils.isEmpty(et_length.getText().toString())) {
            carLoanExistBean.setCar_carton_size_length(Float.parseFloat(et_length.getText().toString()));
        }
        if (!TextUtils.isEmpty(et_width.getText().toString())) {
            carLoanExistBean.setCar_carton_size_width(Float.parseFloat(et_width.getText().toString()));
        }
        if (!TextUtils.isEmpty(et_height.getText().toString())) {
            carLoanExistBean.setCar_carton_size_height(Float.parseFloat(et_height.getText().toString()));
        }
        carLoanExistBean.setCar_sources(et_supply_goods.getText().toString());
        carLoanExistBean.setCar_road_transport(et_road_condition.getText().toString());
        if (!TextUtils.isEmpty(et_load.getText().toString())) {
            carLoanExistBean.setCar_carry_weight(Float.parseFloat(et_load.getText().toString()));
        }
        carLoanExistBean.setCar_loan_odds(et_carloangood.getText().toString());
        carLoanExistBean.setCar_loan_inferior(et_carloanbad.getText().toString());
        // Rate, down payment and monthly payment parse as double. Loan years parse as int, so
        // "2.5" years is rejected.
        if (!TextUtils.isEmpty(et_interest_rate.getText().toString())) {
            carLoanExistBean.setCar_loan_rate(Double.parseDouble(et_interest_rate.getText().toString()));
        }
        if (!TextUtils.isEmpty(et_startpay.getText().toString())) {
            carLoanExistBean.setCar_down_payment(Double.parseDouble(et_startpay.getText().toString()));
        }
        if (!TextUtils.isEmpty(et_monthpay.getText().toString())) {
            carLoanExistBean.setMonth_repayment(Double.parseDouble(et_monthpay.getText().toString()));
        }
        if (!TextUtils.isEmpty(et_loan_year.getText().toString())) {
            carLoanExistBean.setCar_loan_limit(Integer.parseInt(et_loan_year.getText().toString()));
        }
        carLoanExistBean.setCar_sources_is_fixed(isFiex);
        carLoanExistBean.setCar_transport_routes(et_route.getText().toString());
        // The result uses the same "existingTruckBean" key that onCreate reads. finish then
        // returns control to the caller.
        Intent mIntent = new Intent();
        mIntent.putExtra("existingTruckBean", carLoanExistBean);
        setResult(RESULT_OK, mIntent);
        finish();

    }
}
