/*
 * Stand-in for the streaming library's adapter callbacks (com.limelight.ui.AdapterFragmentCallbacks),
 * which no registry serves: the members the app implements.
 */
package com.limelight.ui;

import android.widget.AbsListView;

public interface AdapterFragmentCallbacks {
    int getAdapterFragmentLayoutId();

    void receiveAbsListView(AbsListView gridView);
}
