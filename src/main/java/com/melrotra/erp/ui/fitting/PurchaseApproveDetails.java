/*
 * Shows one purchase order for approval. A CarDoorPay carrying the order id comes in the intent
 * bundle, and a detail request fills the header with storeroom, supplier, total money, operator
 * and time. Success of that request starts paged loading of the order lines, ten per request, into
 * a pull-up list. The approve and reject buttons send one operate request at status 2; on success
 * control goes back to the list screen and this one closes. Each request sets the inherited
 * REQUEST_CODE field first, and every response is dispatched on it, so requests are handled one at
 * a time.
 */
package com.melrotra.erp.ui.fitting;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.IAdapterListener;
import com.melrotra.erp.adapter.fitting.ApproveDetailsAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.cardoor.CarDoorPay;
import com.melrotra.erp.bean.parts.PartsDetails;
import com.melrotra.erp.bean.parts.PartsInfos;
import com.melrotra.erp.bean.parts.PartsToal;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.BigRejectDialog;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.dialog.NameDialog;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.MyUseListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 修改定价,采购详情审批
 */
public class PurchaseApproveDetails extends BaseActivity implements IAdapterListener {
    /**
     * Tags stored in REQUEST_CODE so the shared response handlers can tell the detail, line-page
     * and submit answers apart.
     */
    public static final int DETAIL = 291;
    public static final int GETLIST = 292;
    public static final int SUBMIT = 22;

    private CarDoorPay bean;
    private MyUseListView lvData;
    private ApproveDetailsAdapter approveDetailsAdapter;


