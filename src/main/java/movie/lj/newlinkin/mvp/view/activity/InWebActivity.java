/*
 * Shows a page in a WebView. initDataMethold reads the "url" and "title" extras and styles the
 * status bar on API 23 and up. It sets up JavaScript, progress and page clients, then loads the
 * URL with LJMIdentityToken, the app version name and Device=Android appended. If "IfLogin" is
 * false or JudgeUtil.isNull(url) is true, it opens LoginActivity and finishes instead. The
 * progress bar is shown when a page starts and hidden when it finishes or reaches 100.
 */
package movie.lj.newlinkin.mvp.view.activity;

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
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import movie.lj.newlinkin.R;
import movie.lj.newlinkin.app.MApp;
import movie.lj.newlinkin.base.BaseActivity;
import movie.lj.newlinkin.base.BasePresenter;
import movie.lj.newlinkin.mvp.code.JudgeUtil;
import movie.lj.newlinkin.mvp.code.SharedPreferencesHelper;

/**
 * @fileame:web页面
 */
public class InWebActivity extends BaseActivity {

    @BindView(R.id.ibcg_a_wv)
    WebView iWv;

    @BindView(R.id.ibcg_progressbars)
    ProgressBar progressbars;

    @BindView(R.id.in_TT)
    TextView tt;

    private String url;
    String versionName;
    int versioncode;
    private SharedPreferences sharedPreferences;
    String title;

    @Override
    protected int ProviderLayout() {
        return R.layout.activity_inweb_layout;
    }

    @Override
    protected BasePresenter PresenterProvider() {
        return null;
    }

    @Override
    @SuppressLint("JavascriptInterface")
    protected void initDataMethold() {

        // M is API 23; SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs that level, so older versions keep
        // their default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            //取消状态栏透明
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //添加Flag把状态栏设为可绘制模式
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(getResources().getColor(R.color.white));
            //状态栏文字设为深色
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        // A null title leaves the TextView with the text from the layout.
        if(title!=null){
            tt.setText(title);
        }

        sharedPreferences = SharedPreferencesHelper.SharedPreferencesHelper();
        // 绑定JS
        iWv.addJavascriptInterface(this, "android");

        //进度条
        iWv.setWebChromeClient(new WebChromeClient() {
            // The bar is updated below 100 and hidden at exactly 100.
            public void onProgressChanged(WebView view, int progress) {
                if (progress == 100) {
                    progressbars.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    progressbars.setProgress(progress);//设置进度值
                }
            }
        });
        // The webViewClient field is set by its initializer when the activity is constructed, so
        // it is non-null here.
        iWv.setWebViewClient(webViewClient);
        WebSettings settings = iWv.getSettings();
        settings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes every load go to the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //进度条
        iWv.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                if (progress == 100) {
                    progressbars.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    progressbars.setProgress(progress);//设置进度值
                }
            }
        });

        // If the package lookup throws, info stays null, versionName stays null, and the string
        // concatenation below writes "Version=null".
        PackageManager pm = MApp.context.getPackageManager();
        PackageInfo info = null;
        try {
            info = pm.getPackageInfo(MApp.context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (info != null) {
            versionName = info.versionName;  //版本名
            versioncode = info.versionCode;  //版本号

        }
        if (sharedPreferences.getBoolean("IfLogin", false) && !JudgeUtil.isNull(url)) {
            // Picks the separator by whether the URL already has a query. For example, "page?a=1"
            // becomes "page?a=1&LJMIdentityToken=…&Version=…&Device=Android", while "page" gets
            // "?LJMIdentityToken=…". The token falls back to "" when none is stored.
            if (url.contains("?")) {
                iWv.loadUrl(url + "&LJMIdentityToken=" + sharedPreferences.getString("LJMIdentityToken", "")+"&Version="+versionName+"&Device="+"Android");
                Log.e("LR", url + "&Version="+versionName+"&Device="+"Android");
            } else {
                iWv.loadUrl(url + "?LJMIdentityToken=" + sharedPreferences.getString("LJMIdentityToken", "")+"&Version="+versionName+"&Device="+"Android");
                Log.e("LR", url + "?Version="+versionName+"&Device="+"Android");
            }
        } else {
            Intent intent = new Intent(InWebActivity.this, LoginActivity.class);
            intent.putExtra("event", "b");
            startActivity(intent);
            // Finishing right after startActivity means going back from login does not return to
            // this empty page.
            finish();
        }
    }

    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            progressbars.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressbars.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load each link itself, so navigation stays inside
            // this view.
            Log.i("ansen", "拦截url:" + url);
            return false;
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after super.onDestroy, and the field is cleared afterwards.
        iWv.destroy();
        iWv = null;
    }

    /**
     * in_back and inReturn behave the same: each closes the page.
     */
    public void in_back(View view) {
        finish();
    }

    public void inReturn(View view) {
        finish();
    }



}
