/*
 * Serializable holder that pairs a road show system_number with its RoadShowApplyListBean, a
 * picture category and a list of pictures, all set and read through plain accessors.
 */
package com.melrotra.erp.database.newdatas;

import com.melrotra.erp.bean.meeting.PicBigType;
import com.melrotra.erp.bean.meeting.PictureInfo;
import com.melrotra.erp.bean.roadshow.RoadShowApplyListBean;

import java.io.Serializable;
import java.util.List;


public class RoadShowData implements Serializable {
    private String system_number;
    private RoadShowApplyListBean bean;
    
    public String getSystem_number() {
        return system_number;
    }

    public void setSystem_number(String system_number) {
        this.system_number = system_number;
    }

    public RoadShowApplyListBean getBean() {
        return bean;
    }

    public void setBean(RoadShowApplyListBean bean) {
        this.bean = bean;
    }

    public PicBigType getBigType() {
        return bigType;
    }

    public void setBigType(PicBigType bigType) {
        this.bigType = bigType;
    }

    public List<PictureInfo> getImageBeanList() {
        return imageBeanList;
    }

    public void setImageBeanList(List<PictureInfo> imageBeanList) {
        this.imageBeanList = imageBeanList;
    }
    /**
     * Picture category and pictures; both stay null until their setters run, since no constructor
     * fills them.
     */
    private PicBigType bigType;
    private List<PictureInfo> imageBeanList;
}
