/*
 * Holds one repair record as a mutable bean: its number, time span, check status, numbered
 * operator, time and reject-reason fields, a nested RepairDetail, and a local list of PicRepair
 * items. It also carries local-save state: a local row ID and a JSON snapshot string.
 * restoreCurJson uses fastjson to turn that snapshot back into a new Outrepair, so setCurJson must
 * have been called first. The current object is left untouched.
 */
package com.melrotra.erp.bean.outrepair;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Outrepair implements Serializable {

    /**
     * Equals the fully qualified class name. Being static, it is not part of any instance's
     * serialized state.
     */
    public static final String KEY = Outrepair.class.getName();

    /**
     * Record ID, kept apart from localID. As an int it reads 0 until set.
     */
    private int id;

    private String system_number;

    private String start_time;

    private String end_time;

    /**
     * Stored as text, so any check of the status compares strings, not numbers.
     */
    private String check_status;

    private String operate_person_3;

    private String operate_time_4;

    private String operate_person_4;

    private String reject_reason_8;// 驳回原因

    private String reject_reason_4;

    private String operate_person_name_3;

    private String operate_person_name_4;

    private int total;

    private String operate_time_8;

    // 提交人

    private String operate_person_name_8;

    private String operate_person_name_2;
    /**
     * Null until set, so code reading getRepairDetail().getX() must check it first.
     */
    private RepairDetail repairDetail;

    /**
     * 本地已提交多次的ID，也是数据库表的ID
     */
    private int localID;

    /**
     * 每时每刻保存的json数据
     */
    private String curJson;

    /**
     * 本地保存对象，有时候需要取出来来修改一下json里面的内容
     */
    private List<PicRepair> localPicList = new ArrayList<PicRepair>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSystem_number() {
        return system_number;
    }

    public void setSystem_number(String system_number) {
        this.system_number = system_number;
    }

    public String getCheck_status() {
        return check_status;
    }

    public void setCheck_status(String check_status) {
        this.check_status = check_status;
    }

    public String getOperate_person_3() {
        return operate_person_3;
    }

    public void setOperate_person_3(String operate_person_3) {
        this.operate_person_3 = operate_person_3;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getOperate_time_4() {
        return operate_time_4;
    }

    public void setOperate_time_4(String operate_time_4) {
        this.operate_time_4 = operate_time_4;
    }

    public String getOperate_person_4() {
        return operate_person_4;
    }

    public void setOperate_person_4(String operate_person_4) {
        this.operate_person_4 = operate_person_4;
    }

    public String getReject_reason_8() {
        return reject_reason_8;
    }

    public void setReject_reason_8(String reject_reason_8) {
        this.reject_reason_8 = reject_reason_8;
    }

    public String getReject_reason_4() {
        return reject_reason_4;
    }

    public void setReject_reason_4(String reject_reason_4) {
        this.reject_reason_4 = reject_reason_4;
    }

    public String getOperate_person_name_3() {
        return operate_person_name_3;
    }

    public void setOperate_person_name_3(String operate_person_name_3) {
        this.operate_person_name_3 = operate_person_name_3;
    }

    public String getOperate_person_name_4() {
        return operate_person_name_4;
    }

    public void setOperate_person_name_4(String operate_person_name_4) {
        this.operate_person_name_4 = operate_person_name_4;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getOperate_time_8() {
        return operate_time_8;
    }

    public void setOperate_time_8(String operate_time_8) {
        this.operate_time_8 = operate_time_8;
    }

    public String getOperate_person_name_8() {
        return operate_person_name_8;
    }

    public void setOperate_person_name_8(String operate_person_name_8) {
        this.operate_person_name_8 = operate_person_name_8;
    }

    public String getOperate_person_name_2() {
        return operate_person_name_2;
    }

    public void setOperate_person_name_2(String operate_person_name_2) {
        this.operate_person_name_2 = operate_person_name_2;
    }

    public RepairDetail getRepairDetail() {
        return repairDetail;
    }

    public void setRepairDetail(RepairDetail repairDetail) {
        this.repairDetail = repairDetail;
    }

    public int getLocalID() {
        return localID;
    }

    public void setLocalID(int localID) {
        this.localID = localID;
    }

    public String getCurJson() {
        return curJson;
    }

    public void setCurJson(String curJson) {
        this.curJson = curJson;
    }

    /**
     * Returns the live list, not a copy, so a caller's edits change this object. It starts as an
     * empty ArrayList and is only null after setLocalPicList(null).
     */
    public List<PicRepair> getLocalPicList() {
        return localPicList;
    }

    /**
     * Replaces the reference without copying, so this object and the caller then share one list.
     */
    public void setLocalPicList(List<PicRepair> localPicList) {
        this.localPicList = localPicList;
    }

    /**
     * Parses curJson into a new Outrepair, mapping JSON keys to the snake_case setters: key
     * system_number goes to setSystem_number. The receiver is not changed, so callers must use the
     * returned object. It reflects the text passed to the last setCurJson call, not later edits to
     * this object's fields.
     */
    public Outrepair restoreCurJson() {
        Outrepair bean = JSON.parseObject(curJson, Outrepair.class);
        return bean;
    }

}
