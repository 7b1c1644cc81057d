package com.drarovel.all_in_one.multiService.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts form requests to the app's server and reports back on the main thread through APIFETCHER.
 */
public class ApiManagerNew {

    /**
     * The one setting that points every URL of the app at another server: the system property
     * "api.base", for example http://127.0.0.1:8080. Unset, the URLs stay as the code names them.
     */
    public static final String BASE_SETTING = "api.base";
    private static final String[] HOSTS = {"https://api.example", "https://trial.example"};
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final APIFETCHER apifetcher;

    public interface APIFETCHER {
        /**
         * 0 when a call starts, 1 when it has ended.
         */
        void onAPIRunningState(int state, String tag);

        /**
         * The answer's body when its result is "1".
         */
        void onFetchComplete(Object response, String tag);

        /**
         * Any other answer, or a call that failed.
         */
        void onFetchResultZero(String message, String tag);
    }

    public ApiManagerNew(APIFETCHER apifetcher, Context context) {
        this.apifetcher = apifetcher;
    }

    public static String resolveUrl(String url) {
        String base = System.getProperty(BASE_SETTING);
        if (base != null && !base.isEmpty()) {
            for (String host : HOSTS) {
                if (url.startsWith(host)) {
                    return base + url.substring(host.length());
                }
            }
        }
        return url;
    }

    /**
     * Posts as the signed-in user.
     */
    public void _post(String tag, String url, Map<String, String> params, SessionManager sessionManager) {
        post(tag, url, params, sessionManager, sessionManager.getAccessToken());
    }

    /**
     * Posts without the user's token, for the screens used before sign-in.
     */
    public void _post_with_secreteonly(String tag, String url, Map<String, String> params, SessionManager sessionManager) {
        post(tag, url, params, sessionManager, null);
    }

    /**
     * Posts with the given payment token in place of the user's.
     */
    public void _postpayphone(String tag, String url, String token, Map<String, String> params, SessionManager sessionManager) {
        post(tag, url, params, sessionManager, token);
    }

    private void post(final String tag, String url, Map<String, String> params, SessionManager sessionManager, String token) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
            }
        }
        Request.Builder request = new Request.Builder().url(resolveUrl(url)).post(form.build())
                .header("locale", sessionManager.getLanguage());
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        apifetcher.onAPIRunningState(0, tag);
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(tag, null, "" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String body = response.body().string();
                    JsonObject answer = SingletonGson.getInstance().fromJson(body, JsonObject.class);
                    if ("1".equals(answer.get("result").getAsString())) {
                        deliver(tag, body, null);
                    } else {
                        deliver(tag, null, answer.has("message") ? answer.get("message").getAsString() : "");
                    }
                } catch (Exception e) {
                    deliver(tag, null, "" + e.getMessage());
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliver(final String tag, final String body, final String message) {
        mainHandler.post(() -> {
            apifetcher.onAPIRunningState(1, tag);
            if (body != null) {
                apifetcher.onFetchComplete(body, tag);
            } else {
                apifetcher.onFetchResultZero(message, tag);
            }
        });
    }
}
