/*
 * Shows one factory-direct sale order for approval and sends the decision. The CarDoorPay passed
 * under "C_FLAG" supplies the id for requestData. The DETAIL reply is parsed into
 * FactoryDirectDetail and drawn by updateUI as a brand and count header above a list of Direct
 * rows. Approving or rejecting calls operRate, which switches REQUEST_CODE to SUBMIT so onResponse
 * closes the screen instead of redrawing it. Photo taps from the row adapter come back through
 * showImgs, which opens ImageActivity.
 */
package com.melrotra.erp.ui.car.factorydirect;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.GvStrImageAdapter;
import com.melrotra.erp.adapter.vehicle.FactoryDirectAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.cardoor.CarDoorPay;
import com.melrotra.erp.bean.meeting.PictureInfo;
import com.melrotra.erp.bean.vehicle.Direct;
import com.melrotra.erp.bean.vehicle.FactoryDirectDetail;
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
import com.melrotra.erp.view.MyUseListView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 现车出售 - 厂家直销
 */
public class FactoryDirectSellActivity extends BaseActivity implements FactoryDirectAdapter.OnPhotoClickLintner {
    /**
     * These tags are kept in REQUEST_CODE so the single onResponse can tell the detail reply from
     * the decision reply.
     */
    public static final int DETAIL = 291;
    public static final int SUBMIT = 22;

    private KeyValueView kvCarBrand, kvNumbers;

    private FactoryDirectAdapter adapter;
    private MyUseListView lvData;
    private LinearLayout llyMain;
    private GvStrImageAdapter mAdapter;
    private MyGridView gv_factory_photo;
    private List<String> mlist_image;
    private CarDoorPay bean;
    private FactoryDirectDetail detail;

    private int page = 1, size, total;

    @Override
    public int initLayoutId() {
        return R.layout.act_carfactorydirect;
    }

    @Override
    public void initView() {
        setTitle(R.string.manufacturerSales_approval);
        loadingBottonView();
        hideBottomBtn(false, true, true);

        // The brand and count fields live in a header view that is inflated separately and
        // attached to the list, so they scroll with the rows.
        View header = View.inflate(this, R.layout.header_factiorydrect, null);

        llyMain = getView(R.id.factoryDirect_llyMain);
        lvData = getView(R.id.myre_lvData);
        kvCarBrand = getView(header, R.id.header_kvCarBrand);
        kvNumbers = getView(header, R.id.header_kvNumbers);

        lvData.addHeaderView(header);
        // Both pull directions are off because the whole detail arrives in one request.
        lvData.setPullDownRefresh(false);
        lvData.setPullUpRefresh(false);
    }

    @Override
    public void initData() {
        Bundle mBundle = getIntent().getBundleExtra("bundle");
        // Without a "C_FLAG" extra there is no id to request, so the screen closes.
        if (mBundle != null && mBundle.containsKey("C_FLAG")) {
            bean = (CarDoorPay) mBundle.getSerializable("C_FLAG");
            requestData();
        } else finish();
    }

    @Override
    public void requestData() {
        REQUEST_CODE = DETAIL;
        Map<String, Object> map = new HashMap<>();
        map.put("id", bean.getId());
        // The loading state covers llyMain until the DETAIL branch restores it or onErrorResponse
        // shows a retry view.
        showLoading(llyMain, getString(R.string.dataLoading));
        HttpUtils.getInstance(FactoryDirectSellActivity.this).getActualsaleDetail(JSON.toJSONString(map), FactoryDirectSellActivity.this, FactoryDirectSellActivity.this);
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        switch (REQUEST_CODE) {
            case SUBMIT:
                BaseListActivity.returnToActivity(FactoryDirectSellActivity.this, 4, null, true);
                finish();
                break;
            case DETAIL:
                restoreView(llyMain);
                // A null parse result makes updateUI finish the screen.
                detail = JSON.parseObject(baseBean.getData(), FactoryDirectDetail.class);
                updateUI();
                break;
            default:
                break;
        }
    }

    @Override
    public void updateUI() {
        if (detail == null) finish();
        else {
            // The bottom buttons are set up again only once a detail is present, replacing the
            // flags set in initView.
            hideBottomBtn(false, false, false);
            kvCarBrand.setValue(detail.getBrand_name());
            kvNumbers.setValue(detail.getTrue_sale_count());

            List<Direct> datas = detail.getList();
            // An empty row list leaves the adapter untouched, so rows from an earlier load stay on
            // screen.
            if (HyUtil.isNoEmpty(datas)) {
                // The adapter is created on the first non-empty load, with this activity as the
                // photo listener; later loads pass their new rows to refresh.
                if (adapter == null) {
                    adapter = new FactoryDirectAdapter(FactoryDirectSellActivity.this, datas, this);
                    lvData.setAdapter(adapter);
                } else adapter.refresh(datas);
            }
        }
    }

    @Override
    protected void onFnOneClick() {
        // Approving sends type 1 with an empty reason.
        operRate(1, "");
    }

    @Override
    protected void onFnTwoClick() {
        // Rejecting runs operRate only once the dialog hands back a reason, and then with type 2.
        BigRejectDialog bigRejectDialog = new BigRejectDialog(FactoryDirectSellActivity.this);
        bigRejectDialog.show();
        bigRejectDialog.setReject(new BigRejectDialog.IGetReject() {
            @Override
            public void getString(String reason) {
                operRate(2, reason);
            }
        });
    }

    /**
     * The decision request carries the id, type, reason and now_status 2. SUBMIT is stored first
     * so the reply is routed to the closing branch.
     */
    private void operRate(int type, String reason) {
        REQUEST_CODE = SUBMIT;
        Map<String, Object> map = new HashMap<>();
        map.put("id", bean.getId());
        map.put("reject_reason", reason);
        map.put("type", type);
        map.put("now_status", 2);
        PromptManager.showProgressDialog(FactoryDirectSellActivity.this, getString(R.string.uploading));
        HttpUtils.getInstance(FactoryDirectSellActivity.this).operateActualsale(JSON.toJSONString(map), FactoryDirectSellActivity.this, FactoryDirectSellActivity.this);
    }

    @Override
    protected void onErrorResponse() {
        super.onErrorResponse();
        // A failure of either request shows this retry view, and retry always reruns the detail
        // load.
        showEmptyView(llyMain, getString(R.string.data_err), getString(R.string.onceAgin), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
    }

    @Override
    public void showImgs(int postion, List<PictureInfo> datas) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("C_FLAG", (Serializable) datas);
        bundle.putInt("C_FLAG2", postion);
        startAct(bundle, ImageActivity.class);
    }
}
