/*
 * Replacement for the pull-to-refresh list library's XRecyclerView, written for this app from its
 * callers (Maven Central does not serve the library). Only the members the app uses.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A RecyclerView that asks for a refresh when pulled down at its top, and for more rows when
 * scrolled to its last row. Each request is made once until its completion is reported.
 */
public class XRecyclerView extends RecyclerView {

    /** How far, in dp, a pull at the top must go to ask for a refresh. */
    private static final int PULL_DP = 60;

    private LoadingListener loadingListener;

    private boolean refreshing;

    private boolean loadingMore;

    private float downY;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    /**
     * Ends the refresh, so the next pull asks again.
     */
    public void refreshComplete() {
        refreshing = false;
    }

    /**
     * Ends the load, so reaching the last row asks again.
     */
    public void loadMoreComplete() {
        loadingMore = false;
    }

    /**
     * Watches every gesture, also those whose down a row took, for a pull released at the top.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                float pull = ev.getY() - downY;
                if (pull > PULL_DP * getResources().getDisplayMetrics().density
                        && !canScrollVertically(-1) && !refreshing && loadingListener != null) {
                    refreshing = true;
                    loadingListener.onRefresh();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Asks for more when a forward scroll brings the last row into view.
     */
    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy <= 0 || loadingMore || loadingListener == null
                || !(getLayoutManager() instanceof LinearLayoutManager) || getAdapter() == null) {
            return;
        }
        int count = getAdapter().getItemCount();
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if (count > 0 && last == count - 1) {
            loadingMore = true;
            loadingListener.onLoadMore();
        }
    }

    /**
     * Told when the user asks for a refresh or for more rows.
     */
    public interface LoadingListener {

        void onRefresh();

        void onLoadMore();
    }
}
