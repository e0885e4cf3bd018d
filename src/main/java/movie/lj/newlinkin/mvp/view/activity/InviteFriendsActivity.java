/*
 * Shows the signed-in user's invite code with a QR code built from it, and offers a bottom share
 * sheet for copying a link or the code, or for sending a screenshot to one of three messaging
 * apps. Each onResume sends two requests. LUserDataPresenter fetches user info and answers through
 * this class's success and fail. KeyTDataPresenter asks for config keys and answers through
 * ShareConfigCallback, which stores the share URL. onClick reads that shared state (url,
 * inviteCode), and image sharing captures the window through jieping, puts it in the media store
 * and hands the Uri to the chosen app.
 */
package movie.lj.newlinkin.mvp.view.activity;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.security.rp.RPSDK;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import movie.lj.newlinkin.R;
import movie.lj.newlinkin.app.MApp;
import movie.lj.newlinkin.base.BaseActivity;
import movie.lj.newlinkin.mvp.code.QRCodeUtil;
import movie.lj.newlinkin.mvp.contant.MContant;
import movie.lj.newlinkin.mvp.model.bean.LUserData;
import movie.lj.newlinkin.mvp.model.bean.Login;
import movie.lj.newlinkin.mvp.model.bean.PeizhiB;
import movie.lj.newlinkin.mvp.presenter.KeyTDataPresenter;
import movie.lj.newlinkin.mvp.presenter.LUserDataPresenter;

