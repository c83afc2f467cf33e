/*
 * Stand-in for OnStaggeredLoadMoreListener of the RVAdapterNiubility library (com.cy.rvadapterniubility),
 * which no registry serves; the app's copied StaggeredRefreshLayout adds it to its list.
 */
package com.cy.rvadapterniubility.recyclerview;

/** Scroll listener of a list that loads more rows; subclasses act on the scroll. */
public abstract class OnStaggeredLoadMoreListener extends OnSimpleScrollListener {
}
