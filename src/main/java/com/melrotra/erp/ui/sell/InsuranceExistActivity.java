/*
 * Shows an existing-vehicle insurance record from the launching intent and returns an edited copy
 * as the activity result. onCreate reads the record and a "type" flag from the "bundle" extra.
 * showData fills the views, and the clickable text views open pickers that write their choice back
 * into those views. The insurance-type choice from InsuranceDialog is kept as JSON in upload.
 * Pressing layout_agree runs save, which rebuilds the record from the views, sets RESULT_OK with
 * "existingTruckBean" and finishes.
 */
package com.melrotra.erp.ui.sell;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melrotra.erp.bean.InsuranceExistTruckBean;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.newly.bean.BaseDataBean;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.SellBaseDataDialog;
import com.melrotra.erp.utils.ErpUtils;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.utils.ToolUtils;

import java.util.Map;

/**
 * 现有保险
 */
public class InsuranceExistActivity extends BaseActivity {
	private EditText et_car_brand, et_car_num, et_length, et_width, et_height,
			et_insurancegood, et_insurancebad, et_buyfee;

	private TextView tv_car_type, tv_car_category, tv_jiaoqiangxian,
			tv_business_insurance, tv_insurancefee;

	/**
	 * Record received under "existingTruckBean"; save replaces it with a newly built bean before
	 * returning it.
	 */
	private InsuranceExistTruckBean mBean;

	/**
	 * Insurance-type selection as the JSON text InsuranceDialog hands back. It is seeded from the
	 * received record, replaced on each dialog confirmation and written unchanged into the result.
	 */
	private String upload;

	private int typeId;

	/**
	 * The bundle's "type" value: 0 gives the editable layout with a save button, and any other
	 * value restyles the text views and uses the other bottom-button setup.
	 */
	private int sellType;

