/*
 * Stand-in for OnRefreshListener of the RefreshLayoutNiubility library
 * (com.cy.refreshlayoutniubility), which no registry serves: the refresh callback of
 * RefreshLayoutNiubility, here the served SmartRefreshLayout's.
 */
package com.cy.refreshlayoutniubility;

/** Called when the user pulls the layout to refresh. */
public interface OnRefreshListener extends com.scwang.smart.refresh.layout.listener.OnRefreshListener {
}
