/*
 * Sends GET requests through one shared OkHttpClient and reports the outcome to a two-method
 * callback. A URL that the builder rejects fails at once on the caller's thread, while network
 * results arrive later from OkHttp.
 */
package com.limelight.utils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 异步 HTTP 请求工具。回调在 OkHttp 的线程上执行，不在主线程。
 */
public class HttpUtils2 {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public interface HttpCallback {
        void onSuccess(String result);

        void onFailure(String error);
    }

    /**
     * GET 请求：2xx 回调 onSuccess(响应体)，其余情况回调 onFailure(错误信息)。
     */
    public static void get(String url, HttpCallback callback) {
        Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            callback.onFailure(e.getMessage());
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response whether the body is read or reading
                // fails.
                try (Response r = response) {
                    ResponseBody body = r.body();
                    // string() reads the whole body into memory, and a missing body counts as
                    // empty text.
                    String text = body == null ? "" : body.string();
                    if (r.isSuccessful()) {
                        callback.onSuccess(text);
                    } else {
                        // A non-2xx reply reports its status code followed by the body text, for
                        // example HTTP 404: and then the body.
                        callback.onFailure("HTTP " + r.code() + ": " + text);
                    }
                } catch (IOException e) {
                    callback.onFailure(e.getMessage());
                }
            }
        });
    }
}
