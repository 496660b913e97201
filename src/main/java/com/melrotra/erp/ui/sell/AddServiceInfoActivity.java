/*
 * Edits one vehicle and repair record for a customer and returns it to the calling screen. The
 * record is prefilled from a RepairBean and an int mode read from the "bundle" extra. Car type and
 * category are chosen through SellBaseDataDialog pickers rather than typed. A picked type's
 * category list is the only source for the category picker, and each selector keeps its chosen id
 * as its view tag. A nonzero mode switches the title and the bottom buttons to view mode and
 * restyles the fields. Saving builds a new RepairBean from the views and sets it as the OK result.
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

import com.melrotra.erp.bean.RepairBean;
import com.melrotra.erp.newly.bean.BaseDataBean;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.SellBaseDataDialog;
import com.melrotra.erp.utils.ErpUtils;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.utils.ToolUtils;

public class AddServiceInfoActivity extends BaseActivity {

	private EditText et_business_scope;// 车辆作业范围
	private EditText et_cooperation_repair_unit;// 合作维修单位
	private EditText et_month_repair_costs;// 月维修费用
	private EditText et_faulty_component;// 容易故障部件
	private TextView et_car_catrgory;// 车辆类别
	private EditText et_car_brand;// 车辆品牌
	private TextView et_car_type;// 车辆类型
	private EditText et_car_num;// 车辆数量
	private EditText et_note;// 备注
	// 车辆类型ID
	private int typeId;
	// 车辆类别ID
	private int catgaryId;
	private RepairBean mBean;
	private LinearLayout layout_content;
	/**
	 * Type chosen in this session's type picker; while it is null, clicks on the category selector
	 * do nothing.
	 */
	private BaseDataBean mBaseDataBean;
	private int sellType;
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_serviceinfo);
		Bundle arg=getIntent().getBundleExtra("bundle");
		mBean=(RepairBean) arg.getSerializable("existingTruckBean");
		sellType=arg.getInt("type");
		inietiew();
		showData();
		setTitle("新增维修信息");
		this.loadingBottonView();
		this.hideBottomBtn(false, false, true);
		this.setBottonContext("保存", "");
		showSellOver((ViewGroup) findViewById(R.id.layout_content));
	}

	private void showSellOver(ViewGroup group) {
		// Because onCreate calls setTitle before this method, the view-mode title set here
		// replaces "新增维修信息".
		if (sellType!=0) {
			setTitle("查看维修信息");
			hideBottomBtn(false, true, true);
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
	private void inietiew() {
		layout_content=(LinearLayout) getView(R.id.layout_content);
		et_business_scope = (EditText) findViewById(R.id.et_business_scope);
		et_cooperation_repair_unit = (EditText) findViewById(R.id.et_cooperation_repair_unit);
		et_month_repair_costs = (EditText) findViewById(R.id.et_month_repair_costs);
		et_faulty_component = (EditText) findViewById(R.id.et_faulty_component);
		et_car_catrgory = (TextView) findViewById(R.id.et_car_catrgory);
		et_car_brand = (EditText) findViewById(R.id.et_car_brand);
		et_car_type = (TextView) findViewById(R.id.et_car_type);
		et_car_num = (EditText) findViewById(R.id.et_car_num);
		et_note = (EditText) findViewById(R.id.et_note);
		// The two car selectors are TextViews that act as pickers through onClick.
		et_car_type.setOnClickListener(this);
		et_car_catrgory.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.et_car_type:
			ToolUtils.createBaseDataDialog(AddServiceInfoActivity.this,
					et_car_type, ErpUtils.getSellBaseInfo(
							AddServiceInfoActivity.this, "type"),
					new SellBaseDataDialog.ImpData() {
						@Override
						public void getBaseData(BaseDataBean bean) {
							// Picking a type resets the category to that type's first entry (name
							// as text, id as tag). If the type has no categories, the text is
							// cleared and the tag is set to 0, so a category left over from
							// another type is not kept.
							mBaseDataBean = bean;
							AddServiceInfoActivity.this.typeId = mBaseDataBean
									.getId();
							if (bean != null && bean.getCategory() != null
									&& bean.getCategory().size() > 0) {
								et_car_catrgory.setText(bean.getCategory()
										.get(0).getName());
								et_car_catrgory.setTag(bean.getCategory().get(0).getId());
							}else{
								et_car_catrgory.setText("");
								et_car_catrgory.setTag(0);
							}
						}
					});
			break;
		case R.id.et_car_catrgory:
			// Categories are offered only from the type picked in this session, not from the
			// prefilled bean.
			if(mBaseDataBean!=null){
				if (mBaseDataBean.getCategory() != null
						&& mBaseDataBean.getCategory().size() > 0) {
					ToolUtils.createBaseDataDialog(
							AddServiceInfoActivity.this, et_car_catrgory,
							mBaseDataBean.getCategory(),
							new SellBaseDataDialog.ImpData() {
								@Override
								public void getBaseData(BaseDataBean bean) {
									// Stores the picked id. save() falls back to it only if
									// et_car_catrgory carries no tag.
									AddServiceInfoActivity.this.catgaryId = bean
											.getId();
								}
							});
				}else{
					PromptManager.showToast(getApplicationContext(), "车辆类别数据为空");
				}
			}
			break;
		case R.id.layout_agree:
			save();
			break;
		default:
			break;
		}
	}

	@SuppressLint("SetTextI18n")
	private void showData() {
		if (mBean != null) {
			et_business_scope.setText(mBean.getCar_business_scope());
			typeId=mBean.getCar_type_id();
			catgaryId=mBean.getCar_category_id();
			et_cooperation_repair_unit.setText(mBean
					.getCar_repair_unit());
			et_month_repair_costs.setText(mBean
					.getCar_repair_fees_month() + "");
			et_faulty_component.setText(mBean
					.getCar_fault_prone_parts());
			et_car_catrgory.setText(mBean.getCar_category_name());
			// Ids are kept as view tags so that save() can read back the id that belongs to the
			// displayed name.
			et_car_catrgory.setTag(mBean.getCar_category_id());
			et_car_type.setText(mBean.getCar_type_name());
			et_car_type.setTag(mBean.getCar_type_id());
			et_car_brand.setText(mBean.getCar_brand_name());
			et_car_num.setText(mBean.getCar_quantity() + "");

			et_note.setText(mBean.getRemark());
		}
	}

	private void save() {
		mBean = new RepairBean();
		mBean.setCar_business_scope(et_business_scope.getText()
				.toString());
		mBean.setCar_repair_unit(et_cooperation_repair_unit
				.getText().toString());
		// An empty cost leaves the bean's default value. Unparsable text shows a toast and returns
		// before setResult, so nothing is sent back and the page stays open.
		if (!TextUtils.isEmpty(et_month_repair_costs.getText()
				.toString())) {
			try {
				mBean.setCar_repair_fees_month(Double
						.parseDouble(et_month_repair_costs.getText()
								.toString()));
			} catch (NumberFormatException e) {
				PromptManager.showToast(getApplicationContext(), "月维修费用格式不正确");
				return;
			}
		}
		mBean.setCar_fault_prone_parts(et_faulty_component.getText()
				.toString());
		mBean.setCar_brand_name(et_car_brand.getText()
				.toString());
		if(TextUtils.isEmpty(et_car_type.getText().toString())){
			
		}
		// Tag first, from showData or the pickers, then a positive typeId; otherwise the bean
		// keeps its default id. The tag holds an Integer, which the (int) cast unboxes.
		if(et_car_type.getTag()!=null){
			mBean.setCar_type_id((int)et_car_type.getTag());
		}else if(typeId>0){
			mBean.setCar_type_id(typeId);
		}
		mBean.setCar_type_name(et_car_type.getText().toString().trim());
		if(TextUtils.isEmpty(et_car_catrgory.getText().toString())){
			
		}
		// The same order applies here. After picking a type with no categories the tag is 0 and
		// non-null, so 0 is written and catgaryId is ignored.
		if(et_car_catrgory.getTag()!=null){
			mBean.setCar_category_id((int)et_car_catrgory.getTag());
		}else if(catgaryId>0){
			mBean.setCar_category_id(catgaryId);
		}
		mBean.setCar_category_name(et_car_catrgory.getText().toString().trim());
		// An empty quantity becomes 0; otherwise the text is parsed, for example "12" stores 12.
		if(TextUtils.isEmpty(et_car_num.getText().toString())){
			mBean.setCar_quantity(0);
		}else{
			mBean.setCar_quantity(Integer.parseInt(et_car_num.getText()
					.toString()));
		}
		
		mBean.setRemark(et_note.getText().toString());
		Intent intent = new Intent();
		// The result uses the same key that the caller used to pass the record in.
		intent.putExtra("existingTruckBean", mBean);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	@Override
	protected void onErrorResponse() {
		super.onErrorResponse();
		// On a failed request the content layout is handed to showNoDataLly.
		this.showNoDataLly(layout_content);
	}
}
