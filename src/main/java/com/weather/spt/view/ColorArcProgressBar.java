/*
 * Draws an AQI gauge from values set through setters, each of which calls invalidate so the next
 * onDraw shows the change. onDraw paints a faint 270 degree track and then the same arc in
 * valueColor, with a sweep proportional to value. Below the centre it stacks the whole-number
 * value, the subtitle and, when enabled and loaded, the icon.
 */
package com.weather.spt.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.weather.spt.push.DeviceUtils;

/**
 * The air-quality gauge: a 270 degree arc filled in proportion to the AQI (0 to 500), with the
 * value and a subtitle in its middle and an optional icon under them.
 */
public class ColorArcProgressBar extends View {
    private static final float MAX_VALUE = 500f;
    private float value;
    private String subtitle = "";
    private boolean showIcon;
    private Bitmap icon;
    private int valueColor = 0xFF6ACD06;
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float density;

    public ColorArcProgressBar(Context context) {
        this(context, null);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = DeviceUtils.getDensity(context);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(8 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        invalidate();
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
        invalidate();
    }

    public void setIconResource(int resId) {
        icon = BitmapFactory.decodeResource(getResources(), resId);
        invalidate();
    }

    /**
     * Takes a colour text such as "#6ACD06".
     */
    public void setValueColor(String color) {
        // Color.parseColor throws IllegalArgumentException on text it cannot parse, and the
        // previous colour then stays.
        valueColor = Color.parseColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An inset of the full stroke width keeps the stroke, which is drawn centred on the oval's
        // edge, inside the view.
        float inset = arcPaint.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        arcPaint.setColor(0x40FFFFFF);
        // Starting at 135 degrees and sweeping 270 runs clockwise from the lower left, round the
        // top, to the lower right, which leaves the gap at the bottom.
        canvas.drawArc(oval, 135, 270, false, arcPaint);
        arcPaint.setColor(valueColor);
        // Values over 500 are clamped; a value of 250 gives a sweep of 270 * 250 / 500 = 135
        // degrees, halfway round the track.
        canvas.drawArc(oval, 135, 270 * Math.min(value, MAX_VALUE) / MAX_VALUE, false, arcPaint);

        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize(32 * density);
        // The cast drops the fraction, so 87.9 shows as 87.
        canvas.drawText(String.valueOf((int) value), centerX, centerY, textPaint);
        textPaint.setTextSize(14 * density);
        if (subtitle != null) {
            canvas.drawText(subtitle, centerX, centerY + 22 * density, textPaint);
        }
        if (showIcon && icon != null) {
            canvas.drawBitmap(icon, centerX - icon.getWidth() / 2f, centerY + 32 * density, null);
        }
    }
}
