/*
 * Shows one notice whose time, text and title arrive as Intent extras, and lets the user delete
 * it. shou opens a confirmation dialog whose delete button sends a DeleteNotice request with the
 * notice id through UpdateMessagePresenter and closes the screen immediately. The reply comes back
 * to success: code "100" shows a toast, and code "109" shows a dialog that leads to LoginActivity.
 * Failures produce no feedback.
 */
package movie.lj.newlinkin.mvp.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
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
import movie.lj.newlinkin.mvp.presenter.UpdateMessagePresenter;

public class RoomActivity extends BaseActivity<UpdateMessagePresenter> implements MContant.BackResult<Login> {
    @BindView(R.id.m_riqi)
    TextView mRiqi;
    @BindView(R.id.m_datax)
    TextView mDatax;
    @BindView(R.id.m_time)
    TextView mTime;
    /**
     * The notice id from the "id" extra (0 when absent), sent as InNID.
     */
    private int id;
    /**
     * The request body is built once and filled only when delete is pressed; addProperty replaces
     * existing keys, so repeated presses send the same four fields.
     */
    private JsonObject jsonObject;
    /**
     * Holds the confirmation dialog from shou so the delete button's listener can dismiss it.
     */
    Dialog dialogs;
    @Override
    protected int ProviderLayout() {
        return R.layout.activity_ro_layout;
    }

    @Override
    protected UpdateMessagePresenter PresenterProvider() {
        return new UpdateMessagePresenter(this);
    }

    @Override
    protected void initId() {
        super.initId();
        // The light status-bar flag requires API 23, hence the version check before making the bar
        // white with dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
            //设置状态栏的字体颜色及图标颜色
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected void initDataMethold() {
        Intent intent=getIntent();
        if(intent!=null){
            mTime.setText(intent.getStringExtra("time"));
            mDatax.setText(intent.getStringExtra("string"));
            mRiqi.setText(intent.getStringExtra("title"));
        }
        // getIntExtra falls back to 0 when the extra is missing.
        id=intent.getIntExtra("id",0);
        jsonObject=new JsonObject();
    }

    @Override
    public void success(Login login) {
        if (login!=null){
            // Code "100" only shows a toast; the screen has normally closed already, because
            // delete finishes the activity before the reply arrives.
            if(login.getCode().equals("100")){
                Toast.makeText(getBaseContext(),"删除成功！",Toast.LENGTH_SHORT).show();
            }else if(login.getCode().equals("109")){
                final AlertDialog dialog = new AlertDialog.Builder(this).create();
                View inflate = View.inflate(this, R.layout.login_no_layout, null);
                dialog.setView(inflate);
                Window window = dialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawableResource(R.drawable.lyg_shapes);
                inflate.findViewById(R.id.nl_B).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(RoomActivity.this, LoginActivity.class);
                        intent.putExtra("event", "b");
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
                dialog.show();
                Toast.makeText(RPSDK.getContext(), login.getSubMsg(), Toast.LENGTH_SHORT).show();
                // The size is changed after show() so that it applies to the live window: 0.8 of
                // the display width, so a 1080 px screen gives 864 px.
                Display d = getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
                WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
                p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
                dialog.getWindow().setAttributes(p);     //设置生效
                dialog.setView(inflate, 0, 0, 0, 0);
            }
        }

    }

    /**
     * Left empty, so a failed request produces no message.
     */
    @Override
    public void fail(Throwable throwable) {

    }

    /**
     * The View parameter is not read. The dialog is rebuilt and stored in dialogs on every call.
     */
    public void shou(View view) {
        AlertDialog.Builder builders= new AlertDialog.Builder(this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.delete_pop_layout, null);
        Button btn_delete=inflate.findViewById(R.id.btn_delete);
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jsonObject.addProperty("Method","DeleteNotice");
                jsonObject.addProperty("InNID",id);
                jsonObject.addProperty("Version", MApp.versionName);
                jsonObject.addProperty("Device", "Android");
                presenter.mPresenter(jsonObject);
                // The activity finishes right after sending, without waiting for the presenter's
                // reply.
                dialogs.dismiss();
                finish();
            }
        });
        builders.setView(inflate);
        dialogs = builders.create();
        dialogs.show();
        // The size is set after show(), once the dialog window exists. The width is half the
        // display (540 px on a 1080 px screen), and the height wraps the content.
        Window window= dialogs.getWindow();
        Display d = getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        p.width=d.getWidth()/2;    //宽度设置为屏幕的1/2
        window.setAttributes(p);
    }

    /**
     * The View parameter is not read; the method only closes the screen.
     */
    public void btnReturn(View view) {
        finish();
    }
}
