/*
 * Serializable holder that pairs a user's information with that user's permission data, each read
 * and replaced through plain getters and setters.
 */
package com.melrotra.erp.newly.bean.entity;

import com.melrotra.erp.bean.ModuleBean;
import com.melrotra.erp.bean.UserBean;

import java.io.Serializable;

/**
 * 描述 UserBean 和ModuleBean 的实体
 *
 */

public class ModuleEntity implements Serializable{
    private UserBean user_info;//用户信息
    private ModuleBean purview;//权限信息
    /**
     * Both fields stay null until a setter runs, since no constructor fills them.
     */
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
