package movie.lj.newlinkin;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import movie.lj.newlinkin.mvp.code.SharedPreferencesHelper;
import movie.lj.newlinkin.mvp.code.ThMD5;
import movie.lj.newlinkin.mvp.view.activity.LoginActivity;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.StubApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stub API server, started fresh for each test class at
 * the address that the app's api_url setting names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubApiServer server;
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1000000));
    private static final OkHttpClient HTTP = new OkHttpClient();

    @Before
    public void startServer() {
        if (server == null) {
            server = StubApiServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_url)).getPort());
        }
    }

    /** Home screens that earlier tests left open stay on the shared EventBus; start a new one. */
    @Before
    public void freshEventBus() throws ReflectiveOperationException {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        server = null;
    }

    /** Runs the main looper until the condition holds (replies arrive on OkHttp's threads). */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static String newPhone() {
        return String.format("139%08d", PHONES.incrementAndGet());
    }

    /** One API call straight to the stub server, as a test's own setup. */
    protected static JsonObject call(String token, String method, String... fields) {
        JsonObject body = new JsonObject();
        body.addProperty("Method", method);
        for (int i = 0; i < fields.length; i += 2) {
            body.addProperty(fields[i], fields[i + 1]);
        }
        Request.Builder request = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/")
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString()));
        if (token != null) {
            request.header("LJMIdentityToken", token);
        }
        try {
            return new JsonParser().parse(HTTP.newCall(request.build()).execute().body().string()).getAsJsonObject();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Registers a user (inviter code may be empty) and returns its token. */
    protected static String register(String phone, String password, String inviteCode) {
        String vcsid = call(null, "SendSmsVeri", "MobilePhone", phone, "SmsType", "1").getAsJsonObject("Data").get("VCSID").getAsString();
        call(null, "Register", "MobilePhone", phone, "NickName", "n" + phone.substring(7), "PassWord", ThMD5.MD5(password),
                "VeriCode", server.lastSmsCode(phone), "VCSID", vcsid, "InviteCode", inviteCode);
        return call(null, "Login", "MobilePhone", phone, "PassWord", ThMD5.MD5(password)).getAsJsonObject("Data").get("LJMIdentityToken").getAsString();
    }

    /** Registers a new user and stores its login as LoginActivity does; returns the token. */
    protected static String loggedIn() {
        String phone = newPhone();
        return store(phone, register(phone, "abc123", ""));
    }

    /** Logs in as the seeded personal member (13800000000) and stores its login; returns the token. */
    protected static String demoMemberLoggedIn() {
        return store("13800000000", call(null, "Login", "MobilePhone", "13800000000", "PassWord", ThMD5.MD5("abc123"))
                .getAsJsonObject("Data").get("LJMIdentityToken").getAsString());
    }

    /** Stores the login of a user whose password is abc123 as LoginActivity does; returns the token. */
    protected static String store(String phone, String token) {
        SharedPreferences.Editor edit = SharedPreferencesHelper.SharedPreferencesHelper().edit();
        edit.putBoolean("IfLogin", true).putString("MobilePhone", phone).putString("PassWord", ThMD5.MD5("abc123"))
                .putString("LJMIdentityToken", token).putBoolean("dyc", true).commit();
        return token;
    }

    protected static String inviteCode(String token) {
        return call(token, "GetUserInfo").getAsJsonObject("Data").get("InviteCode").getAsString();
    }

    protected static SharedPreferences prefs() {
        return SharedPreferencesHelper.SharedPreferencesHelper();
    }

    /** The screen that the activity started last, checked to be the expected one. */
    protected static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Clicks the view that shows this text, as a user would. */
    protected static void click(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** An int field that the screen keeps to itself, such as its page counter. */
    protected static int intField(Activity a, String name) {
        try {
            Field field = a.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.getInt(a);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for the screen's "please log in" dialog; its button opens LoginActivity with event "b". */
    protected static void loginDialogOpensLogin(Activity a) {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.nl_B).performClick();
        assertEquals("b", next(a, LoginActivity.class).getStringExtra("event"));
    }
}
