/*
 * Row type for the db_photoinfo table stored through FinalDb, with id as the primary key column.
 * Each row links a photo file path to a sell_id and type, the place and time it was taken, and the
 * total distance at that moment. These are the same sell_id and type keys that GpsUtils uses for
 * GPS points.
 */
package com.melrotra.erp.database.newdatas;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

@Table(name = "db_photoinfo")
public class PhotoInfo {
    @Id(column = "id")
    private int id;
    private int sell_id;
    private int type;
    /**
     * Coordinates are stored as strings, so any arithmetic on them needs parsing first.
     */
    private String latitude;
    private String longitude;
    private long collect_time;
    private String photo_path;
    private float total_distance;

    public int getId() {
        return id;
    }

    public int getSell_id() {
        return sell_id;
    }

    public int getType() {
        return type;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public long getCollect_time() {
        return collect_time;
    }

    public float getTotal_distance() {
        return total_distance;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSell_id(int sell_id) {
        this.sell_id = sell_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setCollect_time(long collect_time) {
        this.collect_time = collect_time;
    }

    public void setTotal_distance(float total_distance) {
        this.total_distance = total_distance;
    }

    public String getPhoto_path() {
        return photo_path;
    }

    public void setPhoto_path(String photo_path) {
        this.photo_path = photo_path;
    }
}
