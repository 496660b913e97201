/*
 * Shows the photo slots of one survey record in two grids, four scene slots of type 1 to 4 and
 * four survey slots of type 5 to 8, for either the survey or the guarantor section chosen by flag.
 * initView fills both lists with placeholder items labelled from R.array.arrString and draws them,
 * then getDatas requests the stored images by id and info_type. onResponse copies the returned
 * fields into the matching placeholder by type and redraws. Tapping a slot opens an editing screen
 * for a result, and a RESULT_OK from either screen calls getDatas again so the grids show the
 * saved state.
 */
package com.melrotra.erp.ui.survey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.GvTextImageAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.survey.GuaranteePeople;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 调查信息：包括调查信息和担保人信息两部分
 */
public class SurveyInfoActivity extends BaseActivity implements AdapterView.OnItemClickListener  {
    // survey_info->SurveyInfoActivity
    // guarantee_info->SurveyInfoActivity

    // survey_photo->SurveyPhotoActivity

    private MyGridView gv_scene_photo,
            gv_survey_photo;// 分别显示现场照片和调查照片

    /**
     * GETINFO tags the network call so onResponse can recognise it; TOSURVEY and TOPIC tag the two
     * child screens opened from the grids.
     */
    public static final int GETINFO = 4761;
    public static final int TOSURVEY = 9301;
    public static final int TOPIC = 9302;
    private Bundle bundle;// 得到传递过来的数据
    private int status;// 状态
    private List<GuaranteePeople> datas;
    private List<GuaranteePeople> sceneDatas = new ArrayList<GuaranteePeople>();
    private List<GuaranteePeople> surveyDatas = new ArrayList<GuaranteePeople>();
    private GvTextImageAdapter mCarAdapter, mSurveyAdapter;// 图片适配器
    private Map<String, String> mapCar, mapSurvey;// 图片路径
    private LinearLayout llyMain;

    private int flag;// 1代表调查信息，2代表担保人信息
    private String id;// 唯一的id
    private String check_status;
    private String surveryId;// 调查申请id

