/*
 * Maps touch displacement onto relative mouse moves and forwards button presses to a listener.
 * handleMove expects the total displacement since the touch began. It scales that by sensitivity
 * and sends the difference from the last sent position as rounded short deltas, but only while a
 * touch is active and only when either axis changes by more than 0.5. onTouchDown, onTouchUp,
 * reset and release zero the tracked positions. mouseClick and mouseDoubleClick schedule the later
 * button events on the main looper, so those events arrive asynchronously after the call returns.
 */
package com.limelight.joystick;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * 触摸板协议控制器
 * 处理Android触摸手势到服务器鼠标事件的映射
 */
public class TouchpadController {
    private static final String TAG = "TouchpadController";
    
    private float sensitivity;
    
    // 触摸状态
    private float currentX = 0;
    private float currentY = 0;
    private float lastSentX = 0;
    private float lastSentY = 0;
    private boolean isActive = false;
    
    // 监听器
    private MouseMoveListener mouseMoveListener;
    
    public interface MouseMoveListener {
        void onMouseMove(short deltaX, short deltaY);
        void onMouseDown(byte button);
        void onMouseUp(byte button);
    }
    
    // 鼠标按钮常量
    public static class MouseButton {
        /**
         * These values are passed to the listener unchanged.
         */
        public static final byte LEFT = 1;
        public static final byte RIGHT = 3;
        public static final byte MIDDLE = 2;
    }
    
    public TouchpadController() {
        this(1.0f);
    }
    
    public TouchpadController(float sensitivity) {
        this.sensitivity = sensitivity;
    }
    
    public void setMouseMoveListener(MouseMoveListener listener) {
        this.mouseMoveListener = listener;
    }
    
    /**
     * 处理触摸移动事件
     * @param deltaX 触摸板上X轴的总移动距离
     * @param deltaY 触摸板上Y轴的总移动距离
     */
    public void handleMove(float deltaX, float deltaY) {
        if (!isActive) return;
        
        // 应用灵敏度
        currentX = deltaX * sensitivity;
        currentY = deltaY * sensitivity;
        
        // 计算增量
        float dx = currentX - lastSentX;
        float dy = currentY - lastSentY;
        
        // 只有当移动距离足够大时才发送
        if (Math.abs(dx) > 0.5f || Math.abs(dy) > 0.5f) {
            lastSentX = currentX;
            lastSentY = currentY;
            
            // 转换为鼠标增量
            short mouseX = (short) Math.round(dx);
            short mouseY = (short) Math.round(dy);
            
            if (mouseMoveListener != null) {
                mouseMoveListener.onMouseMove(mouseX, mouseY);
            }
            
            Log.d(TAG, String.format("鼠标移动: delta=(%d, %d), total=(%.2f, %.2f), sensitivity=%.2f", 
                mouseX, mouseY, currentX, currentY, sensitivity));
        }
    }
    
    /**
     * 开始触摸操作
     */
    public void onTouchDown() {
        isActive = true;
        reset();
        Log.d(TAG, "触摸开始");
    }
    
    /**
     * 结束触摸操作
     */
    public void onTouchUp() {
        isActive = false;
        reset();
        Log.d(TAG, "触摸结束");
    }
    
    /**
     * 鼠标按下
     */
    public void mouseDown(byte button) {
        // With no listener set, the press is neither forwarded nor logged.
        if (mouseMoveListener != null) {
            mouseMoveListener.onMouseDown(button);
            Log.d(TAG, "鼠标按下: button=" + button);
        }
    }
    
    /**
     * 鼠标抬起
     */
    public void mouseUp(byte button) {
        if (mouseMoveListener != null) {
            mouseMoveListener.onMouseUp(button);
            Log.d(TAG, "鼠标抬起: button=" + button);
        }
    }
    
    /**
     * 鼠标点击（按下+抬起）
     */
    public void mouseClick(byte button) {
        mouseDown(button);
        // 延迟抬起以模拟点击
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            mouseUp(button);
        }, 50); // 50ms延迟
    }
    
    /**
     * 双击（快速点击两次）
     */
    public void mouseDoubleClick(byte button) {
        mouseClick(button);
        // 第二次点击
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            mouseClick(button);
        }, 150); // 150ms间隔
    }
    
    /**
     * 重置触摸状态
     */
    public void reset() {
        // Both pairs are zeroed so the first handleMove of a gesture measures from zero.
        currentX = 0;
        currentY = 0;
        lastSentX = 0;
        lastSentY = 0;
    }
    
    /**
     * 设置灵敏度
     */
    public void setSensitivity(float sensitivity) {
        this.sensitivity = Math.max(0.1f, sensitivity);
    }
    
    /**
     * 获取灵敏度
     */
    public float getSensitivity() {
        return sensitivity;
    }
    
    /**
     * 获取当前X位置
     */
    public float getCurrentX() {
        return currentX;
    }
    
    /**
     * 获取当前Y位置
     */
    public float getCurrentY() {
        return currentY;
    }
    
    /**
     * 释放资源
     */
    public void release() {
        // Same effect as onTouchUp without the log line; later handleMove calls are ignored until
        // onTouchDown.
        isActive = false;
        reset();
    }
}
