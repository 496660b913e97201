/*
 * Supplies, for each list position, the resource id of its swipe layout.
 */
package com.melrotra.erp.view.swipelayout;

public interface SwipeAdapterInterface {
   public int getSwipeLayoutResourceId(int position);
}
