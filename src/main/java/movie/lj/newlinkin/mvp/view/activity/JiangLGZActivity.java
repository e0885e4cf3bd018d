/*
 * Shows a fixed legal web page in a WebView, with a progress bar that fills as the page loads and
 * disappears at 100%. ButterKnife binds the views inside onCreate, so the bind call must come
 * before any use of webView or progressBar.
 */
package movie.lj.newlinkin.mvp.view.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import movie.lj.newlinkin.R;

public class JiangLGZActivity extends AppCompatActivity {

    @BindView(R.id.k_WV)
    WebView webView;
    @BindView(R.id.k_PG)
    ProgressBar progressBar;

    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiang_lgz);
        // From Marshmallow on, the status bar is white with dark icons; KitKat through Lollipop
        // get only the translucent-status flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Exposes this activity to page scripts under the name "android", and only on API 17
            // and up.
            webView.addJavascriptInterface(this, "android");
        }
        //设置WebChromeClient类
        webView.setWebChromeClient(new WebChromeClient() {
            //获取加载进度
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden rather than filled, and nothing here shows it again, so
                // any later load in this screen runs without a visible bar.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setProgress(newProgress);
                }
            }
        });
        webView.loadUrl("https://app.shop.example/Legal/RPR");
    }

    //退出按钮
    public void tuichu_as(View view) {
        finish();
    }
}
