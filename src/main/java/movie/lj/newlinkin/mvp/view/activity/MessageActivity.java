/*
 * Shows the user's notices and keeps them in step with the server. Each onResume sends
 * GetTopNotice through ZXDataPresenter. A code "100" reply fills the adapter and toggles the empty
 * placeholder, and a "109" reply shows a login prompt. Tapping a row sends SetNoticeState through
 * one UpdateMessagePresenter and opens RoomActivity. Long-pressing a row offers a delete that goes
 * through a second UpdateMessagePresenter. Every request is a JsonObject with Method, Version and
 * Device fields, and the two update presenters differ only in the callback that receives their
 * replies.
 */
package movie.lj.newlinkin.mvp.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.security.rp.RPSDK;
import com.google.gson.JsonObject;

import java.util.List;

import movie.lj.newlinkin.R;
import movie.lj.newlinkin.app.MApp;
import movie.lj.newlinkin.base.BaseActivity;
import movie.lj.newlinkin.mvp.adapter.RecyclerViewAdapter;
import movie.lj.newlinkin.mvp.contant.MContant;
import movie.lj.newlinkin.mvp.model.bean.Login;
import movie.lj.newlinkin.mvp.model.bean.ZXMessage;
import movie.lj.newlinkin.mvp.presenter.UpdateMessagePresenter;
import movie.lj.newlinkin.mvp.presenter.ZXDataPresenter;

public class MessageActivity extends BaseActivity<ZXDataPresenter> implements MContant.BackResult<Login<ZXMessage>> {
    /**
     * Filled in by MessageActivity_ViewBinding. The fields are package-visible so that the
     * generated class can assign them.
     */
    @BindView(R.id.m_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.l_nomsg)
    LinearLayout linearnoMessage;
    /**
     * Mark-read replies go to ReadCallback and are ignored; the list changes only on the next
     * onResume.
     */
    private UpdateMessagePresenter updateMessagePresenter;
    /**
     * Delete replies go to DeleteCallback, which removes the row locally on success.
     */
    private UpdateMessagePresenter deletePresenter;
    private RecyclerViewAdapter recyclerViewAdapter;
    private JsonObject object;
    private List<ZXMessage.Notice> data;
    /**
     * List position of the last long-pressed notice; DeleteCallback removes that index when the
     * delete succeeds. A second long press before the reply overwrites it.
     */
    int deletePosition;

