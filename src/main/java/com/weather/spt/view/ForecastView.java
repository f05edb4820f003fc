/*
 * Shows a six-day forecast as six equal-width head columns, with a two-line temperature chart
 * drawn over them. Callers set the width with setWidthOffset, then the high and low series with
 * their bounds, the AQI levels and the start date, and then call updateChanges to fill the column
 * texts and icons. onMeasure derives the chart's two vertical bands from the head layout's row
 * heights, and every setter recomputes the band scales. dispatchDraw plots both series after the
 * children, so the lines sit on top.
 */
package com.weather.spt.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.xsfdhtrn.tnmyteng.R;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.weather.spt.bean.WeatherBean;
import com.weather.spt.push.DeviceUtils;
import com.weather.spt.push.TimeUtils;
import com.weather.spt.push.WeatherIcons;

import java.util.Date;
import java.util.List;

public class ForecastView extends LinearLayout {

    private final String tag = "ForecastView";

    private Paint linePaint;

    private Paint pointPaint;

    private Paint textPaint;

    private Path highPath;

    private Path lowPath;

    /**
     * Total chart width: the screen width minus the offset given to setWidthOffset.
     */
    private int widthOffset;

    /**
     * One sixth of widthOffset. columnCenterOffset is half of it, so columnCenterOffset +
     * columnWidth * i is the center of column i.
     */
    private int columnWidth;

    private int containerWidth;

    private int columnCenterOffset;

    private int[] highTemperatures;

    private String[] aqiLevels;

    private int[] lowTemperatures;

    /**
     * Top y of the high-temperature band. onMeasure first uses it to hold the summed height of the
     * head layout's first four rows, then adds chartPadding.
     */
    private int highLineTop;

    /**
     * Top y of the low band: half a chart height plus padding below the unpadded high top.
     */
    private int lowLineTop;

    /**
     * Pixels per degree: (chartHeight / 2 - chartPadding) / (highMax - highMin), where chartHeight
     * / 2 is integer division.
     */
    private float highScale;

    private float lowScale;

    private float lowMin;

    private float lowMax;

    private float highMin;

    private float highMax;

    /**
     * Starts empty, and setStartDate maps null to empty, so updateChanges always parses a string.
     */
    private String startDate = "";

    private float chartPadding;

    private int chartHeight;

    /**
     * Bounds of a one-digit and a two-digit degree label, measured once in initViews and used to
     * center labels in a column.
     */
    private Rect zeroTextBounds = new Rect();

    private Rect twoDigitTextBounds = new Rect();

    LayoutInflater inflater;

    View[] headViews;

    ImageLoader imageLoader;

    /**
     * Initialized after the superclass constructor returns and before the constructor body calls
     * initPaints, so the paint sizes see the real density.
     */
    private float density = DeviceUtils.getDensity(getContext());

    public ForecastView(Context context) {
        this(context, null);
    }

