/*
 * Shows one bank loan approval record and lets the user approve or reject it. initData takes the
 * CarDoorPay from the "bundle" extra, and requestData fetches the order detail by its id.
 * onResponse parses the reply into BankDetail, and updateUI fills the customer, loan, photo-grid
 * and contract sections. The two bottom buttons submit through operRate with type 1, or type 2
 * plus a reason from BigRejectDialog. REQUEST_CODE is shared state: each request sets it before
 * sending, and onResponse and onErrorResponse switch on it to tell which reply arrived.
 */
package com.melrotra.erp.ui.bank;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.IAdapterListener;
import com.melrotra.erp.adapter.prospect.TakePhotoAdapter;
import com.melrotra.erp.adapter.purchase.HandleAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.bank.BankDetail;
import com.melrotra.erp.bean.bank.CustomerInfo;
import com.melrotra.erp.bean.bank.LoanInfo;
import com.melrotra.erp.bean.cardoor.CarDoorPay;
import com.melrotra.erp.bean.entity.CarLoanBankEntity;
import com.melrotra.erp.bean.meeting.PictureInfo;
import com.melrotra.erp.bean.purchase.ContractDetail;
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
 * 贷款审核
 */
public class LoanCheckActivity extends BaseActivity implements IAdapterListener {
	/**
	 * Request code for the approve or reject submission; onResponse returns to the list when it is
	 * set.
	 */
	public static final int SUBMIT = 22;
	/**
	 * Request code for the detail fetch; onResponse parses the reply into detail when it is set.
	 */
	public static final int DETAIL = 291;


	private MyGridView bank_gvResultImg;
	private MyGridView gvProcessImg;

	private TextView tv_bank_costtotal;
	private TextView tv_bank_firstpay;
	private TextView tv_bank_interesttotal;
	private TextView tv_bank_monthpay;
	private TextView tv_bank_loanrate;
	private TextView tv_bank_loancost;

	private TextView tv_bank_loaninterest;
	private TextView tv_bank_researchperson;
	private TextView tv_bank_researchdate;
	private TextView tv_bank_researchaccompany;
	private TextView tv_mortgage_loanaddress;
	private TextView tv_mortgage_loanphone;
	private TextView tv_mortgage_loannation;


	private TextView tv_mortgage_loancarstyle;
	private TextView tv_mortgage_loancarbrand;
	private TextView tv_mortgage_loanvin;


	private TextView tvFristPay;
	private TextView tvCarPrice;
	private TextView loancarprice;

	private TextView tv_mortgage_loancustomer;
	private TextView tv_mortgage_loantype;
	private TextView tv_mortgage_loanapplyname;
	private TextView tv_mortgage_loanapplydate;
	private TextView tvFristPayDate;
	private ScrollView sv_base;
	private LinearLayout linear_mortgage_cartype;

	private LinearLayout llyMain;

	private FrameLayout fl_processphoto;
	private FrameLayout fl_voucherphoto;
	private ImageView iv_processphoto;
	private ImageView iv_voucherphoto;
	private MyListView mlvContract;
	private CarLoanBankEntity carLoanBankEntity;
	private int type;


	private TakePhotoAdapter processAdapter;
	private TakePhotoAdapter resultAdapter;
	/**
	 * Row passed in from the list; its id keys both the detail request and the check request.
	 */
	private CarDoorPay bean ;
	/**
	 * Parsed detail reply; it stays null until a DETAIL response arrives.
	 */
	private BankDetail detail;

	@Override
	public int initLayoutId() {
		return R.layout.activity_loancheck;
	}

