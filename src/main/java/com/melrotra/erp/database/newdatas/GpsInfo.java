package com.melrotra.erp.database.newdatas;

import java.io.Serializable;

/**
 * 外勤任务的一个GPS点(FinalDb表)。sell_id为任务id，type为业务类型，
 * total_distance/total_time为从起点累计的距离(米)和用时(毫秒)，needUpload为1时还未上传
 */
public class GpsInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private int id;
    private int sell_id;
    private int type;
    private String latitude;
    private String longitude;
    private String address;
    private long collect_time;
    /**
     * speed is an int in metres per second, while location_speed is a separate float; nothing here
     * converts between them.
     */
    private int speed; // 米/秒
    private float bearing;
    private float location_speed;
    /**
     * total_distance and total_time count from the first point, so each point holds running
     * totals, not the step since the previous point.
     */
    private float total_distance;
    private long total_time;
    /**
     * needUpload is true while the point has not been uploaded; it defaults to false.
     */
    private boolean needUpload;

    public int getSell_id() {
        return sell_id;
    }

    public void setSell_id(int sell_id) {
        this.sell_id = sell_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * For example, setLatitude(31.2) stores "31.2", and a later getLatitude returns that string.
     */
    public void setLatitude(double latitude) {
        this.latitude = String.valueOf(latitude);
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = String.valueOf(longitude);
    }

    /**
     * 纬度数值，未设置时为0
     */
    public double getDLatitude() {
        return toDouble(latitude);
    }

    /**
     * 经度数值，未设置时为0
     */
    public double getDLongitude() {
        return toDouble(longitude);
    }

    /**
     * Returns 0 for null and for text that is not a number, such as "abc", so callers cannot tell
     * a missing coordinate from a real 0.
     */
    private static double toDouble(String value) {
        try {
            return value == null ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getCollect_time() {
        return collect_time;
    }

    public void setCollect_time(long collect_time) {
        this.collect_time = collect_time;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public float getBearing() {
        return bearing;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public float getLocation_speed() {
        return location_speed;
    }

    public void setLocation_speed(float location_speed) {
        this.location_speed = location_speed;
    }

    public float getTotal_distance() {
        return total_distance;
    }

    public void setTotal_distance(float total_distance) {
        this.total_distance = total_distance;
    }

    public long getTotal_time() {
        return total_time;
    }

    public void setTotal_time(long total_time) {
        this.total_time = total_time;
    }

    public boolean isNeedUpload() {
        return needUpload;
    }

    public void setNeedUpload(boolean needUpload) {
        this.needUpload = needUpload;
    }
}
