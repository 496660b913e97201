/*
 * Android screen for viewing and editing the expected vehicle for a sale, held in an
 * ExpectTruckBean. onCreate reads the bean and a type from the intent's "bundle" extra and builds
 * the views; showData copies the bean into the fields. Picker dialogs and a radio group update the
 * fields and the shared typeId, catgoryId, isload and mBaseDataBean. On the agree button, save
 * builds a new bean from the fields and returns it as the result under "expectTruckBean". When the
 * type is nonzero, every text field is restyled through ErpUtils.changeEditextStyle.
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

import com.melrotra.erp.bean.ExpectTruckBean;
import com.melrotra.erp.newly.bean.BaseDataBean;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.MyTimeDialog;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.SellBaseDataDialog;
import com.melrotra.erp.utils.ErpUtils;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.utils.ToolUtils;

/**
 * 销售 ： 期望车辆信息
 * **/
public class CarExpectInfoActivity extends BaseActivity {
	
	private EditText et_car_brand,et_car_num,et_length,et_width,et_height,et_drive,et_prices,et_power,et_cab_type,et_payment_ratio
	     ,et_overrun_points,et_car_weight,et_oil_consumption,et_note,et_speed_ratio;
	private TextView tv_car_type,tv_car_category,tv_payment,tv_speed,tv_time,tv_traffic;
	private RadioGroup rg_payway;
	private ExpectTruckBean bean;
	private BaseDataBean mBaseDataBean;
	private LinearLayout layout_content;
	private int sellType;

