/*
 * Shows one certificate record passed in through the intent, lets the user edit the recipient and
 * attach up to three receipt photos, and saves the delivery to the server. The photo grid is
 * backed by mList_images, whose last element is an "添加" placeholder whenever fewer than three
 * photos exist; setImage, removeLoaclImage and setPhotoSize all rely on that shape. Saving runs in
 * two phases: saveDataToService posts the form, then onResponse, routed by the shared
 * REQUEST_CODE, starts uplodImage, which sends each photo taken on the device and returns to the
 * list once every upload has answered. Deleting a server photo goes through deleteImage and the
 * same onResponse.
 */
package com.melrotra.erp.ui.carchange;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.GvImageAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.CarCertificateBean;
import com.melrotra.erp.bean.ImageBean;
import com.melrotra.erp.bean.entity.CarCertificateEntity;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.net.IOperationResult;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.PhotoBaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.ViewPagerActivity;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.DateUtil;
import com.melrotra.erp.utils.FileUtils;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.utils.StringUtil;
import com.melrotra.erp.view.ActionSheet;
import com.melrotra.erp.view.MyGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CertificateDeliverActivity extends PhotoBaseActivity implements
		AdapterView.OnItemClickListener {
	private MyGridView mgv_images;

	private GvImageAdapter adapter;
	/**
	 * Index of the photo chosen for deletion; kept in a field because the confirmation dialog and
	 * the delete reply use it after onItemClick has returned.
	 */
	private int selectedPosition;

	/**
	 * DELETE_IMAGE and SAVE_DATA are stored in REQUEST_CODE before a request so that onResponse
	 * can tell a delete reply from a save reply.
	 */
	private final int DELETE_IMAGE = 17;
	private TextView tv_vin, tv_handler, tv_delivertime, tv_certificatenumber,
			tv_certificateadress, tv_photosize;
	private EditText et_recipients;
	private final int SAVE_DATA = 18;

	private CarCertificateEntity carCertificateEntity;

	/**
	 * sum is the number of uploads started and count the number of upload callbacks received;
	 * uplodImage returns to the list when the two match.
	 */
	private int count = 0;
	private int sum = 0;

	/**
	 * Grid contents: server photos first, then photos taken on the device, then the "添加"
	 * placeholder when there is room.
	 */
	private List<ImageBean> mList_images = new ArrayList<>();

	/**
	 * Result code handed back to the list; onClick sets it to 3 before saving.
	 */
	private int mResultCode = 1;
	/**
	 * Maximum number of photos, not counting the placeholder.
	 */
	private static final int IMAGESIZE = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_certificatedeliver);
		carCertificateEntity = (CarCertificateEntity) getIntent()
				.getBundleExtra("bundle").getSerializable(
						"CarCertificateEntity");

		setTitle("合格证交付");

		initView();
	}

	@Override
	public void initView() {
		loadingBottonView();
		setBottonContext("保存", "");
		setBottonIcon(R.drawable.icon_save, R.drawable.icon_save);

		hideBottomBtn(false, false, true);

		tv_photosize = (TextView) findViewById(R.id.tv_photosize);
		tv_vin = (TextView) findViewById(R.id.tv_vin);
		tv_handler = (TextView) findViewById(R.id.tv_handler);
		et_recipients = (EditText) findViewById(R.id.et_recipients);
		tv_delivertime = (TextView) findViewById(R.id.tv_delivertime);
		tv_certificatenumber = (TextView) findViewById(R.id.tv_certificatenumber);
		tv_certificateadress = (TextView) findViewById(R.id.tv_certificateadress);

		mgv_images = (MyGridView) findViewById(R.id.mgv_pics);
		adapter = new GvImageAdapter(this, mList_images);
		mgv_images.setAdapter(adapter);
		mgv_images.setOnItemClickListener(this);

		showData();
		setPhotoSize();
	}

	/**
	 * Counts photos while ignoring a trailing placeholder, so [photo, photo, 添加] shows 2. It reads
	 * the last element, so it must run after showData, which always leaves at least one photo or
	 * the placeholder in the list.
	 */
	private void setPhotoSize() {
		int size;
		if (mList_images.get(mList_images.size() - 1).getImgUrl()
				.equals("添加")) {
			size = mList_images.size() - 1;
		} else {
			size = mList_images.size();
		}
		String str = String.format("交接领条照片(%s/%s)", "" + size,
				Constants.IMAGESIZE + "");

		tv_photosize.setText(str);
	}

	/**
	 * Copies server photos into the grid list, appends the placeholder when fewer than three are
	 * present, and fills the form. An empty delivery date falls back to the current time, and an
	 * empty handler falls back to the stored user name.
	 */
	private void showData() {
		List<ImageBean> imagePath = carCertificateEntity.getCarCertificateInfo()
				.getDeliverImgUrlIds();
		// Without server images, the bean gets its own empty list, so getDeliverImgUrlIds()
		// is not null when uploads add to it.
		if (imagePath != null) {
			mList_images.addAll(imagePath);
		}else{
			carCertificateEntity.getCarCertificateInfo().setDeliverImgUrlIds(new ArrayList<ImageBean>());
		}
		// With no server photos the size is 0, so the placeholder is always added in that case.
		if (mList_images.size() < IMAGESIZE) {
			ImageBean imageBean = new ImageBean();
			imageBean.setImgUrl("添加");
			mList_images.add(imageBean);
		}
		adapter.notifyDataSetChanged();

		CarCertificateBean item = carCertificateEntity.getCarCertificateInfo();

		if (item != null) {
			tv_vin.setText(item.getVin());
			et_recipients.setText(item.getReceiver());
			if (!TextUtils.isEmpty(item.getDeliverDate())) {
				tv_delivertime.setText(item.getDeliverDate());
			} else {
				tv_delivertime.setText(DateUtil.DateToString(new Date(),
						"yyyy-MM-dd HH:mm"));
			}
			if (!TextUtils.isEmpty(item.getOperatePersonId2Name())) {
				tv_handler.setText(item.getOperatePersonId2Name());
			} else {
				String name = ConfigManager.getStringValue(
						this.getApplicationContext(), "name");
				tv_handler.setText(name);
			}

			tv_certificatenumber.setText(item.getCertificateCode());
			tv_certificateadress.setText(item.getStoreAddress());
		}
	}

	/**
	 * Save button: the typed recipient is written into the entity first, so the entity returned to
	 * the list carries it, and the result code becomes 3.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.layout_agree:

			CarCertificateBean item = carCertificateEntity.getCarCertificateInfo();
			if (item != null) {
				item.setReceiver(et_recipients.getText().toString());
			}
			mResultCode = 3;
			saveDataToService();
			break;
		}
	}

	/**
	 * Posts the record id, the recipient and the stored userId as operatePersonId2 as JSON. The
	 * reply reaches onResponse with SAVE_DATA in REQUEST_CODE. The progress dialog opened here
	 * stays up through the upload phase.
	 */
	private void saveDataToService() {
		REQUEST_CODE = SAVE_DATA;
		PromptManager.showProgressDialog(this, "正在努力保存中,请稍等...");
		HttpUtils httpUtils = HttpUtils.getInstance(this);
		Map<String, String> map = new HashMap<>();
		map.put("id", carCertificateEntity.getCarCertificateInfo().getId() + "");
		map.put("receiver", et_recipients.getText().toString());
		map.put("operatePersonId2", ConfigManager.getIntValue(
				getApplicationContext(), "userId")
				+ "");
		JSONObject jsonObject = new JSONObject(map);
		httpUtils.saveCarChange(jsonObject.toString(), this, this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			final int position, long id) {
		// A tap on the last cell while it is the placeholder prepares a photo file name and opens
		// the photo picker; any other tap offers viewing or deleting that photo.
		if (mList_images.size() - 1 == position
				&& mList_images.get(mList_images.size() - 1).getImgUrl()
						.equals("添加")) {
			getPhotoFileName("certificate");
			createPickPhotoDialog("领条照片:", 0);
		} else {
			ActionSheet.showSheet(this, new ActionSheet.OnActionSheetSelected() {

				@Override
				public void onClick(int whichButton) {
					switch (whichButton) {
					case 0:
						// 查看图片
						Bundle bundle = new Bundle();
						// The whole list, placeholder included if present, and the tapped index go
						// to the pager.
						bundle.putSerializable("templist",
								(Serializable) mList_images);
						bundle.putInt("postion", position);
						changeView(ViewPagerActivity.class, bundle);
						break;
					case 1:
						selectedPosition = position;
						deletePromptDialog();
						break;
					}
				}
			}, null);
		}
	}

	/**
	 * Inserts the new photo, marked upLoad so that it is sent on save, just before the
	 * placeholder, using fileName from the base class. If the list then exceeds three, the
	 * trailing placeholder is dropped: two photos plus the placeholder become three photos and no
	 * placeholder.
	 */
	@Override
	public void setImage(Bitmap bitmap) {
		ImageBean imageBean = new ImageBean();
		imageBean.setImgUrl(fileName);
		imageBean.setUpLoad(true);
		mList_images.add(mList_images.size() - 1, imageBean);
		if (mList_images.size() > IMAGESIZE) {
			mList_images.remove(mList_images.size() - 1);
		}
		setPhotoSize();
		adapter.notifyDataSetChanged();

	}

	private void deletePromptDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认删除吗？");
		builder.setTitle("提示");

		// Server photos (upLoad false) are deleted remotely and removed locally only on success; a
		// photo taken on the device is removed at once.
		builder.setPositiveButton("确定",
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						ImageBean imageBean = mList_images.get(selectedPosition);
						if (!imageBean.isUpLoad()) {
							deleteImage();
						} else {
							removeLoaclImage();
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
	 * Deletes the cached files named after the image URL from both the SD and temp directories,
	 * removes the entry, and appends a placeholder if the list no longer ends with one. For
	 * example, three photos become two photos plus the placeholder.
	 */
	private void removeLoaclImage() {
		ImageBean imageBean = mList_images.get(selectedPosition);
		String path = imageBean.getImgUrl();
		FileUtils.delFile(FileUtils.SDPATH
				+ StringUtil.getRemoteFileName(path));
		FileUtils.delFile(FileUtils.TEMPDIR
				+ StringUtil.getRemoteFileName(path));
		mList_images.remove(selectedPosition);
		if (!mList_images.get(mList_images.size() - 1).getImgUrl().equals("添加")) {
			ImageBean bean = new ImageBean();
			bean.setImgUrl("添加");
			mList_images.add(mList_images.size(), bean);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * 删除图片
	 */
	private void deleteImage() {
		REQUEST_CODE = DELETE_IMAGE;
		PromptManager.showProgressDialog(this, "删除图片,请稍等...");
		HttpUtils httpUtils = HttpUtils.getInstance(this);
		Map<String, String> map = new HashMap<>();
		map.put("id", carCertificateEntity.getCarCertificateInfo().getId() + "");
		// imgType 3 matches the value that the upload query in uplodImage uses for these photos.
		map.put("imgType", 3 + "");
		map.put("imgId", mList_images.get(selectedPosition).getId() + "");
		JSONObject jsonObject = new JSONObject(map);
		httpUtils.deleteCarChange(jsonObject.toString(), this, this);
	}

	/**
	 * First counts the photos marked upLoad into sum. With none, the activity returns to the list
	 * at once; otherwise each marked photo is uploaded from SDPATH with the record id and file
	 * name in the query.
	 */
	private void uplodImage() {
		for (int i = 0; i < mList_images.size(); i++) {
			ImageBean imageBean = mList_images.get(i);
			if (imageBean.isUpLoad()) {
				sum++;
			}
		}

		if (sum == 0) {
			PromptManager.closeProgressDialog();
			 BaseListActivity.returnToActivity(this, mResultCode,
		     carCertificateEntity, true);
		} else {
			for (int i = 0; i < mList_images.size(); i++) {
				ImageBean imageBean = mList_images.get(i);
				if (imageBean.isUpLoad()) {
					String fileName = StringUtil.getRemoteFileName(imageBean
							.getImgUrl());
					HttpUtils httpUtils = HttpUtils
							.getInstance(CertificateDeliverActivity.this);
					httpUtils.carChangedateFile(
							FileUtils.SDPATH + fileName,
							"id="
									+ carCertificateEntity
											.getCarCertificateInfo().getId()
									+ "&imgType=3&fileName=" + fileName,
							new IOperationResult() {

								@Override
								public void operationResult(boolean isSuccess,
										String url, String error) {
									// The second argument carries the server reply. On status 200
									// the returned ImageBean is appended to getDeliverImgUrlIds,
									// which showData made non-null.
									if (!TextUtils.isEmpty(url)) {
										BaseBean mBaseBean = JSON.parseObject(
												url, BaseBean.class);
										if (mBaseBean != null
												&& mBaseBean.getResponse_status() == 200) {
											ImageBean imageBean = JSON.parseObject(
													mBaseBean.getData(),
													ImageBean.class);
											carCertificateEntity
													.getCarCertificateInfo()
													.getDeliverImgUrlIds()
													.add(imageBean);
										}
									}
									// count grows on every callback, failed or not. With two
									// photos, the second reply makes count equal to sum, which
									// closes the dialog and returns to the list.
									count++;

									if (count == sum) {
										PromptManager.closeProgressDialog();
									    BaseListActivity.returnToActivity(
										 CertificateDeliverActivity.this,
										 mResultCode, carCertificateEntity,
										 true);
									}
								}
							});
				}
			}
		}
	}

	@Override
	protected void onResponse(BaseBean response) {
		super.onResponse(response);
		// The delete reply's message is shown and the dialog is closed whatever the status.
		if (REQUEST_CODE == DELETE_IMAGE) {
			PromptManager.showToast(getApplicationContext(),
					response.getResult_info());
			PromptManager.closeProgressDialog();
			// Server photos occupy the first indices of mList_images in the order of
			// getDeliverImgUrlIds, so selectedPosition addresses the same photo in both lists.
			// returnToActivity is then called with result code 3 and false.
			if (response.getResponse_status() == 200) {
				removeLoaclImage();
				setPhotoSize();
				carCertificateEntity.getCarCertificateInfo()
						.getDeliverImgUrlIds().remove(selectedPosition);
				BaseListActivity.returnToActivity(this, 3,
						carCertificateEntity, false);
			}
		} else if (REQUEST_CODE == SAVE_DATA) {
			uplodImage(); 
		}
	}

}
