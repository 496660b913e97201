/*
 * Holds one image record as a serializable bean: a remote URL, a local path, an upload flag and
 * several integer ids, with plain accessors and a toString for logging.
 */
package com.melrotra.erp.bean;

import java.io.Serializable;

public class ImageBean implements Serializable {
    private int id;
    private int locId;
    /**
     * Starts as an empty string rather than null, so getImgUrl returns "" until a caller sets it.
     * The two-argument constructor replaces this default with whatever it is given, null included.
     */
    private String imgUrl = "";
    private int subCompanyId;
    //为true时，需要上传
    private boolean isUpLoad;
    private String locPath;
    private String access_token;
    private int imgType;
    private int nativeImageId;

    public ImageBean(){

    }
    /**
     * Sets only nativeImageId; every other int stays 0 and imgUrl stays "".
     */
    public ImageBean(int nativeImageId){
        this.nativeImageId = nativeImageId;
    }
    public ImageBean(String imgUrl,boolean isUpLoad)
    {
        this.imgUrl = imgUrl;
        this.isUpLoad = isUpLoad;
    }
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public int getLocId() {
        return locId;
    }
    public void setLocId(int locId) {
        this.locId = locId;
    }
    public String getImgUrl() {
        return imgUrl;
    }
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
    public int getSubCompanyId() {
        return subCompanyId;
    }
    public void setSubCompanyId(int subCompanyId) {
        this.subCompanyId = subCompanyId;
    }
    /**
     * This getter and setUpLoad together form a bean property named upLoad, not isUpLoad, for
     * tools that map properties by accessor name.
     */
    public boolean isUpLoad() {
        return isUpLoad;
    }
    public void setUpLoad(boolean isUpLoad) {
        this.isUpLoad = isUpLoad;
    }
    public String getLocPath() {
        return locPath;
    }
    public void setLocPath(String locPath) {
        this.locPath = locPath;
    }
    public String getAccess_token() {
        return access_token;
    }
    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
    public int getImgType() {
        return imgType;
    }
    public void setImgType(int imgType) {
        this.imgType = imgType;
    }
    /**
     * Prints locId before id and leaves nativeImageId out, so two beans that differ only in that
     * id print the same text.
     */
    @Override
    public String toString() {
        return "ImageBean [locId=" + locId + ", id=" + id + ", imgUrl=" + imgUrl + ", subCompanyId=" + subCompanyId
                + ", isUpLoad=" + isUpLoad + ", locPath=" + locPath + ", access_token=" + access_token + ", imgType="
                + imgType + "]";
    }
    public int getNativeImageId() {
        return nativeImageId;
    }
    public void setNativeImageId(int nativeImageId) {
        this.nativeImageId = nativeImageId;
    }
}
