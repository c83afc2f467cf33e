/*
 * Stand-in for OnSimpleScrollListener of the RVAdapterNiubility library (com.cy.rvadapterniubility),
 * which no registry serves; the app's copied BaseRVRefreshLayout registers it on its list.
 */
package com.cy.rvadapterniubility.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

/** A scroll listener of the library's lists. */
public class OnSimpleScrollListener extends RecyclerView.OnScrollListener {

    /** The listener to add to a RecyclerView: this one. */
    public RecyclerView.OnScrollListener getOnScrollListener() {
        return this;
    }
}
