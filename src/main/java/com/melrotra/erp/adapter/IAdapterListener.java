/*
 * Reports a click inside a row: position, a type value and view id.
 */
package com.melrotra.erp.adapter;

public interface IAdapterListener {
	void onViewClick(int position, Object type, int id);
}
