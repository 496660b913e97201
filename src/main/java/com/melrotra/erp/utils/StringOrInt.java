/*
 * Converts between a spinner position and its value in a fixed array.
 */
package com.melrotra.erp.utils;

/**设置spinner的位置,为了下次编辑数据时,保存上次的spinner的位置
 * 根据value的值,设置当前spinner对应的固定数组里的哪一项
 */
public class StringOrInt {
	public static int  stringToInt (String[] reasonValue,String value){
		int i=0;
		for (String s : reasonValue) {
			if (value.equals(s)) {
				break;
			}
			i++;
		}
		// Returns the first matching index, or the array length if value is absent; value must not
		// be null.
		return i;
	}
	/**根据spinner的位置,设置当前给该控件设置的数据*/
	public static String  intToString (String[] reasonValue,int i){
		String value = reasonValue[i];
		return value;
	}
}
