/*
 * Collects one road-show vehicle's details (brand, type, category, VIN, plate, compulsory and
 * commercial insurance, validity dates, driver and remark) and returns them to the calling screen
 * as a RoadShowTruckBean. Launch extras decide three things: whether an existing record is
 * prefilled, whether the form is read-only, and whether the plate rule applies. Brand, type and
 * category lists come from HttpUtils: each request first stores its code in the inherited
 * REQUEST_CODE, and onResponse uses that code to choose the handler that opens a selection dialog.
 * The VIN comes back from ChooseVinActivity through onActivityResult, and save validates the form
 * before finishing with result code 200.
 */
package com.melrotra.erp.ui.roadshow;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.roadshow.RoadShowTruckBean;
import com.melrotra.erp.bean.roadshow.VIN;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.newly.bean.BaseDataBean;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.MyTimeDialog;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.SellBaseDataDialog;
import com.melrotra.erp.ui.meeting.ChooseVinActivity;
import com.melrotra.erp.utils.DateUtil;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.InputLowerToUpper;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.utils.StringUtil;
import com.melrotra.erp.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 展示车辆
 */
public class ShowTruckActivity extends BaseActivity {

    /**
     * GETBRAND, GETTYPE and GETCATGORY are written into the inherited REQUEST_CODE just before
     * each lookup request, so that onResponse can tell which list a reply holds.
     */
    public static final int GETBRAND = 0x12345;// 品牌
    public static final int GETTYPE = 0x12346;// 车辆类型
    public static final int GETCATGORY = 0x12347;// 车辆类别
    public static final int GETVIN = 0x12348;// VIN
    private TextView et_brand, tv_truck_type, tv_truck_category, et_vin;// 车辆品牌，类型，类别，VIN
    private TextView tv_insurance_startdate, tv_insurance_enddate;// 保险起始，保险终止

    private EditText et_jiaoqiang_insurancefee;// 交强险保费
    private EditText et_commercial_insurancefee;// 商业险保费
    private EditText et_jiaoqiang_insurance_number;// 交强险单号
    private EditText et_commercial_insurance_number;// 商业险单号
    private EditText et_driver;// 驾驶员
    private EditText et_note;// 备注
    private EditText et_licenseplate;// 车牌号
    private List<BaseDataBean> brandDatas;
    private List<BaseDataBean> categoryDatas;
    private List<BaseDataBean> typsDatas;
    /**
     * Car id sent back as car_id. It comes from the prefilled bean or from the VIN picker result,
     * whichever was set last.
     */
    private int vinId;
    /**
     * Record being edited, or null for a new vehicle. When it is non-null, save marks its result
     * with oldShowTruck.
     */
    private RoadShowTruckBean bean;
    /**
     * Currently chosen lookup items. carType must be non-null before categories can be requested,
     * because its id filters the category list.
     */
    private BaseDataBean carBrand;
    private BaseDataBean carType;
    private BaseDataBean carCategory;
    /**
     * Long forms of the insurance dates. They are kept in step with the date labels by the picker
     * callbacks and are copied into the result as they are.
     */
    private long startTime, endTime;
    private LinearLayout linear_insurance;
    private LinearLayout llyMain;
    private LinearLayout layout_agree;
    /**
     * 会场申请标识
     */
    private String meetingapplyCode = "";
    /**
     * 展车信息不可编辑
     */
    private int notEdit;
    /**
     * 展车填充位置
     */
    private int position;
    /**
     * 展车是列表标识
     */
    private String isItem;