	/**
	 * Fallback ids for save, used only when the matching view has no tag and the id is above zero;
	 * the dialog callbacks and showData keep them current.
	 */
	private int typeId, catgoryId;
	/**
	 * Loan flag written to is_loan: 1 while rb_paywayyes is checked, 2 for any other choice; it
	 * starts at 1 when nothing was loaded.
	 */
	private int isload = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car_expect_info);
		// The launching intent must carry a "bundle" extra; the bean inside may be absent, and
		// then showData leaves every field empty.
		Bundle bundle = getIntent().getBundleExtra("bundle");
		setTitle("期望车辆信息");
		bean = (ExpectTruckBean) bundle.getSerializable("expectTruckBean");
		sellType = bundle.getInt("type");
		// initView must run before showData, because showData writes into the views and the radio
		// group that initView looks up.
		initView();
		showData();
        loadingBottonView();
		// Type 0 gets the bottom button labelled "保存"; any other type shows a different set of
		// bottom buttons.
		if(sellType == 0){
			hideBottomBtn(false, false, true);
			setBottonContext("保存", "");
		} else {
			hideBottomBtn(false, true, true);
		}
		showSellOver((ViewGroup) findViewById(R.id.layout_content));
	}

	/**
	 * Walks the view tree depth-first and restyles each text view, which includes EditText as a
	 * subclass; other containers are searched recursively. Does nothing when sellType is 0.
	 */
	private void showSellOver(ViewGroup v) {
		if (sellType != 0) {
			int count = v.getChildCount();
			for (int i = 0; i < count; i++) {
				View v1 = v.getChildAt(i);
				if (v1 instanceof EditText || v1 instanceof TextView) {
					ErpUtils.changeEditextStyle(v1);
				} else if (v1 instanceof ViewGroup) {
					showSellOver((ViewGroup) v1);
				}
			}
		}
	}

	@Override
	public void initView() {
		layout_content=(LinearLayout) getView(R.id.layout_content);
		et_car_brand=(EditText) findViewById(R.id.et_car_brand);
		tv_car_type=(TextView) findViewById(R.id.tv_car_type);
		et_car_num=(EditText) findViewById(R.id.et_car_num);
		tv_car_category=(TextView) findViewById(R.id.tv_car_category);
		et_length=(EditText) findViewById(R.id.et_length);
		et_width=(EditText) findViewById(R.id.et_width);
		et_height=(EditText) findViewById(R.id.et_height);
		et_drive=(EditText) findViewById(R.id.et_drive);
		et_prices=(EditText) findViewById(R.id.et_prices);
		et_power=(EditText) findViewById(R.id.et_power);
		tv_payment=(TextView) findViewById(R.id.tv_payment);
		et_cab_type=(EditText) findViewById(R.id.et_cab_type);
		et_payment_ratio=(EditText) findViewById(R.id.et_payment_ratio);
		et_overrun_points=(EditText) findViewById(R.id.et_overrun_points);
		et_car_weight=(EditText) findViewById(R.id.et_car_weight);
		tv_speed=(TextView) findViewById(R.id.tv_speed);
		et_oil_consumption=(EditText) findViewById(R.id.et_oil_consumption);
		tv_time=(TextView) findViewById(R.id.tv_time);
		et_note=(EditText) findViewById(R.id.et_note);
		et_speed_ratio=(EditText) findViewById(R.id.et_speed_ratio);
		tv_traffic=(TextView) findViewById(R.id.tv_traffic);


		rg_payway = (RadioGroup) findViewById(R.id.rg_payway);
		rg_payway.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.rb_paywayyes) {
					isload = 1;
				} else {
					isload = 2;
				}
			}
		});
		
		// All six pickers share this activity's onClick, which dispatches on the view id.
		tv_time.setOnClickListener(this);
		tv_car_type.setOnClickListener(this);
		tv_car_category.setOnClickListener(this);
		tv_traffic.setOnClickListener(this);
		tv_speed.setOnClickListener(this);
		tv_payment.setOnClickListener(this);
	}

	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_car_type:
			// Picking a type keeps the whole entry for the category picker and preselects its
			// first category. If the type has no categories, the category text is cleared and both
			// the tag and catgoryId become 0.
			ToolUtils.createBaseDataDialog(this, tv_car_type, ErpUtils.getSellBaseInfo(this, "type"),new SellBaseDataDialog.ImpData() {
				@Override
				public void getBaseData(BaseDataBean baseData) {
					mBaseDataBean = baseData;
					typeId = baseData.getId();
					if (HyUtil.isNoEmpty(baseData.getCategory())) {
						BaseDataBean ctbean = (BaseDataBean) baseData.getCategory().get(0);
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
			// The category picker opens only after a type was picked on this screen, since
			// mBaseDataBean is set only by the type callback. If that type has no categories, it
			// shows a toast and sets "全部" with id 0.
			if (mBaseDataBean != null) {
				if (mBaseDataBean.getCategory() != null
						&& mBaseDataBean.getCategory().size() > 0) {
					ToolUtils.createBaseDataDialog(this, tv_car_category,
							mBaseDataBean.getCategory(), new SellBaseDataDialog.ImpData() {
								@Override
								public void getBaseData(BaseDataBean baseData) {
									// This callback updates only the text and catgoryId, while
									// save reads the view's tag before falling back to catgoryId.
									tv_car_category.setText(baseData.getName());
									catgoryId = baseData.getId();
								}
							});
				} else {
					PromptManager.showToast(getApplicationContext(), "车辆类别数据为空");
					catgoryId = 0;
					tv_car_category.setText("全部");
				}
			}
			break;
		case R.id.tv_payment:
			// Choices come from the payment_method array. save maps the text "全款" to 1 and any
			// other non-empty text to 2.
			ToolUtils.createStrDialog(this, tv_payment, getResources().getStringArray(R.array.payment_method));
			break;
		case R.id.tv_speed:
			ToolUtils.createBaseDataDialog(this, tv_speed, ErpUtils.getSellBaseInfo(this, "speed"),null);
			break;
		case R.id.tv_time:
			
			// The dialog is shown first and then given the current text of tv_time, so it opens on
			// the date already entered.
			MyTimeDialog timeChoiceDialog = new MyTimeDialog(context, R.style.MyListDialog);
			timeChoiceDialog.setImpGetDate(new MyTimeDialog.ImpGetDate() {
				@Override
				public void getDate(String date) {
					tv_time.setText(date);
				}
			});
			timeChoiceDialog.show();
			timeChoiceDialog.setBaythdy(true);
			timeChoiceDialog.setDate(tv_time.getText().toString());

			break;
		case R.id.tv_traffic:
			ToolUtils.createBaseDataDialog(this, tv_traffic, ErpUtils.getSellBaseInfo(this, "roadCondition"),null);
			break;
		// Bad numeric input makes save throw before finish, so the toast appears and the screen
		// stays open for correction.
		case R.id.layout_agree:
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

	private void showData() {

		if (bean != null) {
			tv_car_type.setTag(bean.getH_car_type_id());
			tv_car_category.setTag(bean.getH_car_category_id());
			typeId = bean.getH_car_type_id();
			catgoryId = bean.getH_car_category_id();
			et_car_brand.setText(bean.getH_car_band());
			tv_car_type.setText(bean.getH_car_type_name());
			tv_car_category.setText(bean.getH_car_category_name());
			et_car_num.setText(bean.getH_car_quantity());
			et_length.setText(String.valueOf(bean.getH_car_carton_size_length()));
			et_width.setText(String.valueOf(bean.getH_car_carton_size_width()));
			et_height.setText(String.valueOf(bean.getH_car_carton_size_height()));
			et_drive.setText(bean.getH_car_drive());
			et_prices.setText(String.valueOf(bean.getH_car_price()));
			et_power.setText(String.valueOf(bean.getH_car_power()));
			// A stored pay way n above 0 picks array entry n-1; for example, 2 shows the second
			// entry. 0 leaves the text empty.
			if (bean.getH_car_pay_way() > 0) {
				tv_payment.setText(getResources().getStringArray(R.array.payment_method)[bean.getH_car_pay_way()-1]);
			}
			et_cab_type.setText(bean.getH_car_cab_type());
			et_payment_ratio.setText(bean.getH_car_down_payment_ratio());
			et_overrun_points.setText(String.valueOf(bean.getH_car_overrun_points()));
			// Maps is_loan to a child index of the radio group: 0 or 1 gives index 0, and 2 gives
			// index 1. This relies on the buttons being direct children in that order.
			int currInex = bean.getH_car_is_loan() == 0 ? 0 : bean.getH_car_is_loan() - 1;
			RadioButton rb = (RadioButton) rg_payway.getChildAt(currInex);
			rb.setChecked(true);
			et_car_weight.setText(String.valueOf(bean.getH_car_weight()));
			tv_speed.setText(bean.getH_car_speed());
			et_oil_consumption.setText(String.valueOf(bean.getH_car_oil_consumption()));
			tv_time.setText(bean.getH_car_predict_buy_time());
			et_note.setText(bean.getH_car_special_request());
			if (HyUtil.isNoEmpty(bean.getH_car_speed_ratio())) {
				et_speed_ratio.setText(bean.getH_car_speed_ratio());
			}
			tv_traffic.setText(bean.getH_car_road_transport());

		}

	}

	/**向主界面返回期望车辆信息*/
	private void save() {
		// A fresh bean is built, so any field left empty keeps the bean's default value rather
		// than the value loaded in showData.
		bean=new ExpectTruckBean();
		
		bean.setH_car_band(et_car_brand.getText().toString().trim());
		// The view tag wins over typeId; the cast works because tags are only set from int ids.
		if (tv_car_type.getTag() != null) {
			bean.setH_car_type_id((Integer) tv_car_type.getTag());
		} else if (typeId > 0) {
			bean.setH_car_type_id(typeId);
		}
		bean.setH_car_type_name(tv_car_type.getText().toString().trim());
		String quantity = et_car_num.getText().toString().trim();
		// Quantity is kept only when it is non-empty and passes HyUtil.isNumber; otherwise it
		// stays unset.
		if (HyUtil.isNoEmpty(quantity) && HyUtil.isNumber(quantity)) {
			bean.setH_car_quantity(quantity);
		}
		if (tv_car_category.getTag() != null) {
			bean.setH_car_category_id((Integer) tv_car_category.getTag());
		} else if (catgoryId > 0) {
			bean.setH_car_category_id(catgoryId);
		}
		bean.setH_car_category_name(tv_car_category.getText().toString()
				.trim());
		String length =  et_length.getText().toString().trim();
		if(HyUtil.isNoEmpty(length)){
			// Float.parseFloat throws NumberFormatException on text such as "abc", which onClick
			// catches.
			bean.setH_car_carton_size_length(Float.parseFloat(length));
		}
		String width = et_width.getText().toString().trim();
		if (HyUtil.isNoEmpty(width)) {
			bean.setH_car_carton_size_width(Float.parseFloat(width));
		}
		String height = et_height.getText().toString().trim();
		if (HyUtil.isNoEmpty(height)) {
			bean.setH_car_carton_size_height(Float.parseFloat(height));
		}
		bean.setH_car_drive(et_drive.getText().toString().trim());
		String price = et_prices.getText().toString().trim();
		if (HyUtil.isNoEmpty(price)) {
			bean.setH_car_price(Float.parseFloat(price));
		}
		String power = et_power.getText().toString().trim();
		if (HyUtil.isNoEmpty(power)) {
			// Power and overrun points use Integer.parseInt, so a decimal such as "12.5" also
			// triggers the number toast.
			bean.setH_car_power(Integer.parseInt(power));
		}
		String payway = tv_payment.getText().toString();
		if (HyUtil.isNoEmpty(payway)) {
			bean.setH_car_pay_way(payway.equals("全款") ? 1 : 2);
		}

		bean.setH_car_cab_type(et_cab_type.getText().toString().trim());

		String payment_ratio = et_payment_ratio.getText().toString().trim();
		bean.setH_car_down_payment_ratio(payment_ratio);

		String points = et_overrun_points.getText().toString().trim();
		if (HyUtil.isNoEmpty(points)) {
			bean.setH_car_overrun_points(Integer.parseInt(points));
		}
		// The loan flag is always written, even if the user never touched the radio group.
		bean.setH_car_is_loan(isload);
		
		String weight = et_car_weight.getText().toString().trim();
		if(HyUtil.isNoEmpty(weight)){
			bean.setH_car_weight(Float.parseFloat(weight));
		}
	  
		bean.setH_car_speed(tv_speed.getText().toString());
		String oil =  et_oil_consumption.getText().toString().trim();
		if(HyUtil.isNoEmpty(oil)){
			bean.setH_car_oil_consumption(Float.parseFloat(oil));
		}
		bean.setH_car_predict_buy_time(tv_time.getText().toString());
		bean.setH_car_special_request(et_note.getText().toString().trim());
		String speed_ratio = et_speed_ratio.getText().toString().trim();
		if(HyUtil.isNoEmpty(speed_ratio)){
			bean.setH_car_speed_ratio(speed_ratio);
		}
		bean.setH_car_road_transport(tv_traffic.getText().toString());
		// The result goes back under the same key the caller used to pass the bean in.
		Intent mIntent = new Intent();
		mIntent.putExtra("expectTruckBean", bean);
		setResult(RESULT_OK, mIntent);
		finish();



	}

	@Override
	protected void onErrorResponse() {
		super.onErrorResponse();
		  // On a failed request, the no-data view is shown inside the content layout.
		  showNoDataLly(layout_content);
	}

}
