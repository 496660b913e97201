/*
 * Builds the picture upload form by copying location, picture time and description from a
 * RoadShowUploadBean into the inherited fields, and by turning its image objects into a list of
 * their URLs.
 */
package com.melrotra.erp.bean.roadshow;

import com.melrotra.erp.bean.ImageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传巡展/出车图片Bean(上传)/(修改)
 */
public class RoadShowLoadDownBean extends RoadShowWayPointPicBean {
	public static final String KEY = "com.melrotra.erp.bean.roadshow.RoadShowLoadDownBean";
	
    
	private static final long serialVersionUID = 1L;
    private List<String> pic_save_list;

    
    
	public List<String> getPic_save_list() {
		return pic_save_list;
	}

	/**
	 * Replaces pic_save_list with a new list of each image's getImgUrl, in input order. An empty
	 * input gives an empty list, and a null input throws NullPointerException.
	 */
	public void setPicList(List<ImageBean> mLisImageBeans) {
		List<String> mList = new ArrayList<String>();
		for(ImageBean image:mLisImageBeans){
			mList.add(image.getImgUrl());
		}
		this.pic_save_list = mList;
	}
	public void setPic_save_list(List<String> pic_save_list) {
		this.pic_save_list = pic_save_list;
	}


    /**
     * Fills the three inherited fields first, then rebuilds the URL list from
     * uploadBean.list_image.
     */
    public void setData(RoadShowUploadBean uploadBean) {
    	super.setLocation(uploadBean.getLocation());
    	super.setPic_time(uploadBean.getPic_time());
    	super.setDescription(uploadBean.getDescription());
    	setPicList(uploadBean.list_image);
		
	}


	

}
