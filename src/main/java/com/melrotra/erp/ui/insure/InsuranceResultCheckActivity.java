/*
 * Shows one insurance order's details for final approval and sends the reviewer's approve or
 * reject decision to the server. initData takes the order from the intent bundle and calls
 * requestData. That sends the order id with order_status 5. The reply is parsed into an
 * InsuranceOverDetail, and updateUI fills the text fields and the photo grids. The two bottom
 * buttons call operRate, which posts the decision. Each request first stores DETAIL or SUBMIT in
 * REQUEST_CODE, and onResponse and onErrorResponse switch on that value to know which request
 * finished.
 */
package com.melrotra.erp.ui.insure;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.InsureCheckAdapter;
import com.melrotra.erp.adapter.prospect.TakePhotoAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.cardoor.CarDoorPay;
import com.melrotra.erp.bean.insure.InsuranceOverDetail;
import com.melrotra.erp.bean.insure.InsureCheckBean;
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

/**
 * 保险业务审核
 */
public class InsuranceResultCheckActivity extends BaseActivity {
	/**
	 * Request codes kept in REQUEST_CODE; the two values must stay different so the response and
	 * error switches can tell the detail load apart from the decision submit.
	 */
	public static final int DETAIL = 291;
	public static final int SUBMIT = 22;
	private TextView tv_insure_customer, tv_insure_carnumber,
			tv_insure_applicant, tv_insure_applicantid,
			tv_insure_benifitinsurance, tv_insure_hadreceive,
			tv_insure_receivemoney, tv_insure_applyname, tv_insure_applydate,
			tv_insure_benifitid, tv_insure_ordermoney,tv_insureed,tv_insureed_card;

	private TextView che_tvPrice, jiao_tvPrice, shang_tvPrice, he_tvPrice,
			che_tvStart, jiao_tvStart, shang_tvStart, che_tvCost, jiao_tvCost,
			shang_tvCost, he_tvCost, che_tvName, jiao_tvName, shang_tvName;
	private MyGridView gvphoto,gv_trafficinfo_policy_photo;
	private MyListView lv_insure_detail;
	private LinearLayout llyMain;
	private ScrollView sv_base;
	private List<InsureCheckBean> insureCheckBeansList;
	private InsureCheckAdapter inCheckAdapter;
	
	private TextView tv_insurancemoney,tv_returnrate,tv_returnnum,tv_taxrate,tv_tax;
	
	private TextView tv_trafficinfo_insurancemoney,tv_trafficinfo_returnrate,tv_trafficinfo_returnnum,tv_trafficinfo_taxrate,tv_trafficinfo_tax;

	private TextView tv_mortgage_loanphone,tv_mortgage_loanaddress,tv_mortgage_loancarbrand,tv_mortgage_loancarstyle,tv_mortgage_loantype,tv_mortgage_loanvin,tv_mortgage_loanapplyname,tv_mortgage_loanapplydate;
	
	/**
	 * Order passed in by the caller; its id keys both the detail request and the decision, so it
	 * must be set by initData before requestData or operRate runs.
	 */
	private CarDoorPay bean;
	
	/**
	 * Stays null until a DETAIL response is parsed; updateUI does nothing while it is null.
	 */
	private InsuranceOverDetail detail;
	@Override
	public int initLayoutId() {
		return R.layout.activity_insurancebusinesscheck;
	}

