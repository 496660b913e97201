/*
 * Drives one acceptance-into-storage record. It shows the car details carried in from the list
 * screen, or fetches them from the server when a push payload is present, and lets the assigned
 * checker pick a warehouse, enter a parking spot and attach photos into nine fixed typed slots.
 * All server traffic goes through HttpUtils with this activity as listener. The field mNetType is
 * set before each request and tells onResponse which reply it is handling: 1 fetch, 2 and 3 the
 * two decisions, 4 a photo delete. A decision is saved first, then every photo still only on the
 * device is uploaded, and only after the last upload callback does control return to the list with
 * mResultCode. Photo taps and deletions arrive through the ValidateImageAdapter.ImpList callbacks
 * onclick and delete.
 */
package com.melrotra.erp.ui.purchase;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.melrotra.erp.adapter.ValidateImageAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.CarBean;
import com.melrotra.erp.bean.FlatbedTruckBean;
import com.melrotra.erp.bean.ImageBean;
import com.melrotra.erp.bean.JpushBean;
import com.melrotra.erp.bean.MyPhotos;
import com.melrotra.erp.bean.OiltankBean;
import com.melrotra.erp.bean.StirMixBean;
import com.melrotra.erp.bean.StoreHouseBean;
import com.melrotra.erp.bean.entity.ValidateStortEntity;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.net.IOperationResult;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.PhotoBaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.DateUtil;
import com.melrotra.erp.utils.FileUtils;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.utils.StringUtil;
import com.melrotra.erp.view.MyGridView;
import com.melrotra.erp.view.purchase.CarBaseLayout;
import com.melrotra.erp.view.purchase.MixerLayout;
import com.melrotra.erp.view.purchase.TankerLayout;
import com.melrotra.erp.view.purchase.TruckLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 验收入库
 */
public class ValidateStortActivity extends PhotoBaseActivity implements ValidateImageAdapter.ImpList {
    private TextView tv_storeHouse;// 仓库
    private EditText et_park;// 停放位置
    private TextView tv_saleStauts;// 销售状态
    private TextView tv_vin;// vin码
    private TextView tv_costPrice;// 成本价
    private TextView tv_onlinePrice;// 上线价
    private TextView tv_ferightPrice;// 运费
    private TextView tv_createTime; // 创建时间
    private TextView tv_operater; // 操作人

    // 附加模块
    private LinearLayout layout_validatestort;

    // 照片
    private MyGridView mgv_carPics;
    /**
     * Grid adapter over mlistCarPics; it calls back onclick and delete on this activity.
     */
    private ValidateImageAdapter mValidateImageAdapter;
    /**
     * Nine photo groups, one per image type, built in initDate; an index into this list is the
     * group position used by the adapter, setImage, delete and the upload loop.
     */
    private List<MyPhotos> mlistCarPics = new ArrayList<MyPhotos>();
    /**
     * Group index of the last tapped slot; setImage appends the new photo to this group, so
     * onclick must set it before the camera or picker returns.
     */
    private int postion;// 记录照片点击的位置

    /**
     * Group and item index of the image being deleted on the server, kept so the type-4 reply
     * removes the same entry locally once the server confirms.
     */
    private int tmpPicGroupIdx;
    private int tmpPicIdx;

    private CarBaseLayout carBaseLayout;
    private TruckLayout truckLayout;
    private MixerLayout mixerLayout;
    private TankerLayout tankerLayout;
    /**
     * Record being accepted; replaced wholesale when the push fetch returns data.
     */
    private ValidateStortEntity mValidateStortEntity; // 传递过来的行销信息
    /**
     * Present only when the screen is opened from a push; its id and status select the record to
     * fetch.
     */
    private JpushBean mJpushBean;

