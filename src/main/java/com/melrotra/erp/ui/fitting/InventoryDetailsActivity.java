/*
 * Shows one inventory-count order for approval. The order arrives as a CarDoorPay in the intent
 * bundle, and a detail request fills the header. Only after that request succeeds are the order's
 * lines fetched, ten per page, into a pull-up list. The approve and reject buttons send one
 * operate request; on success control returns to the list screen and this one closes. Every
 * request sets the inherited REQUEST_CODE field before calling HttpUtils, and both response
 * handlers switch on it, so only one request can be told apart at a time; loadingPage stops a
 * submit from starting while a list page is still loading.
 */
package com.melrotra.erp.ui.fitting;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.IAdapterListener;
import com.melrotra.erp.adapter.fitting.InventoryDetailsAdapter;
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
 * 功能：盘点详情
 */
public class InventoryDetailsActivity extends BaseActivity implements IAdapterListener {
    /**
     * Request tags written into REQUEST_CODE before each call, so onResponse and onErrorResponse
     * know which answer arrived; DETAIL always runs before GETLIST, and SUBMIT runs only on a
     * button press.
     */
    public static final int DETAIL = 291;
    public static final int GETLIST = 292;
    public static final int SUBMIT = 22;
    private MyUseListView lvData;

    private InventoryDetailsAdapter adapter;
    private CarDoorPay bean;
    private TextView tvStoreroom, tvPersion, tvJion, tvTime;
    /**
     * Next list page to request, starting at 1; pull-up increments it before the request, and
     * updateUI clears the list only when it is 1.
     */
    private int page = 1;
    /**
     * Row count of the latest page; exactly 10, the page size requested, keeps pull-up loading
     * enabled.
     */
    private int size;
    private int total;
    private PartsToal partsToal;
    private PartsDetails details;
    private LinearLayout llyMain;
    /**
     * True from sending a list-page request until an answer arrives; operRate refuses to submit
     * while it is set.
     */
    private boolean loadingPage;

    @Override
    public int initLayoutId() {
        return R.layout.act_inventorydetail;
    }

    @Override
    public void initView() {
        setTitle(R.string.inventory_approval);
        loadingBottonView();
        // Sets the bottom buttons' initial flags; updateUI calls it again with all flags false
        // once a list page has arrived.
        hideBottomBtn(false, true, true);

        View header = View.inflate(this, R.layout.header_invertory, null);
        header.findViewById(R.id.layout_header_tvCompanyName).setVisibility(View.GONE);
        tvStoreroom = (TextView) getView(header, R.id.header_tvStoreroom);
        tvJion = (TextView) getView(header, R.id.header_tvJion);
        tvPersion = (TextView) getView(header, R.id.header_tvPersion);
        tvTime = (TextView) getView(header, R.id.header_tvTime);
        lvData = (MyUseListView) getView(R.id.myre_lvData);
        llyMain = (LinearLayout) getView(R.id.inventory_llyMain);
        // The order header is the list's first row, so it scrolls with the lines; only pull-up
        // paging is enabled.
        lvData.addHeaderView(header);
        lvData.setPullDownRefresh(false);
        lvData.setPullUpRefreshListener(new MyUseListView.OnRefreshListener() {
            @Override
            public void onRefresh(MyUseListView lv, boolean isPullDown) {
                // The page number is advanced before the request, so page 2 and later are appended
                // in updateUI instead of replacing the list.
                page++;
                getPtDetailList();
            }
        });
    }

    @Override
    public void initData() {
        Bundle mbundle = getIntent().getBundleExtra("bundle");
        // Without the bundle there is no order id for any request, so the screen closes at once.
        if (mbundle == null) {
            finish();
        } else {
            bean = (CarDoorPay) mbundle.getSerializable("C_FLAG");
            requestData();
        }

    }

    @Override
    public void requestData() {
        REQUEST_CODE = DETAIL;
        Map<String, Object> parmas = new HashMap<String, Object>();
        parmas.put("id", bean.getId());
        // The loading overlay on llyMain stays until the first list page arrives and restoreView
        // runs, or until an error replaces it with the retry view.
        showLoading(llyMain, getString(R.string.dataLoading));
        HttpUtils.getInstance(this).getInventoryDetail(JSON.toJSONString(parmas), this, this);
    }

    /**
     * Fetches ten order lines for the current page; it is called first from the DETAIL response
     * and later from pull-up.
     */
    private void getPtDetailList() {
        REQUEST_CODE = GETLIST;
        loadingPage = true;
        Map<String, Object> parmas = new HashMap<String, Object>();
        parmas.put("page", page);
        parmas.put("rows", 10);
        parmas.put("id", bean.getId());
        HttpUtils.getInstance(this).getInventoryShopList(JSON.toJSONString(parmas), this, this);
    }

