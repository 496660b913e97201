/*
 * Shows one annual-review order for information approval and lets the user approve or reject it.
 * The order passed in under "C_FLAG" supplies the id for a detail request, whose reply is parsed
 * into a CarDoorDetail and written into text fields and photo grids; tapping a photo opens
 * ImageActivity at that index. Approving or rejecting sends a second request with status 1 or 2.
 * Both requests share the inherited REQUEST_CODE field, which is set just before each call, and
 * onResponse and onErrorResponse switch on it, so a reply is handled according to whichever code
 * was set last.
 */
package com.melrotra.erp.ui.annually;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.prospect.TakePhotoAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.cardoor.CarDoorDetail;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * [年审-信息审批详情]
 * 
 */
public class AnnuallyInfoCheckActivity extends BaseActivity {
	
	/** 年审——信息审批操作 */
	public static final int SUBMIT = 22;
	/** 年审——信息审批【订单】详情 */
	public static final int DETAIL = 23;
	/**
	 * Order chosen on the list screen; only its id is read, for both the detail request and the
	 * approval request.
	 */
	private CarDoorPay item;	//传递过来的item

	private ScrollView sv_base;
	private LinearLayout llyMain,linear_apply_name, linear_apply_date, linear_annually_carnumber;
	private MyGridView gv_annually_road_photo,gv_annually_customer_photo, gv_annually_drive_photo, gv_annually_dangerous_photo,gv_carOffice;
	private TakePhotoAdapter dangerousAdapter, roadAdapter, driveAdapter, customerAdapter,carAdapter;
	
	private LinearLayout layout_agree;
	private LinearLayout layout_disagree;
	private TextView tv_annually_loanapplyname;
	private TextView tv_annually_dangerousdeadline, tv_annually_dangerousregist,
	tv_annually_roaddeadline, tv_annuanlly_roadregist, tv_annually_drivedeadline,
	tv_annually_driveregist, tv_annually_carnumber, tv_annually_loanvin,
	tv_annually_loancarbrand, tv_annually_loanphone, tv_annually_loancustomer,tv_annually_loantype1,tv_annually_loanapplydate,
	tv_annually_loantype, tv_annually_loanoperator,
	tv_annually_feeamount, tv_annually_payamount, tv_annually_profit;

