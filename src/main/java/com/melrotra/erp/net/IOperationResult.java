/*
 * Callback reporting an operation's success flag, URL and response body.
 */
package com.melrotra.erp.net;

public interface IOperationResult {
	public void operationResult(boolean bSuccess, String url,
			String responseBody2);
}
