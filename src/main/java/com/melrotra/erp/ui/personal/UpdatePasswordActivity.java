/*
 * Password-change screen: the confirm button runs local checks on three trimmed inputs and then
 * sends the old and new passwords as a JSON object through HttpUtils.alertPwd, with this activity
 * as callback. The reply arrives in onResponse, which shows the server message and closes the
 * progress dialog opened before the request. On status 200 it logs the user out, returns UPDATEPWD
 * to the caller and finishes.
 */
package com.melrotra.erp.ui.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ComUtil;
import com.melrotra.erp.utils.PromptManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码
 */
public class UpdatePasswordActivity extends BaseActivity {
	/**
	 * Result code set for the caller after a successful change, and only then.
	 */
	public static final int UPDATEPWD = 1;
	private EditText et_currentpwd;
	private EditText et_newpwd;
	private EditText et_confirmpwd;
	private Button btn_confirm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_updatepassword);

		loadingBottonView();
		hideBottomBtn(false, true, true);
		setTitle("修改密码");

		et_currentpwd = (EditText) findViewById(R.id.et_currentpwd);
		et_newpwd = (EditText) findViewById(R.id.et_newpwd);
		et_confirmpwd = (EditText) findViewById(R.id.et_confirmpwd);

		btn_confirm = (Button) findViewById(R.id.btn_confirm);
		btn_confirm.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_confirm:
			confirmpwd();
			break;

		default:
			break;
		}

	}

	/**
	 * 确认修改密码
	 */
	private void confirmpwd() {
		// The checks run in this order and stop at the first failure with a toast: each field is
		// non-empty after trimming, the new password equals the confirmation, and the new password
		// differs from the current one. For example, current "abc", new "abc", confirm "abc"
		// passes the match check but is rejected by the last one.
		String currentpwd = et_currentpwd.getText().toString().trim();
		if (TextUtils.isEmpty(currentpwd)) {
			PromptManager.showToast(getApplicationContext(), "请输入当前密码!");
			return;
		}

		String newpwd = et_newpwd.getText().toString().trim();
		if (TextUtils.isEmpty(newpwd)) {
			PromptManager.showToast(getApplicationContext(), "请输入新密码!");
			return;
		}
		String confirmpwd = et_confirmpwd.getText().toString().trim();
		if (TextUtils.isEmpty(confirmpwd)) {
			PromptManager.showToast(getApplicationContext(), "请输入确认密码!");
			return;
		}

		if (!newpwd.equals(confirmpwd)) {

			PromptManager.showToast(getApplicationContext(), "新密码和确认密码不一致!");
			return;
		}
		if (currentpwd.equals(newpwd)) {
			PromptManager.showToast(getApplicationContext(), "新密码和原密码相同!");
			return;
		}

		// The request body is this map serialized by fastjson, holding only the keys old_password
		// and new_password.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("old_password", currentpwd);
		map.put("new_password", newpwd);

		// The dialog stays open until onResponse closes it.
		PromptManager
				.showProgressDialog(UpdatePasswordActivity.this, "正在修改密码,请稍后...");
		HttpUtils.getInstance(this).alertPwd(JSON.toJSONString(map), this,
				this);

	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		super.onResponse(baseBean);
		PromptManager.showToast(getApplicationContext(),
				baseBean.getResult_info());
		PromptManager.closeProgressDialog();
		// Only status 200 counts as success; any other status leaves the user on this screen with
		// the server's message shown.
		if (baseBean.getResponse_status() == 200) {
			ComUtil.loginOut(context);
			setResult(UPDATEPWD);
			finish();
		}

	}
}
