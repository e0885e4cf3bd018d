/*
 * Drives the assets and promotion screens under Robolectric against the stub server and checks
 * their text, colours, buttons and paging. Most tests log in as one cached inviter whose invitees
 * fill more than one page of 10, so a load-more adds a short page and a pull-down refresh returns
 * to the first 10. Screens are built with setup(), then await polls the main looper until the
 * server replies reach the lists, and each list check waits on the adapter's row count.
 */
package movie.lj.newlinkin;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import movie.lj.newlinkin.mvp.code.SharedPreferencesHelper;
import movie.lj.newlinkin.mvp.view.activity.ActivityGeneralize;
import movie.lj.newlinkin.mvp.view.activity.InviteFriendsActivity;
import movie.lj.newlinkin.mvp.view.activity.JiangLGZActivity;
import movie.lj.newlinkin.mvp.view.activity.LXWeActivity;
import movie.lj.newlinkin.mvp.view.activity.MAssetsActivity;
import movie.lj.newlinkin.mvp.view.activity.MessageActivity;
import movie.lj.newlinkin.mvp.view.activity.TGActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Assets (job 25) and promotion (job 26): ledger, invited members, paging. */
public class AssetsTest extends AppTestBase {
    /** A user who invited 11 others: 12 ledger entries, 11 invitees (page size 10). */
    private static String inviter;

    /**
     * The inviter and its invitees are registered once per class run; later calls only rewrite
     * IfLogin and the token, without the phone and password that store() also writes.
     */
    private static String inviterLoggedIn() {
        if (inviter == null) {
            String phone = newPhone();
            inviter = register(phone, "abc123", "");
            String code = inviteCode(inviter);
            // Each invitee registers with the inviter's code, giving 11 members: one page of 10
            // plus one row.
            for (int i = 0; i < 11; i++) {
                register(newPhone(), "abc123", code);
            }
        }
        SharedPreferencesHelper.SharedPreferencesHelper().edit().putBoolean("IfLogin", true)
                .putString("LJMIdentityToken", inviter).commit();
        return inviter;
    }

    /**
     * A row the adapter already counts may not be laid out yet, so this waits until its view
     * holder exists.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static void awaitRows(RecyclerView list, int count) {
        await(() -> list.getAdapter().getItemCount() == count);
    }

    /** Scrolls to the end, asking for more; then back to the top and pulls down, asking for a refresh. */
    private static void loadMoreThenRefresh(RecyclerView list, int more) {
        // A scroll far past the end reaches the last row and asks for the next page; the list must
        // then grow to the given count, e.g. 10 + 2 = 12 for the ledger.
        list.scrollBy(0, 100000);
        awaitRows(list, more);
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // Down at y=10, a move to y=200 and up at y=400 make a downward drag from the top; the
        // refresh must shrink the list back to the first page of 10.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 400, 0));
        awaitRows(list, 10);
    }

    @Test
    public void assetsShowBalanceLedgerAndButtons() {
        String token = inviterLoggedIn();
        MAssetsActivity a = Robolectric.buildActivity(MAssetsActivity.class).setup().get();
        String balance = call(token, "GetUserInfo").getAsJsonObject("Data").get("JDBalance").getAsString();
        // The balance comes from the server's own GetUserInfo reply, so the check holds whatever
        // the starting balance is.
        await(() -> text(a, R.id.zc).equals(balance));
        RecyclerView list = a.findViewById(R.id.xRecyclerview);
        awaitRows(list, 10);
        View first = row(list, 0).itemView;
        assertEquals("邀请奖励", ((TextView) first.findViewById(R.id.m_Name)).getText().toString());
        click(a, "联系我们");
        next(a, LXWeActivity.class);
        click(a, "提现");
        assertEquals("暂未开通", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ledgerShowsDeductionsGreyAndOthersPlusBlue() {
        // NURJD is -5 while the first user registers and 10 while its invitee registers, which
        // must leave that user exactly two ledger rows.
        server.setSetting("NURJD", "-5");
        String token = register(newPhone(), "abc123", "");
        server.setSetting("NURJD", "10");
        register(newPhone(), "abc123", inviteCode(token));
        SharedPreferencesHelper.SharedPreferencesHelper().edit().putBoolean("IfLogin", true).putString("LJMIdentityToken", token).commit();
        MAssetsActivity a = Robolectric.buildActivity(MAssetsActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.xRecyclerview);
        awaitRows(list, 2);
        // Row 0 is the income, +5HDW in #FF27C9E3, and row 1 the deduction, -5HDW in #FFAEB2B8.
        TextView income = row(list, 0).itemView.findViewById(R.id.m_Number);
        TextView deduction = row(list, 1).itemView.findViewById(R.id.m_Number);
        assertEquals("+5HDW", income.getText().toString());
        assertEquals(Color.parseColor("#FF27C9E3"), income.getCurrentTextColor());
        assertEquals("-5HDW", deduction.getText().toString());
        assertEquals(Color.parseColor("#FFAEB2B8"), deduction.getCurrentTextColor());
    }

    @Test
    public void promotionShowsCodeMembersByLevelAndLinks() {
        String token = inviterLoggedIn();
        String code = inviteCode(token);
        ActivityGeneralize a = Robolectric.buildActivity(ActivityGeneralize.class,
                new Intent().putExtra("SF", "银牌推荐官")).setup().get();
        await(() -> text(a, R.id.m_invcode).equals(code));
        assertEquals("我是银牌推荐官", text(a, R.id.tj_Name));
        a.findViewById(R.id.code_btn).performClick();
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, cm.getText().toString());
        assertEquals("复制成功！", ShadowToast.getTextOfLatestToast());

        RecyclerView list = a.findViewById(R.id.tg_recyclerview);
        awaitRows(list, 10);
        // For this inviter the mbtn_two tab has no rows and mbtn_one brings back the first page of
        // 10, so each tap replaces the list rather than appending to it.
        a.findViewById(R.id.mbtn_two).performClick();
        awaitRows(list, 0);
        a.findViewById(R.id.mbtn_one).performClick();
        awaitRows(list, 10);

        // The seeded member 13800000001 was invited by the demo member; one plain invitee joins it.
        String plain = newPhone();
        register(plain, "abc123", "DEMO01");
        demoMemberLoggedIn();
        ActivityGeneralize demo = Robolectric.buildActivity(ActivityGeneralize.class).setup().get();
        RecyclerView invited = demo.findViewById(R.id.tg_recyclerview);
        // On the demo member's screen each tab must hold exactly one row, mbtn_one the new plain
        // invitee and mbtn_two 13800000001; the await also waits for that row to be bound before
        // reading its mPhone.
        Object[][] tabs = {{R.id.mbtn_one, plain}, {R.id.mbtn_two, "13800000001"}};
        for (Object[] tab : tabs) {
            demo.findViewById((Integer) tab[0]).performClick();
            await(() -> invited.getAdapter().getItemCount() == 1 && invited.findViewHolderForAdapterPosition(0) != null
                    && tab[1].equals(((TextView) invited.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mPhone)).getText().toString()));
        }
        // The links are clicked on the inviter's screen a, which is still open; each text must
        // open its activity.
        Object[][] links = {{"规则", JiangLGZActivity.class}, {"邀请好友", InviteFriendsActivity.class}, {"等级奖励", TGActivity.class}};
        for (Object[] link : links) {
            click(a, (String) link[0]);
            next(a, (Class<?>) link[1]);
        }
    }

