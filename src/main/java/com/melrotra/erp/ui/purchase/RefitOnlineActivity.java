/*
 * Shows one vehicle's refit-online record, where refit is started at a factory, and lets the user
 * set online and expected offline times, bind a purchase contract and manage up to three contract
 * photos. The record arrives either as a serialized entity from the caller or is fetched by the id
 * in a push message. The field mNetType, set through setNetType before each request, tells the
 * shared onResponse which request finished: 1 is the fetch, 2 and 3 are submit and save, and 4 is
 * a server-side photo delete. After a save or submit, newly taken photos are uploaded one by one.
 * Once every callback has reported, the updated entity is handed back through
 * BaseListActivity.returnToActivity.
 */
package com.melrotra.erp.ui.purchase;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.melrotra.erp.adapter.GvImageAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.CarBean;
import com.melrotra.erp.bean.ContractBean;
import com.melrotra.erp.bean.FlatbedTruckBean;
import com.melrotra.erp.bean.ImageBean;
import com.melrotra.erp.bean.JpushBean;
import com.melrotra.erp.bean.OiltankBean;
import com.melrotra.erp.bean.StirMixBean;
import com.melrotra.erp.bean.entity.RefitOnlineEntity;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.net.IOperationResult;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.MyTimeDialog;
import com.melrotra.erp.ui.PhotoBaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.ViewPagerActivity;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.DateUtil;
import com.melrotra.erp.utils.FileUtils;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.utils.StringUtil;
import com.melrotra.erp.utils.ToolUtils;
import com.melrotra.erp.view.ActionSheet;
import com.melrotra.erp.view.MyGridView;
import com.melrotra.erp.view.purchase.CarBaseLayout;
import com.melrotra.erp.view.purchase.MixerLayout;
import com.melrotra.erp.view.purchase.TankerLayout;
import com.melrotra.erp.view.purchase.TruckLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Class description：改装上线页面
 */
public class RefitOnlineActivity extends PhotoBaseActivity implements AdapterView.OnItemClickListener {
    /* 车辆基本信息View */
    private CarBaseLayout carBaseLayout;
    /* 改装要求布局及合同相关布局 */
    private LinearLayout layout_refitRequire, line_refit;
    /* 判断是何种车型：厢车、油罐车、搅拌车 */
    private TruckLayout truckLayout;
    /**
     * Only one of the three refit-requirement layouts is created by addModule, based on which
     * requirement bean the entity carries.
     */
    private MixerLayout mixerLayout;
    private TankerLayout tankerLayout;
    /* 相关数据封装的实体类 */
    private RefitOnlineEntity mRefitOnLineBean;
    /**
     * Contract bound to this record; it is needed before a save or submit is sent, and it is
     * mirrored into the entity's uprefit field.
     */
    private ContractBean mContractBean;
    /**
     * Non-null only when the screen was opened from a push message; its presence triggers the
     * network fetch in initView.
     */
    private JpushBean mJpushBean;
    /* 相关控件定义 */
    private TextView tv_refitFactory, tv_vin, tv_saleStatus, tv_onlineTime, tv_offlineTime,
            tv_bindingContract, tv_photoNum, tv_operater, tv_createTime;
    /**
     * Grid of contract photos, backed by mListCarPics through mCarPicsAdapter.
     */
    private MyGridView mgv_carPics;
    private GvImageAdapter mCarPicsAdapter;

