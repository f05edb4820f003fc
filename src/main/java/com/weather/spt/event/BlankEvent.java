/*
 * Event type with no fields, so receivers can only tell it apart by its class.
 */
package com.weather.spt.event;

public class BlankEvent {
}
