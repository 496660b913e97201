/*
 * Records a change to a vehicle's certificate data: an alteration reason and fee, and before and
 * after values for model, VIN, certificate number, issuing date, chassis, engine, colour,
 * dimensions, servicing total quality and rated carrying capacity. It also holds further
 * certificate details and three lists of image ids. Each before field has a matching after field,
 * and the bean keeps both as independent text with no comparison, copying or validation between
 * them. Accessors are plain reads and writes, so every rule about which values must be present, or
 * how they relate, belongs to the callers.
 */
package com.melrotra.erp.bean.car;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the fields and methods. Any
 * change to this long field list alters it and makes previously serialized instances unreadable.
 */
public class CertificateBean implements Serializable {
    private String id;
    /**
     * vin, car_vin, car_vin_before and car_vin_after are four separate fields, and setting one
     * never changes another. Code that reads a VIN must pick the field its writer actually filled.
     */
    private String vin;
    private String alter_reason;
    /**
     * cost_fee is text, so a value such as "1200.50" must be parsed before any arithmetic. A blank
     * or malformed value is accepted unchanged.
     */
    private String cost_fee;
    /**
     * The suffix-1 person and time pair is set independently of the suffix-3 pair, and nothing
     * orders one before the other or requires both.
     */
    private String operate_person_name_1;
    private String operate_time_1;
    private String car_model_before;
    private String car_model_after;
    private String car_vin_before;
    private String car_vin_after;
    private String certificate_number_before;
    private String certificate_number_after;
    /**
     * issuing_date_before is declared among the chassis fields and its after pair further down.
     * Declaration order has no effect on the accessors, so pairs are matched by name only.
     */
    private String issuing_date_before;
    private String chassis_id_before;
    private String chassis_id_after;
    private String issuing_date_after;
    private String engine_number_before;
    private String engine_number_after;
    /**
     * cabe_ride_number is used as spelled in both the field and accessor names. A mapping that
     * works by property name therefore sees exactly that key.
     */
    private String cabe_ride_number_before;
    private String cabe_ride_number_after;
    private String car_color_before;
    private String car_color_after;
    private String chassis_model_before;
    private String chassis_model_after;
    private String chassis_certificate_number_before;
    private String chassis_certificate_number_after;
    /**
     * The twelve dimension fields cover outside and internal, length, width and height, each
     * before and after. They are text with no unit attached, so comparing a before value with an
     * after value needs both parsed in the same unit.
     */
    private String outside_dimensions_length_before;
    private String outside_dimensions_length_after;
    private String outside_dimensions_width_before;
    private String outside_dimensions_width_after;
    private String outside_dimensions_height_before;
    private String outside_dimensions_height_after;
    private String internal_dimensions_length_before;
    private String internal_dimensions_length_after;
    private String internal_dimensions_width_before;
    private String internal_dimensions_width_after;
    private String internal_dimensions_height_before;
    private String internal_dimensions_height_after;
    /**
     * These fields are also text, so any change check is the caller's job after parsing. For
     * example, after "4800" minus before "4500" gives 300.
     */
    private String servicing_total_quality_before;
    private String servicing_total_quality_after;
    private String rated_carrying_capacity_before;
    private String rated_carrying_capacity_after;
    private String operate_person_name_3;
    private String operate_time_3;
    /**
     * certificate_number sits alongside certificate_number_before and certificate_number_after and
     * is not derived from either of them.
     */
    private String certificate_number;
    private String announcement_periods;
    /**
     * notice_expire_date is text, so an expiry check compares whatever format was stored; the bean
     * offers no date logic.
     */
    private String notice_expire_date;
    private String certificate_custodian;
    private String original_storage_places;
    private String car_vin;
    /**
     * The three image id lists are held by reference and are null until set. Passing the same list
     * instance to two setters makes both getters return one shared object.
     */
    private List<String> vin_alter_img_ids;
    private List<String> nameplate_img_ids;
    private List<String> certificate_img_ids;


