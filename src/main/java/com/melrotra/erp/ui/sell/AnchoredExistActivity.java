/*
 * Shows one existing affiliated truck record passed in through the intent bundle, lets the user
 * edit it, and hands the edited record back to the caller. onCreate reads the record and a mode
 * flag, initView binds the views and listeners, and showData fills them. In mode 0 the bottom
 * button is labelled 保存 (save); any other mode restyles every field through showSellOver. Selector
 * fields open base-data dialogs, with chosen ids kept in view tags. save builds a new bean from
 * the views, returns it as RESULT_OK data and finishes.
 */
package com.melrotra.erp.ui.sell;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.melrotra.erp.bean.AnchoredExistTruckBean;
import com.melrotra.erp.newly.bean.BaseDataBean;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.SellBaseDataDialog;
import com.melrotra.erp.utils.ErpUtils;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.utils.ToolUtils;

/**
 * 挂靠车辆 页面
 */
public class AnchoredExistActivity extends BaseActivity {
    /**
     * Holds the record read from the intent; save replaces it with a new instance built from the
     * current view contents.
     */
    private AnchoredExistTruckBean bean;
    private TextView tv_car_category, tv_car_type, tv_road_condition;
    // 获取基本数据
    private BaseDataBean mBaseDataBean;
    private EditText et_car_brand, et_car_num, et_length, et_width, et_height, et_route,
            et_load, et_anchoredage, et_ancheoredfee, et_drive, et_power,
            et_source_goods, et_safety_recognizance, et_renewal_recognizance,
            et_checktruckfee, et_checkcardfee, et_twoweihufee, et_rentfee,
            et_otherfee, et_advantage, et_anchoredgood, et_anchoredbad;
    private RadioGroup rg_is_fixed, rg_isload;
    /**
     * typeId and catgaryId keep the loaded record's ids so save can fall back on them when a
     * selector's tag is null. sellType 0 means the editable mode; any other value restyles the
     * fields.
     */
    private int typeId, catgaryId, sellType;
    // 货源稳定性 id
    private int isfixed = 1;
    // 货车是否抵押
    private int isload = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anchoredexist);
        // The caller must put a Bundle under "bundle". bean may be null, in which case showData
        // leaves the views untouched. sellType defaults to 0 when the key is absent.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        bean = (AnchoredExistTruckBean) bundle.getSerializable("existingTruckBean");
        sellType = bundle.getInt("type", 0);
        // Order matters: views must be bound before showData writes into them, and showSellOver
        // runs last so it restyles views that already hold data.
        initView();
        showData();
        loadingBottonView();
        // 查看方式显示按钮
        if (sellType == 0) {
            hideBottomBtn(false, false, true);
            setBottonContext("保存", "");
        } else {
            hideBottomBtn(false, true, true);
        }
        showSellOver((ViewGroup) findViewById(R.id.layout_content));
    }

    /**
     * 设置是否可编辑
     */
    private void showSellOver(ViewGroup viewGroup) {
        // In mode 0 nothing is restyled. EditText is tested before TextView because EditText
        // extends TextView; swapping the checks would send edit fields to the TextView overload.
        // Nested groups are walked depth first.
        if (sellType != 0) {
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = viewGroup.getChildAt(i);
                if (child instanceof EditText) {
                    ErpUtils.changeEditextStyle((EditText) child);
                } else if (child instanceof TextView) {
                    ErpUtils.changeEditextStyle((TextView) child);
                } else if (child instanceof ViewGroup) {
                    showSellOver((ViewGroup) child);
                }
            }
        }
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        setTitle("现有车辆信息");
        // 品牌
        et_car_brand = (EditText) findViewById(R.id.et_car_brand);
        tv_car_type = (TextView) findViewById(R.id.tv_car_type);
        // 自由车辆
        et_car_num = (EditText) findViewById(R.id.et_car_num);
        // 车辆类别
        tv_car_category = (TextView) findViewById(R.id.tv_car_category);
        // 内口尺寸 长宽高
        et_length = (EditText) findViewById(R.id.et_length);
        et_width = (EditText) findViewById(R.id.et_width);
        et_height = (EditText) findViewById(R.id.et_height);
        // 运输路线
        et_route = (EditText) findViewById(R.id.et_route);
        tv_road_condition = (TextView) findViewById(R.id.tv_road_condition);
        et_load = (EditText) findViewById(R.id.et_load);
        // 挂靠
        et_anchoredage = (EditText) findViewById(R.id.et_anchoredage);
        et_ancheoredfee = (EditText) findViewById(R.id.et_anchoredfee);

        et_drive = (EditText) findViewById(R.id.et_drive);
        et_power = (EditText) findViewById(R.id.et_power);
        et_source_goods = (EditText) findViewById(R.id.et_source_goods);

        et_safety_recognizance = (EditText) findViewById(R.id.et_safety_recognizance);
        et_renewal_recognizance = (EditText) findViewById(R.id.et_renewal_recognizance);
        et_checktruckfee = (EditText) findViewById(R.id.et_checktruckfee);
        et_checkcardfee = (EditText) findViewById(R.id.et_checkcardfee);
        et_twoweihufee = (EditText) findViewById(R.id.et_twoweihufee);
        et_rentfee = (EditText) findViewById(R.id.et_rentfee);
        et_otherfee = (EditText) findViewById(R.id.et_otherfee);

        et_advantage = (EditText) findViewById(R.id.et_advantage);
        et_anchoredgood = (EditText) findViewById(R.id.et_anchored_good);
        et_anchoredbad = (EditText) findViewById(R.id.et_anchored_bad);

        rg_is_fixed = (RadioGroup) findViewById(R.id.rg_is_fixed);
        rg_isload = (RadioGroup) findViewById(R.id.rg_isload);

        // Both groups use the same codes: the "yes" button gives 1 and any other checked id gives
        // 2. save writes these codes, and showData turns a stored code into a child index of code
        // minus one, with 0 treated like 1. For example, stored 2 checks the second button and
        // stored 0 checks the first. The setChecked calls there fire these listeners, so isfixed
        // and isload follow the loaded record.
        rg_is_fixed.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_fixed_yes) {
                    isfixed = 1;
                } else {
                    isfixed = 2;
                }
            }
        });

        rg_isload.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_isload_yes) {
                    isload = 1;
                } else {
                    isload = 2;
                }
            }
        });

        // Clicks on the selector views are routed to this activity's onClick.
        tv_road_condition.setOnClickListener(this);
        tv_car_type.setOnClickListener(this);
        tv_car_category.setOnClickListener(this);
        tv_road_condition.setOnClickListener(this);
    }

    /**
     * 显示数据
     */
    private void showData() {
        if (bean != null) {
            // Copies the loaded ids so save can still write them if a selector's tag is cleared.
            typeId = bean.getCar_type_id();
            catgaryId = bean.getCar_category_id();
            et_car_brand.setText(bean.getCar_band());
            tv_car_type.setText(bean.getCar_type_name());
            // Tags hold the selected ids as boxed Integer values. save casts them back with
            // (Integer), so anything stored in these tags must be an Integer.
            tv_car_type.setTag(bean.getCar_type_id());
            et_car_num.setText(String.valueOf(bean.getCar_quantity()));
            tv_car_category.setText(bean.getCar_category_name());
            tv_car_category.setTag(bean.getCar_category_id());
            et_length.setText(String.valueOf(bean.getCar_carton_size_length()));
            et_width.setText(String.valueOf(bean.getCar_carton_size_width()));
            et_height.setText(String.valueOf(bean.getCar_carton_size_height()));
            et_source_goods.setText(bean.getCar_sources());
            et_route.setText(bean.getCar_transport_routes());
            tv_road_condition.setText(bean.getCar_road_transport());

            et_load.setText(String.valueOf(bean.getCar_carry_weight()));
            et_anchoredage.setText(String.valueOf(bean.getCar_aff_year()));
            // The fee text is written only when HyUtil.isNoEmpty accepts it, so the view otherwise
            // keeps its layout text or hint.
            if (HyUtil.isNoEmpty(bean.getCar_affiliated_fee())) {
                et_ancheoredfee.setText(bean.getCar_affiliated_fee());
            }
            et_drive.setText(bean.getCar_drive());
            et_power.setText(bean.getCar_power());
            et_source_goods.setText(bean.getCar_sources());
            et_safety_recognizance.setText(bean.getCar_safety_bail());
            et_renewal_recognizance.setText(bean.getCar_renew_bail());
            et_checktruckfee.setText(bean.getCar_audit());
            et_checkcardfee.setText(bean.getCar_audit_license());
            et_twoweihufee.setText(bean.getCar_tow_maintain_fee());
            et_rentfee.setText(bean.getCar_rent());
            et_otherfee.setText(bean.getCar_other_fee());

            et_advantage.setText(bean.getCar_teamwork_odds());
            et_anchoredgood.setText(bean.getCar_affiliated_odds());
            et_anchoredbad.setText(bean.getCar_affiliated_inferior());
            ((RadioButton) (rg_is_fixed.getChildAt(
                    bean.getCar_sources_is_fixed() == 0 ? 0 : bean
                            .getCar_sources_is_fixed() - 1))).setChecked(true);
            ((RadioButton) (rg_isload
                    .getChildAt(bean.getIs_loan() == 0 ? 0 : bean.getIs_loan() - 1)))
                    .setChecked(true);
        }
    }

    @Override
    public void onClick(View v) {

        // Lets the base class handle its own views first; this switch then covers the selectors
        // and the save button.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_car_type:
                // Picking a type stores the whole BaseDataBean so the category dialog can list
                // that type's categories. It also presets the category view to the first category.
                // With no categories, the category view gets empty text and tag 0.
                ToolUtils.createBaseDataDialog(this, tv_car_type, ErpUtils.getSellBaseInfo(this, "type"), new SellBaseDataDialog.ImpData() {

                    @Override
                    public void getBaseData(BaseDataBean data) {
                        mBaseDataBean = data;
                        if (data.getCategory() != null && data.getCategory().size() > 0) {
                            tv_car_category.setText(data.getCategory().get(0).getName());
                            tv_car_category.setTag(data.getCategory().get(0).getId());
                        } else {
                            tv_car_category.setText("");
                            tv_car_category.setTag(0);
                        }
                    }
                });
                break;

            case R.id.tv_car_category:
                // The category list comes only from a type picked in this session. mBaseDataBean
                // is null after loading, so the "请选择车辆类型" toast shows until a type is picked
                // again, even when the record already has one.
                if (mBaseDataBean != null) {
                    if (mBaseDataBean.getCategory() != null && mBaseDataBean.getCategory().size() > 0) {
                        ToolUtils.createBaseDataDialog(this, tv_car_category, mBaseDataBean.getCategory(), new SellBaseDataDialog.ImpData() {

                            @Override
                            public void getBaseData(BaseDataBean data) {
                                // Only catgaryId changes here. save prefers the category view's
                                // tag whenever it is non-null, so this value is used only when
                                // that tag is null.
                                catgaryId = data.getId();
                            }
                        });
                    } else {
                        PromptManager.showToast(getApplicationContext(), "车辆类别数据为空");
                    }
                } else {
                    PromptManager.showToast(getApplicationContext(), "请选择车辆类型");
                }
                break;
            case R.id.tv_road_condition:
                // Passes no callback, so only the text placed in tv_road_condition matters; save
                // copies that text.
                ToolUtils.createBaseDataDialog(this, tv_road_condition, ErpUtils.getSellBaseInfo(this, "roadCondition"), null);
                break;
            case R.id.layout_agree:
                // 保存
                try {
                    // save parses quantity, dimensions, affiliation years and load with
                    // Integer.parseInt or Float.parseFloat. Text such as "12a" throws
                    // NumberFormatException. In that case this toast shows, no result is set and
                    // the activity stays open.
                    save();
                } catch (NumberFormatException e) {
                    PromptManager.showToast(getApplicationContext(), "请输入正确的数字");
                }
                break;

            default:
                break;
        }
    }

    private void save() {
        // A new bean is built, so any field that no view maps to keeps whatever the bean's
        // constructor gives it, not the loaded value.
        bean = new AnchoredExistTruckBean();
        bean.setCar_band(et_car_brand.getText().toString().trim());

        if (TextUtils.isEmpty(tv_car_type.getText().toString())) {

        }

        // A non-null tag wins over typeId. typeId is used only when the tag is null and typeId is
        // positive.
        if (tv_car_type.getTag() != null) {
            bean.setCar_type_id((Integer) tv_car_type.getTag());
        } else if (typeId > 0) {
            bean.setCar_type_id(typeId);
        }
        bean.setCar_type_name(tv_car_type.getText().toString());

        String carNum = et_car_num.getText().toString().trim();

        if (TextUtils.isEmpty(carNum)) {

        }

        if (TextUtils.isEmpty(tv_car_type.getText().toString())) {

        }

        bean.setCar_category_name(tv_car_category.getText().toString());

        // For example, after picking a type with no categories the tag is 0, so category id 0 is
        // saved and catgaryId is not used.
        if (tv_car_category.getTag() != null) {

            bean.setCar_category_id((Integer) tv_car_category.getTag());
        } else if (catgaryId > 0) {
            bean.setCar_category_id(catgaryId);
        }
        // Empty input skips the setter so the bean keeps its default: "" leaves the quantity
        // unset, while "3" stores 3.
        if (HyUtil.isNoEmpty(carNum)) {
            bean.setCar_quantity(Integer.parseInt(carNum));
        }
        String length = et_length.getText().toString().trim();
        if (TextUtils.isEmpty(length)) {

        }
        if (HyUtil.isNoEmpty(length)) {
            // The dimensions accept decimals; for example, "2.5" stores 2.5f.
            bean.setCar_carton_size_length(Float.parseFloat(length));
        }

        String width = et_width.getText().toString().trim();
        if (TextUtils.isEmpty(width)) {

        }
        if (HyUtil.isNoEmpty(width)) {
            bean.setCar_carton_size_width(Float.parseFloat(width));
        }

        String height = et_height.getText().toString().trim();
        if (TextUtils.isEmpty(height)) {

        }
        if (HyUtil.isNoEmpty(height)) {
            bean.setCar_carton_size_height(Float.parseFloat(height));
        }
        String anchorednum = et_anchoredage.getText().toString().trim();
        if (TextUtils.isEmpty(anchorednum)) {

        }
        if (HyUtil.isNoEmpty(anchorednum)) {
            bean.setCar_aff_year(Integer.parseInt(anchorednum));
        }
        // Stores the radio code, 1 or 2, kept by the listeners in initView.
        bean.setCar_sources_is_fixed(isfixed);
        bean.setCar_drive(et_drive.getText().toString());
        bean.setCar_power(et_power.getText().toString());
        bean.setCar_sources(et_source_goods.getText().toString().trim());
        bean.setCar_transport_routes(et_route.getText().toString().trim());
        bean.setCar_road_transport(tv_road_condition.getText().toString());
        String load = et_load.getText().toString().trim();
        if (TextUtils.isEmpty(load)) {

        }
        if (HyUtil.isNoEmpty(load)) {
            bean.setCar_carry_weight(Float.parseFloat(load));
        }

        bean.setIs_loan(isload);
        // The fee, bail and text fields are stored as raw text and are not trimmed, unlike the
        // numeric fields above.
        bean.setCar_affiliated_fee(et_ancheoredfee.getText().toString());
        bean.setCar_safety_bail(et_safety_recognizance.getText().toString());
        bean.setCar_renew_bail(et_renewal_recognizance.getText().toString());
        bean.setCar_audit(et_checktruckfee.getText().toString());
        bean.setCar_audit_license(et_checkcardfee.getText().toString());
        bean.setCar_tow_maintain_fee(et_twoweihufee.getText().toString());
        bean.setCar_other_fee(et_otherfee.getText().toString());
        bean.setCar_teamwork_odds(et_advantage.getText().toString());
        bean.setCar_affiliated_odds(et_anchoredgood.getText().toString());
        bean.setCar_affiliated_inferior(et_anchoredbad.getText().toString());
        bean.setCar_rent(et_rentfee.getText().toString());
        Intent intent = new Intent();
        // The result goes straight into the intent extras under "existingTruckBean", not into a
        // nested "bundle" as on input, so the caller reads it from the result intent's extras.
        intent.putExtra("existingTruckBean", bean);
        setResult(Activity.RESULT_OK, intent);
        // Closing here delivers RESULT_OK with the new bean to the activity that started this
        // screen.
        finish();
    }

}
