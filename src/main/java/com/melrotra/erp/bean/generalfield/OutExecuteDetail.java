/*
 * Holds the executed result of an outing: a system number, actual start and back times, distance
 * travelled, a finish flag, a result description and the online photo list img_info. It is
 * Serializable and has only accessors. OutExecute keeps one of these next to its own start and
 * back times, and no code here keeps the two pairs in step.
 */
package com.melrotra.erp.bean.generalfield;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OutExecuteDetail implements Serializable
{
	private String system_number;
	private String start_time;
	private String back_time;
	/**
	 * Kept as text, so no number parsing or unit is applied here.
	 */
	private String true_total_distance;
	/**
	 * An int flag with no range check; it reads 0 when never set.
	 */
	private int is_finish;
	private String work_result_description;

	public String getSystem_number()
	{
		return system_number;
	}

	public void setSystem_number(String system_number)
	{
		this.system_number = system_number;
	}

	public String getStart_time()
	{
		return start_time;
	}

	public void setStart_time(String start_time)
	{
		this.start_time = start_time;
	}

	public String getBack_time()
	{
		return back_time;
	}

	public void setBack_time(String back_time)
	{
		this.back_time = back_time;
	}

	public String getTrue_total_distance()
	{
		return true_total_distance;
	}

	public void setTrue_total_distance(String true_total_distance)
	{
		this.true_total_distance = true_total_distance;
	}

	public int getIs_finish()
	{
		return is_finish;
	}

	public void setIs_finish(int is_finish)
	{
		this.is_finish = is_finish;
	}

	public String getWork_result_description()
	{
		return work_result_description;
	}

	public void setWork_result_description(String work_result_description)
	{
		this.work_result_description = work_result_description;
	}

	/**
	 * 线上照片
	 */
	private List<PhotoDetail> img_info = new ArrayList<PhotoDetail>();

	/**
	 * Returns the stored list itself; since the field starts as an empty list, reading it before
	 * setImg_info gives an empty list rather than null.
	 */
	public List<PhotoDetail> getImg_info()
	{
		return img_info;
	}

	public void setImg_info(List<PhotoDetail> img_info)
	{
		this.img_info = img_info;
	}

}
