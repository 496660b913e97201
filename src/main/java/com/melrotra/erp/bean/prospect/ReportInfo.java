/*
 * Serializable report record that links an id and a detail_id to nine ReportInfoDetail slots, from
 * front through qualification_certificate_img. Each slot is independent and null until set, and it
 * is read or replaced only through its own accessor pair. Nothing checks that any slot is filled,
 * so readers must expect null for any of them.
 */
package com.melrotra.erp.bean.prospect;

import java.io.Serializable;

public class ReportInfo implements Serializable {

    /**
     * id and detail_id are distinct ints, both 0 on a fresh instance; neither is set from the
     * other.
     */
    private int id;
    private int detail_id;
    /**
     * Java serialization writes every slot, so each non-null ReportInfoDetail held here must be
     * serializable at runtime, or writeObject throws NotSerializableException. Null slots are
     * written as null.
     */
    private ReportInfoDetail front;
    private ReportInfoDetail behind;
    private ReportInfoDetail side;
    private ReportInfoDetail damaged_parts;
    private ReportInfoDetail other_loss ;
    private ReportInfoDetail driver_license_img ;
    private ReportInfoDetail driving_license_img ;
    private ReportInfoDetail card_license_img ;
    private ReportInfoDetail qualification_certificate_img ;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDetail_id() {
        return detail_id;
    }

    public void setDetail_id(int detail_id) {
        this.detail_id = detail_id;
    }

    public ReportInfoDetail getFront() {
        return front;
    }

    public void setFront(ReportInfoDetail front) {
        this.front = front;
    }

    public ReportInfoDetail getBehind() {
        return behind;
    }

    public void setBehind(ReportInfoDetail behind) {
        this.behind = behind;
    }

    public ReportInfoDetail getSide() {
        return side;
    }

    public void setSide(ReportInfoDetail side) {
        this.side = side;
    }

    public ReportInfoDetail getDamaged_parts() {
        return damaged_parts;
    }

    public void setDamaged_parts(ReportInfoDetail damaged_parts) {
        this.damaged_parts = damaged_parts;
    }

    public ReportInfoDetail getOther_loss() {
        return other_loss;
    }

    public void setOther_loss(ReportInfoDetail other_loss) {
        this.other_loss = other_loss;
    }

    public ReportInfoDetail getDriver_license_img() {
        return driver_license_img;
    }

    public void setDriver_license_img(ReportInfoDetail driver_license_img) {
        this.driver_license_img = driver_license_img;
    }

    public ReportInfoDetail getDriving_license_img() {
        return driving_license_img;
    }

    public void setDriving_license_img(ReportInfoDetail driving_license_img) {
        this.driving_license_img = driving_license_img;
    }

    public ReportInfoDetail getCard_license_img() {
        return card_license_img;
    }

    public void setCard_license_img(ReportInfoDetail card_license_img) {
        this.card_license_img = card_license_img;
    }

    public ReportInfoDetail getQualification_certificate_img() {
        return qualification_certificate_img;
    }

    public void setQualification_certificate_img(ReportInfoDetail qualification_certificate_img) {
        this.qualification_certificate_img = qualification_certificate_img;
    }
}