    private String[] arrString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_info);

        bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            status = bundle.getInt("C_FLAG2");
            flag = bundle.getInt("flag");
            id = bundle.getString("C_FLAG");
            check_status = bundle.getString("check_status");
            surveryId = bundle.getString("C_FLAG3");

        }
        initView();
    }

    @Override
    public void initView() {
        // 设置标题
        if (flag == 1) {
            // Any flag other than 1 or 2 leaves the default title, and getDatas still sends that
            // number as info_type.
            setTitle(getString(R.string.survey_info));
        } else if (flag == 2) {
            setTitle(getString(R.string.survey_guarantee_info));
        }

        loadingBottonView();
        hideBottomBtn(false, true, true);
        setBottonContext(R.string.save, 0);
        gv_scene_photo = (MyGridView) findViewById(R.id.gv_scene_photo);
        gv_survey_photo = (MyGridView) findViewById(R.id.gv_survey_photo);

        llyMain = (LinearLayout) getView(R.id.info_llyMain);
        // The array needs at least eight entries: the first four label the scene slots and the
        // next four the survey slots, in type order.
        arrString = getResources().getStringArray(R.array.arrString);
        sceneDatas.add(new GuaranteePeople(1, arrString[0]));
        sceneDatas.add(new GuaranteePeople(2, arrString[1]));
        sceneDatas.add(new GuaranteePeople(3, arrString[2]));
        sceneDatas.add(new GuaranteePeople(4, arrString[3]));

        surveyDatas.add(new GuaranteePeople(5, arrString[4]));
        surveyDatas.add(new GuaranteePeople(6, arrString[5]));
        surveyDatas.add(new GuaranteePeople(7, arrString[6]));
        surveyDatas.add(new GuaranteePeople(8, arrString[7]));

        // Drawing the placeholders before the request means both grids show their eight slots even
        // if the request fails or returns nothing.
        updateUI();

        getDatas();
    }

    // 类型1-4打开照片页，其余打开调查页
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GuaranteePeople mGuaranteePeople = (GuaranteePeople) parent
                .getItemAtPosition(position);
        LogUtil.info(Constants.LOG_TAG, "time=" + mGuaranteePeople.getImg_create_time() + "  distance=" + mGuaranteePeople.getImg_line_distance() + " place=" + mGuaranteePeople.getImg_create_place());
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", mGuaranteePeople);
        bundle.putInt("status", status);
        bundle.putInt("flag", flag);
        // Uses this.id because the id parameter of this method hides the field; the same record id
        // is sent as both "id" and "detail_id".
        bundle.putString("id", this.id);
        bundle.putString("check_status", check_status);
        bundle.putString("detail_id", this.id);
        int type = mGuaranteePeople.getType();
        LogUtil.info(Constants.LOG_TAG, "type=" + type);
        bundle.putString("C_FLAG", surveryId);
        if (type <= 4) {
            changeViewForResult(SurveyPhotoActivity.class, bundle, TOPIC);
        } else {
            changeViewForResult(SurveyCollateralActivity.class, bundle, TOSURVEY);
        }
    }

    private void getDatas() {
        // REQUEST_CODE has to be set before the call because onResponse picks its branch from it,
        // not from the response content.
        REQUEST_CODE = GETINFO;
        PromptManager.showProgressDialog(context, "数据加载中....");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        map.put("info_type", String.valueOf(flag));
        HttpUtils.getInstance(context).getSurveyImg(JSON.toJSONString(map),
                this, this);
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        switch (REQUEST_CODE) {
            case GETINFO:
                // Each returned item is merged into the placeholder at index type - 1 for scene
                // types or type - 5 for survey types; for example type 3 lands at sceneDatas[2]
                // and type 6 at surveyDatas[1]. An empty or null list leaves the grids as they
                // are.
                datas = JSON.parseArray(baseBean.getData(), GuaranteePeople.class);
                if (HyUtil.isNoEmpty(datas)) {
                    for (GuaranteePeople mGuaranteePeople : datas) {
                        if (mGuaranteePeople.getType() < 5) {
                            GuaranteePeople mPeople = sceneDatas.get(mGuaranteePeople.getType() - 1);
                            mPeople.setImg_names(mGuaranteePeople.getImg_names());
                            mPeople.setOutdoor_img_create_time(mGuaranteePeople.getOutdoor_img_create_time());
                            mPeople.setImg_line_distance(mGuaranteePeople.getImg_line_distance());
                            mPeople.setImg_create_place(mGuaranteePeople.getImg_create_place());
                            mPeople.setSurvey_customer_detail_id(mGuaranteePeople.getSurvey_customer_detail_id());
                            mPeople.setImg_description(mGuaranteePeople.getImg_description());
                            // An empty creation time from the server keeps the time the
                            // placeholder already holds.
                            if (HyUtil.isNoEmpty(mGuaranteePeople.getImg_create_time())) {
                                mPeople.setImg_create_time(mGuaranteePeople.getImg_create_time());
                            }
                            sceneDatas.set(mGuaranteePeople.getType() - 1, mPeople);
                        } else {
                            // Survey slots take only names, detail id and description; time,
                            // distance and place are copied for scene slots only.
                            GuaranteePeople mPeople = surveyDatas.get(mGuaranteePeople.getType() - 1 - 4);
                            mPeople.setImg_names(mGuaranteePeople.getImg_names());
                            mPeople.setSurvey_customer_detail_id(mGuaranteePeople.getSurvey_customer_detail_id());
                            mPeople.setImg_description(mGuaranteePeople.getImg_description());
                            surveyDatas.set(mGuaranteePeople.getType() - 1 - 4, mPeople);
                        }
                    }
                    updateUI();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void updateUI() {
        // 车辆
        int width = getResources().getDisplayMetrics().widthPixels;
        int padding = getResources().getDimensionPixelSize(R.dimen.padding_default);
        int margin = getResources().getDimensionPixelSize(R.dimen.margin_normal);
        //3个item,4个个padding大小,12-item间距,margin间距
        int itemWidth = (width - 4 * padding - 12 - 2 * margin) / 3;


        // Adapters and click listeners are created on the first call only; later calls hand the
        // same updated lists to refresh.
        if (mCarAdapter == null) {
            mCarAdapter = new GvTextImageAdapter(SurveyInfoActivity.this,
                    sceneDatas, itemWidth);
            gv_scene_photo.setAdapter(mCarAdapter);
            gv_scene_photo.setOnItemClickListener(this);
        } else {
            mCarAdapter.refresh(sceneDatas);
        }

        if (mSurveyAdapter == null) {
            mSurveyAdapter = new GvTextImageAdapter(SurveyInfoActivity.this,
                    surveyDatas, itemWidth);
            gv_survey_photo.setAdapter(mSurveyAdapter);
            gv_survey_photo.setOnItemClickListener(this);

        } else {
            mSurveyAdapter.refresh(surveyDatas);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both child screens lead to the same reload, so changes saved there are fetched again
        // from the server rather than patched locally.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case TOSURVEY:
                    getDatas();
                    break;
                case TOPIC:
                    getDatas();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onErrorResponse() {
        super.onErrorResponse();
        // A failed request shows the no-data state for the main layout.
        showNoDataLly(llyMain);
    }


}