	@Override
	public void initView() {
		setTitle(getString(R.string.bank_lending_approval));
		loadingBottonView();
		// updateUI calls hideBottomBtn again with all flags false once the detail has loaded.
		hideBottomBtn(false, true, true);

		tv_mortgage_loancustomer = getView(R.id.tv_mortgage_loancustomer);
		llyMain = getView(R.id.loanCheck_llyMain);
		sv_base = getView(R.id.sv_base);

		
		gvProcessImg = getView(R.id.bank_gvProcessImg);
		bank_gvResultImg = getView(R.id.bank_gvResultImg);

		tvFristPay = getView(R.id.info_tvFristPay);
		tvFristPayDate = getView(R.id.info_tvFristPayDate);
		tvCarPrice = getView(R.id.info_tvCarPrice);

		tv_mortgage_loannation = getView(R.id.tv_mortgage_loannation);
		tv_mortgage_loanphone = getView(R.id.tv_mortgage_loanphone);
		tv_mortgage_loanaddress = getView(R.id.tv_mortgage_loanaddress);
		tv_mortgage_loancarbrand = getView(R.id.tv_mortgage_loancarbrand);
		tv_mortgage_loancarstyle = getView(R.id.tv_mortgage_loancarstyle);
		tv_mortgage_loantype = getView(R.id.tv_mortgage_loantype);
		tv_mortgage_loanvin = getView(R.id.tv_mortgage_loanvin);
		loancarprice = getView(R.id.tv_mortgage_loancarprice);


		tv_bank_loancost = getView(R.id.tv_bank_loancost);
		tv_bank_loanrate = getView(R.id.tv_bank_loanrate);
		tv_bank_loaninterest = getView(R.id.tv_bank_loaninterest);
		tv_bank_monthpay = getView(R.id.tv_bank_monthpay);
		tv_bank_interesttotal = getView(R.id.tv_bank_interesttotal);
		tv_bank_costtotal = getView(R.id.tv_bank_costtotal);
		tv_bank_researchperson = getView(R.id.tv_bank_researchperson);
		tv_bank_researchdate = getView(R.id.tv_bank_researchdate);
		tv_bank_researchaccompany = getView(R.id.tv_bank_researchaccompany);

		tv_mortgage_loanapplyname = getView(R.id.tv_mortgage_loanapplyname);
		tv_mortgage_loanapplydate = getView(R.id.tv_mortgage_loanapplydate);

		tv_mortgage_loancarbrand = getView(R.id.tv_mortgage_loancarbrand);
		tv_mortgage_loancarstyle = getView(R.id.tv_mortgage_loancarstyle);
		linear_mortgage_cartype = getView(R.id.linear_mortgage_cartype);
		mlvContract = getView(R.id.lv_handle_contract);

		// These default labels are replaced with the sign variants in updateUI when base info is
		// present.
		tvCarPrice.setText(getString(R.string.bank_carPrice));
		tvFristPay.setText(getString(R.string.bank_frist_payment));

		// The car type row is hidden on this screen.
		linear_mortgage_cartype.setVisibility(View.GONE);



		// Without a network connection, the main layout shows the no-data view.
		if(!HyUtil.isNetConect(this)) {
			showNoDataLly(llyMain);
		}
	}

	@Override
	public void initData() {
		Bundle mbundle = getIntent().getBundleExtra("bundle");
		// Without the bundle there is no id to query, so the screen closes.
		if(mbundle == null){
			finish();
		}else{
			bean = (CarDoorPay) mbundle.getSerializable("C_FLAG");
			requestData();
		}
	}
	
	@Override
	public void requestData() {
		// Set before sending so that onResponse treats the reply as the detail.
		REQUEST_CODE = DETAIL;
		Map<String, Object> parmas = new HashMap<>();
		parmas.put("id",bean.getId());
		// Covers the scroll view while loading; restoreView in onResponse uncovers it.
		showLoading(sv_base, getString(R.string.dataLoading));
		HttpUtils.getInstance(this).getOrderDetail(JSON.toJSONString(parmas),this,this);
	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		super.onResponse(baseBean);
		switch (REQUEST_CODE) {
			case SUBMIT:
				// A successful approve or reject sends the user back through
				// BaseListActivity.returnToActivity and closes this screen.
				BaseListActivity.returnToActivity(this,4,null,true);
				finish();
				break;
			case DETAIL:
				restoreView(sv_base);
				detail = JSON.parseObject(baseBean.getData(), BankDetail.class);
				updateUI();
				break;

			default:
				break;
		}
	}


	@Override
	public void updateUI() {
		hideBottomBtn(false, false, false);
		// A reply that parsed to null closes the screen instead of showing empty fields.
		if(detail==null){
			finish();
		}else{
			if(detail.getBaseInfo()!=null){
				CustomerInfo customerInfo = detail.getBaseInfo();

				tv_mortgage_loancustomer.setText(customerInfo.getCustomer_name());
				tv_mortgage_loannation.setText(customerInfo.getNation());
				tv_mortgage_loanphone.setText(customerInfo.getCustomer_phone());
				tv_mortgage_loanaddress.setText(customerInfo.getAddress());

				tvCarPrice.setText(R.string.car_price_sign);
				tvFristPay.setText(R.string.loan_price1_sign);

				// These three views show the car price, the first payment and the VIN; the first
				// two get the labels set just above.
				tv_mortgage_loancarbrand.setText(customerInfo.getCar_price());
				tv_mortgage_loancarstyle.setText(customerInfo.getFirst_pay_money() );
				loancarprice.setText(customerInfo.getVin());

				tv_mortgage_loanapplyname.setText(customerInfo.getOperate_person_name_2());
				tv_mortgage_loanapplydate.setText(customerInfo.getOperate_time_2());
			}


			if(detail.getLoanInfo()!=null){
				final LoanInfo loanInfo = detail.getLoanInfo();

				tv_bank_loancost.setText(loanInfo.getLoan_principal());
				tv_bank_loanrate.setText(loanInfo.getLoan_periods());
				tv_bank_loaninterest.setText(loanInfo.getLoan_interest_rate());
				tv_bank_monthpay.setText(loanInfo.getMonthly());
				tv_bank_interesttotal.setText(loanInfo.getInterest_total());
				tv_bank_costtotal.setText(loanInfo.getPrincipal_interest_total());
				tvFristPayDate.setText(loanInfo.getFirst_return_date());


				tv_bank_researchperson.setText(loanInfo.getAgency_link_man());
				tv_bank_researchdate.setText(loanInfo.getAgency_check_date());
				tv_bank_researchaccompany.setText(loanInfo.getCheck_accompany_person());


				// Each grid is built only when its URL list is non-empty. The list is captured
				// final so that a tap opens the image viewer at the tapped position.
				final List<String> process = loanInfo.getCheck_process_img_urls();
				if(HyUtil.isNoEmpty(process)) {
					processAdapter = new TakePhotoAdapter(this, getDatas(process), getWidth());
					gvProcessImg.setAdapter(processAdapter);
					gvProcessImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							toImageAct(process,position);
						}
					});
				}


