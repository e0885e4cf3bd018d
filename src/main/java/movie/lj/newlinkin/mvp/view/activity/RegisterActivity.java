/*
 * Collects a nickname, phone number, SMS code, password and invite code, requests an SMS code, and
 * submits a registration request. All clicks go through onClick. The code button checks the phone
 * number, starts a 60-second TimeCount that locks the button, and sends a SendSmsVeri request
 * through vcsmsPresenter. That request's VCSMSClass callback stores the returned VCSID in vcsid.
 * The register button validates the fields, hashes the password and sends a Register request
 * carrying that vcsid through the main presenter, and the reply arrives in this activity's success
 * or fail. The timer and the SMS presenter are both created in initDataMethold, so the click
 * handling depends on it having run first.
 */
package movie.lj.newlinkin.mvp.view.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import movie.lj.newlinkin.R;
import movie.lj.newlinkin.app.MApp;
import movie.lj.newlinkin.base.BaseActivity;
import movie.lj.newlinkin.mvp.code.JudgeUtil;
import movie.lj.newlinkin.mvp.code.ThMD5;
import movie.lj.newlinkin.mvp.contant.MContant;
import movie.lj.newlinkin.mvp.model.bean.Login;
import movie.lj.newlinkin.mvp.model.bean.Register;
import movie.lj.newlinkin.mvp.presenter.RegisterPresenter;
import movie.lj.newlinkin.mvp.presenter.VCSMSPresenter;

