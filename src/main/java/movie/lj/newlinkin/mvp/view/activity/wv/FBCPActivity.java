/*
 * Shows a logged-in web page in a WebView, combining both ways the sibling screens pass the
 * identity token: a cookie set on the shared domain and the token in the loaded URL.
 * initDataMethold reads the shared preferences, wires a chrome client and a page client that drive
 * the progress bar, enables JavaScript with caching off, clears session cookies and sets the token
 * cookie, then reads the app's version name. With the stored login flag it requests camera,
 * location and network-state permissions and loads the page only once they are granted; without
 * it, it opens LoginActivity and finishes. The views come from FBCPActivity_ViewBinding and must
 * be bound first.
 */
package movie.lj.newlinkin.mvp.view.activity.wv;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.NonNull;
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

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;

import movie.lj.newlinkin.R;
import movie.lj.newlinkin.app.MApp;
import movie.lj.newlinkin.base.BaseActivity;
import movie.lj.newlinkin.base.BasePresenter;
import movie.lj.newlinkin.mvp.code.SharedPreferencesHelper;
import movie.lj.newlinkin.mvp.view.activity.LoginActivity;

public class FBCPActivity extends BaseActivity {
    /**
     * Shown at each page start, moved by onProgressChanged and hidden at 100 percent or when a
     * page finishes.
     */
    @BindView(R.id.fbcp_progressbars)
    ProgressBar progressbars;
    @BindView(R.id.fbcp_a_wv)
    WebView aWv;
    /**
     * Set in initDataMethold; supplies the login flag and the token used in both cookie and URL.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Placed in the loaded URL; null if the package lookup fails, which concatenation writes as
     * null.
     */
    String versionName;
    int versioncode;

    @Override
    protected BasePresenter PresenterProvider() {
        // No presenter; the screen only hosts the web page.
        return null;
    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected int ProviderLayout() {
        return R.layout.activity_fbcp_layout;
    }

    @Override
    protected void initId() {
        super.initId();
        //Build.VERSION_CODES.M 如果是6.0以上将状态栏文字改成黑色，并设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.C_white));
            // Dark status bar icons on the white bar need API 23, hence the guard.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected void initDataMethold() {
        sharedPreferences = SharedPreferencesHelper.SharedPreferencesHelper();
        // Exposes this activity object to page scripts under the name android.
        aWv.addJavascriptInterface(this,"android");
        aWv.setWebChromeClient(new WebChromeClient() {
            // 该类还可以设置网页载入过程进度，比如上面的进度条，该方法的有两个参数，第一个参数WebView是目前正在加载网页的控件，第二个参数newProgress则是用于获取目前进度百分比，结合进度条可以增强用户体验
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only a full 100 hides the bar; 30, for example, just sets it to 30, and
                // onPageStarted is what shows it again.
                if (newProgress == 100) {
                    progressbars.setVisibility(View.GONE);
                } else {
                    progressbars.setProgress(newProgress);// 设置为加载进度值
                }
            }

        });
        aWv.setWebViewClient(webViewClient);
        //WebView的设置
        WebSettings webSettings = aWv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//禁用缓存
        // Domain, path and secure attributes make the cookie reach every HTTPS path on the parent
        // domain and its subdomains; with token abc it begins LJMIdentityToken=abc.
        String cookieStr = "LJMIdentityToken=" + sharedPreferences.getString("LJMIdentityToken", "") + ";domain=.portal.example;path=/;secure";
        //清除之前的cookie信息
        CookieManager cookieManager = CookieManager.getInstance();
        //判断版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 清除会话Cookie
            cookieManager.removeSessionCookies(null);
            // flush persists the cookie store at once; the removal above runs with no completion
            // callback.
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookie(); // @Deprecated 5.x以前的api
            // Before API 21 changes are persisted through CookieSyncManager instead of flush.
            CookieSyncManager.getInstance().sync();
        }
        cookieManager.setAcceptCookie(true);
        // The domain attribute, not this URL, decides where the cookie is sent, so it also covers
        // the host loaded later.
        cookieManager.setCookie("https://m.portal.example/login/login?rl=/Product/productinfo", cookieStr);
        //获取本地安装的应用程序信息，根据包名来获取版本信息
        PackageInfo packageInfo = null;
        PackageManager packageManager = MApp.context.getPackageManager();
        try {
            // Looks up this app's own package with no extra flags, which is enough for version
            // name and code.
            packageInfo = packageManager.getPackageInfo(MApp.context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo != null) {
            versionName = packageInfo.versionName;
            versioncode = packageInfo.versionCode;
        }

        // The flag defaults to false, so with nothing stored the login screen opens.
        if (sharedPreferences.getBoolean("IfLogin", false)) {
            // The request uses the application context; the page is loaded only from
            // permissionGranted, after all four permissions are granted.
            PermissionsUtil.requestPermission(getApplication(), new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    // Token and version are read when the grant arrives, so they reflect the
                    // values at that moment.
                    aWv.loadUrl("https://m.portal.example/login/wapurl?rl=https://m.portal.example/Product/productinfo/&LJMIdentityToken=" + sharedPreferences.getString("LJMIdentityToken", "") + "&Version=" + versionName + "&Device=Android");
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {
                }
            }, new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_NETWORK_STATE,
            });
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            // Finishing removes this screen so backing out of login does not return here.
            finish();
        }
    }

    /**
     * Shows the bar whenever a page starts and hides it when it finishes, which also covers
     * redirects and followed links.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {// 页面加载完成
            progressbars.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView webview, String url,
                                  Bitmap favicon) {// 页面开始加载
            progressbars.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {// 在打开超链接时不跳用系统浏览器打开，而在本WebView中显示
            Log.i("wvlog", "拦截url:" + url);
            // Returning false keeps links inside this WebView rather than opening another app; the
            // URL is only logged.
            return false;
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the WebView after the activity teardown and drops the reference, so aWv must
        // not be touched afterwards.
        aWv.destroy();
        aWv = null;
    }

    public void cpReturn(View view){
        // Closes the screen; the View parameter lets it serve as a click handler.
        finish();
    }

}
