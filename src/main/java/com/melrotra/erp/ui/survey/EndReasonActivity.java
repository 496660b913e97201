/*
 * Asks for a reason to stop a survey application whose id arrives as "infoId". It sends the reason
 * with user_id and id to stopSurvey, and closes with RESULT_OK when the reply status is 200.
 */
package com.melrotra.erp.ui.survey;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.PromptManager;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 调查申请终止原因界面
 * 
 */

public class EndReasonActivity extends BaseActivity {

	private EditText et_except_note;

	private int id;

	/**
	 * @desc 调查申请中止调查
	 * 
	 */
	public static final int STOPSURVEY = 9025;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_investigation_end_reason);
		Bundle bundle = getIntent().getBundleExtra("bundle");
		if (bundle != null) {
			// Defaults to 0 when the key is missing.
			id = bundle.getInt("infoId", 0);
		}
		initView();
	}

	@Override
	public void initView() {
		// A missing or non-positive id closes the screen at once. et_except_note is then never
		// bound, so no submit runs.
		if (id < 1) {
			finish();
		} else {
			setTitle("终止操作原因");
			loadingBottonView();
			hideBottomBtn(false, false, true);
			setBottonContext("保存", "");
			et_except_note = (EditText) findViewById(R.id.et_except_note);
		}
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.layout_agree:
			submit();
			break;
		}
	}

	private void submit() {
		String reason = et_except_note.getText().toString().trim();
		// A blank or whitespace-only reason shows a toast and sends nothing.
		if (HyUtil.isEmpty(reason)) {
			PromptManager.showErrorToast(context, "请输输入终止原因");
		} else {
			// Marks the pending request before it is sent.
			REQUEST_CODE = STOPSURVEY;
			HttpUtils utils = HttpUtils.getInstance(context);
			PromptManager.showProgressDialog(context, "数据提交中 .....");
			Map<String, String> params = new HashMap<String, String>();
			params.put("user_id", ConfigManager.getStringValue(context, "userId"));
			params.put("id", String.valueOf(id));
			params.put("reject_reason", reason);
			utils.stopSurvey(JSON.toJSONString(params), this, this);
		}
	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		super.onResponse(baseBean);
		// Any other status leaves the screen open, so the user can submit again.
		if (baseBean.getResponse_status() == 200) {
			PromptManager.showToast(getApplicationContext(), "终止成功");
			setResult(RESULT_OK);
			finish();
		}
	}

}
