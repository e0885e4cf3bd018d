/*
 * Contact screen with two text buttons, each copying a fixed string to the clipboard and
 * confirming with a toast. It has no presenter, since PresenterProvider returns null, and all
 * setup happens in initId after super.initId() has run.
 */
package movie.lj.newlinkin.mvp.view.activity;

import android.content.ClipboardManager;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import movie.lj.newlinkin.R;
import movie.lj.newlinkin.base.BaseActivity;
import movie.lj.newlinkin.base.BasePresenter;

public class LXWeActivity extends BaseActivity implements View.OnClickListener {
    private ClipboardManager cmb;

    @BindView(R.id.btn_wxgzh)
    TextView btnGzh;
    @BindView(R.id.btn_wxh)
    TextView btnGxh;

    @Override
    protected int ProviderLayout() {
        return R.layout.activity_lxwe;
    }

    @Override
    protected BasePresenter PresenterProvider() {
        return null;
    }

    @Override
    protected void initDataMethold() {

    }

    @Override
    protected void initId() {
        super.initId();
        // Marshmallow and later get a white status bar with dark icons; older versions keep the
        // default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        btnGzh.setOnClickListener(this);
        btnGxh.setOnClickListener(this);
        // The clipboard is fetched during setup, before any click can arrive, so onClick can use
        // cmb directly.
        cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
    }

    @Override
    public void onClick(View v) {
        // Taps from any other view id fall through with no action.
        switch (v.getId()){
            case R.id.btn_wxgzh:
                cmb.setText("示例商城");
                Toast.makeText(getApplicationContext(), "已复制", Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_wxh:
                cmb.setText("13900000000");
                Toast.makeText(getApplicationContext(), "已复制", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    //关闭
    public void tui(View view) {
        finish();
    }
}
