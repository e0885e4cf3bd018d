/*
 * Robolectric tests for the Mine tab of HomeActivity, checked against the stub server. mine()
 * opens Home, switches to the tab and waits for the profile, and v() then reads views from the
 * static fragment_mine, so v() only works after mine(). click() presses an entry and takes the
 * next started intent from the application shadow, consuming it. Invite-level, sign-in and
 * real-name tests change server state through registrations and calls, then pause and resume Home
 * to make the tab reload. The web-page tests rebuild the started activity from its intent and
 * inspect the URL and cookie it loaded.
 */
package movie.lj.newlinkin;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.dfqin.grantor.PermissionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import movie.lj.newlinkin.mvp.code.SharedPreferencesHelper;
import movie.lj.newlinkin.mvp.view.activity.ActivityGeneralize;
import movie.lj.newlinkin.mvp.view.activity.EUDActivity;
import movie.lj.newlinkin.mvp.view.activity.HomeActivity;
import movie.lj.newlinkin.mvp.view.activity.LoginActivity;
import movie.lj.newlinkin.mvp.view.activity.MAssetsActivity;
import movie.lj.newlinkin.mvp.view.activity.MessageActivity;
import movie.lj.newlinkin.mvp.view.activity.MorneyVipActivity;
import movie.lj.newlinkin.mvp.view.activity.TGActivity;
import movie.lj.newlinkin.mvp.view.activity.UserVipActivity;
import movie.lj.newlinkin.mvp.view.activity.ZHSZActivity;
import movie.lj.newlinkin.mvp.view.activity.wv.FBCGActivity;
import movie.lj.newlinkin.mvp.view.activity.wv.FBCPActivity;
import movie.lj.newlinkin.mvp.view.activity.wv.FWSCActivity;
import movie.lj.newlinkin.mvp.view.activity.wv.QiYeActivity;
import movie.lj.newlinkin.mvp.view.activity.wv.QiYeDeJiActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab (jobs 19-22) and its invite level, sign-in, real-name and permission rules. */
public class MineTest extends AppTestBase {

