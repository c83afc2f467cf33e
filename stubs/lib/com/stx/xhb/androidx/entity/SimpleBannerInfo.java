/*
 * Stand-in for the XBanner banner library (com.stx.xhb.androidx), which no registry serves:
 * the members this app calls only.
 */
package com.stx.xhb.androidx.entity;

/** A banner page whose model supplies its own image and title. */
public abstract class SimpleBannerInfo implements BaseBannerInfo {
    @Override
    public String getXBannerTitle() {
        return null;
    }
}
