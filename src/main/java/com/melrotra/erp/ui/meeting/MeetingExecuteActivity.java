/*
 * Drives one meeting's execution screen, from start through photo capture, ending, summary and
 * approval, and shows the steps that fit the meeting's current status. initData checks for a
 * meeting id and calls requestData; the detail reply lands in onResponse, is parsed into detail,
 * and updateUI rebuilds the visible sections and bottom buttons for that status. Each network call
 * first sets the shared REQUEST_CODE, and onResponse uses it to decide how to treat the reply, so
 * only the most recently set code applies. Starting a meeting needs a location fix, which
 * onLocationChanged caches and can use to resume a start that was waiting.
 */
package com.melrotra.erp.ui.meeting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.melrotra.erp.adapter.meeting.PictureAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.SettingInfo;
import com.melrotra.erp.bean.meeting.ExecuteDetail;
import com.melrotra.erp.bean.meeting.MeetingBean;
import com.melrotra.erp.bean.meeting.MeetingUploadBean;
import com.melrotra.erp.bean.meeting.PicBigType;
import com.melrotra.erp.bean.prospect.PictureMenu;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.database.newdatas.GpsUtils;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.BigRejectDialog;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.dialog.LoadingDialog;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LocationUtils;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.DialogMenu;
import com.melrotra.erp.view.KeyValueView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MeetingExecuteActivity extends BaseActivity implements AdapterView.OnItemClickListener, AMapLocationListener {

	/**
	 * Request codes written to REQUEST_CODE before each call so onResponse can tell which reply
	 * arrived; START is also checked by onLocationChanged to resume a pending start.
	 */
	public static final int APPROVE = 303;
	public static final int END = 333;
	public static final int GET_DETAIL = 202;
	public static final int START = 301;
	public static final int SUBMIT = 302;

	//会议
	private int id;
	private KeyValueView kvNo;
	private KeyValueView kvStartTime;
	private KeyValueView kvEndTime;
	private LinearLayout llMain;
	//图片
	private LinearLayout llyPicture;
	private GridView gdvData;
	private PictureAdapter adapter;
	/**
	 * Six photo slots with types 1 to 6 in list order, so type n sits at index n-1;
	 * onActivityResult relies on that order, and endMeeting treats the first slot as the sign-in
	 * photo.
	 */
	private List<PictureMenu> datas;
	
	//总结
	private LinearLayout llySummary;
	private EditText editSummary;
	private TextView txtState;
	private Button btnOperate;
	
	private ExecuteDetail detail;

	/**
	 * True only while the meeting is in the ZXZ status; it is passed to the adapter on every build
	 * or refresh of the photo grid.
	 */
	private boolean isTake;
	
	private LocationUtils locationUtils;
	/**
	 * Last successful location fix; startMeeting sends its address and does nothing while it is
	 * null. The END reply clears it only when a location tracker exists.
	 */
	private AMapLocation aMapLocation;

	private MeetingBean meeting;
	/**
	 * Set by removeOrNot to 2 or 4; nothing else in this class reads it.
	 */
	private int operateViewStatus = 0;

	@Override
	@LayoutRes
	public int initLayoutId() {
		return R.layout.act_meeting_execute;
	}

	@Override
	public void initView() {
		setOnClickListener(R.id.meeting_execute_txtDetail);
		kvNo = (KeyValueView) getView(R.id.meeting_execute_kvNo);
		kvStartTime = (KeyValueView) getView(R.id.meeting_execute_kvStartTime);
		kvEndTime = (KeyValueView) getView(R.id.meeting_execute_kvEndTime);
		llyPicture = (LinearLayout) getView(R.id.meeting_execute_llyPicture);
		llySummary = (LinearLayout) getView(R.id.meeting_execute_llySummary);
		gdvData = (GridView) getView(R.id.meeting_execute_gdvData);
		editSummary = (EditText) getView(R.id.meeting_execute_editSummary);
		txtState = (TextView) getView(R.id.meeting_execute_txtState);
		btnOperate = (Button) getViewAndClick(R.id.meeting_execute_btnOperate);
		llMain= (LinearLayout) getView(R.id.meetExecute_llMain);
		gdvData.setOnItemClickListener(this);
	}

	@Override
	public void initData() {
		//标题栏
		setTitle(getString(R.string.meeting_exe));
		loadingBottonView();
		setBottonIcon(R.drawable.icon_submit, R.drawable.icon_save);
		hideBottomBtn(false, true, true);
		Bundle bundle = getBundle();
		// Without a meeting id nothing can be loaded, so the screen closes at once.
		if (bundle != null && bundle.containsKey("C_FLAG_ID")) {
			id = bundle.getInt("C_FLAG_ID",0);
			datas = new ArrayList<PictureMenu>();
			datas.add(new PictureMenu(getString(R.string.meeting_sign_pic),1));
			datas.add(new PictureMenu(getString(R.string.meeting_place_pic),2));
			datas.add(new PictureMenu(getString(R.string.meeting_custmer_pic),3));
			datas.add(new PictureMenu(getString(R.string.meeting_eating_pic),4));
			datas.add(new PictureMenu(getString(R.string.meeting_interation_pic),5));
			datas.add(new PictureMenu(getString(R.string.meeting_procese_pic),6));
			
			// Every status-dependent section starts hidden until the detail reply lets updateUI
			// decide which to show.
			kvStartTime.setVisibility(View.GONE);
			kvEndTime.setVisibility(View.GONE);
			llyPicture.setVisibility(View.GONE);
			llySummary.setVisibility(View.GONE);
			txtState.setVisibility(View.GONE);
			btnOperate.setVisibility(View.GONE);
			//清空数据
			editSummary.setText("");
			// With detail still null this only builds the grid adapter from the six empty slots,
			// so the grid exists before any reply.
			updateListUI();
			requestData();
		}else{
			finish();
		}
	}

	@Override
	public void requestData() {
		REQUEST_CODE = GET_DETAIL;
		LoadingDialog.showDlg(this);
		// The reply goes to onResponse under GET_DETAIL, and a failure goes to onErrorResponse.
		HttpUtils.getInstance(this).getMeetingExecuteDetail(id, ConfigManager.getStringValue(getApplicationContext(), "userId"), this, this);
	}

	@Override
	public void updateUI() {
      // A null detail means the load or parse failed, so the screen closes instead of showing an
      // empty meeting.
      if (detail==null) {
		finish();
       } else {
    	// Everything is hidden again because this runs after every reload, and sections from an
    	// earlier status must not linger.
    	kvStartTime.setVisibility(View.GONE); 
    	kvEndTime.setVisibility(View.GONE);   
    	llyPicture.setVisibility(View.GONE);  
    	llySummary.setVisibility(View.GONE);  
    	txtState.setVisibility(View.GONE);    
    	btnOperate.setVisibility(View.GONE);  
       kvNo.setValue(detail.getSystem_number());
       isTake=false;
		if(TextUtils.equals(detail.getCheck_status(), "DZX"))//待执行
    	   {
    	    btnOperate.setVisibility(View.VISIBLE);
    	    //定位
    	    if (locationUtils!=null) {
    	    	locationUtils.onDestroy();
    	    }
    	    locationUtils=new LocationUtils(this, this);
    		locationUtils.startLocation();
    	    btnOperate.setText(getString(R.string.meeting_start));
    	    hideBottomBtn(false, true, true);
    	}else if (TextUtils.equals(detail.getCheck_status(), "ZXZ")) {//执行中
    		kvStartTime.setVisibility(View.VISIBLE); 
    		kvStartTime.setValue(detail.getStart_time());
    		llyPicture.setVisibility(View.VISIBLE);  
        	txtState.setVisibility(View.VISIBLE);    
        	btnOperate.setVisibility(View.VISIBLE); 
        	btnOperate.setText(getString(R.string.meeting_finish));
        	hideBottomBtn(false, true, true);
        	isTake=true;
        }else if (TextUtils.equals(detail.getCheck_status(), "YZX")) {//已执行
        	kvStartTime.setVisibility(View.VISIBLE); 
    		kvStartTime.setValue(detail.getStart_time());
    		kvEndTime.setVisibility(View.VISIBLE); 
    		kvEndTime.setValue(detail.getEnd_time());
    		llyPicture.setVisibility(View.VISIBLE);  
        	llySummary.setVisibility(View.VISIBLE);  
        	editSummary.setText(detail.getMeet_summary());
        	setBottonContext(getString(R.string.save), getString(R.string.submit));
			setBottonIcon(R.drawable.icon_save, R.drawable.icon_submit);
			hideBottomBtn(false, false, false);
        }else if (TextUtils.equals(detail.getCheck_status(), "YBH")) {//驳回
        	kvStartTime.setVisibility(View.VISIBLE); 
    		kvStartTime.setValue(detail.getStart_time());
    		kvEndTime.setVisibility(View.VISIBLE); 
    		kvEndTime.setValue(detail.getEnd_time());
    		llyPicture.setVisibility(View.VISIBLE);  
        	llySummary.setVisibility(View.VISIBLE);  
        	editSummary.setText(detail.getMeet_summary()); 
        	setBottonContext(getString(R.string.submit), "");
			setBottonIcon(R.drawable.icon_submit, R.drawable.icon_submit);
			hideBottomBtn(false, false,true);
        }else if (TextUtils.equals(detail.getCheck_status(), "DSP")) {//待审批
        	setTitle("会议执行完结审批");
        	kvStartTime.setVisibility(View.VISIBLE); 
    		kvStartTime.setValue(detail.getStart_time());
    		kvEndTime.setVisibility(View.VISIBLE); 
    		kvEndTime.setValue(detail.getEnd_time());
    		llyPicture.setVisibility(View.VISIBLE);  
        	llySummary.setVisibility(View.VISIBLE);  
        	editSummary.setText(detail.getMeet_summary()); 
        	editSummary.setEnabled(false);
        	setBottonContext(getString(R.string.agree), getString(R.string.disagree));
			setBottonIcon(R.drawable.icon_agree, R.drawable.icon_disagree);
			hideBottomBtn(false, false,false);
        }else if (TextUtils.equals(detail.getCheck_status(), "WJ")) {//完结
        	setTitle(getString(R.string.meeting_exe_over));
        	 kvStartTime.setVisibility(View.VISIBLE); 
     		kvStartTime.setValue(detail.getStart_time());
     		kvEndTime.setVisibility(View.VISIBLE); 
     		kvEndTime.setValue(detail.getEnd_time());
     		llyPicture.setVisibility(View.VISIBLE);  
         	llySummary.setVisibility(View.VISIBLE);  
         	editSummary.setText(detail.getMeet_summary()); 
         	editSummary.setEnabled(false);
        	hideBottomBtn(false, true, true);
        }
		// Runs for every status so the grid picks up new photo paths and the current isTake flag.
		updateListUI();
       }
	}
	
	//图片操作
		private void updateListUI(){
			if (detail != null) {
				// Slot paths are only rewritten when the detail carries a photo list; with an
				// empty list the paths stay as they were.
				if (HyUtil.isNoEmpty(detail.getPic_list())) {
					for (PictureMenu pictureMenu : datas) {
						PicBigType picBigType = getPicBigType(pictureMenu.getType());
						if (picBigType!=null&&HyUtil.isNoEmpty(picBigType.getPic_save_list())) {
							// Each slot shows only the first saved photo of its type as a preview;
							// a type with no saved photos gets a null path.
							pictureMenu.setPath(picBigType.getPic_save_list().get(0).getUrl());
						}else{
							pictureMenu.setPath(null);
						}
					}
				}
			}
			// Cell width is one third of the screen minus padding and margins; e.g. a 1080 px
			// screen with 10 px padding and 16 px margin gives 40+12+32 = 84, so (1080-84)/3 = 332
			// px.
			if (adapter == null) {
				int sreenWidth = getResources().getDisplayMetrics().widthPixels;
				int spaceWidth = 4 * getResources().getDimensionPixelSize(R.dimen.padding_default);
				spaceWidth += 3*4;
				spaceWidth += 2 * getResources().getDimensionPixelSize(R.dimen.margin_normal);
				sreenWidth = (sreenWidth - spaceWidth) / 3;
				adapter = new PictureAdapter(context, datas, sreenWidth, isTake);
				gdvData.setAdapter(adapter);
			}else{
				adapter.refresh(datas, isTake);
			}
		}
		/*
		 * 先找出对应图片列表,找到中间层,获取对应的数据
		 */
		private PicBigType getPicBigType(int type){
			// Returns the first group whose pic_type equals type, or null when the list is empty
			// or has no such group.
			if (HyUtil.isNoEmpty(detail.getPic_list())) {
				for (PicBigType picBigType : detail.getPic_list()) {
					if (type==picBigType.getPic_type()) {
						return picBigType;
					}
				}
			}
			return null;
		}

	@Override
	public void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.meeting_execute_txtDetail:
			Bundle bundle=new Bundle();
			// detail is null until the first successful load, so the detail page cannot open
			// before then.
			if (detail==null) {
				PromptManager.showToast(context, "查看会议详情失败");
				return;
			}
			bundle.putSerializable("meeting_check", detail);
			bundle.putSerializable("title", getString(R.string.meeting_applay_detail));
			bundle.putInt("meet_id", detail.getId());
			changeView(MettingCheckActivity.class, bundle);
			break;
		case R.id.meeting_execute_btnOperate:
			if (TextUtils.equals(detail.getCheck_status(), "DZX")) {//开始
				// Only one tracked item may run at once: a stored current item with a positive key
				// blocks a new start until it ends.
				SettingInfo info = GpsUtils.getInstance(context).getCurSell();
				if (info != null&&info.getKeyId()>0) {
					PromptManager.showToast(getApplicationContext(), "亲，有正在执行的"+info.getName()+"，请先结束！");
					return;
				}
				// With no fix yet, REQUEST_CODE is set to START and location is restarted, so the
				// next successful fix calls startMeeting automatically.
				if (aMapLocation==null) {
					REQUEST_CODE=START;
					LogUtil.info(Constants.LOG_TAG, "");
					PromptManager.showToast(context, "正在定位，请稍候...");
					if (locationUtils!=null) {
						locationUtils.onDestroy();
					}
					locationUtils=new LocationUtils(this, this);
					locationUtils.startLocation();
					return;
				}
				startMeeting();
			} else if (TextUtils.equals(detail.getCheck_status(), "ZXZ")
					&& btnOperate.getText().toString().equals(getString(R.string.meeting_finish))) {
				DialogMenu dm = new DialogMenu(this);
				dm.initUI("亲，你确定结束会议吗?", getString(R.string.sure), getString(R.string.cancle));
				dm.showDialog();
				dm.setOnClickListener(new DialogMenu.DialogClickListener() {
					@Override
					public void define() {
						// endMeeting runs only after the user confirms; cancel leaves the meeting
						// running.
						endMeeting();				
					}
					@Override
					public void cancel() {
					}
				});
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * status 1 approves and status 0 rejects with the given reason; any other value sends the
	 * request with no progress dialog and no reason.
	 */
	private void approve(int status,String reason) {
		REQUEST_CODE = APPROVE;
		HttpUtils httpUtils = HttpUtils.getInstance(this);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("id", detail.getId());
		map.put("user_id", ConfigManager.getStringValue(getApplicationContext(), "userId"));
		map.put("status",status);
		map.put("order_status", "HYWJSP");
		if (status==0) {
			PromptManager.showProgressDialog(this, "正在驳回...");
			map.put("reject_reason",reason);
		}else if(status==1){
			PromptManager.showProgressDialog(this, "正在审批...");
		}
		// Builds the body with org.json from the map, unlike the submit calls, which use fastjson.
		JSONObject object = new JSONObject(map);
		httpUtils.getMeetingApproval(object.toString(), this, this);
	}

	private void startMeeting(){
		// Without a cached fix no request is sent; the DZX click path is what arranges a location
		// fix first.
		if (aMapLocation!=null) {
			REQUEST_CODE = START;
			LoadingDialog.showDlg(context);
			HttpUtils.getInstance(context).startMeeting(id, aMapLocation.getAddress(), this, this);
		}
	}
	
	private void endMeeting(){
		//结束会议
		removeOrNot(0);
		// The meeting can only end if the first slot, the sign-in photo of type 1, has at least
		// one saved photo in the loaded detail; any earlier gap shows the same error.
		if (HyUtil.isNoEmpty(datas)) {
			if (HyUtil.isEmpty(detail.getPic_list())) {
				PromptManager.showErrorToast(context, "亲,添加签到照片");
				return;
			}
			PicBigType picBigType = getPicBigType(datas.get(0).getType());
			if (picBigType==null) {
				PromptManager.showErrorToast(context, "亲,添加签到照片");
				return;
			}
			if (HyUtil.isEmpty(picBigType.getPic_save_list())) {
				PromptManager.showErrorToast(context, "亲,添加签到照片");
				return;
			}
		}
		// On success the END reply clears the stored current item and stops location, then reloads
		// the detail.
		REQUEST_CODE = END;
		HttpUtils httpUtils = HttpUtils.getInstance(this);
		Map<String, Object> map_param = new HashMap<String, Object>();
		map_param.put("id",id);
		map_param.put("user_id", ConfigManager.getStringValue(getApplicationContext(), "userId"));
		JSONObject object = new JSONObject(map_param);
		httpUtils.getEndMeeting(object.toString(), this, this);
	}
	
	private void submitInfo(){
		//提交
		String meetNots = editSummary.getText().toString();
		// An empty summary blocks submission before any state changes.
		if (HyUtil.isEmpty(meetNots)) {
			PromptManager.showErrorToast(context, "亲,请填写会议总结");
			return;
		}
		removeOrNot(1);
		REQUEST_CODE = SUBMIT;
		PromptManager.showProgressDialog(this, "正在努力提交中,请稍等...");
		HttpUtils httpUtils = HttpUtils.getInstance(this);
		Map<String, Object> map_param = new HashMap<String, Object>();
		map_param.put("id",detail.getId());
		// type 2 marks a final submit, while saveSummary sends type 1 on the same endpoint; both
		// share the SUBMIT code, so either success closes the screen.
		map_param.put("type", 2);
		map_param.put("meet_summary", meetNots);
		String postParams = JSON.toJSONString(map_param);
		httpUtils.getMeetingSubmit(postParams, this, this);
	}

	private void saveSummary() {
		// 保存
		REQUEST_CODE = SUBMIT;
		String meetNots = editSummary.getText().toString();
		if (HyUtil.isEmpty(meetNots)) {
			PromptManager.showErrorToast(this, "请填写会议总结...");
			return;
		}
		PromptManager.showProgressDialog(this, "正在努力提交中,请稍等...");
		HttpUtils httpUtils = HttpUtils.getInstance(this);
		Map<String, Object> map_param = new HashMap<String, Object>();
		map_param.put("id",detail.getId());
		map_param.put("type", 1);
		map_param.put("meet_summary", meetNots);
		String postParams = JSON.toJSONString(map_param);
		httpUtils.getMeetingSubmit(postParams, this, this);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 100 carries a photo from the capture page; its pic_type picks slot
		// pic_type-1, e.g. type 1 updates index 0, and that slot previews the first returned
		// image.
		if (resultCode==100) {
			MeetingUploadBean meetingUploadBean = (MeetingUploadBean) data.getSerializableExtra("meetingPhoto");
			if (!TextUtils.isEmpty(meetingUploadBean.getPic_type()+"")) {
				int position = meetingUploadBean.getPic_type();
				PictureMenu pictureMenu = datas.get(position-1);
				pictureMenu.setPath(meetingUploadBean.getList_image().get(0).getImgUrl());
				adapter.refresh(datas, isTake);
			}
		}
		// Only the photo page opened with request 999 triggers a full reload after it returns OK.
		if (resultCode==Activity.RESULT_OK) {
			switch (requestCode) {
			case 999:
				requestData();
				break;
			default:
				break;
			}
		}
	}

	private void removeOrNot(int check_status) {
		// With no bean yet a fresh one is made and the status is always 2, whatever check_status
		// was passed; later calls map 0 to 2 and 1 to 4.
		if (meeting == null) {
			meeting = new MeetingBean();
			operateViewStatus = 2;
		} else {
			meeting.setOperate_person_name_1("1");
			if (check_status == 0) {
				operateViewStatus = 2;
			} else if (check_status == 1) {
				operateViewStatus = 4;
			}
		}
		meeting.setType(0);
	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		// REQUEST_CODE holds whatever the last call set, so it decides how this reply is read.
		switch (REQUEST_CODE) {
		case GET_DETAIL:
			try {
				// If parsing throws, detail keeps its earlier value; updateUI then closes the
				// screen only when that value is null.
				detail=JSON.parseObject(baseBean.getData(), ExecuteDetail.class);
			} catch (Exception e) {
				PromptManager.showErrorToast(this, "服务器返回数据错误");
			}
			updateUI();
			break;
		//开始或者结束成功,需要刷新界面
		case START:
			// Records this meeting as the running item, which later starts check, and result code
			// 2 tells the caller that something changed.
			GpsUtils.getInstance(context).setCurSell(detail.getId(), 7);
			setResult(2);
			requestData();
			break;
		case END:
			// Clears the running item so a new start is allowed, and drops the fix so a later
			// start needs a fresh one.
			GpsUtils.getInstance(context).setCurSell(0, 0);
			if (locationUtils!=null) {
				aMapLocation=null;
				locationUtils.onDestroy();
				locationUtils=null;
			}
			requestData();
			break;
		case SUBMIT:
			// Submit, save and approval all end with result code 2 and close the screen.
			setResult(2);
			finish();
		    break;
		case APPROVE:
			setResult(2);
			finish();
		    break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PictureMenu pictureMenu = (PictureMenu) parent.getItemAtPosition(position);
		// Statuses YZX, DSP and WJ allow only viewing, so a slot with no saved photos cannot open;
		// other statuses open the capture page even when it is empty.
		String check_status = detail.getCheck_status();
		Bundle bundle=new Bundle();
		bundle.putString("C_FLAG", detail.getCheck_status());
		bundle.putSerializable("C_FLAG2", pictureMenu);
	    PicBigType picBigType = getPicBigType(pictureMenu.getType());
	    if (picBigType==null) {
	    	// A slot with no group in the detail gets a new empty group, so the photo page always
	    	// receives this meeting's id, form type 50 and the slot's type.
	    	picBigType=new PicBigType();
		}
	    // this.id is needed because the listener's id parameter hides the meeting id field.
	    picBigType.setId(this.id);
	    picBigType.setFormType(50);
	    picBigType.setPic_type(pictureMenu.getType());
	    if ((check_status.equals("YZX")||check_status.equals("DSP")||check_status.equals("WJ"))&&HyUtil.isEmpty(picBigType.getPic_save_list())) {//没有图片当然不能看了
			PromptManager.showToast(this, "该项没有图片");
		}else{
			bundle.putSerializable("C_FLAG3", picBigType);
			bundle.putInt("C_FLAG5", 7);
			// Request code 999 makes onActivityResult reload the detail when the photo page
			// returns OK.
			startAct(TakePhotoActivity.class, bundle, 999);
		}
	}
	
	@Override
	public void onLocationChanged(AMapLocation aMapLocation) {
		// An error code of 0 means the fix succeeded; any other code only shows a warning and
		// keeps the old fix.
		if (aMapLocation.getErrorCode()==0) {
			boolean firstFix = this.aMapLocation==null;
			this.aMapLocation=aMapLocation;
			// START is set only when start was pressed before a fix arrived. A fix that comes in
			// after a detail load, or after the first one, just caches the location.
			if (REQUEST_CODE==START && firstFix) {
				startMeeting();
			}
		}else{
			PromptManager.showToast(this, getString(R.string.warning_no_location));
		}
	}
	
	@Override
	protected void onFnOneClick() {
		//保存 更新
		if (TextUtils.equals(detail.getCheck_status(), "YZX")) {
			saveSummary();
		}else if (TextUtils.equals(detail.getCheck_status(), "DSP")) {
			//同意审批
			approve(1,"");
		}else if (TextUtils.equals(detail.getCheck_status(), "YBH")) {
			submitInfo();
		}
	}
	
	@Override
	protected void onFnTwoClick() {
		//提交 
		if (TextUtils.equals(detail.getCheck_status(), "YZX")) {
			submitInfo();
		}else if (TextUtils.equals(detail.getCheck_status(), "DSP")) {
			//驳回
			BigRejectDialog bigRejectDialog = new BigRejectDialog(MeetingExecuteActivity.this);
			bigRejectDialog.show();
			bigRejectDialog.setReject(new BigRejectDialog.IGetReject() {
				@Override
				public void getString(String string) {
					// The reason typed in the dialog is sent as reject_reason with status 0.
					approve(0,string);
				}
			});
		}
	}

	@Override
	protected void onErrorResponse() {
		super.onErrorResponse();
		LogUtil.info(Constants.LOG_TAG, "onErrorResponse =调用到了");
		// A failed request replaces the main layout with the no-data view.
		showNoDataLly(llMain);
	}

	@Override
	protected void onDestroy() {
		// Stops the tracker so no location callback reaches a destroyed screen.
		if (locationUtils!=null) {
			locationUtils.onDestroy();
			locationUtils=null;
		}
		super.onDestroy();
	}
}
