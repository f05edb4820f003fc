package com.weather.spt.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose entire drawing, children included, passes through RoundedCornerMask.
 */
public class RoundRelativeLayout extends RelativeLayout {
    private RoundedCornerMask clipHelper;

    public RoundRelativeLayout(Context context) {
        super(context);
        if (clipHelper == null){
            clipHelper = new RoundedCornerMask(this, getContext());
        }
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (clipHelper == null){
            clipHelper = new RoundedCornerMask(this, getContext());
        }
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (clipHelper == null){
            clipHelper = new RoundedCornerMask(this, getContext());
        }
    }

    /**
     * Children are drawn between beginMaskedLayer and the two restores, so the mask applies to them
     * as well as to the background. Keep the call and both restores paired.
     */
    @Override
    public void draw(Canvas canvas) {
        clipHelper.beginMaskedLayer(canvas);
        super.draw(canvas);
        canvas.restore();
        canvas.restore();
    }




    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The mask size is updated after every layout pass so it follows the view's current
        // dimensions.
        super.onLayout(changed, l, t, r, b);
        clipHelper.setSize(getWidth(), getHeight());
    }

}
