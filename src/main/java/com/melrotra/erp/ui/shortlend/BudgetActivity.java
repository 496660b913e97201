/*
 * Displays one short-borrow budget record for approval. onCreate takes a ShortBorrowBean from the
 * intent's "bundle" extra, init looks up every view, and showData copies the bean's fields into
 * them. That order matters because showData writes into the views that init assigns. Clicks go
 * through onClick: the repayment-plan button opens ReturnPlanActivity and the agree control only
 * shows a toast.
 */
package com.melrotra.erp.ui.shortlend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.melrotra.erp.bean.ShortBorrowBean;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.PromptManager;

public class BudgetActivity extends BaseActivity {

	public TextView tv_vip_name; // 客户姓名
	public TextView tv_vip_phone; // 客户电话
	public TextView tv_nation; // 国籍
	public TextView tv_money; // 申请贷款金额
	public TextView tv_interestrate; // 利率
	public TextView tv_interest; // 利息
	public TextView tv_return_way; // 申请还款方式
	public TextView tv_return_deadline; // 申请还款期限
	public TextView tv_first_returndate; // 申请首次还款期限
	public TextView tv_address; // 客户地址
	public Button btn_returnplan; // 还款计划 按钮
	public TextView tv_saleman; // 销售经理
	public TextView tv_mediumfee; // 居间费
	public TextView tv_handfee; // 手续费
	public TextView tv_searchfee; // 调查费
	public TextView tv_apply_performance; // 申请提成
	public TextView tv_adddate; // 填单日期
	public TextView tv_allowman; // 批准人
	public TextView tv_allowdate; // 批准日期
	public EditText ed_oppose_reason; // 拒绝原因

	/**
	 * Null when the intent carries no bundle or no "shortBorrowBean" entry; showData then leaves
	 * every view with its layout text.
	 */
	private ShortBorrowBean bean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_budget);
		Bundle bundle = getIntent().getBundleExtra("bundle");
		if (null != bundle) {
			bean = (ShortBorrowBean) bundle.getSerializable("shortBorrowBean");
		}
		this.init();
		showData();
	}

	private void showData() {
		if (null != bean) {
			// Name, phone, nation, address and sales contact come from the nested member info.
			// They are skipped as a group when it is null, while the loan figures below are still
			// shown.
			if (null != bean.getMemberInfo()) {
				tv_vip_name.setText(bean.getMemberInfo().getName());
				tv_vip_phone.setText(bean.getMemberInfo().getPhone());
				tv_nation.setText(bean.getMemberInfo().getNation());
				tv_address.setText(bean.getMemberInfo().getAddress());
				tv_saleman.setText(bean.getMemberInfo().getContact());
			}
			// Amounts get the 元 suffix by string concatenation, so a money value of 5000 shows as
			// 5000元.
			tv_money.setText(bean.getMoney() + "元");// 借款额
			// Prefixing an empty string turns the value into text; for an int, setText(int) would
			// instead treat the value as a string resource id.
			tv_interestrate.setText("" + bean.getInterest_rate());// 利率
			tv_interest.setText("" + bean.getInterest());// 利息
			tv_return_way.setText(bean.getRepaymentWay());// 还款方式
			tv_return_deadline.setText(bean.getTimeLimit());// 还款期限
			tv_first_returndate.setText(bean.getFirstRepaymentDate());// 首次还款日期
			tv_mediumfee.setText(bean.getMediationFee() + "元");// 居间费
			tv_handfee.setText(bean.getPoundage() + "元");// 手续费
			tv_searchfee.setText(bean.getSurveyFee() + "元");// 调查费
			tv_apply_performance.setText(bean.getPerformance() + "元");// 居间费业绩
			tv_adddate.setText(bean.getCreateDate());// 制单时间
			tv_allowman.setText(bean.getApprovePersonName());// 批准人名字
			tv_allowdate.setText(bean.getApprovaDate());// 批准日期
			ed_oppose_reason.setText(bean.getBudgetRejectReasons());// 拒绝原因
		}
	}

	public void init() {
		// The bottom bar and title come from BaseActivity helpers. Each view is then fetched
		// through its finId helper and cast to the declared widget type, so a layout id of another
		// type fails with ClassCastException.
		this.loadingBottonView();
		this.setTitle("短借预算单审批");
		tv_vip_name = (TextView) this.finId(R.id.tv_vip_name);
		tv_vip_phone = (TextView) this.finId(R.id.tv_vip_phone);
		tv_nation = (TextView) this.finId(R.id.tv_nation);
		tv_money = (TextView) this.finId(R.id.tv_money);
		tv_interestrate = (TextView) this.finId(R.id.tv_interestrate);
		tv_interest = (TextView) this.finId(R.id.tv_interest);
		tv_return_way = (TextView) this.finId(R.id.tv_return_way);
		tv_return_deadline = (TextView) this.finId(R.id.tv_return_deadline);
		tv_first_returndate = (TextView) this.finId(R.id.tv_first_returndate);
		tv_address = (TextView) this.finId(R.id.tv_address);
		btn_returnplan = (Button) this.finId(R.id.btn_returnplan);
		tv_saleman = (TextView) this.finId(R.id.tv_saleman);
		tv_mediumfee = (TextView) this.finId(R.id.tv_mediumfee);
		tv_handfee = (TextView) this.finId(R.id.tv_handfee);
		tv_searchfee = (TextView) this.finId(R.id.tv_searchfee);
		tv_apply_performance = (TextView) this
				.finId(R.id.tv_apply_performance);
		tv_adddate = (TextView) this.finId(R.id.tv_adddate);
		tv_allowman = (TextView) this.finId(R.id.tv_allowman);
		tv_allowdate = (TextView) this.finId(R.id.tv_allowdate);
		ed_oppose_reason = (EditText) this.finId(R.id.ed_oppose_reason);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.btn_returnplan:
			Intent intent = new Intent(this, ReturnPlanActivity.class);
			this.startActivity(intent);
			break;
		// Approving here only shows a toast; nothing is sent and the screen stays open.
		case R.id.layout_agree:
			PromptManager.showToast(this, "批准");
			break;
		}
	}

}
