/*
 * Shows a clearing record together with its collection result for approval, and sends the approve
 * or reject decision. The flow matches QSCSQPDetailsActivity: initData takes a CarDoorPay from the
 * bundle key "C_FLAG", requestData fetches the ClearDetail by id, and onResponse parses it for
 * updateUI. The inherited REQUEST_CODE tag decides whether a reply belongs to the DETAIL fetch or
 * the SUBMIT decision. updateUI also shows only the result section that matches the collection
 * measure, and builds a photo grid from the record's image names. Tapping a photo opens
 * ImageActivity on the whole list at that position, and a successful submit returns to the list
 * screen and closes this one.
 */
package com.melrotra.erp.ui.clearingreceiving;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.prospect.TakePhotoAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.cardoor.CarDoorPay;
import com.melrotra.erp.bean.clear.ClearDetail;
import com.melrotra.erp.bean.meeting.PictureInfo;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.BigRejectDialog;
import com.melrotra.erp.ui.ImageActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.KeyValueView;
import com.melrotra.erp.view.MyGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QSJGSPDetailsActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private LinearLayout llyMain;

    private KeyValueView kv_vin;

    private KeyValueView kv_carnum;

    private KeyValueView kv_kehu;

    private KeyValueView kv_phone;

    private KeyValueView kv_mingzu;

    private KeyValueView kv_address;

    private KeyValueView kv_shengqingren;

    private KeyValueView kv_shengqing_time;

    private KeyValueView kv_leixing;// 1按揭 2 短借

    private KeyValueView kv_dj_person;

    private KeyValueView kv_dj_benxi;

    private KeyValueView kv_dj_yukuan;

    private KeyValueView kv_zuijinhuankuanr;

    private KeyValueView kv_yuqiqishu;

    private KeyValueView kv_yuqijinge;

    private KeyValueView kv_zhinajing;

    private KeyValueView kv_qs_cuoshi;

    private KeyValueView kv_zhixingjieguo;

    private KeyValueView kv_dkcl_jinge;// 抵扣处理金额

    private KeyValueView kv_zhixingfei;// 执行费用

    /**
     * Shows the general penalty by default. updateUI overwrites it with the cleared penalty only
     * when the measure is the collection team.
     */
    private KeyValueView kv_qs_zhinajing;// 执行金额

    private KeyValueView kv_qs_lixi;// 利息

    private KeyValueView kv_qs_benjing;// 本金

    private KeyValueView kv_qs_heji;// 合计

    private KeyValueView kv_qs_yueding;

    private MyGridView gvPhoto;

    private ClearDetail detail;
    /**
     * Created only when the parsed record has at least one image name.
     */
    private TakePhotoAdapter gvAdapter;
    /**
     * Launch record. Its id keys both the detail fetch and the submit, so initData must set it
     * before either request runs.
     */
    private CarDoorPay bean;

    /**
     * Tags kept in REQUEST_CODE to route replies. They only need to differ from each other: 0x123
     * is 291 and 0x16 is 22.
     */
    public static final int DETAIL = 0x123;
    public static final int SUBMIT = 0x16;

    /**
     * Image names from the last parsed record. onItemClick rebuilds the picture list from this
     * field, so it must match the adapter's items for positions to line up.
     */
    private List<String> imgDatas;

    private LinearLayout llyOutRecruit;// 外聘专用

    private LinearLayout llyClearGroup;// 清收队

    private KeyValueView kvFree;// 只有清收队有费用

    private LinearLayout llyCourt;// 法院

    private KeyValueView kvLawyer;// 律师

    private KeyValueView kvCourt;// 法院

    private KeyValueView kvResult;

    private KeyValueView kvTime;

    private KeyValueView kvExeMothed;

    private KeyValueView kvCash;

    private ScrollView sv_base;

    @Override
    public int initLayoutId() {
        return R.layout.activity_qsjgsp_details;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.clearing_result_approval));
        loadingBottonView();
        // The bottom buttons start in this state, and only updateUI changes them once a record
        // exists.
        hideBottomBtn(false, true, true);
        kv_vin = (KeyValueView) getView(R.id.kv_vin);
        kv_carnum = (KeyValueView) getView(R.id.kv_carnum);
        kv_kehu = (KeyValueView) getView(R.id.kv_kehu);
        kv_phone = (KeyValueView) getView(R.id.kv_phone);
        kv_mingzu = (KeyValueView) getView(R.id.kv_mingzu);
        kv_address = (KeyValueView) getView(R.id.kv_address);
        kv_shengqingren = (KeyValueView) getView(R.id.kv_shengqingren);
        kv_shengqing_time = (KeyValueView) getView(R.id.kv_shengqing_time);
        kv_leixing = (KeyValueView) getView(R.id.kv_leixing);
        kv_dj_person = (KeyValueView) getView(R.id.kv_dj_person);
        kv_dj_benxi = (KeyValueView) getView(R.id.kv_dj_benxi);
        kv_dj_yukuan = (KeyValueView) getView(R.id.kv_dj_yukuan);
        kv_zuijinhuankuanr = (KeyValueView) getView(R.id.kv_zuijinhuankuanr);
        kv_yuqiqishu = (KeyValueView) getView(R.id.kv_yuqiqishu);
        kv_yuqijinge = (KeyValueView) getView(R.id.kv_yuqijinge);
        kv_zhinajing = (KeyValueView) getView(R.id.kv_zhinajing);
        kv_qs_cuoshi = (KeyValueView) getView(R.id.kv_qs_cuoshi);
        kv_zhixingjieguo = (KeyValueView) getView(R.id.kv_zhixingjieguo);
        kv_dkcl_jinge = (KeyValueView) getView(R.id.kv_dkcl_jinge);
        kv_zhixingfei = (KeyValueView) getView(R.id.kv_zhixingfei);
        kv_qs_zhinajing = (KeyValueView) getView(R.id.kv_qs_zhinajing);
        kv_qs_lixi = (KeyValueView) getView(R.id.kv_qs_lixi);
        kv_qs_benjing = (KeyValueView) getView(R.id.kv_qs_benjing);
        kv_qs_heji = (KeyValueView) getView(R.id.kv_qs_heji);
        kv_qs_yueding = (KeyValueView) getView(R.id.kv_qs_yueding);
        gvPhoto = (MyGridView) getView(R.id.gv_zhengming_photo);
        llyMain = (LinearLayout) getView(R.id.appoveOver_llyMain);
        sv_base = (ScrollView) getView(R.id.sv_base);

        llyOutRecruit = (LinearLayout) getView(R.id.other_llyOutRecruit);// 外聘专用

        llyClearGroup = (LinearLayout) getView(R.id.other_llyClearGroup);// 清收队

        kvFree = (KeyValueView) getView(R.id.other_kvFree);// 只有清收队有费用

        llyCourt = (LinearLayout) getView(R.id.other_llyCourt);// 法院

        kvCourt = (KeyValueView) getView(R.id.other_kvCourt);// 法院

        kvLawyer = (KeyValueView) getView(R.id.other_kvLawyer);// 律师

        kvResult = (KeyValueView) getView(R.id.other_kvResult);

        kvTime = (KeyValueView) getView(R.id.other_kvTime);

        kvExeMothed = (KeyValueView) getView(R.id.other_kvExeMothed);

        kvCash = (KeyValueView) getView(R.id.other_kvCash);
        // Offline, the main layout is swapped for the no-data view. The check does not stop the
        // request sent from initData.
        if (!HyUtil.isNetConect(this)) {
            showNoDataLly(llyMain);
        }
    }

    @Override
    public void initData() {
        Bundle mBundle = getIntent().getBundleExtra("bundle");
        // Without the bundle or its "C_FLAG" entry the screen closes at once, since both requests
        // dereference bean.
        if (mBundle != null && mBundle.containsKey("C_FLAG")) {
            bean = (CarDoorPay) mBundle.getSerializable("C_FLAG");
            requestData();
        } else {
            finish();
        }
    }

    @Override
    public void requestData() {
        // The tag is set before sending so the reply is read as the detail. The field keeps only
        // the latest tag.
        REQUEST_CODE = DETAIL;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", bean.getId());
        showLoading(sv_base, getString(R.string.dataLoading));
        HttpUtils.getInstance(this).getClearOne(JSON.toJSONString(map), this, this);
    }

    @Override
    protected void onResponse(BaseBean bb) {
        super.onResponse(bb);
        switch (REQUEST_CODE) {
            case DETAIL:
                restoreView(sv_base);
                // Parses the reply's data string. A null result makes updateUI finish the screen.
                detail = JSON.parseObject(bb.getData(), ClearDetail.class);
                updateUI();
                break;
            case SUBMIT:
                // A successful decision goes back to the list screen with code 4, and then this
                // screen closes.
                BaseListActivity.returnToActivity(this, 4, null, true);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void updateUI() {
        if (detail == null) {
            finish();
        } else {
            // Reached only with a parsed record, so the bottom buttons change here and at no
            // earlier point.
            hideBottomBtn(false, false, false);
            kv_vin.setValue(detail.getVin());
            kv_carnum.setValue(detail.getLicence_plate());
            kv_kehu.setValue(detail.getCustomer_name());
            kv_phone.setValue(detail.getCustomer_phone());
            kv_mingzu.setValue(detail.getNation());
            kv_address.setValue(detail.getAddress());
            kv_shengqingren.setValue(detail.getOperate_person_name_1());
            kv_shengqing_time.setValue(detail.getOperate_time_1());
            if (HyUtil.isNoEmpty(detail.getType()))
                kv_leixing.setValue(detail.getType().equals("1") ? "按揭" : "短借");
            kv_dj_person.setValue(detail.getLoan_person_name());
            kv_dj_benxi.setValue(detail.getLoan_principal());
            kv_dj_yukuan.setValue(detail.getLoan_balance());
            kv_zuijinhuankuanr.setValue(detail.getRecent_return_date());
            kv_yuqiqishu.setValue(detail.getOverdue_number());
            kv_yuqijinge.setValue(detail.getOverdue_money());
            kv_zhinajing.setValue(detail.getPenalty());
            int qsPosition = detail.getQing_measure();
            // kv_qs_zhinajing first gets the general penalty, and the switch replaces it with
            // clear_penalty only for measure 1. For example, with penalty 500 and clear_penalty
            // 300, measure 1 shows 500 in kv_zhinajing and 300 in kv_qs_zhinajing, while measure 2
            // shows 500 in both.
            kv_qs_zhinajing.setValue(detail.getPenalty());
            switch (qsPosition) {
                case 1:// 清收队有执行金额
                    kv_qs_cuoshi.setValue("清收队");
                    kv_qs_zhinajing.setValue(detail.getClear_penalty());
                    break;
                case 2:// 法院
                    kv_qs_cuoshi.setValue("法院");
                    break;
                case 3:// 外聘
                    kv_qs_cuoshi.setValue("外聘");
                    break;
                default:
                    break;
            }
            // Exactly one of the three sections is visible for measure 1 (collection team), 2
            // (court) or 3 (external hire), and any other value hides all three. For example,
            // measure 2 shows llyCourt and hides llyClearGroup and llyOutRecruit.
            llyClearGroup.setVisibility(detail.getQing_measure() == 1 ? View.VISIBLE : View.GONE);
            llyOutRecruit.setVisibility(detail.getQing_measure() == 3 ? View.VISIBLE : View.GONE);
            llyCourt.setVisibility(detail.getQing_measure() == 2 ? View.VISIBLE : View.GONE);
            // These rows are filled for every measure, including ones inside a section that was
            // just hidden, so hidden rows still hold the server values.
            kvFree.setValue(detail.getEmploy_cost());
            kvLawyer.setValue(detail.getLawyer());
            kvCourt.setValue(detail.getCourt());
            kvResult.setValue(detail.getLawsuit_result());
            kvTime.setValue(detail.getTrial_date());
            kvExeMothed.setValue(detail.getExecute_way());
            kvCash.setValue(detail.getCash_money());
            kv_zhixingjieguo.setValue(detail.getClear_result());
            kv_zhixingfei.setValue(detail.getRun_free());
            kv_qs_lixi.setValue(detail.getInterest());
            kv_qs_benjing.setValue(detail.getPrincipal());
            kv_qs_heji.setValue(detail.getAll_free());
            // The grid is set up only for a non-empty name list. With no images, the grid's
            // adapter and click listener are not touched.
            imgDatas = detail.getTalk_img_names();
            if (HyUtil.isNoEmpty(imgDatas)) {
                // getDatas wraps each name as a PictureInfo url, and the adapter also receives the
                // value from getWidth.
                gvAdapter = new TakePhotoAdapter(this, getDatas(imgDatas), getWidth());
                gvPhoto.setAdapter(gvAdapter);
                gvPhoto.setOnItemClickListener(this);
            }
        }
    }

    @Override
    protected void onFnOneClick() {// 通过1
        // Approve sends type 1 with an empty reject reason.
        operRate(1, "");
    }

    @Override
    protected void onFnTwoClick() {// 驳回
        // Reject asks for a reason first. The submit runs only when the dialog returns text
        // through IGetReject.
        BigRejectDialog bigRejectDialog = new BigRejectDialog(this);
        bigRejectDialog.show();
        bigRejectDialog.setReject(new BigRejectDialog.IGetReject() {
            @Override
            public void getString(String str) {
                operRate(2, str);
            }
        });
    }

    /**
     * Sends the same request shape as the approval screen, but with order_type 12 and now_status
     * 10. Type 1 approves with an empty reason, and type 2 rejects with the dialog text.
     * REQUEST_CODE becomes SUBMIT before sending so the success reply leads back to the list.
     */
    private void operRate(int type, String reason) {
        REQUEST_CODE = SUBMIT;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", bean.getId());
        map.put("reject_reason", reason);
        map.put("order_type", 12);
        map.put("now_status", 10);
        map.put("type", type);
        // 1 通过 2 驳回
        PromptManager.showProgressDialog(this, getString(R.string.uploading));
        HttpUtils.getInstance(this).checkClear(JSON.toJSONString(map), this, this);
    }

    @Override
    protected void onErrorResponse() {
        super.onErrorResponse();
        // A failed detail fetch replaces the main layout with an error view whose button retries.
        // A failed submit gets only the base handling.
        switch (REQUEST_CODE) {
            case DETAIL:
                showEmptyView(llyMain, getString(R.string.data_err), getString(R.string.onceAgin), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry goes through requestData, which sets REQUEST_CODE back to DETAIL
                        // before sending again.
                        requestData();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The whole picture list goes to ImageActivity under "C_FLAG" and the tapped index under
        // "C_FLAG2". The list is rebuilt from imgDatas in the same order the grid was built from,
        // so the position selects the tapped photo. The Serializable cast holds because getDatas
        // returns an ArrayList.
        Bundle bundle = new Bundle();
        bundle.putSerializable("C_FLAG", (Serializable) getDatas(imgDatas));
        bundle.putInt("C_FLAG2", position);
        startAct(bundle, ImageActivity.class);
    }

    /**
     * Wraps each image name in a PictureInfo with only its url set, keeping the input order, and
     * an empty list yields an empty list. For example, ["a.jpg", "b.jpg"] becomes two PictureInfo
     * objects with those urls at index 0 and 1.
     */
    private List<PictureInfo> getDatas(List<String> datas) {
        List<PictureInfo> driveImgDatas = new ArrayList<PictureInfo>();
        for (String url : datas) {
            PictureInfo info = new PictureInfo();
            info.setUrl(url);
            driveImgDatas.add(info);
        }
        return driveImgDatas;
    }
}
