/*
 * Draws the hourly temperature line from values that callers hand in through setters. onDraw gives
 * each temperature one column of the width and maps each value between max and min onto the chart
 * height. It joins the points into one path, which is stroked after the loop, and writes each
 * column's time and air-quality text at fixed heights above the bottom edge.
 */
package com.weather.spt.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.weather.spt.push.DeviceUtils;

/**
 * The hourly temperature curve: one column per hour with the temperature over its point and the
 * time and air quality under the curve.
 */
public class ChartView extends View {
    private String code;
    private int max;
    private int min;
    private int[] temperatures;
    private String[] times;
    private String[] icons;
    private String[] aqi;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density;

    public ChartView(Context context) {
        this(context, null);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = DeviceUtils.getDensity(context);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(0xFFFFFFFF);
        linePaint.setStrokeWidth(2 * density);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize(11 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setTemperatures(int[] temperatures) {
        this.temperatures = temperatures;
    }

    public void setTimes(String[] times) {
        this.times = times;
    }

    public void setIcons(String[] icons) {
        this.icons = icons;
    }

    public void setAqi(String[] aqi) {
        this.aqi = aqi;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn without temperatures, and max equal to min would divide by zero in the
        // y mapping below.
        if (temperatures == null || temperatures.length == 0 || max == min) {
            return;
        }
        float columnWidth = getWidth() / (float) temperatures.length;
        float top = 24 * density;
        // The lower part of the view holds two text lines: time and air quality.
        float chartHeight = getHeight() - top - 40 * density;
        path.reset();
        for (int i = 0; i < temperatures.length; i++) {
            float x = columnWidth * i + columnWidth / 2;
            // max maps to top and min to top + chartHeight; for example, max 33, min 25, a value
            // of 29 and a chartHeight of 100 give y = top + 50.
            float y = top + chartHeight * (max - temperatures[i]) / (max - min);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            // Dots and labels are drawn as each point is reached, but the path is only stroked
            // after the loop, so the line lies over the dots.
            canvas.drawCircle(x, y, 3 * density, textPaint);
            canvas.drawText(temperatures[i] + "\u00B0", x, y - 6 * density, textPaint);
            // times and aqi are read at the temperature index, so when set they must be at least
            // as long as temperatures.
            if (times != null && times[i] != null) {
                canvas.drawText(times[i], x, getHeight() - 22 * density, textPaint);
            }
            if (aqi != null && aqi[i] != null) {
                canvas.drawText(aqi[i], x, getHeight() - 6 * density, textPaint);
            }
        }
        canvas.drawPath(path, linePaint);
    }
}