	@Override
	public void initView() {
		setTitle(getString(R.string.insure_overApproval));
		loadingBottonView();
		// The bottom buttons start with these flags and are switched to all-false in updateUI, so
		// the bar changes only once detail data has arrived.
		hideBottomBtn(false, true, true);
		tv_insure_customer = (TextView) getView(R.id.tv_insure_customer);
		tv_insure_carnumber = (TextView) getView(R.id.tv_insure_carnumber);
		tv_insure_applicant = (TextView) getView(R.id.tv_insure_applicant);
		tv_insure_applicantid = (TextView) getView(R.id.tv_insure_applicantid);
		tv_insure_benifitinsurance = (TextView) getView(R.id.tv_insure_benifitinsurance);
		tv_insure_hadreceive = (TextView) getView(R.id.tv_insure_hadreceive);
		tv_insure_receivemoney = (TextView) getView(R.id.tv_insure_receivemoney);
		tv_insure_applyname = (TextView) getView(R.id.tv_insure_applyname);
		tv_insure_applydate = (TextView) getView(R.id.tv_insure_applydate);
		tv_insure_benifitid = (TextView) getView(R.id.tv_insure_benifitid);
		tv_insure_ordermoney = (TextView) getView(R.id.tv_insure_ordermoney);
		tv_insureed = (TextView) getView(R.id.tv_insureed);
		tv_insureed_card = (TextView) getView(R.id.tv_insureed_card);
		
		tv_mortgage_loanphone = (TextView) findViewById(R.id.tv_mortgage_loanphone);
		tv_mortgage_loanaddress = (TextView) findViewById(R.id.tv_mortgage_loanaddress);
		tv_mortgage_loancarbrand = (TextView) findViewById(R.id.tv_mortgage_loancarbrand);
		tv_mortgage_loancarstyle = (TextView) findViewById(R.id.tv_mortgage_loancarstyle);
		tv_mortgage_loantype = (TextView) findViewById(R.id.tv_mortgage_loantype);
		tv_mortgage_loanvin = (TextView) findViewById(R.id.tv_mortgage_loanvin);
		tv_mortgage_loanapplyname = (TextView) findViewById(R.id.tv_mortgage_loanapplyname);
		tv_mortgage_loanapplydate = (TextView) findViewById(R.id.tv_mortgage_loanapplydate);
		
		tv_trafficinfo_insurancemoney = (TextView) findViewById(R.id.tv_trafficinfo_insurancemoney);
		tv_trafficinfo_returnrate = (TextView) findViewById(R.id.tv_trafficinfo_returnrate);
		tv_trafficinfo_returnnum = (TextView) findViewById(R.id.tv_trafficinfo_returnnum);
		tv_trafficinfo_taxrate = (TextView) findViewById(R.id.tv_trafficinfo_taxrate);
		tv_trafficinfo_tax = (TextView) findViewById(R.id.tv_trafficinfo_tax);
		gv_trafficinfo_policy_photo = (MyGridView) findViewById(R.id.gvPhoto_JQX);
		
		jiao_tvCost = (TextView) getView(R.id.jiao_tvCost);
		che_tvCost = (TextView) getView(R.id.che_tvCost);
		shang_tvCost = (TextView) getView(R.id.shang_tvCost);
		he_tvCost = (TextView) getView(R.id.he_tvCost);
		jiao_tvPrice = (TextView) getView(R.id.jiao_tvPrice);
		che_tvPrice = (TextView) getView(R.id.che_tvPrice);
		shang_tvPrice = (TextView) getView(R.id.shang_tvPrice);
		he_tvPrice = (TextView) getView(R.id.he_tvPrice);
		jiao_tvStart = (TextView) getView(R.id.jiao_tvStart);
		che_tvStart = (TextView) getView(R.id.che_tvStart);
		shang_tvStart = (TextView) getView(R.id.shang_tvStart);
		jiao_tvName = (TextView) getView(R.id.jiao_tvName);
		che_tvName = (TextView) getView(R.id.che_tvName);
		shang_tvName = (TextView) getView(R.id.shang_tvName);
		
		tv_insurancemoney = (TextView) findViewById(R.id.tv_insurancemoney) ;
		tv_returnrate = (TextView) findViewById(R.id.tv_returnrate) ;
		tv_returnnum = (TextView) findViewById(R.id.tv_returnnum) ;
		tv_taxrate = (TextView) findViewById(R.id.tv_taxrate) ;
		tv_tax = (TextView) findViewById(R.id.tv_tax) ;
		
		gvphoto = (MyGridView) findViewById(R.id.gvPhoto);

		llyMain = (LinearLayout) getView(R.id.insuran_llyMain);
		sv_base = (ScrollView) getView(R.id.sv_Base);
		lv_insure_detail = (MyListView) findViewById(R.id.lv_insure_detail);

		inCheckAdapter = new InsureCheckAdapter(this, insureCheckBeansList);
		lv_insure_detail.setAdapter(inCheckAdapter);

		// Only the no-data layout is shown here; initData still runs afterwards and sends the
		// detail request.
		if (!HyUtil.isNetConect(this)) {
			showNoDataLly(llyMain);
		}
	}

