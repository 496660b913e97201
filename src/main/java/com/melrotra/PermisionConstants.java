/*
 * Holds the integer codes for the app's permissions and menu entries, one public static final int
 * each, with a Chinese Javadoc label naming its module or list. The constants are grouped by
 * module: a base code comes first, then the codes for that module's approval, execution and done
 * lists. The groups are not sorted by value. Several groups number their roles in steps of one,
 * for example GENERALFIELD runs from 510 to 514 for base, apply, apply approval, execute and done.
 * MEETING, SURVERY, OUTCLEAR and PROSPECT follow the same pattern, while ROADSHOW uses 63, 66, 67,
 * 70 and 71.
 */
package com.melrotra;

/**
 * Every field is a compile-time constant, so Java copies its value into each class that reads it;
 * a changed number takes effect in those classes only after they are recompiled. The codes are
 * distinct except that ACCESSORIES_OUT_BUY, ACCESSORIES_PURCHASE_TOW and ACCESSORIES_OUT_BUY_TWO
 * all hold 247, so a comparison with any one of them also matches the other two. Codes from
 * different modules interleave, for example ROADSHOW 63, CAR_PURCHASE 64, CAR_CHANGE 65 and
 * ROADSHOW_APPLY 66, so a new value must be checked against the whole class, not just its
 * neighbours.
 */
public class PermisionConstants {

	/**
	 * 按揭-----8
	 */
	public static final int ANCHORED = 175;
	/**
	 * 按揭审批列表
	 */
	public static final int ANCHORED_APPROVAL_LIST = 177;
	/**
	 * 按揭审批已办列表
	 */
	public static final int ANCHORED_OVER_APPROVAL_LIST = 180;

	/**
	 * 保险-----15
	 */
	public static final int INSURE = 192;
	/**
	 * 补录保险审批
	 */
	public static final int INSURE_APPROVAL = 194;
	/**
	 * 补录保险已办审批
	 */
	public static final int INSURE_OVER_APPROVAL = 197;

	/**
	 * 理赔-----16
	 */
	public static final int COMPENSATE = 209;
	/**
	 * 理赔处理审批列表
	 */
	public static final int COMPENSATE_HANDLE_APPROVAL = 212;
	/**
	 * 待诉讼理赔审批列表
	 */
	public static final int COMPENSATE_LITIGATION_APPROVAL = 218;
	/**
	 * 理赔结果审批列表
	 */
	public static final int COMPENSATE_RESULT_APPROVAL = 221;
	/**
	 * 小额理赔审批列表
	 */
	public static final int COMPENSATE_LITTLE_OVER_APPROVAL = 224;
	/**
	 * 理赔赎车审批
	 */
	public static final int COMPENSATE_OUTPALY_APPROVAL = 226;

	/**
	 * 短借-----17
	 */
	public static final int SHORT_BORROW = 228;
	/**
	 * 短借审批
	 */
	public static final int SHORT_BORROW_APPROVAL = 231;

	/**
	 * 预算----18
	 */
	public static final int BUDGET = 203;
	/**
	 * 预算审批列表
	 */
	public static final int BUDGET_APPROVAL = 206;

	/**
	 * 配件采购
	 */
	public static final int ACCESSORIES_PURCHASE = 239;
	/**
	 * 添加出库审批
	 */
	public static final int ACCESSORIES_OUT_BUY = 247;
	/**
	 * 配件采购审批列表
	 */
	public static final int ACCESSORIES_PURCHASE_TOW = 247;
	/**
	 * 出库审批列表
	 */
	public static final int ACCESSORIES_OUT_BUY_TWO = 247;

	/**
	 * 配件丢失审批列表
	 */
	public static final int ACCESSORIES_LOSE = 280;
	/**
	 * 盘点-----修改盘库审批列表
	 */
	public static final int MODIFY_INVENTY = 278;

	/**
	 * 配件丢失审批列表
	 */
	public static final int ACCESSORIES_LOSE_TWO = 282;

	/**
	 * 车辆调价审批列表
	 */
	public static final int MODIFY_PRICE = 285;
	/**
	 * 配件调价审批列表
	 */
	public static final int MODIFY_PRICE_TWO = 287;

/**
	 * 银行-----23
	 */
	public static final int BANK = 294;

