/*
 * Stand-in for RefreshLayoutNiubility of the RefreshLayoutNiubility library
 * (com.cy.refreshlayoutniubility), which no registry serves; the app's copied files in
 * src/main/java/com/cy extend it. Here it is the served SmartRefreshLayout holding one content view.
 */
package com.cy.refreshlayoutniubility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** A pull-to-refresh layout around one content view. */
public class RefreshLayoutNiubility extends SmartRefreshLayout {

    public RefreshLayoutNiubility(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Makes the view the refreshed content, in place of the one before. */
    public RefreshLayoutNiubility setContentView(View contentView) {
        setRefreshContent(contentView);
        return this;
    }
}
