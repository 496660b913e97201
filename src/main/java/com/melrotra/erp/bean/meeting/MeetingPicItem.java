/*
 * Pairs a title with a url; both are set once in the constructor and cannot change afterwards,
 * since no setter exists.
 */
package com.melrotra.erp.bean.meeting;

/**
 * 图片宫格的一项：标题和图片地址
 */
public class MeetingPicItem {
    private String title;
    private String url;

    public MeetingPicItem(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
