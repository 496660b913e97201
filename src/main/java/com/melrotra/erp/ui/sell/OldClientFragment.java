/*
 * Android fragment for the existing-customer part of a sales record: the user picks a customer,
 * sees that customer's details, takes up to three photos, records location and distance, attaches
 * return-visit plans and records, and saves. The arguments supply the sell record, an optional
 * customer and a mode, where 0 creates and other values view. Business type, stored as
 * business_type minus one, decides which truck-detail buttons show and which bean fields setValue
 * and onActivityResult fill. Photos collect in localPicMap under keys 1 to 3 and are uploaded by
 * uploadImage during save, which then calls save again once the server ids are known. Network
 * calls set the requestCode field first so onResponse can tell a save reply from a customer-info
 * reply, and location data feeds the address and distance labels that save later parses back.
 */
package com.melrotra.erp.ui.sell;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import com.melrotra.erp.bean.CustomerBean;
import com.melrotra.erp.bean.ExistingTruckBean;
import com.melrotra.erp.bean.ExpectTruckBean;
import com.melrotra.erp.bean.FittingBean;
import com.melrotra.erp.bean.ImageBean;
import com.melrotra.erp.bean.InsuranceExistTruckBean;
import com.melrotra.erp.bean.InsuranceExpectTruckBean;
import com.melrotra.erp.bean.RecommendTruckBean;
import com.melrotra.erp.bean.RepairBean;
import com.melrotra.erp.bean.SortBean;
import com.melrotra.erp.bean.UploadFileBean;
import com.melrotra.erp.bean.UploadFileResultBean;
import com.melrotra.erp.bean.meeting.PictureInfo;
import com.melrotra.erp.bean.returnvisit.ReturnVisitManageBean;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.database.newdatas.GpsInfo;
import com.melrotra.erp.database.newdatas.GpsUtils;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.newly.bean.SellBean;
import com.melrotra.erp.service.GPSCollectService;
import com.melrotra.erp.ui.BasePhotoFragment;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.ViewPagerActivity;
import com.melrotra.erp.utils.ComUtil;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.DataFormatUtil;
import com.melrotra.erp.utils.DateUtil;
import com.melrotra.erp.utils.FileUtils;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LocationUtils;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.MultiFileManager;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.utils.StringUtil;
import com.melrotra.erp.view.ActionSheet;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 老客户
 */
public class OldClientFragment extends BasePhotoFragment implements AMapLocationListener{
    /**
     * Request code for the existing-truck screens; the repair and fitting screens reuse it too,
     * and onActivityResult uses businessType to decide which field receives the returned bean.
     */
    public static final int EXIST_CODE = 201;
    /**
     * 期望
     */
    public static final int EXPECT_CODE = 202;
    /**
     * Request code for the recommended-truck screen; its result is stored in mRecommendTurckBean
     * whatever the business type.
     */
    public static final int RECOMMEND_CODE = 203;
    /**
     * SAVE_CODE and GET_CUSTOMER_INFO are not activity request codes: they are written to the
     * requestCode field before an HTTP call, so that onResponse knows which request answered.
     */
    public static final int SAVE_CODE = 204;
    public static final int GET_CUSTOMER_INFO = 205;
    /**
     * Request code for ClientListActivity; its result carries both a SortBean and a full
     * CustomerBean.
     */
    public static final int CLIENTCODE = 300;
    /**
     * Request code for NewVisitingPlanActivity; the returned item goes into cordDatas or
     * visitDatas depending on the returned type.
     */
    public static final int TONEWVISIT = 3123;

    private Button btn_old_car_info, btn_old_excpect_carinfo, btn_old_recommend_info, btn_old_service, btn_old_fitting;
    private TextView tv_client_name, tv_business_type, tv_customer_properties, tv_go_time, tv_contacts, tv_contacts_number, tv_contacts_number2;
    private TextView tv_enterprise_property, tv_collect_time;
    private TextView tv_id_card, tv_nation, tv_birthdy, tv_sex, tv_addrss;
    private ImageView iv_customerphoto, iv_customerandcarphoto, iv_eat;
    private TextView tv_ine_distance, tv_track_distance, tv_map_location;
    private Button btn_look_visiting_record, btn_look_visiting_plan, btn_add_visiting_record;
    private AnchoredExistTruckBean mAnchoredExistTruckBean;// 固挂实体,用来回显
    /**
     * One bean per business type and kind (existing or expected truck, repair, fitting). Only the
     * beans that match businessType are filled, either by setValue from the customer JSON or by
     * the detail screens' results.
     */
    private CarLoanExistTruckBean carLoanExistTruckBean;
    private CarLoanExpectTruckBean mCarLoanExpectTruckBean;
    private InsuranceExistTruckBean insuranceExistTruckBean;
    private InsuranceExpectTruckBean mInsuranceExpectTruckBean;
    private AnchoredExpectTruckBean mAnchoredExpectTruckBean;
    private ExpectTruckBean mCarExpecTruckBean;
    private RepairBean repairBean;
    private FittingBean fittingBean;
    private TextView tv_detail_addrss;
    private RecommendTruckBean mRecommendTurckBean;
    private ExistingTruckBean mcarExitingTruckBean;// 已有车实体，用来回显
    /**
     * Its id becomes the customer's sell_id and selects the stored GPS points. Its check status
     * decides whether the client can be re-chosen and whether save works offline.
     */
    SellBean sellBean;//外面的实体，传递type用来判断是否是潜在转老客户操作
    private CustomerBean customerBean;

    /**
     * Zero-based business type (business_type minus one). Values 0 to 5 are handled, and it also
     * indexes into R.array.business_type in showData.
     */
    private int businessType;
    /**
     * Set only when a client is picked from the list. Its id is preferred as the customer id when
     * opening visit history.
     */
    private SortBean sortBean;

    /**
     * Holds the id of the record passed in with sell_type 2. It is written back onto a newly
     * chosen customer so the existing record is updated, and while it is positive customer_id is
     * cleared to 0.
     */
    private int lastID;//上次操作的老客户id
    /**
     * 操作状态 查看 还是新建
     */
    private int operationStatus;
    /**
     * Set after a client is re-chosen; showData then skips the old distances, location and photos,
     * which belong to the previous selection.
     */
    private boolean isChooseCus;//重新选择客户
    private int sellType;//0=创建；1=查看详情;
    /**
     * Shared between getOldCustomer, save and onResponse; the last request started wins, so two
     * overlapping requests would be told apart wrongly.
     */
    private int requestCode;
    private Bitmap customerBit, carBit;

    /**
     * Both lists start as null and are created lazily in onActivityResult; save attaches them only
     * when they are non-empty.
     */
    private List<ReturnVisitManageBean> visitDatas;//新建回访计划
    private List<ReturnVisitManageBean> cordDatas;//新建回访记录

    /**
     * Photos taken in this session, keyed by slot: 1 is the customer photo (required by save), 2
     * is customer with car, 3 is meal. A key is removed when the photo is deleted.
     */
    private Map<Integer, PictureInfo> localPicMap = new HashMap<>();
    //只有外部进来时有用
    private int sellId;

