/*
 * A screen that only inflates activity_szzfpwd. It wires no listeners, and since PresenterProvider
 * returns null it has no presenter.
 */
package movie.lj.newlinkin.mvp.view.activity;

import movie.lj.newlinkin.R;
import movie.lj.newlinkin.base.BaseActivity;
import movie.lj.newlinkin.base.BasePresenter;

public class CSPayActivity extends BaseActivity {
    @Override
    protected int ProviderLayout() {
        return R.layout.activity_szzfpwd;
    }

    @Override
    protected void initDataMethold() {

    }

    @Override
    protected BasePresenter PresenterProvider() {
        return null;
    }
}
