/*
 * Response envelope holding a numeric status, a result message and the payload as an unparsed
 * string that callers parse on their own. It is Serializable with a fixed version id, and toString
 * prints all three fields.
 */
package com.melrotra.erp.bean;

import java.io.Serializable;

public class BaseBean implements Serializable
{

    /**
     * A fixed version id keeps earlier serialized instances readable after compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Derived from the fully qualified class name, so moving or renaming the class changes this
     * key.
     */
    public static final String KEY = BaseBean.class.getName();

    private int response_status;
    private String result_info;
    private String data;

    public int getResponse_status()
    {
        return response_status;
    }

    public void setResponse_status(int response_status)
    {
        this.response_status = response_status;
    }

    public String getResult_info()
    {
        return result_info;
    }

    public void setResult_info(String result_info)
    {
        this.result_info = result_info;
    }

    public String getData()
    {
        return data;
    }

    public void setData(String data)
    {
        this.data = data;
    }

    @Override
    public String toString()
    {
        return "BaseBean [response_status=" + response_status + ", result_info=" + result_info + ", data=" + data + "]";
    }

}
