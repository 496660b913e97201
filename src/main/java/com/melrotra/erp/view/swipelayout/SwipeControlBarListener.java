/*
 * Reports a click with a control id, list position and attached data object.
 */
package com.melrotra.erp.view.swipelayout;

public interface SwipeControlBarListener {
    public void onSwipeItemClick(int ControlId, int position,Object data);
}
