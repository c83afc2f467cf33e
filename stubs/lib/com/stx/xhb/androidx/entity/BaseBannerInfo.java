/*
 * Stand-in for the XBanner banner library (com.stx.xhb.androidx), which no registry serves:
 * the members this app calls only.
 */
package com.stx.xhb.androidx.entity;

/** One banner page: what to show and its title. */
public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
