/*
 * Lists VIN items in a centered ListView through a VinAdapter and hands the tapped VIN to
 * OnChooseResultLinster, then closes; an outside touch also closes it.
 */
package com.melrotra.erp.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melrotra.erp.adapter.roadshow.VinAdapter;
import com.melrotra.erp.bean.roadshow.VIN;
import com.melrotra.erp.ui.R;

import java.util.List;

public class VinChooseDialog extends BaseDialog implements AdapterView.OnItemClickListener {
	private List<VIN> datas;
	private ListView lvVin;
	private VinAdapter adapter;
	private OnChooseResultLinster linster;

	public VinChooseDialog(Context context,List<VIN> datas,OnChooseResultLinster linster) {
		super(context);
		this.datas=datas;
		this.linster=linster;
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
		// The adapter is built once from the list given to the constructor; a repeated initData
		// rebinds it and the item listener rather than making a new one.
		if(adapter==null){
			adapter=new VinAdapter(getContext(), datas);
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
			// The tapped item is read from the list's adapter by position and cast to VIN; dismiss
			// runs whether or not a listener is set.
			linster.chooseResult((VIN)parent.getItemAtPosition(position));
		}
		dismiss();
	}
	
	public interface OnChooseResultLinster{
		/**
		 * 选中结果
		 * 
		 * @param vin
		 */
		void chooseResult(VIN vin);
	}

}
