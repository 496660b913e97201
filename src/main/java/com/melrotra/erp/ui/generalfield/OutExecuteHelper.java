/*
 * Sends field-execution changes that were saved on the device to the server, using the first
 * OutExecute record read through GpsUtils. checkDeletePic runs first: it sends one pending image
 * deletion per pass and calls itself again until none remain, then hands over to checkLocalTask.
 * checkLocalTask starts uploadRoadShowPic, which uploads one group of local photos, and
 * submitModidy then posts that group. Each success saves the record and moves on to the next
 * group, until the stored record is deleted and the activity may be restarted. One static progress
 * dialog is shared by all these steps and reset to null whenever it is closed.
 */
package com.melrotra.erp.ui.generalfield;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.UploadFileBean;
import com.melrotra.erp.bean.UploadFileResultBean;
import com.melrotra.erp.bean.generalfield.OutExecute;
import com.melrotra.erp.bean.generalfield.OutExecuteDetail;
import com.melrotra.erp.bean.generalfield.PhotoDetail;
import com.melrotra.erp.bean.meeting.PictureInfo;
import com.melrotra.erp.database.newdatas.GpsUtils;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.MyProgressBarDialog;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.MelrotraApplication;
import com.melrotra.erp.ui.roadshow.RoadShowHelper;
import com.melrotra.erp.ui.sales.SellHelper;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.MultiFileManager;
import com.melrotra.erp.utils.PromptManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OutExecuteHelper {
	
	/**
	 * Null means no dialog exists; because every dismissal also nulls it, the next showProgress
	 * builds a new dialog on the activity it is given.
	 */
	private static MyProgressBarDialog pgsDialog;
	
	public static boolean isShowingProgress(){
		return pgsDialog!=null&&pgsDialog.isShowing();
	}
	
	private static void showProgress(BaseActivity activity){
		if(pgsDialog==null){
			pgsDialog=new MyProgressBarDialog(activity, R.style.MyListDialog);
			pgsDialog.setCancelable(false);
			pgsDialog.setCanceledOnTouchOutside(false);
		}
		// The dialog is shown 300 ms later on the application handler; the null check at that time
		// skips showing one that was dismissed and nulled in between.
		MelrotraApplication.getmHandler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if(pgsDialog!=null)pgsDialog.show();
			}
		}, 300);
	}

	public static void checkLocalTask(final BaseActivity activity, final boolean isRestart) {
		List<OutExecute> beanList = GpsUtils.getInstance(MelrotraApplication.getInstance()).getAllOutExecuteData();
		if (HyUtil.isNoEmpty(beanList)) {
			// Only the first stored record is processed, and only when it still has local photos.
			OutExecute rpBean = beanList.get(0);
			if (HyUtil.isNoEmpty(rpBean.getLocalPhotoList())) {
				uploadRoadShowPic(activity, rpBean, true);
				return;
			}
		}
		// Reached when nothing is left to upload, so the dialog is closed.
		if (pgsDialog != null) {
			pgsDialog.dismiss();
			pgsDialog = null;
		}
		// Restarts only when asked to, and only if neither the sales nor the road-show helper is
		// still showing its own progress.
		if(isRestart&&!SellHelper.isShowingProgress()&&!RoadShowHelper.isShowingProgress()){
			// The intent is taken before finishing, then relaunched from the last activity in the
			// application's list, or from this one if the list is empty.
			Intent intent = activity.getIntent();
			activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			activity.finish();
			activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			if(MelrotraApplication.getActivityList().size()>0){
				MelrotraApplication.getActivityList().get(MelrotraApplication.getActivityList().size()-1).startActivity(intent);
			}else{
				activity.startActivity(intent);
			}
		}
	}
	
	private static void uploadRoadShowPic(final BaseActivity activity, final OutExecute rpBean, final boolean isCloseDialog) {
		if (HyUtil.isNoEmpty(rpBean.getLocalPhotoList())) {
			showProgress(activity);
			pgsDialog.setMessage("正在上传外勤图片,请稍等……\n剩余图片:" + rpBean.getLocalPhotoList().size());
			// One group per call; the next group is started from submitModidy's success handler.
			final PhotoDetail showPic = rpBean.getLocalPhotoList().get(0);
			List<PictureInfo> upList = new ArrayList<PictureInfo>();
			final List<PictureInfo> netList = new ArrayList<PictureInfo>();
			for (PictureInfo pictureInfo : showPic.getPic_save_list()) {
				// Pictures with a null URL are skipped, URLs beginning with "http" are already on
				// the server, and the rest are local files to upload; for example one remote, one
				// local and one null picture give netList 1 and upList 1.
				if (pictureInfo.getUrl() == null) {
					continue;
				}
				if (pictureInfo.getUrl().startsWith("http")) {
					netList.add(pictureInfo);
				} else {
					upList.add(pictureInfo);
				}
			}
			if (HyUtil.isNoEmpty(upList)) {
				MultiFileManager manager = new MultiFileManager(MelrotraApplication.getInstance(), upList, new MultiFileManager.IFileUploadListener() {
					@Override
					public void onResult(List<UploadFileResultBean> mUploadedFile, List<UploadFileBean> mFailUploadFile) {
						// If any file fails, nothing is submitted and the record stays stored for
						// a later run.
						if (HyUtil.isEmpty(mFailUploadFile)) {
							List<PictureInfo> picList = new ArrayList<PictureInfo>();
							for (UploadFileResultBean item : mUploadedFile) {
								PictureInfo bean = new PictureInfo();
								bean.setBucket(item.getBucket());
								bean.setKey(item.getKey());
								bean.setHash(item.getHash());
								// Each uploaded picture is inserted at index 0, so results A, B
								// come out as [B, A], followed by the remote pictures.
								picList.add(0, bean);
							}
							picList.addAll(netList);
							submitModidy(activity,rpBean, showPic, picList);
						} else {
							if (pgsDialog != null) {
								pgsDialog.dismiss();
								pgsDialog = null;
							}
							PromptManager.showToast(MelrotraApplication.getInstance(), "上传外勤图片失败");
						}
					}
				});
				manager.startUploadFiles();
			} else {
				// With no local files, only the pictures already on the server are submitted.
				submitModidy(activity,rpBean, showPic, netList);
			}
		} else if (isCloseDialog && pgsDialog != null) {
			pgsDialog.dismiss();
			pgsDialog = null;
		}
	}

	/**
	 * 提交修改
	 */
	private static void submitModidy(final BaseActivity activity, final OutExecute rpBean, final PhotoDetail showPic,
			List<PictureInfo> picList) {
		PhotoDetail upload = new PhotoDetail();
		upload.setId(rpBean.getId());
		upload.setImg_place(showPic.getImg_place());
        upload.setImg_time(showPic.getImg_time());
        upload.setLine_distance(showPic.getLine_distance());
		upload.setPic_save_list(picList);
        upload.setDescription(showPic.getDescription());
		// Relies on the dialog that showProgress created in uploadRoadShowPic.
		pgsDialog.setMessage("正在提交数据,请稍等……");
		HttpUtils.getInstance(MelrotraApplication.getInstance()).addpicture(JSON.toJSONString(upload), new Response.Listener() {  
			@Override
			public void onResponse(Object response) {
				// On success the group moves from the local list to the detail's image list, and
				// the record is saved with a fresh CurJson so a later run resumes with the groups
				// still left.
				rpBean.getOutExecuteDetail().getImg_info().add(showPic);
				rpBean.getLocalPhotoList().remove(showPic);
				rpBean.setCurJson(JSON.toJSONString(rpBean));
				GpsUtils.getInstance(MelrotraApplication.getInstance()).saveOnlyOne(rpBean, null);
				if (HyUtil.isNoEmpty(rpBean.getLocalPhotoList())) {
					uploadRoadShowPic(activity, rpBean, false);
				} else {
					// All stored OutExecute data is deleted, so the checkLocalTask call that
					// follows finds nothing, closes the dialog and may restart.
					GpsUtils.getInstance(MelrotraApplication.getInstance()).delete(OutExecute.class, null);
					checkLocalTask(activity, true);
					Map<String, Object> params = new HashMap<String, Object>();
					params.put("id", String.valueOf(rpBean.getId()));
					// The detail is fetched again, and if data comes back the record is saved once
					// more after the delete above.
					HttpUtils.getInstance(MelrotraApplication.getInstance()).getExecuteDetail(JSON.toJSONString(params), new Response.Listener<String>() {
						@Override
						public void onResponse(String response) {
							BaseBean baseBean=HyUtil.getObj(response, BaseBean.class);
							if (HyUtil.isNoEmpty(baseBean.getData())){
								OutExecuteDetail outExecuteDetail = JSON.parseObject(baseBean.getData(),OutExecuteDetail.class);
								rpBean.setOutExecuteDetail(outExecuteDetail);
								rpBean.setCurJson(JSON.toJSONString(rpBean));
								GpsUtils.getInstance(MelrotraApplication.getInstance()).saveOnlyOne(rpBean, null);
							}
						}
					}, null);
				}
			}
		}, new Response.ErrorListener() {  
			@Override
			public void onErrorResponse(VolleyError error) {
				// On failure the dialog closes, but the record and its remaining groups stay
				// stored.
				if (pgsDialog != null) {
					pgsDialog.dismiss();
					pgsDialog = null;
				}
				PromptManager.showToast(MelrotraApplication.getInstance(), "上传外勤任务失败");
			}
		});
	} 
	
	public static void checkDeletePic(final BaseActivity activity, final boolean isRestart) {
		List<OutExecute> beanList = GpsUtils.getInstance(MelrotraApplication.getInstance()).getAllOutExecuteData();
		if (HyUtil.isNoEmpty(beanList)) {
			final OutExecute rpBean = beanList.get(0);
			if (HyUtil.isNoEmpty(rpBean.getOutExecuteDetail().getImg_info())) {
				for (final PhotoDetail photoDetail : rpBean.getOutExecuteDetail().getImg_info()) {
					// A delete value of 1 marks an image waiting for deletion; only the first such
					// image is sent, and the return below ends the loop, so the image is removed
					// from the list only later in the callback, after the loop has stopped.
					if (photoDetail.getDelete()==1) {
						showProgress(activity);
			            pgsDialog.setMessage("正在提交数据,请稍等……");
			            Map<String, String> params = new HashMap<String, String>();
		    			params.put("id", String.valueOf(photoDetail.getId()));
		    			HttpUtils.getInstance(MelrotraApplication.getInstance()).delpicture(JSON.toJSONString(params), new Response.Listener<String>() {  
		    				@Override
		    				public void onResponse(String response) {
		    					rpBean.getOutExecuteDetail().getImg_info().remove(photoDetail);
		    					rpBean.setCurJson(JSON.toJSONString(rpBean));
		    					GpsUtils.getInstance(MelrotraApplication.getInstance()).saveOnlyOne(rpBean, null);
		    					// Calling itself again finds the next marked image, or goes on to
		    					// uploads when none is left.
		    					checkDeletePic(activity, isRestart);
		    			   }    
		    			}, new Response.ErrorListener() {
		    				@Override
		    				public void onErrorResponse(VolleyError error) {
		    					if (pgsDialog != null) {
		    						pgsDialog.dismiss();
		    						pgsDialog = null;
		    					}
		    					// One failed deletion skips the rest and goes straight to the
		    					// upload step.
		    					checkLocalTask(activity, isRestart);
		    				}
		    			});
		    			return;
					}
				}
			}
		}
		// With no stored record or no marked image, the upload step runs directly.
		checkLocalTask(activity, isRestart);
	}
}
