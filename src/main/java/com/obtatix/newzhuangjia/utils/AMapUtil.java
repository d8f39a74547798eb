/*
 * Converts points between the map SDK's LatLng and the search SDK's LatLonPoint by copying
 * latitude and longitude, and formats travel durations.
 */
package com.obtatix.newzhuangjia.utils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

public class AMapUtil {

    public static LatLng convertToLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    public static LatLonPoint convertToLatLonPoint(LatLng latLng) {
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }

    /** A travel time in seconds as text: "1小时5分钟", "12分钟", "40秒". */
    public static String getFriendlyTime(int second) {
        if (second >= 3600) {
            // Leftover seconds are dropped: 3725 gives 1小时2分钟 (3725/3600 = 1, 125/60 = 2).
            return second / 3600 + "小时" + second % 3600 / 60 + "分钟";
        }
        if (second >= 60) {
            return second / 60 + "分钟";
        }
        return second + "秒";
    }
}
