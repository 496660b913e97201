/*
 * Base fragment that connects its host activity to Volley callbacks, view lookup and screen
 * navigation. Server replies arrive as strings in onResponse, which closes the progress dialog,
 * parses a BaseBean and dispatches on its status. Status 200 goes to the onResponse(BaseBean)
 * hook, 500 goes to status500, and 2000 forces a logout and a return to LoginActivity. An empty
 * reply is sent to onErrorResponse. The navigation helpers come in two families that store extras
 * under different keys, so the target activity must read the key its launcher used.
 */
package com.melrotra.erp.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.database.newdatas.GpsUtils;
import com.melrotra.erp.service.GPSCollectService;
import com.melrotra.erp.utils.ComUtil;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.PromptManager;

public abstract class BaseFragment extends Fragment implements
		View.OnClickListener, Response.Listener<String>, Response.ErrorListener {
	protected Context mContext;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// After super.onAttach, getActivity() returns the activity just attached, so subclasses
		// have a Context from attach onwards.
		this.mContext = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);
	}

	/***
	 * 页面跳转
	 * 
	 * @param cls
	 * @param bundle
	 */
	protected void changeView(Class cls, Bundle bundle) {
		// A null class shows an "under development" toast instead of launching anything.
		if(cls != null){
			Intent i = new Intent(getActivity(), cls);
			// The bundle is stored under the key "bundle", while the startAct methods store theirs
			// under "C_BUNDLE".
			if (bundle != null)
				i.putExtra("bundle", bundle);
			startActivity(i);
			changeAnimation();
		} else {
			PromptManager.showToast(getActivity(), "正在开发！");
		}
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);

	}

	protected void changeViewForResult(Class cls, Bundle bundle, int requestCode) {
		Intent i = new Intent(getActivity(), cls);
		if (bundle != null)
			i.putExtra("bundle", bundle);
		startActivityForResult(i, requestCode);
		changeAnimation();
	}

	/***
	 * 页面跳转
	 * 
	 * @param cls
	 * @param bundle
	 * @param isfinish
	 */
	protected void changeView(Class cls, Bundle bundle, boolean isfinish) {
		Intent i = new Intent(getActivity(), cls);
		if (bundle != null)
			i.putExtra("bundle", bundle);
		startActivity(i);
		// The host activity finishes after the new one starts, so it is removed from the back
		// stack.
		if (isfinish)
			getActivity().finish();
		changeAnimation();
	}

	protected abstract void initView();

	@Override
	public void onResponse(String rsp) {
		LogUtil.info(Constants.LOG_TAG, "服务器返回的数据:" + rsp);
		// A reply that arrives after the host activity is gone or finishing is dropped entirely,
		// and the dialog is not closed.
		if (null != getActivity() && !getActivity().isFinishing()) {
			try {
				PromptManager.closeProgressDialog();

			} catch (Exception e) {
				e.printStackTrace();
			}
			if (!TextUtils.isEmpty(rsp)) {
				BaseBean baseBean = JSON.parseObject(rsp, BaseBean.class);
				// Status 2000 clears user data, exits the application, stops GPSCollectService and
				// calls setCurSell(0, 0). It then opens LoginActivity and finishes the host.
				if (baseBean.getResponse_status() == 2000) {
					LogUtil.info(Constants.LOG_TAG, "被踢下线2000");
					PromptManager.showToast(getActivity(),
							baseBean.getResult_info());

					// 清除用户信息
					ComUtil.loginOut(getActivity());
					((MelrotraApplication) getActivity().getApplication())
							.exit();
					// 停止服务
					getActivity().stopService(new Intent(getActivity(), GPSCollectService.class));
					// 清空本条数据
					GpsUtils.getInstance(getActivity()).setCurSell(0, 0);
					changeView(LoginActivity.class, null, true);
				} else if (baseBean.getResponse_status() == 200) {
					LogUtil.info(Constants.LOG_TAG, "服务器返回的数据:" + rsp);
					// Only status 200 reaches the subclass hook. Statuses other than 200, 500 and
					// 2000 are ignored without any callback.
					onResponse(baseBean);
				} else if (baseBean.getResponse_status() == 500) {
					status500();
				}
			} else {
				// An empty body is treated as a network error, so subclasses see a single failure
				// path.
				onErrorResponse(new VolleyError("亲，服务器繁忙，请稍后重试!"));
			}
		}
	}

	/**
	 * 请求成功（状态200）时回调
	 * @param baseBean
	 */
	protected void onResponse(BaseBean baseBean) {
	};
	
	/**
	 * 500时候
	 */
	protected  void status500() {
		
	}

	
	protected void  changeAnimation(){
		
	}
	
	public <T extends View> T getView(View view,@IdRes int id) {
		
		 return  view.findViewById(id);
	}
	public <T extends View> T getView(@IdRes int id) {
		
		 // Looks up the id in the host activity's view hierarchy, not in this fragment's root, so
		 // it needs the fragment to be attached.
		 return  (T) ((Activity)getActivity()).findViewById(id);
	}
	/**
	 * Returns the view and registers this fragment as its click listener. Subclasses handle the
	 * click by overriding onClick.
	 */
	protected <T extends View> T getViewAndClick(@IdRes int id) {
		T  view=getView(id);
		view.setOnClickListener(this);
		return view;
	}
	protected <T extends View> T getViewAndClick(View view ,@IdRes int id) {
		T  mview=getView(view,id);
		mview.setOnClickListener(this);
		return mview;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		PromptManager.showErrorToast(getActivity(), "获取数据出错！");
		if (null != getActivity() && !getActivity().isFinishing()) {
			try {
				PromptManager.closeProgressDialog();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onClick(View v) {
	}

	protected void startAct(Class<?> act) {
		startAct(null, null, act);
	}

	protected void startAct(Intent intent, Class<?> act) {
		startAct(intent, null, act);
	}

	protected void startAct(Bundle bundle, Class<?> act) {
		startAct(null, bundle, act);
	}

	protected void startAct(Intent intent, Bundle bundle, Class<?> act) {
		if (intent == null) {
			intent = new Intent();
		}
		// LAST_ACT gives the target the simple class name of this fragment.
		intent.putExtra("LAST_ACT", getClass().getSimpleName());
		// C_BUNDLE is written even when the bundle is null.
		intent.putExtra("C_BUNDLE", bundle);
		intent.setClass(getActivity(), act);
		startActivity(intent);
	}

	/***
	 * 页面跳转
	 *
	 * @param clazz
	 * @param requestCode
	 */
	public void startAct(Class<?> clazz, int requestCode) {
		this.startAct(clazz, null, requestCode);
	}
	/***
	 * 页面跳转
	 *
	 * @param clazz
	 * @param bundle
	 * @param requestCode
	 */
	public void startAct(Class<?> clazz, Bundle bundle, int requestCode) {
		// Uses the same extras as startAct(Intent, Bundle, Class), but starts for a result, which
		// returns to this fragment's onActivityResult.
		Intent intent = new Intent();
		intent.putExtra("LAST_ACT", getClass().getSimpleName());
		intent.setClass(getActivity(), clazz);
		intent.putExtra("C_BUNDLE", bundle);
		startActivityForResult(intent, requestCode);
	}
}
