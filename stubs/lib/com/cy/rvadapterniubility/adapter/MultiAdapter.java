/*
 * Stand-in for MultiAdapter of the RVAdapterNiubility library (com.cy.rvadapterniubility), which
 * no registry serves; the app's copied files in src/main/java/com/cy attach its merged adapter.
 */
package com.cy.rvadapterniubility.adapter;

import androidx.recyclerview.widget.ConcatAdapter;

/** Several adapters shown one after another in one list. */
public class MultiAdapter {

    private final ConcatAdapter mergeAdapter = new ConcatAdapter();

    /** The one adapter that shows all of them, for RecyclerView.setAdapter. */
    public ConcatAdapter getMergeAdapter() {
        return mergeAdapter;
    }
}
