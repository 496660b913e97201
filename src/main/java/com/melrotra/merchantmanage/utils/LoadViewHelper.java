/*
 * Swaps the content of a given container view for a loading, error or empty layout, or any
 * supplied view, and puts the original back on request. Each container gets one IViewCallBack, a
 * ViewGroupLayout created on first use and cached in a map keyed by the view, so repeated calls
 * for the same container reuse the same helper. restore resets the container through that helper
 * and drops the cache entry, so the next show call starts with a new helper.
 */
package com.melrotra.merchantmanage.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrotra.merchantmanage.R;
import com.melrotra.merchantmanage.interfaces.IViewCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * 替换viewGoup的实现内容为加载对应的状态下的view
 */
public class LoadViewHelper {


    //储存处理每一个页面的helper,因为ViewGroupLayout里保存关于view的信息因此为了回复加载时候的配置信息
    //这个集合每一个容器对于相对应的的LoadHelper viewGroup-->LoadingHelper
    private Map<Object, IViewCallBack> map_helperCache = new HashMap<Object, IViewCallBack>();

    /**
     * Inflates the error layout through the container's helper, fills in its text and button, then
     * shows it; listener receives the button tap.
     */
    public void showErrorView(View view, String errorText, String buttonText, View.OnClickListener listener){

        IViewCallBack mHelper = setBeLoadView(view);

        View layout = mHelper.inflate(R.layout.load_error);
        //设置文字
        TextView textView1 = (TextView) layout.findViewById(R.id.textView1);
        textView1.setText(errorText);
        //设置按钮
        Button button = (Button) layout.findViewById(R.id.button1);
        button.setText(buttonText);
        button.setOnClickListener(listener);
        //加载到行局控件
        mHelper.showLayout(layout);

    }

    /**
     * Follows the same steps as showErrorView, but with the empty layout.
     */
    public void showEmpty(View view, String errorText, String buttonText, View.OnClickListener listener){

        IViewCallBack mHelper = setBeLoadView(view);

        View layout = mHelper.inflate(R.layout.load_empty);
        //设置文字
        TextView textView1 = (TextView) layout.findViewById(R.id.textView1);
        textView1.setText(errorText);
        //设置按钮
        Button button = (Button) layout.findViewById(R.id.button1);
        button.setText(buttonText);
        button.setOnClickListener(listener);
        //加载到行局控件
        mHelper.showLayout(layout);
    }



    /***
     * 显示一个View
     * @param beLoadView 需要被加载View的父容器(viewGroup)
     * @param showView 显示的view
     */
    public void showView(View beLoadView,View showView){
        IViewCallBack mHelper = setBeLoadView(beLoadView);

        mHelper.showLayout(showView);
    }

    /***
     * 显示一个loading
     * @param view
     * @param loadText
     */
    public void showLoading(final View view, String loadText){
        IViewCallBack mHelper = setBeLoadView(view);

        View layout = mHelper.inflate(R.layout.load_loading);
        //设置图片动画
        final ImageView progressBar1 = (ImageView) layout.findViewById(R.id.progressBar1);
        TextView textView1 = (TextView) layout.findViewById(R.id.textView1);
        //加载动画
        final Animation animation = AnimationUtils.loadAnimation(layout.getContext(), R.anim.rote_anmin);

        //匀速的插补器
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        //为图片添加动画
        progressBar1.post(new Runnable() {
            @Override
            public void run() {
                progressBar1.startAnimation(animation);
            }
        });
        //设置文字
        textView1.setText(loadText);
        //显示共用layout
        mHelper.showLayout(layout);

    }

    /**
     * Despite its name, this only looks up or creates the helper for view; a view seen for the
     * first time gets a new ViewGroupLayout that stays cached until restore.
     */
    private IViewCallBack setBeLoadView(View view) {
        IViewCallBack helper;
        if (!map_helperCache.containsKey(view)){
            helper = new ViewGroupLayout(view);
            map_helperCache.put(view, helper);
        }else{
            helper = map_helperCache.get(view);
        }
        return helper;
    }

    /***
     * 恢复原view
     * @param view 需要恢复的view
     */
    public void restore(View view) {

        // If view has no cached helper, one is created here only to be reset and then removed.
        IViewCallBack mHelper = setBeLoadView(view);
        mHelper.resetView();
        map_helperCache.remove(view);
    }
}
