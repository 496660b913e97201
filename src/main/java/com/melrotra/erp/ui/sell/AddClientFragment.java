/*
 * Collects and saves one customer record for a site visit: contact and identity fields, three
 * photos, a home address, a business type and its type-specific vehicle, repair or parts
 * sub-records, plus GPS position and distances. onActivityCreated reads the Serializable
 * arguments, restores any stored customer into the views and starts location updates. onClick
 * opens child screens with request codes, and onActivityResult stores each returned bean in the
 * field that matches the current businessType. save() runs saveCustomer, which validates through
 * checkEdit, uploads pending photos (re-entering itself when the upload succeeds) or keeps local
 * file paths when offline, merges address, distance, GPS and sub-records into bean, and then
 * either hands bean back to the host activity or posts it. The requestCode field tells onResponse
 * which request has answered.
 */
package com.melrotra.erp.ui.sell;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.melrotra.erp.bean.AnchoredExistTruckBean;
import com.melrotra.erp.bean.AnchoredExpectTruckBean;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.CarLoanExistTruckBean;
import com.melrotra.erp.bean.CarLoanExpectTruckBean;
import com.melrotra.erp.bean.CityDBBean;
import com.melrotra.erp.bean.CustomerBean;
import com.melrotra.erp.bean.ExistingTruckBean;
import com.melrotra.erp.bean.ExpectTruckBean;
import com.melrotra.erp.bean.InsuranceExistTruckBean;
import com.melrotra.erp.bean.InsuranceExpectTruckBean;
import com.melrotra.erp.bean.RecommendTruckBean;
import com.melrotra.erp.bean.RepairBean;
import com.melrotra.erp.bean.UploadFileBean;
import com.melrotra.erp.bean.UploadFileResultBean;
import com.melrotra.erp.bean.UserBean;
import com.melrotra.erp.bean.meeting.PictureInfo;
import com.melrotra.erp.bean.returnvisit.ReturnVisitManageBean;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.database.newdatas.GpsInfo;
import com.melrotra.erp.database.newdatas.GpsUtils;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.newly.bean.SellBean;
import com.melrotra.erp.service.GPSCollectService;
import com.melrotra.erp.ui.BasePhotoFragment;
import com.melrotra.erp.ui.CityZoneActivity;
import com.melrotra.erp.ui.MySpnninerDialog;
import com.melrotra.erp.ui.MyTimeDialog;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.ViewPagerActivity;
import com.melrotra.erp.utils.ComUtil;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.DataFormatUtil;
import com.melrotra.erp.utils.DateUtil;
import com.melrotra.erp.utils.ErpUtils;
import com.melrotra.erp.utils.FileUtils;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LocationUtils;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.MultiFileManager;
import com.melrotra.erp.utils.OSUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.utils.StringUtil;
import com.melrotra.erp.utils.ToolUtils;
import com.melrotra.erp.view.ActionSheet;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Implements AMapLocationListener so LocationUtils can deliver fresh fixes to onLocationChanged,
 * which replaces the shared ginfo position that saveCustomer and serchAddress read.
 */
@SuppressLint("ValidFragment")
public class AddClientFragment extends BasePhotoFragment implements AMapLocationListener {

	private static final int TYPE_PLAN = 2;// 回访计划

	// ======进场==============
	private TextView tv_business_type; // 业务类型
	private TextView tv_go_time; // 选择进场日期
	private EditText et_client_name; // 客户名称
	private EditText et_contact; // 联系人
	private EditText et_contact_number; // 联系电话1
	private EditText et_contact_number2; // 联系电话2
	private TextView tv_enterprise_property; // 企业性质
	private TextView tv_collect_time; // 采集时间

	private EditText et_id_card; // 身份证号
	private EditText et_nation; // 民族
	private TextView tv_birthday; // 出生日期
	private TextView tv_sex; // 性别

	private TextView tv_address; // 常住地址省市区街道
	private EditText et_detail_address; // 常住大地址
	private ImageView iv_customerphoto; // 客户拍照
	private ImageView iv_customerandcarphoto; // 客户车拍照
	private ImageView iv_eat; // 吃饭拍照

	private TextView tv_ine_distance; // 直线距离
	private TextView tv_track_distance; // 轨迹距离
	private TextView tv_map_location; // 地图位置
	// ====进场end===

	private Button btn_add_car_info; // 添加车辆信息
	private Button btn_add_excpect_carinfo; // 添加期望车辆信息

	private Button btn_add_recommend_info; // 添加推荐车辆信息
	private Button btn_add_service;// 添加维修信息
	private Button btn_add_fitting;// 添加配件信息

	private Button btn_add_visivt_record;// 回访记录
	private Button btn_add_visivt;// 添加回访计划
	/**
	 * Set only by the one-argument constructor; initView makes the visit-record button visible
	 * when it equals TYPE_1, though a later sellType check in the same method can change that
	 * visibility again.
	 */
	private int type;// type=1 显示回访记录按钮

	/**
	 * Read from the "type" argument. When it is 1, fields become read-only, photos can only be
	 * viewed and the add buttons are relabelled as show buttons.
	 */
	private int sellType;// 是否操作完成 1 为完成 0 为未完成

	// ======================B,对象
	private CityDBBean mCityDBbean;
	private CustomerBean bean;// 客户对象
	private GpsInfo ginfo;
	private SellBean sellBean;// 进场对象
	/**
	 * Keys 1, 2 and 3 are the customer photo, customer-with-car photo and meal photo, matching the
	 * picType values used by onClick. Values hold local file paths; setImage adds entries and
	 * setDefPICs removes them.
	 */
	private Map<Integer, PictureInfo> localPicMap = new HashMap<Integer, PictureInfo>();
	/**
	 * Zero-based index into the business_type string array (0 to 5). It is stored in bean as index
	 * + 1, so 0 becomes 1.
	 */
	private int businessType = 0; // 对应业务类型

	// ----业务类型
	private ExistingTruckBean mcarExitingTruckBean;// 现有车辆
	private ExistingTruckBean fittingBean; // 配件
	private RecommendTruckBean mRecommendTurckBean;// 推荐车辆
	private ExpectTruckBean mCarExpecTruckBean;// 期望车辆
	private RepairBean repairBean;// 维修对象
	private AnchoredExistTruckBean mAnchoredExistTruckBean;// 按揭 现有车辆
	private AnchoredExpectTruckBean mAnchoredExpectTruckBean;// 按揭 期望车辆
	private InsuranceExistTruckBean insuranceExistTruckBean;// 保险现有车辆
	private InsuranceExpectTruckBean mInsuranceExpectTruckBean;// 保险期望车辆
	private CarLoanExistTruckBean carLoanExistTruckBean;// 车贷现有车辆
	private CarLoanExpectTruckBean mCarLoanExpectTruckBean;// 车贷期望车辆

	// ------------------E,对象
	private LocationUtils locationUtils;
	private TextView txtPaln;// 回访计划标题

	private LinearLayout llyAddVisit;// 回访计划计划按钮

	/**
	 * 4 for a new customer and 3 for an existing one; it is passed as the result code to setResult
	 * when the screen closes.
	 */
	private int operationStatus;// 结果状态值

	/**
	 * The existing-truck, repair and fittings screens all return under EXIST_CODE, so
	 * onActivityResult tells them apart by businessType, not by request code.
	 */
	public static final int EXIST_CODE = 201;
	public static final int EXPECT_CODE = 202;
	public static final int RECOMMEND_CODE = 203;
	public static final int SAVE_CODE = 204;
	public static final int GET_CUSTOMER_INFO = 205;
	public static final int VISIT = 206;

