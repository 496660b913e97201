/*
 * Holds a degree range and a list of PieItemBean entries as public mutable fields with no
 * accessors.
 */
package com.melrotra.erp.bean;

import java.util.ArrayList;
import java.util.List;

public class SpaceAreaInfo {
    public SpaceAreaInfo() {
    }

    public SpaceAreaInfo(float mbeginDegree, float mendDegree) {
    		this.beginDegree = mbeginDegree;
    		this.endDegree  = mendDegree;
    }
    
	/**
	 * Each instance gets its own new list, and the two-argument constructor sets only the degrees,
	 * leaving this list empty.
	 */
	public List<PieItemBean> mListPieItems = new ArrayList<PieItemBean>();
	public int curItemIndex = 0;
	public int curDegreeStart = 0;
	public float beginDegree = 0;
	public float endDegree = (float) 0;


}
