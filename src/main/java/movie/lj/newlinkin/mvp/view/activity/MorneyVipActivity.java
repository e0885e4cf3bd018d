/*
 * Sells a two-tier membership through Alipay. Each time the screen resumes it asks for the prices
 * and bonus counts of both tiers and fills the four text views through MKeyResult. The radio group
 * stores the chosen tier in memberType, and hy turns that into an order request through
 * PayPresenter. success then hands the returned order info to Alipay's PayTask on a worker thread,
 * and mHandler reads the outcome back on the main thread. Both callbacks show the same login
 * dialog when the response code is "109".
 */
package movie.lj.newlinkin.mvp.view.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.security.rp.RPSDK;
import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;

import java.util.Map;

import movie.lj.newlinkin.R;
import movie.lj.newlinkin.app.MApp;
import movie.lj.newlinkin.base.BaseActivity;
import movie.lj.newlinkin.mvp.code.PayResult;
import movie.lj.newlinkin.mvp.code.SharedPreferencesHelper;
import movie.lj.newlinkin.mvp.contant.MContant;
import movie.lj.newlinkin.mvp.model.bean.Login;
import movie.lj.newlinkin.mvp.model.bean.UserData;
import movie.lj.newlinkin.mvp.presenter.KeyDataPresenter;
import movie.lj.newlinkin.mvp.presenter.PayPresenter;

/**
 * Acts as the callback for PayPresenter (order requests), while the separate MKeyResult handles
 * the price lookup.
 */
public class MorneyVipActivity extends BaseActivity<PayPresenter> implements MContant.BackResult<Login<UserData>> {
    @BindView(R.id.mxRadiogroup)
    RadioGroup mxRadiogroup;
    @BindView(R.id.back_One)
    RelativeLayout backOne;
    @BindView(R.id.llll)
    RelativeLayout backTwo;
    @BindView(R.id.x_one)
    RadioButton enterpriseButton;
    @BindView(R.id.x_two)
    RadioButton personalButton;
    @BindView(R.id.linearg)
    LinearLayout enterpriseRow;
    @BindView(R.id.jioj)
    LinearLayout personalRow;
    @BindView(R.id.qi_tv)
    TextView qPrice;
    @BindView(R.id.qi_gg)
    TextView qTV;
    @BindView(R.id.ge_tv)
    TextView gPrice;
    @BindView(R.id.ge_gg)
    TextView gTV;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor edit;
    private KeyDataPresenter keyDataPresenter;
    /**
     * Selected tier: 1 for the x_one button, 0 for x_two; it starts at 1 to match the x_one button
     * checked in initDataMethold.
     */
    int memberType = 1;

    @Override
    protected void initId() {
        super.initId();
        keyDataPresenter = new KeyDataPresenter(new MKeyResult());

    }

    @Override
    protected void onResume() {
        super.onResume();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Method", "GetASValues");
        // All four keys go in one comma-separated string; MKeyResult reads them back as four
        // separate fields of the response data.
        jsonObject.addProperty("ASKeys", "ELJMPrice,PLJMPrice,ELJMRJD,PLJMRJD");
        jsonObject.addProperty("Version", MApp.versionName);
        jsonObject.addProperty("Device", "Android");
        keyDataPresenter.mPresenter(jsonObject);
    }

    @Override
    protected int ProviderLayout() {
        return R.layout.activity_morney_vip;
    }

