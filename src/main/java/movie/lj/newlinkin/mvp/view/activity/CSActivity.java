/*
 * Lets a signed-in user change the login password. initId styles the status bar and opens the
 * shared preferences. initDataMethold wires the confirm button and a length warning on the
 * new-password field. onClick checks both fields, hashes them with ThMD5 and hands a JSON request
 * to UpdatePwdPresenter, which reports back through the BackResult callbacks success and fail. On
 * code "100" the returned identity token replaces the stored one under LJMIdentityToken and the
 * screen closes; on "109" a dialog offers a way to LoginActivity; other codes show the reply's
 * sub-message.
 */
package movie.lj.newlinkin.mvp.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.security.rp.RPSDK;
import com.google.gson.JsonObject;

import movie.lj.newlinkin.R;
import movie.lj.newlinkin.app.MApp;
import movie.lj.newlinkin.base.BaseActivity;
import movie.lj.newlinkin.mvp.code.JudgeUtil;
import movie.lj.newlinkin.mvp.code.SharedPreferencesHelper;
import movie.lj.newlinkin.mvp.code.ThMD5;
import movie.lj.newlinkin.mvp.contant.MContant;
import movie.lj.newlinkin.mvp.model.bean.Login;
import movie.lj.newlinkin.mvp.model.bean.UpdateLogin;
import movie.lj.newlinkin.mvp.presenter.UpdatePwdPresenter;

public class CSActivity extends BaseActivity<UpdatePwdPresenter> implements  View.OnClickListener, MContant.BackResult<Login<UpdateLogin>> {

    @BindView(R.id.mPut_One)
    EditText mPutOne;
    @BindView(R.id.mPut_Two)
    EditText mPutTwo;
    @BindView(R.id.mBtn_Yes)
    TextView mBtnYes;
    /**
     * Both are read from the two fields on each confirm click and are only used between that read
     * and the hashing.
     */
    private String oldPassword;
    private String newPassword;

    private SharedPreferences sharedPreferences;
    /**
     * The editor is obtained once in initId and reused by success to save the new token, so initId
     * must have run before any reply arrives.
     */
    private SharedPreferences.Editor edit;

    @Override
    protected int ProviderLayout() {
        return R.layout.activity_cspwd_layout;
    }

    @Override
    protected void initDataMethold() {
        mBtnYes.setOnClickListener(this);
        // The watcher only warns and does not trim or block input. It fires on every edit that
        // leaves the text at 14 characters or more, for example on typing the 14th character and
        // again on the 15th.
        mPutTwo.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                temp = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length()>=14){
                    Toast.makeText(getApplicationContext(),"新密码最多14位！",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    protected UpdatePwdPresenter PresenterProvider() {
        return new UpdatePwdPresenter(this);
    }

    @Override
    protected void initId() {
        super.initId();
        // The white status bar with dark icons is applied only on API 23 (M) and later, where
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists. Translucency is cleared and system-bar drawing
        // enabled so that setStatusBarColor takes effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // This must run before any success callback, since success writes through edit.
        sharedPreferences = SharedPreferencesHelper.SharedPreferencesHelper();
        edit = sharedPreferences.edit();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.mBtn_Yes:
                oldPassword = mPutOne.getText().toString();
                newPassword = mPutTwo.getText().toString();

                // The checks run in order: empty old password, then a new password shorter than 6
                // characters, then an empty new password. The first one that fails shows its toast
                // and no request is sent; for example old "abc" with new "abc12" (5 characters)
                // stops at the length check.
                if (JudgeUtil.isNull(oldPassword)){
                    Toast.makeText(getBaseContext(),"您的当前密码为空",Toast.LENGTH_SHORT).show();
                }else {
                    if (newPassword.length()<6){
                        Toast.makeText(getApplicationContext(),"密码最少为6位！",Toast.LENGTH_SHORT).show();
                    }else {
                        if (JudgeUtil.isNull(newPassword)){
                            Toast.makeText(getBaseContext(),"您的新密码为空！",Toast.LENGTH_SHORT).show();
                        }else {

                           // Only the ThMD5 digests go into the request, never the typed text.
                           String oldPassHash = ThMD5.MD5(oldPassword);
                           String newPassHash = ThMD5.MD5(newPassword);

                            // The request names the ChangeLoginPass operation and carries both
                            // hashes, the app version from MApp.versionName and a fixed device
                            // tag. The presenter delivers the reply to success or fail.
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("Method","ChangeLoginPass");
                            jsonObject.addProperty("OldPass",oldPassHash);
                            jsonObject.addProperty("NewPass",newPassHash);
                            jsonObject.addProperty("Version", MApp.versionName);
                            jsonObject.addProperty("Device", "Android");
                            presenter.mPresenter(jsonObject);
                        }
                    }
                }
                break;
        }
    }
    @Override
    public void success(Login<UpdateLogin> updateLoginLogin) {
        // Code "100" is handled as success. The token from the reply's data is written with
        // commit, a synchronous write, before the toast and finish, so later screens read the new
        // token.
        if (updateLoginLogin != null && updateLoginLogin.getCode().equals("100")){
            edit.putString("LJMIdentityToken",updateLoginLogin.getData().getIdentityToken());
            edit.commit();
            Toast.makeText(getBaseContext(),"修改成功",Toast.LENGTH_SHORT).show();
            finish();
        }else if (updateLoginLogin.getCode().equals("109")){
            final AlertDialog dialog = new AlertDialog.Builder(this).create();
            final View inflate = View.inflate(this, R.layout.login_no_layout, null);
            dialog.setView(inflate);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setBackgroundDrawableResource(R.drawable.lyg_shapes);

            inflate.findViewById(R.id.nl_B).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(CSActivity.this, LoginActivity.class);
                    intent.putExtra("event","b");
                    startActivity(intent);
                    dialog.dismiss();
                }
            });
            dialog.show();
            Toast.makeText(RPSDK.getContext(),updateLoginLogin.getSubMsg(),Toast.LENGTH_SHORT).show();
            // The width is set after show(), once the dialog window exists, to 80% of the display;
            // a 1080-pixel-wide display gives an 864-pixel dialog.
            Display display = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params =
                    dialog.getWindow().getAttributes();
            params.width = (int) (display.getWidth() * 0.8);
            dialog.getWindow().setAttributes(params);
            dialog.setView(inflate,0,0,0,0);
        }else {
            Toast.makeText(getBaseContext(),updateLoginLogin.getSubMsg(),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The presenter calls this when the request itself fails. The fields keep their text, so the
     * user can try again.
     */
    @Override
    public void fail(Throwable throwable) {
        Toast.makeText(getBaseContext(),"修改失败，请检查网络",Toast.LENGTH_SHORT).show();
    }

    /**
     * It has the public (View) signature that a layout onClick attribute needs, and it closes the
     * screen.
     */
    public void sss(View view) {
        finish();
    }

}
