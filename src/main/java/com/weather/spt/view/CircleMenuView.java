package com.weather.spt.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.weather.spt.activity.AlmanacActivity;
import com.weather.spt.activity.CommWebViewActivity;
import com.weather.spt.event.MenuItemEvent;
import com.weather.spt.net.api.ApiUrls;

import java.util.ArrayList;
import java.util.List;

/**
 * A round menu: the child tagged "0" sits in the centre and opens or closes the ring; the other
 * children, tagged "1" to "6", sit on the ring 60 degrees apart in the order of
 * MenuItemEvent.sortOrder. The ring turns with a drag and snaps to its slots; a tapped item turns to
 * the top. The item on top is opened: 5 the almanac, 6 the weather track, others as MenuItemEvent.
 * Children hidden in the layout are left out of the ring until showAt(tag, index) offers them.
 */
public class CircleMenuView extends ViewGroup {
    /**
     * Angle of the first slot in degrees, clockwise from the right; 270 is the top.
     */
    int startAngle = 270;
    /**
     * Set while the ring snaps to its slots after a drag.
     */
    boolean isPressed;
    /**
     * Set while a tapped item turns to the top.
     */
    boolean isLocked;
    OnCircleMenuItemListener listener;

    private final List<View> items = new ArrayList<>();
    private final List<View> offeredItems = new ArrayList<>();
    private View centerView;
    private boolean open;
    private boolean dragging;
    private float downX;
    private float downY;
    private float lastAngle;
    private float dragAngle;
    private final int touchSlop;

