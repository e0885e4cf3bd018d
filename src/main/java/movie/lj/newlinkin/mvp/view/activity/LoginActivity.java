/*
 * Login screen. As the user types in the phone and password fields, watchers update the validity
 * mark, the divider colour and the look of the login button. Tapping login checks the inputs,
 * hashes the password with ThMD5 and passes a JSON request to LoginPresenter, which reports back
 * through success or fail. On success the login state is saved to shared preferences, the result
 * is posted on EventBus and the screen closes. The "event" extra held in eventType decides what
 * follows: "b" only closes this screen, while other values open HomeActivity, either from success
 * or, for "a", from onDestroy.
 */
package movie.lj.newlinkin.mvp.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import movie.lj.newlinkin.R;
import movie.lj.newlinkin.app.MApp;
import movie.lj.newlinkin.base.BaseActivity;
import movie.lj.newlinkin.mvp.code.JudgeUtil;
import movie.lj.newlinkin.mvp.code.SharedPreferencesHelper;
import movie.lj.newlinkin.mvp.code.ThMD5;
import movie.lj.newlinkin.mvp.contant.MContant;
import movie.lj.newlinkin.mvp.model.bean.Login;
import movie.lj.newlinkin.mvp.model.bean.MLogin;
import movie.lj.newlinkin.mvp.presenter.LoginPresenter;

