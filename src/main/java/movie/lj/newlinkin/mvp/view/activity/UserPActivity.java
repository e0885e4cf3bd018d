/*
 * Shows the user agreement web page with a loading bar on top. onCreate inflates the layout,
 * styles the status bar for the running API level, binds the two views, lets page scripts call
 * into the activity, and wires the bar to load progress. It then reads the installed version name
 * from the package manager and adds it to the page URL before loading. u_p closes the screen.
 */
package movie.lj.newlinkin.mvp.view.activity;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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
import movie.lj.newlinkin.app.MApp;

public class UserPActivity extends AppCompatActivity {

    @BindView(R.id.u_PG)
    ProgressBar uPG;
    @BindView(R.id.u_WV)
    WebView uWV;
    String versionName;
    int versioncode;

    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_p);
        // API 23 and up get an opaque white status bar with dark icons. API 19 to 22 only get a
        // translucent bar, because the light-icon flag needs API 23.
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
        // Binding has to run after setContentView, which creates the views, and before uWV is
        // first used just below.
        ButterKnife.bind(this);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Page scripts can reach this activity's annotated public methods under the name
            // android. The call is skipped below API 17.
            uWV.addJavascriptInterface(this,"android");
        }

        uWV.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden once progress reaches 100. No client here shows it again, so
                // later page loads show no progress.
                if (newProgress==100){
                    uPG.setVisibility(View.GONE);
                }else {
                    uPG.setProgress(newProgress);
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
        // If the package lookup throws, versionName stays null and the URL carries the text null
        // as its Version value.
        if (info != null) {
            versionName = info.versionName;
            versioncode = info.versionCode;
        }
        uWV.loadUrl("https://app.example/Legal/UserProtocol?&Version="+versionName+"&Device=Android");
    }

    public void u_p(View view) {
        finish();
    }
}
