/*
 * Account settings screen: four rows open other screens, a button logs out, and one row checks for
 * updates. initId routes every row to onClick, shows the installed version name, and shows the
 * logout button only when the IfLogin preference is true. The update row sends a settings request
 * through KeyTDataPresenter, and success compares the returned version with the installed one.
 * success then builds a dialog whose buttons also go to onClick, where they either dismiss
 * updateDialog or open the download URL. A reply with code 109 instead asks the user to log in.
 */
package movie.lj.newlinkin.mvp.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.security.rp.RPSDK;
import com.google.gson.JsonObject;

import movie.lj.newlinkin.R;
import movie.lj.newlinkin.app.MApp;
import movie.lj.newlinkin.base.BaseActivity;
import movie.lj.newlinkin.mvp.code.SharedPreferencesHelper;
import movie.lj.newlinkin.mvp.contant.MContant;
import movie.lj.newlinkin.mvp.model.bean.Login;
import movie.lj.newlinkin.mvp.model.bean.PeizhiB;
import movie.lj.newlinkin.mvp.presenter.KeyTDataPresenter;
import movie.lj.newlinkin.mvp.view.activity.wv.BZActivity;

public class ZHSZActivity extends BaseActivity<KeyTDataPresenter> implements View.OnClickListener, MContant.BackResult<Login<PeizhiB>> {


