/*
 * Declares an empty type with no fields or methods.
 */
package com.melrotra.erp.bean.meeting;

public class PicSmallType {
}
