/*
 * Static string constants named for a WeChat app identifier and secret.
 */
package movie.lj.newlinkin.mvp.code;

public class Config {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public static final String APP_SERECET = "YOUR_WECHAT_APP_SECRET";

}
