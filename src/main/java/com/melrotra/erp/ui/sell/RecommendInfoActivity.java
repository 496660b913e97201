/*
 * Edits or displays one recommended truck. onCreate requires the "bundle" extra; it reads the bean
 * and a mode value from it, binds the views and fills them from the bean. In mode 0 the page shows
 * a save button. Any other mode hides it and restyles every text view through showSellOver. The
 * type and category pickers keep typeId, catgoryId and the view tags in step. save builds a new
 * RecommendTruckBean from the fields and returns it under "recommendTruckBean" with RESULT_OK.
 */
package com.melrotra.erp.ui.sell;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.bean.RecommendTruckBean;
import com.melrotra.erp.newly.bean.BaseDataBean;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.SellBaseDataDialog;
import com.melrotra.erp.utils.ErpUtils;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.utils.ToolUtils;

/**
 * 推荐车辆
 * 
 * 
 */
public class RecommendInfoActivity extends BaseActivity {

    private EditText et_car_brand, et_length, et_width, et_height, et_prices;
    private EditText et_power, et_driver, et_cab_type, et_manufacturer, et_note;
    private TextView tv_car_type, tv_car_category;
    
    /**
     * Copies of the chosen ids. save uses them only when the matching view tag is null and the
     * value is positive.
     */
    private int typeId, catgoryId;
    private RecommendTruckBean bean;
    private LinearLayout layout_content;

