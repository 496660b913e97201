/*
 * Serializable pair of a mobile method name and a display title. Because no serialVersionUID is
 * declared, Java computes one from the class's structure, so changing its fields changes that id.
 */
package com.melrotra.erp.bean;

import java.io.Serializable;

public class AuthBean implements Serializable {

    private String mobileMethodName;
    private String mobileTitle;

    public String getMobileMethodName() {
        return mobileMethodName;
    }

    public void setMobileMethodName(String mobileMethodName) {
        this.mobileMethodName = mobileMethodName;
    }

    public String getMobileTitle() {
        return mobileTitle;
    }

    public void setMobileTitle(String mobileTitle) {
        this.mobileTitle = mobileTitle;
    }
}
