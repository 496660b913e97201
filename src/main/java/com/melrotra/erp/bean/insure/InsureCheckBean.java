/*
 * Declares an empty subclass of BaseBean that adds no fields or behavior of its own.
 */
package com.melrotra.erp.bean.insure;

import com.melrotra.erp.bean.BaseBean;

public class InsureCheckBean extends BaseBean {
}
