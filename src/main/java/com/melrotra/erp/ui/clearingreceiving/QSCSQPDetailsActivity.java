/*
 * Shows one clearing record for approval and sends the approve or reject decision back to the
 * server. initData reads a CarDoorPay from the launch bundle under "C_FLAG", requestData fetches
 * the full ClearDetail by that record's id, and onResponse parses the reply and hands it to
 * updateUI to fill the KeyValueView rows. The inherited REQUEST_CODE field is shared state that
 * tells onResponse and onErrorResponse which request a reply belongs to: DETAIL for the fetch,
 * SUBMIT for the decision. The bottom buttons change state only after a record has been parsed. A
 * successful submit returns to the list screen and closes this one.
 */
package com.melrotra.erp.ui.clearingreceiving;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.cardoor.CarDoorPay;
import com.melrotra.erp.bean.clear.ClearDetail;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.BigRejectDialog;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.KeyValueView;

import java.util.HashMap;
import java.util.Map;

public class QSCSQPDetailsActivity extends BaseActivity {

    private LinearLayout llyMain;
    private ScrollView sv_base;
    /**
     * Record passed in by the launcher. Only its id is used, by both the fetch and the submit, so
     * initData must set it before either request runs.
     */
    private CarDoorPay bean;

    private KeyValueView kv_vin;
    private KeyValueView kv_carnum;
    private KeyValueView kv_kehu;
    private KeyValueView kv_phone;
    private KeyValueView kv_mingzu;
    private KeyValueView kv_address;

    private KeyValueView kv_shengqingren;
    private KeyValueView kv_shengqing_time;

    private KeyValueView kv_leixing;// 1按揭  2 短借
    private KeyValueView kv_dj_person;
    private KeyValueView kv_dj_benxi;
    private KeyValueView kv_dj_yukuan;
    private KeyValueView kv_zuijinhuankuanr;
    private KeyValueView kv_yuqiqishu;
    private KeyValueView kv_yuqijinge;
    private KeyValueView kv_zhinajing;
    private KeyValueView kv_qingshoucuoshi;
    private KeyValueView kv_yujiwaipingfeiyong;
    private KeyValueView kv_waipingxingming;
    private KeyValueView kv_waipingdianhua;

    /**
     * Server copy of the record. It stays null until a DETAIL reply is parsed.
     */
    private ClearDetail detail;
    /**
     * Request tags kept in REQUEST_CODE. They only need to differ from each other: 0x123 is 291
     * and 0x16 is 22.
     */
    public static final int DETAIL = 0x123;
    public static final int SUBMIT = 0x16;

    @Override
    public void initView() {
        setTitle(getString(R.string.clearing_approval));
        loadingBottonView();
        // The bottom buttons start in this state. Only updateUI changes them, with
        // hideBottomBtn(false, false, false), and only after a record has been parsed.
        hideBottomBtn(false, true, true);
        llyMain = (LinearLayout) getView(R.id.details_llyMain);
        sv_base = (ScrollView) getView(R.id.sv_base);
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
        kv_qingshoucuoshi = (KeyValueView) getView(R.id.kv_qingshoucuoshi);
        kv_yujiwaipingfeiyong = (KeyValueView) getView(R.id.kv_yujiwaipingfeiyong);
        kv_waipingxingming = (KeyValueView) getView(R.id.kv_waipingxingming);
        kv_waipingdianhua = (KeyValueView) getView(R.id.kv_waipingdianhua);
        // This check only swaps in the no-data view over llyMain. It does not block the request
        // sent from initData.
        if (!HyUtil.isNetConect(this)) {
            showNoDataLly(llyMain);
        }
    }

    @Override
    public void initData() {
        Bundle mBundle = getIntent().getBundleExtra("bundle");
        // A missing bundle or a missing "C_FLAG" key closes the screen at once, because every
        // later request dereferences bean.
        if (mBundle != null && mBundle.containsKey("C_FLAG")) {
            bean = (CarDoorPay) mBundle.getSerializable("C_FLAG");
            requestData();
        } else {
            finish();
        }
    }

    @Override
    public void requestData() {
        // The tag is set before sending so the reply goes to the DETAIL branch. The field holds
        // only the latest tag, so every reply is read against the most recent request.
        REQUEST_CODE = DETAIL;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", bean.getId());
        // The loading indicator covers sv_base. onResponse removes it with restoreView before
        // parsing.
        showLoading(sv_base, getString(R.string.dataLoading));
        HttpUtils.getInstance(this).getClearOne(JSON.toJSONString(map), this, this);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_qscssp_detalis;
    }