    /**
     * TYPE_1 marks a return-visit record in the TONEWVISIT result and the history-list type;
     * TYPE_PLAN shares the value 2 with TYPE_2.
     */
    private final static int TYPE_1 = 1;
    private final static int TYPE_2 = 2;
    private final static int TYPE_3 = 3;
    private final static int TYPE_PLAN = 2;
    private int tagOld = 543;
    /**
     * 当前定位GPS
     */
    private GpsInfo ginfo;

    /**
     * Created only in create mode, or again when save finds no location. It is destroyed in
     * onDestroy and also before a save is sent.
     */
    private LocationUtils locationUtils;//定位工具类

    /**
     * Passing null as parent means layout params from the root of the inflated layout are not
     * applied against a container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_old_client, null);
    }


    /**
     * Reads the arguments, binds the views, then decides between a new customer (operationStatus
     * 4) and an existing one (3). In create mode it also starts location updates.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle sellBundle = getArguments();
        // getArguments is assumed non-null here; a missing "sellBean" leaves sellId at 0, which
        // later disables address lookup in serchAddress.
        sellBean = (SellBean) sellBundle.getSerializable("sellBean");
        customerBean = (CustomerBean) sellBundle.getSerializable("CustomerBean");
        sellType = sellBundle.getInt("type");
        if (null != sellBean) {
            sellId = sellBean.getId();
        }
        // Must run before hiddenViewBybusinessType and showData below, since both touch the views
        // bound here.
        initView();
        if (null == customerBean) {//新增
            customerBean = new CustomerBean();
            // operationStatus doubles as the activity result code passed to setResult in save and
            // onResponse, so the caller can tell a new customer (4) from an edited one (3).
            operationStatus = 4;
        } else {
            operationStatus = 3;
            // Only a customer previously saved by this screen (sell_type 2, set in save) is echoed
            // back. Other customers keep empty fields until one is chosen.
            if (customerBean.getSell_type() == 2) {
                lastID = customerBean.getId();
                customerBean.setSell_id(sellBean.getId());
                // business_type is one-based, so type 1 maps to businessType 0. This has to happen
                // before setValue, which branches on businessType.
                hiddenViewBybusinessType(customerBean.getBusiness_type() - 1);
                setValue(JSON.toJSONString(customerBean));
                showData();
            }
        }
        if (sellType != 0) {//详情查看
            tv_client_name.setEnabled(false);
        } else {//新建 启动定位
        	// Seeds ginfo with the collection service's last fix, so a location exists even before
        	// the first onLocationChanged callback arrives.
        	ginfo=GPSCollectService.getLastAMapLocation();
           locationUtils=new LocationUtils(getActivity(), this);
           locationUtils.startLocation();
          LogUtil.info(Constants.LOG_TAG, "行销开启了定位（老客户）。。。。");
        }
    }

    /**
     * Releases the location client. Setting the field to null lets save recreate it if it needs a
     * fresh fix.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 停止定位
        if (null != locationUtils) {
            locationUtils.onDestroy();
            locationUtils = null;
        }
    }

    /**
     * Looks up every view from getView(), so it only works after onCreateView has returned. In
     * create mode the two visit buttons add plans and records; in view mode only a view-plans
     * button stays.
     */
    @Override
    protected void initView() {
        btn_old_car_info = (Button) getView().findViewById(R.id.btn_old_car_info);
        btn_old_excpect_carinfo = (Button) getView().findViewById(R.id.btn_old_excpect_carinfo);
        btn_old_recommend_info = (Button) getView().findViewById(R.id.btn_old_recommend_info);
        btn_old_service = (Button) getView().findViewById(R.id.btn_old_service);
        btn_old_fitting = (Button) getView().findViewById(R.id.btn_old_fitting);

        tv_client_name = (TextView) getView().findViewById(R.id.tv_client_name);
        tv_business_type = (TextView) getView().findViewById(R.id.tv_old_business_type);
        tv_customer_properties = (TextView) getView().findViewById(R.id.tv_customer_properties);
        tv_go_time = (TextView) getView().findViewById(R.id.tv_old_go_time);
        tv_contacts = (TextView) getView().findViewById(R.id.tv_contacts);
        tv_contacts_number = (TextView) getView().findViewById(R.id.tv_contacts_number);
        tv_contacts_number2 = (TextView) getView().findViewById(R.id.tv_contacts_number2);
        tv_enterprise_property = (TextView) getView().findViewById(R.id.tv_old_enterprise_property);
        tv_collect_time = (TextView) getView().findViewById(R.id.tv_old_collect_time);

        tv_id_card = (TextView) getView().findViewById(R.id.tv_id_card);
        tv_nation = (TextView) getView().findViewById(R.id.tv_nation);
        tv_birthdy = (TextView) getView().findViewById(R.id.tv_birthdy);
        tv_sex = (TextView) getView().findViewById(R.id.tv_old_sex);
        tv_addrss = (TextView) getView().findViewById(R.id.tv_addrss);

        iv_customerphoto = (ImageView) getView().findViewById(R.id.iv_old_customerphoto);
        iv_customerandcarphoto = (ImageView) getView().findViewById(R.id.iv_old_customerandcarphoto);
        iv_eat = (ImageView) getView().findViewById(R.id.iv_old_eat);

        tv_ine_distance = (TextView) getView().findViewById(R.id.tv_ine_distance);
        tv_track_distance = (TextView) getView().findViewById(R.id.tv_track_distance);
        tv_map_location = (TextView) getView().findViewById(R.id.tv_map_location);

        btn_look_visiting_record = (Button) getView().findViewById(R.id.btn_look_visiting_record);
        btn_look_visiting_plan = (Button) getView().findViewById(R.id.btn_look_visiting_plan);
        btn_add_visiting_record = (Button) getView().findViewById(R.id.btn_add_visiting_record);
        tv_detail_addrss = (TextView) getView().findViewById(R.id.tv_detail_addrss);
        if (sellType == 0) {
            btn_look_visiting_plan.setText(R.string.returnVisit_newPlans);
            btn_add_visiting_record.setText(R.string.returnVisit_newRecords);
        } else if (sellType == 1) {//显示回访
            btn_look_visiting_plan.setText(R.string.show_returnvisit_plan);
            btn_add_visiting_record.setVisibility(View.GONE);
        }
        // Every clickable view routes to this fragment's onClick, which dispatches by view id.
        tv_client_name.setOnClickListener(this);
        btn_look_visiting_record.setOnClickListener(this);
        btn_look_visiting_plan.setOnClickListener(this);
        btn_add_visiting_record.setOnClickListener(this);
        iv_customerphoto.setOnClickListener(this);
        iv_customerandcarphoto.setOnClickListener(this);
        iv_eat.setOnClickListener(this);
        btn_old_car_info.setOnClickListener(this);
        btn_old_excpect_carinfo.setOnClickListener(this);
        btn_old_recommend_info.setOnClickListener(this);
        btn_old_fitting.setOnClickListener(this);
        btn_old_service.setOnClickListener(this);
    }

