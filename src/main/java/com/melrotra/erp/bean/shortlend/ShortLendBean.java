package com.melrotra.erp.bean.shortlend;

import java.io.Serializable;

/**
 * 短借列表项（列表行只显示布局，不读取字段）
 */
public class ShortLendBean implements Serializable {
}