    /**
     * 0 means editable with a save button; any other value means read-only.
     */
    private int sellType;
    /**
     * The type last chosen in the picker, whose category list feeds the category picker. It stays
     * null until a type is picked, so a category click before that does nothing.
     */
    private BaseDataBean mBaseDataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_info);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // A missing bundle throws a NullPointerException here; a missing bean is allowed and
        // leaves the fields empty.
        bean = (RecommendTruckBean) bundle.getSerializable("recommendTruckBean");
        sellType = bundle.getInt("type", 0);
        setTitle("推荐车辆");
        this.initView();
        showData();

        loadingBottonView();
        if (sellType == 0) {
            this.hideBottomBtn(false, false, true);
            setBottonContext("保存", "");
        } else {
            this.hideBottomBtn(false, true, true);
        }
        // Restyles every text view under layout_content, but only in read-only mode.
        showSellOver((ViewGroup) findViewById(R.id.layout_content));
        // Set last, after any restyling, so the note background is this drawable in both modes.
        et_note.setBackgroundResource(R.drawable.icon_et_bg2);

    }

    // 非编辑状态下递归修改所有输入控件的样式
    private void showSellOver(ViewGroup root) {
        // EditText extends TextView, so one check covers both. Other ViewGroups are searched
        // recursively, which reaches fields nested at any depth.
        if (sellType != 0) {
            int ccount = root.getChildCount();
            for (int i = 0; i < ccount; i++) {
                View cv = root.getChildAt(i);
                if (cv instanceof EditText || cv instanceof TextView) {
                    ErpUtils.changeEditextStyle(cv);
                } else if (cv instanceof ViewGroup) {
                    showSellOver((ViewGroup) cv);
                }
            }
        }
    }

    @Override
    public void initView() {
        layout_content = (LinearLayout) getView(R.id.layout_content);
        et_car_brand = (EditText) findViewById(R.id.et_car_brand);
        tv_car_type = (TextView) findViewById(R.id.tv_car_type);
        et_power = (EditText) findViewById(R.id.et_power);
        tv_car_category = (TextView) findViewById(R.id.tv_car_category);
        et_length = (EditText) findViewById(R.id.et_length);
        et_width = (EditText) findViewById(R.id.et_width);
        et_height = (EditText) findViewById(R.id.et_height);
        et_driver = (EditText) findViewById(R.id.et_driver);
        et_prices = (EditText) findViewById(R.id.et_prices);
        et_manufacturer = (EditText) findViewById(R.id.et_manufacturer);
        et_cab_type = (EditText) findViewById(R.id.et_cab_type);
        et_note = (EditText) findViewById(R.id.et_note);

        tv_car_type.setOnClickListener(this);
        tv_car_category.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.tv_car_type://汽车类型
            // Picking a type stores its id and selects its first category automatically. If the
            // type has no categories, the category text is cleared and the tag and id are set to
            // 0.
            ToolUtils.createBaseDataDialog(this, tv_car_type, ErpUtils.getSellBaseInfo(this, "type"), new SellBaseDataDialog.ImpData() {
                @Override
                public void getBaseData(BaseDataBean baseDataBean) {
                    mBaseDataBean = baseDataBean;
                    typeId = baseDataBean.getId();
                    if (HyUtil.isNoEmpty(baseDataBean.getCategory())) {
                        BaseDataBean ctbean = (BaseDataBean) baseDataBean.getCategory().get(0);
                        tv_car_category.setText(ctbean.getName());
                        // The tag holds the int id that save casts back.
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

        case R.id.tv_car_category://车辆类别
            if (mBaseDataBean != null) {
                if (mBaseDataBean.getCategory() != null && mBaseDataBean.getCategory().size() > 0) {
                    // Offers only the categories of the currently chosen type, updating the text
                    // and catgoryId.
                    ToolUtils.createBaseDataDialog(this, tv_car_category, mBaseDataBean.getCategory(), new SellBaseDataDialog.ImpData() {
                        @Override
                        public void getBaseData(BaseDataBean baseDataBean) {
                            tv_car_category.setText(baseDataBean.getName());
                            catgoryId = baseDataBean.getId();
                        }
                    });

                } else {
                    // With no categories, the id falls back to 0 and the label to 全部 ("all").
                    PromptManager.showToast(getApplicationContext(), "车辆类别数据为空");
                    catgoryId = 0;
                    tv_car_category.setText("全部");
                }
            }
            break;

        case R.id.layout_agree:
            save();
            break;
        }

    }

    private void showData() {
        if (bean != null) {
            // Tags hold int ids so that save can unbox them with an (int) cast.
            tv_car_type.setTag(bean.getS_car_type_id());
            tv_car_category.setTag(bean.getS_car_category_id());
            catgoryId = bean.getS_car_category_id();
            typeId = bean.getS_car_type_id();

            et_car_brand.setText(bean.getS_car_band());
            tv_car_type.setText(bean.getS_car_type_name());
            tv_car_category.setText(bean.getS_car_category_name());
            // Numbers are shown through String.valueOf, so a stored number always fills its field
            // with some text.
            et_length.setText(String.valueOf(bean.getS_car_carton_size_length()));
            et_width.setText(String.valueOf(bean.getS_car_carton_size_width()));
            et_height.setText(String.valueOf(bean.getS_car_carton_size_height()));
            et_prices.setText(String.valueOf(bean.getS_car_price()));
            et_power.setText(String.valueOf(bean.getS_car_power()));
            // The drive is shown through String.valueOf but saved back as plain text.
            et_driver.setText(String.valueOf(bean.getS_car_drive()));
            et_manufacturer.setText(bean.getS_car_make_up_fac());
            et_cab_type.setText(bean.getS_car_cab_type());
            et_note.setText(bean.getS_car_remark());
        }
    }

    private void save() {

        // A new bean is built every time, so fields that are not on screen are not carried over
        // from the bean passed in.
        bean = new RecommendTruckBean();

        bean.setS_car_band(et_car_brand.getText().toString().trim());

        if (TextUtils.isEmpty(tv_car_type.getText().toString())) {

        }
         // The tag wins over typeId. If the tag is null and typeId is 0, the type id keeps the new
         // bean's default.
         if(tv_car_type.getTag() != null ){
            bean.setS_car_type_id((int) tv_car_type.getTag());
        }else if(typeId >0 ) {
            bean.setS_car_type_id(typeId);
        }

        bean.setS_car_type_name(tv_car_type.getText().toString().trim());

        if (TextUtils.isEmpty(tv_car_type.getText().toString())) {

        }
        if (tv_car_category.getTag() != null) {
            bean.setS_car_category_id((int) tv_car_category.getTag());
        }else if(catgoryId >0 ) {
            bean.setS_car_category_id(catgoryId);
        }
        bean.setS_car_category_name(tv_car_category.getText().toString().trim());

        // Empty fields are skipped and keep the bean's defaults. A malformed number, such as
        // "12,5" for the length, throws NumberFormatException; the page then shows a toast and
        // returns without a result, while "12.5" parses to 12.5.
        try {
        String length = et_length.getText().toString().trim();
        if (TextUtils.isEmpty(length)) {

        }
        if (HyUtil.isNoEmpty(length)) {
            bean.setS_car_carton_size_length(Float.parseFloat(length));
        }

        String width = et_width.getText().toString().trim();
        if (TextUtils.isEmpty(width)) {

        }
        if (HyUtil.isNoEmpty(width)) {
            bean.setS_car_carton_size_width(Float.parseFloat(width));
        }

        String height = et_height.getText().toString().trim();
        if (TextUtils.isEmpty(height)) {

        }
        if (HyUtil.isNoEmpty(height)) {
            bean.setS_car_carton_size_height(Float.parseFloat(height));
        }

        String price = et_prices.getText().toString().trim();
        if (TextUtils.isEmpty(price)) {

        }
        if (HyUtil.isNoEmpty(price)) {
            bean.setS_car_price(Float.parseFloat(price));
        }

        String power = et_power.getText().toString().trim();
        if (TextUtils.isEmpty(power)) {

        }
        bean.setS_car_drive(et_driver.getText().toString());
        if (HyUtil.isNoEmpty(power)) {
            // The power is parsed as an integer, so "150.5" is rejected even though the other
            // numbers accept decimals.
            bean.setS_car_power(Integer.parseInt(power));
        }
        } catch (NumberFormatException e) {
            PromptManager.showToast(getApplicationContext(), "请输入有效的数字");
            return;
        }

        bean.setS_car_cab_type(et_cab_type.getText().toString().trim());
        bean.setS_car_make_up_fac(et_manufacturer.getText().toString().trim());

        bean.setS_car_remark(et_note.getText().toString());

        // The key matches the one onCreate reads, so the caller can open this page again with the
        // result.
        Intent mIntent = new Intent();
        mIntent.putExtra("recommendTruckBean", bean);
        setResult(RESULT_OK, mIntent);
        finish();
    }


    /**
     * On a network error, layout_content shows the no-data view.
     */
    @Override
    protected void onErrorResponse() {
        super.onErrorResponse();
        showNoDataLly(layout_content);
    }
}