    /**
     * Capacity of the photo grid; the list holds the "添加" add-photo placeholder only while fewer
     * than this many photos are present.
     */
    private final int IMAGESIZE = 3;
    /**
     * Display list for the grid: server photos first, copied from the entity, then locally taken
     * ones, then an optional trailing "添加" placeholder entry.
     */
    private List<ImageBean> mListCarPics = new ArrayList<ImageBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refitoline);
        // Caller data comes in a nested bundle stored under the key "bundle", with the entity
        // under "refitEntity" and the push under "jpushBean".
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            //外面界面传入的数据
            mRefitOnLineBean = (RefitOnlineEntity) bundle.getSerializable("refitEntity");
            mJpushBean = (JpushBean) bundle.getSerializable("jpushBean");
            //RefitOnlineEntity封装的有合同相关信息
            if (mRefitOnLineBean != null)
                mContractBean = mRefitOnLineBean.getCarPurchaseUprefit();
        }
        // initView runs after the extras are read, so it can fill the views and decide whether to
        // fetch.
        initView();
    }

    @Override
    public void initView() {
        setTitle("改装上线");
        loadingBottonView();
        // The bottom bar's two buttons are wired in onClick as layout_disagree (save) and
        // layout_agree (submit).
        setBottonContext("保存", "提交");
        setBottonIcon(R.drawable.icon_save, R.drawable.icon_agree);
        carBaseLayout = (CarBaseLayout) findViewById(R.id.carbaselayout);
        layout_refitRequire = (LinearLayout) findViewById(R.id.layout_refit_require);
        tv_refitFactory = (TextView) findViewById(R.id.tv_refit_factory);
        tv_saleStatus = (TextView) findViewById(R.id.tv_sell_status);
        tv_vin = (TextView) findViewById(R.id.tv_vin);
        tv_onlineTime = (TextView) findViewById(R.id.tv_online_time);
        tv_offlineTime = (TextView) findViewById(R.id.tv_offline_time);
        tv_bindingContract = (TextView) findViewById(R.id.tv_binding_contract);
        tv_photoNum = (TextView) findViewById(R.id.tv_photonum);
        mgv_carPics = (MyGridView) findViewById(R.id.mgv_pics);
        tv_operater = (TextView) findViewById(R.id.tv_operater);
        tv_createTime = (TextView) findViewById(R.id.tv_create_time);
        line_refit = (LinearLayout) findViewById(R.id.line_refit);

        // The activity is the click listener for the grid, the two time fields and the contract
        // field, and onClick dispatches on view id.
        mgv_carPics.setOnItemClickListener(this);
        tv_onlineTime.setOnClickListener(this);
        tv_offlineTime.setOnClickListener(this);
        tv_bindingContract.setOnClickListener(this);

        mCarPicsAdapter = new GvImageAdapter(this, mListCarPics);
        mgv_carPics.setAdapter(mCarPicsAdapter);

        if (mRefitOnLineBean != null) {
            List<ImageBean> imageBeans = mRefitOnLineBean.getRefitOnlineContractpic();
            // A missing photo list is replaced with an empty one stored back in the entity, so
            // later upload callbacks and deletes can add to it and remove from it directly.
            if (imageBeans == null) {
                imageBeans = new ArrayList<ImageBean>();
                mRefitOnLineBean.setRefitOnlineContractpic(imageBeans);
            }
            mListCarPics.addAll(imageBeans);
            // The placeholder is appended only below capacity; for example, two server photos give
            // [p1, p2, 添加], while three give [p1, p2, p3] with no add slot.
            if (mListCarPics.size() < IMAGESIZE) {
                ImageBean imageBean = new ImageBean();
                imageBean.setImgUrl("添加");
                mListCarPics.add(imageBean);
            }
            mCarPicsAdapter.notifyDataSetChanged();
            setPhotoSize();
        }

        // The contract row is shown only once a contract exists, either from the entity here or
        // later from onActivityResult.
        if (mContractBean != null) {
            line_refit.setVisibility(View.VISIBLE);
        }
        //车辆基本信息
        showData(mRefitOnLineBean);
        // Type 1 is set before the request so onResponse treats the reply as the detail fetch.
        if (mJpushBean != null) {
            setNetType(1);
            getReOnlineData();
        }
    }

    /* 通过推送消息中的ID获取详细的改装上线信息 */
    private void getReOnlineData() {
        // Sends the logged-in user id, the push record id and the push status as a JSON string
        // body. A progress dialog stays up until onResponse case 1 closes it.
        HttpUtils httpUtils = HttpUtils.getInstance(this);
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", ConfigManager.getIntValue(getApplicationContext(), "userId") + "");
        map.put("id", mJpushBean.getId() + "");
        map.put("orderStatus", mJpushBean.getStatus() + "");
        JSONObject jsonObject = new JSONObject(map);
        PromptManager.showProgressDialog(this, "正在努力获取改装上线信息，请稍后...");
        httpUtils.getReOnlineData(jsonObject.toString(), this, this);
    }

    @Override
    protected void onResponse(BaseBean response) {
        // Dispatches on the type of the last request sent, because every request on this screen
        // reports back through this one callback.
        switch (mNetType) {
            case 1:
                // A fetch succeeds only with status 200 and non-empty data. Any other outcome
                // closes the screen, because there is no record to show. The server message is
                // toasted in either case.
                if (response.getResponse_status() == 200) {
                    if (!TextUtils.isEmpty(response.getData())) {
                        mRefitOnLineBean = JSON.parseObject(response.getData(), RefitOnlineEntity.class);
                        if (mRefitOnLineBean != null)
                            mContractBean = mRefitOnLineBean.getCarPurchaseUprefit();
                        showData(mRefitOnLineBean);
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                PromptManager.showToast(getApplicationContext(), response.getResult_info());
                PromptManager.closeProgressDialog();
                break;
            case 2:
            // A save (3) or submit (2) reply starts the photo upload, whatever its status. The
            // progress dialog stays open until uploadImage finishes.
            case 3:
                uploadImage();
                break;
            case 4:
                PromptManager.showToast(getApplicationContext(), response.getResult_info());
                PromptManager.closeProgressDialog();
                if (response.getResponse_status() == 200) {
                    // tmpPicIdx indexes the display list, and it is reused here on the entity's
                    // photo list. This relies on server photos sitting at the front of the display
                    // list, in the same order, as initView placed them.
                    mRefitOnLineBean.getRefitOnlineContractpic().remove(tmpPicIdx);
                    removeLocalImage(tmpPicIdx);
                    setPhotoSize();
                    // After a confirmed server delete, the entity goes back with result code 3 and
                    // a false final flag, while save and submit pass true.
                    BaseListActivity.returnToActivity(this, 3, mRefitOnLineBean, false);
                }
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        // Only a failed fetch closes the screen. Failed saves or deletes leave it open after the
        // base class has handled the error.
        if (mNetType == 1)
            finish();
    }

    /* 设置图片相关信息 */
    private void setPhotoSize() {
        int size;
        // The count excludes the trailing placeholder; for example, [p1, p2, 添加] shows 照片(2/N),
        // with N taken from Constants.IMAGESIZE.
        if (mListCarPics.get(mListCarPics.size() - 1).getImgUrl().equals("添加")) {
            size = mListCarPics.size() - 1;
        } else size = mListCarPics.size();
        String str = String.format("照片(%s/%s)", size + "", Constants.IMAGESIZE + "");
        tv_photoNum.setText(str);
    }

    /* 根据车型信息添加布局 */
    private void addModule() {
        // The display depends on which requirement bean is present, checked in the order dump,
        // special, tractor. The dump bean goes to TruckLayout, the special bean to MixerLayout and
        // the tractor bean to TankerLayout. With none present, the requirement area is hidden.
        if (mRefitOnLineBean != null) {
            FlatbedTruckBean ft = mRefitOnLineBean.getCarPurchaseUprefitDump();
            StirMixBean sm = mRefitOnLineBean.getCarPurchaseUprefitTractor();
            OiltankBean ob = mRefitOnLineBean.getCarPurchaseUprefitSpecial();
            layout_refitRequire.setVisibility(View.VISIBLE);
            if (ft != null) {
                truckLayout = new TruckLayout(this);
                truckLayout.setFt(ft);
                layout_refitRequire.addView(truckLayout);
            } else if (ob != null) {
                mixerLayout = new MixerLayout(this);
                mixerLayout.setOb(ob);
                layout_refitRequire.addView(mixerLayout);
            } else if (sm != null) {
                tankerLayout = new TankerLayout(this);
                tankerLayout.setSm(sm);
                layout_refitRequire.addView(tankerLayout);
            } else
                layout_refitRequire.setVisibility(View.GONE);
        }
    }

    /* 通过返回结果给相关控件附值 */
    private void showData(RefitOnlineEntity entity) {
        // Fills the views from the entity. It is called once from initView and again after a
        // fetch, and a null entity leaves every view untouched.
        if (entity != null) {
            carBaseLayout.setEntity(entity);
            CarBean carBean = entity.getCarInfo();
            if (carBean != null) {
                tv_vin.setText(carBean.getVin());
                tv_saleStatus.setText(carBean.getSaleStatus());
            }
            addModule();
            // When the record has no operator or operation time yet, the current user's stored
            // name and the current time are shown, matching what a save would send.
            if (TextUtils.isEmpty(entity.getOperatePerson_4Name())) {
                tv_operater.setText(ConfigManager.getStringValue(getApplicationContext(), "name"));
            } else {
                tv_operater.setText(entity.getOperatePerson_4Name());
            }
            if (TextUtils.isEmpty(entity.getOperateTime_4())) {
                String createTime = DateUtil.DateToString(new Date(),
                        "yyyy-MM-dd HH:mm");
                tv_createTime.setText(createTime);
            } else {
                tv_createTime.setText(entity.getOperateTime_4());
            }

            // Contract number and supplier come from mContractBean, not the entity, so a contract
            // just bound in onActivityResult is shown.
            if (mContractBean != null) {
                tv_bindingContract.setText(mContractBean.getSystemNumber());
                tv_refitFactory.setText(mContractBean.getSupplierName());
            }
            tv_onlineTime.setText(entity.getRefitOnlineTime());
            tv_offlineTime.setText(entity.getPreRefitoutlineTime());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_online_time:  //实际上线时间
                // The chosen date is written into the text view, and the callback also stores it
                // in the entity, so the returned entity carries the new time.
                ToolUtils.createDialogDate(this, tv_onlineTime, new MyTimeDialog.ImpGetDate() {
                    @Override
                    public void getDate(String data) {
                        mRefitOnLineBean.setRefitOnlineTime(data);
                    }
                });
                break;
            case R.id.tv_offline_time://预计下线时间
                ToolUtils.createDialogDate(this, tv_offlineTime, new MyTimeDialog.ImpGetDate() {

                    @Override
                    public void getDate(String data) {
                        mRefitOnLineBean.setPreRefitoutlineTime(data);
                    }
                });
                break;
            case R.id.tv_binding_contract://绑定合同
                Intent intent1 = new Intent();
                // The bind screen gets the order id and answers through onActivityResult with
                // request code 100.
                intent1.putExtra("orderId", mRefitOnLineBean.getOrderId());
                intent1.setClass(this, BindingContractActivity.class);
                startActivityForResult(intent1, 100);
                break;
            case R.id.layout_agree://提交
                // Submit sets type 2, result code 3 and status 0; save sets type 3, result code 4
                // and status 1. The result code is later passed to returnToActivity.
                setNetType(2);
                mResultCode = 3;
                saveAndCommitRefitOnlineInfo(0);
                break;
            case R.id.layout_disagree://保存/退回
                setNetType(3);
                mResultCode = 4;
                saveAndCommitRefitOnlineInfo(1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned intent for request 100 is taken as a chosen contract, whatever the result
        // code. It is stored on the entity and shown, and the contract row is revealed.
        if (requestCode == 100 && data != null) {
            mContractBean = (ContractBean) data.getSerializableExtra("contract");
            mRefitOnLineBean.setCarPurchaseUprefit(mContractBean);
            tv_bindingContract.setText(mContractBean.getSystemNumber());
            tv_refitFactory.setText(mContractBean.getSupplierName());
            line_refit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setImage(Bitmap bitmap) {
        // The new photo's file name comes from fileName, which getPhotoFileName prepared before
        // the picker opened. It is marked for upload, so uploadImage sends it and a delete only
        // removes the local files.
        ImageBean imageBean = new ImageBean();
        imageBean.setImgUrl(fileName);
        imageBean.setUpLoad(true);
        // The photo is inserted before the last entry, the placeholder, which is then dropped at
        // capacity. For example, [p1, p2, 添加] becomes [p1, p2, p3, 添加] and then [p1, p2, p3].
        mListCarPics.add(mListCarPics.size() - 1, imageBean);
        if (mListCarPics.size() > 3) {
            mListCarPics.remove(mListCarPics.size() - 1);
        }
        setPhotoSize();
        mCarPicsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the applicant, or anyone when no applicant is recorded, may add, view or delete
        // photos.
        if(!isCurrentUser()){
            PromptManager.showToast(getApplicationContext(), "亲,这不是你申请的!");
        }else {
            // A tap on the last cell opens the camera or gallery only when that cell is the
            // placeholder. A tap on any real photo offers preview (0) or delete (1).
            if (mListCarPics.size() - 1 == position
                    && mListCarPics.get(mListCarPics.size() - 1).getImgUrl().equals("添加")) {
                getPhotoFileName(mRefitOnLineBean.getOrderId() + "");
                createPickPhotoDialog("合同拍照:", 0);
            } else {
                ActionSheet.showSheet(this, new ActionSheet.OnActionSheetSelected() {
                    @Override
                    public void onClick(int whichButton) {
                        switch (whichButton) {
                            case 0:
                                Bundle bundle = new Bundle();
                                // The whole display list, placeholder included, is passed to the
                                // pager under "templist", with the tapped index under "postion".
                                bundle.putSerializable("templist", (Serializable) mListCarPics);
                                bundle.putInt("postion", position);
                                changeView(ViewPagerActivity.class, bundle);
                                break;
                            case 1:
                                delete(position);
                                break;
                        }
                    }
                }, null);
            }
        }
    }

    private void delete(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认删除吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Server photos (upload flag false) are deleted through a request, and the list
                // changes only when the reply confirms it. Local photos are removed at once.
                ImageBean imageBean = mListCarPics.get(position);
                if (!imageBean.isUpLoad()) {
                    setNetType(4);
                    deleteImage(position);
                } else {
                    removeLocalImage(position);
                    setPhotoSize();
                }
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void removeLocalImage(int position) {
        ImageBean imageBean = mListCarPics.get(position);
        String filePath = imageBean.getImgUrl();
        // The local file is deleted from both the SD directory and the temp directory, using the
        // name part of the stored path.
        FileUtils.delFile(FileUtils.SDPATH + StringUtil.getRemoteFileName(filePath));
        FileUtils.delFile(FileUtils.TEMPDIR + StringUtil.getRemoteFileName(filePath));
        mListCarPics.remove(position);
        // Deleting below capacity brings the add slot back; for example, [p1, p2, p3] minus p2
        // becomes [p1, p3, 添加].
        if (!mListCarPics.get(mListCarPics.size() - 1).getImgUrl().equals("添加")) {
            ImageBean imageBean1 = new ImageBean();
            imageBean1.setImgUrl("添加");
            mListCarPics.add(mListCarPics.size(), imageBean1);
        }
        mCarPicsAdapter.notifyDataSetChanged();
    }

    /**
     * Index of the photo whose server delete is pending, read back by onResponse case 4.
     */
    private int tmpPicIdx;

    private void deleteImage(int position) {
        PromptManager.showProgressDialog(this, "删除图片");
        tmpPicIdx = position;
        HttpUtils httpUtils = HttpUtils.getInstance(this);
        Map<String, String> map = new HashMap<String, String>();
        // The request names the record, the photo type "0" (the same type used for uploads) and
        // the server id of the photo.
        map.put("id", mRefitOnLineBean.getId() + "");
        map.put("imgType", "0");
        map.put("imgId", mListCarPics.get(position).getId() + "");
        JSONObject jsonObject = new JSONObject(map);
        httpUtils.deleteRefitOnline(jsonObject.toString(), this, this);
    }

    /**
     * Result code passed back with the entity: 3 after submit, 4 after save, and 1 until either is
     * pressed.
     */
    private int mResultCode = 1;
    /**
     * sum is the number of photos to upload, and count is the number of upload callbacks received
     * so far. The screen returns once they are equal.
     */
    private int sum;
    private int count;

    // 获取上传图片的总量
    private void getSum() {
        // Counts entries flagged for upload, which are the photos taken on this screen; the
        // placeholder and server photos are not counted.
        for (int i = 0; i < mListCarPics.size(); i++) {
            ImageBean imageBean = mListCarPics.get(i);
            if (imageBean.isUpLoad()) {
                sum++;
            }
        }
    }

    /* 进行照片上传 */
    private void uploadImage() {
        getSum();
        // With nothing to upload, the screen returns at once with the saved entity.
        if (sum == 0) {
            PromptManager.closeProgressDialog();
            BaseListActivity.returnToActivity(RefitOnlineActivity.this, mResultCode, mRefitOnLineBean, true);
        } else {
            for (int i = 0; i < mListCarPics.size(); i++) {
                ImageBean imageBean = mListCarPics.get(i);
                if (imageBean.isUpLoad()) {
                    String path = StringUtil.getRemoteFileName(imageBean.getImgUrl());
                    HttpUtils httpUtils = HttpUtils.getInstance(this);
                    LogUtil.info("fanbo", "图片路劲" + FileUtils.SDPATH + path);
                    LogUtil.info("fanbo", "文件文字" + path);
                    // Each photo is uploaded from the SD directory with a query carrying the
                    // record id, image type 0 and its file name. Uploads are started together, and
                    // their callbacks may arrive in any order.
                    httpUtils.uploadContractImg(FileUtils.SDPATH + path, "id=" + mRefitOnLineBean.getId() + "&imgType=0&fileName=" + path, new IOperationResult() {
                                @Override
                                public void operationResult(boolean success,
                                                            String result, String errorMessage) {
                                    if (!TextUtils.isEmpty(result)) {
                                        BaseBean bean = JSON
                                                .parseObject(result,
                                                        BaseBean.class);
                                        // On status 200, the returned ImageBean is appended to the
                                        // entity's photo list, so the entity handed back includes
                                        // the new server photos.
                                        if (bean != null
                                                && bean.getResponse_status() == 200) {
                                            ImageBean imageBean = JSON
                                                    .parseObject(bean.getData(),
                                                            ImageBean.class);
                                            mRefitOnLineBean
                                                    .getRefitOnlineContractpic()
                                                    .add(imageBean);
                                        }
                                    }
                                    // Failed uploads are counted too, so the screen still returns
                                    // after the last callback even if some photos were not stored.
                                    count++;
                                    if (count == sum) {
                                        PromptManager.closeProgressDialog();

                                        BaseListActivity.returnToActivity(RefitOnlineActivity.this,
                                                mResultCode, mRefitOnLineBean, true);
                                    }
                                }
                            });
                }
            }
        }
    }


    private void saveAndCommitRefitOnlineInfo(final int status) {
        // Checks run in order: applicant, online time set, offline time set, date order as judged
        // by DateUtil.compareDate, then a bound contract. Each failed check shows a toast, and no
        // request is sent.
        if (!isCurrentUser()) {
            PromptManager.showToast(getApplicationContext(), "亲,这不是你申请的!");
        } else {
            String onlineTime = tv_onlineTime.getText().toString().trim();
            String offlineTime = tv_offlineTime.getText().toString().trim();
            if (TextUtils.isEmpty(onlineTime)) {
                PromptManager.showToast(getApplicationContext(), "请输入上线时间!");
            } else if (TextUtils.isEmpty(offlineTime)) {
                PromptManager.showToast(getApplicationContext(), "请输入预计下线时间!");
            } else if (!DateUtil.compareDate(onlineTime,offlineTime)) {
                PromptManager.showToast(getApplicationContext(), "亲，下线时间必须大于上线时间!");
            } else {
                HttpUtils httpUtils = HttpUtils.getInstance(this);
                Map<String, String> map = new HashMap<String, String>();
                map.put("id", mRefitOnLineBean.getId() + "");
                // Operator and operation time are always the current user and the current time,
                // formatted as yyyy-MM-dd HH:mm.
                map.put("operatePerson_4", ConfigManager.getIntValue(getApplicationContext(), "userId") + "");
                map.put("operateTime_4", DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm"));
                if (mContractBean != null) {
                    map.put("uprefitId", mContractBean.getId() + "");
                    map.put("refitOnlineSupplierId", mContractBean.getSupplierId() + "");
                    // The "status" key is sent only for a save (1). A submit (0) leaves it out,
                    // and status is also passed to HttpUtils separately.
                    if (status == 1) {
                        map.put("status", String.valueOf(status));
                    }
                    map.put("refitOnlineTime", onlineTime);
                    map.put("preRefitoutlineTime", offlineTime);
                    PromptManager.showProgressDialog(this, "正在保存信息,请稍后...");
                    httpUtils.saveAndCommitRefitOnline(
                            new JSONObject(map).toString(), this, this, status);
                } else {
                    PromptManager.showToast(this, "亲，你还没绑定合同呢?");
                }
            }
        }
    }

    /**
     * 判断是否是当前申请人
     * @return 如果是，返回true，否则，返回false
     */
    private boolean isCurrentUser(){
        // Compares the stored login user id with the record's applicant id. It returns false only
        // when an entity exists, its applicant id is non-zero and the two ids differ; a missing
        // entity or a zero applicant allows the action.
        int id = ConfigManager.getIntValue(getApplicationContext(),"userId");
        int userId;
        if(mRefitOnLineBean != null){
            userId = mRefitOnLineBean.getRefitOnlineUserId();
            if(userId != 0 && id != userId){
                return false;
            }
        }
        return true;
    }
}
