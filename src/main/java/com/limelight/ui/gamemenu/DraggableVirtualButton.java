/*
 * Draws a round, glowing on-screen button that can both be pressed to report up to three key codes
 * and dragged to a new spot. The touch listener installed by init drives it. DOWN shrinks the
 * drawing and reports the keys as pressed. MOVE beyond 5 pixels switches to dragging and moves the
 * button, clamped to the parent container if one is set. UP or CANCEL restores the drawing,
 * reports release and clicks if no drag happened. Size, name, keys, listener and container are set
 * from outside, and measuring and drawing derive their geometry from size.
 */
package com.limelight.ui.gamemenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

public class DraggableVirtualButton extends AppCompatButton {

    // 成员变量
    private int size = 140;
    private Paint corePaint, glowPaint, ringPaint, highlightPaint;
    private float centerX, centerY, contentRadius;
    private int glowPadding;
    private int textSizeSp = 14;
    private String buttonName = "";
    /**
     * Holds at most three codes; only the first keyCount entries are valid.
     */
    private int[] keyCodes = new int[3];
    private int keyCount = 0;

    private float downX, downY;
    private float viewOriginalX, viewOriginalY;
    private boolean isDragging = false;
    private VirtualButtonActionListener actionListener;
    /**
     * When null, dragging is not clamped at all.
     */
    private View parentContainer;

    private boolean isPressedState = false;
    private float scaleFactor = 1.0f;

    // 构造函数
    public DraggableVirtualButton(Context context) {
        super(context);
        init();
    }

    public DraggableVirtualButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DraggableVirtualButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
        setTextColor(0xFF00FFFF);
        setTextSize(textSizeSp);
        setTypeface(Typeface.DEFAULT_BOLD);
        setShadowLayer(12, 0, 0, 0xFF00FFFF);
        setAllCaps(false);
        setPadding(0, 0, 0, 0);

        glowPadding = (int)(size * 0.25f);

        initPaint();
        setWillNotDraw(false);

        // 启用硬件加速
        setLayerType(View.LAYER_TYPE_HARDWARE, null);

        setElevation(18f);

