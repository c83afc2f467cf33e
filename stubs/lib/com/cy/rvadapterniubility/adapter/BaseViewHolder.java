/*
 * Stand-in for BaseViewHolder of the RVAdapterNiubility library (com.cy.rvadapterniubility), which
 * no registry serves; the app's copied StaggeredItemDecoration reads it.
 */
package com.cy.rvadapterniubility.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/** A row of the library's adapters. */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /** Whether the row spans every column of a staggered grid. */
    public boolean isFullSpan() {
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        return params instanceof StaggeredGridLayoutManager.LayoutParams
                && ((StaggeredGridLayoutManager.LayoutParams) params).isFullSpan();
    }
}
