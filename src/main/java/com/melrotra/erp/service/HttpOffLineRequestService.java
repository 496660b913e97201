package com.melrotra.erp.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.CustomerBean;
import com.melrotra.erp.bean.ImageBean;
import com.melrotra.erp.database.dao.DBCustomer;
import com.melrotra.erp.database.dao.DBImageCache;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.net.IOperationResult;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 离线任务请求上传客户信息
 */
public class HttpOffLineRequestService extends Service {
	/**
	 * Also used as the name of the worker thread created in onCreate.
	 */
	private final String TAG = "HttpOffLineRequestService";

	private HandlerThread mHandlerThread;
	private Handler mWorkerHandler;

	private final int MSG_WORKER_CHECKDATA = 1;// 查询缓存表中所有数据
	private final int MSG_WORKER_EXCUTE_NEXTCACHE = 2;// 通信（上传缓存客户）
	private final int MSG_WORKER_CHECK_IMAGEINFO = 3;// 查询缓存图片信息并发送上传文件指令
	private final int MSG_WORKER_EXCUTE_IMAGEUPLOAD = 4;// 通信（上传文件）

	private List<CustomerBean> mListCustomerCache = null;
	private List<ImageBean> mListImageCache = null;
	private boolean mPassRunning = false;
	private boolean mPassPending = false;

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onCreate() {
		// A dedicated thread runs every worker message in order, so only one upload step is active
		// at a time.
		mHandlerThread = new HandlerThread("HttpOffLineRequestService");
		mHandlerThread.start();
		mWorkerHandler = new WorkerHandler(mHandlerThread.getLooper());
		super.onCreate();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		// Each start re-reads the whole customer cache table, so rows left from earlier passes are
		// tried again.
		mWorkerHandler.sendEmptyMessage(MSG_WORKER_CHECKDATA);
		super.onStart(intent, startId);
	}

	@Override
	public void onDestroy() {
		// Quitting the looper ends the worker thread and drops any messages still queued.
		if (mHandlerThread != null && mHandlerThread.getLooper() != null)
			mHandlerThread.getLooper().quit();
		super.onDestroy();
	}

	private void sendWorkerMessage(int what, int arg1, int arg2, Object obj) {
		if (mWorkerHandler != null) {
			mWorkerHandler.obtainMessage(what, arg1, arg2, obj).sendToTarget();
		}
	}

