/*
 * Base for screens that have no window title. Each instance registers with MmSApplication in
 * onCreate and is removed in onDestroy. It gives the same "bundle" navigation helpers,
 * loading/error/empty views through LoadViewHelper, and default network callbacks. The Volley
 * string path runs through onResponse(String), which hides dialogs and parses a BaseBean. It then
 * sends status 200 to onResponse(BaseBean), status 500 to a toast and status500, and other
 * statuses except 2000 to onErrorResponse(). Volley failures show an error toast and call the same
 * onErrorResponse() hook, so subclasses override the no-argument hooks rather than the listener
 * methods.
 */
package com.melrotra.merchantmanage.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melrotra.Constants;
import com.melrotra.merchantmanage.R;
import com.melrotra.merchantmanage.interfaces.IResponseListener;
import com.melrotra.merchantmanage.ui.dialog.LoadingDialog;
import com.melrotra.merchantmanage.utils.LoadViewHelper;
import com.melrotra.merchantmanage.utils.LogUtils;
import com.melrotra.merchantmanage.utils.PromptManager;

import java.io.File;

/**
 * 所有Activity的基类
 */
@SuppressLint("NewApi")
public abstract class BaseMcActivity extends FragmentActivity implements IResponseListener, View.OnClickListener,
        Response.Listener<String>, Response.ErrorListener {

    /**
     * Public, static and mutable, so one value is shared by every activity that reads it.
     */
    public static int REQUST_CODE = 0;
    // 顶部 title点击事件挂在这里
    private LinearLayout layout_back;
    // loading..
    private LoadViewHelper mLoadViewHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this runs before
        // super.onCreate and before any subclass setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Casts getApplication, so the manifest must declare MmSApplication as the application
        // class.
        MmSApplication app = (MmSApplication) getApplication();
        app.addActivity(this);
        mLoadViewHelper = new LoadViewHelper();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MmSApplication app = (MmSApplication) getApplication();
        app.popActivity(this);
    }

    /**
     * Must be called after a layout containing merchant_layout_back and merchant_tv_title has been
     * set, or findViewById returns null and this throws.
     */
    protected void setTitle(String title) {
        layout_back = (LinearLayout) findViewById(R.id.merchant_layout_back);
        TextView tv_title = (TextView) findViewById(R.id.merchant_tv_title);
        tv_title.setText(title);
        layout_back.setOnClickListener(this);
    }

    /**
     * layout_back is only assigned in setTitle, so calling this first throws a
     * NullPointerException.
     */
    protected void hiddLeft() {
        layout_back.setVisibility(View.GONE);
    }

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
     * Skips changeAnimation; with isCloseThis true this activity finishes after starting target.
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

    /**
     * The helpers below forward to the LoadViewHelper made in onCreate; they are only usable after
     * onCreate has run.
     */
    protected void showLoadView(View loadView, View scrollView) {
        mLoadViewHelper.showView(loadView, scrollView);
    }

    protected void showErrorView(View loadView, String show_txt, String btn_txt, android.view.View.OnClickListener listener) {
        mLoadViewHelper.showErrorView(loadView, show_txt, btn_txt, listener);
    }

    protected void showLoading(View loadView, String txt) {
        mLoadViewHelper.showLoading(loadView, txt);
    }

    protected void showEmptyView(View loadView, String show_txt, String btn_txt, android.view.View.OnClickListener listener) {
        mLoadViewHelper.showEmpty(loadView, show_txt, btn_txt, listener);
    }

    protected void restoreView(View mLoadView) {
        mLoadViewHelper.restore(mLoadView);
    }

    protected void showToast(String text) {
        MmSApplication.showToast(text);
    }

    /** 网络请求接口 */
    @Override
    public void onProgress(int what, long countSize, long currentSize) {
    }

    @Override
    public void onRetry(int what, int status) {
    }

    /**
     * Default only closes the progress dialog; subclasses override to consume entity.
     */
    @Override
    public void onSuccess(int what, int status, BaseBean entity) {
        PromptManager.closeProgressDialog();
    }

    @Override
    public void onFail(int what, int status, AppException e) {
        // Shows the exception message as a toast, e.g. newHttpException produces the network-error
        // text.
        PromptManager.closeProgressDialog();
        MmSApplication.showToast(e.getMessage());
    }

    @Override
    public void onClick(View v) {
        // The title back area, wired in setTitle, closes the screen and then runs the animation
        // hook.
        if (v.getId() == R.id.merchant_layout_back) {
            finish();
            changeAnimation();
        }
    }

    @Override
    public void onSuccess(int what, int status, File file) {

    }

    @Override
    public void onFail(int what, int status, AppException e, File file) {

    }

    @Override
    public void onResponse(String response) {
        // Dialogs are hidden before any parsing so that every outcome, including the error
        // branches, leaves none showing.
        LogUtils.i("HyLog", "服务器返回的数据" + response);
        LoadingDialog.hideDlg(this);
        PromptManager.closeProgressDialog();
        if (!isFinishing()) {
            PromptManager.closeProgressDialog();
        }
        // An empty or null body goes to the same hook as an unknown status.
        if (TextUtils.isEmpty(response)) {
            onErrorResponse();
        } else {
            // fastjson maps response_status, result_info and data by name; malformed JSON throws
            // here and nothing below runs.
            BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
            // status 2000 is ignored here
            if (baseBean.getResponse_status() != 2000) {
                if (baseBean.getResponse_status() == 200) {
                    onResponse(baseBean);
                } else if (baseBean.getResponse_status() == 500) {
                    PromptManager.showToast(getApplicationContext(), baseBean.getResult_info());
                    // After the server's result_info is toasted, subclasses can react in
                    // status500.
                    status500();
                } else {
                    // Any other status, e.g. 404, goes to onErrorResponse(); no message is shown
                    // for it.
                    onErrorResponse();
                }
            }
        }
    }

    protected void status500() {

    }

    /**
     * Network-level failure: shows the Volley message, or a default text when it is empty, then
     * calls the same hook used for bad statuses.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        LoadingDialog.hideDlg(this);
        if (TextUtils.isEmpty(error.getMessage())) {
            PromptManager.showErrorToast(this, "获取数据出错！");
        } else {
            PromptManager.showErrorToast(this, error.getMessage());
        }
        LogUtils.i(Constants.LOG_TAG, "请求失败onErrorResponse");
        this.onErrorResponse();
        PromptManager.closeProgressDialog();
    }

    /**
     * Success hook for status 200; baseBean.getData() is still the raw payload string.
     */
    protected void onResponse(BaseBean baseBean) {

    }

    /**
     * Shared failure hook for empty bodies, unknown statuses and Volley errors.
     */
    protected void onErrorResponse() {

    }

}
