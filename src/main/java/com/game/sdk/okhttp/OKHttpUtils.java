/*
 * Wraps one shared OkHttpClient for form POSTs. doPost runs in the background and delivers a
 * Gson-parsed result or an error to a ResultCallback on the main thread. doPostSync blocks and
 * returns the status code and body as text. Both build their request with buildPost from a string
 * map.
 */
package com.game.sdk.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OKHttpUtils {
    private static OKHttpUtils instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static OKHttpUtils getInstance() {
        if (instance == null) {
            instance = new OKHttpUtils();
        }
        return instance;
    }

    /** 异步 POST: the answer, parsed into the callback's type, comes on the main thread. */
    public <T> void doPost(Map<String, String> params, String url, final ResultCallback<T> callback) {
        // T is read from the callback class's first implemented interface. The callback must
        // directly implement ResultCallback<X> first, with a concrete X, as an anonymous class
        // does; otherwise the cast fails.
        final Type type = ((ParameterizedType) callback.getClass().getGenericInterfaces()[0])
                .getActualTypeArguments()[0];
        client.newCall(buildPost(params, url)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure has no HTTP status, so -1 is reported.
                mainHandler.post(() -> callback.httpFail(-1, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        // Sends a non-2xx answer down the failure path with its real status code.
                        throw new IOException(r.message());
                    }
                    T result = new Gson().fromJson(r.body().string(), type);
                    mainHandler.post(() -> callback.httpSuccess(result));
                } catch (IOException | JsonParseException e) {
                    mainHandler.post(() -> callback.httpFail(response.code(), e.getMessage()));
                }
            }
        });
    }

    /** 同步 POST: returns the answer's code and body. */
    public String doPostSync(Map<String, String> params, String url) throws IOException {
        try (Response response = client.newCall(buildPost(params, url)).execute()) {
            // A 500 answer comes back as text beginning 500 rather than as an exception.
            return response.code() + " " + response.body().string();
        }
    }

    private static Request buildPost(Map<String, String> params, String url) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // A missing value (no order id anywhere) goes out empty.
            form.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
        }
        return new Request.Builder().url(url).post(form.build()).build();
    }
}
