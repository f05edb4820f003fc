/*
 * Contract for a chart's scale, offset, animation flag and reset.
 */
package com.weather.spt.view;

public interface ChartState {

    void reset();

    float getScale();

    float getOffset();

    boolean isAnimating();
}
