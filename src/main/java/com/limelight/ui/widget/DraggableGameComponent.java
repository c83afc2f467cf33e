/*
 * Routes each touch to a drag handler or to a subclass hook, depending on a mode flag. In EDIT
 * mode the view moves itself by rewriting its margin layout params from raw screen deltas and
 * clamps itself inside its parent. A gesture that never passes the touch slop becomes
 * performClick. In RUN mode every event goes to onRunTouchEvent, which subclasses implement.
 * Dragging requires the view's layout params to be MarginLayoutParams.
 */
package com.limelight.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 可拖动的游戏组件基类
 * 提供编辑模式和游戏运行模式的切换机制
 * 在编辑模式下支持拖动，运行模式下处理原有的触摸事件
 */
public abstract class DraggableGameComponent extends View {
    
    /**
     * 模式枚举
     */
    public enum Mode {
        // 编辑模式 - 可以拖动组件
        EDIT,
        // 运行模式 - 处理触摸事件
        RUN
    }
    
    // 当前模式，默认为运行模式
    private Mode currentMode = Mode.RUN;
    
    // 用于拖动的变量
    private float lastRawX, lastRawY;
    /**
     * startRawX/Y mark where the gesture began, for the slop test. lastRawX/Y hold the previous
     * event, for the per-move delta.
     */
    private float startRawX, startRawY;
    /**
     * Latches true once the slop is passed and resets only on ACTION_DOWN.
     */
    private boolean moved;
    // 当移动距离小于此阈值（像素）且没有越过时，视为点击
    private final int touchSlop;
    
    /**
     * 构造函数
     */
    public DraggableGameComponent(Context context) {
        super(context);
        // The slop is in pixels, already scaled for the device density.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }
    
    /**
     * 构造函数
     */
    public DraggableGameComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }
    
    /**
     * 设置组件的模式
     */
    public void setMode(Mode mode) {
        // Takes effect on the next event, so a mode change mid-gesture sends the remaining events
        // to the other handler.
        this.currentMode = mode;
    }
    
    /**
     * 获取当前模式
     */
    public Mode getMode() {
        return currentMode;
    }
    
    /**
     * 触摸事件处理
     * 根据当前模式决定处理方式
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (currentMode == Mode.EDIT) {
            // 编辑模式下处理拖动
            return handleDrag(event);
        } else {
            // 运行模式下委托给子类处理
            return onRunTouchEvent(event);
        }
    }
    
    /**
     * 处理拖动逻辑
     */
    private boolean handleDrag(MotionEvent event) {
        // getAction keeps the pointer-index bits, so secondary-pointer events match no case and
        // fall to default.
        int action = event.getAction();
        
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                startRawX = lastRawX;
                startRawY = lastRawY;
                moved = false;
                // Returning true claims the gesture, so the following MOVE and UP events arrive
                // here.
                return true;
            }
            
            case MotionEvent.ACTION_MOVE: {
                // Raw screen coordinates are used because the view itself moves. View-relative
                // coordinates would shift with every move.
                float dx = event.getRawX() - lastRawX;
                float dy = event.getRawY() - lastRawY;

                // 计算总移动距离，超过阈值则标记 moved（开始拖动）
                if (!moved) {
                    float tx = event.getRawX() - startRawX;
                    float ty = event.getRawY() - startRawY;
                    // Each axis is tested separately against the total distance from the start
                    // point.
                    if (Math.abs(tx) > touchSlop || Math.abs(ty) > touchSlop) {
                        moved = true;
                    }
                }
                
                // 通过修改布局参数来移动视图
                ViewGroup parent = (ViewGroup) getParent();
                // When the view is not attached there are no bounds to clamp against, so the event
                // is consumed without moving.
                if (parent == null) return true;
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();
                
                // 应用移动
                lp.leftMargin = (int) (lp.leftMargin + dx);
                lp.topMargin = (int) (lp.topMargin + dy);
                
                // 限制在父布局范围内
                int maxLeft = parent.getWidth() - getWidth();
                int maxTop = parent.getHeight() - getHeight();
                lp.leftMargin = Math.max(0, Math.min(lp.leftMargin, maxLeft));
                lp.topMargin = Math.max(0, Math.min(lp.topMargin, maxTop));
                
                setLayoutParams(lp);
                
                // Updated from the finger, not the clamped view, so the view stays at an edge
                // while the finger overshoots.
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                return true;
            }
            
            case MotionEvent.ACTION_UP: {
                // 如果没有被拖动（视为点击），触发 performClick
                if (!moved) {
                    // Only a gesture that stayed within the slop counts as a click.
                    performClick();
                }
                return true;
            }
            default:
                // Other actions, including ACTION_CANCEL, are not consumed and do not reset the
                // drag state.
                return false;
        }
    }
    
    /**
     * 运行模式下的触摸事件处理
     * 由子类实现具体逻辑
     */
    protected abstract boolean onRunTouchEvent(MotionEvent event);
}
