/*
 * Shows the user's invite code with a copy button, and a paged member list filtered by three radio
 * tabs that map to MemberLevel 0, 1000 and 1001. Every request is a JsonObject carrying Method,
 * Version and Device, plus PageIndex and MemberLevel for list pages, and is passed to a
 * presenter's mPresenter. The fields page and memberLevel are shared by all paths: resume,
 * pull-to-refresh and tab changes reset page to 1, while load-more moves it forward. First-page
 * requests use the base presenter, whose replies reach this activity's success. Load-more uses
 * tgDataPresenter, whose replies reach TGResultCallback. A code "109" reply in either callback
 * shows a dialog whose button opens LoginActivity.
 */
package movie.lj.newlinkin.mvp.view.activity;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.security.rp.RPSDK;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import movie.lj.newlinkin.R;
import movie.lj.newlinkin.app.MApp;
import movie.lj.newlinkin.base.BaseActivity;
import movie.lj.newlinkin.mvp.adapter.TGRecyclerViewAdapter;
import movie.lj.newlinkin.mvp.contant.MContant;
import movie.lj.newlinkin.mvp.model.bean.LUserData;
import movie.lj.newlinkin.mvp.model.bean.Login;
import movie.lj.newlinkin.mvp.model.bean.UserData;
import movie.lj.newlinkin.mvp.presenter.LUserDataPresenter;
import movie.lj.newlinkin.mvp.presenter.TGDataPresenter;

/**
 * Promotion screen showing the invite code and a paged member list filtered by level tab.
 * First-page replies arrive in this class's success, which calls add; load-more replies go to
 * TGResultCallback, which calls append.
 */
