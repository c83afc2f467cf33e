/*
 * Draws a round pad with a faint crosshair and a cursor dot, and reports how far the finger has
 * moved since it touched down. onTouchEvent sends down, move and up actions to handleTouchDown,
 * handleTouchMove and handleTouchUp, which update the touch state, redraw, and call the listener.
 * On move, the drawn cursor follows the finger's offset from the view centre, clamped inside the
 * circle. The reported value is instead the finger's displacement from its start point times
 * sensitivity, so the drawing and the callback are independent. Size and colours come from the
 * JoystickView styleable attributes, with the dp defaults below as fallback.
 */
package com.limelight.joystick;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorvifen.bailong.R;

/**
 * 触摸板视图控件 - 用于触摸板协议
 * 与JoystickView类似，但报告的是从触摸开始点起的移动量，
 * 而非摇杆相对中心的偏移
 */
public class TouchpadView extends View {
    
    // 触摸板接口
    public interface OnTouchpadMoveListener {
        /**
         * 触摸板移动回调（相对触摸开始点的移动量，已乘灵敏度）
         * @param deltaX X轴相对移动量
         * @param deltaY Y轴相对移动量
         */
        void onTouchpadMove(float deltaX, float deltaY);
        
        /**
         * 触摸开始回调
         */
        void onTouchpadDown();
        
        /**
         * 触摸结束回调
         */
        void onTouchpadUp();
    }
    
    // 默认尺寸和样式
    private static final float DEFAULT_RADIUS = 100f;
    /**
     * The size defaults are in dp and are converted to pixels with dpToPx when the attributes are
     * read.
     */
    private static final float DEFAULT_CURSOR_RADIUS = 8f; // 光标更小，更精确
    private static final int DEFAULT_BG_COLOR = 0x40FFFFFF; // 半透明白色背景
    private static final int DEFAULT_CURSOR_COLOR = 0xFFFF6B35; // 橙色光标
    private static final int DEFAULT_BORDER_COLOR = 0x80FFFFFF; // 半透明白色边框
    private static final float DEFAULT_BORDER_WIDTH = 2f;
    private static final float DEFAULT_SENSITIVITY = 1.0f;
    
    // 画笔对象
    private Paint backgroundPaint;
    private Paint cursorPaint;
    private Paint borderPaint;
    
    // 尺寸和位置
    private float radius;
    private float cursorRadius;
    private float centerX;
    private float centerY;
    private float cursorX;
    /**
     * cursorX and cursorY are offsets from the centre, not absolute coordinates; zero means
     * centred.
     */
    private float cursorY;
    
    // 触摸状态
    private boolean isTouching = false;
    private float touchStartX = 0;
    private float touchStartY = 0;
    private float lastTouchX = 0;
    /**
     * Only the getTotalDelta getters read the last touch point.
     */
    private float lastTouchY = 0;
    
    // 灵敏度
    private float sensitivity = DEFAULT_SENSITIVITY;
    
    // 移动回调
    private OnTouchpadMoveListener moveListener;
    
    // 颜色和样式
    private int backgroundColor;
    private int cursorColor;
    private int borderColor;
    private float borderWidth;
    
    public TouchpadView(Context context) {
        this(context, null);
    }
    
