/*
 * Drives the vehicle handover screen of a car sale order. It shows the customer, car and payment
 * details, lets the salesperson attach up to three photos and pick a points rule, then saves or
 * commits the handover and uploads any new photos. Data comes from a CarEntityBean in the
 * launching bundle, or from a server fetch when a push bean is present, and setCarHandOver fills
 * the views either way. The shared mNetType value picks the onResponse branch for each reply: 1
 * for the fetch, 2 for save, 3 for commit and 4 for a photo delete. Photo work runs through
 * mPicType, which is set on a frame click and read later by the picker callbacks, setDefPICs and
 * the delete request.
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
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.CarBean;
import com.melrotra.erp.bean.CarEntityBean;
import com.melrotra.erp.bean.CarOrderBean;
import com.melrotra.erp.bean.ImageBean;
import com.melrotra.erp.bean.JpushBean;
import com.melrotra.erp.bean.RuleBean;
import com.melrotra.erp.bean.UserBean;
import com.melrotra.erp.bean.entity.ModuleEntity;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.net.IOperationResult;
import com.melrotra.erp.net.VolleyUtils;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.PhotoBaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.ViewPagerActivity;
import com.melrotra.erp.ui.MelrotraApplication;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.DateUtil;
import com.melrotra.erp.utils.FileUtils;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.utils.StringUtil;
import com.melrotra.erp.view.ActionSheet;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * @Description:车辆交接
 */
public class CarHandoverActivity extends PhotoBaseActivity {

    private TextView tv_photosize;//提示文本

    private TextView tv_name;//客户名称
    private TextView tv_phone;//联系电话
    private TextView tv_nation;//民族
    private TextView tv_vin;//车架号
    private TextView tv_adress;//居住和工作单位

    private TextView iv_price;//车辆售价
    private TextView tv_received;//实收金额
    private TextView tv_balance;//欠款金额

    private ImageView iv_article;//移交物品图片
    private FrameLayout fl_article;
    private ImageView iv_car;//车辆外观图片
    private FrameLayout fl_car;
    private ImageView iv_carperson;//车辆与人合影图片
    private FrameLayout fl_carperson;

    private TextView tv_transfer;//车辆交接人
    private TextView tv_transfertime;//车辆交接时间

    private TextView tv_preferential;//优惠金额
    private TextView tv_ordertime;//订单日期

    private TextView tv_jifenrule;
    private EditText et_userjifen;//使用积分
    private TextView tv_jifen;
    private TextView tv_yjifen;
    private DisplayImageOptions mDisImgOptions;//图片加载选项
    /**
     * Upper bound shown in the photo counter; for example, two attached photos read as 照片(2/3).
     */
    public static final int PHOTOSIZE = 3;//照片最大张数
    /**
     * The three slot codes double as the imgType values sent on upload and delete, so 1, 2 and 3
     * must stay in step with uploadImageToService.
     */
    private final int PICTYPE_ARTICLE = 1;
    private final int PICTYPE_CAR = 2;
    private final int PICTYPE_CARPERSON = 3;
    /**
     * Each slot is null when empty. A bean built by getPhotoFileName has isUpLoad true until it is
     * uploaded, while beans read from the order are shown from their image URL.
     */
    private ImageBean mArticleFileName;//车辆移交的图片名称
    private ImageBean mCarFileName;//车辆外观的图片名称
    private ImageBean mCarpersonFileName;//车辆与人合影的图片名称

    /**
     * Remote path of the picture being deleted, kept so the delete reply can remove the matching
     * local files.
     */
    private String tmpPicName;//将要删除的图片
    /**
     * Slot chosen by the last frame click; the picker callbacks and the delete reply rely on it
     * still naming that slot.
     */
    private int mPicType;//那张图片

    /**
     * Count of finished upload callbacks, compared with the order's upload count to decide when to
     * leave the screen.
     */
    private int mPicUploadCount;//车辆图片上传成功的图片个数