    private String isNumber;
    /**
     * VIN id list received under C_FLAG. It is passed unchanged to ChooseVinActivity under the
     * same key.
     */
    private ArrayList<Integer> vinIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showtruck);
        // All launch options travel inside one nested Bundle under the key "bundle". Without it,
        // every field keeps its default: new record, editable, no meeting code.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            bean = (RoadShowTruckBean) bundle.getSerializable("roadshowTruckBean");
            meetingapplyCode = bundle.getString("meetingapply");
            // notEdit stays 0 unless the extra is present. Only the value 0x190 switches the form
            // to read-only in initView.
            if (bundle.getSerializable("notEdit") != null) {
                notEdit = (Integer) bundle.getSerializable("notEdit");
            }
            if (bundle.getSerializable("position") != null) {
                position = (Integer) bundle.getSerializable("position");
            }
            // Only the exact string "isItem" makes save echo position back to the caller.
            isItem = (String) bundle.getSerializable("isItem");
            vinIds = bundle.getIntegerArrayList("C_FLAG");
        }
        initView();

    }

    /* (non-Javadoc)
     * @see com.melrotra.erp.ui.BaseActivity#initView()
     */
    @Override
    public void initView() {
        loadingBottonView();
        et_brand = (TextView) findViewById(R.id.et_brand);
        tv_truck_type = (TextView) findViewById(R.id.tv_truck_type);
        tv_truck_category = (TextView) findViewById(R.id.tv_truck_category);
        et_vin = (TextView) getViewAndClick(R.id.et_vin);
        et_licenseplate = (EditText) findViewById(R.id.et_licenseplate);
        et_jiaoqiang_insurance_number = (EditText) findViewById(R.id.et_jiaoqiang_insurance_number);
        et_jiaoqiang_insurancefee = (EditText) findViewById(R.id.et_jiaoqiang_insurancefee);
        et_commercial_insurance_number = (EditText) findViewById(R.id.et_commercial_insurance_number);
        et_commercial_insurancefee = (EditText) findViewById(R.id.et_commercial_insurancefee);
        tv_insurance_startdate = (TextView) findViewById(R.id.tv_insurance_startdate);
        tv_insurance_enddate = (TextView) findViewById(R.id.tv_insurance_enddate);
        et_driver = (EditText) findViewById(R.id.et_driver);
        et_note = (EditText) findViewById(R.id.et_note);
        linear_insurance = (LinearLayout) findViewById(R.id.linear_insurance);
        layout_agree = (LinearLayout) findViewById(R.id.layout_agree);
        llyMain = (LinearLayout) getView(R.id.showTruck_llyMain);

        // With no meeting code, the date labels and the insurance block are shown. With a code,
        // only the insurance block is made visible.
        if (TextUtils.isEmpty(meetingapplyCode) && !"Meeting".equals(meetingapplyCode)) {
            tv_insurance_startdate.setVisibility(View.VISIBLE);
            tv_insurance_enddate.setVisibility(View.VISIBLE);
            linear_insurance.setVisibility(View.VISIBLE);
        } else {
            linear_insurance.setVisibility(View.VISIBLE);
        }


        //设置车牌号 转换大写
        et_licenseplate.setTransformationMethod(new InputLowerToUpper());
        tv_truck_type.setOnClickListener(this);
        tv_truck_category.setOnClickListener(this);
        tv_insurance_startdate.setOnClickListener(this);
        tv_insurance_enddate.setOnClickListener(this);
        et_brand.setOnClickListener(this);
        // Read-only mode clears focus and disables focus or clicks on every input, so neither the
        // keyboard nor the pickers can change the prefilled values.
        if (notEdit == 0x190) {//不可编辑
            setTitle(getString(R.string.show_car_infos));
            hideBottomBtn(false, true, true);
            setBottonContext(getString(R.string.save), getString(R.string.submit));
            et_brand.clearFocus();
            et_brand.setFocusable(false);
            et_brand.setEnabled(false);
            tv_truck_type.setClickable(false);
            tv_truck_category.setClickable(false);
            et_vin.clearFocus();
            et_vin.setFocusable(false);
            et_vin.setClickable(false);
            et_vin.setEnabled(false);
            et_licenseplate.clearFocus();
            et_licenseplate.setFocusable(false);
            et_jiaoqiang_insurance_number.clearFocus();
            et_jiaoqiang_insurance_number.setFocusable(false);
            et_jiaoqiang_insurancefee.clearFocus();
            et_jiaoqiang_insurancefee.setFocusable(false);
            et_commercial_insurance_number.clearFocus();
            et_commercial_insurance_number.setFocusable(false);
            et_commercial_insurancefee.clearFocus();
            et_commercial_insurancefee.setFocusable(false);
            tv_insurance_startdate.clearFocus();
            tv_insurance_startdate.setClickable(false);
            tv_insurance_enddate.setClickable(false);
            et_driver.clearFocus();
            et_driver.setFocusable(false);
            et_note.clearFocus();
            et_note.setFocusable(false);
        } else {
            setTitle(getString(R.string.add_show_car_info));
            hideBottomBtn(false, false, false);
            setBottonContext(getString(R.string.save), getString(R.string.cancle));
        }

        // With no connection, the empty-data layout is shown over llyMain, but the form is still
        // filled below.
        if (!HyUtil.isNetConect(this)) {
            showNoDataLly(llyMain);
        }
        String vin = et_vin.getText().toString();

        // Prefill from the edited record. The three lookup beans are rebuilt from the stored ids
        // and names so that getCategory can still use carType's id without a fresh type selection.
        if (bean != null) {
            vinId = bean.getCar_id();
            et_brand.setText(bean.getCar_brand_name());
            tv_truck_type.setText(bean.getCar_type_name());
            tv_truck_category.setText(bean.getCar_category_name());
            et_vin.setText(bean.getVin());
            et_licenseplate.setText(bean.getLicense_plate());
            et_jiaoqiang_insurance_number.setText(bean.getJqx_number());
            if (HyUtil.isNoEmpty(bean.getJqx_bao_fee() + ""))
                et_jiaoqiang_insurancefee.setText(bean.getJqx_bao_fee());
            et_commercial_insurance_number.setText(bean.getSyx_number());
            if (HyUtil.isNoEmpty(bean.getSyx_bao_fee() + ""))
                et_commercial_insurancefee.setText(bean.getSyx_bao_fee());
            tv_insurance_startdate.setText(bean.getInsure_valid_start_time());
            tv_insurance_enddate.setText(bean.getInsure_valid_end_time());
            et_driver.setText(bean.getDriver());
            et_note.setText(bean.getRemark());
            startTime = bean.getStartTime();
            endTime = bean.getEndTime();
            carBrand = new BaseDataBean();
            // Ids are stored as strings and parsed only when non-empty. Otherwise setId is skipped
            // and only the name is kept.
            if (HyUtil.isNoEmpty(bean.getCar_brand_id())) {
                carBrand.setId(Integer.valueOf(bean.getCar_brand_id()));
            }
            carBrand.setName(bean.getCar_brand_name());
            carType = new BaseDataBean();
            if (HyUtil.isNoEmpty(bean.getCar_type_id())) {
                carType.setId(Integer.valueOf(bean.getCar_type_id()));
            }
            carType.setName(bean.getCar_type_name());
            carCategory = new BaseDataBean();
            if (HyUtil.isNoEmpty(bean.getCar_category_id())) {
                carCategory.setId(Integer.valueOf(bean.getCar_category_id()));
            }
            carCategory.setName(bean.getCar_category_name());
        }
        // One filter instance serves both fee fields. Its only state is the compiled digit
        // pattern, so nothing carries over from one field to the other.
        InputFilter[] filters = {new EditInputFilter()};
        et_jiaoqiang_insurancefee.setFilters(filters);
        et_commercial_insurancefee.setFilters(filters);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.et_vin:
                Bundle bundle = new Bundle();
                bundle.putIntegerArrayList("C_FLAG", vinIds);
                // Request code 606 is matched in onActivityResult to read the picked VIN.
                changeViewForResult(ChooseVinActivity.class, bundle, 606);
                break;
            case R.id.tv_insurance_startdate:// 起始日期
                MyTimeDialog starttimeChoiceDialog = new MyTimeDialog(this,
                        R.style.MyListDialog);
                starttimeChoiceDialog.setImpGetDate(new MyTimeDialog.ImpGetDate() {
                    @Override
                    public void getDate(String strTime) {
                        tv_insurance_startdate.setText(strTime);
                        // The long value is updated together with the label, because save copies
                        // startTime directly and never re-parses the label text.
                        startTime = DateUtil.StringTolongT(strTime);
                    }
                });
                starttimeChoiceDialog.show();
                // The dialog is shown first and then given the current label text, so it opens at
                // the date already chosen.
                starttimeChoiceDialog.setBaythdy(true);
                starttimeChoiceDialog.setDate(tv_insurance_startdate.getText()
                        .toString());
                break;
            case R.id.tv_insurance_enddate:// 终止日期
                MyTimeDialog endtimeChoiceDialog = new MyTimeDialog(this,
                        R.style.MyListDialog);
                endtimeChoiceDialog.setImpGetDate(new MyTimeDialog.ImpGetDate() {
                    @Override
                    public void getDate(String strTime) {
                        tv_insurance_enddate.setText(strTime);
                        // Same pairing as the start date: the label and endTime must change
                        // together.
                        endTime = DateUtil.StringTolongT(strTime);
                    }
                });
                endtimeChoiceDialog.show();
                endtimeChoiceDialog.setBaythdy(true);
                endtimeChoiceDialog.setDate(tv_insurance_enddate.getText()
                        .toString());
                break;
            case R.id.et_brand:
                getBrand();
                break;
            case R.id.tv_truck_type:
                getType();
                break;
            case R.id.tv_truck_category:
                getCategory();
                break;
            case R.id.layout_agree:
                save();
                break;
            // Cancel only clears the visible texts; see hoverView.
            case R.id.layout_disagree:
                hoverView();
                break;
            default:
                break;
        }

    }

    private void getBrand() {
        // REQUEST_CODE is set before the call. If another lookup starts before this reply arrives,
        // the later code decides how both replies are routed.
        REQUEST_CODE = GETBRAND;
        HttpUtils httpUtils = HttpUtils.getInstance(context);
        PromptManager.showProgressDialog(this, "正在加载中，请稍等...");
        httpUtils.getBrand(this, this);
    }

    private void getType() {
        REQUEST_CODE = GETTYPE;
        HttpUtils httpUtils = HttpUtils.getInstance(context);
        PromptManager.showProgressDialog(this, "正在加载中，请稍等...");
        httpUtils.getType(this, this);
    }

    private void getCategory() {
        // The category list depends on the chosen type's id, so a type must be selected first,
        // either through the type dialog or through the prefilled bean.
        if (carType == null) {
            PromptManager.showErrorToast(context, "请先选择车辆类别");
            return;
        }

        REQUEST_CODE = GETCATGORY;
        PromptManager.showProgressDialog(this, "正在加载中，请稍等...");
        HttpUtils httpUtils = HttpUtils.getInstance(context);
        httpUtils.getCatgory(carType.getId(), this, this);
    }

    /**
     * Resets every input to empty text. vinId, startTime, endTime and the chosen lookup beans keep
     * their values, so a following save still carries them.
     */
    private void hoverView() {
        et_brand.setText("");
        tv_truck_type.setText("");
        tv_truck_category.setText("");
        et_vin.setText("");
        et_licenseplate.setText("");
        et_jiaoqiang_insurance_number.setText("");
        et_jiaoqiang_insurancefee.setText("");
        et_commercial_insurance_number.setText("");
        et_commercial_insurancefee.setText("");
        tv_insurance_startdate.setText("");
        tv_insurance_enddate.setText("");
        et_driver.setText("");
        et_note.setText("");
    }

    /**
     * Builds a fresh bean instead of changing the passed-in one. Optional insurance fields and the
     * remark are copied first and only when non-empty. Required fields are then checked in a fixed
     * order, and the first failure shows a toast and returns without any result.
     */
    private void save() {
        RoadShowTruckBean mBean = new RoadShowTruckBean();
        String brand = et_brand.getText().toString().trim();
        String carType = tv_truck_type.getText().toString().trim();
        String carCategory = tv_truck_category.getText().toString().trim();
        String vin = et_vin.getText().toString().trim();
        String plateNumber = et_licenseplate.getText().toString().trim();
        String insurance_number;
        String insurancefee;

        if (!TextUtils.isEmpty(et_jiaoqiang_insurance_number.getText().toString().trim())) {
            insurance_number = et_jiaoqiang_insurance_number.getText().toString().trim();
            if (insurance_number.length() > 0) {
                mBean.setJqx_number(insurance_number);
            }
        }
        if (!TextUtils.isEmpty(et_jiaoqiang_insurancefee.getText().toString().trim())) {
            insurancefee = et_jiaoqiang_insurancefee.getText().toString().trim();
            if (!TextUtils.isEmpty(insurancefee + ""))
                mBean.setJqx_bao_fee(insurancefee);
        }
        // The commercial policy number and the end date are read without trim, so surrounding
        // spaces are kept. The other optional fields are trimmed.
        if (!TextUtils.isEmpty(et_commercial_insurance_number.getText().toString())) {
            insurance_number = et_commercial_insurance_number.getText().toString();
            if (insurance_number.length() > 0) {
                mBean.setSyx_number(insurance_number);
            }
        }
        if (!TextUtils.isEmpty(et_commercial_insurancefee.getText().toString().trim())) {
            insurancefee = et_commercial_insurancefee.getText().toString().trim();
            if (!TextUtils.isEmpty(insurancefee + ""))
                mBean.setSyx_bao_fee(insurancefee);
        }
        if (!TextUtils.isEmpty(tv_insurance_startdate.getText().toString().trim())) {
            insurance_number = tv_insurance_startdate.getText().toString().trim();
            if (insurance_number.length() > 0) {
                mBean.setInsure_valid_start_time(insurance_number);
            }
        }
        if (!TextUtils.isEmpty(tv_insurance_enddate.getText().toString())) {
            insurance_number = tv_insurance_enddate.getText().toString();
            if (insurance_number.length() > 0) {
                mBean.setInsure_valid_end_time(insurance_number);
            }
        }
        if (HyUtil.isNoEmpty(et_note.getText().toString().trim())) {
            mBean.setRemark(et_note.getText().toString().trim());
        }

        // The order is brand, type, category, VIN, then plate. Only the first missing item is
        // reported on each save attempt.
        if (TextUtils.isEmpty(brand)) {
            PromptManager.showToast(this, "请输入车辆品牌");
            return;
        } else if (TextUtils.isEmpty(carType)) {
            PromptManager.showToast(this, "请选择车辆类型");
            return;
        } else if (TextUtils.isEmpty(carCategory)) {
            PromptManager.showToast(this, "请选择车辆类别");
            return;
        } else if (TextUtils.isEmpty(vin)) {
            PromptManager.showToast(this, "请选择VIN");
            return;
        } else if (HyUtil.isEmpty(meetingapplyCode) && !"Meeting".equals(meetingapplyCode)) {//如果不是会场申请。车牌号必填
            if (HyUtil.isEmpty(plateNumber) || !StringUtil.isCarNumber(plateNumber)) {
                PromptManager.showToast(getApplicationContext(), "亲,请输入正确的车牌号!");
                return;
            }
        }
        String drivers = et_driver.getText().toString();
        // This driver rule applies in every mode: the name must be non-empty, pass
        // HyUtil.isChinese, and be 2 to 6 characters long. For example, a one-character name or a
        // seven-character name is rejected.
        if (HyUtil.isEmpty(drivers) || !HyUtil.isChinese(drivers) ||
                drivers.length() < 2 || drivers.length() > 6) {
            PromptManager.showToast(this, "请输入正确的驾驶员");
            return;
        }

        // The result gets the lookup names as displayed plus vinId and the two long dates. The ids
        // of the chosen lookup beans are not copied here.
        mBean.setLicense_plate(plateNumber);
        mBean.setCar_brand_name(brand);
        mBean.setCar_type_name(carType);
        mBean.setCar_category_name(carCategory);
        mBean.setCar_id(vinId);
        mBean.setStartTime(startTime);
        mBean.setEndTime(endTime);
        mBean.setVin(vin);
        String driver = et_driver.getText().toString();
        if (HyUtil.isNoEmpty(meetingapplyCode) && meetingapplyCode.equals("Meeting")) {
            if (HyUtil.isEmpty(driver)) {
                PromptManager.showErrorToast(this, "请输入司机名字");
                return;
            }
        }
        mBean.setDriver(driver);

        Intent mIntent = new Intent();
        mIntent.putExtra("roadshowTruckBean", mBean);
        // oldShowTruck = 2 tells the caller that this result replaces an existing entry and is not
        // a new addition.
        if (bean != null) {//判断是否修改
            mIntent.putExtra("oldShowTruck", 2);
        }

        // For list entries, position tells the caller which row to overwrite.
        if ("isItem".equals(isItem)) {//判断是否清单
            mIntent.putExtra("position", position);
        }

        // Result code 200 is used, not RESULT_OK, so the caller must test for 200 to accept the
        // bean.
        setResult(200, mIntent);
        finish();
    }

    /**
     * Generic date picker bound to a label. It sets only the text and, unlike the start and end
     * handlers in onClick, leaves startTime and endTime unchanged.
     */
    private void createDialogDate(final TextView textView) {

        MyTimeDialog dialog = new MyTimeDialog(this, R.style.MyListDialog);
        dialog.setImpGetDate(new MyTimeDialog.ImpGetDate() {
            @Override
            public void getDate(String strTime) {
                textView.setText(strTime);
            }
        });
        dialog.show();
        dialog.setDate(textView.getText().toString());
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        // Routing depends only on the last REQUEST_CODE set by getBrand, getType or getCategory.
        // Any other code falls through with no action.
        switch (REQUEST_CODE) {
            case GETBRAND:
                setBrand(baseBean);
                break;
            case GETTYPE:
                setType(baseBean);
                break;
            case GETCATGORY:
                setCatgory(baseBean);
                break;
        }
    }

    private void setBrand(BaseBean baseBean) {
        // An empty data payload does nothing. A payload that parses to an empty list shows a retry
        // toast. A non-empty list opens a dialog that writes the choice into et_brand and stores
        // the bean in carBrand.
        if (HyUtil.isNoEmpty(baseBean.getData())) {
            brandDatas = JSON.parseArray(baseBean.getData(), BaseDataBean.class);
            if (brandDatas != null && brandDatas.size() > 0) {
                ToolUtils.createBaseDataDialog(context, et_brand, brandDatas, new SellBaseDataDialog.ImpData() {

                    @Override
                    public void getBaseData(BaseDataBean baseData) {
                        carBrand = baseData;
                    }
                });

            } else {
                PromptManager.showErrorToast(context, "选择失败,请重试");
            }
        }
    }

    private void setType(BaseBean baseBean) {
        if (HyUtil.isNoEmpty(baseBean.getData())) {
            typsDatas = JSON.parseArray(baseBean.getData(), BaseDataBean.class);
            if (typsDatas != null && typsDatas.size() > 0) {
                ToolUtils.createBaseDataDialog(context, tv_truck_type, typsDatas, new SellBaseDataDialog.ImpData() {
                    @Override
                    public void getBaseData(BaseDataBean baseData) {
                        // Choosing a new type drops the previous category, because categories are
                        // fetched per type id.
                        carType = baseData;
                        carCategory = null;
                    }
                });
            } else {
                PromptManager.showErrorToast(context, "选择失败,请重试");
            }
            // The category label is cleared as soon as a non-empty type reply arrives, before the
            // user picks from the dialog, so a dismissed dialog still leaves the category blank.
            tv_truck_category.setText("");
        }
    }

    private void setCatgory(BaseBean baseBean) {
        if (HyUtil.isNoEmpty(baseBean.getData())) {
            categoryDatas = JSON.parseArray(baseBean.getData(), BaseDataBean.class);
            if (categoryDatas != null && categoryDatas.size() > 0) {
                ToolUtils.createBaseDataDialog(context, tv_truck_category, categoryDatas, new SellBaseDataDialog.ImpData() {

                    @Override
                    public void getBaseData(BaseDataBean baseData) {
                        carCategory = baseData;
                    }
                });
            } else {
                // A type with no categories falls back to a synthetic "all" entry with id 0, so
                // the category check in save still passes.
                tv_truck_category.setText(getString(R.string.all));
                carCategory = new BaseDataBean();
                carCategory.setId(0);
                carCategory.setName(getString(R.string.all));
            }
        }
    }

    @Override
    protected void onErrorResponse() {
        super.onErrorResponse();
        // Any failed request, whether brand, type or category, shows the empty-data layout over
        // the form.
        showNoDataLly(llyMain);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful returns are handled; a cancelled picker leaves the form untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 606:
                    // The picked VIN arrives under C_FLAG, the same key used for the outgoing id
                    // list. It fills brand, type, category and VIN texts and sets vinId, but the
                    // lookup beans carBrand, carType and carCategory stay as they were.
                    VIN vin = (VIN) data.getExtras().getSerializable("C_FLAG");
                    if (vin != null) {
                        et_brand.setText(vin.getBrand_name());
                        tv_truck_type.setText(vin.getType_name());
                        et_vin.setText(vin.getVin());
                        tv_truck_category.setText(vin.getCategory_name());
                        vinId = vin.getId();
                    }
                    break;
            }

        }


    }

    /**
     * Limits the fee fields to non-negative decimals of at most 1000000 with two fractional
     * digits. Per Android's InputFilter contract, it returns null to accept the change, "" to drop
     * the typed text, or the replaced span of dest to keep the old text. For example, with "12.3"
     * in the field, typing "4" at the end gives dend 4, dot index 2 and len 2, so the input is
     * accepted; with "12.34", typing "5" gives len 3 and the input is rejected.
     */
    public class EditInputFilter implements InputFilter {
        /**
         * 最大值
         */
        public static final int MAX_VALUE = 1000000;
        /**
         * 小数点以后精确位数
         */
        public static final int PONTINT_LENGTH = 2;
        /**
         * With matches() the whole source must be digits. An empty source also matches, but empty
         * input has already returned earlier.
         */
        Pattern p = Pattern.compile("[0-9]*");

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // source 即将输入的内容
            // dest 原内容
            String oldtext = dest.toString();
            System.out.println(oldtext);
            // Deletions arrive as an empty source and are always accepted.
            if ("".equals(source.toString())) {
                return null;
            }
            Matcher m = p.matcher(source);
            // 已经存在小数点的情况下，只能输入数字 ,否则拒绝输入
            if (oldtext.contains(".")) {
                if (!m.matches()) {
                    return "";
                }
            }
            // 未输入小数点的情况下，可以输入小数点和数字
            else {
                if (!source.toString().matches("[0-9]*\\.?[0-9]*")) {
                    return "";
                }
            }
            // 验证数值是否超过最大值
            if (!source.toString().equals("")) {
                try {
                    // The candidate is old text followed by source. For example, "999999" plus "9"
                    // gives 9999999, which is above the maximum, so the input is rejected.
                    // "1000000" plus "." equals the maximum when parsed, and is also refused.
                    double dold = Double.parseDouble(oldtext + source.toString());
                    if (dold > MAX_VALUE) {
                        return dest.subSequence(dstart, dend);
                    } else if (dold == MAX_VALUE) {
                        if (source.toString().equals(".")) {
                            return dest.subSequence(dstart, dend);
                        }
                    }
                } catch (NumberFormatException e) {
                    // 如单独的小数点，无法解析时不做最大值校验
                }
            }

            if (oldtext.contains(".")) {
                int index = oldtext.indexOf(".");
                // len is the distance from the dot to the end of the replaced span. Typing before
                // the dot gives zero or less, so integer digits can still be added in front of a
                // full fraction.
                int len = dend - index;
                if (len > PONTINT_LENGTH) {
                    return dest.subSequence(dstart, dend);
                }
            }
            // The typed text replaces the selected text, if any.
            return source.toString();
        }
    }
}
