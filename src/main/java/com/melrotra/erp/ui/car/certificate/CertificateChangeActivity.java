/*
 * Shows one certificate change request for approval and sends the approve or reject decision.
 * initData takes the CarDoorPay passed under "C_FLAG". requestData then fetches its detail with
 * order_status 2, and onResponse uses the shared REQUEST_CODE field to tell a detail reply from a
 * submit reply. A detail reply is parsed into detail and drawn by updateUI as before/after rows in
 * a list. The bottom buttons call operRate, whose reply hands control back to the list screen and
 * closes this one. bean must be set by initData before requestData or operRate run, since both
 * read its id.
 */
package com.melrotra.erp.ui.car.certificate;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.CertificateChangeAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.car.CertificateBean;
import com.melrotra.erp.bean.car.CertificateChangeBean;
import com.melrotra.erp.bean.cardoor.CarDoorPay;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.BigRejectDialog;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 类描述：变更审批
 */

public class CertificateChangeActivity extends BaseActivity{

	/**
	 * Shows one row per certificate field with its before and after values, fed from
	 * certificateChangeBeansList through the adapter.
	 */
	private MyListView lv_change_detail;

	/**
	 * Looked up with the same id as sv_base, so both fields refer to one view; this one is only
	 * used to scroll to the top in initView.
	 */
	private ScrollView sc_certificate;
	private TextView tv_vin;
	private TextView tv_alter_reason;
	private TextView tv_costfee;
	private TextView tv_applayname;
	private TextView tv_applaytime;
	private ScrollView sv_base;
	private LinearLayout llyMain;
    /**
     * Parsed detail reply; it stays null until the first detail response, and updateUI closes the
     * screen if it is still null.
     */
    private CertificateBean detail;
    /**
     * Item passed in from the list; it supplies the id sent in both requests and the applicant
     * name and time shown in updateUI.
     */
    private CarDoorPay bean;
    private BigRejectDialog bigRejectDialog;
    private CertificateChangeAdapter mCertificateChangeAdapter;
    /**
     * Shared by reference with the adapter, so updateUI refills it in place and then notifies the
     * adapter instead of making a new list.
     */
    private List<CertificateChangeBean> certificateChangeBeansList = new ArrayList<>();
	
    /**
     * Stored in REQUEST_CODE so onResponse knows which request a reply belongs to: 22 after a
     * submit, 291 after a detail fetch.
     */
    public static final int SUBMIT=22;
    public static final int DETAIL=291;
    
	@Override
	public int initLayoutId() {
		return R.layout.activity_certificate_change;
	}

	@Override
	public void initView() {
		setTitle(R.string.change_approval);
		loadingBottonView();
	    // Sets the bottom buttons to one state while the detail loads; updateUI switches them with
	    // hideBottomBtn(false, false, false) once data is shown.
	    hideBottomBtn(false, true, true);
	    tv_vin=(TextView)findViewById(R.id.tv_vin);
		llyMain = getView(R.id.change_llyMain);
		sv_base = getView(R.id.sv_base);
		tv_alter_reason=(TextView)findViewById(R.id.tv_alter_reason);
		tv_costfee=(TextView)findViewById(R.id.tv_costfee);
		tv_applayname=(TextView)findViewById(R.id.tv_applayname);
		tv_applaytime=(TextView)findViewById(R.id.tv_applaytime);
		sc_certificate = (ScrollView) findViewById(R.id.sv_base);
		sc_certificate.smoothScrollTo(0, 0);
		lv_change_detail = (MyListView) findViewById(R.id.lv_change_detail);
		// The adapter wraps the list while it is still empty; rows appear only after updateUI
		// fills it.
		mCertificateChangeAdapter = new CertificateChangeAdapter(this,certificateChangeBeansList);
		mCertificateChangeAdapter.notifyDataSetChanged();
		lv_change_detail.setAdapter(mCertificateChangeAdapter);
	}

	@Override
	public void initData() {
		Bundle mBundle = getIntent().getBundleExtra("bundle");
		// The caller puts the item in the "bundle" extra under "C_FLAG"; without it there is
		// nothing to load, so the screen closes at once.
		if (mBundle != null && mBundle.containsKey("C_FLAG")) {
			bean = (CarDoorPay) mBundle.getSerializable("C_FLAG");
			requestData();
		} else {
			finish();
		}
	}

	@Override
	public void requestData() {

		// Set before sending so the reply takes the DETAIL branch; a later operRate overwrites it
		// with SUBMIT.
		REQUEST_CODE=DETAIL;
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("id",bean.getId());
		map.put("order_status",2);
		// The loading view over sv_base is replaced by restoreView on success or by showEmptyView
		// in onErrorResponse.
		showLoading(sv_base, getString(R.string.dataLoading));
		HttpUtils.getInstance(this).getCertificateDetail(JSON.toJSONString(map),this, this);
	
	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		super.onResponse(baseBean);
		// REQUEST_CODE holds only the code of the most recently started request, so the branch
		// taken follows whichever request was sent last.
		switch (REQUEST_CODE) {
		case SUBMIT:
			// After a decision is accepted, control goes back to the list screen through
			// BaseListActivity.returnToActivity, and then this screen closes.
			BaseListActivity.returnToActivity(this, 4, null, true);
			finish();
			break;
		case DETAIL:
			restoreView(sv_base);
            detail= JSON.parseObject(baseBean.getData(), CertificateBean.class);
            updateUI();	
            break;
		default:
			break;
		}

	}

