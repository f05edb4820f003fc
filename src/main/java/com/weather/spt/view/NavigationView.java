/*
 * Draws one large dashed circle centred below the view's bottom edge, plus three small dashed
 * circles spread along an arc at fixed angles. onDraw picks the geometry from DeviceUtils screen
 * checks. Long and wide screens share the same larger offsets, and other screens use a tighter
 * set. Every shape is stroked with the one white, 1dp dashed paint built in initPaints.
 */
package com.weather.spt.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import co.xsfdhtrn.tnmyteng.R;
import com.weather.spt.push.DeviceUtils;

public class NavigationView extends View {

    private Paint paint;
    /**
     * This field initialiser runs before any constructor body, reading the small circles' radius
     * from the dimension resource.
     */
    private int circleRadius = getContext().getResources().getDimensionPixelSize(R.dimen.circle_radius);
    /**
     * Angles are in degrees with y pointing down, so 270 puts a circle straight above the centre
     * and 235 and 305 sit 35 degrees to either side.
     */
    private float[] angles = {235, 270, 305};
    private Context context;

    public NavigationView(Context context) {
        super(context);
        this.context = context;
        initPaints();
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints();
    }


    public NavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaints();
    }

    private void initPaints() {
        // The dash pattern uses equal 2dp on and off segments, starting 2dp into the pattern.
        DashPathEffect effect = new DashPathEffect(new float[]{
                DeviceUtils.dpToPx(context, 2), DeviceUtils.dpToPx(context, 2),
                DeviceUtils.dpToPx(context, 2), DeviceUtils.dpToPx(context, 2)
        }, DeviceUtils.dpToPx(context, 2));
        // Each constructor assigns context before calling initPaints, because every dpToPx call
        // here reads it.
        paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFFFFFFFF);
        paint.setStrokeWidth(DeviceUtils.dpToPx(context, 1));
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(effect);

        Paint mCirclePaint = new Paint();
        mCirclePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setColor(Color.parseColor("#10000000"));
        mCirclePaint.setStrokeWidth(3);
        mCirclePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (DeviceUtils.isLongScreen(context)) {
            // The centre sits 100dp below the bottom edge and the radius is the height plus 80dp,
            // so the arc's top is always 20dp below the view's top, whatever the height.
            canvas.drawCircle(getWidth() / 2,
                    getHeight() + DeviceUtils.dpToPx(getContext(), 100),
                    getHeight() + DeviceUtils.dpToPx(getContext(), 80), paint);
            for (float angle : angles) {
                // Offsets from (width/2, height) use height plus 20dp horizontally and height
                // minus 20dp vertically, with 3.14 standing in for pi in the degree-to-radian
                // conversion.
                canvas.drawCircle(
                        (float) (getWidth() / 2 + (getHeight() + DeviceUtils.dpToPx(getContext(), 20)) * Math.cos(angle * 3.14 / 180)),
                        (float) (getHeight() + (getHeight() - DeviceUtils.dpToPx(getContext(), 20)) * Math.sin(angle * 3.14 / 180)),
                        circleRadius, paint);
            }
        } else if (DeviceUtils.isWideScreen(context)) {
            canvas.drawCircle(getWidth() / 2,
                    getHeight() + DeviceUtils.dpToPx(getContext(), 100),
                    getHeight() + DeviceUtils.dpToPx(getContext(), 80), paint);
            for (float angle : angles) {
                canvas.drawCircle(
                        (float) (getWidth() / 2 + (getHeight() + DeviceUtils.dpToPx(getContext(), 20)) * Math.cos(angle * 3.14 / 180)),
                        (float) (getHeight() + (getHeight() - DeviceUtils.dpToPx(getContext(), 20)) * Math.sin(angle * 3.14 / 180)),
                        circleRadius, paint);
            }
        } else {
            // In the default case the centre is 20dp below the bottom edge and the radius equals
            // the height, which again puts the arc's top 20dp below the view's top.
            canvas.drawCircle(getWidth() / 2,
                    getHeight() + DeviceUtils.dpToPx(getContext(), 20),
                    getHeight(), paint);

            for (float angle : angles) {
                // Here both components use height minus 20dp, so the small circles lie on a true
                // circle around (width/2, height).
                canvas.drawCircle(
                        (float) (getWidth() / 2 + (getHeight() - DeviceUtils.dpToPx(getContext(), 20)) * Math.cos(angle * 3.14 / 180)),
                        (float) (getHeight() + (getHeight() - DeviceUtils.dpToPx(getContext(), 20)) * Math.sin(angle * 3.14 / 180)),
                        circleRadius, paint);
            }
        }

    }

}
