/*
 * Runs the main screen: a four-page NoScrollViewPager driven by a bottom RadioGroup, where
 * checking a button moves the pager and recolors the four buttons so only the chosen one uses the
 * highlight color #FFFF3F3F. initId must run before initDataMethold, because initDataMethold uses
 * the mRD and viewPager views that initId finds. initId also registers with EventBus and requests
 * permissions on first launch. A Login event re-runs initDataMethold and lands on the fourth tab,
 * while tapping that tab without the "IfLogin" preference opens LoginActivity instead. The back
 * key must be pressed twice within 2000 ms to finish.
 */
package movie.lj.newlinkin.mvp.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;

import java.util.ArrayList;

import movie.lj.newlinkin.R;
import movie.lj.newlinkin.base.BaseActivity;
import movie.lj.newlinkin.base.BasePresenter;
import movie.lj.newlinkin.mvp.code.NoScrollViewPager;
import movie.lj.newlinkin.mvp.code.SharedPreferencesHelper;
import movie.lj.newlinkin.mvp.model.bean.Login;
import movie.lj.newlinkin.mvp.view.fragment.Fragment_BusinessRoom;
import movie.lj.newlinkin.mvp.view.fragment.Fragment_First;
import movie.lj.newlinkin.mvp.view.fragment.Fragment_Mine;
import movie.lj.newlinkin.mvp.view.fragment.Fragment_Recommend;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @fileame:HomeActivity
 * @Description:主页面
 */
public class HomeActivity extends BaseActivity {

    @BindView(R.id.firstA)
    RadioButton fa;
    @BindView(R.id.firstB)
    RadioButton fb;
    @BindView(R.id.firstC)
    RadioButton fc;
    @BindView(R.id.firstD)
    RadioButton fd;

    private ArrayList<Fragment> data;
    /**
     * The four pages are static, so other classes can reach them and they outlive any one activity
     * instance; initDataMethold creates them once, while data is still null.
     */
    public static Fragment_First fragment_first;
    public static Fragment_Recommend fragment_recommend;
    public static Fragment_BusinessRoom fragment_businessRoom;
    public static Fragment_Mine fragment_mine;

    /**
     * Static and set in initId, so it points at the group of whichever HomeActivity ran initId
     * last.
     */
    public static RadioGroup mRD;
    public NoScrollViewPager viewPager;

    private SharedPreferences sharedPreferences;
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;
    /**
     * Set through setFragmentSkipInterface; skipToFragment does nothing while it is null.
     */
    private FragmentSkipInterface mFragmentSkipInterface;
    //记录登陆事件完成
    boolean loginJustCompleted = false;
    public static FragmentManager manager;

    @Override
    protected int ProviderLayout() {
        return R.layout.activity_home;
    }

    @Override
    protected BasePresenter PresenterProvider() {
        return null;
    }

    public void setFragmentSkipInterface(FragmentSkipInterface fragmentSkipInterface) {
        mFragmentSkipInterface = fragmentSkipInterface;
    }


    /**
     * 切换到第二个页面
     */
    public void skipToFragment() {
        // The callback moves the pager; checking fb then fires the RadioGroup listener, which
        // selects page 1 and recolors the buttons.
        if (mFragmentSkipInterface != null) {
            mFragmentSkipInterface.gotoFragment(viewPager);
            fb.setChecked(true);
        }
    }

    /**
     * fragment跳转的接口
     */
    public interface FragmentSkipInterface {
        /**
         * Receives the pager so the implementer can choose which page to show.
         */
        void gotoFragment(NoScrollViewPager viewPager);
    }

    @Override
    @SuppressLint("NewApi")
    protected void initId() {
        super.initId();

        // Paired with the unregister in onDestroy; onLogin receives Login events only between
        // these two calls.
        EventBus.getDefault().register(this);

        sharedPreferences = SharedPreferencesHelper.SharedPreferencesHelper();
        mRD = findViewById(R.id.mRD);
        viewPager = findViewById(R.id.mFragment);
        // "dyc" defaults to false, so permissions are requested on first launch;
        // requestAppPermissions then stores true, so later launches skip the request.
        if (!sharedPreferences.getBoolean("dyc", false)) {
            requestAppPermissions();
        }

    }

    /**
     * 动态权限
     */
    public boolean requestAppPermissions() {

        // Three separate requests are made: camera and internet, then storage, then location and
        // network state. No listener acts on the result, so what the user grants changes nothing
        // here.
        PermissionsUtil.requestPermission(getApplication(), new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                //权限允许
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {

            }
        }, Manifest.permission.CAMERA, Manifest.permission.INTERNET);

