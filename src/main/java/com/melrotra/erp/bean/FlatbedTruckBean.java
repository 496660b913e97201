/*
 * Holds the measurements and case material of a flatbed conversion, identified by uprefit_id. It
 * is a plain Serializable holder of getters and setters with no validation or derived values. With
 * no explicit serialVersionUID, Java derives the version from the class shape, so adding or
 * removing fields changes it.
 */
package com.melrotra.erp.bean;

import java.io.Serializable;

/****
 * 
 * 类的描述: 平板车专属
 * <p/>
 *
 */
public class FlatbedTruckBean implements Serializable {
	/**
	 * The id defaults to 0 when it was never set.
	 */
	private int uprefit_id;// 改装板车id

	public int getUprefit_id() {
		return uprefit_id;
	}

	public void setUprefit_id(int uprefit_id) {
		this.uprefit_id = uprefit_id;
	}

	/**
	 * The overall sizes below have no unit fixed by this class, and each defaults to 0 when unset.
	 */
	private float carLength;// 车辆长
	private float carWidth;// 车辆宽
	private float carHeight;// 车辆高
	/**
	 * The carriage sizes are stored independently of the overall sizes; nothing checks that they
	 * fit inside them.
	 */
	private float carriageLength;// 车厢长
	private float carriageWidth;// 车厢宽
	private float carriageHeight;// 车厢高
	/**
	 * The front and rear axle distances are separate floats, and their sum is not stored.
	 */
	private float wheelDistanceBefore;// 压地轴距前
	private float wheelDistanceBack;// 压地轴距后
	/**
	 * The thickness values have no unit or range check here.
	 */
	private float packBottomThick;// 包底厚
	private float packEdgeThick;// 包边厚
	/**
	 * The material is free text and is null until set.
	 */
	private String caseMaterial;// 箱体材料

	public float getCarLength() {
		return carLength;
	}

	public void setCarLength(float carLength) {
		this.carLength = carLength;
	}

	public float getCarWidth() {
		return carWidth;
	}

	public void setCarWidth(float carWidth) {
		this.carWidth = carWidth;
	}

	public float getCarHeight() {
		return carHeight;
	}

	public void setCarHeight(float carHeight) {
		this.carHeight = carHeight;
	}

	public float getCarriageLength() {
		return carriageLength;
	}

	public void setCarriageLength(float carriageLength) {
		this.carriageLength = carriageLength;
	}

	public float getCarriageWidth() {
		return carriageWidth;
	}

	public void setCarriageWidth(float carriageWidth) {
		this.carriageWidth = carriageWidth;
	}

	public float getCarriageHeight() {
		return carriageHeight;
	}

	public void setCarriageHeight(float carriageHeight) {
		this.carriageHeight = carriageHeight;
	}

	public float getWheelDistanceBefore() {
		return wheelDistanceBefore;
	}

	public void setWheelDistanceBefore(float wheelDistanceBefore) {
		this.wheelDistanceBefore = wheelDistanceBefore;
	}

	public float getWheelDistanceBack() {
		return wheelDistanceBack;
	}

	public void setWheelDistanceBack(float wheelDistanceBack) {
		this.wheelDistanceBack = wheelDistanceBack;
	}

	public float getPackBottomThick() {
		return packBottomThick;
	}

	public void setPackBottomThick(float packBottomThick) {
		this.packBottomThick = packBottomThick;
	}

	public float getPackEdgeThick() {
		return packEdgeThick;
	}

	public void setPackEdgeThick(float packEdgeThick) {
		this.packEdgeThick = packEdgeThick;
	}

	public String getCaseMaterial() {
		return caseMaterial;
	}

	public void setCaseMaterial(String caseMaterial) {
		this.caseMaterial = caseMaterial;
	}
}
