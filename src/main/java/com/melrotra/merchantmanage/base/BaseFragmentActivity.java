/*
 * Activity base with the same navigation helpers as BaseFragment, but using the activity itself as
 * the Intent context. An optional Bundle travels under the extra key "bundle". changeAnimation is
 * an empty hook run after the first two helpers; the third skips it and may finish this activity.
 */
package com.melrotra.merchantmanage.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * 所有Activity的基类
 */
public class BaseFragmentActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Starts target; receivers read the data with getBundleExtra("bundle"), which is absent when
     * bundle was null.
     */
    protected void changeView(@SuppressWarnings("rawtypes") Class target, Bundle bundle) {
        Intent intent = new Intent(this, target);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
        changeAnimation();
    }

    protected void changeViewForResult(@SuppressWarnings("rawtypes") Class target, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, target);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivityForResult(intent, requestCode);
        changeAnimation();
    }

    /**
     * No changeAnimation call here; isCloseThis true finishes this activity after the start.
     */
    protected void changeView(@SuppressWarnings("rawtypes") Class target, Bundle bundle, boolean isCloseThis) {
        Intent intent = new Intent(this, target);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
        if (isCloseThis)
            finish();
    }

    protected void changeAnimation() {

    }
}
