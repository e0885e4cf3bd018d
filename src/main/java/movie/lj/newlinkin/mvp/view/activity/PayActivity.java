/*
 * Shows the screen opened after a successful payment, using activity_pay_layout and no presenter.
 * On Android 6.0 and above it switches the status bar to an opaque white bar with dark icons, and
 * its back handler simply closes the screen.
 */
package movie.lj.newlinkin.mvp.view.activity;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import movie.lj.newlinkin.R;
import movie.lj.newlinkin.base.BaseActivity;
import movie.lj.newlinkin.base.BasePresenter;

public class PayActivity extends BaseActivity {
    @Override
    protected int ProviderLayout() {
        return R.layout.activity_pay_layout;
    }

    @Override
    protected void initId() {
        super.initId();
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so the whole status-bar
        // styling is skipped below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            //去掉半透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //增加这个属性
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(getResources().getColor(R.color.white));
            // Dark status-bar icons are needed because the bar was just set to white, where light
            // icons would not be visible.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected BasePresenter PresenterProvider() {
        // Returns no presenter because this screen makes no requests.
        return null;
    }

    @Override
    protected void initDataMethold() {

    }

    /**
     * Only finishes this screen; MorneyVipActivity called finish() before opening it, so it is not
     * returned to.
     */
    public void pay_return(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
