/*
 * Assets screen that shows the user's balance and a paged list in an XRecyclerView.
 * initDataMethold builds two requests: GetUserInfo, sent through LUserDataPresenter, whose
 * MSelectUserData fills the balance text, and GetUIFPage for page 1, sent through a second
 * LsDataPresenter, whose RefreshCallback replaces the list. Both requests are sent on every
 * onResume, and the page request again on pull-to-refresh. Load-more builds a request for the next
 * page and sends it through the base presenter, whose results reach this activity's success, which
 * appends to the list. Code "109" in either list callback opens a dialog leading to LoginActivity
 * with event "b".
 */
package movie.lj.newlinkin.mvp.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.security.rp.RPSDK;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import movie.lj.newlinkin.R;
import movie.lj.newlinkin.app.MApp;
import movie.lj.newlinkin.base.BaseActivity;
import movie.lj.newlinkin.mvp.adapter.XRecyclerViewAdapter;
import movie.lj.newlinkin.mvp.contant.MContant;
import movie.lj.newlinkin.mvp.model.bean.LUserData;
import movie.lj.newlinkin.mvp.model.bean.Login;
import movie.lj.newlinkin.mvp.model.bean.LxData;
import movie.lj.newlinkin.mvp.model.bean.LxPageData;
import movie.lj.newlinkin.mvp.presenter.LUserDataPresenter;
import movie.lj.newlinkin.mvp.presenter.LsDataPresenter;

/**
 * The base presenter reports load-more pages here; refresh pages go to RefreshCallback instead.
 */
public class MAssetsActivity extends BaseActivity<LsDataPresenter> implements View.OnClickListener,MContant.BackResult<Login<LxData>> {

        @BindView(R.id.zc)TextView textView;
        @BindView(R.id.btn_one)
        TextView btnOne;
        @BindView(R.id.btn_two)
        TextView btnTwo;
        @BindView(R.id.xRecyclerview)
        XRecyclerView xRecyclerview;
        private XRecyclerViewAdapter adapter;
        /**
         * Page counter for load-more. It is reset to 1 on refresh and resume, raised before each
         * load-more request and lowered when that request fails.
         */
        private int pageIndex;
        /**
         * Page-1 request reused by every refresh and resume. Its PageIndex stays 1 because it is
         * set only once.
         */
        private JsonObject jsonObject;
        private JsonObject object;
        private LUserDataPresenter lUserDataPresenter;
        /**
         * A separate presenter for page 1, so that its results reach RefreshCallback and replace
         * the list instead of appending.
         */
        private LsDataPresenter lsDataPresenter;
        private List<LxPageData> pageData;

