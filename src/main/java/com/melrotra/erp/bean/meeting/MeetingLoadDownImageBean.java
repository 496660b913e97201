/*
 * Holds a picture's saved images as plain URL strings. setData copies type, time, address and
 * description from a MeetingUploadBean, then builds the URL list from that bean's list_image
 * images through setPicList.
 */
package com.melrotra.erp.bean.meeting;

import com.melrotra.erp.bean.ImageBean;
import com.melrotra.erp.bean.MeetingImageBean;

import java.util.ArrayList;
import java.util.List;

public class MeetingLoadDownImageBean extends MeetingImageBean {

    private static final long serialVersionUID = 1L;
    // 已保存图片地址
    private List<String> pic_save_list;
    public static final String KEY = "com.melrotra.erp.bean.meeting.MeetingLoadDownImageBean";

    /**
     * @return the pic_save_list
     */
    public List<String> getPic_save_list() {
        return pic_save_list;
    }

    /**
     * Builds a new list holding each image's getImgUrl value in input order. An empty input gives
     * an empty list, while a null input throws NullPointerException.
     */
    public void setPicList(final List<ImageBean> mLisImageBeans) {

        List<String> mList = new ArrayList<String>();
        for (ImageBean image : mLisImageBeans) {
            mList.add(image.getImgUrl());
        }
        this.pic_save_list = mList;
    }

    /**
     * @param pic_save_list the pic_save_list to set
     */
    public void setPic_save_list(List<String> pic_save_list) {
        this.pic_save_list = pic_save_list;
    }

    public void setData(MeetingUploadBean uploadBean) {
        this.setPic_type(uploadBean.getPic_type());
        this.setPic_time(uploadBean.getPic_time());
        this.setPic_address(uploadBean.getPic_address());
        this.setDescription(uploadBean.getDescription());
        this.setPicList(uploadBean.list_image);
    }
}
