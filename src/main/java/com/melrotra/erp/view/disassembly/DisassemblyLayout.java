/*
 * Compound view that inflates a disassembly record layout into itself and fills its text fields
 * from a DisassemblyBean. Construction runs initView, which binds the child TextViews and
 * remembers the recovery label's inflated text. A later setmDisassemblyBean call stores the bean
 * and, when it is non-null, writes its values into the views. The status field picks between two
 * recovery-date displays, so the two-argument setter assigns it before redrawing.
 */
package com.melrotra.erp.view.disassembly;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.bean.DisassemblyBean;
import com.melrotra.erp.ui.R;

public class DisassemblyLayout extends LinearLayout {

    private TextView tv_apply_name;
    private TextView tv_fitting_name;
    private TextView tv_storer;
    private TextView tv_carvin;
    private TextView tv_customer_service_name;
    private TextView tv_customer_service_phone;
    private TextView tv_recovery_time;
    /**
     * Chooses the recovery branch in showData. It stays 0 until the two-argument setter assigns
     * it, so calling only the one-argument setter shows the expected date.
     */
    private int status;
	private TextView tv_recovery_lable;
	/**
	 * Label text as inflated from the layout, kept so the status 5 branch can restore it after the
	 * other branch has overwritten the label.
	 */
	private CharSequence mRecoveryLable;
	private DisassemblyBean mDisassemblyBean;

	public void setmDisassemblyBean(DisassemblyBean mDisassemblyBean) {
		this.mDisassemblyBean = mDisassemblyBean;
		if(mDisassemblyBean!=null){
			showData();
		}
    }

	public DisassemblyLayout(Context context,AttributeSet attrs) {
		super(context,attrs);
		initView();
	}

	public DisassemblyLayout(Context context) {
		super(context);
		initView();
	}

	public void setmDisassemblyBean(DisassemblyBean mDisassemblyBean, int status) {
		this.status = status;
		setmDisassemblyBean(mDisassemblyBean);
	}

	public void initView(){
		View.inflate(getContext(), R.layout.laytout_disassembly,this);

		tv_apply_name = (TextView) findViewById(R.id.tv_apply_name);
		tv_fitting_name = (TextView) findViewById(R.id.tv_fitting_name);
		tv_storer = (TextView) findViewById(R.id.tv_storer);
		tv_carvin = (TextView) findViewById(R.id.tv_carvin);
		tv_customer_service_name = (TextView) findViewById(R.id.tv_customer_service_name);
		tv_customer_service_phone = (TextView) findViewById(R.id.tv_customer_service_phone);
		tv_recovery_time = (TextView) findViewById(R.id.tv_recovery_time);
		tv_recovery_lable = (TextView) findViewById(R.id.tv_recovery_lable);
		mRecoveryLable = tv_recovery_lable.getText();
	}

	private void showData(){
		tv_apply_name.setText(mDisassemblyBean.getApplyPersonName());
		tv_carvin.setText(mDisassemblyBean.getVin());
		tv_fitting_name.setText(mDisassemblyBean.getDismountPersonName());
		tv_storer.setText(mDisassemblyBean.getStoreKeeperName());
		tv_customer_service_name.setText(mDisassemblyBean.getUseCustomer());
		tv_customer_service_phone.setText(mDisassemblyBean.getCustomerPhone());
		// Status 5 shows the actual recovery date under the original label; any other value puts
		// in the hard-coded label and shows the expected date instead.
		if(status==5){
			tv_recovery_lable.setText(mRecoveryLable);
			tv_recovery_time.setText(mDisassemblyBean.getRecoverDate());
		}else {
			tv_recovery_lable.setText("预计恢复时间:");
			tv_recovery_time.setText(mDisassemblyBean.getExpectedRecoverDate());
		}
	}
}