/**
 * Serves as the result callback for the registration presenter built in PresenterProvider; SMS
 * results go to VCSMSClass instead.
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements View.OnClickListener, MContant.BackResult<Login<Register>> {

    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.mRegister)
    TextView mRegister;
    @BindView(R.id.rName)
    EditText rName;
    @BindView(R.id.rPhone)
    EditText rPhone;
    @BindView(R.id.rVeriCode)
    EditText rVeriCode;
    @BindView(R.id.rpwd)
    EditText rpwd;
    @BindView(R.id.invite_et)
    EditText inviteEt;
    /**
     * Field values are captured at click time; sPhone is rewritten by both the code button and the
     * register button.
     */
    private String sName;
    private String sPhone;
    private String sVericode;
    private String spwd;
    private String sinvite;
    /**
     * A second presenter used only for SMS code requests; its results are delivered to a
     * VCSMSClass, not to this activity.
     */
    private VCSMSPresenter vcsmsPresenter;
    /**
     * The countdown that locks the code button; it is created in initDataMethold and cancelled in
     * onDestroy.
     */
    private TimeCount time;
    /**
     * VCSID from the last code-100 SMS reply, sent back with the registration; it stays at the int
     * default 0 until such a reply arrives.
     */
    private int vcsid;
    private String i;
    /**
     * The SMS code button, whose text, background and clickability are driven by TimeCount.
     */
    @BindView(R.id.hqyz)
    TextView hqyz;

    @Override
    protected RegisterPresenter PresenterProvider() {
        return new RegisterPresenter(this);
    }

    @Override
    protected int ProviderLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initId() {
        super.initId();
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices keep the
        // default bar. setStatusBarColor needs the translucent flag cleared and bar-background
        // drawing enabled before it has any effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
            //设置状态栏的字体颜色及图标颜色
            View decorView = window.getDecorView();
            // Dark status-bar icons keep them readable on the white bar.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected void initDataMethold() {
        mBack.setOnClickListener(this);
        mRegister.setOnClickListener(this);
        hqyz.setOnClickListener(this);
        // 验证码读秒
        time = new TimeCount(60000, 1000);
        vcsmsPresenter = new VCSMSPresenter(new VCSMSClass());
        // This watcher only warns: from 10 characters on, every edit shows the toast, and the text
        // itself is never shortened.
        rName.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;//监听前的文本

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() >= 10) {
                    Toast.makeText(getApplicationContext(), "昵称最多为10位！", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Same pattern as the nickname watcher, with a limit of 20: it shows a toast on each edit
        // at or above 20 characters and leaves the text as typed.
        rpwd.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;//监听前的文本

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() >= 20) {
                    Toast.makeText(getApplicationContext(), "密码最多20位！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.mRegister:

                // Every field is read again on each click, so the checks always see the current
                // text.
                sName = rName.getText().toString();
                sPhone = rPhone.getText().toString();
                sVericode = rVeriCode.getText().toString();
                spwd = rpwd.getText().toString();
                sinvite = inviteEt.getText().toString();
                // The checks run in a fixed order (nickname, phone, password present, password
                // length, code) and stop at the first failure, so only one toast appears.
                if (JudgeUtil.isNull(sName)) {
                    Toast.makeText(getBaseContext(), "昵称不能为空！", Toast.LENGTH_SHORT).show();
                } else if (JudgeUtil.isNull(sPhone)) {
                    Toast.makeText(getBaseContext(), "手机号不能为空！", Toast.LENGTH_SHORT).show();
                } else if (JudgeUtil.isNull(spwd)) {
                    Toast.makeText(getBaseContext(), "密码不能为空！", Toast.LENGTH_SHORT).show();
                } else if (spwd.length() < 6) {
                    Toast.makeText(getBaseContext(), "密码最低不能小于6位！", Toast.LENGTH_SHORT).show();
                } else if (JudgeUtil.isNull(sVericode)) {
                    Toast.makeText(getBaseContext(), "验证码不能为空！", Toast.LENGTH_SHORT).show();
                } else {
                    // matches() must cover the whole string: a letter first, then 5 to 19 letters
                    // or digits (6 to 20 in total), with at least one digit somewhere. For
                    // example, "abc123" passes, "123abc" fails on the first character, and
                    // "abcdef" fails for lack of a digit.
                    Pattern pwd_pattern = Pattern.compile("(?=.*[0-9])[a-zA-Z][a-zA-Z0-9]{5,19}");
                    Matcher pwd_matcher = pwd_pattern.matcher(spwd);
                    boolean pwd_valid = pwd_matcher.matches();
                    if (!pwd_valid) {
                        Toast.makeText(getApplicationContext(), "密码由6-20个英文字母、数字两种组成，且首个必须为字母", Toast.LENGTH_SHORT).show();
                    } else {
                        // Only the ThMD5.MD5 result is placed in PassWord; the typed password does
                        // not go into the request.
                        String MD5 = ThMD5.MD5(spwd);
                        final JsonObject object = new JsonObject();
                        object.addProperty("Method", "Register");
                        object.addProperty("MobilePhone", sPhone);
                        object.addProperty("NickName", sName);
                        object.addProperty("PassWord", MD5);
                        object.addProperty("VeriCode", sVericode);
                        // Carries the value that VCSMSClass stored, or 0 if no SMS reply has
                        // succeeded yet.
                        object.addProperty("VCSID", vcsid);
                        object.addProperty("InviteCode", inviteEt.getText().toString());
                        object.addProperty("Version", MApp.versionName);
                        object.addProperty("Device", "Android");
                        Log.e("id",vcsid+"");
                        // The reply comes back to success or fail in this activity.
                        presenter.mPresenter(object);
                    }
                }
                break;
            case R.id.hqyz:
                sPhone = rPhone.getText().toString();
                if (JudgeUtil.isNull(sPhone)) {
                    Toast.makeText(getBaseContext(), "手机号不能为空！", Toast.LENGTH_SHORT).show();
                } else {
                    if (JudgeUtil.isPhone(sPhone)) {
                        // The countdown starts before the request is sent, so the button is locked
                        // from its first tick while the request is still pending.
                        time.start();
                        final JsonObject object = new JsonObject();
                        object.addProperty("MobilePhone", sPhone);
                        object.addProperty("Method", "SendSmsVeri");
                        object.addProperty("SmsType", "1");
                        vcsmsPresenter.mPresenter(object);
                    } else {
                        Toast.makeText(getBaseContext(), "您的手机号格式有误!", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    public void success(Login<Register> registerLogin) {
        // On code "100" the toast appends the IncomeJD amount from the data and the screen closes.
        // Any other code, "111" included, only shows SubMsg and keeps the form open for another
        // try.
        if (registerLogin.getCode().equals("100")) {
            Toast.makeText(getBaseContext(), registerLogin.getMsg() + "获得" + registerLogin.getData().getIncomeJD() + "个HDW", Toast.LENGTH_LONG).show();
            finish();
        } else if (registerLogin.getCode().equals("111")) {
            Toast.makeText(getBaseContext(), registerLogin.getSubMsg(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getBaseContext(), registerLogin.getSubMsg(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void fail(Throwable throwable) {
        // Any transport error ends here with a generic network toast; the form stays filled in.
        Toast.makeText(getBaseContext(), "注册失败，请检查网络", Toast.LENGTH_LONG).show();
    }


    /**
     * Locks hqyz for the countdown and unlocks it when the countdown ends.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Runs when the timer ends, and is also called directly after cancel() to unlock the
            // button at once.
            hqyz.setText("重新获取验证码");
            hqyz.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Remaining whole seconds come from integer division; for example, 42600 ms left shows
            // "(42)".
            hqyz.setBackgroundColor(Color.parseColor("#B6B6D8"));
            hqyz.setClickable(false);
            hqyz.setText("(" + millisUntilFinished / 1000 + ") 秒后可重新发送");
        }

    }

    /**
     * Receives only SMS-code replies. A success stores the VCSID, and a failure or code "111"
     * unlocks the button early.
     */
    class VCSMSClass implements MContant.BackResult<Login<Register>> {
        @Override
        public void success(Login<Register> registerLogin) {
            if (registerLogin.getCode().equals("100")) {
                // This value is what the register request later sends as VCSID.
                vcsid = registerLogin.getData().getVCSID();
                Log.e("Lr",vcsid+"");
            } else if (registerLogin.getCode().equals("111")) {
                // cancel() alone would leave the button locked, so onFinish is called to restore
                // its text and clickability right away.
                time.cancel();
                time.onFinish();
                Toast.makeText(getBaseContext(), registerLogin.getSubMsg(), Toast.LENGTH_LONG).show();
            } else {
                // For any other code the countdown keeps running and only SubMsg is shown.
                Toast.makeText(getBaseContext(), registerLogin.getSubMsg(), Toast.LENGTH_LONG).show();
            }

        }

        @Override
        public void fail(Throwable throwable) {
            // A network failure unlocks the button straight away so the user can ask again.
            time.cancel();
            time.onFinish();
            Toast.makeText(getBaseContext(), "验证码发送失败，请检查网络", Toast.LENGTH_LONG).show();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks from touching the views after the activity is destroyed.
        time.cancel();
        time.onFinish();
    }
}
