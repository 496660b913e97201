/*
 * Shows a vehicle license record, lets the user set the plate number, registration time and
 * validity time and attach up to three photos per image group, then saves or submits the record
 * and uploads the pending photos. The record arrives in the intent bundle. When a push bean is
 * also present, a fresh copy fetched from the server replaces it. Each request stores a code in
 * the shared REQUEST_CODE field before sending, and onResponse dispatches on that code: 1 for the
 * fetch, 17 for remote image deletion and 2 for save or submit, which then chains into
 * uploadImage.
 */
package com.melrotra.erp.ui.licensemanage;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.melrotra.erp.adapter.MyListGvImageAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.CarLicense;
import com.melrotra.erp.bean.ImageBean;
import com.melrotra.erp.bean.JpushBean;
import com.melrotra.erp.bean.MyPhotos;
import com.melrotra.erp.bean.entity.CarLicenseEntity;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.net.IOperationResult;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.MyTimeDialog;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.DateUtil;
import com.melrotra.erp.utils.FileUtils;
import com.melrotra.erp.utils.InputLowerToUpper;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.utils.StringUtil;
import com.melrotra.erp.utils.ToolUtils;
import com.melrotra.erp.view.MyListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 证件上传
 */
public class LicenseInfoUploadActivity extends BaseLicenseActivity implements MyListGvImageAdapter.ImpMyLitGvImageLister{
    private TextView tv_validtime,
            tv_registdate,tv_name,tv_vin,
            tv_businessJiesuanMoney,tv_saleAdvisorName,tv_totalfee,tv_noJiesuanMoney;
    private EditText et_licensePlate,et_note;
    private LinearLayout line_back;
    private MyListView mylistivew;
    private MyListGvImageAdapter listGvImageAdapter;
    /**
     * parentPosition is the photo group chosen in the latest adapter callback and childPosition
     * the image within it; delete, setImage, deleteImage and removeLocalImage all read these
     * instead of taking parameters. sum and count tally pending uploads against finished upload
     * callbacks.
     */
    private int parentPosition,childPosition,sum;
    /**
     * Request code for remote image deletion, distinct from 1 (fetch) and 2 (save or submit), so
     * onResponse can tell the replies apart.
     */
    private final int DELETE_IMAGE = 17;
    /**
     * Most images one group holds; the "添加" add placeholder only appears while a group holds fewer
     * than this.
     */
    private static final int IMAGESIZE = 3;
    private JpushBean mJpushBean;
    private int count=0;
    /**
     * Passed to BaseListActivity.returnToActivity once uploads finish: saveDataToService sets 3
     * and submitDataToService sets 4.
     */
    private int operateViewStatus = 0;
    /**
     * One entry per photo group, built in initImagetData. Its order fixes the group positions that
     * the adapter reports back.
     */
    private List<MyPhotos> mBeans = new ArrayList<MyPhotos>();
	/**
	 * The intent must carry a "bundle" extra, because the record and push bean are read from it
	 * before initView, and both showDate and the fetch depend on them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_licenseinfoupload);
		setTitle("牌证信息上传");
        Bundle bundle = getIntent().getBundleExtra("bundle");
        mCarLicenseEntity = (CarLicenseEntity) bundle.getSerializable("CarLicenseEntity");
        mJpushBean = (JpushBean) bundle.getSerializable("jpushBean");
		initView();
	}

	/**
	 * Binds the views, fills them from the intent's record, then starts the server fetch, which
	 * may replace that record and refill the screen when it returns.
	 */
	@Override
	public void initView() {
	    loadingBottonView();
        setBottonContext("保存", "提交");
        setBottonIcon(R.drawable.icon_save, R.drawable.icon_agree);
        mylistivew = (MyListView) findViewById(R.id.mylistivew);
        line_back = (LinearLayout) findViewById(R.id.line_back);
        line_content = (LinearLayout) findViewById(R.id.line_content);
        tv_vin = (TextView) findViewById(R.id.tv_vin);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_businessJiesuanMoney = (TextView) findViewById(R.id.tv_businessJiesuanMoney);
        tv_noJiesuanMoney = (TextView) findViewById(R.id.tv_noJiesuanMoney);
        tv_saleAdvisorName = (TextView) findViewById(R.id.tv_saleAdvisorName);
        tv_registdate = (TextView) findViewById(R.id.tv_registdate);
        tv_validtime = (TextView) findViewById(R.id.tv_validtime);
        et_licensePlate=(EditText) findViewById(R.id.et_licensePlate);
        // The transformation only changes how the text is displayed, so the stored text may still
        // be lower case; saveDataToService upper-cases it again before validating and sending.
        et_licensePlate.setTransformationMethod(new InputLowerToUpper());
        et_note = (EditText) findViewById(R.id.et_note);
        tv_totalfee = (TextView) findViewById(R.id.tv_totalfee);
        // Not focusable, so the rejection reason shown in it is read-only.
        et_note.setFocusable(false);
        tv_registdate.setOnClickListener(this);
        tv_validtime.setOnClickListener(this);
        tv_registdate.setOnClickListener(this);
        showDate();
        getLicenseInfoUploadData();
	}

