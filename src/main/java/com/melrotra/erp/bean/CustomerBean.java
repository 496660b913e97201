/*
 * Carries one marketing customer record: identity and ownership ids, personal and contact details,
 * region codes and addresses, GPS position and distances, three groups of photo ids with their
 * URLs, photos still waiting for upload, return-visit plans and records, and three truck
 * descriptions. Every member is a plain field with a getter and setter. No method derives or
 * checks anything, so keeping related fields consistent rests with the callers. Being
 * Serializable, a whole record can be written out as one object only if everything it references
 * is serializable too.
 */
package com.melrotra.erp.bean;

import com.melrotra.erp.bean.meeting.PictureInfo;
import com.melrotra.erp.bean.returnvisit.ReturnVisitManageBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 行销客户
 */
public class CustomerBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Two separate ids are kept: id and customer_id are set independently, and nothing here keeps
	 * them in step.
	 */
	private int id;
	private int customer_id;
	private String customer_name;
	/**
	 * user_id is a String while the other id fields are ints.
	 */
	private String user_id;
	private int sell_id;
	private int sell_type;
	private int business_type;
	private int loc_id; // 本地缓存id
	/**
	 * A long, separate from the int loc_id; both start at 0 until set.
	 */
	private long localID;
	/**
	 * Plain int flag with no enum behind it; it reads 0 until a setter is called.
	 */
	private int isUpload;
	private int needserch; // 1 需要按坐标检索地址
	private int own_old_customer_id; // 老客户id
	/**
	 * Sex, birthday, ID card and nation values are kept as free strings; no parsing or format
	 * check happens here.
	 */
	private String sex;
	private String birthday;
	private String card;
	private String nation;
	private String company_nation;
	/**
	 * Two phone numbers and a contact name, stored as given.
	 */
	private String phone1;
	private String phone2;
	private String linkman;
	/**
	 * The four region codes are ints, while common_address and detail_address hold readable text;
	 * the bean does not derive one from the other.
	 */
	private int province;
	private int city;
	private int area;
	private int village;
	private String common_address;
	private String detail_address;
	/**
	 * location is free text, kept apart from the numeric coordinates below; changing one does not
	 * update the other.
	 */
	private String location;
	/**
	 * Coordinates default to 0.0, which this bean alone cannot tell apart from a real zero.
	 */
	private double latitude;
	private double longitude;
	private float line_distance; // 直线距离
	private float locus_distance; // 轨迹距离
	/**
	 * Both times are Strings, so any ordering or arithmetic needs parsing by the caller.
	 */
	private String collect_time;
	private String go_time;
	/**
	 * Each photo group comes as a pair, an ids string and a matching url string; the bean stores
	 * both independently, so a setter on one does not touch its partner.
	 */
	private String customer_pt_ids;
	private String customer_pt_ids_url;
	private String customer_car_pt_ids;
	private String customer_car_pt_ids_url;
	private String meals_pt_ids;
	private String meals_pt_ids_url;
	private Map<Integer, PictureInfo> localPicMap; // 待上传的本地照片：1 客户 2 客户与车辆 3 餐饮
	/**
	 * Return-visit plans and records share one element type and are held as separate lists.
	 */
	private List<ReturnVisitManageBean> return_plan;
	private List<ReturnVisitManageBean> return_record;
	/**
	 * Truck data sits in three separately typed fields, each null until its setter is called.
	 */
	private ExpectTruckBean h_car_info;
	private ExistingTruckBean n_car_info;
	private RecommendTruckBean s_car_info;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getCustomer_id() {
		return customer_id;
	}

	public void setCustomer_id(int customer_id) {
		this.customer_id = customer_id;
	}

	public String getCustomer_name() {
		return customer_name;
	}

	public void setCustomer_name(String customer_name) {
		this.customer_name = customer_name;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public int getSell_id() {
		return sell_id;
	}

	public void setSell_id(int sell_id) {
		this.sell_id = sell_id;
	}

	public int getSell_type() {
		return sell_type;
	}

	public void setSell_type(int sell_type) {
		this.sell_type = sell_type;
	}

	public int getBusiness_type() {
		return business_type;
	}

	public void setBusiness_type(int business_type) {
		this.business_type = business_type;
	}

	public int getLoc_id() {
		return loc_id;
	}

	public void setLoc_id(int loc_id) {
		this.loc_id = loc_id;
	}

	public long getLocalID() {
		return localID;
	}

	public void setLocalID(long localID) {
		this.localID = localID;
	}

	public int getIsUpload() {
		return isUpload;
	}

	public void setIsUpload(int isUpload) {
		this.isUpload = isUpload;
	}

	public int getNeedserch() {
		return needserch;
	}

	public void setNeedserch(int needserch) {
		this.needserch = needserch;
	}

	public int getOwn_old_customer_id() {
		return own_old_customer_id;
	}

	public void setOwn_old_customer_id(int own_old_customer_id) {
		this.own_old_customer_id = own_old_customer_id;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getCard() {
		return card;
	}

	public void setCard(String card) {
		this.card = card;
	}

	public String getNation() {
		return nation;
	}

	public void setNation(String nation) {
		this.nation = nation;
	}

	public String getCompany_nation() {
		return company_nation;
	}

	public void setCompany_nation(String company_nation) {
		this.company_nation = company_nation;
	}

	public String getPhone1() {
		return phone1;
	}

	public void setPhone1(String phone1) {
		this.phone1 = phone1;
	}

	public String getPhone2() {
		return phone2;
	}

	public void setPhone2(String phone2) {
		this.phone2 = phone2;
	}

	public String getLinkman() {
		return linkman;
	}

	public void setLinkman(String linkman) {
		this.linkman = linkman;
	}

	public int getProvince() {
		return province;
	}

	public void setProvince(int province) {
		this.province = province;
	}

	public int getCity() {
		return city;
	}

	public void setCity(int city) {
		this.city = city;
	}

	public int getArea() {
		return area;
	}

	public void setArea(int area) {
		this.area = area;
	}

	public int getVillage() {
		return village;
	}

	public void setVillage(int village) {
		this.village = village;
	}

	public String getCommon_address() {
		return common_address;
	}

	public void setCommon_address(String common_address) {
		this.common_address = common_address;
	}

	public String getDetail_address() {
		return detail_address;
	}

	public void setDetail_address(String detail_address) {
		this.detail_address = detail_address;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public float getLine_distance() {
		return line_distance;
	}

	public void setLine_distance(float line_distance) {
		this.line_distance = line_distance;
	}

	public float getLocus_distance() {
		return locus_distance;
	}

	public void setLocus_distance(float locus_distance) {
		this.locus_distance = locus_distance;
	}

	public String getCollect_time() {
		return collect_time;
	}

	public void setCollect_time(String collect_time) {
		this.collect_time = collect_time;
	}

	public String getGo_time() {
		return go_time;
	}

	public void setGo_time(String go_time) {
		this.go_time = go_time;
	}

	public String getCustomer_pt_ids() {
		return customer_pt_ids;
	}

	public void setCustomer_pt_ids(String customer_pt_ids) {
		this.customer_pt_ids = customer_pt_ids;
	}

	public String getCustomer_pt_ids_url() {
		return customer_pt_ids_url;
	}

	public void setCustomer_pt_ids_url(String customer_pt_ids_url) {
		this.customer_pt_ids_url = customer_pt_ids_url;
	}

	public String getCustomer_car_pt_ids() {
		return customer_car_pt_ids;
	}

	public void setCustomer_car_pt_ids(String customer_car_pt_ids) {
		this.customer_car_pt_ids = customer_car_pt_ids;
	}

	public String getCustomer_car_pt_ids_url() {
		return customer_car_pt_ids_url;
	}

	public void setCustomer_car_pt_ids_url(String customer_car_pt_ids_url) {
		this.customer_car_pt_ids_url = customer_car_pt_ids_url;
	}

	public String getMeals_pt_ids() {
		return meals_pt_ids;
	}

	public void setMeals_pt_ids(String meals_pt_ids) {
		this.meals_pt_ids = meals_pt_ids;
	}

	public String getMeals_pt_ids_url() {
		return meals_pt_ids_url;
	}

	public void setMeals_pt_ids_url(String meals_pt_ids_url) {
		this.meals_pt_ids_url = meals_pt_ids_url;
	}

	/**
	 * Returns the stored map itself, not a copy, so entries a caller adds change this bean's
	 * pending uploads.
	 */
	public Map<Integer, PictureInfo> getLocalPicMap() {
		return localPicMap;
	}

	/**
	 * Keeps the caller's map reference; later changes to that map show through this bean.
	 */
	public void setLocalPicMap(Map<Integer, PictureInfo> localPicMap) {
		this.localPicMap = localPicMap;
	}

	/**
	 * Like the map, both lists are returned and stored by reference.
	 */
	public List<ReturnVisitManageBean> getReturn_plan() {
		return return_plan;
	}

	public void setReturn_plan(List<ReturnVisitManageBean> return_plan) {
		this.return_plan = return_plan;
	}

	public List<ReturnVisitManageBean> getReturn_record() {
		return return_record;
	}

	public void setReturn_record(List<ReturnVisitManageBean> return_record) {
		this.return_record = return_record;
	}

	public ExpectTruckBean getH_car_info() {
		return h_car_info;
	}

	public void setH_car_info(ExpectTruckBean h_car_info) {
		this.h_car_info = h_car_info;
	}

	public ExistingTruckBean getN_car_info() {
		return n_car_info;
	}

	public void setN_car_info(ExistingTruckBean n_car_info) {
		this.n_car_info = n_car_info;
	}

	public RecommendTruckBean getS_car_info() {
		return s_car_info;
	}

	public void setS_car_info(RecommendTruckBean s_car_info) {
		this.s_car_info = s_car_info;
	}
}
