/*
 * Tracks where a touch began and decides, on each move, whether to keep the gesture from
 * SwipeRefreshLayout's interception. A move that passes the touch slop sideways and is wider than
 * it is tall sets isDragging. From then on every move returns false, and the child keeps the
 * gesture until UP, CANCEL or the next DOWN resets the flag. Every other event falls through to
 * the parent's own intercept decision.
 */
package com.weather.spt.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 横向拖动时不拦截触摸事件，交给子视图（如ViewPager）处理
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

    private float startY;
    private float startX;
    /**
     * The system's touch slop: a sideways jitter below it leaves a vertical pull to this layout.
     */
    private int touchSlop;
    /**
     * Once set, this stays true for the rest of the gesture, so a later mostly vertical move
     * cannot hand the touch back to the refresh layout.
     */
    private boolean isDragging;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getY();
                startX = event.getX();
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isDragging) {
                    final float y = event.getY();
                    final float x = event.getX();
                    final float yDiff = Math.abs(y - startY);
                    final float xDiff = Math.abs(x - startX);

                    // With a slop of 8, a move of 20 px sideways and 5 px down sets isDragging and
                    // is not intercepted. A move of 20 px down and 10 px sideways falls through to
                    // the parent.
                    if (xDiff > touchSlop && xDiff > yDiff) {
                        isDragging = true;
                        return false;
                    }
                } else {
                    return false;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isDragging = false;
                break;
        }

        // DOWN, UP, CANCEL and moves that are not horizontal still go through the parent's logic,
        // so vertical pulls can still start a refresh.
        return super.onInterceptTouchEvent(event);
    }

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The slop is read once, already scaled for screen density, and is compared in pixels
        // against the move distances.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }
}
