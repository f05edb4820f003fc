// Stand-in for Tencent LBS search's TencentSearch (not served): suggestion() searches the small place list below by keyword and region, answering on the main thread.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.Location;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.SuggestionResultObject;

import java.util.ArrayList;

public class TencentSearch {

    /** title, address, province, city, district, adcode, lat, lng. */
    static final String[][] PLACES = {
            {"深圳市民中心", "福中三路", "广东省", "深圳市", "福田区", "440304", "22.5431", "114.0579"},
            {"福田口岸", "福强路", "广东省", "深圳市", "福田区", "440304", "22.5152", "114.0683"},
            {"深圳湾公园", "滨海大道", "广东省", "深圳市", "南山区", "440305", "22.5085", "113.9520"},
            {"南山区政府", "桃园路", "广东省", "深圳市", "南山区", "440305", "22.5333", "113.9304"},
            {"罗湖火车站", "建设路", "广东省", "深圳市", "罗湖区", "440303", "22.5317", "114.1175"},
            {"宝安国际机场", "机场路", "广东省", "深圳市", "宝安区", "440306", "22.6393", "113.8107"},
            {"广州塔", "阅江西路222号", "广东省", "广州市", "海珠区", "440105", "23.1064", "113.3245"},
            {"天河体育中心", "天河路299号", "广东省", "广州市", "天河区", "440106", "23.1381", "113.3257"},
            {"广州火车站", "环市西路159号", "广东省", "广州市", "越秀区", "440104", "23.1493", "113.2579"},
            {"白云国际机场", "机场路", "广东省", "广州市", "白云区", "440111", "23.3924", "113.2988"},
            {"北京站", "毛家湾胡同甲13号", "北京市", "北京市", "东城区", "110101", "39.9029", "116.4272"},
            {"中关村", "中关村大街", "北京市", "北京市", "海淀区", "110108", "39.9834", "116.3160"},
    };

    private final Handler handler = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    /** Places whose title or address holds the keyword, within the region's city when one is set. */
    public void suggestion(SuggestionParam param, final HttpResponseListener listener) {
        final SuggestionResultObject result = new SuggestionResultObject();
        result.data = new ArrayList<>();
        String keyword = param.keyword == null ? "" : param.keyword.trim();
        for (String[] place : PLACES) {
            boolean inRegion = param.region == null || param.region.isEmpty()
                    || place[3].startsWith(param.region) || param.region.startsWith(place[3]);
            if (!keyword.isEmpty() && inRegion && (place[0].contains(keyword) || place[1].contains(keyword))) {
                SuggestionResultObject.SuggestionData data = new SuggestionResultObject.SuggestionData();
                data.title = place[0];
                data.address = place[1];
                data.province = place[2];
                data.city = place[3];
                data.district = place[4];
                data.adcode = place[5];
                data.location = new Location(Double.parseDouble(place[6]), Double.parseDouble(place[7]));
                result.data.add(data);
            }
        }
        // The SDK queries the web service and can end in onFailure, but here nothing leaves the
        // device. So onFailure is never called, and the status is always 200, even when nothing
        // matches.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(200, result);
            }
        });
    }
}
