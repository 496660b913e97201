/*
 * An edit form for an existing-truck record. onCreate reads a serialized ExistingTruckBean, an int
 * mode and an optional C_FLAG from the intent's "bundle" extra, fills the views through showData,
 * and sets up the bottom bar. Two radio groups keep their answers in the isfixed and isload codes,
 * and the type and category pickers keep typeId and catgoryId up to date. The agree button runs
 * save inside a NumberFormatException guard. save builds a fresh bean from the views and those
 * fields and returns it under "existingTruckBean". In any non-zero mode, showSellOver restyles
 * every text view.
 */
package com.melrotra.erp.ui.sell;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.melrotra.erp.bean.ExistingTruckBean;
import com.melrotra.erp.newly.bean.BaseDataBean;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.SellBaseDataDialog;
import com.melrotra.erp.utils.ErpUtils;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.utils.ToolUtils;

public class CarExistInfoActivity extends BaseActivity {
    private ExistingTruckBean bean;
    private EditText et_height, et_supply_goods, et_route,
            et_load, et_overrun_points;
    private EditText et_car_brand, et_car_num, et_width, et_length;
    private TextView tv_road_condition, tv_car_type, tv_car_category;
    private RadioGroup rg_isfixed, rg_isloan;

    /**
     * The radio answers are coded as 1 for the yes button and 2 otherwise. They stay 1 until a
     * radio change fires, whether from the user or from showData.
     */
    private int isfixed = 1, isload = 1, isOld = 0;

    private int  sellType;

