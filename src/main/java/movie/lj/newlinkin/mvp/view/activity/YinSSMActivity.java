/*
 * Shows the privacy statement web page with a loading bar. onCreate binds the views right after
 * inflating and styles the status bar for the running API level. It lets page scripts call into
 * the activity and attaches two clients that drive the bar: the view client shows it when a page
 * starts and hides it when the page finishes, and the chrome client tracks percent progress. Last,
 * it adds the installed version name to the page URL and loads it. y_back closes the screen.
 */
package movie.lj.newlinkin.mvp.view.activity;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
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

public class YinSSMActivity extends AppCompatActivity {

    @BindView(R.id.l_PG)
    ProgressBar lPG;
    @BindView(R.id.l_WV)
    WebView lWV;
    String versionName ;
    int versioncode ;

    @Override
    @SuppressLint("JavascriptInterface")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yin_ssm);
        ButterKnife.bind(this);

        // API 23 and up get a white status bar with dark icons. API 19 to 22 get a translucent
        // bar, since the light-icon flag is not available there.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // 透明状态栏
            Window window =getWindow();
            window. clearFlags(WindowManager. LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 设置状态栏颜色
            window.setStatusBarColor(getResources().getColor(R.color.white));
            // 设置状态栏字体
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Scripts in the loaded page reach this activity's annotated public methods as
            // android. The call is skipped below API 17.
            lWV.addJavascriptInterface(this, "android");
        }

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the bar when a page finishes, even if progress never reported exactly 100.
                lPG.setVisibility(View.GONE);
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Showing the bar at each page start brings it back after an earlier finish or 100
                // percent progress had hidden it.
                lPG.setVisibility(View.VISIBLE);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("webdemo", "拦截url:" + url);
                // Returning false lets the WebView load the link itself. The override only logs
                // the URL.
                return false;
            }
        };
        lWV.setWebViewClient(webViewClient);

        lWV.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress==100){
                    lPG.setVisibility(View.GONE);
                }else {
                    lPG.setProgress(newProgress);
                }
            }
        });

        PackageManager manager = MApp.context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(MApp.context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A failed lookup leaves versionName null, and the text null then appears as the Version
        // parameter of the URL.
        if (info != null) {
            versionName = info.versionName;
            versioncode = info.versionCode;
        }

        lWV.loadUrl("https://app.example/Legal/PrivacyStatement?&Version="+versionName+"&Device=Android");
    }

    public void y_back(View view) {
        finish();
    }
}
