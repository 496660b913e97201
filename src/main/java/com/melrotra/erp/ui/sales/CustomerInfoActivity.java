/*
 * Screen for entering a customer's name and phone, taking up to three photos (customer, customer
 * with car, eating) and saving the record with the current location and travel distances. A tap on
 * a photo frame sets img_type, the slot that the camera, preview, reset and delete paths all read
 * afterward, so each step acts on the slot last chosen. Saving needs a location fix first. It
 * posts the form, then on success uploads each pending photo and finishes once every upload has
 * answered. An empty, failed or unparsable reply stores the customer and its pending photos in
 * local tables instead. The distances shown and sent are computed in onLocationChanged from the
 * sell record's stored GPS points.
 */
package com.melrotra.erp.ui.sales;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.CustomerBean;
import com.melrotra.erp.bean.ImageBean;
import com.melrotra.erp.bean.SellBean;
import com.melrotra.erp.database.dao.DBCustomer;
import com.melrotra.erp.database.dao.DBImageCache;
import com.melrotra.erp.database.newdatas.GpsInfo;
import com.melrotra.erp.database.newdatas.GpsUtils;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.net.IOperationResult;
import com.melrotra.erp.ui.PhotoBaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.ViewPagerActivity;
import com.melrotra.erp.utils.DataFormatUtil;
import com.melrotra.erp.utils.FileUtils;
import com.melrotra.erp.utils.LocationUtil;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.utils.StringUtil;
import com.melrotra.erp.view.ActionSheet;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerInfoActivity extends PhotoBaseActivity implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener, AMapLocationListener {
	/**
	 * Stored in REQUEST_CODE by deleteImage, so onResponse handles only the reply to an image
	 * delete.
	 */
	private final int DELETE_IMAGE = 0x11;
	private SellBean mSellBean;
	/** 当前客户信息 */
	private CustomerBean mCustomerBean;
	private EditText et_customer_name, et_phone;
	private TextView tv_collecter, tv_add_detail, tv_straight_line_distance,
			tv_directions, tv_photonum;
	private TextView tv_locus_distance;
	private RadioGroup rb_myself_car;
	private RadioButton rb_yes, rb_no;
	private ImageView iv_customerphoto, iv_customerandcarphoto, iv_eat;
	private FrameLayout fl_customerphoto, fl_customerandcarphoto, fl_eat;
	/**
	 * Set as the result in onCreate, so leaving without saving reports this code; saving overrides
	 * it with mResultCode.
	 */
	public static final int RESULT_CANCEL = 0x01;
	/** 刷新 */
	public static final int RESULT_REFRESH = 0x02;
	public static final int RESULT_SET = 0x03;
	public static final int RESULT_ADD = 0x04;

	/**
	 * Photo slot codes; besides picking the slot, they are sent to the server as imgType and
	 * written into cached ImageBeans.
	 */
	private final int PICTYPE_CUSTOR = 0x1;
	private final int PICTYPE_CARANDCUSTOR = 0x2;
	private final int PICTYPE_EAT = 0x3;

	/**
	 * Slot the current photo action applies to. deleteOrAddPic sets it before the camera or action
	 * sheet opens, and getPhotoFileName, setImage, setDefPICs and deleteImage read it later, so it
	 * must not change in between.
	 */
	private int img_type = PICTYPE_CUSTOR;
	// 客户图片名称
	// 车和客户
	private ImageBean customerAndCarFileName;
	// 客户
	private ImageBean customerFileName;
	// 吃
	private ImageBean customerEatFileName;
	/**
	 * Track distance in meters: the last stored GPS point's running total plus the straight leg
	 * from that point to the current fix; sent as distance.
	 */
	private float totalDistance;
	/**
	 * Server id read from the save reply and used in each upload's query string; keeps its
	 * previous value, initially 0, if the reply's data has no readable id.
	 */
	private int customerId;
	/**
	 * 1 when the yes radio is checked, 0 when no; sent as isOwer.
	 */
	private int isOwer = 0;
	/**
	 * Number of photos sent in one save and number of their answered callbacks; the screen
	 * finishes when the two match.
	 */
	private int mpicUploadSum = 0;// 上传图片总数
	private int mPicUploadCount;// 已上传图片个数
	/**
	 * Image picked in the action sheet; read by deletePic, deleteImage and onResponse, and cleared
	 * after a server delete reply.
	 */
	private ImageBean mDeleteBean;
	/**
	 * Last fix with error code 0; it is null until one arrives, and saving will not proceed while
	 * it is null.
	 */
	private AMapLocation aMapLocation;
	/**
	 * Straight-line meters from the sell record's first GPS point to the current fix; stays 0
	 * until a first point exists.
	 */
	private float lineDistance;
	/**
	 * Result code sent back on finish; nothing here changes it from RESULT_ADD.
	 */
	private int mResultCode = RESULT_ADD;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addcustomerinfo);
		// Both beans come from a nested bundle; without one the screen works in add mode with
		// mCustomerBean null.
		Bundle bundle = getIntent().getBundleExtra("bundle");
		if (null != bundle) {
			mCustomerBean = (CustomerBean) bundle.getSerializable("CustomerBean");
			mSellBean = (SellBean) bundle.getSerializable("SellBean");
		}
		initView();
		setResult(RESULT_CANCEL);
	}

	@Override
	public void initView() {
		setTitle("客户信息");
		loadingBottonView();
		// An existing customer whose sell record has isExecuted 0 gets the save button as in add
		// mode; any other state gets a different bottom layout.
		if (null != mCustomerBean) {
			if (mSellBean.getIsExecuted() == 0) {
				hideBottomBtn(false, false, true);
				setBottonContext("保存", "");
			} else
				hideBottomBtn(false, true, true);
		} else {
			hideBottomBtn(false, false, true);
			setBottonContext("保存", "");
		}
		setBottonIcon(R.drawable.icon_save, R.drawable.icon_agree);
		et_customer_name = (EditText) findViewById(R.id.et_customer_name);
		tv_collecter = (TextView) findViewById(R.id.tv_collecter);
		et_phone = (EditText) findViewById(R.id.et_phone);
		rb_myself_car = (RadioGroup) findViewById(R.id.rg_myself_car);
		rb_yes = (RadioButton) findViewById(R.id.rb_yes);
		rb_no = (RadioButton) findViewById(R.id.rb_no);
		tv_add_detail = (TextView) findViewById(R.id.tv_add_detail);
		tv_directions = (TextView) findViewById(R.id.tv_directions);
		iv_customerphoto = (ImageView) findViewById(R.id.iv_customerphoto);
		tv_photonum = (TextView) findViewById(R.id.tv_photonum);
		fl_customerphoto = (FrameLayout) findViewById(R.id.fl_customerphoto);
		fl_customerandcarphoto = (FrameLayout) findViewById(R.id.fl_customerandcarphoto);
		fl_eat = (FrameLayout) findViewById(R.id.fl_eat);
		iv_customerandcarphoto = (ImageView) findViewById(R.id.iv_customerandcarphoto);
		iv_eat = (ImageView) findViewById(R.id.iv_eat);
		tv_locus_distance = (TextView) findViewById(R.id.tv_locus_distance);
		tv_straight_line_distance = (TextView) findViewById(R.id.tv_straight_line_distance);
		tv_add_detail.setOnClickListener(this);
		rb_myself_car.setOnCheckedChangeListener(this);
		fl_customerphoto.setOnClickListener(this);
		fl_customerandcarphoto.setOnClickListener(this);
		fl_eat.setOnClickListener(this);
		showData();
	}

	private void showData() {
	}

	/**
	 * 根据Img_type,定删除或者添加图片
	 * 
	 * @param picType
	 * @param delBean
	 *            已有的图片，为空则拍照
	 */
	private void deleteOrAddPic(int picType, ImageBean delBean) {
		// Editing is refused only for an existing customer whose sell record has isExecuted 2; a
		// new customer can always add photos.
		if (null != mCustomerBean
				&& mSellBean.getIsExecuted() == 2) {
			PromptManager.showToast(getApplicationContext(), "亲，客户资料不能修改!");
			return;
		}
		this.img_type = picType;
		// A filled slot opens the view/delete sheet; an empty slot goes straight to the camera.
		if (null != delBean) {
			this.mDeleteBean = delBean;
			showActionSheet();
		} else {
			camera();
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_add_detail:
			PromptManager.showToast(this, "亲,请使用电脑端完成该功能!");
			break;
		case R.id.fl_customerphoto:
			deleteOrAddPic(PICTYPE_CUSTOR, customerFileName);
			break;
		case R.id.fl_customerandcarphoto:
			deleteOrAddPic(PICTYPE_CARANDCUSTOR, customerAndCarFileName);
			break;
		case R.id.fl_eat:
			deleteOrAddPic(PICTYPE_EAT, customerEatFileName);
			break;
		// The bottom agree button starts the save flow.
		case R.id.layout_agree:
			saveCustomerInfo();

			break;
		}
	}

	private void showActionSheet() {
		ActionSheet.showSheet(this, new ActionSheet.OnActionSheetSelected() {

			@Override
			public void onClick(int whichButton) {
				switch (whichButton) {
				// Shows the image full-screen by passing only the file name taken from its URL.
				case 0:// 查看大图
					Bundle mBundle = new Bundle();
					mBundle.putString("filePath", StringUtil
							.getRemoteFileName(mDeleteBean.getImgUrl()));
					changeView(ViewPagerActivity.class, mBundle);
					break;
				case 1:// 删除
					deletePic();
					break;
				default:
					break;
				}
			}
		}, null);
	}

	/**
	 * Resets the slot named by img_type: drops its ImageBean and shows the add-photo icon again,
	 * so the next tap opens the camera.
	 */
	private void setDefPICs() {
		switch (img_type) {
		case PICTYPE_CUSTOR:
			customerFileName = null;
			iv_customerphoto.setImageResource(R.drawable.icon_addphoto);
			break;
		case PICTYPE_CARANDCUSTOR:
			customerAndCarFileName = null;
			iv_customerandcarphoto.setImageResource(R.drawable.icon_addphoto);
			break;
		case PICTYPE_EAT:
			customerEatFileName = null;
			iv_eat.setImageResource(R.drawable.icon_addphoto);
			break;
		}
	}

	/**
	 * 用户删除图片
	 */
	public void deletePic() {
		// A bean with isUpLoad() false is removed through the server. A pending local photo only
		// loses its cache row, when it has one, and its slot is reset at once.
		if (null == mDeleteBean || !mDeleteBean.isUpLoad()) {// 删除服务端的图片
			deleteImage();
		} else {
			if (mDeleteBean.getLocId() > 0) {
				DBImageCache.getInstance(this).deleteById(
						mDeleteBean.getLocId());
			}
			setDefPICs();
		}
	}

	private void deleteImage() {
		PromptManager.showProgressDialog(this, "删除图片,请稍等。。。");
		// Marks the pending request so onResponse knows this reply belongs to a delete.
		REQUEST_CODE = DELETE_IMAGE;
		HttpUtils mHttpUtils = HttpUtils.getInstance(this);
		// Every value is a string, e.g. imgType "2" for the customer-with-car slot. This activity
		// is passed as both the success and the error listener.
		Map<String, String> map = new HashMap<>();
		map.put("id", mCustomerBean.getId()+"");
		map.put("typeId", mSellBean.getTypeId()+"");
		map.put("imgType", img_type+"");
		map.put("imgId", mDeleteBean.getId()+"");
		JSONObject obj = new JSONObject(map);
		mHttpUtils.deleteCarXingxiao(obj.toString(), this, this);
	}

	/**
	 * 设置图片张数提示
	 * 
	 * @param picSize
	 */
	private void setPhotoSize(int picSize) {
		// A count of 2 gives the text (2/3); 3 is the fixed number of photo slots.
		String photo = String.format("(%s/3)", picSize + "");
		tv_photonum.setText(photo);
	}

	private void camera() {
		// The phone number must be present and pass StringUtil.isMobileNO before any photo is
		// taken, because it becomes the start of the photo file name.
		if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
			PromptManager.showToast(getApplicationContext(), "请先输入客户电话号码！");
		} else {
			if (StringUtil.isMobileNO(et_phone.getText().toString().trim())) {
				// Creates the slot's ImageBean before the picker opens; if the user cancels,
				// photoCancel resets the slot.
				getPhotoFileName(et_phone.getText().toString().trim());
				createPickPhotoDialog("客户照片:", 0);
			} else {
				PromptManager.showToast(getApplicationContext(), "请输入正确的电话号码!");
			}
		}
	}

	/**
	 * 上传图片至服务器
	 */
	private void uploadImage(int customerId) {
		// 先统计待上传的张数，全部回调后再结束页面
		mPicUploadCount = 0;
		// Both counters are reset and the total is fixed before the first request, so no callback
		// compares against a partial total.
		mpicUploadSum = 0;
		if (null != customerFileName && customerFileName.isUpLoad())
			mpicUploadSum++;
		if (null != customerAndCarFileName && customerAndCarFileName.isUpLoad())
			mpicUploadSum++;
		if (null != customerEatFileName && customerEatFileName.isUpLoad())
			mpicUploadSum++;
		// Only beans with isUpLoad() true are sent; a photo already on the server is left as it
		// is.
		if (null != customerFileName && customerFileName.isUpLoad()) {
			uploadImageToService(PICTYPE_CUSTOR, customerFileName.getImgUrl());
		}
		if (null != customerAndCarFileName && customerAndCarFileName.isUpLoad()) {
			uploadImageToService(PICTYPE_CARANDCUSTOR,
					customerAndCarFileName.getImgUrl());
		}

		if (null != customerEatFileName && customerEatFileName.isUpLoad()) {
			uploadImageToService(PICTYPE_EAT, customerEatFileName.getImgUrl());
		}
	}

	/**
	 * 上传图片至服务器
	 * 
	 * @param fileName
	 */
	private void uploadImageToService(final int type, String fileName) {
		HttpUtils mHttpUtils = HttpUtils.getInstance(this);
		// The file is read from SDPATH plus the name, matching the local path set in
		// getPhotoFileName; the query carries the customer id, the slot code and the file name.
		mHttpUtils.updateFile(FileUtils.SDPATH+fileName, "id=" + customerId + "&imgType=" + type + "&fileName="+fileName, new IOperationResult() {

			@Override
			public void operationResult(boolean isOperation, String result,
					String desc) {
				// Counted before the outcome is checked, so failed uploads and server errors still
				// bring the screen toward finishing.
				mPicUploadCount++;
				if (isOperation) {
					BaseBean baseBean = JSON.parseObject(result, BaseBean.class);
					if (null == baseBean) {
						PromptManager.showToast(getApplicationContext(), "图片上传失败!");
					} else {
						if (baseBean.getResponse_status() != 200) {
							PromptManager.showToast(getApplicationContext(),
									baseBean.getResult_info());
						} else {
							ImageBean newImg = JSON.parseObject(baseBean.getData(), ImageBean.class);
							switch (newImg.getImgType()) {
							case PICTYPE_CUSTOR:// 客户照片
								break;
							case PICTYPE_CARANDCUSTOR:// 车和客户
								break;
							case PICTYPE_EAT:
								break;
							}
						}
					}
				} else {
					PromptManager.showToast(getApplicationContext(), desc);
				}
				// With two pending photos, the second answer closes the dialog and returns
				// mCustomerBean to the caller, whatever its outcome.
				if (mpicUploadSum == mPicUploadCount) {
					PromptManager.closeProgressDialog();
					Intent intent_data = new Intent();
					CustomerBean newImgCust = mCustomerBean;
					intent_data.putExtra("CustomerBean", mCustomerBean);
					setResult(mResultCode, intent_data);
					finish();
				}
			}
		});
	}

	/**
	 * 保存客户资料到服务端
	 */
	private void saveCustomerInfo() {
		// Without a fix, the save only starts locating; the user has to tap save again once
		// onLocationChanged has stored a fix.
		if (null == aMapLocation) {
			PromptManager.showToast(context, "正在定位，请稍后...");
			LocationUtil.getInstance(context, this).startLocation();
		} else {
			Map<String, String> map_params = getCustomerRequestParasm();
			// A null map means validation failed and a toast was already shown.
			if (null != map_params) {

				// HttpUtils.post sends JSON objects only (an array was never sent), e.g.
				// {"customerName":"...","id":"0",...}; every value is a string.
				String params = JSON.toJSONString(map_params);
				PromptManager.showProgressDialog(this, "正在努力保存资料，请稍后...");
				HttpUtils mHttpUtils = HttpUtils.getInstance(this);
				mHttpUtils.customerInfo(params, new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						LogUtil.info("smarhit", "同步数据:" + response);
						// An empty body, a non-200 status, an unparsable body and a network error
						// all fall back to saving locally.
						if (TextUtils.isEmpty(response)) {
							PromptManager.closeProgressDialog();
							saveNativeInfo(mCustomerBean);
						} else {
							BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
							if (null != baseBean) {
								if (baseBean.getResponse_status() == 200) {
									try {
										// The new id is read from the reply's data object and
										// copied into the bean, so the returned result carries it.
										JSONObject data = new JSONObject(baseBean.getData());
										customerId = data.getInt("id");
										mCustomerBean.setId(customerId);
									} catch (JSONException e) {
										e.printStackTrace();
									}
									// The progress dialog stays open here; the last upload
									// callback closes it.
									uploadImage(customerId);
								} else {
									PromptManager.closeProgressDialog();
									saveNativeInfo(mCustomerBean);
								}
							} else {
								PromptManager.closeProgressDialog();
								saveNativeInfo(mCustomerBean);
							}
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						PromptManager.closeProgressDialog();
						saveNativeInfo(mCustomerBean);
					}
				});
			}
		}
	}

	private Map<String, String> getCustomerRequestParasm() {
		Map<String, String> map_params = null;
		String customername = et_customer_name.getText().toString().trim();

		String phone = et_phone.getText().toString().trim();
		// Checks run in the order name, phone, then at least one photo slot; the first failure
		// shows its toast and null is returned.
		if (TextUtils.isEmpty(customername)) {
			PromptManager.showToast(getApplicationContext(), "请输入客户姓名!");
		} else {
			if (TextUtils.isEmpty(phone)) {
				PromptManager.showToast(getApplicationContext(), "请输入客户电话号码!");
			} else {
				if (null == customerFileName && null == customerAndCarFileName && null == customerEatFileName) {
					PromptManager.showToast(getApplicationContext(), "亲，你还没拍照呢!");
				} else {
					// A customer added here comes with no bean and takes the fix's position; the entered
					// data go into the bean, which the local copy and the caller's result carry.
					if (null == mCustomerBean) {
						mCustomerBean = new CustomerBean();
						mCustomerBean.setLatitude(aMapLocation.getLatitude());
						mCustomerBean.setLongitude(aMapLocation.getLongitude());
					}
					mCustomerBean.setCustomer_name(customername);
					mCustomerBean.setPhone1(phone);
					mCustomerBean.setLocus_distance(totalDistance);
					mCustomerBean.setLine_distance(lineDistance);
					map_params = new HashMap<String, String>();
					map_params.put("id", mCustomerBean.getId() + "");
					map_params.put("customerName", customername);
					map_params.put("customerPhone", phone);
					map_params.put("isOwer", isOwer + "");
					map_params.put("distance", totalDistance + "");
					// Address of the current fix, not of the customer's stored position.
					map_params.put("collectAddress", aMapLocation.getAddress() + "");
					map_params.put("lineDistance", lineDistance +"");
					// An existing bean keeps its stored coordinates, and those are sent here
					// rather than the current fix.
					map_params.put("latitude", mCustomerBean.getLatitude() + "");
					map_params.put("longitude", mCustomerBean.getLongitude() + "");
					map_params.put("sellId", mSellBean.getId() + "");
					map_params.put("typeId", mSellBean.getTypeId() + "");
				}
			}
		}
		return map_params;
	}

	/**
	 * 保存客户数据到本地数据库，新拍的照片记入本地图片缓存
	 */
	private void saveNativeInfo(CustomerBean customer) {
		// 本地保存
		int id = DBCustomer.getInstance(this).insert(customer);
		// The local row id is kept in the bean and links each cached image below to this customer
		// row.
		customer.setLoc_id(id);
		// Each pending photo is cached with its slot code and the upload API path as its URL; its
		// cache row id goes into locId, which deletePic uses to remove it.
		if (null != customerFileName && customerFileName.isUpLoad()) {
			customerFileName.setImgType(PICTYPE_CUSTOR);
			customerFileName.setImgUrl(HttpUtils.getInstance(context).getApiPath(R.string.API_UPLOAD_IMAGE_URL));
			int tmpImgid = DBImageCache.getInstance(this).insert(id, customerFileName);
			customerFileName.setLocId(tmpImgid);
		}
		if (null != customerAndCarFileName && customerAndCarFileName.isUpLoad()) {
			customerAndCarFileName.setImgType(PICTYPE_CARANDCUSTOR);
			customerAndCarFileName.setImgUrl(HttpUtils.getInstance(context).getApiPath(R.string.API_UPLOAD_IMAGE_URL));
			int tmpImgid = DBImageCache.getInstance( this).insert(id, customerAndCarFileName);
			customerAndCarFileName.setLocId(tmpImgid);
		}
		if (null != customerEatFileName && customerEatFileName.isUpLoad()) {
			customerEatFileName.setImgType(PICTYPE_EAT);
			customerEatFileName.setImgUrl(HttpUtils.getInstance(context).getApiPath(R.string.API_UPLOAD_IMAGE_URL));
			int tmpImgid = DBImageCache.getInstance(this).insert(id, customerEatFileName);
			customerEatFileName.setLocId(tmpImgid);
		}

		// Finishes with the bean even though the server save failed, so the caller gets the
		// locally stored customer.
		Intent intent_data = new Intent();
		intent_data.putExtra("CustomerBean", customer);
		setResult(mResultCode, intent_data);
		finish();
	}

	@Override
	public void getPhotoFileName(String customerTel) {
		Date date = new Date(System.currentTimeMillis());
		// The name is the phone text, then the current time in this pattern, then .jpg; the same
		// name is the fileName sent on upload.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmsss");
		fileName = customerTel + dateFormat.format(date) + ".jpg";
		// Only the slot named by img_type gets a new bean; the other slots keep theirs.
		switch (img_type) {
		case PICTYPE_CUSTOR:
			customerFileName = new ImageBean(fileName, true);
			customerFileName.setLocPath(FileUtils.SDPATH + fileName);
			break;
		case PICTYPE_CARANDCUSTOR:
			customerAndCarFileName = new ImageBean(fileName, true);
			customerAndCarFileName.setLocPath(FileUtils.SDPATH + fileName);
			break;
		case PICTYPE_EAT:
			customerEatFileName = new ImageBean(fileName, true);
			customerEatFileName.setLocPath(FileUtils.SDPATH + fileName);
			break;
		}
	}

	@Override
	public void setImage(Bitmap mBitmap) {
		switch (img_type) {
		case PICTYPE_CUSTOR:
			iv_customerphoto.setImageBitmap(mBitmap);
			break;
		case PICTYPE_CARANDCUSTOR:
			iv_customerandcarphoto.setImageBitmap(mBitmap);
			break;
		case PICTYPE_EAT:
			iv_eat.setImageBitmap(mBitmap);
			break;
		}
		// Starting location after a photo lets a fix arrive before save, which needs one.
		if (null == aMapLocation)
			LocationUtil.getInstance(context, this).startLocation();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.rb_yes)
			isOwer = 1;
		else if (checkedId == R.id.rb_no)
			isOwer = 0;
	}

	@Override
	public void photoCancel() {
		// The camera opens only for an empty slot, so resetting it discards just the bean made in
		// getPhotoFileName.
		clearPhotodata();
	}

	/**
	 * 取消拍照
	 */
	public void clearPhotodata() {
		setDefPICs();
	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		super.onResponse(baseBean);
		// Replies whose REQUEST_CODE is not DELETE_IMAGE get only the base class handling above.
		if (REQUEST_CODE == DELETE_IMAGE) {
			PromptManager.showToast(getApplicationContext(), baseBean.getResult_info());
			PromptManager.closeProgressDialog();
			if (baseBean.getResponse_status() == 200) {
				// The copies in TEMPDIR and SDPATH are removed by the file name in the image URL,
				// then the slot is reset.
				FileUtils.delFile(FileUtils.TEMPDIR + StringUtil.getRemoteFileName(mDeleteBean.getImgUrl()));
				FileUtils.delFile(FileUtils.SDPATH + StringUtil.getRemoteFileName(mDeleteBean.getImgUrl()));
				setDefPICs();
			}
			// Cleared after any delete reply, success or not, so the next sheet selection has to
			// set it again.
			mDeleteBean = null;
		}
	}

	@Override
	public void onLocationChanged(AMapLocation aMapLocation) {
		// Only error code 0 counts as a fix; on failure aMapLocation keeps its previous value, so
		// saving may still be blocked.
		if(aMapLocation.getErrorCode() == 0){
			this.aMapLocation = aMapLocation;
			tv_directions.setText(aMapLocation.getAddress());
			// The first and last stored GPS points of this sell record feed the straight-line and
			// track distances.
			GpsInfo firstGps = GpsUtils.getInstance(context).getFirstGps(
					mSellBean.getId(), 1);
			GpsInfo lastGps = GpsUtils.getInstance(context).getLastGps(
					mSellBean.getId(), 1);
			// Without a first point neither distance is computed, so lineDistance and
			// totalDistance keep their previous values.
			if (firstGps == null) {
				PromptManager.showToast(context, "行销起始点坐标获取错误");
				tv_straight_line_distance.setText("0KM");
			} else {
				lineDistance = AMapUtils.calculateLineDistance(new LatLng(
						firstGps.getDLatitude(), firstGps.getDLongitude()),
						new LatLng(aMapLocation.getLatitude(), aMapLocation
								.getLongitude()));
				// calculateLineDistance gives meters; e.g. 2500 m is shown as floatFormat(2.5)
				// followed by KM.
				tv_straight_line_distance.setText(DataFormatUtil
						.floatFormat(lineDistance / 1000)
						+"KM");
				if (lastGps == null) {
					tv_locus_distance.setText("0KM");
				} else {
					// E.g. a last point with a running total of 12000 m and a 500 m leg to here
					// gives 12500 m, shown from 12.5.
					totalDistance = lastGps.getTotal_distance()
							+ AMapUtils.calculateLineDistance(new LatLng(
									lastGps.getDLatitude(), lastGps
											.getDLongitude()), new LatLng(
									aMapLocation.getLatitude(), aMapLocation
											.getLongitude()));
					tv_locus_distance.setText(DataFormatUtil
							.floatFormat(totalDistance / 1000) +"KM");
				}
			}
		}else{
			tv_directions.setText("未知区域");
			PromptManager.showToast(context, "定位失败,"+aMapLocation.getErrorInfo());
		}
	}
}
