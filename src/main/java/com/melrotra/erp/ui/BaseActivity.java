/*
 * Abstract base for the app's screens. onCreate hides the title bar, registers the activity with
 * the application, records which screen launched it, and builds the permission id set; if
 * initLayoutId returns a layout, it then calls initView and then initData. The class is also the
 * Volley listener: onResponse parses each reply into a BaseBean, branches on response_status, and
 * ends in one of the subclass hooks or in a forced logout. The bottom return/agree/disagree bar
 * must be wired through loadingBottonView before any bottom-button or no-data helper runs, because
 * those helpers use the fields it fills.
 */
package com.melrotra.erp.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.umeng.analytics.MobclickAgent;
import com.melrotra.erp.R;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.Permission;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.database.newdatas.GpsUtils;
import com.melrotra.erp.service.GPSCollectService;
import com.melrotra.erp.ui.dialog.LoadingDialog;
import com.melrotra.erp.ui.generalfield.OutExecuteHelper;
import com.melrotra.erp.ui.outsiderepairs.OutRepairHelper;
import com.melrotra.erp.ui.roadshow.RoadShowHelper;
import com.melrotra.erp.ui.sales.SellHelper;
import com.melrotra.erp.utils.ComUtil;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.utils.StringUtil;
import com.melrotra.erp.utils.UpdateCenter;
import com.melrotra.merchantmanage.utils.LoadViewHelper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class BaseActivity extends FragmentActivity implements
		IBaseActivity, Response.Listener<String>, Response.ErrorListener, View.OnClickListener {

	public static final int AGREE_CODE = 17;

	public static final int DISAGREE_CODE = 18;

	private ImageView iv_agree, iv_disagree;

	private TextView tv_return, tv_agree, tv_disagree;

	private LinearLayout layout_return, layout_agree, layout_disagree;

	protected final int ACTIVE_REQUEST = 2;
	// 存放权限列表
	protected Set<Integer> permissions;

	protected int REQUEST_CODE = 100;

	/**
	 * Uses the runtime subclass's simple name, so every subclass logs under its own name without
	 * declaring a tag.
	 */
	protected final String TAG = this.getClass().getSimpleName().toString();

	protected Context context = this;

	/**
	 * 注意资源不要包含 Menu类
	 */
	protected static final String MENU_TYPE = "type";

	protected static final String BUNDLE_NAME = "bundle";

	/**
	 * 用于刷新等类似操作
	 */
	protected static final int JPUSH_REFRESH_DATA = 1;

	protected void startAct(Class<?> clazz) {
		startAct(null, null, clazz);
	}

	protected void startAct(Intent intent, Class<?> clazz) {
		startAct(intent, null, clazz);
	}

	protected void startAct(Bundle bundle, Class<?> clazz) {
		startAct(null, bundle, clazz);
	}

	/**
	 * A caller-supplied intent keeps its own extras. "LAST_ACT" and "C_BUNDLE" are always added,
	 * even when the bundle is null, so the target can read them back through getLastSkipAct and
	 * getBundle.
	 */
	protected void startAct(Intent intent, Bundle bundle, Class<?> clazz) {
		if (intent == null) {
			intent = new Intent();
		}
		intent.putExtra("LAST_ACT", this.getClass().getSimpleName());
		intent.putExtra("C_BUNDLE", bundle);
		intent.setClass(this, clazz);
		startActivity(intent);
	}

	/**
	 * Returns null when the screen was not started through startAct, or when startAct was given a
	 * null bundle.
	 */
	protected Bundle getBundle() {
		if ((getIntent() != null && getIntent().hasExtra("C_BUNDLE"))) {
			return getIntent().getBundleExtra("C_BUNDLE");
		} else {
			return null;
		}
	}

	public void startAct(Class<?> cls, int requestCode) {
		startAct(cls, null, requestCode);
	}

	/**
	 * Adds the same two extras as the other startAct overloads, but the request code comes back to
	 * this activity's onActivityResult.
	 */
	public void startAct(Class<?> cls, Bundle bundle, int requestCode) {
		Intent intent = new Intent();
		intent.putExtra("LAST_ACT", this.getClass().getSimpleName());
		intent.setClass(this, cls);
		intent.putExtra("C_BUNDLE", bundle);
		startActivityForResult(intent, requestCode);
	}

	private LoadViewHelper mLoadViewHelper;

	private String lastSkipAct;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this runs ahead of
		// super.onCreate and setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		((MelrotraApplication) getApplication()).addActivity(this);
		// Null when the intent lacks "LAST_ACT", for example when the screen is launched through
		// changeView.
		lastSkipAct = getIntent().getStringExtra("LAST_ACT");
		mLoadViewHelper = new LoadViewHelper();
		// Runs before initView and initData, so subclasses can already read permissions inside
		// those hooks.
		initPermission();
		// A zero layout means the subclass sets its own content. In that case neither initView nor
		// initData is called from here.
		if (initLayoutId() != 0) {
			this.setContentView(initLayoutId());
			initView();
			initData();
		}
	}

	public String getLastSkipAct() {
		return lastSkipAct;
	}

	/**
	 * Must run after setContentView with a layout holding all of these ids. A missing layout id
	 * leaves a null field, and the setOnClickListener calls below then throw.
	 */
	protected void loadingBottonView() {
		layout_return = (LinearLayout) findViewById(R.id.layout_return);
		layout_agree = (LinearLayout) findViewById(R.id.layout_agree);
		layout_disagree = (LinearLayout) findViewById(R.id.layout_disagree);
		iv_agree = (ImageView) findViewById(R.id.iv_agree);
		iv_disagree = (ImageView) findViewById(R.id.iv_disagree);
		tv_return = (TextView) findViewById(R.id.tv_return);
		tv_agree = (TextView) findViewById(R.id.tv_agree);
		tv_disagree = (TextView) findViewById(R.id.tv_disagree);

		layout_return.setOnClickListener(this);
		layout_agree.setOnClickListener(this);
		layout_disagree.setOnClickListener(this);
	}

	/**
	 * true:隐藏按钮；false:显示按钮
	 * 
	 * @param flag_return
	 * @param flag_disagree
	 * @param flag_agree
	 */
	protected void hideBottomBtn(boolean flag_return, boolean flag_disagree,
			boolean flag_agree) {
		layout_return.setVisibility(flag_return ? View.GONE : View.VISIBLE);
		// When both flags are true, the two buttons become INVISIBLE instead of GONE, so the bar
		// keeps its spacing. For example, (false, true, true) shows only the return button in its
		// usual position.
		if (flag_disagree && flag_agree) {
			layout_agree.setVisibility(View.INVISIBLE);
			layout_disagree.setVisibility(View.INVISIBLE);
		} else {
			layout_agree.setVisibility(flag_disagree ? View.GONE : View.VISIBLE);
			layout_disagree.setVisibility(flag_agree ? View.GONE : View.VISIBLE);
		}
	}

	/**
	 * 设置底部按钮
	 * 
	 * @param agree
	 * @param disagree
	 */
	protected void setBottonIcon(int agree, int disagree) {
		// A zero argument keeps the icon that is already shown.
		if (agree != 0) {
			iv_agree.setImageResource(agree);
		}
		if (disagree != 0) {
			iv_disagree.setImageResource(disagree);
		}
	}

	protected void setBottonContext(String agree, String disagree) {
		tv_agree.setText(agree);
		tv_disagree.setText(disagree);;
	}

	protected void setBottonContext(@StringRes int agree,
			@StringRes int disagree) {
		// Resource ids are positive, so any value below 1 clears the label instead of looking up a
		// string.
		if (agree < 1) {
			tv_agree.setText("");
		} else {
			tv_agree.setText(getResources().getString(agree));
		}
		if (disagree < 1) {
			tv_disagree.setText("");
		} else {
			tv_disagree.setText(getResources().getString(disagree));
		}
	}

	/**
	 * Does nothing when the layout has no tv_title. Unlike the int overload, it does not pass the
	 * title to the superclass.
	 */
	protected void setTitle(String name) {
		TextView titleview = (TextView) findViewById(R.id.tv_title);
		if (titleview != null) {
			titleview.setText(name);
		}
	}

	@Override
	public void setTitle(int titleId) {
		TextView titleview = (TextView) findViewById(R.id.tv_title);
		if (titleview != null) {
			titleview.setText(titleId);
		}
		// Also passes the id to the superclass, so the activity's own title changes as well as the
		// view.
		super.setTitle(titleId);
	}

	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(this);
		MobclickAgent.onResume(this);
		// 检查是否安装
		UpdateCenter.checkInstall(this);
		// The pending-task checks run only when a network is available, and welcome and login
		// screens return before any of them.
		if (HyUtil.isNetConect(this)) {
			
			if(this instanceof WelcomeActivity || this instanceof LoginActivity){
				return;
			}
			
			// Each helper's check is skipped while that helper reports that its progress display
			// is showing.
			if(!RoadShowHelper.isShowingProgress()){
				RoadShowHelper.checkLocalTask(this,false);
			}
			if(!SellHelper.isShowingProgress()){
				SellHelper.checkLocalTask(this,false);
			}
			if(!OutExecuteHelper.isShowingProgress()){
				OutExecuteHelper.checkDeletePic(this,false);
			}
			if(!OutRepairHelper.isShowingProgress()){
				OutRepairHelper.checkLocalTask(this,false);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
		MobclickAgent.onPause(this);
	}


	@Override
	@LayoutRes
	public int initLayoutId() {
		return 0;
	}

	@Override
	public void initView() {

	}

	@Override
	public void initData() {

	}

	@Override
	public void updateUI() {

	}

	@Override
	public void onClick(View v) {
		// The three bottom-bar ids go to their dedicated hooks. Any other view that was registered
		// with this listener falls through to onViewClick.
		switch (v.getId()) {
		case R.id.layout_return:
			onBack();
			return;
		case R.id.layout_agree:
			onFnOneClick();
			return;
		case R.id.layout_disagree:
			onFnTwoClick();
			return;
		default:
			onViewClick(v);
		}
	}

	@Override
	public void onRightClick() {
	}

	@Override
	public void onLeftClick() {
	}

	@Override
	public void onViewClick(View v) {
	}

	/********************* 底部按钮事件 ***************************/
	protected void onFnOneClick() {
	}

	protected void onFnTwoClick() {
	}

	protected void onBack() {
		finish();
	}

	/********************** OTHER METHOD ***************************/
	protected <T extends View> T finId(int id) {
		View localView = findViewById(id);
		return (T) localView;
	}

	/**
	 * 界面跳转
	 * 
	 * @param c
	 *            跳转类
	 * @param pMap
	 *            数据
	 */
	protected void changeView(Class<?> c, Bundle pMap) {
		// Stores the data under "bundle", not "C_BUNDLE", and adds no "LAST_ACT". A target reached
		// this way must read the "bundle" extra directly, because getBundle returns null.
		// changeAnimation runs after startActivity so an override can call
		// overridePendingTransition.
		Intent nIntent = new Intent(this, c);
		if (pMap != null)
			nIntent.putExtra("bundle", pMap);
		startActivity(nIntent);
		changeAnimation();
	}

	protected void changeViewForResult(Class<?> c, Bundle pMap, int requestCode) {
		Intent nIntent = new Intent(this, c);
		if (pMap != null)
			nIntent.putExtra("bundle", pMap);
		startActivityForResult(nIntent, requestCode);
		changeAnimation();
	}

	/**
	 * When flag is true, the current screen finishes right after launching the next one. This
	 * overload does not call changeAnimation.
	 */
	protected void changeView(Class<?> c, Bundle pMap, boolean flag) {
		Intent nIntent = new Intent(this, c);
		if (pMap != null)
			nIntent.putExtra("bundle", pMap);
		startActivity(nIntent);
		if (flag)
			finish();
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode,
			Bundle options) {
		super.startActivityForResult(intent, requestCode, options);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
	}

	/**
	 * 界面跳转动画，用法为覆盖当前方法
	 * <p>
	 * overridePendingTransition(R.anim.left_enter, R.anim.right_out);
	 * </p>
	 */
	protected void changeAnimation() {

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onDestroy() {
		// Unregisters only when initReciver has run. Unregistering a receiver that was never
		// registered throws IllegalArgumentException.
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
		super.onDestroy();
		LoadingDialog.destroyDlg(context);
	}

	/**
	 * 刷新数据
	 */
	@Override
	public void requestData() {

	}

	/**
	 * 服务器返回500时的回调
	 */
	protected void status500() {

	}

	@Override
	public void onResponse(String response) {


		LogUtil.info("HyLog", "服务器返回的数据" + response);

		// The loading dialog is hidden first, so it closes whatever the outcome. The progress
		// dialog is closed only when the activity is not finishing.
		LoadingDialog.hideDlg(context);
		if (!isFinishing()) {
			try {
				PromptManager.closeProgressDialog();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			LogUtil.info(Constants.LOG_TAG, "activity  isFinishing()");
		}

		// An empty body goes to onErrorResponse with a non-empty message. That path therefore
		// shows the "no response, please wait" toast rather than the network toast.
		if (HyUtil.isEmpty(response)) {
			onErrorResponse(new VolleyError("亲，服务器繁忙，请稍后重试!"));
		} else {
			// getObj has already toasted and called finish on a parse failure. A null result here
			// also finishes the screen.
			BaseBean baseBean = getObj(response, BaseBean.class);
			if (baseBean == null) {
				this.finish();
			} else {
				// 2000 forces a logout: it shows a toast, clears the login, stops GPS collection,
				// resets the current sale point, exits the app's activities and opens
				// LoginActivity. 200 reaches the onResponse(BaseBean) hook. 500 shows a toast and
				// calls status500. 203 only shows a toast. Any other status is ignored after the
				// dialog is hidden.
				if (baseBean.getResponse_status() == 2000) {
					PromptManager.showToast(getApplicationContext(),
						baseBean.getResult_info());
					ComUtil.loginOut(context);
					stopService(new Intent(this, GPSCollectService.class));
					GpsUtils.getInstance(this).setCurSell(0, 0);
					((MelrotraApplication) getApplication()).exit();

					changeView(LoginActivity.class, null, true);
				} else if (baseBean.getResponse_status() == 200) {
					onResponse(baseBean);
				} else if (baseBean.getResponse_status() == 500) {
					PromptManager.showToast(getApplicationContext(),
							baseBean.getResult_info());
					status500();
				} else if (baseBean.getResponse_status() == 203) {
					PromptManager.showToast(this, baseBean.getResult_info());
				}
			}
		}

	}

	@Override
	public void onErrorResponse(VolleyError error) {

		// Despite its name, this flag holds isFinishing, so a finishing activity shows no error at
		// all.
		boolean isLoading = isFinishing();
		try {
			if (!(isLoading)) {
				LoadingDialog.hideDlg(context);
				if (TextUtils.isEmpty(error.getMessage())) {
					PromptManager.showErrorToast(this, "网络不给力,请重试！");
				} else {
					PromptManager.showErrorToast(this, "暂无反应,请稍等.....");
					LogUtil.info(Constants.LOG_TAG, error.getMessage());
				}
				ConfigManager.getBooleanValue(context, "isLoginActivity", false);
				// The subclass hook runs inside the try block. If it throws, closeProgressDialog
				// is skipped and the exception is only printed.
				onErrorResponse();
				PromptManager.closeProgressDialog();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 刷新数据
	 * 
	 * @param obj
	 *            泛型BaseBean
	 */
	protected void onResponse(BaseBean obj) {
	}

	/**
	 * 框架回调错误
	 */
	protected void onErrorResponse() {
	}

	/**
	 * 拼接成一个字符窜输出
	 * 
	 * @param id
	 * @return
	 */
	protected String getStrings(Integer... id) {
		// Joins the strings in order with no separator. With ids for "Save" and "Done" the result
		// is "SaveDone"; with no ids it is the empty string.
		String s = "";
		if (id.length > 0) {
			StringBuilder builder = new StringBuilder();
			for (int i : id) {
				builder.append(getString(i));
			}
			s = builder.toString();
		}
		return s;
	}

	/**
	 * 返回一个字符数组
	 * 
	 * @param id
	 * @return
	 */
	protected String[] getStringArray(Integer... id) {
		// With no ids this returns null rather than an empty array, so callers must check for
		// null.
		String[] s = null;
		if (id.length > 0) {
			s = new String[id.length];
			for (int i = 0, size = id.length; i < size; i++) {
				s[i] = getString(id[i]);
			}
		}
		return s;
	}

	/**
	 * 针对传进来的view对象获取控件
	 * 
	 * @param v
	 *            带获取控件的View 如需要：convertView.findViewById() 则v = convertView;
	 * @param id
	 * @return
	 */
	public <T extends View> T getView(View v, @IdRes int id) {
		// Returns null when v has no child with that id. The cast is unchecked, as in finId.
		return (T) v.findViewById(id);
	}

	/**
	 * 根据viewId获取空间
	 * 
	 * @param id
	 *            ViewId
	 * @param <T>
	 *            自动转换
	 * @return 需要的控件
	 */
	public <T extends View> T getView(@IdRes int id) {
		return (T) findViewById(id);
	}

	/**
	 * 获取一个View 并且赋予点击事件
	 * 
	 * @param id
	 * @return
	 */
	protected <T extends View> T getViewAndClick(@IdRes int id) {
		// Throws NullPointerException when the current layout has no view with this id.
		T t = getView(id);
		t.setOnClickListener(this);
		return t;
	}

	/**
	 * 获取一个View 并且赋予点击事件
	 * 
	 * @param view
	 *            父控件
	 * @param id
	 *            子控件ID
	 * @return
	 */
	protected <T extends View> T getViewAndClick(View view, @IdRes int id) {
		T t = getView(view, id);
		t.setOnClickListener(this);
		return t;
	}

	/**
	 * 将json 数据转换成实体类
	 * 
	 * @param content
	 *            json数据
	 * @param clazz
	 *            实体类
	 * @return
	 */
	protected <T> T getObj(String content, Class<T> clazz) {
		// Empty content returns null without any message. A parse exception shows a toast, logs
		// the error, finishes the activity and also returns null, so every caller must handle
		// null.
		T obj = null;
		if (HyUtil.isNoEmpty(content)) {
			try {
				obj = JSON.parseObject(content, clazz);
			} catch (Exception e) {
				PromptManager.showErrorToast(this, "数据解析错误");
				LogUtil.info(Constants.LOG_TAG,
						"JSON 解析错误 查看 Tag=System.err 查看: " + e.getMessage());
				finish();
			}
		}
		return obj;
	}

	/**
	 * OnClickListener 实现
	 * 
	 * @param id
	 *            view的id
	 */
	protected void setOnClickListener(@IdRes int id) {
		// Throws NullPointerException when the id is absent. Clicks then go through onClick to
		// onViewClick, unless the id belongs to the bottom bar.
		findViewById(id).setOnClickListener(this);
	}

	protected void setOnClickListener(View v, @IdRes int id) {
		v.findViewById(id).setOnClickListener(this);
	}

	/**
	 * Reads the "menu_auth" JSON list stored in ConfigManager and keeps only the ids. Duplicate
	 * ids collapse in the set.
	 */
	private void initPermission() {
		// 初始化权限
		String menu_auth = ConfigManager.getStringValue(this, "menu_auth");
		// When nothing is stored, permissions stays null rather than empty, so subclasses must
		// check for null before calling contains.
		if (HyUtil.isNoEmpty(menu_auth)) {

			// Nothing here catches a parse exception, so one would propagate out of onCreate.
			List<Permission> permissionsDatas = JSON.parseArray(menu_auth,
					Permission.class);

			permissions = new HashSet<Integer>();
			if (HyUtil.isNoEmpty(permissionsDatas)) {
				for (Permission i : permissionsDatas) {
					permissions.add(i.getId());
				}
			}
		}
	}

	/**
	 * Empties and hides the content view, shows the placeholder view, and keeps only the return
	 * button visible. This needs loadingBottonView to have run first.
	 */
	protected void showNoData(ScrollView hintView, RelativeLayout showView) {
		hintView.removeAllViews();
		hintView.setVisibility(View.GONE);
		showView.setVisibility(View.VISIBLE);
		hideBottomBtn(false, true, true);
	}
	/**
	 * Replaces all of the layout's children with a single centered placeholder image that fills
	 * the parent.
	 */
	protected void showNoDataLly(LinearLayout lly){
	    lly.removeAllViews();
		ImageView emptyView = new ImageView(this);
		emptyView.setScaleType(ImageView.ScaleType.CENTER);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		emptyView.setLayoutParams(params);
		emptyView.setImageResource(R.mipmap.icon_jiazaishibai);
		lly.addView(emptyView, params);
		hideBottomBtn(false, true, true);
	}
	
	protected void showNoDataRly(RelativeLayout rly){
	    rly.removeAllViews();
		ImageView emptyView = new ImageView(this);
		emptyView.setScaleType(ImageView.ScaleType.CENTER);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		emptyView.setLayoutParams(params);
		emptyView.setImageResource(R.mipmap.icon_jiazaishibai);
		rly.addView(emptyView, params);
		hideBottomBtn(false, true, true);
	}
	/**
	 * 显示加载页面
	 * 
	 * @param beloadView
	 * @param showView
	 */
	protected void showLoadView(View beloadView, View showView) {
		// These helpers delegate to the LoadViewHelper created in onCreate, so they work only
		// after onCreate.
		mLoadViewHelper.showView(beloadView, showView);
	}

	protected void showErrorView(View beloadView, String errText,
			String btnText, View.OnClickListener onClickListener) {
		mLoadViewHelper.showErrorView(beloadView, errText, btnText,
				onClickListener);
	}

	protected void showLoading(View beloadView, String loadText) {
		mLoadViewHelper.showLoading(beloadView, loadText);
	}

	protected void showEmptyView(View beloadView, String emptText,
			String btnText, View.OnClickListener onClickListener) {
		mLoadViewHelper.showEmpty(beloadView, emptText,
				btnText, onClickListener);
	}
	protected void restoreView(View beloadView){
		mLoadViewHelper.restore(beloadView);
	}
	
	/**
	 * 计算出每个item的宽度
	 * 
	 * @return
	 */
	protected int getWidth() {
		// Splits the screen width into three columns after subtracting four default paddings, a
		// fixed 12 pixels and two normal margins. For example, width 1080, padding 30 and margin
		// 20 give 30*4+12+40 = 172, and (1080-172)/3 = 302 after integer division.
		int itemWidth = this.getResources().getDisplayMetrics().widthPixels;

		int item_padding_width = this.getResources().getDimensionPixelSize(
				R.dimen.padding_default)
				* 4 + 12;
		item_padding_width += this.getResources().getDimensionPixelSize(
				R.dimen.margin_normal) * 2;
		itemWidth = (itemWidth - item_padding_width) / 3;

		return itemWidth;
	}

	private BroadcastReceiver receiver;

	/**
	 * The receiver is registered on this activity, which is why onDestroy unregisters it. The
	 * priority matters only for ordered broadcasts.
	 */
	private void initReciver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.melrotra.erp.ui.GPS_LOCATION");
		intentFilter.setPriority(1000);
		receiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				if (TextUtils
						.equals(intent.getAction(), "com.melrotra.erp.ui.GPS_LOCATION")) {
					// Stores the "C_FLAG2" text as "address" only when it is non-empty, so an
					// empty broadcast leaves the last stored address in place.
					String add = intent.getStringExtra("C_FLAG2");
					if (!StringUtil.isEmpty(add))
						ConfigManager.setStringValue(BaseActivity.this,
								"address", add);
				}
			}
		};
		registerReceiver(receiver, intentFilter);
	}
}
