package movie.lj.newlinkin.mvp.code;

import android.content.Context;
import android.content.SharedPreferences;

import movie.lj.newlinkin.app.MApp;

/**
 * The two preference stores: the login store (IfLogin, MobilePhone, PassWord, LJMIdentityToken,
 * dyc), which log-out clears, and a second store that outlives log-out (skipped update versions).
 */
public class SharedPreferencesHelper {

    public static SharedPreferences SharedPreferencesHelper() {
        return MApp.context.getSharedPreferences("login", Context.MODE_PRIVATE);
    }

    public static SharedPreferences SharedPreferencesHelpers() {
        return MApp.context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }
}
