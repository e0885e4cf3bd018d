/*
 * A screen that shows four_button_layout and nothing else: initDataMethold does no setup and there
 * is no presenter.
 */
package movie.lj.newlinkin.mvp.view.activity;

import movie.lj.newlinkin.R;
import movie.lj.newlinkin.base.BaseActivity;
import movie.lj.newlinkin.base.BasePresenter;

public class FBActivity extends BaseActivity {
    @Override
    protected int ProviderLayout() {
        return R.layout.four_button_layout;
    }

    @Override
    protected void initDataMethold() {

    }

    @Override
    protected BasePresenter PresenterProvider() {
        return null;
    }
}
