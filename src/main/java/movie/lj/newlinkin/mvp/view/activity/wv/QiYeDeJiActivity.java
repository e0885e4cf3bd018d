/*
 * Loads the portal's management page in a WebView, using a stored identity token. initId gives the
 * status bar a white background with dark icons on API 23 and up, while initDataMethold, which
 * uses the bound views, registers script access, clears session cookies, sets the token cookie,
 * looks up the app version and loads a login-redirect URL aimed at the management page. When the
 * stored login flag is false or absent, LoginActivity opens and this activity finishes without
 * loading. One progress bar is fed by both clients: shown on page start, advanced by progress
 * events, hidden at 100 percent or page finish.
 */
package movie.lj.newlinkin.mvp.view.activity.wv;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import movie.lj.newlinkin.R;
import movie.lj.newlinkin.app.MApp;
import movie.lj.newlinkin.base.BaseActivity;
import movie.lj.newlinkin.base.BasePresenter;
import movie.lj.newlinkin.mvp.code.SharedPreferencesHelper;
import movie.lj.newlinkin.mvp.view.activity.LoginActivity;

public class QiYeDeJiActivity extends BaseActivity {
    @BindView(R.id.qydj_progressbars)
    ProgressBar progressbars;
    @BindView(R.id.qydj_a_wv)
    WebView aWv;
    private SharedPreferences sharedPreferences;

    /**
     * Set from package info in initDataMethold; a failed lookup leaves versionName null, which the
     * URL then shows as null.
     */
    String versionName;
    int versioncode;

    @Override
    @SuppressLint("JavascriptInterface")
    protected int ProviderLayout() {
        return R.layout.activity_qydj_layout;
    }

    @Override
    protected void initId() {
        super.initId();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // This color shows only because translucent status was cleared and bar backgrounds
            // enabled just above.
            window.setStatusBarColor(this.getResources().getColor(R.color.C_white));

            View decor = this.getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    @SuppressLint("JavascriptInterface")
    protected void initDataMethold() {
        sharedPreferences = SharedPreferencesHelper.SharedPreferencesHelper();
        // Script object named android, added before any load so the first page gets it.
        aWv.addJavascriptInterface(this, "android");
        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress 100 hides the bar; lower values only move it, so a bar hidden earlier
                // stays hidden until onPageStarted.
                if (newProgress == 100) {
                    progressbars.setVisibility(View.GONE);
                } else {
                    progressbars.setProgress(newProgress);
                }
            }
        };
        //设置WebChromeClient类
        aWv.setWebChromeClient(wvcc);
        aWv.setWebViewClient(webViewClient);
        WebSettings wvcs = aWv.getSettings();
        // 设置WebSettings的JavaScriptEnabled属性为true
        wvcs.setJavaScriptEnabled(true);
        // Pages come from the network on every load, never from the HTTP cache.
        wvcs.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //首先设置cookie
        String cookieStr = "LJMIdentityToken=" + sharedPreferences.getString("LJMIdentityToken", "") + ";domain=.portal.example;path=/;secure";
        CookieManager cookieManager = CookieManager.getInstance();
        // API 21 and up clears and flushes through CookieManager itself; earlier versions clear,
        // then sync via CookieSyncManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookie();
            CookieSyncManager.getInstance().sync();
        }
        cookieManager.setAcceptCookie(true);
        // Stored for the management page; if no token is saved, the cookie's value is empty.
        cookieManager.setCookie("https://m.portal.example/Manage/basicInfo/", cookieStr);

        PackageManager manager = MApp.context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(MApp.context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (info != null){
            versionName = info.versionName;
            versioncode = info.versionCode;
        }

        //最后加载
        if (sharedPreferences.getBoolean("IfLogin", false)) {
            // rl names the management page; e.g. token t1 with version 2.0 appends
            // LJMIdentityToken=t1&Version=2.0&Device=Android.
            aWv.loadUrl("https://m.portal.example/login/wapurl?rl=https://m.portal.example/Manage/basicInfo/&LJMIdentityToken="
                    + sharedPreferences.getString("LJMIdentityToken", "") + "&Version=" + versionName + "&Device=Android");
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    private WebViewClient webViewClient = new WebViewClient() {

        /**
         * 只记录链接，返回false由当前WebView自行加载。
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("webclient", "拦截url:" + url);
            // Returning false lets this WebView load every link itself after logging it.
            return false;
        }

        // 在WebView开始加载网页时调用回调
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressbars.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressbars.setVisibility(View.GONE);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        aWv.destroy();
        aWv = null;
    }

    @Override
    protected movie.lj.newlinkin.base.BasePresenter PresenterProvider() {
        return null;
    }

    public void qyReturn(View v) {
        finish();
    }
}