    /** Home on the Mine tab, once the profile has loaded. */
    private static ActivityController<HomeActivity> mine() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Checks firstD on the static radio group to switch to the Mine tab, then waits until the
        // balance and the sign-in label both differ from their initial values.
        HomeActivity.mRD.check(R.id.firstD);
        await(() -> !text(R.id.tv_zc).equals("0") && !text(R.id.qdzt).equals("签到"));
        return home;
    }

    private static <T extends View> T v(int id) {
        return HomeActivity.fragment_mine.getView().findViewById(id);
    }

    private static String text(int id) {
        return ((TextView) v(id)).getText().toString();
    }

    /**
     * Returns the resource id the drawable was created from, so tests compare it with R.mipmap
     * ids.
     */
    private static int icon(int id) {
        return shadowOf(((ImageView) v(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Returns null when no start is pending; each call consumes one recorded start.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Intent click(int id, Class<?> screen) {
        v(id).performClick();
        Intent intent = next();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The reset keeps a later wait for the same text from matching this toast again.
     */
    private static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /**
     * Reads the balance from the server rather than the screen, so displayed values can be checked
     * against it.
     */
    private static String balance(String token) {
        return call(token, "GetUserInfo").getAsJsonObject("Data").get("JDBalance").getAsString();
    }

    @Test
    public void profileShowsMemberInfo() {
        demoMemberLoggedIn();
        mine();
        // The demo login stores its token under LJMIdentityToken, where the app reads it too.
        String token = SharedPreferencesHelper.SharedPreferencesHelper().getString("LJMIdentityToken", "");
        assertEquals("演示会员", text(R.id.et_Update));
        assertEquals(balance(token), text(R.id.tv_zc));
        assertEquals("推荐官", text(R.id.user_TJ));
        assertEquals(R.mipmap.icon, icon(R.id.iv_DB));
        assertEquals("1", text(R.id.user_NUM));
        assertEquals(View.VISIBLE, v(R.id.user_VIP).getVisibility());
        assertEquals(View.GONE, v(R.id.user_pt).getVisibility());
        assertEquals("实名认证", text(R.id.sm_TV));
        assertEquals("签到领HDW", text(R.id.qdzt));
        await(() -> icon(R.id.lingx) == R.mipmap.notification);
        Intent card = click(R.id.vip_LL, UserVipActivity.class);
        assertEquals("演示会员", card.getStringExtra("name"));
        assertEquals("6200000000000001", card.getStringExtra("mcNumber"));
    }

    @Test
    public void inviteLevelIconFollowsInviteCount() {
        String phone = newPhone();
        // A fresh account registered with no invite code starts as a plain user, so user_pt shows
        // instead of user_VIP.
        String token = register(phone, "abc123", "");
        String code = inviteCode(token);
        store(phone, token);
        ActivityController<HomeActivity> home = mine();
        assertEquals(View.GONE, v(R.id.user_VIP).getVisibility());
        assertEquals(View.VISIBLE, v(R.id.user_pt).getVisibility());
        String[] titles = {"银牌推荐官", "金牌推荐官"};
        int[] icons = {R.mipmap.icon_2, R.mipmap.icon_3};
        // Thresholds pair by index: 10 invites give the first title with icon_2, and 30 give the
        // second with icon_3.
        int[] counts = {10, 30};
        int invited = 0;
        for (int i = 0; i < titles.length; i++) {
            // invited carries over between rounds, so the second round registers only 20 more
            // accounts with this user's code to reach 30.
            while (invited < counts[i]) {
                register(newPhone(), "abc123", code);
                invited++;
            }
            // Pause then resume makes the tab fetch the profile again and pick up the new invite
            // count.
            home.pause().resume();
            String title = titles[i];
            await(() -> title.equals(text(R.id.user_TJ)));
            assertEquals(icons[i], icon(R.id.iv_DB));
            assertEquals(String.valueOf(counts[i]), text(R.id.user_NUM));
        }
        // ActivityGeneralize receives the user's current title in the SF extra.
        assertEquals("金牌推荐官", click(R.id.pp_LL, ActivityGeneralize.class).getStringExtra("SF"));
    }

    @Test
    public void signInRewardsOncePerDay() {
        String token = loggedIn();
        ActivityController<HomeActivity> home = mine();
        // A logged-in test account starts at 10; one sign-in adds 1 for a balance of 11, and
        // repeated presses, even after a reload, must leave 11.
        assertEquals("10", text(R.id.tv_zc));
        v(R.id.btn_qd).performClick();
        awaitToast("恭喜！签到成功，获得+1.0个HDW");
        assertEquals("已签到", text(R.id.qdzt));
        assertEquals("+1.0", text(R.id.in_morney));
        await(() -> text(R.id.tv_zc).equals("11"));
        v(R.id.btn_qd).performClick();
        awaitToast("今日已签到！");
        home.pause().resume();
        v(R.id.btn_qd).performClick();
        awaitToast("今日已签到！");
        assertEquals("11", balance(token));

        // with a stale login the sign-in state's reply, like the profile's, sends the user to log in
        prefs().edit().putString("LJMIdentityToken", "stale").commit();
        home.pause().resume();
        // Exactly two toasts are expected because the last awaitToast reset the count, and both
        // the profile reply and the sign-in state reply show the login prompt.
        await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void realNameCheckPassesOnceAndIsRefusedWhenStale() {
        // Camera permission is granted before the real-name button is pressed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        String token = loggedIn();
        ActivityController<HomeActivity> home = mine();
        assertEquals(R.mipmap.z1633, icon(R.id.smrzIM));
        v(R.id.btn_sm).performClick();
        awaitToast("认证成功！获得20.0个HDW");
        assertEquals("已认证", text(R.id.sm_TV));
        assertEquals(R.mipmap.z16333, icon(R.id.smrzIM));
        // The starting 10 plus the 20 reward gives 30.
        assertEquals("30", balance(token));
        v(R.id.btn_sm).performClick();
        awaitToast("已认证！");
        home.pause().resume();
        v(R.id.btn_sm).performClick();
        awaitToast("已认证！");

        // verified elsewhere while this page still shows the old state: the server refuses
        String other = loggedIn();
        mine();
        // The second account fetches a verification ticket and submits it straight to the server,
        // so the page built by mine() still shows the unverified label when the button is pressed.
        String ticket = call(other, "GetVerifyToken").getAsJsonObject("Data").get("TicketId").getAsString();
        call(other, "SubVICResult", "TicketId", ticket);
        v(R.id.btn_sm).performClick();
        awaitToast("认证结果无效");
        assertEquals("实名认证", text(R.id.sm_TV));
    }

    private static <T extends Activity> WebView page(Intent intent, Class<T> screen, int webView) {
        return Robolectric.buildActivity(screen, intent).setup().get().findViewById(webView);
    }

    private static String portal(String rl, String token) {
        return "https://m.portal.example/login/wapurl?rl=" + rl + "&LJMIdentityToken=" + token + "&Version=1.0.0&Device=Android";
    }

    @Test
    public void entriesOpenTheirScreensAndWebPagesCarryTheToken() {
        String token = loggedIn();
        mine();
        click(R.id.msz, ZHSZActivity.class);
        // btn_zc and ll_ZC are two entries to the same assets screen.
        click(R.id.btn_zc, MAssetsActivity.class);
        click(R.id.ll_ZC, MAssetsActivity.class);
        click(R.id.ll_DJSM, TGActivity.class);
        assertEquals("推荐官", click(R.id.btn_tg, ActivityGeneralize.class).getStringExtra("SF"));
        click(R.id.lingx, MessageActivity.class);
        click(R.id.t_one, EUDActivity.class);
        click(R.id.btn_hy, MorneyVipActivity.class);
        for (int id : new int[]{R.id.t_two, R.id.t_three}) {
            v(id).performClick();
            assertEquals("暂未开通", ShadowToast.getTextOfLatestToast());
            // The reset makes the next iteration read only its own toast, since
            // getTextOfLatestToast then returns null until a new toast shows.
            ShadowToast.reset();
        }
        String cookie = "LJMIdentityToken=" + token;
        // The intent returned by click() builds the web screen, whose WebView must load the portal
        // URL and set the token cookie for that host.
        WebView web = page(click(R.id.b_One, QiYeDeJiActivity.class), QiYeDeJiActivity.class, R.id.qydj_a_wv);
        assertEquals(portal("https://m.portal.example/Manage/basicInfo/", token), shadowOf(web).getLastLoadedUrl());
        assertEquals(cookie, CookieManager.getInstance().getCookie("https://m.portal.example/Manage/basicInfo/"));
        web = page(click(R.id.b_Two, QiYeActivity.class), QiYeActivity.class, R.id.qiye_a_wv);
        assertEquals(portal("https://sm.portal.example/Service/Detail/43/", token), shadowOf(web).getLastLoadedUrl());
        assertEquals(cookie, CookieManager.getInstance().getCookie("https://sm.portal.example/Service/Detail/43"));
        web = page(click(R.id.m_dler, FWSCActivity.class), FWSCActivity.class, R.id.fwsc_a_wv);
        assertEquals(portal("https://sm.portal.example/", token), shadowOf(web).getLastLoadedUrl());
        assertEquals(cookie, CookieManager.getInstance().getCookie("https://sm.portal.example/"));
    }

    @Test
    public void productAndPurchasePagesLoadOnlyWithPermissions() {
        String token = loggedIn();
        mine();
        Intent product = click(R.id.b_Three, FBCPActivity.class);
        Intent purchase = click(R.id.b_Four, FBCGActivity.class);
        // Without permissions the page loads no URL and starts PermissionActivity instead, which
        // next() consumes here.
        assertNull(shadowOf(page(product, FBCPActivity.class, R.id.fbcp_a_wv)).getLastLoadedUrl());
        assertEquals(PermissionActivity.class.getName(), next().getComponent().getClassName());
        assertNull(shadowOf(page(purchase, FBCGActivity.class, R.id.fbcg_a_wv)).getLastLoadedUrl());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE);
        // After the four permissions are granted, rebuilding both screens from the same saved
        // intents loads their portal URLs.
        assertEquals(portal("https://m.portal.example/Product/productinfo/", token),
                shadowOf(page(product, FBCPActivity.class, R.id.fbcp_a_wv)).getLastLoadedUrl());
        assertEquals(portal("https://m.portal.example/Purchase/purchase/", token),
                shadowOf(page(purchase, FBCGActivity.class, R.id.fbcg_a_wv)).getLastLoadedUrl());
        assertEquals("LJMIdentityToken=" + token, CookieManager.getInstance().getCookie("https://m.portal.example/"));
    }
}