    @Override
    protected void initId() {
        super.initId();
        /*设置状态栏字体颜色*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected void initDataMethold() {

        // Two presenter instances are used so that mark-read replies and delete replies reach
        // different callbacks.
        updateMessagePresenter = new UpdateMessagePresenter(new ReadCallback());
        deletePresenter = new UpdateMessagePresenter(new DeleteCallback());
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewAdapter = new RecyclerViewAdapter(this);
        mRecyclerview.setAdapter(recyclerViewAdapter);
        recyclerViewAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String details, String time, String title, int id) {
                JsonObject object = new JsonObject();
                object.addProperty("Method", "SetNoticeState");
                object.addProperty("State", "1");
                object.addProperty("InNID", id);
                object.addProperty("Version", MApp.versionName);
                object.addProperty("Device", "Android");
                updateMessagePresenter.mPresenter(object);
                Intent intent = new Intent(MessageActivity.this, RoomActivity.class);
                // RoomActivity receives the notice under the extras "title", "time", "string" (the
                // details text) and "id".
                intent.putExtra("title", title);
                intent.putExtra("time", time);
                intent.putExtra("string", details);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        recyclerViewAdapter.setOnItemLongClickListener(new RecyclerViewAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(final int id, int position) {
                deletePosition = position;
                AlertDialog.Builder builder = new AlertDialog.Builder(MessageActivity.this);
                View inflate = LayoutInflater.from((MessageActivity.this)).inflate(R.layout.delete_pop_layout, null);
                Button btndelete = inflate.findViewById(R.id.btn_delete);
                btndelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JsonObject object = new JsonObject();
                        object.addProperty("Method", "DeleteNotice");
                        object.addProperty("InNID", id);
                        object.addProperty("Version", MApp.versionName);
                        object.addProperty("Device", "Android");
                        // The row is not removed here. The list changes only when DeleteCallback
                        // sees a "100" reply.
                        deletePresenter.mPresenter(object);
                        dialog.dismiss();
                    }
                });
                builder.setView(inflate);
                dialog = builder.create();
                dialog.show();
                Window window = dialog.getWindow();
                Display display = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams p = window.getAttributes();
                p.height = WindowManager.LayoutParams.WRAP_CONTENT;   //高度自适应
                // The dialog is half the screen width. For example, a 1080-pixel-wide display
                // gives 540.
                p.width = display.getWidth() / 2;    //宽度设置为屏幕的一半
                window.setAttributes(p);
            }

            // This field belongs to the anonymous listener and is shared by onItemLongClick and
            // the delete button's handler. Each long press replaces it.
            private Dialog dialog;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request is rebuilt on every resume, so returning from RoomActivity reloads the list
        // with the server's updated read states.
        object = new JsonObject();
        object.addProperty("Method", "GetTopNotice");
        object.addProperty("Version", MApp.versionName);
        object.addProperty("Device", "Android");
        presenter.mPresenter(object);
    }

    @Override
    protected ZXDataPresenter PresenterProvider() {
        return new ZXDataPresenter(this);
    }

    @Override
    public void success(final Login<ZXMessage> zxMessageLogin) {
        if (zxMessageLogin != null) {
            // Codes other than "100" and "109" change nothing on screen.
            if (zxMessageLogin.getCode().equals("100")) {
                // Kept as a field because DeleteCallback removes deleted rows from it by index.
                data = zxMessageLogin.getData().getPageData();
                // The placeholder shows when there are no notices, read or unread. The adapter
                // always gets the page, so its rows stay those that data holds.
                if (data.isEmpty()) {
                    linearnoMessage.setVisibility(View.VISIBLE);
                } else {
                    linearnoMessage.setVisibility(View.GONE);
                }
                recyclerViewAdapter.add(data);
            } else if (zxMessageLogin.getCode().equals("109")) {
                // The login-expired prompt: its button opens LoginActivity with event "b", shows
                // the reply's subMsg, and closes the prompt without finishing this screen.
                final AlertDialog dialog1 = new AlertDialog.Builder(this).create();
                final View inflate = View.inflate(this, R.layout.login_no_layout, null);
                dialog1.setView(inflate);
                Window dialogWindow = dialog1.getWindow();
                dialogWindow.setGravity(Gravity.CENTER);
                dialogWindow.setBackgroundDrawableResource(R.drawable.lyg_shapes);
                View nl_B = inflate.findViewById(R.id.nl_B);
                nl_B.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MessageActivity.this, LoginActivity.class);
                        intent.putExtra("event", "b");
                        startActivity(intent);
                        Toast.makeText(RPSDK.getContext(), zxMessageLogin.getSubMsg(), Toast.LENGTH_SHORT).show();
                        dialog1.dismiss();
                    }
                });
                dialog1.show();

                Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
                WindowManager.LayoutParams p = dialog1.getWindow().getAttributes();  // 获取对话框当前的参数值
                // For example, a 1080-pixel-wide display gives a dialog width of 864.
                p.width = (int) (d.getWidth() * 0.8);    // 宽度设置为屏幕的0.8


                dialog1.getWindow().setAttributes(p);     //设置生效
                dialog1.setView(inflate, 0, 0, 0, 0);
            }
        }
    }

    @Override
    protected int ProviderLayout() {
        return R.layout.activity_message_layout;
    }

    /**
     * Takes a single View, so it can serve as a layout onClick handler. It closes the screen and
     * returns to the previous one.
     */
    public void m_RT(View view) {
        finish();
    }

    @Override
    public void fail(Throwable e) {

    }


    /**
     * Uses the raw Login type, so any reply is accepted. Both methods are intentionally empty.
     */
    private class ReadCallback implements MContant.BackResult<Login> {

        @Override
        public void success(Login login) {

        }

        @Override
        public void fail(Throwable e) {

        }
    }


    /**
     * Handles delete replies. A "109" reply gets the same login prompt as the notice list.
     */
    private class DeleteCallback implements MContant.BackResult<Login> {

        @Override
        public void success(final Login login) {
            if (login != null && login.getCode().equals("100")) {
                // deletePosition is an int, so this is List.remove(int) and removes by position. data
                // is only set by a "100" reply to GetTopNotice.
                data.remove(deletePosition);
                // Passing the same shortened list back to the adapter redraws it. For example,
                // with three notices and a long press at position 1, the middle one is removed and
                // two rows remain.
                recyclerViewAdapter.add(data);
                Toast.makeText(getApplicationContext(), "删除成功！", Toast.LENGTH_SHORT).show();
            } else if (login != null && login.getCode().equals("109")) {
                final AlertDialog dialog = new AlertDialog.Builder(MessageActivity.this).create();
                final View inflate = View.inflate(MessageActivity.this, R.layout.login_no_layout, null);
                dialog.setView(inflate);
                Window dialogWindow = dialog.getWindow();
                dialogWindow.setGravity(Gravity.CENTER);
                dialogWindow.setBackgroundDrawableResource(R.drawable.lyg_shapes);
                View nl_B = inflate.findViewById(R.id.nl_B);
                nl_B.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MessageActivity.this, LoginActivity.class);
                        intent.putExtra("event", "b");
                        startActivity(intent);
                        Toast.makeText(RPSDK.getContext(), login.getSubMsg(), Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });
                dialog.show();

                Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
                WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  // 获取对话框当前的参数值
                p.width = (int) (d.getWidth() * 0.8);    // 宽度设置为屏幕的0.8

                dialog.getWindow().setAttributes(p);     //设置生效
                dialog.setView(inflate, 0, 0, 0, 0);
            }

        }

        @Override
        public void fail(Throwable e) {

        }
    }
}
