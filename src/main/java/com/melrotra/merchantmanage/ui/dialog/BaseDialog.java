package com.melrotra.merchantmanage.ui.dialog;

import android.content.Context;

/**
 * 对话框基类，与 ERP 的 com.melrotra.erp.ui.dialog.BaseDialog 相同
 */
public abstract class BaseDialog extends com.melrotra.erp.ui.dialog.BaseDialog {

    public BaseDialog(Context context) {
        super(context);
    }

    /**
     * 同 windowDeploy(int, int, int)：宽高 -1 铺满，-2 包裹内容
     */
    protected void windowDeploy(float width, float height, int gravity) {
        windowDeploy((int) width, (int) height, gravity);
    }
}