	private class WorkerHandler extends Handler {
		public WorkerHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_WORKER_CHECKDATA:
				// Flow: read customers, upload one, then upload its images one by one, then go
				// back for the next customer. When the list is empty the service stops, unless a
				// start arrived during the pass, in which case a new pass begins.
				if (mPassRunning) {
					mPassPending = true;
					break;
				}
				mPassRunning = true;
				mListCustomerCache = DBCustomer.getInstance(HttpOffLineRequestService.this).queryAllCustomers();
				mWorkerHandler.sendEmptyMessage(MSG_WORKER_EXCUTE_NEXTCACHE);
				break;
			case MSG_WORKER_EXCUTE_NEXTCACHE:// 通信（上传缓存客户）
				if (mListCustomerCache != null && mListCustomerCache.size() > 0) {
					// Removing the head means each customer is tried once per pass. A failed one
					// stays in the database for the next start.
					httpRequestCustomer(mListCustomerCache.remove(0));
				} else if (mPassPending) {
					mPassPending = false;
					mPassRunning = false;
					mWorkerHandler.sendEmptyMessage(MSG_WORKER_CHECKDATA);
				} else {
					mPassRunning = false;
					stopSelf();
				}
				break;
			case MSG_WORKER_CHECK_IMAGEINFO:// 查询缓存图片信息
				// arg1 is the local customer id that keys the image cache. arg2 is the server id,
				// which is passed on as arg1 for the uploads, with the local id as arg2.
				mListImageCache = DBImageCache.getInstance(HttpOffLineRequestService.this).queryByCustomerId(msg.arg1);
				sendWorkerMessage(MSG_WORKER_EXCUTE_IMAGEUPLOAD, msg.arg2, msg.arg1, null);// 返回上传文件指令
				break;
			case MSG_WORKER_EXCUTE_IMAGEUPLOAD:// 通信（上传文件）
				if (mListImageCache != null && mListImageCache.size() > 0) {
					httpUploadFile(msg.arg1, msg.arg2, mListImageCache.remove(0));
				} else {
					// The local customer row goes only once none of its images is left, so an image
					// that failed is found through it again on the next start.
					if (DBImageCache.getInstance(HttpOffLineRequestService.this).queryByCustomerId(msg.arg2).isEmpty())
						DBCustomer.getInstance(HttpOffLineRequestService.this).deleteByid(msg.arg2);
					mWorkerHandler.sendEmptyMessage(MSG_WORKER_EXCUTE_NEXTCACHE);
				}
				break;
			}
			super.handleMessage(msg);
		}

	}

	/**
	 * 请求上传客户信息
	 * 
	 * @param customer
	 */
	private void httpRequestCustomer(final CustomerBean customer) {
		// The server expects a JSON array, so the single customer is wrapped in brackets.
		String requestBody = "[" + JSON.toJSONString(customer) + "]";
		HttpUtils.getInstance(this).post("", requestBody, new Response.Listener<String>() {
			@Override
			public void onResponse(String resultBeans) {
				if (!TextUtils.isEmpty(resultBeans)) {
					BaseBean base = JSON.parseObject(resultBeans, BaseBean.class);
					if (base != null) {
						switch (base.getResponse_status()) {
						case 200: {// 成功
							try {
								JSONObject mJSON = new JSONObject(base.getData());
								final int remoteCustomerId = mJSON.getInt("id");
								// The local customer row is kept, now with its server id, until its
								// images are sent; they are found by its local id, and sending it
								// again updates the same server record.
								customer.setId(remoteCustomerId);
								DBCustomer.getInstance(HttpOffLineRequestService.this).insert(customer);
								sendWorkerMessage(MSG_WORKER_CHECK_IMAGEINFO, customer.getLoc_id(), remoteCustomerId,
										null);
								return;
							} catch (JSONException e) {
								e.printStackTrace();
							}
							break;
						}
						// Status 2001 drops the customer and all its cached images, then moves on.
						case 2001: {// 删除本地缓存的客户及图片，继续下一条
							DBCustomer.getInstance(HttpOffLineRequestService.this).deleteByid(customer.getLoc_id());
							DBImageCache.getInstance(HttpOffLineRequestService.this).deleteByCustomerId(
									customer.getLoc_id());
							mWorkerHandler.sendEmptyMessage(MSG_WORKER_EXCUTE_NEXTCACHE);
							return;
						}
						}
					}
				}
				mWorkerHandler.sendEmptyMessage(MSG_WORKER_EXCUTE_NEXTCACHE);
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError arg0) {
				mWorkerHandler.sendEmptyMessage(MSG_WORKER_EXCUTE_NEXTCACHE);
			}
		});
	}

	/**
	 * 请求上传图片
	 * 
	 * @param customerID
	 * @param locCustomerId
	 *            本地客户id
	 * @param imageInfo
	 */
	private void httpUploadFile(final int customerID, final int locCustomerId, final ImageBean imageInfo) {
		// fileName is the text after the last "/", e.g. "/a/b.jpg" gives "b.jpg". With no "/",
		// lastIndexOf is -1 and the whole path is used.
		String requestBody = "id=" + customerID + "&imgType=" + imageInfo.getImgType() + "&fileName="
				+ imageInfo.getLocPath().substring(imageInfo.getLocPath().lastIndexOf("/") + 1, imageInfo.getLocPath().length());
		HttpUtils.getInstance(this).uploadFile(imageInfo.getImgUrl(), imageInfo.getLocPath(),
				requestBody, new IOperationResult() {

			@Override
			public void operationResult(boolean isSuccess, String json, String errors) {
				// A failed image is not retried in this pass. Its cache row is kept, and the loop
				// continues with the next image.
				if (isSuccess) {
					DBImageCache.getInstance(HttpOffLineRequestService.this).deleteById(imageInfo.getLocId());
				}
				sendWorkerMessage(MSG_WORKER_EXCUTE_IMAGEUPLOAD, customerID, locCustomerId, null);
			}
		});
	}
}
