/*
 * Renders a short-term rainfall chart: three icons stacked in rows on the left, an axis with tick
 * marks and time labels along the bottom, and a curve of per-step rain values scaled by a rainfall
 * grade. onMeasure derives the grid values from the measured size: column width, baseline, row
 * height, start x and step width. onDraw reads those values, so the geometry is valid only after a
 * measure pass. The curve appears only when rainValues is non-null and rainfall is non-zero;
 * otherwise only the icons and axis are drawn.
 */
package com.weather.spt.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import co.xsfdhtrn.tnmyteng.R;
import com.weather.spt.push.DeviceUtils;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;

public class RainingView extends View {
    private int[
            ] iconIds;
    private Bitmap[] icons;
    private Paint axisPaint;
    private Paint iconPaint;
    private Paint titlePaint;
    private Paint textPaint;
    private Paint curvePaint;
    private Paint dashPaint;
    private Context context;
    private Path curvePath;
    private Path fillPath;
    private String[] labels;
    private float density;
    /**
     * One sixth of the measured width; the axis spans five of these columns starting at startX.
     */
    private int columnWidth;
    /**
     * The y of the chart floor: measured height minus 25dp, leaving room for the labels
     * underneath.
     */
    private int baseline;
    private int textMargin;
    private float iconOffsetY;
    /**
     * One third of baseline, used both for the three icon rows and for scaling the curve by grade.
     */
    private float rowHeight;
    private float startX;
    private NumberFormat numberFormat;
    private float rainfall;
    private Rect digitBounds = new Rect();
    private Rect doubleDigitBounds = new Rect();
    private Rect unitBounds = new Rect();
    private Rect timeBounds = new Rect();

    private float footerY;

    /**
     * The horizontal distance between successive rainValues points.
     */
    private double stepWidth;

    private Float[] rainValues;

    public RainingView(Context context) {
        this(context, null);
    }

