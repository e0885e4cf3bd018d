/*
 * Tests invite sharing, level rewards, buying a membership and member cards under Robolectric
 * against the stub server. Helpers fake what the test device lacks: installed share apps, a
 * payment app that answers a view intent, and, through the PaidPayTask shadow that one test
 * enables, a payment that answers paid. buyScreen waits for the prices to load, so every buying
 * test clicks on a filled screen.
 */
package movie.lj.newlinkin;

import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.alipay.sdk.app.PayTask;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import movie.lj.newlinkin.mvp.code.ThMD5;
import movie.lj.newlinkin.mvp.view.activity.EnterpriseVipActivity;
import movie.lj.newlinkin.mvp.view.activity.HomeActivity;
import movie.lj.newlinkin.mvp.view.activity.InviteFriendsActivity;
import movie.lj.newlinkin.mvp.view.activity.LoginActivity;
import movie.lj.newlinkin.mvp.view.activity.MorneyVipActivity;
import movie.lj.newlinkin.mvp.view.activity.PayActivity;
import movie.lj.newlinkin.mvp.view.activity.TGActivity;
import movie.lj.newlinkin.mvp.view.activity.UserVipActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Invite friends (27), level rewards (28), buying membership (29), member cards (30). */
public class MembershipTest extends AppTestBase {

    /** Test-only payment: answers paid and keeps the order it was given. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        /**
         * Static so the test can read the order text after the screen's payment call has returned.
         */
        static String order;

