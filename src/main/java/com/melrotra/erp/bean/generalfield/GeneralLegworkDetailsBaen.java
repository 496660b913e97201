/*
 * Holds the planned details of one outing as plain mutable fields: car use, plate, planned cost
 * and mileage, planned departure and return times, remark, destination and reason. It extends
 * BaseBean and adds no logic of its own. Each getter returns the stored field and each setter
 * overwrites it without checks, so values are whatever the caller or a deserializer supplies.
 * OutExecute keeps one of these as its detail.
 */
package com.melrotra.erp.bean.generalfield;

import com.melrotra.erp.bean.BaseBean;

public class GeneralLegworkDetailsBaen extends BaseBean
{
	/**
	 * Stored as an int with no range check, so any value is accepted; a field never set reads 0.
	 */
	private int use_car;
	private String license_plate;
	/**
	 * plan_cost is a double that defaults to 0.0, while plan_mileage beside it is kept as text, so
	 * mileage is never parsed or validated here.
	 */
	private double plan_cost;
	private String plan_mileage;
	/**
	 * Both planned times are plain strings; nothing here parses them or checks that the return
	 * time falls after the departure time.
	 */
	private String plan_outset_time;
	private String plan_return_time;
	private String remark;
	private String destination;
	private String out_reason;
	public String getOut_reason()
	{
		return out_reason;
	}
	public void setOut_reason(String out_reason)
	{
		this.out_reason = out_reason;
	}
	public String getDestination()
	{
		return destination;
	}
	public void setDestination(String destination)
	{
		this.destination = destination;
	}
	public String getPlan_return_time()
	{
		return plan_return_time;
	}
	public void setPlan_return_time(String plan_return_time)
	{
		this.plan_return_time = plan_return_time;
	}
	public String getPlan_outset_time()
	{
		return plan_outset_time;
	}
	public void setPlan_outset_time(String plan_outset_time)
	{
		this.plan_outset_time = plan_outset_time;
	}
	public String getPlan_mileage()
	{
		return plan_mileage;
	}
	public void setPlan_mileage(String plan_mileage)
	{
		this.plan_mileage = plan_mileage;
	}
	public double getPlan_cost()
	{
		return plan_cost;
	}
	public void setPlan_cost(double plan_cost)
	{
		this.plan_cost = plan_cost;
	}
	public String getLicense_plate()
	{
		return license_plate;
	}
	public void setLicense_plate(String license_plate)
	{
		this.license_plate = license_plate;
	}
	public int getUse_car()
	{
		return use_car;
	}
	public void setUse_car(int use_car)
	{
		this.use_car = use_car;
	}
	public String getRemark()
	{
		return remark;
	}
	public void setRemark(String remark)
	{
		this.remark = remark;
	}

}
