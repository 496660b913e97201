/*
 * Edits one vehicle-use record (vehicle kind, license plate, driver, remark) and hands it back to
 * the calling screen. onCreate copies optional bundle extras into fields: a prefilled UseCarBean,
 * a list position, an isItem marker, a C_FLAG vehicle-type mode and a notEdit mode. initView then
 * fills and configures the form, so those fields must be set before it runs. The confirm button
 * runs save(), which validates the input and returns a new bean with result code 100. The other
 * button clears the three text inputs.
 */
package com.melrotra.erp.ui.roadshow;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.bean.roadshow.UseCarBean;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.InputLowerToUpper;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.utils.StringUtil;
import com.melrotra.erp.utils.ToolUtils;

/**
 * 路演申请-用车信息
 */

public class UseTruckActivity extends BaseActivity {
	private TextView tv_usecar;
	private EditText et_licenseplate, et_driver, et_note;
	private UseCarBean mUseCarBean;
	private LinearLayout layout_agree;
	private int userCarType;
	private String isItem;
	private int position;
	private LinearLayout llyMain;
	private int notEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_usetruck);
		Bundle bundle = getIntent().getBundleExtra("bundle");
		if (bundle != null) {
			// notEdit and position arrive as serializable values and are unboxed by the int cast,
			// so the null checks keep a missing key from throwing and leave the field at 0.
			if (bundle.getSerializable("notEdit") != null) {
				notEdit = (int) bundle.getSerializable("notEdit");
			}
			mUseCarBean = (UseCarBean) bundle.getSerializable("usecarBean");
			if (bundle.getSerializable("position") != null) {
				position = (int) bundle.getSerializable("position");
			}
			isItem = (String) bundle.getSerializable("isItem");
			// C_FLAG decides in save() whether the vehicle text is stored as typed (1) or
			// converted to a numeric code (any other value, including the default 0).
			userCarType = bundle.getInt("C_FLAG", 0);
			LogUtil.info(Constants.LOG_TAG, "里面userCarType=" + userCarType);
		} else {
			// No bundle was read on this path, so the logged userCarType is still its default 0.
			LogUtil.info(Constants.LOG_TAG, "bundle=" + userCarType);
		}
		initView();
	}

	@Override
	public void initView() {
		setTitle(getString(R.string.use_car_info_title));
		loadingBottonView();
		tv_usecar = (TextView) findViewById(R.id.tv_usecar);
		et_licenseplate = (EditText) findViewById(R.id.et_licenseplate);
		et_driver = (EditText) findViewById(R.id.et_driver);
		et_note = (EditText) findViewById(R.id.et_note);
		layout_agree = (LinearLayout) findViewById(R.id.layout_agree);
		llyMain = (LinearLayout) getView(R.id.usertruck_llyMain);

		// A transformation method only changes how the plate is displayed, so save() still reads
		// the text as it was typed.
		et_licenseplate.setTransformationMethod(new InputLowerToUpper());
		tv_usecar.setOnClickListener(this);
		// Prefill happens only when the caller passed a bean; otherwise every input starts empty.
		if (this.mUseCarBean != null) {
			tv_usecar.setText(mUseCarBean.getCarType());
			et_licenseplate.setText(mUseCarBean.getLicense_plate());
			et_driver.setText(mUseCarBean.getDriver());
			et_note.setText(mUseCarBean.getRemark());
		}

		// 300: 只读模式
		if (notEdit == 300) {
			hideBottomBtn(false, true, true);
			setBottonContext(getString(R.string.save), getString(R.string.submit));
			tv_usecar.setClickable(false);

			et_licenseplate.clearFocus();
			et_licenseplate.setFocusable(false);

			et_driver.clearFocus();
			et_driver.setFocusable(false);

			et_note.clearFocus();
			et_note.setFocusable(false);
		} else {
			hideBottomBtn(false, false, false);
			setBottonContext(getString(R.string.save), getString(R.string.cancle));
		}

		// Without a network connection the main layout is swapped for the no-data view, even
		// though this screen sends no request itself.
		if (!HyUtil.isNetConect(this)) {
			showNoDataLly(llyMain);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_usecar:
			// tv_usecar is passed as the dialog's target, and save() reads the vehicle choice back
			// from that view's text.
			ToolUtils.createStrDialog(this, tv_usecar, new String[] { "公有", "私有" });
			break;
		case R.id.layout_agree:
			save();
			break;
		case R.id.layout_disagree:
			hoverView();
			break;
		}
	}

	/**
	 * Clears only the three text inputs; the vehicle choice in tv_usecar is left as it is.
	 */
	private void hoverView() {
		et_licenseplate.setText("");
		et_driver.setText("");
		et_note.setText("");
	}

	private void save() {
		UseCarBean bean = new UseCarBean();
		String carType = tv_usecar.getText().toString().trim();
		// Converts the vehicle text to a code: "公有" becomes "1", "私有" becomes "2", and anything
		// else, including "无" or an empty string, becomes "0". When userCarType is 1, carType
		// keeps the raw text and is not used later.
		if (userCarType != 1) {
			if (carType.equals("公有"))
				carType = "1";
			else if (carType.equals("私有"))
				carType = "2";
			else
				carType = "0";
		}
		String licensePlate = et_licenseplate.getText().toString().trim();
		String driver = et_driver.getText().toString().trim();

		// Checks run in order and the first failure shows a toast and returns without finishing.
		// An empty vehicle fails first. Unless the vehicle is "无", the plate must also pass
		// StringUtil.isCarNumber and the driver HyUtil.isChinese.
		if (TextUtils.isEmpty(tv_usecar.getText().toString().trim())) {
			PromptManager.showToast(this, "请选择使用车辆");
		} else if (!tv_usecar.getText().toString().trim().equals("无") && (TextUtils.isEmpty(licensePlate) || !StringUtil.isCarNumber(licensePlate))) {
			PromptManager.showToast(this, "请输入正确的车牌号");
		} else if (!tv_usecar.getText().toString().trim().equals("无") && (TextUtils.isEmpty(driver) || !HyUtil.isChinese(driver))) {
			PromptManager.showToast(this, "请输入正确驾驶员姓名");
		} else {
			if (userCarType == 1) {
				bean.setType(tv_usecar.getText().toString().trim());
			} else {
				bean.setType(carType);
			}
			// With "无", plate and driver are left unset on the bean even if text was typed in
			// those fields.
			if (!tv_usecar.getText().toString().trim().equals("无")) {
				bean.setLicense_plate(et_licenseplate.getText().toString().trim());
				bean.setDriver(et_driver.getText().toString().trim());
			}
			bean.setRemark(et_note.getText().toString().trim());

			Intent mIntent = new Intent();
			mIntent.putExtra("usecarBean", bean);
			// The list position is only returned when isItem equals the exact string "isItem".
			if ("isItem".equals(isItem)) {
				mIntent.putExtra("position", position);
			}
			// The result code is the literal 100, not RESULT_OK, and the caller must check for
			// that value.
			this.setResult(100, mIntent);
			this.finish();
		}
	}

	@Override
	protected void onErrorResponse() {
		super.onErrorResponse();
		showNoDataLly(llyMain);
	}
}
