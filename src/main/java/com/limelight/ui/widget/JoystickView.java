/*
 * Draws a circular on-screen joystick and turns touch drags into axis values scaled to the knob's
 * travel range. onSizeChanged turns the XML attributes, or fractions of the view size, into the
 * effective radii and border width. The touch handlers move the knob inside the ring from those
 * radii and rebuild the knob gradient on each move, and onDraw paints rings, arrows, shadow and
 * knob from the same shared fields. A listener set through setJoystickListener gets onMove while
 * dragging and onRelease on up or cancel.
 */
package com.limelight.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorvifen.bailong.R;

/**
 * 虚拟摇杆控件
 *
 * - 外圈：半透明填充 + 描边
 * - 内圈：装饰同心环
 * - 方向箭头：四个填充三角
 * - 摇杆：径向渐变 + 模糊阴影
 */
public class JoystickView extends View {

    // ==================== XML 属性 ====================
    private float outerRadius;
    /**
     * Raw XML values; -1 marks the attribute as absent, and onSizeChanged treats any value not
     * above 0 as unset and derives a size instead.
     */
    private float knobRadius;
    private int outerColor;
    private int outerBorderColor;
    private int knobColorCenter;
    private int knobColorEdge;
    private float borderWidth;

    // ==================== 运行时 ====================
    private float centerX;
    private float centerY;
    /**
     * Sizes actually used for drawing and touch, computed in onSizeChanged; they stay 0 until the
     * first layout, so touches before then send no onMove.
     */
    private float effectiveOuterRadius;
    private float effectiveKnobRadius;
    private float effectiveBorderWidth;
    /**
     * Current knob centre in view pixels; it rests at (centerX, centerY) and is kept within
     * effectiveOuterRadius - effectiveKnobRadius of it.
     */
    private float knobX;
    private float knobY;
    /**
     * Set by ACTION_DOWN and cleared by up or cancel, so MOVE events only drag the knob during a
     * gesture that began on this view.
     */
    private boolean pressed = false;

    // 画笔
    private final Paint outerFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint innerRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private JoystickListener listener;
    private static final int DEFAULT_OUTER_COLOR = 0x55FFFFFF;
    private static final int DEFAULT_OUTER_BORDER_COLOR = 0x99FFFFFF;
    private static final int DEFAULT_KNOB_COLOR_CENTER = 0xFFFFFFFF;
    private static final int DEFAULT_KNOB_COLOR_EDGE = 0xFF888888;
    private static final int DEFAULT_BORDER_WIDTH_DP = 2;

    // ==================== 构造方法 ====================

