/*
 * Holds an int status with its description, an alarm_push_status int and a list of ListBean
 * records. Each ListBean carries an id, a status, an app type, an area code and name, a user id, a
 * client id and its own list of WeatherBean type-and-level pairs. Data moves only through getters
 * and setters, and ListBean's toString is the one place fields are combined.
 */
package com.weather.spt.bean;

import java.util.List;

public class WarningInformationQuery {
    private int    alarm_push_status;
    private String desc;
    /**
     * Null until setList is called, so callers looping over getList must allow for null as well as
     * an empty list.
     */
    private List<WarningInformationQuery.ListBean> list;
    private int    status;

    public int getAlarm_push_status() {
        return this.alarm_push_status;
    }

    public String getDesc() {
        return this.desc;
    }

    public List<WarningInformationQuery.ListBean> getList() {
        return this.list;
    }

    public int getStatus() {
        return this.status;
    }

    public void setAlarm_push_status(int alarm_push_status) {
        this.alarm_push_status = alarm_push_status;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setList(List<WarningInformationQuery.ListBean> list) {
        this.list = list;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class ListBean {
        private int    app_type;
        private String area_code;
        private String area_name;
        private String client_id;
        /**
         * id and status are ints that read as 0 when never set, which looks the same as a real 0.
         */
        private int    id;
        private int    status;
        /**
         * user_id is a String here, while TempUserInfo holds user_id as an int, so matching the
         * two needs a conversion.
         */
        private String user_id;
        private List<WarningInformationQuery.ListBean.WeatherBean> weather;

        public int getApp_type() {
            return this.app_type;
        }

        public String getArea_code() {
            return this.area_code;
        }

        public String getArea_name() {
            return this.area_name;
        }

        public String getClient_id() {
            return this.client_id;
        }

        public int getId() {
            return this.id;
        }

        public int getStatus() {
            return this.status;
        }

        public String getUser_id() {
            return this.user_id;
        }

        public List<WarningInformationQuery.ListBean.WeatherBean> getWeather() {
            return this.weather;
        }

        public void setApp_type(int app_type) {
            this.app_type = app_type;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public void setClient_id(String client_id) {
            this.client_id = client_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setWeather(List<WarningInformationQuery.ListBean.WeatherBean> weather) {
            this.weather = weather;
        }

        /**
         * Builds one line in a fixed field order, quoting the strings. weather prints through
         * List.toString, and WeatherBean has no toString of its own, so each element shows as its
         * class name, @ and a hex hash. A null list prints as weather=null.
         */
        public String toString() {
            return "ListBean{id=" + this.id + ", status=" + this.status + ", area_code='" + this.area_code + '\'' + ", area_name='" + this.area_name + '\'' + ", app_type=" + this.app_type + ", user_id='" + this.user_id + '\'' + ", client_id='" + this.client_id + '\'' + ", weather=" + this.weather + '}';
        }

        public static class WeatherBean {
            /**
             * Level is an int here, reading 0 when unset, while WarningInformationAdd's
             * WeatherBean keeps it as a String.
             */
            private int    weather_level;
            private String weather_type;

            public int getWeather_level() {
                return this.weather_level;
            }

            public String getWeather_type() {
                return this.weather_type;
            }

            public void setWeather_level(int weather_level) {
                this.weather_level = weather_level;
            }

            public void setWeather_type(String weather_type) {
                this.weather_type = weather_type;
            }
        }
    }
}