/**
 * Acts as its own click listener and as the presenter's result callback, so the login response
 * arrives in success or fail typed as Login<MLogin>.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements View.OnClickListener,MContant.BackResult<Login<MLogin>> {

    /**
     *右上角注册即时登陆|返回按钮
     */
    @BindView(R.id.mBack)
    ImageView mBack;
    /**
     * Its background switches between the disabled and active drawables as input changes, but taps
     * are always handled and onClick checks everything again.
     */
    @BindView(R.id.mLogin)
    TextView mLogin;
    /**
     * Tapping it opens RegisterActivity through jumpRegister.
     */
    @BindView(R.id.mRB)
    TextView mRB;

    //分割线
    @BindView(R.id.vvv)
    View divider;

    //清除账号icon 显示密码icon | EditText
    @BindView(R.id.xa)ImageView hidePwdIcon;
    /**
     * Each tap on one of the two eye icons hides the tapped icon and shows the other one.
     */
    @BindView(R.id.xb)ImageView showPwdIcon;
    @BindView(R.id.icon_xx)ImageView clearIcon;
    @BindView(R.id.putPhone)
    EditText putPhone;
    @BindView(R.id.putPwd)
    EditText putPwd;
    //手机号合法验证标志
    @BindView(R.id.icon_LB)
    ImageView phoneValidIcon;

    /**
     * Created once in initId from the helper's preferences; success writes the login state through
     * it.
     */
    private SharedPreferences.Editor edit;
    private SharedPreferences sharedPreferences;

    //登陆类型
    private String eventType;

    @Override
    protected void initId() {
        super.initId();
        // This default matches neither "a" nor "b". initDataMethold replaces it with the intent's
        // "event" extra, which is null when the extra is absent.
        eventType = "asdf";
        // The light status bar flag needs API 23, so only from Android 6.0 is the bar drawn white
        // with dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);// Android 6.0：将状态栏图标和文字修改为深色
        }

        sharedPreferences = SharedPreferencesHelper.SharedPreferencesHelper();
        edit = sharedPreferences.edit();

        // Every clickable view goes to onClick, which branches on the view id.
        mRB.setOnClickListener(this);
        mLogin.setOnClickListener(this);
        mBack.setOnClickListener(this);
        hidePwdIcon.setOnClickListener(this);
        showPwdIcon.setOnClickListener(this);
        clearIcon.setOnClickListener(this);

        //手机号输入
        putPhone.addTextChangedListener(new TextWatcher() {
            // Holds the text passed to beforeTextChanged; afterTextChanged branches on its length.
            private CharSequence temp;//监听前的文本
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @SuppressLint("NewApi")
            @Override
            public void afterTextChanged(Editable s) {
                // Any length other than 11 resets the mark, the divider and the button, and
                // empties the password. For example, deleting one digit from a full number also
                // clears a password that was already typed.
                if(temp.length()!=11){
                    phoneValidIcon.setVisibility(View.GONE);
                    divider.setBackground(getDrawable(R.drawable.line_color));
                    mLogin.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_no_button));
                    putPwd.setText("");
                }else{
                    // At exactly 11 characters JudgeUtil.isPhone decides validity. Only a valid
                    // number shows the mark, highlights the divider and moves focus to the
                    // password field, and the button turns active only if at least 6 password
                    // characters are already present.
                    if (JudgeUtil.isPhone(putPhone.getText().toString())){
                        phoneValidIcon.setVisibility(View.VISIBLE);
                        divider.setBackground(getDrawable(R.drawable.line_color2));
                        if(putPwd.getText().toString().length()>=6){
                            mLogin.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_button));
                        }
                        putPwd.requestFocus();
                    }
                }
            }
        });

        //密码输入
        putPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void afterTextChanged(Editable s) {
                // Lengths 6 to 19 pass. At 20 or more only a toast about the 20-character limit
                // appears and the button keeps its look; below 6, for example 5, the button shows
                // as disabled.
                if (s.length() < 6 || s.length() >= 20){
                   if (s.length()>=20){
                       Toast.makeText(getApplicationContext(), "密码最多20位！", Toast.LENGTH_SHORT).show();
                   }else{
                       mLogin.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_no_button));
                   }
                } else {
                    // Here the phone is checked only by its length of 11, not by its format,
                    // before the button turns active.
                    if ((putPhone.getText().toString().length() == 11)){
                        mLogin.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_button_selector));
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //回到首页
        if (eventType!=null){
            // eventType can be null when the extra was missing or after success has run. With "a",
            // HomeActivity opens however this screen closes, unless success already opened it.
            if (eventType.equals("a")){
                Intent intent = new Intent(this, HomeActivity.class);
                startActivity(intent);
            }else if (eventType.equals("b")){
            }
        }
    }

    @Override
    protected LoginPresenter PresenterProvider() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initDataMethold() {
        // The result may be null, and onDestroy and success both allow for that.
        Intent intent = getIntent();
        eventType = intent.getStringExtra("event");
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.mRB:
                jumpRegister();
                break;

            case R.id.mLogin:
                // The checks run in order: phone not empty, password not empty, phone format,
                // password at least 6 characters. The first check that fails shows its toast and
                // no request is sent.
                if (!JudgeUtil.isNull(putPhone.getText().toString())){
                    if (!JudgeUtil.isNull(putPwd.getText().toString())){
                        if (JudgeUtil.isPhone(putPhone.getText().toString())) {
                            if (putPwd.getText().toString().length()>=6){
                                JsonObject jsonObject = new JsonObject();
                                jsonObject.addProperty("Method","Login");
                                jsonObject.addProperty("MobilePhone", putPhone.getText().toString());
                                // Only the MD5 digest of the password goes into the request;
                                // success stores the same digest.
                                String md5 = ThMD5.MD5(putPwd.getText().toString());
                                jsonObject.addProperty("Version", MApp.versionName);
                                jsonObject.addProperty("Device", "Android");
                                jsonObject.addProperty("PassWord", md5);
                                presenter.mPresenter(jsonObject);
                            }else{
                                Toast.makeText(getBaseContext(), "密码最少不低于6位!", Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            Toast.makeText(getBaseContext(), "手机号格式不正确！", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(getBaseContext(), "您的密码不能为空!", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(getBaseContext(), "您的手机号不能为空!", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.mBack:
                finish();
                break;

            case R.id.xa:
                putPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                // Moves the cursor back to the end of the text after the transformation method
                // changes.
                putPwd.setSelection(putPwd.length());
                hidePwdIcon.setVisibility(View.GONE);
                showPwdIcon.setVisibility(View.VISIBLE);
                break;

            case R.id.xb:
                // HideReturnsTransformationMethod shows the password as plain text.
                putPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                putPwd.setSelection(putPwd.length());
                showPwdIcon.setVisibility(View.GONE);
                hidePwdIcon.setVisibility(View.VISIBLE);
                break;

            case R.id.icon_xx:
                // Emptying the phone field also fires its watcher, which resets the button look.
                putPhone.setText("");
                putPwd.setText("");
                phoneValidIcon.setVisibility(View.GONE);
                divider.setBackground(getDrawable(R.drawable.line_color));
                putPhone.requestFocus();
                break;
            default:
                break;
        }
    }

    /**
     * 跳转注册
     */
    private void jumpRegister() {
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
    }

    @Override
    protected int ProviderLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void success(Login<MLogin> data) {
        // Only code "100" counts as success. The flag, phone, password digest and token are
        // committed synchronously before the result is posted on EventBus.
        if (data!=null && data.getCode().equals("100")){
            edit.putBoolean("IfLogin",true);
            edit.putString("MobilePhone", putPhone.getText().toString() + "");
            edit.putString("PassWord", ThMD5.MD5(putPwd.getText().toString()));
            edit.putString("LJMIdentityToken",data.getData().getLJMIdentityToken());
            edit.commit();
            EventBus.getDefault().post(data);
            Toast.makeText(getBaseContext(), "登陆成功！", Toast.LENGTH_SHORT).show();
            // With "b" this screen just closes and returns to the caller. Otherwise HomeActivity
            // opens, and eventType is set to null first so that onDestroy does not open it a
            // second time.
            if ("b".equals(eventType)){
                finish();
            }else{
                Intent intent = new Intent(this, HomeActivity.class);
                startActivity(intent);
                //首页已打开，onDestroy 不再打开
                eventType = null;
                finish();
            }
        }else{
            Toast.makeText(getBaseContext(), data.getSubMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void fail(Throwable e) {
        // Any transport error gets the same network toast, and the inputs are left unchanged.
        Toast.makeText(getBaseContext(), "登陆失败，请检查网络", Toast.LENGTH_SHORT).show();
    }
}
