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
    protected boolean providerLan() {
        return false;
    }

    @Subscribe
    public void aMethold(String aa) {

    }

    @Override
    protected void onActionMethold() {

    }



    @Override
    protected WebView setWebView() {
        return null;
    }
}
