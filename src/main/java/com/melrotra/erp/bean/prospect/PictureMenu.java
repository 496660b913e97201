/*
 * One entry of a photo menu: a title, a type fixed by the two-argument constructor since it has no
 * setter, and a path filled in later through setPath.
 */
package com.melrotra.erp.bean.prospect;

import java.io.Serializable;

/**
 * 拍照菜单的一项：标题、图片类型和第一张图片的地址
 */
public class PictureMenu implements Serializable {

    private String title;
    private int type;
    /**
     * 第一张图片地址，没有图片时为null
     */
    private String path;

    /**
     * Leaves title and path null and type 0, with no way to change type afterwards.
     */
    public PictureMenu() {
    }

    public PictureMenu(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
