/*
 * Draws a HUD-style virtual joystick (a blurred glow ring, a solid ring, four direction arrows,
 * optional W/A/S/D labels and a movable knob) and turns touches into either repositioning or
 * direction callbacks, depending on the inherited mode. onMeasure fixes a square size from
 * contentSizeDp plus glow padding. onSizeChanged derives the center and radii from that size, and
 * both onDraw and the touch path read those fields. One touch listener installed in init routes
 * every event: in EDIT mode, raw screen coordinates drag the view within parentContainer;
 * otherwise onRunTouchEvent moves the knob and reports a normalized direction to the
 * OnJoystickListener.
 */
package com.limelight.ui.gamemenu;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.limelight.ui.widget.DraggableGameComponent;

/**
 * HUD 风格虚拟左摇杆（箭头 + 光晕 + 科技蓝圆柱体）
 */
public class HUDJoystickView extends DraggableGameComponent {
    public HUDJoystickView(Context c){super(c);init();}
    public HUDJoystickView(Context c, AttributeSet a){super(c,a);init();}

    // === 图层 ===
    private Paint glowPaint, ringPaint, stickPaint, arrowPaint, textPaint;

    // === 状态 ===
    private float centerX, centerY, baseRadius, stickRadius, stickX, stickY;
    private boolean showWASD = true;

    // === 样式参数 ===
    private float glowSize = 30f, ringStroke = 6f, glowStroke = 18f;
    /**
     * Size of the drawn face in dp, excluding glow padding; onMeasure adds (glowSize+glowStroke)*2
     * pixels on top of it.
     */
    private int contentSizeDp = 70;

    // === 回调 ===
    public interface OnJoystickListener {
        /**
         * Receives the knob offset divided by baseRadius, so each component lies in -1..1 and the
         * vector length never exceeds 1; screen axes apply, so pushing up gives a negative dy and
         * pushing right a positive dx.
         */
        void onDirection(float dx, float dy);
        /**
         * Called on ACTION_UP or ACTION_CANCEL in run mode, after the knob has been recentered.
         */
        void onRelease();
    }
    private OnJoystickListener listener;

    // === 编辑模式拖动 ===
    private float downX, downY, viewOriginalX, viewOriginalY;
    private boolean isDragging = false;
    /**
     * Bounds for edit-mode dragging; when null, the view is moved without clamping.
     */
    private View parentContainer;

    private void init() {
        setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // 基础环
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringStroke);
        ringPaint.setColor(Color.parseColor("#33B5FF"));

        // 外发光
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setStrokeWidth(glowStroke);
        glowPaint.setColor(Color.parseColor("#33B5FF"));
        glowPaint.setMaskFilter(new BlurMaskFilter(glowSize, BlurMaskFilter.Blur.OUTER));

        // 圆柱摇杆
        stickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        stickPaint.setColor(Color.parseColor("#66CCFF"));
        stickPaint.setShadowLayer(20f, 0, 0, Color.parseColor("#33B5FF"));

        // 箭头
        arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arrowPaint.setColor(Color.parseColor("#66CCFF"));
        arrowPaint.setStyle(Paint.Style.FILL);

        // 文本
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#99E6FF"));
        textPaint.setTextAlign(Paint.Align.CENTER);

