/*
 * Uploads the local photos in a PictureInfo list, then writes the returned key, bucket and hash
 * back onto the matching pictures before calling the caller's listener. Upload names are the MD5
 * of the picture URL, "_", the current millis and ".jpg". A result is matched to a picture when
 * its key starts with the MD5 of that picture's URL.
 */
package com.melrotra.erp.utils;

import android.content.Context;

import com.melrotra.erp.bean.UploadFileBean;
import com.melrotra.erp.bean.UploadFileResultBean;
import com.melrotra.erp.bean.meeting.PictureInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 照片列表上传到七牛：只传本地照片(地址不以http开头的)，已是网络地址的跳过。
 * 上传后的文件名以本地地址的MD5开头，据此把七牛返回的key、bucket、hash写回对应的照片。
 */
public class MultiFileManager extends MultiFileUploadManager {
	private int mNeedUploadSize;

	public interface IFileUploadListener extends MultiFileUploadManager.IFileUploadListener {
	}

	public MultiFileManager(Context context, List<PictureInfo> pictures, IFileUploadListener listener) {
		// The private constructor receives the prepared list so it can pass it to super and also
		// record its size, since super must come first.
		this(context, pictures, listener, getUploadFileSet(pictures));
	}

	private MultiFileManager(Context context, final List<PictureInfo> pictures, final IFileUploadListener listener,
			List<UploadFileBean> files) {
		super(context, files, new MultiFileUploadManager.IFileUploadListener() {
			@Override
			public void onResult(List<UploadFileResultBean> uploadSet, List<UploadFileBean> noUploadSet) {
				for (UploadFileResultBean result : uploadSet) {
					// Pictures that share one URL share an MD5 prefix, so each gets the key of
					// every matching result, with the last one kept.
					for (PictureInfo picture : pictures == null ? new ArrayList<PictureInfo>() : pictures) {
						if (!HyUtil.isEmpty(picture.getUrl()) && result.getKey() != null
								&& result.getKey().startsWith(Md5Utils.md5(picture.getUrl()))) {
							picture.setKey(result.getKey());
							picture.setBucket(result.getBucket());
							picture.setHash(result.getHash());
						}
					}
				}
				if (listener != null) {
					listener.onResult(uploadSet, noUploadSet);
				}
			}
		});
		mNeedUploadSize = files.size();
	}

	/**
	 * 需要上传的照片数量
	 */
	public int getNeedUploadSize() {
		return mNeedUploadSize;
	}

	private static List<UploadFileBean> getUploadFileSet(List<PictureInfo> pictures) {
		List<UploadFileBean> files = new ArrayList<UploadFileBean>();
		if (pictures == null) {
			return files;
		}
		for (PictureInfo picture : pictures) {
			String url = picture.getUrl();
			// The lowercase test skips both http and https; three pictures with one remote URL
			// give two uploads.
			if (HyUtil.isEmpty(url) || url.toLowerCase(Locale.getDefault()).startsWith("http")) {
				continue;
			}
			String path = url.startsWith("file://") ? url.substring("file://".length()) : url;
			String name = Md5Utils.md5(url) + "_" + System.currentTimeMillis() + ".jpg";
			files.add(new UploadFileBean(new File(path), name, QiniuBucketEnum.getDefaultBucket()));
		}
		return files;
	}
}
