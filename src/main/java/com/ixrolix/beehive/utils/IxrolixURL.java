/*
 * Holds the server base address and the request paths and page URLs built on it, all as public
 * mutable static strings. The base comes from the system property "ixrolix.server", with a
 * built-in default used when it is unset. The endpoint paths are stored without a host, while the
 * page and poster entries already include the base.
 */
package com.ixrolix.beehive.utils;

public class IxrolixURL {

    /**
     * The property must be set before this class is first loaded, because the concatenated URLs
     * below read this value once, during static initialization.
     */
    public static String SERVER_URL = System.getProperty("ixrolix.server", "http://192.168.88.85:8082/joymove");
    /**
     * Paths from here through BINDING begin with a slash and hold no host, so they must be
     * appended to SERVER_URL before use.
     */
    public static String FORMAL_GET_NEAR_BY_AVAILABLE_CARS = "/newcar/getNearByAvailableCars.c";//新的获取附近车辆列表
    public static String FORMAL_RENT_CAR_REQ = "/newcar/rentCarReq.c";//新租车的接口
    public static String FORMAL_RENT_CAR_ACK = "/newcar/rentCarAck.c";//新的预定接口确认接口
    public static String FORMAL_TERMINATE_MYORDER = "/newcar/rentCarTerminate.c";//结束行程接口
    public static String FORMAL_RENTCARTERMINATEREQ = "/newcar/rentCarTerminateReq.c";//新的结束行程再一次请求
    public static String FORMAL_RENTCARTERMINATEACK = "/newcar/rentCarTerminateAck.c";//新的结束行程确认接口
    public static String GET_NEAR_BY_POWER_BARS = "/rent/getNearByPowerBars.c";
    public static String GET_NEAR_BY_Parks = "/rent/getNearByParks.c";
    public static String GET_CAR_LOCK_STATE = "/newcar/getCarLockState.c";
    public static String LOCK = "/newcar/lock.c";
    public static String UNLOCK = "/newcar/unlock.c";
    public static String BLOW = "/newcar/blow.c";
    public static String VAGUE = "/newcar/vague.c";
    public static String RESET_PASSWORD = "/usermgr/resetPwd.c";
    public static String CAR_DETAIL_INFO = "/newcar/getCarDetailInfo.c";//车辆详细信息
    public static String NEAR_BY_CLUSTER = "/newcar/getNearByCluster.c";
    public static String BINDING = "/creditcard/binding.c";
    /**
     * Later reassigning SERVER_URL leaves this and every following prebuilt URL pointing at the
     * old base.
     */
    public static String ARGEE = SERVER_URL + "/htm/yongHuXieYi.html";
    public static String COMMON_PROBLEM = SERVER_URL + "/htm/changJianWenTi.html";
    public static String LEGAL_INTERPRETATION = SERVER_URL + "/htm/faLvJieDu.html";
    public static String VIP_RULE = SERVER_URL + "/htm/huiYuanJiBie.html";
    public static String INTEGRAL_DESCRIPTION = SERVER_URL + "/htm/jiFenShuoMing.html";
    public static String PLATFORM_RULE = SERVER_URL + "/htm/pingTaiGuiZe.html";
    public static String REAL_NAME_AUTHENTICATION = SERVER_URL + "/htm/shiMingRenZheng.html";
    public static String ILLEGAL_DISPOSAL = SERVER_URL + "/htm/weiZhangChuLi.html";
    public static String COUPON_NOTE = SERVER_URL + "/htm/youHuiQuan.html";
    /**
     * Unlike the pages above, this one points to a ".c" request, not an ".html" page.
     */
    public static String FINISH_IMAGE = SERVER_URL + "/pic/getPosters.c";
}
