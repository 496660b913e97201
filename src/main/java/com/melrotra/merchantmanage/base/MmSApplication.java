/*
 * An Application subclass that stores itself in a static field during onCreate, so the static
 * showToast can reach a Context. It also keeps a list of activities that callers add and remove.
 */
package com.melrotra.merchantmanage.base;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.LinkedList;
import java.util.List;

/**
 * 绩效子应用的 Application 基类：Activity 栈管理与全局吐司。
 * BaseMcActivity 把 getApplication() 转成本类，所以应用的 Application 须继承本类。
 */
public class MmSApplication extends Application {
    /**
     * This stays null until onCreate runs, and until then showToast does nothing.
     */
    private static MmSApplication sApplication;
    /**
     * Activities stay here until popActivity removes them; LinkedList.remove drops only the first
     * matching entry.
     */
    private final List<Activity> mActivityStack = new LinkedList<Activity>();

    @Override
    public void onCreate() {
        super.onCreate();
        sApplication = this;
    }

    /**
     * 显示吐司（空文字不显示）
     */
    public static void showToast(String text) {
        // Null text is skipped too, because TextUtils.isEmpty treats it as empty.
        if (sApplication != null && !TextUtils.isEmpty(text)) {
            Toast.makeText(sApplication, text, Toast.LENGTH_SHORT).show();
        }
    }

    public void addActivity(Activity activity) {
        mActivityStack.add(activity);
    }

    public void popActivity(Activity activity) {
        if (activity != null) {
            mActivityStack.remove(activity);
        }
    }
}
