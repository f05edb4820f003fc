/*
 * Declares an empty final class, so it carries no behavior.
 */
package com.weather;

public final class WeatherHelper {

}
