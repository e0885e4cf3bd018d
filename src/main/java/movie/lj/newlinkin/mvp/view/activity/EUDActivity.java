/*
 * Shows a web page with a progress bar. onCreate binds the views, styles the status bar and hooks
 * page and progress callbacks that show, advance and hide the bar. It then reads the app version
 * from the package manager and loads a URL built from the stored LJMIdentityToken, that version
 * and a device tag. Unlike the BaseActivity screens, it extends AppCompatActivity directly and
 * binds its views itself.
 */
package movie.lj.newlinkin.mvp.view.activity;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import movie.lj.newlinkin.R;
import movie.lj.newlinkin.app.MApp;
import movie.lj.newlinkin.mvp.code.SharedPreferencesHelper;

public class EUDActivity extends AppCompatActivity {

    @BindView(R.id.e_WV)
    WebView sWV;

    @BindView(R.id.e_PG)
    ProgressBar sPG;

    private SharedPreferences sharedPreferences;
    /**
     * These are filled from PackageInfo in onCreate. If the package lookup fails, versionName
     * stays null and is joined into the URL as the text "null".
     */
    int versioncode;
    String versionName;
    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lc_layout);
        // Binding must follow setContentView, or sWV and sPG cannot be found.
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        sharedPreferences = SharedPreferencesHelper.SharedPreferencesHelper();
        // Page scripts see this activity as an object named android.
        sWV.addJavascriptInterface(this, "android");
        WebViewClient webViewClient = new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                sPG.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                sPG.setVisibility(View.VISIBLE);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("ansen", "拦截url:" + url);

                return false;//返回false
            }
        };
        sWV.setWebViewClient(webViewClient);
        sWV.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden rather than filled, and onPageStarted shows it again
                // for the next page.
                if (newProgress == 100) {
                    sPG.setVisibility(View.GONE);
                } else {
                    sPG.setProgress(newProgress);
                }
            }
        });
        // The version info comes from the application context in MApp, so it describes this app's
        // own package.
        PackageManager packageManager = MApp.context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(MApp.context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo != null) {
            versionName = packageInfo.versionName;
            versioncode = packageInfo.versionCode;
        }
        // The token defaults to an empty string when none is stored, so the URL is still built and
        // loaded.
        sWV.loadUrl("https://m.portal.example/login/wapurl?rl=https://app.portal.example/Archive/EUAbout&LJMIdentityToken="+ sharedPreferences.getString("LJMIdentityToken","")+"&Version="+versionName+"&Device=Android");
    }

    /**
     * It has the public (View) signature a layout onClick attribute needs, and it closes the
     * screen.
     */
    public void eu_return(View view) {
        finish();
    }


}
