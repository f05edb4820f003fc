/*
 * Wraps one name string in a package-private field with no setter.
 */
package com.weather.spt.event;

public class NameHolder {
  String name;

  public NameHolder(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
