/*
 * Draws a circular on-screen button that holds up to three integer key codes and hands a copy of
 * them to a listener on press and on release. init reads size, text size, label and a
 * comma-separated key list from XML, styles the text and installs a touch listener that sets the
 * pressed flag and scale. onDraw uses that state to choose a darker gradient and shrink the disc,
 * then lets the button draw its text and an optional centred icon on top. The disc is sized from
 * the size field, not from the view's measured width and height.
 */
package com.limelight.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.dorvifen.bailong.R;

/**
 * 虚拟按钮控件
 *
 * 外观：圆形径向渐变 + 顶部高光 + 外环描边，文字带阴影
 * - 正常态：黑色半透明渐变
 * - 按下态：渐变加深 + 缩放
 * - 可选中心图标
 */
public class VirtualButtonView extends AppCompatButton {

    private Paint bgPaint;
    private Paint highlightPaint;  // 顶部高光
    private Paint strokePaint;     // 外环

    /**
     * Fixed three slots; only the first keyCount entries count, and stale values beyond that are
     * ignored by getEffectiveKeys.
     */
    private int[] keyCodes = new int[3];
    private int keyCount = 0;

    private boolean isPressedState = false;
    /**
     * 0.92 while pressed and 1.0 otherwise; onDraw applies it to the disc only.
     */
    private float scaleFactor = 1.0f;

    private OnButtonPressListener pressListener;

    /**
     * Disc diameter in pixels; both drawing and setSize use it, so a view laid out smaller than
     * this clips the disc.
     */
    private int size;
    private String buttonName;
    private Drawable centerIconDrawable;
    /**
     * Read as a plain integer and passed to setTextSize, which interprets it as sp.
     */
    private int textSizeSp;

    private static final int DEFAULT_SIZE_DP = 180;
    private static final int DEFAULT_TEXT_SIZE_SP = 14;

    public interface OnButtonPressListener {
        void onPressed(int[] keyCodes);
        void onReleased(int[] keyCodes);
    }

    // ==================== 构造方法 ====================

