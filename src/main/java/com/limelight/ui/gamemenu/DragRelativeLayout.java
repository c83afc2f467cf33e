/*
 * Lets the user drag its child views around by finger while keeping each one inside this layout.
 * On a DOWN over any child other than a HUDJoystickView, onInterceptTouchEvent takes the gesture.
 * onTouchEvent then picks the topmost child under the finger, moves it on MOVE, clamps it to the
 * layout's area and restores it on UP or CANCEL. Shared fields hold the selected child, the down
 * point, its start position and whether the finger passed the touch slop; a gesture that never
 * passes the slop ends in performClick on that child.
 */
package com.limelight.ui.gamemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

public class DragRelativeLayout extends RelativeLayout {
    /**
     * Child being dragged in the current gesture, or null when the DOWN hit no child;
     * onTouchEvent's return value follows it.
     */
    private View selectedView = null;
    private float downX, downY;
    private float viewOriginalX, viewOriginalY;
    /**
     * Set once either axis passes touchSlop and not cleared until the next DOWN hit, so moving
     * back to the start point still counts as a drag.
     */
    private boolean dragged;
    /**
     * Touch slop in pixels, scaled to the device; any movement within it on both axes still counts
     * as a tap.
     */
    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

    public DragRelativeLayout(Context context) {
        super(context);

        // 防止布局处理焦点
        setClickable(false);
        setFocusable(false);
        setFocusableInTouchMode(false);
    }
    public DragRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        setClickable(false);
        setFocusable(false);
        setFocusableInTouchMode(false);
    }
    public DragRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setClickable(false);
        setFocusable(false);
        setFocusableInTouchMode(false);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // 只有在手指按下时才拦截后续事件。
        // 对于 DOWN 事件，父布局优先于子视图接收。
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 检查触摸事件是否位于任何子视图内
            for (int i = getChildCount() - 1; i >= 0; i--) {
                // Children are scanned from last to first, so where views overlap, the one drawn
                // on top wins.
                View child = getChildAt(i);
                // 排除摇杆视图
                if (child instanceof HUDJoystickView)continue;

                float[] touchPoint = new float[2];
                // Children are moved by translation, so getX/getY (left + translation) is where they are.
                touchPoint[0] = event.getX() - child.getX();
                touchPoint[1] = event.getY() - child.getY();

                // 如果触摸点在子视图边界内，则返回 true
                if (touchPoint[0] >= 0 && touchPoint[0] < child.getWidth() &&
                        touchPoint[1] >= 0 && touchPoint[1] < child.getHeight()) {
                    // Intercepting the DOWN sends this event and the rest of the gesture to this
                    // layout's onTouchEvent, so the touched child gets none of it; a tap is handed
                    // back to it as a click on UP.
                    return true;  // 拦截该事件
                }
            }
        }
        // 对于所有其他操作（MOVE, UP 等），不拦截。这允许事件正常传递到目标视图。
        return false;
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Cleared first so that a DOWN missing every child leaves nothing selected and the
                // method returns false.
                selectedView = null;
                for (int i = getChildCount() - 1; i >= 0; i--) {
                    View child = getChildAt(i);
                    float[] touchPoint = new float[2];
                    touchPoint[0] = x - child.getX();
                    touchPoint[1] = y - child.getY();
                    if (touchPoint[0] >= 0 && touchPoint[0] < child.getWidth() &&
                            touchPoint[1] >= 0 && touchPoint[1] < child.getHeight()) {
                        // The break after this stops the scan, so only the topmost child under the
                        // finger is taken.
                        selectedView = child;
                        dragged = false;
                        downX = x;
                        downY = y;
                        viewOriginalX = selectedView.getX();
                        viewOriginalY = selectedView.getY();
                        // Dimmed as feedback while held; UP or CANCEL sets it back to fully
                        // opaque.
                        selectedView.setAlpha(0.8f);
                        break;
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (selectedView != null) {
                    float dx = x - downX;
                    float dy = y - downY;
                    if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) dragged = true;

                    // Position follows the total offset from the DOWN point, not per-move steps; a
                    // child starting at x 100 with the finger moved from 300 to 340 lands at 140.
                    float newX = viewOriginalX + dx;
                    float newY = viewOriginalY + dy;

                    // 计算移动边界
                    float minX = 0;
                    // For a 1000-pixel-wide layout and a 200-pixel child, maxX is 800, so a newX
                    // of 900 clamps to 800; if the child is wider than the layout, maxX is
                    // negative and the outer max pins it at 0.
                    float maxX = getWidth() - selectedView.getWidth();
                    float minY = 0;
                    float maxY = getHeight() - selectedView.getHeight();

                    // 限制移动范围在边界之内
                    newX = Math.max(minX, Math.min(newX, maxX));
                    newY = Math.max(minY, Math.min(newY, maxY));

                    selectedView.setX(newX);
                    selectedView.setY(newY);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // CANCEL restores the alpha but never clicks.
                if (selectedView != null) {
                    selectedView.setAlpha(1.0f);
                    // A tap (no move beyond the touch slop) is the child's click: it opens its editor.
                    if (action == MotionEvent.ACTION_UP && !dragged) selectedView.performClick();
                    selectedView = null;
                }
                break;
        }

        // True keeps the rest of the gesture coming here while a child is selected; UP and CANCEL
        // have cleared it by now and so return false, as does a DOWN that hit nothing.
        return selectedView != null;
    }

}