    @BindView(R.id.mgy)
    RelativeLayout mgy;
    @BindView(R.id.mBZ)
    RelativeLayout mBZ;
    @BindView(R.id.mLX)
    RelativeLayout mLX;
    @BindView(R.id.mAQ)
    RelativeLayout maq;
    @BindView(R.id.unLogin)
    Button tuichu;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.re_JCGX)
    RelativeLayout jcgx;
    @BindView(R.id.tv_Verson)
    TextView versionText;
    private Intent intent;
    double ratio = 1.1;
    /**
     * sharedPreferences holds the login state read in initId and is wiped through edit on logout.
     * settingsPreferences is only read, for per-version flags in success.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor edit;
    private String versionName;
    private AlertDialog.Builder dialogBuilder;
    private AlertDialog updateDialog;
    private ImageView dism;
    private TextView qd;
    private TextView qztv;
    private TextView gx_tv;
    /**
     * Download address from the latest successful update reply. It is null until such a reply
     * arrives, and while it is null the download buttons do nothing.
     */
    private String url;
    private TextView zbgx;
    private TextView xzgx;
    private TextView ljgx;
    private SharedPreferences settingsPreferences;
    private int versionCode;


    @Override
    protected void initDataMethold() {

    }

    @Override
    protected KeyTDataPresenter PresenterProvider() {
        // Hands this activity, which implements MContant.BackResult, to the presenter so replies
        // can reach success and fail.
        return new KeyTDataPresenter(this);
    }

    @Override
    protected int ProviderLayout() {
        return R.layout.activity_zhsz;
    }

    @Override
    protected void initId() {
        super.initId();

        // Only API 23 and up get the white status bar with dark icons. Older versions keep the
        // default bar.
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
        }

        sharedPreferences = SharedPreferencesHelper.SharedPreferencesHelper();
        edit = sharedPreferences.edit();
        settingsPreferences = SharedPreferencesHelper.SharedPreferencesHelpers();
        mgy.setOnClickListener(this);
        mLX.setOnClickListener(this);
        maq.setOnClickListener(this);
        tuichu.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        jcgx.setOnClickListener(this);
        mBZ.setOnClickListener(this);
        PackageManager manager = MApp.context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // versionName set here is what success later parses for the comparison. The label shows it
        // after a V, for example 当前版本号V2.1.0.
        if (info != null) {
            versionName = info.versionName;
            versionCode = info.versionCode;
            versionText.setText("当前版本号V"+versionName);
        }
        // One builder is reused for every update dialog. Each reply sets a new view on it and
        // creates a fresh updateDialog.
        dialogBuilder = new AlertDialog.Builder(this);
        // The default false hides the logout button whenever the key is absent, which includes
        // after logout has cleared the file.
        if (sharedPreferences.getBoolean("IfLogin", false)) {
            tuichu.setVisibility(View.VISIBLE);
        } else {
            tuichu.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mgy:
                startActivity(new Intent(this, GYActivity.class));
                break;
            case R.id.mLX:
                startActivity(new Intent(this, LXWeActivity.class));
                break;
            case R.id.mBZ:
                startActivity(new Intent(this, BZActivity.class));
                break;
            case R.id.mAQ:
                startActivity(new Intent(this, AQActivity.class));
                break;
            case R.id.re_JCGX:
                //发送网络请求获取版本号
                JsonObject object = new JsonObject();
                object.addProperty("Method", "GetASValues");
                object.addProperty("ASKeys", "AndroidVersion,AndroidUpdateUrl,FirstScreenSettings,ShareTitle,ShareDoUrl");
                object.addProperty("Version", MApp.versionName);
                object.addProperty("Device", "Android");
                presenter.mPresenter(object);
                break;
            case R.id.btn_back:
                finish();
                break;
            // These ids belong to views inside the dialogs built in success, so updateDialog is
            // already set when they are clicked.
            case R.id.m_qd:
                updateDialog.dismiss();
                break;
            case R.id.zbgx:
                updateDialog.dismiss();
                break;
            // The download buttons open url with ACTION_VIEW, so the system picks an app such as a
            // browser. Nothing happens until a reply has set url.
            case R.id.xzgx:
                if (url != null) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    startActivity(intent);
                }
                break;
            case R.id.ljgx:
                if (url != null) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    startActivity(intent);
                }
                break;
            case R.id.iv_gb:
                updateDialog.dismiss();
                break;
            case R.id.unLogin:
                // clear() removes every key in this preferences file, including IfLogin, and then
                // dyc is set to true. commit writes synchronously before the screen closes.
                edit.clear();
                edit.putBoolean("dyc", true);
                edit.commit();
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Acts only on reply codes 100 and 109. Any other code does nothing.
     */
    @Override
    public void success(Login<PeizhiB> bLogin) {
        if (bLogin != null && bLogin.getCode().equals("100")) {
            final String serverVersion = bLogin.getData().getAndroidVersion();
            url = bLogin.getData().getAndroidUpdateUrl();
            // Both version strings need at least three dot-separated numeric parts, otherwise the
            // split or the parse throws.
            final String[] serverParts = serverVersion.split("\\.");
            final int serverMajor = Integer.parseInt(serverParts[0]);
            final int serverMinor = Integer.parseInt(serverParts[1]);
            final int serverPatch = Integer.parseInt(serverParts[2]);
            String[] localParts = versionName.split("\\.");
            int localMajor = Integer.parseInt(localParts[0]);
            int localMinor = Integer.parseInt(localParts[1]);
            int localPatch = Integer.parseInt(localParts[2]);
            if (serverParts != null && localParts != null) {

                // && binds tighter than ||, so this means a greater major version, or the same
                // major with a greater minor. For example, server 2.3.0 against local 2.2.9 gives
                // equal majors and 3 > 2, so the full update prompt appears; 3.0.0 against 2.9.9
                // matches as well.
                if (serverMajor > localMajor || serverMinor > localMinor && serverMajor == localMajor) {//大版本更新
                    final View inflate = LayoutInflater.from(this).inflate(R.layout.zgx_pop_layout, null);
                    dialogBuilder.setView(inflate);
                    updateDialog = dialogBuilder.create();
                    gx_tv = inflate.findViewById(R.id.gx_tv);
                    zbgx = inflate.findViewById(R.id.zbgx);
                    xzgx = inflate.findViewById(R.id.xzgx);
                    updateDialog.setCanceledOnTouchOutside(false);

                    gx_tv.setText("我们发布了新的版本，增加了许多新的功能，更新后即可体验");
                    zbgx.setOnClickListener(this);//暂不更新
                    xzgx.setOnClickListener(this);//前往下载
                    updateDialog.show();

                } else if (serverPatch > localPatch && serverMinor == localMinor && serverMajor == localMajor) {//是小更新版本而提议更新
                    // A true flag in settingsPreferences stored under the server version string,
                    // such as the key "2.2.5", skips this prompt and shows no dialog at all.
                    if (settingsPreferences.getBoolean(serverVersion, false)) return;
                    final View inflate = LayoutInflater.from(this).inflate(R.layout.zgx_pop_layout, null);
                    dialogBuilder.setView(inflate);
                    updateDialog = dialogBuilder.create();
                    gx_tv = inflate.findViewById(R.id.gx_tv);
                    zbgx = inflate.findViewById(R.id.zbgx);
                    xzgx = inflate.findViewById(R.id.xzgx);
                    updateDialog.setCanceledOnTouchOutside(false);

                    gx_tv.setText("当前最新版本" + bLogin.getData().getAndroidVersion() + "，是否需要更新");
                    zbgx.setOnClickListener(this);//暂不更新
                    xzgx.setOnClickListener(this);//前往下载
                    updateDialog.show();

                } else {//其余情况提示已是最新版本
                    final View inflate = LayoutInflater.from(this).inflate(R.layout.gx_pop_layout, null);
                    dialogBuilder.setView(inflate);
                    updateDialog = dialogBuilder.create();
                    dism = inflate.findViewById(R.id.iv_gb);
                    qd = inflate.findViewById(R.id.m_qd);
                    dism.setOnClickListener(this);
                    qd.setOnClickListener(this);
                    // Touching outside does not close this dialog. The close icon and the confirm
                    // button dismiss it through onClick.
                    updateDialog.setCanceledOnTouchOutside(false);
                    updateDialog.show();
                }
            }

        } else if (bLogin.getCode().equals("109")) {
            // A separate dialog not stored in updateDialog; its button opens LoginActivity with
            // event "b" and then dismisses it.
            final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            View inflate = View.inflate(this, R.layout.login_no_layout, null);

            alertDialog.setView(inflate);
            Window window = alertDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawableResource(R.drawable.lyg_shapes);
            inflate.findViewById(R.id.nl_B).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ZHSZActivity.this, LoginActivity.class);
                    intent.putExtra("event", "b");
                    startActivity(intent);
                    alertDialog.dismiss();
                }
            });
            alertDialog.show();
            // The width is set after show(), once the dialog window has been laid out. It is 80%
            // of the display, so a 1080-pixel-wide display gives 864 pixels.
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams attributes = alertDialog.getWindow().getAttributes();
            //设置宽度
            attributes.width = (int) (defaultDisplay.getWidth() * 0.8);
            alertDialog.getWindow().setAttributes(attributes);
            alertDialog.setView(inflate, 0, 0, 0, 0);
            // Also shows the reply's subMsg as a short toast, using RPSDK's context.
            Toast.makeText(RPSDK.getContext(), bLogin.getSubMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Failures are ignored: no message is shown, and the update row can simply be tapped again.
     */
    @Override
    public void fail(Throwable e) {

    }
}
