/*
 * Carries one photo record in two shapes: img_url for addresses the server returned and
 * pic_save_list for PictureInfo entries taken or saved on the device, with delete and local as int
 * flags beside them. KEY gives a constant name built from the class, usable as a key when the
 * object is passed between screens or stored.
 */
package com.melrotra.erp.bean.generalfield;

import com.melrotra.erp.bean.meeting.PictureInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 外出执行的一张现场照片。服务器返回 img_url，本地拍摄/提交时用 pic_save_list。
 */
public class PhotoDetail implements Serializable
{
	/**
	 * Equals the fully qualified class name, so it is distinct from other classes' keys but
	 * changes if this class is renamed or moved.
	 */
	public static final String KEY = PhotoDetail.class.getName();

	private int id;
	private List<String> img_url;
	private String img_place;
	private String img_time;
	private String description;
	/**
	 * Distance kept as text; nothing here converts or checks it.
	 */
	private String line_distance;
	private List<PictureInfo> pic_save_list;
	/**
	 * 1：已在本地标记删除，等待联网后提交删除
	 */
	private int delete;
	/**
	 * 1：离线时本地保存的照片
	 */
	private int local;

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public List<String> getImg_url()
	{
		return img_url;
	}

	public void setImg_url(List<String> img_url)
	{
		this.img_url = img_url;
	}

	public String getImg_place()
	{
		return img_place;
	}

	public void setImg_place(String img_place)
	{
		this.img_place = img_place;
	}

	public String getImg_time()
	{
		return img_time;
	}

	public void setImg_time(String img_time)
	{
		this.img_time = img_time;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public String getLine_distance()
	{
		return line_distance;
	}

	public void setLine_distance(String line_distance)
	{
		this.line_distance = line_distance;
	}

	public List<PictureInfo> getPic_save_list()
	{
		return pic_save_list;
	}

	public void setPic_save_list(List<PictureInfo> pic_save_list)
	{
		this.pic_save_list = pic_save_list;
	}

	public int getDelete()
	{
		return delete;
	}

	public void setDelete(int delete)
	{
		this.delete = delete;
	}

	public int getLocal()
	{
		return local;
	}

	public void setLocal(int local)
	{
		this.local = local;
	}
}