        /**
         * Stands in for payV2 only in tests configured with this shadow; the 9000 status must lead
         * the screen to PayActivity and its success toast.
         */
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
            order = orderInfo;
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            return result;
        }
    }

    private static String clipboard() {
        return ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
    }

    /**
     * A bare package entry is enough for the share dialog to find that app installed.
     */
    private static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Makes the package manager resolve a view intent for the alipays scheme; until then the buy
     * screen shows its no-payment-app toast instead of ordering.
     */
    private static void installAlipay() {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = app.activityInfo.name = "com.eg.android.AlipayGphone";
        app.activityInfo.applicationInfo = new ApplicationInfo();
        app.activityInfo.applicationInfo.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), app);
    }

    /**
     * Waiting for ￥999 in qi_tv makes sure the server's prices are shown before any click.
     */
    private static MorneyVipActivity buyScreen() {
        MorneyVipActivity a = Robolectric.buildActivity(MorneyVipActivity.class).setup().get();
        await(() -> text(a, R.id.qi_tv).equals("￥999"));
        return a;
    }

    @Test
    public void inviteShowsCodeQrAndShares() throws Exception {
        String code = inviteCode(loggedIn());
        InviteFriendsActivity a = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        await(() -> text(a, R.id.ma).equals(code));
        // The QR bitmap is read back as ARGB pixels and decoded with ZXing; its text must be the
        // register URL ending in the user's invite code.
        Bitmap qr = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.ev)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals("http://app.shop.example/Account/Register?inviteCode=" + code, new QRCodeReader().decode(
                new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());

        click(a, "复制邀请码");
        assertEquals(code, clipboard());
        click(a, "分享");
        ShadowDialog.getLatestDialog().findViewById(R.id.m_fzlj).performClick();
        // The copied share link is the register URL without the invite code.
        assertEquals("http://example.com/Account/Register", clipboard());
        assertEquals("复制链接", ShadowToast.getTextOfLatestToast());

        click(a, "分享");
        ShadowDialog.getLatestDialog().findViewById(R.id.m_qq).performClick();
        assertEquals("您还没有安装QQ", ShadowToast.getTextOfLatestToast());
        // The shared screenshot goes to the media store, which Robolectric leaves without storage.
        ShadowContentResolver media = shadowOf(a.getContentResolver());
        // Inserts then get ids 1, 2 and 3, one per share below, and each of those image URIs gets
        // its own in-memory output stream so the screenshot writes succeed.
        media.setNextDatabaseIdForInserts(1);
        for (int i = 1; i <= 3; i++) {
            media.registerOutputStreamSupplier(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, i),
                    ByteArrayOutputStream::new);
        }
        Object[][] apps = {{"com.tencent.mobileqq", R.id.m_qq}, {"com.tencent.mm", R.id.m_vx}, {"com.sina.weibo", R.id.m_vb}};
        for (Object[] app : apps) {
            // Each package is installed just before its share, so the chooser's inner intent must
            // target that package and carry the image stream.
            install((String) app[0]);
            click(a, "分享");
            ShadowDialog.getLatestDialog().findViewById((Integer) app[1]).performClick();
            Intent chooser = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(app[0], share.getPackage());
            assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM) != null);
        }
    }

    @Test
    public void levelRewardsShowEachLevel() {
        loggedIn();
        TGActivity a = Robolectric.buildActivity(TGActivity.class).setup().get();
        await(() -> text(a, R.id.sx).equals("奖励20HDW"));
        assertEquals("奖励15HDW", text(a, R.id.zs));
        assertEquals("奖励10HDW", text(a, R.id.jp));
        assertEquals("奖励8HDW", text(a, R.id.yt));
        assertEquals("奖励5HDW", text(a, R.id.tjg));
        // iv_gb closes the screen.
        a.findViewById(R.id.iv_gb).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void buyShowsPricesAndAnUnpaidOrderFails() {
        String token = loggedIn();
        installAlipay();
        MorneyVipActivity a = buyScreen();
        assertEquals("￥99", text(a, R.id.ge_tv));
        assertEquals("获赠500枚HDW", text(a, R.id.qi_gg));
        assertEquals("获赠100枚HDW", text(a, R.id.ge_gg));
        // jioj picks the other offer; without the PaidPayTask shadow the order ends in the failure
        // toast and no screen opens.
        a.findViewById(R.id.jioj).performClick();
        click(a, "购买");
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());

        // A password change elsewhere makes the stored login stale: the order reply is a "109".
        call(token, "ChangeLoginPass", "OldPass", ThMD5.MD5("abc123"), "NewPass", ThMD5.MD5("abc456"));
        click(a, "购买");
        loginDialogOpensLogin(a);
    }

    @Test
    @Config(shadows = PaidPayTask.class)
    public void paidOrderForChosenLevelOpensPayResult() {
        loggedIn();
        installAlipay();
        MorneyVipActivity a = buyScreen();
        click(a, "购买");
        // peekNextStartedActivity leaves the intent queued, so next() can still check that it is
        // PayActivity.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        next(a, PayActivity.class);
        // With no choice made, the order must be for member_level=1001 and end with
        // total_amount=999, matching the ￥999 shown.
        assertTrue(PaidPayTask.order, PaidPayTask.order.contains("member_level=1001") && PaidPayTask.order.endsWith("total_amount=999"));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void buyingNeedsLoginAndAlipayAndRefusesOwnLevel() {
        MorneyVipActivity a = buyScreen();
        // Logged out, buying opens LoginActivity with event b before any payment-app check.
        click(a, "购买");
        assertEquals("b", next(a, LoginActivity.class).getStringExtra("event"));

        demoMemberLoggedIn();
        click(a, "购买");
        assertEquals("未安装支付宝！", ShadowToast.getTextOfLatestToast());

        installAlipay();
        // The demo member must be refused the level that jioj selects, with a toast and no screen
        // opened.
        a.findViewById(R.id.jioj).performClick();
        click(a, "购买");
        await(() -> "您已是该会员".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void memberCardShowsNameAndNumberInGroups() {
        demoMemberLoggedIn();
        Robolectric.buildActivity(HomeActivity.class).setup();
        Intent[] card = new Intent[1];
        // The button is clicked again on each poll until the screen started is UserVipActivity;
        // the one-element array holds the intent because the lambda cannot assign a local.
        await(() -> {
            HomeActivity.fragment_recommend.getView().findViewById(R.id.btn_hyx).performClick();
            card[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return card[0].getComponent().getClassName().equals(UserVipActivity.class.getName());
        });
        UserVipActivity user = Robolectric.buildActivity(UserVipActivity.class, card[0]).setup().get();
        assertEquals("演示会员", text(user, R.id.u_Name));
        // The first eight digits are split into two groups of four, each followed by two spaces,
        // and the rest stays whole: 620000000000000001 shows as 6200, 0000, 00000001.
        assertEquals("6200  0000  00000001", text(user, R.id.u_KH));

        // The same card intent is reused with its class changed and mcNumber set to 1234567890,
        // which must show as 1234, 5678, 90 beside the same name.
        card[0].setClass(RuntimeEnvironment.getApplication(), EnterpriseVipActivity.class).putExtra("mcNumber", "1234567890");
        EnterpriseVipActivity company = Robolectric.buildActivity(EnterpriseVipActivity.class, card[0]).setup().get();
        assertEquals("演示会员", text(company, R.id.en_Name));
        assertEquals("1234  5678  90", text(company, R.id.en_KH));
    }
}
