/*
 * Shows a list of strings in a dialog; a tap reports the tapped index to the registered ImpData
 * and closes the dialog, and a touch outside also closes it.
 */
package com.melrotra.erp.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 下拉选择对话框：列出字符串选项，点击一项后回调其位置并关闭
 */
public class MySpnninerDialog extends Dialog implements AdapterView.OnItemClickListener {

	/**
	 * The adapter is built on this very list, so setItems must change its contents in place;
	 * replacing the field would leave the adapter showing the old entries.
	 */
	private List<String> items = new ArrayList<String>();
	private ArrayAdapter<String> adapter;
	private ImpData impData;

	public interface ImpData {
		/**
		 * @param position
		 *            选中项在 setItems 数组中的位置
		 */
		void getString(int position);
	}

	public MySpnninerDialog(Context context, int theme) {
		super(context, theme);
		ListView listView = new ListView(context);
		adapter = new ArrayAdapter<String>(context,
				android.R.layout.simple_list_item_1, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		setContentView(listView);
		setCanceledOnTouchOutside(true);
	}

	public void setImpData(ImpData impData) {
		this.impData = impData;
	}

	/**
	 * 设置选项（显示前后都可调用）
	 */
	public void setItems(String[] mItems) {
		// A null array leaves the list empty; notifyDataSetChanged makes a list that is already
		// showing redraw.
		items.clear();
		if (mItems != null) {
			items.addAll(Arrays.asList(mItems));
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Without a listener, a tap just closes the dialog.
		if (impData != null) {
			impData.getString(position);
		}
		dismiss();
	}
}
