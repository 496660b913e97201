/*
 * Lazily created singleton around an ICU transliterator that turns Chinese characters into pinyin,
 * drops the tone marks and lowercases the result.
 */
package com.melrotra.erp.utils;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音
 */
public class CharacterParser {
	private static CharacterParser instance;
	private final Transliterator transliterator;

	private CharacterParser() {
		transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
	}

	public static synchronized CharacterParser getInstance() {
		if (instance == null) {
			instance = new CharacterParser();
		}
		return instance;
	}

	/**
	 * 返回小写拼音，字与字之间不留空格，例如"张三" → "zhangsan"
	 */
	public String getSelling(CharSequence chs) {
		if (chs == null) {
			return "";
		}
		// Spaces are removed from the whole result, including any in the input, so "Li Si" also
		// becomes "lisi".
		return transliterator.transliterate(chs.toString()).replace(" ", "");
	}
}
