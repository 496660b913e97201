/*
 * Fragment base giving navigation helpers that start an activity class with an optional Bundle
 * stored under the extra key "bundle". The first two helpers then call the changeAnimation hook,
 * which is empty here and meant for subclasses to override. The third helper skips that hook and
 * can finish the host activity. All of them use getActivity, so the fragment must be attached when
 * they are called.
 */
package com.melrotra.merchantmanage.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Fragment基类
 */
public class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * A null bundle adds no extra, so the target should treat the "bundle" extra as optional.
     */
    protected void changeView(@SuppressWarnings("rawtypes") Class target, Bundle bundle) {
        Intent intent = new Intent(getActivity(), target);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
        changeAnimation();
    }

    /**
     * The result comes back through this fragment's onActivityResult with requestCode.
     */
    protected void changeViewForResult(@SuppressWarnings("rawtypes") Class target, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), target);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivityForResult(intent, requestCode);
        changeAnimation();
    }

    /**
     * Unlike the other two helpers, this one does not call changeAnimation; with isCloseThis true
     * it finishes the host activity right after starting the target.
     */
    protected void changeView(@SuppressWarnings("rawtypes") Class target, Bundle bundle, boolean isCloseThis) {
        Intent intent = new Intent(getActivity(), target);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
        if (isCloseThis)
            getActivity().finish();
    }

    /**
     * Hook called after a start; empty here.
     */
    protected void changeAnimation() {

    }

    @Override
    public void onClick(View v) {
        
    }
}
