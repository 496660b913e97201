/*
 * Generic click callback carrying position, a type code and the row's item.
 */
package com.melrotra.erp.adapter;

/**
 * 自定义点击接口
 * 
 * 
 */
public interface IOnClickItemLister<T> {
	void onItemClick(int position, int type, T Tf);
}
