/*
 * An edit form for an expected-truck record. onCreate reads a serialized AnchoredExpectTruckBean
 * and an int mode from the intent's "bundle" extra, fills the views through showData, and sets up
 * the bottom bar by mode. In mode 0 the agree button calls save, which builds a fresh bean from
 * the views and returns it under the same "expectTruckBean" key before finishing. In any other
 * mode, showSellOver restyles every text view in the content layout. The type picker caches the
 * chosen type in mBaseDataBean, and the category picker reads its categories from there. The
 * views' tags carry the ids that save prefers.
 */
package com.melrotra.erp.ui.sell;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melrotra.erp.bean.AnchoredExpectTruckBean;
import com.melrotra.erp.newly.bean.BaseDataBean;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.SellBaseDataDialog;
import com.melrotra.erp.utils.ErpUtils;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.utils.ToolUtils;

public class AnchoredExpectTruckActivity extends BaseActivity {

	/**
	 * Numeric inputs here are parsed only in save; the free-text ones are copied as entered.
	 */
	private EditText et_brand, et_trucknum, et_anchoredage, et_ancheoredfee,
			et_renewal_securitydeposit, et_safety_securitydeposit,
			et_checktruckfee, et_checkcardfee, et_twoweihufee, et_otherfee,
			et_advantage, et_anchoredgood, et_anchoredbad, et_rentfee, et_note;
	private TextView tv_trucktype, tv_truckcategory;
	private AnchoredExpectTruckBean mAnchoredExpectBean;
	private BaseDataBean mBaseDataBean;
	/**
	 * Mode read from the intent: 0 means editable with a save button, and any other value means
	 * the restyled view-only layout.
	 */
	private int sellType;
	/**
	 * Fallback ids taken from the loaded bean in showData. save uses them only when the matching
	 * view has no tag.
	 */
	private int catgaryId, typeId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_anchored_expecttruck);

		// Callers must put a Bundle under "bundle"; if it is missing, the next statement
		// dereferences null.
		Bundle bundle = getIntent().getBundleExtra("bundle");
		mAnchoredExpectBean = (AnchoredExpectTruckBean) bundle
				.getSerializable("expectTruckBean");

		// Bundle.getInt returns 0 for an absent key, so a caller that omits "type" gets the
		// editable mode.
		sellType = bundle.getInt("type");

		// initView must run before showData, because showData writes into the views that initView
		// looks up.
		initView();
		showData();

		setTitle("期望车辆信息");
		loadingBottonView();
		if (sellType == 0) {
			hideBottomBtn(false, false, true);
			setBottonContext(R.string.save, 0);
		} else {
			hideBottomBtn(false, true, true);
		}
		// Runs after showData, so the restyling applies to views that already hold the loaded
		// values.
		showSellOver((ViewGroup) findViewById(R.id.layout_content));
	}

	@Override
	public void initView() {
		et_brand = (EditText) findViewById(R.id.et_brand);
		tv_trucktype = (TextView) findViewById(R.id.tv_trucktype);
		et_trucknum = (EditText) findViewById(R.id.et_trucknum);
		tv_truckcategory = (TextView) findViewById(R.id.tv_truckcategory);
		et_anchoredage = (EditText) findViewById(R.id.et_anchored_age);
		et_ancheoredfee = (EditText) findViewById(R.id.et_anchored_fee);
		et_safety_securitydeposit = (EditText) findViewById(R.id.et_safety_securitydeposit);
		et_renewal_securitydeposit = (EditText) findViewById(R.id.et_renewal_securitydeposit);
		et_checktruckfee = (EditText) findViewById(R.id.et_checktruckfee);
		et_checkcardfee = (EditText) findViewById(R.id.et_checkcardfee);
		et_twoweihufee = (EditText) findViewById(R.id.et_twoweihufee);
		et_rentfee = (EditText) findViewById(R.id.et_rentfee);
		et_otherfee = (EditText) findViewById(R.id.et_otherfee);
		et_advantage = (EditText) findViewById(R.id.et_advantage);
		et_anchoredgood = (EditText) findViewById(R.id.et_anchored_good);
		et_anchoredbad = (EditText) findViewById(R.id.et_anchored_bad);
		et_note = (EditText) findViewById(R.id.et_note);

		tv_trucktype.setOnClickListener(this);
		tv_truckcategory.setOnClickListener(this);
	}

	/**
	 * Walks the view tree recursively. EditText is a subclass of TextView, so the first branch
	 * catches every text view, and only non-text containers are descended into. In mode 0 the walk
	 * does nothing.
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
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_trucktype:
			// On a type pick, the callback keeps the whole result so the category picker can list
			// its categories. It also preselects the first category, setting that category's name
			// and id on the category view. With no categories it clears the text and sets tag 0.
			ToolUtils.createBaseDataDialog(this, tv_trucktype,
					ErpUtils.getSellBaseInfo(this, "type"),
					new SellBaseDataDialog.ImpData() {
						@Override
						public void getBaseData(BaseDataBean result) {
							mBaseDataBean = result;
							if (result.getCategory() != null
									&& result.getCategory().size() > 0) {
								tv_truckcategory.setText(result.getCategory()
										.get(0).getName());
								tv_truckcategory.setTag(result.getCategory()
										.get(0).getId());
							} else {
								tv_truckcategory.setText("");
								tv_truckcategory.setTag(0);
							}
						}
					});
			break;
		case R.id.tv_truckcategory:
			// The category list exists only after a type has been picked in this session. Before
			// that, for example on a record loaded through showData, tapping the category does
			// nothing.
			if (mBaseDataBean != null) {
				if (mBaseDataBean.getCategory() != null
						&& mBaseDataBean.getCategory().size() > 0) {
					ToolUtils.createBaseDataDialog(this, tv_truckcategory,
							mBaseDataBean.getCategory(), new SellBaseDataDialog.ImpData() {
								@Override
								public void getBaseData(BaseDataBean result) {
									// This stores the id only in catgaryId. save reads the view's
									// tag first, so catgaryId is used only when that tag is null.
									catgaryId = result.getId();
								}
							});
					break;
				} else {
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

	private void save() {
		// A new bean replaces the incoming one, so any bean fields not set below keep a new bean's
		// defaults.
		mAnchoredExpectBean = new AnchoredExpectTruckBean();
		mAnchoredExpectBean.setH_car_band(et_brand.getText().toString());
		if (TextUtils.isEmpty(tv_trucktype.getText().toString())) {

		}
		// The tag wins over typeId. For example, a loaded record with type id 5 has tag 5, so 5 is
		// stored even though typeId is also 5.
		if (tv_trucktype.getTag() != null) {
			mAnchoredExpectBean.setH_car_type_id((Integer) tv_trucktype
					.getTag());
		} else if (typeId > 0) {
			mAnchoredExpectBean.setH_car_type_id(typeId);
		}
		mAnchoredExpectBean.setH_car_type_name(tv_trucktype.getText()
				.toString().trim());
		mAnchoredExpectBean.setH_car_quantity(et_trucknum.getText().toString());

		if (TextUtils.isEmpty(tv_truckcategory.getText().toString())) {

		}
		if (tv_truckcategory.getTag() != null) {
			mAnchoredExpectBean.setH_car_category_id((Integer) tv_truckcategory
					.getTag());
		} else if (catgaryId > 0) {
			mAnchoredExpectBean.setH_car_category_id(catgaryId);
		}
		mAnchoredExpectBean.setH_car_category_name(tv_truckcategory.getText()
				.toString());
		// Any unparsable number, such as "12a" in a fee field, aborts the whole save: a toast is
		// shown, no result is set and the activity stays open.
		try {
		// Empty fields are skipped, so they keep the new bean's default value rather than causing
		// a parse error.
		if (!TextUtils.isEmpty(et_anchoredage.getText().toString())) {
			mAnchoredExpectBean.setH_car_affiliated_limit(Integer
					.parseInt(et_anchoredage.getText().toString()));
		}
		if (!TextUtils.isEmpty(et_ancheoredfee.getText().toString())) {
			mAnchoredExpectBean.setH_car_affiliated_fee(Double
					.parseDouble(et_ancheoredfee.getText().toString()));
		}
		if (!TextUtils.isEmpty(et_safety_securitydeposit.getText().toString())) {
			mAnchoredExpectBean.setH_car_safety_bail(Double
					.parseDouble(et_safety_securitydeposit.getText()
							.toString()));
		}
		if (!TextUtils.isEmpty(et_renewal_securitydeposit.getText().toString())) {
			mAnchoredExpectBean.setH_car_renew_bail(Double
					.parseDouble(et_renewal_securitydeposit.getText()
							.toString()));
		}
		if (!TextUtils.isEmpty(et_checktruckfee.getText().toString())) {
			mAnchoredExpectBean.setH_car_audit(Double
					.parseDouble(et_checktruckfee.getText().toString()));
		}
		if (!TextUtils.isEmpty(et_checkcardfee.getText().toString())) {
			mAnchoredExpectBean.setH_car_audit_license(Double
					.parseDouble(et_checkcardfee.getText().toString()));
		}
		if (!TextUtils.isEmpty(et_twoweihufee.getText().toString())) {
			mAnchoredExpectBean.setH_car_tow_maintain_fee(Double
					.parseDouble(et_twoweihufee.getText().toString()));
		}
		if (!TextUtils.isEmpty(et_otherfee.getText().toString())) {
			mAnchoredExpectBean.setH_car_other_fee(Double
					.parseDouble(et_otherfee.getText().toString()));
		}
		if (!TextUtils.isEmpty(et_rentfee.getText().toString())) {
			mAnchoredExpectBean.setH_car_rent(Double
					.parseDouble(et_rentfee.getText().toString()));
		}
		} catch (NumberFormatException e) {
			PromptManager.showToast(getApplicationContext(), "请输入正确的数字");
			return;
		}
		mAnchoredExpectBean.setH_car_teamwork_odds(et_advantage.getText()
				.toString());
		mAnchoredExpectBean.setH_car_affiliated_odds(et_anchoredgood.getText()
				.toString());
		mAnchoredExpectBean.setH_car_affiliated_inferior(et_anchoredbad
				.getText().toString());
		mAnchoredExpectBean.setH_car_remark(et_note.getText().toString());

		Intent mIntent = new Intent();
		// The result key matches the key onCreate read, so the caller can read the edited bean
		// back the same way it sent it in.
		mIntent.putExtra("expectTruckBean", mAnchoredExpectBean);
		setResult(RESULT_OK, mIntent);
		this.finish();
	}

	/**
	 * 有车辆信息，需要显示出来
	 */
	private void showData() {
		// With no incoming bean the form stays blank. Numeric fields are shown through
		// String.valueOf, so stored zeros appear as text instead of empty fields.
		if (mAnchoredExpectBean != null) {
			et_brand.setText(mAnchoredExpectBean.getH_car_band());
			tv_trucktype.setText(mAnchoredExpectBean.getH_car_type_name());
			// The ids go into the view tags and into typeId and catgaryId, so save can keep them
			// even if the user never reopens a picker.
			tv_trucktype.setTag(mAnchoredExpectBean.getH_car_type_id());
			typeId = mAnchoredExpectBean.getH_car_type_id();
			catgaryId = mAnchoredExpectBean.getH_car_category_id();
			et_trucknum.setText(String.valueOf(mAnchoredExpectBean
					.getH_car_quantity()));
			tv_truckcategory.setText(mAnchoredExpectBean
					.getH_car_category_name());
			tv_truckcategory.setTag(mAnchoredExpectBean.getH_car_category_id());
			et_anchoredage.setText(String.valueOf(mAnchoredExpectBean
					.getH_car_affiliated_limit()));
			et_ancheoredfee.setText(String.valueOf(mAnchoredExpectBean
					.getH_car_affiliated_fee()));
			et_safety_securitydeposit.setText(String
					.valueOf(mAnchoredExpectBean.getH_car_safety_bail()));
			et_renewal_securitydeposit.setText(String
					.valueOf(mAnchoredExpectBean.getH_car_renew_bail()));
			et_checktruckfee.setText(String.valueOf(mAnchoredExpectBean
					.getH_car_audit()));
			et_checkcardfee.setText(String.valueOf(mAnchoredExpectBean
					.getH_car_audit_license()));
			et_twoweihufee.setText(String.valueOf(mAnchoredExpectBean
					.getH_car_tow_maintain_fee()));
			et_otherfee.setText(String.valueOf(mAnchoredExpectBean
					.getH_car_other_fee()));
			et_rentfee.setText(String.valueOf(mAnchoredExpectBean
					.getH_car_rent()));

			et_advantage.setText(mAnchoredExpectBean.getH_car_teamwork_odds());
			et_anchoredgood.setText(mAnchoredExpectBean
					.getH_car_affiliated_odds());
			et_anchoredbad.setText(mAnchoredExpectBean
					.getH_car_affiliated_inferior());
			et_note.setText(mAnchoredExpectBean.getH_car_remark());
		}
	}
}
