/*
 * Shows the expected-insurance part of a vehicle record and returns the edited values as the
 * activity result. onCreate reads "expectTruckBean" and "type" from the "bundle" extra. showData
 * fills the views, and pickers and InsuranceDialog write choices back into them, with the dialog's
 * JSON kept in upload. layout_agree runs save, which builds an InsuranceExpectTruckBean, returns
 * it under "expectTruckBean" with RESULT_OK and finishes.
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
import com.melrotra.erp.bean.ExpectTruckBean;
import com.melrotra.erp.bean.InsuranceExpectTruckBean;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ErpUtils;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.ToolUtils;

import java.util.Map;

/**
 * 期望保险
 */
public class InsuranceExpectActivity extends BaseActivity {

	private TextView tv_jiaoqiangxian, tv_business_insurance, tv_insurancefee,
			tv_recommend_company;

	private EditText et_insurance_suggest, et_insurancegood, et_note;

	/**
	 * Insurance-type JSON from InsuranceDialog, seeded from the received record. The text "false"
	 * counts as no selection both when displaying and when restoring the dialog.
	 */
	private String upload;

	/**
	 * 0 gives the editable layout with a save button; any other value restyles the text views
	 * through showSellOver.
	 */
	private int sellType;

	/**
	 * Holds the received record, then the InsuranceExpectTruckBean built by save; only that new
	 * bean is returned.
	 */
	private ExpectTruckBean mInusranExpectBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_insuranceexpect);
		Bundle bundle = getIntent().getBundleExtra("bundle");
		mInusranExpectBean = (ExpectTruckBean) bundle
				.getSerializable("expectTruckBean");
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
	 * Same depth-first restyle as on the existing-vehicle screen, skipped entirely when sellType
	 * is 0.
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
		tv_jiaoqiangxian = (TextView) findViewById(R.id.tv_jiaoqiangxian);
		tv_business_insurance = (TextView) findViewById(R.id.tv_business_insurance);
		tv_insurancefee = (TextView) findViewById(R.id.tv_insurancefee);
		tv_recommend_company = (TextView) findViewById(R.id.tv_recommend_company);
		et_insurance_suggest = (EditText) findViewById(R.id.et_insurance_suggest);
		et_insurancegood = (EditText) findViewById(R.id.et_insurance_good);
		et_note = (EditText) findViewById(R.id.et_note);
		tv_jiaoqiangxian.setOnClickListener(this);
		tv_business_insurance.setOnClickListener(this);
		tv_recommend_company.setOnClickListener(this);
		tv_insurancefee.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.tv_jiaoqiangxian:
			ToolUtils.createBaseDataDialog(this, tv_jiaoqiangxian, ErpUtils.getSellBaseInfo(this, "insuranceData"), null);
			break;
		case R.id.tv_business_insurance:
			ToolUtils.createBaseDataDialog(this, tv_business_insurance, ErpUtils.getSellBaseInfo(this, "insuranceData"), null);
			break;
		case R.id.tv_insurancefee:
			InsuranceDialog insuranceDialog = new InsuranceDialog(this);
			insuranceDialog.setImpGetStr(new InsuranceDialog.ImpGetStr() {

				@Override
				public void getStrLoadData(String show, String upload) {
					InsuranceExpectActivity.this.upload = upload;
					tv_insurancefee.setText(show);
				}
			});
			insuranceDialog.show();
			// A stored "false" is skipped like an empty value, so fastjson only parses other text.
			if(!TextUtils.isEmpty(upload) && !upload.equals("false")){
				Map<String, String> map = JSONObject.parseObject(upload, Map.class);
				insuranceDialog.showData(map);
			}
			break;
		case R.id.tv_recommend_company:
			ToolUtils.createBaseDataDialog(this, tv_recommend_company, ErpUtils.getSellBaseInfo(this, "insuranceData"), null);
			break;
		case R.id.layout_agree:
			save();
			break;
		}
	}

	/**
	 * The insurance summary appears only when the stored type is neither empty nor "false"; the
	 * other views take the record's text directly.
	 */
	private void showData() {
		if (mInusranExpectBean != null) {
			upload = mInusranExpectBean.getH_car_insurance_type();
			tv_jiaoqiangxian.setText(mInusranExpectBean.getH_car_jqx_company());
			tv_business_insurance.setText(mInusranExpectBean
					.getH_car_syx_company());
			if (HyUtil.isNoEmpty(mInusranExpectBean.getH_car_insurance_type()) && !mInusranExpectBean.getH_car_insurance_type().equals("false")) {
				tv_insurancefee.setText(InsuranceDialog
						.showInsuranceStr(mInusranExpectBean
								.getH_car_insurance_type()));
			}
			tv_recommend_company.setText(mInusranExpectBean
					.getH_car_insure_company());
			et_insurance_suggest.setText(mInusranExpectBean
					.getH_car_insure_adivce());
			et_insurancegood.setText(mInusranExpectBean.getH_car_teamwork_odds());
			et_note.setText(mInusranExpectBean.getH_car_remark());
		}
	}

	/**
	 * Every value is copied as text, so nothing is parsed and saving cannot fail on input. upload
	 * is written as held, coming either from the record or from the dialog.
	 */
	private void save() {
		mInusranExpectBean = new InsuranceExpectTruckBean();
		mInusranExpectBean.setH_car_jqx_company(tv_jiaoqiangxian.getText()
				.toString());
		mInusranExpectBean.setH_car_syx_company(tv_business_insurance.getText()
				.toString());
		mInusranExpectBean.setH_car_insurance_type(upload);
		mInusranExpectBean.setH_car_insure_company(tv_recommend_company
				.getText().toString());
		mInusranExpectBean.setH_car_insure_adivce(et_insurance_suggest.getText()
				.toString());
		mInusranExpectBean.setH_car_teamwork_odds(et_insurancegood.getText()
				.toString());
		mInusranExpectBean.setH_car_remark(et_note.getText().toString());

		Intent intent = new Intent();
		intent.putExtra("expectTruckBean", mInusranExpectBean);
		setResult(RESULT_OK, intent);
		finish();
	}

}