	@Override
	public void initData() {
		Bundle mbundle = getIntent().getBundleExtra("bundle");
		// Without the bundle the screen closes before any request is sent, so bean is never read
		// while null.
		if (mbundle == null) {
			finish();
		} else {
			bean = (CarDoorPay) mbundle.getSerializable("C_FLAG");
			requestData();
		}
	}

	@Override
	public void requestData() {
		// Set before sending so that the success and error callbacks take their DETAIL branches.
		REQUEST_CODE = DETAIL;
		Map<String, Object> parmas = new HashMap<String, Object>();
		parmas.put("id", bean.getId());
		parmas.put("order_status", 5);//order_status，固定传5
		// The loading state over the scroll view is cleared by restoreView on success or replaced
		// by the retry view on error.
		showLoading(sv_base, getString(R.string.dataLoading));
		HttpUtils.getInstance(this).insuranceDetail(
				JSON.toJSONString(parmas), this, this);
	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		super.onResponse(baseBean);
		// REQUEST_CODE holds the code of the last request sent, so it decides whether this reply
		// is the detail data or the decision result.
		switch (REQUEST_CODE) {
		case SUBMIT:
			// After an approve or reject succeeds, control returns to BaseListActivity with 4 and
			// true, and this screen is closed so it cannot be submitted again.
			BaseListActivity.returnToActivity(this, 4, null, true);
			finish();
			break;

		case DETAIL:
			restoreView(sv_base);
			// The data string is mapped onto InsuranceOverDetail; if that gives null, updateUI
			// leaves every field as it was.
			detail = JSON.parseObject(baseBean.getData(),
					InsuranceOverDetail.class);
			updateUI();
			break;
		default:
			break;
		}
	}

