/*
 * Shows a fee payment approval screen with approve and reject buttons, a list of fee items, two
 * photo slots and a reject reason box. onCreate inflates the layout and calls initView, which
 * looks up the views, attaches a CostPayAdapter to bankFactorages, registers the two photo frames
 * for clicks and then calls showData. Tapping a photo frame stores the slot in type, builds a file
 * name and opens the pick-photo dialog. setImage later reads the same type to choose which
 * ImageView gets the bitmap, so type links the tap to its photo result.
 */
package com.melrotra.erp.ui.bank;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrotra.erp.adapter.CostPayAdapter;
import com.melrotra.erp.bean.CarLoanBank;
import com.melrotra.erp.bean.CarLoanBankFactorageBean;
import com.melrotra.erp.bean.entity.CarLoanBankEntity;
import com.melrotra.erp.ui.PhotoBaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.view.MyListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CostPayCheckActivity extends PhotoBaseActivity {
	
	private TextView tv_loaner,tv_phone,tv_member,tv_nation,tv_mortgageorder,tv_vin,tv_adress,tv_researcher,
	tv_escort,tv_researchtime,tv_salesman,tv_loanmoney,tv_isresearch,tv_operator,tv_operator_time,tv_approver,
	tv_approve_time;
	private CarLoanBankEntity carLoanBankEntity;
	private CostPayAdapter costPayAdapter;
	private MyListView mylistview;
	private ImageView iv_processphoto,iv_voucherphoto;
	private FrameLayout fl_processphoto,fl_voucherphoto;
	
	/**
	 * Photo slot of the last tap: 1 for the process photo frame, 2 for the voucher photo frame.
	 * Written in onClick and read by getPhotoFileName and setImage.
	 */
	private int  type;
	
	private TextView btn_processphoto,btn_voucherphoto;
	
	private EditText et_reject_reason;
	/**
	 * Backing list for the fee item adapter, created empty here and passed to CostPayAdapter in
	 * initView.
	 */
	private List<CarLoanBankFactorageBean> bankFactorages = new ArrayList<CarLoanBankFactorageBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initView looks views up in this layout, so the layout has to be set first.
		setContentView(R.layout.activity_costpaycheck);

		initView();
	}

	@Override
	public void initView() {
		setTitle("费用支付审批");
		loadingBottonView();
		setBottonContext("批准", "驳回");
		
		tv_loaner = (TextView) finId(R.id.tv_loaner);
		tv_phone = (TextView) finId(R.id.tv_phone);
		tv_member = (TextView) finId(R.id.tv_member);
		tv_nation = (TextView) finId(R.id.tv_nation);
		tv_mortgageorder = (TextView) finId(R.id.tv_mortgageorder);
		tv_vin = (TextView) finId(R.id.tv_vin);
		tv_adress = (TextView) finId(R.id.tv_adress);
		tv_researcher = (TextView) finId(R.id.tv_researcher);
		tv_escort = (TextView) finId(R.id.tv_escort);
		tv_researchtime = (TextView) finId(R.id.tv_researchtime);
		tv_salesman = (TextView) finId(R.id.tv_salesman);
		tv_loanmoney = (TextView) finId(R.id.tv_loanmoney);
		tv_isresearch = (TextView) finId(R.id.tv_isresearch);
		
		mylistview = (MyListView) finId(R.id.mylistview);
		
		tv_operator = (TextView) finId(R.id.tv_operator);
		tv_operator_time = (TextView) finId(R.id.tv_operator_time);
		tv_approver = (TextView) finId(R.id.tv_approver);
		tv_approve_time = (TextView) finId(R.id.tv_approve_time);
		
		et_reject_reason = (EditText) finId(R.id.et_reject_reason);
		
		// The adapter is attached before showData runs, so the list view has an adapter even when
		// there is no entity to show.
		costPayAdapter = new CostPayAdapter(this, bankFactorages);
		mylistview.setAdapter(costPayAdapter);
		
		iv_processphoto = (ImageView) finId(R.id.iv_processphoto);
		fl_processphoto = (FrameLayout) finId(R.id.fl_processphoto);
		fl_voucherphoto = (FrameLayout) finId(R.id.fl_voucherphoto);
		iv_voucherphoto = (ImageView) finId(R.id.iv_voucherphoto);
		
		// Both frames route to this activity's onClick, which tells them apart by view id.
		fl_processphoto.setOnClickListener(this);
		fl_voucherphoto.setOnClickListener(this);
		
		
		
		// Runs last because it writes into the views found above.
		showData();
	}
	

	
	

	@Override
	public void onClick(View view) {
		// The base class sees every click before the photo frames are handled here.
		super.onClick(view);
		switch (view.getId()) {
		case R.id.fl_processphoto:
			// type must be set before getPhotoFileName, because that method switches on it.
			type = 1;
			getPhotoFileName("costpay");
			createPickPhotoDialog("拍照", 0);

			break;
		case R.id.fl_voucherphoto:
			type = 2;
			getPhotoFileName("costpay");
			createPickPhotoDialog("拍照", 0);

			break;

		default:
			break;
		}
	}

	public void showData() {
		// With no entity the fields keep their layout defaults and the reject reason stays empty.
		if (carLoanBankEntity != null) {
			CarLoanBank carLoanBank = carLoanBankEntity.getCarLoanBank();
			tv_researcher.setText(carLoanBank.getOrgDiaochaPersonName());
			tv_escort.setText(carLoanBank.getDiaochaAaccompanyPersonName());
			tv_researchtime.setText(carLoanBank.getOrgDiaochaTime());
			et_reject_reason.setText(carLoanBank.getRejectReason());
			// 0 表示调查通过
			tv_isresearch.setText(carLoanBank.getDiaochaIsPass() == 0 ? "是" : "否");

		}
	}

	
	@Override
	public void getPhotoFileName(String carid) {
		Date date = new Date(System.currentTimeMillis());
		// 年-月-日 时-分-秒
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmsss");
		// Both slots get the same kind of name. For any other type, fileName keeps its previous
		// value.
		switch (type) {
		case 1:
			fileName = carid + dateFormat.format(date) + ".jpg";
			break;
		case 2:
			fileName = carid + dateFormat.format(date) + ".jpg";
			break;
		

		default:
			break;
		}

	}
	
	@Override
	public void setImage(Bitmap cameraBitmap) {
		// The bitmap goes to the slot that was tapped last. An unset type of 0 drops the image.
		switch (type) {
		case 1:
			iv_processphoto.setImageBitmap(cameraBitmap);
			break;
		case 2:
			iv_voucherphoto.setImageBitmap(cameraBitmap);
			break;
		
		default:
			break;
		}

	}

	/**
	 * Cancelling does nothing, so both images and type stay as they were.
	 */
	@Override
	public void photoCancel() {

	}

}
