/*
 * Plain mutable data holder: each of its fifteen private fields has one getter that returns it and
 * one setter that overwrites it, with no other logic, so instances are filled and read field by
 * field. Nothing is computed, checked or shared between fields. A new instance holds 0 in the two
 * int fields, 0.0f in the eleven float fields and null in the two String fields until they are
 * set.
 */
package com.melrotra.erp.bean;

import java.io.Serializable;

/**
 * 搅拌车参数
 * 
 * 
 */
public class StirMixBean implements Serializable {
	/**
	 * Like every field here it is a primitive, so an id that was never set reads as 0 and cannot
	 * be told apart from a real 0.
	 */
	private int id;
	/**
	 * Stored exactly as given; nothing in this class checks that the value matches any other
	 * record's id.
	 */
	private int uprefitId;
	/**
	 * The length, width and height floats carry no unit here, so callers must agree on one;
	 * setters store negative, zero or NaN values unchanged.
	 */
	private float carLength;
	private float carWidth;
	private float carHeight;
	private float carriageLength;
	private float carriageWidth;
	private float carriageHeight;
	private float wheelDistanceBefore;
	private float wheelDistanceBack;
	private float packBottomThick;
	private float packEdgeThick;
	/**
	 * Free text with no format rules; getCaseMaterial returns null until setCaseMaterial is
	 * called.
	 */
	private String caseMaterial;
	private float guacheDlgd;
	private String guacheNx;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getUprefitId() {
		return uprefitId;
	}

	public void setUprefitId(int uprefitId) {
		this.uprefitId = uprefitId;
	}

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

	public float getGuacheDlgd() {
		return guacheDlgd;
	}

	public void setGuacheDlgd(float guacheDlgd) {
		this.guacheDlgd = guacheDlgd;
	}

	public String getGuacheNx() {
		return guacheNx;
	}

	public void setGuacheNx(String guacheNx) {
		this.guacheNx = guacheNx;
	}

}