    public TouchpadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public TouchpadView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Attributes must be read before initPaints, which copies the colours and border width
        // into the paints.
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        initPaints();
        init();
    }
    
    private void initAttributes(Context context, AttributeSet attrs) {
        // The knob radius attribute supplies the cursor radius.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.JoystickView);
        
        // 读取自定义属性
        radius = a.getDimension(R.styleable.JoystickView_joystickRadius, dpToPx(DEFAULT_RADIUS));
        cursorRadius = a.getDimension(R.styleable.JoystickView_joystickKnobRadius, dpToPx(DEFAULT_CURSOR_RADIUS));
        backgroundColor = a.getColor(R.styleable.JoystickView_joystickBackgroundColor, DEFAULT_BG_COLOR);
        cursorColor = a.getColor(R.styleable.JoystickView_joystickKnobColor, DEFAULT_CURSOR_COLOR);
        borderWidth = a.getDimension(R.styleable.JoystickView_joystickBorderWidth, dpToPx(DEFAULT_BORDER_WIDTH));
        borderColor = a.getColor(R.styleable.JoystickView_joystickBorderColor, DEFAULT_BORDER_COLOR);
        
        a.recycle();
    }
    
    private void initPaints() {
        // 背景画笔
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);
        
        // 光标画笔
        cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cursorPaint.setColor(cursorColor);
        cursorPaint.setStyle(Paint.Style.FILL);
        cursorPaint.setShadowLayer(8, 0, 0, 0x60000000);
        // A shadow layer on shapes is drawn by the software renderer, so the whole view is
        // switched to a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        
        // 边框画笔
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
    }
    
    private void init() {
        // 初始化光标位置到中心
        post(() -> {
            centerX = getWidth() / 2f;
            centerY = getHeight() / 2f;
            cursorX = 0;
            cursorY = 0;
            invalidate();
        });
    }
    
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2f;
        centerY = h / 2f;
        cursorX = 0;
        cursorY = 0;
        invalidate();
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 计算所需尺寸
        int size = (int) (radius * 2 + borderWidth * 2);
        
        setMeasuredDimension(size, size);
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        // 绘制背景圆
        canvas.drawCircle(centerX, centerY, radius, backgroundPaint);
        
        // 绘制边框
        canvas.drawCircle(centerX, centerY, radius, borderPaint);
        
        // 绘制中心十字线
        Paint crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        crossPaint.setColor(0x20FFFFFF);
        crossPaint.setStrokeWidth(2);
        // 横线
        canvas.drawLine(centerX - radius * 0.3f, centerY, centerX + radius * 0.3f, centerY, crossPaint);
        // 竖线
        canvas.drawLine(centerX, centerY - radius * 0.3f, centerX, centerY + radius * 0.3f, crossPaint);
        
        // 绘制光标
        canvas.drawCircle(centerX + cursorX, centerY + cursorY, cursorRadius, cursorPaint);
        
        // 绘制光标高光点
        Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint.setColor(0x40FFFFFF);
        // A small highlight, 0.4 of the cursor radius, is shifted up and left by 0.3 of the
        // radius.
        canvas.drawCircle(centerX + cursorX - cursorRadius * 0.3f, centerY + cursorY - cursorRadius * 0.3f, 
                         cursorRadius * 0.4f, centerPaint);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            // A second finger restarts the gesture. event.getX and getY read pointer index 0, so
            // the start point becomes the first pointer's current position.
            case MotionEvent.ACTION_POINTER_DOWN:
                handleTouchDown(event.getX(), event.getY());
                return true;
                
            case MotionEvent.ACTION_MOVE:
                // Covers a move arriving with no active gesture, such as a remaining finger after
                // a pointer up. The gesture restarts at this point, so the first reported move is
                // (0, 0).
                if (!isTouching) {
                    handleTouchDown(event.getX(), event.getY());
                }
                handleTouchMove(event.getX(), event.getY());
                return true;
                
            case MotionEvent.ACTION_UP:
            // Any pointer lifting ends the gesture, even if other fingers stay down.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                handleTouchUp();
                return true;
        }
        
        // Other actions, such as hover, get the default View handling.
        return super.onTouchEvent(event);
    }
    
    private void handleTouchDown(float x, float y) {
        isTouching = true;
        touchStartX = x;
        touchStartY = y;
        lastTouchX = x;
        lastTouchY = y;
        
        // 重置光标位置
        cursorX = 0;
        cursorY = 0;
        invalidate();
        
        if (moveListener != null) {
            moveListener.onTouchpadDown();
        }
    }
    
    private void handleTouchMove(float x, float y) {
        // 计算从中心到当前点的距离
        float deltaX = x - centerX;
        float deltaY = y - centerY;
        float distance = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
        
        // 限制在圆形区域内
        float maxRadius = radius - cursorRadius;
        if (distance > maxRadius) {
            float ratio = maxRadius / distance;
            deltaX *= ratio;
            deltaY *= ratio;
        }
        
        // 更新光标位置
        cursorX = deltaX;
        cursorY = deltaY;
        
        // 计算相对移动量（基于触摸点的移动，而不是中心点）
        float moveDeltaX = (x - touchStartX) * sensitivity;
        float moveDeltaY = (y - touchStartY) * sensitivity;
        
        // 触发移动回调
        if (moveListener != null) {
            moveListener.onTouchpadMove(moveDeltaX, moveDeltaY);
        }
        
        // 更新最后触摸位置
        lastTouchX = x;
        lastTouchY = y;
        
        invalidate();
    }
    
    private void handleTouchUp() {
        // The start and last points are kept, so the total-delta getters still return the finished
        // gesture's values.
        isTouching = false;
        
        // 光标回到中心
        cursorX = 0;
        cursorY = 0;
        invalidate();
        
        if (moveListener != null) {
            moveListener.onTouchpadUp();
        }
    }
    
    /**
     * 设置移动监听器
     */
    public void setOnTouchpadMoveListener(OnTouchpadMoveListener listener) {
        this.moveListener = listener;
    }
    
    /**
     * 设置灵敏度
     */
    public void setSensitivity(float sensitivity) {
        // Values under 0.1 are raised to 0.1. This affects moves reported from now on and the
        // total-delta getters.
        this.sensitivity = Math.max(0.1f, sensitivity);
    }
    
    /**
     * 获取灵敏度
     */
    public float getSensitivity() {
        return sensitivity;
    }
    
    /**
     * dp转px
     */
    private float dpToPx(float dp) {
        // For example, 8 dp at density 2.5 is 20 px.
        return dp * getResources().getDisplayMetrics().density;
    }
    
    /**
     * 获取当前光标X位置
     */
    public float getCursorX() {
        return cursorX;
    }
    
    /**
     * 获取当前光标Y位置
     */
    public float getCursorY() {
        return cursorY;
    }
    
    /**
     * 获取总移动量X（从触摸开始到现在）
     */
    public float getTotalDeltaX() {
        // This is the same scaled value that the last move callback reported for X, using the
        // current sensitivity.
        return (lastTouchX - touchStartX) * sensitivity;
    }
    
    /**
     * 获取总移动量Y（从触摸开始到现在）
     */
    public float getTotalDeltaY() {
        return (lastTouchY - touchStartY) * sensitivity;
    }
}
