/*
 * Shows customers in a list grouped by letter, with a header above the first row of each letter
 * and a divider line on the others. Sections are identified by the character code of each record's
 * sortLetters. getPositionForSection finds a section's first row by a linear scan, and makeView
 * compares that result with the current position to decide which row gets the header. An optional
 * position-keyed map turns on the checkboxes and marks the selected rows. Row clicks go to the
 * OnItemChlick listener.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.melrotra.erp.bean.SortBean;
import com.melrotra.erp.ui.R;

import java.util.List;
import java.util.Map;

public class SortAdapter extends ErpBaseAdapter<SortBean> implements SectionIndexer {

    /**
     * Keys are list positions: a non-null value checks that row's box, and a null map hides all
     * checkboxes.
     */
    private Map<Integer, SortBean> mapCheck;

    public void setOnItemChlick(OnItemChlick onItemChlick) {
        this.onItemChlick = onItemChlick;
    }

    private OnItemChlick onItemChlick;

    public SortAdapter(Context mContext, List<SortBean> mList) {
        super(mContext, mList);
    }

    public void setMapCheck(Map<Integer, SortBean> mapCheck) {
        this.mapCheck = mapCheck;
        // Refreshes immediately, so the new checked state is drawn without any further call.
        notifyDataSetChanged();
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     */
    public void updateListView(List<SortBean> list) {
        // The list reference is replaced, not copied, and all rows are redrawn from it.
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // Returns the character code of the first letter, for example "B..." gives 66. sortLetters
        // must be non-empty, or charAt(0) throws.
        return mList.get(position).getSortLetters().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Scans from the top, so the cost grows with the list size, and makeView runs this scan on
        // every bind. Example: letters A, B, B with section 66 returns 1, and a letter not present
        // returns -1.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = mList.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 提取英文的首字母，非英文字母用#代替。
     *
     * @param str
     * @return
     */
    private String getAlpha(String str) {
        // Trims, takes the first character and upper-cases it: " zhang" gives "Z" and "3rd" gives
        // "#". A blank or empty string makes substring throw.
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
    protected View makeView(int position, View view, ViewGroup parent) {
        final SortBean sortBean = mList.get(position);
        if (view == null) {
            view = View.inflate(mContext, R.layout.client_item, null);
        }
        // This id comes from com.melrotra.R, while the other ids come from the ui package's R.
        TextView tvTitle = BaseViewHolder.get(view, com.melrotra.R.id.title);
        TextView tvLetter = BaseViewHolder.get(view, R.id.catalog);
        CheckBox cb_defautaddress = BaseViewHolder.get(view, R.id.cb_defautaddress);
        View v_line = BaseViewHolder.get(view, R.id.v_line);
        LinearLayout linelayout = BaseViewHolder.get(view, R.id.linelayout);
        // The listener is rebuilt on each bind so that it captures this row's position and record;
        // without a listener, clicks do nothing.
        linelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemChlick != null)
                    onItemChlick.onitemClick(position, sortBean);
            }
        });
        // 根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);

        // 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (position == getPositionForSection(section)) {
            tvLetter.setVisibility(View.VISIBLE);
            v_line.setVisibility(View.GONE);
            // The header shows the whole sortLetters string, not only its first character.
            tvLetter.setText(sortBean.getSortLetters());
        } else {
            tvLetter.setVisibility(View.GONE);
            v_line.setVisibility(View.VISIBLE);
        }
        if (mapCheck != null) {
            cb_defautaddress.setVisibility(View.VISIBLE);
            // The checked state is set both ways, because a recycled CheckBox would otherwise keep
            // the previous row's state.
            if (mapCheck.get(position) != null) {
                cb_defautaddress.setChecked(true);
            } else {
                cb_defautaddress.setChecked(false);
            }
        } else {
            cb_defautaddress.setVisibility(View.GONE);
        }
        tvTitle.setText(sortBean.getCustomer_name());
        return view;
    }

    public interface OnItemChlick {
        /**
         * Receives the clicked row's position together with its record.
         */
        void onitemClick(int position, SortBean sortBean);
    }
}
