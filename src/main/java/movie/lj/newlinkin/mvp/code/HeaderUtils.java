/*
 * OkHttp interceptor that reads the saved LJMIdentityToken preference before each request and adds
 * it as a header of the same name. If the value is empty, the request goes on without that header.
 */
package movie.lj.newlinkin.mvp.code;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderUtils implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        String str = SharedPreferencesHelper.SharedPreferencesHelper().getString("LJMIdentityToken", "");
        // newBuilder returns a copy, so the chain's original Request is left unchanged.
        Request.Builder request = chain.request().newBuilder();
        if (!TextUtils.isEmpty(str)) {
            request.addHeader("LJMIdentityToken", str);
        }
        return chain.proceed(request.build());
    }
}
