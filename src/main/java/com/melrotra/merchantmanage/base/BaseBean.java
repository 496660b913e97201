/*
 * Envelope for a server reply, with a status number, an info text and the payload kept as a raw
 * string. BaseMcActivity fills it with fastjson from the response text and branches on the status.
 */
package com.melrotra.merchantmanage.base;

import java.io.Serializable;

public class BaseBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * BaseMcActivity treats 200 as success and 500 as an error with a message to show, ignores
     * 2000, and sends anything else to its error hook.
     */
    private int response_status;

    private String result_info;

    /**
     * Payload kept unparsed as a String; receivers must parse it into their own types.
     */
    private String data;

    public int getResponse_status() {
        return response_status;
    }

    public void setResponse_status(int response_status) {
        this.response_status = response_status;
    }

    public String getResult_info() {
        return result_info;
    }

    public void setResult_info(String result_info) {
        this.result_info = result_info;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
