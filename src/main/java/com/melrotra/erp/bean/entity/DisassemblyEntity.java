/*
 * Holds one DisassemblyBean for a list row; the getter returns the same reference the setter
 * stored, so changes to that bean show through the wrapper.
 */
package com.melrotra.erp.bean.entity;

import com.melrotra.erp.bean.DisassemblyBean;
import java.io.Serializable;

/**
 * 拆装单列表项
 */
public class DisassemblyEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private DisassemblyBean disassemblyInfo;

	public DisassemblyBean getDisassemblyInfo() {
		return disassemblyInfo;
	}

	public void setDisassemblyInfo(DisassemblyBean disassemblyInfo) {
		this.disassemblyInfo = disassemblyInfo;
	}
}
