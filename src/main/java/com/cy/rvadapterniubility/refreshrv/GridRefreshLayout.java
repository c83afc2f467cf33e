/*
 * A pull-to-refresh layout that holds a VerticalGridRecyclerView, created in the constructor and
 * set as the content view. setRecyclerView swaps both the field and the content view, so the
 * inherited and local setAdapter methods then act on the new list. The three-argument setAdapter
 * overloads add a load-more scroll listener, set the refresh listener and then attach the adapter
 * or its merge adapter. They return this as GridRefreshLayout, with no cast needed.
 */
package com.cy.rvadapterniubility.refreshrv;

import android.content.Context;
import android.util.AttributeSet;

import com.cy.refreshlayoutniubility.OnRefreshListener;
import com.cy.rvadapterniubility.adapter.MultiAdapter;
import com.cy.rvadapterniubility.adapter.SimpleAdapter;
import com.cy.rvadapterniubility.recyclerview.OnGridLoadMoreListener;
import com.cy.rvadapterniubility.recyclerview.VerticalGridRecyclerView;

public class GridRefreshLayout extends BaseRVRefreshLayout<VerticalGridRecyclerView> {

    private VerticalGridRecyclerView verticalGridRecyclerView;

    public GridRefreshLayout(Context context) {
        this(context,null);
    }

    public GridRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        verticalGridRecyclerView = new VerticalGridRecyclerView(context);
        setContentView(verticalGridRecyclerView);
    }


    @Override
    public <T extends BaseRVRefreshLayout> T setRecyclerView(VerticalGridRecyclerView verticalGridRecyclerView) {
        this.verticalGridRecyclerView = verticalGridRecyclerView;
        // Returns whatever setContentView returns, cast to T.
        return (T) setContentView(verticalGridRecyclerView);
    }

    @Override
    public VerticalGridRecyclerView getRecyclerView() {
        return verticalGridRecyclerView;
    }


    /**
     * The SimpleAdapter goes to the list as given; the MultiAdapter overload below passes its
     * merge adapter instead.
     */
    public GridRefreshLayout setAdapter(SimpleAdapter mergeAdapter, OnRefreshListener listener, OnGridLoadMoreListener onGridLoadMoreListener) {
        verticalGridRecyclerView.addOnScrollListener(onGridLoadMoreListener);
        setOnRefreshListener(listener);
        verticalGridRecyclerView.setAdapter(mergeAdapter);
        return this;
    }

    public GridRefreshLayout setAdapter(MultiAdapter adapter, OnRefreshListener listener, OnGridLoadMoreListener onGridLoadMoreListener) {
        verticalGridRecyclerView.addOnScrollListener(onGridLoadMoreListener);
        setOnRefreshListener(listener);
        verticalGridRecyclerView.setAdapter(adapter.getMergeAdapter());
        return this;
    }
}
