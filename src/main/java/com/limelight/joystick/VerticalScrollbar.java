/*
 * A custom Android view draws a rounded vertical track with a draggable thumb and reports how far
 * the thumb moves to an optional listener. Construction reads styled attributes, then builds
 * paints from them, then posts a centering step. Touch down cancels any return animation and fixes
 * the drag baseline, move clamps the thumb inside the track and reports scaled changes above 0.5,
 * and up or cancel signals the end and animates the thumb back to center over 200 ms. The shared
 * state is thumbY, an offset from the view's center that onDraw reads and that the touch handlers
 * and animator write.
 */
package com.limelight.joystick;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorvifen.bailong.R;

public class VerticalScrollbar extends View {

    // Scrollbar styling constants
    private static final float DEFAULT_SCROLLBAR_WIDTH = 10f;
    /**
     * Sizes are in dp and are converted to pixels by dpToPx when no layout attribute overrides
     * them.
     */
    private static final float DEFAULT_SCROLLBAR_HEIGHT = 50f;
    private static final float DEFAULT_THUMB_WIDTH = 15f;
    private static final float DEFAULT_THUMB_HEIGHT = 10f;
    private static final float DEFAULT_THUMB_BORDER_WIDTH = 1f;
    /**
     * A sensitivity of 1.0 passes the thumb's pixel movement to the listener unscaled.
     */
    private static final float DEFAULT_SCROLL_SENSITIVITY = 1.0f;

    /**
     * Packed ARGB colors, used only when the layout supplies no color attribute.
     */
    private static final int DEFAULT_SCROLLBAR_BG_COLOR = 0x40FFFFFF;
    private static final int DEFAULT_THUMB_COLOR = 0xFFFF6B35;
    private static final int DEFAULT_THUMB_BORDER_COLOR = 0x80FFFFFF;

    // Paints for drawing
    private Paint scrollbarBgPaint;
    private Paint thumbPaint;
    private Paint thumbBorderPaint;

    // Scrollbar dimensions and styling
    private float scrollbarWidth;      // Width of the scrollbar track
    private float scrollbarHeight;     // Height of the scrollbar track
    private float thumbWidth;          // Width of the thumb
    private float thumbHeight;         // Height of the thumb
    private float thumbBorderWidth;    // Width of thumb border

    // Colors
    private int scrollbarBgColor;
    private int thumbColor;
    private int thumbBorderColor;

    // Scroll properties
    private float scrollSensitivity = DEFAULT_SCROLL_SENSITIVITY;
    /**
     * Offset in pixels from centerY, positive downward; during a drag it is kept within plus or
     * minus (scrollbarHeight - thumbHeight) / 2.
     */
    private float thumbY = 0f;         // Current Y position of thumb (0 = center)

    // Position properties
    private float centerX;
    private float centerY;

    // Touch handling
    private boolean isDragging = false;
    /**
     * Finger Y minus thumbY at touch down, so that during a move thumbY equals the finger Y minus
     * this value.
     */
    private float touchStartY = 0f;
    /**
     * Thumb position at the last reported scroll; changes below the threshold pile up against it
     * until they are large enough to report.
     */
    private float lastScrollValue = 0f;
    /**
     * Kept so a new touch can stop the return-to-center animation partway.
     */
    private ValueAnimator resetAnimator;

    // Callback interface
    private OnScrollListener scrollListener;

    // Scroll listener interface
    public interface OnScrollListener {
        /**
         * deltaY is the change in thumbY times the sensitivity, positive when the thumb moves
         * down.
         */
        void onScroll(float deltaY);
        void onScrollStart();
        void onScrollEnd();
    }

    public VerticalScrollbar(Context context) {
        this(context, null);
    }

    public VerticalScrollbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: initAttributes must fill in the colors and border width before initPaints
     * copies them into the paints.
     */
    public VerticalScrollbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        initPaints();
        init();
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // With null attrs, as from the one-argument constructor, every read below falls back to
        // its default.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerticalScrollbar);

        scrollbarWidth = a.getDimension(R.styleable.VerticalScrollbar_scrollbarWidth, dpToPx(DEFAULT_SCROLLBAR_WIDTH));
        scrollbarHeight = a.getDimension(R.styleable.VerticalScrollbar_scrollbarHeight, dpToPx(DEFAULT_SCROLLBAR_HEIGHT));
        thumbWidth = a.getDimension(R.styleable.VerticalScrollbar_thumbWidth, dpToPx(DEFAULT_THUMB_WIDTH));
        thumbHeight = a.getDimension(R.styleable.VerticalScrollbar_thumbHeight, dpToPx(DEFAULT_THUMB_HEIGHT));

