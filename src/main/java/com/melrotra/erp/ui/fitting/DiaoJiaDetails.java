/*
 * Shows one price-change approval record and its paged list of parts, and lets the user submit or
 * reject it. initData reads the CarDoorPay record from the "bundle" extra and calls requestData.
 * The detail response then triggers the first list request, and each list response fills the
 * header and list through updateUI. A single REQUEST_CODE field, set just before each request,
 * tells onResponse and onErrorResponse which kind of reply arrived. The bottom buttons send the
 * decision through operRate, and a successful submit returns to the caller and closes this screen.
 */
package com.melrotra.erp.ui.fitting;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.IAdapterListener;
import com.melrotra.erp.adapter.fitting.DiaoJiaDetailsAdapter;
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

public class DiaoJiaDetails extends BaseActivity implements IAdapterListener {

    private CarDoorPay bean;
    private DiaoJiaDetailsAdapter adapter;
    private MyUseListView lvData;
    private PartsDetails details;
    private PartsToal partsToal;
    private List<PartsInfos> mlist = new ArrayList<PartsInfos>();

    private LinearLayout llyMain;
    private TextView tv_fitting_storeroom, tv_fitting_cause, tv_fitting_persion, tv_fitting_time;
    public static final int DETAIL = 291;
    public static final int GETLIST = 292;
    private int total;
    /**
     * The page to request next from the list endpoint. It starts at 1 and is raised by each
     * pull-up. updateUI uses it to decide whether the list is cleared or appended to.
     */
    private int page = 1;
    private int size;
    public static final int SUBMIT = 22;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_fitting_diao_jia_details;
    }

    @Override
    public void initView() {
        setTitle(R.string.modifyPrice_approval);
        loadingBottonView();
        // The bottom buttons start with these flags while data loads. updateUI sets all three to
        // false once a list page arrives.
        hideBottomBtn(false, true, true);
        llyMain = getView(R.id.tiao_llyMain);

        // The header rows scroll with the parts list as its list header, so their fields are
        // looked up in the inflated header view rather than in the activity layout. The filiale
        // row is hidden on this screen.
        View header = View.inflate(this, R.layout.header_price, null);

        tv_fitting_storeroom = getView(header, R.id.tv_fitting_storeroom);
        header.findViewById(R.id.layout_fitting_filiale).setVisibility(View.GONE);
        tv_fitting_cause = getView(header, R.id.tv_fitting_cause);
        tv_fitting_persion = getView(header, R.id.tv_fitting_persion);
        tv_fitting_time = getView(header, R.id.tv_fitting_time);

        lvData = getView(R.id.myre_lvData);
        lvData.addHeaderView(header);
        lvData.setPullDownRefresh(false);
        // A pull-up only advances the page and repeats the list request; the header details are
        // not fetched again.
        lvData.setPullUpRefreshListener(new MyUseListView.OnRefreshListener() {
            @Override
            public void onRefresh(MyUseListView viewGroup, boolean fomWhere) {
                page++;
                getPtDetailList();
            }
        });
    }

    @Override
    public void requestData() {
        // REQUEST_CODE is set before the call so that onResponse treats the reply as header
        // details. A retry from the error view also comes here, so it refetches the details and
        // then the list at the current page value.
        REQUEST_CODE = DETAIL;
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("id", bean.getId());
        showLoading(llyMain, getString(R.string.dataLoading));
        HttpUtils.getInstance(this).getPriceDetail(JSON.toJSONString(parmas), this, this);
    }

    private void getPtDetailList() {
        REQUEST_CODE = GETLIST;
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("page", page);
        parmas.put("rows", 10);
        parmas.put("id", bean.getId());
        HttpUtils.getInstance(this).getPriceShopsList(JSON.toJSONString(parmas), this, this);
    }

    @Override
    public void initData() {
        // Without the bundle there is no record id to query, so the screen closes at once.
        Bundle mbundle = getIntent().getBundleExtra("bundle");
        if (mbundle == null) {
            finish();
            return;
        }
        bean = (CarDoorPay) mbundle.getSerializable("C_FLAG");
        requestData();
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        switch (REQUEST_CODE) {
            case DETAIL:
                // The header is not drawn here. Details are only shown once the following list
                // response reaches updateUI.
                details = JSON.parseObject(baseBean.getData(), PartsDetails.class);
                getPtDetailList();
                break;
            case GETLIST:
                restoreView(llyMain);
                partsToal = JSON.parseObject(baseBean.getData(), PartsToal.class);
                lvData.onRefreshComplete();
                updateUI();
                break;
            case SUBMIT:
                // After a submit succeeds, the caller is returned to with the value 4, and this
                // screen finishes.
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
            tv_fitting_cause.setText(details.getAlert_price_reason());
            tv_fitting_persion.setText(details.getOperate_person_name_1());
            tv_fitting_time.setText(details.getOperate_time_1());
        }

        // Only the first page replaces the list; later pages append to it. For example, with 23
        // rows, pages 1, 2 and 3 add 10, 10 and 3 rows. The short third page shows the
        // no-more-data toast and turns pull-up off.
        if (partsToal != null) {
            if (page == 1) {
                mlist.clear();
            }
        }
        if (partsToal != null) {
            total = partsToal.getTotal();
            mlist.addAll(partsToal.getRows());
            size = partsToal.getRows().size();
            if (adapter == null) {
                adapter = new DiaoJiaDetailsAdapter(context, mlist);
                adapter.setListener(this);
                lvData.setAdapter(adapter);
            } else {
                adapter.refresh(mlist);
            }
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
        // A reject dialog opens, and the text entered there is sent as reject_reason_2 in a type 2
        // submission.
        BigRejectDialog  bigRejectDialog = new BigRejectDialog(this);
        bigRejectDialog.show();
        bigRejectDialog.setReject(new BigRejectDialog.IGetReject() {
            @Override
            public void getString(String reject) {
                operRate(2, reject);
            }
        });
    }

    /**
     * Posts the decision for this record with now_status fixed at 2 while a progress dialog shows.
     * REQUEST_CODE becomes SUBMIT, so the reply takes the submit branch of onResponse.
     */
    private void operRate(int way, String reject) {
        REQUEST_CODE = SUBMIT;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", bean.getId());
        map.put("reject_reason_2", reject);
        map.put("type", way);
        map.put("now_status", 2);
        PromptManager.showProgressDialog(this, getString(R.string.uploading));
        HttpUtils.getInstance(this).priceOperateOrder(JSON.toJSONString(map), this, this);
    }

    @Override
    protected void onErrorResponse() {
        // Only load failures show the empty view with a retry button; a failed submit takes the
        // default branch and shows nothing here.
        switch (REQUEST_CODE) {
            case DETAIL:
            case GETLIST:
                showEmptyView(llyMain, getString(R.string.data_err), getStrings(R.string.onceAgin),
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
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
        // The row object is cast to PartsInfos before the id is checked. Only a tap on the name
        // cell opens a dialog, and it shows that part's name.
        PartsInfos item = (PartsInfos) obj;
        switch (id) {
            case R.id.tv_fitting_name:
                NameDialog dialog = new NameDialog(this, item.getName());
                dialog.show();
                break;
        }
    }
}
