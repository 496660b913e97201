/*
 * Describes one picture entry: id, image url, place, time, description and line_distance. It is
 * Serializable and has plain getters and setters only. Every value except id is a String, so
 * nothing here parses times or distances.
 */
package com.melrotra.erp.bean.generalfield;

import java.io.Serializable;

public class OutExecutePicInfo implements Serializable
{
	/**
	 * An int that reads 0 when never set.
	 */
	private int id;
	private String img_url;
	private String img_place;
	private String img_time;
	private String description;
	private String line_distance;

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public String getImg_url()
	{
		return img_url;
	}

	public void setImg_url(String img_url)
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

}
