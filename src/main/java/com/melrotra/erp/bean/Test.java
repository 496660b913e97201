/*
 * Empty class with no fields or methods, so it holds no state.
 */
package com.melrotra.erp.bean;

public class Test {
}
