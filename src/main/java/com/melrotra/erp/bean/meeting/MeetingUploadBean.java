/*
 * Adds a list of upload results to MeetingImageBean. MeetingLoadDownImageBean.setData reads this
 * bean's list_image, not this list.
 */
package com.melrotra.erp.bean.meeting;

import com.melrotra.erp.bean.MeetingImageBean;
import com.melrotra.erp.bean.UploadFileResultBean;

import java.util.List;

public class MeetingUploadBean extends MeetingImageBean {
    private List<UploadFileResultBean> pic_save_list;

    public List<UploadFileResultBean> getPic_save_list() {
        return pic_save_list;
    }

    public void setPic_save_list(List<UploadFileResultBean> pic_save_list) {
        this.pic_save_list = pic_save_list;
    }
}
