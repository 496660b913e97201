package com.melrotra.erp.view.wheel;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies item views to a wheel. As with a list adapter, convertView may be a recycled view to
 * reuse, and registered observers are told when the data changes.
 */
public interface WheelViewAdapter {
    /**
     *  获得条目view
     */
	View getItem(int index, View convertView, ViewGroup parent);
	
	/**
	 * Gets items count
	 * @return the count of wheel items
	 */
	int getItemsCount();
	
	/**
	 * Gets an empty wheel item
	 * return the view of empty wheel item
	 */
	View getEmptyItem(View convertView, ViewGroup parent);

	/**
     * Register an observer that is called when changes happen to the data used by this adapter.
     */
	void registerDataSetObserver(DataSetObserver observer);

	/**
	 * Unregister an observer that has previously been registered with this adapter via registerDataSetObserver
	 */
	void unregisterDataSetObserver(DataSetObserver observer);

}
