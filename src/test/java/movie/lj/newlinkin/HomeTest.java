/*
 * Tests the home screen's tab bar, its first-run permission request, the double-back exit and the
 * mall web view, plus JampActivity's start tab, under Robolectric with the stub server. home()
 * marks permissions as already asked, so only the permission test sees the first-run path, and
 * each test that builds Home destroys it at the end.
 */
package movie.lj.newlinkin;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.github.dfqin.grantor.PermissionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


import movie.lj.newlinkin.mvp.view.activity.HomeActivity;
import movie.lj.newlinkin.mvp.view.activity.JampActivity;
import movie.lj.newlinkin.mvp.view.activity.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestBase {

    /** Builds Home as a returning user (permissions already asked); destroy it to leave EventBus. */
    private static ActivityController<HomeActivity> home() {
        // Without dyc set, building Home starts PermissionActivity, as the permission test checks.
        prefs().edit().putBoolean("dyc", true).commit();
        return Robolectric.buildActivity(HomeActivity.class).setup();
    }

    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static void logIn(LoginActivity login, String phone, String password) {
        ((TextView) login.findViewById(R.id.putPhone)).setText(phone);
        ((TextView) login.findViewById(R.id.putPwd)).setText(password);
        login.findViewById(R.id.mLogin).performClick();
    }

    @Test
    public void tabsSwitchPagesAndALoginFromTheMineGateEndsOnMine() {
        ActivityController<HomeActivity> controller = home();
        HomeActivity home = controller.get();
        home.findViewById(R.id.firstC).performClick();
        // firstC selects page 2, and the business-room fragment must have built its view by then.
        assertEquals(2, home.viewPager.getCurrentItem());
        assertNotNull(HomeActivity.fragment_businessRoom.getView());

        // Logged out, firstD opens LoginActivity with event b instead of page 3, and the bar falls
        // back to firstB on page 1.
        home.findViewById(R.id.firstD).performClick();
        Intent gate = next(home, LoginActivity.class);
        assertEquals("b", gate.getStringExtra("event"));
        assertEquals(R.id.firstB, HomeActivity.mRD.getCheckedRadioButtonId());
        assertEquals(1, home.viewPager.getCurrentItem());

        String phone = newPhone();
        register(phone, "abc123", "");
        // Built from the gate intent, LoginActivity carries event b; after logging in it must
        // finish without starting another screen, while the Home still open moves to firstD and
        // page 3.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, gate).setup().get();
        logIn(login, phone, "abc123");
        await(login::isFinishing);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(R.id.firstD, HomeActivity.mRD.getCheckedRadioButtonId());
        assertEquals(3, home.viewPager.getCurrentItem());
        assertNotNull(HomeActivity.fragment_mine.getView());
        controller.destroy();
    }

    @Test
    public void firstTabLoadsTheMallWithTheTokenCookieAndItsLoginLinkOpensLoginWhenLoggedOut() {
        String token = loggedIn();
        ActivityController<HomeActivity> controller = home();
        HomeActivity home = controller.get();
        home.findViewById(R.id.firstA).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, home.viewPager.getCurrentItem());
        WebView web = HomeActivity.fragment_first.getView().findViewById(R.id.mWebView);
        // The mall URL carries the stored token with Version and Device, and the same token must
        // be set as a cookie for the mall host.
        assertEquals("https://m.mall.example?LJMIdentityToken=" + token + "&Version=1.0.0&Device=Android",
                shadowOf(web).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie("https://m.mall.example/").contains("LJMIdentityToken=" + token));

        WebViewClient client = shadowOf(web).getWebViewClient();
        String loginLink = "https://m.mall.example/login/login/";
        // While logged in the login link stays in the web view; once IfLogin is false the client
        // takes it over and opens LoginActivity, and a goods link still stays in the web view.
        assertFalse(client.shouldOverrideUrlLoading(web, loginLink));
        prefs().edit().putBoolean("IfLogin", false).commit();
        assertTrue(client.shouldOverrideUrlLoading(web, loginLink));
        next(home, LoginActivity.class);
        assertFalse(client.shouldOverrideUrlLoading(web, "https://m.mall.example/goods/1"));
        controller.destroy();
    }

    @Test
    public void firstRunAsksPermissionsOnceAndBackTwiceWithinTwoSecondsExits() throws InterruptedException {
        ActivityController<HomeActivity> first = Robolectric.buildActivity(HomeActivity.class).setup();
        // The first setup sets dyc itself and starts PermissionActivity through the application,
        // not the activity.
        assertTrue(prefs().getBoolean("dyc", false));
        assertEquals(PermissionActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        first.destroy();
        // The empty loop drains every activity the application has started, so the null check
        // after the second build sees only what that build starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        HomeActivity home = controller.get();
        // The first back only shows the toast; after 2100 ms, past the two-second window, the next
        // back counts as a first press again, and only the third, right after it, finishes Home.
        back(home);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        Thread.sleep(2100); // the app reads the wall clock
        back(home);
        assertFalse(home.isFinishing());
        back(home);
        assertTrue(home.isFinishing());
        controller.destroy();
    }

    @Test
    public void jampOpensOnTheTabItsExtraNames() {
        // Each tiao value a, s, d, f must open the page of the same index, 0 to 3, with the
        // matching radio button checked.
        String[] tabs = {"a", "s", "d", "f"};
        int[] radios = {R.id.main_a, R.id.main_s, R.id.main_d, R.id.main_f};
        for (int i = 0; i < tabs.length; i++) {
            JampActivity jamp = Robolectric.buildActivity(JampActivity.class,
                    new Intent().putExtra("tiao", tabs[i])).setup().get();
            assertEquals(i, ((ViewPager) jamp.findViewById(R.id.viewPager)).getCurrentItem());
            assertEquals(radios[i], ((RadioGroup) jamp.findViewById(R.id.radioGrop)).getCheckedRadioButtonId());
        }
    }
}
