/*
 * Loads one order passed in from a list screen, shows its customer, vehicle and fee details with
 * several photo grids and a contract list, and lets the user submit or reject it. initData reads
 * the order under "C_FLAG", then requestData posts its id and order source. The inherited
 * REQUEST_CODE field is set before every request, and onResponse and onErrorResponse switch on it.
 * A DETAIL answer is parsed into a PurchaseApprovalDetail that updateUI renders. A SUBMIT answer
 * returns to the list and closes this screen. Tapping any grid cell or contract image opens
 * ImageActivity with the picture list and a starting position.
 */
package com.melrotra.erp.ui.anchored;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.IAdapterListener;
import com.melrotra.erp.adapter.prospect.TakePhotoAdapter;
import com.melrotra.erp.adapter.purchase.HandleAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.cardoor.CarDoorPay;
import com.melrotra.erp.bean.meeting.PictureInfo;
import com.melrotra.erp.bean.purchase.ContractDetail;
import com.melrotra.erp.bean.purchase.PurchaseApprovalDetail;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.BigRejectDialog;
import com.melrotra.erp.ui.ImageActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.MyGridView;
import com.melrotra.erp.view.MyListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements IAdapterListener so that HandleAdapter rows can report taps on their images back
 * through onViewClick.
 */
public class AnchoredOverCheckActivity extends BaseActivity implements IAdapterListener {
    private TextView tv_mortgage_loancustomer, tv_mortgage_loannation, tv_mortgage_loancarprice,
            tv_mortgage_loanphone, tv_mortgage_loanaddress,
            tv_mortgage_loancarbrand, tv_mortgage_loancarstyle, tv_mortgage_loantype, tv_mortgage_loanvin,
            tv_mortgage_loanapplyname, tv_mortgage_loanapplydate, tv_anchored_freight_type, tv_anchored_startdate,
            tv_anchored_year, tv_anchored_num, tv_anchored_fee, tv_anchored_amount, tv_anchored_bond,
            tv_anchored_deposit, tv_anchored_ordermoney, tv_anchored_already_collection, tv_anchored_loan_receivable;

    private MyGridView gvType, gvTransport, gvDanger, gvTwoLev, gvInsurance;
    private LinearLayout linear_mortgage_catstyle, llyMain;
    private ScrollView sv_base;
    /**
     * DETAIL and SUBMIT are stored in REQUEST_CODE just before a request is sent, so the shared
     * response callbacks know which call answered. Because REQUEST_CODE is a single field, a later
     * request overwrites the marker left by an earlier one.
     */
    public static final int DETAIL = 291;
    public static final int SUBMIT = 22;
    private TakePhotoAdapter typeAdapter, transportAdapter, dangerousAdapter, twoLevAdapter, insuranceAdapter;
    private MyListView mlvHandle;
    private HandleAdapter adapter;
    /**
     * Holds the order handed over by the caller. Its id keys the detail, submit and reject
     * requests, so initData must set it before any of them run.
     */
    private CarDoorPay bean;
    /**
     * Set only when a DETAIL response arrives. If parsing yields null, updateUI closes the screen.
     */
    private PurchaseApprovalDetail detail;
    private TextView tvDiscount;//折扣金额

