/*
 * Stand-in for VerticalStaggeredRecyclerView of the RVAdapterNiubility library
 * (com.cy.rvadapterniubility), which no registry serves; the app's copied StaggeredRefreshLayout
 * creates it.
 */
package com.cy.rvadapterniubility.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/** A staggered grid of two columns laid out top to bottom. */
public class VerticalStaggeredRecyclerView extends BaseRecyclerView {

    public VerticalStaggeredRecyclerView(Context context) {
        super(context, null);
        setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    }
}
