/*
 * A menu screen with a back button and three rows, each row opening its own activity:
 * UserPActivity, YinSSMActivity or Activity_Futrue. initId styles the status bar and makes this
 * activity the click listener for all four views. onClick then dispatches on the clicked view's
 * id.
 */
package movie.lj.newlinkin.mvp.view.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import movie.lj.newlinkin.R;
import movie.lj.newlinkin.base.BaseActivity;
import movie.lj.newlinkin.base.BasePresenter;

public class GYActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.return_btn)
    ImageView returnBtn;
    @BindView(R.id.yhxy)
    RelativeLayout yhxy;
    @BindView(R.id.mzsm)
    RelativeLayout mzsm;
    @BindView(R.id.wlgh)
    RelativeLayout wlgh;

    @Override
    protected int ProviderLayout() {
        return R.layout.activity_gywe;
    }

    @Override
    protected void initDataMethold() {

    }

    @Override
    protected BasePresenter PresenterProvider() {
        return null;
    }


    @Override
    protected void initId() {
        super.initId();
        // On API 23 and later the status bar turns white with dark icons; older versions keep the
        // theme's bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
       returnBtn.setOnClickListener(this);
       yhxy.setOnClickListener(this);
       mzsm.setOnClickListener(this);
       wlgh.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
       // Ids not listed here are ignored. Each row case starts a new activity on top of this one,
       // while return_btn finishes this screen.
       switch (view.getId()){
           case R.id.return_btn:
               finish();
               break;
           case R.id.yhxy:
               startActivity(new Intent(GYActivity.this,UserPActivity.class));
               break;
           case R.id.mzsm:
               startActivity(new Intent(GYActivity.this,YinSSMActivity.class));
               break;
           case R.id.wlgh:
              startActivity(new Intent(GYActivity.this,Activity_Futrue.class));
               break;
       }
    }
}
