/*
 * Lists BaseDataBean entries by name in a dialog and passes the tapped bean itself to ImpData,
 * then closes; a touch outside also closes it.
 */
package com.melrotra.erp.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.melrotra.erp.newly.bean.BaseDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础数据（品牌、车型、类别等）选择对话框：点击一项后回调该项并关闭
 */
public class SellBaseDataDialog extends Dialog implements AdapterView.OnItemClickListener {

	/**
	 * datas and names are kept in step, so index i in the adapter's names belongs to the bean at
	 * index i here.
	 */
	private List<BaseDataBean> datas = new ArrayList<BaseDataBean>();
	private List<String> names = new ArrayList<String>();
	private ArrayAdapter<String> adapter;
	private ImpData impData;

	public interface ImpData {
		void getBaseData(BaseDataBean baseData);
	}

	public SellBaseDataDialog(Context context, int theme) {
		super(context, theme);
		ListView listView = new ListView(context);
		// The adapter reads from names, so setItems refills that list rather than replacing it.
		adapter = new ArrayAdapter<String>(context,
				android.R.layout.simple_list_item_1, names);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		setContentView(listView);
		setCanceledOnTouchOutside(true);
	}

	public void setImpData(ImpData impData) {
		this.impData = impData;
	}

	/**
	 * 设置选项，显示各项的名称（显示前后都可调用）
	 */
	public void setItems(List<BaseDataBean> items) {
		datas.clear();
		names.clear();
		if (items != null) {
			datas.addAll(items);
			// Names are added in the same order as the beans, which keeps the two lists aligned.
			for (BaseDataBean bean : items) {
				names.add(bean.getName());
			}
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (impData != null) {
			// The clicked position indexes datas directly, which relies on that alignment.
			impData.getBaseData(datas.get(position));
		}
		dismiss();
	}
}
