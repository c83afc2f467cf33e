/*
 * A vertical grid list that builds a fresh GridLayoutManager each time an adapter is set, taking
 * its span count from the parent class. The one-argument overload sizes spans from the parent's
 * full-span array; the other uses a lookup supplied by the caller.
 */
package com.cy.rvadapterniubility.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class VerticalGridRecyclerView extends GridRecyclerView<VerticalGridRecyclerView> {

        public VerticalGridRecyclerView(Context context) {
        this(context,null);
    }


        public VerticalGridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(final RecyclerView.Adapter adapter) {
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), getSpanCount(), RecyclerView.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Only presence counts: a stored true or a stored false both give the whole row,
                // and only positions with no entry get one span.
                Boolean aBoolean = getSparseArrayFullSpan().get(position);
                if (aBoolean != null){
                    return layoutManager.getSpanCount();
                }else {
                    return 1;
                }
            }
        });
        // The manager is installed before super.setAdapter, so the adapter is attached to a list
        // that already uses this grid.
        setLayoutManager(layoutManager);
        super.setAdapter(adapter);
    }

    /**
     * 使用自定义的SpanSizeLookup，慎用
     */
    public void setAdapter(RecyclerView.Adapter adapter, GridLayoutManager.SpanSizeLookup lookup) {
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), getSpanCount(), RecyclerView.VERTICAL, false);
        layoutManager.setSpanSizeLookup(lookup);
        setLayoutManager(layoutManager);
        super.setAdapter(adapter);
    }
}
