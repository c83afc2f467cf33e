/*
 * Lets a view be dragged within its parent and snapped to the nearer side edge. A touch records
 * its start on down and moves the view only after the finger passes the touch slop. On release the
 * view either animates to an edge through moveToEdge or fires performClick, and a cancelled
 * gesture snaps without clicking.
 */
package com.limelight.ui.floatingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 可拖动的悬浮窗：手指拖动（限制在父布局内），松手后吸附到较近的左右边缘；
 * 移动不超过 touch slop 视为点击。
 */
public class AXFloatingMagnetView extends FrameLayout {

    private final int touchSlop;
    private float downRawX, downRawY;
    private float originalX, originalY;
    private boolean dragging;

    public AXFloatingMagnetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because view-relative ones shift as the view
                // itself moves.
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                originalX = getX();
                originalY = getY();
                dragging = false;
                // Stops a running snap animation, so the drag starts from where the view is now.
                animate().cancel();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Once either axis passes the slop, dragging stays on for the rest of the gesture,
                // even if the finger comes back.
                if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    View parent = (View) getParent();
                    float x = originalX + dx;
                    float y = originalY + dy;
                    if (parent != null) {
                        // Keeps the view inside the parent. With a 1080 px parent and a 200 px
                        // view, x is held between 0 and 880, and a view wider than its parent is
                        // pinned at 0.
                        x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
                        y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
                    }
                    setX(x);
                    setY(y);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    moveToEdge();
                } else {
                    // Down was consumed above, so the default click handling never ran and the
                    // click is raised here.
                    performClick();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    moveToEdge();
                }
                dragging = false;
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 吸附到较近的左边或右边
     */
    public void moveToEdge() {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        float right = Math.max(0, parent.getWidth() - getWidth());
        // Compares centers. At x 300 with width 200, the center 400 is left of 540, so the view
        // snaps to 0. At x 500 the center is 600, which sends it to 880.
        float target = getX() + getWidth() / 2f < parent.getWidth() / 2f ? 0 : right;
        animate().x(target).setDuration(200).start();
    }
}
