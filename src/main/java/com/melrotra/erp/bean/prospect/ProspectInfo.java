/*
 * Mutable holder for one prospect record: an id, planned and actual times, a status string, a
 * total count and operator data grouped by numeric suffix. Every member is a plain accessor;
 * nothing is computed or checked, and the class does not implement Serializable.
 */
package com.melrotra.erp.bean.prospect;

public class ProspectInfo {

    private int id;
    /**
     * Suffix 1 carries only a person name. Suffixes 2 and 4 each carry a person name, a time and a
     * reject reason, and there is no suffix 3 group. Getters and setters are matched by suffix, so
     * swapping _2 and _4 would silently mix the groups.
     */
    private String operate_person_name_1;
    /**
     * Planned and actual set-off times are separate strings, and neither is filled from the other.
     */
    private String plan_set_off_time;
    private String set_off_time;
    private String return_back_time;

    private String operate_person_name_2;
    private String operate_time_2;
    private String reject_reason_2;
    /**
     * Kept as a raw string; this class enforces no set of allowed values.
     */
    private String check_status;//状态

    private String operate_person_name_4;
    private String operate_time_4;
    private String reject_reason_4;
    /**
     * Plain int, 0 until set; nothing here ties it to the other fields or counts anything.
     */
    private int total;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOperate_person_name_1() {
        return operate_person_name_1;
    }

    public void setOperate_person_name_1(String operate_person_name_1) {
        this.operate_person_name_1 = operate_person_name_1;
    }

    public String getPlan_set_off_time() {
        return plan_set_off_time;
    }

    public void setPlan_set_off_time(String plan_set_off_time) {
        this.plan_set_off_time = plan_set_off_time;
    }

    public String getSet_off_time() {
        return set_off_time;
    }

    public void setSet_off_time(String set_off_time) {
        this.set_off_time = set_off_time;
    }

    public String getReturn_back_time() {
        return return_back_time;
    }

    public void setReturn_back_time(String return_back_time) {
        this.return_back_time = return_back_time;
    }

    public String getOperate_person_name_2() {
        return operate_person_name_2;
    }

    public void setOperate_person_name_2(String operate_person_name_2) {
        this.operate_person_name_2 = operate_person_name_2;
    }

    public String getOperate_person_name_4() {
        return operate_person_name_4;
    }

    public void setOperate_person_name_4(String operate_person_name_4) {
        this.operate_person_name_4 = operate_person_name_4;
    }

    public String getOperate_time_2() {
        return operate_time_2;
    }

    public void setOperate_time_2(String operate_time_2) {
        this.operate_time_2 = operate_time_2;
    }

    public String getOperate_time_4() {
        return operate_time_4;
    }

    public void setOperate_time_4(String operate_time_4) {
        this.operate_time_4 = operate_time_4;
    }

    public String getCheck_status() {
        return check_status;
    }

    public void setCheck_status(String check_status) {
        this.check_status = check_status;
    }

    public String getReject_reason_2() {
        return reject_reason_2;
    }

    public void setReject_reason_2(String reject_reason_2) {
        this.reject_reason_2 = reject_reason_2;
    }

    public String getReject_reason_4() {
        return reject_reason_4;
    }

    public void setReject_reason_4(String reject_reason_4) {
        this.reject_reason_4 = reject_reason_4;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
