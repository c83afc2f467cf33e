/*
 * Stand-in for GridRecyclerView of the RVAdapterNiubility library (com.cy.rvadapterniubility),
 * which no registry serves; the app's copied VerticalGridRecyclerView extends it.
 */
package com.cy.rvadapterniubility.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;

/** A grid list: its column count and the positions whose items span the whole row. */
public class GridRecyclerView<T extends GridRecyclerView> extends BaseRecyclerView {

    private final int spanCount = 2;

    private final SparseArray<Boolean> sparseArrayFullSpan = new SparseArray<>();

    public GridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getSpanCount() {
        return spanCount;
    }

    public SparseArray<Boolean> getSparseArrayFullSpan() {
        return sparseArrayFullSpan;
    }
}
