/*
 * Orders SortBean entries by their sort-letter strings, placing "@" before everything and "#"
 * after everything.
 */
package com.melrotra.merchantmanage.utils;

import com.melrotra.merchantmanage.base.SortBean;

import java.util.Comparator;

/**
 * 按首字母排序成员："@" 排最前，"#" 排最后，其余按字母顺序
 */
public class PinyinComparator implements Comparator<SortBean> {

	@Override
	public int compare(SortBean o1, SortBean o2) {
		// Equal letters return 0 first, so two "@" or two "#" entries tie. Otherwise "B" vs "#"
		// gives -1, and "A" vs "C" falls through to string comparison.
		if (o1.getSortLetters().equals(o2.getSortLetters())) {
			return 0;
		} else if (o1.getSortLetters().equals("@") || o2.getSortLetters().equals("#")) {
			return -1;
		} else if (o1.getSortLetters().equals("#") || o2.getSortLetters().equals("@")) {
			return 1;
		} else {
			return o1.getSortLetters().compareTo(o2.getSortLetters());
		}
	}
}
