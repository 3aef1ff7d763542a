package com.amap.api.services.poisearch;

/**
 * Stand-in for AMap search 2.x's PoiItemDetail: a place's detail, as the detail search listener
 * receives it (no detail search is made here, and the app reads nothing of it).
 */
public class PoiItemDetail {
}