    @Test
    public void pagingLoadMoreAppendsAndRefreshReplaces() {
        inviterLoggedIn();
        MAssetsActivity assets = Robolectric.buildActivity(MAssetsActivity.class).setup().get();
        RecyclerView ledger = assets.findViewById(R.id.xRecyclerview);
        awaitRows(ledger, 10);
        // The ledger goes 10, then 12 after load-more, then 10 after refresh; the members list
        // does the same with 11.
        loadMoreThenRefresh(ledger, 12);

        ActivityGeneralize promotion = Robolectric.buildActivity(ActivityGeneralize.class).setup().get();
        RecyclerView members = promotion.findViewById(R.id.tg_recyclerview);
        awaitRows(members, 10);
        loadMoreThenRefresh(members, 11);
    }

    @Test
    public void aLoadMoreThatFailsOfflineAsksForTheSamePageAgain() {
        inviterLoggedIn();
        MAssetsActivity assets = Robolectric.buildActivity(MAssetsActivity.class).setup().get();
        RecyclerView ledger = assets.findViewById(R.id.xRecyclerview);
        awaitRows(ledger, 10);
        ActivityGeneralize promotion = Robolectric.buildActivity(ActivityGeneralize.class).setup().get();
        RecyclerView members = promotion.findViewById(R.id.tg_recyclerview);
        awaitRows(members, 10);

        // With the server stopped the load-more requests fail; clearing the field lets startServer
        // later start a new one on the same api_url port.
        server.stop();
        server = null;
        ledger.scrollBy(0, 100000);
        members.scrollBy(0, 100000);
        // Each screen's private counter must read 1 after the failed request, so the next
        // load-more asks for the same page again.
        await(() -> intField(assets, "pageIndex") == 1 && intField(promotion, "page") == 1);
        startServer();
        // Clearing the cache makes inviterLoggedIn register a new inviter and 11 invitees on the
        // new server and store that token.
        inviter = null;
        inviterLoggedIn();
        for (RecyclerView list : new RecyclerView[]{ledger, members}) {
            // Moving off the end and back makes a new scroll to the end, which asks once more for
            // the missing page; the lists must reach 12 and 11.
            list.scrollBy(0, -100);
            list.scrollBy(0, 100000);
        }
        awaitRows(ledger, 12);
        awaitRows(members, 11);
    }

    @Test
    public void memberScreensSendAStaleLoginToLogin() {
        SharedPreferencesHelper.SharedPreferencesHelper().edit().putBoolean("IfLogin", true).putString("LJMIdentityToken", "stale").commit();
        Class<?>[] screens = {MessageActivity.class, MAssetsActivity.class, ActivityGeneralize.class, InviteFriendsActivity.class};
        for (Class<?> screen : screens) {
            // The raw Class cast lets buildActivity take each wildcard class; reset drops the
            // previous screen's dialog so the next wait cannot pass on it.
            loginDialogOpensLogin((Activity) Robolectric.buildActivity((Class) screen).setup().get());
            ShadowDialog.reset();
        }
    }
}
