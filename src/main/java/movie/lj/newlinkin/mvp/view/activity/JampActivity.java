/*
 * Hosts four fragments in a ViewPager under a radio-button tab bar and starts on the page named by
 * the "tiao" extra. Sync runs one way: onPageSelected checks the matching radio button, while the
 * radio group's listener and the other pager callbacks do nothing. init must run before
 * initViewPager, because the pager and radio views it looks up are used there and in the page
 * selection that follows.
 */
package movie.lj.newlinkin.mvp.view.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

import movie.lj.newlinkin.R;
import movie.lj.newlinkin.mvp.adapter.MyFragmentPageAdapter;
import movie.lj.newlinkin.mvp.view.fragment.fragments.Fragment_a;
import movie.lj.newlinkin.mvp.view.fragment.fragments.Fragment_b;
import movie.lj.newlinkin.mvp.view.fragment.fragments.Fragment_c;
import movie.lj.newlinkin.mvp.view.fragment.fragments.Fragment_d;

public class JampActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

    private RadioGroup radioGroup;
    private ViewPager viewPager;
    private RadioButton radioA, radioS, radioD, radioF;

    private Fragment fragment1, fragment2, fragment3, fragment4;
    private List<Fragment> fragmentLists;
    private FragmentManager fragmentManager;
    private MyFragmentPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiao_layout);

        // On Lollipop and later the status bar is made fully transparent and the layout extends
        // beneath it; KitKat uses the translucent-status flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //清除透明状态栏标志,让内容延伸到状态栏下
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        init();
        initViewPager();
        // Maps "a", "s", "d" and "f" to pages 0 to 3. For example, "d" checks radioD and jumps to
        // the third fragment without animation; onPageSelected then checks the same button again.
        // Any other value leaves the pager on its first page.
        String tiao = getIntent().getStringExtra("tiao");
        if(tiao.equals("a")) {
            radioA.setChecked(true);
            viewPager.setCurrentItem(0,false);
        }else if(tiao.equals("s")){
            radioS.setChecked(true);
            viewPager.setCurrentItem(1,false);
        }else if(tiao.equals("d")){
            radioD.setChecked(true);
            viewPager.setCurrentItem(2,false);
        }else if(tiao.equals("f")){
            radioF.setChecked(true);
            viewPager.setCurrentItem(3,false);
        }
    }

    /**
     * The order of fragmentLists defines the page indexes that both onPageSelected and the tiao
     * mapping assume: main_a = 0, main_s = 1, main_d = 2, main_f = 3.
     */
    private void initViewPager() {
        fragment1 = new Fragment_a();
        fragment2 = new Fragment_b();
        fragment3 = new Fragment_c();
        fragment4 = new Fragment_d();
        fragmentLists = new ArrayList<Fragment>();
        fragmentLists.add(fragment1);
        fragmentLists.add(fragment2);
        fragmentLists.add(fragment3);
        fragmentLists.add(fragment4);
        fragmentManager = getSupportFragmentManager();
        adapter = new MyFragmentPageAdapter(fragmentManager, fragmentLists);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);

    }

    private void init() {
        radioGroup = findViewById(R.id.radioGrop);
        viewPager = findViewById(R.id.viewPager);
        radioGroup.setOnCheckedChangeListener(this);
        radioA = findViewById(R.id.main_a);
        radioS = findViewById(R.id.main_s);
        radioD = findViewById(R.id.main_d);
        radioF = findViewById(R.id.main_f);
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Keeps the tab bar in step with swipes and with setCurrentItem; indexes outside 0 to 3 are
     * ignored.
     */
    @Override
    public void onPageSelected(int i) {
        switch (i) {
            case 0:
                radioGroup.check(R.id.main_a);
                break;
            case 1:
                radioGroup.check(R.id.main_s);
                break;
            case 2:
                radioGroup.check(R.id.main_d);
                break;
            case 3:
                radioGroup.check(R.id.main_f);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
