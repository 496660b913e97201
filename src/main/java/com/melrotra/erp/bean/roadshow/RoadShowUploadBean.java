/*
 * Extends the waypoint picture bean with a list of upload results. The setter keeps the caller's
 * list reference rather than a copy.
 */
package com.melrotra.erp.bean.roadshow;

import com.melrotra.erp.bean.UploadFileResultBean;

import java.util.List;

public class RoadShowUploadBean extends RoadShowWayPointPicBean {
	private List<UploadFileResultBean> pic_save_list;

	public List<UploadFileResultBean> getPic_save_list() {
		return pic_save_list;
	}

	public void setPic_save_list(List<UploadFileResultBean> mUploadedFile) {
		this.pic_save_list = mUploadedFile;
	}

}