	/**
	 * Records which network call is outstanding so onResponse can route the reply; it is set just
	 * before each HttpUtils request.
	 */
	private int requestCode;
	/**
	 * Built up from VISIT results and assigned to bean as its return plan list.
	 */
	private List<ReturnVisitManageBean> visitDatas;

	/**
	 * Copied from the sellBean argument; serchAddress reverse-geocodes only when it is above zero.
	 */
	private int sellId;// 进场Id
	/**
	 * The type value is read only in initView, when it decides whether to force the visit-record
	 * button visible.
	 */
	public AddClientFragment(int type) {
		this.type = type;
	};

	/**
	 * Leaves type at 0, so initView does not force the visit-record button visible.
	 */
	public AddClientFragment() {
	}
	public static final int TYPE_1 = 1;// 进场记录
	public static final int TYPE_2 = 2;
	public static final int TYPE_3 = 3;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null parent, so the root layout parameters in the XML are not applied
		// against the container.
		return inflater.inflate(R.layout.fragment_add_new_client, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// getArguments must be non-null here. The "sellBean" entry supplies the sell record whose
		// id is linked to the customer and used for GPS track lookups.
		sellBean = (SellBean) getArguments().getSerializable("sellBean");
		if (sellBean != null) {
			sellId =  sellBean.getId();
			LogUtil.info(Constants.LOG_TAG, "sellBean的id=" + sellBean.getId());
		}

		// A null "CustomerBean" means a new customer is being created; otherwise the stored
		// customer is edited or shown.
		bean = (CustomerBean) getArguments().getSerializable("CustomerBean");
		sellType = getArguments().getInt("type", 0);
		LogUtil.info(Constants.LOG_TAG, "AddClientFragment_type=" + sellType);
		initView();
		// New customers start from an empty bean with operationStatus 4; existing ones get 3.
		if (bean == null) {
			bean = new CustomerBean();
			operationStatus = 4;
		} else {
			operationStatus = 3;
			// Only records whose sell type is TYPE_1 are restored. hiddenViewBybusinessType must
			// run first because it sets businessType, and setValue chooses the sub-record classes
			// from that value.
			if (bean.getSell_type() == TYPE_1) {
				bean.setSell_id(sellBean.getId());
				// The stored type is one-based, so a stored 3 selects index 2.
				hiddenViewBybusinessType(bean.getBusiness_type() - 1);
				setValue(JSON.toJSONString(bean));
				showData();
			}
		}
		// Links the customer to the sell record for both new and existing beans.
		bean.setSell_id(sellBean.getId());

		// Completed records: every untagged text view is restyled through showSellOver, the add
		// icon is hidden and the plan title switches to show mode.
		if (sellType == TYPE_1) {
			// 恢复进场记录不可编辑状态
			showSellOver((ViewGroup) getView()
					.findViewById(R.id.layout_content));
			getView(R.id.client_iconAdd).setVisibility(View.GONE);
			txtPaln.setText(R.string.show_returnvisit_plan);
		}
		// Seeds ginfo with the last location from the collection service so a position exists
		// before the first onLocationChanged callback.
		ginfo = GPSCollectService.getLastAMapLocation();
		// Location is started only once per fragment instance; saveCustomer and onDestroy release
		// it.
		if (locationUtils == null) {
			locationUtils = new LocationUtils(getActivity(), this);
			locationUtils.startLocation();
		}
	}

	@Override
	public void onDestroy() {
		// Stops location updates so LocationUtils does not keep calling this listener after the
		// fragment is gone.
		if (locationUtils != null) {
			locationUtils.onDestroy();
			locationUtils = null;
		}
		super.onDestroy();
	}

	/**
	 * Walks the view tree recursively. Any view carrying a tag is skipped along with its children.
	 * EditText and Button both extend TextView, so every untagged text-showing view, buttons
	 * included, is passed to changeEditextStyle; other containers are searched further down.
	 */
	private void showSellOver(ViewGroup group) {

		int count = group.getChildCount();
		for (int i = 0; i < count; i++) {
			View v = group.getChildAt(i);
			if (v.getTag() != null) {
				// 带标记的控件跳过
			} else if (v instanceof EditText || v instanceof TextView) {
				ErpUtils.changeEditextStyle(v);
			} else if (v instanceof ViewGroup) {
				showSellOver((ViewGroup) v);
			}
		}

	}

