/*
 * Lists UserBean items in a centered ListView through a HostAdapter and returns the tapped user to
 * OnChooseResultLinster, then closes. One constructor takes the selection as a String and the
 * other as a set of integers; only the set reaches the adapter when it is created. The updata
 * methods later push new data and selection into that same adapter.
 */
package com.melrotra.erp.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melrotra.erp.adapter.meeting.HostAdapter;
import com.melrotra.erp.bean.UserBean;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.LogUtil;

import java.util.List;
import java.util.Set;

public class HostChooseDialog extends BaseDialog implements AdapterView.OnItemClickListener{
	private List<UserBean> datas;
	private ListView lvVin;
	private HostAdapter adapter;
	private OnChooseResultLinster linster;
	private String ids;
	/**
	 * Stays null when the String constructor is used, so the adapter is then built with a null
	 * set.
	 */
	private Set<Integer> chooseDatas;

	public HostChooseDialog(Context context,List<UserBean> datas,OnChooseResultLinster linster,String ids) {
		super(context);
		this.datas=datas;
		this.linster=linster;
		this.ids=ids;
	}
	
	public HostChooseDialog(Context context,List<UserBean> datas,OnChooseResultLinster linster,Set<Integer> chooseDatas) {
		super(context);
		this.datas=datas;
		this.linster=linster;
		this.chooseDatas=chooseDatas;
	}

	@Override
	protected int initLayoutId() {
		return R.layout.dialog_listview;
	}

	@Override
	protected void initWindow() {
		windowDeploy(-2, -2,Gravity.CENTER_VERTICAL);
		setCanceledOnTouchOutside(true);
	}

	@Override
	protected void initView() {
		lvVin=getView(R.id.lv_listview);
	}

	@Override
	protected void initData() {
		// The adapter is created once, so a repeated initData rebinds the same adapter instead of
		// replacing it.
		if(adapter==null){
			adapter=new HostAdapter(getContext(),datas,chooseDatas);
		}
		lvVin.setAdapter(adapter);
		lvVin.setOnItemClickListener(this);
	}

	@Override
	protected void onViewClick(View v) {
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(linster!=null){
			// The item is read from the list's adapter by position and cast to UserBean; the
			// dialog is dismissed even when no listener is set.
			linster.chooseResult((UserBean)parent.getItemAtPosition(position));
		}
		dismiss();
	}
	
	public interface OnChooseResultLinster{
		/**
		 * 选中结果
		 * 
		 * @param user
		 */
		void chooseResult(UserBean user);
	}
	
	/**
	 * Needs initData to have created the adapter first; before that, adapter is null.
	 */
	public void updata(List<UserBean> datas,String chooseid){
		LogUtil.info(Constants.LOG_TAG, "updata="+chooseid);
		
		adapter.updata(datas,chooseid);
	}
	
	public void updata(List<UserBean> datas,Set<Integer> chooseDatas){
		LogUtil.info(Constants.LOG_TAG, "updata="+chooseDatas.toString());
		adapter.updata(datas,chooseDatas);
	}


}
