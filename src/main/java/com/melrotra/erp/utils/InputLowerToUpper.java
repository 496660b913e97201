/*
 * Shows lowercase ASCII letters as uppercase in a text field: ReplacementTransformationMethod
 * swaps each LOWER character for the UPPER one at the same index, while the stored text keeps its
 * lowercase letters.
 */
package com.melrotra.erp.utils;

import android.text.method.ReplacementTransformationMethod;

/**
 * 输入框小写字母显示为大写
 */
public class InputLowerToUpper extends ReplacementTransformationMethod {
	private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
	private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

	@Override
	protected char[] getOriginal() {
		return LOWER;
	}

	@Override
	protected char[] getReplacement() {
		return UPPER;
	}
}
