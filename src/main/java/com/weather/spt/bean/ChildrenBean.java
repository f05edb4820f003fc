/*
 * Serializable profile of one child: name, sex, birthday, hobby, avatar, address, and the school's
 * name, area code and location, plus an id and an index. Every text value is kept as a raw string
 * with no parsing.
 */
package com.weather.spt.bean;

import java.io.Serializable;

public class ChildrenBean implements Serializable {
    /**
     * Both read 0 until a setter assigns them.
     */
    private int id = 0;
    private int index = 0;
    /**
     * String fields stay null until set, and the getters return them without defaults, unlike
     * AuthCodeBean, which maps null to empty.
     */
    private String child_school;
    private String child_address;
    private String child_sex;
    private String child_name;
    private String school_lnglat;
    /**
     * No date format is enforced here, so any parsing of the birthday belongs to the caller.
     */
    private String child_birthday;
    private String child_logo;
    /**
     * The school area code is stored separately from child_address; the two are set independently
     * and nothing keeps them consistent.
     */
    private String school_areacode;
    private String child_hobby;

    public String getChild_address() {
        return child_address;
    }

    public String getChild_birthday() {
        return child_birthday;
    }

    public String getChild_hobby() {
        return child_hobby;
    }

    public String getChild_logo() {
        return child_logo;
    }

    public String getChild_name() {
        return child_name;
    }

    public String getChild_school() {
        return child_school;
    }

    public String getChild_sex() {
        return child_sex;
    }

    public int getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public String getSchool_areacode() {
        return school_areacode;
    }

    public String getSchool_lnglat() {
        return school_lnglat;
    }

    public void setChild_address(String child_address) {
        this.child_address = child_address;
    }

    public void setChild_birthday(String child_birthday) {
        this.child_birthday = child_birthday;
    }

    public void setChild_hobby(String child_hobby) {
        this.child_hobby = child_hobby;
    }

    public void setChild_logo(String child_logo) {
        this.child_logo = child_logo;
    }

    public void setChild_name(String child_name) {
        this.child_name = child_name;
    }

    public void setChild_school(String child_school) {
        this.child_school = child_school;
    }

    public void setChild_sex(String child_sex) {
        this.child_sex = child_sex;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSchool_areacode(String school_areacode) {
        this.school_areacode = school_areacode;
    }

    public void setSchool_lnglat(String school_lnglat) {
        this.school_lnglat = school_lnglat;
    }

}
