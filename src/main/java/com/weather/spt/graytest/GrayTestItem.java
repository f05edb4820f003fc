package com.weather.spt.graytest;

/**
 * One row of the diagnostics list: type 1 is a section title, type 2 a label with its content.
 */
public class GrayTestItem {
    private String title;
    private String label;
    private String content;
    private int type;

    /**
     * A section-title row: label and content stay null.
     */
    public GrayTestItem(String title, int type) {
        this.title = title;
        this.type = type;
    }

    /**
     * A label row: title stays null. The type is not checked against the constructor used.
     */
    public GrayTestItem(String label, String content, int type) {
        this.label = label;
        this.content = content;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getLabel() {
        return label;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }
}
