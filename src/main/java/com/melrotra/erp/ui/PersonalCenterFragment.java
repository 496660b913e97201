/*
 * Builds the personal-center screen: a title, a four-entry menu list and a logout button. Each
 * menu position maps to one action: the performance web page, the password screen, the about
 * screen, or an update check. The update check downloads a remote config, compares its version
 * code with the installed one and offers a browser download. Logout stops the GPS collection
 * service, resets the GpsUtils current-sell record and returns to login; it asks for confirmation
 * first only when getCurSell returns a record with a positive key id. getHostPath picks the web
 * host from the API_TAG string resource, which also decides whether the update check runs at all.
 */
package com.melrotra.erp.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.melrotra.erp.adapter.ThreeMenuAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.SettingInfo;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.database.newdatas.GpsUtils;
import com.melrotra.erp.net.WTHttpClient;
import com.melrotra.erp.service.GPSCollectService;
import com.melrotra.erp.ui.dialog.TextDialog;
import com.melrotra.erp.ui.personal.AboutUsActivity;
import com.melrotra.erp.ui.personal.UpdatePasswordActivity;
import com.melrotra.erp.ui.wage.OAWebActivity;
import com.melrotra.erp.utils.ComUtil;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.FileUtils;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.utils.ToolUtils;
import com.melrotra.erp.utils.UpdateCenter;
import com.melrotra.erp.view.DialogMenu;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class PersonalCenterFragment extends BaseFragment implements AdapterView.OnItemClickListener  {

	private View mView;

	private ListView lv_menu;

	private Button btn_loginout;

	private TextView tv_title;

	private List<String> mList = new ArrayList<String>();

	private ThreeMenuAdapter mAdapter;

	/**
	 * Selects which branch of onResponse runs; the log-out-on-success branch is taken only when
	 * this equals ENDSELL (3), and with the starting value 1 onResponse only closes the progress
	 * dialog and shows the toast.
	 */
	private int requestCode = 1;

	//退出
	private static final int LOGINOUT = 2;

	//停止经营
	private static final int ENDSELL = 3;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_personal, container, false);
		initView();
		return mView;
	}

	/**
	 * 退出登陆
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_loginout:{

			//获取门店状态，真正经营退出的，停止经营。未开始或者已停止直接退出
			final SettingInfo info = GpsUtils.getInstance(getActivity())
					.getCurSell();
			// A record with keyId above 0 leads to the confirmation dialog; a null record, or a
			// keyId of 0 or below, logs out at once.
			if(info!=null&&info.getKeyId()>0){
				final DialogMenu dialogMenu = new DialogMenu(getContext());
				dialogMenu.initUI("是否退出登录？", getString(R.string.sure), getString(R.string.cancle));
				dialogMenu.showDialog();
				dialogMenu.setOnClickListener(new DialogMenu.DialogClickListener() {
					@Override
					public void define() {
						loginOut();
					}

					// Cancel does nothing here, so the user stays logged in.
					@Override
					public void cancel() {
						
					}
				});

			}else{
				loginOut();
			}

			break;
		}
		default:
			break;
		}
	}

	@Override
	protected void initView() {
		tv_title = (TextView) mView.findViewById(R.id.tv_title);
		tv_title.setText("个人中心");
		lv_menu = (ListView) mView.findViewById(R.id.lv_menu);
		btn_loginout = (Button) mView.findViewById(R.id.btn_loginout);

		btn_loginout.setOnClickListener(this);
		// getData must fill mList before the adapter is built on it, because the list order fixes
		// the positions that onItemClick switches on.
		getData();
		mAdapter = new ThreeMenuAdapter(getActivity(), mList);
		lv_menu.setAdapter(mAdapter);
		lv_menu.setOnItemClickListener(this);
	}

	private void loginOut(){
		// The GPS service is stopped and the current-sell record is set to (0, 0) before the
		// shared logout and the jump to LoginActivity.
		getContext().stopService(new Intent(getContext(),
				GPSCollectService.class));
		GpsUtils.getInstance(getActivity()).setCurSell(0,0);
		ComUtil.loginOut(getActivity());
		changeView(LoginActivity.class, null, true);
	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		super.onResponse(baseBean);
		// The progress dialog is closed and the server's result_info is shown for every response;
		// only an ENDSELL response with status 200 goes on to log out.
		PromptManager.closeProgressDialog();
		PromptManager.showToast(getActivity(), baseBean.getResult_info());
		switch (requestCode) {
		case ENDSELL:
			if(baseBean.getResponse_status()==200){
				//停止营业，退出登录
				loginOut();
			}
			break;

		default:
			break;
		}




	}

	private void getData() {
		// Index 0 to 3 here are exactly the positions handled in onItemClick, so adding or
		// reordering entries must be mirrored there.
		mList.add("我的绩效");
		mList.add("修改密码");
		mList.add("关于我们");
		// The version entry shows the installed versionName after a tab, or nothing after the tab
		// when no PackageInfo is found.
		mList.add("版本更新"+"\t"+getAppVersion());
	}


	private String getAppVersion(){
		PackageInfo pi=HyUtil.getAppVersion(getActivity());
		return pi!=null?pi.versionName:"";
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		switch (position) {
		case 0:
			//跳到我的绩效
			String url=getUrlStr(getHostPath()+"/app/index.html");
			LogUtil.info(Constants.LOG_TAG, "url="+getHostPath()+"/app/index.html");
			Bundle mbundle = new Bundle();
			mbundle.putString("C_FLAG", "");
			mbundle.putString("C_FLAG2", url);
			changeView(OAWebActivity.class,mbundle);
			break;
		case 1:
			Intent intent = new Intent(getActivity(),UpdatePasswordActivity.class);
			// Request code 200 is not checked on return; onActivityResult reacts only to the
			// result code.
			startActivityForResult(intent,200);
			break;
		case 2:
			//关于我们 跳转
			changeView(AboutUsActivity.class,null);
			break;
		case 3:
			//版本更新
			checkVersion();
			break;

		default:
			break;
		}

	}

	private String getUrlStr(String formateMain){
		// The query values are read from ConfigManager; customerId is filled from the same userId
		// entry as userId.
		return String.format(formateMain+"?userId=%s&companyCode=%s&token=%s&customerId=%s",ConfigManager.getStringValue(getContext(),"userId"),ConfigManager.getStringValue(getContext(),"companycode"),ConfigManager.getStringValue(getContext(),"access_token"),ConfigManager.getStringValue(getContext(),"userId"));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode,resultCode,data);


		// Any result code of 1, whatever request produced it, sends the user to LoginActivity and
		// finishes the host activity.
		if(resultCode == 1){
			changeView(LoginActivity.class, null);
			getActivity().finish();
		}

	}


	/**
	 * 检查更新
	 */
	private void checkVersion(){

		// The update check runs only when API_TAG is non-empty and parses to 5; any other value
		// reports no new version and stops.
		if (!HyUtil.isNoEmpty(getString(R.string.API_TAG)) || Integer.valueOf(getString(R.string.API_TAG)) != 5) {
			PromptManager.showToast(getContext(), R.string.no_new_version);
			return;
		}

		if(HyUtil.isNetConect(getContext())){

			// No second check is started while UpdateCenter reports a download in progress.
			if(UpdateCenter.isDownloading()){
				PromptManager.showToast(getContext(), "正在检查更新.....");
				return;
			}

			PromptManager.showProgressDialog(getActivity(), "请稍候.....");
			final File configFile = UpdateCenter.getConfigFile();
			// Downloads into a .temp sibling of the config file, so the config file's own path is
			// filled only by the rename in onSuccess.
			File tempFile = new File(configFile.getPath() + ".temp");
			WTHttpClient.getInstance(getActivity()).getHttpClient()
			.get(Constants.CONFIG_URL, new FileAsyncHttpResponseHandler(tempFile){

				@Override
				public void onFailure(int statusCode, Header[] headers,
						Throwable throwable, File file) {
					PromptManager.closeProgressDialog();
					// The partial temp file is removed on failure before the error toast.
					FileUtils.deleteFile(file);
					PromptManager.showToast(PersonalCenterFragment.this.getContext(), "检查更新失败.....");
				}

				@Override
				public void onSuccess(int statusCode, Header[] headers, File file) {
					PromptManager.closeProgressDialog();
					// The file is renamed into place, read as text and then deleted, so the check
					// leaves no config file behind.
					file.renameTo(configFile);
					String str = FileUtils.readTextFile(configFile);
					FileUtils.deleteFile(configFile);
					if(!HyUtil.isEmpty(str)){
						UpdateCenter.UpdateConfigInfo cfg = JSON.parseObject(str, UpdateCenter.UpdateConfigInfo.class);
						// A new version is offered only when the parsed versionCode is strictly
						// greater than the installed one, e.g. remote 12 against installed 11.
						// Equal codes, an empty file or a null parse all fall through to the
						// no-new-version toast.
						if(cfg!=null&&cfg.getVersionCode() > ToolUtils.getAppVersionCode(PersonalCenterFragment.this.getActivity())){
							showNewVersionDialog(cfg);
							return;
						}
					}
					PromptManager.showToast(PersonalCenterFragment.this.getContext(), R.string.no_new_version);
				}
			});

		}else{
			PromptManager.showToast(getContext(), "没有网络");
		}
	}

	/**
	 * 当前最新版本提示框
	 */
	private void showNewVersionDialog(final UpdateCenter.UpdateConfigInfo cfg) {
		final TextDialog dialog = new TextDialog(getActivity(), cfg.getTitle());
		dialog.setIconVisiable(false);
		dialog.setContentText(cfg.getContent());
		// The left button (取消) only dismisses; the right button opens Constants.APK_URL through an
		// ACTION_VIEW intent, leaving the download to whichever app handles that URL.
		dialog.setBtnText("取消", getString(R.string.download));
		dialog.setBtnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		}, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				Uri content_url = Uri.parse(Constants.APK_URL);
				intent.setData(content_url);
				startActivity(intent);
			}
		});
		dialog.show();
	}






	public String getHostPath() {
		// tag stays 0 when API_TAG is not a number, which lands in the default case.
		int tag = 0;
		String str = getString(R.string.API_TAG);
		try {
			tag = Integer.valueOf(str);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String url = null;
		
		LogUtil.info(Constants.LOG_TAG, "访问的tag="+tag);
		
		
		// Maps tag 1 to 6 to the matching oa_host_N string, e.g. API_TAG "3" gives oa_host_3; any
		// other tag returns null.
		switch (tag) {
		case 1:
			url = getString(R.string.oa_host_1);
			break;
		case 2:
			url = getString(R.string.oa_host_2);
			break;
		case 3:
			url = getString(R.string.oa_host_3);
			break;
		case 4:
			url = getString(R.string.oa_host_4);
			break;
		case 5:// 自动更新
			url = getString(R.string.oa_host_5);
			break;
		case 6:
			url = getString(R.string.oa_host_6);
			break;

		default:
			break;
		}
		return url;
	}
}
