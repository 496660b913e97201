/*
 * Holds the detail of one repair job as a serializable bean: IDs and status, problem text, service
 * place and contact, start and end times, four PicRepair photo slots, trouble picture URLs, two
 * distance values kept as strings, and a list of RepairProject items. It has no logic, and each
 * accessor reads or writes one field. It is reached through Outrepair.getRepairDetail, so fastjson
 * fills it when an Outrepair snapshot is restored.
 */
package com.melrotra.erp.bean.outrepair;

import java.io.Serializable;
import java.util.List;

/**
 * 外修实体类
 */

public class RepairDetail implements Serializable {
    private int id;

    /**
     * Separate from Outrepair's check_status. Setting one does not update the other.
     */
    private String check_status;

    private String trouble_record;

    private String system_number;

    private String problem_description;

    private String serve_place;

    private String repair_linkman_name;

    private String repair_linkman_phone;

    private String start_time;

    private String end_time;

    /**
     * Each of the four photo slots holds one PicRepair or null. No default object is created.
     */
    private PicRepair customer_and_car_img;

    private PicRepair repair_scene_img;

    private PicRepair error_parts_img;

    private PicRepair new_and_old_img;

    /**
     * Text here, while RepairGpsUpLoad holds a float of the same name. Moving a value between them
     * needs parsing, which fails on empty or non-numeric text.
     */
    private String line_distance;

    /**
     * Also text, like line_distance, and it needs the same parsing before any arithmetic.
     */
    private String out_kilometers;

    /**
     * Null until set, unlike Outrepair's localPicList, which starts empty.
     */
    private List<String> trouble_picurl;

    public String getTrouble_record() {
        return trouble_record;
    }

    public void setTrouble_record(String trouble_record) {
        this.trouble_record = trouble_record;
    }

    public String getCheck_status() {
        return check_status;
    }

    public void setCheck_status(String check_status) {
        this.check_status = check_status;
    }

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

    public String getRepair_linkman_name() {
        return repair_linkman_name;
    }

    public void setRepair_linkman_name(String repair_linkman_name) {
        this.repair_linkman_name = repair_linkman_name;
    }

    public String getRepair_linkman_phone() {
        return repair_linkman_phone;
    }

    public void setRepair_linkman_phone(String repair_linkman_phone) {
        this.repair_linkman_phone = repair_linkman_phone;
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

    public String getServe_place() {
        return serve_place;
    }

    public void setServe_place(String serve_place) {
        this.serve_place = serve_place;
    }

    /**
     * Declared among the accessors, but it is an ordinary field that stays null until setProject
     * is called.
     */
    private List<RepairProject> project;

    public List<RepairProject> getProject() {
        return project;
    }

    public void setProject(List<RepairProject> project) {
        this.project = project;
    }

    /**
     * Returns the live list, so a caller's changes show up in this object.
     */
    public List<String> getTrouble_picurl() {
        return trouble_picurl;
    }

    public void setTrouble_picurl(List<String> trouble_picurl) {
        this.trouble_picurl = trouble_picurl;
    }

    public String getProblem_description() {
        return problem_description;
    }

    public void setProblem_description(String problem_description) {
        this.problem_description = problem_description;
    }

    public PicRepair getCustomer_and_car_img() {
        return customer_and_car_img;
    }

    public void setCustomer_and_car_img(PicRepair customer_and_car_img) {
        this.customer_and_car_img = customer_and_car_img;
    }

    public PicRepair getRepair_scene_img() {
        return repair_scene_img;
    }

    public void setRepair_scene_img(PicRepair repair_scene_img) {
        this.repair_scene_img = repair_scene_img;
    }

    public PicRepair getError_parts_img() {
        return error_parts_img;
    }

    public void setError_parts_img(PicRepair error_parts_img) {
        this.error_parts_img = error_parts_img;
    }

    public PicRepair getNew_and_old_img() {
        return new_and_old_img;
    }

    public void setNew_and_old_img(PicRepair new_and_old_img) {
        this.new_and_old_img = new_and_old_img;
    }

    public String getLine_distance() {
        return line_distance;
    }

    public void setLine_distance(String line_distance) {
        this.line_distance = line_distance;
    }

    public String getOut_kilometers() {
        return out_kilometers;
    }

    public void setOut_kilometers(String out_kilometers) {
        this.out_kilometers = out_kilometers;
    }
}