        setupTouch();
    }

    private void setupTouch(){
        setOnTouchListener((v,e)->{
            if(getMode()==Mode.EDIT){
                float x=e.getRawX(), y=e.getRawY();
                switch(e.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        // Raw screen coordinates are used because setX/setY move the view itself,
                        // which would shift view-local coordinates under the finger; the starting
                        // position is kept so each MOVE is applied as an offset from it.
                        downX=x; downY=y; viewOriginalX=getX(); viewOriginalY=getY(); isDragging=false; return true;
                    case MotionEvent.ACTION_MOVE:
                        float dx=x-downX, dy=y-downY;
                        // A 5-pixel slop on either axis separates a drag from a tap; once set,
                        // isDragging stays true until UP or CANCEL, so small later moves still
                        // track.
                        if(Math.abs(dx)>5||Math.abs(dy)>5) isDragging=true;
                        if(isDragging){
                            float nx=viewOriginalX+dx, ny=viewOriginalY+dy;
                            if(parentContainer!=null){
                                // Keeps the view inside the parent: a parent 1080 px wide and a
                                // view 236 px wide give nx in 0..844; if the parent is narrower
                                // than the view, max(0, ...) pins the view to 0.
                                nx=Math.max(0,Math.min(nx,parentContainer.getWidth()-getMeasuredWidth()));
                                ny=Math.max(0,Math.min(ny,parentContainer.getHeight()-getMeasuredHeight()));
                            }
                            setX(nx); setY(ny);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        boolean dragged=isDragging;
                        isDragging=false;
                        // Consumed here: a drag ends without a click, a tap clicks (opens the editor).
                        if(!dragged&&e.getAction()==MotionEvent.ACTION_UP) performClick();
                        return true;
                }
                // Other actions, such as extra pointers, are left unconsumed in edit mode; any
                // other mode goes to onRunTouchEvent.
                return false;
            } else return onRunTouchEvent(e);
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec){
        // The cast binds to (glowSize+glowStroke) before the *2, so the padding is 48*2=96 px; at
        // 70 dp and density 2 the view is 140+96=236 px square, whatever the measure specs say.
        int minSize=dpToPx(contentSizeDp)+(int)(glowSize+glowStroke)*2;
        setMeasuredDimension(minSize,minSize);
    }

    @Override
    protected void onSizeChanged(int w,int h,int oldw,int oldh){
        centerX=w/2f; centerY=h/2f;
        // Removes the glow padding from both sides before halving: for 236 px,
        // baseRadius=(236-96)/2=70, stickRadius=24.5 and the text size is 17.5.
        baseRadius=Math.min(w-(glowSize+glowStroke)*2,h-(glowSize+glowStroke)*2)/2f;
        stickRadius=baseRadius*0.35f;
        // Recenters the knob whenever the size changes, since the old position belongs to the old
        // geometry.
        stickX=centerX;stickY=centerY;
        textPaint.setTextSize(baseRadius*0.25f);
    }

    /**
     * Draw order sets the layering: the glow sits under the ring, arrows and labels go over it,
     * and the knob is drawn last so it covers anything it slides over.
     */
    @Override
    protected void onDraw(Canvas canvas){
        // 光晕
        canvas.drawCircle(centerX,centerY,baseRadius,glowPaint);
        // 游戏杆环
        canvas.drawCircle(centerX,centerY,baseRadius,ringPaint);
        // 箭头
        drawArrow(canvas,0,-1); drawArrow(canvas,0,1); drawArrow(canvas,-1,0); drawArrow(canvas,1,0);
        // WASD
        if(showWASD) drawWASD(canvas);
        // 圆柱摇杆
        canvas.drawCircle(stickX,stickY,stickRadius,stickPaint);
    }

    private void drawArrow(Canvas c,int dx,int dy){
        // Each arrow sits at 75% of baseRadius from the center along its axis; with baseRadius 70
        // that is 52.5 px, and s=8.4 px is the triangle's half-size.
        float ax=centerX+dx*baseRadius*0.75f, ay=centerY+dy*baseRadius*0.75f;
        Path p=new Path(); float s=baseRadius*0.12f;
        // Each branch puts the tip on the outward side and the base toward the center; pairs
        // matching no branch, such as (0,0), leave the path empty and draw nothing.
        if(dx==0&&dy==-1){p.moveTo(ax,ay-s);p.lineTo(ax-s,ay+s);p.lineTo(ax+s,ay+s);}
        else if(dx==0&&dy==1){p.moveTo(ax,ay+s);p.lineTo(ax-s,ay-s);p.lineTo(ax+s,ay-s);}
        else if(dx==-1){p.moveTo(ax-s,ay);p.lineTo(ax+s,ay-s);p.lineTo(ax+s,ay+s);}
        else if(dx==1){p.moveTo(ax+s,ay);p.lineTo(ax-s,ay-s);p.lineTo(ax-s,ay+s);}
        p.close(); c.drawPath(p,arrowPaint);
    }

    private void drawWASD(Canvas c){
        // Labels sit at 1.2×baseRadius, outside the ring but inside the glow padding (84 px from
        // the center of a 236 px view); the fixed +10 px lowers the baseline for S, A and D.
        float s=baseRadius*1.2f;
        c.drawText("W",centerX,centerY-s,textPaint);
        c.drawText("S",centerX,centerY+s+10,textPaint);
        c.drawText("A",centerX-s,centerY+10,textPaint);
        c.drawText("D",centerX+s,centerY+10,textPaint);
    }

    @Override
    protected boolean onRunTouchEvent(MotionEvent e){
        // Offset of the touch from the center in view-local coordinates, which stay stable here
        // because the view does not move in run mode.
        float dx=e.getX()-centerX, dy=e.getY()-centerY;
        float dist=(float)Math.sqrt(dx*dx+dy*dy);
        // Release recenters the knob before notifying the listener, and calls performClick so
        // click listeners and accessibility see the gesture.
        if(e.getAction()==MotionEvent.ACTION_UP||e.getAction()==MotionEvent.ACTION_CANCEL){
            stickX=centerX;stickY=centerY;
            if(listener!=null)listener.onRelease();
            performClick();
            invalidate();
            return true;
        }
        // Clamps to the ring edge while keeping the direction: a touch at (140,0) with baseRadius
        // 70 becomes (70,0) and reports (1,0), while (35,0) reports (0.5,0); a touch inside the
        // ring passes unchanged, which also avoids dividing by a zero dist.
        if(dist>baseRadius){dx=dx/dist*baseRadius;dy=dy/dist*baseRadius;}
        stickX=centerX+dx;stickY=centerY+dy;
        // DOWN and every MOVE both report a direction, so the listener sees the first touch point
        // without waiting for movement.
        if(listener!=null)listener.onDirection(dx/baseRadius,dy/baseRadius);
        invalidate();
        return true;
    }

    // --- 公开方法 ---
    public void setParentContainer(View v){parentContainer=v;}
    public void setOnJoystickListener(OnJoystickListener l){listener=l;}
    public void setShowWASD(boolean s){showWASD=s;invalidate();}
    /**
     * Maps the flag to the inherited Mode that the touch listener checks on each event.
     */
    public void setEditMode(boolean e){if(e)setMode(Mode.EDIT);else setMode(Mode.RUN);}
    public int getContentSizeDp(){return contentSizeDp;}
    /**
     * requestLayout makes onMeasure recompute the square size, and onSizeChanged then rescales the
     * radii.
     */
    public void setContentSizeDp(int v){contentSizeDp=v;requestLayout();}

    /**
     * Truncates toward zero: 70 dp at density 2.625 gives 183 px.
     */
    private int dpToPx(int dp){return(int)(dp*getResources().getDisplayMetrics().density);}
}