    public JoystickView(Context context) { super(context); init(context, null); }
    public JoystickView(Context context, AttributeSet attrs) { super(context, attrs); init(context, attrs); }
    public JoystickView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); init(context, attrs); }

    private void init(Context context, AttributeSet attrs) {
        // Sentinels are assigned first so that a view built from code, with no AttributeSet, still
        // falls back to sizes derived from the layout.
        outerRadius = -1; knobRadius = -1;
        outerColor = DEFAULT_OUTER_COLOR;
        outerBorderColor = DEFAULT_OUTER_BORDER_COLOR;
        knobColorCenter = DEFAULT_KNOB_COLOR_CENTER;
        knobColorEdge = DEFAULT_KNOB_COLOR_EDGE;
        borderWidth = -1;

        if (attrs != null) {
            // The TypedArray is recycled in finally so it is released even if reading an attribute
            // throws.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.JoystickView);
            try {
                outerRadius = ta.getDimension(R.styleable.JoystickView_joystickRadius, -1);
                knobRadius = ta.getDimension(R.styleable.JoystickView_joystickKnobRadius, -1);
                outerColor = ta.getColor(R.styleable.JoystickView_joystickBackgroundColor, DEFAULT_OUTER_COLOR);
                knobColorCenter = ta.getColor(R.styleable.JoystickView_joystickKnobColor, DEFAULT_KNOB_COLOR_CENTER);
                borderWidth = ta.getDimension(R.styleable.JoystickView_joystickBorderWidth, -1);
                outerBorderColor = ta.getColor(R.styleable.JoystickView_joystickBorderColor, DEFAULT_OUTER_BORDER_COLOR);
            } finally { ta.recycle(); }
        }

        outerFillPaint.setStyle(Paint.Style.FILL);
        outerFillPaint.setColor(outerColor);
        outerRingPaint.setStyle(Paint.Style.STROKE);
        outerRingPaint.setColor(outerBorderColor);
        innerRingPaint.setStyle(Paint.Style.STROKE);
        innerRingPaint.setColor(0x55FFFFFF);
        knobShadowPaint.setStyle(Paint.Style.FILL);
        knobShadowPaint.setColor(0x55000000);
        // The shadow is a translucent fill whose edge is softened by a 12px normal blur.
        knobShadowPaint.setMaskFilter(new BlurMaskFilter(12.0f, BlurMaskFilter.Blur.NORMAL));
        knobPaint.setStyle(Paint.Style.FILL);
        // BlurMaskFilter is not applied on hardware-accelerated canvases on many API levels, so
        // the view renders in a software layer to keep the shadow blurred.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    // ==================== 布局 ====================

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2f;
        centerY = h / 2f;
        float maxRadius = Math.min(w, h) / 2f;
        // Example for a 400x400 view: maxRadius is 200; with no attribute the ring is 180, while
        // an attribute of 250 is capped at 196 so the stroke stays inside the view.
        effectiveOuterRadius = outerRadius > 0 ? Math.min(outerRadius, maxRadius - 4) : maxRadius * 0.9f;
        // With the 180px ring and no knob attribute the knob radius becomes 50.4, leaving 129.6px
        // of travel.
        effectiveKnobRadius = knobRadius > 0 ? knobRadius : effectiveOuterRadius * 0.28f;

        float dp = getResources().getDisplayMetrics().density;
        // The default border is 2dp, so a density of 3 gives a 6px ring; the inner ring uses 80%
        // of it.
        effectiveBorderWidth = borderWidth > 0 ? borderWidth : dp * DEFAULT_BORDER_WIDTH_DP;
        outerRingPaint.setStrokeWidth(effectiveBorderWidth);
        innerRingPaint.setStrokeWidth(effectiveBorderWidth * 0.8f);

        // The knob is recentred on every resize because the old position was relative to the old
        // centre.
        knobX = centerX;
        knobY = centerY;
        refreshKnobShader();
    }

    private void refreshKnobShader() {
        // The gradient focus is moved against the knob's displacement by a quarter of it, then 0.3
        // radius up-left, so the lit spot lags the drag; for a knob 40px right of centre the focus
        // sits 10px left of the knob centre before that fixed shift.
        float offsetX = (knobX - centerX) * -0.25f;
        float offsetY = (knobY - centerY) * -0.25f;
        float fx = knobX + offsetX;
        float fy = knobY + offsetY;

        // 径向渐变：中心白 → 浅灰 → 深灰 → 近黑边
        RadialGradient rg = new RadialGradient(
                fx - effectiveKnobRadius * 0.3f,
                fy - effectiveKnobRadius * 0.3f,
                effectiveKnobRadius * 1.2f,
                new int[]{ knobColorCenter, 0xFFCCCCCC, 0xFF444444, 0xFF111111 },
                new float[]{ 0f, 0.25f, 0.75f, 1f },
                Shader.TileMode.CLAMP);
        // A new RadialGradient is built on each call, which happens on every touch move as well as
        // on resize and reset.
        knobPaint.setShader(rg);
    }

    // ==================== 绘制 ====================

    @Override
    protected void onDraw(Canvas canvas) {
        // 1. 外圈填充
        canvas.drawCircle(centerX, centerY, effectiveOuterRadius, outerFillPaint);

        // 2. 外圈描边
        canvas.drawCircle(centerX, centerY, effectiveOuterRadius, outerRingPaint);

        // 3. 内环（装饰）
        canvas.drawCircle(centerX, centerY, effectiveOuterRadius * 0.6f, innerRingPaint);

        // 4. 方向指示箭头
        drawDirectionArrows(canvas);

        // 5. 摇杆阴影
        canvas.drawCircle(
                knobX + effectiveKnobRadius * 0.25f,
                knobY + effectiveKnobRadius * 0.25f,
                effectiveKnobRadius * 0.95f,
                knobShadowPaint);

        // 6. 摇杆
        canvas.drawCircle(knobX, knobY, effectiveKnobRadius, knobPaint);
    }

    /**
     * 方向指示箭头：四个方向的填充三角
     */
    private void drawDirectionArrows(Canvas canvas) {
        Paint arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arrowPaint.setStyle(Paint.Style.FILL);
        arrowPaint.setColor(0x88FFFFFF);

        // Arrow tips sit at 72% of the ring radius and each arrow is 1.6 times as deep as its
        // half-width; for a 180px ring the tip is 129.6px out and the base 100.8px out, 18px to
        // each side, so it crosses the inner ring at 108px.
        float arrowD = effectiveOuterRadius * 0.72f;
        float as = effectiveOuterRadius * 0.1f; // 箭头大小
        Path p = new Path();

        // 上箭头
        p.moveTo(centerX, centerY - arrowD);
        p.lineTo(centerX - as, centerY - arrowD + as * 1.6f);
        p.lineTo(centerX + as, centerY - arrowD + as * 1.6f);
        p.close();
        canvas.drawPath(p, arrowPaint);

        // 下箭头
        p.reset();
        // The one Path is reset and reused for each arrow; this triangle mirrors the up arrow
        // below the centre.
        p.moveTo(centerX, centerY + arrowD);
        p.lineTo(centerX - as, centerY + arrowD - as * 1.6f);
        p.lineTo(centerX + as, centerY + arrowD - as * 1.6f);
        p.close();
        canvas.drawPath(p, arrowPaint);

        // 左箭头
        p.reset();
        // The left and right arrows swap the roles of x and y so they point along the horizontal
        // axis.
        p.moveTo(centerX - arrowD, centerY);
        p.lineTo(centerX - arrowD + as * 1.6f, centerY - as);
        p.lineTo(centerX - arrowD + as * 1.6f, centerY + as);
        p.close();
        canvas.drawPath(p, arrowPaint);

        // 右箭头
        p.reset();
        p.moveTo(centerX + arrowD, centerY);
        p.lineTo(centerX + arrowD - as * 1.6f, centerY - as);
        p.lineTo(centerX + arrowD - as * 1.6f, centerY + as);
        p.close();
        canvas.drawPath(p, arrowPaint);
    }

    // ==================== 触摸 ====================

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getActionMasked strips the pointer index, and any action not listed falls through to
        // View's default handling.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                updateKnob(event.getX(), event.getY(), event.getEventTime());
                // Returning true for ACTION_DOWN is what makes the view receive the following MOVE
                // and UP events.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressed) updateKnob(event.getX(), event.getY(), event.getEventTime());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressed = false;
                resetKnob();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * dx and dy are clamped onto the rim when the touch leaves the travel circle, then divided by
     * the travel radius for the listener. Example: travel 100, touch at dx 300, dy 400 gives
     * distance 500 and ratio 0.2, so the knob sits at (60, 80) and onMove gets (0.6, 0.8).
     */
    private void updateKnob(float touchX, float touchY, long eventTime) {
        float dx = touchX - centerX;
        float dy = touchY - centerY;
        double distance = Math.sqrt(dx * dx + dy * dy);
        float maxDist = effectiveOuterRadius - effectiveKnobRadius;

        // When the knob is at least as large as the ring, maxDist is not positive: the knob
        // follows the finger unclamped and the listener is not called.
        if (distance > maxDist && maxDist > 0) {
            float ratio = (float) (maxDist / distance);
            dx *= ratio; dy *= ratio;
        }
        knobX = centerX + dx;
        knobY = centerY + dy;
        refreshKnobShader();
        invalidate();

        if (listener != null && maxDist > 0) {
            listener.onMove(dx / maxDist, dy / maxDist);
        }
    }

    /**
     * Sends the knob back to the centre and reports onRelease; a listener that reads getAxisX or
     * getAxisY afterwards sees 0.
     */
    private void resetKnob() {
        knobX = centerX;
        knobY = centerY;
        refreshKnobShader();
        invalidate();
        if (listener != null) listener.onRelease();
    }

    /**
     * The view prefers 160dp and is always made square by using the smaller resolved side; with
     * density 2 and exact specs of 500 by 300 it measures 300x300.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float dp = getResources().getDisplayMetrics().density;
        int defaultSize = (int) (160 * dp);
        int w = resolveSize(defaultSize, widthMeasureSpec);
        int h = resolveSize(defaultSize, heightMeasureSpec);
        int size = Math.min(w, h);
        setMeasuredDimension(size, size);
    }

    public void setJoystickListener(JoystickListener listener) { this.listener = listener; }
    /**
     * Paints are set up once in init, so the setters must update them directly and invalidate for
     * the change to show.
     */
    public void setOuterColor(int color) {
        outerColor = color;
        outerFillPaint.setColor(color);
        invalidate();
    }

    /** 更新外边框颜色 */
    public void setOuterBorderColor(int color) {
        outerBorderColor = color;
        outerRingPaint.setColor(color);
        invalidate();
    }
    /** 设置透明度（0-255） */
    public void setJoystickAlpha(int alpha) {
        // setAlpha replaces the alpha of each ring paint's colour; the knob and arrows keep
        // theirs, and a later setOuterColor or setOuterBorderColor replaces the alpha set here.
        outerFillPaint.setAlpha(alpha);
        outerRingPaint.setAlpha(alpha);
        innerRingPaint.setAlpha(alpha);
        invalidate();
    }

    /**
     * Uses the same scaling as onMove, read from the current knob position rather than from the
     * last callback, and returns 0 before layout.
     */
    public float getAxisX() {
        float md = effectiveOuterRadius - effectiveKnobRadius;
        return md <= 0 ? 0 : (knobX - centerX) / md;
    }

    public float getAxisY() {
        float md = effectiveOuterRadius - effectiveKnobRadius;
        return md <= 0 ? 0 : (knobY - centerY) / md;
    }

    public boolean isJoystickPressed() { return pressed; }

    /**
     * onMove gets each axis divided by the knob's travel radius, so values lie in -1..1; onRelease
     * follows up or cancel.
     */
    public interface JoystickListener {
        void onMove(float x, float y);
        void onRelease();
    }
}
