/*
 * Shows an editable form about a repair shop's qualifications, workstations, brands, insurer and
 * parts suppliers, and returns what the user typed to the calling screen. onCreate reads a
 * serialized bean and an int mode from the "bundle" extra. initView looks up the fields, showData
 * prefills them from the bean, and showSellOver restyles every text view when the mode is nonzero.
 * Pressing the save button builds a new FittingBean from the field text, sets it as the OK result
 * under "existingTruckBean" and finishes.
 */
package com.melrotra.erp.ui.sell;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.bean.ExistingTruckBean;
import com.melrotra.erp.bean.FittingBean;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ErpUtils;
import com.melrotra.erp.utils.PromptManager;

public class AddFittingActivity extends BaseActivity {

	private EditText et_aptitude;// 维修资质
	private EditText et_num;// 维修工位数量
	private EditText et_brand;// 主要维修车辆品牌
	private EditText et_type;// 客户车辆类型
	private EditText et_insurance;// 保险公司
	private EditText et_fitting_brand;// 使用配件品牌
	private EditText et_supplier;// 配件供应商
	private EditText et_advantage;// 与配件供应商合作优势
	private EditText et_note;// 备注
	
	private LinearLayout layout_content;
	// 车辆类别ID
	private int catgaryeId;
	private int typeId;
	
	/**
	 * Bean passed in by the caller for prefilling; save() replaces it with a fresh FittingBean
	 * that is sent back.
	 */
	private ExistingTruckBean mFittingBean;
	/**
	 * Mode from the "type" entry; any nonzero value makes showSellOver restyle the form's text
	 * views.
	 */
	private int sellType;
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addfitting);
		// Both values come from a nested Bundle stored under the "bundle" extra, so callers must
		// pack them there rather than as plain Intent extras.
		Bundle arg=getIntent().getBundleExtra("bundle");
		mFittingBean=(ExistingTruckBean) arg.getSerializable("existingTruckBean");
		sellType=arg.getInt("type");
		setTitle("新增配件信息");
		// initView must run before showData, because showData writes into the fields that initView
		// looks up.
		initView();
		showData();
		this.loadingBottonView();
		this.hideBottomBtn(false, false, true);
		this.setBottonContext("保存", "");
		showSellOver((ViewGroup) findViewById(R.id.layout_content));
	}
	/**
	 * 遍历view里所有元素，判断是否显示过过期
	 * @param group
	 */
	private void showSellOver(ViewGroup group) {
		// Depth-first walk: text views (EditText is a TextView subclass) get ErpUtils styling and
		// nested groups are recursed into; with sellType 0 the form is left unchanged.
		if(sellType!=0){
			int count = group.getChildCount();
			for (int i = 0; i < count; i++) {
				View v = group.getChildAt(i);
				if (v instanceof EditText||v instanceof TextView) {
					ErpUtils.changeEditextStyle(v);
				} else if (v instanceof ViewGroup) {
					showSellOver((ViewGroup) v);
				}
			}
		}
	}
	@Override
	public void initView() {
		layout_content=(LinearLayout) getView(R.id.layout_content);
		et_aptitude = (EditText) findViewById(R.id.et_aptitude);
		et_num= (EditText) findViewById(R.id.et_num);
		et_brand = (EditText) findViewById(R.id.et_brand);
		et_type = (EditText) findViewById(R.id.et_type);
		et_insurance = (EditText) findViewById(R.id.et_insurance);
		et_fitting_brand = (EditText) findViewById(R.id.et_fitting_brand);
		et_supplier = (EditText) findViewById(R.id.et_supplier);
		et_advantage = (EditText) findViewById(R.id.et_advantage);
		et_note = (EditText) findViewById(R.id.et_note);
	}

	@SuppressLint("SetTextI18n")
	private void showData() {
		if (mFittingBean != null) {
			et_aptitude.setText(mFittingBean.getRepair_qualification());
			typeId=mFittingBean.getCar_type_id();
			catgaryeId=mFittingBean.getCar_category_id();
			// Appending "" passes a CharSequence, so a count of 3 displays "3" instead of being
			// treated as a resource id by setText(int).
			et_num.setText(mFittingBean.getRepair_work_number()+"");
			et_brand.setText(mFittingBean.getRepair_brand());
			et_type.setText(mFittingBean.getRepair_car_type());
			et_insurance.setText(mFittingBean.getInsurance_company());
			et_fitting_brand.setText(mFittingBean.getRun_fitting_brand());
			et_supplier.setText(mFittingBean.getFitting_supplier());
			et_advantage.setText(mFittingBean.getFitting_supplier_odds());
			et_note.setText(mFittingBean.getRemark());
		}
	}
	
	private void save(){
		// A new bean is built each time, so values of the incoming bean that this form does not
		// edit, such as the type and category ids read in showData, are not copied into the
		// result.
		mFittingBean =new FittingBean();
		mFittingBean.setRepair_qualification(et_aptitude.getText()
				.toString());
		// An empty count is stored as 0. Text such as "3a" makes parseInt throw
		// NumberFormatException, which onClick turns into a toast, and the page stays open.
		if(TextUtils.isEmpty(et_num.getText().toString())){
			mFittingBean.setRepair_work_number(0);
		}else{
			mFittingBean.setRepair_work_number(Integer.parseInt(et_num.getText().toString()));
		}
		mFittingBean.setRepair_brand(et_brand.getText().toString());
		mFittingBean.setRepair_car_type(et_type.getText().toString());
		mFittingBean.setInsurance_company(et_insurance.getText()
				.toString());
		mFittingBean.setRun_fitting_brand(et_fitting_brand
				.getText().toString());
		mFittingBean
				.setFitting_supplier(et_supplier.getText().toString());
		mFittingBean.setFitting_supplier_odds(et_advantage
				.getText().toString());
		mFittingBean.setRemark(et_note.getText().toString());
		
		Intent intent=new Intent();
		// The result uses the same key that the caller used to pass the bean in.
		intent.putExtra("existingTruckBean", mFittingBean);
		setResult(Activity.RESULT_OK,intent);
		finish();
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.layout_agree:
			// The catch covers the number parse in save(); when it fires, setResult and finish are
			// never reached.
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
	
	@Override
	protected void onErrorResponse() {
		super.onErrorResponse();
		// On a failed request the content layout is handed to showNoDataLly instead of showing the
		// form.
		this.showNoDataLly(layout_content);
	}
}
