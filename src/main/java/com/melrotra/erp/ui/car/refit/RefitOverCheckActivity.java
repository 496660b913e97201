/*
 * Shows one refit whose completion awaits approval: cost figures, the acceptance person and notes,
 * and a grid of refit images. The user can approve or reject it. onCreate builds the views and
 * loads the detail for the "id" in the "bundle" extra, and a decision posts a status and an
 * optional reason for that id. onResponse routes replies by the inherited REQUEST_CODE, 2 for the
 * detail and 17 for the decision. A non-null bigRejectDialog marks the last decision as a
 * rejection.
 */
package com.melrotra.erp.ui.car.refit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.GvStrImageAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.car.RefitBean;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.BigRejectDialog;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefitOverCheckActivity extends BaseActivity {
    private TextView tv_vin, tv_name, tv_nation, tv_refit_maoli, tv_refit_cost, tv_refit_prices,
            tv_applicant, tv_applicant_time, tv_checker, tv_explain;
    private MyGridView mgv_pics;
    private LinearLayout llyMain;
    private BigRejectDialog bigRejectDialog;
    private GvStrImageAdapter mAdapter;
    /**
     * Image entries from refit_img_ids, shared with the grid adapter created in initView.
     */
    private List<String> bitmaps = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refit_over_check);
        setTitle(R.string.modify_over_approval);
        initView();

        // Called after initView so the views and adapter exist before the reply; it still runs
        // when no network was detected.
        getData();
    }

    private void getData() {
        // Set before sending so onResponse parses the reply as detail data.
        REQUEST_CODE = 2;
        PromptManager.showProgressDialog(this, "正在努力加载数据，请稍后...");
        Map<String, String> map = new HashMap<>();
        map.put("id", getIntent().getBundleExtra("bundle").getString("id"));
        // Matches the status the list screen sends for any type other than 1.
        map.put("order_status", "GZWCSP");
        HttpUtils.getInstance(this).getRefitDetail(JSON.toJSONString(map), this, this);
    }

    @Override
    public void initView() {
        loadingBottonView();
        tv_vin = (TextView) findViewById(R.id.tv_vin);
        llyMain = (LinearLayout) getView(R.id.overCheck_llyMain);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_nation = (TextView) findViewById(R.id.tv_nation);
        tv_refit_maoli = (TextView) findViewById(R.id.tv_refit_maoli);
        tv_refit_cost = (TextView) findViewById(R.id.tv_refit_cost);
        tv_refit_prices = (TextView) findViewById(R.id.tv_refit_prices);
        tv_applicant = (TextView) findViewById(R.id.tv_applicant);
        tv_applicant_time = (TextView) findViewById(R.id.tv_applicant_time);
        tv_checker = (TextView) findViewById(R.id.tv_checker);
        tv_explain = (TextView) findViewById(R.id.tv_explain);
        mgv_pics = (MyGridView) findViewById(R.id.mgv_pics);
        mAdapter = new GvStrImageAdapter(this, bitmaps);
        mgv_pics.setAdapter(mAdapter);
        // Only overlays the no-data layout; the load in getData is still attempted.
        if (!HyUtil.isNetConect(this)) {
            showNoDataLly(llyMain);
        }
    }

    @Override
    protected void onResponse(final BaseBean baseBean) {
        super.onResponse(baseBean);
        PromptManager.closeProgressDialog();
        // Any other code is taken as the reply to operateRefitInfo, which sets 17.
        if (REQUEST_CODE == 2) {
            RefitBean bean = JSON.parseObject(baseBean.getData(), RefitBean.class);
            showData(bean);
        } else {
            // The agree button clears this reference, so a dialog here means a rejection was sent;
            // it stays open until this success reply dismisses it.
            if (bigRejectDialog != null) {
                bigRejectDialog.dismiss();
                PromptManager.showToast(this, "驳回成功");
            } else {
                PromptManager.showToast(this, "批准成功");
            }
            BaseListActivity.returnToActivity(this, 4, null, true);
        }
    }

    private void showData(RefitBean bean) {
        tv_vin.setText(bean.getVin());
        tv_name.setText(bean.getCustomer_name());
        tv_nation.setText(bean.getNation());
        // Amounts get a literal yuan suffix here, not the string resource the pending-approval
        // screen uses.
        tv_refit_maoli.setText(bean.getMaori() + "元");
        tv_refit_cost.setText(bean.getFitting_total_cost() + "元");
        tv_refit_prices.setText(bean.getCost_fee() + "元");
        // Applicant and time come from the bean's fourth operate fields, not the first ones the
        // pending-approval screen shows.
        tv_applicant.setText(bean.getOperate_person_name_4());
        tv_applicant_time.setText(bean.getOperate_time_4());
        tv_checker.setText(bean.getAcceptance_person_name());
        tv_explain.setText(bean.getAcceptance_directions());
        // Images are added only when the reply carries at least one id, and they go after whatever
        // the list already holds.
        if (bean.getRefit_img_ids() != null && bean.getRefit_img_ids().size() > 0) {
            bitmaps.addAll(bean.getRefit_img_ids());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_agree:
                // A null dialog tells onResponse that the decision was an approval.
                bigRejectDialog = null;
                operateRefitInfo(1, "");
                break;
            case R.id.layout_disagree:
                bigRejectDialog = new BigRejectDialog(this);
                bigRejectDialog.show();
                bigRejectDialog.setReject(new BigRejectDialog.IGetReject() {
                    @Override
                    public void getString(String reason) {
                        // An empty reason only shows a prompt; nothing is sent and the dialog
                        // stays open.
                        if (TextUtils.isEmpty(reason)) {
                            PromptManager.showToast(getApplicationContext(), "请输入驳回原因");
                        } else {
                            operateRefitInfo(0, reason);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    private void operateRefitInfo(int status, String reject_reason) {
        // Marks the next reply as a decision result.
        REQUEST_CODE = 17;
        Map<String, String> map = new HashMap<>();
        map.put("user_id", ConfigManager.getStringValue(getApplicationContext(), "userId"));
        map.put("id", getIntent().getBundleExtra("bundle").getString("id"));
        map.put("order_status", "GZWCSP");
        // Sent as text because the map holds strings, so approval serialises as "status":"1"
        // rather than as a number.
        map.put("status", status + "");
        if (status == 0) {
            PromptManager.showProgressDialog(this, "驳回中，请稍后...");
            // Only a rejection carries a reason.
            map.put("reject_reason", reject_reason);
        } else {
            PromptManager.showProgressDialog(this, "审批中，请稍后...");
        }

        HttpUtils.getInstance(this).operateRefitInfo(JSON.toJSONString(map), this, this);
    }

    @Override
    protected void onErrorResponse() {
        super.onErrorResponse();
        // A failure of either request covers the content with the no-data layout.
        showNoDataLly(llyMain);
    }
}
