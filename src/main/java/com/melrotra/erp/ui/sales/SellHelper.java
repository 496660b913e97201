/*
 * Uploads locally stored sell tasks to the server one customer at a time. checkLocalTask takes the
 * first stored SellBean and its first customer whose isUpload is above zero. For that customer,
 * uploadRoadShowPic may reverse-geocode its location, startUploadRoadShowPic uploads its local
 * pictures, submitModidy posts it, and processSellbean clears its flag, saves the bean and loops
 * back for the next one. When none are left, the stored SellBean is deleted, checkLocalTask closes
 * the dialog and may reload the screen, and the customer list is refreshed from the server. Every
 * step shares the static pgsDialog, and a failure dismisses it and stops the chain with the
 * remaining customers still flagged.
 */
package com.melrotra.erp.ui.sales;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.LatLonPoint;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.CustomerBean;
import com.melrotra.erp.bean.UploadFileBean;
import com.melrotra.erp.bean.UploadFileResultBean;
import com.melrotra.erp.bean.UserBean;
import com.melrotra.erp.bean.meeting.PictureInfo;
import com.melrotra.erp.database.newdatas.GpsUtils;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.newly.bean.SellBean;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.MyProgressBarDialog;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.MelrotraApplication;
import com.melrotra.erp.ui.generalfield.OutExecuteHelper;
import com.melrotra.erp.ui.outsiderepairs.OutRepairHelper;
import com.melrotra.erp.ui.roadshow.RoadShowHelper;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.Md5Utils;
import com.melrotra.erp.utils.MultiFileManager;
import com.melrotra.erp.utils.PromptManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SellHelper {
	/**
	 * Shared by every step of one upload chain; it is set to null whenever it is dismissed, so the
	 * next showProgress builds a new one.
	 */
	private static MyProgressBarDialog pgsDialog;

	/**
	 * True only while the dialog exists and is on screen, so a dialog that is created but still
	 * waiting out the 300 ms delay counts as not showing.
	 */
	public static boolean isShowingProgress() {
		if (pgsDialog != null && pgsDialog.isShowing()) {
			return true;
		}
		return false;
	}

	/**
	 * Reuses the existing dialog if there is one, so repeated calls within one chain keep the same
	 * instance.
	 */
	private static void showProgress(BaseActivity activity) {
		if (pgsDialog == null) {
			pgsDialog = new MyProgressBarDialog(activity, R.style.MyListDialog);
			pgsDialog.setCancelable(false);
			pgsDialog.setCanceledOnTouchOutside(false);
		}
		// Display is delayed by 300 ms; the null check inside is needed because a fast failure or
		// completion may dismiss and null the dialog before the delay ends.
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
	 * Either starts the next customer upload or ends the run. If nothing is stored or no customer
	 * is flagged, it dismisses the dialog and, when isFinish is true, reloads the screen. Only the
	 * first stored SellBean is examined.
	 */
	public static void checkLocalTask(final BaseActivity activity, boolean isFinish) {
		List<SellBean> beanList = GpsUtils.getInstance(MelrotraApplication.getInstance()).getAllSellBean();
		if (HyUtil.isNoEmpty(beanList)) {
			SellBean rpBean = beanList.get(0);
			CustomerBean tmpUpdateBean = null;
			//轮询需要上传的行销客户，找到第一个需要上传的对象
			for (CustomerBean customerBean : rpBean.getCustomerBeansList()) {
				if (customerBean.getIsUpload() > 0) {
					tmpUpdateBean = customerBean;
					break;
				}
			}
			if (tmpUpdateBean != null) {
				//上传图片
				uploadRoadShowPic(activity, rpBean, tmpUpdateBean, true);
				return;
			}
		}
		if (pgsDialog != null) {
			pgsDialog.dismiss();
			pgsDialog = null;
		}
		// The screen is reloaded only when no road-show, out-execute or out-repair progress dialog
		// is showing, so one module finishing does not tear the screen down while another is still
		// busy.
		if (isFinish) {
			if (!RoadShowHelper.isShowingProgress() && !OutExecuteHelper.isShowingProgress() && !OutRepairHelper
					.isShowingProgress()) {
				//当行销上传完毕，遍历当前是否有其他模块正在显示，如果没有，刷新当前页面
				Intent intent = activity.getIntent();
				activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				activity.finish();
				activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				if (MelrotraApplication.getActivityList().size() > 0) {
					MelrotraApplication.getActivityList().get(MelrotraApplication.getActivityList().size()
							- 1).startActivity(intent);
				} else {
					activity.startActivity(intent);
				}

			}
		}
	}

	/**
	 * @param activity
	 * @param rpBean       行销对象
	 * @param upCustBean   需要上传的客户对象
	 * @param isCloseDialog 是否退出进度条
	 */
	private static void uploadRoadShowPic(final BaseActivity activity, final SellBean rpBean,
	                                      final CustomerBean upCustBean, final boolean isCloseDialog) {
		// Only a null customer reaches the else branch, where isCloseDialog decides whether the
		// dialog is dismissed.
		if (upCustBean != null) {
			showProgress(activity);
			// The dialog already exists here because showProgress creates it synchronously; only
			// its display is delayed.
			pgsDialog.setMessage("正在上传行销图片,请稍等……\n" + upCustBean.getCustomer_name());
			// Reverse geocoding runs only when needserch is 1 and both coordinates are positive.
			// An empty address stops this customer's upload and closes the dialog.
			if (upCustBean.getNeedserch() == 1 && upCustBean.getLatitude() > 0 && upCustBean.getLongitude() > 0) {
				LatLonPoint point = new LatLonPoint(upCustBean.getLatitude(), upCustBean.getLongitude());
				GpsUtils.getInstance(activity).getAddressByLocation(point, new GpsUtils.OnAddressResultLinstener() {
					@Override
					public void onResult(String address) {
						if (HyUtil.isNoEmpty(address)) {
							// Clearing needserch and setting location put the resolved address
							// into the customer before it is serialized in submitModidy.
							upCustBean.setNeedserch(0);
							upCustBean.setLocation(address);
							startUploadRoadShowPic(activity, rpBean, upCustBean, isCloseDialog);
						} else {
							if (pgsDialog != null) {
								pgsDialog.dismiss();
								pgsDialog = null;
							}
						}
					}
				});
			} else {
				startUploadRoadShowPic(activity, rpBean, upCustBean, isCloseDialog);
			}
		} else {
			if (isCloseDialog) {
				if (pgsDialog != null) {
					pgsDialog.dismiss();
					pgsDialog = null;
				}
			}
		}
	}

	private static void startUploadRoadShowPic(final BaseActivity activity, final SellBean rpBean, final CustomerBean
			upCustBean, final boolean isCloseDialog) {
		// Collects only pictures still stored locally; an entry whose URL starts with "http" in
		// any letter case is already on the server and is skipped.
		List<PictureInfo> upList = new ArrayList<>();
		//区分图片的下标：1 客户图片 2 客户车辆图片 3 餐饮图片
		if (HyUtil.isNoEmpty(upCustBean.getLocalPicMap())) {
			for (Map.Entry<Integer, PictureInfo> entry : upCustBean.getLocalPicMap().entrySet()) {
				PictureInfo pvalue = entry.getValue();
				//需要上传的图片（是不是网络图片）
				if (!pvalue.getUrl().toLowerCase(Locale.getDefault()).startsWith("http")) {
					upList.add(pvalue);
				}
			}
		}
		//如果需要上传图片
		if (HyUtil.isNoEmpty(upList)) {
			MultiFileManager manager = new MultiFileManager(MelrotraApplication.getInstance(), upList, new
					MultiFileManager.IFileUploadListener() {

						@Override
						public void onResult(List<UploadFileResultBean> mUploadedFile,
						                     List<UploadFileBean> mFailUploadFile) {
							// Picture fields are written only if every file succeeded; a single
							// failure leaves the customer unchanged and ends the chain.
							if (HyUtil.isEmpty(mFailUploadFile)) {
								for (UploadFileResultBean upFile : mUploadedFile) {
									//通过URL的Md5值找到图片所对应的条目
									for (Map.Entry<Integer, PictureInfo> entry : upCustBean.getLocalPicMap()
											.entrySet()) {
										// Each returned key is matched to its map entry by prefix:
										// a file uploaded from local path p comes back with a key
										// that starts with md5(p). For example, if the key-2 entry
										// holds p and a returned key starts with md5(p),
										// customer_car_pt_ids gets that key and
										// customer_car_pt_ids_url is cleared. Map key 1 feeds the
										// customer picture and key 3 the meals picture.
										String md5Name = Md5Utils.md5(entry.getValue().getUrl());
										if (upFile.getKey().startsWith(md5Name)) {
											//返回来的图片名称以Md5值开头，通过Map的key来确定set到哪个位置

											if (TextUtils.equals(Integer.toString(entry.getKey()),
													Integer.toString(1))) {
												upCustBean.setCustomer_pt_ids(upFile.getKey());
												upCustBean.setCustomer_pt_ids_url(null);
												break;
											} else if (TextUtils.equals(Integer.toString(entry.getKey()),
													Integer.toString(2))) {
												upCustBean.setCustomer_car_pt_ids(upFile.getKey());
												upCustBean.setCustomer_car_pt_ids_url(null);
												break;
											} else if (TextUtils.equals(Integer.toString(entry.getKey()),
													Integer.toString(3))) {
												upCustBean.setMeals_pt_ids(upFile.getKey());
												upCustBean.setMeals_pt_ids_url(null);
											}
											// Every match, whatever its map key, stops the inner
											// loop, so one returned file sets at most one field.
											break;
										}
									}
								}
								// Dropping the local map keeps the local paths out of the JSON
								// that submitModidy sends.
								upCustBean.setLocalPicMap(null);
								//上传信息
								submitModidy(activity, rpBean, upCustBean);
							} else {
								if (pgsDialog != null) {
									pgsDialog.dismiss();
									pgsDialog = null;
								}
								PromptManager.showToast(MelrotraApplication.getInstance(), "上传行销图片失败");
							}
						}
					});
			manager.startUploadFiles();
		} else {
			submitModidy(activity, rpBean, upCustBean);
		}
	}

	/**
	 * Expects pgsDialog to have been created earlier in the chain, since setMessage is called
	 * without a null check. A sell_type of 2 goes to appSaveOldCustomer, whose response body is
	 * ignored; other types go to saveCustomerInfo, whose reply must carry the server id.
	 */
	private static void submitModidy(final BaseActivity activity, final SellBean rpBean, final CustomerBean custBean) {
		pgsDialog.setMessage("正在提交数据,请稍等……");
		if (custBean.getSell_type() == 2) {
			HttpUtils.getInstance(MelrotraApplication.getInstance()).appSaveOldCustomer(JSON.toJSONString(custBean),
					new Response.Listener<String>() {

						@Override
						public void onResponse(String response) {
							processSellbean(activity, rpBean, custBean);
						}
					}, new Response.ErrorListener() {

						@Override
						public void onErrorResponse(VolleyError error) {
							if (pgsDialog != null) {
								pgsDialog.dismiss();
								pgsDialog = null;
							}
							PromptManager.showToast(MelrotraApplication.getInstance(), "上传行销任务失败");
						}
					});
		} else {
			HttpUtils.getInstance(MelrotraApplication.getInstance()).saveCustomerInfo(JSON.toJSONString(custBean), new
					Response.Listener<String>() {

						@Override
						public void onResponse(String response) {

							// If the id cannot be parsed, the upload stops and the customer stays
							// pending.
							try {
								BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
								final UserBean jb = JSON.parseObject(baseBean.getData(), UserBean.class);
								// The server id is copied onto the customer so that later saves of
								// rpBean carry it.
								custBean.setId(jb.getId());
							} catch (Exception e) {
								e.printStackTrace();
								if (pgsDialog != null) {
									pgsDialog.dismiss();
									pgsDialog = null;
								}
								PromptManager.showToast(MelrotraApplication.getInstance(), "上传行销任务失败");
								return;
							}
							processSellbean(activity, rpBean, custBean);
						}
					}, new Response.ErrorListener() {

						@Override
						public void onErrorResponse(VolleyError error) {
							if (pgsDialog != null) {
								pgsDialog.dismiss();
								pgsDialog = null;
							}
							PromptManager.showToast(MelrotraApplication.getInstance(), "上传行销任务失败");
						}
					});
		}
	}

	/**
	 * Marks the submitted customer as done in rpBean by matching localID, then persists rpBean
	 * before moving on, so a stop at a later customer keeps this one out of the next run.
	 */
	private static void processSellbean(final BaseActivity activity, SellBean rpBean, CustomerBean custBean) {
		//重新设置该对象
		CustomerBean upCustBean = null;
		for (CustomerBean customerBean : rpBean.getCustomerBeansList()) {
			if (customerBean.getLocalID() == custBean.getLocalID()) {
				customerBean.setIsUpload(0);
				break;
			}
		}
		//查找下一个需要上传的客户，并保存到数据库
		for (CustomerBean customerBean : rpBean.getCustomerBeansList()) {
			if (customerBean.getIsUpload() > 0) {
				upCustBean = customerBean;
				break;
			}
		}
		// curJson is rebuilt from the bean itself before saving, so the stored JSON reflects the
		// cleared flag.
		rpBean.setCurJson(JSON.toJSONString(rpBean));
		GpsUtils.getInstance(MelrotraApplication.getInstance()).saveOnlyOne(rpBean, null);
		if (upCustBean != null) {
			//继续上传客户信息
			uploadRoadShowPic(activity, rpBean, upCustBean, false);
		} else {
			//行销上传收起进度条
			GpsUtils.getInstance(MelrotraApplication.getInstance()).delete(SellBean.class, null);
			// Called with isFinish true so that the dialog is closed and the screen reloaded once
			// no flagged customer is found.
			checkLocalTask(activity, true);
			Map<String, Object> map = new HashMap<>();
			map.put("user_id", ConfigManager.getStringValue(MelrotraApplication.getInstance(), "userId"));
			map.put("sell_id", rpBean.getId());
			// This refresh runs after the delete and saves rpBean again with the server's
			// customers. Its error listener is null, so a failed refresh has no visible effect.
			HttpUtils.getInstance(MelrotraApplication.getInstance()).getCustomerNewInfoBySellId(JSON.toJSONString(map),
					new Response.Listener<String>() {

						@Override
						public void onResponse(String response) {
							BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
							if (baseBean != null && HyUtil.isNoEmpty(baseBean.getData()) &&
									!TextUtils.isEmpty(baseBean.getData())) {
								List<CustomerBean> custList = new ArrayList<CustomerBean>();
								JSONArray jarray = JSON.parseArray(baseBean.getData());
								for (Object obj : jarray) {
									// Each array element must hold customer_detail.data as a JSON
									// string; elements where that string is empty are skipped.
									String customer = ((JSONObject) obj).getJSONObject("customer_detail").getString
											("data");
									if (HyUtil.isNoEmpty(customer)) {
										CustomerBean cbean = JSON.parseObject(customer, CustomerBean.class);
										custList.add(cbean);
									}
								}
								rpBean.setCustomerBeansList(custList);
								rpBean.setCurJson(JSON.toJSONString(rpBean));
								GpsUtils.getInstance(MelrotraApplication.getInstance()).saveOnlyOne(rpBean, null);
							}
						}
					}, null);

		}
	}
}
