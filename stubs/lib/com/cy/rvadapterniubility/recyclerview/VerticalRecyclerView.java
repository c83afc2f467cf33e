/*
 * Stand-in for VerticalRecyclerView of the RVAdapterNiubility library (com.cy.rvadapterniubility),
 * which no registry serves; the app's copied LinearRefreshLayout creates it.
 */
package com.cy.rvadapterniubility.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** A list laid out top to bottom. */
public class VerticalRecyclerView extends BaseRecyclerView {

    public VerticalRecyclerView(Context context) {
        super(context, null);
        setLayoutManager(new LinearLayoutManager(context));
    }
}
