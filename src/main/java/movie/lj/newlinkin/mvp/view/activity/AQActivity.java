/*
 * Shows a layout with an mDlmm row. Tapping the row opens CSActivity when the stored "IfLogin"
 * flag is true, and LoginActivity otherwise. On Android M and newer the status bar is painted
 * white with dark icons. No presenter is supplied.
 */
package movie.lj.newlinkin.mvp.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;

import movie.lj.newlinkin.R;
import movie.lj.newlinkin.base.BaseActivity;
import movie.lj.newlinkin.base.BasePresenter;
import movie.lj.newlinkin.mvp.code.SharedPreferencesHelper;

public class AQActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.mDlmm)
    RelativeLayout mDlmm;
    /**
     * Set in initDataMethold, which has to run before any tap, because onClick reads this field
     * directly.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor edit;

    @Override
    protected int ProviderLayout() {
        return R.layout.activity_aqsz;
    }

    @Override
    protected void initId() {
        super.initId();
        //沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Clearing FLAG_TRANSLUCENT_STATUS and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets
            // setStatusBarColor take effect. The light-status-bar flag, available from API 23,
            // turns the icons dark so they stay visible on white.
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected void initDataMethold() {
        mDlmm.setOnClickListener(this);
        sharedPreferences = SharedPreferencesHelper.SharedPreferencesHelper();
        edit = sharedPreferences.edit();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mDlmm) {
            //点击登录密码
            if (sharedPreferences.getBoolean("IfLogin", false)) {
                // A key that was never written reads as false, so that case goes to LoginActivity.
                startActivity(new Intent(this, CSActivity.class));
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        }
    }

    @Override
    protected BasePresenter PresenterProvider() {
        // This screen sends no requests, so it has no presenter.
        return null;
    }

    /**
     * Has the public void (View) shape that a layout onClick attribute needs; it only closes the
     * screen.
     */
    public void tuila(View view) {
        finish();
    }
}
