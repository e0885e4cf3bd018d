/*
 * Robolectric tests for the Recommend tab of HomeActivity: banner slides, the offline placeholder,
 * the search-hint counts, the location-driven brand, the update dialog, the bell and the routing
 * buttons. v() reads views from the static fragment_recommend after home() has built Home, and
 * next() consumes the latest started intent. Data reaches the tab asynchronously, so tests await a
 * visible change or click repeatedly through clickUntilOpened, and settle() runs the looper when a
 * reply should change nothing. Tests that change server settings, network state or the reported
 * city restore them in finally blocks so later tests start from the default state.
 */
package movie.lj.newlinkin;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import movie.lj.newlinkin.mvp.code.SharedPreferencesHelper;
import movie.lj.newlinkin.mvp.view.activity.HomeActivity;
import movie.lj.newlinkin.mvp.view.activity.InWebActivity;
import movie.lj.newlinkin.mvp.view.activity.InviteFriendsActivity;
import movie.lj.newlinkin.mvp.view.activity.JampActivity;
import movie.lj.newlinkin.mvp.view.activity.LoginActivity;
import movie.lj.newlinkin.mvp.view.activity.MessageActivity;
import movie.lj.newlinkin.mvp.view.activity.MorneyVipActivity;
import movie.lj.newlinkin.mvp.view.activity.UserVipActivity;
import stubserver.StubApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Recommend tab (jobs 12-18) and its update and bell rules. */
public class RecommendTest extends AppTestBase {

    /**
     * The update buttons in the update dialog are expected to open this address.
     */
    private static final String UPDATE_URL = "http://example.com/app/update.apk";

    private static ActivityController<HomeActivity> home() {
        return Robolectric.buildActivity(HomeActivity.class).setup();
    }

