/*
 * Describes one image slot in a picture grid, where flag tells a placeholder, a local file and an
 * uploaded image apart and url is what gets shown. The upload fields identify the stored file, and
 * localType records which photo group a local shot belongs to.
 */
package com.melrotra.erp.bean.meeting;

import java.io.Serializable;

/**
 * 图片信息
 * <p>
 * flag：-1 添加按钮占位，-2 本地新拍的图片(url 为本地路径)，0 已上传到服务器的图片(url 为网络地址)。
 * 上传(七牛)后由 bucket/key/hash 标识，服务器返回的图片用 url 显示。
 */
public class PictureInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int flag;// 图片状态
    private String url;// 显示地址：本地路径或网络地址
    private String key;// 七牛文件名
    private String bucket;// 七牛空间
    private String hash;// 七牛文件hash
    private String type;// 图片类型
    private String uuid;
    private int localType;// 本地拍照时所属的照片分组

    /**
     * Leaves flag at 0, which the class notes treat as an uploaded image, so a local photo needs
     * setFlag(-2) afterwards.
     */
    public PictureInfo() {
    }

    /**
     * Sets only flag, url and key; bucket, hash, type and uuid stay null and localType 0. For
     * example, new PictureInfo(-1, null, null) gives the add-button placeholder.
     */
    public PictureInfo(int flag, String url, String key) {
        this.flag = flag;
        this.url = url;
        this.key = key;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getLocalType() {
        return localType;
    }

    public void setLocalType(int localType) {
        this.localType = localType;
    }
}