    /**
     * Returns null until setId runs, as every String getter in this class does for its own field.
     */
    public String getId() {
        return id;
    }

    /**
     * Any string is accepted, including an empty one, and this bean does not enforce that ids are
     * unique.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getAlter_reason() {
        return alter_reason;
    }

    public void setAlter_reason(String alter_reason) {
        this.alter_reason = alter_reason;
    }

    public String getCost_fee() {
        return cost_fee;
    }

    /**
     * Stores the text verbatim, so "1,200" and "1200" are kept as different values. Normalise them
     * before setting if they will be compared later.
     */
    public void setCost_fee(String cost_fee) {
        this.cost_fee = cost_fee;
    }

    public String getOperate_person_name_1() {
        return operate_person_name_1;
    }

    public void setOperate_person_name_1(String operate_person_name_1) {
        this.operate_person_name_1 = operate_person_name_1;
    }

    public String getOperate_time_1() {
        return operate_time_1;
    }

    public void setOperate_time_1(String operate_time_1) {
        this.operate_time_1 = operate_time_1;
    }

    public String getCar_model_before() {
        return car_model_before;
    }

    /**
     * Each before/after setter writes only its own field. Setting an after value never snapshots
     * the current value into the before field.
     */
    public void setCar_model_before(String car_model_before) {
        this.car_model_before = car_model_before;
    }

    public String getCar_model_after() {
        return car_model_after;
    }

    public void setCar_model_after(String car_model_after) {
        this.car_model_after = car_model_after;
    }

    public String getCar_vin_before() {
        return car_vin_before;
    }

    public void setCar_vin_before(String car_vin_before) {
        this.car_vin_before = car_vin_before;
    }

    public String getCar_vin_after() {
        return car_vin_after;
    }

    public void setCar_vin_after(String car_vin_after) {
        this.car_vin_after = car_vin_after;
    }

    public String getCertificate_number_before() {
        return certificate_number_before;
    }

    public void setCertificate_number_before(String certificate_number_before) {
        this.certificate_number_before = certificate_number_before;
    }

    public String getCertificate_number_after() {
        return certificate_number_after;
    }

    public void setCertificate_number_after(String certificate_number_after) {
        this.certificate_number_after = certificate_number_after;
    }

    /**
     * Both issuing date values are text. Comparing them as strings orders them correctly only when
     * both use one zero-padded year-month-day layout.
     */
    public String getIssuing_date_before() {
        return issuing_date_before;
    }

    public void setIssuing_date_before(String issuing_date_before) {
        this.issuing_date_before = issuing_date_before;
    }

    /**
     * The chassis_id pair is independent of the chassis_model and chassis_certificate_number
     * pairs, and no accessor keeps them consistent.
     */
    public String getChassis_id_before() {
        return chassis_id_before;
    }

    public void setChassis_id_before(String chassis_id_before) {
        this.chassis_id_before = chassis_id_before;
    }

    public String getChassis_id_after() {
        return chassis_id_after;
    }

    public void setChassis_id_after(String chassis_id_after) {
        this.chassis_id_after = chassis_id_after;
    }

    public String getIssuing_date_after() {
        return issuing_date_after;
    }

    public void setIssuing_date_after(String issuing_date_after) {
        this.issuing_date_after = issuing_date_after;
    }

    public String getEngine_number_before() {
        return engine_number_before;
    }

    public void setEngine_number_before(String engine_number_before) {
        this.engine_number_before = engine_number_before;
    }

    public String getEngine_number_after() {
        return engine_number_after;
    }

    public void setEngine_number_after(String engine_number_after) {
        this.engine_number_after = engine_number_after;
    }

    public String getCabe_ride_number_before() {
        return cabe_ride_number_before;
    }

    public void setCabe_ride_number_before(String cabe_ride_number_before) {
        this.cabe_ride_number_before = cabe_ride_number_before;
    }

    public String getCabe_ride_number_after() {
        return cabe_ride_number_after;
    }

