/*
 * Shows one dismounting record for approval and sends the approve or reject decision. initData
 * reads the CarDoorPay passed under "C_FLAG" and calls requestData. Its reply reaches onResponse
 * under DETAIL, and the parsed DismountingBean is kept in detail and drawn by updateUI into text
 * views, a fittings list and two photo grids. The bottom buttons call operRate, which sets
 * REQUEST_CODE to SUBMIT so the shared onResponse takes the other branch and closes the screen.
 * REQUEST_CODE must be set before each request goes out, because replies are told apart only by
 * it.
 */
package com.melrotra.erp.ui.car.dismounting;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.FittingReturnAdapter;
import com.melrotra.erp.adapter.GvStrImageAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.car.DismountingBean;
import com.melrotra.erp.bean.car.FittingBean;
import com.melrotra.erp.bean.cardoor.CarDoorPay;
import com.melrotra.erp.bean.meeting.PictureInfo;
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

public class DismountingRestoreCheckActivity extends BaseActivity{
    private LinearLayout llyMain;
    private ScrollView sv_base;
    private TextView tv_vin, tv_use, tv_phone, tv_reason, tv_dismountinger, tv_dismounting_time, tv_checker, tv_check_time, tv_storager;
    private TextView tv_applicent, tv_applicent_time;

    private MyListView mlv_fittings;
    private MyGridView mgv_new_pics, gv_restore;

    private FittingReturnAdapter mAdapter;
    private GvStrImageAdapter mNewAdapter, mRestoreAdapter;
    private BigRejectDialog bigRejectDialog;

    /**
     * These are the backing lists handed to the grid adapters in initView, and updateUI refills
     * them in place so the adapters keep seeing the same instances.
     */
    private List<String> newbitmaps = new ArrayList<>(), restorebitmaps = new ArrayList<>();
    private List<FittingBean> list_fittings = new ArrayList<>();
    /**
     * This is the summary row received from the caller; only its id is used, as the key for both
     * the detail request and the decision request.
     */
    private CarDoorPay bean;
    private DismountingBean detail;

    /**
     * These are request tags stored in REQUEST_CODE; they only need to differ from each other so
     * onResponse can pick the right branch.
     */
    public static final int SUBMIT = 22, DETAIL = 291;
    @Override
    public int initLayoutId() {
        return R.layout.activity_dismounting_restore_check;
    }

    @Override
    public void initView() {
        setTitle(R.string.dismount_recovery_approval);
        loadingBottonView();
        // The bottom-button flags set here are replaced in updateUI once a detail has loaded, so
        // the buttons' state before that comes from this call.
        hideBottomBtn(false, true, true);

        tv_use = (TextView) findViewById(R.id.tv_use);

        llyMain = getView(R.id.restoreCheck_llyMain);
        sv_base = getView(R.id.sv_base);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_reason = (TextView) findViewById(R.id.tv_reason);
        tv_dismountinger = (TextView) findViewById(R.id.tv_dismountinger);
        tv_dismounting_time = (TextView) findViewById(R.id.tv_dismounting_time);
        tv_checker = (TextView) findViewById(R.id.tv_checker);
        tv_check_time = (TextView) findViewById(R.id.tv_check_time);
        tv_applicent = (TextView) findViewById(R.id.tv_applicent);
        tv_applicent_time = (TextView) findViewById(R.id.tv_applicent_time);

        mlv_fittings = (MyListView) findViewById(R.id.mlv_fittings);

        mgv_new_pics = (MyGridView) findViewById(R.id.mgv_new_pics);
        gv_restore = (MyGridView) findViewById(R.id.gv_restore);
        tv_storager = (TextView) findViewById(R.id.tv_storager);

        tv_vin = (TextView) findViewById(R.id.tv_vin);

        // Each adapter is bound to a field list that is never reassigned, which is what lets
        // updateUI refresh it with clear, addAll and notifyDataSetChanged.
        mNewAdapter = new GvStrImageAdapter(DismountingRestoreCheckActivity.this, newbitmaps);
        mgv_new_pics.setAdapter(mNewAdapter);

        mRestoreAdapter = new GvStrImageAdapter(DismountingRestoreCheckActivity.this, restorebitmaps);
        gv_restore.setAdapter(mRestoreAdapter);

        mAdapter = new FittingReturnAdapter(DismountingRestoreCheckActivity.this, list_fittings);
        mlv_fittings.setAdapter(mAdapter);

    }

