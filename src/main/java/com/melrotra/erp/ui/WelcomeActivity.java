/*
 * Splash screen that either logs in with stored credentials or moves on to LoginActivity after a
 * delay. The login request carries code, account, password and the JPush registration id, and the
 * reply comes back to onResponse(String), which branches on response_status. Status 200 saves the
 * data, logs the user in, sets up GPS collection for the user's current marketing task and opens
 * MainActivity. Empty, unparsable or status-500 replies reach LoginActivity through handler
 * message 0 after two seconds, while 20002 logs out and goes there at once.
 */
package com.melrotra.erp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.SettingInfo;
import com.melrotra.erp.bean.entity.ModuleEntity;
import com.melrotra.erp.database.newdatas.GpsUtils;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.service.GPSCollectService;
import com.melrotra.erp.ui.dialog.LoadingDialog;
import com.melrotra.erp.utils.ComUtil;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.MyLog;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.DialogMenu;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * @ClassName: WelcomeActivity
 */
public class WelcomeActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		boolean auto = ConfigManager.getBooleanValue(getApplicationContext(),
				"LOGIN_AUTO", false);
		String code = ConfigManager.getStringValue(getApplicationContext(),
				"LOGIN_CODE");
		String account = ConfigManager.getStringValue(getApplicationContext(),
				"LOGIN_ACCOUNT");
		String pwd = ConfigManager.getStringValue(getApplicationContext(),
				"LOGIN_PASSWORD");
		// Auto-login needs the flag plus non-empty code, account and password; otherwise the flag
		// is cleared, so later launches skip auto-login too, and LoginActivity opens after 3
		// seconds.
		if (auto && HyUtil.isNoEmpty(code) && HyUtil.isNoEmpty(account)
				&& HyUtil.isNoEmpty(pwd)) {
			login(code, account, pwd);
		} else {
			ConfigManager.setBooleanValue(getApplicationContext(),
					"LOGIN_AUTO", false);
			mHandler.sendEmptyMessageDelayed(0, 3000);
		}
	}

	private void login(String code, String account, String pwd) {
		String resgistr = JPushInterface.getRegistrationID(context);
		if (TextUtils.isEmpty(resgistr))
			resgistr = "123456";
		Map<String, String> sp = new HashMap<String, String>();
		sp.put("code", code);
		sp.put("username", account);
		sp.put("password", pwd);
		sp.put("registerId", resgistr);
		JSONObject param = new JSONObject(sp);
		// This activity is passed as both listeners, so the reply returns to onResponse or
		// onErrorResponse below.
		HttpUtils.getInstance(this).login(param.toString(), this, this);
	}

	/**
	 * Every message, whatever its code, opens LoginActivity; both the 3-second and 2-second delays
	 * post here.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			changeView(LoginActivity.class, null, true);
		}
	};

	@Override
	public void onResponse(String response) {
		LogUtil.info("HyLog", "服务器返回的数据:" + response);
		LoadingDialog.hideDlg(context);
		PromptManager.closeProgressDialog();
		if (TextUtils.isEmpty(response)) {
			onErrorResponse(new VolleyError("亲，服务器繁忙，请稍后重试!"));
		} else {
			try {
				BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
				// 20002 clears the stored login and returns to LoginActivity at once; statuses
				// other than 20002, 200 and 500 take no action and leave this screen shown.
				if (baseBean.getResponse_status() == 20002) {
					PromptManager.showToast(getApplicationContext(),
							baseBean.getResult_info());
					ComUtil.loginOut(context);
					changeView(LoginActivity.class, null, true);
				} else if (baseBean.getResponse_status() == 200) {
					onResponse(baseBean);
				} else if (baseBean.getResponse_status() == 500) {
					onErrorResponse(new VolleyError(baseBean.getResult_info()));
				}
			} catch (Exception e) {
				e.printStackTrace();
				onErrorResponse(new VolleyError("服务器返回数据格式错误!"));
			}
		}
	}

	protected void onResponse(BaseBean baseBean) {
		// Data text "[]" means no matching account: only a toast is shown and no move to another
		// screen follows.
		if (baseBean.getData().equals("[]")) {
			PromptManager.showToast(getApplicationContext(),
					"亲，请确认你的账户是否存在!");
		} else {
			ModuleEntity moduleEntity = JSON.parseObject(baseBean.getData(),
					ModuleEntity.class);
			// The raw data string is stored under "json", which MelrotraApplication.getModuleEntity
			// parses later.
			ConfigManager.setStringValue(getApplicationContext(), "json",
					baseBean.getData());
			ComUtil.login(context, moduleEntity.getUser_info());
			
			// 设置当前行销业务GPS采集
			setBusinessId(moduleEntity.getUser_info().getLegwork_id(), moduleEntity.getUser_info().getLegwork_type());
			changeView(MainActivity.class, null, true);
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
		mHandler.sendEmptyMessageDelayed(0, 2000);
	}
	
	/**
	 * 设置当前行销业务唯一标识ID,以便业务人员的移动设备定位记录保存
	 * @param sellId   行销业务id
 	 * @param legwork_type 行销业务类型
	 */
	private void setBusinessId(int sellId, String legwork_type) {
		// legwork_type arrives as text; empty text counts as 0, and non-numeric text makes
		// parseInt throw into the catch in onResponse(String).
		MyLog.e(getClass(), "sellId="+sellId+"  legwork_type="+legwork_type);
		// GPS定位广播记录 的数据保存需要当前营销业务唯一ID,和业务类型
		int lType = 0;
		if (HyUtil.isNoEmpty(legwork_type)) {
			lType = Integer.parseInt(legwork_type);
		}
		// Collection runs only when both values are positive, e.g. sellId 15 with type "2";
		// otherwise the stored task is reset to 0, 0 and the service is stopped.
		if (sellId > 0 && lType > 0) {
			SettingInfo bean = GpsUtils.getInstance(context).getCurSell();
			int id = 0;
			int type = 0;
			if (bean!=null) {
				id = bean.getKeyId();
				type = bean.getType();
			}
			// The stored task counts as id 0, type 0 when none exists; the warning dialog appears
			// only when the types match but the ids differ, and in every positive case the new
			// task is saved and the service started with it.
			if (type != lType) {
			} else if (sellId != id) {// 当前设备未结束行销业务--未开始新行销业务
				DialogMenu dialog = new DialogMenu(getApplicationContext());
				dialog.setFlag(2003);
				dialog.setBtnVisible(View.GONE, View.VISIBLE);
				dialog.initUI(
						"有不属于该设备的行销任务，只允许结束行销操作。"
						, "", "知道了");
				dialog.showDialog();
			}
			
			GpsUtils.getInstance(context).setCurSell(sellId, lType);
			Intent intent1 = new Intent(this, GPSCollectService.class);
			intent1.putExtra("id", sellId);
			intent1.putExtra("type", lType);
			startService(intent1);
		} else {
			GpsUtils.getInstance(context).setCurSell(0, 0);
			Intent intent = new Intent(this, GPSCollectService.class);
			stopService(intent);
		}
	}
}
