/*
 * Holds the collateral photos already saved for a survey, as one list of PictureInfo with a plain
 * getter and setter.
 */
package com.melrotra.erp.bean.survey;

import com.melrotra.erp.bean.meeting.PictureInfo;

import java.util.List;

/**
 * 已保存的抵押物照片
 */
public class SurveyPic {
    private List<PictureInfo> collateral_img_names;//抵押物照片

    public List<PictureInfo> getCollateral_img_names() {
        return collateral_img_names;
    }

    public void setCollateral_img_names(List<PictureInfo> collateral_img_names) {
        this.collateral_img_names = collateral_img_names;
    }
}