	@Override
	public void updateUI() {
		if (null != detail) {
			hideBottomBtn(false, false, false);
			tv_insure_customer.setText(detail.getCustomer_name());
			tv_insure_carnumber.setText(detail.getCar_license_plate());
			tv_insure_applicant.setText(detail.getPolicyholders());
			tv_insure_applicantid.setText(detail.getPolicyholders_card());
			tv_insure_benifitinsurance.setText(detail.getBeneficiary());
			tv_insure_benifitid.setText(detail.getBeneficiary_card());
			tv_insure_ordermoney.setText(detail.getOrder_amount());
			tv_insure_hadreceive.setText(detail.getHave_receipt_money());
			tv_insure_receivemoney.setText(detail.getReceivables());
			tv_insure_applyname.setText(detail.getOperate_person_name_4());
			tv_insure_applydate.setText(detail.getOperate_time_4());
			
			
			// The JQX block takes the compulsory-insurance figures; the same JQX fee also fills
			// jiao_tvPrice in the summary rows further down.
			tv_trafficinfo_insurancemoney.setText(detail.getJQX_fee_in());
			tv_trafficinfo_returnrate.setText(detail.getJQX_rebate_rate());
			tv_trafficinfo_returnnum.setText(detail.getJQX_rebate_money());
			tv_trafficinfo_taxrate.setText(detail.getJQX_tax_rate());
			tv_trafficinfo_tax.setText(detail.getJQX_tax_money());
			tv_trafficinfo_tax.setText(detail.getJQX_tax_money());
			
			final List<String> imgs = detail.getJQX_contract_img();
			// The grid gets an adapter and a tap listener only when there are contract images;
			// otherwise it stays empty and taps do nothing.
			if (HyUtil.isNoEmpty(imgs)) {
				TakePhotoAdapter adapter = new TakePhotoAdapter(this,
						getDatas(imgs), getWidth());
				gv_trafficinfo_policy_photo.setAdapter(adapter);
				gv_trafficinfo_policy_photo.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Each tap rebuilds the PictureInfo list from the same URLs and passes the
						// tapped index, so tapping the third photo sends position 2 and
						// ImageActivity can open on that picture.
						Bundle bundle = new Bundle();
						bundle.putSerializable("C_FLAG",
								(Serializable) getDatas(imgs));
						bundle.putInt("C_FLAG2", position);
						startAct(bundle, ImageActivity.class);
					}
				});
			}
			
			// The SYX block follows the JQX block with its own fee, rebate and tax fields and its
			// own photo grid, gvphoto.
			tv_insurancemoney.setText(detail.getSYX_fee_in());
			tv_returnrate.setText(detail.getSYX_rebate_rate());
			tv_returnnum.setText(detail.getSYX_rebate_money());
			tv_taxrate.setText(detail.getSYX_tax_rate());
			tv_tax.setText(detail.getSYX_tax_money());
			tv_tax.setText(detail.getSYX_tax_money());
			
			final List<String> dats = detail.getSYX_contract_img();
			if (HyUtil.isNoEmpty(dats)) {
				TakePhotoAdapter adapter = new TakePhotoAdapter(this,
						getDatas(dats), getWidth());
				gvphoto.setAdapter(adapter);
				gvphoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Bundle bundle = new Bundle();
						bundle.putSerializable("C_FLAG",
								(Serializable) getDatas(dats));
						bundle.putInt("C_FLAG2", position);
						startAct(bundle, ImageActivity.class);
					}
				});
			}

			// Summary rows: jiao and shang get insured amount, fee and start time; the che row
			// gets only fee and agency name; the he row holds the total insured amount and total
			// fee.
			jiao_tvCost.setText(detail.getJQX_bao_e());
			shang_tvCost.setText(detail.getSYX_bao_e());
			he_tvCost.setText(detail.getTotal_bao_e());
			jiao_tvPrice.setText(detail.getJQX_fee_in());
			shang_tvPrice.setText(detail.getSYX_fee_in());
			che_tvPrice.setText(detail.getCCS_fee_in());
			he_tvPrice.setText(detail.getTotal_fee_in());
			jiao_tvStart.setText(detail.getJQX_effective_time());
			shang_tvStart.setText(detail.getSYX_effective_time());

			jiao_tvName.setText(detail.getJQX_agency_name());
			che_tvName.setText(detail.getCCS_agency_name());
			shang_tvName.setText(detail.getSYX_agency_name());

			tv_insureed.setText(detail.getBeiperson());
			tv_insureed_card.setText(detail.getBeicard());
		}
	}
	
	/**
	 * Wraps each URL in a PictureInfo, keeping the order of the list; an empty list gives an empty
	 * result, and a null list would throw on the for-each, which is why both callers check with
	 * HyUtil.isNoEmpty first.
	 */
	private List<PictureInfo> getDatas(List<String> datas) {
		List<PictureInfo> driveImgDatas = new ArrayList<PictureInfo>();
		for (String url : datas) {
			PictureInfo info = new PictureInfo();
			info.setUrl(url);
			driveImgDatas.add(info);
		}
		return driveImgDatas;
	}
	@Override
	protected void onFnOneClick() {
		// Approval is sent as type 1 with an empty reject reason.
		operRate(1, "");
	}

	@Override
	protected void onFnTwoClick() {
		// The reject request is sent only when the dialog calls getString, and the text it passes
		// becomes the reject reason with type 2; closing the dialog without that call sends
		// nothing.
		BigRejectDialog bigRejectDialog = new BigRejectDialog(this);
		bigRejectDialog.show();
		bigRejectDialog.setReject(new BigRejectDialog.IGetReject() {

			@Override
			public void getString(String str) {
				operRate(2, str);
			}
		});
	}

	private void operRate(int type, String reason) {
		// Set before sending so that a successful reply takes the return-and-finish path.
		// onErrorResponse has no SUBMIT case, so a failed submit gets only the base class
		// handling.
		REQUEST_CODE = SUBMIT;
		Map<String, Object> map = new HashMap<String, Object>();
		
		map.put("id", bean.getId());
		map.put("reject_reason", reason);
		// Same fixed status value that requestData sends, so the decision applies to the stage
		// whose details were loaded.
		map.put("order_status", 5);
		map.put("type", type);
		PromptManager
				.showProgressDialog(this, getString(R.string.uploading));
		HttpUtils.getInstance(this).insuranceApprove(
				JSON.toJSONString(map), this, this);
	}

	@Override
	protected void onErrorResponse() {
		super.onErrorResponse();
		// Only a failed detail load shows the error view; its retry button calls requestData
		// again, which resets REQUEST_CODE to DETAIL and shows the loading state again.
		switch (REQUEST_CODE) {
		case DETAIL:
			showEmptyView(sv_base, getString(R.string.data_err),
					getString(R.string.onceAgin), new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							requestData();
						}
					});
			break;
		default:
			break;
		}
	}
}
