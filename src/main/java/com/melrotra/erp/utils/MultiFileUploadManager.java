/*
 * Uploads a batch of files with one shared upload token and reports once every file has answered.
 * startUploadFiles asks the base class for a token. setToken then stores it and starts one
 * FileUploadManager per pending file, with this object receiving each reply. Each success moves a
 * parsed result into the uploaded list and drops the matching pending entry by file name, while
 * each failure is only counted. When the reply count reaches the starting file count, onResult
 * gets the uploaded results and whatever is still pending, which are the failed files.
 */
package com.melrotra.erp.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.melrotra.erp.bean.BaseUploadManager;
import com.melrotra.erp.bean.FileUploadManager;
import com.melrotra.erp.bean.ImageBean;
import com.melrotra.erp.bean.UploadFileBean;
import com.melrotra.erp.bean.UploadFileResultBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 多文件上传
 */
public class MultiFileUploadManager extends BaseUploadManager {
	/**
	 * Stored in the base class CODE before uploads start, so onResponse and onErrorResponse can
	 * tell upload replies from other requests.
	 */
	private final int REQUESTCODE_UPLOADFILE = 17;//上传文件

	private IFileUploadListener mUploadListener;
	private List<UploadFileBean> mUploadFileSet;//要上传的文件集合
	private List<UploadFileResultBean> mUploadededSet;//已经上传的文件集合
	private String mToken;//上传凭证
	/**
	 * Fixed at construction as the pending count; it is the target for mUploadedFileCount and
	 * stays 0 when the list is null.
	 */
	private int mUploadFileSize;
	private int mUploadedFileCount;//已经上传的文件数量

	public interface IFileUploadListener {
		public  void onResult( List<UploadFileResultBean> uploadSet,List<UploadFileBean> noUploadSet);
	}


	/**
	 * listImages must not be null, since its size is logged before conversion.
	 */
	public MultiFileUploadManager(Context activity, IFileUploadListener uploadListener,List<ImageBean> listImages){
		super(activity);
		LogUtil.info("上传图片的张数="+listImages.size());
		mUploadFileSet = getUploadFileSet(listImages);
		mUploadListener = uploadListener;
		mUploadededSet = new ArrayList<UploadFileResultBean>();
		if(mUploadFileSet!=null){
			mUploadFileSize = mUploadFileSet.size();
		}
	}
	public MultiFileUploadManager(Context activity,List<UploadFileBean>  fileSet, IFileUploadListener uploadListener){
		super(activity);
		// The list is kept by reference, so successful uploads remove entries from the caller's
		// own list.
		mUploadFileSet = fileSet;
		mUploadListener = uploadListener;
		mUploadededSet =  new ArrayList<UploadFileResultBean>();
		if(fileSet!=null){
			mUploadFileSize = fileSet.size();
		}
	}
	/**开始上传文件 ，没有凭证时去获取凭证*/ 
	public void startUploadFiles(){
		startUploadFiles(QiniuBucketEnum.getDefaultBucket());
	}
	public void startUploadFiles(QiniuBucketEnum uploadSapce ){
		// When a token is already held, nothing happens; a null bucket ends at once, with the
		// uploaded list still empty.
		if(TextUtils.isEmpty(mToken)){
			if(uploadSapce!=null){
				requestUploadnToken(uploadSapce);
			}else{
				if(mUploadListener!=null){
					mUploadListener.onResult(mUploadededSet, mUploadFileSet);
				}
				 
			}
		}
	}
	private List<UploadFileBean> getUploadFileSet(List<ImageBean> listImages){
		List<UploadFileBean> uploadFileSet = new ArrayList<UploadFileBean>();
		for (ImageBean imageBean : listImages) {
			// Images already marked uploaded are skipped; the rest get a random UUID name ending
			// in .jpg and the default bucket.
			if(!imageBean.isUpLoad()){
				UploadFileBean uploadFileBean = new UploadFileBean(new File(imageBean.getImgUrl()), UUID.randomUUID()+".jpg",QiniuBucketEnum.getDefaultBucket()) ;
				uploadFileSet.add(uploadFileBean );
			}
			
		}
		return uploadFileSet;
	}

	/**
	 * With zero files nothing starts, and onResult follows at once with the current sets.
	 */
	private void checkUploadFiles(){ 
		if(mUploadFileSize>0){//需要上传的文件数量大于0
			CODE = REQUESTCODE_UPLOADFILE;
			for (UploadFileBean uploadFileBean : mUploadFileSet) {// 启动每个文件的上传
				uploadFileBean.setToken(mToken);
				FileUploadManager fileUploadManager = new FileUploadManager(mContext, uploadFileBean, this, this);
				fileUploadManager.startUploadFile();
			}
		}else if(mUploadListener!=null){
			mUploadListener.onResult(mUploadededSet, mUploadFileSet);
		}
	}
	private void removeUploadedFile(String key){
		for(int i=0;i<mUploadFileSet.size();i++){
			UploadFileBean uploadFileBean = mUploadFileSet.get(i);
			if(uploadFileBean.getFileName().equals(key)){
				// Only the first entry whose file name equals the returned key is removed; no
				// match leaves the list unchanged.
				mUploadFileSet.remove(i);
				break;
			}
		}
	}

	@Override
	public void onResponse(String response) {
		if(CODE== REQUESTCODE_UPLOADFILE){
			mUploadedFileCount++;
			UploadFileResultBean uploadFileBean =JSONObject.parseObject(response, UploadFileResultBean.class) ;
			mUploadededSet.add(uploadFileBean);
			removeUploadedFile(uploadFileBean.getKey());

			// Example: with 3 files, 2 successes and 1 failure, the third reply makes the count 3
			// and onResult gets 2 results and 1 pending file.
			if(mUploadedFileCount==mUploadFileSize &&  mUploadListener!=null){
				mUploadListener.onResult(mUploadededSet, mUploadFileSet);
			} 
		}else {
			super.onResponse(response);
		}
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		if(CODE== REQUESTCODE_UPLOADFILE){
			mUploadedFileCount++;
			if(mUploadedFileCount==mUploadFileSize &&  mUploadListener!=null){
				mUploadListener.onResult(mUploadededSet, mUploadFileSet);
			}  
		}else {
			super.onErrorResponse(error);
		}
	}
	
	@Override
	protected void setToken(String uploadToken) {
		if(!TextUtils.isEmpty(uploadToken)){
			mToken = uploadToken;
			checkUploadFiles();
		}else{
			if(mUploadListener!=null){
				mUploadListener.onResult(mUploadededSet, mUploadFileSet);
			}
		}
	}
}
