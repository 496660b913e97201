/*
 * Shows one order's header fields and a paged list of its part rows, then lets the user send a
 * decision on that order. initData reads the CarDoorPay passed in the "bundle" extra, and
 * requestData fetches the header through getLossOrderDetail. The header reply triggers
 * getPtDetailList, and the list reply fills the screen through updateUI. REQUEST_CODE is set
 * before each request and read by onResponse and onErrorResponse to tell which reply arrived, so
 * only one request can be told apart at a time. Both bottom buttons end in operRate, and a
 * successful submit closes this screen.
 */
package com.melrotra.erp.ui.fitting;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.IAdapterListener;
import com.melrotra.erp.adapter.fitting.SuiYiDetailsAdapter;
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

public class SuiYiDetails extends BaseActivity implements IAdapterListener{

    private MyUseListView lvData;
    private CarDoorPay bean;

    private int total;
    private int size;
    private TextView tv_fitting_storeroom;
    private TextView tv_fitting_type;
    private TextView tv_fitting_persion;
    private TextView tv_fitting_time;
    private TextView tv_orderSoure;
    /**
     * Rows gathered across pages; cleared only when a page-1 reply arrives, and the same list
     * object is handed to the adapter on every update.
     */
    private List<PartsInfos> mlist = new ArrayList<>();
    /**
     * One-based page number sent to lossDetailList; raised by one on each pull-up before the
     * request goes out.
     */
    private int page =1;
    private SuiYiDetailsAdapter adapter;
    private LinearLayout llyMain;
    private PartsDetails details;
    private PartsToal partsToal;

