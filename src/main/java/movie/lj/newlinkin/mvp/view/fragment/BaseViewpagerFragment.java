/*
 * Defers a page's loading work until its fragment has a view and is shown to the user, as in a
 * swipeable pager. setUserVisibleHint and onActivityCreated each call loadIfVisible, so whichever
 * runs last with both conditions met triggers the load. Subclasses supply the layout, the load
 * action, whether it repeats, and any WebView to destroy.
 */
package movie.lj.newlinkin.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseViewpagerFragment extends Fragment {
    /**
     * Cleared on the first load; after that, a showing loads again only when reloadWhenShown
     * returns true.
     */
    protected boolean isFirstSee = true;
    protected boolean isUserSee;
    protected View view;
    protected Unbinder unbinder;
    protected abstract int providerLayout();
    protected abstract boolean reloadWhenShown();
    protected abstract void onActionMethold();
    protected abstract WebView getWebView();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) { //当前用户是否可见
        super.setUserVisibleHint(isVisibleToUser);
        isUserSee = isVisibleToUser;
        loadIfVisible();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in a field and reused, so inflating and binding happen once
        // per cached view.
        if (view==null){
            view = LayoutInflater.from(getActivity()).inflate(providerLayout(),container,false);
            unbinder = ButterKnife.bind(this,view);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadIfVisible();
    }
    private void loadIfVisible(){
        if (view == null||!isUserSee){
            return;
        }
        if(reloadWhenShown() || isFirstSee){
            isFirstSee = false;
            onActionMethold();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding and nulling the view come before WebView teardown, so loadIfVisible returns
        // early from here on.
        unbinder.unbind();
        view = null;
        WebView webView = getWebView();
        if (webView!=null){
            webView.destroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

}