    public ForecastView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForecastView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
        initViews(context);
    }

    private void initPaints(){
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(0xFFFFFFFF);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(3);

        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        pointPaint.setStyle(Paint.Style.STROKE);
        pointPaint.setColor(0xFFFFFFFF);
        pointPaint.setStrokeCap(Paint.Cap.ROUND);
        // With a round cap, drawPoint renders a dot whose diameter is this stroke width.
        pointPaint.setStrokeWidth(8*density);
        pointPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_lg));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setStrokeWidth(1);
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.forecast_draw_text));

        highPath = new Path();
        lowPath = new Path();
    }

    private void initViews(Context context) {

        if(Build.VERSION.SDK_INT <= 23){
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        setOrientation(HORIZONTAL);
        setGravity(Gravity.LEFT);
        // Screen width, which setWidthOffset later reduces to size the chart.
        containerWidth = DeviceUtils.getScreenWidth(context);
        inflater = LayoutInflater.from(getContext());
        int columnCount = 6;
        headViews = new View[columnCount];
        // Six head columns with zero width and weight 1, so they split the layout's width equally.
        for (int i = 0; i < columnCount; i++) {
            headViews[i] = inflater.inflate(R.layout.forecast_custom_head, null);
            LayoutParams params = new LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1.0f;
            headViews[i].setLayoutParams(params);
            addView(headViews[i]);
        }
        textPaint.getTextBounds("0\u00B0", 0, "0\u00B0".length(),
                zeroTextBounds);
        textPaint.getTextBounds("00\u00B0", 0, "00\u00B0".length(),
                twoDigitTextBounds);
        imageLoader = ImageLoader.getInstance();
    }

    /**
     * Plots the highs in the top band and the lows in the bottom band using y = lineTop + scale *
     * (max - value), so the band's max sits at its top. Example: scale 14.8, max 30 and value 25
     * give lineTop + 74. Nothing is drawn until both arrays are set.
     */
    private void drawCharts(Canvas canvas) {
        if (highTemperatures == null || lowTemperatures == null) {
            return;
        }

        float x = 0.0f;
        float y = 0.0f;
        int column = 0;

        for (int i = 0; i < highTemperatures.length; i++) {
            y = highLineTop + highScale *
                    (highMax - Math.round(highTemperatures[i]));
            // With fewer highs than lows, the highs shift one column right, so five highs beside
            // six lows fill columns 1 to 5 and leave column 0 without a high.
            if (highTemperatures.length < lowTemperatures.length) {
                x = columnCenterOffset + columnWidth * i + columnWidth;
                column = i + 1;
            } else {
                x = columnCenterOffset + columnWidth * i;
                column = i;
            }
            drawValueLabel(canvas, column, y,
                    Math.round(highTemperatures[i]));
            canvas.drawPoint(x, y, pointPaint);
            // The first point starts the path, and the following lineTo to the same point adds no
            // visible segment.
            if (i == 0) {
                highPath.moveTo(x, y);
            }
            highPath.lineTo(x, y);
        }

        for (int i = 0; i < lowTemperatures.length; i++) {
            x = columnCenterOffset + columnWidth * i;
            y = lowLineTop + lowScale
                    * (lowMax - Math.round(lowTemperatures[i]));
            canvas.drawPoint(x, y, pointPaint);
            if (i == 0) {
                lowPath.moveTo(x, y);
            }
            lowPath.lineTo(x, y);
            drawValueLabel(canvas, i, y,
                    Math.round(lowTemperatures[i]));
        }
        canvas.drawPath(highPath, linePaint);
        canvas.drawPath(lowPath, linePaint);
        // The paths are fields reused by every draw, so clearing them keeps the next frame from
        // adding to this frame's lines.
        highPath.reset();
        lowPath.reset();
    }

    /**
     * Draws the value and a degree sign 10 * density pixels above the point, centered in column i.
     * Values from -9 to 9 use the one-digit label width, and all others use the two-digit width.
     * Example: columnWidth 160 and a width of 40 put the text at 160 * i + 60.
     */
    private void drawValueLabel(Canvas canvas, int i, float y, int rawValue) {
        if (rawValue < 10 && rawValue > -10) {
            if (rawValue >= 10 || rawValue <= -10) {
            } else {
                canvas.drawText(rawValue + "\u00B0", columnWidth * i + (columnWidth
                        - zeroTextBounds.width()) / 2, y - 10*density, textPaint);
            }
        } else {
            canvas.drawText(rawValue + "\u00B0", columnWidth * i + (columnWidth
                    - twoDigitTextBounds.width()) / 2, y - 10*density, textPaint);
        }
    }

    /**
     * Rewrites seven fixed hyphen-joined range texts into a joined form without the hyphen. Any
     * other text is returned unchanged.
     */
    private String normalizeWeatherText(String weatherText) {
        switch (weatherText) {
            case "\u5c0f\u96e8-\u4e2d\u96e8":
                weatherText = "\u5c0f\u5230\u4e2d\u96e8";
                break;
            case "\u4e2d\u96e8-\u5927\u96e8":
                weatherText = "\u4e2d\u5230\u5927\u96e8";
                break;
            case "\u5927\u96e8-\u66b4\u96e8":
                weatherText = "\u5927\u5230\u66b4\u96e8";
                break;
            case "\u5927\u66b4\u96e8-\u7279\u5927\u66b4\u96e8":
                weatherText = "\u5927\u66b4\u96e8\u5230\u7279\u5927\u66b4\u96e8";
                break;
            case "\u5c0f\u96ea-\u4e2d\u96ea":
                weatherText = "\u5c0f\u5230\u4e2d\u96ea";
                break;
            case "\u4e2d\u96ea-\u5927\u96ea":
                weatherText = "\u4e2d\u5230\u5927\u96ea";
                break;
            case "\u5927\u96ea-\u66b4\u96ea":
                weatherText = "\u5927\u5230\u66b4\u96ea";
                break;
        }

        return weatherText;
    }

    public void setStartDate(String startDate) {
        if (startDate != null) {
            this.startDate = startDate;
        } else {
            this.startDate = "";
        }
    }

    /**
     * The four bound setters and both series setters each recompute their band's scale, so they
     * can be called in any order. A scale is only right once both bounds and onMeasure's
     * chartHeight are set.
     */
    public void setLowMax(float max) {
        lowMax = max;
        lowScale = (chartHeight / 2 - chartPadding)
                / (lowMax - lowMin);
    }

    public void setHighMax(float max) {
        highMax = max;
        highScale = (chartHeight / 2 - chartPadding)
                / (highMax - highMin);
    }

    /**
     * Needs layout params already assigned, since it edits them in place. Example: a 1080 px
     * screen and an offset of 120 give a 960 px width, 160 px columns and an 80 px center offset.
     */
    public void setWidthOffset(int offset) {
        widthOffset = containerWidth - offset;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = widthOffset;
        setLayoutParams(layoutParams);
        columnWidth = widthOffset / 6;
        columnCenterOffset = columnWidth / 2;
    }

    public void loadWeatherIcon(String code, ImageView imageView) {
        int icon = WeatherIcons.getDayIcon(code);
        String uri = "drawable://" + icon;
        imageLoader.displayImage(uri, imageView);
    }

    /**
     * Fills the six head columns. Expects highTemperatures and aqiLevels set and forecastRows
     * holding day and night entries in pairs: entry 2*i and 2*i+1.
     */
    public void updateChanges(List<WeatherBean.RowsBean.FRowsBean> forecastRows) {
        // Column 0 is the start date, and TimeUtils derives each later column's weekday and date
        // text from it and the column index.
        Date oriStartDate = TimeUtils.parseDate(startDate,
                "yyyy-MM-dd HH:mm:ss");
        Log.d(tag,headViews.length + " forecastRows length ");
        Log.d(tag,highTemperatures.length + " forecastRows length ");
        for (int i = 0; i < headViews.length; i++) {
            View headView = headViews[i];
            // Holders are created on the first update and cached in the view tag, so later updates
            // skip the id lookups.
            ForecastItemHolder itemHolder = (ForecastItemHolder) headView.getTag();
            if (itemHolder == null) {
                itemHolder = new ForecastItemHolder(this);
                itemHolder.weekView = (TextView) headView
                        .findViewById(R.id.forecat_week_textview);
                itemHolder.dateView = (TextView) headView
                        .findViewById(R.id.forecat_date_textview);
                itemHolder.dayWeatherView = (TextView) headView
                        .findViewById(R.id.forecat_weather_textview);
                itemHolder.nightWeatherView = (TextView) headView
                        .findViewById(R.id.forecat_nigth_weather_textview);
                itemHolder.dayIconView = (ImageView) headView
                        .findViewById(R.id.forecat_icon_imageview);
                itemHolder.nightIconView = (ImageView) headView
                        .findViewById(R.id.forecat_night_icon_imageview);

                itemHolder.aqiView = (TextView) headView
                        .findViewById(R.id.tv_forecase_aqi);
                itemHolder.aqiIconView = (ImageView) headView
                        .findViewById(R.id.img_forecase_aqi);
                headView.setTag(itemHolder);
            }

            if (i == 0) {
                // Column 0 gets a fixed label instead of a computed weekday.
                itemHolder.weekView.setText("\u4ECA\u5929");
            } else {
                itemHolder.weekView.setText(TimeUtils.getWeekDay(i,
                        oriStartDate));
            }
            itemHolder.dateView.setText(TimeUtils.getDateText(i, oriStartDate));

            int rowIndex = 0;
            // With fewer than six highs, entry 2*i is treated as night and 2*i-1 as day; column 0
            // has no day entry and hides its day views, which the next update shows again.
            itemHolder.dayWeatherView.setVisibility(View.VISIBLE);
            itemHolder.dayIconView.setVisibility(View.VISIBLE);
            // Fewer than six highs selects the short layout, which needs at least eleven rows. The
            // full layout needs twelve.
            if (highTemperatures.length < 6) {
                rowIndex = i * 2;
                WeatherBean.RowsBean.FRowsBean bean = forecastRows
                        .get(rowIndex);
                int dayRowIndex = rowIndex - 1;
                // dayRowIndex is -1 for column 0 but also skips dayRowIndex 0, so index 0 is never
                // read as a day entry.
                if (dayRowIndex > 0) {
                    WeatherBean.RowsBean.FRowsBean values = forecastRows
                            .get(dayRowIndex);
                    String text = normalizeWeatherText(values.getS());
                    // Texts longer than four characters are set to 10 sp.
                    if (text.length() > 4) {
                        itemHolder.dayWeatherView.setTextSize(10);
                    }
                    itemHolder.dayWeatherView.setText(text);
                    loadWeatherIcon(values.getI(),
                            itemHolder.dayIconView);
                } else {
                    itemHolder.dayWeatherView.setVisibility(View.INVISIBLE);
                    itemHolder.dayIconView.setVisibility(View.INVISIBLE);
                }
                String text = normalizeWeatherText(bean.getS());
                if (text.length() > 4) {
                    itemHolder.nightWeatherView.setTextSize(10);
                }
                itemHolder.nightWeatherView.setText(text);
                loadNightIcon(bean.getI(), itemHolder.nightIconView);
            } else {
                // Full layout: entry 2*i is the day and 2*i+1 the night of column i, so column 2
                // reads entries 4 and 5.
                rowIndex = i * 2;
                WeatherBean.RowsBean.FRowsBean bean = forecastRows
                        .get(rowIndex);
                WeatherBean.RowsBean.FRowsBean values = forecastRows
                        .get(rowIndex + 1);

                String dayText = normalizeWeatherText(bean.getS());
                if (dayText.length() > 4) {
                    itemHolder.dayWeatherView.setTextSize(10);
                }
                String nightText = normalizeWeatherText(values.getS());
                if (nightText.length() > 4) {
                    itemHolder.nightWeatherView.setTextSize(10);
                }
                itemHolder.dayWeatherView.setText(dayText);
                itemHolder.nightWeatherView.setText(nightText);
                loadWeatherIcon(bean.getI(),
                        itemHolder.dayIconView);
                loadNightIcon(values.getI(),
                        itemHolder.nightIconView);
            }

            // Only the first three columns show an AQI icon, so aqiLevels needs at least three
            // entries. Icons in later columns are left as they are.
            if (i < 3) {
                if (aqiLevels[i] == null || aqiLevels[i].equals("")) {
                    itemHolder.aqiIconView.setVisibility(View.GONE);
                } else {
                    // Sizes the icon to this fixed label's width as measured by a default
                    // TextPaint, converted with dip2px.
                    String aqiString = "轻度污染";
                    TextPaint textPaint = new TextPaint();
                    int aqiStringWidth = (int) textPaint.measureText(aqiString);
                    ViewGroup.LayoutParams params = itemHolder.aqiIconView
                            .getLayoutParams();
                    params.width = DeviceUtils.dip2px(getContext(),
                            aqiStringWidth);
                    itemHolder.aqiIconView.setLayoutParams(params);
                    itemHolder.aqiIconView.setVisibility(View.VISIBLE);
                    int aqiIconId = WeatherIcons
                            .getAqiIcon(aqiLevels[i]);
                    itemHolder.aqiIconView.setImageResource(aqiIconId);
                }
            }
        }
    }

    /**
     * The array is kept, not copied, so later changes to it show on the next draw.
     */
    public void setHighTemperatures(int[] highTemperatures) {
        this.highTemperatures = highTemperatures;
        highScale = (chartHeight / 2 - chartPadding)
                / (highMax - highMin);
    }

    public void setAqiLevels(String[] aqiLevels) {
        this.aqiLevels = aqiLevels;
    }

    /**
     * Same as loadWeatherIcon, but with the night variant of the icon.
     */
    public void loadNightIcon(String code, ImageView imageView) {
        int icon = WeatherIcons.getNightIcon(code);
        String uri = "drawable://" + icon;
        imageLoader.displayImage(uri, imageView);
    }

    public void setLowTemperatures(int[] lowTemperatures) {
        this.lowTemperatures = lowTemperatures;
        lowScale = (chartHeight / 2 - chartPadding)
                / (lowMax - lowMin);
    }

    public void setHighMin(float min) {
        highMin = min;
        highScale = (chartHeight / 2 - chartPadding)
                / (highMax - highMin);
    }

    public void setLowMin(float min) {
        lowMin = min;
        lowScale = (chartHeight / 2 - chartPadding)
                / (lowMax - lowMin);
    }

    /**
     * Children draw first, so the lines, dots and labels are painted over the head columns.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        drawCharts(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Before a height is known, the band values keep their previous state.
        if (getMeasuredHeight() == 0) {
            return;
        }
        int offset = 0;
        // Reads the second head column, whose root must be a LinearLayout, and sums the heights of
        // its rows. A zero-height row counts with the height of the row before it.
        LinearLayout subLayout = (LinearLayout) getChildAt(1);
        for (int i = 0; i < subLayout.getChildCount(); i++) {
            if (subLayout.getChildAt(i).getMeasuredHeight() > 0) {
                offset += subLayout.getChildAt(i).getMeasuredHeight();
            } else {
                offset += subLayout.getChildAt(i - 1).getMeasuredHeight();
            }
            // The sum after the fourth row is where the top band begins.
            highLineTop = (i == 3) ? offset : highLineTop;
        }
        // Example: a 600 px view with 300 px of rows, 200 of them above the chart, at density 2
        // gives chartHeight 286 and padding 52. That puts highLineTop at 252, lowLineTop at 395,
        // and leaves 91 px for each band's range.
        chartHeight = (int) (getMeasuredHeight() - offset - 7*density);
        chartPadding = 26*density;
        lowLineTop = (int) (highLineTop + chartHeight / 2 + chartPadding);
        highLineTop = (int) (highLineTop + chartPadding);
        lowScale = (chartHeight / 2 - chartPadding)
                / (lowMax - lowMin);
        highScale = (chartHeight / 2 - chartPadding)
                / (highMax - highMin);
    }
}
