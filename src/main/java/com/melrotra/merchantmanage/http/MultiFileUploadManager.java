/*
 * Uploads a batch of files to Qiniu storage with one shared token and reports a single result that
 * lists the finished uploads and the files still pending. startUploadFiles requests a token for a
 * bucket. setToken stores it, and checkUploadFiles then starts one FileUploadManager per file with
 * this object as their listener. Each per-file success or failure raises a counter, and each
 * success also moves the file from the pending list to the results. onResult fires when the
 * counter reaches the starting file count. A null bucket, an empty token or an empty file list
 * calls onResult at once.
 */
package com.melrotra.merchantmanage.http;

import android.content.Context;
import android.text.TextUtils;

import com.melrotra.merchantmanage.base.AppException;
import com.melrotra.merchantmanage.base.BaseBean;
import com.melrotra.merchantmanage.base.BaseUploadManager;
import com.melrotra.merchantmanage.bean.ImageBean;
import com.melrotra.merchantmanage.bean.UploadFileBean;
import com.melrotra.merchantmanage.bean.UploadFileResultBean;
import com.melrotra.merchantmanage.utils.QiniuBucketEnum;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * android sdk多文件上传组件
 *
 *
 */
public class MultiFileUploadManager extends BaseUploadManager {

    /**
     * Request code given to each child FileUploadManager; callbacks with any other code go to the
     * base class.
     */
    private final int REQUESTCODE_UPLOADFILE = 0x11;

    private List<UploadFileResultBean> mUploadededSet;

    private List<UploadFileBean> mUploadFileSet;

    private IFileUploadListener mUploadListener;

    private String mToken;

    /**
     * File count at the start. It stays fixed while mUploadFileSet shrinks with each success.
     */
    private int mUploadFileSize;

    /**
     * Counts finished uploads whether they succeeded or failed, and is compared with
     * mUploadFileSize to detect the end of the batch.
     */
    private int mUploadedFileCount;
    
    private int mWhat = 0;

    public MultiFileUploadManager(Context context, List<UploadFileBean> uploadFileInfo,
                                  IFileUploadListener uploadFileListener) {
        super(context);
        mUploadFileSet = uploadFileInfo;
        mUploadListener = uploadFileListener;
        mUploadededSet = new ArrayList<>();
        if (uploadFileInfo != null) {
            mUploadFileSize = uploadFileInfo.size();
        }
    }

    public MultiFileUploadManager(Context context, IFileUploadListener uploadFileListener, List<ImageBean> imgs) {
        super(context);
        mUploadFileSet = getUploadFileSet(imgs);
        mUploadListener = uploadFileListener;
        mUploadededSet = new ArrayList<>();
        if (mUploadFileSet != null) {
            mUploadFileSize = mUploadFileSet.size();
        }
    }

    public MultiFileUploadManager(Context context, int what, IFileUploadListener uploadFileListener,
                                  List<ImageBean> imgs) {
        this(context, uploadFileListener, imgs);
        mWhat = what;
    }

    public MultiFileUploadManager(Context context, int what, List<UploadFileBean> uploadFileInfo,
                                  IFileUploadListener uploadFileListener) {
        this(context, uploadFileInfo, uploadFileListener);
        mWhat = what;
    }

    /**
     * 根据资源图片，赋值uploadFileBean实体对象
     *
     * @param listImages 图片资源集合对象
     * @return uploadFileBeanList 上传文件集合对象
     */
    private List<UploadFileBean> getUploadFileSet(List<ImageBean> listImages) {
        List<UploadFileBean> uploadFileSet = new ArrayList<>();
        for (ImageBean image : listImages) {
            // Each image gets a random UUID name ending in ".jpg" and the default bucket, so two
            // uploads of the same image get different keys.
            UploadFileBean uploadFile = new UploadFileBean(new File(image.getImgUrl()), 
            		UUID.randomUUID() + ".jpg", QiniuBucketEnum.getDefaultBucket());
            uploadFileSet.add(uploadFile);
        }
        return uploadFileSet;
    }
    