    public void setCabe_ride_number_after(String cabe_ride_number_after) {
        this.cabe_ride_number_after = cabe_ride_number_after;
    }

    /**
     * Colours are kept as given, so values that differ only in case or spacing count as unequal
     * under String.equals.
     */
    public String getCar_color_before() {
        return car_color_before;
    }

    public void setCar_color_before(String car_color_before) {
        this.car_color_before = car_color_before;
    }

    public String getCar_color_after() {
        return car_color_after;
    }

    public void setCar_color_after(String car_color_after) {
        this.car_color_after = car_color_after;
    }

    public String getChassis_model_before() {
        return chassis_model_before;
    }

    public void setChassis_model_before(String chassis_model_before) {
        this.chassis_model_before = chassis_model_before;
    }

    public String getChassis_model_after() {
        return chassis_model_after;
    }

    public void setChassis_model_after(String chassis_model_after) {
        this.chassis_model_after = chassis_model_after;
    }

    public String getChassis_certificate_number_before() {
        return chassis_certificate_number_before;
    }

    public void setChassis_certificate_number_before(String chassis_certificate_number_before) {
        this.chassis_certificate_number_before = chassis_certificate_number_before;
    }

    public String getChassis_certificate_number_after() {
        return chassis_certificate_number_after;
    }

    public void setChassis_certificate_number_after(String chassis_certificate_number_after) {
        this.chassis_certificate_number_after = chassis_certificate_number_after;
    }

    /**
     * Returns the text exactly as set, so "6000" and "6.0" are never converted to a common unit
     * here.
     */
    public String getOutside_dimensions_length_before() {
        return outside_dimensions_length_before;
    }

    public void setOutside_dimensions_length_before(String outside_dimensions_length_before) {
        this.outside_dimensions_length_before = outside_dimensions_length_before;
    }

    public String getOutside_dimensions_length_after() {
        return outside_dimensions_length_after;
    }

    public void setOutside_dimensions_length_after(String outside_dimensions_length_after) {
        this.outside_dimensions_length_after = outside_dimensions_length_after;
    }

    public String getOutside_dimensions_width_before() {
        return outside_dimensions_width_before;
    }

    public void setOutside_dimensions_width_before(String outside_dimensions_width_before) {
        this.outside_dimensions_width_before = outside_dimensions_width_before;
    }

    public String getOutside_dimensions_width_after() {
        return outside_dimensions_width_after;
    }

    public void setOutside_dimensions_width_after(String outside_dimensions_width_after) {
        this.outside_dimensions_width_after = outside_dimensions_width_after;
    }

    public String getOutside_dimensions_height_before() {
        return outside_dimensions_height_before;
    }

    public void setOutside_dimensions_height_before(String outside_dimensions_height_before) {
        this.outside_dimensions_height_before = outside_dimensions_height_before;
    }

    public String getOutside_dimensions_height_after() {
        return outside_dimensions_height_after;
    }

    public void setOutside_dimensions_height_after(String outside_dimensions_height_after) {
        this.outside_dimensions_height_after = outside_dimensions_height_after;
    }

    public String getInternal_dimensions_length_before() {
        return internal_dimensions_length_before;
    }

    public void setInternal_dimensions_length_before(String internal_dimensions_length_before) {
        this.internal_dimensions_length_before = internal_dimensions_length_before;
    }

    public String getInternal_dimensions_length_after() {
        return internal_dimensions_length_after;
    }

    public void setInternal_dimensions_length_after(String internal_dimensions_length_after) {
        this.internal_dimensions_length_after = internal_dimensions_length_after;
    }

    public String getInternal_dimensions_width_before() {
        return internal_dimensions_width_before;
    }

    public void setInternal_dimensions_width_before(String internal_dimensions_width_before) {
        this.internal_dimensions_width_before = internal_dimensions_width_before;
    }

    public String getInternal_dimensions_width_after() {
        return internal_dimensions_width_after;
    }

    public void setInternal_dimensions_width_after(String internal_dimensions_width_after) {
        this.internal_dimensions_width_after = internal_dimensions_width_after;
    }