    @Override
    public int initLayoutId() {
        return R.layout.activity_anchored_overcheck;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.anchored_over_approval));
        loadingBottonView();
        // The bottom button flags are set here before any data exists. updateUI switches them to
        // all false once the detail has loaded.
        hideBottomBtn(false, true, true);
        linear_mortgage_catstyle = getView(R.id.linear_mortgage_catstyle);
        tv_mortgage_loancustomer = getView(R.id.tv_mortgage_loancustomer);
        tv_mortgage_loannation = getView(R.id.tv_mortgage_loannation);
        tv_mortgage_loancarprice = getView(R.id.tv_mortgage_loancarprice);
        tv_mortgage_loanphone = getView(R.id.tv_mortgage_loanphone);
        tv_mortgage_loanaddress = getView(R.id.tv_mortgage_loanaddress);
        tv_mortgage_loancarbrand = getView(R.id.tv_mortgage_loancarbrand);
        tv_mortgage_loancarstyle = getView(R.id.tv_mortgage_loancarstyle);
        tv_mortgage_loantype = getView(R.id.tv_mortgage_loantype);
        tv_mortgage_loanvin = getView(R.id.tv_mortgage_loanvin);
        tv_mortgage_loanapplyname = getView(R.id.tv_mortgage_loanapplyname);
        tv_mortgage_loanapplydate = getView(R.id.tv_mortgage_loanapplydate);
        linear_mortgage_catstyle = getView(R.id.linear_mortgage_catstyle);
        tv_anchored_freight_type = getView(R.id.tv_anchored_freight_type);
        tv_anchored_startdate = getView(R.id.tv_anchored_startdate);
        tv_anchored_year = getView(R.id.tv_anchored_year);
        tv_anchored_num = getView(R.id.tv_anchored_num);
        tv_anchored_fee = getView(R.id.tv_anchored_fee);
        tv_anchored_amount = getView(R.id.tv_anchored_amount);
        tv_anchored_bond = getView(R.id.tv_anchored_bond);
        tvDiscount = getView(R.id.overCheck_tvDiscount);
        tv_anchored_deposit = getView(R.id.tv_anchored_deposit);
        tv_anchored_ordermoney = getView(R.id.tv_anchored_ordermoney);
        tv_anchored_already_collection = getView(R.id.tv_anchored_already_collection);
        tv_anchored_loan_receivable = getView(R.id.tv_anchored_loan_receivable);

        llyMain = getView(R.id.overCheck_llyMain);
        sv_base = getView(R.id.sv_base);
        mlvHandle = getView(R.id.overcheck_mlvHandle);
        gvType = getView(R.id.overCheck_gvType);
        gvTransport = getView(R.id.check_gvTransport);
        gvDanger = getView(R.id.check_gvDander);
        gvTwoLev = getView(R.id.check_tvTwoLev);
        gvInsurance = getView(R.id.check_tvInsurance);

        // The car-style row is hidden for this screen whatever the loaded data holds.
        linear_mortgage_catstyle.setVisibility(View.GONE);

        // Without a network connection the main layout is swapped for the no-data view.
        if (!HyUtil.isNetConect(this)) {
            showNoDataLly(llyMain);
            return;
        }
    }

    @Override
    public void initData() {
        // The caller's extras are read from the Bundle stored under "bundle". If there is no
        // "C_FLAG" entry, there is no order to load and the activity finishes at once.
        Bundle mBundle = getIntent().getBundleExtra("bundle");
        if (mBundle != null && mBundle.containsKey("C_FLAG")) {
            bean = (CarDoorPay) mBundle.getSerializable("C_FLAG");
            requestData();
        } else {
            finish();
        }
    }

    @Override
    public void requestData() {
        // The marker is set before sending, so the reply goes to the DETAIL branch and a failure
        // gets the retry view.
        REQUEST_CODE = DETAIL;
        Map<String, Object> map = new HashMap<>();
        map.put("id", bean.getId());
        map.put("order_source", bean.getOrder_source());
        // This loading view covers sv_base. It is replaced by restoreView on success or by
        // showEmptyView on failure.
        showLoading(sv_base, getString(R.string.dataLoading));
        HttpUtils.getInstance(this).getAttacheckDetail(JSON.toJSONString(map), this, this);
    }

    @Override
    protected void onFnOneClick() {
        operRate();
    }

    @Override
    protected void onFnTwoClick() {
        // The reject button opens a dialog that collects a reason; its callback passes the typed
        // text straight to reject.
        final BigRejectDialog bigRejectDialog = new BigRejectDialog(this);
        bigRejectDialog.show();
        bigRejectDialog.setReject(new BigRejectDialog.IGetReject() {
            @Override
            public void getString(String str) {
                reject(str);
            }
        });
    }

    /**
     * Sends check_status 3 with the reason under reject_reason_5, and order_status and now_status
     * both set to 5. Unlike operRate, it omits order_source.
     */
    private void reject(String reson) {
        REQUEST_CODE = SUBMIT;
        Map<String, Object> map = new HashMap<>();
        map.put("id", bean.getId());
        map.put("check_status", 3);// 3-驳回
        map.put("order_status", 5);
        map.put("reject_reason_5", reson);
        map.put("now_status", 5);
        PromptManager.showProgressDialog(this, getString(R.string.dataLoading));
        HttpUtils.getInstance(this).getAttacheckReject(JSON.toJSONString(map), this, this);
    }

    /**
     * Handles the first bottom button by submitting check_status 8 with the order source and the
     * same status 5 pair used by reject. Both paths set SUBMIT, so they share one completion
     * branch.
     */
    private void operRate() {
        REQUEST_CODE = SUBMIT;
        Map<String, Object> map = new HashMap<>();
        map.put("id", bean.getId());
        map.put("check_status", 8);// 8：挂靠撤销单
        map.put("order_status", 5);
        map.put("order_source", bean.getOrder_source());
        map.put("now_status", 5);
        PromptManager.showProgressDialog(this, getString(R.string.uploading));
        HttpUtils.getInstance(this).submitAttached(JSON.toJSONString(map), this, this);
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        // The branch is chosen by whichever request last set REQUEST_CODE, not by the content of
        // the response.
        switch (REQUEST_CODE) {
            case DETAIL:
                restoreView(sv_base);
                // The data payload is parsed as a PurchaseApprovalDetail. A null result makes
                // updateUI finish the activity.
                detail = JSON.parseObject(baseBean.getData(), PurchaseApprovalDetail.class);
                updateUI();
                break;
            case SUBMIT:
                // After either a submit or a reject succeeds, the app returns to the list activity
                // with code 4 and this screen closes.
                BaseListActivity.returnToActivity(this, 4, null, true);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void updateUI() {
        // With no parsed detail there is nothing to show, so the screen closes instead of leaving
        // empty fields.
        if (detail == null) {
            finish();
            return;
        } else {
            hideBottomBtn(false, false, false);
            tv_mortgage_loancustomer.setText(detail.getUser_name());// 客户姓名
            tv_mortgage_loannation.setText(detail.getNation());// 民族
            tv_mortgage_loanphone.setText(detail.getPhone1());// 电话
            tv_mortgage_loanaddress.setText(detail.getAddress());// 联系地址
            tv_mortgage_loancarbrand.setText(detail.getBrand_name());// 汽车品牌
            tv_mortgage_loantype.setText(detail.getCategory_name());// 汽车型号
            tv_mortgage_loancarprice.setText(detail.getVin());// 汽车车架号
            tv_mortgage_loanapplyname.setText(detail.getOperate_person_name_1());// 申请人
            tv_mortgage_loanapplydate.setText(detail.getOperate_time_1());// 申请日期
            tv_anchored_freight_type.setText(detail.getFreight_type());// 运费类型
            tv_anchored_startdate.setText(detail.getStart_time());// 提车日
            tv_anchored_year.setText(detail.getAffiliated_years());// 挂靠年限
            tv_anchored_num.setText(detail.getAffiliated_number());// 挂靠数量
            tv_anchored_fee.setText(detail.getAffiliated_fee());// 挂靠费
            tv_anchored_amount.setText(detail.getAffiliated_total_fee());// 挂靠总金额
            tv_anchored_bond.setText(detail.getMargin());// 保证金
            tv_anchored_deposit.setText(detail.getEarnest());// 定金
            tv_anchored_ordermoney.setText(detail.getOrder_amount());// 订单实收
            tv_anchored_already_collection.setText(detail.getHave_receipt_money());// 已收款
            tv_anchored_loan_receivable.setText(detail.getReceivables());// 贷款应收
            tvDiscount.setText(detail.getDiscount_amount());

            // Each of the five photo lists is handled in the same way. A null or empty list leaves
            // its grid without an adapter or click listener. getDatas is called twice, so the
            // adapter and the click listener each receive their own list built from the same URLs.
            List<String> driving = detail.getDriving_license_img_urls();
            if (HyUtil.isNoEmpty(driving)) {
                typeAdapter = new TakePhotoAdapter(this, getDatas(driving), getWidth());
                gvType.setAdapter(typeAdapter);
                toImgActivity(gvType, getDatas(driving));
            }
            List<String> road = detail.getRoad_transport_img_urls();
            if (HyUtil.isNoEmpty(road)) {
                transportAdapter = new TakePhotoAdapter(this, getDatas(road), getWidth());
                gvTransport.setAdapter(transportAdapter);
                toImgActivity(gvTransport, getDatas(road));
            }
            List<String> danger = detail.getHazardous_certificate_img_urls();
            if (HyUtil.isNoEmpty(danger)) {
                dangerousAdapter = new TakePhotoAdapter(this, getDatas(danger), getWidth());
                gvDanger.setAdapter(dangerousAdapter);
                toImgActivity(gvDanger, getDatas(danger));
            }
            List<String> certificate = detail.getTwo_certificate_img_urls();
            if (HyUtil.isNoEmpty(certificate)) {
                twoLevAdapter = new TakePhotoAdapter(this, getDatas(certificate), getWidth());
                gvTwoLev.setAdapter(twoLevAdapter);
                toImgActivity(gvTwoLev, getDatas(certificate));
            }
            List<String> insurance = detail.getInsurance_order_img_urls();
            if (HyUtil.isNoEmpty(insurance)) {
                insuranceAdapter = new TakePhotoAdapter(this, getDatas(insurance), getWidth());
                gvInsurance.setAdapter(insuranceAdapter);
                toImgActivity(gvInsurance, getDatas(insurance));
            }
            // Contract rows go to a HandleAdapter that reports back to this activity, so tapping a
            // row's image reaches onViewClick.
            if (HyUtil.isNoEmpty(detail.getContract_list().getRows())) {
                adapter = new HandleAdapter(this, detail.getContract_list().getRows());
                adapter.setListener(this);
                mlvHandle.setAdapter(adapter);
            }
        }
    }

    /**
     * Wraps each URL in a PictureInfo and keeps the original order. For example, three URLs give
     * three PictureInfo objects with the same indexes, and an empty list gives an empty list.
     */
    private List<PictureInfo> getDatas(List<String> datas) {
        List<PictureInfo> driveImgDatas = new ArrayList<>();
        for (String url : datas) {
            PictureInfo info = new PictureInfo();
            info.setUrl(url);
            driveImgDatas.add(info);
        }
        return driveImgDatas;
    }

    @Override
    protected void onErrorResponse() {
        super.onErrorResponse();
        switch (REQUEST_CODE) {
            case DETAIL:
                showEmptyView(sv_base, getString(R.string.data_err), getString(R.string.onceAgin),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retrying calls requestData, which resets REQUEST_CODE to DETAIL
                                // and shows the loading view again.
                                requestData();
                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewClick(int id, Object obj, int position) {
        // The adapter passes its row object, so obj must be a ContractDetail or this cast throws.
        final ContractDetail item = (ContractDetail) obj;
        switch (id) {
            case R.id.item_imgPic:// 点击查看大图
                Bundle bundle = new Bundle();
                // Opens every contract image of the tapped row, always starting at the first
                // picture (position 0), whichever image was touched.
                bundle.putSerializable("C_FLAG", (Serializable) getDatas(item.getContract_img_urls()));
                bundle.putInt("C_FLAG2", 0);
                startAct(bundle, ImageActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Each grid's listener keeps its own picture list and passes the tapped index as "C_FLAG2", so
     * ImageActivity opens at that picture. For example, tapping the third cell sends position 2
     * together with the whole list.
     */
    private void toImgActivity(MyGridView view, final List<PictureInfo> datas) {
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("C_FLAG", (Serializable) datas);
                bundle.putInt("C_FLAG2", position);
                startAct(bundle, ImageActivity.class);
            }
        });
    }

}