        PermissionsUtil.requestPermission(getApplication(), new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                //权限允许
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {

            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        PermissionsUtil.requestPermission(getApplication(), new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                //权限允许
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                //权限拒绝
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE);

        // The flag is stored as soon as the requests are issued, whether they are granted or
        // denied; commit writes it synchronously. The method always returns true.
        sharedPreferences.edit().putBoolean("dyc", true).commit();

        return true;
    }

    /**
     * Sets the flag before re-running initDataMethold, which reads it to pick the fourth tab and
     * then clears it.
     */
    @Subscribe
    public void onLogin(Login loginEvent) {
        loginJustCompleted = true;
        initDataMethold();
    }

    @Override
    protected void initDataMethold() {
        //登陆后再次调用时沿用已有的页面：新的适配器按位置复用已加入的 fragment
        if (data == null) {
            // Tab order is fixed here: firstA..firstD map to positions 0..3 in data, matching the
            // setCurrentItem indexes in the listener.
            fragment_first = new Fragment_First();
            fragment_recommend = new Fragment_Recommend();
            fragment_businessRoom = new Fragment_BusinessRoom();
            fragment_mine = new Fragment_Mine();
            data = new ArrayList<>();
            data.add(fragment_first);
            data.add(fragment_recommend);
            data.add(fragment_businessRoom);
            data.add(fragment_mine);
        }
        // Each call installs a new adapter, and getItem serves pages from data by position.
        viewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // A limit of 3 with four pages keeps every other page alive next to the current one, so no
        // page is torn down when switching tabs.
        viewPager.setOffscreenPageLimit(3);

        // The second tab is the default, so it is highlighted before the listener is set; the
        // check further down then selects it.
        fb.setTextColor(Color.parseColor("#FFFF3F3F"));
        //底部导航栏监听事件
        mRD.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // For example, checking firstC shows page 2, gives fc the highlight color and
                // gives the other three #FF4B5461.
                switch (i) {
                    case R.id.firstA:
                        viewPager.setCurrentItem(0);
                        fa.setTextColor(Color.parseColor("#FFFF3F3F"));
                        fb.setTextColor(Color.parseColor("#FF4B5461"));
                        fc.setTextColor(Color.parseColor("#FF4B5461"));
                        fd.setTextColor(Color.parseColor("#FF4B5461"));

                        break;
                    case R.id.firstB:
                        viewPager.setCurrentItem(1);
                        fa.setTextColor(Color.parseColor("#FF4B5461"));
                        fb.setTextColor(Color.parseColor("#FFFF3F3F"));
                        fc.setTextColor(Color.parseColor("#FF4B5461"));
                        fd.setTextColor(Color.parseColor("#FF4B5461"));

                        break;
                    case R.id.firstC:

                        viewPager.setCurrentItem(2);
                        fa.setTextColor(Color.parseColor("#FF4B5461"));
                        fb.setTextColor(Color.parseColor("#FF4B5461"));
                        fc.setTextColor(Color.parseColor("#FFFF3F3F"));
                        fd.setTextColor(Color.parseColor("#FF4B5461"));


                        break;
                    case R.id.firstD:
                        // When "IfLogin" is false, checking firstB re-enters this listener and
                        // shows page 1. LoginActivity is then started with the extra event="b",
                        // and page 3 is not shown.
                        if (!sharedPreferences.getBoolean("IfLogin", false)) {
                            mRD.check(R.id.firstB);
                            Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                            intent.putExtra("event", "b");
                            startActivity(intent);
                        } else {
                            viewPager.setCurrentItem(3);
                            fa.setTextColor(Color.parseColor("#FF4B5461"));
                            fb.setTextColor(Color.parseColor("#FF4B5461"));
                            fc.setTextColor(Color.parseColor("#FF4B5461"));
                            fc.setTextColor(Color.parseColor("#FF4B5461"));
                            fd.setTextColor(Color.parseColor("#FFFF3F3F"));

                        }
                        break;
                }
            }
        });
        //登陆完成,RadioButton选中mine页
        if(loginJustCompleted){
            // Both checks run after the listener is installed, so they drive the pager. If
            // "IfLogin" is still false at this point, firstD falls back to firstB as in the
            // listener.
            mRD.check(R.id.firstD);
        }else{
            mRD.check(R.id.firstB);
        }
        // Reset so that a later call without a Login event defaults to the second tab again.
        loginJustCompleted = false;
    }

    /**
     * 设置首页默认选中
     */
    public void setCurrentItem(int i) {
        // Checks the second tab; the RadioGroup listener then moves the pager to page 1.
        mRD.check(R.id.firstB);
    }


    /**
     * Reads the outer data list, so it needs initDataMethold to have filled data; the count is 4.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return data.get(i);
        }

        @Override
        public int getCount() {
            return data.size();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops Login events from reaching this destroyed instance.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        FragmentManager fm = getSupportFragmentManager();
        fm.isDestroyed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: presses at 10000 ms and 11500 ms. The first press shows the toast (10000 −
            // 0 > 2000) and stores 10000. The second press is 1500 ms later, which is not over
            // 2000, so the activity finishes.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // The back key is consumed in both branches, so the default back handling never runs;
            // other keys go to super.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