    public String getInternal_dimensions_height_before() {
        return internal_dimensions_height_before;
    }

    public void setInternal_dimensions_height_before(String internal_dimensions_height_before) {
        this.internal_dimensions_height_before = internal_dimensions_height_before;
    }

    public String getInternal_dimensions_height_after() {
        return internal_dimensions_height_after;
    }

    public void setInternal_dimensions_height_after(String internal_dimensions_height_after) {
        this.internal_dimensions_height_after = internal_dimensions_height_after;
    }

    public String getServicing_total_quality_before() {
        return servicing_total_quality_before;
    }

    public void setServicing_total_quality_before(String servicing_total_quality_before) {
        this.servicing_total_quality_before = servicing_total_quality_before;
    }

    public String getServicing_total_quality_after() {
        return servicing_total_quality_after;
    }

    public void setServicing_total_quality_after(String servicing_total_quality_after) {
        this.servicing_total_quality_after = servicing_total_quality_after;
    }

    public String getRated_carrying_capacity_before() {
        return rated_carrying_capacity_before;
    }

    public void setRated_carrying_capacity_before(String rated_carrying_capacity_before) {
        this.rated_carrying_capacity_before = rated_carrying_capacity_before;
    }

    public String getRated_carrying_capacity_after() {
        return rated_carrying_capacity_after;
    }

    public void setRated_carrying_capacity_after(String rated_carrying_capacity_after) {
        this.rated_carrying_capacity_after = rated_carrying_capacity_after;
    }

    /**
     * The suffix-3 getters read only their own fields and fall back to nothing from the suffix-1
     * pair when unset.
     */
    public String getOperate_person_name_3() {
        return operate_person_name_3;
    }

    public void setOperate_person_name_3(String operate_person_name_3) {
        this.operate_person_name_3 = operate_person_name_3;
    }

    public String getOperate_time_3() {
        return operate_time_3;
    }

    public void setOperate_time_3(String operate_time_3) {
        this.operate_time_3 = operate_time_3;
    }

    public String getCertificate_number() {
        return certificate_number;
    }

    public void setCertificate_number(String certificate_number) {
        this.certificate_number = certificate_number;
    }

    public String getAnnouncement_periods() {
        return announcement_periods;
    }

    public void setAnnouncement_periods(String announcement_periods) {
        this.announcement_periods = announcement_periods;
    }

    public String getNotice_expire_date() {
        return notice_expire_date;
    }

    public void setNotice_expire_date(String notice_expire_date) {
        this.notice_expire_date = notice_expire_date;
    }

    public String getCertificate_custodian() {
        return certificate_custodian;
    }

    public void setCertificate_custodian(String certificate_custodian) {
        this.certificate_custodian = certificate_custodian;
    }

    public String getOriginal_storage_places() {
        return original_storage_places;
    }

    public void setOriginal_storage_places(String original_storage_places) {
        this.original_storage_places = original_storage_places;
    }

    public String getCar_vin() {
        return car_vin;
    }

    public void setCar_vin(String car_vin) {
        this.car_vin = car_vin;
    }

    public List<String> getVin_alter_img_ids() {
        return vin_alter_img_ids;
    }

    /**
     * Passing null clears the reference, and the getter then returns null rather than an empty
     * list.
     */
    public void setVin_alter_img_ids(List<String> vin_alter_img_ids) {
        this.vin_alter_img_ids = vin_alter_img_ids;
    }

    public List<String> getNameplate_img_ids() {
        return nameplate_img_ids;
    }

    public void setNameplate_img_ids(List<String> nameplate_img_ids) {
        this.nameplate_img_ids = nameplate_img_ids;
    }

    /**
     * Returns null when the setter was never called, so callers that iterate it must check for
     * null first.
     */
    public List<String> getCertificate_img_ids() {
        return certificate_img_ids;
    }

    public void setCertificate_img_ids(List<String> certificate_img_ids) {
        this.certificate_img_ids = certificate_img_ids;
    }
}
