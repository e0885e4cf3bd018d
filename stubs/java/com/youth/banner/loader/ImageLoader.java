/*
 * Replacement for the banner library's image loader, written for this app from its callers
 * (Maven Central does not serve the library). Only the member the app uses.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Fills one banner page; the app implements it with Glide.
 */
public abstract class ImageLoader {

    /**
     * Loads path (one entry of Banner.setImages) into imageView.
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
