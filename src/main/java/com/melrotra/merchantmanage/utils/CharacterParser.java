/*
 * Keeps one eagerly created instance and delegates every getSelling call to the erp package's
 * CharacterParser singleton.
 */
package com.melrotra.merchantmanage.utils;

/**
 * 汉字转拼音，转换由 ERP 的 com.melrotra.erp.utils.CharacterParser 完成
 */
public class CharacterParser {
    /**
     * Created at class load, so getInstance needs no locking.
     */
    private static CharacterParser characterParser = new CharacterParser();

    private CharacterParser() {
    }

    public static CharacterParser getInstance() {
        return characterParser;
    }

    /**
     * 返回小写拼音，例如"张三" → "zhangsan"
     */
    public String getSelling(String chs) {
        return com.melrotra.erp.utils.CharacterParser.getInstance().getSelling(chs);
    }
}