    @Override
    protected void initDataMethold() {
        // Tapping anywhere on a tier's row checks its radio button, which triggers the group
        // listener below as if the button itself were tapped.
        enterpriseRow.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View view) {
                enterpriseButton.setChecked(true);
            }
        });
        personalRow.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View view) {
                personalButton.setChecked(true);
            }
        });
        sharedPreferences = SharedPreferencesHelper.SharedPreferencesHelper();
        edit = sharedPreferences.edit();
        // Checked before the listener is attached, so this initial selection does not run the
        // listener and leaves memberType at its starting value of 1.
        mxRadiogroup.check(R.id.x_one);
        mxRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("NewApi")
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Highlights the chosen panel with juse_shape and resets the other to bai_shape,
                // then records the tier, e.g. tapping x_two sets memberType to 0.
                switch (id) {
                    case R.id.x_one:
                        backOne.setBackground(MorneyVipActivity.this.getResources().getDrawable(R.drawable.juse_shape));
                        backTwo.setBackground(MorneyVipActivity.this.getResources().getDrawable(R.drawable.bai_shape));
                        memberType = 1;
                        break;
                    case R.id.x_two:
                        backTwo.setBackground(MorneyVipActivity.this.getResources().getDrawable(R.drawable.juse_shape));
                        backOne.setBackground(MorneyVipActivity.this.getResources().getDrawable(R.drawable.bai_shape));
                        memberType = 0;
                        break;
                }

            }
        });
    }

    public void retn(View view) {
        finish();
    }

    @Override
    protected PayPresenter PresenterProvider() {
        return new PayPresenter(this);
    }

    /**
     * Asks the package manager whether any installed activity can open an alipays: URI; a null
     * ComponentName means none can, and the result is false.
     */
    public static boolean isAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * Runs three checks in order: a stored login flag (false when absent), Alipay being installed,
     * then the tier. Only when all pass does it send AliPayToLJM with MemberLevel "1000" for
     * memberType 0 or "1001" for memberType 1.
     */
    public void hy(View view) {
        boolean ifLogin = sharedPreferences.getBoolean("IfLogin", false);
        if (ifLogin) {
            if (isAliPayInstalled(MorneyVipActivity.this)) {
                if (memberType == 0) {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("Method", "AliPayToLJM");
                    jsonObject.addProperty("MemberLevel", "1000");
                    jsonObject.addProperty("Version", MApp.versionName);
                    jsonObject.addProperty("Device", "Android");
                    presenter.mPresenter(jsonObject);
                } else if (memberType == 1) {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("Method", "AliPayToLJM");
                    jsonObject.addProperty("MemberLevel", "1001");
                    jsonObject.addProperty("Version", MApp.versionName);
                    jsonObject.addProperty("Device", "Android");
                    presenter.mPresenter(jsonObject);
                } else {
                    Toast.makeText(getBaseContext(), "请您选择个人或者企业！", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getBaseContext(), "未安装支付宝！", Toast.LENGTH_SHORT).show();
            }
        } else {
            // A user who is not logged in is sent to LoginActivity with event "b"; onResume
            // reloads prices when they come back.
            Intent intent = new Intent(MorneyVipActivity.this, LoginActivity.class);
            intent.putExtra("event", "b");
            startActivity(intent);
            Toast.makeText(RPSDK.getContext(), "请先登录!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Created with the activity, so it is bound to the main thread's looper; the pay thread posts
     * its result map here so the UI is touched only on the main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is the map returned by payV2 and is cast unchecked; PayResult pulls the
            // status code out of it.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultInfo, "9000")) {
                // Any status other than "9000", such as a cancelled payment, keeps the user on
                // this screen with a failure toast.
                finish();
                startActivity(new Intent(MorneyVipActivity.this, PayActivity.class));
                Toast.makeText(MorneyVipActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(MorneyVipActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    };


    @Override
    public void success(final Login<UserData> userDataLogin) {
        if (userDataLogin.getCode().equals("102")) {
            Toast.makeText(getApplicationContext(), userDataLogin.getSubMsg(), Toast.LENGTH_SHORT).show();
        }
        // Order info is checked before the code, so a response carrying order info is paid even if
        // its code is "109"; a response without data reaches the "109" branch.
        if (userDataLogin.getData() != null && userDataLogin.getData().getOrderInfo() != null) {
            // payV2 blocks until the Alipay flow finishes, so it runs on a new thread rather than
            // the UI thread; its result comes back through mHandler with what set to 1.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(MorneyVipActivity.this);
                    Map<String, String> result = alipay.payV2(userDataLogin.getData().getOrderInfo(), true);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (userDataLogin.getCode().equals("109")) {
            // Builds a centred dialog from login_no_layout whose nl_B button opens LoginActivity
            // with event "b" and closes the dialog; subMsg is toasted at once when the dialog
            // appears.
            final AlertDialog dialog = new AlertDialog.Builder(this).create();
            View lg_re_infoView = View.inflate(this, R.layout.login_no_layout, null);
            dialog.setView(lg_re_infoView);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawableResource(R.drawable.lyg_shapes);
            lg_re_infoView.findViewById(R.id.nl_B).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MorneyVipActivity.this, LoginActivity.class);
                    intent.putExtra("event", "b");
                    startActivity(intent);
                    dialog.dismiss();
                }
            });
            dialog.show();
            Toast.makeText(RPSDK.getContext(), userDataLogin.getSubMsg(), Toast.LENGTH_SHORT).show();
            //设置宽度
            Display d = MorneyVipActivity.this.getWindowManager().getDefaultDisplay();
            // The width is applied after show(), at 80% of the display width, e.g. 1080 px wide
            // gives 864 px.
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
            p.width = (int) (d.getWidth() * 0.8);
            dialog.getWindow().setAttributes(p);
            dialog.setView(lg_re_infoView, 0, 0, 0, 0);
        }
    }

    @Override
    public void fail(Throwable e) {

    }


    /**
     * Receives the GetASValues response from onResume and writes the prices and bonus counts into
     * the screen.
     */
    private class MKeyResult implements MContant.BackResult<Login<UserData>> {

        @Override
        public void success(final Login<UserData> userDataLogin) {
            // Any non-null data fills all four views: gPrice and gTV take the PLJM values, qPrice
            // and qTV the ELJM values, e.g. a price of 99 shows as ￥99.
            if (userDataLogin.getData() != null) {
                gPrice.setText("￥" + userDataLogin.getData().getPLJMPrice());
                qPrice.setText("￥" + userDataLogin.getData().getELJMPrice());
                gTV.setText("获赠" + userDataLogin.getData().getPLJMRJD() + "枚HDW");
                qTV.setText("获赠" + userDataLogin.getData().getELJMRJD() + "枚HDW");
            } else if (userDataLogin.getCode().equals("109")) {
                final AlertDialog dialog = new AlertDialog.Builder(MorneyVipActivity.this).create();
                View lg_re_infoView = View.inflate(MorneyVipActivity.this, R.layout.login_no_layout, null);
                dialog.setView(lg_re_infoView);
                Window window = dialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawableResource(R.drawable.lyg_shapes);
                lg_re_infoView.findViewById(R.id.nl_B).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(MorneyVipActivity.this, LoginActivity.class);
                        intent.putExtra("event", "b");
                        startActivity(intent);
                        Toast.makeText(RPSDK.getContext(), userDataLogin.getSubMsg(), Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });
                dialog.show();
                //设置宽度
                Display d = MorneyVipActivity.this.getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
                p.width = (int) (d.getWidth() * 0.8);
                dialog.getWindow().setAttributes(p);
                dialog.setView(lg_re_infoView, 0, 0, 0, 0);
            }
        }

        @Override
        public void fail(Throwable e) {

        }
    }
}
