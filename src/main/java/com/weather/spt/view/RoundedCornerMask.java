/*
 * Clips drawing to a rounded rectangle using two canvas layers. The mask layer holds a white
 * rounded rectangle, and the SRC_IN layer above it keeps drawn pixels only where the mask is
 * opaque. setSize must come before beginMaskedLayer, and the caller then draws its content and
 * restores both layers.
 */
package com.weather.spt.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

public class RoundedCornerMask{

    private Context context;

    // View对象
    private View targetView;
    private final RectF bounds = new RectF();
    /**
     * Far larger than half of most view sizes, so the short sides are drawn fully rounded.
     */
    private float cornerRadius = 1000.f;
    // SRC_IN 混合画笔
    private final Paint clearPaint = new Paint();
    //蒙层画笔
    private final Paint maskPaint = new Paint();

    public RoundedCornerMask(View targetView, Context context) {
        this.targetView = targetView;
        this.context = context;
        initPaints();
    }

    private void initPaints() {
        clearPaint.setAntiAlias(true);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        maskPaint.setAntiAlias(true);
        maskPaint.setColor(0xFFFFFFFF);
    }

    public void setSize(int width, int height){
        //指定绘制区域
        bounds.set(0, 0, width, height);
    }

    public void beginMaskedLayer(Canvas canvas) {
        // 先创建一个新的画布 (A)
        canvas.saveLayer(bounds, maskPaint, Canvas.ALL_SAVE_FLAG);
        // 绘制一个圆角区域构成的蒙板
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, maskPaint);
        // 创建另外一个画布 (B)
        canvas.saveLayer(bounds, clearPaint, Canvas.ALL_SAVE_FLAG);
    }
}
