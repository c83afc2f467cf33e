/*
 * Shows the HUD joystick as a display-only control: it keeps the parent's drawing but replaces its
 * run-mode touch handler, so the knob never moves and no OnJoystickListener callback fires. Both
 * constructors set label visibility, taken from the showWSAD XML attribute when present, and
 * switch the view to run mode. Every touch sets or clears the pressed state and redraws, and both
 * UP and CANCEL call performClick.
 */
package com.limelight.ui.gamemenu;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dorvifen.bailong.R;

public class StaticHUDJoystickView extends HUDJoystickView {

    // 必须实现带一个参数的 View 构造函数 (用于非 XML 调用)
    public StaticHUDJoystickView(Context context) {
        super(context);
        // 确保默认显示 WASD
        initStatic(true);
    }

    // 必须实现带两个参数的构造函数 (用于 XML 布局解析)
    public StaticHUDJoystickView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 检查 XML 中是否定义了 app:showWSAD 属性
        boolean showWSAD = true;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.JoystickView);
            // Defaults to true when the attribute is absent; recycle returns the TypedArray for
            // reuse and must come after the reads.
            showWSAD = a.getBoolean(R.styleable.JoystickView_showWSAD, true);
            a.recycle();
        }
        initStatic(showWSAD);
    }

    /**
     * 初始化静态模式
     * @param showWSAD 是否在控制面上绘制WSAD标签
     */
    private void initStatic(boolean showWSAD) {
        // 调用父类 HUDJoystickView.java 的 setter 方法
        this.setShowWASD(showWSAD);

        // 强制设置为运行模式，禁止拖动和编辑
        this.setEditMode(false);
    }

    /**
     * The parent's OnTouchListener consumes DOWN, MOVE, UP and CANCEL, and View skips onTouchEvent
     * when a listener consumes an event, so this runs only for events left unconsumed, such as
     * other actions in edit mode.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 无条件拦截所有触摸事件，不进行业务逻辑处理，仅用于视觉反馈
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 按下时触发按下状态和重绘
                this.setPressed(true);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 抬起时取消按下状态和重绘，并触发点击事件以符合无障碍要求
                this.setPressed(false);
                invalidate();
                // CANCEL also reaches this call, so an interrupted gesture still counts as a
                // click.
                this.performClick();
                return true;
        }

        // 返回 true 拦截事件，不传递给父容器或被输入逻辑处理
        return true;
    }
    /**
     * Replaces the parent's knob logic: stickX/stickY and the listener are never touched, so the
     * face stays static while every event is consumed.
     */
    @Override
    protected boolean onRunTouchEvent(MotionEvent event) {
        // 不参与方向控制，所有触摸事件被拦截，但必须处理按下和松开状态
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 按下时触发按下状态和重绘
                this.setPressed(true);
                invalidate();
                return true; // 拦截事件

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 松开时取消按下状态和重绘，并触发 performClick() 以提高可访问性和记录点击
                this.setPressed(false);
                invalidate();
                this.performClick();
                return true; // 拦截事件
        }
        return true; // 对于 MOVE 等事件也返回 true，确保输入被拦截
    }
}
