package movie.lj.newlinkin.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of every screen: sets the layout, binds the views, creates the presenter, then runs
 * initId() and initDataMethold().
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
    protected P presenter;

    protected abstract int ProviderLayout();

    protected abstract P PresenterProvider();

    protected abstract void initDataMethold();

    protected void initId() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ProviderLayout());
        ButterKnife.bind(this);
        presenter = PresenterProvider();
        initId();
        initDataMethold();
    }
}