    /**
	 * 界面赋值
	 */
	private void showDate(){
        // With no record in the intent, nothing is filled here; the screen waits for the fetch
        // reply to call this again.
        if (mCarLicenseEntity != null) {
            addLicense();
            initImagetData();
            CarLicense carLicense = mCarLicenseEntity.getCarLicense();
            tv_totalfee.setText(carLicense.getEarnTotalPrice() + "元");
            tv_vin.setText(carLicense.getVin());
            tv_name.setText(carLicense.getMemberName());
            tv_businessJiesuanMoney.setText(carLicense.getBusinessJiesuanMoney() + "元");
            tv_noJiesuanMoney.setText(carLicense.getNoJiesuanMoney() + "元");
            tv_saleAdvisorName.setText(carLicense.getSaleAdvisorName());
            et_licensePlate.setText(carLicense.getLicensePlate());

            // A non-empty fifth-stage rejection reason shows the line_back panel with that reason;
            // otherwise the panel is hidden.
            if (!TextUtils.isEmpty(carLicense.getRejectReason_5())) {
                line_back.setVisibility(View.VISIBLE);
                et_note.setText(carLicense.getRejectReason_5());
            } else {
                line_back.setVisibility(View.GONE);
            }
            // With no registration time on record, it defaults to now and the validity time to one
            // calendar year later, and both are written back into the record so they are saved
            // even if the user never opens a picker.
            if (TextUtils.isEmpty(carLicense.getRegisteTime())) {
                tv_registdate.setText(DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm"));
                Calendar curr = Calendar.getInstance();
                // Formatting then parsing with "yyyy-MM-dd HH:mm" drops the seconds, so the
                // validity time is exactly one year after the minute-truncated registration time,
                // at the same month, day, hour and minute.
                curr.setTime(DateUtil.StringToDate(tv_registdate.getText().toString(),
                        "yyyy-MM-dd HH:mm"));
                curr.add(Calendar.YEAR, 1);
                String daste = DateUtil.DateToString(curr.getTime(), "yyyy-MM-dd HH:mm");
                tv_validtime.setText(daste);
                mCarLicenseEntity.getCarLicense().setRegisteTime(tv_registdate.getText().toString());
                mCarLicenseEntity.getCarLicense().setValidTime(tv_validtime.getText().toString());
            } else {
                tv_registdate.setText(carLicense.getRegisteTime());
                tv_validtime.setText(carLicense.getValidTime());
            }
            showFee();
        }
	}

    /**
     * Chooses the photo groups from the type value: 1 gives registration (imgType 2) and driving
     * (3), 2 gives road transport (4), 3 gives hazardous goods (5), 4 gives maintenance (6), and
     * any other value gives none of these. Each group's list gets an add placeholder through
     * addImageModule.
     */
    private void initImagetData() {
        switch (type) {
            case 1:
                mBeans.add(new MyPhotos(2, "登记图片", mCarLicenseEntity.getCarLicense().getRegisterImg()));
                addImageModule(mCarLicenseEntity.getCarLicense().getRegisterImg());
                mBeans.add(new MyPhotos(3, "行驶图片", mCarLicenseEntity.getCarLicense().getDriveLicenseImg()));
                addImageModule(mCarLicenseEntity.getCarLicense().getDriveLicenseImg());
                break;
            case 2:
                mBeans.add(new MyPhotos(4, "道路运输图片", mCarLicenseEntity.getCarLicense().getTransportLicenseImg()));
                addImageModule(mCarLicenseEntity.getCarLicense().getTransportLicenseImg());
                break;
            case 3:
                mBeans.add(new MyPhotos(5, "危化证图片", mCarLicenseEntity.getCarLicense().getDangerousLicenseImg()));
                addImageModule(mCarLicenseEntity.getCarLicense().getDangerousLicenseImg());
                break;
            case 4:
                mBeans.add(new MyPhotos(6, "二级维护证图片", mCarLicenseEntity.getCarLicense().getMaintainLicenseImg()));
                addImageModule(mCarLicenseEntity.getCarLicense().getMaintainLicenseImg());
                break;
            default:
                break;
        }
        // The customer receipt group (imgType 1) is added for every type and always sits last.
        mBeans.add(new MyPhotos(1, "客户领条图片", mCarLicenseEntity.getCarLicense().getLingtiaoImg()));
        addImageModule(mCarLicenseEntity.getCarLicense().getLingtiaoImg());
        // The adapter reports taps and deletions back through onClickItem and delete, using
        // positions in mBeans.
        listGvImageAdapter = new MyListGvImageAdapter(this, mBeans);
        mylistivew.setAdapter(listGvImageAdapter);
        listGvImageAdapter.setImpMyLitGvImageLister(this);
    }

    /**
     * Appends a "添加" placeholder only when the list has fewer than IMAGESIZE entries and does not
     * already end with one. For example, two images become three entries ending in the
     * placeholder, three images stay as they are, and an empty list gets only the placeholder. The
     * list must not be null.
     */
    private void addImageModule(List<ImageBean> imageBeans){
        if (imageBeans.size() < IMAGESIZE) {
            if (imageBeans.size() > 0 && imageBeans.get(imageBeans.size() - 1).getImgUrl().equals("添加")) {

            } else {
                ImageBean imageBean = new ImageBean();
                imageBean.setImgUrl("添加");
                imageBeans.add(imageBean);
            }
        }
    }

    /**
     * Runs only when a push bean came with the intent, sending its id, order status and license
     * type as JSON; the reply is handled in onResponse under code 1.
     */
    private void getLicenseInfoUploadData(){
        if(mJpushBean != null){
            REQUEST_CODE = 1;
            HttpUtils httpUtils = HttpUtils.getInstance(this);
            Map<String,String> map = new HashMap<String,String>();
            map.put("id",mJpushBean.getId()+"");
            map.put("orderStatus",mJpushBean.getOrderStatus()+"");
            map.put("licenseType",mJpushBean.getLicenseType());
            JSONObject object = new JSONObject(map);
            PromptManager.showProgressDialog(this, "正在努力获取牌证信息，请稍后...");
            httpUtils.getContrbutionsData(object.toString(), this,this);
        }
    }

    /**
     * super.onClick runs first, then the bottom buttons and the two date labels are handled.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_agree:
                // Copies the typed plate into the record before saving.
                mCarLicenseEntity.getCarLicense().setLicensePlate(et_licensePlate.getText().toString());
                saveDataToService();
                break;
            case R.id.layout_disagree:
                submitDataToService();
                break;
            case R.id.tv_validtime:
                // A validity time can only be picked once a registration time exists.
                if (TextUtils.isEmpty(tv_registdate.getText().toString())) {
                    PromptManager.showToast(getApplicationContext(), "先选择登记时间");
                } else {
                    ToolUtils.createDialogDate(this, tv_validtime, new MyTimeDialog.ImpGetDate() {
                        @Override
                        public void getDate(String date) {
                            // Reads the label rather than the date argument, so the record gets
                            // whatever text the dialog wrote into tv_validtime.
                            mCarLicenseEntity.getCarLicense().setValidTime(tv_validtime.getText().toString());
                        }
                    });
                }
                break;
            case R.id.tv_registdate:
                ToolUtils.createDialogDate(this, tv_registdate, new MyTimeDialog.ImpGetDate() {
                    @Override
                    public void getDate(String date) {
                        // Only when no validity time is shown yet does picking a registration time
                        // also set the validity time one year later and write both into the
                        // record. Otherwise the record keeps its old registration time, but
                        // saveDataToService sends the label text anyway.
                        if(TextUtils.isEmpty(tv_validtime.getText().toString())){
                            Calendar curr = Calendar.getInstance();
                            curr.setTime(DateUtil.StringToDate(date,
                                    "yyyy-MM-dd HH:mm"));
                            curr.add(Calendar.YEAR, 1);
                            String daste = DateUtil.DateToString(curr.getTime(), "yyyy-MM-dd HH:mm");
                            tv_validtime.setText(daste);
                            mCarLicenseEntity.getCarLicense().setRegisteTime(tv_registdate.getText().toString());
                            mCarLicenseEntity.getCarLicense().setValidTime(tv_validtime.getText().toString());
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Records the tapped group so setImage knows where the new photo goes, then prepares a file
     * name from the group position plus "LicenseInfo" and opens the photo picker.
     */
    @Override
    public void onClickItem(int postion){
        parentPosition = postion;
        getPhotoFileName(postion+"LicenseInfo");
        createPickPhotoDialog("牌证信息照片", 0);
    }

    /**
     * Stores both positions for the helper methods. An image marked isUpLoad was picked locally
     * and is still waiting to upload, so only its local copy is removed. Any other image is
     * already on the server and is deleted there first.
     */
    @Override
    public void delete(int groupPosition, int position) {
        parentPosition = groupPosition;
        childPosition = position;
        ImageBean imageBean = mBeans.get(parentPosition).getImgUrls().get(position);
        if(!imageBean.isUpLoad()){
            deleteImage();
        }else {
            removeLocalImage();
        }
    }

    /**
     * Inserts the newly picked photo, marked as pending upload, before the group's last entry,
     * which is expected to be the add placeholder. When that makes four entries, the placeholder
     * is dropped. For example, [a, 添加] becomes [a, new, 添加], while [a, b, 添加] becomes [a, b, new,
     * 添加] and then [a, b, new].
     */
    @Override
    public void setImage(Bitmap bitmap) {
        ImageBean imageBean = new ImageBean();
        imageBean.setImgUrl(fileName);
        imageBean.setUpLoad(true);
        List<ImageBean> imageBeans = mBeans.get(parentPosition).getImgUrls();
        imageBeans.add(imageBeans.size()-1,imageBean);
        if (imageBeans.size() > IMAGESIZE) {
            imageBeans.remove(imageBeans.size() - 1);
        }
        listGvImageAdapter.notifyDataSetChanged();
    }

    //删除本地图片
    private void removeLocalImage(){
        // Deletes the image file by its remote file name from both SDPATH and TEMPDIR, then
        // removes the entry. It is used for pending photos directly and for server images after a
        // successful remote delete.
        ImageBean imageBean = mBeans.get(parentPosition).getImgUrls().get(childPosition);
        String imageName = StringUtil.getRemoteFileName(imageBean.getImgUrl());
        FileUtils.delFile(FileUtils.SDPATH + imageName);
        FileUtils.delFile(FileUtils.TEMPDIR + imageName);
        List<ImageBean> imageBeans = mBeans.get(parentPosition).getImgUrls();
        imageBeans.remove(childPosition);
        // Removing one image leaves room again, so a placeholder is re-added when the list no
        // longer ends with one. For example, [a, b, c] minus b becomes [a, c, 添加].
        if (!imageBeans.get(imageBeans.size() - 1).getImgUrl().equals("添加")) {
            ImageBean imageBean1 = new ImageBean();
            imageBean1.setImgUrl("添加");
            imageBeans.add(imageBeans.size(), imageBean1);
        }
        listGvImageAdapter.notifyDataSetChanged();
    }

    //上传图片
    private void uploadImage(){
        // Adds the number of pending images to sum. Each upload callback raises count, and the
        // screen returns to the list only when count equals sum.
        getSum();
        // With nothing pending, the save or submit is already finished, so it closes the dialog
        // and returns at once.
        if(sum == 0){
            PromptManager.closeProgressDialog();
            BaseListActivity.returnToActivity(this, operateViewStatus, mCarLicenseEntity, true);
            return;
        }
        for (int i = 0; i < mBeans.size(); i++) {
            final MyPhotos expListBean = mBeans.get(i);
            int sizeNum = 0;
            // A trailing placeholder is not an image, so it is left out of the loop.
            if (mBeans.get(i).getImgUrls().get(mBeans.get(i).getImgUrls().size() - 1).getImgUrl()
                    .equals("添加")) {
                sizeNum = mBeans.get(i).getImgUrls().size() - 1;
            } else {
                sizeNum = mBeans.get(i).getImgUrls().size();
            }
            for (int j = 0; j < sizeNum; j++) {
                final ImageBean imageBean = mBeans.get(i).getImgUrls().get(j);
                // Captures the image's position for the callback, which replaces the entry at that
                // same index in the record's list, so each group's list in mBeans must line up
                // index for index with the matching record list.
                final int tempJ = j;
                if (imageBean.isUpLoad()) {
                    String namePath = imageBean.getImgUrl();
                    String path = StringUtil.getRemoteFileName(namePath);
                    HttpUtils httpUtils = HttpUtils.getInstance(this);
                    // Uploads the local file under SDPATH, with the record id, group image type
                    // and file name passed as query parameters.
                    httpUtils.licenseUpdateFile(FileUtils.SDPATH + path, "id=" + mCarLicenseEntity.getCarLicense().getId()
                            + "&imgType=" + expListBean.getImgType() + "&fileName=" + path, new IOperationResult() {
                        @Override
                        public void operationResult(boolean isSuccess, String json, String errors) {
                            if (!TextUtils.isEmpty(json)) {
                                LogUtil.info("json" + json);
                                BaseBean baseBean = JSON.parseObject(json, BaseBean.class);
                                if (baseBean != null) {
                                    if (baseBean.getResponse_status() == 200) {
                                        ImageBean imageBean = JSON.parseObject(baseBean.getData(), ImageBean.class);
                                        int mTemp = expListBean.getImgType();
                                        // Maps the image type back to the record list it came
                                        // from, using the same numbers as initImagetData: 1
                                        // receipt, 2 registration, 3 driving, 4 transport, 5
                                        // hazardous goods, 6 maintenance.
                                        switch (mTemp) {
                                            case 1:
                                                mCarLicenseEntity.getCarLicense().getLingtiaoImg().set(tempJ,imageBean);
                                                break;
                                            case 2:
                                                mCarLicenseEntity.getCarLicense().getRegisterImg().set(tempJ,imageBean);
                                                break;
                                            case 3:
                                                mCarLicenseEntity.getCarLicense().getDriveLicenseImg().set(tempJ,imageBean);
                                                break;
                                            case 4:
                                                mCarLicenseEntity.getCarLicense().getTransportLicenseImg().set(tempJ,imageBean);
                                                break;
                                            case 5:
                                                mCarLicenseEntity.getCarLicense().getDangerousLicenseImg().set(tempJ,imageBean);
                                                break;
                                            case 6:
                                                mCarLicenseEntity.getCarLicense().getMaintainLicenseImg().set(tempJ,imageBean);
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }
                            }
                            // Counts every callback, success or not, so a failed upload still lets
                            // the screen close once all callbacks have arrived.
                            count++;
                            if(count == sum){
                                PromptManager.closeProgressDialog();
                                BaseListActivity.returnToActivity(LicenseInfoUploadActivity.this, operateViewStatus,
                                        mCarLicenseEntity, true);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Counts entries marked isUpLoad in each group, leaving out a trailing placeholder. For
     * example, [pending, server image, 添加] adds 1. It adds to sum rather than resetting it.
     */
    private void getSum(){
        for (int i = 0; i < mBeans.size(); i++) {
            final MyPhotos expListBean = mBeans.get(i);
            int sizeNum = 0;
            if (mBeans.get(i).getImgUrls().get(mBeans.get(i).getImgUrls().size() - 1).getImgUrl()
                    .equals("添加")) {
                sizeNum = mBeans.get(i).getImgUrls().size() - 1;
            } else {
                sizeNum = mBeans.get(i).getImgUrls().size();
            }
            for (int j = 0; j < sizeNum; j++) {
                final ImageBean imageBean = expListBean.getImgUrls().get(j);
                if(imageBean.isUpLoad()){
                    sum ++;
                }
            }
        }
    }

    //删除远程图片
    private void deleteImage(){
        // Sets the delete request code before sending, so the reply is routed to the deletion
        // branch of onResponse.
        REQUEST_CODE = DELETE_IMAGE;
        PromptManager.showProgressDialog(this, "删除图片");
        HttpUtils httpUtils = HttpUtils.getInstance(this);
        Map<String,String> map = new HashMap<String,String>();
        map.put("id",""+mCarLicenseEntity.getCarLicense().getId());
        map.put("imgType", ""+mBeans.get(parentPosition).getImgType());
        map.put("imgId",""+mBeans.get(parentPosition).getImgUrls().get(childPosition).getId());
        JSONObject object = new JSONObject(map);
        httpUtils.deleteLicenseImg(object.toString(), this,this);
    }

    /**
     * 保存到服务器
     */
    private void saveDataToService(){
        // Checks run in order and the first failure shows its toast and stops: empty plate, plate
        // format (checked in upper case), empty registration time, empty validity time, then the
        // date comparison.
        if (TextUtils.isEmpty(et_licensePlate.getText().toString())) {
            PromptManager.showToast(this, "请输入车牌号！");
        } else if (!StringUtil.isCarLicense(et_licensePlate.getText().toString().toUpperCase())) {
            PromptManager.showToast(getApplicationContext(), "亲,请输入正确的车牌号!");
        } else if (TextUtils.isEmpty(tv_registdate.getText().toString())) {
            PromptManager.showToast(this, "请输入登记时间！");
        } else if (TextUtils.isEmpty(tv_validtime.getText().toString())) {
            PromptManager.showToast(this, "请输入有效时间！");
        } else if (DateUtil.compareDate(tv_validtime.getText().toString(), tv_registdate.getText().toString())) {
            PromptManager.showToast(this, "有效时间比大于登记时间!");
        } else {
            // Status 3 marks a save for the later return to the list, and code 2 routes the reply
            // into uploadImage.
            operateViewStatus = 3;
            REQUEST_CODE = 2;
            PromptManager.showProgressDialog(this, "保存中,请稍等...");
            HttpUtils httpUtils = HttpUtils.getInstance(this);
            Map<String, String> map = new HashMap<String, String>();
            map.put("id", ""+mCarLicenseEntity.getCarLicense().getId());
            map.put("registeTime", tv_registdate.getText().toString());
            map.put("validTime", tv_validtime.getText().toString());
             map.put("carLicenseType", mCarLicenseEntity.getCarLicense().getLicenseType()
                +"");
            // Sends the plate in upper case, since the input's transformation only affects
            // display.
            map.put("licensePlate", et_licensePlate.getText().toString().toUpperCase());
            map.put("operateTime_4", DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm"));
            map.put("operatePerson_4", ConfigManager.getIntValue(getApplicationContext(), "userId") + "");
            JSONObject object = new JSONObject(map);
            httpUtils.saveLicense(object.toString(), this, this);
        }
    }

    /**
     * 提交服务器
     */
    private void submitDataToService(){
        // Submits with no field checks, sending order status 4 and status 1. Like save, it uses
        // code 2, so photo upload follows the reply; status 4 is passed back to the list.
        operateViewStatus = 4;
        REQUEST_CODE = 2;
        HttpUtils httpUtils = HttpUtils.getInstance(this);
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", ""+mCarLicenseEntity.getCarLicense().getId());
        map.put("orderStatus", "4");
        map.put("status", "1");
        map.put("operateTime_4", DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm"));
        map.put("operatePerson_4", "" + ConfigManager.getIntValue(this, "userId"));
        JSONObject object = new JSONObject(map);
        PromptManager.showProgressDialog(this, "提交中,请稍等...");
        httpUtils.checkLicense(object.toString(), this, this);
    }

    /**
     * super.onResponse runs first. Because REQUEST_CODE is a single shared field, each reply is
     * routed by whichever request set it last.
     */
    @Override
    protected void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        // A fetch reply with data replaces the record and refills the screen. An error status or
        // empty data shows the server message and closes the screen.
        if(REQUEST_CODE == 1){
            PromptManager.closeProgressDialog();
            if (baseBean.getResponse_status() == 200) {
                if(!TextUtils.isEmpty(baseBean.getData())){
                    mCarLicenseEntity = JSON.parseObject(baseBean.getData(), CarLicenseEntity.class);
                    showDate();
                }else {
                    PromptManager.showToast(getApplicationContext(), baseBean.getResult_info());
                    finish();
                }
            }else {
                PromptManager.showToast(getApplicationContext(), baseBean.getResult_info());
                finish();
            }
        }else if(REQUEST_CODE == DELETE_IMAGE){
            // Shows the server message either way. Only on status 200 is the entry removed
            // locally, after which the screen returns to the list with status 3 and a false flag.
            PromptManager.closeProgressDialog();
            PromptManager.showToast(getApplicationContext(), baseBean.getResult_info());
            if (baseBean.getResponse_status() == 200) {
                removeLocalImage();
                BaseListActivity.returnToActivity(this, 3, mCarLicenseEntity, false);
            }
        }else if (REQUEST_CODE == 2) {
            // Save and submit replies go straight on to uploading pending photos, whatever their
            // response status.
            uploadImage();
        }
    }

    /**
     * Closes the screen only when the initial fetch fails; other failures are left to
     * super.onErrorResponse.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        if(REQUEST_CODE == 1){
            finish();
        }
    }
}