	/**
	 * Binds every view and registers this fragment as click listener. It must run after the view
	 * exists, which is why onActivityCreated calls it before showData.
	 */
	@Override
	protected void initView() {

		// ====进场=
		tv_business_type = (TextView) getView().findViewById(
				R.id.tv_business_type);
		tv_go_time = (TextView) getView().findViewById(R.id.tv_go_time);
		et_client_name = (EditText) getView()
				.findViewById(R.id.et_client_name);
		et_contact = (EditText) getView().findViewById(R.id.et_contact);
		et_contact_number = (EditText) getView().findViewById(
				R.id.et_contact_number);
		et_contact_number2 = (EditText) getView().findViewById(
				R.id.et_contact_number2);
		tv_enterprise_property = (TextView) getView().findViewById(
				R.id.tv_enterprise_property);
		tv_collect_time = (TextView) getView()
				.findViewById(R.id.tv_collect_time);

		et_id_card = (EditText) getView().findViewById(R.id.et_id_card);
		et_nation = (EditText) getView().findViewById(R.id.et_nation);
		tv_birthday = (TextView) getView().findViewById(R.id.tv_birthday);
		tv_sex = (TextView) getView().findViewById(R.id.tv_sex);

		tv_address = (TextView) getView().findViewById(R.id.tv_address);
		iv_customerphoto = (ImageView) getView().findViewById(
				R.id.iv_customerphoto);
		iv_customerandcarphoto = (ImageView) getView().findViewById(
				R.id.iv_customerandcarphoto);
		iv_eat = (ImageView) getView().findViewById(R.id.iv_eat);

		tv_ine_distance = (TextView) getView().findViewById(
				R.id.tv_ine_distance);
		tv_track_distance = (TextView) getView().findViewById(
				R.id.tv_track_distance);
		tv_map_location = (TextView) getView().findViewById(
				R.id.tv_map_location);
		// ==进场==end==

		btn_add_car_info = (Button) getView().findViewById(
				R.id.btn_add_car_info);
		btn_add_excpect_carinfo = (Button) getView().findViewById(
				R.id.btn_add_excpect_carinfo);
		btn_add_recommend_info = (Button) getView().findViewById(
				R.id.btn_add_recommend_info);
		btn_add_service = (Button) getView().findViewById(R.id.btn_add_service);
		btn_add_fitting = (Button) getView().findViewById(R.id.btn_add_fitting);
		llyAddVisit = (LinearLayout) getView().findViewById(
				R.id.client_llyAddVisit);
		txtPaln = (TextView) getView().findViewById(R.id.newClient_txtPaln);
		btn_add_visivt = (Button) getView().findViewById(R.id.btn_add_visivt);
		btn_add_visivt_record = (Button) getView().findViewById(
				R.id.btn_add_visivt_record);
		et_detail_address = (EditText) getView().findViewById(
				R.id.et_detail_address);

		// Set before the sellType check below, which can hide or show the same button again.
		if (type == TYPE_1) {
			btn_add_visivt_record.setVisibility(View.VISIBLE);
		}

		tv_collect_time.setOnClickListener(this);
		tv_birthday.setOnClickListener(this);
		tv_address.setOnClickListener(this);
		iv_customerphoto.setOnClickListener(this);
		iv_customerandcarphoto.setOnClickListener(this);
		iv_eat.setOnClickListener(this);

		// 业务类型 编辑框
		tv_business_type.setOnClickListener(this);
		// 企业性质 编辑框
		tv_enterprise_property.setOnClickListener(this);

		// 添加 按钮
		btn_add_car_info.setOnClickListener(this);
		btn_add_excpect_carinfo.setOnClickListener(this);
		btn_add_recommend_info.setOnClickListener(this);
		btn_add_fitting.setOnClickListener(this);
		btn_add_service.setOnClickListener(this);

		btn_add_visivt.setOnClickListener(this);
		btn_add_visivt_record.setOnClickListener(this);

		// 性别
		tv_sex.setOnClickListener(this);
		llyAddVisit.setOnClickListener(this);

		// Defaults the visit time to now; showData overwrites it for restored records.
		tv_go_time.setText(DateUtil.DateToString(new Date(),
				"yyyy-MM-dd HH:mm:ss"));
		// Shows the first business type, matching the default businessType of 0.
		tv_business_type.setText(getResources().getStringArray(
				R.array.business_type)[0]);
		// 设置按钮显示
		if (sellType == 0) {
			// 无回访计划
			btn_add_visivt_record.setVisibility(View.GONE);
		} else {

			// Completed mode: the add buttons keep their handlers but are relabelled to show
			// existing data, and the visit-record button is shown.
			btn_add_car_info.setText(R.string.show_hasCarInfo);
			btn_add_excpect_carinfo.setText(R.string.show_wantInfo);
			btn_add_recommend_info.setText(R.string.show_recommendInfo);

			btn_add_service.setText(R.string.show_repaire_info);
			btn_add_fitting.setText(R.string.show_parts_info);
			btn_add_visivt.setText(R.string.show_returnvisit_plan);

			// 显示回访记录
			btn_add_visivt_record.setVisibility(View.VISIBLE);
			btn_add_visivt_record.setText(R.string.show_returnvisit_record);

		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {

		// The number passed is the photo slot used as the localPicMap key; the url tells
		// deleteOrAddPic whether a photo already exists.
		case R.id.iv_customerphoto:
			// 客户拍照
			deleteOrAddPic(1,
					bean.getCustomer_pt_ids_url());
			break;
		case R.id.iv_customerandcarphoto:
			// 客户和车拍照
			deleteOrAddPic(2,
					bean.getCustomer_car_pt_ids_url());
			break;
		case R.id.iv_eat:
			// 吃饭和拍照
			deleteOrAddPic(3, bean.getMeals_pt_ids_url());
			break;

		// Request code 200 is handled in onActivityResult, where the chosen CityDBBean is kept for
		// saveCustomer.
		case R.id.tv_address:
			// 常住 地址显示
			changeViewForResult(CityZoneActivity.class, null,
					200);
			break;

		case R.id.tv_business_type:
			// 业务类型 编辑框

			ToolUtils.createStrDialog(getActivity(), tv_business_type,
					getResources().getStringArray(R.array.business_type),
					new MySpnninerDialog.ImpData() {

						@Override
						public void getString(int index) {// 便利 得到业务类型

							// Choosing a type updates businessType and the visible add buttons.
							// Sub-records already returned for other types stay in their fields.
							hiddenViewBybusinessType(index);
						}
					});
			break;
		case R.id.tv_enterprise_property:
			// 企业性质
			ToolUtils.createBaseDataDialog(getActivity(),
					tv_enterprise_property,
					ErpUtils.getSellBaseInfo(getActivity(), "companyNation"),
					null);
			break;

		case R.id.tv_birthday:
			// 选择出生日期
			MyTimeDialog timeChoiceDialog = new MyTimeDialog(getActivity(),
					R.style.MyListDialog);

			timeChoiceDialog.setImpGetDate(new MyTimeDialog.ImpGetDate() {
				@Override
				public void getDate(String date) {
					tv_birthday.setText(date);
				}
			});
			timeChoiceDialog.show();
			timeChoiceDialog.setBaythdy(true);
			timeChoiceDialog.setDate(tv_birthday.getText().toString());
			break;

		case R.id.tv_sex:
			// 性别填单选框
			ToolUtils.createStrDialog(getActivity(), tv_sex,
					getResources().getStringArray(R.array.sex));

			break;

		case R.id.btn_add_car_info:
			// 添加车辆信息
			Bundle bundle;

			bundle = new Bundle();
			// Passes sellType so the child screen knows whether the record is completed.
			bundle.putInt("type", sellType);
			// Only types 0, 2, 4 and 5 have an existing-vehicle screen; for types 1 and 3 this
			// button is hidden and nothing is opened.
			if (businessType == 0) {
				bundle.putSerializable("existingTruckBean", mcarExitingTruckBean);
				changeViewForResult(CarExistInfoActivity.class, bundle,
						EXIST_CODE);
			} else if (businessType == 2) {
				bundle.putSerializable("existingTruckBean",
						mAnchoredExistTruckBean);
				changeViewForResult(AnchoredExistActivity.class, bundle,
						EXIST_CODE);
			} else if (businessType == 4) {
				bundle.putSerializable("existingTruckBean",
						insuranceExistTruckBean);
				changeViewForResult(InsuranceExistActivity.class, bundle,
						EXIST_CODE);

			} else if (businessType == 5) {
				bundle.putSerializable("existingTruckBean",
						carLoanExistTruckBean);
				changeViewForResult(CarLoanExistActivity.class, bundle,
						EXIST_CODE);
			}

			break;

		case R.id.btn_add_excpect_carinfo:
			// 添加期望车辆信息
			bundle = new Bundle();
			bundle.putInt("type", sellType);
			if (businessType == 0) {
				bundle.putSerializable("expectTruckBean", mCarExpecTruckBean);
				changeViewForResult(CarExpectInfoActivity.class, bundle,
						EXPECT_CODE);
			} else if (businessType == 2) {
				bundle.putSerializable("expectTruckBean",
						mAnchoredExpectTruckBean);
				changeViewForResult(AnchoredExpectTruckActivity.class, bundle,
						EXPECT_CODE);
			} else if (businessType == 4) {
				bundle.putSerializable("expectTruckBean",
						mInsuranceExpectTruckBean);
				changeViewForResult(InsuranceExpectActivity.class, bundle,
						EXPECT_CODE);

			} else if (businessType == 5) {
				bundle.putSerializable("expectTruckBean",
						mCarLoanExpectTruckBean);
				changeViewForResult(CarLoanExpectActivity.class, bundle,
						EXPECT_CODE);
			}

			break;

		case R.id.btn_add_recommend_info:
			// 推荐车辆
			bundle = new Bundle();
			bundle.putInt("type", sellType);
			bundle.putSerializable("recommendTruckBean", mRecommendTurckBean);
			changeViewForResult(RecommendInfoActivity.class, bundle,
					RECOMMEND_CODE);
			break;

		case R.id.btn_add_service:
			// 维修信息
			bundle = new Bundle();
			bundle.putInt("type", sellType);
			// Repair and fittings reuse EXIST_CODE and the "existingTruckBean" key;
			// onActivityResult decides which field gets the result from businessType.
			bundle.putSerializable("existingTruckBean", repairBean);
			changeViewForResult(AddServiceInfoActivity.class, bundle,
					EXIST_CODE);
			break;
		case R.id.btn_add_fitting:
			// 配件信息
			bundle = new Bundle();
			bundle.putInt("type", sellType);
			bundle.putSerializable("existingTruckBean", fittingBean);
			changeViewForResult(AddFittingActivity.class, bundle, EXIST_CODE);
			break;

		case R.id.btn_add_visivt:
			// 添加回访计划
			if (sellType == 1) {
				PromptManager.showToast(getActivity(), "sellType=" + sellType);
			}
			// checkEdit copies the form into bean first, so the plan screen receives current
			// values; it opens without a request code, so no result comes back here.
			if (checkEdit()) {
				bundle = new Bundle();
				bundle.putSerializable("CustomerBean", bean);
				changeView(NewVisitingPlanActivity.class, bundle);
			}

			break;
		case R.id.btn_add_visivt_record:
			// 添加 回访记录
			if (checkEdit()) {
				bundle = new Bundle();
				bundle.putInt("type", sellType);
				// The extra "TYPE" set to TYPE_1 is what distinguishes this launch from the plan
				// launch above, which also opens NewVisitingPlanActivity.
				bundle.putInt("TYPE", TYPE_1);
				bundle.putSerializable("CustomerBean", bean);
				changeView(NewVisitingPlanActivity.class, bundle);
			}
			break;

		case R.id.client_llyAddVisit:
			// Completed records show existing plans for this customer id; otherwise toVist builds
			// a new plan, whose result returns under VISIT.
			if (sellType == TYPE_1) {
				Bundle mBundle = new Bundle();
				mBundle.putInt("C_FLAG", bean.getId());
				changeView(ShowVisitPlanActivity.class, mBundle);
			} else {
				toVist();
			}
			break;

		}
	}

	// 将对应的状态填入控价展示
	private void showData() {
		// Copies every stored field into its view and disables the business type choice, so a
		// restored record cannot switch to another type.
		if (bean != null) {
			tv_go_time.setText(bean.getGo_time());
			// Stored business type is one-based; for example, a stored 5 shows array entry 4.
			tv_business_type.setText(getResources().getStringArray(
					R.array.business_type)[bean.getBusiness_type() - 1]);
			tv_business_type.setEnabled(false);
			et_client_name.setText(bean.getCustomer_name());
			et_contact.setText(bean.getLinkman());
			et_contact_number.setText(bean.getPhone1());
			et_contact_number2.setText(bean.getPhone2());
			tv_enterprise_property.setText(bean.getCompany_nation());
			tv_collect_time.setText(bean.getCollect_time());
			et_id_card.setText(bean.getCard());
			tv_sex.setText(bean.getSex());
			et_nation.setText(bean.getNation());
			tv_birthday.setText(bean.getBirthday());
			et_detail_address.setText(bean.getDetail_address());
			tv_address.setText(bean.getCommon_address());
			// The km string is appended for display; saveCustomer later drops the last two
			// characters before parsing, so the suffix must be exactly two characters long.
			tv_ine_distance.setText(String
					.valueOf(bean.getLine_distance() + getString(R.string.km)));
			tv_track_distance.setText(String.valueOf(bean.getLocus_distance()
					+ getString(R.string.km)));
			tv_map_location.setText(String.valueOf(bean.getLocation()));

			// setValue runs again here, so sub-record fields are rebuilt from bean after every
			// showData call.
			showPic();
			setValue(JSON.toJSONString(bean));
		}
	}

	// 图片展示
	private void showPic() {
		// For each slot a local photo not yet uploaded wins over the server URL; with neither, an
		// empty string is passed to displayImage.
		if (bean != null) {

			String custUrl = "";
			// A newly taken customer photo stamps the collect time with now and refreshes address
			// and distances, so the photo time and place are recorded together.
			if (localPicMap.get(1) != null) {
				tv_collect_time.setText(DateUtil.DateToString(new Date(),
						"yyyy-MM-dd HH:mm:ss"));
				updateAddress();
				// 如果本地有缓存的数据 优先显示本地数据
				custUrl = localPicMap.get(1).getUrl();
			} else if (HyUtil.isNoEmpty(bean.getCustomer_pt_ids_url())) {
				// Without a local photo, the stored collect time is shown next to the server
				// image.
				tv_collect_time.setText(bean.getCollect_time());
				custUrl = bean.getCustomer_pt_ids_url();// 网路地址
			}
			LogUtil.info(Constants.LOG_TAG, "custUrl=" + custUrl);
			ComUtil.displayImage(iv_customerphoto, custUrl);

			String custCar = "";
			if (localPicMap.get(2) != null) {
				custCar = localPicMap.get(2)
						.getUrl();
			} else if (HyUtil.isNoEmpty(bean.getCustomer_car_pt_ids_url())) {
				custCar = bean.getCustomer_car_pt_ids_url();// 网路地址
			}
			ComUtil.displayImage(iv_customerandcarphoto, custCar);

			String custEast = "";
			if (localPicMap.get(3) != null) {
				custEast = localPicMap.get(3).getUrl();
			} else if (HyUtil.isNoEmpty(bean.getMeals_pt_ids_url())) {
				custEast = bean.getMeals_pt_ids_url();// 网路地址
			}
			ComUtil.displayImage(iv_eat, custEast);
		}
	}

	// 将本地的字符创 转成本地可以用的置顶对象
	private void setValue(String data) {

		// n_car_info holds the existing vehicle (or the repair or parts record), h_car_info the
		// expected vehicle and s_car_info the recommended vehicle. Missing keys yield null
		// strings.
		String n_car_info = JSON.parseObject(data).getString("n_car_info");
		String h_car_info = JSON.parseObject(data).getString("h_car_info");
		String s_car_info = JSON.parseObject(data).getString("s_car_info");

		// The class used for each JSON string depends on businessType, which must already be set.
		// Types 1 and 3 read only n_car_info, and only type 0 reads the recommended vehicle.
		if (businessType == 0) {
			// ----车辆--
			mRecommendTurckBean = JSONObject.parseObject(s_car_info,
					RecommendTruckBean.class);
			mcarExitingTruckBean = JSONObject.parseObject(n_car_info,
					ExistingTruckBean.class);
			mCarExpecTruckBean = JSONObject.parseObject(h_car_info,
					ExpectTruckBean.class);
			// ------车辆业务中---

			bean.setN_car_info(mcarExitingTruckBean);
			bean.setH_car_info(mCarExpecTruckBean);
			bean.setS_car_info(mRecommendTurckBean);
		} else if (businessType == 1) {
			// 维修
			repairBean = JSONObject
					.parseObject(n_car_info, RepairBean.class);
			bean.setN_car_info(repairBean);
		} else if (businessType == 2) {

			// -按揭现有车辆
			mAnchoredExistTruckBean = JSONObject.parseObject(n_car_info,
					AnchoredExistTruckBean.class);
			// --按揭期望车辆
			mAnchoredExpectTruckBean = JSONObject.parseObject(h_car_info,
					AnchoredExpectTruckBean.class);
			bean.setN_car_info(mAnchoredExistTruckBean);
			bean.setH_car_info(mAnchoredExpectTruckBean);
		} else if (businessType == 3) {

			fittingBean = JSONObject
					.parseObject(n_car_info, ExistingTruckBean.class);
			bean.setN_car_info(fittingBean);
		} else if (businessType == 4) {

			// --保险现有车辆
			insuranceExistTruckBean = JSONObject.parseObject(n_car_info,
					InsuranceExistTruckBean.class);
			// --保险期望车辆
			mInsuranceExpectTruckBean = JSONObject.parseObject(h_car_info,
					InsuranceExpectTruckBean.class);
			bean.setN_car_info(insuranceExistTruckBean);
			bean.setH_car_info(mInsuranceExpectTruckBean);

		} else if (businessType == 5) {

			carLoanExistTruckBean = JSONObject.parseObject(n_car_info,
					CarLoanExistTruckBean.class);
			mCarLoanExpectTruckBean = JSONObject.parseObject(h_car_info,
					CarLoanExpectTruckBean.class);
			bean.setN_car_info(carLoanExistTruckBean);
			bean.setH_car_info(mCarLoanExpectTruckBean);
		}

	}

	/**
	 * 保存客户信息
	 */
	public void save() {
		// Public entry used by the host screen; all work happens in saveCustomer.
		saveCustomer();
	}

	/** 是否检测成功--检测信息是否填写完整 */
	private boolean checkEdit() {
		// Only customer name, contact and first phone are required, and the first phone must also
		// pass HyUtil.isPhone. The other fields are copied even when empty. User id, sell type,
		// business type and visit time are written before validation, so they stay on bean even
		// when a check fails.
		boolean result = false;
		bean.setUser_id(ConfigManager.getStringValue(getActivity(),
				"userId"));
		bean.setSell_type(TYPE_1);// 进场记录
		// Converts the zero-based index to the stored one-based value; for example, insurance at
		// index 4 is saved as 5.
		bean.setBusiness_type(businessType + 1);// type 从1.2,3,4,类型
		bean.setGo_time(tv_go_time.getText().toString().trim());

		String customer_name = et_client_name.getText().toString().trim();
		if (HyUtil.isEmpty(customer_name)) {
			PromptManager.showToast(getActivity(), "请输入客户名称");
			return result;
		}
		bean.setCustomer_name(customer_name);

		String contactName = et_contact.getText().toString().trim();
		if (HyUtil.isEmpty(contactName)) {
			PromptManager.showToast(getActivity(), "请输入联系人");
			return result;
			
		}
		bean.setLinkman(contactName);

		String phone = et_contact_number.getText().toString().trim();
		if (HyUtil.isEmpty(phone) || !HyUtil.isPhone(phone)) {

			PromptManager.showToast(getActivity(), "请正确输入联系电话I");
			return result;
			
		}
		bean.setPhone1(phone);

		String phone2 = et_contact_number2.getText().toString().trim();
		bean.setPhone2(phone2);

		String company_nation = tv_enterprise_property.getText().toString();
		bean.setCompany_nation(company_nation);

		String collect_time = tv_collect_time.getText().toString();
		bean.setCollect_time(collect_time);

		String IdCard = et_id_card.getText().toString().trim();

		bean.setCard(IdCard);

		String nation = et_nation.getText().toString().trim();
		bean.setNation(nation);

		String birthday = tv_birthday.getText().toString().trim();
		bean.setBirthday(birthday);

		String sex = tv_sex.getText().toString();
		bean.setSex(sex);

		String detail_address = et_detail_address.getText().toString().trim();
		bean.setDetail_address(detail_address);

		if (HyUtil.isNoEmpty(bean.getReturn_plan())) {
			LogUtil.info(Constants.LOG_TAG,
					"回访计划条数=" + bean.getReturn_plan().size());
		}
		result = true;
		return result;
	}

	// ===============================保存和网路请求==============================================================================
	/** 保存 */
	private void saveCustomer() {

		// Stops without saving when a required field is missing; checkEdit has already shown the
		// toast.
		if (!checkEdit()) {
			return;
		}

		// 处理图片
		if (localPicMap.get(1) == null
				&& HyUtil.isEmpty(bean.getCustomer_pt_ids())
				&& HyUtil.isEmpty(bean.getCustomer_pt_ids_url())) {
			PromptManager.showToast(getActivity(), "请添加客户合影");
			return;
		}

		// When offline and the sell record's check status equals the zxz string, photos are not
		// uploaded and the bean is returned to the host screen instead of posted.
		boolean needLocalProcess = !HyUtil.isNetConect(getActivity())
				&& TextUtils.equals(sellBean.getCheck_status(), getString(R.string.zxz));

		if (needLocalProcess) {
			// Offline, local file paths replace the server URL fields so the returned bean can
			// show and later sync the photos.
			for (Map.Entry<Integer, PictureInfo> entry : localPicMap.entrySet()) {
				switch (entry.getKey()) {
				case 1:
					bean.setCustomer_pt_ids_url(entry.getValue().getUrl());
					break;
				case 2:
					bean.setCustomer_car_pt_ids_url(entry.getValue().getUrl());
					break;
				case 3:
					bean.setMeals_pt_ids_url(entry.getValue().getUrl());
					break;
				}
			}
		}else if(uploadImage()){
			return;
		}

		// ---------------------

		// 地址
		if (mCityDBbean != null) {
			bean.setCommon_address(mCityDBbean.getProvinceName()
					+ mCityDBbean.getCityName() + mCityDBbean.getZoneName()
					+ mCityDBbean.getStreetName());

			bean.setProvince(mCityDBbean.getProvinceCode());
			bean.setCity(mCityDBbean.getCityCode());
			bean.setArea(mCityDBbean.getZoneCode());
			bean.setVillage(mCityDBbean.getStreetCode());
		}

		// 设置轨迹直线距离---去掉末尾单位
		if (TextUtils.isEmpty(tv_track_distance.getText().toString().trim())) {
			bean.setLocus_distance(0.0f);
		} else {
			String locus_distance = tv_track_distance.getText().toString()
					.trim();
			bean.setLocus_distance(Float.parseFloat(locus_distance.substring(0,
					locus_distance.length() - 2)));

		}
		String line_distance = tv_ine_distance.getText().toString().trim();

		if (TextUtils.isEmpty(line_distance)) {
			bean.setLine_distance(0.0f);
		} else {
			float fdis = Float.parseFloat(line_distance.substring(0,
					line_distance.length() - 2));
			bean.setLine_distance(fdis);
		}
		// A position is required. Without one the save stops, location restarts and the user must
		// press save again.
		if (ginfo != null) {
			// GpsInfo keeps coordinates as strings, so they are parsed here; a non-numeric value
			// would throw NumberFormatException.
			bean.setLatitude(Double.parseDouble(ginfo.getLatitude()));
			bean.setLongitude(Double.parseDouble(ginfo.getLongitude()));
			bean.setLocation(ginfo.getAddress());
		} else {
			PromptManager.showToast(getActivity(), "定位失败,请重试。。。。");
			if (locationUtils == null) {
				locationUtils = new LocationUtils(getActivity(), this);
			}
			locationUtils.startLocation();
			return;
		}

		// The recommended vehicle is set for every type; the existing and expected slots are then
		// filled according to businessType.
		bean.setS_car_info(mRecommendTurckBean);
		if (businessType == 0) {
			bean.setN_car_info(mcarExitingTruckBean);
			bean.setH_car_info(mCarExpecTruckBean);

		} else if (businessType == 1) {
			bean.setN_car_info(repairBean);
		} else if (businessType == 2) {
			bean.setN_car_info(mAnchoredExistTruckBean);
			bean.setH_car_info(mAnchoredExpectTruckBean);
		} else if (businessType == 3) {
			bean.setN_car_info(fittingBean);
		} else if (businessType == 4) {
			bean.setN_car_info(insuranceExistTruckBean);
			bean.setH_car_info(mInsuranceExpectTruckBean);
		} else if (businessType == 5) {
			bean.setN_car_info(carLoanExistTruckBean);
			bean.setH_car_info(mCarLoanExpectTruckBean);
		}

		// The customer id mirrors bean's own id, which is 0 for a new customer until onResponse
		// fills it.
		bean.setCustomer_id(bean.getId());
		bean.setUser_id(ConfigManager.getStringValue(getActivity(),
				"userId"));

		bean.setSell_id(bean.getSell_id());
		bean.setSell_type(TYPE_1);// 进场记录
		bean.setBusiness_type(bean.getBusiness_type());
		bean.setGo_time(bean.getGo_time());

		// A local customer photo path overrides any stored URL.
		if (localPicMap.get(1) != null) {
			bean.setCustomer_pt_ids_url(localPicMap
					.get(1).getUrl());
		}

		// Location updates stop once the position has been captured for this save.
		if (locationUtils != null) {
			locationUtils.onDestroy();
			locationUtils = null;
		}

		// Offline, the address is cleared and marked for a later lookup, and the coordinates are
		// replaced by the last stored track point of this sell record when one exists.
		if (!HyUtil.isNetConect(getActivity())) {
			bean.setNeedserch(1);
			bean.setLocation("");
			GpsInfo noNetInfo = GpsUtils.getInstance(getActivity()).getLastGps(
					sellBean.getId(), 1);
			if (noNetInfo != null) {
				bean.setLatitude(Double.parseDouble(noNetInfo.getLatitude()));
				bean.setLongitude(Double
						.parseDouble(noNetInfo.getLongitude()));
			}
		}

		// The local path ends the screen directly: bean carries the pending photos, an upload flag
		// of 1 and a localID taken from the current time in milliseconds, which tells locally
		// saved records apart.
		if (needLocalProcess) {
			Intent intent = new Intent();
			bean.setIsUpload(1);
			bean.setLocalPicMap(localPicMap);
			bean.setLocalID(System.currentTimeMillis());

			// 同步时根据sellType判断是那种状态用来 判断是否是 保存的返回
			bean.setSell_type(TYPE_1);
			intent.putExtra("CustomerBean", bean);
			getActivity().setResult(operationStatus, intent);
			getActivity().finish();
		} else {
			// 提交数据到网络
			requestCode = SAVE_CODE;
			PromptManager.showProgressDialog(getActivity(), "正在保存客户信息...");
			HttpUtils.getInstance(getActivity()).saveCustomerInfo(
					JSON.toJSONString(bean), this, this);
		}
	}

	/**
	 * Accepts RESULT_OK or the custom code 300; any other result code and any null data are
	 * ignored.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.i(Constants.ZDY, "onActivityResult " + resultCode);
		if (!(resultCode == getActivity().RESULT_OK || resultCode == 300))
			return;
		if (data != null) {
			Log.i(Constants.ZDY, "requestCode=" + requestCode);
			switch (requestCode) {

			case 200:
				// 返回地址
				mCityDBbean = (CityDBBean) data
						.getSerializableExtra("cityBean");
				// Keeps the whole CityDBBean; saveCustomer reads its names and codes.
				tv_address.setText(mCityDBbean.getAddress());
				break;
			case EXIST_CODE:

				// The returned bean is stored in the field for the current businessType, which
				// must match the type that launched the child screen.
				if (businessType == 0) {
					mcarExitingTruckBean = (ExistingTruckBean) data
							.getSerializableExtra("existingTruckBean");// 车辆现有车辆
				} else if (businessType == 1) {
					repairBean = (RepairBean) data
							.getSerializableExtra("existingTruckBean");// 维修
				} else if (businessType == 2) {
					mAnchoredExistTruckBean = (AnchoredExistTruckBean) data
							.getSerializableExtra("existingTruckBean"); // 按揭
				} else if (businessType == 3) {
					fittingBean = (ExistingTruckBean) data
							.getSerializableExtra("existingTruckBean");// 配件
				} else if (businessType == 4) {
					insuranceExistTruckBean = (InsuranceExistTruckBean) data
							.getSerializableExtra("existingTruckBean");// 保险
				} else if (businessType == 5) {
					carLoanExistTruckBean = (CarLoanExistTruckBean) data
							.getSerializableExtra("existingTruckBean");// 车贷
				}

				break;

			case EXPECT_CODE:

				// Types 1 and 3 have no expected-vehicle screen, so they are not handled here.
				if (businessType == 0) {
					mCarExpecTruckBean = (ExpectTruckBean) data
							.getSerializableExtra("expectTruckBean");// 车辆
				} else if (businessType == 2) {
					mAnchoredExpectTruckBean = (AnchoredExpectTruckBean) data
							.getSerializableExtra("expectTruckBean");// 按揭
				} else if (businessType == 4) {
					mInsuranceExpectTruckBean = (InsuranceExpectTruckBean) data
							.getSerializableExtra("expectTruckBean");// 保险
				} else if (businessType == 5) {
					mCarLoanExpectTruckBean = (CarLoanExpectTruckBean) data
							.getSerializableExtra("expectTruckBean");// 车贷
				}
				break;
			case RECOMMEND_CODE:
				mRecommendTurckBean = (RecommendTruckBean) data
						.getSerializableExtra("recommendTruckBean");// 推荐车辆
				break;
			// Each returned plan is appended, and the whole list becomes bean's return plan. A
			// null item adds nothing, but the list is still assigned.
			case VISIT:
				if (data != null) {
					if (visitDatas == null) {
						visitDatas = new ArrayList<ReturnVisitManageBean>();
					}
					ReturnVisitManageBean item = (ReturnVisitManageBean) data
							.getExtras().getSerializable("returnPlanBean");
					if (item != null) {
						visitDatas.add(item);
					}
					bean.setReturn_plan(visitDatas);
				}
				break;
			}
		}

	}

	// 隐藏相关的view
	private void hiddenViewBybusinessType(int index) {
		businessType = index;

		switch (index) {
		case 0:// 车辆
			btn_add_car_info.setVisibility(View.VISIBLE);
			btn_add_excpect_carinfo.setVisibility(View.VISIBLE);
			btn_add_recommend_info.setVisibility(View.VISIBLE);
			btn_add_service.setVisibility(View.GONE);
			btn_add_fitting.setVisibility(View.GONE);

			break;

		case 1:// 维修
			btn_add_car_info.setVisibility(View.GONE);
			btn_add_excpect_carinfo.setVisibility(View.GONE);
			btn_add_recommend_info.setVisibility(View.GONE);
			btn_add_service.setVisibility(View.VISIBLE);
			btn_add_fitting.setVisibility(View.GONE);

			break;
		case 2:// 按揭
		case 4:// 保险
		// Mortgage, insurance and car loan share a layout with existing and expected vehicles
		// only.
		case 5:// 车贷
			btn_add_car_info.setVisibility(View.VISIBLE);
			btn_add_excpect_carinfo.setVisibility(View.VISIBLE);
			btn_add_recommend_info.setVisibility(View.GONE);
			btn_add_service.setVisibility(View.GONE);
			btn_add_fitting.setVisibility(View.GONE);

			break;

		case 3:// 配件
			btn_add_car_info.setVisibility(View.GONE);
			btn_add_excpect_carinfo.setVisibility(View.GONE);
			btn_add_recommend_info.setVisibility(View.GONE);
			btn_add_service.setVisibility(View.GONE);
			btn_add_fitting.setVisibility(View.VISIBLE);
			break;
		}

	}

	@Override
	protected void setImage(int what, Bitmap bitmap, String imagePath) {
		PictureInfo pic = new PictureInfo();
		pic.setUrl(imagePath);// 地址放入url中
		pic.setFlag(-2);
		pic.setLocalType(what);
		localPicMap.put(what, pic);
		showPic();
	}

	/**
	 * Builds a file name from phoneNumber, a random UUID and ".jpg", stores it in the inherited
	 * fileName field, and places it under the main path or SDPATH depending on
	 * OSUtil.checkCameraMODEL.
	 */
	public String generatePhotoFile(int picType, String phoneNumber) {

		fileName = phoneNumber + UUID.randomUUID() + ".jpg";

		if (OSUtil.checkCameraMODEL()) {
			return FileUtils.getMainPath() + "/" + fileName;
		} else {

			return FileUtils.SDPATH + fileName;
		}
	}

	/** 点击删除或者添加图片 */
	private void deleteOrAddPic(final int picType, final String url) {
		if (sellType == 0) {
			if (TextUtils.isEmpty(url)) {
				LogUtil.info(Constants.LOG_TAG, "deleteOrAddPic " + picType);
				String path = this.generatePhotoFile(picType, "customer");
				LogUtil.info(Constants.LOG_TAG, "path= " + path);
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {

					LogUtil.info(Constants.LOG_TAG, "Environment.MEDIA_MOUNTED");
				}
				// The picType given to the picker comes back as what in setImage, so the photo
				// lands in the right slot.
				createPickPhotoDialog("拍照:", picType);
			} else {
				showActionSheet(picType, url);
			}
		} else {
			if (!TextUtils.isEmpty(url)) {
				Log.v(Constants.LOG_TAG, "deleteOrAddPic " + picType + " sellType=" + sellType);
				Bundle bundle = new Bundle();
				bundle.putString("filePath", url);
				changeView(ViewPagerActivity.class, bundle);
			}
		}
	}

	/**
	 * Button 0 opens the photo in ViewPagerActivity; button 1 clears the slot through setDefPICs.
	 */
	private void showActionSheet(final int type,final String url) {
		ActionSheet.showSheet(getActivity(),
				new ActionSheet.OnActionSheetSelected() {
					@Override
					public void onClick(int whichButton) {
						switch (whichButton) {
						case 0:
							Bundle bundle = new Bundle();
							bundle.putString("filePath", url);
							changeView(ViewPagerActivity.class, bundle);
							break;
						case 1:

							setDefPICs(type);
							break;
						}
					}
				}, null);

	}

	/** 获取老客户 */
	@SuppressWarnings("unused")
	private void getNewCustomer(String customer_id) {
		// Sets GET_CUSTOMER_INFO so the reply is handled by onResponse's restore branch.
		requestCode = GET_CUSTOMER_INFO;
		PromptManager.showProgressDialog(getActivity(), "数据加载中...");
		Map<String, Object> mapParam = new HashMap<String, Object>();
		mapParam.put("user_id",
				ConfigManager.getStringValue(getActivity(), "userId"));
		mapParam.put("customer_id", customer_id);
		HttpUtils.getInstance(getActivity()).getOldCustomerInfo(
				JSON.toJSONString(mapParam), this, this);

	}

	@Override
	protected void onResponse(BaseBean baseBean) {

		super.onResponse(baseBean);

		// Routes by the last request sent; any other code is ignored.
		switch (requestCode) {

		case SAVE_CODE:
			PromptManager.showToast(getActivity(), baseBean.getResult_info());
			Intent intent = new Intent();
			// A new customer gets its id from the reply data, which is parsed as a UserBean.
			if (bean.getId() == 0) {
				UserBean userBean = JSON.parseObject(baseBean.getData(),
						UserBean.class);

				bean.setId(userBean.getId());
			}

			intent.putExtra("CustomerBean", bean);
			// Uses operationStatus (3 or 4) as the result code so the host can tell an edit from a
			// new customer.
			getActivity().setResult(operationStatus, intent);
			getActivity().finish();
			break;
		case GET_CUSTOMER_INFO:
			// The same restore order as onActivityCreated is used: businessType first, then
			// sub-records, then views.
			String data = baseBean.getData();
			if (HyUtil.isNoEmpty(data)) {
				bean = JSONObject.parseObject(baseBean.getData(),
						CustomerBean.class);
				bean.setSell_id(sellBean.getId());
				hiddenViewBybusinessType(bean.getBusiness_type() - 1);
				setValue(data);
				showData();
			}
			break;
		}
	}

	/**
	 * Deletes the local file if the slot had one, then clears both the uploaded id and the URL so
	 * the slot counts as empty. For slot 1 this makes saveCustomer require a new photo.
	 */
	private void setDefPICs(int picType) {

		PictureInfo pic = localPicMap.remove(picType);
		if (pic != null) {
			FileUtils.delFile(pic.getUrl());
		}
		switch (picType) {
		case 1:
			bean.setCustomer_pt_ids("");
			bean.setCustomer_pt_ids_url("");
			iv_customerphoto.setImageResource(R.drawable.icon_addphoto);
			break;
		case 2:
			bean.setCustomer_car_pt_ids("");
			bean.setCustomer_car_pt_ids_url("");
			iv_customerandcarphoto.setImageResource(R.drawable.icon_addphoto);
			break;
		case 3:
			bean.setMeals_pt_ids("");
			bean.setMeals_pt_ids_url("");
			iv_eat.setImageResource(R.drawable.icon_addphoto);
			break;
		}

	}

	// 开始上传照片
	private boolean uploadImage() {
		boolean result = false;
		if (localPicMap.size() > 0) {// 需要上传的图片

			final List<PictureInfo> picList = new ArrayList<PictureInfo>();// 上传图片列表
			for (Map.Entry<Integer, PictureInfo> entry : localPicMap.entrySet()) {
				// 根据对应的type 进行对比 是否需要修改
				switch (entry.getKey()) {
				case 1:
					if (TextUtils.isEmpty(bean.getCustomer_pt_ids())) {
						picList.add(entry.getValue());
					}
					break;
				case 2:
					if (TextUtils.isEmpty(bean.getCustomer_car_pt_ids())) {
						picList.add(entry.getValue());
					}
					break;
				case 3:
					if (TextUtils.isEmpty(bean.getMeals_pt_ids())) {
						picList.add(entry.getValue());
					}
					break;

				}

			}
			// 图片开始上传
			if (picList.size() > 0) {
				PromptManager.showProgressDialog(getActivity(),
						"正在上传数据，请稍等...");
				MultiFileManager manager = new MultiFileManager(getActivity(),
						picList, new MultiFileManager.IFileUploadListener() {
							@Override
							public void onResult(
									List<UploadFileResultBean> mUploadedFile,
									List<UploadFileBean> mFailUploadFile) {
								PromptManager.closeProgressDialog();
								// Ids are assigned only when no file failed. A partial failure
								// leaves every id empty, so the next save uploads all pending
								// photos again.
								if (HyUtil.isEmpty(mFailUploadFile)) {// 图片上传完成
									for (PictureInfo pictureInfo : picList) {

										if (pictureInfo != null) {
											switch (pictureInfo.getLocalType()) {
											case 1:
												// The key of each uploaded PictureInfo becomes the
												// id for its slot, chosen by localType.
												bean.setCustomer_pt_ids(pictureInfo
														.getKey());
												break;
											case 3:
												bean.setMeals_pt_ids(pictureInfo
														.getKey());
												break;
											case 2:
												bean.setCustomer_car_pt_ids(pictureInfo
														.getKey());
												break;
											}

										}
									}
									// Runs the save again; the ids are now set, so uploadImage
									// returns false and the save continues.
									saveCustomer();
								} else {
									PromptManager.showToast(getActivity(), "图片上传失败，请重试");
								}

							}
						});
				manager.startUploadFiles();
				result = true;
			}

		}
		return result;
	}

	/** 更新地址相关的信息 */
	private void updateAddress() {
		if (ginfo == null || StringUtil.isEmpty(ginfo.getAddress())) {
			ginfo = GPSCollectService.getLastAMapLocation();
		}

		// 设置地址信息
		if (ginfo != null && !StringUtil.isEmpty(ginfo.getAddress())) {
			tv_map_location.setText(ginfo.getAddress());
		}
		if (ginfo == null) {
			PromptManager.showErrorToast(getActivity(), "定位信息获取失败！");
		} else if (StringUtil.isEmpty(ginfo.getAddress())) {
			bean.setNeedserch(1);// 本地没有地址 从网络上获取
			serchAddress();
		}
		if (!HyUtil.isNetConect(getActivity())) {
			tv_map_location.setText("");
		}

		setDistance();
	}

	@Override
	public void onLocationChanged(AMapLocation aMapLocation) {
		LogUtil.info(Constants.LOG_TAG, "onLocationChanged getErrorCode()= "
				+ aMapLocation.getErrorCode());
		if (aMapLocation.getErrorCode() == 0) {
			ginfo = new GpsInfo();
			ginfo.setLongitude(aMapLocation.getLongitude());
			ginfo.setLatitude(aMapLocation.getLatitude());
			ginfo.setAddress(aMapLocation.getAddress());
			if (TextUtils.isEmpty(aMapLocation.getAddress())) {
				bean.setNeedserch(1);// 本地没有地址 从网络上获取
				serchAddress();
			}

		}

	}

	// 计划
	private void toVist() {
		Bundle bundle_plan = new Bundle();
		ReturnVisitManageBean item = new ReturnVisitManageBean();
		String name = et_client_name.getText().toString().trim();

		if (HyUtil.isEmpty(name)) {
			PromptManager.showErrorToast(getActivity(), "请输入客户名称....");
			return;
		}
		item.setCustomer_name(name);

		String contactPerson = et_contact.getText().toString().trim();
		if (HyUtil.isEmpty(contactPerson)) {
			PromptManager.showErrorToast(getActivity(), "请输入联系人.....");
			return;
		}
		item.setLinkman(contactPerson);

		String phone1 = et_contact_number.getText().toString().trim();
		String phone2 = et_contact_number2.getText().toString().trim();
		if (HyUtil.isEmpty(phone1)) {
			PromptManager.showErrorToast(getActivity(), "请输入联系方式一....");
			return;
		}
		item.setUser_id(Integer.valueOf(ConfigManager.getStringValue(
				getActivity(), "userId")));
		item.setPhone1(phone1);
		item.setPhone2(phone2);
		LogUtil.info(Constants.LOG_TAG, "phone2=" + phone2);
		item.setReturn_person_name(ConfigManager.getStringValue(getActivity(),
				"name"));

		item.setOperate_time(DateUtil.DateToString(new Date(),
				"yyyy-MM-dd HH:mm:ss"));// 计划时间

		// The same plan item is passed under two keys; the result comes back under VISIT and is
		// added to visitDatas.
		bundle_plan.putSerializable("returnPlanBean", item);
		bundle_plan.putSerializable("ReturnVisitManageBean", item);
		changeViewForResult(NewVisitingPlanActivity.class, bundle_plan, VISIT);
	}

	// -----------------逆地理编码获取地名--------------------------------
	/** 根据坐标逆地理编码获取地址 */
	private void serchAddress() {

		LatLonPoint point = null;
		if (sellId > 0) {
			GpsInfo gpsInfo = GpsUtils.getInstance(getContext()).getLastGps(sellId,
					1);
			if (ginfo != null) {
				point = new LatLonPoint(Double.parseDouble(ginfo.getLatitude()),
						Double.parseDouble(ginfo.getLongitude()));
			} else if (gpsInfo != null) {
				point = new LatLonPoint(Double.valueOf(gpsInfo.getLatitude()),
						Double.valueOf(gpsInfo.getLongitude()));

			}
			// With neither a current fix nor a stored point, no lookup is made and the address
			// text is left as it is.
			if (point != null) {
				GpsUtils.getInstance(getActivity()).getAddressByLocation(point,
						new GpsUtils.OnAddressResultLinstener() {

							@Override
							public void onResult(String result) {
								if (HyUtil.isNoEmpty(result)) {
									bean.setNeedserch(0);
									// When no current position exists, the stored track point
									// becomes ginfo before the address is set on it, and needserch
									// returns to 0 only on a non-empty result.
									if (ginfo == null) {
										ginfo = gpsInfo;
									}
									ginfo.setAddress(result);
									tv_map_location.setText(result);
									setDistance();
								}

							}
						});
			}
		} else {
			tv_map_location.setText("");
		}
	}

	/** 设置进场的直线距离以及轨迹距离 */
	private void setDistance() {
		float lineDistance = 0;
			// 距离----------start-----
		GpsInfo firstGps = GpsUtils.getInstance(getActivity()).getFirstGps(
				sellBean.getId(), 1);
		GpsInfo lastGps = GpsUtils.getInstance(getActivity()).getLastGps(
				sellBean.getId(), 1);

		// With no first point both labels reset, though the track label below is overwritten when
		// a last point exists.
		if (firstGps == null) {// 没有轨迹时距离为零
			tv_ine_distance.setText("0.0KM");
			tv_track_distance.setText("0.0Km");
		} else if (lastGps != null) {
				// 直线距离
			lineDistance = AMapUtils
					.calculateLineDistance(
							new LatLng(firstGps.getDLatitude(), firstGps
									.getDLongitude()),
							new LatLng(lastGps.getDLatitude(), lastGps
									.getDLongitude()));
			tv_ine_distance.setText(DataFormatUtil
					.floatFormatTwo(lineDistance / 1000) + "KM");
		}

		// 轨迹
		if (lastGps == null) {
			tv_track_distance.setText("0KM");
			} else {
			float totalDistance = lastGps.getTotal_distance();
			// Example: a straight distance of 1500 m and a total of 1200 m shows floatFormatTwo of
			// 1.5 plus "KM", because the shorter track value is replaced.
			if (totalDistance >= lineDistance) {
				tv_track_distance.setText(DataFormatUtil
					.floatFormatTwo(totalDistance / 1000) + "KM");
				} else {
				tv_track_distance.setText(DataFormatUtil
						.floatFormatTwo(lineDistance / 1000) + "KM");
				}
			}
	}
}
