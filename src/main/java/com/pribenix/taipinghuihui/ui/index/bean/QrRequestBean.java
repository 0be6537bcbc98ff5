/*
 * Each of the eleven fields has only a getter and a setter, so any field a caller leaves unset
 * stays null, false or 0 by Java's defaults. Most fields are text; hd is a boolean, type is an
 * int, and scene nests a whole WeiXinPosterShareBean object rather than a flat value. The setters
 * do no checking, so empty or null values pass straight through.
 */
package com.pribenix.taipinghuihui.ui.index.bean;

import com.pribenix.taipinghuihui.bean.share_bean.WeiXinPosterShareBean;

/**
 * Request body for a poster / QR code image.
 */
public class QrRequestBean {

    public String phone;
    public String name;
    public String level;
    /**
     * Year is held as text, not as a number.
     */
    public String year;
    public String company;
    /**
     * Stays false until setHd(true) is called.
     */
    public boolean hd;
    /**
     * An int with no listed values; unset it is 0.
     */
    public int type;
    public String wxImagePath;
    /**
     * The only field that is an object rather than a simple value.
     */
    public WeiXinPosterShareBean scene;
    public String page;
    public String posterImageUrl;

    public QrRequestBean() {
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    /**
     * This boolean getter uses the get prefix, not is.
     */
    public boolean getHd() {
        return hd;
    }

    public void setHd(boolean hd) {
        this.hd = hd;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getWxImagePath() {
        return wxImagePath;
    }

    public void setWxImagePath(String wxImagePath) {
        this.wxImagePath = wxImagePath;
    }

    public WeiXinPosterShareBean getScene() {
        return scene;
    }

    public void setScene(WeiXinPosterShareBean scene) {
        this.scene = scene;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPosterImageUrl() {
        return posterImageUrl;
    }

    public void setPosterImageUrl(String posterImageUrl) {
        this.posterImageUrl = posterImageUrl;
    }
}
