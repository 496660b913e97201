/*
 * Fragment whose initView is empty, adding nothing to BaseFragment.
 */
package com.melrotra.erp.ui;

public class PersonnelFragment extends BaseFragment {

	@Override
	protected void initView() {

	}

}