    public void startUploadFiles() {
    	startUploadFiles(QiniuBucketEnum.getDefaultBucket());
    }

    public void startUploadFiles(QiniuBucketEnum uploadSapce) {
        // Works only while no token is held; once mToken is set, a further call does nothing.
        if (TextUtils.isEmpty(mToken)) {
        	if (uploadSapce != null) {
				requestUploadnToken(uploadSapce);
			} else {
				if (mUploadListener != null) {
					mUploadListener.onResult(mWhat, mUploadededSet,
							mUploadFileSet);
				}
			}

        }

    }

    private void checkUploadFiles() {
        if (mUploadFileSize > 0) {
            // Every file receives the same token, and all uploads are started one after another
            // without waiting for any to finish, so their callbacks can come back in any order.
            for (UploadFileBean uploadFileInfo : mUploadFileSet) {
                uploadFileInfo.setToken(mToken);
                FileUploadManager fileUploadManager = new FileUploadManager(mContext, uploadFileInfo, REQUESTCODE_UPLOADFILE, this);
                fileUploadManager.startUploadFile();
            }
        } else if (mUploadListener != null) {
            mUploadListener.onResult(mWhat, mUploadededSet, mUploadFileSet);
        }
    }

    private void removeUploadedFile(String fileName) {
        UploadFileBean tempUploadedFile = null;
        for (int i = 0; i < mUploadFileSet.size(); i++) {
            tempUploadedFile = mUploadFileSet.get(i);
            // Matches the result key against the file name that FileUploadManager used as the
            // storage key; only the first match is removed.
            if (tempUploadedFile.getFileName().equals(fileName)) {
                mUploadFileSet.remove(i);
                break;
            }
        }
    }

    @Override
    public void onSuccess(int what, int statusCode, BaseBean t) {
        if (what == REQUESTCODE_UPLOADFILE) {
            // Example with 3 files: two successes and one failure bring the count to 3, and
            // onResult then gets two results and one pending file.
            mUploadedFileCount++;
            UploadFileResultBean uploaderResult = (UploadFileResultBean) t;
            mUploadededSet.add(uploaderResult);
            removeUploadedFile(uploaderResult.getKey());
            if (mUploadedFileCount == mUploadFileSize && mUploadListener != null) {
                mUploadListener.onResult(mWhat, mUploadededSet, mUploadFileSet);
            }
        } else {
            super.onSuccess(what, statusCode, t);
        }
    }

	@Override
	public void onFail(int what, int statusCode, AppException error) {
		
		if (what == REQUESTCODE_UPLOADFILE) {
            // A failure counts toward completion but leaves its file in the pending list, so it is
            // reported as not uploaded.
            mUploadedFileCount++;
            if (mUploadedFileCount == mUploadFileSize && mUploadListener != null) {
                mUploadListener.onResult(mWhat, mUploadededSet, mUploadFileSet);
            }
        } else {
            super.onFail(what, statusCode, error);
        }
	}

	@Override
	protected void setToken(String uploadToken) {

		if (!TextUtils.isEmpty(uploadToken)) {
			// The one token is kept for the whole batch and copied into each file by
			// checkUploadFiles.
			mToken = uploadToken;
			checkUploadFiles();
		} else {
			if (mUploadListener != null) {
				mUploadListener.onResult(mWhat, mUploadededSet, mUploadFileSet);
			}
		}
	}

	/**
	 * 上传文件接口 上传结果说明
	 * 
	 * @1.已上传的文件集合对象
	 * @2.未上传的文件集合对象
	 * 
	 *
	 */
	public interface IFileUploadListener {

		/**
		 * uploadedFiles holds the parsed upload results. notUploadedFiles is the manager's own
		 * pending list, from which the successful files have already been removed.
		 */
		public void onResult(int what, List<UploadFileResultBean> uploadedFiles,
				List<UploadFileBean> notUploadedFiles);
	}
}