    private TextView tv_fitting_storeroom, tv_fitting_merchant, tv_fitting_rental;
    private TextView tv_fitting_persion, tv_fitting_time;
    private LinearLayout llyMain;
    /**
     * Collects the lines of every loaded page; the adapter built in initView is given this same
     * list.
     */
    private List<PartsInfos> mlist = new ArrayList<>();
    /**
     * Row count of the newest page; exactly 10 leaves pull-up enabled for another page.
     */
    private int size;
    private int total;
    /**
     * Page to request next; it starts at 1 and grows by one on each pull-up.
     */
    private int page = 1;
    private PartsToal partsToal;
    private PartsDetails details;
    /**
     * Kept from initData; its C_FLAG entry holds the order whose id every request sends.
     */
    private Bundle mBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_fitting_purchase_details;
    }

    @Override
    public void initView() {
        setTitle(R.string.modifyPrice_purchase_approval);
        loadingBottonView();
        hideBottomBtn(false, true, true);

        // The header inflated here holds the order summary and becomes the list's first row; the
        // payment-way row is hidden for this screen.
        View header = View.inflate(this, R.layout.item_header, null);
        header.findViewById(R.id.layout_fitting_payway).setVisibility(View.GONE);
        tv_fitting_storeroom = (TextView) getView(header, R.id.tv_fitting_storeroom);
        tv_fitting_merchant = (TextView) getView(header, R.id.tv_fitting_merchant);
        tv_fitting_rental = (TextView) getView(header, R.id.tv_fitting_rental);
        tv_fitting_persion = (TextView) getView(header, R.id.tv_fitting_persion);
        tv_fitting_time = (TextView) getView(header, R.id.tv_fitting_time);
        lvData = (MyUseListView) getView(R.id.myre_lvData);
        llyMain = (LinearLayout) getView(R.id.purchase_llyMain);
        lvData.addHeaderView(header);
        lvData.setPullDownRefresh(false);
        lvData.setPullUpRefreshListener(new MyUseListView.OnRefreshListener() {
            @Override
            public void onRefresh(MyUseListView lv, boolean isPullDown) {
                // The increment comes before the request, so updateUI appends the next page
                // instead of clearing the list.
                page++;
                getPtDetailList();
            }
        });
        // The adapter is created with the still-empty list and this activity as click listener, so
        // updateUI normally takes the refresh branch.
        approveDetailsAdapter = new ApproveDetailsAdapter(context, mlist, 1);
        approveDetailsAdapter.setListener(this);
        lvData.setAdapter(approveDetailsAdapter);

    }

    @Override
    public void initData() {
        mBundle = getIntent().getBundleExtra("bundle");
        // Both the bundle and its C_FLAG entry must be present, because every request reads
        // bean.getId(); otherwise the screen closes.
        if (mBundle != null && mBundle.containsKey("C_FLAG")) {
            bean = (CarDoorPay) mBundle.getSerializable("C_FLAG");
            requestData();
        } else {
            finish();
        }

    }

    @Override
    public void requestData() {
        REQUEST_CODE = DETAIL;
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", bean.getId());
        // The overlay stays until the first page of lines is restored, or until an error swaps in
        // the retry view.
        showLoading(llyMain, getString(R.string.dataLoading));
        HttpUtils.getInstance(this).getPurchaseOrderDetail(JSON.toJSONString(params), this, this);
    }

    /**
     * Requests ten lines of the current page; it runs first after the detail answer and again on
     * each pull-up.
     */
    private void getPtDetailList() {
        REQUEST_CODE = GETLIST;
        Map<String, Object> parmas = new HashMap<String, Object>();
        parmas.put("page", page);
        parmas.put("rows", 10);
        parmas.put("id", bean.getId());
        HttpUtils.getInstance(this).getPtDetailList(JSON.toJSONString(parmas), this, this);
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        switch (REQUEST_CODE) {
            case DETAIL:
                // The header values are only stored here and are drawn by updateUI once the first
                // line page has arrived.
                details = JSON.parseObject(baseBean.getData(), PartsDetails.class);
                getPtDetailList();
                break;
            case GETLIST:
                // restoreView removes the loading overlay that requestData placed on llyMain.
                restoreView(llyMain);
                partsToal = JSON.parseObject(baseBean.getData(), PartsToal.class);
                lvData.onRefreshComplete();
                updateUI();
                break;
            case SUBMIT:
                // A successful decision hands control back through
                // BaseListActivity.returnToActivity before this screen finishes.
                BaseListActivity.returnToActivity(this, 4, null, true);
                finish();
                break;
        }
    }

    @Override
    public void updateUI() {
        hideBottomBtn(false, false, false);
        if (details != null) {
            tv_fitting_storeroom.setText(details.getStore_room_name());
            tv_fitting_merchant.setText(details.getSupplier_name());
            tv_fitting_rental.setText(details.getPurchase_total_money());
            tv_fitting_persion.setText(details.getOperate_person_name_1());
            tv_fitting_time.setText(details.getOperate_time_1());
        }
        if (partsToal != null) {//列表数据
            // Page 1 clears earlier lines, for example after a retry; pages 2 and on are appended.
            if (page == 1)
                mlist.clear();
            if (partsToal != null) {
                total = partsToal.getTotal();
                mlist.addAll(partsToal.getRows());
                size = partsToal.getRows().size();

                if (approveDetailsAdapter == null) {
                    approveDetailsAdapter = new ApproveDetailsAdapter(context, mlist, 1);
                    lvData.setAdapter(approveDetailsAdapter);
                } else {
                    approveDetailsAdapter.refresh(mlist);
                }
            }

            // Fewer than 10 rows means the last page was reached, so pull-up is turned off and a
            // "no more" toast shows; 30 lines give 10, 10, 10, and then an empty fourth page ends
            // paging.
            if (size == 10) {
                lvData.setPullUpRefresh(true);
            } else {
                PromptManager.showToast(context, "没有更多信息");
                lvData.setPullUpRefresh(false);
            }
        }

    }

    @Override
    protected void onFnOneClick() {
        operRate(1, "");
    }

    @Override
    protected void onFnTwoClick() {
        final BigRejectDialog bigRejectDialog = new BigRejectDialog(this);
        bigRejectDialog.show();
        bigRejectDialog.setReject(new BigRejectDialog.IGetReject() {
            @Override
            public void getString(String string) {
                operRate(2, string);
            }
        });
    }

    /**
     * Type 1 approves with an empty reason and type 2 rejects with the dialog text; the key
     * reject_reason_2 and now_status 2 match order_status 2, which the list screen uses for
     * purchase orders.
     */
    private void operRate(int type, String string) {
        REQUEST_CODE = SUBMIT;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", bean.getId());
        map.put("reject_reason_" + 2, string);
        map.put("type", type);
        map.put("now_status", 2);
        PromptManager.showProgressDialog(this, getString(R.string.uploading));
        HttpUtils.getInstance(this).getPtOperateOrder(JSON.toJSONString(map), this, this);
    }

    @Override
    protected void onErrorResponse() {
        // The base handling runs first; then a failed detail or line request shows one retry view,
        // and a failed SUBMIT adds nothing here.
        super.onErrorResponse();
        switch (REQUEST_CODE) {
            case GETLIST:
            case DETAIL:
                showEmptyView(llyMain, getString(R.string.data_err), getString(R.string.onceAgin), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry always goes back to the detail request, which chains into the line
                        // request again.
                        requestData();
                    }
                });
                break;
        }
    }

    @Override
    public void onViewClick(int id, Object obj, int position) {
        // Only the name cell reacts: it opens a NameDialog with that item's name.
        PartsInfos item = (PartsInfos) obj;
        switch (id) {
            case R.id.tv_fitting_name_1:
                NameDialog dialog = new NameDialog(this, item.getName());
                dialog.show();

                break;
        }
    }
}
