/*
 * Plugs a layout into the base pager fragment; its load action and event handler are empty and it
 * returns no WebView.
 */
package movie.lj.newlinkin.mvp.view.fragment;

import android.webkit.WebView;

import movie.lj.newlinkin.R;

import org.greenrobot.eventbus.Subscribe;

public class Fragment_BusinessRoom extends BaseViewpagerFragment{

    @Override
    protected int providerLayout() {
        return R.layout.fragment_businessr_layout;
    }

    @Override
    protected boolean reloadWhenShown() {
        // False means the empty load action runs just on first showing.
        return false;
    }

    @Subscribe
    public void onEvent(String event) {

    }

    @Override
    protected void onActionMethold() {

    }



    @Override
    protected WebView getWebView() {
        return null;
    }
}
