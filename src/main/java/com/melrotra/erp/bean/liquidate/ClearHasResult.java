/*
 * Bundles the outcome recorded for one schedule entry: user and schedule ids as strings, amounts
 * in a ClearTypeInfo, per-method values in a ClearTypes, an int result, and two PictureInfo lists.
 * Getters return the stored references and setters keep the caller's references, so changing a
 * returned list changes this bean.
 */
package com.melrotra.erp.bean.liquidate;

import com.melrotra.erp.bean.meeting.PictureInfo;

import java.io.Serializable;
import java.util.List;

public class ClearHasResult implements Serializable {
    private String user_id;//业务员
    private String id;//日程id
    private ClearTypeInfo type_info;//清收类型
    /**
     * Serializing this class succeeds only when the list object and every PictureInfo in it are
     * serializable; otherwise writeObject throws NotSerializableException.
     */
    private List<PictureInfo> photos;//现场图片
    private int execute_result;//执行结果
    private List<PictureInfo> promise_img_names;//承诺书凭证
    private ClearTypes types;//清收方式

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getExecute_result() {
        return execute_result;
    }

    public void setExecute_result(int execute_result) {
        this.execute_result = execute_result;
    }

    public ClearTypes getTypes() {
        return types;
    }

    public void setTypes(ClearTypes types) {
        this.types = types;
    }

    public ClearTypeInfo getType_info() {
        return type_info;
    }

    public void setType_info(ClearTypeInfo type_info) {
        this.type_info = type_info;
    }

    public List<PictureInfo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PictureInfo> photos) {
        this.photos = photos;
    }

    public List<PictureInfo> getPromise_img_names() {
        return promise_img_names;
    }

    public void setPromise_img_names(List<PictureInfo> promise_img_names) {
        this.promise_img_names = promise_img_names;
    }
}
