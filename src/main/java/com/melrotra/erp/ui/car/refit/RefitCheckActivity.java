/*
 * Shows one refit request awaiting approval and lets the user approve or reject it. onCreate
 * builds the views, then fetches the detail for the "id" in the "bundle" intent extra. Approving
 * or rejecting posts the decision for the same id. Both requests reply through onResponse, which
 * tells them apart by the inherited REQUEST_CODE set just before each call: 2 for the detail load,
 * 17 for the decision. bigRejectDialog also records whether the last decision sent was a
 * rejection.
 */
package com.melrotra.erp.ui.car.refit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.RefitItemAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.car.RefitBean;
import com.melrotra.erp.bean.car.RefitFittingBean;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.BigRejectDialog;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefitCheckActivity extends BaseActivity {
    private TextView tv_vin, tv_name, tv_nation, tv_reason, tv_fitting_cost, tv_refit_prices, tv_applicant, tv_applicant_time;
    private MyListView mlv_refitfittings;
    private LinearLayout llyMain;
    private BigRejectDialog bigRejectDialog;
    private RefitItemAdapter mAdapter;
    /**
     * Backing list for the fittings adapter; showData refills this same instance, so the adapter
     * shows the new rows after notifyDataSetChanged.
     */
    private List<RefitFittingBean> list_fittings = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refit_check);
        setTitle(R.string.modify_approval);
        initView();

        // Runs after initView so the views and adapter exist when the reply arrives; it still runs
        // when initView has just shown the no-data layout.
        getData();
    }

    private void getData() {
        // Must be set before sending so onResponse parses the reply as detail data.
        REQUEST_CODE = 2;
        PromptManager.showProgressDialog(this, "正在努力加载数据，请稍后...");
        Map<String, Object> map = new HashMap<>();
        map.put("id", getIntent().getBundleExtra("bundle").getString("id"));
        // Same status value the list screen sends for type 1.
        map.put("order_status", "GZSP");
        HttpUtils.getInstance(this).getRefitDetail(JSON.toJSONString(map), this, this);
    }

    @Override
    public void initView() {
        loadingBottonView();
        tv_vin = (TextView) findViewById(R.id.tv_vin);
        llyMain = (LinearLayout) getView(R.id.refit_llyMain);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_nation = (TextView) findViewById(R.id.tv_nation);
        tv_reason = (TextView) findViewById(R.id.tv_reason);
        tv_fitting_cost = (TextView) findViewById(R.id.tv_fitting_cost);
        tv_refit_prices = (TextView) findViewById(R.id.tv_refit_prices);
        tv_applicant = (TextView) findViewById(R.id.tv_applicant);
        tv_applicant_time = (TextView) findViewById(R.id.tv_applicant_time);
        mlv_refitfittings = (MyListView) findViewById(R.id.mlv_refitfittings);
        mAdapter = new RefitItemAdapter(this, list_fittings);
        mlv_refitfittings.setAdapter(mAdapter);

        // Only overlays the no-data layout; the load in getData is still attempted.
        if (!HyUtil.isNetConect(this)) {
            showNoDataLly(llyMain);
        }
    }

    @Override
    protected void onResponse(final BaseBean baseBean) {
        super.onResponse(baseBean);
        PromptManager.closeProgressDialog();
        // Any code other than 2 is taken as the reply to operateRefitInfo, which sets 17.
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
        tv_reason.setText(bean.getRefit_reson());
        // Amounts are shown as the bean value followed by the yuan string resource.
        tv_fitting_cost.setText(bean.getFitting_total_cost() + getString(R.string.yuan));
        tv_refit_prices.setText(bean.getCost_fee() + getString(R.string.yuan));
        tv_applicant.setText(bean.getOperate_person_name_1());
        tv_applicant_time.setText(bean.getOperate_time_1());

        // A reply without fittings keeps the previous rows; otherwise clearing first stops a
        // repeated load from duplicating rows.
        if (bean.getFitting_parts() != null) {
            list_fittings.clear();
            list_fittings.addAll(bean.getFitting_parts());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_agree:
                // A null dialog makes onResponse report approval instead of rejection.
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
        // Marks the next reply as a decision result rather than detail data.
        REQUEST_CODE = 17;
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", ConfigManager.getStringValue(getApplicationContext(), "userId"));
        map.put("id", getIntent().getBundleExtra("bundle").getString("id"));
        map.put("order_status", "GZSP");
        // Status 1 approves and 0 rejects; here it is serialised as a JSON number.
        map.put("status", status);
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
