/*
 * Robolectric tests of login, registration, password change and rename, each run against a live
 * server reached through call and server. Every check clicks real views by id and waits for the
 * toast or state change that the asynchronous reply causes. It then checks the login store. The
 * order of submits matters, since submit only overwrites the fields it names and the rest keep
 * their text.
 */
package movie.lj.newlinkin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import movie.lj.newlinkin.mvp.code.ThMD5;
import movie.lj.newlinkin.mvp.view.activity.AQActivity;
import movie.lj.newlinkin.mvp.view.activity.CSActivity;
import movie.lj.newlinkin.mvp.view.activity.HomeActivity;
import movie.lj.newlinkin.mvp.view.activity.LoginActivity;
import movie.lj.newlinkin.mvp.view.activity.RegisterActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTestBase {

    /**
     * Sends GetUserInfo with the given token and returns the reply Code; the tests expect "100"
     * for a working token and "109" for one replaced by a password change.
     */
    private static String code(String token) {
        return call(token, "GetUserInfo").get("Code").getAsString();
    }

    /** Types into the views by id (view id, text, ...), clicks the button and returns the toast shown. */
    private static String submit(Activity activity, int button, Object... fields) {
        // Counted before the click so that the wait below ends only on a new toast, not on one
        // left from an earlier submit.
        int shown = ShadowToast.shownToastCount();
        // fields alternates view id and text, so i steps by two.
        for (int i = 0; i < fields.length; i += 2) {
            ((TextView) activity.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
        }
        activity.findViewById(button).performClick();
        await(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void loginChecksEachFieldThenStoresTheLoginAndOpensHome() {
        String phone = newPhone();
        register(phone, "abc123", "");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        int p = R.id.putPhone, w = R.id.putPwd, go = R.id.mLogin;
        assertEquals("您的手机号不能为空!", submit(login, go));
        // Fields are checked in this order: empty phone, empty password, phone format, then a
        // password length of at least 6.
        assertEquals("您的密码不能为空!", submit(login, go, p, phone));
        // Eleven digits starting with 2, so only the format check can reject it.
        assertEquals("手机号格式不正确！", submit(login, go, p, "23800000000", w, "abc123"));
        assertEquals("密码最少不低于6位!", submit(login, go, p, phone, w, "abc12"));
        // A wrong password must neither log in nor set IfLogin.
        assertNotEquals("登陆成功！", submit(login, go, p, phone, w, "abc999"));
        assertFalse(prefs().getBoolean("IfLogin", false));

        EditText password = login.findViewById(w);
        // xb shows the password in clear text; icon_xx below empties the field.
        login.findViewById(R.id.xb).performClick();
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        login.findViewById(R.id.icon_xx).performClick();
        assertEquals("", password.getText().toString());
        login.findViewById(R.id.mRB).performClick();
        next(login, RegisterActivity.class);

        // Success finishes the login screen, opens home, and stores the flag, the phone, the MD5
        // of the password and a working token.
        assertEquals("登陆成功！", submit(login, go, p, phone, w, "abc123"));
        assertTrue(login.isFinishing());
        next(login, HomeActivity.class);
        assertTrue(prefs().getBoolean("IfLogin", false));
        assertEquals(phone, prefs().getString("MobilePhone", null));
        assertEquals(ThMD5.MD5("abc123"), prefs().getString("PassWord", null));
        assertEquals("100", code(prefs().getString("LJMIdentityToken", "")));

        // opened with event "a", the screen opens home once, also when it is then destroyed
        ActivityController<LoginActivity> again = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("event", "a")).setup();
        assertEquals("登陆成功！", submit(again.get(), go, p, phone, w, "abc123"));
        // Destroying the screen after success must not start home a second time; the null check
        // below proves only one start was recorded.
        again.destroy();
        next(again.get(), HomeActivity.class);
        assertNull(shadowOf(again.get()).getNextStartedActivity());
    }

    @Test
    public void registerChecksEachFieldSendsTheCodeAndRewardsTheNewUser() {
        RegisterActivity reg = Robolectric.setupActivity(RegisterActivity.class);
        int n = R.id.rName, p = R.id.rPhone, w = R.id.rpwd, c = R.id.rVeriCode, get = R.id.hqyz, go = R.id.mRegister;
        String phone = newPhone();
        assertEquals("手机号不能为空！", submit(reg, get));
        // Same length with a leading 2, so only the format check fails.
        assertEquals("您的手机号格式有误!", submit(reg, get, p, "2" + phone.substring(1)));
        ((TextView) reg.findViewById(p)).setText(phone);
        reg.findViewById(get).performClick();
        // Running the main looper lets the countdown text appear and the button become
        // unclickable.
        shadowOf(Looper.getMainLooper()).idle();
        TextView getCode = reg.findViewById(get);
        assertTrue(getCode.getText().toString().endsWith("秒后可重新发送"));
        assertFalse(getCode.isClickable());
        // Waits for the screen's vcsid to become non-zero before asking the server for the code it
        // sent.
        await(() -> intField(reg, "vcsid") != 0);
        String sms = server.lastSmsCode(phone);

        // Each submit fixes the field that failed before and empties the next one, walking the
        // checks in order: name, phone, password, length, code.
        assertEquals("昵称不能为空！", submit(reg, go, n, ""));
        assertEquals("手机号不能为空！", submit(reg, go, n, "新人", p, ""));
        assertEquals("密码不能为空！", submit(reg, go, p, phone, w, ""));
        assertEquals("密码最低不能小于6位！", submit(reg, go, w, "abc12"));
        assertEquals("验证码不能为空！", submit(reg, go, w, "abc123", c, ""));
        String pattern = "密码由6-20个英文字母、数字两种组成，且首个必须为字母";
        // Letters only, and a leading digit, both break the rule of letters plus digits with a
        // letter first.
        assertEquals(pattern, submit(reg, go, w, "abcdef", c, sms));
        assertEquals(pattern, submit(reg, go, w, "1abc23"));
        // With a valid invite code, the success toast ends with the 10 HDW reward.
        assertTrue(submit(reg, go, w, "abc123", R.id.invite_et, "DEMO01").endsWith("获得10个HDW"));
        assertTrue(reg.isFinishing());
        // Logging in with the MD5 of the password proves the account was stored with that hash.
        assertEquals("100", call(null, "Login", "MobilePhone", phone, "PassWord", ThMD5.MD5("abc123")).get("Code").getAsString());
    }

    @Test
    public void changePasswordIsGatedChecksItsFieldsAndStoresTheNewToken() {
        AQActivity aq = Robolectric.setupActivity(AQActivity.class);
        // When logged out, the password entry sends the user to login; when logged in, it opens
        // the change screen.
        aq.findViewById(R.id.mDlmm).performClick();
        next(aq, LoginActivity.class);
        String old = loggedIn();
        aq.findViewById(R.id.mDlmm).performClick();
        next(aq, CSActivity.class);

        CSActivity cs = Robolectric.setupActivity(CSActivity.class);
        int o = R.id.mPut_One, w = R.id.mPut_Two, go = R.id.mBtn_Yes;
        assertEquals("您的当前密码为空", submit(cs, go));
        assertEquals("密码最少为6位！", submit(cs, go, o, "abc123", w, "abc45"));
        // A wrong current password must leave the stored token unchanged.
        assertNotEquals("修改成功", submit(cs, go, o, "zzz999", w, "abc456"));
        assertEquals(old, prefs().getString("LJMIdentityToken", ""));
        assertEquals("修改成功", submit(cs, go, o, "abc123", w, "abc456"));
        assertTrue(cs.isFinishing());
        // After a change, the old token answers 109 and the newly stored one answers 100.
        assertEquals("109", code(old));
        assertEquals("100", code(prefs().getString("LJMIdentityToken", "")));
    }

    @Test
    public void aLoginNeededReplyOpensTheLoginDialog() {
        // A stored token the server does not know, with IfLogin true, makes the reply ask for
        // login.
        prefs().edit().putBoolean("IfLogin", true).putString("LJMIdentityToken", "stale").commit();
        CSActivity cs = Robolectric.setupActivity(CSActivity.class);
        submit(cs, R.id.mBtn_Yes, R.id.mPut_One, "abc123", R.id.mPut_Two, "abc456");
        loginDialogOpensLogin(cs);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void renameFromTheMineAvatarRefusesAnEmptyNameThenStoresTheTokenAndReloads() {
        String token = loggedIn();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        controller.get().findViewById(R.id.firstD).performClick();
        View mine = HomeActivity.fragment_mine.getView();
        TextView name = mine.findViewById(R.id.et_Update);
        // The expected nickname is n plus the phone from index 7; for example, 13800001234 gives
        // n1234.
        String nick = "n" + prefs().getString("MobilePhone", "").substring(7);
        await(() -> nick.equals(name.getText().toString()));
        mine.findViewById(R.id.woge).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText edit = dialog.findViewById(R.id.name_ET);
        edit.setText("");
        dialog.findViewById(R.id.queding).performClick();
        assertEquals("不能为空！", ShadowToast.getTextOfLatestToast());
        edit.setText("新昵称");
        dialog.findViewById(R.id.queding).performClick();
        await(() -> "新昵称".equals(name.getText().toString()));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // The token stored after the rename must equal the one from before it.
        assertEquals(token, prefs().getString("LJMIdentityToken", ""));
        controller.destroy();
    }
}
