/*
 * Uploads road show pictures that were saved locally, one picture at a time, and submits each to
 * the server. checkLocalTask picks the first stored record and starts the chain. uploadRoadShowPic
 * may reverse-geocode the picture's position first. startUploadRoadShowPic uploads any files that
 * are not yet on the server. submitModidy posts the picture and then either continues with the
 * next one or ends the run. A single static progress dialog is shared by every step, and other
 * helpers read it through isShowingProgress.
 */
package com.melrotra.erp.ui.roadshow;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.amap.api.services.core.LatLonPoint;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.UploadFileBean;
import com.melrotra.erp.bean.UploadFileResultBean;
import com.melrotra.erp.bean.meeting.PicBigType;
import com.melrotra.erp.bean.meeting.PictureInfo;
import com.melrotra.erp.bean.roadshow.RoadShowApplyListBean;
import com.melrotra.erp.bean.roadshow.RoadShowPic;
import com.melrotra.erp.database.newdatas.GpsUtils;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.MyProgressBarDialog;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.MelrotraApplication;
import com.melrotra.erp.ui.generalfield.OutExecuteHelper;
import com.melrotra.erp.ui.outsiderepairs.OutRepairHelper;
import com.melrotra.erp.ui.sales.SellHelper;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.MultiFileManager;
import com.melrotra.erp.utils.PromptManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoadShowHelper {
	/**
	 * Shared by every upload step; each failure path dismisses it and sets it to null, so the next
	 * showProgress builds a fresh dialog.
	 */
	private static MyProgressBarDialog pgsDialog;


	/**
	 * 是否正在显示上传进度框
	 */
	public static boolean isShowingProgress() {
		return pgsDialog != null && pgsDialog.isShowing();
	}


	/**
	 * Showing the dialog is delayed by 300 ms. The null check inside the Runnable stops a dialog
	 * that was dismissed during that delay from reappearing.
	 */
	private static void showProgress(BaseActivity activity) {
		if (pgsDialog == null) {
			pgsDialog = new MyProgressBarDialog(activity, R.style.MyListDialog);
			pgsDialog.setCancelable(false);
			pgsDialog.setCanceledOnTouchOutside(false);
		}

		MelrotraApplication.getmHandler().postDelayed(new Runnable() {

			@Override
			public void run() {
				if (pgsDialog != null) {
					pgsDialog.show();
				}
			}
		}, 300);
	}
	
	
	/**
	 * Only the first stored record is handled. If it still has local pictures, the upload chain
	 * takes over and this returns early. Otherwise the dialog is closed and, when isRestart is
	 * set, the current activity may be relaunched.
	 */
	public static void checkLocalTask(final BaseActivity activity, boolean isRestart){
		List<RoadShowApplyListBean> beanList = GpsUtils.getInstance(MelrotraApplication.getInstance()).getAllRoadShowData();
		
		if(HyUtil.isNoEmpty(beanList)){
			final RoadShowApplyListBean rpBean = beanList.get(0);
			if(HyUtil.isNoEmpty(rpBean.getLocalPicList())){
				uploadRoadShowPic(activity, rpBean, true);
				return;
			}
		}
		
		if (pgsDialog != null) {
			pgsDialog.dismiss();
			pgsDialog = null;				
		}
		
		if(isRestart){
			// 其他模块没有在上传时，重新打开当前页面
			if (!SellHelper.isShowingProgress()&& !OutExecuteHelper.isShowingProgress() && !OutRepairHelper.isShowingProgress()) {
				final Intent intent = activity.getIntent();
				activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				activity.finish();
				activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

				// The saved intent is started from the last activity in the application's list
				// when there is one, because this activity has just been finished.
				if (MelrotraApplication.getActivityList().size() > 0) {
					MelrotraApplication.getActivityList().get(MelrotraApplication.getActivityList().size() - 1).startActivity(intent);
				} else {
					activity.startActivity(intent);
				}

			}
		}
		
	}
	
	
	/**
	 * Each call handles the head of getLocalPicList and shows the remaining count. For example,
	 * with 3 pictures left the message ends in 3, then 2 on the next pass.
	 */
	private static void uploadRoadShowPic(final BaseActivity activity, final RoadShowApplyListBean rpBean, final boolean isCloseDialog) {
		if(HyUtil.isNoEmpty(rpBean.getLocalPicList())){
			showProgress(activity);
			pgsDialog.setMessage("正在上传巡展图片,请稍等……\n剩余图片:"+rpBean.getLocalPicList().size());
			
			final RoadShowPic showPic = rpBean.getLocalPicList().get(0);
			
			// An address is looked up only when the flag equals 1 and both coordinates are
			// positive. On success the flag is cleared so a retry will not look it up again.
			if(showPic.getNeedserch()==1&&showPic.getLatitude()>0&&showPic.getLongitude()>0){
				LatLonPoint point = new LatLonPoint(showPic.getLatitude(),showPic.getLongitude());
				GpsUtils.getInstance(activity).getAddressByLocation(point,new GpsUtils.OnAddressResultLinstener() {				
					@Override
					public void onResult(String result) {
						if(HyUtil.isNoEmpty(result)){		
							showPic.setNeedserch(0);		
							showPic.setPic_address(result);		
							startUploadRoadShowPic(activity, rpBean, showPic, isCloseDialog);
						}else{
	                        // An empty address ends the chain here, and the picture stays in the
	                        // local list.
	                        if(pgsDialog!=null){
	                    		pgsDialog.dismiss();	
	                    		pgsDialog = null;				
	                    	}
						}
					}
				});
				
			}else{
				startUploadRoadShowPic(activity, rpBean, showPic, isCloseDialog);
			}
			
		}else{
			// When continuing after a successful submit, this is called with false, so an empty
			// list leaves the dialog for checkLocalTask to close.
			if(isCloseDialog&&pgsDialog!=null){
        		pgsDialog.dismiss();
        		pgsDialog=null;
			}
		}
		
	}
	
	
	private static void startUploadRoadShowPic(final BaseActivity activity, final RoadShowApplyListBean rpBean, final RoadShowPic showPic,final boolean isCloseDialog){
		final List<PictureInfo> upList = new ArrayList<PictureInfo>();
		final List<PictureInfo> netList = new ArrayList<PictureInfo>();
		
		// 以http开头的图片已在服务器上，其余需要先上传
		for (PictureInfo pictureInfo : showPic.getPic_save_list()) {
			if (pictureInfo.getUrl()!=null) {
				if (pictureInfo.getUrl().startsWith("http")) {
					netList.add(pictureInfo);					
				} else {
					upList.add(pictureInfo);
				}
			}
		}
		
		if(HyUtil.isNoEmpty(upList)){
			MultiFileManager manager = new MultiFileManager(MelrotraApplication.getInstance(), upList, new MultiFileManager.IFileUploadListener() {				
				@Override
				public void onResult(List<UploadFileResultBean> mUploadedFile, List<UploadFileBean> mFailUploadFile) {
					if(HyUtil.isEmpty(mFailUploadFile)){
						List<PictureInfo> picList = new ArrayList<PictureInfo>();
						for (UploadFileResultBean item : mUploadedFile) {
							PictureInfo bean = new PictureInfo();
							bean.setBucket(item.getBucket());
							bean.setKey(item.getKey());
							bean.setHash(item.getHash());
							// Inserting at index 0 reverses the upload order. For example,
							// uploaded A then B gives [B, A], followed by the server entries from
							// netList.
							picList.add(0,bean);					
						}
						picList.addAll(netList);
						submitModidy(activity, rpBean, showPic, picList);
					}else{
						if(pgsDialog!=null){
							pgsDialog.dismiss();	
							pgsDialog = null;					
						}
						PromptManager.showToast(MelrotraApplication.getInstance(), "上传巡展图片失败");

					}
				}
			});
			manager.startUploadFiles();
			
		}else{
			submitModidy(activity, rpBean, showPic, netList);
		}
	}
	
	
	private static void submitModidy(final BaseActivity activity, final RoadShowApplyListBean rpBean, final RoadShowPic showPic,List<PictureInfo> picList){
		PicBigType bigType = new PicBigType();	
		bigType.setId(rpBean.getId());
        bigType.setPic_list_id(showPic.getPic_list_id());
		bigType.setFormType(51);
		bigType.setPic_address(showPic.getPic_address());
		bigType.setPic_time(showPic.getPic_time());
		bigType.setDescription(showPic.getDescription());
	  	bigType.setPic_save_list(picList);
	  	bigType.setLatitude(Double.toString(showPic.getLatitude()));
	  	bigType.setLongitude(Double.toString(showPic.getLongitude()));
	  	pgsDialog.setMessage("正在提交数据,请稍等……");
	  	HttpUtils.getInstance(MelrotraApplication.getInstance()).getAddRoadshowPhoto(JSON.toJSONString(bigType), new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				// The submitted picture moves from the local list to pic_list, and the refreshed
				// JSON snapshot is saved, so a later checkLocalTask will not upload it again.
				rpBean.getPic_list().add(showPic);
				rpBean.getLocalPicList().remove(showPic);
				rpBean.setCurJson(JSON.toJSONString(rpBean));	
				GpsUtils.getInstance(MelrotraApplication.getInstance()).saveOnlyOne(rpBean,null);

				if(rpBean.getLocalPicList().size()>0){
					// The next picture is handled recursively, so pictures are sent strictly one
					// after another.
					uploadRoadShowPic(activity, rpBean,false);
				}else{
					// After the deletion, checkLocalTask closes the dialog and may restart the
					// activity. The record is then fetched from the server again and stored.
					GpsUtils.getInstance(MelrotraApplication.getInstance()).delete(RoadShowApplyListBean.class, null);
					checkLocalTask(activity, true);
					
					HttpUtils httpUtils = HttpUtils.getInstance(MelrotraApplication.getInstance());
					Map<String, Object> map_param = new HashMap<String, Object>();
					map_param.put("id", rpBean.getId());
					map_param.put("user_id", ConfigManager.getStringValue(MelrotraApplication.getInstance(),"userId"));
					httpUtils.viaPlaceData(JSON.toJSONString(map_param), new Response.Listener<String>() {
						@Override
						public void onResponse(String response) {
							BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
							if(baseBean!=null&&HyUtil.isNoEmpty(baseBean.getData())){
								RoadShowApplyListBean newDetail = JSON.parseObject(baseBean.getData(), RoadShowApplyListBean.class);	
								newDetail.setCurJson(JSON.toJSONString(newDetail));
								GpsUtils.getInstance(MelrotraApplication.getInstance()).saveOnlyOne(newDetail,null);

							}			
						}
					}, null);
				}
				
				
				
			}
		},new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// A failed submit leaves the picture in the local list, so it can be retried later
				// through checkLocalTask.
				if(pgsDialog!=null){
					pgsDialog.dismiss();
					pgsDialog = null;					
				}
				PromptManager.showToast(MelrotraApplication.getInstance(), "上传巡展任务失败");
				
			}
		});
	}
	
}