public class InviteFriendsActivity extends BaseActivity<LUserDataPresenter> implements MContant.BackResult<Login<LUserData>>, View.OnClickListener {
    private Bitmap bitmap;
    private String filePath;

    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.ma)
    TextView inviteCodeView;//邀请码
    @BindView(R.id.ev)
    ImageView qrCodeView;//二维码
    private String inviteCode;//邀请码
    private ClipboardManager clipboardManager;
    private AlertDialog shareDialog;
    private LinearLayout copyLinkLayout, weChatLayout, weiboLayout, qqLayout;
    private Button cancelButton;
    private TextView textview;
    private WindowManager.LayoutParams dialogLayoutParams;
    private View inflate;
    private String url;
    private KeyTDataPresenter keyTDataPresenter;

    /**
     * Builds the share sheet once, so every tap on tv_share reuses the same dialog; its window
     * sits at the bottom and is stretched to the full display width. tvShare must already be bound
     * when super.initId() returns, because it is used right away.
     */
    @Override
    protected void initId() {
        super.initId();
        tvShare.setOnClickListener(this);

        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        inflate = LayoutInflater.from(this).inflate(R.layout.share_pop_layout, null);
        builder.setView(inflate);
        shareDialog = builder.create();
        Window window = shareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        dialogLayoutParams = shareDialog.getWindow().getAttributes();
        dialogLayoutParams.width = defaultDisplay.getWidth();
        shareDialog.getWindow().setAttributes(dialogLayoutParams);
        copyLinkLayout = inflate.findViewById(R.id.m_fzlj);
        weChatLayout = inflate.findViewById(R.id.m_vx);
        weiboLayout = inflate.findViewById(R.id.m_vb);
        qqLayout = inflate.findViewById(R.id.m_qq);
        cancelButton = inflate.findViewById(R.id.m_qx);
        // m_TV is looked up in the activity layout, not in the share sheet, so copying the invite
        // code works without opening the dialog.
        textview = findViewById(R.id.m_TV);
        //微信
        weChatLayout.setOnClickListener(this);
        //微博
        weiboLayout.setOnClickListener(this);
        //qq
        qqLayout.setOnClickListener(this);
        //取消
        cancelButton.setOnClickListener(this);
        //复制链接
        copyLinkLayout.setOnClickListener(this);
        //复制邀请码
        textview.setOnClickListener(this);
        // A second presenter for the config request; its results go to ShareConfigCallback instead
        // of this activity's success and fail.
        keyTDataPresenter = new KeyTDataPresenter(new ShareConfigCallback());
    }

    @Override
    protected int ProviderLayout() {
        return R.layout.activity_invite_friends;
    }

    @Override
    protected LUserDataPresenter PresenterProvider() {
        return new LUserDataPresenter(this);
    }

    @Override
    protected void initDataMethold() {

    }

    /**
     * Both requests are sent again each time the screen comes to the foreground, so the invite
     * code, QR image and share URL are refreshed, for instance after returning from LoginActivity.
     * They run independently, and url stays null until the config reply arrives.
     */
    @Override
    protected void onResume() {
        super.onResume();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Method", "GetUserInfo");
        jsonObject.addProperty("Version", MApp.versionName);
        jsonObject.addProperty("Device", "Android");
        presenter.mPresenter(jsonObject);

        JsonObject jsonObjectsysConfig = new JsonObject();
        jsonObjectsysConfig.addProperty("Method", "GetASValues");
        // Both keys go out as one comma-separated string; only ShareDoUrl is read back in
        // ShareConfigCallback.
        jsonObjectsysConfig.addProperty("ASKeys", "ShareTitle,ShareDoUrl");
        jsonObjectsysConfig.addProperty("Version", MApp.versionName);
        jsonObjectsysConfig.addProperty("Device", "Android");
        keyTDataPresenter.mPresenter(jsonObjectsysConfig);
    }

    /**
     * Code "100" fills the invite code and draws a 480x480 QR bitmap of the registration address
     * carrying that code. Code "109" instead shows a centered dialog whose button opens
     * LoginActivity with event "b". Any other code leaves the screen unchanged.
     */
    @Override
    public void success(Login<LUserData> userDataLogin) {
        if (userDataLogin != null && userDataLogin.getCode().equals("100")) {
            LUserData data = userDataLogin.getData();
            inviteCode = data.getInviteCode();
            inviteCodeView.setText(inviteCode + "");
            // This local bitmap shadows the field of the same name, so the QR image is not what
            // jieping later returns.
            Bitmap bitmap = QRCodeUtil.createQRCodeBitmap("http://app.shop.example/Account/Register?inviteCode" + "=" + inviteCode, 480, 480);
            qrCodeView.setImageBitmap(bitmap);
        } else if (userDataLogin.getCode().equals("109")) {
            AlertDialog dialog = new AlertDialog.Builder(this).create();
            View view = View.inflate(this, R.layout.login_no_layout, null);
            dialog.setView(view);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawableResource(R.drawable.lyg_shapes);
            view.findViewById(R.id.nl_B).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(InviteFriendsActivity.this, LoginActivity.class);
                    intent.putExtra("event", "b");
                    startActivity(intent);
                    // Shows the server's sub-message as a toast while moving on to the login
                    // screen.
                    Toast.makeText(RPSDK.getContext(), userDataLogin.getSubMsg(), Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            });
            dialog.show();
            // Width is applied after show() as 80% of the display width; for example, a 1080 px
            // wide display gives (int)(864.0) = 864 px.
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            attributes.width = (int) (defaultDisplay.getWidth() * 0.8);
            dialog.getWindow().setAttributes(attributes);
            dialog.setView(view, 0, 0, 0, 0);
        }
    }

    /**
     * User-info failures are ignored, so the screen keeps its previous code and QR image.
     */
    @Override
    public void fail(Throwable e) {

    }

    /**
     * Receives the GetASValues reply. On code "100" it replaces url with ShareDoUrl; otherwise url
     * keeps its previous value, which is null before the first success.
     */
    class ShareConfigCallback implements MContant.BackResult<Login<PeizhiB>> {
        @Override
        public void success(Login<PeizhiB> info) {
            if (info != null && info.getCode().equals("100")) {
                PeizhiB data = info.getData();
                url = data.getShareDoUrl();
            }
        }

        @Override
        public void fail(Throwable e) {
            Log.e("Lr", "" + e.getMessage());
        }
    }


    /**
     * Routes taps from the activity (tv_share, m_TV) and from the share sheet. Each sheet action
     * closes the sheet afterwards, except the early return when a target app is missing, which
     * leaves it open.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //分享
            case R.id.tv_share:
                shareDialog.show();
                break;
            //复制链接
            case R.id.m_fzlj:
                // url may still be null here if the config reply has not arrived yet.
                clipboardManager.setText(url);
                Toast.makeText(getBaseContext(), "复制链接", Toast.LENGTH_SHORT).show();
                shareDialog.dismiss();
                break;
            //复制邀请码
            case R.id.m_TV:
                // Nothing is copied until the user-info reply has set inviteCode.
                if (inviteCode == null) break;
                clipboardManager.setText(inviteCode);  //复制到剪贴板
                Toast.makeText(getBaseContext(), "复制成功！", Toast.LENGTH_SHORT).show();
                shareDialog.dismiss();
                break;
            //取消
            case R.id.m_qx:
                shareDialog.dismiss();    //隐藏对话框
                break;
            //qq
            case R.id.m_qq:
                // The copy-code text is hidden before the capture so it does not appear in the
                // screenshot, and it is made visible again on every exit path below.
                textview.setVisibility(View.GONE);
                Bitmap qq = jieping();
                if (qq != null) {
                    // The install check runs after the capture, so the screenshot file may already
                    // have been written when the app turns out to be missing.
                    if (!isAppInstall(this, "com.tencent.mobileqq")) {
                        Toast.makeText(this, "您还没有安装QQ", Toast.LENGTH_SHORT).show();
                        textview.setVisibility(View.VISIBLE);
                        return;
                    }
                    // insertImage stores the bitmap in the system image collection and returns its
                    // content URI as a string, which becomes EXTRA_STREAM.
                    Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), qq, null, null));
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);//设置分享行为
                    shareIntent.setPackage("com.tencent.mobileqq");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);//添加分享内容
                    shareIntent.setType("image/*");
                    // setPackage above limits the chooser to activities of that one app.
                    shareIntent = Intent.createChooser(shareIntent, "分享到");
                    startActivity(shareIntent);
                }
                textview.setVisibility(View.VISIBLE);
                shareDialog.dismiss();
                break;
            //微信
            case R.id.m_vx:
                // Same flow as the m_qq case; only the package name and the missing-app message
                // differ.
                textview.setVisibility(View.GONE);
                Bitmap weixin = jieping();
                if (weixin != null) {
                    if (!isAppInstall(this, "com.tencent.mm")) {
                        Toast.makeText(this, "您还没有安装微信", Toast.LENGTH_SHORT).show();
                        textview.setVisibility(View.VISIBLE);
                        return;
                    }
                    Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), weixin, null, null));
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);//设置分享行为
                    shareIntent.setPackage("com.tencent.mm");
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);//添加分享内容
                    shareIntent = Intent.createChooser(shareIntent, "分享到");
                    startActivity(shareIntent);
                }
                textview.setVisibility(View.VISIBLE);
                shareDialog.dismiss();
                break;
            //微博
            case R.id.m_vb:
                // Same flow as the m_qq case; only the package name and the missing-app message
                // differ.
                textview.setVisibility(View.GONE);
                Bitmap weibo = jieping();
                if (weibo != null) {
                    if (!isAppInstall(this, "com.sina.weibo")) {
                        Toast.makeText(this, "您还没有安装新浪微博", Toast.LENGTH_SHORT).show();
                        textview.setVisibility(View.VISIBLE);
                        return;
                    }
                    Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), weibo, null, null));
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);//设置分享行为
                    shareIntent.setPackage("com.sina.weibo");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);//添加分享内容
                    shareIntent.setType("image/*");
                    shareIntent = Intent.createChooser(shareIntent, "分享到");
                    startActivity(shareIntent);
                }
                textview.setVisibility(View.VISIBLE);
                shareDialog.dismiss();
                break;
        }
    }


    //截屏
    public Bitmap jieping() {
        // Returns the image to share. It first tries getBitmap on the hdve.png path under external
        // storage and returns that result if it is non-null. Otherwise it captures the decor
        // view's drawing cache, writes it to that same path as a quality-100 PNG and returns the
        // capture. It returns null only when saving fails, after a toast.
        String sdCardPath = Environment.getExternalStorageDirectory().getPath();
        // 图片文件路径
        String filePaths = sdCardPath + File.separator + "hdve.png";

        try {
            // The result is kept in the bitmap field. An IOException leaves the field's earlier
            // value in place, so a bitmap from a previous call would be returned again.
            bitmap = getBitmap(filePaths);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bitmap != null) {
            return bitmap;
        }
        View view = this.getWindow().getDecorView();// 获取Activity的根视图
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bmp = Bitmap.createBitmap(view.getDrawingCache());
        if (bmp != null) {
            try {
                // 获取内置SD卡路径
                String sdCardPathS = Environment.getExternalStorageDirectory().getPath();
                // 图片文件路径
                filePath = sdCardPathS + File.separator + "hdve.png";
                File file = new File(filePath);
                // Any exception while opening, compressing, flushing or closing the file becomes a
                // toast and a null result.
                FileOutputStream os = new FileOutputStream(file);
                bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
                os.flush();
                os.close();
                return bmp;
            } catch (Exception e) {
                Toast.makeText(this, "截图保存失败", Toast.LENGTH_SHORT).show();
                return null;
            }
        }
        return null;
    }

    /**
     * Sends a GET with a 5-second connect timeout and decodes the body when the status is 200. Any
     * other status returns null, and a path that URL cannot parse or a failed connection surfaces
     * as an IOException.
     */
    public static Bitmap getBitmap(String imgPath) throws IOException {

        URL url = new URL(imgPath);
        HttpURLConnection connection = (HttpURLConnection) url
                .openConnection();
        connection.setConnectTimeout(5000);
        connection.setRequestMethod("GET");
        if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
            return BitmapFactory.decodeStream(connection.getInputStream());
        }
        return null;
    }

    /**
     * Scans the full installed-package list for an exact package-name match; a null list or no
     * match gives false.
     */
    public static boolean isAppInstall(Context mContext, String packagename) {
        List<PackageInfo> installedPackages = mContext.getPackageManager().getInstalledPackages(0);
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                PackageInfo packageInfo = installedPackages.get(i);
                if (packagename.equals(packageInfo.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    //关闭
    public void xxzz(View view) {
        finish();
    }
}
