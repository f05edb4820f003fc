/*
 * Declares no fields or methods, so it carries no state or behavior.
 */
package com.weather.spt.adapter;

class EmptyMarker {
}
