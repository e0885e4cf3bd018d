/*
 * Shows five reward amounts read from server settings and closes on a button press. onResume sends
 * a GetASValues request through KeyDataPresenter each time the screen becomes visible. success
 * then writes RUA1RJD to RUA5RJD into the labels on code "100", or opens a dialog leading to
 * LoginActivity on code "109". Failures are ignored, and either iv_gb or xx closes the screen.
 */
package movie.lj.newlinkin.mvp.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.security.rp.RPSDK;
import com.google.gson.JsonObject;

import movie.lj.newlinkin.R;
import movie.lj.newlinkin.app.MApp;
import movie.lj.newlinkin.base.BaseActivity;
import movie.lj.newlinkin.mvp.contant.MContant;
import movie.lj.newlinkin.mvp.model.bean.Login;
import movie.lj.newlinkin.mvp.model.bean.UserData;
import movie.lj.newlinkin.mvp.presenter.KeyDataPresenter;

public class TGActivity extends BaseActivity<KeyDataPresenter> implements MContant.BackResult<Login<UserData>>, View.OnClickListener {

    @BindView(R.id.sx)
    TextView sx;
    @BindView(R.id.zs)
    TextView zs;
    @BindView(R.id.jp)
    TextView jp;
    @BindView(R.id.yt)
    TextView yt;
    @BindView(R.id.tjg)
    TextView tjg;
    @BindView(R.id.iv_gb)
    ImageView gb;

    @Override
    protected int ProviderLayout() {
        return R.layout.activity_tgzx_layout;
    }

    @Override
    protected void initDataMethold() {
        gb.setOnClickListener(this);
    }

    @Override
    protected KeyDataPresenter PresenterProvider() {
        return new KeyDataPresenter(this);
    }

    @Override
    public void success(final Login<UserData> userDataLogin) {
        // The mapping runs in reverse: sx receives RUA5RJD, down to tjg, which receives RUA1RJD.
        // Each label reads "奖励", then the amount, then "HDW".
        if (userDataLogin != null && userDataLogin.getCode().equals("100")) {
            UserData data=userDataLogin.getData();
            sx.setText("奖励"+data.getRUA5RJD()+"HDW");
            zs.setText("奖励"+data.getRUA4RJD()+"HDW");
            jp.setText("奖励"+data.getRUA3RJD()+"HDW");
            yt.setText("奖励"+data.getRUA2RJD()+"HDW");
            tjg.setText("奖励"+data.getRUA1RJD()+"HDW");
        } else if (userDataLogin != null && userDataLogin.getCode().equals("109")) {
            // Code "109" builds a centred dialog whose nl_B button opens LoginActivity with the
            // extra event "b".
            final AlertDialog dialog = new AlertDialog.Builder(this).create();
            View inflate = View.inflate(this, R.layout.login_no_layout, null);
            dialog.setView(inflate);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            inflate.findViewById(R.id.nl_B).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(TGActivity.this, LoginActivity.class);
                    intent.putExtra("event", "b");
                    startActivity(intent);
                    // SubMsg is toasted only when the button is pressed, not when the dialog first
                    // appears.
                    Toast.makeText(RPSDK.getContext(), userDataLogin.getSubMsg(), Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            });
            dialog.show();
            Display d = getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
            // The width is applied after show() to the live window: 0.8 of the display, so 720 px
            // gives 576 px.
            p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
            dialog.getWindow().setAttributes(p);     //设置生效
            dialog.setView(inflate, 0, 0, 0, 0);
        }
    }

    /**
     * Left empty, so a failed request leaves the labels unchanged and shows no message.
     */
    @Override
    public void fail(Throwable throwable) {

    }

    @Override
    protected void onResume() {
        // Running the request here rather than once at creation refetches the values each time the
        // screen returns to the foreground.
        super.onResume();
        JsonObject o = new JsonObject();
        o.addProperty("Method","GetASValues");
        // The keys are sent as one comma-separated string; success reads only RUA1RJD to RUA5RJD
        // from the returned data.
        o.addProperty("ASKeys","androidVersion,AndroidUpdateUrl,FirstScreenSettings,ShareTitle,ShareDoUrl,NURJD,AURJD,OUSIRJD,VUSIRJD,RUA1RJD,RUA2RJD,RUA3RJD,RUA4RJD,RUA5RJD,ELJMRJD,PLJMRJD");
        o.addProperty("Version", MApp.versionName);
        o.addProperty("Device","Android");
        presenter.mPresenter(o);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_gb:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The View parameter is not read; the method only closes the screen, like iv_gb.
     */
    public void xx(View view) {
        finish();
    }
}
