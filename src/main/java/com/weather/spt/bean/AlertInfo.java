package com.weather.spt.bean;

import java.io.Serializable;

/**
 * One weather alert, built from the alert feed, a weather row or a push message, and passed to the
 * detail screens as an Intent extra. alertType holds the severity code; alertType + category
 * names the alert's icon.
 */
public class AlertInfo implements Serializable {
    /**
     * Every field is a plain string with no checks. A null stays null and shows as "null" wherever
     * it is concatenated, as in the icon key and the time row.
     */
    private String areaName;
    private String title;
    /**
     * Shown as is, with a fixed suffix appended by the detail adapter; no format is enforced here.
     */
    private String publishDate;
    private String publisher;
    /**
     * A remote image address for Picasso; the local icon found from alertType + category serves
     * only as its placeholder.
     */
    private String icon;
    private String alertType;
    private String category;
    private String areaCode;
    private String content;
    private String isTK;
    /**
     * A page to open instead of the detail list; only push messages set it.
     */
    private String url;

    public String getAreaName() {
        return this.areaName;
    }

    public String getTitle() {
        return this.title;
    }

    public String getPublishDate() {
        return this.publishDate;
    }

    public String getPublisher() {
        return this.publisher;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getAlertType() {
        return this.alertType;
    }

    public String getCategory() {
        return this.category;
    }

    public String getAreaCode() {
        return this.areaCode;
    }

    public String getContent() {
        return this.content;
    }

    public String getIsTK() {
        return this.isTK;
    }

    public String getUrl() {
        return this.url;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIsTK(String isTK) {
        this.isTK = isTK;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