    /**
     * Dispatches taps. Photo taps require a chosen client, the truck-detail buttons open the
     * screen that matches businessType, and the visit buttons open the history list or the
     * new-visit screen.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle;
        super.onClick(v);
        bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_client_name:
                // Re-choosing the client is allowed only while the sell record's status string
                // equals "ZXZ"; otherwise the tap does nothing.
                if (sellBean.getCheck_status().equals("ZXZ")) {//未提交
                    changeViewForResult(ClientListActivity.class, getArguments(), CLIENTCODE);
                }
                break;
            case R.id.iv_old_customerphoto:
                if (TextUtils.isEmpty(tv_client_name.getText().toString())) {
                    PromptManager.showToast(getActivity(), "请选择客户");
                } else {
                    // Slot numbers 1, 2 and 3 here match the keys of localPicMap and the cases in
                    // setDefPICs, setImage and uploadImage.
                    deleteOrAddPic(1, customerBean.getCustomer_pt_ids_url());
                }
                break;
            case R.id.iv_old_customerandcarphoto:
                if (TextUtils.isEmpty(tv_client_name.getText().toString())) {
                    PromptManager.showToast(getActivity(), "请选择客户");
                } else {//如果自己创建就可以修改和删除，如果是查看别人的就只可以查看图片
                    deleteOrAddPic(TYPE_2, customerBean.getCustomer_car_pt_ids_url());
                }
                break;
            case R.id.iv_old_eat:
                if (TextUtils.isEmpty(tv_client_name.getText().toString())) {
                    PromptManager.showToast(getActivity(), "请选择客户");
                } else {//如果自己创建就可以修改和删除，如果是查看别人的就只可以查看图片
                    deleteOrAddPic(3, customerBean.getMeals_pt_ids_url());
                }
                break;
            case R.id.btn_old_car_info://已有车信息---不同的业务有不同的实体
                bundle.putInt("type", 1);
                // Only business types 0, 2, 4 and 5 have an existing-truck screen; other values
                // fall through without opening anything, and the button is hidden for them anyway.
                if (businessType == 0) {
                    bundle.putSerializable("existingTruckBean", mcarExitingTruckBean);
                    changeViewForResult(CarExistInfoActivity.class, bundle, EXIST_CODE);
                } else if (businessType == 2) {
                    bundle.putSerializable("existingTruckBean", mAnchoredExistTruckBean);
                    changeViewForResult(AnchoredExistActivity.class, bundle, EXIST_CODE);
                } else if (businessType == 4) {
                    bundle.putSerializable("existingTruckBean", insuranceExistTruckBean);
                    changeViewForResult(InsuranceExistActivity.class, bundle, EXIST_CODE);
                } else if (businessType == 5) {
                    bundle.putSerializable("existingTruckBean", carLoanExistTruckBean);
                    changeViewForResult(CarLoanExistActivity.class, bundle, EXIST_CODE);
                }
                break;
            case R.id.btn_old_excpect_carinfo://期望车信息
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 1);
                // Same business-type mapping as the existing-truck branch, but the expected-truck
                // beans and EXPECT_CODE are used.
                if (businessType == 0) {
                    bundle1.putSerializable("expectTruckBean", mCarExpecTruckBean);
                    changeViewForResult(CarExpectInfoActivity.class, bundle1, EXPECT_CODE);
                } else if (businessType == 2) {
                    bundle1.putSerializable("expectTruckBean", mAnchoredExpectTruckBean);
                    changeViewForResult(AnchoredExpectTruckActivity.class, bundle1, EXPECT_CODE);
                } else if (businessType == 4) {
                    bundle1.putSerializable("expectTruckBean", mInsuranceExpectTruckBean);
                    changeViewForResult(InsuranceExpectActivity.class, bundle1, EXPECT_CODE);
                } else if (businessType == 5) {
                    bundle1.putSerializable("expectTruckBean", mCarLoanExpectTruckBean);
                    changeViewForResult(CarLoanExpectActivity.class, bundle1, EXPECT_CODE);
                }
                break;
            case R.id.btn_old_recommend_info://推荐车信息
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type", 1);
                bundle2.putSerializable("recommendTruckBean", mRecommendTurckBean);
                changeViewForResult(RecommendInfoActivity.class, bundle2, RECOMMEND_CODE);
                break;
            // The repair screen reuses EXIST_CODE and the "existingTruckBean" key, so
            // onActivityResult stores the result in repairBean when businessType is 1.
            case R.id.btn_old_service://维修记录
                bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putSerializable("existingTruckBean", repairBean);
                changeViewForResult(AddServiceInfoActivity.class, bundle, EXIST_CODE);
                break;
            // Like the repair case, the fitting screen shares EXIST_CODE; with businessType 3 the
            // result lands in fittingBean.
            case R.id.btn_old_fitting:
                bundle2 = new Bundle();
                bundle2.putInt("type", 1);
                bundle2.putSerializable("existingTruckBean", fittingBean);
                changeViewForResult(AddFittingActivity.class, bundle2, EXIST_CODE);
                break;
            case R.id.btn_look_visiting_record:
                if (HyUtil.isEmpty(tv_client_name.getText().toString().trim())) {
                    PromptManager.showToast(getActivity(), "请先选择客户");
                } else {//查看回访记录
                    bundle.putInt("type", TYPE_1);
                    // Customer id priority: the picked list entry first, then the customer's own
                    // old-customer id. The last branch cannot be reached here because customerBean
                    // is never null after onActivityCreated.
                    if (null != sortBean) {
                        bundle.putInt("customer_id", sortBean.getId());
                    } else if (null != customerBean) {
                        bundle.putInt("customer_id", customerBean.getOwn_old_customer_id());
                    } else {
                        bundle.putInt("customer_id", 0);
                    }
                    changeView(ReturnVisitHistoryListActivity.class, bundle);
                }
                break;
            case R.id.btn_look_visiting_plan:// 查看或新建回访计划
                // In create mode this opens the new-plan screen (toVist with 0). In view mode it
                // lists existing plans for the old-customer id, falling back to the record's own
                // id when that id is 0 or less.
                if (sellType == 0) {//新建
                    if (HyUtil.isEmpty(tv_client_name.getText().toString().trim())) {
                        PromptManager.showToast(getActivity(), "请先选择客户");
                    } else {
                        toVist(0);
                    }
                } else {//查看回访计划
                    bundle.putInt("type", 0);
                    if (customerBean.getOwn_old_customer_id() > 0) {
                        bundle.putInt("customer_id", customerBean.getOwn_old_customer_id());
                    } else {
                        bundle.putInt("customer_id", customerBean.getId());
                    }
                    changeView(ReturnVisitHistoryListActivity.class, bundle);
                }
                break;
            case R.id.btn_add_visiting_record:
                // Type 1 asks NewVisitingPlanActivity for a record rather than a plan; the
                // screen's result is then sorted by the type it returns.
                toVist(1);
                break;
        }

    }

    /**
     * In create mode an existing URL offers view or delete-and-retake, while an empty URL prepares
     * a photo file and opens the capture dialog. In view mode a photo can only be opened, and an
     * empty slot does nothing.
     */
    private void deleteOrAddPic(int type, String url) {
        if (sellType == 0) {
            if (!TextUtils.isEmpty(url)) {
                showActionSheet(type, url);
            } else {
                generatePhotoFile(type, "customer");
                createPickPhotoDialog("拍照:", type);
            }
        } else {
            if (!TextUtils.isEmpty(url)) {
                Bundle bundle = new Bundle();
                bundle.putString("filePath", url);
                changeView(ViewPagerActivity.class, bundle);
            }
        }
    }

