package com.melrotra.erp.ui.wage;

import com.melrotra.erp.ui.WebActivity;

/**
 * OA 的 H5 页面（我的绩效），由个人中心打开。
 * 参数同 WebActivity："C_FLAG" 标题（为空时取页面标题），"C_FLAG2" 页面地址。
 */
public class OAWebActivity extends WebActivity {
}
