/*
 * A base class for pull-to-refresh layouts that wrap a BaseRecyclerView. Subclasses supply the
 * list through getRecyclerView, and the fluent methods here forward scroll listeners and adapters
 * to it. Each method returns this cast to whatever T the caller expects, so a mismatched
 * assignment fails with ClassCastException at the call site. The MultiAdapter overloads attach the
 * adapter's merge adapter rather than the MultiAdapter itself.
 */
package com.cy.rvadapterniubility.refreshrv;

import android.content.Context;
import android.util.AttributeSet;

import com.cy.refreshlayoutniubility.OnRefreshListener;
import com.cy.refreshlayoutniubility.RefreshLayoutNiubility;
import com.cy.rvadapterniubility.adapter.MultiAdapter;
import com.cy.rvadapterniubility.adapter.SimpleAdapter;
import com.cy.rvadapterniubility.recyclerview.BaseRecyclerView;
import com.cy.rvadapterniubility.recyclerview.OnSimpleScrollListener;

public abstract class BaseRVRefreshLayout<V extends BaseRecyclerView> extends RefreshLayoutNiubility {

    public BaseRVRefreshLayout(Context context) {
        this(context,null);
    }

    public BaseRVRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each forwarding method below reads the list from here, so it must be non-null before any of
     * them is called.
     */
    public abstract V getRecyclerView();

    public abstract <T extends BaseRVRefreshLayout> T setRecyclerView(V v);

    public <T extends BaseRVRefreshLayout> T addOnScrollListener() {
        addOnScrollListener(new OnSimpleScrollListener());
        return (T) this;
    }

    public <T extends BaseRVRefreshLayout> T addOnScrollListener(OnSimpleScrollListener listener) {
        V recyclerView = getRecyclerView();
        // The RecyclerView receives the listener's inner OnScrollListener, not the wrapper object.
        recyclerView.addOnScrollListener(listener.getOnScrollListener());
        return (T) this;
    }


    public <T extends BaseRVRefreshLayout> T setAdapter(SimpleAdapter adapter) {
        V recyclerView = getRecyclerView();
        recyclerView.setAdapter(adapter);
        return (T) this;
    }

    public <T extends BaseRVRefreshLayout> T setAdapter(SimpleAdapter adapter, OnRefreshListener listener) {
        V recyclerView = getRecyclerView();
        // The refresh listener is registered on this layout before the adapter is attached to the
        // list.
        setOnRefreshListener(listener);
        recyclerView.setAdapter(adapter);
        return (T) this;
    }

    public <T extends BaseRVRefreshLayout> T setAdapter(MultiAdapter adapter) {
        V recyclerView = getRecyclerView();
        // The list never sees the MultiAdapter itself, only the adapter returned by
        // getMergeAdapter.
        recyclerView.setAdapter(adapter.getMergeAdapter());
        return (T) this;
    }

    public <T extends BaseRVRefreshLayout> T setAdapter(MultiAdapter adapter, OnSimpleScrollListener listener) {
        V recyclerView = getRecyclerView();
        recyclerView.addOnScrollListener(listener);
        recyclerView.setAdapter(adapter.getMergeAdapter());
        return (T) this;
    }

    public <T extends BaseRVRefreshLayout> T setAdapter(MultiAdapter adapter, OnRefreshListener listener) {
        V recyclerView = getRecyclerView();
        setOnRefreshListener(listener);
        recyclerView.setAdapter(adapter.getMergeAdapter());
        return (T) this;
    }

}
