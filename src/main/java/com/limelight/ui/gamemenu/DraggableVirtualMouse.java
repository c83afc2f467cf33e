/*
 * A round on-screen button that reports press and release of a stored code to a listener and can
 * be dragged to a new spot. It always measures itself as a size-by-size square and draws a glow, a
 * gradient disc, a highlight and a ring behind its image drawable, shrinking to 90% while pressed.
 * The touch listener records the raw finger point and the view position on down, and moves the
 * view once the finger travels more than 5 px, clamped inside the parent container when one is
 * set. On up or cancel it reports release and clicks only if no drag happened.
 */
package com.limelight.ui.gamemenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

/**
 * 简约空心发光图标虚拟鼠标按钮。
 */
public class DraggableVirtualMouse extends AppCompatImageView {
    /**
     * Ratio of measured view size to drawn circle diameter, leaving room around the circle; a 120
     * px content gives (int)(120 * 1.33) = 159 px.
     */
    private static final float SPACE_MULTIPLIER = 1.33f;

    /**
     * Measured width and height in px; onMeasure uses it for both, and setContentSizePx recomputes
     * it.
     */
    private int size = 160;
    /**
     * Diameter in px of the drawn circle; onSizeChanged halves it into contentRadius.
     */
    private int contentSize = 120;
    /**
     * Sent as a one-element array to the listener on both press and release.
     */
    private int keyCode = 0;
    private int iconRes = 0;

    /**
     * Becomes true once a move passes the 5 px threshold and stays true until release, where it
     * blocks performClick.
     */
    private boolean isDragging = false;
    /**
     * Selects the darker, more opaque gradient stops in onDraw.
     */
    private boolean isPressedState = false;
    /**
     * Raw screen coordinates at ACTION_DOWN; raw values keep the delta stable even though the view
     * moves under the finger.
     */
    private float downX;
    private float downY;
    /**
     * View position at ACTION_DOWN; each move sets the position to this plus the raw finger delta.
     */
    private float viewOriginalX;
    private float viewOriginalY;
    private View parentContainer;
    private VirtualButtonActionListener actionListener;
    private Paint corePaint;
    private Paint glowPaint;
    private Paint ringPaint;
    private Paint highlightPaint;
    private float centerX;
    private float centerY;
    private float contentRadius;
    /**
     * Canvas scale applied around the center in onDraw: 0.90 while pressed, 1.0 otherwise.
     */
    private float scaleFactor = 1.0f;

    public DraggableVirtualMouse(Context context) {
        super(context);
        init();
    }

    public DraggableVirtualMouse(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DraggableVirtualMouse(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setScaleType(ScaleType.CENTER_INSIDE);
        setClickable(true);
        setFocusable(true);
        setPadding(0, 0, 0, 0);
        setElevation(18f);
        setLayerType(LAYER_TYPE_HARDWARE, null);

        corePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4f);
        ringPaint.setColor(0xAA00FFFF);

        setupTouch();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs, so layout params cannot resize the view; only
        // setContentSizePx changes it.
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        centerX = w / 2f;
        centerY = h / 2f;
        // Radius comes from contentSize, not from w, so the circle keeps its diameter inside the
        // larger square.
        contentRadius = contentSize / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Pivot at the center keeps the pressed shrink centered.
        canvas.scale(scaleFactor, scaleFactor, centerX, centerY);

        // 1. 外层低透明度光晕，不遮挡游戏画面。
        RadialGradient outerGlow = new RadialGradient(
                centerX,
                centerY,
                contentRadius * 1.5f,
                new int[]{0x3300FFFF, 0x00FFFF},
                null,
                Shader.TileMode.CLAMP
        );
        glowPaint.setShader(outerGlow);
        // The gradient runs to 1.5 radius but the circle stops at 1.35, so the glow is cut off
        // before fully fading; with radius 60 the gradient reaches 90 px and the circle 81 px.
        canvas.drawCircle(centerX, centerY, contentRadius * 1.35f, glowPaint);

        // 2. 中心半透明渐变，按下时颜色更深。
        int centerInnerColor = isPressedState ? 0xCC0A1F33 : 0xAA0A1F33;
        // Pressed state raises only the alpha of each stop, keeping the same hues.
        int centerMiddleColor = isPressedState ? 0x99226677 : 0x77226677;
        int centerOuterColor = isPressedState ? 0x6633AAFF : 0x5533AAFF;
        RadialGradient centerGradient = new RadialGradient(
                centerX,
                centerY,
                contentRadius,
                new int[]{centerInnerColor, centerMiddleColor, centerOuterColor},
                new float[]{0f, 0.6f, 1f},
                Shader.TileMode.CLAMP
        );
        corePaint.setShader(centerGradient);
        canvas.drawCircle(centerX, centerY, contentRadius, corePaint);

        // 3. 顶部小高光，不使用渐变描边。
        float highlightOffset = contentRadius * 0.4f;
        // Gradient center sits 0.4 radius above the middle while the circle stays centered, so the
        // brightest part falls near the top.
        RadialGradient highlightGradientShader = new RadialGradient(
                centerX,
                centerY - highlightOffset,
                contentRadius,
                new int[]{0x55FFFFFF, 0x00000000},
                null,
                Shader.TileMode.CLAMP
        );
        highlightPaint.setShader(highlightGradientShader);
        canvas.drawCircle(centerX, centerY, contentRadius, highlightPaint);

        // 4. 青色半透明描边。
        canvas.drawCircle(centerX, centerY, contentRadius - 4, ringPaint);

        // Restoring before super.onDraw draws the image drawable unscaled on top of the scaled
        // circle.
        canvas.restore();
        super.onDraw(canvas);
    }

