/*
 * Holds one meeting execution record as a plain serializable bean: identifiers, meeting type,
 * check status, start and end times, a summary, and a list of PicBigType photo groups. Each
 * accessor only reads or writes one field, with no validation or conversion, so times stay in
 * whatever string format the caller supplies.
 */
package com.melrotra.erp.bean.meeting;

import java.io.Serializable;
import java.util.List;

public class ExecuteDetail implements Serializable {
    private int id;
    private String system_number ;
    private int user_id;
    private String meet_type;
    private String check_status;
    private String start_time;
    private String end_time;
    /**
     * Serializing this object also writes each PicBigType in the list, so that class must stay
     * Serializable.
     */
    private List<PicBigType> pic_list;
    private String meet_summary;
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
    public int getUser_id() {
        return user_id;
    }
    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
    public String getMeet_type() {
        return meet_type;
    }
    public void setMeet_type(String meet_type) {
        this.meet_type = meet_type;
    }
    public String getCheck_status() {
        return check_status;
    }
    public void setCheck_status(String check_status) {
        this.check_status = check_status;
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
    /**
     * Returns the stored list itself, so edits made by the caller change this record.
     */
    public List<PicBigType> getPic_list() {
        return pic_list;
    }
    public void setPic_list(List<PicBigType> pic_list) {
        this.pic_list = pic_list;
    }
    public String getMeet_summary() {
        return meet_summary;
    }
    public void setMeet_summary(String meet_summary) {
        this.meet_summary = meet_summary;
    }


}
