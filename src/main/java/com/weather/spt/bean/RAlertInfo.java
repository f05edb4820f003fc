/*
 * Carries one alert record as sixteen string fields, each with a getter and a setter. Nothing is
 * parsed, converted or checked, so dates, codes and levels stay text exactly as set. Any field
 * never set reads as null.
 */
package com.weather.spt.bean;

public class RAlertInfo {
    /**
     * Field names keep their own casing: most are upper case, while Icon and Title are mixed case.
     * A serializer that matches keys by field name sees these exact names, so renaming a field
     * changes the key it reads or writes.
     */
    private String ALERTTYPE;
    private String AREACODE;
    private String CATEGORY;
    /**
     * Each code field, such as CATEGORY, SENDER or SEVERITY, has a paired _CNNAME field. The two
     * are set independently, so nothing here keeps a code and its name in step.
     */
    private String CATEGORY_CNNAME;
    private String CONTACTCODE;
    private String DEPARTMENTLEVEL;
    private String DEPARTMENTLEVEL_CNNAME;
    private String INDENTIFIER;
    private String Icon;
    private String PUBLISHDATE;
    private String SENDER;
    private String SENDER_CNNAME;
    private String SEVERITY;
    private String SEVERITY_CNNAME;
    /**
     * TIMESTAMP and PUBLISHDATE are both plain strings with no format enforced. Comparing or
     * sorting them as times needs parsing by the caller.
     */
    private String TIMESTAMP;
    private String Title;

    public String getALERTTYPE() {
        return this.ALERTTYPE;
    }

    public String getAREACODE() {
        return this.AREACODE;
    }

    public String getCATEGORY() {
        return this.CATEGORY;
    }

    public String getCATEGORY_CNNAME() {
        return this.CATEGORY_CNNAME;
    }

    public String getCONTACTCODE() {
        return this.CONTACTCODE;
    }

    public String getDEPARTMENTLEVEL() {
        return this.DEPARTMENTLEVEL;
    }

    public String getDEPARTMENTLEVEL_CNNAME() {
        return this.DEPARTMENTLEVEL_CNNAME;
    }

    public String getINDENTIFIER() {
        return this.INDENTIFIER;
    }

    public String getIcon() {
        return this.Icon;
    }

    public String getPUBLISHDATE() {
        return this.PUBLISHDATE;
    }

    public String getSENDER() {
        return this.SENDER;
    }

    public String getSENDER_CNNAME() {
        return this.SENDER_CNNAME;
    }

    public String getSEVERITY() {
        return this.SEVERITY;
    }

    public String getSEVERITY_CNNAME() {
        return this.SEVERITY_CNNAME;
    }

    public String getTIMESTAMP() {
        return this.TIMESTAMP;
    }

    public String getTitle() {
        return this.Title;
    }

    /**
     * Setters take camel-case parameter names but assign the differently cased fields. The getter
     * and setter names follow the field spelling, so setINDENTIFIER writes INDENTIFIER and getIcon
     * reads Icon.
     */
    public void setALERTTYPE(String alertType) {
        this.ALERTTYPE = alertType;
    }

    public void setAREACODE(String areaCode) {
        this.AREACODE = areaCode;
    }

    public void setCATEGORY(String category) {
        this.CATEGORY = category;
    }

    public void setCATEGORY_CNNAME(String categoryCnName) {
        this.CATEGORY_CNNAME = categoryCnName;
    }

    public void setCONTACTCODE(String contactCode) {
        this.CONTACTCODE = contactCode;
    }

    public void setDEPARTMENTLEVEL(String departmentLevel) {
        this.DEPARTMENTLEVEL = departmentLevel;
    }

    public void setDEPARTMENTLEVEL_CNNAME(String departmentLevelCnName) {
        this.DEPARTMENTLEVEL_CNNAME = departmentLevelCnName;
    }

    public void setINDENTIFIER(String identifier) {
        this.INDENTIFIER = identifier;
    }

    public void setIcon(String icon) {
        this.Icon = icon;
    }

    public void setPUBLISHDATE(String publishDate) {
        this.PUBLISHDATE = publishDate;
    }

    public void setSENDER(String sender) {
        this.SENDER = sender;
    }

    public void setSENDER_CNNAME(String senderCnName) {
        this.SENDER_CNNAME = senderCnName;
    }

    public void setSEVERITY(String severity) {
        this.SEVERITY = severity;
    }

    public void setSEVERITY_CNNAME(String severityCnName) {
        this.SEVERITY_CNNAME = severityCnName;
    }

    public void setTIMESTAMP(String timestamp) {
        this.TIMESTAMP = timestamp;
    }

    public void setTitle(String title) {
        this.Title = title;
    }
}