    private void setupTouch() {
        setOnTouchListener((view, event) -> {
            float x = event.getRawX();
            float y = event.getRawY();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = x;
                    downY = y;
                    viewOriginalX = getX();
                    viewOriginalY = getY();
                    isDragging = false;
                    isPressedState = true;
                    scaleFactor = 0.90f;
                    invalidate();
                    if (actionListener != null) {
                        // Press is reported at once on down, before it is known whether this touch
                        // becomes a drag.
                        actionListener.onButtonPressed(new int[]{keyCode});
                    }
                    return true;

                case MotionEvent.ACTION_MOVE:
                    float moveX = x - downX;
                    float moveY = y - downY;
                    // Threshold applies to either axis; smaller jitter keeps the touch a tap.
                    if (Math.abs(moveX) > 5f || Math.abs(moveY) > 5f) {
                        isDragging = true;
                    }
                    if (isDragging) {
                        float newX = viewOriginalX + moveX;
                        float newY = viewOriginalY + moveY;
                        if (parentContainer != null) {
                            // Clamps so the view stays inside the parent; with parent width 1080
                            // and measured width 160, x stays in 0..920, and a parent narrower
                            // than the view yields 0.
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
                    if (actionListener != null) {
                        // Release is reported even after a drag, pairing with the press sent on
                        // down.
                        actionListener.onButtonReleased(new int[]{keyCode});
                    }
                    if (!isDragging) {
                        // A drag ends without a click, so click listeners see only taps.
                        performClick();
                    }
                    isDragging = false;
                    return true;
            }
            // Other actions, such as extra pointers, are left unconsumed.
            return false;
        });
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setParentContainer(View container) {
        this.parentContainer = container;
    }

    public void setVirtualButtonActionListener(VirtualButtonActionListener listener) {
        this.actionListener = listener;
    }

    public void setMouseButtonCode(int keyCode) {
        this.keyCode = keyCode;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
        setImageDrawable(ContextCompat.getDrawable(getContext(), iconRes));
    }

    public void setContentSizePx(int sizePx) {
        this.contentSize = sizePx;
        // Measured size follows content size; e.g. 133 px content gives (int)(176.89) = 176 px,
        // and requestLayout makes onMeasure use it.
        this.size = (int) (sizePx * SPACE_MULTIPLIER);
        requestLayout();
    }

    public void setContentSizeDp(int sizeDp) {
        // Converts dp to px with rounding; 48 dp at density 2.75 gives 132 + 0.5 = 132.5, cast to
        // 132.
        setContentSizePx((int) (sizeDp * getResources().getDisplayMetrics().density + 0.5f));
    }

    public int getContentSize() {
        return contentSize;
    }

    public int getMouseButtonCode() {
        return keyCode;
    }

    public int getIconRes() {
        return iconRes;
    }
}
