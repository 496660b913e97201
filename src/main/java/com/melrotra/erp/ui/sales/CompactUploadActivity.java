/*
 * Shows one car sale's order details and up to three contract photos, and lets the order's
 * salesman save or submit the contract and add, view or delete photos. The order comes either as a
 * CarEntityBean in the launching bundle or, when a push bean is present, from a server fetch whose
 * reply replaces it and is drawn again by showData. mNetType is set before each request and tells
 * onResponse which reply it holds: 1 fetch, 2 save, 3 submit, 4 server photo delete. After a save
 * or submit reply, photos flagged for upload are sent one by one, and the screen returns to the
 * list once every upload callback has come back.
 */
package com.melrotra.erp.ui.sales;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.melrotra.erp.adapter.GvImageAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.CarBean;
import com.melrotra.erp.bean.CarEntityBean;
import com.melrotra.erp.bean.CarOrderBean;
import com.melrotra.erp.bean.ImageBean;
import com.melrotra.erp.bean.JpushBean;
import com.melrotra.erp.bean.UserBean;
import com.melrotra.erp.bean.entity.ModuleEntity;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.net.IOperationResult;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.MyTimeDialog;
import com.melrotra.erp.ui.PhotoBaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.ViewPagerActivity;
import com.melrotra.erp.ui.MelrotraApplication;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.DateUtil;
import com.melrotra.erp.utils.FileUtils;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.utils.StringUtil;
import com.melrotra.erp.utils.ToolUtils;
import com.melrotra.erp.view.ActionSheet;
import com.melrotra.erp.view.MyGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CompactUploadActivity extends PhotoBaseActivity implements
		AdapterView.OnItemClickListener {
	private TextView tv_name, tv_band, tv_vtype, tv_car, tv_vin, tv_givemoney,
			tv_price, tv_detail, tv_photosize, tv_cartime, tv_jointime,
			tv_cartype, tv_sellprice, tv_businessprice, tv_grossprofit,
			tv_operator, tv_operatime, tv_subscription;
	private EditText et_demand;
	private LinearLayout layout_cartype, layout_vin;
	private MyGridView mgv_carPics;
	private GvImageAdapter mCarPicsAdapter;
	/**
	 * Number of contract photo slots; showData adds the add placeholder only while the list holds
	 * fewer entries than this.
	 */
	private final int IMAGESIZE = 3;
	private CarEntityBean mCarEntityBean;
	/**
	 * mPicUploadSize is the number of photos flagged for upload, counted in uploadImage;
	 * mPicUploadCount is the number of upload callbacks received so far. The screen closes when
	 * the two are equal.
	 */
	private int mPicUploadCount, mPicUploadSize = 0;
	/**
	 * Non-null only when the bundle carried a push message; it makes initView fetch the order from
	 * the server.
	 */
	private JpushBean mJpushBean;

	public CompactUploadActivity() {
		super();
	}

	// 合同照片bean
	private List<ImageBean> mlist_carPics = new ArrayList<ImageBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_upload);
		initView();
	}

	@Override
	public void initView() {
		setTitle("合同上传");
		loadingBottonView();
		// The left bottom button (layout_agree) saves and the right one (layout_disagree) submits;
		// onClick sends them down net types 2 and 3.
		setBottonContext("保存", "提交");
		setBottonIcon(R.drawable.icon_save, R.drawable.icon_agree);
		// Both extras are optional; with no CarEntityBean, showData draws nothing until a fetch
		// reply supplies one.
		Bundle bundle = getIntent().getBundleExtra("bundle");
		if (bundle != null) {
			mCarEntityBean = (CarEntityBean) bundle
					.getSerializable("CarEntityBean");
			mJpushBean = (JpushBean) bundle.getSerializable("jpushBean");
		}
		tv_cartype = finId(R.id.tv_cartype);
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_photosize = (TextView) findViewById(R.id.tv_photosize);
		tv_band = (TextView) findViewById(R.id.tv_band);
		tv_vtype = (TextView) findViewById(R.id.tv_vtype);
		tv_car = (TextView) findViewById(R.id.tv_car);
		tv_givemoney = (TextView) findViewById(R.id.tv_givemoney);
		tv_price = (TextView) findViewById(R.id.tv_price);
		tv_detail = (TextView) findViewById(R.id.tv_detail);
		et_demand = (EditText) findViewById(R.id.et_demand);
		tv_cartime = (TextView) findViewById(R.id.tv_cartime);
		tv_jointime = (TextView) findViewById(R.id.tv_jointime);
		tv_subscription = (TextView) findViewById(R.id.tv_subscription);
		mgv_carPics = (MyGridView) findViewById(R.id.mgv_pics);
		tv_vin = (TextView) findViewById(R.id.tv_vin);
		layout_cartype = finId(R.id.layout_cartype);
		layout_vin = finId(R.id.layout_vin);

		tv_sellprice = finId(R.id.tv_sellprice);// 销售底价
		tv_businessprice = finId(R.id.tv_businessprice);// 运营价
		tv_grossprofit = finId(R.id.tv_grossprofit);// 毛利
		tv_operator = finId(R.id.tv_operator);// 价格制定人
		tv_operatime = finId(R.id.tv_operatime);// 价格制定时间

		// The special demand text is shown read only.
		et_demand.setFocusable(false);
		tv_jointime.setOnClickListener(this);
		mgv_carPics.setOnItemClickListener(this);
		// The adapter shares this list instance, so later edits to mlist_carPics only need
		// notifyDataSetChanged.
		mCarPicsAdapter = new GvImageAdapter(this, mlist_carPics);
		mgv_carPics.setAdapter(mCarPicsAdapter);
		showData();

		if (mJpushBean != null) {
			// 说明这里是从消息页面过来的
			setNetType(1);
			getUpLoadData();
		}

	}

	/**
	 * Copies the entity into the views. If both a stock car and an order template exist, the
	 * template wins because it is applied second, so the type reads as order car and the VIN row
	 * is hidden. An empty operator time or name falls back to now and the stored login name. The
	 * order's contract list is created if absent, so uploads and deletes can change it later. The
	 * photos are then appended to the grid list with a placeholder if there are fewer than
	 * IMAGESIZE: two photos give three cells, three photos give no add cell.
	 */
	private void showData() {
		if (mCarEntityBean != null) {
			UserBean memberBean = mCarEntityBean.getMember();
			if (memberBean != null) {
				tv_name.setText(mCarEntityBean.getMember().getName());
			}
			CarBean carBean = mCarEntityBean.getCar();
			CarBean orderTemplate = mCarEntityBean.getCarOrderCarTemplate();
			if (carBean != null) {
				tv_band.setText(carBean.getBrand());
				tv_vtype.setText(carBean.getCarTypes());
				tv_car.setText(carBean.getCarSeries());
				tv_vin.setText(carBean.getVin());
				tv_cartype.setText("现车");
				layout_vin.setVisibility(View.VISIBLE);
			}

			if (orderTemplate != null) {
				tv_cartype.setText("定单车");
				tv_band.setText(orderTemplate.getBrand());
				tv_vtype.setText(orderTemplate.getCarTypes());
				tv_car.setText(orderTemplate.getCarSeries());
				tv_vin.setText(orderTemplate.getVin());
				layout_vin.setVisibility(View.GONE);
			}
			// The car order must be present; it is read without a check.
			CarOrderBean carOrderBean = mCarEntityBean.getCarOrder();
			tv_sellprice.setText(carOrderBean.getSellBottomPrice() + "元");// 销售底价
			tv_businessprice.setText(carOrderBean.getOperatingPrice() + "元");// 运营价
			tv_grossprofit.setText(carOrderBean.getMaoliPrice() + "元");// 毛利
			tv_givemoney.setText(carOrderBean.getGiftMoney() + "元");
			tv_price.setText(carOrderBean.getSellPrice() + "元");
			tv_detail.setText(carOrderBean.getGiftDetail());
			et_demand.setText(carOrderBean.getSpecialDemand());
			tv_cartime.setText(carOrderBean.getOrderTime());
			tv_jointime.setText(carOrderBean.getConnectCarTime());
			tv_subscription.setText(carOrderBean.getSubscription() + "元");
			if (TextUtils.isEmpty(carOrderBean.getOperateTime_3())) {
				tv_operatime.setText(DateUtil.DateToString(new Date(),
						"yyyy-MM-dd HH:mm"));
			} else {
				tv_operatime.setText(carOrderBean.getOperateTime_3());
			}
			if (TextUtils.isEmpty(carOrderBean.getOperatePerson_3Name())) {
				String name = ConfigManager.getStringValue(
						getApplicationContext(), "name");
				tv_operator.setText(name);
			} else {
				tv_operator.setText(carOrderBean.getOperatePerson_3Name());
			}
			List<ImageBean> imagePath = carOrderBean.getImgContract();
			if (imagePath == null) {
				imagePath = new ArrayList<ImageBean>();
				carOrderBean.setImgContract(imagePath);
			}
			mlist_carPics.addAll(imagePath);

			if (mlist_carPics.size() < IMAGESIZE) {
				ImageBean imageBean = new ImageBean();
				imageBean.setImgUrl("添加");
				mlist_carPics.add(imageBean);
			}
			mCarPicsAdapter.notifyDataSetChanged();
			setPhotoSize();
		}
	}

	/**
	 * 设置 照片数目
	 */
	private void setPhotoSize() {
		// Counts real photos by leaving out a trailing placeholder. Two photos plus the
		// placeholder shows 2; three photos with no placeholder shows 3. The list must not be
		// empty.
		int size = 0;
		if (mlist_carPics.get(mlist_carPics.size() - 1).getImgUrl()
				.equals("添加")) {
			size = (mlist_carPics.size() - 1);
		} else {
			size = mlist_carPics.size();
		}
		String str = String.format("合同照片(%s/%s)", size + "",
				Constants.IMAGESIZE + "");
		tv_photosize.setText(str);
	}

	/**** 获取已上传合同 ****/
	private void getUpLoadData() {
		// Asks for the order named by the push bean, keyed by the stored user id, the push id and
		// its order status; the reply comes back as net type 1.
		HttpUtils httpUtils = HttpUtils.getInstance(this);
		Map<String, String> map = new HashMap<String, String>();
		map.put("userId", ConfigManager.getIntValue(getApplicationContext(),
				"userId")
				+ "");
		map.put("id", mJpushBean.getId() + "");
		map.put("orderStatus", mJpushBean.getOrderStatus() + "");
		JSONObject jsonObject = new JSONObject(map);
		PromptManager.showProgressDialog(this, "正在努力获取合同信息，请稍后...");
		httpUtils.getUpLoadData(jsonObject.toString(), this, this);
	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		// mNetType was set before the request was sent, so it tells which request this reply
		// answers.
		switch (mNetType) {
		// Fetch reply. A 200 status with data replaces the entity and draws it again; an empty
		// body or any other status closes the screen. In every case the server's message is
		// toasted and the dialog closed.
		case 1:
			// 获取已上传合同
			if (baseBean.getResponse_status() == 200) {
				if (!TextUtils.isEmpty(baseBean.getData())) {
					mCarEntityBean = JSON.parseObject(baseBean.getData(),
							CarEntityBean.class);
					showData();
				} else {
					finish();
				}
			} else {
				finish();
			}
			PromptManager.showToast(getApplicationContext(),
					baseBean.getResult_info());
			PromptManager.closeProgressDialog();
			break;
		// 保存或提交合同后，上传照片到服务器
		case 2:
		case 3:
			// Save and submit replies are handled the same way; uploadImage passes back
			// mResultCode, which was set by saveCompactInfo or uploadCompactInfo.
			uploadImage();
			break;
		// Server delete reply. On 200 the photo at tmpPicIdx is dropped from the order's contract
		// list and from the grid list (local files too). The screen then returns with result 3 and
		// the refresh flag false.
		case 4:
			PromptManager.closeProgressDialog();
			PromptManager.showToast(getApplicationContext(),
					baseBean.getResult_info());
			if (baseBean.getResponse_status() == 200) {
				mCarEntityBean.getCarOrder().getImgContract().remove(tmpPicIdx);
				removeLoaclImage(tmpPicIdx);
				setPhotoSize();
				BaseListActivity.returnToActivity(this, 3,
						mCarEntityBean, false);
			}
			break;
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
		// Only a failed fetch closes the screen; a failed save, submit or delete leaves it open.
		if (mNetType == 1)
			finish();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		// The picked hand-over time goes into tv_jointime and onto the order; save and submit send
		// the text view's value.
		case R.id.tv_jointime:
			ToolUtils.createDialogDate(this, tv_jointime,
					new MyTimeDialog.ImpGetDate() {
						public void getDate(String date) {

							CarOrderBean carOrderBean = mCarEntityBean
									.getCarOrder();
							carOrderBean.setConnectCarTime(date);
						}
					});
			break;
		case R.id.layout_agree:
			// mNetType is set before the request so onResponse can route the reply: 2 for save, 3
			// for submit.
			setNetType(2);
			saveCompactInfo();
			break;
		case R.id.layout_disagree:
			setNetType(3);
			uploadCompactInfo();
			break;
		}
	}

	/**
	 * True when the application's logged-in user info verifies as this order's salesman. It gates
	 * photo taps, save and submit.
	 */
	private boolean isCurrentUser() {
		ModuleEntity mTmpModuleBean = ((MelrotraApplication) getApplication())
				.getModuleEntity();
		return mTmpModuleBean.getUser_info().verifyUser(
				mCarEntityBean.getSaleMan());
	}

	@Override
	protected void setImage(Bitmap bitmap) {
		// fileName is the inherited path prepared by getPhotoFileName before capture. The new
		// entry is flagged for upload and put just before the last cell, the placeholder. If that
		// makes four entries, the trailing placeholder is dropped, so two photos plus the add cell
		// become three photos.
		ImageBean imageBean = new ImageBean();
		imageBean.setImgUrl(fileName);
		imageBean.setUpLoad(true);
		mlist_carPics.add(mlist_carPics.size() - 1, imageBean);
		if (mlist_carPics.size() > 3) {
			mlist_carPics.remove(mlist_carPics.size() - 1);
		}
		setPhotoSize();
		mCarPicsAdapter.notifyDataSetChanged();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			final int position, long id) {
		// Any other user gets a toast and cannot add, view or delete.
		if (!isCurrentUser()) {
			PromptManager.showToast(getApplicationContext(), "亲,这不是你申请的!");
			return;
		}
		// Only a tap on the trailing add cell starts capture. Any other cell opens a sheet: button
		// 0 shows the list in a pager at this position, button 1 asks whether to delete.
		if ((mlist_carPics.size() - 1 == position)
				&& (mlist_carPics.get(mlist_carPics.size() - 1).getImgUrl()
						.equals("添加"))) {
			getPhotoFileName("upload");
			createPickPhotoDialog("合同照片：", 0);
		} else {
			ActionSheet.showSheet(this, new ActionSheet.OnActionSheetSelected() {
				@Override
				public void onClick(int whichButton) {
					switch (whichButton) {
					case 0:
						Bundle bundle = new Bundle();
						// The whole grid list, add cell included, is passed to the pager.
						bundle.putSerializable("templist",
								(Serializable) mlist_carPics);
						bundle.putInt("postion", position);
						changeView(ViewPagerActivity.class, bundle);
						break;
					case 1:
						getDialogDeletePic(position);
						break;
					}
				}
			}, null);
		}
	}

	private void getDialogDeletePic(final int position) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认删除吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确定",
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// A photo already on the server (not flagged for upload) needs a delete
						// request; its reply, net type 4, removes the photo locally. A photo not
						// yet uploaded is removed at once.
						ImageBean imageBean = mlist_carPics.get(position);
						if (!imageBean.isUpLoad()) {
							setNetType(4);
							deleteImage(position);
						} else {
							removeLoaclImage(position);
							setPhotoSize();
						}
					}
				});
		builder.setNegativeButton("取消",
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}

	/**
	 * 提交合同照片到 服务器
	 */
	private void uploadImage() {
		// The first pass counts entries flagged for upload and the second starts one upload per
		// flagged entry. Each callback adds to mPicUploadCount whether or not it succeeded, so the
		// last callback closes the dialog and returns; with two pending photos, the second
		// callback returns. With none pending, it returns at once.
		for (int i = 0; i < mlist_carPics.size(); i++) {
			ImageBean imageBean = mlist_carPics.get(i);
			if (imageBean.isUpLoad()) {
				mPicUploadSize++;
			}
		}
		if (mPicUploadSize != 0) {
			for (int i = 0; i < mlist_carPics.size(); i++) {
				ImageBean imageBean = mlist_carPics.get(i);
				if (imageBean.isUpLoad()) {
					// The file is read from SDPATH plus the name getRemoteFileName gives for the
					// entry's path. The same name is sent as fileName, with image type 4 and the
					// order id.
					String path = StringUtil
							.getRemoteFileName(mlist_carPics.get(i).getImgUrl());
					HttpUtils httpUtils = HttpUtils.getInstance(this);
					httpUtils.carSaleUpdateFile(FileUtils.SDPATH + path, "id="
							+ mCarEntityBean.getCarOrder().getId()
							+ "&imgType=4&fileName=" + path,
							new IOperationResult() {
								public void operationResult(boolean isSuccess,
										String json, String errors) {
									LogUtil.info("devlog", json);
									if (!TextUtils.isEmpty(json)) {
										BaseBean baseBean = JSON.parseObject(
												json, BaseBean.class);
										if (baseBean != null
												&& baseBean
														.getResponse_status() == 200) {
											// A successful reply's data is parsed as the stored
											// photo and added to the order's contract list, so the
											// list screen receives it.
											ImageBean imageBean = JSON
													.parseObject(
															baseBean.getData(),
															ImageBean.class);
											mCarEntityBean.getCarOrder()
													.getImgContract()
													.add(imageBean);
										}
									}
									mPicUploadCount++;
									if (mPicUploadCount == mPicUploadSize) {
										// 全部完成就退出
										PromptManager.closeProgressDialog();
										// 保存完成后，返回首页，并刷新列表
										BaseListActivity.returnToActivity(
												CompactUploadActivity.this,
												mResultCode, mCarEntityBean,
												true);
									}
								}
							});
				}
			}
		} else {
			// 说明没有照片，也可以提交
			PromptManager.closeProgressDialog();
			// 保存完成后，返回首页，并刷新列表
			BaseListActivity.returnToActivity(this, mResultCode,
					mCarEntityBean, true);
		}
	}

	/**
	 * Result handed back to the list screen: 3 after a save, 4 after a submit, 1 if neither ran.
	 */
	private int mResultCode = 1;

	/**
	 * 保存合同信息
	 */
	private void saveCompactInfo() {
		// Sends the order id, the shown hand-over time, now as operate time 3 and the user id as
		// operate person 3. The progress dialog stays up until uploadImage finishes.
		if (!isCurrentUser()) {
			PromptManager.showToast(getApplicationContext(), "亲,这不是你申请的!");
			return;
		}
		mResultCode = 3;
		PromptManager.showProgressDialog(this, "保存中,请稍等。。。");
		HttpUtils httpUtils = HttpUtils.getInstance(this);
		Map<String, String> map = new HashMap<String, String>();
		map.put("id", mCarEntityBean.getCarOrder().getId() + "");
		map.put("connectCarTime", tv_jointime.getText().toString());
		map.put("operateTime_3", DateUtil.DateToString(new Date(),
				"yyyy-MM-dd HH:mm"));
		map.put("operatePerson_3", ConfigManager.getIntValue(
				getApplicationContext(), "userId")
				+ "");
		JSONObject jsonObject = new JSONObject(map);
		httpUtils.saveContrat(jsonObject.toString(), this, this);
	}

	/**
	 * 合同完结，上传到服务器
	 */
	private void uploadCompactInfo() {
		// Sends the same fields as a save, plus the order's current status. The reply comes back
		// as net type 3.
		if (!isCurrentUser()) {
			PromptManager.showToast(getApplicationContext(), "亲,这不是你申请的!");
			return;
		}
		mResultCode = 4;
		HttpUtils httpUtils = HttpUtils.getInstance(this);
		Map<String, String> map = new HashMap<String, String>();
		map.put("id", mCarEntityBean.getCarOrder().getId() + "");
		map.put("orderStatus", mCarEntityBean.getCarOrder()
				.getOrderStatus()
				+ "");
		map.put("connectCarTime", tv_jointime.getText().toString());
		map.put("operateTime_3", DateUtil.DateToString(new Date(),
				"yyyy-MM-dd HH:mm"));
		map.put("operatePerson_3", ConfigManager.getIntValue(
				getApplicationContext(), "userId")
				+ "");
		JSONObject jsonObject = new JSONObject(map);
		PromptManager.showProgressDialog(this, "提交中，请稍后...");
		httpUtils.checkUpload(jsonObject.toString(), this, this);
	}

	/**
	 * Index of the photo whose server delete is in progress; onResponse reads it for net type 4.
	 */
	private int tmpPicIdx = -1;

	/*** 删除服务器的照片 ***/
	private void deleteImage(int position) {
		// The position is stored before the request so the reply can find the entry; imgType 4 is
		// the same image type used by the uploads.
		PromptManager.showProgressDialog(this, "删除图片,请稍等。。。");
		tmpPicIdx = position;
		HttpUtils httpUtils = HttpUtils.getInstance(this);
		Map<String, String> map = new HashMap<String, String>();
		map.put("id", mCarEntityBean.getCarOrder().getId() + "");
		map.put("imgType", "4");
		map.put("imgId", mlist_carPics.get(position).getId() + "");
		JSONObject jsonObject = new JSONObject(map);
		httpUtils.deleteCarHandOver(jsonObject.toString(), this, this);
	}

	/**
	 * 删除本地的照片
	 */
	private void removeLoaclImage(int postion) {
		// Deletes the entry's file under both TEMPDIR and SDPATH, drops it from the grid list,
		// then adds the placeholder again if the last entry is now a real photo. For example,
		// deleting one of three photos leaves two photos and the add cell.
		FileUtils.delFile(FileUtils.TEMPDIR
				+ StringUtil.getRemoteFileName(mlist_carPics.get(postion)
						.getImgUrl()));
		FileUtils.delFile(FileUtils.SDPATH
				+ StringUtil.getRemoteFileName(mlist_carPics.get(postion)
						.getImgUrl()));
		mlist_carPics.remove(postion);
		if (!mlist_carPics.get(mlist_carPics.size() - 1).getImgUrl()
				.equals("添加")) {
			ImageBean imageBean = new ImageBean();
			imageBean.setImgUrl("添加");
			mlist_carPics.add(mlist_carPics.size(), imageBean);
		}
		mCarPicsAdapter.notifyDataSetChanged();
	}

}
