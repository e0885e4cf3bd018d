package movie.lj.newlinkin.mvp.view.activity;

import android.view.View;

import movie.lj.newlinkin.R;
import movie.lj.newlinkin.base.BaseActivity;
import movie.lj.newlinkin.base.BasePresenter;

/**
 * The future plans page of About: a title, its text and a back control.
 */
public class Activity_Futrue extends BaseActivity {
    @Override
    protected int ProviderLayout() {
        return R.layout.activity_futrue_layout;
    }

    @Override
    protected BasePresenter PresenterProvider() {
        return null;
    }

    @Override
    protected void initDataMethold() {

    }

    public void futrueReturn(View view) {
        finish();
    }
}
