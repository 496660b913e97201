/*
 * Request data for saving collateral photos: the id of the surveyed customer's detail record and
 * the list of photos to store with it.
 */
package com.melrotra.erp.bean.survey;

import com.melrotra.erp.bean.meeting.PictureInfo;

import java.util.List;

/**
 * 保存抵押物照片的提交数据
 */
public class SavePic {
    private int id;//调查客户详情id
    /**
     * The list is null until set.
     */
    private List<PictureInfo> collateral_img_names;//抵押物照片

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<PictureInfo> getCollateral_img_names() {
        return collateral_img_names;
    }

    public void setCollateral_img_names(List<PictureInfo> collateral_img_names) {
        this.collateral_img_names = collateral_img_names;
    }
}