    private CarEntityBean mCarEntityBean;
    /**
     * Set only when the launch bundle carries it; it supplies the order id and status for the
     * fetch.
     */
    private JpushBean mJpushBean;

    private RuleBean mRuleBean;//选中的积分规则
    /**
     * Score string returned with the chosen rule, shown in tv_jifen and sent with save and commit.
     */
    private String mScore;//积分规则对应的积分
    /**
     * Passed to the list on return: 3 after save, 4 after commit, and 1 if neither ran.
     */
    private int mResultCode = 1;//返回列表页时的结果码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carhandover);
        // Runs after setContentView because it looks up views in that layout.
        initView();
    }

    @Override
    public void initView() {
        setTitle("车辆交接");
        // The launch data sits in a nested bundle under "bundle", and either entry may be missing.
        Bundle bundle = getIntent().getBundleExtra("bundle");

        if (bundle != null) {
            mCarEntityBean = (CarEntityBean) bundle.getSerializable("CarHandOverBean");
            mJpushBean = (JpushBean) bundle.getSerializable("jpushBean");
        }

        loadingBottonView();
        setBottonContext("保存", "提交");
        setBottonIcon(R.drawable.icon_save, R.drawable.icon_agree);

        tv_photosize = (TextView) findViewById(R.id.tv_photosize);

        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_nation = (TextView) findViewById(R.id.tv_nation);
        tv_vin = (TextView) findViewById(R.id.tv_vin);
        tv_adress = (TextView) findViewById(R.id.tv_adress);

        iv_price = (TextView) findViewById(R.id.iv_price);
        tv_received = (TextView) findViewById(R.id.tv_received);
        tv_balance = (TextView) findViewById(R.id.tv_balance);

        iv_article = (ImageView) findViewById(R.id.iv_article);
        fl_article = (FrameLayout) findViewById(R.id.frame_article);//车辆交接照片
        iv_car = (ImageView) findViewById(R.id.iv_car);
        fl_car = (FrameLayout) findViewById(R.id.frame_car);//车辆交接照片
        iv_carperson = (ImageView) findViewById(R.id.iv_carperson);
        fl_carperson = (FrameLayout) findViewById(R.id.frame_carperson);//车辆交接照片

        tv_transfer = (TextView) findViewById(R.id.tv_transfer);//交接人
        tv_transfertime = (TextView) findViewById(R.id.tv_transfertime);//交接时间
        tv_preferential = (TextView) findViewById(R.id.tv_preferential);
        tv_ordertime = (TextView) findViewById(R.id.tv_ordertime);//订单日期
        tv_jifenrule = (TextView) finId(R.id.tv_jifenrule);
        et_userjifen = (EditText) finId(R.id.et_userjifen);
        tv_jifen = (TextView) finId(R.id.tv_jifen);
        tv_yjifen = (TextView) finId(R.id.tv_yjifen);

        // The rule label and the three photo frames route their clicks to onClick.
        tv_jifenrule.setOnClickListener(this);
        fl_car.setOnClickListener(this);
        fl_article.setOnClickListener(this);
        fl_carperson.setOnClickListener(this);

        // Caches in memory only and honours EXIF orientation, so photos show upright and nothing
        // goes to the disk cache.
        mDisImgOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisk(false).considerExifParams(true).build();

        // Fills the views from the launch bean first; the fetch below replaces the bean and fills
        // them again when it replies.
        setCarHandOver();//设置基本信息
        if (mJpushBean != null) {
            // Net type 1 makes onResponse treat the reply as the handover data.
            setNetType(1);
            getCarHandoverData();//获取车辆交接信息
        }
    }

    /**
     * 设置车辆交接基础信息
     */
    private void setCarHandOver() {
        // Each section is skipped when its bean is null, which leaves the layout defaults in
        // place.
        if (mCarEntityBean != null) {
            UserBean memberBean = mCarEntityBean.getMember();
            if (memberBean != null) {
                // Concatenating an empty string turns the score into text for setText.
                tv_yjifen.setText(memberBean.getScore()+"");//设置原有积分
                tv_name.setText(memberBean.getName());//客户名字
                tv_phone.setText(memberBean.getPhone());//客户电话
                tv_nation.setText(memberBean.getNation());//民族
                tv_adress.setText(mCarEntityBean.getMember().getAddress());//住址
            }

            CarBean carBean = mCarEntityBean.getCar();
            if (carBean != null) {
                tv_vin.setText(carBean.getVin());//车架号
            }

            CarOrderBean carOrderBean = mCarEntityBean.getCarOrder();
            if (carOrderBean != null) {
                // Amounts are shown with a 元 suffix.
                iv_price.setText(carOrderBean.getSellPrice() + "元");//销售价格
                tv_preferential.setText(carOrderBean.getDiscountMoney() + "元");//优惠金额
                tv_received.setText(carOrderBean.getShishouMoney() + "元");//实收金额
                tv_balance.setText(carOrderBean.getBalanceMoney() + "元");//用户欠款
                tv_ordertime.setText(carOrderBean.getOrderTime());//订单时间
                String connect_time = carOrderBean.getConnectTime();
                // An order without a connect time shows the current time as yyyy-MM-dd HH:mm. Save
                // and commit send a fresh current time anyway.
                if (TextUtils.isEmpty(connect_time)) {
                    tv_transfertime.setText(DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm"));//连接时间
                } else {
                    tv_transfertime.setText(connect_time);//连接时间
                }
                String connectName = carOrderBean.getConnectPersonName();

                // Falls back to the stored login name when the order has no connect person.
                if (TextUtils.isEmpty(connectName)) {
                    String name = ConfigManager.getStringValue(getApplicationContext(), "name");
                    tv_transfer.setText(name);
                } else {
                    tv_transfer.setText(connectName);
                }
                // These beans become the slot state. A null slot keeps its default picture and
                // opens the picker on click.
                mArticleFileName = carOrderBean.getArticleConnectImg();
                mCarFileName = carOrderBean.getCarConnectImg();
                mCarpersonFileName = carOrderBean.getGroupPhotoImg();

                if (mArticleFileName != null)
                    VolleyUtils.getInstance(this).loadImage(mArticleFileName.getImgUrl(), iv_article,
                            R.drawable.icon_bandgroundphoto, mDisImgOptions);

                if (mCarFileName != null)
                    VolleyUtils.getInstance(this).loadImage(mCarFileName.getImgUrl(), iv_car,
                            R.drawable.icon_bandgroundphoto, mDisImgOptions);

                if (mCarpersonFileName != null)
                    VolleyUtils.getInstance(this).loadImage(mCarpersonFileName.getImgUrl(), iv_carperson,
                            R.drawable.icon_bandgroundphoto, mDisImgOptions);
                // Refreshes the counter from the order's own image count.
                setPhotoSize(carOrderBean.getPicSize());
            }
        }
    }

    /**
     * 获得车辆交接信息
     */
    private void getCarHandoverData() {
        HttpUtils httpUtils = HttpUtils.getInstance(this);
        Map<String, String> map = new HashMap<String, String>();
        // The user id comes from stored config and is sent as text.
        map.put("userId", ConfigManager.getIntValue(getApplicationContext(), "userId") + "");
        map.put("id", mJpushBean.getId() + "");
        map.put("orderStatus", mJpushBean.getOrderStatus() + "");

        // The string map is sent as the text of a JSON object.
        JSONObject object = new JSONObject(map);

        PromptManager.showProgressDialog(this, "正在努力获取车辆交接信息，请稍后...");
        // This activity is both the response listener and the error listener, so replies arrive in
        // onResponse or onErrorResponse.
        httpUtils.getUpLoadData(object.toString(), this, this);
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        switch (mNetType) {
            case 1:
                // A status of 200 with data replaces the launch bean with the fetched one. An
                // empty body or any other status closes the screen, and the server message is
                // toasted in every case.
                if (baseBean.getResponse_status() == 200) {
                    if (!TextUtils.isEmpty(baseBean.getData())) {
                        mCarEntityBean = JSON.parseObject(baseBean.getData(), CarEntityBean.class);
                        setCarHandOver();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                PromptManager.showToast(getApplicationContext(), baseBean.getResult_info());
                PromptManager.closeProgressDialog();
                break;

            case 2:
            // Save and commit share this path. The reply status is not read here, and uploading
            // new photos follows.
            case 3:
                uplodImage();
                break;

            case 4:
                PromptManager.closeProgressDialog();
                PromptManager.showToast(getApplicationContext(), baseBean.getResult_info());
                // Only a successful delete removes the local copies from both the temp and SD
                // folders by remote file name, clears the slot and returns to the list with code
                // 3.
                if (baseBean.getResponse_status() == 200) {
                    FileUtils.delFile(FileUtils.TEMPDIR + StringUtil.getRemoteFileName(tmpPicName));
                    FileUtils.delFile(FileUtils.SDPATH + StringUtil.getRemoteFileName(tmpPicName));
                    setDefPICs();
                    BaseListActivity.returnToActivity(this, 3, mCarEntityBean, false);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        // Only a failed fetch closes the screen, since there is then nothing to show; a failed
        // save, commit or delete leaves it open.
        if (mNetType == 1) {
            finish();
        }
    }

    /**
     * 显示或者删除车辆交接照片
     *
     * @param picType
     */
    private void setOrDeletePic(int picType) {
        // Stored first so that getPhotoFileName, setImage, photoCancel and setDefPICs all act on
        // this slot.
        mPicType = picType;
        switch (picType) {
            case PICTYPE_ARTICLE:
                // A filled slot offers view or delete; an empty one falls through to the picker
                // below.
                if (mArticleFileName != null) {
                    showActionSheet(mArticleFileName);
                    return;
                }
                break;

            case PICTYPE_CAR:
                if (mCarFileName != null) {
                    showActionSheet(mCarFileName);
                    return;
                }
                break;

            case PICTYPE_CARPERSON:
                if (mCarpersonFileName != null) {
                    showActionSheet(mCarpersonFileName);
                    return;
                }
                break;
        }
        // Creates the file name and a fresh ImageBean for the slot before the picker opens.
        getPhotoFileName("carhandover");
        createPickPhotoDialog("车辆交接照片:", 0);
    }

    @Override
    public void onClick(View view) {
        // Clicks from anyone other than the order's salesman stop here with a toast, before
        // super.onClick runs.
        if (!isCurrentUser()) {
            PromptManager.showToast(getApplicationContext(), "亲,这不是你申请的!");
        } else {
            super.onClick(view);
            switch (view.getId()) {
                case R.id.tv_jifenrule:
                    // Opens the rule list with the sell price under "integration" and request code
                    // 500.
                    Intent intent = new Intent(this, RuleListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putFloat("integration", mCarEntityBean.getCarOrder().getSellPrice());
                    intent.putExtra("bundle", bundle);
                    startActivityForResult(intent, 500);
                    break;
                case R.id.frame_article:
                    setOrDeletePic(PICTYPE_ARTICLE);
                    break;
                case R.id.frame_car:
                    setOrDeletePic(PICTYPE_CAR);
                    break;
                case R.id.frame_carperson:
                    setOrDeletePic(PICTYPE_CARPERSON);
                    break;
                // layout_agree saves with net type 2 and result code 3, and layout_disagree
                // commits with net type 3 and result code 4; both replies then go through
                // uplodImage.
                case R.id.layout_agree:
                    setNetType(2);
                    mResultCode = 3;
                    saveCarHandoverInfo();
                    break;

                case R.id.layout_disagree:
                    setNetType(3);
                    mResultCode = 4;
                    commitCarHandOver();
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Matches on the result code, not the request code. Only 500 with data updates the chosen
        // rule, its score and the two labels.
        switch (resultCode) {
            case 500:
                if (data != null) {
                    mRuleBean = (RuleBean) data.getSerializableExtra("rule");
                    mScore = data.getStringExtra("score");
                    tv_jifen.setText(mScore);
                    tv_jifenrule.setText(mRuleBean.getName());
                }
                break;
        }
    }

    /**
     * 验证当前是否登入用户录入的车辆交接资料
     *
     * @return
     */
    private boolean isCurrentUser() {
        // Compares the logged-in user held by the application with the order's salesman through
        // verifyUser.
        ModuleEntity mTmpModuleBean = ((MelrotraApplication) getApplication()).getModuleEntity();
        return mTmpModuleBean.getUser_info().verifyUser(mCarEntityBean.getSaleMan());
    }

    /**
     * 弹出操作面板
     *
     * @param filePath
     */
    private void showActionSheet(final ImageBean filePath) {
        ActionSheet.showSheet(this, new ActionSheet.OnActionSheetSelected() {
            @Override
            public void onClick(int whichButton) {
                // Button 0 opens the full-screen viewer with the file name taken from the image
                // URL; button 1 deletes the picture.
                switch (whichButton) {
                    case 0:
                        Bundle bundle = new Bundle();
                        bundle.putString("filePath", StringUtil.getRemoteFileName(filePath.getImgUrl()));
                        changeView(ViewPagerActivity.class, bundle);
                        break;

                    case 1:
                        deletePicByPath(filePath);
                        break;
                }
            }
        }, null);
    }

    /**
     * 删除图片
     */
    public void deletePicByPath(ImageBean filePath) {
        // A bean with isUpLoad true exists only on the device, so clearing the slot is enough. Any
        // other bean needs a server delete, and its reply under net type 4 finishes the job.
        if (filePath != null && filePath.isUpLoad()) {
            setDefPICs();
        } else {
            setNetType(4);
            deleteImageByPath(filePath.getId(), filePath.getImgUrl());
        }
    }

    /**
     * 恢复界面的初如图片
     */
    private void setDefPICs() {
        // Clears the slot named by mPicType in both the field and the order, restores the
        // add-photo icon and refreshes the counter.
        switch (mPicType) {
            case PICTYPE_ARTICLE:
                mArticleFileName = null;
                mCarEntityBean.getCarOrder().setArticleConnectImg(null);
                iv_article.setImageResource(R.drawable.icon_addphoto);
                break;

            case PICTYPE_CAR:
                mCarFileName = null;
                mCarEntityBean.getCarOrder().setCarConnectImg(null);
                iv_car.setImageResource(R.drawable.icon_addphoto);
                break;

            case PICTYPE_CARPERSON:
                mCarpersonFileName = null;
                mCarEntityBean.getCarOrder().setGroupPhotoImg(null);
                iv_carperson.setImageResource(R.drawable.icon_addphoto);
                break;
        }
        setPhotoSize(mCarEntityBean.getCarOrder().getPicSize());
    }

    /**
     * 根据图片名称删除图片
     *
     * @param picID   图片ID
     * @param picPath 图片路径
     */
    private void deleteImageByPath(int picID, String picPath) {
        PromptManager.showProgressDialog(this, "删除图片,请稍等。。。");
        tmpPicName = picPath;
        HttpUtils httpUtils = HttpUtils.getInstance(this);
        Map<String, String> map = new HashMap<>();
        // Sends the order id, the slot code as imgType and the image id.
        map.put("id", mCarEntityBean.getCarOrder().getId() + "");
        map.put("imgType", mPicType + "");
        map.put("imgId", picID + "");

        JSONObject object = new JSONObject(map);
        httpUtils.deleteCarHandOver(object.toString(), this, this);
    }

    @Override
    public void getPhotoFileName(String prefix) {
        // The file name is the prefix plus a timestamp. The pattern "sss" pads seconds to three
        // digits, so 5 seconds becomes 005.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmsss");
        fileName = prefix.trim() + dateFormat.format(date) + ".jpg";

        // The bean made here has isUpLoad true, which marks it as a new photo for uplodImage and
        // as a local-only delete.
        switch (mPicType) {
            case PICTYPE_ARTICLE:
                mArticleFileName = new ImageBean(fileName, true);
                break;

            case PICTYPE_CAR:
                mCarFileName = new ImageBean(fileName, true);
                break;

            case PICTYPE_CARPERSON:
                mCarpersonFileName = new ImageBean(fileName, true);
                break;
        }
    }

    @Override
    protected void setImage(Bitmap bitmap) {
        // Links the slot's bean to the order only once a bitmap arrives, then refreshes the
        // counter from the order.
        switch (mPicType) {
            case PICTYPE_ARTICLE:
                if (mArticleFileName != null) {
                    mCarEntityBean.getCarOrder().setArticleConnectImg(mArticleFileName);
                    iv_article.setImageBitmap(bitmap);
                }
                break;

            case PICTYPE_CAR:
                if (mCarFileName != null) {
                    mCarEntityBean.getCarOrder().setCarConnectImg(mCarFileName);
                    iv_car.setImageBitmap(bitmap);
                }
                break;

            case PICTYPE_CARPERSON:
                if (mCarpersonFileName != null) {
                    mCarEntityBean.getCarOrder().setGroupPhotoImg(mCarpersonFileName);
                    iv_carperson.setImageBitmap(bitmap);
                }
                break;
        }
        setPhotoSize(mCarEntityBean.getCarOrder().getPicSize());
    }

    /**
     * 设置照片张数提示
     *
     * @param picSize 照片张数
     */
    private void setPhotoSize(int picSize) {
        // picSize and PHOTOSIZE are turned into strings to fill the %s placeholders.
        String photo = String.format("照片(%s/%s)", picSize + "", PHOTOSIZE + "");
        tv_photosize.setText(photo);
    }

    /**
     * 保存车辆交接信息
     */
    private void saveCarHandoverInfo() {
        // connectTime is the moment of saving, not the time shown on screen, and connectPerson is
        // the stored user id.
        PromptManager.showProgressDialog(this, "保存中,请稍等。。。");
        HttpUtils httpUtils = HttpUtils.getInstance(this);
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", mCarEntityBean.getCarOrder().getId() + "");
        map.put("connectTime", DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm"));
        map.put("connectPerson", ConfigManager.getIntValue(getApplicationContext(), "userId") + "");
        // The chosen points rule (null when none was chosen), its score and the points to use.
        map.put("scoreRuleId", mRuleBean == null ? null : mRuleBean.getId());
        map.put("score", mScore);
        // useScore is the trimmed text of the points field and may be empty.
        map.put("useScore", et_userjifen.getText().toString().trim());
        JSONObject jsonObject = new JSONObject(map);
        httpUtils.saveCarHandOver(jsonObject.toString(), this, this);
    }

    /**
     * 上传车辆交接图片
     */
    private void uplodImage() {
        // With no photos to upload, the screen returns to the list at once with mResultCode.
        if (mCarEntityBean.getCarOrder().getUploadPicSize() == 0) {
            PromptManager.closeProgressDialog();
            BaseListActivity.returnToActivity(this, mResultCode, mCarEntityBean, true);
        } else {
            // Each slot holding a new local photo starts its own upload, and the slot number
            // becomes imgType.
            if (mArticleFileName != null && mArticleFileName.isUpLoad()) {
                uploadImageToService(1, mArticleFileName.getImgUrl());
            }

            if (mCarFileName != null && mCarFileName.isUpLoad()) {
                uploadImageToService(2, mCarFileName.getImgUrl());
            }

            if (mCarpersonFileName != null && mCarpersonFileName.isUpLoad()) {
                uploadImageToService(3, mCarpersonFileName.getImgUrl());
            }
        }
    }

    /**
     * 上传图片到服务器
     *
     * @param imgType  图片类型（1:移交;2：车辆；3：合影）
     * @param fileName 保存到服务器的图片名称
     */
    private void uploadImageToService(final int imgType, String fileName) {

        // The expected count is read when each upload starts, and the callback compares it with
        // the shared counter.
        final int sum = mCarEntityBean.getCarOrder().getUploadPicSize();
        HttpUtils httpUtils = HttpUtils.getInstance(this);
        // The file is read from the SD folder under the same name that is sent as fileName in the
        // query.
        httpUtils.carSaleUpdateFile(FileUtils.SDPATH + fileName, "id=" + mCarEntityBean.getCarOrder().getId() + "&imgType=" + imgType + "&fileName=" +
                fileName, new IOperationResult() {
            @Override
            public void operationResult(boolean isSuccess, String json, String errors) {
                // On a 200 reply, the server's ImageBean replaces the local one in the order for
                // the matching slot.
                if (!TextUtils.isEmpty(json)) {
                    BaseBean baseBean = JSON.parseObject(json, BaseBean.class);
                    if (baseBean != null && baseBean.getResponse_status() == 200) {
                        ImageBean imageBean = JSON.parseObject(baseBean.getData(), ImageBean.class);
                        CarOrderBean carOrderBean = mCarEntityBean.getCarOrder();
                        switch (imgType) {
                            case 1:
                                carOrderBean.setArticleConnectImg(imageBean);
                                break;

                            case 2:
                                carOrderBean.setCarConnectImg(imageBean);
                                break;

                            case 3:
                                carOrderBean.setGroupPhotoImg(imageBean);
                                break;
                        }
                    }
                }
                // Counted whether or not the upload succeeded, so the screen leaves once every
                // callback has come in. For example, with two new photos sum is 2, and the second
                // callback returns to the list.
                mPicUploadCount++;
                if (sum == mPicUploadCount) {
                    PromptManager.closeProgressDialog();
                    BaseListActivity.returnToActivity(CarHandoverActivity.this, mResultCode, mCarEntityBean, true);
                }
            }
        });
    }

    /**
     * 提交车辆交接
     */
    private void commitCarHandOver() {
        // Sends the same fields as save plus status 1 and the order's current status; the reply
        // reaches onResponse under net type 3.
        PromptManager.showProgressDialog(this, "提交中,请稍等...");
        HttpUtils httpUtils = HttpUtils.getInstance(this);
        Map<String, String> map = new HashMap<>();
        map.put("id", mCarEntityBean.getCarOrder().getId() + "");
        map.put("status", "1");
        map.put("connectTime", DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm"));
        map.put("connectPerson", ConfigManager.getIntValue(getApplicationContext(), "userId") + "");
        map.put("orderStatus", mCarEntityBean.getCarOrder().getOrderStatus() + "");
        map.put("scoreRuleId", mRuleBean == null ? null : mRuleBean.getId());
        map.put("score", mScore);
        map.put("useScore", et_userjifen.getText().toString().trim());

        JSONObject object = new JSONObject(map);
        httpUtils.checkCarHandOver(object.toString(), this, this);
    }

    @Override
    public void photoCancel() {
        // The picker was cancelled, so the slot bean made in getPhotoFileName is dropped and the
        // slot reads as empty again.
        switch (mPicType) {
            case PICTYPE_ARTICLE:
                mArticleFileName = null;
                break;

            case PICTYPE_CAR:
                mCarFileName = null;
                break;

            case PICTYPE_CARPERSON:
                mCarpersonFileName = null;
                break;
        }
    }
}
