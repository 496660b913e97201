package com.melrotra.merchantmanage.utils;

/**
 * 加载框与吐司，与 ERP 的 com.melrotra.erp.utils.PromptManager 相同
 */
public class PromptManager extends com.melrotra.erp.utils.PromptManager {

}