    /**
     * Every branch needs a non-null data intent, so a cancelled child screen that returns no
     * intent leaves all state unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            Log.i(Constants.ZDY, "old requestCode=" + requestCode);
            switch (requestCode) {
                case EXIST_CODE://已有车信息返回
                    // The shared EXIST_CODE result is routed by the current businessType: for
                    // example, businessType 3 treats the extra as a FittingBean.
                    if (businessType == 0) {
                        mcarExitingTruckBean = (ExistingTruckBean) data.getSerializableExtra("existingTruckBean");
                    } else if (businessType == 1) {
                        repairBean = (RepairBean) data.getSerializableExtra("existingTruckBean");
                    } else if (businessType == 2) {
                        mAnchoredExistTruckBean = (AnchoredExistTruckBean) data.getSerializableExtra("existingTruckBean");
                    } else if (businessType == 3) {
                        fittingBean = (FittingBean) data.getSerializableExtra("existingTruckBean");
                    } else if (businessType == 4) {
                        insuranceExistTruckBean = (InsuranceExistTruckBean) data.getSerializableExtra("existingTruckBean");
                    } else if (businessType == 5) {
                        carLoanExistTruckBean = (CarLoanExistTruckBean) data.getSerializableExtra("existingTruckBean");
                    }
                    break;
                case EXPECT_CODE://期望车信息返回
                    if (businessType == 0) {
                        mCarExpecTruckBean = (ExpectTruckBean) data.getSerializableExtra("expectTruckBean");
                    } else if (businessType == 2) {
                        mAnchoredExpectTruckBean = (AnchoredExpectTruckBean) data.getSerializableExtra("expectTruckBean");
                    } else if (businessType == 4) {
                        mInsuranceExpectTruckBean = (InsuranceExpectTruckBean) data.getSerializableExtra("expectTruckBean");
                    } else if (businessType == 5) {
                        mCarLoanExpectTruckBean = (CarLoanExpectTruckBean) data.getSerializableExtra("expectTruckBean");
                    }
                    break;
                case RECOMMEND_CODE://推荐车信息
                    mRecommendTurckBean = (RecommendTruckBean) data.getSerializableExtra("recommendTruckBean");
                    break;
                case CLIENTCODE://选择客户，返回客户信息，
                    // The picked entry supplies the display name and the id of the customer in the
                    // list; the full record arrives separately under "CustomerBean".
                    sortBean = (SortBean) data.getSerializableExtra("DATA");
                    tv_client_name.setText(sortBean.getCustomer_name());//显示客户名称
                    customerBean = (CustomerBean) data.getSerializableExtra("CustomerBean");
                    // Keeps the id of the record being edited (0 for a new one), so the save
                    // updates rather than duplicates it.
                    customerBean.setId(lastID);
                    customerBean.setSell_id(sellBean.getId());
                    customerBean.setOwn_old_customer_id(sortBean.getId());//客户数据同步解析时，区分这是对已有老客户操作时(在新的老客户库中)：新老客户都需要同步
                    // For a new record (lastID 0) customer_id points at the chosen customer so the
                    // original can be updated on sync. When editing an existing record it is
                    // cleared to 0.
                    if (lastID <= 0) {//此老客户库id
                        customerBean.setCustomer_id(sortBean.getId());//客户数据同步如果是老客户操作新客户，要更新原客户数据
                    } else {
                        customerBean.setCustomer_id(0);
                    }
                    // Types and truck beans must be set from the chosen customer before its photos
                    // and distances are cleared below, because setValue reads them from the JSON
                    // taken at this point.
                    hiddenViewBybusinessType(customerBean.getBusiness_type() - 1);
                    setValue(JSON.toJSONString(customerBean));
                    // Set before showData so the cleared distance, location and photo fields are
                    // not shown.
                    isChooseCus = true;
                    // 清空老客户相关信息
                    customerBean.setCustomer_pt_ids_url("");
                    customerBean.setCustomer_pt_ids("");
                    customerBean.setMeals_pt_ids("");
                    customerBean.setMeals_pt_ids_url("");
                    customerBean.setCustomer_car_pt_ids_url("");
                    customerBean.setCustomer_car_pt_ids("");
                    customerBean.setLine_distance(0.0f);
                    customerBean.setLocus_distance(0.0f);
                    customerBean.setLocation("");
                    showData();
                    break;
                case TONEWVISIT:
                    LogUtil.info(Constants.LOG_TAG,"TONEWVISIT");
                    if (null != data) {
                        // data.getExtras() is assumed non-null. Without an "returnPlanBean" extra
                        // the item is null and nothing is added, though the list is still created.
                        int type = data.getExtras().getInt("type");
                        ReturnVisitManageBean item = (ReturnVisitManageBean) data.getExtras().getSerializable("returnPlanBean");//回访计划
                        if (type == TYPE_1) {//记录
                            if (null == cordDatas) {
                                cordDatas = new ArrayList<>();
                            }
                            if (null != item) {
                                cordDatas.add(item);
                            }
                        } else {//计划
                            if (null == visitDatas) {
                                visitDatas = new ArrayList<>();
                            }
                            if (null != item) {
                                visitDatas.add(item);
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Callback from BasePhotoFragment after a photo is taken or picked. The flag -2 and the slot
     * are stored with the local path, and any earlier photo in that slot is replaced.
     */
    @Override
    protected void setImage(int what, Bitmap bitmap, String imagePath) {
        PictureInfo pic = new PictureInfo();
        pic.setUrl(imagePath);
        pic.setFlag(-2);
        pic.setLocalType(what);
        localPicMap.put(what, pic);
        // For slot 1, showPic also resets the collect time to now and refreshes the address and
        // distances.
        showPic();
    }

    /**
     * 生成本地图片路径
     *
     * @param number
     */
    public String generatePhotoFile(int type, String number) {
        // Stores the name in the inherited fileName field, presumably for the base class to use,
        // and returns the full path under FileUtils.SDPATH. Each call gets a random UUID, for
        // example "customer" followed by a UUID and ".jpg".
        fileName = number + UUID.randomUUID() + ".jpg";
        return FileUtils.SDPATH + fileName;
    }

    /**
     * Button 0 opens the image full screen; button 1 clears the slot so a new photo can be taken.
     */
    private void showActionSheet(final int type, final String url) {
        ActionSheet.showSheet(getActivity(), new ActionSheet.OnActionSheetSelected() {

            @Override
            public void onClick(int whichButton) {
                switch (whichButton) {
                    case 0: //查看图片
                        Bundle bundle = new Bundle();
                        // Only the file name part of the URL is passed to the viewer, unlike the
                        // view-mode branch in deleteOrAddPic, which passes the URL unchanged.
                        bundle.putString("filePath", StringUtil.getRemoteFileName(url));
                        changeView(ViewPagerActivity.class, bundle);
                        break;
                    case 1://删除重拍
                        setDefPICs(type);
                        break;
                }
            }
        }, null);
    }

