/*
 * Writes the chart's temperature bounds with degree signs at the view's left edge: max near the
 * top and min near the bottom.
 */
package com.weather.spt.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.weather.spt.push.DeviceUtils;

/**
 * The temperature scale beside the hourly chart: the top and bottom bounds of the chart.
 */
public class SideView extends View {
    private String code;
    private int max;
    private int min;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideView(Context context) {
        this(context, null);
    }

    public SideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize(DeviceUtils.dpToPx(context, 11));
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

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Until setCode gives a non-null code the view stays blank, whatever max and min hold.
        if (code == null) {
            return;
        }
        // A baseline at the text size puts the top label just inside the top edge; the bottom
        // label's baseline sits one text size above the bottom edge.
        canvas.drawText(max + "\u00B0", 0, textPaint.getTextSize(), textPaint);
        canvas.drawText(min + "\u00B0", 0, getHeight() - textPaint.getTextSize(), textPaint);
    }
}