    public CircleMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A child with no tag reads as 0 and becomes the centre. A tag that is not numeric
            // throws on inflate.
            int tag = tagOf(child);
            if (tag == 0) {
                centerView = child;
                child.setOnClickListener(new CircleMenuCenterClickListener(this));
            } else {
                items.add(child);
                // Visibility must be read here, before setOpen(false) hides every item.
                if (child.getVisibility() != GONE) {
                    offeredItems.add(child);
                }
                child.setOnClickListener(new CircleMenuItemClickListener(this, tag));
            }
        }
        setOpen(false);
    }

    public void setOnCircleMenuItemListener(OnCircleMenuItemListener listener) {
        this.listener = listener;
    }

    public boolean isOpen() {
        return open;
    }

    /**
     * Shows or hides the ring; the centre stays.
     */
    public void setOpen(boolean open) {
        this.open = open;
        for (View item : items) {
            // GONE items are skipped by onLayout, so a closed ring takes no place.
            item.setVisibility(open && offeredItems.contains(item) ? VISIBLE : GONE);
        }
    }

    /**
     * Offers the item tagged tag, which the layout hides; a tap on it reports index.
     */
    public void showAt(int tag, int index) {
        View item = findViewWithTag(String.valueOf(tag));
        if (item != null && !offeredItems.contains(item)) {
            // This replaces the tag listener, so a tap reports index.
            item.setOnClickListener(new CircleMenuIndexClickListener(this, index));
            offeredItems.add(item);
            // Reapplies visibility with the current open state, so an open ring shows the new item
            // at once.
            setOpen(open);
        }
    }

    /**
     * Turns the item whose top left corner is at (x, y) to the top, where it opens.
     */
    public void showAt(float x, float y) {
        if (isLocked || isPressed) {
            return;
        }
        // The first item's size turns a corner into a centre point, so all items are taken as the
        // same size. There must be at least one ring child.
        View item = items.get(0);
        post(new CircleMenuAutoRotateRunnable(this, x + item.getWidth() / 2f, y + item.getHeight() / 2f));
    }

    void openAlmanac() {
        getContext().startActivity(new Intent(getContext(), AlmanacActivity.class));
    }

    void openWeatherTrack() {
        CommWebViewActivity.start(getContext(), "台风路径", ApiUrls.typhoonPageUrl);
    }

    /**
     * Tag of the offered item on top, 0 when that slot is empty.
     */
    int findTopItemTag() {
        for (View item : offeredItems) {
            // Only an exact 270 counts, so while the ring sits between slots this gives 0.
            if (normalize(angleOfItem(item)) == 270) {
                return tagOf(item);
            }
        }
        return 0;
    }

    /**
     * Angle of (x, y) around the centre, 0 to 360 degrees clockwise from the right.
     */
    float angleOf(float x, float y) {
        double angle = Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
        // Screen y grows downward, so angles grow clockwise. A point straight above the centre
        // gives atan2 = -90, which becomes 270.
        return (float) (angle < 0 ? angle + 360 : angle);
    }

    /**
     * 1 to 4 clockwise from the lower right quarter, 0 inside the centre.
     */
    int quadrantOf(float x, float y) {
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        // A touch within half the centre view's width of the centre counts as the centre.
        if (centerView != null && Math.hypot(dx, dy) <= centerView.getWidth() / 2f) {
            return 0;
        }
        // The lower half gives 1 on the right and 2 on the left; the upper half gives 3 on the
        // left and 4 on the right.
        if (dy >= 0) {
            return dx >= 0 ? 1 : 2;
        }
        return dx < 0 ? 3 : 4;
    }

    /**
     * The angle now held by the offered item nearest to angle, 0 to 360; -1 for a point in the
     * centre or an empty ring.
     */
    int resolveItemAngle(float angle, int quadrant) {
        if (quadrant == 0) {
            return -1;
        }
        int best = -1;
        float bestDistance = 360;
        for (View item : offeredItems) {
            int itemAngle = normalize(angleOfItem(item));
            float distance = Math.abs(itemAngle - angle);
            // The distance wraps around the circle, so 350 and 10 are 20 apart, not 340.
            distance = Math.min(distance, 360 - distance);
            // With strict <, a tie goes to the item earlier in offeredItems.
            if (distance < bestDistance) {
                bestDistance = distance;
                best = itemAngle;
            }
        }
        return best;
    }

    private int angleOfItem(View item) {
        int tag = tagOf(item);
        int slot = 0;
        // Index 0 of sortOrder is no slot, so index i is slot i - 1. A tag not in sortOrder stays
        // in slot 0.
        for (int i = 1; i < MenuItemEvent.sortOrder.length; i++) {
            if (MenuItemEvent.sortOrder[i] == tag) {
                slot = i - 1;
            }
        }
        // The angle is not normalized; callers normalize it, and cos and sin do not need it.
        return startAngle + slot * 60;
    }

    private static int normalize(int angle) {
        // The double modulo maps negative angles into 0 to 359, so -90 gives 270.
        return (angle % 360 + 360) % 360;
    }

    private static int tagOf(View child) {
        Object tag = child.getTag();
        return tag == null ? 0 : Integer.parseInt(tag.toString());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int centerX = (r - l) / 2;
        int centerY = (b - t) / 2;
        int itemSize = items.isEmpty() ? 0 : Math.max(items.get(0).getMeasuredWidth(), items.get(0).getMeasuredHeight());
        // The radius keeps items inside the view. A 600x600 view with items 120 wide gives radius
        // 300 - 60 = 240.
        int radius = Math.min(centerX, centerY) - itemSize / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int x = centerX;
            int y = centerY;
            if (child != centerView) {
                double angle = Math.toRadians(angleOfItem(child));
                x += (int) Math.round(radius * Math.cos(angle));
                y += (int) Math.round(radius * Math.sin(angle));
            }
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            child.layout(x - width / 2, y - height / 2, x - width / 2 + width, y - height / 2 + height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Closed, or turning on its own: touches go straight to the children.
        if (!open || isLocked || isPressed) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startDrag(event);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && !dragging) {
            // A move becomes a drag only past the touch slop, so taps still reach the items.
            dragging = Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop;
        }
        // True takes over the rest of the gesture, which then goes to onTouchEvent.
        return dragging;
    }

    /**
     * A drag on the open ring turns it; on release it snaps to the nearest slot.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!open || isLocked || isPressed) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) <= touchSlop) {
                    break;
                }
                dragging = true;
                float angle = angleOf(event.getX(), event.getY());
                float delta = angle - lastAngle;
                // Wraps across 0/360: moving from 355 to 5 gives -350, which becomes +10.
                if (delta > 180) {
                    delta -= 360;
                } else if (delta < -180) {
                    delta += 360;
                }
                lastAngle = angle;
                dragAngle += delta;
                // startAngle is an int. The whole degrees move it, and the fraction stays in
                // dragAngle, so slow drags still add up.
                startAngle += Math.round(dragAngle);
                dragAngle -= Math.round(dragAngle);
                requestLayout();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // The offset from the top slot, 0 to 359, is handed to the snap animation.
                    post(new CircleMenuAnimRunnable(this, normalize(startAngle - 270)));
                }
                break;
        }
        // While open and idle, every event is consumed, so the whole gesture comes here.
        return true;
    }

    private void startDrag(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        lastAngle = angleOf(downX, downY);
        dragAngle = 0;
        dragging = false;
    }
}
