/*
 * A pull-to-refresh layout that holds a VerticalRecyclerView, created in the constructor and set
 * as the content. setRecyclerView replaces both the field and the content view. Both setAdapter
 * overloads take a MultiAdapter and an OnLinearLoadMoreListener, add that listener to the list and
 * attach the merge adapter, returning this as LinearRefreshLayout.
 */
package com.cy.rvadapterniubility.refreshrv;

import android.content.Context;
import android.util.AttributeSet;

import com.cy.refreshlayoutniubility.OnRefreshListener;
import com.cy.rvadapterniubility.adapter.MultiAdapter;
import com.cy.rvadapterniubility.recyclerview.OnLinearLoadMoreListener;
import com.cy.rvadapterniubility.recyclerview.VerticalRecyclerView;

public class LinearRefreshLayout extends BaseRVRefreshLayout<VerticalRecyclerView> {

    private VerticalRecyclerView verticalRecyclerView;

    public LinearRefreshLayout(Context context) {
        this(context, null);
    }

    public LinearRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        verticalRecyclerView = new VerticalRecyclerView(context);
        setContentView(verticalRecyclerView);

    }


    @Override
    public <T extends BaseRVRefreshLayout> T setRecyclerView(VerticalRecyclerView verticalRecyclerView) {
        this.verticalRecyclerView = verticalRecyclerView;
        return (T) setContentView(verticalRecyclerView);
    }

    @Override
    public VerticalRecyclerView getRecyclerView() {
        return verticalRecyclerView;
    }


    /**
     * Makes no setOnRefreshListener call, so it leaves any refresh listener untouched.
     */
    public LinearRefreshLayout setAdapter(MultiAdapter adapter, OnLinearLoadMoreListener recyclerViewLoadMoreListener) {
        verticalRecyclerView.addOnScrollListener(recyclerViewLoadMoreListener);
        verticalRecyclerView.setAdapter(adapter.getMergeAdapter());
        return this;
    }

    /**
     * Works like the two-argument form, but also registers the refresh listener between adding the
     * scroll listener and attaching the adapter.
     */
    public LinearRefreshLayout setAdapter(MultiAdapter adapter, OnRefreshListener listener, OnLinearLoadMoreListener recyclerViewLoadMoreListener) {
        verticalRecyclerView.addOnScrollListener(recyclerViewLoadMoreListener);
        setOnRefreshListener(listener);
        verticalRecyclerView.setAdapter(adapter.getMergeAdapter());
        return this;
    }
}
