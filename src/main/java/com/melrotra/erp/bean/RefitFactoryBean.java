/*
 * Serializable type with no fields apart from its serial version constant.
 */
package com.melrotra.erp.bean;

import java.io.Serializable;

/**
 * 改装厂信息
 */
public class RefitFactoryBean implements Serializable {
	private static final long serialVersionUID = 1L;
}
