/*
 * Orders SortBean items by sort letters using plain string comparison, with "#" after every other
 * value; two "#" compare equal, and a null letter compares as the text "null".
 */
package com.melrotra.erp.utils;

import com.melrotra.erp.bean.SortBean;

import java.util.Comparator;

/**
 * 按首字母排序，"#"排在最后
 */
public class PinyinComparator implements Comparator<SortBean> {

	@Override
	public int compare(SortBean o1, SortBean o2) {
		String l1 = o1.getSortLetters();
		String l2 = o2.getSortLetters();
		if ("#".equals(l1) && !"#".equals(l2)) {
			return 1;
		} else if ("#".equals(l2) && !"#".equals(l1)) {
			return -1;
		}
		return String.valueOf(l1).compareTo(String.valueOf(l2));
	}
}
