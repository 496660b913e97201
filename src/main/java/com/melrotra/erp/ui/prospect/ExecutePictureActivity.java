/*
 * Shows a grid of photo categories for one survey customer, either site photos or document photos
 * depending on the type passed in. Each tile shows the first uploaded picture of its category.
 * initData reads the survey detail, customer and type from the launch bundle, builds the fixed
 * menu, attaches the grid adapter and requests the photo set. onResponse parses the reply into
 * report and refreshes the tiles. Tapping a tile opens TakePhotoActivity with that category's
 * data, and a RESULT_OK return reloads the photo set.
 */
package com.melrotra.erp.ui.prospect;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melrotra.erp.adapter.prospect.PictureAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.meeting.PictureInfo;
import com.melrotra.erp.bean.prospect.PictureMenu;
import com.melrotra.erp.bean.prospect.ProspectCustomerFront;
import com.melrotra.erp.bean.prospect.ProspectExecute;
import com.melrotra.erp.bean.prospect.ReportInfo;
import com.melrotra.erp.bean.prospect.ReportInfoDetail;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.PromptManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 带看照片列表
 */
public class ExecutePictureActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * These values are stored in the inherited REQUEST_CODE before a request is sent, so that
     * onResponse can tell which call a reply belongs to.
     */
    private final static int REQUESTCODE_SAVE = 1;
    private final static int REQUESTCODE_DETAIL = 2;

    private TextView txtTitle;
    private GridView gdvData;
    private PictureAdapter adapter;

    private int modle = 1;
    /**
     * Holds one entry per category. The index of an entry matches its grid position and the index
     * that updateUI and getDetailByTag use for it.
     */
    private List<PictureMenu> datas;
    private ProspectExecute detail;        // 带看详情
    private ProspectCustomerFront customer;        // 客户基本信息
    private ReportInfo report;        // 当前带看项目所有照片的集合
    private int type;        // 0未知，1现场照片，2证件照片

    @Override
    @LayoutRes
    public int initLayoutId() {
        return R.layout.act_prospect_execute_picture;
    }

    @Override
    public void initView() {
        txtTitle = (TextView) getView(R.id.prospect_execute_picture_txtTitle);
        gdvData = (GridView) getView(R.id.prospect_execute_picture_gdvData);

        gdvData.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        loadingBottonView();
        hideBottomBtn(false, true, true);
        // All three keys are required. Without any one of them the screen closes at once, because
        // every later step reads these values without checking them.
        if (getBundle() == null || !getBundle().containsKey("C_FLAG") || !getBundle().containsKey("C_FLAG2") || !getBundle().containsKey("C_FLAG3")) {
            finish();
            return;
        }
        detail = (ProspectExecute) getBundle().getSerializable("C_FLAG");
        customer = (ProspectCustomerFront) getBundle().getSerializable("C_FLAG2");
        type = getBundle().getInt("C_FLAG3", 0);
        if (TextUtils.equals(detail.getCheck_status(), "ZXZ")) {
        }
        // The order of the adds is fixed: indexes 0 to 4 for site photos and 0 to 3 for documents
        // must match the switch cases in updateUI and getDetailByTag. Any other type leaves the
        // list empty and the title unset.
        datas = new ArrayList<PictureMenu>();
        if (type == 1) {
            setTitle("现场照片");
            datas.add(new PictureMenu("前方照片", 1));
            datas.add(new PictureMenu("后方照片", 2));
            datas.add(new PictureMenu("侧面照片", 3));
            datas.add(new PictureMenu("受损部位", 4));
            datas.add(new PictureMenu("三者受损部位", 5));
        } else if (type == 2) {
            setTitle("证件照");
            datas.add(new PictureMenu("驾驶证", 6));
            datas.add(new PictureMenu("行驶证", 7));
            datas.add(new PictureMenu("身份证", 8));
            datas.add(new PictureMenu("从业资格证", 9));
        }
        // This runs before the request so the grid gets its adapter straight away; once the reply
        // arrives, updateUI only refreshes it.
        updateUI();
        requestData();
        hideBottomBtn(false, true, true);
    }

    @Override
    public void requestData() {
        PromptManager.showProgressDialog(this, "加载中……");
        // Set before the call because onResponse switches on this shared field.
        REQUEST_CODE = REQUESTCODE_DETAIL;
        HttpUtils.getInstance(this).getProspectExecutePicture(customer.getId(), type, this, this);
    }

    @Override
    public void updateUI() {
        // Until the first reply arrives, report is null and only the adapter setup below runs.
        if (report != null) {
            switch (type) {
                case 1:
                    List<PictureInfo> front = report.getFront().getImg();
                    List<PictureInfo> behind = report.getBehind().getImg();
                    List<PictureInfo> side = report.getSide().getImg();
                    List<PictureInfo> damagedParts = report.getDamaged_parts().getImg();
                    List<PictureInfo> other = report.getOther_loss().getImg();

                    // Only the first picture of a category becomes its tile's path. A null or
                    // empty list leaves any earlier path on that entry in place.
                    if (front != null && front.size() > 0) {
                        datas.get(0).setPath(front.get(0).getUrl());
                    }
                    if (HyUtil.isNoEmpty(behind)) {
                        datas.get(1).setPath(behind.get(0).getUrl());
                    }
                    if (HyUtil.isNoEmpty(side)) {
                        datas.get(2).setPath(side.get(0).getUrl());
                    }
                    if (HyUtil.isNoEmpty(damagedParts)) {
                        datas.get(3).setPath(damagedParts.get(0).getUrl());
                    }
                    if (HyUtil.isNoEmpty(other)) {
                        datas.get(4).setPath(other.get(0).getUrl());
                    }
                    break;
                case 2:
                    List<PictureInfo> driver = report.getDriver_license_img().getImg();
                    List<PictureInfo> driving = report.getDriving_license_img().getImg();
                    List<PictureInfo> card = report.getCard_license_img().getImg();
                    List<PictureInfo> qualification = report.getQualification_certificate_img().getImg();

                    if (HyUtil.isNoEmpty(driver)) {
                        datas.get(0).setPath(driver.get(0).getUrl());
                    }
                    if (HyUtil.isNoEmpty(driving)) {
                        datas.get(1).setPath(driving.get(0).getUrl());
                    }
                    if (HyUtil.isNoEmpty(card)) {
                        datas.get(2).setPath(card.get(0).getUrl());
                    }
                    if (HyUtil.isNoEmpty(qualification)) {
                        datas.get(3).setPath(qualification.get(0).getUrl());
                    }
                    break;
            }

        }
        if (adapter == null) {
            // Each tile gets one third of the width left after paddings and margins. For example,
            // a 1080 px screen with padding_default 30 px and margin_normal 20 px gives v = 120 +
            // 12 + 40 = 172, and w = (1080 - 172) / 3 = 302 after integer division.
            int w = getResources().getDisplayMetrics().widthPixels;
            int v = 4 * getResources().getDimensionPixelSize(R.dimen.padding_default) + 3 * 4 + 2 * getResources().getDimensionPixelSize(R.dimen.margin_normal);
            w = (w - v) / 3;
            adapter = new PictureAdapter(context, datas, w);
            gdvData.setAdapter(adapter);
        } else {
            // The same list object is passed back, after updateUI has set new paths on its
            // entries.
            adapter.refresh(datas);
        }
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    protected void onResponse(BaseBean bean) {
        switch (REQUEST_CODE) {
            case REQUESTCODE_SAVE:
                PromptManager.showToast(context, "保存成功");
                finish();
                break;
            case REQUESTCODE_DETAIL:
                // The whole data payload is parsed into ReportInfo, and only this reply replaces
                // report.
                report = new Gson().fromJson(bean.getData(), ReportInfo.class);
                updateUI();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PictureMenu item = (PictureMenu) parent.getItemAtPosition(position);
        Bundle bundle = new Bundle();
        // This local variable shadows the field. Below, this.detail is the survey detail from the
        // bundle, while detail is the tapped category's data, which is null if report has not
        // loaded yet.
        ReportInfoDetail detail = null;
        switch (type) {
            case 1:
                detail = getDetailByTag(1, position);
                // The position is sent 1-based within its group: the third site tile sends 3, and
                // the first document tile sends 1. For any other type it stays 0-based.
                position += 1;
                break;
            case 2:
                detail = getDetailByTag(2, position);
                position += 1;
                break;
        }
        bundle.putSerializable("C_FLAG", this.detail);
        bundle.putSerializable("C_FLAG2", this.customer);
        bundle.putSerializable("C_FLAG3", detail);
        bundle.putString("C_FLAG4", item.getTitle());
        bundle.putInt("C_FLAG_ID", type);
        bundle.putInt("C_FLAG_TITLE", position);
        if (report != null) {
            // detail_id is added only once the photo set has loaded.
            bundle.putInt("detail_id", report.getDetail_id());
        }
        // Request code 200 is used, but onActivityResult does not check it, so any RESULT_OK
        // return triggers a reload.
        startAct(TakePhotoActivity.class, bundle, 200);
    }

    /**
     * 根据标记返回对应实体类
     */
    private ReportInfoDetail getDetailByTag(int flat, int tag) {
        // flat picks the group (1 for site, 2 for documents) and tag is the grid position. The
        // method returns null when report has not loaded or when the pair matches no case.
        ReportInfoDetail detail = null;
        if (report != null) {
            if (flat == 1) {
                switch (tag) {
                    case 0:
                        detail = report.getFront();
                        break;
                    case 1:
                        detail = report.getBehind();
                        break;
                    case 2:
                        detail = report.getSide();
                        break;
                    case 3:
                        detail = report.getDamaged_parts();
                        break;
                    case 4:
                        detail = report.getOther_loss();
                        break;
                }
            } else if (flat == 2) {
                switch (tag) {
                    case 0:
                        detail = report.getDriver_license_img();
                        break;
                    case 1:
                        detail = report.getDriving_license_img();
                        break;
                    case 2:
                        detail = report.getCard_license_img();
                        break;
                    case 3:
                        detail = report.getQualification_certificate_img();
                        break;
                }
            }
        }
        return detail;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, including backing out, keeps the current tiles without reloading.
        if (resultCode == RESULT_OK) {
            requestData();
        }
    }
}