	/**
	 * Data of the car type last picked on this screen. It stays null until the type dialog
	 * returns, so the category picker refuses to open before then, even when showData filled in a
	 * category.
	 */
	private BaseDataBean mBaseDataBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_insuranceexist);
		Bundle bundle = getIntent().getBundleExtra("bundle");
		mBean = (InsuranceExistTruckBean) bundle
				.getSerializable("existingTruckBean");
		sellType = bundle.getInt("type");
		initView();
		showData();
		setTitle("现有车辆信息");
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
	 * Walks the view tree depth first. EditText is a TextView, so one check restyles both, and
	 * only other containers are descended into. Does nothing when sellType is 0.
	 */
	private void showSellOver(ViewGroup group) {
		if (sellType != 0) {
			int count = group.getChildCount();
			for (int i = 0; i < count; i++) {
				View v = group.getChildAt(i);
				if (v instanceof EditText || v instanceof TextView) {
					ErpUtils.changeEditextStyle(v);
				} else if (v instanceof ViewGroup) {
					showSellOver((ViewGroup) v);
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
		et_length = (EditText) findViewById(R.id.et_length);
		et_width = (EditText) findViewById(R.id.et_width);
		et_height = (EditText) findViewById(R.id.et_height);
		tv_jiaoqiangxian = (TextView) findViewById(R.id.tv_jiaoqiangxian);
		et_buyfee = (EditText) findViewById(R.id.et_buyfee);
		tv_business_insurance = (TextView) findViewById(R.id.tv_business_insurance);
		tv_insurancefee = (TextView) findViewById(R.id.tv_insurancefee);
		et_insurancegood = (EditText) findViewById(R.id.et_insurancegood);
		et_insurancebad = (EditText) findViewById(R.id.et_insurancebad);
		tv_car_type.setOnClickListener(this);
		tv_car_category.setOnClickListener(this);
		tv_jiaoqiangxian.setOnClickListener(this);
		tv_business_insurance.setOnClickListener(this);
		tv_insurancefee.setOnClickListener(this);
	}

	/**
	 * The type and category views carry their ids as tags for save to read back, because their
	 * text holds only names. Numeric fields go through String.valueOf, so a stored 0 shows as "0"
	 * rather than an empty box.
	 */
	private void showData() {
		if (mBean != null) {
			upload = mBean.getCar_insurance_type();
			et_car_brand.setText(mBean.getCar_band());
			tv_car_type.setText(mBean.getCar_type_name());
			tv_car_type.setTag(mBean.getCar_type_id());
			tv_car_category.setText(mBean.getCar_category_name());
			tv_car_category.setTag(mBean.getCar_category_id());
			et_car_num.setText(String.valueOf(mBean.getCar_quantity()));
			et_length.setText(String.valueOf(mBean.getCar_carton_size_length()));
			et_width.setText(String.valueOf(mBean.getCar_carton_size_width()));
			et_height
					.setText(String.valueOf(mBean.getCar_carton_size_height()));
			tv_jiaoqiangxian.setText(mBean.getCar_jqx_company());
			et_buyfee.setText(String.valueOf(mBean.getCar_jqx_sum_insured()));
			tv_business_insurance.setText(mBean.getCar_syx_company());
			if (HyUtil.isNoEmpty(mBean.getCar_insurance_type())) {
				tv_insurancefee.setText(InsuranceDialog
						.showInsuranceStr(String.valueOf(mBean
								.getCar_insurance_type())));
			}
			et_insurancegood.setText(mBean.getCar_insure_odds());
			et_insurancebad.setText(mBean.getCar_insure_inferior());
		}
	}

	/**
	 * Starts from a new bean, so only values set here reach the result. Empty numeric boxes skip
	 * their setter. Text such as "5,2" in the length box makes parsing throw NumberFormatException
	 * before setResult and finish, so the screen stays open with a toast, while "5.2" becomes
	 * 5.2f.
	 */
	private void save() {
		mBean = new InsuranceExistTruckBean();
		mBean.setCar_band(et_car_brand.getText().toString());
		if (!TextUtils.isEmpty(tv_car_type.getText().toString())) {

		}

		if (tv_car_type.getTag() != null) {
			mBean.setCar_type_id((Integer) tv_car_type.getTag());
		}
		mBean.setCar_type_name(tv_car_type.getText().toString());

		if (!TextUtils.isEmpty(et_car_num.getText().toString())) {
			mBean.setCar_quantity(Integer.parseInt(et_car_num.getText()
					.toString()));
		}

		if (!TextUtils.isEmpty(tv_car_type.getText().toString())) {

		}
		mBean.setCar_category_name(tv_car_category.getText().toString());
		if (tv_car_category.getTag() != null) {
			Integer typeId = (Integer) tv_car_category.getTag();
			mBean.setCar_category_id(typeId == null ? 0 : typeId);
		}

		if (!TextUtils.isEmpty(et_length.getText().toString())) {
			mBean.setCar_carton_size_length(Float.parseFloat(et_length
					.getText().toString()));
		}

		if (!TextUtils.isEmpty(et_width.getText().toString())) {
			mBean.setCar_carton_size_width(Float.parseFloat(et_width.getText()
					.toString()));
		}

		if (!TextUtils.isEmpty(et_height.getText().toString())) {
			mBean.setCar_carton_size_height(Float.parseFloat(et_height
					.getText().toString()));
		}

		mBean.setCar_jqx_company(tv_jiaoqiangxian.getText().toString());

		if (!TextUtils.isEmpty(et_buyfee.getText().toString())) {
			mBean.setCar_jqx_sum_insured(Double.parseDouble(et_buyfee.getText()
					.toString()));
		}
		mBean.setCar_syx_company(tv_business_insurance.getText().toString());

		mBean.setCar_insure_odds(et_insurancegood.getText().toString());

		mBean.setCar_insure_inferior(et_insurancebad.getText().toString());
		
		mBean.setCar_syx_sum_insured(et_buyfee.getText().toString());
		
		// If the dialog was never confirmed, this is still the value showData copied from the
		// received record.
		mBean.setCar_insurance_type(upload);

		Intent intent = new Intent();
		intent.putExtra("existingTruckBean", mBean);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * super.onClick runs first for views the base class handles; then each picker id opens its own
	 * dialog, and layout_agree saves.
	 */
	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.tv_car_type:
			ToolUtils.createBaseDataDialog(this, tv_car_type,
					ErpUtils.getSellBaseInfo(this, "type"),
					new SellBaseDataDialog.ImpData() {

						@Override
						public void getBaseData(BaseDataBean mData) {
							mBaseDataBean = mData;
							if (HyUtil.isNoEmpty(mData.getCategory())) {
								tv_car_category.setText(mData.getCategory()
										.get(0).getName());
								tv_car_category.setTag(mData.getCategory()
										.get(0).getId());
							}else{
								tv_car_category.setText("");
								tv_car_category.setTag(0);
							}
						}
					});
			break;
		case R.id.tv_car_category:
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
		case R.id.tv_jiaoqiangxian:
			ToolUtils.createBaseDataDialog(this, tv_jiaoqiangxian, ErpUtils.getSellBaseInfo(this, "insuranceData"), null);
			break;
		case R.id.tv_business_insurance:
			ToolUtils.createBaseDataDialog(this, tv_business_insurance, ErpUtils.getSellBaseInfo(this, "insuranceData"), null);
			break;
		case R.id.tv_insurancefee:
			InsuranceDialog insuranceDialog = new InsuranceDialog(this);
			// The listener is set before show so the confirmation reaches upload and the summary
			// text.
			insuranceDialog.setImpGetStr(new InsuranceDialog.ImpGetStr() {

				@Override
				public void getStrLoadData(String show, String upload) {
					Map<String, String> retMap = JSONObject.parseObject(upload, Map.class);
					InsuranceExistActivity.this.upload = upload;
					LogUtil.info(Constants.LOG_TAG, "返回来的 保险="+upload);
					tv_insurancefee.setText(show);
				}
			});
			insuranceDialog.show();
			// Any earlier selection is parsed into a map and passed to the open dialog so it
			// starts with those choices.
			if(!TextUtils.isEmpty(upload)){
				Map<String, String> map = JSONObject.parseObject(upload, Map.class);
				insuranceDialog.showData(map);
			}
			break;
		case R.id.layout_agree:
			try {
				save();
			} catch (NumberFormatException e) {
				PromptManager.showToast(getApplicationContext(), "请输入正确的数字");
			}
			break;
		}
	}

}
