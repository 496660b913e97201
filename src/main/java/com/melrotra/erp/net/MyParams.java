/*
 * Empty public class: it declares no fields, constructors or methods.
 */
package com.melrotra.erp.net;

public class MyParams {

}