public class ActivityGeneralize extends BaseActivity<TGDataPresenter> implements MContant.BackResult<Login<UserData>>, RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    @BindView(R.id.xRadioGrop)
    RadioGroup xRadioGrop;
    @BindView(R.id.tg_recyclerview)
    XRecyclerView tgRecyclerview;
    @BindView(R.id.m_invcode)
    TextView code;
    @BindView(R.id.code_btn)
    TextView codeButton;
    private TGRecyclerViewAdapter tgRecyclerViewAdapter;
    @BindView(R.id.mbtn_one)
    RadioButton one;
    @BindView(R.id.mbtn_two)
    RadioButton two;
    @BindView(R.id.mbtn_three)
    RadioButton three;
    @BindView(R.id.g_image)
    ImageView imageViews;
    @BindView(R.id.m_sv)
    ScrollView scrollView;
    /**
     * Reused for the first-page requests built in onRefresh, onResume and the first tab; the other
     * requests use locals.
     */
    private JsonObject jsonObject;
    private ClipboardManager cmb;
    /**
     * Starts at 1 and is reset to 1 by resume, refresh and any tab change. Load-more raises it and
     * TGResultCallback.fail lowers it.
     */
    int page = 1;
    /**
     * Sent with every list request. It starts at 0, which matches the first tab.
     */
    int memberLevel = 0;
    /**
     * Created at the end of initDataMethold and used only by onLoadMore, so that its replies are
     * appended rather than added.
     */
    private TGDataPresenter tgDataPresenter;
    /**
     * Stays null until UserInfoCallback receives data; copy taps are ignored until then.
     */
    private String inviteCode;
    @BindView(R.id.tj_Name)
    TextView nameTJ;
    @BindView(R.id.jjjs)
    LinearLayout jjjs;

    @Override
    protected void initDataMethold() {
        // If the "SF" extra is absent, getStringExtra gives null and string concatenation shows
        // the text "我是null".
        String sf = getIntent().getStringExtra("SF");
        nameTJ.setText("我是" + sf);
        // onClick only acts on code_btn, so tab switching is handled by onCheckedChanged, not by
        // these listeners.
        one.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);

        cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        tgRecyclerViewAdapter = new TGRecyclerViewAdapter(this);

        //设置recyclerView的布局样式
        tgRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        tgRecyclerview.setAdapter(tgRecyclerViewAdapter);
        //RadioGroup的点击事件
        xRadioGrop.setOnCheckedChangeListener(this);
        //复制邀请码按钮
        codeButton.setOnClickListener(this);
        //下拉刷新上拉加载更多
        tgRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //刷新
                page = 1;
                // Refresh goes through the base presenter, so the reply lands in success and is
                // passed to add. refreshComplete is called right after sending, and success calls
                // it again when the reply arrives.
                jsonObject = new JsonObject();
                jsonObject.addProperty("Method", "GetUserIRPageData");
                jsonObject.addProperty("PageIndex", page);
                jsonObject.addProperty("MemberLevel", memberLevel + "");
                jsonObject.addProperty("Version", MApp.versionName);
                jsonObject.addProperty("Device", "Android");
                presenter.mPresenter(jsonObject);
                tgRecyclerview.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Each load-more call adds one to the page, e.g. 1 becomes 2. A failed request
                // rolls it back in TGResultCallback.fail.
                page += 1;
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("Method", "GetUserIRPageData");
                jsonObject.addProperty("PageIndex", page);
                jsonObject.addProperty("MemberLevel", memberLevel + "");
                jsonObject.addProperty("Version", MApp.versionName);
                jsonObject.addProperty("Device", "Android");
                // This path goes through tgDataPresenter so the reply reaches TGResultCallback,
                // which appends the page after the rows already shown.
                tgDataPresenter.mPresenter(jsonObject);
                tgRecyclerview.loadMoreComplete();
            }
        });

        // The image is a local mipmap drawable loaded through Glide so it can be circle-cropped,
        // with both caches skipped.
        RequestOptions options = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.NONE)//不做磁盘缓存
                .skipMemoryCache(true);//不做内存缓存

        Glide.with(this)
                .load(getResources().getDrawable(R.mipmap.cgimg))
                .apply(options)
                .into(imageViews);

        scrollView.smoothScrollTo(0, 20);
        // Created only here, after the loading listener that uses it has been set up.
        tgDataPresenter = new TGDataPresenter(new TGResultCallback());

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to 1 makes the next load-more ask for page 2.
        page = 1;
        //获取用户信息
        JsonObject object = new JsonObject();
        object.addProperty("Method", "GetUserInfo");
        object.addProperty("Version", MApp.versionName);
        object.addProperty("Device", "Android");
        // A new presenter is made per resume; its reply goes to UserInfoCallback.
        LUserDataPresenter lUserDataPresenter = new LUserDataPresenter(new UserInfoCallback());
        lUserDataPresenter.mPresenter(object);

        //获取数据请求接口
        jsonObject = new JsonObject();
        jsonObject.addProperty("Method", "GetUserIRPageData");
        jsonObject.addProperty("PageIndex", 1);
        jsonObject.addProperty("MemberLevel", memberLevel);
        jsonObject.addProperty("Version", MApp.versionName);
        jsonObject.addProperty("Device", "Android");
        presenter.mPresenter(jsonObject);
    }

    /**
     * Fills the invite code text. A null model or null data leaves the text and inviteCode
     * unchanged, and failures are ignored, so copying stays disabled until a good reply arrives.
     */
    class UserInfoCallback implements MContant.BackResult<Login<LUserData>> {
        @Override
        public void success(Login<LUserData> model) {
            if (model != null && model.getData() != null) {
                inviteCode = model.getData().getInviteCode();
                code.setText("" + inviteCode);
            }
        }

        @Override
        public void fail(Throwable e) {
        }
    }


    @Override
    public void onClick(View v) {
        // The null check stops a copy before the invite code has loaded.
        if (v.getId() == R.id.code_btn && inviteCode != null) {
            //复制邀请码
            cmb.setText("" + inviteCode);
            Toast.makeText(getBaseContext(), "复制成功！", Toast.LENGTH_SHORT).show();
        }
    }

    public void tuiOnclick(View view) {
        finish();
    }

    public void m_gz(View view) {
        startActivity(new Intent(this, JiangLGZActivity.class));
    }

    public void fenxiang(View view) {
        startActivity(new Intent(this, InviteFriendsActivity.class));
    }

    @Override
    protected int ProviderLayout() {
        return R.layout.activity_generalize;
    }

    @Override
    protected TGDataPresenter PresenterProvider() {
        // The base presenter gets this activity as its callback, so first-page replies arrive in
        // success and fail below.
        return new TGDataPresenter(this);
    }

    //获取会员列表成功
    @Override
    public void success(Login<UserData> model) {
        // Code "100" with data hands the page to add. Code "109" builds the login dialog. Any
        // other code only stops the loading indicators.
        if (model.getData() != null && model.getCode().equals("100")) {
            //获取会员列表成功
            tgRecyclerViewAdapter.add(model.getData().getPageData());
        } else if (model.getCode().equals("109")) {
            // Dialog from login_no_layout on an lyg_shapes background. Its nl_B button opens
            // LoginActivity with extra event = "b", then dismisses the dialog.
            final AlertDialog dialog = new AlertDialog.Builder(ActivityGeneralize.this).create();
            final View view = View.inflate(ActivityGeneralize.this, R.layout.login_no_layout, null);
            dialog.setView(view);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawableResource(R.drawable.lyg_shapes);
            view.findViewById(R.id.nl_B).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ActivityGeneralize.this, LoginActivity.class);
                    intent.putExtra("event", "b");
                    startActivity(intent);
                    dialog.dismiss();
                }
            });
            dialog.show();
            Toast.makeText(RPSDK.getContext(), model.getSubMsg(), Toast.LENGTH_SHORT).show();
            Display d = this.getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  // 获取对话框当前的参数值
            // On a display 1080 px wide, the dialog width becomes (int) (1080 * 0.8) = 864 px.
            p.width = (int) (d.getWidth() * 0.8);    // 宽度设置为屏幕的0.8
            dialog.getWindow().setAttributes(p);
            dialog.setView(view, 0, 0, 0, 0);//设置dialog的padding属性
        }

        // Both indicators are stopped whatever the code, because this callback serves resume,
        // refresh and tab requests.
        tgRecyclerview.refreshComplete();
        tgRecyclerview.loadMoreComplete();
    }

    /**
     * Empty, so a failed first-page request leaves the list as it was, with page already set to 1.
     */
    @Override
    public void fail(Throwable e) {

    }

    /**
     * Like tuiOnclick, m_gz and fenxiang, this public View-taking handler either opens one screen
     * or finishes this one.
     */
    public void leveDj(View view) {
        startActivity(new Intent(this, TGActivity.class));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each tab sets memberLevel, requests page 1 through the base presenter, and colors its
        // own text qwer and the other two asdf. An id matching no case only resets page.
        page = 1;
        switch (checkedId) {
            case R.id.mbtn_one:
                memberLevel = 0;
                page = 1;
                jsonObject = new JsonObject();
                jsonObject.addProperty("Method", "GetUserIRPageData");
                jsonObject.addProperty("PageIndex", page);
                jsonObject.addProperty("MemberLevel", "0");
                jsonObject.addProperty("Version", MApp.versionName);
                jsonObject.addProperty("Device", "Android");
                presenter.mPresenter(jsonObject);
                one.setTextColor(getResources().getColor(R.color.qwer));
                two.setTextColor(getResources().getColor(R.color.asdf));
                three.setTextColor(getResources().getColor(R.color.asdf));
                break;
            case R.id.mbtn_two:
                // Second tab: level 1000. The third tab uses 1001.
                memberLevel = 1000;
                page = 1;
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("Method", "GetUserIRPageData");
                jsonObject.addProperty("PageIndex", 1);
                jsonObject.addProperty("MemberLevel", "1000");
                jsonObject.addProperty("Version", MApp.versionName);
                jsonObject.addProperty("Device", "Android");
                presenter.mPresenter(jsonObject);
                one.setTextColor(getResources().getColor(R.color.asdf));
                two.setTextColor(getResources().getColor(R.color.qwer));
                three.setTextColor(getResources().getColor(R.color.asdf));
                break;
            case R.id.mbtn_three:
                page = 1;
                memberLevel = 1001;
                JsonObject jsonObject3 = new JsonObject();
                jsonObject3.addProperty("Method", "GetUserIRPageData");
                jsonObject3.addProperty("PageIndex", 1);
                jsonObject3.addProperty("MemberLevel", "1001");
                jsonObject3.addProperty("Version", MApp.versionName);
                jsonObject3.addProperty("Device", "Android");
                presenter.mPresenter(jsonObject3);
                one.setTextColor(getResources().getColor(R.color.asdf));
                two.setTextColor(getResources().getColor(R.color.asdf));
                three.setTextColor(getResources().getColor(R.color.qwer));
                break;
        }
    }

    //监听返回
    private class TGResultCallback implements MContant.BackResult<Login<UserData>> {

        /**
         * Load-more replies use append, while first-page replies in the activity use add.
         */
        @Override
        public void success(Login<UserData> model) {
            // A successful load-more appends the rows and stops the load-more indicator. Codes
            // other than "100" and "109" leave the list unchanged.
            if (model != null && model.getData() != null && model.getCode().equals("100")) {
                //获取会员列表成功
                tgRecyclerViewAdapter.append(model.getData().getPageData());
                tgRecyclerview.loadMoreComplete();
            } else if (model.getCode().equals("109")) {
                final AlertDialog dialog = new AlertDialog.Builder(ActivityGeneralize.this).create();
                final View view = View.inflate(ActivityGeneralize.this, R.layout.login_no_layout, null);
                dialog.setView(view);
                Window window = dialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawableResource(R.drawable.lyg_shapes);
                view.findViewById(R.id.nl_B).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        Intent intent = new Intent(ActivityGeneralize.this, LoginActivity.class);
                        intent.putExtra("event", "b");
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
                dialog.show();
                Toast.makeText(RPSDK.getContext(), model.getSubMsg(), Toast.LENGTH_SHORT).show();
                Display d = ActivityGeneralize.this.getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
                WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  // 获取对话框当前的参数值
                p.width = (int) (d.getWidth() * 0.8);    // 宽度设置为屏幕的0.8
                dialog.getWindow().setAttributes(p);
                dialog.setView(view, 0, 0, 0, 0);//设置dialog的padding属性
                tgRecyclerview.refreshComplete();
                tgRecyclerview.loadMoreComplete();
            }
        }

        @Override
        public void fail(Throwable e) {
            // Undoes the increment from onLoadMore. For example, a failed request for page 3 sets
            // page back to 2, so the next load-more asks for page 3 again.
            page -= 1;
        }
    }
}
