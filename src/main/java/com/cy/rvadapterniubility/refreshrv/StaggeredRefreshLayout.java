/*
 * A pull-to-refresh layout that holds a VerticalStaggeredRecyclerView, made in the constructor and
 * placed as the content view. setRecyclerView swaps both the field and the content view and
 * returns the result of setContentView cast to T. getRecyclerView hands that list to the inherited
 * BaseRVRefreshLayout methods. The three-argument setAdapter overloads add the staggered load-more
 * listener and set the refresh listener. They then attach either the SimpleAdapter as given or the
 * MultiAdapter's merge adapter, returning this typed as StaggeredRefreshLayout.
 */
package com.cy.rvadapterniubility.refreshrv;

import android.content.Context;
import android.util.AttributeSet;

import com.cy.refreshlayoutniubility.OnRefreshListener;
import com.cy.rvadapterniubility.adapter.MultiAdapter;
import com.cy.rvadapterniubility.adapter.SimpleAdapter;
import com.cy.rvadapterniubility.recyclerview.OnStaggeredLoadMoreListener;
import com.cy.rvadapterniubility.recyclerview.VerticalStaggeredRecyclerView;

public class StaggeredRefreshLayout extends BaseRVRefreshLayout<VerticalStaggeredRecyclerView> {

    /**
     * setRecyclerView replaces this field, and the setAdapter overloads here read it directly
     * rather than through getRecyclerView.
     */
    private VerticalStaggeredRecyclerView verticalStaggeredRecyclerView;


    public StaggeredRefreshLayout(Context context) {
        this(context, null);
    }

    public StaggeredRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        verticalStaggeredRecyclerView = new VerticalStaggeredRecyclerView(context);

        setContentView(verticalStaggeredRecyclerView);
    }


    @Override
    public <T extends BaseRVRefreshLayout> T setRecyclerView(VerticalStaggeredRecyclerView verticalStaggeredRecyclerView) {
        this.verticalStaggeredRecyclerView = verticalStaggeredRecyclerView;
        return (T) setContentView(verticalStaggeredRecyclerView);
    }

    @Override
    public VerticalStaggeredRecyclerView getRecyclerView() {
        return verticalStaggeredRecyclerView;
    }


    public StaggeredRefreshLayout setAdapter(SimpleAdapter mergeAdapter, OnRefreshListener listener, OnStaggeredLoadMoreListener onStaggeredLoadMoreListener) {
        verticalStaggeredRecyclerView.addOnScrollListener(onStaggeredLoadMoreListener);
        setOnRefreshListener(listener);
        verticalStaggeredRecyclerView.setAdapter(mergeAdapter);
        return this;
    }

    public StaggeredRefreshLayout setAdapter(MultiAdapter adapter, OnRefreshListener listener, OnStaggeredLoadMoreListener onStaggeredLoadMoreListener) {
        verticalStaggeredRecyclerView.addOnScrollListener(onStaggeredLoadMoreListener);
        setOnRefreshListener(listener);
        verticalStaggeredRecyclerView.setAdapter(adapter.getMergeAdapter());
        return this;
    }

}
