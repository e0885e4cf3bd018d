/*
 * Activity that only shows the activity_login_phone layout, with no presenter and no data setup.
 */
package movie.lj.newlinkin.mvp.view.activity;

import movie.lj.newlinkin.R;
import movie.lj.newlinkin.base.BaseActivity;
import movie.lj.newlinkin.base.BasePresenter;

public class LoginPhoneAcitivity extends BaseActivity{

    @Override
    protected BasePresenter PresenterProvider() {
        // Returning null leaves this screen without a presenter.
        return null;
    }

    @Override
    protected void initDataMethold() {

    }

    @Override
    protected int ProviderLayout() {
        return R.layout.activity_login_phone;
    }
}
