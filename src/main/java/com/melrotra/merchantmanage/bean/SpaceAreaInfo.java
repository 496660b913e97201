/*
 * Holds one angular range from beginDegree to endDegree, along with the pie items placed in it and
 * the current starting item index and starting degree.
 */
package com.melrotra.merchantmanage.bean;

import java.util.ArrayList;
import java.util.List;

public class SpaceAreaInfo {

	public List<PieItemBean> mListPieItems = new ArrayList<PieItemBean>();

	/**
	 * 当前item起始index
	 */
	public int curItemIndex = 0;
	/**
	 * 当前起始角度
	 */
	public int curDegreeStart = 0;

	public float beginDegree = 0;
	public float endDegree = 0;

	public SpaceAreaInfo(float beginDegree, float endDegree) {
		this.beginDegree = beginDegree;
		this.endDegree = endDegree;
	}

	public SpaceAreaInfo() {
	}
}
