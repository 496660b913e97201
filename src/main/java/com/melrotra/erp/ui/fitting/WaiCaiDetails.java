/*
 * Displays one order's header fields and a paged list of its part rows, then sends the user's
 * decision on the order. requestData fetches the header through getOutOrderDetail. A DETAIL reply
 * starts getOutDetailList, and a GETLIST reply runs updateUI to fill the header views and the
 * list. REQUEST_CODE is the state shared across these steps: each request sets it, and onResponse
 * and onErrorResponse switch on it. The adapter is built once in initView over mlist, and later
 * pages are appended to that same list.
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

public class WaiCaiDetails extends BaseActivity implements IAdapterListener{

    private MyUseListView lvData;
    private CarDoorPay bean;

    private int total;
    private int size;
    private TextView tv_fitting_storeroom;
    private TextView tv_fitting_merchant;
    private TextView tv_fitting_rental;
    private TextView tv_fitting_persion;
    private TextView tv_fitting_time;
    private TextView tv_fitting_new_moneys;
    /**
     * Rows from every page fetched so far; the adapter created in initView works on this list
     * object.
     */
    private List<PartsInfos> mlist = new ArrayList<>();
    /**
     * One-based page counter for getOutDetailList, increased on each pull-up before the request.
     */
    private int page =1;
    private ApproveDetailsAdapter approveDetailsAdapter;
    private LinearLayout llyMain;
    private PartsDetails details;
    private PartsToal partsToal;

    /**
     * Distinct request codes written to REQUEST_CODE so that one set of callbacks can tell the
     * header, list and submit replies apart.
     */
    public static final int DETAIL = 291;
    public static final int GETLIST = 292;
    public static final int SUBMIT = 22;
    /**
     * Kept from the launching intent; initData requires it to carry a C_FLAG entry.
     */
    private Bundle mBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_fitting_purchase_details;
    }

    @Override
    public void initView() {
        setTitle(R.string.modifyPrice_outPurchase_approval);
        loadingBottonView();
        View header = View.inflate(this, R.layout.item_header, null);
        tv_fitting_storeroom = (TextView) getView(header,R.id.tv_fitting_storeroom);
        tv_fitting_merchant = (TextView) getView(header,R.id.tv_fitting_merchant);
        // The payment-method row of the shared header layout is hidden on this screen.
        header.findViewById(R.id.layout_fitting_payway).setVisibility(View.GONE);
        tv_fitting_rental = (TextView) getView(header,R.id.tv_fitting_rental);
        tv_fitting_persion = (TextView) getView(header,R.id.tv_fitting_persion);
        tv_fitting_time = (TextView) getView(header,R.id.tv_fitting_time);
        tv_fitting_new_moneys = (TextView) getView(header,R.id.item_txtNew);
        // Relabels the header's price column; the newline splits the label over two lines.
        tv_fitting_new_moneys.setText("快采购价\n(元)");
        lvData = (MyUseListView) getView(R.id.myre_lvData);
        llyMain = (LinearLayout) getView(R.id.purchase_llyMain);
        lvData.addHeaderView(header);
        lvData.setPullDownRefresh(false);
        lvData.setPullUpRefreshListener(new MyUseListView.OnRefreshListener() {
            @Override
            public void onRefresh(MyUseListView lv, boolean isFooter) {
                page++;
                getPtDetailList();
            }
        });
        // Created here while mlist is still empty, so updateUI normally takes its refresh branch.
        // Rows are later added to this same list object in place.
        approveDetailsAdapter = new ApproveDetailsAdapter(context, mlist,2);
        approveDetailsAdapter.setListener(this);
        lvData.setAdapter(approveDetailsAdapter);
    }

    @Override
    public void initData() {
        mBundle = getIntent().getBundleExtra("bundle");
        // Both a bundle and a C_FLAG entry are required. Otherwise the screen closes before any
        // request, because requestData would read bean.
        if(mBundle !=null && mBundle.containsKey("C_FLAG")){
            bean = (CarDoorPay) mBundle.getSerializable("C_FLAG");
            requestData();
        }else{
            finish();
        }
    }

    @Override
    public void requestData() {
        REQUEST_CODE = DETAIL;
        Map<String, Object> params = new HashMap<>();
        params.put("id",bean.getId());
        // The loading view stays over llyMain until the list reply calls restoreView or an error
        // shows the retry view.
        showLoading(llyMain,getString(R.string.dataLoading));
        HttpUtils.getInstance(this).getOutOrderDetail(JSON.toJSONString(params),this,this);
    }


    private void getPtDetailList(){
        REQUEST_CODE = GETLIST;
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("page",page);
        // Ten rows per page, matching the size == 10 check that keeps pull-up enabled.
        parmas.put("rows",10);
        parmas.put("id",bean.getId());
        HttpUtils.getInstance(this).getOutDetailList(JSON.toJSONString(parmas),this,this);
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        switch (REQUEST_CODE){
            case DETAIL:
                details = JSON.parseObject(baseBean.getData(), PartsDetails.class);
                // The list request starts only after the header arrives and switches REQUEST_CODE
                // to GETLIST, so the two loads never overlap.
                getPtDetailList();
                break;
            case GETLIST:
                restoreView(llyMain);
                partsToal = JSON.parseObject(baseBean.getData(), PartsToal.class);
                // Stops the pull-up indicator so the next page can be requested.
                lvData.onRefreshComplete();
                updateUI();
                break;
            case SUBMIT:
                // After a successful submit the list screen takes over and this screen closes.
                BaseListActivity.returnToActivity(this, 4, null, true);
                finish();
                break;
        }
    }

    @Override
    protected void onFnOneClick() {
        // The first button submits type 1 with an empty reason, without asking for input.
        operRate(1,"");
    }

    @Override
    protected void onFnTwoClick() {
        // The second button submits type 2 only once BigRejectDialog hands back a reason string.
        BigRejectDialog bigRejectDialog= new BigRejectDialog(this);
        bigRejectDialog.show();
        bigRejectDialog.setReject(new BigRejectDialog.IGetReject() {
            @Override
            public void getString(String str) {
                operRate(2,str);
            }
        });
    }

    private void operRate(int type,String reason) {
        REQUEST_CODE = SUBMIT;
        Map<String,Object> map = new HashMap<>();
        map.put("id",bean.getId());
        map.put("reject_reason_2",reason);
        map.put("type",type);
        // now_status is always 2 here; type and reject_reason_2 carry the user's choice.
        map.put("now_status", 2);
        PromptManager.showProgressDialog(this, getString(R.string.uploading));
        HttpUtils.getInstance(this).getOutOperate(JSON.toJSONString(map),this,this);
    }


    @Override
    public void updateUI() {
        hideBottomBtn(false,false,false);
        if(details!=null){
            tv_fitting_storeroom.setText(details.getStore_room_name());
            tv_fitting_merchant.setText(details.getSupplier_name());
            // The total money comes from the header reply, not from summing the rows.
            tv_fitting_rental.setText(details.getPurchase_total_money());
            tv_fitting_persion.setText(details.getOperate_person_name_1());
            tv_fitting_time.setText(details.getOperate_time_1());
        }

        if(partsToal!=null){
            // Page 1 replaces the rows and later pages append. For example, 23 rows in all leave
            // 10, 20 and then 23 items after pages 1 to 3.
            if (page == 1)
                mlist.clear();
            if (partsToal != null) {
                total = partsToal.getTotal();
                mlist.addAll(partsToal.getRows());
                size = partsToal.getRows().size();
                if (approveDetailsAdapter == null) {
                    approveDetailsAdapter = new ApproveDetailsAdapter(context, mlist,2);
                    lvData.setAdapter(approveDetailsAdapter);
                } else {
                    approveDetailsAdapter.refresh(mlist);
                }
            }

            // Ten rows means another page may exist. Fewer, such as 3 on page 3, shows a
            // no-more-data toast and disables pull-up. With an exact multiple of 10, one more
            // empty page is fetched first.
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
        // The base handling runs first. Then the two load requests get a retry view that restarts
        // from the header request with the current page value.
        super.onErrorResponse();
        switch (REQUEST_CODE){
            case DETAIL:
            case GETLIST:
                showEmptyView(llyMain,
                        getString(R.string.data_err),
                        getString(R.string.onceAgin),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestData();
                            }
                        });
                break;
        }
    }

    @Override
    public void onViewClick(int id, Object obj, int position) {
        // Rows arrive from the adapter as objects. A tap on a row's name field opens a dialog with
        // that item's name, and other ids are ignored.
        PartsInfos item = (PartsInfos) obj;
        switch (id){
            case R.id.tv_fitting_name_1:
                NameDialog dialog = new NameDialog(this,item.getName());
                dialog.show();
                break;
        }
    }
}
