/*
 * Turns a running vertical scroll position into signed byte wheel steps for a listener.
 * handleScroll only acts between onScrollStart and onScrollEnd. Each call scales the position by
 * sensitivity and compares it with the scaled position last sent, calling onScroll only when the
 * gap is larger than 0.5. Start, end, reset and release all zero both positions, so each gesture
 * is measured from zero. The constructor stores sensitivity as given, and only setSensitivity
 * applies the 0.1 floor.
 */
package com.limelight.joystick;

import android.util.Log;

/**
 * 触摸板滚动协议控制器
 * 处理Android触摸手势到服务器鼠标滚轮事件的映射
 */
public class ScrollController {
    private static final String TAG = "ScrollController";
    
    private float sensitivity;
    
    // 滚动状态
    private float currentScroll = 0;
    /**
     * Scaled position at the last send. Deltas are measured from here, so movement below the
     * threshold is not lost and adds to the next delta.
     */
    private float lastSentScroll = 0;
    private boolean isActive = false;
    
    // 监听器
    private ScrollListener scrollListener;
    
    public interface ScrollListener {
        void onScroll(byte wheelDelta);
    }
    
    public ScrollController() {
        this(1.0f);
    }
    
    public ScrollController(float sensitivity) {
        this.sensitivity = sensitivity;
    }
    
    public void setScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }
    
    /**
     * 处理滚动输入
     * @param scrollY 垂直滚动位置
     */
    public void handleScroll(float scrollY) {
        if (!isActive) return;
        
        // 应用灵敏度
        currentScroll = scrollY * sensitivity;
        
        // 计算增量
        float delta = currentScroll - lastSentScroll;
        // With sensitivity 1 after a start, scrollY 3 sends 3. Then 3.4 gives a gap of 0.4 and
        // sends nothing, leaving lastSentScroll at 3. Then 3.7 gives 0.7, which is sent.
        if (Math.abs(delta) > 0.5f) { // 避免微小变化
            lastSentScroll = currentScroll;
            
            // 发送滚轮数据
            byte wheelDelta = (byte) Math.max(-128, Math.min(127, Math.round(delta)));
            if (scrollListener != null) {
                scrollListener.onScroll(wheelDelta);
            }
            
            Log.d(TAG, String.format("鼠标滚动: delta=%d, total=%.2f, sensitivity=%.2f", 
                wheelDelta, currentScroll, sensitivity));
        }
    }
    
    /**
     * 开始滚动操作
     */
    public void onScrollStart() {
        isActive = true;
        reset();
        Log.d(TAG, "滚动开始");
    }
    
    /**
     * 结束滚动操作
     */
    public void onScrollEnd() {
        isActive = false;
        reset();
        Log.d(TAG, "滚动结束");
    }
    
    /**
     * 重置滚动状态
     */
    public void reset() {
        currentScroll = 0;
        lastSentScroll = 0;
    }
    
    /**
     * 设置灵敏度
     */
    public void setSensitivity(float sensitivity) {
        // Values under 0.1, including zero and negatives, become 0.1.
        this.sensitivity = Math.max(0.1f, sensitivity);
    }
    
    /**
     * 获取灵敏度
     */
    public float getSensitivity() {
        return sensitivity;
    }
    
    /**
     * 获取当前滚动位置
     */
    public float getCurrentScroll() {
        return currentScroll;
    }
    
    /**
     * 释放资源
     */
    public void release() {
        isActive = false;
        reset();
    }
}
