/*
 * Carries an update-time string and a list of ads, each ad pairing an image URL with the URL to
 * open on click. Getters return fields as stored, so the list and strings are null when unset.
 */
package com.weather.spt.bean;

import java.util.List;

public class AdsBackgroundBean {

    private String update_time;
    private List<AdsBean> ads;

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public List<AdsBean> getAds() {
        return ads;
    }

    public void setAds(List<AdsBean> ads) {
        this.ads = ads;
    }

    /**
     * Static nested, so instances can be created without an outer AdsBackgroundBean.
     */
    public static class AdsBean {

        private String click_url;
        private String img_url;

        public String getClick_url() {
            return click_url;
        }

        public void setClick_url(String click_url) {
            this.click_url = click_url;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }
}
