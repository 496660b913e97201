/*
 * Posts a runnable through View.postOnAnimation to run on the next animation frame.
 */
package com.melrotra.erp.view.photo;

import android.annotation.TargetApi;
import android.view.View;

@TargetApi(16)
public class SDK16 {
    public static void postOnAnimation(View v, Runnable r){
        v.postOnAnimation(r);
    }
}
