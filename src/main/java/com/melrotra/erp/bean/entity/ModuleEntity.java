/*
 * Serializable pairing of a UserBean with a ModuleBean, held in two fields behind plain accessors.
 * No serialVersionUID is declared, so Java derives one from the class shape, and any change to the
 * members alters it.
 */
package com.melrotra.erp.bean.entity;

import com.melrotra.erp.bean.ModuleBean;
import com.melrotra.erp.bean.UserBean;

import java.io.Serializable;

/**
 *
 * 功能模块
 *
 */
public class ModuleEntity implements Serializable {

    // 用户信息
    private UserBean user_info;
    // 功能模块
    private ModuleBean purview;

    public UserBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserBean user_info) {
        this.user_info = user_info;
    }

    public ModuleBean getPurview() {
        return purview;
    }

    public void setPurview(ModuleBean purview) {
        this.purview = purview;
    }

}