        @Override
        protected void initId() {
            super.initId();
            // The light status bar flag needs API 23, so the white bar with dark icons applies
            // only from Android 6.0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.white));
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);// Android 6.0：将状态栏图标和文字修改为深色
            }
            btnOne.setOnClickListener(this);
            btnTwo.setOnClickListener(this);
        }

        @Override
        protected LsDataPresenter PresenterProvider() {
            return new LsDataPresenter(this);
        }

        @Override
        protected void initDataMethold() {
            lsDataPresenter = new LsDataPresenter(new RefreshCallback());
            //进入界面显示请求数据
            pageIndex = 1;
            jsonObject = new JsonObject();
            jsonObject.addProperty("Method", "GetUIFPage");
            jsonObject.addProperty("PageIndex", pageIndex);
            jsonObject.addProperty("Version", MApp.versionName);
            jsonObject.addProperty("Device", "Android");
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            xRecyclerview.setLayoutManager(layoutManager);
            //设置适配器
            this.adapter = new XRecyclerViewAdapter(this);
            xRecyclerview.setAdapter(adapter);
            xRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // Resets the counter so the next load-more asks for page 2, then resends the
                    // stored page-1 request.
                    pageIndex = 1;
                    lsDataPresenter.mPresenter(jsonObject);
                }
                @Override
                public void onLoadMore() {
                    // For example, after page 1 the counter becomes 2, and a new request with
                    // PageIndex 2 goes through the base presenter, so success appends it.
                    pageIndex++;
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("Method", "GetUIFPage");
                    jsonObject.addProperty("PageIndex", pageIndex);
                    jsonObject.addProperty("Version", MApp.versionName);
                    jsonObject.addProperty("Device", "Android");
                    presenter.mPresenter(jsonObject);
                }
            });
            lUserDataPresenter = new LUserDataPresenter(new MSelectUserData());
            object = new JsonObject();
            object.addProperty("Method", "GetUserInfo");
            object.addProperty("Version", MApp.versionName);
            object.addProperty("Device", "Android");
        }

        @Override
        protected void onResume() {
            super.onResume();
            // Each return to the screen reloads the balance and page 1 and resets paging, so the
            // list is replaced rather than appended.
            pageIndex = 1;
            lUserDataPresenter.mPresenter(object);
            lsDataPresenter.mPresenter(jsonObject);
        }

        @Override
        protected int ProviderLayout() {
            return R.layout.activity_assets;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_one:
                    startActivity(new Intent(this, LXWeActivity.class));
                    break;

                case R.id.btn_two:
                    click01(v);
                    break;
            }
        }

        public void click01(View view) {
            // Button two only shows a centred toast saying the feature is not open yet.
            Toast toast = Toast.makeText(RPSDK.getContext(), "暂未开通", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

        @Override
        public void success(Login<LxData> login) {
            // Non-null data appends the page to the adapter. Otherwise only code "109" reacts, by
            // showing the login dialog; both loading indicators stop either way.
            if (login.getData()!=null){
                //获取新的数据集合
                pageData = login.getData().getPageData();
                //加载更多：追加item数据
                adapter.add(pageData);
            }else{
                if (login.getCode().equals("109")){
                    final AlertDialog dialog = new AlertDialog.Builder(this).create();
                    View inflate = View.inflate(this, R.layout.login_no_layout, null);
                    dialog.setView(inflate);
                    //居中对话框
                    Window window = dialog.getWindow();
                    window.setGravity(Gravity.CENTER);
                    window.setBackgroundDrawableResource(R.drawable.lyg_shapes);
                    inflate.findViewById(R.id.nl_B).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MAssetsActivity.this, LoginActivity.class);
                            // Event "b" makes LoginActivity close after login instead of opening
                            // HomeActivity, so the user returns here.
                            intent.putExtra("event", "b");
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                    Toast.makeText(RPSDK.getContext(), login.getSubMsg(), Toast.LENGTH_SHORT).show();

                    Display d = getWindowManager().getDefaultDisplay();
                    WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
                    // The width is set after show(), once the dialog window exists, to 80% of the
                    // display width; for example, 1080 px gives 864 px.
                    p.width = (int) (d.getWidth() * 0.8);
                    dialog.getWindow().setAttributes(p);
                    dialog.setView(inflate, 0, 0, 0, 0);
                }
            }
            //停止刷新
            xRecyclerview.loadMoreComplete();
            xRecyclerview.refreshComplete();
        }

        @Override
        public void fail(Throwable e) {
            // Undoes the increment, so the next load-more asks for the failed page again.
            pageIndex--;
            xRecyclerview.loadMoreComplete();
        }

    /**
     * 用户余额数据
     */
    class MSelectUserData implements MContant.BackResult<Login<LUserData>> {

        @Override
        public void success(Login<LUserData> login) {
            // Only code "100" updates the balance text; other codes and failures leave it as it
            // was.
            if (login.getCode().equals("100")){
                textView.setText(""+login.getData().getJDBalance());
            }
        }
        @Override
        public void fail(Throwable e) {
        }
    }


    //内部类：刷新数据请求回调
    class RefreshCallback implements MContant.BackResult<Login<LxData>> {
        @Override
        public void success(Login<LxData> data) {
            if (data.getData() != null) {
                //获取新的数据集合
                pageData = data.getData().getPageData();
                // Page 1 replaces the adapter's items, whereas load-more results in the outer
                // success are appended.
                adapter.replace(pageData);
            } else {
                if (data.getCode().equals("109")) {
                    final AlertDialog dialog = new AlertDialog.Builder(MAssetsActivity.this).create();
                    View inflate = View.inflate(MAssetsActivity.this, R.layout.login_no_layout, null);
                    dialog.setView(inflate);
                    //居中对话框
                    Window window = dialog.getWindow();
                    window.setGravity(Gravity.CENTER);
                    window.setBackgroundDrawableResource(R.drawable.lyg_shapes);
                    inflate.findViewById(R.id.nl_B).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MAssetsActivity.this, LoginActivity.class);
                            intent.putExtra("event", "b");
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });
                    Toast.makeText(RPSDK.getContext(), data.getSubMsg(), Toast.LENGTH_SHORT).show();
                    dialog.show();

                    Display d = getWindowManager().getDefaultDisplay();
                    WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
                    p.width = (int) (d.getWidth() * 0.8);
                    dialog.getWindow().setAttributes(p);
                    dialog.setView(inflate, 0, 0, 0, 0);
                }
            }
            //停止刷新
            xRecyclerview.refreshComplete();
            xRecyclerview.loadMoreComplete();
        }
        @Override
        public void fail(Throwable e) {
            // A failed refresh only stops the refresh indicator; the list keeps its items.
            xRecyclerview.refreshComplete();
        }
    }


        /**
         * Both this method and ivTui just close the screen, and both take a View argument as click
         * handlers do.
         */
        public void m_RT(View view) {
            finish();
        }

        public void ivTui(View view) {
            finish();
        }
    }