    /**
     * Distinct codes stored in REQUEST_CODE so the shared response callbacks can branch on the
     * request that was last sent.
     */
    public static final int DETAIL = 291;
    public static final int GETLIST = 292;
    public static final int SUBMIT = 22;

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_fitting_sui_yi_details;
    }

    @Override
    public void initView() {
        setTitle(R.string.modifyPrice_loss_approval);
        loadingBottonView();
        hideBottomBtn(false,true,true);
        View header = View.inflate(this, R.layout.header_loss, null);
        // The source row of the header is hidden here, although tv_orderSoure is still filled in
        // updateUI.
        getView(header,R.id.header_llySoure).setVisibility(View.GONE);
        tv_fitting_storeroom = (TextView) getView(header,R.id.tv_fitting_storeroom);
        tv_fitting_type = (TextView) getView(header,R.id.tv_fitting_type);
        tv_fitting_persion = (TextView) getView(header,R.id.tv_fitting_persion);
        tv_fitting_time = (TextView) getView(header,R.id.tv_fitting_time);
        tv_orderSoure = (TextView) getView(header,R.id.tv_orderSoure);
        lvData = (MyUseListView) getView(R.id.myre_lvData);
        llyMain = (LinearLayout) getView(R.id.loss_llyMain);
        lvData.addHeaderView(header);
        // Only pull-up paging is used; updateUI turns it on or off depending on whether the last
        // page came back full.
        lvData.setPullDownRefresh(false);
        lvData.setPullUpRefreshListener(new MyUseListView.OnRefreshListener() {
            @Override
            public void onRefresh(MyUseListView lv, boolean isFooter) {
                page++;
                getPtDetailList();
            }
        });
    }

    @Override
    public void initData() {
        Bundle mbundle = getIntent().getBundleExtra("bundle");
        // finish() does not return from this method, so the else branch is what keeps requestData
        // from reading a null bean.
        if(mbundle==null){
            finish();
        }else {
            bean = (CarDoorPay) mbundle.getSerializable("C_FLAG");
            requestData();
        }
    }

    @Override
    public void requestData() {
        REQUEST_CODE = DETAIL;
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("id",bean.getId());
        // Covers llyMain until the list reply calls restoreView, or until an error puts the retry
        // view in its place.
        showLoading(llyMain,getString(R.string.dataLoading));
        HttpUtils.getInstance(this).getLossOrderDetail(JSON.toJSONString(parmas),this,this);
    }


    private void getPtDetailList(){
        REQUEST_CODE = GETLIST;
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("page",page);
        // A page size of 10 matches the size == 10 test in updateUI that decides whether another
        // page may exist.
        parmas.put("rows",10);
        parmas.put("id",bean.getId());
        HttpUtils.getInstance(this).lossDetailList(JSON.toJSONString(parmas),this,this);
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        switch (REQUEST_CODE){
            case DETAIL:
                details = JSON.parseObject(baseBean.getData(), PartsDetails.class);
                // The list is fetched only after the header succeeds, and this call reassigns
                // REQUEST_CODE to GETLIST, so a failed header never loads any rows.
                getPtDetailList();
                break;
            case GETLIST:
                restoreView(llyMain);
                partsToal = JSON.parseObject(baseBean.getData(), PartsToal.class);
                // Ends the pull-up indicator so that a further page can be requested.
                lvData.onRefreshComplete();
                updateUI();
                break;
            case SUBMIT:
                // A successful submit hands control back to the list screen and then closes this
                // one.
                BaseListActivity.returnToActivity(this, 4, null, true);
                finish();
                break;
        }
    }

    @Override
    public void updateUI() {
        hideBottomBtn(false,false,false);
        if(details!=null){
            tv_fitting_storeroom.setText(details.getStore_room_name());
            tv_fitting_type.setText(details.getTypeStr());
            tv_fitting_persion.setText(details.getOperate_person_name_1());
            tv_fitting_time.setText(details.getOperate_time_1());
            tv_orderSoure.setText(details.getSourceStr());
        }

        if(partsToal!=null){
            // A first-page reply replaces the rows and later pages append, so with 23 rows in all,
            // pages 1, 2 and 3 leave 10, 20 and 23 items.
            if (page == 1)
                mlist.clear();
            if (partsToal != null) {
                total = partsToal.getTotal();
                mlist.addAll(partsToal.getRows());
                size = partsToal.getRows().size();
                // The adapter is built on the first list reply and refreshed afterwards with the
                // same mlist.
                if (adapter == null) {
                    adapter = new SuiYiDetailsAdapter(context,mlist);
                    adapter.setListener(this);
                    lvData.setAdapter(adapter);
                } else {
                    adapter.refresh(mlist);
                }
            }

            // A full page of 10 means more rows may follow. A shorter page, such as 3 rows on page
            // 3, shows a no-more-data toast and turns pull-up off. When the total is an exact
            // multiple of 10, one further empty page can be requested before this happens.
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
        // Type 1 is sent with an empty reason and no dialog.
        operRate(1,"");
    }

    @Override
    protected void onFnTwoClick() {
        // Type 2 is sent only after the dialog returns a reason string through its callback.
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
        // now_status stays at 2 for both buttons; only type and the reason differ.
        map.put("reject_reason_2",reason);
        map.put("type",type);
        map.put("now_status", 2);
        PromptManager.showProgressDialog(this, getString(R.string.uploading));
        HttpUtils.getInstance(this).lossOperteOrder(JSON.toJSONString(map),this,this);
    }


    @Override
    protected void onErrorResponse() {
        // Only the two load requests get the retry view. Retry restarts at requestData, so the
        // header is fetched again before the list, using the current page value.
        switch (REQUEST_CODE){
            case DETAIL:
            case GETLIST:
                showEmptyView(llyMain,
                        getString(R.string.data_err),
                        getStrings(R.string.onceAgin),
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
        // The adapter passes the row object; only a tap on the row's name field does anything, and
        // it opens a dialog showing the item's name.
        PartsInfos item = (PartsInfos) obj;
        switch (id){
            case R.id.tv_fitting_name_1:
                NameDialog dialog = new NameDialog(this,item.getName());
                dialog.show();
                break;
        }
    }
}