	// 返款模块
	/**
	 * 首次返款审批列表
	 */
	public static final int PUSH_MONEY_APPROVAL = 300;
	/**
	 * 重富渡客返款审批
	 */
	public static final int NEW_WEALTHY_FAMILY = 302;
	/**
	 * 重富渡客返款支付审批
	 */
	public static final int NEW_WEALTHY_FAMILY_PAY_APPROVAL = 304;
	/**
	 * 年审办理返款审批
	 */
	public static final int CAR_YEAR_CHECK = 309;
	/**
	 * 年审待支付申请
	 */
	public static final int CAR_YEAR_CHECK_PAY_APPROVAL = 311;
	/**
	 * 信息审批
	 */
	public static final int NEW_INFO_APPROVAL = 307;
	/**
	 * 年审保险信息审批
	 */
	public static final int CAR_YEAR_CHECK_INFO_APPROVAL = 314;

	/**
	 * GPS安装------27
	 */
	public static final int GPS_INSTALL = 415;
	/**
	 * 交接审批------28
	 */
	public static final int HANDING_OVER_APPROVAL = 417;
	/**
	 * 清算------29
	 */
	public static final int CLEARING = 548;
	/**
	 * 清算------信息审批列表
	 */
	public static final int CLEARING_APPROVAL = 552;
	/**
	 * 清算------处理审批列表
	 */
	public static final int CLEARING_HANDLE_APPROVAL = 556;
	/**
	 * 清算------处理结果审批列表
	 */
	public static final int CLEARING_HANDLE_APPROVAL_RESULT = 558;
	/**
	 * 清算------处理结果审批已办列表
	 */
	public static final int CLEARING_RESULT_APPROVAL = 559;

	/**
	 * outRepair---30
	 * **/
	public static final int OUTREPAIR = 581;

	/**执行列表*/
	public static final int OUTREPAIR_EXE=582;
	/**已办列表*/
	public static final int OUTREPAIR_OVER_APPROVAL=583;
	/**
	 * 留存-----31
	 */
	public static final int GENERALFIELD = 510;
	/**
	 * 申请登记人
	 */
	public static final int GENERALFIELD_APPLY = 511;
	/**
	 * 申请审批人
	 */
	public static final int GENERALFIELD_APPLY_APPROVAL = 512;
	/**
	 * 执行人
	 */
	public static final int GENERALFIELD_EXE = 513;
	/**
	 * 已办人
	 */
	public static final int GENERALFIELD_OVER_APPROVAL = 514;

	/**
	 * 展销-----32
	 */
	public static final int PROSPECT = 516;
	/**
	 * 申请登记人
	 */
	public static final int PROSPECT_APPLY = 517;
	/**
	 * 申请审批人
	 */
	public static final int PROSPECT_APPLY_APPROVAL = 518;
	/**
	 * 执行人
	 */
	public static final int PROSPECT_EXE = 519;
	/**
	 * 已办人
	 */
	public static final int PROSPECT_OVER_APPROVAL = 520;
	/**
	 * 外清-----33
	 */
	public static final int OUTCLEAR = 461;
	/**
	 * 申请登记人
	 */
	public static final int OUTCLEAR_APPLY = 462;
	/**
	 * 申请审批人
	 */
	public static final int OUTCLEAR_APPLY_APPROVAL = 463;
	/**
	 * 执行人
	 */
	public static final int OUTCLEAR_EXE = 464;
	/**
	 * 已办人
	 */
	public static final int OUTCLEAR_OVER_APPROVAL = 465;

	/**
	 * 勘察-----34
	 */
	public static final int SURVERY = 399;
	/**
	 * 申请登记人
	 */
	public static final int SURVERY_APPLY = 400;
	/**
	 * 申请审批人
	 */
	public static final int SURVERY_APPLY_APPROVAL = 401;
	/**
	 * 执行人
	 */
	public static final int SURVERY_EXE = 402;
	/**
	 * 已办人
	 */
	public static final int SURVERY_OVER_APPROVAL = 403;
	/**
	 * 按揭-----35
	 */
	public static final int MORTGAGE = 407;
	/**
	 * 出款登记人和审批登记
	 */
	public static final int MORTGAGE_OUTMONEY_APPROVAL = 410;
	/**
	 * 提车登记人
	 */
	public static final int MORTGAGE_GETCAR_APPROVAL = 413;

