package movie.lj.newlinkin.mvp.view.fragment.fragments;

import android.webkit.WebView;

import movie.lj.newlinkin.R;
import movie.lj.newlinkin.mvp.view.fragment.BaseViewpagerFragment;

public class Fragment_b extends BaseViewpagerFragment {

    @Override
    protected int providerLayout() {
        return R.layout.fragment_b_layout;
    }

    @Override
    protected boolean providerLan() {
        return false;
    }

    @Override
    protected void onActionMethold() {

    }

    @Override
    protected WebView setWebView() {
        return null;
    }
}
