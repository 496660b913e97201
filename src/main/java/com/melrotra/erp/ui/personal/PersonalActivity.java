/*
 * Shows the signed-in user's profile in six text views, one per user field. onCreate inflates the
 * layout, binds the views in initView and then calls showData, which only writes to them when
 * mModuleEntity is not null.
 */
package com.melrotra.erp.ui.personal;

import android.os.Bundle;
import android.widget.TextView;

import com.melrotra.erp.bean.UserBean;
import com.melrotra.erp.bean.entity.ModuleEntity;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;

/**
 * 个人信息
 */
@Deprecated
public class PersonalActivity extends BaseActivity {

	private TextView tv_username;
	private TextView tv_phone;
	private TextView tv_remark;
	private TextView tv_company;
	private TextView tv_depart;
	private TextView tv_typename;

	private ModuleEntity mModuleEntity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal);
		initView();
		showData();
	}

	@Override
	public void initView() {
		setTitle("个人资料");
		loadingBottonView();
		hideBottomBtn(false, true, true);

		tv_username = (TextView) findViewById(R.id.tv_username);
		tv_phone = (TextView) findViewById(R.id.tv_phone);
		tv_remark = (TextView) findViewById(R.id.tv_remark);
		tv_company = (TextView) findViewById(R.id.tv_company);
		tv_depart = (TextView) findViewById(R.id.tv_depart);
		tv_typename = (TextView) findViewById(R.id.tv_typename);

	}

	/**
	 * Reads the user fields from the module entity's getUser_info; when mModuleEntity is null
	 * every view keeps its layout text, otherwise getUser_info must return a non-null user.
	 */
	private void showData() {
		if (mModuleEntity != null) {
			UserBean userBean = mModuleEntity.getUser_info();
			tv_username.setText(userBean.getName());
			tv_phone.setText(userBean.getPhone());
			tv_company.setText(userBean.getCompany_name());
			tv_depart.setText(userBean.getDepart_name());
			tv_remark.setText(userBean.getRemark());
			tv_typename.setText(userBean.getTypeName());
		}
	}

}
