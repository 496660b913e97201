/*
 * Shows a finished certificate change, with its text fields and three image grids, for final
 * approval, and submits the decision. initData reads the CarDoorPay under "C_FLAG" and requestData
 * fetches the detail with order_status 4. onResponse routes on the shared REQUEST_CODE: a detail
 * reply goes to updateUI, and a submit reply returns to the list screen. updateUI fills the text
 * views, refills the three image URL lists and sets grid click listeners that open ImageActivity
 * at the tapped image. Decisions go through operRate, also with order_status 4.
 */
package com.melrotra.erp.ui.car.certificate;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.GvStrImageAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.car.CertificateBean;
import com.melrotra.erp.bean.cardoor.CarDoorPay;
import com.melrotra.erp.bean.meeting.PictureInfo;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.BigRejectDialog;
import com.melrotra.erp.ui.ImageActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.MyGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 类描述：变更完结审批
 */

public class CertificateChangeResultActivity extends BaseActivity{
	
	/**
	 * The old VIN comes from car_vin_before; the new VIN, in tv_newvin, comes from car_vin.
	 */
	private TextView tv_oldvin;
	private ScrollView sv_base;
	private LinearLayout llyMain;
	private TextView tv_applayname;
	private TextView tv_applaytime;
	private TextView tv_certificate_number;
	private TextView tv_publicmodel;
	private TextView tv_publicmodel_time;
	private TextView tv_storager;
	private TextView tv_storage_address;
	private TextView tv_newvin;
	private MyGridView gv_certificate_vin;
	private MyGridView gv_certificate_nameplate;
	private MyGridView gv_certificate_change;
	/**
	 * Parsed detail reply; the grid click listeners read their image lists from this field when
	 * clicked, so they follow the latest reply.
	 */
	private CertificateBean detail;
    private CarDoorPay bean;
    private BigRejectDialog bigRejectDialog;
    /**
     * Each image adapter wraps one of the three URL lists by reference; updateUI refills the lists
     * in place and notifies the matching adapter.
     */
    private GvStrImageAdapter mAdapterVin;
    private List<String> mlist_image;
    private GvStrImageAdapter mAdapterNameplate;
    private List<String> mlist_imageNameplate;
    private GvStrImageAdapter mAdapterchange;
    private List<String> mlist_imageChang;
    
    /**
     * The same codes as the change approval screen: 22 marks a submit and 291 a detail fetch in
     * REQUEST_CODE.
     */
    public static final int SUBMIT=22;
    public static final int DETAIL=291;
	@Override
	public int initLayoutId() {
		return R.layout.activity_car_certificate_result;
	}

	@Override
	public void initView() {
		setTitle(R.string.change_over_approvalTwo);
		loadingBottonView();
	    // Sets the bottom buttons to one state while loading; updateUI switches them with
	    // hideBottomBtn(false, false, false) once the detail is shown.
	    hideBottomBtn(false, true, true);
	    tv_oldvin=(TextView)findViewById(R.id.tv_oldvin);
	    llyMain = getView(R.id.result_llyMain);
		sv_base = getView(R.id.sv_base);
		tv_applayname=(TextView)findViewById(R.id.tv_applayname);
		tv_applaytime=(TextView)findViewById(R.id.tv_applaytime);
		tv_certificate_number=(TextView)findViewById(R.id.tv_certificate_number);
		tv_publicmodel=(TextView)findViewById(R.id.tv_publicmodel);
		tv_publicmodel_time=(TextView)findViewById(R.id.tv_publicmodel_time);
		tv_storager=(TextView)findViewById(R.id.tv_storager);
		tv_storage_address=(TextView)findViewById(R.id.tv_storage_address);
		tv_newvin=(TextView)findViewById(R.id.tv_newvin);
		gv_certificate_vin=(MyGridView)findViewById(R.id.gv_certificate_vin);
		gv_certificate_nameplate=(MyGridView)findViewById(R.id.gv_certificate_nameplate);
		gv_certificate_change=(MyGridView)findViewById(R.id.gv_certificate_change);
		// The lists start empty, so the grids show nothing until updateUI fills them.
		mlist_image = new ArrayList<>();
		mAdapterVin = new GvStrImageAdapter(this, mlist_image);
		gv_certificate_vin.setAdapter(mAdapterVin);
		mlist_imageNameplate = new ArrayList<>();
		mAdapterNameplate = new GvStrImageAdapter(this, mlist_imageNameplate);
		gv_certificate_nameplate.setAdapter(mAdapterNameplate);
		mlist_imageChang = new ArrayList<>();
		mAdapterchange = new GvStrImageAdapter(this, mlist_imageChang);
		gv_certificate_change.setAdapter(mAdapterchange);

	}