    private LinearLayout layout_content;
    private BaseDataBean mBaseDataBean;
    /**
     * Ids written straight into the bean by save. Unlike the tags on the text views, these are
     * what the result carries.
     */
    private int catgoryId, typeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_exist_info);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        bean = (ExistingTruckBean) bundle.getSerializable("existingTruckBean");

        // The mode defaults to 0 when absent. Mode 1 hides the save button, but showSellOver
        // restyles for every non-zero mode.
        sellType = bundle.getInt("type", 0);

        // C_FLAG is optional; without it isOld keeps its initial 0.
        if (bundle.containsKey("C_FLAG")) {
            isOld = bundle.getInt("C_FLAG");
        }

        setTitle("现有车辆信息");
        // initView registers the radio listeners before showData checks the saved answers, so
        // those checks also set isfixed and isload.
        initView();
        showData();

        loadingBottonView();
        if (sellType == 1) {
            hideBottomBtn(false, true, true);
        } else {
            hideBottomBtn(false, false, true);
            setBottonContext("保存", "");
        }

        showSellOver((ViewGroup) findViewById(R.id.layout_content));
    }

    @Override
    public void initView() {
        layout_content = (LinearLayout) getView(R.id.layout_content);
        et_car_brand = (EditText) findViewById(R.id.et_car_brand);
        tv_car_type = (TextView) findViewById(R.id.tv_car_type);
        et_car_num = (EditText) findViewById(R.id.et_car_num);
        tv_car_category = (TextView) findViewById(R.id.tv_car_category);
        et_length = (EditText) findViewById(R.id.et_length);
        et_width = (EditText) findViewById(R.id.et_width);
        et_height = (EditText) findViewById(R.id.et_height);
        et_supply_goods = (EditText) findViewById(R.id.et_supply_goods);
        et_route = (EditText) findViewById(R.id.et_route);
        tv_road_condition = (TextView) findViewById(R.id.tv_road_condition);
        et_load = (EditText) findViewById(R.id.et_load);
        et_overrun_points = (EditText) findViewById(R.id.et_overrun_points);
        rg_isfixed = (RadioGroup) findViewById(R.id.rg_isfixed);
        rg_isloan = (RadioGroup) findViewById(R.id.rg_isloan);

        tv_road_condition.setOnClickListener(this);
        tv_car_type.setOnClickListener(this);
        tv_car_category.setOnClickListener(this);

        tv_road_condition.setOnClickListener(this);
        // Any checked id other than the yes button, including the no button, maps to 2.
        rg_isfixed.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_yes) {
                    isfixed = 1;
                } else {
                    isfixed = 2;
                }
            }
        });

        rg_isloan.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_loanyes) {
                    isload = 1;
                } else {
                    isload = 2;
                }
            }
        });
    }

    /**
     * Fills the views from the incoming bean. Stored radio codes become child indexes as code
     * minus 1, with 0 treated like 1: is_fixed 2 checks child 1, while 0 or 1 check child 0. Each
     * RadioGroup therefore needs its buttons as its first children, in yes/no order. Checking them
     * fires the listeners, so isfixed and isload follow the stored values.
     */
    private void showData() {
        if (bean != null) {
            tv_car_type.setTag(bean.getCar_type_id());
            tv_car_category.setTag(bean.getCar_category_id());
            // These seed the ids that save writes, so an unchanged record keeps its type and
            // category.
            typeId = bean.getCar_type_id();
            catgoryId = bean.getCar_category_id();
            et_car_brand.setText(bean.getCar_band());
            tv_car_type.setText(bean.getCar_type_name());
            et_car_num.setText(String.valueOf(bean.getCar_quantity()));
            tv_car_category.setText(bean.getCar_category_name());
            et_length.setText(String.valueOf(bean.getCar_carton_size_length()));
            et_width.setText(String.valueOf(bean.getCar_carton_size_width()));
            et_height.setText(String.valueOf(bean.getCar_carton_size_height()));
            et_supply_goods.setText(bean.getCar_sources());
            et_route.setText(bean.getCar_transport_routes());
            tv_road_condition.setText(bean.getCar_road_transport());
            et_load.setText(String.valueOf(bean.getCar_carry_weight()));
            et_overrun_points.setText(String.valueOf(bean
                    .getCar_overrun_points()));
            ((RadioButton) rg_isfixed.getChildAt(bean.getCar_sources_is_fixed() == 0 ? 0
                    : bean.getCar_sources_is_fixed() - 1)).setChecked(true);
            ((RadioButton) rg_isloan.getChildAt(bean.getIs_loan() == 0 ? 0
                    : bean.getIs_loan() - 1)).setChecked(true);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_car_type:
                // A type pick sets typeId and caches the result for the category picker. It also
                // makes the first category current in the text, the tag and catgoryId, or resets
                // all three to empty/0 when the type has no categories.
                ToolUtils.createBaseDataDialog(this, tv_car_type,
                        ErpUtils.getSellBaseInfo(this, "type"), new SellBaseDataDialog.ImpData() {
                            @Override
                            public void getBaseData(BaseDataBean result) {
                                mBaseDataBean = result;
                                typeId = result.getId();
                                if (HyUtil.isNoEmpty((result.getCategory()))) {
                                    BaseDataBean ctbean = result.getCategory()
                                            .get(0);
                                    tv_car_category.setText(ctbean.getName());
                                    tv_car_category.setTag(ctbean.getId());
                                    catgoryId = ctbean.getId();
                                } else {
                                    tv_car_category.setText("");
                                    tv_car_category.setTag(0);
                                    catgoryId = 0;
                                }
                            }
                        });
                break;
            case R.id.tv_car_category:
                // Works only after a type was picked in this session. If the cached type has no
                // categories, a toast is shown and catgoryId drops to 0 with a fixed label in the
                // view.
                if (mBaseDataBean != null) {
                    if (mBaseDataBean.getCategory() != null
                            && mBaseDataBean.getCategory().size() > 0) {
                        ToolUtils.createBaseDataDialog(this, tv_car_category,
                                mBaseDataBean.getCategory(), new SellBaseDataDialog.ImpData() {
                                    @Override
                                    public void getBaseData(BaseDataBean result) {
                                        tv_car_category.setText(result.getName());
                                        catgoryId = result.getId();
                                    }
                                });
                    } else {
                        PromptManager.showToast(getApplicationContext(),
                                "车辆类别数据为空");
                        catgoryId = 0;
                        tv_car_category.setText("全部");
                    }
                }
                break;
            case R.id.tv_road_condition:
                // No callback is passed. save reads the road condition only from this view's text.
                ToolUtils.createBaseDataDialog(this, tv_road_condition,
                        ErpUtils.getSellBaseInfo(this, "roadCondition"), null);
                break;
            case R.id.layout_agree:
                // Parse failures inside save land here: a toast is shown and the activity stays
                // open without a result.
                try {
                    save();
                } catch (NumberFormatException e) {
                    PromptManager.showToast(getApplicationContext(), "请输入正确的数字");
                }
                break;

            default:
                break;
        }
    }

    /**
     * Builds a new bean, so bean fields not set here keep a new bean's defaults. The local
     * variable hides the field loaded in onCreate.
     */
    private void save() {
        ExistingTruckBean bean = new ExistingTruckBean();
        bean.setCar_band(et_car_brand.getText().toString().trim());
        bean.setCar_type_id(typeId);
        bean.setCar_type_name(tv_car_type.getText().toString());
        String quan = et_car_num.getText().toString().trim();
        // Quantity is set only when HyUtil.isNumber accepts the text; otherwise it is left unset
        // instead of throwing.
        if (HyUtil.isNumber(quan)) {
            bean.setCar_quantity(Integer.parseInt(quan));
        }
        bean.setCar_category_name(tv_car_category.getText().toString());
        bean.setCar_category_id(catgoryId);
        System.out.println("___**" + bean.getCar_type_id());
        System.out.println("___**" + bean.getCar_category_id());
        String length = et_length.getText().toString().trim();
        if (HyUtil.isNoEmpty(length)) {
            // Only blank fields are skipped. Text such as "3,5" throws NumberFormatException,
            // which ends save before any result is set.
            bean.setCar_carton_size_length(Float.parseFloat(length));
        }
        String width = et_width.getText().toString().trim();
        if (HyUtil.isNoEmpty(width)) {
            bean.setCar_carton_size_width(Float.parseFloat(width));
        }
        String height = et_height.getText().toString().trim();
        if (HyUtil.isNoEmpty(height)) {
            bean.setCar_carton_size_height(Float.parseFloat(height));
        }
        bean.setCar_sources(et_supply_goods.getText().toString().trim());
        // Takes the radio code kept by the listener, not a value read from the view at save time.
        bean.setCar_sources_is_fixed(isfixed);
        bean.setCar_transport_routes(et_route.getText().toString().trim());
        bean.setCar_road_transport(tv_road_condition.getText().toString());
        String load = et_load.getText().toString().trim();
        if (HyUtil.isNoEmpty(load)) {
            bean.setCar_carry_weight(Float.parseFloat(load));
        }
        String op = et_overrun_points.getText().toString().trim();
        if (HyUtil.isNoEmpty(op)) {
            // Overrun points are parsed as an integer, so a decimal such as "1.5" throws and ends
            // the save.
            bean.setCar_overrun_points(Integer.parseInt(op));
        }
        bean.setIs_loan(isload);
        Intent mIntent = new Intent();
        mIntent.putExtra("existingTruckBean", bean);
        setResult(RESULT_OK, mIntent);
        this.finish();
    }

    /**
     * Same recursive restyling as in the form for expected trucks. Text views are restyled, other
     * containers are descended into, and mode 0 does nothing.
     */
    private void showSellOver(ViewGroup viewGroup) {
        if (sellType != 0) {
            int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                View v = viewGroup.getChildAt(i);
                if (v instanceof EditText || v instanceof TextView) {
                    ErpUtils.changeEditextStyle(v);
                } else if (v instanceof ViewGroup) {
                    showSellOver((ViewGroup) v);
                }
            }
        }
    }

    @Override
    protected void onErrorResponse() {
        super.onErrorResponse();
        // After the base error handling, the content layout is passed to showNoDataLly.
        showNoDataLly(layout_content);
    }

}