    @Override
    protected void onResponse(BaseBean bb) {
        super.onResponse(bb);
        switch (REQUEST_CODE) {
            case DETAIL:
                restoreView(sv_base);
                // Parses the reply's data string into ClearDetail. If the result is null, updateUI
                // closes the screen.
                detail = JSON.parseObject(bb.getData(), ClearDetail.class);
                updateUI();
                break;
            case SUBMIT:
                // After a successful decision, control goes back to the list screen with code 4,
                // and then this screen finishes.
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
            // This line is reached only when a record has been parsed, so the bottom buttons
            // change here and at no earlier point.
            hideBottomBtn(false, false, false);
            kv_vin.setValue(detail.getVin());
            kv_carnum.setValue(detail.getLicence_plate());
            kv_kehu.setValue(detail.getCustomer_name());
            kv_phone.setValue(detail.getCustomer_phone());
            kv_mingzu.setValue(detail.getNation());
            kv_address.setValue(detail.getAddress());
            kv_shengqingren.setValue(detail.getOperate_person_name_1());
            kv_shengqing_time.setValue(detail.getOperate_time_1());
            // Type "1" shows the mortgage label, and any other value HyUtil.isNoEmpty accepts,
            // such as "2", shows the short-loan label. A type that fails the check leaves the row
            // unset.
            if (HyUtil.isNoEmpty(detail.getType()))
                kv_leixing.setValue(detail.getType().equals("1") ? "按揭" : "短借");
            kv_dj_person.setValue(detail.getLoan_person_name());
            kv_dj_benxi.setValue(detail.getLoan_principal());
            kv_dj_yukuan.setValue(detail.getLoan_balance());
            kv_zuijinhuankuanr.setValue(detail.getRecent_return_date());
            kv_yuqiqishu.setValue(detail.getOverdue_number());
            kv_yuqijinge.setValue(detail.getOverdue_money());
            kv_zhinajing.setValue(detail.getPenalty());
            // qing_measure is an int code: 1 is the collection team, 2 the court and 3 an external
            // hire. Any other value leaves the measure row untouched.
            switch (detail.getQing_measure()) {
                case 1:// 清收队
                    kv_qingshoucuoshi.setValue("清收队");
                    break;
                case 2:// 法院
                    kv_qingshoucuoshi.setValue("法院");
                    break;
                case 3:// 外聘
                    kv_qingshoucuoshi.setValue("外聘");
                    break;
                default:
                    break;
            }
            kv_yujiwaipingfeiyong.setValue(detail.getEmploy_cost());
            kv_waipingxingming.setValue(detail.getEmploy_name());
            kv_waipingdianhua.setValue(detail.getEmploy_phone());
        }
    }

    @Override
    protected void onFnOneClick() {
        // Approve sends type 1 with an empty reject reason.
        operRate(1, "");
    }

    @Override
    protected void onFnTwoClick() {
        // Reject first asks for a reason. operRate runs only when the dialog returns a string
        // through IGetReject, so a dialog dismissed without that callback sends nothing.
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
     * Submits the decision for the current record: type 1 approves and type 2 rejects. order_type
     * 4 and now_status 2 are fixed for this screen, while QSJGSPDetailsActivity sends 12 and 10 in
     * the same fields. REQUEST_CODE is switched to SUBMIT first, so a success reply returns to the
     * list.
     */
    private void operRate(int type, String reason) {
        REQUEST_CODE = SUBMIT;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", bean.getId());
        map.put("reject_reason", reason);
        map.put("order_type", 4);
        map.put("now_status", 2);
        map.put("type", type);
        // 1 通过 2 驳回
        PromptManager.showProgressDialog(this, getString(R.string.uploading));
        HttpUtils.getInstance(this).checkClear(JSON.toJSONString(map), this, this);
    }

    @Override
    protected void onErrorResponse() {
        super.onErrorResponse();
        // Only a failed detail fetch gets the error view with a retry button. A failed submit gets
        // only the base handling.
        switch (REQUEST_CODE) {
            case DETAIL:
                showEmptyView(llyMain, getString(R.string.data_err), getString(R.string.onceAgin), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry goes through requestData, which resets REQUEST_CODE to DETAIL
                        // before sending again.
                        requestData();
                    }
                });
                break;
        }
    }
}