	@Override
	public void initData() {

		Bundle mBundle = getIntent().getBundleExtra("bundle");
		// Without a "C_FLAG" item there is no id to fetch, so the screen closes.
		if (mBundle != null && mBundle.containsKey("C_FLAG")) {
			bean = (CarDoorPay) mBundle.getSerializable("C_FLAG");
			requestData();
		} else {
			finish();
		}
	}

	@Override
	public void requestData() {
		// Set before sending so the reply takes the DETAIL branch; operRate later overwrites it
		// with SUBMIT.
		REQUEST_CODE=DETAIL;
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("id",bean.getId());
		// Status 4 matches what the list screen requests for completion approval and what operRate
		// sends with the decision.
		map.put("order_status",4);
		
		showLoading(sv_base, getString(R.string.dataLoading));
		HttpUtils.getInstance(this).getCertificateDetail(JSON.toJSONString(map),this, this);
	
	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		super.onResponse(baseBean);
		switch (REQUEST_CODE) {
		case SUBMIT:
			// After a decision is accepted, control goes back to the list screen through
			// BaseListActivity.returnToActivity before this screen closes.
			BaseListActivity.returnToActivity(this, 4, null, true);
			finish();
			break;
		case DETAIL:
			restoreView(sv_base);
			detail = JSON.parseObject(baseBean.getData(), CertificateBean.class);
            updateUI();	
			break;
		default:
			break;
		}

	}

	@Override
	public void updateUI() {
		
		// A null detail closes the screen rather than showing blank fields.
		if(detail==null){
			finish();
		}else {
			hideBottomBtn(false, false, false);
			tv_oldvin.setText(detail.getCar_vin_before());
			// Applicant name and time come from the detail's operate_*_3 fields, not from the list
			// item.
			tv_applayname.setText(detail.getOperate_person_name_3());
			tv_applaytime.setText(detail.getOperate_time_3());
			tv_certificate_number.setText(detail.getCertificate_number());
			tv_publicmodel.setText(detail.getAnnouncement_periods());
			tv_publicmodel_time.setText(detail.getNotice_expire_date());
			tv_storager.setText(detail.getCertificate_custodian());
			tv_storage_address.setText(detail.getOriginal_storage_places());
			tv_newvin.setText(detail.getCar_vin());	
			// Each list is emptied before it is refilled, so a second call shows each image once.
			mlist_image.clear();
			mlist_image.addAll(detail.getVin_alter_img_ids());
			mAdapterVin.notifyDataSetChanged();
			mlist_imageNameplate.clear();
			mlist_imageNameplate.addAll(detail.getNameplate_img_ids());
			mAdapterNameplate.notifyDataSetChanged();
			mlist_imageChang.clear();
			mlist_imageChang.addAll(detail.getCertificate_img_ids());
			mAdapterchange.notifyDataSetChanged();
			// Listeners are set again on every updateUI call, each replacing the previous one.
			gv_certificate_vin.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// The position indexes the same URLs the grid shows, because mlist_image was
					// filled from this list in order.
					toImageAct(detail.getVin_alter_img_ids(),position);
				}
			});
			gv_certificate_nameplate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					toImageAct(detail.getNameplate_img_ids(),position);
				}
			});
			gv_certificate_change.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					toImageAct(detail.getCertificate_img_ids(),position);
				}
			});
		}
	}
	/**
	 * Wraps the URLs as PictureInfo under "C_FLAG" and the tapped index under "C_FLAG2"; for
	 * example, tapping the third of three images passes 2.
	 */
	private void toImageAct(List<String> imgDatas,int position){
		Bundle bundle = new Bundle();
		// The cast holds because getDatas returns an ArrayList.
		bundle.putSerializable("C_FLAG", (Serializable) getDatas(imgDatas));
		bundle.putInt("C_FLAG2", position);
		startAct(bundle, ImageActivity.class);
	}
		
    @Override
    protected void onFnOneClick() {
        operRate(1,"");
    }

    @Override
    protected void onFnTwoClick() {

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
	 * Builds the decision request from the bean id, the reason, order_status 4 and the type (1
	 * from onFnOneClick with an empty reason, 2 from the reject dialog with its text).
	 */
	private void operRate(int type,String reason) {

		   REQUEST_CODE=SUBMIT;
		   Map<String, Object> maps = new HashMap<String, Object>();
		   maps.put("id", bean.getId());
		   maps.put("reject_reason", reason);
		   maps.put("order_status",4);
		   maps.put("type", type);
		   PromptManager.showProgressDialog(this,
				   getString(R.string.uploading));
		   HttpUtils.getInstance(this).operateCertificateInfo(JSON.toJSONString(maps),this,this);
	}
	
	
    @Override
    protected void onErrorResponse() {
        // A failed fetch or submit shows an error view over sv_base; its retry button calls
        // requestData, which reloads the detail.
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
    /**
     * Makes one PictureInfo per URL with only the url set, keeping the order; an empty list gives
     * an empty result.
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
}