	@Override
	public void updateUI() {
		// A null detail closes the screen rather than showing empty fields.
		if(detail==null){
			finish();
		}else {
			hideBottomBtn(false, false, false);
			tv_vin.setText(detail.getVin());
			tv_alter_reason.setText(detail.getAlter_reason());
			// The 元 suffix is appended to whatever getCost_fee returns.
			tv_costfee.setText(detail.getCost_fee()+"元");
			// Applicant name and time come from the list item, not from the fetched detail.
			tv_applayname.setText(bean.getOperate_person_name_1());
			tv_applaytime.setText(bean.getOperate_time_1());
			// The list is cleared and refilled here, so each call leaves thirteen rows in the
			// adapter's list.
			certificateChangeBeansList.clear();
			certificateChangeBeansList.add(new CertificateChangeBean("车辆型号",detail.getCar_model_before(),detail.getCar_model_after()));
			certificateChangeBeansList.add(new CertificateChangeBean("VIN/车架号",detail.getCar_vin_before(),detail.getCar_vin_after()));
			certificateChangeBeansList.add(new CertificateChangeBean("合格证编号",detail.getCertificate_number_before(),detail.getCertificate_number_after()));
			certificateChangeBeansList.add(new CertificateChangeBean("发证日前",detail.getIssuing_date_before(),detail.getIssuing_date_after()));
			certificateChangeBeansList.add(new CertificateChangeBean("发动机号",detail.getEngine_number_before(),detail.getEngine_number_after()));
			certificateChangeBeansList.add(new CertificateChangeBean("驾驶室准载人数",detail.getCabe_ride_number_before(),detail.getCabe_ride_number_after()));
			certificateChangeBeansList.add(new CertificateChangeBean("颜色",detail.getCar_color_before(),detail.getCar_color_after()));
			certificateChangeBeansList.add(new CertificateChangeBean("底盘型号",detail.getChassis_model_before(),detail.getChassis_model_after()));
			certificateChangeBeansList.add(new CertificateChangeBean("底盘ID",detail.getChassis_id_before(),detail.getChassis_id_after()));
			// The three dimensions are joined with two spaces, separately for before and after;
			// for example 5995, 2000 and 2300 give "5995  2000  2300".
			certificateChangeBeansList.add(new CertificateChangeBean("外廓尺寸(长/宽/高)(mm)",detail.getOutside_dimensions_length_before()+"  "+detail.getOutside_dimensions_width_before()+"  "+detail.getOutside_dimensions_height_before(),detail.getOutside_dimensions_length_after()+"  "+detail.getOutside_dimensions_width_after()+"  "+detail.getOutside_dimensions_height_after()));
			certificateChangeBeansList.add(new CertificateChangeBean("货箱内部尺寸(长/宽/高)(mm)",detail.getInternal_dimensions_length_before()+"  "+detail.getInternal_dimensions_width_before()+"  "+detail.getInternal_dimensions_height_before(),detail.getInternal_dimensions_length_after()+"  "+detail.getInternal_dimensions_width_after()+"  "+detail.getInternal_dimensions_height_after()));
			certificateChangeBeansList.add(new CertificateChangeBean("整备质量(kg)",detail.getServicing_total_quality_before(),detail.getServicing_total_quality_after()));
			certificateChangeBeansList.add(new CertificateChangeBean("额定载质量(kg)",detail.getRated_carrying_capacity_before(),detail.getRated_carrying_capacity_after()));
			// Needed so the list view redraws from the refilled list.
			mCertificateChangeAdapter.notifyDataSetChanged();
		}
	}
	
    @Override
    protected void onFnOneClick() {
        // Approval is sent as type 1 with an empty reason.
        operRate(1,"");
    }

    @Override
    protected void onFnTwoClick() {

        // A new dialog is made on each click; operRate runs only when the dialog calls back with
        // the entered reason, sent as type 2.
        BigRejectDialog bigRejectDialog = new BigRejectDialog(this);
        bigRejectDialog.show();
        bigRejectDialog.setReject(new BigRejectDialog.IGetReject() {
            @Override
            public void getString(String reject) {
                operRate(2, reject);
            }
        });
    }
    
	/**
	 * Builds the decision request from the bean id, the reason, order_status 2 and the type (1
	 * approve, 2 reject), and marks REQUEST_CODE as SUBMIT first so the reply finishes the screen.
	 */
	private void operRate(int type,String reason) {

		   REQUEST_CODE=SUBMIT;
		   Map<String, Object> maps = new HashMap<String, Object>();
		   maps.put("id", bean.getId());
		   maps.put("reject_reason", reason);
		   maps.put("order_status",2);
		   maps.put("type", type);
		   PromptManager.showProgressDialog(this,
				   getString(R.string.uploading));
		   HttpUtils.getInstance(this).operateCertificateInfo(JSON.toJSONString(maps),this,this);
	}
	
	
    @Override
    protected void onErrorResponse() {
        super.onErrorResponse();
        showEmptyView(sv_base,
                getString(R.string.data_err),
                getString(R.string.onceAgin),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData();
                    }
                });
    }

}
