/*
 * Draws the same glow ring, arrows and W/A/S/D labels as a fixed control whose knob always stays
 * centered and which only reports taps. onMeasure sizes the view square from contentSizeDp plus
 * glow padding, onSizeChanged derives the center and radii, and onDraw reads those fields together
 * with isPressedState. onTouchEvent sets isPressedState on DOWN and clears it on UP or CANCEL,
 * redrawing each time, and turns an UP into performClick so an OnClickListener receives the tap.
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

/**
 * 科技蓝摇杆（含蓝色光晕、箭头，按下时高亮）
 */
public class SimpleJoystickView extends View {

    // === 样式参数 ===
    private float centerX, centerY, baseRadius, stickRadius;
    private float glowSize = 30f;
    private float ringStroke = 6f;
    private float glowStroke = 18f;
    private int contentSizeDp = 70;
    /**
     * True between ACTION_DOWN and ACTION_UP/CANCEL; while it is true, onDraw adds a filled
     * highlight circle.
     */
    private boolean isPressedState = false;
    private boolean showWASD = true;

    // === 画笔 ===
    private Paint glowPaint, ringPaint, stickPaint, arrowPaint, textPaint;

    public SimpleJoystickView(Context context){super(context);init();}
    public SimpleJoystickView(Context context, AttributeSet attrs){super(context,attrs);init();}
    public SimpleJoystickView(Context context, AttributeSet attrs, int defStyle){super(context,attrs,defStyle);init();}

    private void init() {
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        setClickable(true);   // 设为可点击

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

        // 摇杆立柱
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
    }


    @Override
    protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec){
        // The int cast applies to 48f before the doubling, giving 96 px of padding; 70 dp at
        // density 2 yields 140+96=236 px, and the measure specs are ignored.
        int minSize = dpToPx(contentSizeDp) + (int)(glowSize+glowStroke)*2;
        setMeasuredDimension(minSize,minSize);
    }

    @Override
    protected void onSizeChanged(int w,int h,int oldw,int oldh){
        centerX=w/2f; centerY=h/2f;
        // Half the side left after removing the padding: (236-96)/2=70, so stickRadius is 24.5 and
        // the labels are 17.5 px.
        baseRadius=Math.min(w-(glowSize+glowStroke)*2,h-(glowSize+glowStroke)*2)/2f;
        stickRadius=baseRadius*0.35f;
        textPaint.setTextSize(baseRadius*0.25f);
    }

    @Override
    protected void onDraw(Canvas canvas){
        canvas.drawCircle(centerX,centerY,baseRadius,glowPaint);
        canvas.drawCircle(centerX,centerY,baseRadius,ringPaint);
        drawArrow(canvas,0,-1); drawArrow(canvas,0,1); drawArrow(canvas,-1,0); drawArrow(canvas,1,0);
        if(showWASD)drawWASD(canvas);
        // The knob is drawn at the center rather than at a tracked position, so it never moves.
        canvas.drawCircle(centerX,centerY,stickRadius,stickPaint);
        // Drawn last with the filled arrow paint at 105% of baseRadius, so while pressed, a solid
        // disc covers the ring, arrows, labels and knob.
        if(isPressedState)canvas.drawCircle(centerX,centerY,baseRadius*1.05f,arrowPaint);
    }

    private void drawArrow(Canvas c,int dx,int dy){
        // Same geometry as the HUD view: the arrow center is 75% of baseRadius out, and the
        // triangle half-size is 12% of baseRadius.
        float ax=centerX+dx*baseRadius*0.75f, ay=centerY+dy*baseRadius*0.75f;
        Path p=new Path(); float s=baseRadius*0.12f;
        if(dx==0&&dy==-1){p.moveTo(ax,ay-s);p.lineTo(ax-s,ay+s);p.lineTo(ax+s,ay+s);}
        else if(dx==0&&dy==1){p.moveTo(ax,ay+s);p.lineTo(ax-s,ay-s);p.lineTo(ax+s,ay-s);}
        else if(dx==-1){p.moveTo(ax-s,ay);p.lineTo(ax+s,ay-s);p.lineTo(ax+s,ay+s);}
        else if(dx==1){p.moveTo(ax+s,ay);p.lineTo(ax-s,ay-s);p.lineTo(ax-s,ay+s);}
        p.close(); c.drawPath(p,arrowPaint);
    }

    private void drawWASD(Canvas c){
        // Labels at 1.2×baseRadius fall just outside the ring, inside the glow padding; the +10 px
        // lowers the baseline for S, A and D.
        float s=baseRadius*1.2f;
        c.drawText("W",centerX,centerY-s,textPaint);
        c.drawText("S",centerX,centerY+s+10,textPaint);
        c.drawText("A",centerX-s,centerY+10,textPaint);
        c.drawText("D",centerX+s,centerY+10,textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // Returning true on DOWN is what keeps the later UP and CANCEL events coming to
                // this view; without it, neither the highlight reset nor the click would happen.
                isPressedState=true; invalidate(); return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // CANCEL clears the highlight but skips performClick, so an interrupted gesture
                // does not count as a tap.
                isPressedState=false; invalidate();
                if(event.getAction()==MotionEvent.ACTION_UP)performClick();    // ★ 关键：通知系统这是一次点击
                return true;
        }
        // Other actions, including MOVE, go to View's default handling.
        return super.onTouchEvent(event);
    }


    @Override
    public boolean performClick() {
        return super.performClick();   // ★ 必须调用 super
    }
    public void setShowWASD(boolean s){showWASD=s;invalidate();}
    /**
     * Enforces a minimum of 50 dp; requestLayout reruns onMeasure and then onSizeChanged.
     */
    public void setContentSizeDp(int dp){contentSizeDp=Math.max(50,dp);requestLayout();}

    private int dpToPx(int dp){
        float density=getResources().getDisplayMetrics().density;
        // Adds 0.5 to round to the nearest pixel: 70 dp at density 2.625 gives 184 px.
        return(int)(dp*density+0.5f);
    }
}
