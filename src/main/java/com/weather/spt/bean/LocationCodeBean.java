package com.weather.spt.bean;

/**
 * Type of GlobalCache.locationCode; no code reads or writes its members.
 */
public class LocationCodeBean {
}
