/*
 * Stores version data as plain fields: an int version with its name and description, a url, an int
 * must_update, and a status with its text. toString prints all seven fields.
 */
package com.weather.spt.bean;

public class UpdateInfo {
    private String desc;
    /**
     * Kept as an int, not a boolean, and no value is checked here, so any number is stored as
     * given.
     */
    private int    must_update;
    private int    status;
    private String url;
    private int    version;
    private String version_desc;
    private String version_name;

    public String getDesc() {
        return this.desc;
    }

    public int getMust_update() {
        return this.must_update;
    }

    public int getStatus() {
        return this.status;
    }

    public String getUrl() {
        return this.url;
    }

    public int getVersion() {
        return this.version;
    }

    public String getVersion_desc() {
        return this.version_desc;
    }

    public String getVersion_name() {
        return this.version_name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setMust_update(int must_update) {
        this.must_update = must_update;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setVersion_desc(String version_desc) {
        this.version_desc = version_desc;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    /**
     * Prints fields in a fixed order that differs from declaration order, with strings in single
     * quotes. For example, status 1, desc ok and an unset url give UpdateInfo{status=1, desc='ok',
     * url='null', ...}, so a null string shows as 'null'.
     */
    public String toString() {
        return "UpdateInfo{status=" + this.status + ", desc='" + this.desc + '\'' + ", url='" + this.url + '\'' + ", version=" + this.version + ", version_name='" + this.version_name + '\'' + ", version_desc='" + this.version_desc + '\'' + ", must_update=" + this.must_update + '}';
    }
}
