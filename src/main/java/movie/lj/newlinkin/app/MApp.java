package movie.lj.newlinkin.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.alibaba.security.rp.RPSDK;

/**
 * The application: keeps the context and the version name that the screens read, and hands the
 * context to the real-name check.
 */
public class MApp extends Application {
    public static Context context;
    public static String versionName;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
        }
        RPSDK.initialize(context);
    }
}