        setupTouch();
    }

    private void initPaint() {
        corePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4f);
        ringPaint.setColor(0xAA00FFFF);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are ignored and the size is recomputed on every pass, so a
        // new value from setSize takes effect after requestLayout.
        glowPadding = (int)(size * 0.25f);
        int totalSize = size + glowPadding;
        setMeasuredDimension(totalSize, totalSize);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The center comes from the real view size, while the radius comes from size, leaving the
        // glow margin around the body.
        centerX = w / 2f;
        centerY = h / 2f;
        contentRadius = size / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Scales everything up to restore around the center, 0.9 while pressed; the label drawn by
        // super.onDraw after restore keeps its full size.
        canvas.scale(scaleFactor, scaleFactor, centerX, centerY);

        // === 背景辉光 ===
        RadialGradient glowGrad = new RadialGradient(
                centerX, centerY, contentRadius * 1.4f,
                new int[]{0x4400FFFF, 0x0000FFFF},
                null, Shader.TileMode.CLAMP
        );
        // A new gradient is built on each draw from the current center and radius.
        glowPaint.setShader(glowGrad);
        canvas.drawCircle(centerX, centerY, contentRadius * 1.3f, glowPaint);

        // === 按钮主体 ===
        int core1 = isPressedState ? 0xCC003344 : 0xAA003344;
        // The pressed state raises the alpha of each color stop, so the body looks denser while
        // held.
        int core2 = isPressedState ? 0x99006688 : 0x77006688;
        int core3 = isPressedState ? 0x6600CCFF : 0x5500CCFF;
        RadialGradient coreGrad = new RadialGradient(
                centerX, centerY, contentRadius,
                new int[]{core1, core2, core3},
                new float[]{0f, 0.6f, 1f},
                Shader.TileMode.CLAMP
        );
        corePaint.setShader(coreGrad);
        canvas.drawCircle(centerX, centerY, contentRadius, corePaint);

        // === 顶部高光 ===
        RadialGradient topGlow = new RadialGradient(
                centerX, centerY - contentRadius * 0.5f,
                contentRadius,
                new int[]{0x55FFFFFF, 0x00000000},
                null, Shader.TileMode.CLAMP
        );
        // The highlight gradient is centered half a radius above the middle, but it is painted
        // over the whole body circle, brightening its upper part.
        highlightPaint.setShader(topGlow);
        canvas.drawCircle(centerX, centerY, contentRadius, highlightPaint);

        // === 外环 ===
        canvas.drawCircle(centerX, centerY, contentRadius - 3f, ringPaint);

        canvas.restore();
        super.onDraw(canvas);
    }

    private void setupTouch() {
        this.setOnTouchListener((v, event) -> {
            // Raw screen coordinates are used because the view itself moves during the drag;
            // view-local coordinates would shift under the finger.
            float x = event.getRawX();
            float y = event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = x;
                    downY = y;
                    viewOriginalX = getX();
                    viewOriginalY = getY();
                    isPressedState = true;
                    scaleFactor = 0.9f;
                    invalidate();
                    // Keys are reported as pressed on every DOWN, before it is known whether the
                    // gesture becomes a drag.
                    if (actionListener != null) actionListener.onButtonPressed(getKeys());
                    return true;

                case MotionEvent.ACTION_MOVE:
                    float dx = x - downX;
                    float dy = y - downY;
                    // A fixed 5-pixel threshold, not scaled to the device; once passed, isDragging
                    // stays true until UP or CANCEL.
                    if (Math.abs(dx) > 5 || Math.abs(dy) > 5) isDragging = true;

                    if (isDragging) {
                        float newX = viewOriginalX + dx;
                        float newY = viewOriginalY + dy;
                        if (parentContainer != null) {
                            // With a 1080-pixel-wide parent and a measured width of 175, newX is
                            // kept within 0 to 905.
                            newX = Math.max(0, Math.min(newX, parentContainer.getWidth() - getMeasuredWidth()));
                            newY = Math.max(0, Math.min(newY, parentContainer.getHeight() - getMeasuredHeight()));
                        }
                        setX(newX);
                        setY(newY);
                    }
                    return true;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    isPressedState = false;
                    scaleFactor = 1.0f;
                    invalidate();
                    // Release is reported even after a drag, pairing with the press sent on DOWN.
                    if (actionListener != null) actionListener.onButtonReleased(getKeys());
                    // Only a gesture that never passed the threshold counts as a click; CANCEL
                    // clicks too.
                    if (!isDragging) performClick();
                    // Reset here so that the next gesture starts as a possible tap.
                    isDragging = false;
                    return true;
            }
            // Other actions, such as a second pointer, are not consumed.
            return false;
        });
    }

    public void setParentContainer(View container) {
        this.parentContainer = container;
    }

    public void setSize(int sizePx) {
        this.size = sizePx;
        requestLayout();
    }

    public void setButtonName(String name) {
        this.buttonName = name;
        setText(name);
    }

    public void setKeys(int... keys) {
        // Codes past the third are dropped; older entries beyond the new count stay in the array
        // but are ignored.
        this.keyCount = Math.min(keys.length, 3);
        for (int i = 0; i < keyCount; i++) keyCodes[i] = keys[i];
    }

    public int[] getKeys() {
        // Returns a new array on each call, so callers can't change the stored codes; with no keys
        // it returns an empty array.
        if (keyCount == 0) return new int[0];
        int[] keys = new int[keyCount];
        System.arraycopy(keyCodes, 0, keys, 0, keyCount);
        return keys;
    }

    public void setVirtualButtonActionListener(VirtualButtonActionListener listener) {
        this.actionListener = listener;
    }

    public int getSize() {
        return size;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