	/**
	 * 露演-----36
	 */
	public static final int ROADSHOW = 63;
	/**
	 * 露演申请登记人
	 */
	public static final int ROADSHOW_APPLY = 66;
	/**
	 * 露演申请审批人
	 */
	public static final int ROADSHOW_APPLY_APPROVAL = 67;
	/**
	 * 露演执行人
	 */
	public static final int ROADSHOW_EXE = 70;
	/**
	 * 露演已办人
	 */
	public static final int ROADSHOW_OVER_APPLY = 71;
	/**
	 * 会议-----37
	 */
	public static final int MEETING = 126;
	/**
	 * 会议申请登记人
	 */
	public static final int MEETING_APPLY = 127;
	/**
	 * 会议申请审批人
	 */
	public static final int MEETING_APPLY_APPROVAL = 128;
	/**
	 * 会议执行人
	 */
	public static final int MEETING_EXE = 129;
	/**
	 * 会议已办人
	 */
	public static final int MEETING_OVER_APPROVAL = 130;
	/**
	 * 购车-----38
	 */
	public static final int CAR_PURCHASE = 64;
	/**
	 * 订车-----39
	 */
	public static final int CAR_ORDER_APPROVAL = 69;
	/**
	 * 采购合同使用审批 -----40
	 */
	public static final int CAR_CONTRACT_APPROVAL = 79;
	/**
	 * 购车审批-----41
	 */
	public static final int CAR_BUY = 114;
	/**
	 * 调车-----42
	 */
	public static final int CAR_CHANGE = 65;
	/**
	 * 调车审批-----43
	 */
	public static final int CAR_CHANGE_APPRVOAL = 88;
	/**
	 * 调车已办审批-----44
	 */
	public static final int CAR_CHANGE_OVER_APPRVOAL = 91;
	/**
	 * 借车-----45
	 */
	public static final int CAR_BORROW = 92;
	/**
	 * 借车审批-----46
	 */
	public static final int CAR_BORROW_APPROVAL = 94;
	/**
	 * 借车归-----47
	 */
	public static final int CAR_BORROW_TOBACK = 97;
	/**
	 * 证件领用 14
	 */
	public static final int CERTIFICATE_CHANGE = 103;
	/**
	 * 证件领用审批
	 */
	public static final int CERTIFICATE_CHANGE_APPROVAL = 105;
	/**
	 * 证件领用已办审批
	 */
	public static final int CERTIFICATE_CHANGE_OVER_APPROVAL = 107;
	/**
	 * 拆车 ---21
	 */
	public static final int CAR_DISASSEMBLY = 108;
	/**
	 * 拆车申请审批列表
	 */
	public static final int DISASSEMBLY_APPROVAL = 110;
	/**
	 * 退车处理审批列表
	 */
	public static final int DISASSEMBLY_RECOVERY_APPROVAL = 113;

	/**
	 * 车辆直卖入 22
	 */
	public static final int DIRECT_DEAL = 121;
	/**
	 * 车辆直卖入审批列表
	 */
	public static final int DIRECT_DEAL_APPROVAL = 123;

	/**
	 * 退车 18
	 */
	public static final int CAR_SELL = 36;

	/**
	 * 退车审批列表
	 */
	public static final int CAR_SELL_APPLY_APPROVAL_LIST = 40;

	/**
	 * 退车已办列表
	 */
	public static final int CAR_SELL_OVER_APPROVAL_LIST = 42;

	/**
	 * 退车申请列表
	 */
	public static final int CAR_SELL_APPLY_LIST = 39;

	/**
	 * 退车执行列表
	 */
	public static final int CAR_SELL_EXE_LIST = 41;
	/**回访*/
	public static final int RETURNVISIT = 43;

}