    /**
     * sum counts local photos queued for upload and count the upload callbacks received; when the
     * two are equal every upload has answered.
     */
    private int sum;
    private int count;
    /**
     * Set to 3 on agree and 4 on disagree before the save request, and handed to the list once
     * uploads finish.
     */
    private int mResultCode = 1;
    /**
     * Warehouse chosen in StoreHouseActivity.
     */
    private StoreHouseBean storeHouseBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validatestort);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        mValidateStortEntity = (ValidateStortEntity) bundle
                .getSerializable("validateStortEntity");
        mJpushBean = (JpushBean) bundle.getSerializable("jpushBean");
        // initDate must run before initView, because initView ends in showData, which merges
        // server photos into the slots initDate creates.
        initDate();
        initView();
    }

    private void initDate() {
        // Slots are matched by the first argument, the image type, not by list position: type 1
        // sits at index 0, type 9 at index 3 and type 8 last; the grid shows them in this list
        // order.
        mlistCarPics.add(new MyPhotos(1, "验收清单", new ArrayList<ImageBean>()));
        mlistCarPics.add(new MyPhotos(6, "发动机号", new ArrayList<ImageBean>()));
        mlistCarPics.add(new MyPhotos(7, "发动机铭牌", new ArrayList<ImageBean>()));
        mlistCarPics.add(new MyPhotos(9, "整车铭牌", new ArrayList<ImageBean>()));
        mlistCarPics.add(new MyPhotos(2, "左前45度", new ArrayList<ImageBean>()));
        mlistCarPics.add(new MyPhotos(3, "左后45度", new ArrayList<ImageBean>()));
        mlistCarPics.add(new MyPhotos(4, "右前45度", new ArrayList<ImageBean>()));
        mlistCarPics.add(new MyPhotos(5, "右后45度", new ArrayList<ImageBean>()));
        mlistCarPics.add(new MyPhotos(8, "VIN", new ArrayList<ImageBean>()));
    }

    @Override
    public void initView() {
        setTitle("验收入库");
        loadingBottonView();
        setBottonIcon(R.drawable.icon_save, R.drawable.icon_agree);
        hideBottomBtn(false, false, true);
        setBottonContext("保存", "提交");

        carBaseLayout = (CarBaseLayout) findViewById(R.id.carbaselayout);
        mgv_carPics = (MyGridView) findViewById(R.id.mgv_pics);
        mValidateImageAdapter = new ValidateImageAdapter(this, mlistCarPics);
        mgv_carPics.setAdapter(mValidateImageAdapter);

        layout_validatestort = (LinearLayout) findViewById(R.id.layout_validatestort);

        et_park = (EditText) findViewById(R.id.et_park);
        tv_saleStauts = (TextView) findViewById(R.id.tv_salestauts);
        tv_vin = (TextView) findViewById(R.id.tv_vin);
        tv_costPrice = (TextView) findViewById(R.id.tv_costprice);
        tv_onlinePrice = (TextView) findViewById(R.id.tv_onlineprice);
        tv_ferightPrice = (TextView) findViewById(R.id.tv_ferightprice);
        tv_createTime = (TextView) findViewById(R.id.tv_create_time);
        tv_operater = (TextView) findViewById(R.id.tv_operater);
        tv_storeHouse = (TextView) findViewById(R.id.tv_storehouse);

        mValidateImageAdapter.setImpList(this);
        tv_storeHouse.setOnClickListener(this);

        // Shows whatever entity came in the bundle; if it is null, showData does nothing and the
        // fetch below fills the screen when its answer arrives.
        showData();
        if (mJpushBean != null) {
            // Type 1 marks the reply to getValidateData for onResponse and onErrorResponse.
            setNetType(1);
            getValidateData();
        }
    }

    private void getValidateData() {
        HttpUtils httpUtils = HttpUtils.getInstance(this);
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", ConfigManager.getIntValue(getApplicationContext(),
                "userId") + "");
        // The push bean's id and status tell the server which record and stage to return.
        map.put("id", mJpushBean.getId() + "");
        map.put("orderStatus", mJpushBean.getStatus() + "");
        JSONObject object = new JSONObject(map);
        PromptManager.showProgressDialog(this, "正在努力获取行销信息，请稍后...");
        httpUtils.getValidateData(object.toString(), this, this);
    }

    /**
     * 网络请求返回
     *
     * @param baseBean
     */
    @Override
    protected void onResponse(BaseBean baseBean) {
        // mNetType holds the type of the most recently started request, so each reply is routed by
        // what was sent last.
        switch (mNetType) {
            case 1:// 根据极光推送获取数据
                if (baseBean.getResponse_status() == 200) {
                    // A successful fetch with data replaces the bundle entity and redraws the
                    // screen; an empty body or any non-200 status closes the screen, since there
                    // is no record to accept.
                    if (!TextUtils.isEmpty(baseBean.getData())) {
                        // 解析
                        mValidateStortEntity = JSON.parseObject(baseBean.getData(), ValidateStortEntity.class);
                        showData();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                // The server message is toasted and the progress dialog closed in every branch,
                // including after finish.
                PromptManager.showToast(getApplicationContext(), baseBean.getResult_info());
                PromptManager.closeProgressDialog();
                break;
            // 同意、不同意
            case 2:
            // Both decision replies lead straight into the photo upload, and uploadImage closes
            // the progress dialog opened by saveCarInfoStatus.
            case 3:
                uploadImage();
                break;
            // 删除照片
            case 4:
                // Only a confirmed server delete removes the local entry at the indices stored by
                // delete, after which the list screen is re-entered with result code 3 and false
                // as last argument.
                if (baseBean.getResponse_status() == 200) {
                    removeLocalImage(tmpPicGroupIdx, tmpPicIdx);
                    BaseListActivity.returnToActivity(this, 3, mValidateStortEntity, false);
                }
                PromptManager.showToast(getApplicationContext(), baseBean.getResult_info());
                PromptManager.closeProgressDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        // A network error on the initial fetch leaves no record to show, so the screen closes;
        // errors on other request types keep it open.
        if (mNetType == 1) {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_storehouse:
                Intent intent = new Intent();
                intent.setClass(this, StoreHouseActivity.class);
                // Request code 100 is matched in onActivityResult to read the chosen warehouse.
                startActivityForResult(intent, 100);
                break;
            case R.id.layout_agree:// 同意
                // The typed parking spot is copied into the car info so the entity passed back to
                // the list carries it; the save request itself reads et_park directly.
                CarBean carInfo = mValidateStortEntity.getCarInfo();
                if (carInfo != null) {
                    carInfo.setParkAddress(et_park.getText().toString());
                }
                // Agree sends status 0 and sets result 3; disagree below sends status 1 and result
                // 4.
                setNetType(2);
                mResultCode = 3;
                saveCarInfoStatus(0);
                break;
            case R.id.layout_disagree:// 不同意
                setNetType(3);
                mResultCode = 4;
                saveCarInfoStatus(1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent leaves the current warehouse as it is.
        if (requestCode == 100 && data != null) {
            storeHouseBean = (StoreHouseBean) data.getSerializableExtra("storeHouse");
            tv_storeHouse.setText(storeHouseBean.getName());
            // Expects the entity and its car info to exist; the id stored here is what
            // saveCarInfoStatus sends as storeRoomId.
            mValidateStortEntity.getCarInfo().setStoreRoomId(storeHouseBean.getId());
            mValidateStortEntity.getCarInfo().setStoreRoomName(storeHouseBean.getName());
        }
    }

    /**
     * 显示数据
     */
    private void showData() {
        if (mValidateStortEntity != null) {
            CarBean carInfo = mValidateStortEntity.getCarInfo();
            if (carInfo != null) {
                // 显示车辆基本信息
                carBaseLayout.setValidateStortEntity(mValidateStortEntity);
                tv_storeHouse.setText(carInfo.getStoreRoomName());
                et_park.setText(carInfo.getParkAddress());
                tv_saleStauts.setText(carInfo.getSaleStatus());
                tv_vin.setText(carInfo.getVin());
                tv_costPrice.setText(carInfo.getCarBuyPrice() + "元");
                tv_onlinePrice.setText(carInfo.getCarriageBuyPrice() + "元");
                tv_ferightPrice.setText(carInfo.getCarYunfei() + "元");
            }

            // 加载附加信息
            addModule();

            // With no recorded operator the current user's stored name is shown, and with no
            // recorded time the current time in the same yyyy-MM-dd HH:mm pattern that
            // saveCarInfoStatus sends.
            if (TextUtils.isEmpty(mValidateStortEntity.getOperatePerson_10Name())) {
                String name = ConfigManager.getStringValue(
                        getApplicationContext(), "name");
                tv_operater.setText(name);
            } else {
                tv_operater.setText(mValidateStortEntity.getOperatePerson_10Name());

            }
            if (TextUtils.isEmpty(mValidateStortEntity.getOperateTime_10())) {
                tv_createTime.setText(DateUtil.DateToString(new Date(),
                        "yyyy-MM-dd HH:mm"));
            } else {
                tv_createTime.setText(mValidateStortEntity.getOperateTime_10());
            }


            // Each server group replaces the image list of the slot with the same type; for
            // example a group of type 7 fills index 2. A later group with a repeated type
            // overwrites an earlier one, and types outside the nine slots are dropped.
            if (mValidateStortEntity.getPhotos() != null) {
                // 将已有照片按类型合并到照片列表
                for (int i = 0; i < mValidateStortEntity.getPhotos().size(); i++) {
                    MyPhotos expListBean = mValidateStortEntity.getPhotos().get(i);
                    for (int j = 0; j < mlistCarPics.size(); j++) {
                        MyPhotos bean = mlistCarPics.get(j);
                        if (bean.getImgType() == expListBean.getImgType()) {
                            bean.setImgUrls(expListBean.getImgUrls());
                            break;
                        }
                    }
                }
            }
            // The entity's photos are then set to the slot list, so what is uploaded and returned
            // to the list follows the nine-slot layout.
            mValidateStortEntity.setPhotos(mlistCarPics);
        }
    }

    /**
     * Shows at most one extra module: the first non-null of ft, ob and sm, tested in that order,
     * gets its layout.
     */
    private void addModule() {
        if (mValidateStortEntity != null) {
            FlatbedTruckBean ft = mValidateStortEntity.getCarPurchaseUprefitDump();
            StirMixBean sm = mValidateStortEntity.getCarPurchaseUprefitTractor();
            OiltankBean ob = mValidateStortEntity.getCarPurchaseUprefitSpecial();
            layout_validatestort.setVisibility(View.VISIBLE);
            // Earlier module views are removed first so a second showData after the push fetch
            // does not stack another module.
            layout_validatestort.removeView(truckLayout);
            layout_validatestort.removeView(mixerLayout);
            layout_validatestort.removeView(tankerLayout);
            if (ft != null) {
                truckLayout = new TruckLayout(this);
                truckLayout.setFt(ft);
                layout_validatestort.addView(truckLayout);
            } else if (ob != null) {
                mixerLayout = new MixerLayout(this);
                mixerLayout.setOb(ob);
                layout_validatestort.addView(mixerLayout);
            } else if (sm != null) {
                tankerLayout = new TankerLayout(this);
                tankerLayout.setSm(sm);
                layout_validatestort.addView(tankerLayout);
            } else {
                // With none of the three present the container is hidden.
                layout_validatestort.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 添加新拍摄的照片
     */
    @Override
    protected void setImage(Bitmap bitmap) {
        // The path is the fileName prepared in onclick through getPhotoFileName; upLoad true marks
        // a device-only file that uploadImage must send and delete removes locally.
        ImageBean imageBean = new ImageBean();
        imageBean.setImgUrl(fileName);
        imageBean.setUpLoad(true);
        mlistCarPics.get(postion).getImgUrls().add(imageBean);
        mValidateImageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onclick(int postion) {
        // Only the assigned checker may add photos; isCurrentUser lets everyone through while no
        // checker is assigned.
        if (!isCurrentUser()) {
            PromptManager.showToast(getApplicationContext(),
                    "亲,这不是你申请的!");
            return;
        }
        this.postion = postion;
        // The name is built from the group index, so group 2 gives "2validateStort".
        getPhotoFileName(postion + "validateStort");
        createPickPhotoDialog("验收入库照片:", 0);
    }

    /**
     * Returns false only when a checker id is set (non-zero) and differs from the stored userId; a
     * null entity or a checker id of 0 counts as a match.
     */
    private boolean isCurrentUser() {
        int id = ConfigManager.getIntValue(getApplicationContext(), "userId");
        if (mValidateStortEntity != null) {
            int userId = mValidateStortEntity.getCheckRukuUserId();
            if (userId != 0) {
                if (id != userId) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 从适配器中删除照片,如果已上传,则需要先从服务器上删除照片,然后将适配器中相应的照片删除,
     * 如果是本地照片,从sdcard中删除照片
     */
    @Override
    public void delete(int grouppostion, int position) {
        // Indices are saved so the asynchronous type-4 reply can remove this exact entry.
        tmpPicGroupIdx = grouppostion;
        tmpPicIdx = position;
        ImageBean imageBean = mlistCarPics.get(grouppostion).getImgUrls()
                .get(position);
        System.out.println("imageBean" + imageBean.toString());
        // upLoad false means the image already lives on the server and is deleted there first;
        // true means it exists only on the device and is removed at once.
        if (!imageBean.isUpLoad()) {
            setNetType(4);
            deleteImage(grouppostion, position);
        } else {
            removeLocalImage(grouppostion, position);
        }
    }

    /**
     * Deletes the file under FileUtils.SDPATH named after the last part of the image path, then
     * drops the entry and refreshes the grid; also used for server images once their delete
     * succeeds.
     */
    private void removeLocalImage(int grouppostion, int position) {
        ImageBean imageBean = mlistCarPics.get(grouppostion).getImgUrls().get(position);
        String imageName = StringUtil.getRemoteFileName(imageBean.getImgUrl());
        FileUtils.delFile(FileUtils.SDPATH + imageName);
        mlistCarPics.get(grouppostion).getImgUrls().remove(position);
        mValidateImageAdapter.notifyDataSetChanged();
    }

    /**
     * Adds one to sum for each image, across all slots, whose upLoad flag is true.
     */
    private void getSum() {
        for (int i = 0; i < mlistCarPics.size(); i++) {
            MyPhotos expListBean = mlistCarPics.get(i);
            for (int j = 0; j < expListBean.getImgUrls().size(); j++) {
                ImageBean imageBean = expListBean.getImgUrls().get(j);
                if (imageBean.isUpLoad()) {
                    sum++;
                }
            }
        }
    }

    /**
     * 文件上传
     */
    private void uploadImage() {
        // With no local photos the decision is complete at once and the list is re-entered with
        // mResultCode.
        getSum();
        if (sum == 0) {
            PromptManager.closeProgressDialog();
            BaseListActivity.returnToActivity(this, mResultCode,
                    mValidateStortEntity, true);
        } else {
            // Each local photo goes out in its own request; for example two new photos give sum 2,
            // two requests, and the return after the second callback.
            for (int i = 0; i < mlistCarPics.size(); i++) {
                // Final copies of the loop indices let the callback know which slot entry to
                // replace.
                final int itemp = i;
                MyPhotos expListBean = mlistCarPics.get(i);
                for (int j = 0; j < expListBean.getImgUrls().size(); j++) {
                    final int jtemp = j;
                    ImageBean imageBean = expListBean.getImgUrls().get(j);
                    if (imageBean.isUpLoad()) {
                        String namePath = imageBean.getImgUrl();
                        final String path = StringUtil.getRemoteFileName(namePath);
                        HttpUtils httpUtils = HttpUtils.getInstance(this);
                        // The file is read from FileUtils.SDPATH, and the query carries the record
                        // id, the slot's image type and the bare file name.
                        httpUtils.carValidateUpdateFile(FileUtils.SDPATH + path, "id=" + mValidateStortEntity.getId() + "&imgType="
                                + expListBean.getImgType() + "&fileName=" + path, new IOperationResult() {

                            @Override
                            public void operationResult(boolean isSuccess, String json, String errors) {
                                if (!TextUtils.isEmpty(json)) {
                                    LogUtil.info("json" + json);
                                    BaseBean baseBean = JSON.parseObject(json, BaseBean.class);
                                    if (null != baseBean) {
                                        if (baseBean.getResponse_status() == 200) {
                                            ImageBean imageBean = JSON.parseObject(baseBean.getData(), ImageBean.class);
                                            // On success, the uploaded image in slot itemp is replaced
                                            // by the ImageBean the server returns.
                                            mValidateStortEntity.getPhotos().get(itemp).getImgUrls().set(jtemp, imageBean);
                                        }
                                    }
                                }
                                // count rises on every callback, failed or not, so the return
                                // happens once every request has answered, whatever each result.
                                count++;
                                if (count == sum) {
                                    PromptManager.closeProgressDialog();
                                    BaseListActivity.returnToActivity(ValidateStortActivity.this, mResultCode,
                                            mValidateStortEntity, true);
                                }
                            }
                        });

                    }
                }
            }
        }
    }

	/*
     * status 0 保存 1提交
	 */

    private void saveCarInfoStatus(int status) {
        // Only the assigned checker may record a decision; anyone else gets a toast and no request
        // is sent.
        if (!isCurrentUser()) {
            PromptManager.showToast(getApplicationContext(),
                    "亲,这不是你申请的!");
            return;
        }
        PromptManager.showProgressDialog(this, "保存中,请稍等...");
        HttpUtils httpUtils = HttpUtils.getInstance(this);
        Map<String, String> map = new HashMap<String, String>();
        // Sends the record id, the current user as operatePerson_10, the current time, the
        // selected warehouse id, the car id and the parking text; the status key is added only for
        // status 1, and status is also passed to saveAndSubmmitValidate.
        map.put("id", mValidateStortEntity.getId() + "");
        int check_ruku_user_id = ConfigManager.getIntValue(
                getApplicationContext(), "userId");
        map.put("operatePerson_10", check_ruku_user_id + "");
        map.put("operateTime_10",
                DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm"));
        map.put("storeRoomId", mValidateStortEntity.getCarInfo()
                .getStoreRoomId() + "");
        map.put("carId", mValidateStortEntity.getCarInfo().getId() + "");
        map.put("parkAddress", et_park.getText().toString());
        if (status == 1) {
            map.put("status", "1");
        }
        JSONObject object = new JSONObject(map);
        httpUtils.saveAndSubmmitValidate(object.toString(), this, this, status);
    }

    /**
     * Asks the server to drop one image, named by the record id, the slot's image type and the
     * image's own id; the reply arrives as type 4.
     */
    private void deleteImage(int grouppostion, int postion) {
        PromptManager.showProgressDialog(this, "删除图片");
        String imgId = mlistCarPics.get(grouppostion).getImgUrls().get(postion)
                .getId()
                + "";
        HttpUtils httpUtils = HttpUtils.getInstance(this);
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", mValidateStortEntity.getId() + "");
        map.put("imgType", mlistCarPics.get(grouppostion).getImgType() + "");
        map.put("imgId", imgId);
        JSONObject object = new JSONObject(map);
        httpUtils.deleteValidateImg(object.toString(), this, this);
    }
}
