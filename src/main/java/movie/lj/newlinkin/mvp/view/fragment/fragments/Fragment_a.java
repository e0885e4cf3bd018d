package movie.lj.newlinkin.mvp.view.fragment.fragments;

import android.webkit.WebView;

import movie.lj.newlinkin.R;
import movie.lj.newlinkin.mvp.view.fragment.BaseViewpagerFragment;

/**
 * A plain page of JampActivity (suppliers); Fragment_b..Fragment_d are the same page with their own
 * layouts.
 */
public class Fragment_a extends BaseViewpagerFragment {

    @Override
    protected int providerLayout() {
        return R.layout.fragment_a_layout;
    }

    @Override
    protected boolean reloadWhenShown() {
        return false;
    }

    @Override
    protected void onActionMethold() {

    }

    @Override
    protected WebView getWebView() {
        return null;
    }
}
