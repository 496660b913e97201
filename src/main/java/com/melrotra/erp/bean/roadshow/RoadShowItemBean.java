package com.melrotra.erp.bean.roadshow;

import com.melrotra.erp.bean.BaseBean;

/**
 * 巡展详情Bean
 */
public class RoadShowItemBean extends BaseBean {
}
