/*
 * Tagged event carrying one location: address text, city name, latitude and longitude. Every field
 * is private with no setter, so the values are fixed at construction and readers cannot alter
 * them.
 */
package com.weather.spt.event;

public class LocationEvent extends BaseEvent {
  private String address;
  private String cityName;
  private double latitude;
  private double longitude;

  public LocationEvent(String tag, String address, String cityName, double latitude,
      double longitude) {
    super(tag);
    this.address = address;
    this.cityName = cityName;
    this.latitude = latitude;
    this.longitude = longitude;
  }

  public String getAddress() {
    return address;
  }

  public String getCityName() {
    return cityName;
  }

  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }
}
