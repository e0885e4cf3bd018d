/*
 * Replacement for the banner library's click listener, written for this app from its callers
 * (Maven Central does not serve the library). Only the member the app uses.
 */
package com.youth.banner.listener;

/**
 * Told which page was clicked.
 */
public interface OnBannerListener {

    /**
     * position is the index, in the list given to Banner.setImages, of the image shown.
     */
    void OnBannerClick(int position);
}