    private static <T extends View> T v(int id) {
        return HomeActivity.fragment_recommend.getView().findViewById(id);
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** Clicks until the screen opens (member data arrives after the tab shows). */
    private static Intent clickUntilOpened(View view, Class<?> screen) {
        // A one-element array lets the lambda hand the intent back. Each polling round clicks
        // again and consumes the next intent, so starts of other screens from earlier clicks are
        // dropped.
        Intent[] got = new Intent[1];
        await(() -> {
            view.performClick();
            got[0] = next();
            return got[0] != null && got[0].getComponent().getClassName().equals(screen.getName());
        });
        return got[0];
    }

    /** Runs the main looper a little longer, for replies that should change nothing. */
    private static void settle() {
        // Uses wall-clock time, so settle() lasts at least 500 ms however quickly await polls.
        long end = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void bannerSlidesOpenByTheirMode() {
        demoMemberLoggedIn();
        home();
        Banner banner = v(R.id.newImg);
        // Four slides mean the banner loaded, so the bannerXD placeholder must stay hidden.
        await(() -> banner.getChildCount() == 4);
        assertEquals(View.GONE, v(R.id.bannerXD).getVisibility());
        // InsideApp vc100000: the member card once the member's info is in
        Intent card = clickUntilOpened(banner.getChildAt(0), UserVipActivity.class);
        assertEquals("6200000000000001", card.getStringExtra("mcNumber"));
        // Advances the main looper clock by two seconds before the next slide is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        banner.getChildAt(1).performClick();
        assertOpens(InviteFriendsActivity.class, next());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        banner.getChildAt(2).performClick();
        Intent web = next();
        assertOpens(InWebActivity.class, web);
        // The third slide opens in-app with its url and title, while the fourth is handed to a
        // browser through ACTION_VIEW.
        assertEquals("http://example.com/news", web.getStringExtra("url"));
        assertEquals("平台资讯", web.getStringExtra("title"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        banner.getChildAt(3).performClick();
        Intent browser = next();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://example.com/", browser.getDataString());

        // vc100000 for a plain user (level "0"): buying a membership once the user's info is in
        loggedIn();
        home();
        Banner plain = v(R.id.newImg);
        await(() -> plain.getChildCount() == 4);
        clickUntilOpened(plain.getChildAt(0), MorneyVipActivity.class);
    }

    @Test
    public void offlineShowsBannerPlaceholder() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The null network and the stopped server together simulate being offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        int port = server.port();
        server.stop();
        try {
            home();
            settle();
            assertEquals(View.VISIBLE, v(R.id.bannerXD).getVisibility());
            assertEquals(View.INVISIBLE, v(R.id.newImg).getVisibility());
        } finally {
            // The server is restarted on the same port so later tests can reach it again.
            server = StubApiServer.start(port);
        }
    }

    @Test
    public void searchHintShowsCounts() {
        home();
        TextView search = v(R.id.mmm_et);
        await(() -> search.getHint().toString().startsWith("注册企业"));
        // The counts are fetched without a token; the hint joins both numbers with six spaces
        // between them.
        JsonObject counts = call(null, "GetDataCountsItem").getAsJsonObject("Data");
        assertEquals("注册企业：" + counts.get("ERTCount").getAsInt() + "      链金会员：" + counts.get("LJMCount").getAsInt(),
                search.getHint().toString());
    }

    @Test
    public void regionalBrandFollowsReportedCity() {
        home();
        ImageView brand = v(R.id.sdv);
        // last holds the previous round's listener, and a one-element array lets the lambdas read
        // it after the loop updates it.
        View.OnClickListener[] last = {null};
        try {
            for (String[] region : new String[][]{{"北京市", "beijing"}, {"上海市", "shanghai"}, {"深圳市", "shenzhen"}}) {
                // first a random brand, then the city's once location reports it
                await(() -> shadowOf(brand).getOnClickListener() != last[0]);
                View.OnClickListener random = shadowOf(brand).getOnClickListener();
                LocationClient.setStandInCity(region[0]);
                // Runs the looper for a second so the reported city reaches the tab, which then
                // shows it in vz and swaps the brand listener.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
                assertEquals(region[0], ((TextView) v(R.id.vz)).getText().toString());
                await(() -> shadowOf(brand).getOnClickListener() != random);
                brand.performClick();
                Intent page = next();
                assertOpens(InWebActivity.class, page);
                assertEquals("区域名牌", page.getStringExtra("title"));
                assertEquals("http://example.com/brand/" + region[1], page.getStringExtra("url"));
                // coming back to the tab asks again
                LocationClient.setStandInCity(null);
                last[0] = shadowOf(brand).getOnClickListener();
                // Switching to firstC and back to firstB returns to the tab, which asks for
                // location again with no city reported.
                HomeActivity.mRD.check(R.id.firstC);
                HomeActivity.mRD.check(R.id.firstB);
            }
        } finally {
            // Clears the reported city so other tests do not see it.
            LocationClient.setStandInCity(null);
        }
    }

    /** Opens Home with the server at this version; the update dialog shown, or null when none is. */
    private static AlertDialog updateDialog(String serverVersion, boolean expected) {
        // Records the latest dialog before Home opens, so any dialog shown afterwards counts as
        // this version's update prompt.
        server.setSetting("AndroidVersion", serverVersion);
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        home();
        if (expected) {
            await(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        } else {
            // When no dialog is expected, waits for the counts hint to prove the tab's data
            // arrived, then settles so a late dialog would still be caught.
            await(() -> ((TextView) v(R.id.mmm_et)).getHint().toString().startsWith("注册企业"));
            settle();
        }
        AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null when no dialog appeared after Home opened.
        return latest == before ? null : latest;
    }

    @Test
    public void minorUpdateIsOptionalAndSkipIsRememberedPerVersion() {
        try {
            // The app reports version 1.0.0, so server version 1.1.0 is a minor update, which
            // shows the optional dialog.
            AlertDialog dialog = updateDialog("1.1.0", true);
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.xzgx).performClick();
            Intent update = next();
            assertEquals(Intent.ACTION_VIEW, update.getAction());
            assertEquals(UPDATE_URL, update.getDataString());
            dialog.findViewById(R.id.zbgx).performClick();
            assertFalse(dialog.isShowing());
            // Skipping stores true under the version string itself, so only that exact version is
            // skipped and 1.2.0 prompts again.
            assertTrue(SharedPreferencesHelper.SharedPreferencesHelpers().getBoolean("1.1.0", false));
            assertNull(updateDialog("1.1.0", false));
            assertTrue(updateDialog("1.2.0", true).isShowing());
        } finally {
            // Restores the server version to the app's own, so later tests see no update.
            server.setSetting("AndroidVersion", "1.0.0");
        }
    }

    @Test
    public void majorUpdateIsForcedAndCurrentVersionAsksNothing() {
        try {
            assertNull(updateDialog("1.0.0", false));
            AlertDialog dialog = updateDialog("2.0.0", true);
            // Version 2.0.0 is a major update: the dialog cannot be cancelled, has no skip button
            // and stays open after the update button is pressed.
            assertFalse(shadowOf(dialog).isCancelable());
            assertNull(dialog.findViewById(R.id.zbgx));
            dialog.findViewById(R.id.ljgx).performClick();
            assertEquals(UPDATE_URL, next().getDataString());
            assertTrue(dialog.isShowing());
        } finally {
            server.setSetting("AndroidVersion", "1.0.0");
        }
    }

    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void bellShowsUnreadAndOpensMessagesBehindLogin() {
        home();
        // A logged-out press on the bell goes to login with event "b".
        v(R.id.ling).performClick();
        Intent login = next();
        assertOpens(LoginActivity.class, login);
        assertEquals("b", login.getStringExtra("event"));

        String token = loggedIn();
        ActivityController<HomeActivity> home = home();
        ImageView bell = v(R.id.ling);
        // The notification icon shows while unread notices exist; once all are marked read on the
        // server and Home resumes, notificationt replaces it.
        await(() -> icon(bell) == R.mipmap.notification);
        bell.performClick();
        assertOpens(MessageActivity.class, next());
        for (JsonElement n : call(token, "GetTopNotice").getAsJsonObject("Data").getAsJsonArray("PageData")) {
            call(token, "SetNoticeState", "State", "1", "InNID", n.getAsJsonObject().get("NID").getAsString());
        }
        home.pause().resume();
        await(() -> icon(bell) == R.mipmap.notificationt);
    }

    @Test
    public void categoryTilesOpenTheirTabAndTwoAreNotOpen() {
        home();
        int[] tiles = {R.id.li_gys, R.id.li_cgs, R.id.li_fws, R.id.li_gr};
        // Tiles and tab codes pair by index, so li_gys passes "a" in tiao and li_gr passes "f".
        String[] tabs = {"a", "s", "d", "f"};
        for (int i = 0; i < tiles.length; i++) {
            v(tiles[i]).performClick();
            Intent tab = next();
            assertOpens(JampActivity.class, tab);
            assertEquals(tabs[i], tab.getStringExtra("tiao"));
        }
        for (int id : new int[]{R.id.dt, R.id.jcfx}) {
            // The reset before each click makes each assertion read only that click's toast.
            ShadowToast.reset();
            v(id).performClick();
            assertEquals("暂未开通", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void memberAndInviteButtonsRouteByLoginAndLevel() {
        home();
        // While logged out, both buttons route to login with event "b".
        for (int id : new int[]{R.id.btn_hyx, R.id.btn_yq}) {
            v(id).performClick();
            Intent login = next();
            assertOpens(LoginActivity.class, login);
            assertEquals("b", login.getStringExtra("event"));
        }
        loggedIn();
        home();
        // A plain user is sent to buy a membership and to invite friends.
        v(R.id.btn_hyx).performClick();
        assertOpens(MorneyVipActivity.class, next());
        v(R.id.btn_yq).performClick();
        assertOpens(InviteFriendsActivity.class, next());

        demoMemberLoggedIn();
        home();
        // For the demo member the membership button opens the card, which needs member data, so it
        // is clicked until the card screen opens.
        Intent card = clickUntilOpened(v(R.id.btn_hyx), UserVipActivity.class);
        assertEquals("演示会员", card.getStringExtra("name"));
        assertEquals("6200000000000001", card.getStringExtra("mcNumber"));
    }
}