        scrollbarBgColor = a.getColor(R.styleable.VerticalScrollbar_scrollbarBackgroundColor, DEFAULT_SCROLLBAR_BG_COLOR);
        thumbColor = a.getColor(R.styleable.VerticalScrollbar_thumbColor, DEFAULT_THUMB_COLOR);
        thumbBorderWidth = a.getDimension(R.styleable.VerticalScrollbar_thumbBorderWidth, dpToPx(DEFAULT_THUMB_BORDER_WIDTH));
        thumbBorderColor = a.getColor(R.styleable.VerticalScrollbar_thumbBorderColor, DEFAULT_THUMB_BORDER_COLOR);
        scrollSensitivity = a.getFloat(R.styleable.VerticalScrollbar_scrollSensitivity, DEFAULT_SCROLL_SENSITIVITY);

        a.recycle();
    }

    private void initPaints() {
        scrollbarBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        scrollbarBgPaint.setColor(scrollbarBgColor);
        scrollbarBgPaint.setStyle(Paint.Style.FILL);

        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setColor(thumbColor);
        thumbPaint.setStyle(Paint.Style.FILL);
        // Enable shadow for thumb
        thumbPaint.setShadowLayer(6, 0, 0, 0x60000000);
        setLayerType(LAYER_TYPE_SOFTWARE, null); // Required for shadow

        thumbBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbBorderPaint.setColor(thumbBorderColor);
        thumbBorderPaint.setStyle(Paint.Style.STROKE);
        // The stroke is centered on the thumb outline, so half of the border width lies outside
        // the thumb rectangle.
        thumbBorderPaint.setStrokeWidth(thumbBorderWidth);
    }

    private void init() {
        // The view has no size yet in the constructor, so this runs later on the UI thread;
        // onSizeChanged sets the same values whenever the size changes.
        post(() -> {
            centerX = getWidth() / 2f;
            centerY = getHeight() / 2f;
            thumbY = 0f; // Start at center
            invalidate();
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        centerX = w / 2f;
        centerY = h / 2f;
        // A size change snaps the thumb to center even in the middle of a drag.
        thumbY = 0f; // Reset to center

        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ensure we have enough space for the scrollbar
        int desiredWidth = (int) (scrollbarWidth + thumbBorderWidth * 2);
        int desiredHeight = (int) (scrollbarHeight + thumbBorderWidth * 2);

        setMeasuredDimension(desiredWidth, desiredHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw scrollbar background track
        RectF scrollbarRect = new RectF(
                centerX - scrollbarWidth / 2f,
                centerY - scrollbarHeight / 2f,
                centerX + scrollbarWidth / 2f,
                centerY + scrollbarHeight / 2f
        );

        // Draw rounded scrollbar track
        float scrollbarCornerRadius = scrollbarWidth / 2f;
        // A radius of half the width makes both ends of the track semicircular.
        canvas.drawRoundRect(scrollbarRect, scrollbarCornerRadius, scrollbarCornerRadius, scrollbarBgPaint);

        // Calculate thumb position
        RectF thumbRect = new RectF(
                centerX - thumbWidth / 2f,
                centerY + thumbY - thumbHeight / 2f,
                centerX + thumbWidth / 2f,
                centerY + thumbY + thumbHeight / 2f
        );

        // Draw rounded thumb
        float thumbCornerRadius = Math.min(thumbWidth, thumbHeight) / 2f;

        // Draw thumb fill with shadow
        canvas.drawRoundRect(thumbRect, thumbCornerRadius, thumbCornerRadius, thumbPaint);

        // Draw thumb border
        canvas.drawRoundRect(thumbRect, thumbCornerRadius, thumbCornerRadius, thumbBorderPaint);

        // Draw thumb highlight circle
        Paint centerCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerCirclePaint.setColor(0x40FFFFFF);
        // At density 2.0 the thumb is 30 by 20 px, so the highlight has radius 5 and sits 6 px
        // left of and 4 px above the thumb center.
        float circleRadius = Math.min(thumbWidth, thumbHeight) * 0.25f;
        canvas.drawCircle(centerX - thumbWidth * 0.2f, centerY + thumbY - thumbHeight * 0.2f, circleRadius, centerCirclePaint);

        // Draw scroll indicators (small arrows)
        Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicatorPaint.setColor(0x30FFFFFF);
        // The arrows sit 35% of the track height above and below center, 35 px for a 100 px track;
        // their size of 6 is in raw pixels, not dp.
        indicatorPaint.setStyle(Paint.Style.FILL);

        // Up arrow
        drawArrow(canvas, centerX, centerY - scrollbarHeight * 0.35f, 6f, true, indicatorPaint);
        // Down arrow
        drawArrow(canvas, centerX, centerY + scrollbarHeight * 0.35f, 6f, false, indicatorPaint);
    }

    /**
     * Builds an upward triangle with its tip at y - size/2 and its base at y + size/2; for a down
     * arrow the canvas is turned 180 degrees about (x, y), and save/restore undoes the turn. Only
     * the color of the given paint is used.
     */
    private void drawArrow(Canvas canvas, float x, float y, float size, boolean up, Paint paint) {
        canvas.save();
        if (up) {
            canvas.rotate(0, x, y);
        } else {
            canvas.rotate(180, x, y);
        }

        Paint arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arrowPaint.setColor(paint.getColor());
        arrowPaint.setStyle(Paint.Style.FILL);

        Path path = new Path();
        path.moveTo(x, y - size / 2f);
        path.lineTo(x - size / 2f, y + size / 2f);
        path.lineTo(x + size / 2f, y + size / 2f);
        path.close();

        canvas.drawPath(path, arrowPaint);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // Each handled action returns true so the view keeps getting the rest of the
                // gesture; getY() is the Y of the first pointer.
                handleTouchDown(event.getY());
                return true;

            case MotionEvent.ACTION_MOVE:
                handleTouchMove(event.getY());
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                handleTouchUp();
                return true;
        }

        return super.onTouchEvent(event);
    }

    private void handleTouchDown(float y) {
        isDragging = true;
        if (resetAnimator != null) {
            resetAnimator.cancel();
            resetAnimator = null;
        }
        // Any running return animation is stopped, and the drag continues from wherever the thumb
        // now sits, so the baseline matches the position the drag computes.
        touchStartY = y - thumbY;
        // Starting from the current thumb position means the first move reports only new movement,
        // not the thumb's existing offset.
        lastScrollValue = thumbY;
        invalidate();

        if (scrollListener != null) {
            scrollListener.onScrollStart();
        }
    }

    private void handleTouchMove(float y) {
        // Moves that arrive after an up or cancel are ignored.
        if (!isDragging) return;

        float deltaY = y - touchStartY;

        // Clamp thumb position
        float maxY = (scrollbarHeight / 2f) - (thumbHeight / 2f);
        if (deltaY > maxY) {
            // Past the bottom limit
            thumbY = maxY;
        } else if (deltaY < -maxY) {
            // Past the top limit
            thumbY = -maxY;
        } else {
            thumbY = deltaY;
        }

        // Calculate scroll delta and notify listener
        float scrollDelta = (thumbY - lastScrollValue) * scrollSensitivity;

        // Small steps are not lost: with sensitivity 1, a 0.3 px move goes unreported and leaves
        // lastScrollValue alone, so a second 0.3 px move reports 0.6. The baseline moves only when
        // a listener receives a report.
        if (scrollListener != null && Math.abs(scrollDelta) > 0.5f) {
            scrollListener.onScroll(scrollDelta);
            lastScrollValue = thumbY;
        }

        invalidate();
    }

    private void handleTouchUp() {
        // Runs on every up or cancel, so onScrollEnd fires even if no drag was in progress.
        isDragging = false;

        if (scrollListener != null) {
            scrollListener.onScrollEnd();
        }

        // Animate thumb back to center
        resetThumb();
    }

    private void resetThumb() {
        // Animates from the current offset to 0; the listener gets no onScroll calls while the
        // thumb returns.
        ValueAnimator animator = ValueAnimator.ofFloat(thumbY, 0f);
        resetAnimator = animator;
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            thumbY = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    // Event handlers
    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    // Getters and setters for customization
    public void setScrollSensitivity(float sensitivity) {
        // Zero, negative or very small values are raised to 0.1.
        this.scrollSensitivity = Math.max(0.1f, sensitivity);
    }

    public float getScrollSensitivity() {
        return scrollSensitivity;
    }

    /**
     * Offset in pixels from center, which also changes while the return animation runs.
     */
    public float getThumbY() {
        return thumbY;
    }

    // Utility methods
    private float dpToPx(float dp) {
        // Example: at density 2.0, 10 dp gives 20 px.
        return dp * getResources().getDisplayMetrics().density;
    }
}