				final List<String> result = loanInfo.getCheck_voucher_img_urls();
				if(HyUtil.isNoEmpty(result)) {
					resultAdapter = new TakePhotoAdapter(this, getDatas(result), getWidth());
					bank_gvResultImg.setAdapter(resultAdapter);
					bank_gvResultImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							toImageAct(result, position);
						}
					});
				}
			}

			// This activity is the adapter's listener, so taps on contract images arrive in
			// onViewClick.
			if(HyUtil.isNoEmpty(detail.getContractInfo())){
				HandleAdapter handleAdapter = new HandleAdapter(this,detail.getContractInfo());
				handleAdapter.setListener(this);
				mlvContract.setAdapter(handleAdapter);
			}
		}
	}

	@Override
	protected void onFnOneClick() {
		// Approval is type 1 and sends an empty reject reason.
		operRate(1,"");
	}

	@Override
	protected void onFnTwoClick() {
		// Rejection submits only after the dialog returns a reason, then sends it as type 2.
		BigRejectDialog bigRejectDialog = new BigRejectDialog(this);
		bigRejectDialog.show();
		bigRejectDialog.setReject(new BigRejectDialog.IGetReject() {
			@Override
			public void getString(String str) {
				operRate(2,str);
			}
		});
	}

	/**
	 * Sends the record id, the reject reason and the type (1 approve, 2 reject). It sets
	 * REQUEST_CODE to SUBMIT first so the reply is routed to the return-to-list branch.
	 */
	private void operRate(final int type,String reason) {
		REQUEST_CODE = SUBMIT;
		Map<String, Object> map = new HashMap<>();
		map.put("id", bean.getId());
		map.put("reject_reason", reason);
		map.put("type",type);
		PromptManager.showProgressDialog(this, getString(R.string.uploading));
		HttpUtils.getInstance(this).checkOrder(JSON.toJSONString(map), this, this);
	}

	@Override
	protected void onErrorResponse() {
		// Only a failed detail fetch gets a retry view that calls requestData again; a failed
		// submit falls to default and does nothing here.
		switch (REQUEST_CODE) {
			case DETAIL:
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
		// obj is expected to be the ContractDetail row supplied by HandleAdapter.
		ContractDetail item = (ContractDetail) obj;
		Bundle bundle;

		switch (id) {
			case R.id.item_imgPic:
				bundle = new Bundle();
				// Contract images always open at the first picture (start index 0).
				bundle.putSerializable("C_FLAG", (Serializable) getDatas(item.getContract_img_urls()));
				bundle.putInt("C_FLAG2", 0);
				startAct(bundle, ImageActivity.class);
				break;
		}
	}
	/**
	 * Wraps each URL in a PictureInfo, keeping the order; an empty list gives an empty result.
	 */
	private List<PictureInfo> getDatas(List<String> datas){
		List<PictureInfo> driveImgDatas = new ArrayList<>();
		for (String url:datas
				) {
			PictureInfo info = new PictureInfo();
			info.setUrl(url);
			driveImgDatas.add(info);
		}
		return driveImgDatas;
	}
	/**
	 * Passes the pictures under C_FLAG and the start index under C_FLAG2 to ImageActivity.
	 */
	private void toImageAct(List<String> imgDatas,int position){
		Bundle bundle = new Bundle();
		bundle.putSerializable("C_FLAG", (Serializable) getDatas(imgDatas));
		bundle.putInt("C_FLAG2", position);
		startAct(bundle, ImageActivity.class);
	}
}
