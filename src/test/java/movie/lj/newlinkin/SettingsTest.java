/*
 * Tests for the settings screen (ZHSZActivity) and the screens it leads to, run under Robolectric
 * against the stub API server held in the base class's server field. The update tests change that
 * server's AndroidVersion setting before each check, so one running screen can be driven through
 * every kind of update dialog. The other tests check what logging out removes from the
 * preferences, which screen each entry opens, the address each web screen loads with and without a
 * login, what the contact page copies, and the text of screens that only show a message.
 */
package movie.lj.newlinkin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import movie.lj.newlinkin.mvp.view.activity.AQActivity;
import movie.lj.newlinkin.mvp.view.activity.Activity_Futrue;
import movie.lj.newlinkin.mvp.view.activity.CSPayActivity;
import movie.lj.newlinkin.mvp.view.activity.EUDActivity;
import movie.lj.newlinkin.mvp.view.activity.FBActivity;
import movie.lj.newlinkin.mvp.view.activity.GYActivity;
import movie.lj.newlinkin.mvp.view.activity.InWebActivity;
import movie.lj.newlinkin.mvp.view.activity.JiangLGZActivity;
import movie.lj.newlinkin.mvp.view.activity.LXWeActivity;
import movie.lj.newlinkin.mvp.view.activity.LoginActivity;
import movie.lj.newlinkin.mvp.view.activity.LoginPhoneAcitivity;
import movie.lj.newlinkin.mvp.view.activity.PayActivity;
import movie.lj.newlinkin.mvp.view.activity.UserPActivity;
import movie.lj.newlinkin.mvp.view.activity.YinSSMActivity;
import movie.lj.newlinkin.mvp.view.activity.ZHSZActivity;
import movie.lj.newlinkin.mvp.view.activity.wv.BZActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTestBase {

    /** Clicks the view and returns the screen it opened. */
    private static Intent open(Activity from, int id, Class<?> expected) {
        // performClick runs the listener at once, so the started Intent is already recorded on the
        // activity's shadow when next reads it.
        from.findViewById(id).performClick();
        return next(from, expected);
    }

    private static String url(Class<? extends Activity> screen, Intent intent, int webView) {
        // setup() takes the screen through create, start, resume and visible, so any loadUrl made
        // during that lifecycle is the last URL the shadow WebView reports.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        return shadowOf((WebView) activity.findViewById(webView)).getLastLoadedUrl();
    }

    private static AlertDialog checkUpdate(ZHSZActivity settings, String serverVersion) {
        server.setSetting("AndroidVersion", serverVersion);
        // The dialog from an earlier check stays the latest one, so without this snapshot the
        // await below would return at once with the old dialog. The check gets its reply from the
        // server asynchronously, which is why the click is followed by a wait.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        settings.findViewById(R.id.re_JCGX).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static String text(AlertDialog dialog, int id) {
        // The dialog must hold a TextView under this id; otherwise the cast or the getText call
        // throws and fails the test.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsShowsTheVersionAndTheUpdateDialogThatTheServerVersionCalls() {
        // The app reports 1.0.0, and the server version passed to checkUpdate is compared with it:
        // 1.0.0 is up to date, 1.1.0 and 2.0.0 differ in the first or second part, and 1.0.1
        // differs only in the third.
        ZHSZActivity settings = Robolectric.setupActivity(ZHSZActivity.class);
        assertEquals("当前版本号V1.0.0", ((TextView) settings.findViewById(R.id.tv_Verson)).getText().toString());

        // An equal version gives a dialog with only the m_qd button, and clicking it closes the
        // dialog.
        AlertDialog upToDate = checkUpdate(settings, "1.0.0");
        assertNotNull(upToDate.findViewById(R.id.m_qd));
        upToDate.findViewById(R.id.m_qd).performClick();
        assertFalse(upToDate.isShowing());

        AlertDialog major = checkUpdate(settings, "1.1.0");
        assertEquals("我们发布了新的版本，增加了许多新的功能，更新后即可体验", text(major, R.id.gx_tv));
        // xzgx starts an ACTION_VIEW for the download address. getNextStartedActivity takes that
        // Intent off the queue, so later checks do not see it.
        major.findViewById(R.id.xzgx).performClick();
        Intent download = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://example.com/app/update.apk", download.getDataString());
        major.findViewById(R.id.zbgx).performClick();
        assertFalse(major.isShowing());

        // This dialog is left open; the next checkUpdate still finds its own dialog because it
        // compares against whichever dialog is latest before its click.
        assertEquals("我们发布了新的版本，增加了许多新的功能，更新后即可体验", text(checkUpdate(settings, "2.0.0"), R.id.gx_tv));

        AlertDialog minor = checkUpdate(settings, "1.0.1");
        // When only the third part differs, the dialog names the server's version, so it reads
        // 1.0.1 here instead of the generic text.
        assertEquals("当前最新版本1.0.1，是否需要更新", text(minor, R.id.gx_tv));
        minor.findViewById(R.id.zbgx).performClick();
        assertFalse(minor.isShowing());
    }

    @Test
    public void logOutShowsOnlyWhenLoggedInAndClearsTheLoginButKeepsDyc() {
        // The preferences start without a login, so the log-out entry is hidden.
        assertEquals(View.GONE, Robolectric.setupActivity(ZHSZActivity.class).findViewById(R.id.unLogin).getVisibility());
        loggedIn();
        ZHSZActivity settings = Robolectric.setupActivity(ZHSZActivity.class);
        View logOut = settings.findViewById(R.id.unLogin);
        assertEquals(View.VISIBLE, logOut.getVisibility());
        // Logging out finishes the screen and removes the login flag, the token and the phone, but
        // dyc must still read true afterwards.
        logOut.performClick();
        assertTrue(settings.isFinishing());
        assertFalse(prefs().getBoolean("IfLogin", false));
        assertNull(prefs().getString("LJMIdentityToken", null));
        assertNull(prefs().getString("MobilePhone", null));
        assertTrue(prefs().getBoolean("dyc", false));
    }

    @Test
    public void settingsEntriesAndAboutOpenTheirPages() {
        ZHSZActivity settings = Robolectric.setupActivity(ZHSZActivity.class);
        open(settings, R.id.mAQ, AQActivity.class);
        open(settings, R.id.mLX, LXWeActivity.class);
        open(settings, R.id.mBZ, BZActivity.class);
        Intent about = open(settings, R.id.mgy, GYActivity.class);
        // The about screen is built from the Intent its entry produced, so it gets the same extras
        // the app would give it.
        GYActivity gy = Robolectric.buildActivity(GYActivity.class, about).setup().get();
        // Both legal pages load their address with the app version and device appended as query
        // parameters.
        assertEquals("https://app.example/Legal/UserProtocol?&Version=1.0.0&Device=Android",
                url(UserPActivity.class, open(gy, R.id.yhxy, UserPActivity.class), R.id.u_WV));
        assertEquals("https://app.example/Legal/PrivacyStatement?&Version=1.0.0&Device=Android",
                url(YinSSMActivity.class, open(gy, R.id.mzsm, YinSSMActivity.class), R.id.l_WV));
        Activity plans = Robolectric.buildActivity(Activity_Futrue.class, open(gy, R.id.wlgh, Activity_Futrue.class)).setup().get();
        assertTrue(shadowOf(plans.getWindow().getDecorView()).innerText().contains("更多功能正在规划中"));
    }

    @Test
    public void contactCopiesTheAccountNameAndThePhone() {
        LXWeActivity contact = Robolectric.setupActivity(LXWeActivity.class);
        // The clipboard is taken from the test application, which is where the screen writes
        // through its system service.
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        contact.findViewById(R.id.btn_wxgzh).performClick();
        // The first button copies the account name and shows a "copied" toast; the second copies
        // the phone number.
        assertEquals("示例商城", clipboard.getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        contact.findViewById(R.id.btn_wxh).performClick();
        assertEquals("13900000000", clipboard.getText().toString());
    }

    @Test
    public void helpPagesAreGatedAndGetTheTokenInTheirAddress() {
        // The same Intent is reused below, first without a login and then with one; its url extra
        // is changed between the two runs.
        Intent page = new Intent().putExtra("url", "http://example.com/p").putExtra("title", "标题");
        BZActivity help = Robolectric.setupActivity(BZActivity.class);
        // Without a login the help screen finishes during setup and opens the login screen instead
        // of loading anything.
        assertTrue(help.isFinishing());
        next(help, LoginActivity.class);
        InWebActivity web = Robolectric.buildActivity(InWebActivity.class, page).setup().get();
        assertTrue(web.isFinishing());
        // The web screen also refuses without a login; it finishes and starts a screen with the
        // event extra "b".
        assertEquals("b", shadowOf(web).getNextStartedActivity().getStringExtra("event"));

        String token = loggedIn();
        // The token, version and device are appended to each gated address. With token T this tail
        // reads LJMIdentityToken=T&Version=1.0.0&Device=Android.
        String tail = "LJMIdentityToken=" + token + "&Version=1.0.0&Device=Android";
        assertEquals("https://m.portal.example/login/wapurl?rl=https://app.portal.example/Archive/help&" + tail,
                url(BZActivity.class, null, R.id.bz_a_wv));
        // Besides loading its address, the help screen puts the token into the cookie for this
        // service page.
        assertTrue(CookieManager.getInstance().getCookie("https://sm.portal.example/Service/Detail/43").contains(token));
        assertEquals("https://m.portal.example/login/wapurl?rl=https://app.portal.example/Archive/EUAbout&" + tail,
                url(EUDActivity.class, null, R.id.e_WV));
        // The prize-rules page gets no tail, with or without a login.
        assertEquals("https://app.shop.example/Legal/RPR", url(JiangLGZActivity.class, null, R.id.k_WV));
        assertEquals("http://example.com/p?" + tail, url(InWebActivity.class, page, R.id.ibcg_a_wv));
        page.putExtra("url", "http://example.com/p?a=1");
        web = Robolectric.buildActivity(InWebActivity.class, page).setup().get();
        assertEquals("http://example.com/p?a=1&" + tail, shadowOf((WebView) web.findViewById(R.id.ibcg_a_wv)).getLastLoadedUrl());
        // The title extra is shown in the web screen's title view.
        assertEquals("标题", ((TextView) web.findViewById(R.id.in_TT)).getText().toString());
    }

    @Test
    public void plainScreensOpen() {
        Activity pay = Robolectric.setupActivity(PayActivity.class);
        assertTrue(shadowOf(pay.getWindow().getDecorView()).innerText().contains("支付成功"));
        // screens and texts are matched by index, so the two arrays must stay the same length and
        // in the same order.
        Class<?>[] screens = {CSPayActivity.class, FBActivity.class, LoginPhoneAcitivity.class};
        String[] texts = {"设置支付密码", "暂未开通", "手机号登录"};
        for (int i = 0; i < screens.length; i++) {
            // The cast from Class<?> is unchecked; every entry must be an Activity subclass, or
            // setupActivity fails.
            Activity screen = Robolectric.setupActivity((Class<? extends Activity>) screens[i]);
            assertTrue(shadowOf(screen.getWindow().getDecorView()).innerText().contains(texts[i]));
        }
    }
}
