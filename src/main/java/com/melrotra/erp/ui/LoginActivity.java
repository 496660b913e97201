/*
 * Collects company code, user name and password, checks them locally, and sends them with the
 * JPush registration id to HttpUtils.login. onResponse handles the reply. On success it stores the
 * returned JSON, records the user and the remembered credentials, starts or stops
 * GPSCollectService for the returned sell task, and opens MainActivity. The user name saved from
 * the previous login is compared with the typed one, so local road-show and sell records are
 * cleared when the account changes. Seven quick taps on the logo open ChangeNetDialog, whose
 * callbacks switch the server host.
 */
package com.melrotra.erp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.SellBean;
import com.melrotra.erp.bean.SettingInfo;
import com.melrotra.erp.bean.entity.ModuleEntity;
import com.melrotra.erp.bean.roadshow.RoadShowApplyListBean;
import com.melrotra.erp.database.newdatas.GpsUtils;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.service.GPSCollectService;
import com.melrotra.erp.ui.dialog.ChangeNetDialog;
import com.melrotra.erp.utils.ComUtil;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.MyLog;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.DialogMenu;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements
		ChangeNetDialog.OnNetChangeLintener {

	private CheckBox cb_remember_pwd;
	private Button btn_login;
	private EditText et_companycode;
	private EditText et_username;
	private EditText et_pwd;
	/**
	 * Logo taps counted inside the current fast-click window; any tap that isFastClick reports as
	 * slow resets it to 0.
	 */
	private int fastClickCount;
	/**
	 * Time of the tap that started the current fast-click window; isFastClick measures its
	 * 2-second window from here.
	 */
	private long lastTime;
	/**
	 * Account saved by the previous login, read in onCreate before the field can be edited;
	 * onResponse compares it with the typed name.
	 */
	private String lastUserName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		setOnClickListener(R.id.login_imgLogo);
		et_username = (EditText) findViewById(R.id.et_username);
		et_pwd = (EditText) findViewById(R.id.et_pwd);
		et_companycode = (EditText) findViewById(R.id.et_companycode);
		cb_remember_pwd = (CheckBox) findViewById(R.id.cb_remember_pwd);
		btn_login = (Button) findViewById(R.id.btn_login);
		btn_login.setOnClickListener(this);

		// Prefills the three fields from the LOGIN_* config values; an empty or missing value
		// becomes empty text.
		String company_code = ConfigManager.getStringValue(
				getApplicationContext(), "LOGIN_CODE");
		String account = ConfigManager.getStringValue(getApplicationContext(),
				"LOGIN_ACCOUNT");
		lastUserName = account;
		String password = ConfigManager.getStringValue(getApplicationContext(),
				"LOGIN_PASSWORD");

		// Set true here and set back to false in onResponse once a login succeeds.
		ConfigManager.setBooleanValue(getApplicationContext(),
				"isLoginActivity", true);
		// The remember box starts checked on every launch, so credentials are saved unless the
		// user unticks it.
		cb_remember_pwd.setChecked(true);
		et_companycode.setText(HyUtil.isNoEmpty(company_code) ? company_code
				: "");
		et_username.setText(HyUtil.isNoEmpty(account) ? account : "");
		et_pwd.setText(HyUtil.isNoEmpty(password) ? password : "");

		// The three touch listeners differ only in which field gets focus: on finger-up they wait
		// 200 ms, scroll sv_login to its bottom, then focus the touched field and clear focus from
		// the other two.
		et_companycode.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					new Handler().postDelayed(new Runnable() {
						public void run() {
							ScrollView scrollView = (ScrollView) findViewById(R.id.sv_login);
							scrollView
									.fullScroll(ScrollView.FOCUS_DOWN);// 滚动到底
							et_companycode.requestFocus();
							et_username.clearFocus();
							et_pwd.clearFocus();
						}
					}, 200);
				}
				// Returning false leaves the touch to the EditText's own handling, such as placing
				// the cursor.
				return false;
			}
		});

		et_username.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					new Handler().postDelayed(new Runnable() {
						public void run() {
							ScrollView scrollView = (ScrollView) findViewById(R.id.sv_login);
							scrollView
									.fullScroll(ScrollView.FOCUS_DOWN);// 滚动到底
							et_companycode.clearFocus();
							et_username.requestFocus();
							et_pwd.clearFocus();
						}
					}, 200);
				}
				return false;
			}
		});

		et_pwd.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					new Handler().postDelayed(new Runnable() {
						public void run() {
							ScrollView scrollView = (ScrollView) findViewById(R.id.sv_login);
							scrollView
									.fullScroll(ScrollView.FOCUS_DOWN);// 滚动到底
							et_companycode.clearFocus();
							et_username.clearFocus();
							et_pwd.requestFocus();
						}
					}, 200);
				}
				return false;
			}
		});
	}

	private void testGet() {
		HttpUtils uitls = HttpUtils.getInstance(context);
		PromptManager.showProgressDialog(LoginActivity.this, "正在加载中，请稍等...");
		uitls.getBrand(this, LoginActivity.this);
	}

	@Override
	public void onViewClick(View view) {
		switch (view.getId()) {
		case R.id.btn_login:
			String company_code = et_companycode.getText().toString().trim();
			String account = et_username.getText().toString().trim();
			String password = et_pwd.getText().toString().trim();
			// Checks run in this order and stop at the first failure, so only one toast appears;
			// the trimmed password needs at least 6 characters, so "12345" is rejected.
			if (TextUtils.isEmpty(account)) {
				PromptManager.showToast(getApplicationContext(), "亲， 请输入用户名!");
				return;
			} else if (TextUtils.isEmpty(password) || password.length() < 6) {
				PromptManager
						.showToast(getApplicationContext(), "亲， 请输入正确密码!");
				return;
			} else if (TextUtils.isEmpty(company_code)) {
				PromptManager.showToast(getApplicationContext(), "亲，请输入公司代码");
				return;
			}
			login(account, password, company_code);
			break;
		case R.id.login_imgLogo:
			// Example: the first tap after a pause is slow, so the count drops back to 0 and
			// lastTime is set. Taps 2 to 7 within 2 seconds of it raise the count to 1 through 6,
			// and the seventh tap is the first to open the dialog. Further fast taps open it
			// again.
			fastClickCount++;
			if (isFastClick()) {
				// 连续快速点击超过5次时弹出切换服务器对话框
				if (fastClickCount > 5) {
					// The dialog is created once and reused on later openings.
					if (null == netDialog) {
						netDialog = new ChangeNetDialog(this, this);
					}
					netDialog.show();
				}
			} else {
				fastClickCount = 0;
			}
			break;
		}
	}

	/**
	 * Returns true when less than 2000 ms have passed since lastTime. lastTime changes only on a
	 * slow tap, so the window runs from the first tap of a burst, not from the previous tap.
	 */
	public boolean isFastClick() {
		long time = System.currentTimeMillis();
		if ((time - lastTime) < 2 * 1000) {
			return true;
		}
		lastTime = time;
		return false;
	}

	/**
	 * 登录
	 * 
	 * @param userName
	 * @param pwd
	 * @param company_code
	 */
	private void login(final String userName, final String pwd,
			final String company_code) {
		// When JPush has no registration id yet, a fixed value is sent so the request still
		// carries the field.
		String registerId = JPushInterface.getRegistrationID(context);
		if (TextUtils.isEmpty(registerId))
			registerId = "123456";
		// The progress dialog opened here is closed at the end of onResponse, whatever the status.
		PromptManager.showProgressDialog(LoginActivity.this, "正在登录...");
		Map<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("username", userName);
		paramsMap.put("password", pwd);
		paramsMap.put("registerId", registerId);
		paramsMap.put("code", company_code);

		// The four values are sent as one JSON string under the keys username, password,
		// registerId and code.
		JSONObject jsonObject = new JSONObject(paramsMap);
		HttpUtils.getInstance(LoginActivity.this).login(jsonObject.toString(),
				this, LoginActivity.this);
	}

	@Override
	protected void onResponse(BaseBean bean) {
		// Status 200 with data "[]" is reported as a missing account; any other status shows the
		// server's result_info text.
		if (bean.getResponse_status() == 200) {// 访问成功
			if (bean.getData().equals("[]")) {
				PromptManager.showToast(getApplicationContext(), "亲，请确认你的账户是否存在!");
			} else {
				// lastUserName 上次登录用户名
				// et_username.getText() 登录用户名
				if (!TextUtils.equals(lastUserName, et_username.getText()
						.toString())) {
					// 换账号登录 清空上次登录保存的数据
					GpsUtils.getInstance(LoginActivity.this).delete(
							RoadShowApplyListBean.class, null);
					GpsUtils.getInstance(LoginActivity.this).delete(
							SellBean.class, null);
				}
				// The data is parsed into ModuleEntity and is also stored verbatim under the
				// "json" key.
				ModuleEntity entity = JSON.parseObject(bean.getData(),
						ModuleEntity.class);
				ConfigManager.setStringValue(getApplicationContext(),
						"json", bean.getData());

				ConfigManager.setBooleanValue(getApplicationContext(),
						"isLoginActivity", false);
				ComUtil.login(context, entity.getUser_info());
				// Saves the trimmed field values together with the checkbox state.
				ComUtil.rememberAccount(context, cb_remember_pwd.isChecked(),
						et_companycode.getText().toString().trim(), et_username
								.getText().toString().trim(), et_pwd.getText()
								.toString().trim());
				// legwork_id and legwork_type decide whether GPS collection runs for this user;
				// see setBusinessId.
				setBusinessId(entity.getUser_info().getLegwork_id(), entity
						.getUser_info().getLegwork_type());
				// MainActivity opens only on this success path; every failure leaves the user on
				// this screen.
				changeView(MainActivity.class, null, true);
			}
		} else {
			PromptManager.showToast(getApplicationContext(),
					bean.getResult_info());
		}
		PromptManager.closeProgressDialog();
	}

	/**
	 * Compares the returned sell task with the one stored by GpsUtils, stores the new task and
	 * starts GPSCollectService with its id and type. If either value is not positive, the stored
	 * task becomes 0/0 and the service is stopped.
	 */
	private void setBusinessId(int sellId, String legwork_type) {
		MyLog.e(getClass(), "sellId=" + sellId + "  legwork_type="
				+ legwork_type);
		int type = 0;
		// An empty type string counts as 0, which leads to the stop branch; a non-numeric string
		// throws from parseInt.
		if (HyUtil.isNoEmpty(legwork_type)) {
			type = Integer.parseInt(legwork_type);
		}

		if (sellId > 0 && type > 0) {
			int lastId = 0;
			int lastType = 0;
			SettingInfo bean = GpsUtils.getInstance(context).getCurSell();
			if (null != bean) {
				lastId = bean.getKeyId();
				lastType = bean.getType();
			}
			// The notice appears only when the type matches the stored one but the id differs.
			// With stored (12, 1), a returned (15, "1") shows it and (15, "2") does not. In both
			// cases the new task replaces the old one.
			if (lastType == type && sellId != lastId) {
				DialogMenu menu = new DialogMenu(getApplicationContext());
				menu.setFlag(2003);
				menu.setBtnVisible(View.GONE, View.VISIBLE);
				menu.initUI("有不属于该设备的行销任务，只允许结束行销操作。", "", "知道了");
				menu.showDialog();
			}
			GpsUtils.getInstance(context).setCurSell(sellId, type);
			Intent intent = new Intent(LoginActivity.this,
					GPSCollectService.class);
			intent.putExtra("id", sellId);
			intent.putExtra("type", type);
			startService(intent);
		} else {
			GpsUtils.getInstance(context).setCurSell(0, 0);
			stopService(new Intent(LoginActivity.this, GPSCollectService.class));
		}
	}

	/**
	 * Created on demand by the logo-tap handler; each callback below dismisses it before switching
	 * host.
	 */
	private ChangeNetDialog netDialog;

	/**
	 * The five callbacks pass modes 1 to 5 to HttpUtils.setDebug and then toast the host path that
	 * mode selects, so the switch can be checked before logging in.
	 */
	@Override
	public void local(ChangeNetDialog deleteDialog) {
		netDialog.dismiss();
		HttpUtils.getInstance(context).setDebug(1);
		PromptManager.showToast(this, "本地="
				+ HttpUtils.getInstance(context).getHostPath());
	}

	@Override
	public void branch(ChangeNetDialog deleteDialog) {
		netDialog.dismiss();
		HttpUtils.getInstance(context).setDebug(2);
		PromptManager.showToast(this, "branch="
				+ HttpUtils.getInstance(context).getHostPath());
	}

	@Override
	public void trunk(ChangeNetDialog netDialog) {
		// Here and in the next two callbacks the parameter hides the field, so the dialog passed
		// in is the one dismissed.
		netDialog.dismiss();
		HttpUtils.getInstance(context).setDebug(3);
		PromptManager.showToast(this, "trunk="
				+ HttpUtils.getInstance(context).getHostPath());
	}

	@Override
	public void PerSheng(ChangeNetDialog netDialog) {
		netDialog.dismiss();
		HttpUtils.getInstance(context).setDebug(4);
		PromptManager.showToast(this, "PerSheng="
				+ HttpUtils.getInstance(context).getHostPath());
	}

	@Override
	public void per(ChangeNetDialog netDialog) {
		netDialog.dismiss();
		HttpUtils.getInstance(context).setDebug(5);
		PromptManager.showToast(this, "per="
				+ HttpUtils.getInstance(context).getHostPath());
	}

}
