/*
 * Shows the contact fields of one clearance customer passed in as a ClearCustomer and links to
 * three follow-up screens: the clearance result, photo upload and the customer base data screen.
 * onCreate copies status, ids and a check status from the intent bundle, then initView binds the
 * views and calls updateUI. onClick re-packs these values under the keys each target screen reads.
 * This class makes no network request itself.
 */
package com.melrotra.erp.ui.pleasetake;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.bean.liquidate.ClearCustomer;
import com.melrotra.erp.bean.pleasetake.PleasetakeBean;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.PromptManager;

/**
 * 未签出客户页面
 */
public class PleaseTakeCustomerActivity extends BaseActivity{

    private LinearLayout layout_reluset,layout_photo;
    private TextView tv_name,tv_concats,tv_phone,tv_phone2,tv_nation;
    private Button btn_lookinfo;
    /**
     * Customer row received under "C_FLAG2"; updateUI shows nothing when it is null, but the
     * result, photo and base-data clicks read from it.
     */
    private ClearCustomer item;
    private int status;
    private int id;
    private int order_id;
    private int clear_order_id;
    private int order_source;
    private String check_statas;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pleasetake_customer);
        // The launcher's keys are remapped here: "C_FLAG" gives id, "C_FLAG2" the customer,
        // "C_FLAG3" the check status and "C_FLAG4" the order source.
        Bundle b = getIntent().getBundleExtra("bundle");
        if (null != b){
            status = b.getInt("status");
            item = (ClearCustomer) b.getSerializable("C_FLAG2");
            id = b.getInt("C_FLAG");
            check_statas = b.getString("C_FLAG3");
            order_source = b.getInt("C_FLAG4");
            order_id = b.getInt("order_id");
            clear_order_id = b.getInt("clear_order_id");

        }
        initView();
    }

    @Override
    public void initView() {
        setTitle(R.string.outClear_clearCustmer_nosign);
        loadingBottonView();
        // The bottom bar is configured in steps; whatever the status, the last hideBottomBtn call
        // is (false,true,true), and statuses other than 1 also set the save label again
        // afterwards.
        hideBottomBtn(false,false,true);
        setBottonIcon(R.string.save, 0);

        if (status == 1){
            hideBottomBtn(false,true,true);
        }else {
            hideBottomBtn(false,true,true);
            setBottonIcon(R.string.save,0);

        }

        tv_name = (TextView) getView(R.id.tv_name);
        tv_concats = (TextView) getView(R.id.tv_concats);
        tv_phone = (TextView) getView(R.id.tv_phone);
        tv_phone2 = (TextView) getView(R.id.tv_phone2);
        tv_nation = (TextView) getView(R.id.tv_nation);
        btn_lookinfo = (Button) getViewAndClick(R.id.btn_lookinfo);
        layout_photo = (LinearLayout) getViewAndClick(R.id.layout_photo);
        layout_reluset = (LinearLayout) getViewAndClick(R.id.layout_reluset);
        // Called last so the text views are bound before updateUI writes to them.
        updateUI();
    }

    @Override
    public void updateUI() {
        super.updateUI();
        if (item != null){
            tv_name.setText(item.getCustomer_name());
            tv_concats.setText(item.getLinkman());
            tv_nation.setText(item.getNation());
            tv_phone.setText(item.getPhone1());
            tv_phone2.setText(item.getPhone2());
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            // The result screen gets the whole customer under "C_FLAG" and this screen's id under
            // "C_FLAG2", one key over from how they arrived.
            case R.id.layout_reluset://清收结果
                Bundle b2 = new Bundle();
                b2.putInt("status",status);
                b2.putSerializable("C_FLAG", item);
                b2.putInt("C_FLAG2", id);
                b2.putString("C_FLAG3", check_statas);
                changeView(PleasetakeResultActivity.class, b2);
                break;
            case R.id.layout_photo://拍照上传
                Bundle bundle = new Bundle();
                bundle.putInt("status",status);
                bundle.putInt("C_FLAG", item.getId());
                // The photo screen gets only the customer's own id in "C_FLAG", not the whole
                // object, plus the same id and check status as the result screen.
                bundle.putInt("C_FLAG2", id);
                bundle.putString("C_FLAG3", check_statas);
                changeView(PleaseTakePhotoActivity.class, bundle);
                break;
            case R.id.btn_lookinfo: //查看客户基本信息
                Bundle mBundle = new Bundle();
                 //信息补充
                PleasetakeBean pleasetakeBean = new PleasetakeBean();
                pleasetakeBean.setCustomer_id(item.getCustomer_id());
                pleasetakeBean.setOrder_source(order_source);
                pleasetakeBean.setClear_order_id(clear_order_id);
                pleasetakeBean.setOrder_id(order_id);

                mBundle.putSerializable("pleasetakeItemBean", pleasetakeBean);
                changeView(ClearCustomerBaseDataActivity.class,mBundle);
                break;
            // This tap only shows a toast and closes the screen; no data is saved or sent by this
            // class.
            case R.id.layout_agree:
                PromptManager.showToast(getApplicationContext(), "保存成功");
                finish();
                break;
        }

    }
}
