/*
 * Holds the city weather reply: a list of RowsBean, three top-level fields, and a local saveTime.
 * Every nested type implements Serializable as well, because Java serialization of the cache walks
 * into each list and fails with NotSerializableException on any element type that does not. Only
 * saveTime has a setter, so other code reads the reply through getters and changes only the save
 * time.
 */
package com.weather.spt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Weather of one area from the city weather servlet; rows.get(0) holds the current conditions,
 * the forecast, the hourly list, the alerts and the radar images. Serializable for the disk cache.
 * saveTime is set locally when the reply is cached.
 */
public class WeatherBean implements Serializable {
    private List<String>   now_summarys;
    private String         srt;
    private String         sst;
    /**
     * rows.get(0) needs a non-empty list: a null list throws NullPointerException and an empty one
     * IndexOutOfBoundsException.
     */
    private List<RowsBean> rows;
    /**
     * A primitive long, so a bean that was never stamped reads 0; setSaveTime overwrites any
     * earlier value.
     */
    private long           saveTime;

    public List<String> getNow_summarys() {
        return this.now_summarys;
    }

    public String getSrt() {
        return this.srt;
    }

    public String getSst() {
        return this.sst;
    }

    public List<RowsBean> getRows() {
        return this.rows;
    }

    public long getSaveTime() {
        return this.saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    /**
     * One entry of rows; apart from the nested lists, all of its fields are scalars read through
     * getters.
     */
    public static class RowsBean implements Serializable {
        /**
         * "yyyy-MM-dd HH:mm:ss".
         */
        private String           sk_time;
        private String           sk_t;
        private String           sk_s;
        /**
         * sk_h and sk_p are ints, so they read 0 when never assigned, while the string fields
         * beside them read null.
         */
        private int              sk_h;
        private String           sk_w;
        private int              sk_p;
        /**
         * The city AQI is an int, but its rank and the pollutant values below are strings, so they
         * must be parsed before any arithmetic.
         */
        private int              pm_aqi_city;
        private String           pm_q_city;
        private String           pm_pm25;
        private String           pm_pm10;
        private String           pm_co;
        private String           pm_so2;
        private String           pm_no2;
        private String           pm_o3;
        private String           pm_aqi_city_rank;
        /**
         * Start of the forecast, "yyyy-MM-dd HH:mm"; hour 08 puts the day row first.
         */
        private String           f_et;
        /**
         * Kept in the order the reply gives them; nothing in this class sorts them.
         */
        private List<FRowsBean>  f_rows;
        /**
         * A list of GBean entries in reply order, each carrying its own dt.
         */
        private List<GBean>      g;
        private List<YjrowsBean> yjrows;
        /**
         * Radar frames as CappiBean pairs of time string and image URL.
         */
        private List<CappiBean>  cappi;
        /**
         * Kept as a string; this class does not interpret it.
         */
        private String           tk_code;

        public String getSk_time() {
            return this.sk_time;
        }

        public String getSk_t() {
            return this.sk_t;
        }

        public String getSk_s() {
            return this.sk_s;
        }

        public int getSk_h() {
            return this.sk_h;
        }

        public String getSk_w() {
            return this.sk_w;
        }

        public int getSk_p() {
            return this.sk_p;
        }

        public int getPm_aqi_city() {
            return this.pm_aqi_city;
        }

        public String getPm_q_city() {
            return this.pm_q_city;
        }

        public String getPm_pm25() {
            return this.pm_pm25;
        }

        public String getPm_pm10() {
            return this.pm_pm10;
        }

        public String getPm_co() {
            return this.pm_co;
        }

        public String getPm_so2() {
            return this.pm_so2;
        }

        public String getPm_no2() {
            return this.pm_no2;
        }

        public String getPm_o3() {
            return this.pm_o3;
        }

        public String getPm_aqi_city_rank() {
            return this.pm_aqi_city_rank;
        }

        public String getF_et() {
            return this.f_et;
        }

        public List<FRowsBean> getF_rows() {
            return this.f_rows;
        }

        public List<GBean> getG() {
            return this.g;
        }

        public List<YjrowsBean> getYjrows() {
            return this.yjrows;
        }

        public List<CappiBean> getCappi() {
            return this.cappi;
        }

        public String getTk_code() {
            return this.tk_code;
        }

        /**
         * One half-day of the forecast: temperature t, sky text s, icon code i and air quality
         * aqi_s.
         */
        public static class FRowsBean implements Serializable {
            private String t;
            private String s;
            private String i;
            private String aqi_s;

            public String getT() {
                return this.t;
            }

            public String getS() {
                return this.s;
            }

            public String getI() {
                return this.i;
            }

            public String getAqi_s() {
                return this.aqi_s;
            }
        }

        /**
         * One hour of the hourly list; dt is "yyyy-MM-dd HH:mm:ss".
         */
        public static class GBean implements Serializable {
            private String dt;
            private String t;
            private String i;
            private String aqi_s;

            public String getDt() {
                return this.dt;
            }

            public String getT() {
                return this.t;
            }

            public String getI() {
                return this.i;
            }

            public String getAqi_s() {
                return this.aqi_s;
            }
        }

        /**
         * One alert; alerttype "2" marks an alert, other values an emergency.
         */
        public static class YjrowsBean implements Serializable {
            /**
             * Every field of an alert is a string, including the date and area code, so
             * comparisons go through String.equals.
             */
            private String yjtitle;
            private String category;
            private String yjicon;
            private String yjseverity;
            private String yjseverity_cnname;
            private String publishdate;
            private String areacode;
            private String sender_cnname;
            private String content;
            /**
             * Compare this as a string, e.g. "2".equals(getAlerttype()), which also copes with
             * null.
             */
            private String alerttype;

            public String getYjtitle() {
                return this.yjtitle;
            }

            public String getCategory() {
                return this.category;
            }

            public String getYjicon() {
                return this.yjicon;
            }

            public String getYjseverity() {
                return this.yjseverity;
            }

            public String getYjseverity_cnname() {
                return this.yjseverity_cnname;
            }

            public String getPublishdate() {
                return this.publishdate;
            }

            public String getAreacode() {
                return this.areacode;
            }

            public String getSender_cnname() {
                return this.sender_cnname;
            }

            public String getContent() {
                return this.content;
            }

            public String getAlerttype() {
                return this.alerttype;
            }
        }

        /**
         * One radar image and its time.
         */
        public static class CappiBean implements Serializable {
            /**
             * The frame time as the reply gives it; this class fixes no format for it.
             */
            private String dt;
            private String url;

            public String getDt() {
                return this.dt;
            }

            public String getUrl() {
                return this.url;
            }
        }
    }
}
