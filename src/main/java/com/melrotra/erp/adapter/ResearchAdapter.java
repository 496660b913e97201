package com.melrotra.erp.adapter;

/**
 * 调查列表适配器：ResearchActivity 只声明了这个字段，没有创建它，所以这里没有成员。
 */
public class ResearchAdapter {
}
