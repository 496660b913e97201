/*
 * Loads a page address taken from the start bundle into a WebView, shows load progress in a bar
 * and sends back actions through the page history. initView must run before initData, because
 * initData loads the address into the WebView that initView configures. Subclasses can reach the
 * view through the protected webView field.
 */
package com.melrotra.erp.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * H5 页面（报表等）
 * <p>
 * 由 changeView 打开，"bundle" 中 "C_FLAG" 为标题，"C_FLAG2" 为完整的页面地址；
 * 没有地址时直接关闭。标题为空时显示页面自身的标题。
 */
public class WebActivity extends BaseActivity {

	protected WebView webView;
	private ProgressBar progressBar;
	private String title;
	private String url;

	@Override
	@LayoutRes
	public int initLayoutId() {
		return R.layout.act_web;
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void initView() {
		loadingBottonView();
		hideBottomBtn(false, true, true);
		progressBar = (ProgressBar) getView(R.id.web_progress);
		webView = (WebView) getView(R.id.webview);
		WebSettings settings = webView.getSettings();
		// JavaScript and DOM storage are switched on so that script-driven pages can run and keep
		// local data.
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		// 页面内的链接仍在本页打开
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the address here and returning true keeps followed links inside this
				// WebView.
				view.loadUrl(url);
				return true;
			}
		});
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				progressBar.setProgress(newProgress);
				// The bar hides once progress reaches 100 and shows again when a new load reports
				// less.
				progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
			}

			@Override
			public void onReceivedTitle(WebView view, String pageTitle) {
				// A title from the caller wins; the page's own title is used only when the bundle
				// had none.
				if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(pageTitle)) {
					setTitle(pageTitle);
				}
			}
		});
	}

	@Override
	public void initData() {
		Bundle bundle = getIntent().getBundleExtra(BUNDLE_NAME);
		if (bundle != null) {
			title = bundle.getString("C_FLAG");
			url = bundle.getString("C_FLAG2");
		}
		// Without an address the screen closes before it touches the WebView.
		if (TextUtils.isEmpty(url)) {
			finish();
			return;
		}
		// A null title shows as an empty string until the page title arrives.
		setTitle(title == null ? "" : title);
		webView.loadUrl(url);
	}

	public String getUrl() {
		return url;
	}

	/**
	 * 返回键和底部返回：页面能后退时先后退
	 */
	@Override
	protected void onBack() {
		// Each back action steps one page back, and only on the first page does it close the
		// screen.
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
		} else {
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		onBack();
	}

	@Override
	protected void onDestroy() {
		// The WebView is destroyed before the superclass teardown runs.
		if (webView != null) {
			webView.destroy();
		}
		super.onDestroy();
	}
}
