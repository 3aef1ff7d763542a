/*
 * Static helpers for formatting durations and building a token string, plus constants for network
 * result codes. Both methods are independent; the token builder writes its result through a shared
 * static buffer.
 */
package com.ixrolix.beehive.utils;

/**
 * 网络请求工具类
 */
public class FCMWUtils {
    public static final String SERVER_URL = "http:";  //服务器地址
    public final static int NO_NET = -1; //无网络
    public final static int NET_SUCCESS = 200; //服务器连网成功
    public final static int NET_FAIL = 1;  //服务器连网失败

    /**
     * Replaced by a fresh buffer on every getBlueToothAuthToken call, so it only ever holds the
     * most recent result.
     */
    private static StringBuffer tokenBuffer = null;

    /**
     * 把毫秒转换成时分秒
     *
     * @param ms
     * @return 时分秒
     */
    public static String changeToDate(long ms) {
        // Each unit is the remainder after the larger unit divided by the smaller one, e.g.
        // 90061000 ms gives 1 day, 1 hour, 1 minute, 1 second, formatted "1天 1小时 1分 1秒".
        long day = ms / (24 * 60 * 60 * 1000);
        long hour = (ms % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
        long min = (ms % (60 * 60 * 1000)) / (60 * 1000);
        long second = (ms % (60 * 1000)) / (1000);
        // Only leading zero units are dropped: 3600000 ms gives "1小时 0分 0秒", and anything under a
        // minute shows seconds alone.
        if (day == 0 && hour == 0 && min == 0) {
            return second + "秒";
        } else if (day == 0 && hour == 0) {
            return min + "分 " + second + "秒";
        } else if (day == 0) {
            return hour + "小时 " + min + "分 " + second + "秒";
        } else {
            return day + "天 " + hour + "小时 " + min + "分 " + second + "秒";
        }
    }

    public static String getBlueToothAuthToken(String token) {
        tokenBuffer = new StringBuffer();
        // The token must have at least six characters or charAt throws; odd indices come first,
        // then even ones, so "abcdef" becomes "FM-bdface".
        tokenBuffer.append("FM-").append(token.charAt(1)).append(token.charAt(3)).append(token.charAt(5)).append(token.charAt(0)).append(token.charAt(2)).append(token.charAt(4));
        return tokenBuffer.toString();
    }
}
