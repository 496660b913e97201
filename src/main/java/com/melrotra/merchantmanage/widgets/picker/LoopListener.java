/*
 * Callback that LoopView invokes with the new index after a drag.
 */
package com.melrotra.merchantmanage.widgets.picker;

/**
 * 滚轮选中项变化的回调
 */
public interface LoopListener {
    void onItemSelect(int item);
}
