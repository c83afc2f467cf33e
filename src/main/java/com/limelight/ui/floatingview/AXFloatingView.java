/*
 * Builds a floating view by inflating a layout resource into itself and holding the layout's icon
 * image and text label, which the two setters then update. The static helper gives wrap-content
 * frame parameters that place the view at the top with a 50-pixel top margin.
 */
package com.limelight.ui.floatingview;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvifen.bailong.R;

public class AXFloatingView extends AXFloatingMagnetView {

  private final ImageView mIcon;
  private final TextView mText;

  public AXFloatingView(Context context) {
    this(context, R.layout.ax_floating_view);
  }

  public AXFloatingView(Context context, int resId) {
    super(context, null);
    // Inflation must come before the lookups, because the icon and text views only exist as
    // children of this view once the layout is attached.
    inflate(context, resId, this);
    mIcon = (ImageView) findViewById(R.id.iv_icon);
    mText = (TextView) findViewById(R.id.tv_text);
  }

  public void setIconImage(int resId){
    mIcon.setImageResource(resId);
  }

  public void setText(String text){
    mText.setText(text);
  }

  public static FrameLayout.LayoutParams getLayParams() {
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    params.gravity = Gravity.TOP;
    params.topMargin = 50;
    return params;
  }
}