    public VirtualButtonView(Context context) { super(context); init(context, null); }
    public VirtualButtonView(Context context, AttributeSet attrs) { super(context, attrs); init(context, attrs); }
    public VirtualButtonView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); init(context, attrs); }

    private void init(Context context, AttributeSet attrs) {
        float dp = context.getResources().getDisplayMetrics().density;
        // The default is 180dp, for example 360px at density 2; a btnSize dimension attribute
        // overrides it.
        size = (int) (DEFAULT_SIZE_DP * dp);
        textSizeSp = DEFAULT_TEXT_SIZE_SP;

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VirtualButtonView);
            try {
                size = ta.getDimensionPixelSize(R.styleable.VirtualButtonView_btnSize, size);
                textSizeSp = ta.getInt(R.styleable.VirtualButtonView_btnTextSize, DEFAULT_TEXT_SIZE_SP);
                buttonName = ta.getString(R.styleable.VirtualButtonView_btnName);
                String keysStr = ta.getString(R.styleable.VirtualButtonView_btnKeys);
                // The key list is optional; without it keyCount stays 0 and listeners receive an
                // empty array.
                if (keysStr != null) parseKeys(keysStr);
            } finally { ta.recycle(); }
        }

        setGravity(Gravity.CENTER);
        setTextColor(0xFFFFFFFF);
        setTextSize(textSizeSp);
        setTypeface(Typeface.DEFAULT_BOLD);
        setShadowLayer(6f, 0, 0, 0xAA000000);  // 文字阴影，提升可读性
        setPadding(0, 0, 0, 0);
        setAllCaps(false);                       // 禁止系统自动大写
        if (buttonName != null) {
            setText(buttonName);
        }

        initPaint();
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_HARDWARE, null);
        setElevation(12f);

        // DOWN, UP and CANCEL are consumed here, so the button's own touch handling does not run
        // for them; other actions return false and reach it. Each callback receives a fresh copy
        // from getEffectiveKeys.
        setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isPressedState = true;
                    scaleFactor = 0.92f;
                    invalidate();
                    if (pressListener != null) pressListener.onPressed(getEffectiveKeys());
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    isPressedState = false;
                    scaleFactor = 1.0f;
                    invalidate();
                    if (pressListener != null) pressListener.onReleased(getEffectiveKeys());
                    return true;
            }
            return false;
        });
    }

    private void initPaint() {
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2f);
        strokePaint.setColor(0x55FFFFFF);
    }

    // ==================== 绘制 ====================

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: size 360 gives centre (180, 180) and radius 180; the 2px stroke is drawn at
        // radius 179 so it stays inside the disc.
        float cx = size / 2f, cy = size / 2f, radius = cx;

        canvas.save();
        // Scaling around the centre shrinks the disc while pressed, 180px becoming about 165.6px.
        canvas.scale(scaleFactor, scaleFactor, cx, cy);

        // === 多层渐变 ===
        int centerColor = isPressedState ? 0xDD000000 : 0xAA000000;
        int midColor    = isPressedState ? 0x99000000 : 0x77000000;
        int edgeColor   = isPressedState ? 0x66000000 : 0x55000000;

        RadialGradient rg = new RadialGradient(cx, cy, radius,
                new int[]{ centerColor, midColor, edgeColor },
                new float[]{ 0f, 0.7f, 1f },
                Shader.TileMode.CLAMP);
        bgPaint.setShader(rg);
        canvas.drawCircle(cx, cy, radius, bgPaint);

        // 顶部高光（增加立体感）
        RadialGradient highlight = new RadialGradient(cx, cy - radius * 0.4f, radius,
                new int[]{ 0x33FFFFFF, 0x00FFFFFF },
                null, Shader.TileMode.CLAMP);
        highlightPaint.setShader(highlight);
        canvas.drawCircle(cx, cy, radius, highlightPaint);

        // 外环描边
        canvas.drawCircle(cx, cy, radius - 1, strokePaint);

        // The canvas is restored before super.onDraw so the label and icon are never scaled with
        // the disc.
        canvas.restore();
        super.onDraw(canvas);

        // === 中心图标 ===
        if (centerIconDrawable != null) {
            // The icon is fitted into a box 66% of the disc, keeping aspect ratio; a 24x48 icon
            // with size 360 gets box 237, scale 4.9375 and bounds 119x237 at left 121, top 62. A
            // missing intrinsic size is taken as the box size.
            int iconBoxSize = (int) (size * 0.66f);
            int iw = centerIconDrawable.getIntrinsicWidth() > 0
                    ? centerIconDrawable.getIntrinsicWidth() : iconBoxSize;
            int ih = centerIconDrawable.getIntrinsicHeight() > 0
                    ? centerIconDrawable.getIntrinsicHeight() : iconBoxSize;
            float scale = Math.min((float) iconBoxSize / (float) iw, (float) iconBoxSize / (float) ih);
            int dw = Math.round(iw * scale);
            int dh = Math.round(ih * scale);
            int left = Math.round(cx - dw / 2f);
            int top = Math.round(cy - dh / 2f);
            centerIconDrawable.setBounds(left, top, left + dw, top + dh);
            centerIconDrawable.draw(canvas);
        }
    }

    // ==================== Key Codes ====================

    private void parseKeys(String keysStr) {
        // Only the first three entries are used; an entry that fails to parse becomes 0 but still
        // counts, so "1, x,3" yields 1, 0, 3.
        String[] parts = keysStr.split(",");
        keyCount = Math.min(parts.length, 3);
        for (int i = 0; i < keyCount; i++) {
            try { keyCodes[i] = Integer.parseInt(parts[i].trim()); }
            catch (Exception e) { keyCodes[i] = 0; }
        }
    }

    private int[] getEffectiveKeys() {
        // A new array is returned each time, so callers cannot change the stored codes.
        if (keyCount == 0) return new int[]{};
        int[] effective = new int[keyCount];
        System.arraycopy(keyCodes, 0, effective, 0, keyCount);
        return effective;
    }

    // ==================== 公共方法 ====================

    public void setSize(int sizePx) {
        // The layout params are updated only if the view already has them; otherwise only the
        // drawn disc changes size.
        this.size = sizePx;
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) { lp.width = sizePx; lp.height = sizePx; setLayoutParams(lp); }
        invalidate();
    }

    public void setKeys(int... codes) {
        // Codes past the third are dropped, and the old slots beyond the new count are left as
        // they were but never read.
        keyCount = Math.min(codes.length, 3);
        for (int i = 0; i < keyCount; i++) keyCodes[i] = codes[i];
    }

    public int[] getKeys() { return getEffectiveKeys(); }
    public void setButtonName(String name) { this.buttonName = name; setText(name); }
    public String getButtonName() { return buttonName; }
    public void setOnButtonPressListener(OnButtonPressListener listener) { this.pressListener = listener; }
    /**
     * A resource id of 0 removes the icon; any other id is loaded through ContextCompat and drawn
     * on the next pass.
     */
    public void setCenterIconRes(int resId) {
        if (resId == 0) {
            centerIconDrawable = null;
        } else {
            centerIconDrawable = ContextCompat.getDrawable(getContext(), resId);
        }
        invalidate();
    }
}
