/*
 * Describes one part used in a refit as String properties with plain accessors, and RefitBean
 * holds a list of these in fitting_parts. It implements Serializable, and every field is a String.
 */
package com.melrotra.erp.bean.car;

import java.io.Serializable;

public class RefitFittingBean implements Serializable {


    private String id;
    private String refit_supplier_name;
    private String modify_type;
    private String refit_way;
    private String modify_fitting_name;
    /**
     * The modified size and old_fitting_size are separate texts; nothing compares or converts
     * them.
     */
    private String modify_fitting_size;
    private String old_fitting_size;
    /**
     * Defaults to "0.00", so a part whose cost was never set reads as that string, not null;
     * neither class adds this value into RefitBean's fitting_total_cost.
     */
    private String fitting_cost = "0.00";

    /**
     * Stored apart from modify_fitting_name; setting one does not change the other.
     */
    private String new_fitting_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRefit_supplier_name() {
        return refit_supplier_name;
    }

    public void setRefit_supplier_name(String refit_supplier_name) {
        this.refit_supplier_name = refit_supplier_name;
    }

    public String getModify_type() {
        return modify_type;
    }

    public void setModify_type(String modify_type) {
        this.modify_type = modify_type;
    }

    public String getRefit_way() {
        return refit_way;
    }

    public void setRefit_way(String refit_way) {
        this.refit_way = refit_way;
    }

    public String getModify_fitting_name() {
        return modify_fitting_name;
    }

    public void setModify_fitting_name(String modify_fitting_name) {
        this.modify_fitting_name = modify_fitting_name;
    }

    public String getModify_fitting_size() {
        return modify_fitting_size;
    }

    public void setModify_fitting_size(String modify_fitting_size) {
        this.modify_fitting_size = modify_fitting_size;
    }

    public String getOld_fitting_size() {
        return old_fitting_size;
    }

    public void setOld_fitting_size(String old_fitting_size) {
        this.old_fitting_size = old_fitting_size;
    }

    public String getFitting_cost() {
        return fitting_cost;
    }

    /**
     * Assigns the given string directly, so null replaces the "0.00" default and no numeric format
     * is checked.
     */
    public void setFitting_cost(String fitting_cost) {
        this.fitting_cost = fitting_cost;
    }

    public String getNew_fitting_name() {
        return new_fitting_name;
    }

    public void setNew_fitting_name(String new_fitting_name) {
        this.new_fitting_name = new_fitting_name;
    }

}
