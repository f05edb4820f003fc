/*
 * Holds the app's endpoint addresses and page templates as public static strings. Most are built
 * by joining one of a few base values during class initialization, so assigning a base field later
 * leaves every field derived from it with the old value. Entries containing %1$s-style or %s
 * markers are String.format templates that callers fill by position; the rest are used as they are
 * or as Retrofit base URLs.
 */
package com.weather.spt.net.api;

public class ApiUrls {
    public static String wxcBaseUrl = "https://wxc.weather.example/";
    public static String mainUrl = wxcBaseUrl;
    public static String tklBaseUrl = "https://tkl2.weather.example";
    /**
     * Only wxcBaseUrl ends in a slash, so paths appended to it start without one while paths
     * appended to tklBaseUrl start with one.
     */
    public static String tklBaseUrlSlash = tklBaseUrl + "/";
    /**
     * Each alias in this chain copies the value at initialization; assigning tklSlashUrl later
     * does not change tklSlashUrlCopy or tklSlashUrlCopy2.
     */
    public static String tklSlashUrl = tklBaseUrlSlash;
    public static String tklSlashUrlCopy = tklSlashUrl;
    public static String tklSlashUrlCopy2 = tklSlashUrlCopy;
    public static String ipApiUrl = "https://203.0.113.10:8989";
    public static String platformApiUrl = tklBaseUrl + "/noschool-platform-2.5/";
    public static String platformUrl = platformApiUrl;
    public static String lanPlatformUrl = "http://10.148.83.72:11083/noschool-platform-2.5/";
    public static String legacyServerUrl = "http://203.0.113.11:7001/";
    public static String fallbackServerUrl = "http://203.0.113.12:7001";
    public static String wxcServletUrl = wxcBaseUrl + "gdecloud//servlet/servletyjxx?DISTRICTCODE=440000";
    public static String androidDownloadPageUrl = tklBaseUrl + "/noschool-images/download.html?type=android";
    public static String downloadPageUrl = tklBaseUrl + "/noschool-images/download.html";
    public static String wwwBaseUrl = "https://www.weather.example";
    public static String almanacUrl = tklBaseUrl + "/almanac/";
    public static String zhiboPageUrl = wxcBaseUrl + "html/weixinportal/IIC/src/tpl/zhibo/zhibo.html";
    public static String typhoonPageUrl = wxcBaseUrl + "html/tc/typhoon.html";
    /**
     * Arguments go in the order code, lng, lat, city; the next template takes the same four in the
     * same order.
     */
    public static String tklNewgis2LdUrl = wxcBaseUrl + "html/qxfw/tkl/newgis2/ld2/index.html?code=%1$s&lng=%2$s&lat=%3$s&city=%4$s";
    public static String tklNewgisLdUrl = wxcBaseUrl + "html/qxfw/tkl/newgis2/ld/index.html?code=%1$s&lng=%2$s&lat=%3$s&city=%4$s";
    public static String tklNewgisTcUrl = wxcBaseUrl + "html/qxfw/tkl/newgis2/tc/index.html?lng=%1$s&lat=%2$s&city=%3$s";
    /**
     * Takes lng and then lat, while typhoonApiUrl below takes lat first and then lon.
     */
    public static String typhoonProductUrl = tklBaseUrl + "/noschool-products/typhoon/typhoon.html?lng=%1$s&lat=%2$s";
    public static String typhoonApiUrl =  "https://203.0.113.10:8989/tc-api/typhoon-api/typhoon.html?lat=%1$s&lon=%2$s";
    /**
     * Both static-map addresses end with an empty size parameter, so callers must append the size
     * value.
     */
    public static String staticMapUrl1 = "https://restapi.amap.com/v3/staticmap?location=114.2718,22.73475&zoom=6&size=";
    public static String staticMapUrl2 = "https://restapi.amap.com/v3/staticmap?location=119.25606,30.472195&zoom=3&size=";
    public static String typhoonImageUrl = tklBaseUrl + "/noschool-picture/images/typhoon.png";
    public static String htmlBaseUrl = tklBaseUrl + "/noschool-images/html/";
    public static String htmlImageUrl = htmlBaseUrl;
    public static String tkHtmlUrl = tklBaseUrl + "/noschool-images/tk-html/";
    /**
     * Two positional values are joined by a comma inside the single location parameter.
     */
    public static String geocoderUrl = "https://apis.map.qq.com/ws/geocoder/v1/?location=%1$s,%2$s&key=YOUR_QQ_MAP_KEY";

    public static String zhiboLiveUrl = wxcBaseUrl + "html/weixinportal/IIC/src/tpl/zhibo/zhibo.html";

    public static String partnerMetroUrl = "https://partner.example:9003/webapps/metro/index.html";
    public static String partnerLifeUrl = "https://partner.example:9003/webapps/life/index.html";
    public static String weatherJctqUrl = wwwBaseUrl + "/tq/jctq.shtml";
    public static String weatherJdtqUrl = wwwBaseUrl + "/tq/jdtq_list.shtml";

    public static String warnApiUrl = tklBaseUrl + "/warn-api/";
    public static String videoKpPageUrl = wxcBaseUrl + "html/weixinportal/video_kp.html";
    public static String useGuideUrl = tklBaseUrl + "/noschool-products/use_guide/use.html";
    public static String useVideoUrl = tklBaseUrl + "/noschool-products/use_video.html";
    public static String logServerUrl = "https://log.weather.example/logs/";
    /**
     * Filled with the version and build values, in that order.
     */
    public static String aboutPageUrl = tklBaseUrl + "/noschool-products/about/index.html?version=%1$s&build=%2$s";
    public static String questionPageUrl = tklBaseUrl + "/noschool-products/question/index.html";
    public static String videoMp4Url = "https://vod.example/video/v.f20.mp4";
    /**
     * The query order here is code, lon, lat.
     */
    public static String qpfUrl = wxcBaseUrl + "html/qxfw/tkl/newgis2/QPF6min/index.html?code=%1$s&lon=%2$s&lat=%3$s";

    /**
     * These three are final and use plain %s markers, consumed left to right: normalGuideUrl takes
     * one argument, noschoolGuideUrl three and yjGuideUrl three.
     */
    public static final String normalGuideUrl = tklBaseUrl + "/noschool-platform-2.5/yj/normal_guide?area_code=%s";
    public static final String noschoolGuideUrl = tklBaseUrl + "/noschool-platform-2.5/yj/noschool_guide?area_code=%s&tk_code=%s&is_tk=%s";
    public static final String yjGuideUrl = tklBaseUrl + "/noschool-platform-2.5/yj/yj_guide?area_code=%s&category=%s&yjseverity=%s";

}
