/*
 * Runs the splash screen. On API 23 and above it gives the status bar a white background with dark
 * icons. Two seconds after initId it sends a GetASValues request for FirstScreenSettings. Two
 * seconds after that it opens HomeActivity and closes itself, whether or not a reply has come. If
 * a reply with data arrives first, the first splash setting's image is shown, and tapping it may
 * open that setting's para value as an external link. The back key is swallowed while the screen
 * is up, and onDestroy cancels both timers.
 */
package movie.lj.newlinkin.mvp.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

import movie.lj.newlinkin.R;
import movie.lj.newlinkin.app.MApp;
import movie.lj.newlinkin.base.BaseActivity;
import movie.lj.newlinkin.mvp.code.JudgeUtil;
import movie.lj.newlinkin.mvp.code.SharedPreferencesHelper;
import movie.lj.newlinkin.mvp.contant.MContant;
import movie.lj.newlinkin.mvp.model.bean.Login;
import movie.lj.newlinkin.mvp.model.bean.UserData;
import movie.lj.newlinkin.mvp.presenter.KeyDataPresenter;

public class MainActivity extends BaseActivity<KeyDataPresenter> implements MContant.BackResult<Login<UserData>> {
    /**
     * Reused by the splash image's click handler to launch the external ACTION_VIEW intent.
     */
    private Intent intent;
    private ImageView splashImage;
    private Timer timer;
    private Timer homeTimer;
    private TimerTask homeTask;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor edit;

    @Override
    protected void initId() {
        super.initId();
        /*设置状态栏字体颜色*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        intent = new Intent();
        splashImage = findViewById(R.id.frescomm);
        sharedPreferences = SharedPreferencesHelper.SharedPreferencesHelper();
        edit = sharedPreferences.edit();
        // Built once, then captured by the first timer task and sent unchanged as the request
        // body.
        JsonObject object = new JsonObject();
        object.addProperty("Method", "GetASValues");
        object.addProperty("ASKeys", "FirstScreenSettings");
        object.addProperty("Version", MApp.versionName);
        object.addProperty("Device", "Android");

        // homeTimer and homeTask are only assigned below this schedule call. That works because the
        // first task fires 2000 ms later, after initId has returned.
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer's background thread, not the UI thread. The presenter
                // reports back through success or fail.
                presenter.mPresenter(object);
                // The hand-off is scheduled only after the request has been sent, so HomeActivity
                // opens about 4000 ms after initId, whatever the reply timing.
                homeTimer.schedule(homeTask, 2000L);
            }
        };
        timer.schedule(timerTask, 2000L);
        homeTimer = new Timer();
        homeTask = new TimerTask() {
            @Override
            public void run() {
                // This local Intent shadows the field, which stays reserved for the external link.
                Intent intent = new Intent(MainActivity.this, HomeActivity.class);
                startActivity(intent);
                // finish takes the splash screen off the back stack, so back from HomeActivity
                // does not return here.
                finish();
            }
        };
    }

    @Override
    protected void initDataMethold() {
//友盟

        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause so Umeng can measure the time spent on this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key means the user cannot leave during the countdown. Every other key
        // falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//监控/拦截/屏蔽返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected KeyDataPresenter PresenterProvider() {
        // Passes this activity as the BackResult, so replies from KeyDataPresenter arrive in
        // success and fail.
        return new KeyDataPresenter(this);
    }

    @Override
    public void success(final Login<UserData> userDataLogin) {
        if (userDataLogin != null && userDataLogin.getData() != null) {
            final String image = userDataLogin.getData().getFirstScreenSettings().get(0).getImgSrc();
            Glide.with(this).load(image).into(splashImage);
            final String openMode = userDataLogin.getData().getFirstScreenSettings().get(0).getOpenMode();
            splashImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap does nothing unless JudgeUtil.isNull reports the para value as not
                    // null. Of the four modes, only ExternalApp starts an activity.
                    if (!JudgeUtil.isNull(userDataLogin.getData().getFirstScreenSettings().get(0).getPara())) {
                        if (openMode.equals("ExternalApp")) {
                            intent.setAction(Intent.ACTION_VIEW);
                            // para is treated as a URI, and the system picks the app that handles
                            // it through ACTION_VIEW.
                            Uri content_url = Uri.parse(userDataLogin.getData().getFirstScreenSettings().get(0).getPara());
                            intent.setData(content_url);
                            startActivity(intent);
                            // Finishing here leads to onDestroy, which cancels homeTimer, so a
                            // hand-off that has not fired yet will not also open HomeActivity.
                            finish();
                        } else if (openMode.equals("InsideApp")) {


                        } else if (openMode.equals("InsideWeb")) {

                        } else if (openMode.equals("ExternalWeb")) {

                        }

                    }
                }
            });

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If the first task has not run yet, cancelling here stops both the request and the
        // scheduling of the hand-off; cancelling homeTimer stops a hand-off already scheduled.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (homeTimer != null) {
            homeTimer.cancel();
            homeTimer = null;
        }
    }

    @Override
    protected int ProviderLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void fail(Throwable e) {

    }


}
