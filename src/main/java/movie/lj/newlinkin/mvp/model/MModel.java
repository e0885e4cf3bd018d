/*
 * Every presenter request goes through one shared OkHttp client, whose HeaderUtils interceptor
 * runs on each call. post queues the call without blocking. The reply is parsed on OkHttp's
 * callback thread with one shared Gson. deliver then hands the view exactly one success or fail on
 * the main looper, so views may touch widgets there.
 */
package movie.lj.newlinkin.mvp.model;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Type;

import movie.lj.newlinkin.R;
import movie.lj.newlinkin.app.MApp;
import movie.lj.newlinkin.mvp.code.HeaderUtils;
import movie.lj.newlinkin.mvp.contant.MContant;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The one way to the server that every presenter shares: POSTs the request object as JSON to the
 * API address (the string resource api_url), reads the reply into the presenter's type and hands
 * success or fail to the view on the main thread.
 */
public class MModel {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().addInterceptor(new HeaderUtils()).build();
    private static final Gson GSON = new Gson();

    /**
     * Needs MApp.context, set in MApp.onCreate, before the first call; the type argument alone
     * decides which bean Gson builds from the reply.
     */
    public static <T> void post(JsonObject object, final Type type, final MContant.BackResult<T> view) {
        final Request request = new Request.Builder()
                .url(MApp.context.getString(R.string.api_url))
                .post(RequestBody.create(JSON, object.toString()))
                .build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(view, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response on every path, including the throws
                // below.
                try (Response reply = response) {
                    if (!reply.isSuccessful()) {
                        // A non-2xx status goes to fail instead of being parsed.
                        throw new IOException("HTTP " + reply.code());
                    }
                    T t = GSON.fromJson(reply.body().string(), type);
                    // Gson returns null for an empty body, so an empty reply becomes a failure
                    // rather than success(null).
                    if (t == null) {
                        throw new JsonParseException("empty reply");
                    }
                    deliver(view, t, null);
                } catch (Exception e) {
                    deliver(view, null, e);
                }
            }
        });
    }

    private static <T> void deliver(final MContant.BackResult<T> view, final T t, final Throwable e) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A null error selects success, so success always carries a non-null parsed value.
                if (e == null) {
                    view.success(t);
                } else {
                    view.fail(e);
                }
            }
        });
    }
}