    @Override
    public void initData() {
        Bundle mBundle = getIntent().getBundleExtra("bundle");
        // Without a "C_FLAG" extra there is no id to request, so the screen closes instead of
        // loading.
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
        Map<String, Object> map = new HashMap<>();
        map.put("id", bean.getId());
        // order_status 5 is sent with the detail request and again in operRate, so both calls
        // carry the same stage value.
        map.put("order_status", 5);
        // The loading state covers sv_base; the DETAIL branch of onResponse restores it, and
        // onErrorResponse replaces it with a retry view.
        showLoading(sv_base, getString(R.string.dataLoading));
        HttpUtils.getInstance(DismountingRestoreCheckActivity.this).getDetail(JSON.toJSONString(map), DismountingRestoreCheckActivity.this, DismountingRestoreCheckActivity.this);
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        // The branch is chosen by whichever tag the most recent request stored, not by what the
        // reply contains.
        switch (REQUEST_CODE){
            case SUBMIT:
                // After a decision is accepted, control goes back through
                // BaseListActivity.returnToActivity with code 4, and then this screen is closed.
                BaseListActivity.returnToActivity(DismountingRestoreCheckActivity.this, 4, null, true);
                finish();
                break;
            case DETAIL:
                restoreView(sv_base);
                // A reply that parses to null makes updateUI close the screen.
                detail = JSON.parseObject(baseBean.getData(), DismountingBean.class);
                updateUI();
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
            hideBottomBtn(false, false, false);
            tv_use.setText(detail.getUse_customer());
            tv_phone.setText(detail.getCustomer_phone());
            // The reason field always gets this fixed literal and is not taken from detail.
            tv_reason.setText("无");
            tv_dismountinger.setText(detail.getDismantle_person_name());
            tv_checker.setText(detail.getAcceptance_person_name());
            tv_check_time.setText(detail.getAcceptance_time());
            tv_applicent.setText(detail.getOperate_person_name_1());
            tv_applicent_time.setText(detail.getOperate_time_1());
            tv_storager.setText(detail.getStoreroom_person_name());
            tv_vin.setText(detail.getVin());

            list_fittings.clear();
            // Because the list is cleared first, a reload replaces the fittings instead of
            // appending to them.
            list_fittings.addAll(detail.getParts());
            mAdapter.notifyDataSetChanged();

            newbitmaps.clear();
            newbitmaps.addAll(detail.getNew_fitting_img_ids());
            mNewAdapter.notifyDataSetChanged();

            restorebitmaps.clear();
            restorebitmaps.addAll(detail.getRestore_img_ids());
            mRestoreAdapter.notifyDataSetChanged();

            // The listeners capture this load's image id lists, so they are registered again on
            // every updateUI to follow the newest detail.
            final List<String> newImgs = detail.getNew_fitting_img_ids();
            mgv_new_pics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    // The clicked position goes as "C_FLAG2" along with the whole list, so
                    // ImageActivity can open at that picture. For example, tapping the second of
                    // three thumbnails sends position 1 with all three PictureInfo entries.
                    bundle.putSerializable("C_FLAG", (Serializable) getDatas(newImgs));
                    bundle.putInt("C_FLAG2", position);
                    startAct(bundle, ImageActivity.class);
                }
            });
            final List<String> restoreImgs = detail.getRestore_img_ids();
            gv_restore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle mbundle = new Bundle();
                    mbundle.putSerializable("C_FLAG", (Serializable) getDatas(restoreImgs));
                    mbundle.putInt("C_FLAG2", position);
                    startAct(mbundle, ImageActivity.class);
                }
            });
        }
    }

    /**
     * Approving sends type 1 with an empty reason.
     */
    @Override
    protected void onFnOneClick() {
        //同意
        operRate(1, "");
    }

    /**
     * Rejecting opens BigRejectDialog; operRate runs with type 2 and the typed text only when the
     * dialog hands back a reason.
     */
    @Override
    protected void onFnTwoClick() {
        //拒绝
        BigRejectDialog bigRejectDialog = new BigRejectDialog(DismountingRestoreCheckActivity.this);
        bigRejectDialog.show();
        bigRejectDialog.setReject(new BigRejectDialog.IGetReject() {
            @Override
            public void getString(String reason) {
                operRate(2, reason);
            }
        });
    }

    /**
     * Builds the decision request from the id, the given type and reason, and status 5 in both
     * order_status and now_status. SUBMIT is stored first so that the reply takes the closing
     * branch.
     */
    private void operRate(int type, String reason){
        REQUEST_CODE = SUBMIT;
        Map<String, Object> map = new HashMap<>();
        map.put("id", bean.getId());
        map.put("reject_reason", reason);
        map.put("order_status", 5);
        map.put("type", type);
        map.put("now_status", 5);
        PromptManager.showProgressDialog(DismountingRestoreCheckActivity.this, getString(R.string.uploading));
        HttpUtils.getInstance(DismountingRestoreCheckActivity.this).operateDismount(JSON.toJSONString(map), DismountingRestoreCheckActivity.this, DismountingRestoreCheckActivity.this);
    }

    @Override
    protected void onErrorResponse() {
        super.onErrorResponse();
        // A failure of either request, detail or decision, shows the retry view over sv_base, and
        // retry always reruns requestData, which is the detail load.
        showEmptyView(sv_base, getString(R.string.data_err), getString(R.string.onceAgin), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
    }

    /**
     * Wraps each image id as a PictureInfo url for ImageActivity, so ["a","b"] gives two entries
     * with urls "a" and "b". An input that HyUtil.isEmpty reports as empty gives null rather than
     * an empty list.
     */
    private List<PictureInfo> getDatas(List<String> datas) {
        List<PictureInfo> driveImgDatas;
        if (HyUtil.isEmpty(datas)) {
            driveImgDatas = null;
        } else {
            driveImgDatas = new ArrayList<>();
            for (String url : datas) {
                PictureInfo info = new PictureInfo();
                info.setUrl(url);
                driveImgDatas.add(info);
            }
        }
        return driveImgDatas;
    }
}
