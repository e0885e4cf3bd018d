/*
 * On first showing, loads a mall web page into a WebView with the stored identity token attached
 * both as a cookie and as a query parameter, along with the app version name. A chrome client
 * drives the progress bar, and the page client shows or hides it as pages start or finish. The
 * page client also sends the login page to the native login screen when the stored login flag is
 * false. Because reloadWhenShown returns false, the base class runs onActionMethold once and later
 * destroys the WebView returned by getWebView.
 */
package movie.lj.newlinkin.mvp.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import movie.lj.newlinkin.R;
import movie.lj.newlinkin.app.MApp;
import movie.lj.newlinkin.mvp.code.SharedPreferencesHelper;
import movie.lj.newlinkin.mvp.view.activity.LoginActivity;

public class Fragment_First extends BaseViewpagerFragment{

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor edit;
    String versionName;
    int versioncode;

    @Override
    protected int providerLayout() {
        return R.layout.fragment_first_layout;
    }

    @Override
    protected boolean reloadWhenShown() {
        return false;
    }

    private Fragment_Recommend fragment_recommend;
    private Fragment_BusinessRoom fragment_businessRoom;
    private Fragment_Mine fragment_mine;
    private Fragment_First fragment_first;

    @SuppressLint("JavascriptInterface")
    @Override
    protected void onActionMethold() {
        sharedPreferences = SharedPreferencesHelper.SharedPreferencesHelper();
        edit = sharedPreferences.edit();
        fragment_first = new Fragment_First();
        fragment_businessRoom = new Fragment_BusinessRoom();
        fragment_recommend = new Fragment_Recommend();
        fragment_mine = new Fragment_Mine();
        String url = "https://m.mall.example";
        webView = view.findViewById(R.id.mWebView);
        progressBar = view.findViewById(R.id.progressbar);
        // The cookie is scoped to the mall domain and all paths and is sent only over HTTPS; an
        // absent token gives an empty value.
        String cookieEnds = "LJMIdentityToken=" + sharedPreferences.getString("LJMIdentityToken", "")
                + ";domain=" + ".mall.example" + ";path=/;secure";
        CookieManager cookieManager = CookieManager.getInstance();
        // Session cookies are cleared before the new cookie is set: API 21 and above use
        // removeSessionCookies and flush, older versions the sync manager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookie();
            CookieSyncManager.getInstance().sync();
        }
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie("https://m.mall.example/", cookieEnds);
        webView.addJavascriptInterface(this, "android");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                if (newProgress ==100){
                    progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                }else{
                    progressBar.setProgress(newProgress);//设置进度值;
                }
            }

        });

        webView.setWebViewClient(webViewClient);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        PackageManager pm = MApp.context.getPackageManager();

        PackageInfo packageInfo;
        try {
            packageInfo = pm.getPackageInfo(MApp.context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package is not found, versionName stays null, and the concatenation below
            // puts the text "null" in the Version parameter.
            packageInfo = null;
        }
        if (packageInfo != null) {
            versionName = packageInfo.versionName;
            versioncode = packageInfo.versionCode;
        }
        // With token abc and version 1.2, the query becomes
        // ?LJMIdentityToken=abc&Version=1.2&Device=Android.
        webView.loadUrl(url+"?LJMIdentityToken="+sharedPreferences.getString("LJMIdentityToken", "")+"&Version="+versionName+"&Device=Android");
    }
    /**
     * Created at field initialization, before progressBar and sharedPreferences are set; its
     * callbacks use both, and onActionMethold assigns them before any page loads.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
        }

        //未登录时拦截登录页，跳转到原生登录界面
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("weblog", "拦截url:" + url);
            // Only an exact match on the login URL is intercepted; returning true stops the
            // WebView loading it, and false lets it load.
            if (url.equals("https://m.mall.example/login/login/")){
                // When the flag is false, LoginActivity opens instead; when it is true, the web
                // login page loads normally.
                if ( sharedPreferences.getBoolean("IfLogin", false)==false){
                    Intent intent = new Intent(getActivity(),LoginActivity.class);
                    startActivity(intent);
                }else {
                        return false;
                }
                return true;
            }else {
                         return false;
            }
        }};

    @Override
    protected WebView getWebView() {
        return webView;
    }

    private ProgressBar progressBar;

    private WebView webView;

}