	/**
	 * Filled from the DETAIL reply and null until then; updateUI does nothing while it is null.
	 */
	private CarDoorDetail detail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_annually_infocheck);
		initView();
	}

	@Override
	public void initView() {
		setTitle(R.string.carYear_checkInfo);
		loadingBottonView();
		
		// The bundle comes from the list screen; without it there is no order id to load, so the
		// screen closes at once.
		final Bundle bundle=getIntent().getBundleExtra("bundle");
		if (null == bundle) {
			finish();
		} else {	
			item=(CarDoorPay) bundle.getSerializable("C_FLAG");
				tv_annually_loancustomer = (TextView) findViewById(R.id.tv_annually_loancustomer);
				tv_annually_loanphone = (TextView) findViewById(R.id.tv_annually_loanphone);	//电话
				llyMain = (LinearLayout) getView(R.id.infoCheck_llyMain);
				sv_base = (ScrollView) getView(R.id.sv_base);
				tv_annually_loanapplyname = (TextView) getView(R.id.tv_annually_loanapplyname);
				tv_annually_loantype1 = (TextView) getView(R.id.tv_annually_loantype1);
				tv_annually_loancarbrand = (TextView) findViewById(R.id.tv_annually_loancarbrand);	//车型
				tv_annually_loantype = (TextView) findViewById(R.id.tv_annually_loantype);			//车类型
				tv_annually_loanvin = (TextView) findViewById(R.id.tv_annually_loanvin);		//VIN	
				tv_annually_loanoperator = (TextView) findViewById(R.id.tv_annually_loanoperator);	//经办人
				tv_annually_loanapplydate = (TextView) findViewById(R.id.tv_annually_loanapplydate);	//申请日期
				tv_annually_feeamount = (TextView) findViewById(R.id.tv_annually_feeamount);		//费用合计
				tv_annually_payamount = (TextView) findViewById(R.id.tv_annually_payamount);		//实际回款
				tv_annually_profit = (TextView) findViewById(R.id.tv_annually_profit);			//毛利润
				tv_annually_carnumber=(TextView) findViewById(R.id.tv_annually_carnumber);//车牌号
				tv_annually_driveregist=(TextView) findViewById(R.id.tv_annually_driveregist);//行驶登记
				tv_annually_drivedeadline=(TextView) findViewById(R.id.tv_annually_drivedeadline);//行驶截至
				tv_annuanlly_roadregist=(TextView) findViewById(R.id.tv_annuanlly_roadregist);//道路登记
				tv_annually_roaddeadline=(TextView) findViewById(R.id.tv_annually_roaddeadline);//道路截至
				tv_annually_dangerousregist=(TextView) findViewById(R.id.tv_annually_dangerousregist);//危险登记
				tv_annually_dangerousdeadline=(TextView) findViewById(R.id.tv_annually_dangerousdeadline);//危险截至
				gv_annually_drive_photo=(MyGridView) findViewById(R.id.gv_annually_drive_photo);//行驶证
				gv_annually_road_photo=(MyGridView) findViewById(R.id.gv_annually_road_photo);//道路运输
				gv_annually_dangerous_photo=(MyGridView) findViewById(R.id.gv_annually_dangerous_photo);//危险运输
				gv_annually_customer_photo=(MyGridView) findViewById(R.id.gv_annually_customer_photo);//灵条
				gv_carOffice=(MyGridView) findViewById(R.id.gv_carOffice);//合影照片

				//申请人姓名
				linear_apply_name = (LinearLayout) findViewById(R.id.linear_apply_name);
				//申请时间
				linear_apply_date = (LinearLayout) findViewById(R.id.linear_apply_date);
				//车牌号
				linear_annually_carnumber = (LinearLayout) findViewById(R.id.linear_annually_carnumber);
				linear_annually_carnumber.setVisibility(View.GONE);
				//同意|拒绝
				layout_agree = (LinearLayout) findViewById(R.id.layout_agree);
				layout_disagree = (LinearLayout) findViewById(R.id.layout_disagree);
				
				linear_apply_name.setVisibility(View.GONE);
				
				linear_apply_date = (LinearLayout) findViewById(R.id.linear_apply_date);
				
				//车牌号
				linear_annually_carnumber.setVisibility(View.GONE);
				
				//同意|拒绝
				
				layout_agree.setOnClickListener(this);
				layout_disagree.setOnClickListener(this);
				
				
				// With no connection the main layout gets the no-data view, yet the detail request
				// below is still sent.
				if (!HyUtil.isNetConect(this)) {
					showNoDataLly(llyMain);
				}
				getLicenseDetail();
		}
	}

	private void getLicenseDetail() {
		// Set before sending so that onResponse and onErrorResponse treat the reply as the detail
		// load.
		REQUEST_CODE=DETAIL;
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", item.getId());
		
		// The loading view covers sv_base until restoreView in onResponse or showEmptyView in
		// onErrorResponse replaces it.
		showLoading(sv_base, getString(R.string.dataLoading));
		HttpUtils.getInstance(this).getLicenseDetail(JSON.toJSONString(params), this, this);
	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		super.onResponse(baseBean);

		// Branches on the code set last: DETAIL by getLicenseDetail, or SUBMIT by operRate.
		switch (REQUEST_CODE) {
		case DETAIL:                //详情
			restoreView(sv_base);
			// The data payload is parsed into the detail bean before updateUI reads it.
			detail = JSON.parseObject(baseBean.getData(), CarDoorDetail.class);	
			updateUI();
			break;
		case SUBMIT:              //信息审批
			// A successful approve or reject hands control back through
			// BaseListActivity.returnToActivity and closes this screen.
			BaseListActivity.returnToActivity(this, 4, null, true);
			finish();
			break;
		}
	}

	@Override
	public void updateUI() {
		if (detail != null) {
			hideBottomBtn(false, false, false);
			tv_annually_loancustomer.setText(detail.getCustomer_name());
			tv_annually_loanphone.setText(detail.getPhone());
			tv_annually_loancarbrand.setText(detail.getCar_brand());
			tv_annually_loantype.setText(detail.getCar_category());
			// The plate number fills both the loantype1 field and the carnumber field; the
			// carnumber row itself was hidden in initView.
			tv_annually_loantype1.setText(detail.getLisence_plate());
			tv_annually_carnumber.setText(detail.getLisence_plate());
			tv_annually_loanvin.setText(detail.getCar_vin());
			tv_annually_loanoperator.setText(detail.getHandle_person_name());
			tv_annually_loanapplyname.setText(detail.getOperate_person_name_1());
			tv_annually_loanapplydate.setText(detail.getOperate_time_1());
			tv_annually_feeamount.setText(detail.getUeto_total_fee());
			tv_annually_payamount.setText(detail.getTrue_pay_total_fee());
			tv_annually_profit.setText(detail.getMaori_total_fee());
			tv_annually_driveregist.setText(detail.getDrive_registered_date());
			tv_annually_drivedeadline.setText(detail.getDrive_maturity_date());
			tv_annuanlly_roadregist.setText(detail.getTransport_registered_date());
			tv_annually_roaddeadline.setText(detail.getTransport_maturity_date());
			tv_annually_dangerousregist.setText(detail.getHazardous_registered_date());
			tv_annually_dangerousdeadline.setText(detail.getHazardous_maturity_date());
			//行驶证
			final List<String>driveImg=detail.getDrive_license_img();
			// A photo group gets an adapter and a click listener only when its URL list is
			// non-empty; when empty, the drive, transport, lingtiao and che groups stay visible
			// with no items.
			if(HyUtil.isNoEmpty(driveImg)){
				driveAdapter=new TakePhotoAdapter(this, getDatas(driveImg), getWidth());
				gv_annually_drive_photo.setAdapter(driveAdapter);
				gv_annually_drive_photo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
						Bundle bundle=new Bundle();
						// Same hand-off as toImageAct: the whole list as PictureInfo under C_FLAG
						// and the tapped index under C_FLAG2.
						bundle.putSerializable("C_FLAG",(Serializable)getDatas(driveImg));
						bundle.putInt("C_FLAG2", position);
						startAct(bundle, ImageActivity.class);
					}
				});
			}
			//道路运输
			final List<String> transportImg=detail.getTransport_license_img();
			if(HyUtil.isNoEmpty(transportImg)){
				roadAdapter=new TakePhotoAdapter(this, getDatas(transportImg),getWidth());
				gv_annually_road_photo.setAdapter(roadAdapter);
				gv_annually_road_photo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
						toImageAct(transportImg, position);
					}
				});
			}
			
			//危险运输
			final List<String> hazardousImg=detail.getHazardous_license_img();
			// Unlike the other groups, an empty hazardous list hides both the section title and
			// the grid.
			if(HyUtil.isNoEmpty(hazardousImg)){
				dangerousAdapter=new TakePhotoAdapter(this, getDatas(hazardousImg), getWidth());
				gv_annually_dangerous_photo.setAdapter(dangerousAdapter);
				gv_annually_dangerous_photo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
						toImageAct(hazardousImg, position);
					}
				});
			}else{
				getView(R.id.title_llyWei).setVisibility(View.GONE);
				gv_annually_dangerous_photo.setVisibility(View.GONE);
			}
			
			//灵条
			final List<String> linImg=detail.getLingtiao_img_names();
			if(HyUtil.isNoEmpty(linImg)){
				customerAdapter=new TakePhotoAdapter(this, getDatas(linImg),getWidth());
				gv_annually_customer_photo.setAdapter(customerAdapter);
				gv_annually_customer_photo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
						toImageAct(linImg, position);
					}
				});
			}
			
			//合影
			final List<String> carImg=detail.getChe_img_names();
			if(HyUtil.isNoEmpty(carImg)){
				carAdapter=new TakePhotoAdapter(this, getDatas(carImg),getWidth());
				gv_carOffice.setAdapter(carAdapter);
				gv_carOffice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
						toImageAct(carImg, position);
					}
				});
			}
			
			//登照
			final List<String> registerImg=detail.getRegister_img_name();
			// Registration photos have no grid on this screen; only their section title is hidden
			// when the list is empty.
			if(HyUtil.isEmpty(registerImg)){
				getView(R.id.title_llyDeng).setVisibility(View.GONE);
			}
		
		}
	}

	/**
	 * Rebuilds the PictureInfo list from the URLs on each tap; for example, tapping the third of
	 * three photos passes the three-item list and index 2 to ImageActivity.
	 */
	private void toImageAct(List<String> imgDatas,int position){
		Bundle bundle=new Bundle();
		bundle.putSerializable("C_FLAG",(Serializable)getDatas(imgDatas));
		bundle.putInt("C_FLAG2",position);
		startAct(bundle, ImageActivity.class);
	}
	
	/**
	 * Wraps each URL, in order, in a new PictureInfo with only its url set, so ["a","b"] gives two
	 * items and an empty list gives an empty list. Every caller checks that the list is non-empty
	 * first.
	 */
	private List<PictureInfo> getDatas(List<String> datas){
		List<PictureInfo> driveImgDatas=new ArrayList<PictureInfo>();
	    for (String url : datas) {
			PictureInfo info=new PictureInfo();
			info.setUrl(url);
			driveImgDatas.add(info);
		}
	    return driveImgDatas;
	}
	
	@Override
	protected void onFnOneClick() {
		// Approve path: status 1 with an empty reject reason.
		operRate(1, "");
	}

	@Override
	protected void onFnTwoClick() {
		// Reject path: operRate runs only after the dialog hands back a reason, which is sent with
		// status 2.
		final BigRejectDialog bigRejectDialog = new BigRejectDialog(this);
		bigRejectDialog.show();
		bigRejectDialog.setReject(new BigRejectDialog.IGetReject() {
			@Override
			public void getString(String reason) {
				operRate(2, reason);
			}
		});
	}
	
	/**
	 * [年审——信息审批]
	 */
	private void operRate(int tag,String reason) {
		// Marks the pending reply as SUBMIT, so any reply that arrives afterwards is handled as
		// the submit result.
		REQUEST_CODE=SUBMIT; 
		Map<String, Object> map  = new HashMap<String, Object>();
		map.put("id", item.getId());
		map.put("status", tag);
		map.put("reject_reason", reason);
		// type and order_type are fixed here; only status and reject_reason vary with the user's
		// choice.
		map.put("type", 2);
		map.put("order_type", 5);
		PromptManager.showProgressDialog(this, getString(R.string.uploading));
		HttpUtils.getInstance(this).checkLicenseOrder(JSON.toJSONString(map), this, this);
	}

	@Override
	protected void onErrorResponse() {
		super.onErrorResponse();
		// A failed submit adds nothing beyond the base handling. Any other failure, which here is
		// the detail load, shows an empty view whose retry button runs getLicenseDetail again.
		switch (REQUEST_CODE) {
		case SUBMIT:
			break;

		default:
			showEmptyView(sv_base, getString(R.string.data_err),
					getString(R.string.onceAgin), new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							getLicenseDetail();
						}
					});
			break;
		}


	}
	
}
