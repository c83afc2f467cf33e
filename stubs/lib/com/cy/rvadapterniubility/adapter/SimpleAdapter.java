/*
 * Stand-in for SimpleAdapter of the RVAdapterNiubility library (com.cy.rvadapterniubility), which
 * no registry serves; the app's copied files in src/main/java/com/cy only hand it to a RecyclerView.
 */
package com.cy.rvadapterniubility.adapter;

import androidx.recyclerview.widget.RecyclerView;

/** A list adapter whose rows are BaseViewHolders. */
public abstract class SimpleAdapter extends RecyclerView.Adapter<BaseViewHolder> {
}
