package com.amap.api.navi.model;

/**
 * Stand-in for AMap navigation's AMapNaviInfo: the guidance update the listeners are told of (the
 * app reads nothing of it).
 */
public class AMapNaviInfo {
}
