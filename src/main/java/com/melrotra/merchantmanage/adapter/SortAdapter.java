/*
 * Shows SortBean entries grouped by the first letter of each bean's sort letters, with a letter
 * header on the first row of each group and a divider line on the rest. makeView gets a row's
 * section from getSectionForPosition and asks getPositionForSection for the first row of that
 * section; the header appears only when the two match, so equal letters must sit next to each
 * other in the list. Row clicks are passed on by position to OnItemChlick.
 */
package com.melrotra.merchantmanage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.melrotra.merchantmanage.R;
import com.melrotra.merchantmanage.base.EsBaseAdapter;
import com.melrotra.merchantmanage.base.SortBean;

import java.util.List;

public class SortAdapter extends EsBaseAdapter<SortBean> implements
		SectionIndexer {

	private OnItemChlick onItemChlick;

	public void setOnItemChlick(OnItemChlick onItemChlick) {
		this.onItemChlick = onItemChlick;
	}

	/** 企业集合 0 品牌集合 1 */
	private int mCollectionType;

	/**
	 * 构造方法中传入当前的类型是企业集合还是品牌集合
	 * */
	public SortAdapter(Context mContext, List<SortBean> mList,
			int mCollectionType) {
		super(mContext, mList);
		this.mCollectionType = mCollectionType;
	}

	/**
	 * 
	 * @Title: updateListView
	 * @Description: 当ListView数据发生变化时,调用此方法来更新ListView
	 * @param list
	 */
	public void updateListView(List<SortBean> list) {
		this.mList = list;
		notifyDataSetChanged();
	}

	@Override
	public int getSectionForPosition(int position) {
		// The section is the char code of the first sort letter, e.g. "B" gives 66; each bean
		// needs a non-empty sort letters string.
		return mList.size() != 0 ? mList.get(position % mList.size())
				.getSortLetters().charAt(0) : position;
	}

	@Override
	public int getPositionForSection(int section) {
		// Linear scan returning the first index whose upper-cased first letter equals section, or
		// -1 when none does.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = mList.get(i).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}

		return -1;
	}

	private String getAlpha(String str) {
		// Example: " zhang" gives "Z" and "3M" gives "#"; a blank string throws at substring.
		String sortStr = str.trim().substring(0, 1).toUpperCase();
		// 正则表达式，判断首字母是否是英文字母
		if (sortStr.matches("[A-Z]")) {
			return sortStr;
		} else {
			return "#";
		}
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	@Override
	protected View makeView(final int position, View view, ViewGroup parent) {
		final SortBean sortBean = mList.get(position);
		if (view == null) {
			view = View.inflate(mContext, R.layout.brand_group_item, null);
		}

		ImageView iv_img = getViewById(view, R.id.iv_img);
		TextView tvTitle = getViewById(view, R.id.title);
		TextView tvLetter = getViewById(view, R.id.catalog);
		TextView tv_department = getViewById(view, R.id.tv_department);
		View v_line = getViewById(view, R.id.v_line);
		LinearLayout linelayout = getViewById(view, R.id.linelayout);

		// Rebound on each call so a recycled row reports its current position.
		linelayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onItemChlick != null) {
					onItemChlick.onitemClick(position);
				}
			}
		});

		// 根据position获取分类的首字母的Char ascii值
		int section = getSectionForPosition(position);

		// 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
		if (position == getPositionForSection(section)) {
			tvLetter.setVisibility(View.VISIBLE);
			v_line.setVisibility(View.GONE);
			if (mCollectionType == 0) {
				tv_department.setText(sortBean.getDepartment());
				tvLetter.setText(sortBean.getSortLetters());
			} else if (mCollectionType == 1) {
				// For brand lists the header adds the department code before the first hyphen,
				// e.g. letter "A" and department "47-..." show "A47".
				tv_department.setText(sortBean.getDepartment());
				// department="47-通用件事业部"
				tvLetter.setText(sortBean.getSortLetters()
						+ sortBean.getDepartment().split("-")[0]);
			}
		} else {
			tvLetter.setVisibility(View.GONE);
			v_line.setVisibility(View.VISIBLE);
		}
		// The icon depends only on the row position: 0, 4 and 5 get the add-photo icon, 1, 3 and 8
		// the report icon, all others the statistics icon.
		if (position == 0 || position == 4 || position == 5) {
			iv_img.setImageResource(R.drawable.icon_addphoto);
		} else if (position == 1 || position == 3 || position == 8) {
			iv_img.setImageResource(R.drawable.icon_wage_report);
		} else {
			iv_img.setImageResource(R.drawable.icon_wage_statistics);
		}
		tvTitle.setText(this.mList.get(position).getName());
		return view;
	}

	public interface OnItemChlick {
		void onitemClick(int ostion);
	}

}