    public RainingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RainingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaints();
        initResources();
    }

    /**
     * Maps rainfall to a grade and a ceiling: up to 1 gives grade 1 over 1, up to 3 gives 2 over
     * 3, and above 3 gives 3 over 5. NaN matches no branch and yields an empty map.
     */
    private Map<String, Integer> gradeForRainfall(float rainfall) {
        Map<String, Integer> gradeMap = new HashMap<>();
        if (rainfall <= 1) {
            gradeMap.put("grade", 1);
            gradeMap.put("maxRainfall", 1);
        } else if (rainfall <= 3) {
            gradeMap.put("grade", 2);
            gradeMap.put("maxRainfall", 3);
        } else if (rainfall > 3) {
            gradeMap.put("grade", 3);
            gradeMap.put("maxRainfall", 5);
        }

        return gradeMap;
    }

    /**
     * Persists between draws, so when no value is positive the search keeps the index from the
     * previous frame.
     */
    private int firstRainIndex = 0;

    private void initResources() {
        // Text bounds are measured once here, so textPaint must already exist; the constructor
        // calls initPaints first.
        textPaint.getTextBounds("0", 0, "0".length(), digitBounds);
        textPaint.getTextBounds("00", 0, "00".length(), doubleDigitBounds);

        textPaint.getTextBounds("分钟", 0, "分钟".length(), unitBounds);
        textPaint.getTextBounds("00:00", 0, "00:00".length(), timeBounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 decodes the icons at half the memory of ARGB_8888 but without an alpha channel.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // drawIcons draws these top to bottom in this order.
        iconIds = new int[]{
                R.mipmap.home_rain3,
                R.mipmap.home_rain2,
                R.mipmap.home_rain1,
        };
        icons = new Bitmap[iconIds.length];
        for (int i = 0; i < iconIds.length; i++) {
            icons[i] = BitmapFactory.decodeResource(getResources(), iconIds[i], options);
        }
        numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(1);
        // Allows at most one fraction digit and always rounds up, so 0.21 formats as 0.3 in a
        // dot-decimal locale.
        numberFormat.setRoundingMode(RoundingMode.UP);

    }

    private void drawIcons(Canvas canvas) {
        // The fixed count of three matches the length of icons; each icon is drawn at x 0, at the
        // top of its row.
        for (int i = 0; i < 3; i++) {
            canvas.drawBitmap(icons[i], 0, i * rowHeight, iconPaint);
        }
        // The axis runs five columns from startX at y rowHeight * 3.
        canvas.drawLine(startX, rowHeight * 3, startX + 5 * columnWidth, rowHeight * 3, axisPaint);
    }

    private void initPaints() {
        axisPaint = new Paint(Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setColor(0xFFFFFFFF);
        axisPaint.setStrokeCap(Paint.Cap.ROUND);
        axisPaint.setStrokeWidth(1);
        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setARGB(100, 255, 255, 255);
        dashPaint.setStrokeCap(Paint.Cap.ROUND);
        dashPaint.setStrokeWidth(1);
        DashPathEffect dashEffect = new DashPathEffect(new float[]{1, 2, 4, 8},
                1);
        dashPaint.setPathEffect(dashEffect);
        dashPaint.setAntiAlias(true);
        iconPaint = new Paint(Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
        iconPaint.setStyle(Paint.Style.STROKE);
        iconPaint.setARGB(200, 255, 255, 255);
        iconPaint.setStrokeCap(Paint.Cap.ROUND);
        iconPaint.setStrokeWidth(1);
        titlePaint = new Paint(Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
        titlePaint.setStyle(Paint.Style.STROKE);
        titlePaint.setColor(0xFFFFFFFF);
        titlePaint.setStrokeCap(Paint.Cap.ROUND);
        titlePaint.setStrokeWidth(20);
        titlePaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_lg));
        textPaint = new Paint(Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setStrokeWidth(1);
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_me));
        curvePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        curvePaint.setARGB(255, 255, 255, 255);
        curvePaint.setStrokeWidth(0);
        curvePaint.setStrokeCap(Paint.Cap.ROUND);
        curvePaint.setStrokeJoin(Paint.Join.ROUND);
        // Rounds the path's joints with a 45px radius, softening the polyline into a curve.
        CornerPathEffect cornerPathEffect = new CornerPathEffect(45);
        curvePaint.setPathEffect(cornerPathEffect);
        fillPath = new Path();
        curvePath = new Path();
    }

    private void drawRainCurve(Canvas canvas) {
        if (rainValues != null) {
            // Each label is drawn at the bottom of the view, one column apart and starting 5dp in,
            // with a 10px tick on the axis. labels must be non-null whenever rainValues is.
            for (int i = 0; i < labels.length; i++) {
                canvas.drawText(labels[i], (float) (columnWidth * i * 1.0) + DeviceUtils.dpToPx(context, 5), getMeasuredHeight(), textPaint);
                canvas.drawLine(startX + i * columnWidth, rowHeight * 3, startX + i * columnWidth, rowHeight * 3 + 10, axisPaint);
            }

            if (rainfall != 0) {
                Map<String, Integer> gradeMap = gradeForRainfall(rainfall);
                for (int i = 0; i < rainValues.length; i++) {
                    // Starts the path on the axis one step before the first positive value, or at
                    // that value when it comes first, so the curve rises from the floor. For
                    // values 0, 0, 0.4 the path starts at startX plus one step.
                    if (rainValues[i] > 0 && i >= 1) {
                        curvePath.moveTo(startX + (float) (i - 1) * (float) stepWidth, rowHeight * 3);
                        firstRainIndex = i;
                        break;
                    } else if (rainValues[i] > 0) {
                        curvePath.moveTo(startX + (float) i * (float) stepWidth, rowHeight * 3);
                        firstRainIndex = i;
                        break;
                    }
                }
                for (int i = firstRainIndex; i < rainValues.length; i++) {
                    float x;
                    // x is clamped to the axis end: with columnWidth 60 and stepWidth 18, index 17
                    // would fall at 306 and is held at 300.
                    if (startX + 5 * columnWidth > startX + i * stepWidth) {
                        x = startX + (float) i * (float) stepWidth;
                    } else {
                        x = startX + 5 * columnWidth;
                    }
                    float y;
                    // The height above baseline is rowHeight * grade / maxRainfall * value.
                    // Multiplying by the float rowHeight first avoids integer division: rowHeight
                    // 100, grade 2, max 3 and value 1.5 give 100. Values of zero or below stay on
                    // the baseline.
                    y = rainValues[i] > 0 ? (baseline - rowHeight * gradeMap.get("grade") / gradeMap.get("maxRainfall") * rainValues[i]) : baseline;

                    curvePath.lineTo(x, y);
                    // After the last value the path drops to the baseline and then to the axis
                    // line, closing the shape down to the floor.
                    if (i == rainValues.length - 1) {
                        curvePath.lineTo(x, baseline);
                        curvePath.lineTo(x, rowHeight * 3);
                        break;
                    }

                }
                // The shader is rebuilt on every draw with a single translucent white colour.
                curvePaint.setShader(new LinearGradient(0, 0, 0, 0,
                        0x91ffffff, 0x91ffffff, Shader.TileMode.REPEAT));
                canvas.drawPath(curvePath, curvePaint);
                // Both paths are reset after drawing; without this, curvePath would keep appending
                // to the previous frame's outline.
                fillPath.reset();
                curvePath.reset();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawIcons(canvas);
        drawRainCurve(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Defaults are 300px by 130dp, used under UNSPECIFIED and as upper limits under AT_MOST.
        int desiredWidth = 300;
        int desiredHeight = DeviceUtils.dpToPx(context, 130);

        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int width = desiredWidth;
        int height = desiredHeight;
        if (widthMode == View.MeasureSpec.EXACTLY) {
            //Must be this size
            width = widthSize;
        } else if (widthMode == View.MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            width = Math.min(desiredWidth, widthSize);
        } else {
            //Be whatever you want
            width = desiredWidth;
        }
        if (heightMode == View.MeasureSpec.EXACTLY) {
            //Must be this size
            height = heightSize;
        } else if (heightMode == View.MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            height = Math.min(desiredHeight, heightSize);
        } else {
            //Be whatever you want
            height = desiredHeight;
        }
        setMeasuredDimension(width, height);

        // Grid values are derived only once a non-zero height is measured, and until then they
        // stay zero.
        if (getMeasuredHeight() != 0) {
            // For example, a width of 360 gives a columnWidth of 60.
            columnWidth = getMeasuredWidth() / 6;
            density = DeviceUtils.getDensity(getContext());
            baseline = (int) (getMeasuredHeight() - density * 25);
            // baseline / 3 is integer division, so the axis at rowHeight * 3 can sit up to 2px
            // above baseline: baseline 301 gives rowHeight 100 and an axis at 300.
            rowHeight = (baseline / 3);
            textMargin = (int) (density * 10);
            footerY = getMeasuredHeight() - (density * 20);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            int iconHeight = options.outHeight;
            int iconWidth = options.outWidth;
            iconOffsetY = (rowHeight - iconHeight) / 2;
            startX = (columnWidth - iconWidth) / 2;
            // columnWidth / 3 is integer division before the 0.9 scale, so columnWidth 60 gives 18
            // and a column holds a little over three steps.
            stepWidth = columnWidth / 3 * 0.9;
        }
    }
}
