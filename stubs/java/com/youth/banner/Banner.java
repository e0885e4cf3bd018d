/*
 * Replacement for the banner library's Banner view, written for this app from its callers
 * (Maven Central does not serve the library). Only the members the app uses.
 */
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one image at a time and turns to the next every DELAY_MS, back to the first after the
 * last. A click reports the position of the image shown.
 */
public class Banner extends FrameLayout {

    /** Time each image stays before the next one is shown. */
    private static final int DELAY_MS = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % getChildCount());
            handler.postDelayed(this, DELAY_MS);
        }
    };

    private List<?> images = new ArrayList<>();

    private ImageLoader imageLoader;

    private OnBannerListener listener;

    private int current;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImages(List<?> images) {
        this.images = images;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
    }

    /**
     * Makes one image view per entry, each filled through the loader, shows the first and starts
     * the turns when there is more than one.
     */
    public void start() {
        removeAllViews();
        for (Object path : images) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(current);
                    }
                }
            });
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), path, imageView);
            }
        }
        if (getChildCount() > 0) {
            show(0);
        }
        restartTurns();
    }

    /** Drops a pending turn and, with more than one image, schedules the next. */
    private void restartTurns() {
        handler.removeCallbacks(turn);
        if (getChildCount() > 1) {
            handler.postDelayed(turn, DELAY_MS);
        }
    }

    private void show(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(turn);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartTurns();
    }
}