    /**
     * 设置无图时显示的图片
     */
    private void setDefPICs(int index) {
        // Removes the local photo and deletes its file, then clears both the server id and the URL
        // for the slot, so that save and uploadImage treat the slot as empty.
        PictureInfo pic = localPicMap.remove(index);
        if (pic != null) {
            FileUtils.delFile(pic.getUrl());
        }
        switch (index) {
            case 1:
            customerBean.setCustomer_pt_ids("");
            customerBean.setCustomer_pt_ids_url("");
                iv_customerphoto.setImageResource(R.drawable.icon_addphoto);
                break;
            case 2:
            customerBean.setCustomer_car_pt_ids("");
            customerBean.setCustomer_car_pt_ids_url("");
                iv_customerandcarphoto.setImageResource(R.drawable.icon_addphoto);
                break;
            case 3:
                customerBean.setMeals_pt_ids("");
                customerBean.setMeals_pt_ids_url("");
                iv_eat.setImageResource(R.drawable.icon_addphoto);
                break;
        }
    }

    /**
     * Records the business type and shows only the detail buttons it uses: type 0 gets existing,
     * expected and recommended; 1 gets repair; 3 gets fitting; 2, 4 and 5 get existing and
     * expected. Any other value changes visibility of nothing but still sets businessType.
     */
    private void hiddenViewBybusinessType(int type) {
        businessType = type;
        switch (type) {
            case 0:
                btn_old_car_info.setVisibility(View.VISIBLE);
                btn_old_excpect_carinfo.setVisibility(View.VISIBLE);
                btn_old_recommend_info.setVisibility(View.VISIBLE);
                btn_old_service.setVisibility(View.GONE);
                btn_old_fitting.setVisibility(View.GONE);
                break;
            case 1:
                btn_old_car_info.setVisibility(View.GONE);
                btn_old_excpect_carinfo.setVisibility(View.GONE);
                btn_old_recommend_info.setVisibility(View.GONE);
                btn_old_service.setVisibility(View.VISIBLE);
                btn_old_fitting.setVisibility(View.GONE);
                break;
            case 3:
                btn_old_car_info.setVisibility(View.GONE);
                btn_old_excpect_carinfo.setVisibility(View.GONE);
                btn_old_recommend_info.setVisibility(View.GONE);
                btn_old_service.setVisibility(View.GONE);
                btn_old_fitting.setVisibility(View.VISIBLE);
                break;
            case 2:
            case 4:
            case 5:
                btn_old_car_info.setVisibility(View.VISIBLE);
                btn_old_excpect_carinfo.setVisibility(View.VISIBLE);
                btn_old_recommend_info.setVisibility(View.GONE);
                btn_old_service.setVisibility(View.GONE);
                btn_old_fitting.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 查询老客户信息
     * @param customer_id
     */
    private void getOldCustomer(String customer_id) {
        // requestCode must be set before the request is sent so onResponse handles the reply as
        // customer info.
        requestCode = GET_CUSTOMER_INFO;
        PromptManager.showProgressDialog(getActivity(), "数据获取中...");
        HttpUtils httpUtils = HttpUtils.getInstance(getActivity());
        Map<String, String> mapParam = new HashMap<>();
        mapParam.put("user_id", ConfigManager.getStringValue(getActivity(), "userId"));
        mapParam.put("customer_id", customer_id);
        httpUtils.getOldCustomerInfo(JSON.toJSONString(mapParam), this, this);
    }

    /**
     * Runs after the base class handles the reply, and branches on the requestCode set when the
     * request was sent.
     */
    @Override
    protected void onResponse(BaseBean res) {
        super.onResponse(res);

        switch (requestCode) {
            // A successful save hands the customer back to the hosting activity with
            // operationStatus as the result code and closes it.
            case SAVE_CODE:
                Intent intent = new Intent();
                intent.putExtra("CustomerBean", customerBean);
                getActivity().setResult(operationStatus, intent);
                getActivity().finish();
                break;

            case GET_CUSTOMER_INFO:
                // An empty data string leaves the screen as it was; otherwise the customer is
                // rebuilt, tied to the current sell record and shown.
                String data = res.getData();
                if (!TextUtils.isEmpty(data)) {
                    customerBean = JSONObject.parseObject(data, CustomerBean.class);
                    customerBean.setSell_id(sellBean.getId());
                    hiddenViewBybusinessType(customerBean.getBusiness_type() - 1);
                    setValue(data);
                    showData();
                }
                break;

        }
    }

    /**
     * Parses the three nested car-info JSON strings (existing, expected, recommended) into the
     * beans for the current businessType and stores them back on customerBean. businessType must
     * already be set, and each parse reads the whole JSON again.
     */
    private void setValue(String data) {
        String n_car_info = JSON.parseObject(data).getString("n_car_info");
        String h_car_info = JSON.parseObject(data).getString("h_car_info");
        String s_car_info = JSON.parseObject(data).getString("s_car_info");
        // Only type 0 uses the recommended-truck data; types 1 and 3 use only the existing-info
        // string.
        if (businessType == 0) {
            mRecommendTurckBean = JSONObject.parseObject(s_car_info, RecommendTruckBean.class);
            mcarExitingTruckBean = JSONObject.parseObject(n_car_info, ExistingTruckBean.class);//已有车
            mCarExpecTruckBean = JSONObject.parseObject(h_car_info, ExpectTruckBean.class);//期望车
            customerBean.setN_car_info(mcarExitingTruckBean);
            customerBean.setH_car_info(mCarExpecTruckBean);
            customerBean.setS_car_info(mRecommendTurckBean);
        } else if (businessType == 1) {
            repairBean = JSONObject.parseObject(n_car_info, RepairBean.class);
            customerBean.setN_car_info(repairBean);
        } else if (businessType == 2) {
            mAnchoredExistTruckBean = JSONObject.parseObject(n_car_info, AnchoredExistTruckBean.class);
            mAnchoredExpectTruckBean = JSONObject.parseObject(h_car_info, AnchoredExpectTruckBean.class);
            customerBean.setN_car_info(mAnchoredExistTruckBean);
            customerBean.setH_car_info(mAnchoredExpectTruckBean);
        } else if (businessType == 3) {
            fittingBean = JSONObject.parseObject(n_car_info, FittingBean.class);
            customerBean.setN_car_info(fittingBean);
        } else if (businessType == 4) {
            insuranceExistTruckBean = JSONObject.parseObject(n_car_info, InsuranceExistTruckBean.class);
            mInsuranceExpectTruckBean = JSONObject.parseObject(h_car_info, InsuranceExpectTruckBean.class);
            customerBean.setN_car_info(insuranceExistTruckBean);
            customerBean.setH_car_info(mInsuranceExpectTruckBean);
        } else if (businessType == 5) {
            carLoanExistTruckBean = JSONObject.parseObject(n_car_info, CarLoanExistTruckBean.class);
            mCarLoanExpectTruckBean = JSONObject.parseObject(h_car_info, CarLoanExpectTruckBean.class);
            customerBean.setN_car_info(carLoanExistTruckBean);
            customerBean.setH_car_info(mCarLoanExpectTruckBean);
        }
    }


    /**
     * Validates, optionally uploads photos, copies the distances, location and visits onto
     * customerBean, and then either returns it to the activity (offline) or posts it to the
     * server. When photos still need uploading it returns early and is called again from the
     * upload callback.
     */
    public void save() {
        if(TextUtils.isEmpty(tv_client_name.getText().toString())){
            PromptManager.showToast(getActivity(), "请选择客户");
        }else if (localPicMap.get(1) == null && HyUtil.isEmpty(customerBean.getCustomer_pt_ids()) && HyUtil.isEmpty(customerBean.getCustomer_pt_ids_url())) {
            PromptManager.showToast(getActivity(), "请添加客户合影");
        } else{
            /**
             * 离线保存：当前无网络且单据处于 zxz 状态
             */
            boolean isLocal = !HyUtil.isNetConect(getActivity()) && TextUtils.equals(sellBean.getCheck_status(), getString(R.string.zxz));
            // Offline save keeps the local file paths in the URL fields instead of uploading, so
            // that localPicMap can be attached for a later upload.
            if (isLocal) {
                for (Map.Entry<Integer, PictureInfo> entry : localPicMap.entrySet()) {
                    switch (entry.getKey()) {
                        case 1:
                            customerBean.setCustomer_pt_ids_url(entry.getValue().getUrl());
                            break;
                        case 2:
                            customerBean.setCustomer_car_pt_ids_url(entry.getValue().getUrl());
                            break;
                        case 3:
                            customerBean.setMeals_pt_ids_url(entry.getValue().getUrl());
                            break;
                    }
                }
            } else {
                // A true result means an upload has started; its callback calls save again once
                // every photo has a server id.
                if (uploadImage()) {//多图上传
                    return;
                }
            }
            customerBean.setSell_id(sellBean.getId());
            customerBean.setSell_type(2);
            // The label text ends in a two-character unit written by setDistance, such as
            // "3.25KM", so cutting the last two characters leaves "3.25" for Float.valueOf.
            if (TextUtils.isEmpty(tv_track_distance.getText().toString().trim())) {
                customerBean.setLocus_distance(0.0f);
            } else {
                String locus_distance = tv_track_distance.getText().toString().trim();
                customerBean.setLocus_distance(Float.valueOf(locus_distance.substring(0, locus_distance.length() - 2)));
            }
            String line_distance = tv_ine_distance.getText().toString().trim();
            if (TextUtils.isEmpty(line_distance)) {
                customerBean.setLine_distance(0.0f);
            } else {
                Float fdis = Float.valueOf(line_distance.substring(0, line_distance.length() - 2));
                customerBean.setLine_distance(fdis);
            }
            customerBean.setLocation(tv_map_location.getText().toString().trim());
            if (localPicMap.get(1) != null) {
                customerBean.setCustomer_pt_ids_url(localPicMap.get(1).getUrl());
            }
            /**
             * setLatitude   setLongitude getLocation 方案开始时已经设值 operationStatus=3 不用操作
             */
            if (operationStatus == 4) {
                // New customers need coordinates. Without a fix, the label is cleared, location is
                // restarted and save stops, so the user has to tap save again.
                if (ginfo != null) {
                    customerBean.setLatitude(Double.parseDouble(ginfo.getLatitude()));
                    customerBean.setLongitude(Double.parseDouble(ginfo.getLongitude()));
                } else {
                    PromptManager.showToast(getActivity(), "定位失败,请重试。。。。");
                    tv_map_location.setText("");
                    if (locationUtils == null) {
                        locationUtils = new LocationUtils(getActivity(), this);
                    }
                    locationUtils.startLocation();
                    return;
                }
            }
            // HyUtil.isNoEmpty guards the null case; plans and records gathered in this session
            // replace the lists on the bean only when present.
            if (HyUtil.isNoEmpty(visitDatas) && visitDatas.size() > 0) {
                customerBean.setReturn_plan(visitDatas);
            }
            if (HyUtil.isNoEmpty(cordDatas) && cordDatas.size() > 0) {
                customerBean.setReturn_record(cordDatas);
            }
            customerBean.setCollect_time(tv_collect_time.getText().toString());
            // 停止定位
            if (null != locationUtils) {
                // Location stops here so no later callback changes ginfo or the labels while the
                // save is in flight.
                locationUtils.onDestroy();
                locationUtils = null;
            }
            // With no network the coordinates are taken from the last stored GPS point for the
            // sell record, and needserch flags that the address still has to be looked up.
            if (!HyUtil.isNetConect(getActivity())) {//没有网络，取最后一个GPS点，并标记需要查询地址
                customerBean.setNeedserch(1);
                GpsInfo info = GpsUtils.getInstance(getActivity()).getLastGps(sellBean.getId(), 1);
                if (info != null) {
                    customerBean.setLatitude(Double.parseDouble(info.getLatitude()));
                    customerBean.setLongitude(Double.parseDouble(info.getLongitude()));
                }
            }
            if (isLocal) {//离线条件，
                // The local id is the current time in milliseconds; isUpload, localPicMap and
                // sell_type let the receiver store the record and upload it later.
                Intent intent = new Intent();
                customerBean.setIsUpload(1);
                customerBean.setLocalPicMap(localPicMap);
                customerBean.setLocalID(System.currentTimeMillis());
                customerBean.setSell_type(2);
                intent.putExtra("CustomerBean", customerBean);
                getActivity().setResult(operationStatus, intent);
                getActivity().finish();
            } else {
                // As with getOldCustomer, requestCode is set before the call so onResponse handles
                // this reply as a save.
                requestCode = SAVE_CODE;
                PromptManager.showProgressDialog(getActivity(), "正在保存老客户信息...");
                HttpUtils.getInstance(getActivity()).appSaveOldCustomer(JSON.toJSONString(customerBean), this, this);
            }
        }
    }

    /**
     * 判断是否有图片，有图片就上传
     */
    private boolean uploadImage() {
        // Builds the list of slots whose server id is still empty. It returns false when nothing
        // needs uploading, so a second call from the callback goes straight on with the save.
        if (localPicMap.size() > 0) {
            PromptManager.showProgressDialog(getActivity(), "正在上传数据，请稍等...");
            final List<PictureInfo> picList = new ArrayList<>();
            for (Map.Entry<Integer, PictureInfo> entry : localPicMap.entrySet()) {
                switch (entry.getKey()) {
                    case 1:
                        // A slot that already has a server id is skipped, which keeps a photo from
                        // being uploaded twice when save runs again.
                        if (!TextUtils.isEmpty(customerBean.getCustomer_pt_ids())) continue;
                        picList.add(entry.getValue());
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(customerBean.getCustomer_car_pt_ids())) continue;
                        picList.add(entry.getValue());
                        break;
                    case 3:
                        if (!TextUtils.isEmpty(customerBean.getMeals_pt_ids())) continue;
                        picList.add(entry.getValue());
                        break;
                }
            }
            if (picList.size() <= 0) return false;
            MultiFileManager manager = new MultiFileManager(getActivity(), picList, new MultiFileManager.IFileUploadListener() {

                @Override
                public void onResult(List<UploadFileResultBean> successList, List<UploadFileBean> failList) {
                    PromptManager.closeProgressDialog();
                    // If any file failed, the dialog closes and nothing else happens; the user has
                    // to tap save again.
                    if (HyUtil.isEmpty(failList)) {
                        for (PictureInfo picInfo : picList) {
                            if (picInfo != null) {
                                switch (picInfo.getLocalType()) {
                                    case 1:
                                        customerBean.setCustomer_pt_ids(picInfo.getKey());
                                        break;
                                    case 2:
                                        customerBean.setCustomer_car_pt_ids(picInfo.getKey());
                                        break;
                                    case 3:
                                        customerBean.setMeals_pt_ids(picInfo.getKey());
                                        break;
                                }
                            }
                        }
                        save();
                    }
                }
            });
            manager.startUploadFiles();
            return true;
        }
        return false;
    }

    /**
     * Shows the current address, falling back to the collection service's last fix when ginfo has
     * no address. A missing address starts a reverse lookup; the label is cleared when there is no
     * network, and the distances are always recomputed.
     */
    private void updateAddress() {
        /**
         * 如果没有可用的GPS点或地址，那么就取service获取的点.
         */
        if (null == ginfo || StringUtil.isEmpty(ginfo.getAddress())) {
            ginfo=GPSCollectService.getLastAMapLocation();
        }
        if (ginfo != null &&!StringUtil.isEmpty(ginfo.getAddress()))
        {
            tv_map_location.setText(ginfo.getAddress());
        }
        if (ginfo == null) {
            PromptManager.showErrorToast(getActivity(), "定位信息获取失败！");
        } else if (StringUtil.isEmpty(ginfo.getAddress())) {// ginfo:newdatas数据,customerBean：便于保存到本地数据
            customerBean.setNeedserch(1);
            serchAddress();
        }
        if (!HyUtil.isNetConect(getActivity())) {//没有网络时清空地址
            tv_map_location.setText("");
        }
        setDistance();
    }


    /**
     * Copies the customer's fields into the labels. Distances, location and photos are shown only
     * when the customer was not just re-chosen.
     */
    private void showData() {
        if (null != customerBean) {
            tv_client_name.setText(customerBean.getCustomer_name());
            // business_type is one-based, so a value of 0 or one above the array length would
            // throw here.
            tv_business_type.setText(getResources().getStringArray(R.array.business_type)[customerBean.getBusiness_type() - 1]);
            tv_customer_properties.setText("老客户");
            tv_go_time.setText(customerBean.getGo_time());
            tv_contacts.setText(customerBean.getLinkman());
            tv_contacts_number.setText(customerBean.getPhone1());
            tv_contacts_number2.setText(customerBean.getPhone2());
            tv_enterprise_property.setText(customerBean.getCompany_nation());
            tv_collect_time.setText(customerBean.getCollect_time());
            tv_id_card.setText(customerBean.getCard());
            tv_nation.setText(customerBean.getNation());
            // A birthday of 1970-01-01 stands for none, so the label is left as it is.
            if(!TextUtils.equals(customerBean.getBirthday(), "1970-01-01")){//没有生日 1970-01-01
                tv_birthdy.setText(customerBean.getBirthday());
            }
            tv_sex.setText(customerBean.getSex());
            tv_addrss.setText(customerBean.getCommon_address());
            tv_detail_addrss.setText(customerBean.getDetail_address());
            if (!isChooseCus) {//如果重新选择了客户，不回显之前的距离、地址和图片
                // The unit is appended from R.string.km; save later strips the last two characters
                // of these labels to get the number.
                tv_ine_distance.setText(String.valueOf(customerBean.getLine_distance()) + getString(R.string.km));
                tv_track_distance.setText(String.valueOf(customerBean.getLocus_distance()) + getString(R.string.km));
                tv_map_location.setText(String.valueOf(customerBean.getLocation()));
                showPic();
            }
        }
    }

    /**
     * 显示图片（客户合影为新拍照片时，重新获取采集时间、地址和距离）
     */
    private void showPic() {
        // For each of the three slots a local photo wins over the stored URL. An empty string is
        // passed when neither exists.
        if (null != customerBean) {
            String custUrl = "";
            // A new customer photo means a new visit: the collect time becomes now and
            // updateAddress refreshes the location and distances.
            if(localPicMap.get(1)!=null){
                custUrl = localPicMap.get(1).getUrl();
                tv_collect_time.setText(DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm:ss"));
                updateAddress();
            } else if (HyUtil.isNoEmpty(customerBean.getCustomer_pt_ids_url())) {
                // An existing server photo keeps the stored collect time rather than the current
                // one.
                tv_collect_time.setText(customerBean.getCollect_time());
                custUrl = customerBean.getCustomer_pt_ids_url();
            }
            ComUtil.displayImage(iv_customerphoto, custUrl);

            String custCar = "";
            if(localPicMap.get(2)!=null){
                custCar = localPicMap.get(2).getUrl();
            } else if (HyUtil.isNoEmpty(customerBean.getCustomer_car_pt_ids_url())) {
                custCar = customerBean.getCustomer_car_pt_ids_url();
            }
            ComUtil.displayImage(iv_customerandcarphoto, custCar);

            String custEast = "";
            if(localPicMap.get(3)!=null){
                custEast = localPicMap.get(3).getUrl();
            } else if (HyUtil.isNoEmpty(customerBean.getMeals_pt_ids_url())) {
                custEast = customerBean.getMeals_pt_ids_url();
            }
            ComUtil.displayImage(iv_eat, custEast);
        }
    }

    /**
     * 获取保存图片的信息
     * @param picUrl
     * @return
     */
    private ImageBean getImageBean(String picUrl) {
        // Returns null for a null or empty path, otherwise a bean holding only the local path.
        ImageBean imageBean = null;
        if (HyUtil.isEmpty(picUrl)) return imageBean;
        imageBean = new ImageBean();
        imageBean.setLocPath(picUrl);
        return imageBean;
    }

    /**
     * Location callback: error code 0 means a valid fix, which replaces ginfo; failed fixes leave
     * the previous ginfo in place.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation.getErrorCode() == 0) {
            ginfo=new GpsInfo();
            ginfo.setLongitude(amapLocation.getLongitude());
            ginfo.setLatitude(amapLocation.getLatitude());
            ginfo.setAddress(amapLocation.getAddress());
            // When the fix has no address, the record is flagged and a reverse lookup runs from
            // coordinates.
            if (TextUtils.isEmpty(amapLocation.getAddress())) {// 没有地址时根据坐标查询
                customerBean.setNeedserch(1);
                serchAddress();
            }
        }
    }

    /**
     * Checks that the name, contact and first phone are filled, showing an error and stopping at
     * the first one that is empty. It then builds a visit item for the customer and opens the
     * new-visit screen with TONEWVISIT.
     */
    private void toVist( int type) {
        Bundle bundle_plan = new Bundle();
        ReturnVisitManageBean item = new ReturnVisitManageBean();
        String name = tv_client_name.getText().toString().trim();
        if (HyUtil.isEmpty(name)) {
            PromptManager.showErrorToast(getActivity(), "请输入客户名称....");
        } else {
            item.setCustomer_name(name);
            String contactPerson = tv_contacts.getText().toString().trim();
            if (HyUtil.isEmpty(contactPerson)) {
                PromptManager.showErrorToast(getActivity(), "请输入联系人.....");
            } else {
                item.setLinkman(contactPerson);
                String phone1 = tv_contacts_number.getText().toString().trim();
                String phone2 = tv_contacts_number2.getText().toString().trim();
                String businessName = tv_business_type.getText().toString().trim();
                if (HyUtil.isEmpty(phone1)) {
                    PromptManager.showErrorToast(getActivity(), "请输入联系方式一....");
                } else {
                    item.setPhone1(phone1);
                    item.setPhone2(phone2);
                    item.setBusiness_name(businessName);
                    item.setReturn_person_name(ConfigManager.getStringValue(getActivity(), "name"));
                    item.setOperate_time(DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm:ss"));
                    // Customer id priority: the customer's own old-customer id, then the picked
                    // list entry, then customer_id, and finally the record's own id. The first one
                    // greater than 0 is used.
                    if (null != customerBean && customerBean.getOwn_old_customer_id() > 0) {//老客户操作
                        item.setCustomer_id(customerBean.getOwn_old_customer_id());
                    } else if (null != sortBean && sortBean.getId() > 0) {//选择老客户
                        item.setCustomer_id(sortBean.getId());
                    } else if (null != customerBean && customerBean.getCustomer_id() > 0) {//老客户重新选择客户回显潜在列表id
                        item.setCustomer_id(customerBean.getCustomer_id());
                    } else {//新客户操作
                        item.setCustomer_id(customerBean.getId());
                    }
                    // Integer.valueOf throws if the stored "userId" is missing or not numeric.
                    item.setUser_id(Integer.valueOf(ConfigManager.getStringValue(getActivity(), "userId")));
                    bundle_plan.putSerializable("ReturnVisitManageBean", item);
                    bundle_plan.putSerializable("TYPE", type);
                    changeViewForResult(NewVisitingPlanActivity.class, bundle_plan, TONEWVISIT);
                }
            }
        }
    }
    /**
     * Reverse-geocodes the current fix, or the last stored GPS point of the sell record, into an
     * address. With no sell id the location label is just cleared.
     */
    private void serchAddress() {
        LogUtil.info(Constants.LOG_TAG, "address=2131231059    sell_id=" + sellId);
        LatLonPoint point = null;
        if (sellId > 0) {
            final GpsInfo info = GpsUtils.getInstance(getContext()).getLastGps(sellId, 1);
            // The live fix is preferred over the stored point; if neither exists, no lookup is
            // made.
            if (ginfo!= null) {
                point = new LatLonPoint(Double.parseDouble(ginfo.getLatitude()), Double.parseDouble(ginfo.getLongitude()));
            } else if (info != null) {
                point = new LatLonPoint(Double.valueOf(info.getLatitude()), Double.valueOf(info.getLongitude()));
            }
            if (null != point) {
                GpsUtils.getInstance(getActivity()).getAddressByLocation(point, new GpsUtils.OnAddressResultLinstener() {

                    @Override
                    public void onResult(String result) {
                        // An empty result changes nothing. A non-empty one clears needserch,
                        // stores the address on ginfo (adopting the stored point if ginfo was
                        // null) and updates the label and distances.
                        if (HyUtil.isNoEmpty(result)) {
                            customerBean.setNeedserch(0);
                            if (null == ginfo) {
                                ginfo = info;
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



    /**
     * 计算直线 && 路线
     */
    private void setDistance() {
        // Straight line: from the sell record's first stored GPS point to the current fix, or to
        // the last stored point if there is no fix. Track: the last point's total distance, but
        // never less than the straight line. Both are in metres, divided by 1000 and suffixed with
        // two letters.
        float size = 0f;
        GpsInfo startInfo = GpsUtils.getInstance(getActivity()).getFirstGps(sellBean.getId(), 1);
        GpsInfo endInfo = GpsUtils.getInstance(getActivity()).getLastGps(sellBean.getId(), 1);
        // With no starting point both labels show zero; the track label may still be overwritten
        // below when an end point exists.
        if (startInfo == null) {//直线
            tv_ine_distance.setText("0.0KM");
            tv_track_distance.setText("0.0Km");
        } else {
            if (null != ginfo) {//当前定位作为终点
                size = AMapUtils.calculateLineDistance(
                        new LatLng(startInfo.getDLatitude(), startInfo.getDLongitude()),
                        new LatLng(Double.parseDouble(ginfo.getLatitude()), Double.parseDouble(ginfo.getLongitude())));
                // calculateLineDistance gives metres, for example 2500 m becomes 2.5 before
                // formatting and "KM" is appended.
                tv_ine_distance.setText(DataFormatUtil.floatFormatTwo(size/1000)+"KM");
            } else if (endInfo != null) {//最后一个GPS点作为终点
                size = AMapUtils.calculateLineDistance(
                        new LatLng(startInfo.getDLatitude(), startInfo.getDLongitude()),
                        new LatLng(endInfo.getDLatitude(), endInfo.getDLongitude()));
                tv_ine_distance.setText(DataFormatUtil.floatFormatTwo(size/1000)+"KM");
            }
        }//路程
        if (endInfo == null) {
            tv_track_distance.setText("0.0KM");
        } else {
            float total_distance = endInfo.getTotal_distance();
            // A track shorter than the straight line is replaced by the straight line: a total of
            // 1800 m against a line of 2500 m shows 2.5.
            if(total_distance >= size){
                tv_track_distance.setText(DataFormatUtil.floatFormat(total_distance / 1000) + "KM");
            }else{
                tv_track_distance.setText(DataFormatUtil.floatFormat(size / 1000) + "KM");
            }
        }
    }

    /**
     * Waits three seconds on a background thread, then on the UI thread shows the address cached
     * under "address" in ConfigManager, or a failure toast if none is cached.
     */
    private void getCacheAddress() {
        new Thread(new Runnable() {//延时3秒后读取缓存地址
            @Override
            public void run() {
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Skips the UI update if the fragment has lost its activity or the activity is
                // finishing during the delay.
                if (OldClientFragment.this.getActivity()!=null&&!getActivity().isFinishing()) {
                    OldClientFragment.this.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String mCacheAddress = ConfigManager.getStringValue(mContext, "address");
                            if (!StringUtil.isEmpty(mCacheAddress)) {
                                PromptManager.showToast(OldClientFragment.this.getActivity(), "获取缓存地址成功！如果误差过大，请打开网络重新定位！");
                                tv_map_location.setText(mCacheAddress);
                            } else {
                                PromptManager.showToast(OldClientFragment.this.getActivity(), "获取缓存地址失败，请重试！");
                            }
                        }
                    });
                }

            }
        }).start();
    }
}