    /*
     * 通过
     */
    @Override
    protected void onFnOneClick() {
        operRate(1, "");

    }

    /**
     * 驳回
     */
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
     * Sends the decision: type 1 comes from the approve button with an empty reason, type 2 from
     * the reject dialog with the typed reason; the reason key and now_status both use 3, the
     * order_status PurchaseApproveListActivity filters inventory orders by.
     */
    private void operRate(int type, String string) {
        // A page answer that arrives after REQUEST_CODE became SUBMIT would be handled as a
        // successful submit and close the screen, so submitting waits until no page is in flight.
        if (loadingPage) {
            PromptManager.showToast(context, getString(R.string.dataLoading));
            return;
        }
        REQUEST_CODE = SUBMIT;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", bean.getId());
        map.put("reject_reason_" + 3, string);
        map.put("type", type);
        map.put("now_status", 3);
        PromptManager.showProgressDialog(this, getString(R.string.uploading));
        HttpUtils.getInstance(this).getInventoryOperate(JSON.toJSONString(map), this, this);
    }

    @Override
    public void onResponse(String response) {
        // Any answer ends the page load, also a status 500 or 203 that reaches no callback.
        loadingPage = false;
        super.onResponse(response);
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        switch (REQUEST_CODE) {
            case DETAIL:
                // The header values are only stored here; updateUI draws them after the first list
                // page comes back.
                details = JSON.parseObject(baseBean.getData(), PartsDetails.class);
                getPtDetailList();
                break;
            case GETLIST:
                loadingPage = false;
                restoreView(llyMain);
                partsToal = JSON.parseObject(baseBean.getData(), PartsToal.class);
                lvData.onRefreshComplete();
                updateUI();
                break;
            case SUBMIT:
                // After a successful submit, BaseListActivity.returnToActivity takes control back
                // to the list, and then this screen finishes.
                BaseListActivity.returnToActivity(this, 4, null, true);
                finish();
                break;
        }
    }

    @Override
    public void updateUI() {
        hideBottomBtn(false, false, false);
        if (details != null) {
            tvStoreroom.setText(details.getStore_room_name());
            tvJion.setText(details.getJoiner());
            tvPersion.setText(details.getOperate_person_name_1());
            tvTime.setText(details.getOperate_time_1());
        }
        if (partsToal != null) {//列表数据
            // Page 1 replaces the lines and later pages append them; for example, 23 lines load as
            // 10, 10 and 3 rows.
            if (page == 1)
                mlist.clear();
            if (partsToal != null) {
                total = partsToal.getTotal();
                mlist.addAll(partsToal.getRows());
                size = partsToal.getRows().size();

                // The adapter is built on the first page with this activity as click listener;
                // later pages only refresh it with the same list.
                if (adapter == null) {
                    adapter = new InventoryDetailsAdapter(context, mlist);
                    adapter.setListener(this);
                    lvData.setAdapter(adapter);
                } else {
                    adapter.refresh(mlist);
                }
            }

            // A full page of 10 may have more behind it, while a shorter page ends paging; with
            // exactly 20 lines, page 3 comes back empty, and only then does the toast show.
            if (size == 10) {
                lvData.setPullUpRefresh(true);
            } else {
                PromptManager.showToast(context, "没有更多信息");
                lvData.setPullUpRefresh(false);
            }
        }
    }

    @Override
    protected void onErrorResponse() {
        switch (REQUEST_CODE) {
            // GETLIST has no break and falls into DETAIL, so after clearing loadingPage both
            // failures show the same retry view; a failed SUBMIT shows nothing here.
            case GETLIST:
                loadingPage = false;
            case DETAIL:
                showEmptyView(llyMain, getString(R.string.data_err), getString(R.string.onceAgin), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry restarts from the detail request, which then fetches the list
                        // again at the current page value.
                        requestData();
                    }
                });
                break;
        }
    }

    /**
     * Holds every line loaded across pages and is the list handed to the adapter.
     */
    private List<PartsInfos> mlist = new ArrayList<>();

    @Override
    public void onViewClick(int id, Object obj, int position) {
        // Tapping the name cell opens a NameDialog with the item's name; other view ids are
        // ignored.
        PartsInfos item = (PartsInfos) obj;
        switch (id) {
            case R.id.item_tvName:
                NameDialog dialog = new NameDialog(this, item.getName());
                dialog.show();

                break;
        }
    }
}
